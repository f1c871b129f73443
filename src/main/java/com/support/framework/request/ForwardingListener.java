/*
 * Response callback handed to RequestHelper for one launch: each result goes first to the owning
 * RequestLauncher's own hook, then to the launcher's outer listener when one is set and not
 * destroyed. It reports itself as never destroyed, and the outer listener's state is checked again
 * at every callback.
 */
package com.support.framework.request;

import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.base.RespondListener;

/**
 * 一个RespondListener实现，它将所有方法转发到与该关联的封装对象对象的相应实现中。
 */
class ForwardingListener implements RespondListener {

    final RequestLauncher own;

    ForwardingListener(RequestLauncher owner) {
        own = owner;
    }

    @Override
    public boolean isDestroyed() {
        return false;
    }

    @Override
    public void updateHttpFail(String err) {
        own.updateHttpFail(err);
        // The outer listener is read from the launcher when the callback arrives, not when the
        // request was made.
        if (own.listener == null || own.listener.isDestroyed()) {
            return;
        }
        own.listener.updateHttpFail(err);
    }

    @Override
    public void updateResponseError(String ruuid, String rerrorMsg) {
        own.updateResponseError(ruuid, rerrorMsg);
        if (own.listener == null || own.listener.isDestroyed()) {
            return;
        }
        own.listener.updateResponseError(ruuid, rerrorMsg);
    }

    @Override
    public void updateSuccess(String uuid, RespondInterface respond) {
        own.updateSuccess(uuid, respond);
        if (own.listener == null || own.listener.isDestroyed()) {
            return;
        }
        own.listener.updateSuccess(uuid, respond);
    }

}
