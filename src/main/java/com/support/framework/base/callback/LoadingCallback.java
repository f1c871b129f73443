/*
 * Adds showing and hiding a loading indicator to the destroyed check.
 */
package com.support.framework.base.callback;

public interface LoadingCallback extends DestroyAware{

    void showLoading();

    void hideLoading();
}
