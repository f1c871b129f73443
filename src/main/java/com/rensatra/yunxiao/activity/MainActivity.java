/*
 * Home screen whose bottom tabs depend on the role number saved at login. initFragments reads
 * YunXiaoApp.launchCount, hides the tabs that role lacks, builds the matching workbench fragment
 * and adds it to the frame. The other fragments are built up front. MainTabCheckListener shows
 * them through switchFragment, which hides the current fragment and adds or shows the next. An
 * unread-message check drives the red dot; it runs at startup and again on each
 * WorkBenchCallback.onDataChanged. The back key needs two presses within two seconds to exit.
 */
package com.rensatra.yunxiao.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.support.framework.base.TitleActivity;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.bean.UserInfo;
import com.rensatra.yunxiao.fragment.WorkBenchCallback;
import com.rensatra.yunxiao.fragment.PersonalCenterFrag;
import com.rensatra.yunxiao.fragment.brokerfrag.BoxFrag;
import com.rensatra.yunxiao.fragment.brokerfrag.BroGoldBagFrag;
import com.rensatra.yunxiao.fragment.brokerfrag.BroWorkBenchFrag;
import com.rensatra.yunxiao.fragment.developerfrag.DevWorkBenchFrag;
import com.rensatra.yunxiao.fragment.developerfrag.MyTeamFrag;
import com.rensatra.yunxiao.fragment.mediationfrag.MedWorkBenchFrag;
import com.rensatra.yunxiao.util.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 主页活动
 */
public class MainActivity extends TitleActivity implements WorkBenchCallback {

    /**
     * Red dot that updateSuccess shows or hides from YunXiaoApp.checked.
     */
    public ImageView redCircleView;
    Fragment workBenchFrag;
    Fragment boxFrag;
    Fragment myTeamFrag;
    Fragment goldBagFrag;
    public String userTag;
    Fragment personalFrag;
    /**
     * Used only for the first commit in initFragments; switchFragment opens its own transaction.
     */
    private FragmentTransaction fragmentTransaction;
    private String checkMsgRequestTag;
    RadioButton workBenchTab2;

    private Bitmap avatarBitmap;
    /**
     * The fragment now visible; switchFragment hides it before showing another.
     */
    private Fragment currentFragment;

    private RadioButton myTeamTab;
    private RadioButton treasureBoxTab;
    private RadioButton goldBagTab;
    private RadioButton personalCenterTab;
    private RadioButton extraTab;
    private RadioGroup tabGroup;


    /**
     * Workbench fragment for the current role; it stays null when launchCount is not 0, 1 or 2.
     */
    Fragment defaultFrag;

    private Fragment selectedFrag;

    /**
     * Role 0 and role 2 hide the gold bag and treasure box tabs, and role 1 hides my team. Each
     * role gets its own workbench fragment. For an unknown role nothing is added and
     * currentFragment stays null.
     */
    private void initFragments() {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();

        tabGroup = (RadioGroup) findViewById(R.id.radioGroup);
        workBenchTab2 = (RadioButton) findViewById(R.id.workBench);
        treasureBoxTab = (RadioButton) findViewById(R.id.treasureBox);
        myTeamTab = (RadioButton) findViewById(R.id.myTeam);
        personalCenterTab = (RadioButton) findViewById(R.id.personalCenter);
        myTeamTab = (RadioButton) findViewById(R.id.myTeam);
        goldBagTab = (RadioButton) findViewById(R.id.goldBag);
        treasureBoxTab = (RadioButton) findViewById(R.id.treasureBox);
        personalCenterTab = (RadioButton) findViewById(R.id.personalCenter);
        redCircleView = (ImageView) findViewById(R.id.red_circle_view);

        myTeamFrag = new MyTeamFrag();
        goldBagFrag = new BroGoldBagFrag();
        boxFrag = new BoxFrag();
        personalFrag = new PersonalCenterFrag();

        switch (YunXiaoApp.launchCount) {
            case 0:
                goldBagTab.setVisibility(View.GONE);
                treasureBoxTab.setVisibility(View.GONE);
                defaultFrag = new DevWorkBenchFrag();
                break;
            case 1:
                myTeamTab.setVisibility(View.GONE);
                defaultFrag = new BroWorkBenchFrag();
                break;
            case 2:
                goldBagTab.setVisibility(View.GONE);
                treasureBoxTab.setVisibility(View.GONE);
                defaultFrag = new MedWorkBenchFrag();
                break;
            default:
                break;
        }
        currentFragment = defaultFrag;
        if (defaultFrag != null) {
            // On a first run the fragment was just built, so it is not added yet and takes the add
            // branch under the "workBenchFragment" tag.
            if (defaultFrag.isAdded()) {
                fragmentTransaction.show(defaultFrag).commit();
            } else {
                fragmentTransaction.add(R.id.frameLayout, defaultFrag, "workBenchFragment").commit();
            }
        }
        animateTabs();
    }

