/*
 * Share option with target flag 0. It shares the cropped bitmap as is, or a poster composed from
 * it and qrBitmap, and then cancels the share dialog.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.view.View;

import com.rensatra.yunxiao.util.WeChatShareUtil;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxCropPictureActivity

class CropShareTargetZeroListener
    implements android.view.View.OnClickListener
{
    private final AlertDialog dialog;

    CropShareTargetZeroListener(BoxCropPictureActivity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        // The poster is composed only when showPoster is false. CropSubmitClickListener has
        // already required a non-null qrBitmap for that case.
        if(!activity.showPoster)
            WeChatShareUtil.shareImageToWeChat(activity.composePoster(activity.cropBitmap, activity.qrBitmap), 0);
        else
            WeChatShareUtil.shareImageToWeChat(activity.cropBitmap, 0);
        dialog.cancel();
    }
    

        final BoxCropPictureActivity activity;
}
