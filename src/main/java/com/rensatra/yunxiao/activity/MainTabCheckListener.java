/*
 * Switches the main screen when a bottom tab is checked. The checked id picks one of five
 * fragments held by the activity, plus a title and a string tag. The previously selected tab
 * shrinks while the new one grows, and the chosen fragment is handed to switchFragment under that
 * tag. workBenchFrag and workBenchTab2 on the activity carry the current fragment and tab from one
 * call to the next.
 */
package com.rensatra.yunxiao.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.rensatra.yunxiao.R;

/**
 * 当点击底部标签栏中的按钮时，切换底部按钮的状态并调用方法换至相应的碎片页面
 */
class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener
{
    final MainActivity activity;

    MainTabCheckListener(MainActivity activity)
    {
        this.activity = activity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        String tag = null;
        // An id outside the five cases leaves workBenchFrag as it was and tag null, and that pair
        // still goes to switchFragment.
        switch (checkedId)
        {
            case R.id.workBench: //工作台
                activity.workBenchFrag = activity.defaultFrag;
                activity.setTitleText("云成交系统");
                tag = "workBenchFragment";
                break;
            case R.id.myTeam: //团队
                activity.workBenchFrag = activity.myTeamFrag;
                activity.setTitleText("我的团队");
                tag = "myTeamFragment";
                break;
            case R.id.goldBag: //金包
                activity.workBenchFrag = activity.goldBagFrag;
                activity.setTitleText("金包");
                tag = "goldBagFragment";
                break;
            case R.id.treasureBox: //百宝箱
                activity.workBenchFrag = activity.boxFrag;
                activity.setTitleText("拓客百宝箱");
                tag = "treasureBoxFragment";
                break;
            case R.id.personalCenter: //个人中心
                activity.workBenchFrag = activity.personalFrag;
                activity.setTitleText("个人中心");
                tag = "personalCenterFragment";
                break;
        }
        RadioButton tab = (RadioButton) group.findViewById(checkedId);
        // All four animations start together and run for 180 ms: the old tab scales from 1.0 down
        // to 0.9, and the new one from 0.9 back to 1.0.
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(activity.workBenchTab2, "scaleX", new float[]
        { 1.0f, 0.9f }).setDuration(180).start();
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(activity.workBenchTab2, "scaleY", new float[]
        { 1.0f, 0.9f }).setDuration(180).start();

        com.nineoldandroids.animation.ObjectAnimator.ofFloat(tab, "scaleX", new float[]
        { 0.9f, 1.0f }).setDuration(180).start();
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(tab, "scaleY", new float[]
        { 0.9f, 1.0f }).setDuration(180).start();
        // Stored only after the old tab has been animated, so the next tab change shrinks this
        // one.
        activity.workBenchTab2 = tab;
        activity.switchFragment(activity.workBenchFrag, tag);
    }

}
