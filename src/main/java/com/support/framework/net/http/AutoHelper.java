/*
 * Queues requests that need a fresh login and replays them after one automatic login succeeds.
 * Callers add requests and then call autoLogin(); mIdAuto holds the id of the pending login, so
 * repeated calls start only one login at a time. When that login succeeds, each queued request is
 * relaunched through RequestHelper; on a failure or error the queue is dropped.
 */
package com.support.framework.net.http;

import com.support.common.util.StringUtils;
import com.support.framework.net.base.RequestInterface;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.base.RespondListener;
import com.support.framework.net.client.RequestHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动登录
 */

public abstract class AutoHelper implements RespondListener {
    /**
     * Created lazily on the first add and reset to null after every login outcome, so each login
     * replays only the requests gathered while it was pending.
     */
    private List<RequestInterface> mListInterface;
    /**
     * Non-empty while a login is in flight; this is what stops autoLogin() from starting a second
     * one.
     */
    private String mIdAuto;

    /**
     * 添加登录成功后需重新发起的接口
     */
    public void addRequestInterface(RequestInterface ri) {
        if (mListInterface == null) {
            mListInterface = new ArrayList<>();
        }
        mListInterface.add(ri);
    }

    /**
     * 自动登录
     *
     * @return 自动登录请求 id
     */
    public abstract String autoLogin(RespondListener listener);


    public void autoLogin() {
        if (!StringUtils.isNotEmpty(mIdAuto)) {
            mIdAuto = autoLogin(this);
        }
    }

    @Override
    public void updateHttpFail(String id) {
        // Any failure clears the pending login and discards the queued requests without checking
        // the id.
        mListInterface = null;
        mIdAuto = null;
    }

    @Override
    public void updateResponseError(String id, String msg) {
        mListInterface = null;
        mIdAuto = null;
    }

    @Override
    public void updateSuccess(String id, RespondInterface ri) {
        // Successes for other ids are ignored, so only the login issued by autoLogin() triggers a
        // replay.
        if (id.equals(mIdAuto)) {
            if (mListInterface != null) {
                for (int i = 0; i < mListInterface.size(); i++) {
                    RequestHelper.getInstance().launchRequest(mListInterface.get(i));
                }
            }
            mListInterface = null;
            mIdAuto = null;
        }

    }

    @Override
    public boolean isDestroyed() {
        return false;
    }
}
