/*
 * Pairs a tab's fragment with the title its radio button shows; the containers read the title only
 * when building buttons, so setTitle afterwards does not relabel an existing button.
 */
package com.support.framework.base.tab;

import com.support.framework.base.BaseFrag;

/**
 * Tab的页签内容
 */
public class TabItem {

    private BaseFrag frag;
    private String title;

    /**
     * 构造函数
     * @param frag Fragment
     * @param title 标题
     */
    public TabItem(BaseFrag frag, String title) {
        this.frag = frag;
        this.title = title;
    }

    public BaseFrag getFrag() {
        return frag;
    }

    public void setFrag(BaseFrag frag) {
        this.frag = frag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

}
