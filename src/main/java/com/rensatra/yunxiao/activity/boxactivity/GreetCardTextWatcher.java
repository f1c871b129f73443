/*
 * Caps the greeting-card text at 80 characters. beforeTextChanged stores the old length in
 * textCount, and onTextChanged compares against it, trims, restores the cursor, shows a toast and
 * updates countText.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.text.Editable;
import android.text.Selection;

import com.rensatra.yunxiao.util.ToastUtil;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxGreetCardActivity

class GreetCardTextWatcher
    implements android.text.TextWatcher
{

    GreetCardTextWatcher(BoxGreetCardActivity activity)
    {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s)
    {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        activity.textCount = s.toString().length();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        int restCount = 80 - s.toString().length();
        // Over 80, a deletion returns before countText is updated. Over 80 is cut to 80: 78
        // plus a 5-char paste gives 83, kept as 80. Exactly 80 is allowed.
        if(restCount < 0)
        {
            String newText;
            if(s.length() < activity.textCount)
                return;
            newText = s.length() <= 80 ? s.toString().substring(0, activity.textCount) : s.toString().substring(0, 80);
            // setText fires this watcher again. With 80 characters restCount is 0, so that nested
            // call only updates countText.
            activity.contentEdit.setText(newText);
            // setText leaves the cursor at the start, so this moves it back to the end of the
            // trimmed text.
            Selection.setSelection(activity.contentEdit.getText(), activity.contentEdit.getText().toString().length());
            ToastUtil.showToast("\u5B57\u6570\u8D85\u51FA\u9650\u5236!");
            restCount = 0;
        }
        // Shows the remaining count between two fixed string pieces; for example, 50 characters
        // shows 30.
        activity.countText.setText((new StringBuilder()).append("\u8FD8\u53EF\u4EE5\u8F93\u5165").append(restCount).append("\u4E2A\u5B57").toString());
    }
    

        final BoxGreetCardActivity activity;
}
