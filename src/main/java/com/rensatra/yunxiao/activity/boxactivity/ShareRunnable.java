/*
 * Shares BoxShareData as a web page, using the given bitmap as the picture and prefixing the title
 * with the user's real name. It then calls onShareComplete on the task's activity.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.graphics.Bitmap;

import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.bean.BoxShareData;
import com.rensatra.yunxiao.util.WeChatShareUtil;

class ShareRunnable implements Runnable {
    final BoxShareTask parent;
    private final BoxShareData shareData;
    private final Bitmap bitmap;

    ShareRunnable(final BoxShareTask parent, final BoxShareData shareData, final Bitmap bitmap) {
        this.parent = parent;
        this.shareData = shareData;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // This dereferences userInfo and its data, so both must be set. With real name "A" and
        // share title "B", the shared title is "AB".
        WeChatShareUtil.shareWebpageToWeChat(this.shareData.getShare_url(), this.bitmap, YunXiaoApp.userInfo.getData().getReal_name()+shareData.getShare_title(), this.shareData.getShare_desc(), 0);
        this.parent.activity.onShareComplete();
    }
}
