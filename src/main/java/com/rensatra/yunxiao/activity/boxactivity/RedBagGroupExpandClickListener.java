/*
 * Group-click handler for the red-bag list. It flips the row's button_expand CheckBox and returns
 * false, so the list still performs its own expand or collapse.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.rensatra.yunxiao.R;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxRedBagActivity

class RedBagGroupExpandClickListener
    implements android.widget.ExpandableListView.OnGroupClickListener
{

    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
    {
        // Each group row needs a button_expand CheckBox; otherwise this yields null and the toggle
        // throws.
        CheckBox checkbox = (CheckBox)v.findViewById(R.id.button_expand);
        checkbox.setChecked(!checkbox.isChecked());
        return false;
    }


        RedBagGroupExpandClickListener(BoxRedBagActivity activity)
    {
        this.activity = activity;
    }
        final BoxRedBagActivity activity;
}
