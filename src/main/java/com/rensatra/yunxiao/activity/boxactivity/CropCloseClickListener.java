/*
 * Click listener that closes BoxCropPictureActivity by calling finish() on it. No cropped or
 * shared state is saved or cleared here.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxCropPictureActivity

class CropCloseClickListener
    implements android.view.View.OnClickListener
{

    CropCloseClickListener(BoxCropPictureActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.finish();
    }

        final BoxCropPictureActivity activity;
}
