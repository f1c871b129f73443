package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the old WeChat SDK's SendMessageToWX: the request to share a message to a friend
 * (scene 0) or to the moments (scene 1), and WeChat's answer.
 */
public class SendMessageToWX {

    /** ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX in the SDK. */
    static final int COMMAND_SENDMESSAGE_TO_WX = 2;

    public static class Req extends BaseReq {

        public WXMediaMessage message;
        public int scene;

        public int getType() {
            return COMMAND_SENDMESSAGE_TO_WX;
        }
    }

    public static class Resp extends BaseResp {

        public int getType() {
            return COMMAND_SENDMESSAGE_TO_WX;
        }
    }
}
