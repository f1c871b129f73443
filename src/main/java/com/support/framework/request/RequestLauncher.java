/*
 * Base class for request wrappers: launchRequest stores an outer listener and sends the request
 * through RequestHelper with a ForwardingListener, which calls this class's update hooks and then
 * that listener. The hooks do nothing here, so subclasses override the ones they need.
 */
package com.support.framework.request;

import com.support.framework.net.base.RequestInterface;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.base.RespondListener;
import com.support.framework.net.client.RequestHelper;

/**
 * 请求封装类，此类主要用途，主要是封装请求过程，屏蔽网络细节
 */
public abstract class RequestLauncher implements RespondListener {
    
    /** 外部监听 */
    RespondListener listener;

    /**
     * 发起网络请求
     * @param request 请求
     * @param listener 请求状态监听
     * @return 请求返回的标识
     */
    public final String launchRequest(RequestInterface request,
            RespondListener listener) {
        // A listener that is itself a RequestLauncher is not stored, so only this launcher's hooks
        // run; a new launch also replaces the listener that earlier pending requests report to.
        if(listener instanceof RequestLauncher){
            this.listener = null;
        }else{
            this.listener = listener;
        }
        ForwardingListener handler = new ForwardingListener(this);
        return RequestHelper.getInstance().launchRequest(request, handler);
    }

    @Override
    public boolean isDestroyed() {
        return false;
    }
    
    @Override
    public void updateHttpFail(String err) {
        // http失败，默认不处理
    }

    @Override
    public void updateResponseError(String ruuid, String rerrorMsg) {
        // 响应错误，默认不处理
    }

    @Override
    public void updateSuccess(String uuid, RespondInterface respond) {
        // 请求成功，默认不处理
    }

}
