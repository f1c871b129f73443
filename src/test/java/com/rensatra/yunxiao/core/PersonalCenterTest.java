/*
 * Tests the personal center tab and the flows it opens: the update check, including a forced
 * update at start, the QR card, the SMS-verified password change, logout and the head picture
 * upload. Rows put into the stub server's store decide what the app sees, for example a release
 * row. Results are checked in toasts, dialog views, started intents and the store. Timed steps
 * either wait with idleUntil or advance the paused main looper by hand.
 */
package com.rensatra.yunxiao.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.activity.LoginActivity;
import com.rensatra.yunxiao.activity.MainActivity;
import com.rensatra.yunxiao.activity.SplashActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rensatra.yunxiao.util.PrefsHelper;
import com.support.common.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.Store;

/** Update check, personal center and head picture, QR card, password change, logout. */
public class PersonalCenterTest extends CoreTest {

    /**
     * The first check finds no release. After a release row is inserted, the second check shows
     * the update dialog. The downloaded package then fails verification, so the button resets, the
     * file is deleted and no installer opens.
     */
    @Test
    public void updateCheckSaysNoneThenRefusesAnUnsignedPackage() {
        // External storage is marked mounted so the package download has somewhere to go.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = personalCenter("devel");
        TextView row = main.findViewById(R.id.tv_update);
        main.findViewById(R.id.checkUpdate).performClick();
        // The row label changes on the click itself, before any background work is idled.
        assertEquals("正在查找", row.getText().toString());
        idleUntil(() -> "暂无更新".equals(toast()));
        assertEquals("检查更新", row.getText().toString());
        assertTrue(main.findViewById(R.id.checkUpdate).isClickable());

        // change_history holds entries joined by "##", and the dialog shows each one on its own
        // line. For example, "新增消息中心##修复导出" becomes two lines.
        JsonObject release = new JsonObject();
        release.addProperty("appname", "yunchengjiao");
        release.addProperty("apptype", "android");
        release.addProperty("version", "1.1");
        release.addProperty("is_force_update", "no");
        release.addProperty("change_history", "新增消息中心##修复导出");
        server.store().insert("releases", release);
        main.findViewById(R.id.checkUpdate).performClick();
        idleUntil(() -> dialog() != null && dialog().isShowing());
        View d = dialog().getWindow().getDecorView();
        assertEquals("V 1.1", ((TextView) d.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("新增消息中心\n修复导出", ((TextView) d.findViewById(R.id.tv_updatelog)).getText().toString());
        TextView update = d.findViewById(R.id.but_update);
        update.performClick();
        // The button label changes as soon as it is tapped, before the download runs.
        assertEquals("正在下载", update.getText().toString());
        idleUntil(() -> "安装包校验失败".equals(toast()));
        assertEquals("更新", update.getText().toString());
        assertTrue(update.isClickable());
        // The download target is removed once verification fails.
        assertFalse(new File(FileUtils.sdcardDir + "download/app_1.apk").exists()); // deleted
        assertNull(shadowOf(main).getNextStartedActivity()); // no installer
    }

    /**
     * A release row marked is_force_update "yes" makes the normal launch show the update dialog,
     * and cancelling closes the app.
     */
    @Test
    public void aForcedUpdateCannotBeSkippedAtTheStart() {
        JsonObject release = new JsonObject();
        release.addProperty("version", "2.0");
        release.addProperty("is_force_update", "yes");
        release.addProperty("change_history", "重要更新");
        server.store().insert("releases", release);
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Started with the package's launch intent, the ordinary way into the app, unlike the SDK
        // request in OutsideTest.
        SplashActivity splash = start(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        idleUntil(() -> dialog() != null && dialog().isShowing());
        assertEquals("V 2.0", ((TextView) dialog().findViewById(R.id.tv_version)).getText().toString());
        dialog().findViewById(R.id.but_cancel).performClick();
        assertTrue(splash.isFinishing()); // the app closes instead of going on
        // Nothing is started after cancel, so the app does not go on to login or main.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void qrCardShowsTheUser() {
        MainActivity main = personalCenter("agency");
        View center = main.getSupportFragmentManager().findFragmentByTag("personalCenterFragment").getView();
        // Each texts(...) result ends in "|", as the expected strings show. Both the tab and the
        // card dialog are checked against the user's data.
        assertEquals("王中介|店长|", texts(center.findViewById(R.id.userName)) + texts(center.findViewById(R.id.position)));
        main.findViewById(R.id.qrCode).performClick();
        View d = dialog().getWindow().getDecorView();
        assertEquals("王中介|安居房产中介|店长|", texts(d.findViewById(R.id.userName))
                + texts(d.findViewById(R.id.address)) + texts(d.findViewById(R.id.position)));
        // A drawable on the image view shows that the QR code was generated.
        assertNotNull(((ImageView) d.findViewById(R.id.qrcodeImage)).getDrawable());
    }

    @Test
    public void passwordChangeWithSmsCode() {
        MainActivity main = personalCenter("manager");
        main.findViewById(R.id.changePassword).performClick();
        View d = dialog().getWindow().getDecorView();
        EditText phone = d.findViewById(R.id.phoneNumber), code = d.findViewById(R.id.codeMsg), password = d.findViewById(R.id.passWord);
        TextView getCode = d.findViewById(R.id.getCodeMsg);
        // A 10-digit number is rejected before any request is sent.
        phone.setText("1380000000");
        getCode.performClick();
        assertEquals("手机号码格式错误", toast());
        phone.setText("13800000002");
        getCode.performClick();
        idleUntil(() -> "验证码已发送请注意查收!".equals(toast()));
        // After the code is sent, the button shows a countdown label.
        assertTrue(getCode.getText().toString().endsWith("秒后重新获取"));
        getCode.performClick();
        // A tap during the countdown is refused on the spot, with no new request.
        assertEquals("请稍后获取验证码!", toast());
        // Sixty-one one-second steps of the paused main looper carry the 60-second countdown past
        // its end.
        for (int i = 0; i < 61; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the countdown ends
        assertEquals("获取验证码", getCode.getText().toString());
        getCode.performClick(); // a second code, then the guard holds again
        shadowOf(Looper.getMainLooper()).idle();
        // Right after the second request, the countdown restarts at 60.
        assertEquals("60秒后重新获取", getCode.getText().toString());
        getCode.performClick();
        assertEquals("请稍后获取验证码!", toast());
        // Both sends reach the server, so index 1 below is the newer code, the one the change must
        // use.
        idleUntil(() -> server.store().list("psd_codes").size() == 2);

        String sent = server.store().list("psd_codes").get(1).get("code").getAsString();
        password.setText("new456");
        d.findViewById(R.id.changPassWordButton).performClick();
        assertEquals("验证码不能为空", toast());
        // A wrong code of the same length is built by dropping the first digit and appending one
        // different from it. For example, "4821" becomes "8211". A code whose digits are all the
        // same still differs: "1111" becomes "1112".
        code.setText(sent.substring(1) + (sent.charAt(0) == '1' ? "2" : "1"));
        d.findViewById(R.id.changPassWordButton).performClick();
        idleUntil(() -> "验证码错误".equals(toast()));
        code.setText(sent);
        d.findViewById(R.id.changPassWordButton).performClick();
        idleUntil(() -> "密码修改成功!".equals(toast()));
        // A successful change logs the user out to LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Logging in with the new password must reach MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted(typeLogin("13800000002", "new456", "2001")).getComponent().getClassName());
    }

    /**
     * The same session cookie is sent to check-have-msg before and after logout. The envelope code
     * changes from 10200 to 20001, which shows the session ended on the server and not only in the
     * app.
     */
    @Test
    public void logoutEndsTheSession() throws Exception {
        MainActivity main = personalCenter("devel");
        // The cookie is read before logout, because logout clears it.
        String cookie = CookieManager.getInstance().getCookie("cookie");
        assertEquals(10200, checkHaveMsgCode(cookie));
        main.findViewById(R.id.logout).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(PrefsHelper.getString("token"));
        // Cookie removal completes later, so the test waits for it.
        idleUntil(() -> CookieManager.getInstance().getCookie("cookie") == null);
        assertEquals(20001, checkHaveMsgCode(cookie));
    }

    /** The envelope code check-have-msg answers for that session cookie. */
    private static int checkHaveMsgCode(String cookie) {
        // IOException is rethrown unchecked so the helper can be called straight inside
        // assertEquals.
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://api.example/cloud_sales/public/check-have-msg").openConnection();
            c.setRequestProperty("Cookie", cookie);
            String body = new String(c.getInputStream().readAllBytes(), "UTF-8");
            // Only state.code of the JSON envelope is read.
            return com.google.gson.JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("state").get("code").getAsInt();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The picker result leads to a crop intent. The cropped file is then uploaded, stored on the
     * server as base64, set as the user's head_pic and loaded into the image cache.
     */
    @Test
    public void headPictureIsPickedCroppedUploadedAndShown() throws Exception {
        MainActivity main = personalCenter("manager");
        main.findViewById(R.id.icon).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returning a content URI from the picker makes the app fire the crop intent.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // Writes what the cropper would have saved: a 64×64 red PNG at crop.jpg in the external
        // cache dir, the file the app reads back.
        try (FileOutputStream out = new FileOutputStream(new File(main.getExternalCacheDir(), "crop.jpg"))) {
            out.write(Store.png(0xFF0000, 64, 64)); // what the cropper saved
        }
        // The crop result has no data intent, so the app must read the file.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, null);
        idleUntil(() -> "头像更改成功".equals(toast()));
        // User 2 is the account this test logs in as, per the assertion against
        // YunXiaoApp.userInfo.
        JsonObject user = server.store().find("users", "id", 2);
        String url = user.get("head_pic").getAsString();
        assertEquals(url, YunXiaoApp.userInfo.getData().getHead_pic());
        String name = url.substring(url.lastIndexOf('/') + 1);
        byte[] stored = Base64.getDecoder().decode(server.store().find("pictures", "name", name).get("base64").getAsString());
        // The stored bytes decode to an image whose centre pixel, with alpha masked off, is the
        // red that was written.
        assertEquals(0xFF0000, javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(stored)).getRGB(32, 32) & 0xFFFFFF);
        // Memory cache keys begin with the image address, so finding one shows the new picture was
        // loaded from its URL.
        idleUntil(() -> ImageLoader.getInstance().getMemoryCache().keys().stream().anyMatch(k -> k.startsWith(url))); // shown from its address
    }
}
