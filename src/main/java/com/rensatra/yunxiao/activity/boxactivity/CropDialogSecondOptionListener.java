/*
 * Second option of the crop screen's picture-source dialog. It passes the activity to
 * PhotoPickerUtil.choosePhoto and then cancels the dialog that offered the choice.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.view.View;

import com.rensatra.yunxiao.util.PhotoPickerUtil;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxCropPictureActivity

class CropDialogSecondOptionListener
    implements android.view.View.OnClickListener
{

    CropDialogSecondOptionListener(BoxCropPictureActivity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        PhotoPickerUtil.choosePhoto(activity);
        // The dialog is cancelled only after the picker call is made, and cancel() also notifies
        // any OnCancelListener.
        dialog.cancel();
    }
    
        final BoxCropPictureActivity activity;

    private final AlertDialog dialog;
    
}
