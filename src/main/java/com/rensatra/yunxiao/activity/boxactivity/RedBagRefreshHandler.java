/*
 * Pull-to-refresh handler for BoxRedBagActivity. A pull is allowed only where the library's
 * default check passes, and a started refresh calls requestRedBagList.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxRedBagActivity

class RedBagRefreshHandler
    implements PtrHandler
{

    RedBagRefreshHandler(BoxRedBagActivity activity)
    {
        this.activity = activity;
    }

    public void onRefreshBegin(PtrFrameLayout frame)
    {
        activity.requestRedBagList();
    }

    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
    {
        // The default check lets the pull start only when the content view cannot scroll further
        // up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

        final BoxRedBagActivity activity;
}
