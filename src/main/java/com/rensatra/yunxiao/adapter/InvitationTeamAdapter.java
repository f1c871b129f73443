/*
 * Lists invited team members with avatar, real name, creation time and invitation code, built from
 * a list handed to the constructor.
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
import com.rensatra.yunxiao.bean.BroInvitationTeamData;

import java.util.List;

public class InvitationTeamAdapter extends TemplateListAdapter<BroInvitationTeamData> {

    private TextView tv_name, tv_code, tv_time;
    private ImageView img_project;

    public InvitationTeamAdapter(Context context, List<BroInvitationTeamData> dataList) {
        // The list goes to the base adapter's constructor rather than through addAll.
        super(context, dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_invitation_team;
    }

    @Override
    public void bindView(View view, BroInvitationTeamData item, int position) {

        img_project = findView(view, R.id.img_project);
        tv_time = findView(view, R.id.tv_time);
        tv_name = findView(view, R.id.tv_name);
        tv_code = findView(view, R.id.tv_code);

        // Loads the avatar through ImageDisplay with the shared default options instead of the
        // base adapter's loadImage.
        ImageDisplay.display(img_project, item.getHead_pic(), ImageOptions.defaultOptions);
        tv_name.setText(item.getReal_name());
        tv_time.setText(item.getCreated_at());
        // The code follows a fixed caption and a colon.
        tv_code.setText("邀请码: " + item.getCode());

    }

}
