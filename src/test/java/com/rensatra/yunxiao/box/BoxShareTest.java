/*
 * Exercises the box's sharing tools (poster and crop, lucky draw, social broker, shake) as the
 * logged-in manager. Each test starts the screen, taps its buttons and reads back the result:
 * WeChat requests through share and page, toasts, saved files, download requests or started
 * intents. The requests list is cleared before each test, so share(1) is always this test's first
 * share. Some tests tap share before the screen's data has loaded, and check that the share is
 * still sent once the data arrives.
 */
package com.rensatra.yunxiao.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.boxactivity.BoxCropPictureActivity;
import com.rensatra.yunxiao.activity.boxactivity.BoxExpandActivity;
import com.rensatra.yunxiao.activity.boxactivity.BoxLotteryActivity;
import com.rensatra.yunxiao.activity.boxactivity.BoxPosterActivity;
import com.rensatra.yunxiao.activity.boxactivity.BoxShakeActivity;
import com.rensatra.yunxiao.view.MoveBallView;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

/** Poster entry, crop + QR code + save / share, lucky draw, social broker, shake. */
public class BoxShareTest extends BoxTestBase {

    @Test
    public void posterScreenOpensTheCropScreen() {
        loginAs("manager");
        BoxPosterActivity a = start(BoxPosterActivity.class, null);
        MoveBallView balls = a.findViewById(R.id.moveBallView);
        // Stops the ball animation first, so its timed redraws do not keep adding work while the
        // test runs the looper.
        balls.destroy(false); // its balls redraw every 30 ms of real time
        ((ViewGroup) balls.getParent()).getChildAt(1).performClick(); // 生成海报
        // nextStarted reads the intent that the 生成海报 tap started.
        Intent crop = nextStarted(a);
        assertEquals(BoxCropPictureActivity.class.getName(), crop.getComponent().getClassName());
        // The default is true, so the assertion proves the extra is present and false.
        assertFalse(crop.getBooleanExtra("isShowPoster", true));
    }

    @Test
    public void cropPutsTheQrCodeOnThePictureThenSavesAndSharesIt() throws Exception {
        loginAs("manager");
        // Started with the same false isShowPoster extra that the poster screen sends.
        BoxCropPictureActivity a = start(BoxCropPictureActivity.class, new Intent().putExtra("isShowPoster", false));
        ShadowActivity shadow = shadowOf(a);
        // Sharing before a background is chosen only gives a toast.
        a.findViewById(R.id.shared).performClick();
        assertEquals("请先选择一张背景图!", toast());
        // Chooses the gallery in the latest dialog; the screen answers with a pick intent, which
        // the test completes by hand with a content URI.
        dialog().getWindow().findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // After the picked image comes back, the screen starts the system crop action.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // outputX 640 matches the width of the bitmap written below.
        assertEquals(640, crop.intent.getIntExtra("outputX", 0));
        // the crop screen writes its result where it was told, then answers
        Bitmap picked = Bitmap.createBitmap(640, 1138, Bitmap.Config.ARGB_8888);
        // The screen reads its crop result from crop.jpg in the external cache directory, so the
        // JPEG is written there before the result is delivered with no data.
        try (FileOutputStream out = new FileOutputStream(new File(a.getExternalCacheDir(), "crop.jpg"))) {
            picked.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, null);
        ImageView bg = a.findViewById(R.id.image_bg), qr = a.findViewById(R.id.image_code);
        // Decoding the picture and drawing the QR code finish later, so the test waits for both
        // drawables.
        idleUntil(() -> bg.getDrawable() != null && qr.getDrawable() != null);
        // A height of 1138 shows the background is the bitmap just written.
        assertEquals(1138, ((BitmapDrawable) bg.getDrawable()).getBitmap().getHeight());
        assertEquals(120, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth()); // the user's QR code

        a.findViewById(R.id.button_save).performClick();
        // The toast carries the saved path at its end; the next line cuts that path out and checks
        // the file has bytes, so the message must keep this form.
        assertTrue(toast(), toast().startsWith("图片已保存到" + Environment.getExternalStorageDirectory().getPath() + "/ysf/"));
        assertTrue(new File(toast().substring("图片已保存到".length())).length() > 0);
        a.findViewById(R.id.shared).performClick();
        dialog().getWindow().findViewById(R.id.image_weixin).performClick();
        // Waits for the first request sent to WeChat after the share dialog's WeChat button is
        // tapped.
        SendMessageToWX.Req req = share(1);
        assertEquals(0, req.scene);
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
    }

