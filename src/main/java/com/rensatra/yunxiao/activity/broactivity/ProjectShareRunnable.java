package com.rensatra.yunxiao.activity.broactivity;

import com.rensatra.yunxiao.util.WeChatShareUtil;

/**
 * 微信分享
 */
class ProjectShareRunnable implements Runnable {
    final HeadPicLoader owner;

    ProjectShareRunnable(HeadPicLoader owner) { this.owner = owner; }

    /**
     * Shares the page to WeChat using shareInfo and shareThumb, reached through owner.activity.
     */
    @Override
    public void run() {
        // The title is real_name followed directly by title, with no separator.
        WeChatShareUtil.shareWebpageToWeChat(owner.activity.shareInfo.getUrl(),
                owner.activity.shareThumb,
                owner.activity.shareInfo.getReal_name() + owner.activity.shareInfo.getTitle(),
                owner.activity.shareInfo.getDesc(),
                0);
    }
}
