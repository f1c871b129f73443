package com.support.framework.net.base;

/**
 * The HTTP method a request uses; GetMapJsonReq sends GET and PostMapJsonReq sends POST.
 */
public enum RequestInterface$NeTStyle{
        HTTP_POST,
        HTTP_GET;
    }
