/*
 * Gate before the share dialog. A missing cropped bitmap, or a missing QR bitmap while showPoster
 * is false, produces a toast and stops; otherwise the activity's showShareDialog runs.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.view.View;

import com.rensatra.yunxiao.util.ToastUtil;

// Referenced classes of package com.rensatra.yunxiao.activity.boxactivity:
//            BoxCropPictureActivity

class CropSubmitClickListener
    implements android.view.View.OnClickListener
{

    CropSubmitClickListener(BoxCropPictureActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        if(activity.cropBitmap == null)
        {
            ToastUtil.showToast("\u8BF7\u5148\u9009\u62E9\u4E00\u5F20\u80CC\u666F\u56FE!");
            return;
        }
        // The QR bitmap is needed only when showPoster is false, which is the sole case in which
        // the share listeners compose a poster from qrBitmap.
        if(!activity.showPoster && activity.qrBitmap == null)
        {
            ToastUtil.showToast("\u8BF7\u5148\u83B7\u53D6\u4E8C\u7EF4\u7801!");
            return;
        } else
        {
            activity.showShareDialog();
            return;
        }
    }
    
        final BoxCropPictureActivity activity;
}
