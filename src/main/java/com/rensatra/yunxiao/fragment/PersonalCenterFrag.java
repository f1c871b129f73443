/*
 * Shows the signed-in user's profile from YunXiaoApp.userInfo and routes row clicks to messages,
 * export, team, update check, password change, QR code and logout. A new head picture goes from
 * pickHeadPic through onActivityResult into croppedBitmap. An "update_headpic" broadcast then
 * makes the receiver call uploadBitmap, which opens a blocking dialog and encodes on a worker
 * thread before uploadHeadPic posts the result. Each id returned by launchRequest is kept so the
 * success, failure and error callbacks can tell the head upload, code sending and password change
 * apart. The code countdown shares handler, countdownTask and countdownSeconds with CountdownTask
 * and SendCodeClickListener.
 */
package com.rensatra.yunxiao.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.support.common.image.ImageOptions;
import com.support.common.util.ImageDisplay;
import com.support.framework.base.BaseFrag;
import com.support.framework.net.base.BaseRespond;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.GetMapJsonReq;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.activity.LoginActivity;
import com.rensatra.yunxiao.activity.MainActivity;
import com.rensatra.yunxiao.activity.MyMsgActivity;
import com.rensatra.yunxiao.activity.OutDataActivity;
import com.rensatra.yunxiao.activity.broactivity.BroExtandTeamActivity;
import com.rensatra.yunxiao.bean.UpdatePicInfo;
import com.rensatra.yunxiao.util.PhotoPickerUtil;
import com.rensatra.yunxiao.util.PrefsHelper;
import com.rensatra.yunxiao.util.ToastUtil;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;
import com.rensatra.yunxiao.view.UpdateDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 个人中心Fragment
 */
public class PersonalCenterFrag extends BaseFrag implements View.OnClickListener {
    /**
     * Set by onActivityResult and read by the head-picture receiver when it uploads;
     * package-private for that helper.
     */
    Bitmap croppedBitmap;
    /**
     * Base64 text written by BitmapEncodeTask just before it calls uploadHeadPic.
     */
    String base64Head;
    /**
     * Created by showHeadPicDialog and closed with cancel() in the upload success, failure and
     * error callbacks.
     */
    private AlertDialog headPicDialog;
    private ImageView headIcon; //头像
    private TextView userNameText; //名字
    private TextView positionText; //职位
    private RelativeLayout myMsgLayout; //我的消息
    private RelativeLayout qrCodeLayout; //二维码布局
    private RelativeLayout outDataLayout; //数据导出布局
    private RelativeLayout extendTeamLayout; // 推广团队
    private RelativeLayout checkUpdateLayout; //版本更新布局
    private RelativeLayout changePasswordLayout; //修改密码
    private RelativeLayout logoutLayout; //登出

    private ImageView redCircleView; //我的消息Item旁边的小红点
    private TextView updateText; //版本更新文本
    private DilatingDotsProgressBar progressBar; //版本更新进度条

    /**
     * Package-private and rebound each time the password dialog opens, so the send-code listener
     * reads the most recent dialog's field.
     */
    EditText phoneEdit;
    private EditText passwordEdit;
    private EditText codeEdit;
    TextView getCodeText;
    private Button changePasswordButton;
    /**
     * Tags returned by launchRequest; the update callbacks compare the incoming tag with these to
     * decide which request finished.
     */
    private String sendCodeRequestId, changePasswordRequestId, uploadHeadRequestId;
    private BroadcastReceiver headPicReceiver;

    /**
     * 将更改成功后的bitmap转化为String进行上传网络
     */
    void uploadBitmap(Bitmap bitmap) {
        // The dialog is shown on the calling thread before the worker starts, so it is already up
        // while encoding runs.
        showHeadPicDialog();
        new Thread(new BitmapEncodeTask(this, bitmap)).start();
    }

