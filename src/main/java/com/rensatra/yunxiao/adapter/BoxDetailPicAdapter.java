/*
 * Lists picture URLs for a box detail screen, one image per row, loaded through the base adapter's
 * loadImage.
 */
package com.rensatra.yunxiao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.support.framework.base.TemplateListAdapter;
import com.rensatra.yunxiao.R;

public class BoxDetailPicAdapter extends TemplateListAdapter<String> {

    private ImageView img_box_detail_pic;

    public BoxDetailPicAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_box_detail_pic;
    }

    @Override
    public void bindView(View view, String item, int position) {

        // The field is overwritten on every bind, so it only ever refers to the most recently
        // bound row's image.
        img_box_detail_pic = findView(view, R.id.img_box_detail_pic);
        loadImage(img_box_detail_pic, item);

    }

}
