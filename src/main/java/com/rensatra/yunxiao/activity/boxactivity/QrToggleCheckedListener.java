/*
 * Stores the toggle state in defaultState, 1 when checked and 0 otherwise; the link, poster and QR
 * handlers pass it to requestSharePicture.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.widget.CompoundButton;

class QrToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final BoxRedBagDetailActivity activity;

    QrToggleCheckedListener(final BoxRedBagDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final CompoundButton button, final boolean checked) {
        activity.defaultState = (checked ? 1 : 0);
    }
}
