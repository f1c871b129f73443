/*
 * Share option with target flag 1. It sends either the cropped bitmap alone or a poster built from
 * it and the QR bitmap, then cancels the dialog.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.view.View;

import com.rensatra.yunxiao.util.WeChatShareUtil;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxCropPictureActivity

class CropShareTargetOneListener
    implements android.view.View.OnClickListener
{

    CropShareTargetOneListener(BoxCropPictureActivity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        // A false showPoster means the poster is composed here. CropSubmitClickListener opens this
        // dialog in that case only once qrBitmap is set.
        if(!activity.showPoster)
            WeChatShareUtil.shareImageToWeChat(activity.composePoster(activity.cropBitmap, activity.qrBitmap), 1);
        else
            WeChatShareUtil.shareImageToWeChat(activity.cropBitmap, 1);
        dialog.cancel();
    }

        final BoxCropPictureActivity activity;
    
        private final AlertDialog dialog;

}
