package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the old WeChat SDK's IWXAPI implementation, and for the WeChat app itself. The device has
 * no WeChat app: this stand-in IS the receiving side, so isWXAppInstalled answers true. sendReq keeps the
 * request (getSentRequests, shared by every instance, so a test can read the last ones) and answers it
 * the way WeChat does (the app sends only SendMessageToWX.Req, so the answer is a SendMessageToWX.Resp):
 * it starts the app's <package>.wxapi.WXEntryActivity with an Intent carrying the
 * response (errCode ERR_OK, the request's transaction); handleIntent reads that Intent back and calls the
 * handler's onResp.
 */
public class WXApiStandIn implements IWXAPI {

    private static final List<BaseReq> sentRequests = new ArrayList<BaseReq>();

    private final Context context;
    private String appId;

    WXApiStandIn(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    /** Every request sent through any instance, oldest first. */
    public static List<BaseReq> getSentRequests() {
        return sentRequests;
    }

    public String getAppId() {
        return appId;
    }

    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    public boolean isWXAppInstalled() {
        return true;
    }

    public boolean sendReq(BaseReq req) {
        sentRequests.add(req);
        BaseResp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.transaction = req.transaction;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey("_wxapi_command_type"))
            return false;
        BaseResp resp = new SendMessageToWX.Resp();
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }
}
