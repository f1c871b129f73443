package com.rensatra.yunxiao.core;

import android.app.Dialog;

import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.ServerTest;
import com.rensatra.yunxiao.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the core job tests share: the 个人中心 tab, the latest dialog and toast. */
public abstract class CoreTest extends ServerTest {

    /** Logs in as the store's user of that type and opens the 个人中心 tab; returns the main screen. */
    protected MainActivity personalCenter(String type) {
        MainActivity main = loginAs(type);
        main.findViewById(R.id.personalCenter).performClick();
        idleUntil(() -> main.findViewById(R.id.checkUpdate) != null && main.findViewById(R.id.checkUpdate).isShown());
        return main;
    }

    protected static Dialog dialog() { return ShadowDialog.getLatestDialog(); }

    protected static String toast() { return ShadowToast.getTextOfLatestToast(); }
}
