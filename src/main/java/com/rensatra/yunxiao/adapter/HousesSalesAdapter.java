/*
 * Shows one row per project with its image, its name and four team counts, each text being a fixed
 * Chinese caption followed by the value from the bean.
 */
package com.rensatra.yunxiao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.framework.base.TemplateListAdapter;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.HousesSales.Data;

public class HousesSalesAdapter extends TemplateListAdapter<Data> {

    private TextView tv_houses_sales_name, tv_houses_sales_count, tv_houses_sales_tuozhan,
            tv_houses_sales_chengjiao, tv_houses_sales_baobei;

    private ImageView img_houses_sales;

    public HousesSalesAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_houses_sales;
    }

    @Override
    public void bindView(View view, Data item, int position) {

        // The lookups run on every bind, so these fields hold only the last bound row's views, not
        // per-row state.
        img_houses_sales = findView(view, R.id.img_item_houses_sales);
        tv_houses_sales_name = findView(view, R.id.tv_item_houses_sales_name);
        tv_houses_sales_count = findView(view, R.id.tv_item_houses_sales_count);
        tv_houses_sales_tuozhan = findView(view, R.id.tv_item_houses_sales_tuozhan);
        tv_houses_sales_baobei = findView(view, R.id.tv_item_houses_sales_baobei);
        tv_houses_sales_chengjiao = findView(view, R.id.tv_item_houses_sales_chengjiao);

        loadImage(img_houses_sales, item.getProject_img());
        tv_houses_sales_name.setText(item.getProject_name());
        // Concatenation hands setText text whatever the getter's type; TextView.setText(int) would
        // read a bare number as a string resource id.
        tv_houses_sales_count.setText("团员人数：" + item.getManager_nums());
        tv_houses_sales_tuozhan.setText("已拓客：" + item.getManager_tuozhan());
        tv_houses_sales_baobei.setText("已报备：" + item.getManager_baobei());
        tv_houses_sales_chengjiao.setText("已成交：" + item.getManager_chengjiao());
    }
}
