/*
 * Makes a group of CheckBoxes act as a single choice and records the pick in one of
 * BoxReportActivity's fields. The field is chosen by index: 0 ageBracket, 1 houseType, 2
 * expectedArea, 3 housePurpose, 4 degrees.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;

class SelectOptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final BoxReportActivity activity;
    private final ArrayList buttons;
    private final int index;

    SelectOptionCheckedListener(final BoxReportActivity activity, final ArrayList buttons, final int index) {
        this.activity = activity;
        this.buttons = buttons;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(final CompoundButton button, final boolean checked) {
        // Unchecking every box and then restoring this box's state leaves at most this box
        // checked. Each setChecked that changes a box's state also runs that box's own listener.
        for (int i = 0; i < this.buttons.size(); ++i) {
            ((CheckBox) this.buttons.get(i)).setChecked(false);
        }
        button.setChecked(checked);
        // An index outside 0 to 4 only resets the boxes and changes no field.
        switch (this.index) {
            case 0: {
                // Checking stores the box's label, while unchecking sets the field back to null.
                activity.ageBracket = (checked ? button.getText().toString() : null);
                break;
            }
            case 1: {
                activity.houseType = (checked ? button.getText().toString() : null);
                break;
            }
            case 2: {
                activity.expectedArea = (checked ? button.getText().toString() : null);
                break;
            }
            case 3: {
                activity.housePurpose = (checked ? button.getText().toString() : null);
                break;
            }
            case 4: {
                activity.degrees = (checked ? button.getText().toString() : null);
                break;
            }
            default: {
                break;
            }
        }
    }
}
