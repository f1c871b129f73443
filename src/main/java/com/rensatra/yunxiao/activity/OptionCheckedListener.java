/*
 * Makes a group of check boxes act as a single choice. It writes the checked box's text into one
 * of five activity fields, picked by category, or null when the box is unchecked.
 */
package com.rensatra.yunxiao.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;

/**
 * 用户选中事件
 */
class OptionCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    final ReportActivity activity;
    //选项类别，决定选中结果写入哪个字段
    private final int category;
    private final ArrayList checkBoxes;

    OptionCheckedListener(ReportActivity activity, ArrayList checkBox, int category)
    {
        this.activity = activity;
        this.checkBoxes = checkBox;
        this.category = category;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked)
    {
        //先将所有选项置为未选中，再恢复当前项的状态
        for (int i = 0; i < checkBoxes.size(); i++)
        {
            ((CheckBox) checkBoxes.get(i)).setChecked(false);
        }
        // Restores the touched box after the loop has unchecked the whole group, so it keeps the
        // state the user gave it and the others end unchecked.
        buttonView.setChecked(isChecked);
        // Category 0 to 4 maps to ageBracket, houseType, areaRange, housePurpose and degrees in
        // that order. Any other category value changes no field.
        switch (category)
        {
            case 0:
                activity.ageBracket = isChecked ? buttonView.getText().toString() : null;
                break;
            case 1:
                activity.houseType = isChecked ? buttonView.getText().toString() : null;
                break;
            case 2:
                activity.areaRange = isChecked ? buttonView.getText().toString() : null;
                break;
            case 3:
                activity.housePurpose = isChecked ? buttonView.getText().toString() : null;
                break;
            case 4:
                activity.degrees = isChecked ? buttonView.getText().toString() : null;
                break;
        }
    }

}
