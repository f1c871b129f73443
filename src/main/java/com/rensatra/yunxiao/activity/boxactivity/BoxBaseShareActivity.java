package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.support.framework.base.BaseActivity;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.BoxShareData;

import java.util.Timer;

public class BoxBaseShareActivity extends BaseActivity{
	private boolean sharing=false;
	private Timer shareTimer;
	
	private void showErrorDialog(String errorMsg){
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		EditText tv = new EditText(this);
		alertDialog.setView(tv);
		alertDialog.show();
		// The dialog cannot be dismissed by touching outside or by back, so the button wired below
		// is the only way out.
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.setCancelable(false);
		// The window's content is replaced after show(), so the custom layout takes the place of
		// the dialog's own.
		Window dialogWindow = alertDialog.getWindow();
		dialogWindow.setContentView(R.layout.dialog_lottery_no_data);
		dialogWindow.findViewById(R.id.btn_lottery_nodata).setOnClickListener(new BoxShareBackClickListener(this));
		TextView errorMsgText=(TextView)dialogWindow.findViewById(R.id.tv_lottery_nodata);
		errorMsgText.setText(errorMsg);
	}
	
/**
 * TimerTask runs on the Timer's background thread, not the UI thread; all calls share one Timer,
 * which is cancelled when the activity is destroyed.
 */
public void scheduleShare(BoxShareData shareData){
	if(shareTimer==null){
		shareTimer=new Timer();
	}
	BoxShareTask boxShareTask=new BoxShareTask(this,shareData);
	shareTimer.schedule(boxShareTask, 0);
}

@Override
protected void onDestroy() {
	super.onDestroy();
	if(shareTimer!=null){
		shareTimer.cancel();
		shareTimer=null;
	}
}

public void setSharing(boolean sharing) {
	this.sharing = sharing;
}


public boolean isSharing() {
	return sharing;
}

/**
 * Runs on the UI thread once the share call has returned: hides the loading view that sendCard
 * and the lottery showed, and clears the sharing flag.
 */
void onShareComplete() {
	hideLoading();
	setSharing(false);
}

/**
 * Every server error also opens the blocking error dialog with its message.
 */
@Override
public void updateResponseError(String stateCode, String msg) {
	super.updateResponseError(stateCode, msg);
	showErrorDialog(msg);
}
}
