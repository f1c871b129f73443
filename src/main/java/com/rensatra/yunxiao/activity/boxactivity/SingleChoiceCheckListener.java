/*
 * Gives a list of check boxes single-choice behaviour. Each change unchecks every box, restores
 * the changed one, and stores its label or null in the activity field picked by index.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;

class SingleChoiceCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final int index;
    private final ArrayList checkBoxes;

    SingleChoiceCheckListener(BoxReportUpdateActivity activity, ArrayList checkBoxes, int index) {
        this.activity = activity;
                this.checkBoxes = checkBoxes;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for (int i = 0; i < checkBoxes.size(); i++) {
            ((CheckBox) checkBoxes.get(i)).setChecked(false);
        }
        // The loop above also unchecks the box that fired, so its state is put back here.
        buttonView.setChecked(isChecked);
        // Index 0 to 4 picks the field. For example, checking a box with index 1 sets houseType to
        // its label, and unchecking it sets houseType to null; any other index stores nothing.
        switch (index) {
            case 0:
                activity.ageBracket = isChecked ? buttonView.getText().toString() : null;
                break;
            case 1:
                activity.houseType = isChecked ? buttonView.getText().toString() : null;
                break;
            case 2:
                activity.aire = isChecked ? buttonView.getText().toString() : null;
                break;
            case 3:
                activity.housePurpose = isChecked ? buttonView.getText().toString() : null;
                break;
            case 4:
                activity.degrees = isChecked ? buttonView.getText().toString() : null;
                break;
            default:
                break;
        }
    }
    
        final BoxReportUpdateActivity activity;
}
