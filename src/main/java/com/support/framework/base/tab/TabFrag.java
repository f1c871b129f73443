/*
 * Abstract fragment that turns the TabItem list from loadTabs into a pager plus a row of radio
 * buttons. initViews finds the pager and radio group, creates the adapter and then installs the
 * tabs, so setTabs and initBadges depend on it having run first. For each tab, setupTabs gives the
 * fragment this container as tab callback, appends it to the adapter and inflates a radio button
 * whose id is the tab index. Checking a button moves the pager to that index, as does clicking one
 * once initBadges has run.
 */
package com.support.framework.base.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.support.resources.IdRes;
import com.rensatra.yunxiao.LayoutRes;
import com.support.common.view.BadgeView;
import com.support.common.view.BaseFragViewPager;
import com.support.common.view.DeuceRadioGroup;
import com.support.framework.base.BaseFrag;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本Fragment容器类
 */
public abstract class TabFrag extends BaseFrag
        implements RadioGroup.OnCheckedChangeListener, TabMessageListener {
    /** Tab页集合 */
    private List<TabItem> tabs = new ArrayList<TabItem>();;
    private BaseFragViewPager viewPager;

    private DeuceRadioGroup radioGroup;
    List<RadioButton> radioButtons = new ArrayList<RadioButton>();

    /** 滑动页适配器 */
    private BaseFragPagerAdapter pagerAdapter;

    private List<BadgeView> badgeViews;

    /**
     * 安装底标集合
     */
    private void setupTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).getFrag().setTabCallback(this);
            pagerAdapter.addFragment(tabs.get(i).getFrag());
        }
        initRadioButtons();
    }

    private void initRadioButtons() {
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup.removeAllViews();
        radioGroup.setNeedChange(true);
        clearFragments();
        for (int i = 0; i < tabs.size(); i++) {
            TabItem item = tabs.get(i);
            RadioButton radioBtn = (RadioButton)inflateView(LayoutRes.base_null_radiobtn);
            radioBtn.setText(item.getTitle());
            // The id is the tab position, so onCheckedChanged can pass checkedId straight to the
            // pager; the third tab gets id 2 and selects page 2.
            radioBtn.setId(i);
            radioGroup.addView(radioBtn);
            radioButtons.add(radioBtn);
        }
        radioGroup.setNeedChange(false);
    }

    public void setBadgeCount(int position, int count) {
        // Ignores the call until initBadges has built badges, and for any position outside 0 to
        // size-1.
        if (badgeViews == null || badgeViews.isEmpty() || position < 0
                || position >= badgeViews.size())
            return;
        BadgeView badgeView = badgeViews.get(position);
        // Zero or less hides the badge; otherwise the number is shown as text, so 5 becomes "5".
        if (count <= 0) {
            badgeView.hide(false);
        } else {
            String str = String.valueOf(count);
            badgeView.setText(str);
            badgeView.show(true);
        }
    }

    /**
     * 选中某一页
     */
    public void selectTab(int position, boolean smooth) {
        viewPager.setCurrentItem(position, smooth);
    }

    /**
     * 初始化控件
     * @param v 主视图
     */
    @Override
    protected void initViews(View v) {
        viewPager = (BaseFragViewPager) v.findViewById(getPagerId());
        radioGroup = (DeuceRadioGroup) v.findViewById(IdRes.base_layout_tab_drg);
        viewPager.setWormView(v.findViewById(IdRes.base_layout_tab_view_worm));
        viewPager.setOnPageChangeListener(new TabFragPageChangeListener(this));

        pagerAdapter = new BaseFragPagerAdapter(getFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A null result leaves tabs as its empty list and builds nothing; the list kept is the one
        // from the second loadTabs call.
        if(loadTabs() != null){
            tabs = loadTabs();
            setupTabs();
        }
    }

    /**
     * 设置对应Fragment页签的角标数
     * @param frag Fragment
     * @param count 角标数
     */
    public void setBadgeCountForFrag(BaseFrag frag, int count) {
        // Matches by reference and updates the badge at the first matching index; a fragment not
        // in the tabs changes nothing.
        for (int i = 0; i < tabs.size(); i++) {
            if (frag == tabs.get(i).getFrag()) {
                setBadgeCount(i, count);
                break;
            }
        }
    }

    protected abstract List<TabItem> loadTabs();

    /**
     * 设置页面
     * @param items 页面
     */
    protected void setTabs(List<TabItem> items) {
        if (isDestroyed()) {
            return;
        }
        this.tabs.clear();
        // The button list is cleared because initRadioButtons only appends to it.
        radioButtons.clear();
        if (items != null) {
            tabs = items;
        }
        this.setupTabs();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.base_layout_tab;
    }

    protected int getPagerId() {
        return IdRes.base_layout_tab_pager;
    }

    /**
     * 为每个页签创建角标
     */
    public void initBadges() {
        // Needs the radio buttons to exist already; badges built before a later setTabs stay
        // attached to the old buttons.
        badgeViews = new ArrayList<BadgeView>();
        for (int i = 0; i < radioButtons.size(); i++) {
            BadgeView badgeView = new BadgeView(getActivity(), radioButtons.get(i));
            radioButtons.get(i).setOnClickListener(new TabClickListener(this, i));
            badgeViews.add(badgeView);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        viewPager.setCurrentItem(checkedId,false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also handed to each tab's fragment after this fragment's own handling.
        for(int i = 0; i < tabs.size(); i++) {
            tabs.get(i).getFrag().onActivityResult(requestCode, resultCode, data);
        }

    }

}
