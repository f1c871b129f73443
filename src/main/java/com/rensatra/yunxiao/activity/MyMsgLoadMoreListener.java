/*
 * Loads the next page of messages on click. After checking that a further page exists, it swaps
 * the load-more text for a progress bar and loading text, then increments page and calls
 * requestPage.
 */
package com.rensatra.yunxiao.activity;

import android.view.View;

/**
 * 加载更多点击事件监听器
 */
class MyMsgLoadMoreListener implements View.OnClickListener
{
    final MyMsgActivity activity;

    MyMsgLoadMoreListener(MyMsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // 如果未加载第一页，或者已经是最后一页，说明不需要加载更多了
        if (activity.msg == null || activity.msg.getData() == null
                || activity.page >= activity.msg.getLast_page())
            return;
        // 改变加载更多TextView显示/隐藏
        activity.loadMoreText.setVisibility(View.GONE);
        // 显示进度条
        activity.footerProgress.showNow();
        // 显示“正在加载...”提示文字
        activity.loadingText.setVisibility(View.VISIBLE);
        // 页码+1
        activity.page++;
        // page is raised before this call. With page 2 and last_page 3, this requests page 3, and
        // the next click stops at the guard because 3 >= 3.
        activity.requestPage();
    }
}