    /**
     * Scales my team, treasure box and personal center from 1.0 to 0.9 over 10 ms, so they settle
     * at 90% size. The workbench and gold bag tabs are left at full size.
     */
    private void animateTabs() {
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(myTeamTab, "scaleX", new float[]{1.0F, 0.9F}).setDuration(10L).start();
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(myTeamTab, "scaleY", new float[]{1.0F, 0.9F}).setDuration(10L).start();
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(treasureBoxTab, "scaleX", new float[]{1.0F, 0.9F}).setDuration(10L).start();
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(treasureBoxTab, "scaleY", new float[]{1.0F, 0.9F}).setDuration(10L).start();
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(personalCenterTab, "scaleX", new float[]{1.0F, 0.9F}).setDuration(10L).start();
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(personalCenterTab, "scaleY", new float[]{1.0F, 0.9F}).setDuration(10L).start();
    }

    private void bindListeners() {
        tabGroup.setOnCheckedChangeListener(new MainTabCheckListener(this));
    }

    /**
     * 切换fragment
     *
     * @param fragment
     * @param tag
     */
    public void switchFragment(Fragment fragment, String tag) {
        if (this.currentFragment != fragment) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (!fragment.isAdded()) {
                fragmentTransaction.hide(currentFragment).add(R.id.frameLayout, fragment, tag).commitAllowingStateLoss();
            } else {
                fragmentTransaction.hide(currentFragment).show(fragment).commitAllowingStateLoss();
            }
            this.currentFragment = fragment;
        }
    }

    /**
     * The UserInfo reply is matched by checkMsgRequestTag in updateSuccess.
     */
    public void requestUnreadCheck() {
        PostMapJsonReq postMapJsonReq = new PostMapJsonReq();
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("auth_client", "app");
        postMapJsonReq.setParams(maps);
        postMapJsonReq.setUrl("http://api.example/cloud_sales/public/check-have-msg");
        postMapJsonReq.setCls(UserInfo.class);
        checkMsgRequestTag = this.launchRequest(postMapJsonReq, this);
    }

    long lastBackPressTime = 0;

    /**
     * A press more than 2000 ms after the last recorded one only shows the toast and records the
     * time. A press within 2000 ms clears home info and the disk image cache, then ends the
     * process. For example, presses at 0 and 1500 ms exit. Presses at 0 and 2500 ms show the toast
     * again and reset the clock to 2500.
     */
    public void exitApp() {
        // 判断2次返回间隔
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序",
                    Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            PrefsHelper.putString("homeInfo", null);
            ImageLoader.getInstance().clearDiskCache();
            finish();
            System.exit(0);
        }
    }

    /**
     * Workbench data changes re-run the unread check, so the red dot stays current.
     */
    @Override
    public void onDataChanged() {
        requestUnreadCheck();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to super and to the personal center fragment only.
        personalFrag.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initFragments must run before requestUnreadCheck, since it binds redCircleView, which
        // the response handler uses. It must also run before bindListeners, which needs tabGroup.
        initFragments();
        requestUnreadCheck();
        bindListeners();

        this.setTitleText("云成交系统");
        this.getTitleBar().hideLeft();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super, so the default handling does not close the screen;
        // exitApp decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A status of 1 sets the global flag and any other status clears it. A missing body leaves the
     * previous value, and the dot then follows that global value.
     */
    @Override
    public void updateSuccess(String tag, RespondInterface respondInterface) {
        super.updateSuccess(tag, respondInterface);
        if (tag.equals(checkMsgRequestTag)) {
            UserInfo data = (UserInfo) respondInterface;
            if (data != null && data.getData() != null) {
                if (data.getData().getStatus() == 1) {
                    YunXiaoApp.checked = true;
                } else {
                    YunXiaoApp.checked = false;
                }
            }
            if (YunXiaoApp.checked) {
                this.redCircleView.setVisibility(View.VISIBLE);
            } else {
                this.redCircleView.setVisibility(View.GONE);
            }
        }
    }
}
