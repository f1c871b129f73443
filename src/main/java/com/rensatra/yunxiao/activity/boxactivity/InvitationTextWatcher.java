/*
 * Caps the invitation text at 140 characters. beforeTextChanged stores the old length in
 * unusedCount, and onTextChanged compares against it, trims, restores the cursor, shows a toast
 * and updates countText.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.text.Editable;
import android.text.Selection;

import com.rensatra.yunxiao.util.ToastUtil;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxInvitationActivity

class InvitationTextWatcher
    implements android.text.TextWatcher
{

    InvitationTextWatcher(BoxInvitationActivity activity)
    {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s)
    {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        activity.unusedCount = s.toString().length();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        int restCount = 140 - s.toString().length();
        // Over 140, a deletion returns before countText changes. Over 140 is cut to 140: 138
        // plus 5 pasted gives 143, kept as 140. Exactly 140 is allowed.
        if(restCount < 0)
        {
            String newText;
            if(s.length() < activity.unusedCount)
                return;
            newText = s.length() <= 140 ? s.toString().substring(0, activity.unusedCount) : s.toString().substring(0, 140);
            // setText fires this watcher again. With 140 characters restCount is 0, so that nested
            // call only refreshes countText.
            activity.contentEdit.setText(newText);
            // setText leaves the cursor at the start, so this moves it back to the end of the
            // trimmed text.
            Selection.setSelection(activity.contentEdit.getText(), activity.contentEdit.getText().toString().length());
            ToastUtil.showToast("\u5B57\u6570\u8D85\u51FA\u9650\u5236!");
            restCount = 0;
        }
        // Shows the remaining count between two fixed string pieces; for example, 100 characters
        // shows 40.
        activity.countText.setText((new StringBuilder()).append("\u8FD8\u53EF\u4EE5\u8F93\u5165").append(restCount).append("\u4E2A\u5B57").toString());
    }

        final BoxInvitationActivity activity;
    
}
