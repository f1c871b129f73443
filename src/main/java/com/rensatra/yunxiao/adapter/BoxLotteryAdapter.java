/*
 * Fills a three-by-three lottery grid from a product list. The middle cell shows only a button,
 * and the other cells show a product, or a blank when the list is short. Cell size is computed
 * once in the constructor and applied to each bound view.
 */
package com.rensatra.yunxiao.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.support.common.util.ResourceUtils;
import com.support.framework.base.TemplateListAdapter;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.BoxLottery.Data.Product;

public class BoxLotteryAdapter extends TemplateListAdapter<Product> {

    private ImageView img_item_lottery;
    private ImageButton imgbtn_item_lottery;
    private TextView tv_item_lottery;
    private View view_item_lottery;
    private RelativeLayout rl_item_lottery;

    private AbsListView.LayoutParams layoutParams;

    public BoxLotteryAdapter(Context context) {
        super(context);
        // The square side is screen width less 84dp, divided by three; with 1080 px width and 84dp
        // giving 252 px, each side is 276 px.
        int w = context.getResources().getDisplayMetrics().widthPixels;
        float width_p = ((float) w - ResourceUtils.dpToPx(context, 84.0F)) / 3.0F;
        layoutParams = new AbsListView.LayoutParams((int) (width_p), (int) (width_p));
    }

    @Override
    public int getCount() {
        // The grid always has nine cells whatever the data size, so getItem must cope with missing
        // items.
        return 9;
    }

    @Override
    public Product getItem(int i) {
        return getProduct(i);
    }

    public Product getProduct(int i) {
        // Returns null past the list's end: with 3 products, index 3 gives 3 < 4 and so null.
        return getItems().size() < i + 1 ? null : (Product) super.getItem(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_box_lottery;
    }

    @Override
    public void bindView(View view, Product item, int position) {
        // Set on every bind so that reused views keep the square size.
        view.setLayoutParams(layoutParams);
        img_item_lottery = findView(view, R.id.img_item_lottery);
        tv_item_lottery = findView(view, R.id.tv_item_lottery);
        view_item_lottery = findView(view, R.id.view_item_lottery);
        rl_item_lottery = findView(view, R.id.rl_item_lottery);
        imgbtn_item_lottery = findView(view, R.id.imgbtn_item_lottery);
        // 九宫格中间一格只显示按钮
        if (position == 4) {
            imgbtn_item_lottery.setVisibility(View.VISIBLE);
            rl_item_lottery.setVisibility(View.GONE);
            return;
        }

        imgbtn_item_lottery.setVisibility(View.GONE);
        rl_item_lottery.setVisibility(View.VISIBLE);
        if (item == null) {
            // Clears image and text on an empty cell so a reused view shows nothing from an
            // earlier product.
            img_item_lottery.setImageDrawable(new ColorDrawable(getColor(R.color.transparent)));
            tv_item_lottery.setText("");
        } else {
            tv_item_lottery.setText(item.getName());
            loadImage(img_item_lottery, item.getLogo());
        }
    }

}
