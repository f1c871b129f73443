/*
 * Holds the single RequestHelper, which is created when RequestHelper.getInstance first loads this
 * class.
 */
package com.support.framework.net.client;

class RequestHelper$GetRequestHelper {
    static final RequestHelper helper = new RequestHelper();

    private RequestHelper$GetRequestHelper() {
    }
}
