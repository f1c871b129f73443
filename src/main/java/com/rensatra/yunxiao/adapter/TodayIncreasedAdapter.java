/*
 * Shows per-project counts for today, this week, this month and overall. Every caption ends in the
 * dataType suffix passed to the constructor, so the same adapter can label different counts.
 */
package com.rensatra.yunxiao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.common.util.ImageDisplay;
import com.support.common.image.ImageOptions;
import com.support.framework.base.TemplateListAdapter;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.SumProjectData;

import java.util.ArrayList;

public class TodayIncreasedAdapter extends TemplateListAdapter<SumProjectData> {

    private TextView tv_title, tv_name, tv_week_add, tv_month_add, tv_all_add, tv_day, text, text2, text3;
    private ImageView img_project;
    private String dataType;//各标题文字的后缀

    public TodayIncreasedAdapter(Context context, ArrayList<SumProjectData> countProfitList, String dataType) {
        super(context, countProfitList);
        this.dataType = dataType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_today_increased;
    }

    @Override
    public void bindView(View view, SumProjectData item, int position) {

        // The lookups run on every bind, so these fields only point at the last bound row's views.
        img_project = findView(view, R.id.project_img);
        tv_title = findView(view, R.id.tv_title);
        tv_name = findView(view, R.id.project_name);
        tv_day = findView(view, R.id.today_all_num);
        tv_week_add = findView(view, R.id.week_add_num);
        tv_month_add = findView(view, R.id.month_add_num);
        tv_all_add = findView(view, R.id.all_add_num);
        text = findView(view, R.id.text);
        text2 = findView(view, R.id.text2);
        text3 = findView(view, R.id.text3);

        ImageDisplay.display(img_project, item.getImg(), ImageOptions.defaultOptions);
        tv_name.setText(item.getName());
        // Appending "" turns each count into text; TextView.setText(int) would read a number as a
        // string resource id.
        tv_day.setText(item.getDay() + "");
        tv_week_add.setText(item.getWeek() + "");
        tv_month_add.setText(item.getMonth() + "");
        tv_all_add.setText(item.getAll() + "");

        // The captions are rebuilt on each bind from fixed prefixes plus the suffix; with dataType
        // "X" they read 今日新增X, 本周X, 本月X and 总X.
        tv_title.setText("今日新增" + dataType);
        text.setText("本周" + dataType);
        text2.setText("本月" + dataType);
        text3.setText("总" + dataType);

    }

}
