package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the old WeChat SDK's BaseReq: a request the app hands to WeChat.
 */
public abstract class BaseReq {

    public String transaction;

    /** The command this request is (ConstantsAPI.COMMAND_* in the SDK). */
    public abstract int getType();
}