    /**
     * 校验修改密码时输入的数据，返回值如下:
     * true:校验通过
     * false：校验不通过
     *
     * @param phoneNumber 手机号码
     * @param codeMessage 验证码
     * @param passWord    密码
     * @return 是否校验通过
     */
    private boolean validateChangePassword(String phoneNumber, String codeMessage, String passWord) {
        // The empty test repeats the one in isValidPhone, so an empty number gets a single toast
        // here and isValidPhone is not called. An invalid number returns false with the toast
        // isValidPhone already showed.
        if (TextUtils.isEmpty(phoneNumber) || "".equals(phoneNumber)) {
            ToastUtil.show("手机号码不能为空");
        } else if (isValidPhone(phoneNumber)) {
            if (TextUtils.isEmpty(codeMessage) || "".equals(codeMessage)) {
                ToastUtil.show("验证码不能为空");
            } else if (TextUtils.isEmpty(passWord) || "".equals(passWord)) {
                ToastUtil.show("密码不能为空");
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 绑定视图
     *
     * @param view
     */
    private void bindViews(View view) {
        headIcon = (ImageView) view.findViewById(R.id.icon);
        userNameText = (TextView) view.findViewById(R.id.userName);
        positionText = (TextView) view.findViewById(R.id.position);
        qrCodeLayout = (RelativeLayout) view.findViewById(R.id.qrCode);
        myMsgLayout = (RelativeLayout) view.findViewById(R.id.myMsg);
        redCircleView = (ImageView) view.findViewById(R.id.red_circle_view);
        outDataLayout = (RelativeLayout) view.findViewById(R.id.rl_center_out_data);
        extendTeamLayout = (RelativeLayout) view.findViewById(R.id.rl_extand_team);
        checkUpdateLayout = (RelativeLayout) view.findViewById(R.id.checkUpdate);
        changePasswordLayout = (RelativeLayout) view.findViewById(R.id.changePassword);
        logoutLayout = (RelativeLayout) view.findViewById(R.id.logout);
        updateText = (TextView) view.findViewById(R.id.tv_update);
        progressBar = (DilatingDotsProgressBar) view.findViewById(R.id.mProgress);
        // The red dot appears only when the app flag is set and MainActivity's own dot is visible;
        // the cast requires the host activity to be MainActivity.
        if (YunXiaoApp.checked && ((MainActivity) getActivity()).redCircleView.getVisibility() == View.VISIBLE) {
            redCircleView.setVisibility(View.VISIBLE);
        } else {
            redCircleView.setVisibility(View.GONE);
        }

        changePasswordLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        myMsgLayout.setOnClickListener(this);
        qrCodeLayout.setOnClickListener(this);
        outDataLayout.setOnClickListener(this);
        extendTeamLayout.setOnClickListener(this);
        checkUpdateLayout.setOnClickListener(this);
        headIcon.setOnClickListener(this);
    }

    /**
     * 上传头像至网络
     *
     * @param base64
     */
    void uploadHeadPic(String base64) {
        // Called from BitmapEncodeTask's worker thread; the reply is parsed into UpdatePicInfo,
        // which updateSuccess casts back to read the new picture URL.
        PostMapJsonReq headPic = new PostMapJsonReq();
        Map<String, String> params = new HashMap<>();
        params.put("base64_str", base64);
        headPic.setParams(params);
        headPic.setCls(UpdatePicInfo.class);
        headPic.setUrl("http://server.example/cloud_sales/public/crm-admin-headpic");
        uploadHeadRequestId = launchRequest(headPic, this);
    }

    /**
     * 验证手机号码格式是否合法，合法返回true，不合法返回false
     *
     * @param phoneNumber 手机号码
     * @return 验证结果
     */
    boolean isValidPhone(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber) || "".equals(phoneNumber)) {
            ToastUtil.show("手机号码不能为空");
        } else if (phoneNumber.length() != 11) {
            ToastUtil.show("手机号码格式错误");
        } else {
            // Requires 1, then a digit from 3 to 9, then nine more digits: 13800000000 matches,
            // 12800000000 does not.
            Pattern p = Pattern.compile("^1[3-9][0-9]\\d{8}$");
            Matcher m = p.matcher(phoneNumber);
            if (m.matches()) {
                return true;
            } else {
                ToastUtil.show("手机号码格式错误");
            }
        }
        return false;
    }

    /**
     * 显示用户信息
     */
    private void showUserInfo() {
        // Nothing is shown when userInfo or its data is missing.
        if (YunXiaoApp.userInfo != null && YunXiaoApp.userInfo.getData() != null) {
            ImageLoader.getInstance().displayImage(YunXiaoApp.userInfo.getData().getHead_pic(),headIcon, ImageOptions.headOptions);
            ImageDisplay.displayHead(headIcon, YunXiaoApp.userInfo.getData().getHead_pic());
            userNameText.setText(YunXiaoApp.userInfo.getData().getReal_name());
            positionText.setText(YunXiaoApp.userInfo.getData().getPosition());

        }
        // The export and team rows, with their divider lines, are made visible only when the
        // matching flag equals 1; otherwise they keep the layout's initial visibility. getView()
        // means the fragment's view must already exist.
        if (YunXiaoApp.userInfo != null && YunXiaoApp.userInfo.getData() != null) {
            if (YunXiaoApp.userInfo.getData().getIs_export() == 1) {
                getView().findViewById(R.id.view_center_out_data).setVisibility(View.VISIBLE);
                outDataLayout.setVisibility(View.VISIBLE);
            }
            if (YunXiaoApp.userInfo.getData().getIs_expand_weike() == 1) {
                getView().findViewById(R.id.extand_team_line).setVisibility(View.VISIBLE);
                extendTeamLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 检查更新结束，恢复检查更新条目的状态
     */
    public void onUpdateFinished() {
        // Reverses what checkUpdate did: it hides the dots, restores the label and makes the row
        // clickable again.
        progressBar.hideNow();
        updateText.setText("检查更新");
        checkUpdateLayout.setClickable(true);
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        progressBar.showNow();
        updateText.setText("正在查找");
        // Disabling the row stops a second check from starting until onUpdateFinished enables it
        // again.
        checkUpdateLayout.setClickable(false);
        new UpdateDialog(getActivity(), false);
    }

    /**
     * 开启系统相册，选择头像
     */
    private void pickHeadPic() {
        PhotoPickerUtil.choosePhoto(getActivity());
    }

    /**
     * 开启提示框
     */
    private void showHeadPicDialog() {
        headPicDialog = new AlertDialog.Builder(getActivity()).create();
        headPicDialog.setView(new EditText(getActivity()));
        // Not cancelable, so the user cannot dismiss it during the upload; the request callbacks
        // close it.
        headPicDialog.setCancelable(false);
        headPicDialog.show();
        // The window content is replaced after show(), so the placeholder EditText given to
        // setView is not displayed.
        headPicDialog.getWindow().setContentView(R.layout.dialog_update_headpic);
    }

    /**
     * 显示二维码弹窗
     */
    private void showQrCodeDialog() {
        if (YunXiaoApp.userInfo != null && YunXiaoApp.userInfo.getData() != null) {
            String info = YunXiaoApp.userInfo.getData().getQroce();
            // The QR image arrives as Base64 text in the user data; decodeByteArray returns null
            // if the bytes are not an image, which leaves the view empty.
            byte[] b = Base64.decode(info, Base64.DEFAULT);
            Bitmap qrcode = BitmapFactory.decodeByteArray(b, 0, b.length);
            AlertDialog qrcodeDialog = new AlertDialog.Builder(getActivity()).create();
            qrcodeDialog.setView(new EditText(getActivity()));
            qrcodeDialog.show();
            Window window = qrcodeDialog.getWindow();
            window.setContentView(R.layout.dialog_qrcode);
            ImageView userIco = (ImageView) window.findViewById(R.id.userIco); //用户头像
            ImageView userIcon = (ImageView) window.findViewById(R.id.userIcon);
            ImageView qrcodeImage = (ImageView) window.findViewById(R.id.qrcodeImage); //二维码
            TextView userName = (TextView) window.findViewById(R.id.userName); //用户名
            TextView address = (TextView) window.findViewById(R.id.address); //地址
            TextView position = (TextView) window.findViewById(R.id.position); //职位

            ImageLoader.getInstance().displayImage(YunXiaoApp.userInfo.getData().getHead_pic(),userIco, ImageOptions.defaultOptions);
            ImageLoader.getInstance().displayImage(YunXiaoApp.userInfo.getData().getHead_pic(),userIcon, ImageOptions.defaultOptions);
            userName.setText(YunXiaoApp.userInfo.getData().getReal_name());
            // A missing position shows as empty text instead of null.
            String pos = YunXiaoApp.userInfo.getData().getPosition() == null ? "" : YunXiaoApp.userInfo.getData().getPosition();
            address.setText(YunXiaoApp.userInfo.getData().getCompany());
            position.setText(pos);
            qrcodeImage.setImageBitmap(qrcode);

        }
    }

    /**
     * 进入我的消息页面
     */
    private void openMyMsg() {
        startActivity(new Intent(getActivity(), MyMsgActivity.class));
        // Hiding MainActivity's dot as well means the condition in bindViews fails until that dot
        // is shown again.
        redCircleView.setVisibility(View.GONE);
        ((MainActivity) getActivity()).redCircleView.setVisibility(View.GONE);
    }

    /**
     * 退出
     */
    private void logout() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
        // The logout request is launched before homeInfo and token are cleared from preferences.
        requestLogout();
        PrefsHelper.putString("homeInfo",null);
        PrefsHelper.putString("token",null);
        // Finishing the host activity leaves LoginActivity, started above, on screen.
        getActivity().finish();
    }

    /**
     * 进入数据导出页面
     */
    private void openOutData() {
        startActivity(new Intent(getActivity(), OutDataActivity.class));
    }

    /**
     * 进入推广团队界面
     */
    private void openExtendTeam() {
        startActivity(new Intent(getActivity(), BroExtandTeamActivity.class));
    }

    /**
     * 登出请求
     */
    private void requestLogout() {
        PostMapJsonReq logoutReq = new PostMapJsonReq();
        Map<String, String> params = new HashMap<>();
        params.put("auth_client", "app");
        logoutReq.setParams(params);
        logoutReq.setUrl("http://server.example/cloud_sales/logout");
        launchRequest(logoutReq, new LogoutListener()); //请求结束后再清除cookie
    }

    /**
     * 页面初始化方法
     *
     * @param view
     */
    @Override
    protected void initViews(View view) {
        // This registration is paired with unregisterReceiver in onDestroy.
        headPicReceiver = new PersonalCenterFrag$Receiver(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_headpic");
        getActivity().registerReceiver(headPicReceiver, intentFilter);
        bindViews(view);
        // bindViews must come before showUserInfo, which writes into the views it finds.
        showUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_personal_center;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, overwrites croppedBitmap with what handleResult
        // returns; the upload happens later, when the broadcast arrives.
        croppedBitmap = PhotoPickerUtil.handleResult(getActivity(),requestCode, resultCode,data, 512, 512, 1, 1);
    }

    /**
     * 控件的点击处理
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_extand_team:
                openExtendTeam();
                break;
            case R.id.icon:
                pickHeadPic();
                break;
            case R.id.qrCode:
                showQrCodeDialog();
                break;
            case R.id.myMsg:
                openMyMsg();
                break;
            case R.id.rl_center_out_data:
                openOutData();
                break;
            case R.id.checkUpdate:
                checkUpdate();
                break;
            case R.id.changePassword:
                showChangePasswordDialog();
                break;
            case R.id.logout:
                logout();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initViews.
        getActivity().unregisterReceiver(headPicReceiver);
    }

    @Override
    public void updateHttpFail(String tag) {
        super.updateHttpFail(tag);
        // A failed code request ends the countdown at once. With countdownSeconds at 0, the next
        // tick shows 0 and drops the count to -1, then resets the label and the count to 60 and
        // cancels itself.
        if (tag.equals(sendCodeRequestId)) {
            countdownSeconds = 0;
            handler.postDelayed(countdownTask, 0);

        } else if (tag.equals(uploadHeadRequestId)) {
            headPicDialog.cancel();
            showToast("上传失败");
        }

    }

    @Override
    public void updateResponseError(String tag, String error) {
        super.updateResponseError(tag, error);
        // Handles the code and upload requests the same way as updateHttpFail.
        if (tag.equals(sendCodeRequestId)) {
            countdownSeconds = 0;
            handler.postDelayed(countdownTask, 0);
        } else if (tag.equals(uploadHeadRequestId)) {
            headPicDialog.cancel();
            showToast("上传失败");
        }
    }

    @Override
    public void updateSuccess(String tag, RespondInterface data) {
        super.updateSuccess(tag, data);
        if (tag.equals(sendCodeRequestId)) {
            showToast("验证码已发送请注意查收!");
        } else if (tag.equals(changePasswordRequestId)) {
            // Success is decided by the server's message text; any other message is shown to the
            // user as received.
            if ("修改成功".equals(data.msg())) {
                showToast("密码修改成功!");
                Intent loginInten = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivity(loginInten);
                // After a successful password change the user is sent back to login and the host
                // activity finishes.
                getActivity().finish();
            } else {
                showToast(data.msg());
            }
        } else if (tag.equals(uploadHeadRequestId)) {
            headPicDialog.cancel();
            showToast("头像更改成功");
            // The cast holds because uploadHeadPic set UpdatePicInfo as the response class.
            String headUrl = ((UpdatePicInfo) data).getData().getHead_pic();
            YunXiaoApp.userInfo.getData().setHead_pic(headUrl);
            // Clearing both caches makes ImageLoader fetch the head picture again instead of
            // reusing a cached copy.
            ImageLoader.getInstance().clearMemoryCache(); //清除缓存
            ImageLoader.getInstance().clearDiskCache();
            showUserInfo();
            //刷新工作台
            BaseWorkBenchFrag workBenchFrag = (BaseWorkBenchFrag) getActivity().getSupportFragmentManager().findFragmentByTag("workBenchFragment");
            workBenchFrag.updateContent();
        }

    }

    /**
     * There is a single CountdownTask instance, so removeCallbacks(countdownTask) inside its run
     * cancels the repost it has just queued.
     */
    Runnable countdownTask;
    /**
     * Seconds left in the countdown; 60 means idle, which SendCodeClickListener treats as free to
     * send.
     */
    long countdownSeconds = 60;
    @SuppressLint("HandlerLeak")
    Handler handler;

    {
        // new Handler() binds to the looper of the thread that constructs the fragment, so
        // countdown ticks run on that thread.
        handler = new Handler();
        countdownTask = new CountdownTask(this);
    }

    /**
     * 验证码发送状态标记
     */
    boolean codeSending;

    /**
     * 开启修改密码的提示框，相当于另外一个Dialog
     */
    private void showChangePasswordDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setView(new EditText(getActivity()));
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_changepassword);
        //绑定
        phoneEdit = (EditText) window.findViewById(R.id.phoneNumber);
        passwordEdit = (EditText) window.findViewById(R.id.passWord);
        codeEdit = (EditText) window.findViewById(R.id.codeMsg);
        // Package-private because CountdownTask writes the countdown into it; reopening the dialog
        // rebinds it to the new window.
        getCodeText = (TextView) window.findViewById(R.id.getCodeMsg);
        changePasswordButton = (Button) window.findViewById(R.id.changPassWordButton);

        //获取验证码
        getCodeText.setOnClickListener(new SendCodeClickListener(this));
        changePasswordButton.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * 提交密码修改
     */
    final void submitPasswordChange() {
        //校验数据
        String phoneNumber = phoneEdit.getText().toString().trim();
        // Inputs are trimmed, so fields holding only whitespace count as empty.
        String codeMessage = codeEdit.getText().toString().trim();
        String passWord = passwordEdit.getText().toString().trim();
        // Nothing is sent unless validation passes; each failed check has already shown its own
        // toast.
        if (validateChangePassword(phoneNumber, codeMessage, passWord)) {
            Map<String, String> changePasswordParams = new HashMap<>();
            changePasswordParams.put("mobile", phoneNumber);
            changePasswordParams.put("password", passWord);
            changePasswordParams.put("code", codeMessage);
            PostMapJsonReq changePasswordReq = new PostMapJsonReq();
            changePasswordReq.setCls(BaseRespond.class);
            changePasswordReq.setParams(changePasswordParams);
            changePasswordReq.setUrl("http://server.example/cloud_sales/update-psd");
            changePasswordRequestId = launchRequest(changePasswordReq, this);
        }

    }

    /**
     * 发送请求获取验证码
     */
    final void sendCode() {
        // sendCode does not validate the number itself; SendCodeClickListener checks it first.
        String phone = phoneEdit.getText().toString().trim();
        GetMapJsonReq sendCodeReq = new GetMapJsonReq();
        Map<String, String> params = new HashMap<>();
        params.put("auth_client", "app");
        params.put("mobile", phone);
        sendCodeReq.setCls(BaseRespond.class);
        sendCodeReq.setParams(params);
        sendCodeReq.setUrl("http://server.example/send-code-msg");
        sendCodeRequestId = launchRequest(sendCodeReq, this);
        // The countdown starts immediately, without waiting for the reply; the failure and error
        // callbacks cut it short.
        handler.postDelayed(countdownTask, 0);
    }
}
