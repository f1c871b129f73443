/*
 * Gives each child an equal share of the screen width and checks the first one. This re-runs after
 * addView(View), measuring and layout while needChange is true.
 */
package com.support.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.support.common.log.Logger;

/**
 * 给为RadioButton 使用
 *
 */
public class DeuceRadioGroup extends RadioGroup {
	
	public DeuceRadioGroup(Context context) {
		super(context);
		
	}
	public DeuceRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	/** 需要调整大小 */
	private boolean needChange = true; 
	private void resizeButtons(){
		if (!needChange)
			return;
		int width = this.getContext().getResources().getDisplayMetrics().widthPixels;
		// An empty group is treated as one child to avoid dividing by zero; a 1080 px screen with
		// 4 buttons gives 270 px each.
		int c = getChildCount();
		if(c == 0)c=1;		
		int w = width / c;
		Logger.logInfo(this, w+"");		
		
		for (int i = 0; i < getChildCount(); i++) {			
			// Every child must be a RadioButton; its layout params are changed in place without
			// requesting a new layout.
			LayoutParams params = (LayoutParams) ((RadioButton) getChildAt(i)).getLayoutParams();
			params.width = w;
			Logger.logInfo(this, "params.width : "+ w);
		}
		// While needChange is true, each pass re-checks the first button.
		if(getChildCount()>0)
			((RadioButton) getChildAt(0)).setChecked(true);
	}
	@Override
	public void addView(View child) {
		super.addView(child);
		resizeButtons();
	}
	@Override
	protected void onLayout(boolean isChanged, int l, int t, int r, int b) {
		super.onLayout(isChanged, l, t, r, b);
		resizeButtons();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		resizeButtons();
	}
	public void setNeedChange(boolean needChange) {
		this.needChange = needChange;
	}
}
