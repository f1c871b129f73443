/*
 * First option of the crop screen's picture-source dialog. It hands the activity to
 * PhotoPickerUtil.takePhoto and then cancels the dialog.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.view.View;

import com.rensatra.yunxiao.util.PhotoPickerUtil;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxCropPictureActivity

class CropDialogFirstOptionListener
    implements android.view.View.OnClickListener
{
    private final AlertDialog dialog;

    CropDialogFirstOptionListener(BoxCropPictureActivity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;

    }

    public void onClick(View view)
    {
        PhotoPickerUtil.takePhoto(activity);
        // Using cancel() rather than dismiss() also fires any OnCancelListener set on the dialog.
        dialog.cancel();
    }
    
        final BoxCropPictureActivity activity;
}