    @Test
    public void luckyDrawShowsThePrizesAndSharesTheDraw() {
        loginAs("manager");
        BoxLotteryActivity a = start(BoxLotteryActivity.class, null);
        GridView grid = a.findViewById(R.id.gv_box_lottery);
        // Prize labels arrive from the server, so the test waits until the first one is shown.
        idleUntil(() -> texts(grid).startsWith("iPad|"));
        assertEquals("iPad|购物卡|电饭煲|雨伞|物业费|车位券|油卡|谢谢参与|", texts(grid)); // the centre cell is the button
        // Index 4 is the middle of nine cells, which holds the draw button instead of a prize.
        assertEquals(View.VISIBLE, grid.getChildAt(4).findViewById(R.id.imgbtn_item_lottery).getVisibility());
        assertEquals("到访即可抽奖，100%中奖", ((android.widget.TextView) a.findViewById(R.id.tv_lottery_content)).getText().toString().trim());
        a.findViewById(R.id.btn_box_lottery_send).performClick();
        // page joins url, title, description and scene with |.
        assertEquals("http://sales.example/lucky-draw/1|李经纪邀您来华景花园抽大奖|到访即可抽奖，100%中奖|0", page(share(1)));
    }

    @Test
    public void luckyDrawSendTappedBeforeTheDataSharesWhenItComesAndNoDrawIsShown() {
        loginAs("manager");
        BoxLotteryActivity a = start(BoxLotteryActivity.class, null);
        // Tapped before anything has loaded; the share is still sent, with the loaded data, once
        // it arrives.
        a.findViewById(R.id.btn_box_lottery_send).performClick(); // nothing loaded yet
        assertEquals("http://sales.example/lucky-draw/1|李经纪邀您来华景花园抽大奖|到访即可抽奖，100%中奖|0", page(share(1)));

        // Removes the first lottery row, so the next screen finds no draw for the project.
        server.store().collection("lotteries").remove(0);
        BoxLotteryActivity none = start(BoxLotteryActivity.class, null);
        // The no-data dialog appears only after the server answers, so the test waits until its
        // text view exists.
        idleUntil(() -> dialog() != null && dialog().getWindow().findViewById(R.id.tv_lottery_nodata) != null);
        assertEquals("该项目暂无抽奖活动", ((android.widget.TextView) dialog().getWindow().findViewById(R.id.tv_lottery_nodata)).getText().toString());
        dialog().getWindow().findViewById(R.id.btn_lottery_nodata).performClick();
        // The dialog's button finishes the screen.
        assertTrue(none.isFinishing());
    }

    @Test
    public void socialBrokerSharesTheRecruitingLinkAndShowsAndDownloadsThePoster() {
        loginAs("manager");
        BoxExpandActivity a = start(BoxExpandActivity.class, null);
        // Waits for the project name, which shows that the server's data has arrived.
        idleUntil(() -> "华景花园".contentEquals(((android.widget.TextView) a.findViewById(R.id.tv_box_expand)).getText()));
        a.findViewById(R.id.btn_box_expand_send).performClick();
        assertEquals("http://sales.example/society/1?yx_id=YX2001|李经纪邀您成为华景花园社会经纪人|推荐客户到华景花园，成交即得佣金|0", page(share(1)));
        View pic = a.findViewById(R.id.fl_box_enpand_pic);
        a.findViewById(R.id.btn_box_expand_report).performClick();
        // Tapping report shows the picture panel and loads its image later.
        idleUntil(() -> pic.getVisibility() == View.VISIBLE && ((ImageView) a.findViewById(R.id.img_box_enpand_pic)).getDrawable() != null);
        // the app (targetSdk 19) saves into its own public folder, which DownloadManager accepts up to Android 9
        int sdk = Build.VERSION.SDK_INT;
        // The level is raised only for the long click and restored in finally, so later tests see
        // the real level even if the click throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            pic.performLongClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals("society_YX2001.png，正在下载中...", toast());
        ShadowDownloadManager downloads = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // Uses request 0 if one is stored at that index, otherwise index 1, so the check holds
        // whichever id the download got.
        assertEquals("http://files.example/pic/society_YX2001.png", shadowOf(downloads.getRequest(downloads.getRequest(0) != null ? 0 : 1)).getUri().toString());
        // A plain tap on the panel hides it again.
        pic.performClick();
        assertEquals(View.GONE, pic.getVisibility());
    }

    @Test
    public void shakeSharesTheProjectsShake() {
        loginAs("manager");
        BoxShakeActivity a = start(BoxShakeActivity.class, null);
        a.findViewById(R.id.btn_box_shake_share).performClick(); // before the data: shared once it comes
        assertEquals("http://sales.example/yao-yao/1?yx_id=YX2001|李经纪邀您来华景花园摇一摇抢红包|摇一摇，华景花园红包摇不停|0", page(share(1)));
        // The project name is shown with a leading @.
        assertEquals("@华景花园", ((android.widget.TextView) a.findViewById(R.id.tv_box_shake)).getText().toString());
    }
}
