/*
 * Login screen that checks the phone, password and agency code and then posts them as a login
 * request. A successful response stores the account role and auto-login token. It then broadcasts
 * the login-success action to the LoginStateReceiver registered in onCreate. The user-info
 * response is matched by its own tag; it stores the user globally and opens MainActivity. Every
 * failure path puts the login button back to its idle state.
 */
package com.rensatra.yunxiao.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.support.framework.base.BaseActivity;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.bean.StateInfo;
import com.rensatra.yunxiao.bean.UserInfo;
import com.rensatra.yunxiao.sdk.SDKActivity;
import com.rensatra.yunxiao.util.PrefsHelper;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;
import com.rensatra.yunxiao.view.MoveBallView;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录活动
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText passwordInput;
    private EditText codeInput;
    private EditText phoneInput;

    private CheckBox rememberCheck;

    private Button loginButton;

    private MoveBallView ballView;
    private DilatingDotsProgressBar loadingBar;
    private TextView hintText;

    private BroadcastReceiver loginReceiver;

    /**
     * Set in onCreate when the starting intent carries the "_message_sdkPackage" extra.
     */
    boolean loggedIn = false;

    int loginType;
    private String loginSuccessAction = "com.rensatra.yunxiao.login.success";

    /**
     * Maps the returned type to YunXiaoApp.launchCount: "devel" is 0, "manager" is 1 and "agency"
     * is 2. Any other type leaves launchCount as it was. The token and that number are then saved
     * under "token" and "Type". MainActivity picks its tabs and workbench from this number.
     */
    private void saveLoginState(StateInfo data) {
        if ("devel".equals(data.getData().getType())) {
            YunXiaoApp.launchCount = 0;
        } else if ("manager".equals(data.getData().getType())) {
            YunXiaoApp.launchCount = 1;
        } else if ("agency".equals(data.getData().getType())) {
            YunXiaoApp.launchCount = 2;
        }
        PrefsHelper.putString("token", data.getData().getAuto_login_token());
        PrefsHelper.putInt("Type", YunXiaoApp.launchCount);
    }

    private String loginRequestTag, userRequestTag;

    /**
     * The returned tag is kept so updateSuccess can tell this response from the user-info one.
     */
    private void requestLogin(String phoneNumber, String password, String agencyCode) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phoneNumber);
        params.put("password", password);
        params.put("co_id", agencyCode);
        PostMapJsonReq req = new PostMapJsonReq();
        req.setCls(StateInfo.class);
        req.setParams(params);
        req.setUrl("http://api.example/login/crm");
        loginRequestTag = this.launchRequest(req, this);
    }

    /**
     * Checks the fields in order: phone, then password, then code. The first empty one shows a
     * toast and stops the check. Only when all three pass is the remember choice saved. Checked
     * stores the flag and the phone number. Unchecked clears only the flag, so bindViews will not
     * refill the number next time.
     */
    private boolean validateInput(String number, String password, String code) {
        // 号码验证
        if ("".equals(number)) {
            Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(password)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(code)) {
            Toast.makeText(this, "机构代号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (rememberCheck.isChecked()) {
            PrefsHelper.putBoolean("isChecked", true);
            PrefsHelper.putString("phoneNumber",number);
        } else {
            PrefsHelper.putBoolean("isChecked", false);
        }
        return true;
    }

    private void registerLoginReceiver() {
        loginReceiver = new LoginStateReceiver(this);
        IntentFilter intentFilter = new IntentFilter(loginSuccessAction);
        registerReceiver(loginReceiver, intentFilter);
    }

    private void bindViews() {
        phoneInput = (EditText) findViewById(R.id.phoneNumber);
        passwordInput = (EditText) findViewById(R.id.password);
        codeInput = (EditText) findViewById(R.id.code);
        rememberCheck = (CheckBox) findViewById(R.id.checkBox);
        loginButton = (Button) findViewById(R.id.loginButton);
        loginButton.setOnClickListener(this);
        ballView = (MoveBallView) findViewById(R.id.moveBallView);
        loadingBar = (DilatingDotsProgressBar) findViewById(R.id.loginProgress);
        loadingBar.hideNow();
        hintText = (TextView) findViewById(R.id.text);
        // The phone field is refilled only when the remember flag is set, and the checkbox mirrors
        // that flag.
        Boolean isCheck = PrefsHelper.getBoolean("isChecked");
        if(isCheck) {
            final String phone = PrefsHelper.getStringOr("phoneNumber", "");
            phoneInput.setText(phone);
        }
        rememberCheck.setChecked(isCheck);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginButton:
                attemptLogin();
                break;
            default:
                break;
        }
    }

    /**
     * Inputs are trimmed first, so a field of only spaces counts as empty.
     */
    private void attemptLogin() {

        String number = phoneInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        if (validateInput(number, password, code)) {
//      登录加载条
            showLoading2();
            this.requestLogin(number, password, code);
        }
    }

    /**
     * The button is disabled while the request runs, which blocks repeat submits. hideLoading2
     * reverses each of these steps.
     */
    private void showLoading2() {
        loginButton.setText("");
        loadingBar.showNow();
        hintText.setVisibility(View.VISIBLE);
        loginButton.setEnabled(false);
    }

    /**
     * Passes the current intent's extras on to SDKActivity, then finishes this screen.
     */
    final void goToSdk() {
        Intent intent = new Intent(this, SDKActivity.class);
        intent.putExtras(getIntent().getExtras());
        startActivity(intent);
        finish();
    }

    private void hideLoading2() {
        loginButton.setText("登录");
        loadingBar.hideNow();
        hintText.setVisibility(View.GONE);
        loginButton.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before super.onCreate and setContentView to take
        // effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Clears the cached home info and both image caches, so nothing from an earlier session
        // carries over.
        PrefsHelper.putString("homeInfo", null);
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
        bindViews();
        if (this.getIntent().getStringExtra("_message_sdkPackage") != null) {
            loggedIn = true;
        }
        registerLoginReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ballView.destroy(false);
        // The null check covers a destroy that happens before registerLoginReceiver ran.
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
        }
    }

    /**
     * A failed request, whichever tag it had, restores the login button.
     */
    @Override
    public void updateHttpFail(String tag) {
        super.updateHttpFail(tag);
        hideLoading2();
    }

    @Override
    public void updateResponseError(String tag, String errMsg) {
        super.updateResponseError(tag, errMsg);
        hideLoading2();
    }

    /**
     * The two tags are checked separately. A good login response does not navigate; it saves the
     * state and broadcasts, and the receiver takes over. A missing body or data on either request
     * counts as a failed login.
     */
    @Override
    public void updateSuccess(String tag, RespondInterface respondInterface) {
        super.updateSuccess(tag, respondInterface);
        if (tag.equals(loginRequestTag)) {
            StateInfo stateInfo = (StateInfo) respondInterface;
            if (stateInfo == null || stateInfo.getData() == null) {
                this.showToast("登录失败");
                hideLoading2();
            } else {
                saveLoginState(stateInfo);
                sendBroadcast(new Intent(loginSuccessAction));
            }
        }
        if (tag.equals(userRequestTag)) {
            UserInfo userInfo = (UserInfo) respondInterface;
            if (userInfo == null || userInfo.getData() == null) {
                this.showToast("登录失败");
                hideLoading2();
            } else {
                YunXiaoApp.userInfo = userInfo;
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
    }

    /**
     * Sends no parameters; the UserInfo reply is handled in updateSuccess under userRequestTag.
     */
    public void requestUserInfo() {
        PostMapJsonReq postMapJsonReq = new PostMapJsonReq();
        postMapJsonReq.setUrl("http://api.example/cloud_sales/index-message");
        postMapJsonReq.setCls(UserInfo.class);
        userRequestTag = this.launchRequest(postMapJsonReq, this);
    }
}
