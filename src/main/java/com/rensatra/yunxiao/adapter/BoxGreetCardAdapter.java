/*
 * Shows greeting card thumbnails, each item being a drawable base name, and highlights one card as
 * selected. Row labels come from the activity's static templateIds, matched to this adapter by
 * position. setSelectigItem moves the highlight and redraws, and getSelectedLabel reads the label
 * of the highlighted card.
 */
package com.rensatra.yunxiao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.framework.base.TemplateListAdapter;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.boxactivity.BoxGreetCardActivity;

import java.util.Arrays;

public class BoxGreetCardAdapter extends TemplateListAdapter<String> {

    private ImageView img_item_greet_card_pic;
    private View view_item_greet_card;
    private TextView tv_item_greet_card;

    /**
     * Indexed by template id minus one, so every id in templateIds must fall in 1 to 6.
     */
    private String[] label = {"五\n一", "端\n午", "立\n夏", "大\n暑", "小\n暑", "周\n末"};

    /**
     * Position of the highlighted card, starting at the first one.
     */
    private int selectigItem = 0;

    public BoxGreetCardAdapter(Context context, String[] datas) {
        super(context);
        addAll(Arrays.asList(datas));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_box_greet_card_pic;
    }

    @Override
    public void bindView(View view, String item, int position) {

        img_item_greet_card_pic = findView(view, R.id.img_item_greet_card_pic);
        view_item_greet_card = findView(view, R.id.view_item_greet_card);
        tv_item_greet_card = findView(view, R.id.tv_item_greet_card);

        // Looks up a drawable named item plus "_small", so "card3" becomes card3_small; a name
        // with no drawable gives id 0.
        img_item_greet_card_pic.setImageResource(getContext().getResources().getIdentifier(item + "_small",
                "drawable", getContext().getPackageName()));
        if (position == selectigItem) {
            tv_item_greet_card.setVisibility(View.GONE);
            view_item_greet_card.setVisibility(View.GONE);
            view.setBackgroundColor(getColor(R.color.greet_card_orange));
        } else {
            // A templateIds value of 3 at this position picks label[2].
            String label_text = label[BoxGreetCardActivity.templateIds[position] - 1];
            tv_item_greet_card.setText(label_text);
            tv_item_greet_card.setVisibility(View.VISIBLE);
            view_item_greet_card.setVisibility(View.VISIBLE);
            view.setBackgroundColor(getColor(R.color.greet_card_blue));
        }

    }

    public String getSelectedLabel() {
        return label[BoxGreetCardActivity.templateIds[selectigItem] - 1];
    }

    public void setSelectigItem(int selectigItem) {
        this.selectigItem = selectigItem;
        // Rebinds the visible rows so the old and the new selection swap colours.
        notifyDataSetChanged();
    }
}
