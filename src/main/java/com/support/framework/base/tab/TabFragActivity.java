/*
 * Activity version of the tabbed pager: onCreate sets the fixed tab layout through the superclass,
 * then initViews wires the radio group, pager and adapter and installs the TabItems from loadTabs.
 * Each tab's fragment gets this activity as tab callback and is appended to the adapter, and each
 * radio button takes its tab index as id so checking it selects that page. Both setContentView
 * overloads are final no-ops, so subclasses cannot replace the layout the views are looked up in.
 * showNoData and hideNoData hide and show the tab area around the superclass's empty-state
 * handling.
 */
package com.support.framework.base.tab;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.support.resources.IdRes;
import com.rensatra.yunxiao.LayoutRes;
import com.support.common.view.BaseFragViewPager;
import com.support.common.view.DeuceRadioGroup;
import com.support.framework.base.TitleActivity;

import java.util.ArrayList;
import java.util.List;

/** 基于ViewPager的Tab页Activity */
public abstract class TabFragActivity extends TitleActivity
        implements RadioGroup.OnCheckedChangeListener, TabMessageListener {
    private List<TabItem> tabs = new ArrayList<TabItem>();;
    private BaseFragViewPager viewPager;
    protected DeuceRadioGroup radioGroup;
    private BaseFragPagerAdapter pagerAdapter;

    /**
     * 安装底标集合
     */
    private void setupTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).getFrag().setTabCallback(this);
            pagerAdapter.addFragment(tabs.get(i).getFrag());
        }
        // addFragment already notifies on each add; this call also runs when the tab list is
        // empty.
        pagerAdapter.notifyDataSetChanged();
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
            // Ids equal tab indices, which onCheckedChanged relies on to map a checked button to
            // its page.
            radioBtn.setId(i);
            radioGroup.addView(radioBtn);
        }
        radioGroup.setNeedChange(false);
    }

    @Override
    public void showNoData(int r, String err) {
        super.showNoData(r, err);
        findViewById(IdRes.base_layout_tab).setVisibility(View.GONE);
    }

    /**
     * 选中某一页
     */
    public void selectTab(int position, boolean smooth) {
        viewPager.setCurrentItem(position, smooth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes to the superclass directly because this class's own setContentView overloads do
        // nothing.
        super.setContentView(LayoutRes.base_layout_tab);
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        radioGroup = (DeuceRadioGroup)findViewById(IdRes.base_layout_tab_drg);
        viewPager = (BaseFragViewPager)findViewById(IdRes.base_layout_tab_pager);
        viewPager.setWormView(findViewById(IdRes.base_layout_tab_view_worm));
        viewPager.setOnPageChangeListener(new TabFragActivityPageChangeListener(this));

        pagerAdapter = new BaseFragPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A null result leaves tabs null, which setTabs and onActivityResult check for.
        tabs = loadTabs();
        if (tabs != null) {
            setupTabs();
        }
    }

    public void setTabs(List<TabItem> titles) {
        if (super.isDestroyed()) {
            return;
        }
        // Recreates a list when loadTabs returned null, so the clear below cannot throw.
        if (this.tabs == null) {
            this.tabs = new ArrayList<TabItem>();
        }
        // Clearing empties the previous list object itself, which may be the list the subclass
        // returned from loadTabs.
        this.tabs.clear();
        if (titles != null) {
            tabs = titles;
        }
        this.setupTabs();
    }

    @Override
    public void hideNoData() {
        super.hideNoData();
        findViewById(IdRes.base_layout_tab).setVisibility(View.VISIBLE);
    }

    protected abstract List<TabItem> loadTabs();

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Uses the one-argument form, leaving smooth scrolling to the pager's default.
        viewPager.setCurrentItem(checkedId);
    }

    public Fragment getCurrentFragment() {
        // Returns null until the pager and adapter exist and while there are no pages; otherwise
        // the fragment at the pager's current index.
        if (pagerAdapter == null || viewPager == null
                || pagerAdapter.getCount() == 0)
            return null;
        int pos = viewPager.getCurrentItem();
        return pagerAdapter.getItem(pos);
    }

    @Override
    @Deprecated
    public final void setContentView(int view) {
        // 布局固定为base_layout_tab，禁止替换
    }

    @Override
    @Deprecated
    public final void setContentView(View v) {
        // 布局固定为base_layout_tab，禁止替换
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for(int i = 0; tabs != null && i < tabs.size(); i++) {
            tabs.get(i).getFrag().onActivityResult(requestCode, resultCode, data);
        }
    }

}
