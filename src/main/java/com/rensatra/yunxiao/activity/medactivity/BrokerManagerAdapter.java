/*
 * Renders a ranked list of BrokerManagerData rows for MedSalesBibleActivity. getView inflates or
 * reuses a row layout, looks up its child views through ViewUtils.getCachedView, and fills them
 * from the item at that position. The row count is read straight from the list given to the
 * constructor, so that list must stay non-null.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.common.image.ImageOptions;
import com.support.common.util.ImageDisplay;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.BrokerManagerData;
import com.support.common.util.ViewUtils;

import java.util.ArrayList;

class BrokerManagerAdapter extends BaseAdapter{
	
	/**头像***/
	private ImageView userIcon;
	/**排名**/
	private TextView rankView;
	/**名称**/
	private TextView parentNameView;
	/**拓展**/
	private TextView tuozhanView;
	/**报备**/
	private TextView baobeiView;
	/**成交**/
	private TextView chengjiaoView;
	
	ArrayList<BrokerManagerData> items;

	final MedSalesBibleActivity activity;
	
	/**
	 * The list is stored by reference, not copied. Because it is a raw ArrayList, its elements are
	 * only treated as BrokerManagerData when read in getView.
	 */
	public BrokerManagerAdapter(MedSalesBibleActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if(view == null){
			view = View.inflate(activity, R.layout.item_bro_salesbible, null);
		}
		userIcon = (ImageView)ViewUtils.getCachedView(view,R.id.user_icon);
		rankView = (TextView)ViewUtils.getCachedView(view,R.id.rank);
		parentNameView = (TextView)ViewUtils.getCachedView(view,R.id.parent_name);
		tuozhanView = (TextView)ViewUtils.getCachedView(view,R.id.manager_tuozhan);
		baobeiView = (TextView)ViewUtils.getCachedView(view,R.id.manager_baobei);
		chengjiaoView = (TextView)ViewUtils.getCachedView(view,R.id.manager_chengjiao);
		
		BrokerManagerData data = items.get(position);
		// A null element leaves a reused row showing whatever it held before.
		if(data!=null){
			ImageDisplay.display(userIcon, data.getParent_head_pic(), ImageOptions.defaultOptions);
			// Rank is the 1-based position, so list order decides the rank: position 0 shows 1 and
			// position 4 shows 5.
			rankView.setText((position+1) + "");
			parentNameView.setText(data.getParent_name());
			tuozhanView.setText(data.getManager_tuozhan()+"");
			baobeiView.setText(data.getManager_baobei()+"");
			chengjiaoView.setText(data.getManager_chengjiao()+"");
		}
		return view;
	}

}
