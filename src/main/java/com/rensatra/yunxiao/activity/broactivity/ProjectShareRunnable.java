package com.rensatra.yunxiao.activity.broactivity;

import com.rensatra.yunxiao.util.WeChatShareUtil;

/**
 * 微信分享
 */
class ProjectShareRunnable implements Runnable {
    final HeadPicLoader owner;

    ProjectShareRunnable(HeadPicLoader owner) { this.owner = owner; }

    /**
     * Shares the page to WeChat using data and qrCode, reached through owner.activity.
     */
    @Override
    public void run() {
        // The title is real_name followed directly by title, with no separator.
        WeChatShareUtil.shareWebpageToWeChat(owner.activity.data.getUrl(),
                owner.activity.qrCode,
                owner.activity.data.getReal_name() + owner.activity.data.getTitle(),
                owner.activity.data.getDesc(),
                0);
    }
}
