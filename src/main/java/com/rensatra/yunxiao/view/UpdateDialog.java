/*
 * Constructing this object sends an update-check request carrying the app name, the platform and
 * the current version name, and the answer arrives through the RespondListener callbacks. When the
 * server reports an update, a dialog shows the version and the change log. Its update button
 * downloads the package, shows the percent on a progress bar, and checks the package's signatures
 * against the installed app before handing it to the system installer. The is_auto_update flag
 * chooses where control goes afterwards. When it is true the activity is cast to SplashActivity
 * and tryAutoLogin is called; otherwise the fragment tagged "personalCenterFragment" is told
 * through onUpdateFinished.
 */
package com.rensatra.yunxiao.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.support.common.util.DeviceUtils;
import com.support.common.util.ToastUtil;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.base.RespondListener;
import com.support.framework.net.client.GetMapJsonReq;
import com.support.framework.net.client.RequestHelper;
import com.support.framework.net.client.SimlpeLoadListener;
import com.support.framework.net.http.LoadAsyncTask;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.activity.SplashActivity;
import com.rensatra.yunxiao.bean.CheckUpdateInfo;
import com.rensatra.yunxiao.fragment.PersonalCenterFrag;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class UpdateDialog implements RespondListener{


	/**
	 * Sent with the installer intent; no method here reads the result for it.
	 */
	private static final int INSTALL_REQUEST_CODE = 100;
	Activity mActivity;
	MoveBallView moveBallView;
	ProgressBar mProgressBar;
	/**
	 * Id returned by launchRequest; updateSuccess ignores any response whose id differs.
	 */
	private String mIdUpdateApp;
	private String update_status;
	private String change_history;
	/**
	 * Compared with "yes" exactly, so null or any other value counts as an optional update.
	 */
	String is_force_update;// 强制更新标记 yes需要强制
	private String version;
	AlertDialog alertDialog;
	/**
	 * Reported through isDestroyed; only setDestroyed changes it, and it starts as false.
	 */
	private boolean mDestory;
	/**
	 * When true, mActivity must be a SplashActivity; when false, it must be a FragmentActivity,
	 * because both paths cast it.
	 */
	boolean is_auto_update;

	public UpdateDialog(Activity activity, boolean b) {
		super();
		mActivity = activity;
		is_auto_update = b;
		// The request starts from the constructor, so the callbacks may read mActivity and
		// is_auto_update; both are assigned above for that reason.
		checkUpdate();
	}

	private void checkUpdate() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("appname", "yunchengjiao");
		param.put("apptype", "android");
		param.put("appversion", DeviceUtils.getVersionName(YunXiaoApp.getAppContext()));

		GetMapJsonReq req = new GetMapJsonReq();
		req.setCls(CheckUpdateInfo.class);
		req.setParams(param);
		req.setUrl("http://api.example/update-app");
		mIdUpdateApp = RequestHelper.getInstance().launchRequest(req, this);
	}
	
	/**
	 * Needs mProgressBar, which showUpdateDialog sets. On an error or a failed signature check the
	 * button gets back its "更新" label and becomes clickable again, so the user can retry.
	 */
	final void downloadApk(final Button button) {
			
			new LoadAsyncTask("http://download.example/static/app/app_1.apk", new SimlpeLoadListener() {

				@Override
				public void onError(String url, String msg) {
					super.onError(url, msg);
					button.setText("更新");
					button.setClickable(true);
				}

				@Override
				public void onLoadDone(String url, File file) {
					super.onLoadDone(url, file);
					// A package that fails the check is deleted, so a later attempt cannot reuse
					// it.
					if (!isSignedAsThisApp(file)) {
						if (file != null) {
							file.delete();
						}
						ToastUtil.show("安装包校验失败");
						button.setText("更新");
						button.setClickable(true);
						return;
					}
					installApk(file);
				}

				@Override
				public void onLoading(String url, int percent) {
					super.onLoading(url, percent);
					// The percent goes straight to the bar, so the bar's maximum from the layout
					// sets the scale.
					mProgressBar.setProgress(percent);
				}

			}).execute();
		}
	
	/**
	 * Returns true only when the archive parses, names the same package as the running app, and
	 * has the same set of signers as the installed app. For example, installed {S1} with archive
	 * {S1} gives true, while archive {S1, S2} gives false. Any missing data, or a
	 * NameNotFoundException, gives false.
	 */
	private boolean isSignedAsThisApp(File file) {
		if (file == null || !file.isFile()) {
			return false;
		}
		PackageManager pm = mActivity.getPackageManager();
		String packageName = mActivity.getPackageName();
		PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archive == null || !packageName.equals(archive.packageName) || archive.signatures == null) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			if (installed.signatures == null || installed.signatures.length == 0) {
				return false;
			}
			// Comparing as sets ignores order and duplicates in the two signature arrays.
			return new HashSet<Signature>(Arrays.asList(installed.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * In the auto flow the dialog is closed and login goes on right after the installer starts,
	 * without waiting for the install result.
	 */
	final void installApk(File file) {
		Intent install = new Intent();
		install.setAction(Intent.ACTION_VIEW);
		install.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		mActivity.startActivityForResult(install, INSTALL_REQUEST_CODE);

		if (is_auto_update) {
			if (alertDialog != null) {
				alertDialog.cancel();
			}
			((SplashActivity) mActivity).tryAutoLogin();
		}
	}

	/**
	 * The layout is put on the dialog's window only after show(), and every view is looked up from
	 * that window. This also sets moveBallView and mProgressBar, which the cancel and download
	 * code use.
	 */
	private void showUpdateDialog() {
		// *** 对话框的代码
		alertDialog = new AlertDialog.Builder(mActivity).create();
		EditText et = new EditText(mActivity);
		alertDialog.setView(et);
		// 直接禁止取消(back和点击区域都无法取消)
		alertDialog.setCancelable(false);
		alertDialog.show();
		Window window = alertDialog.getWindow();
		window.setContentView(R.layout.dialog_update);
		moveBallView = (MoveBallView) window.findViewById(R.id.moveBallView);
		TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
		TextView tv_version = (TextView) window.findViewById(R.id.tv_version);
		TextView tv_updatelog = (TextView) window.findViewById(R.id.tv_updatelog);
		mProgressBar = (ProgressBar) window.findViewById(R.id.mProgress);
		final Button but_update = (Button) window.findViewById(R.id.but_update);
		Button but_cancel = (Button) window.findViewById(R.id.but_cancel);
		// A red header marks a forced update and a blue one an optional update.
		if ("yes".equals(is_force_update)) {
			moveBallView.setBackgroundResource(R.drawable.dialog_bg_top_radius_red);
		} else {
			moveBallView.setBackgroundResource(R.drawable.dialog_bg_top_radius_blue);
		}
		tv_version.setText("V "+version);
		// updateSuccess has already turned "##" into line breaks in this text.
		tv_updatelog.setText(change_history);
		but_update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				but_update.setText("正在下载");
				// Disabling the button stops repeated taps from starting parallel downloads.
				but_update.setClickable(false);
				downloadApk(but_update);
			}
		});
		but_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancelling a forced update in the auto flow finishes the activity instead of
				// going on to login. A forced update in the manual flow is handled like an
				// optional one.
				if ("yes".equals(is_force_update) && is_auto_update) {
					mActivity.finish();
				} else {
					alertDialog.cancel();
					if (is_auto_update) {
						((SplashActivity) mActivity).tryAutoLogin();
					} else {
                        PersonalCenterFrag personalFragment = (PersonalCenterFrag) (((FragmentActivity)mActivity).getSupportFragmentManager().findFragmentByTag("personalCenterFragment"));
                        personalFragment.onUpdateFinished();
						// 不强制下载，然后点手动取消
					}
				}
				// Runs on every cancel path, including the one that finishes the activity.
				moveBallView.destroy(false);
			} });
	}

	@Override
	public boolean isDestroyed() {
		return mDestory;
	}
	
	public void setDestroyed(boolean lDestroyed) {
		mDestory = lDestroyed;
	}

	
	@Override
	public void updateHttpFail(String arg0) {
		// A network failure lets the auto flow go on to login; the manual flow does nothing.
		if (is_auto_update) {
			((SplashActivity) mActivity).tryAutoLogin();
		}
	}

	@Override
	public void updateResponseError(String arg0, String arg1) {
		// An error response is handled the same way as a network failure.
		if (is_auto_update) {
			((SplashActivity) mActivity).tryAutoLogin();
		}
	}

	@Override
	public void updateSuccess(String requestId, RespondInterface respond) {
		// Responses to other request ids are ignored.
		if (requestId.equals(mIdUpdateApp)) {
			CheckUpdateInfo response = (CheckUpdateInfo)respond;
			// A null response or null data does nothing in either flow, so the splash never calls
			// tryAutoLogin from here.
			if (response != null && response.getData() != null) {
				update_status = response.getData().getUpdate_status();
				change_history = response.getData().getChange_history();
				is_force_update = response.getData().getIs_force_update();
				version = response.getData().getVersion();
				if ("yes".equals(update_status)) {
					// For example, "fix##speed" becomes "fix\nspeed".
					change_history = change_history.replaceAll("##", "\n");
					showUpdateDialog();
				} else {
					// With no update, the auto flow goes on to login. The manual flow notifies the
					// fragment if it is found and shows "暂无更新".
					if (is_auto_update) {
						((SplashActivity) mActivity).tryAutoLogin();
					} else {
                        PersonalCenterFrag personalFragment = (PersonalCenterFrag) (((FragmentActivity)mActivity).getSupportFragmentManager().findFragmentByTag("personalCenterFragment"));
                        if (null != personalFragment) {
                            personalFragment.onUpdateFinished();
                        }
						ToastUtil.show("暂无更新");
					}
				}
			}
		}
	}

}
