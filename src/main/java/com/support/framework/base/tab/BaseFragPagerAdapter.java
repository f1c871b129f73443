/*
 * Supplies a ViewPager with fragments from an in-memory list and calls notifyDataSetChanged after
 * each add or replace, so the pager re-reads getCount and getItem. destroyItem is overridden
 * empty, so pages the pager has already created are not torn down when scrolled away.
 */
package com.support.framework.base.tab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本View页适配类 包括左右滑动转时间
 */
public class BaseFragPagerAdapter extends FragmentPagerAdapter {

    /** View页队列 */
    private List<Fragment> fragments;

    public BaseFragPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<Fragment>();
    }

    /**
     * Uses the caller's list directly, so later addFragment calls also append to that list.
     */
    public BaseFragPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        fragments = fragmentList;
    }

    /**
     * 添加一个滑动页
     * @param fragment 滑动页
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        this.notifyDataSetChanged();
    }

    /**
     * 直接设置新的滑动页，滑动页原有的滑动页将被清除
     * @param list 需要设置的滑动页的链表
     */
    public void setFragments(List<Fragment> list) {
        // Empties the old list unless the same list is passed back; with null the adapter keeps
        // the emptied list and shows zero pages.
        if (list != fragments) {
            fragments.clear();
        }
        if (list != null) {
            fragments = list;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不销毁已创建的页面
    };

    @Override
    public Fragment getItem(int arg0) {
        return fragments.get(arg0);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
