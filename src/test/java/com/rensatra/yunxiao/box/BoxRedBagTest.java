/*
 * Checks the box's red bag screens: the campaign list grouped by project, and a campaign's detail
 * screen that shares its link and builds a poster and a QR code. A last test decodes the QR code's
 * pixels back to the shared link. campaigns writes the project preference before starting the
 * list, and the list shows only that project's group once it is set. day renders dates from the
 * stub store's own today, so the validity texts match the seeded campaigns. In the detail test,
 * the link share, the poster and the QR code leave three rows in red_bag_shares.
 */
package com.rensatra.yunxiao.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.boxactivity.BoxRedBagActivity;
import com.rensatra.yunxiao.activity.boxactivity.BoxRedBagDetailActivity;
import com.rensatra.yunxiao.util.PrefsHelper;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Red bag campaigns, a campaign's link, poster and QR code. */
public class BoxRedBagTest extends BoxTestBase {

    private ExpandableListView campaigns(String projectId) {
        PrefsHelper.putString("redbagLink_project_id", projectId); // what the workbench stored (crm/magic-box-link)
        BoxRedBagActivity a = start(BoxRedBagActivity.class, null);
        ExpandableListView list = a.findViewById(R.id.expandListView);
        // Waits for the adapter and at least one visible row, so a caller can click a group at
        // once.
        idleUntil(() -> list.getExpandableListAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void campaignsRunningNowAreListedPerProject() {
        loginAs("manager");
        ExpandableListView list = campaigns(null);
        // Both project groups start collapsed; each group's text ends with an empty field.
        assertEquals("华景花园||华景雅苑||", texts(list));
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Expanding the first group adds its two campaigns, making four visible rows.
        idleUntil(() -> list.getChildCount() == 4);
        // The validity ranges run from ten days back to twenty ahead, and from five back to
        // twenty-five ahead.
        assertEquals("华景花园||华景花园•三房红包|红包: ¥500  金包: ¥200|使用时限: " + day(-10) + "～" + day(20)
                + "|华景花园•四房红包|红包: ¥800  金包: ¥300|使用时限: " + day(-5) + "～" + day(25) + "|华景雅苑||", texts(list));
        // Position 2 is the second campaign under the first group (group 0, children 1 and 2),
        // which is campaign 12.
        list.performItemClick(list.getChildAt(2), 2, 0);
        Intent detail = nextStarted((BoxRedBagActivity) list.getContext());
        assertEquals(12, detail.getLongExtra("project_bonus_history_id", 0));
        assertEquals("华景花园", detail.getStringExtra("project_name"));

        // With the preference set to project 2, only that project's group is listed.
        assertEquals("华景雅苑||", texts(campaigns("2")));
    }

    private String day(int offset) {
        // Uses the store's today rather than the system clock, the same base the seeded campaigns
        // use.
        return server.store().today.plusDays(offset).toString();
    }

    @Test
    public void detailSharesTheLinkAndShowsPosterAndQrCode() {
        loginAs("manager");
        BoxRedBagDetailActivity a = start(BoxRedBagDetailActivity.class,
                new Intent().putExtra("project_bonus_history_id", 11L).putExtra("project_name", "华景花园"));
        assertTrue(texts(a.getWindow().getDecorView()).contains("派红包|华景花园|"));
        a.findViewById(R.id.checkBox).performClick(); // 隐藏经理信息
        a.findViewById(R.id.button_send_redbag).performClick();
        // The shared link adds the manager's id and is_hidden_manager=1 from the checked box; the
        // description comes from the two amounts.
        assertEquals("http://m.housing.example/bonus/11?yx_id=YX2001&is_hidden_manager=1|华景花园三房红包|领红包500元，金包200元|0",
                page(share(1)));
        // The store is read only after the progress view hides, once the request has finished.
        idleUntil(() -> a.findViewById(R.id.progress).getVisibility() == View.GONE);
        JsonObject stored = last("red_bag_shares");
        // Type 0 marks the link share.
        assertField("0", stored, "type");
        assertField("1", stored, "is_hidden_manager");

        a.findViewById(R.id.button_get_poster).performClick();
        idleUntil(() -> a.findViewById(R.id.progress).getVisibility() == View.GONE);
        AlertDialog poster = dialog();
        ImageView image = poster.getWindow().findViewById(R.id.image_poster);
        // The poster bitmap is 160 pixels high.
        assertEquals(160, ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());
        // The poster's caption is shown; the QR dialog hides the same view.
        assertEquals(View.VISIBLE, poster.getWindow().findViewById(R.id.text).getVisibility());
        image.performLongClick();
        dialog().getWindow().findViewById(R.id.image_save).performClick();
        // Long-pressing the poster opens a menu, and its save item writes a non-empty JPEG on
        // external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "YunChengJiao/poster/poster.jpg").length() > 0);
        image.performLongClick();
        dialog().getWindow().findViewById(R.id.image_friend).performClick();
        SendMessageToWX.Req moments = share(2);
        // The moments share uses scene 1 and carries the image bytes.
        assertEquals(1, moments.scene);
        assertTrue(((WXImageObject) moments.message.mediaObject).imageData.length > 0);

        a.findViewById(R.id.button_create_qrcode).performClick();
        // Waits for a dialog other than the poster's, so it checks the new QR dialog.
        idleUntil(() -> dialog() != poster && a.findViewById(R.id.progress).getVisibility() == View.GONE);
        ImageView qr = dialog().getWindow().findViewById(R.id.image_poster);
        // The QR bitmap is 100 pixels wide.
        assertEquals(100, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
        assertEquals(View.GONE, dialog().getWindow().findViewById(R.id.text).getVisibility());
        assertEquals(3, rows("red_bag_shares").size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the QR code's pixels
    public void qrCodeHoldsTheCampaignsShareLink() throws Exception {
        // Campaign 12 gets a known URL, so the decoded text can be compared in full.
        server.store().find("red_bag_campaigns", "id", 12).addProperty("url", "http://m.housing.example/bonus/spring");
        loginAs("manager");
        ExpandableListView list = campaigns(null);
        list.performItemClick(list.getChildAt(0), 0, 0);
        idleUntil(() -> list.getChildCount() == 4);
        // As in the list test, position 2 is campaign 12.
        list.performItemClick(list.getChildAt(2), 2, 0);
        BoxRedBagDetailActivity a = start(BoxRedBagDetailActivity.class, nextStarted((BoxRedBagActivity) list.getContext()));
        a.findViewById(R.id.button_create_qrcode).performClick();
        idleUntil(() -> dialog() != null && a.findViewById(R.id.progress).getVisibility() == View.GONE);
        Bitmap qr = ((BitmapDrawable) ((ImageView) dialog().getWindow().findViewById(R.id.image_poster)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The ARGB pixels feed ZXing's luminance source, and HybridBinarizer turns them into black
        // and white modules.
        BinaryBitmap code = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // PURE_BARCODE tells the reader the image holds only the code. The text is the campaign
        // URL plus the manager's id and is_hidden_manager=0, since the box was never checked.
        assertEquals("http://m.housing.example/bonus/spring?yx_id=YX2001&is_hidden_manager=0",
                new QRCodeReader().decode(code, Map.of(DecodeHintType.PURE_BARCODE, true)).getText());
    }
}
