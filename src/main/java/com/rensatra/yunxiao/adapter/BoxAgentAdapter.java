/*
 * Shows each box entry as a row with its logo, title and sign lines, the signs stacked one per
 * line in a single text view; the base adapter supplies the view lookup and the image loading.
 */
package com.rensatra.yunxiao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.framework.base.TemplateListAdapter;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.BoxList.Data;

public class BoxAgentAdapter extends TemplateListAdapter<Data.DataBox> {

    private TextView tv_agent_box_titel, tv_agent_box_name;
    private ImageView img_agent_box;

    public BoxAgentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_agent_box;
    }

    @Override
    public void bindView(View view, Data.DataBox item, int position) {

        img_agent_box = findView(view, R.id.img_agent_box);
        tv_agent_box_titel = findView(view, R.id.tv_agent_box_title);
        tv_agent_box_name = findView(view, R.id.tv_agent_box_name);

        loadImage(img_agent_box, item.getLogo());
        tv_agent_box_titel.setText(item.getTitle());

        // Starts empty so that a null or empty sign array clears text left on a reused view; for
        // {"A","B","C"} the loop builds "A\nB\nC".
        String str = "";
        if (item.getSign() != null && item.getSign().length >= 1) {
            str = item.getSign()[0];
            for (int i = 1; i < item.getSign().length; i++)
                str = str + "\n" + item.getSign()[i];

        }
        tv_agent_box_name.setText(str);

    }

}
