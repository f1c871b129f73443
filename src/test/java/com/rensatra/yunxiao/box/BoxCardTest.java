/*
 * Exercises the box's greeting-card and invitation screens against the stub server, each test
 * logged in as the manager. A test fills the fields and clicks, then reads what the store received
 * (last, rows), the intent the screen started (nextStarted), the texts it shows (text, texts) or
 * the share request it built (share, page). A greeting card goes from template and text to a
 * preview that carries the stored card's id. An invitation goes from four fields to a preview that
 * carries the share link and the texts, and saving again updates the same stored row. The length
 * counters and empty-field toasts are checked separately.
 */
package com.rensatra.yunxiao.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.boxactivity.BoxGreetCardActivity;
import com.rensatra.yunxiao.activity.boxactivity.BoxGreetCardSeeActivity;
import com.rensatra.yunxiao.activity.boxactivity.BoxInvitationActivity;
import com.rensatra.yunxiao.activity.boxactivity.BoxInvitationSeeActivity;

import org.junit.Test;

/** Greeting card create, see and share; invitation create, preview and share; their text checks. */
public class BoxCardTest extends BoxTestBase {

    /**
     * Fills a field with exactly n characters, for testing the remaining-characters counters at
     * their limits.
     */
    private static String repeat(int n) {
        return "好".repeat(n);
    }

    @Test
    public void greetingCardIsStoredAndOpensItsPreview() {
        loginAs("manager");
        BoxGreetCardActivity a = start(BoxGreetCardActivity.class, null);
        ListView list = a.findViewById(R.id.lv_box_greet_card);
        // Six templates are offered.
        assertEquals(6, list.getAdapter().getCount());
        a.findViewById(R.id.imgbtn_box_greet_card_downs).performClick(); // 周末 -> 五一
        EditText content = a.findViewById(R.id.et_box_greet_card_content);
        // The hint shows the newly selected template's default text.
        assertTrue(content.getHint().toString().startsWith("五一劳动节快乐"));
        content.setText("五一快乐，阖家安康");
        a.findViewById(R.id.btn_box_greet_card).performClick();
        Intent see = nextStarted(a);
        JsonObject card = last("greet_cards");
        // The stored card takes its title from the template, template id 1, the typed text and the
        // manager's id, 2, as owner.
        assertEquals("五一|1|五一快乐，阖家安康|2", card.get("title").getAsString() + "|" + card.get("template_id").getAsString()
                + "|" + card.get("content").getAsString() + "|" + card.get("owner_id").getAsString());
        // The preview receives the stored row's id along with the template id and the text.
        assertEquals(card.get("id").getAsInt(), see.getIntExtra("KEY_ID", 0));
        assertEquals(1, see.getIntExtra("KEY_CARD_ID", 0));
        assertEquals("五一快乐，阖家安康", see.getStringExtra("KEY_CONTENT"));

        list.performItemClick(null, 3, 3); // 立夏, left empty: its default text is sent
        content.setText("");
        a.findViewById(R.id.btn_box_greet_card).performClick();
        nextStarted(a);
        // With the text left empty, the stored content is the template's default text.
        assertTrue(last("greet_cards").get("content").getAsString().startsWith("立夏时节"));
    }

    @Test
    public void greetingCardShowsTheTextAndSharesTheStoredCard() {
        loginAs("manager");
        JsonObject card = new JsonObject();
        card.addProperty("owner_id", 2);
        card.addProperty("title", "端午");
        card.addProperty("template_id", 2);
        card.addProperty("content", "端午安康");
        server.store().insert("greet_cards", card);
        BoxGreetCardSeeActivity a = start(BoxGreetCardSeeActivity.class, new Intent().putExtra("KEY_CONTENT", "端午安康")
                .putExtra("KEY_CARD_ID", 2).putExtra("KEY_ID", card.get("id").getAsInt()));
        // The card shows the passed text and the logged-in manager's name.
        assertEquals("端午安康|李经纪", text(a, R.id.tv_greet_card_see_son_content) + "|" + text(a, R.id.tv_greet_card_see_son_name));
        a.findViewById(R.id.rl_greet_card_see).performClick();
        // Tapping the card hides the finger hint.
        assertEquals(View.GONE, a.findViewById(R.id.img_greet_card_see_finger).getVisibility());
        a.findViewById(R.id.fl_greet_card_see_send).performClick();
        // The shared link uses the stored card id, and the title is built from the sender's name
        // and the card title.
        assertEquals("http://sales.example/cloud_sales/magic/card-see?id=" + card.get("id").getAsString() + "|李经纪送您一张端午贺卡|端午安康|0",
                page(share(1)));
    }

    @Test
    public void greetingCardTextStopsAtEightyCharacters() {
        loginAs("manager");
        BoxGreetCardActivity a = start(BoxGreetCardActivity.class, null);
        EditText content = a.findViewById(R.id.et_box_greet_card_content);
        content.setText(repeat(80));
        // Eighty characters fill the limit, so the counter shows zero left.
        assertEquals("还可以输入0个字", text(a, R.id.tv_box_greet_card_content_count));
        assertEquals(80, content.length());
        content.append("好");
        // The 81st character is refused with a toast, and the length stays at 80.
        assertEquals("字数超出限制!", toast());
        assertEquals(80, content.length());
        assertEquals("还可以输入0个字", text(a, R.id.tv_box_greet_card_content_count));
        content.setText(repeat(70));
        // Seventy characters leave ten, so the counter follows the text as it changes.
        assertEquals("还可以输入10个字", text(a, R.id.tv_box_greet_card_content_count));
    }

    private BoxInvitationActivity invitation(String content, String subject, String time, String place) {
        // Fills the four fields and clicks the save button; the activity is returned so callers
        // can read the intent it starts.
        BoxInvitationActivity a = start(BoxInvitationActivity.class, null);
        ((EditText) a.findViewById(R.id.content)).setText(content);
        ((EditText) a.findViewById(R.id.subject)).setText(subject);
        ((EditText) a.findViewById(R.id.time)).setText(time);
        ((EditText) a.findViewById(R.id.place)).setText(place);
        a.findViewById(R.id.loginButton).performClick();
        return a;
    }

    @Test
    public void invitationIsStoredAndAPreviewAgainUpdatesIt() {
        loginAs("manager");
        BoxInvitationActivity a = invitation("样板间开放，欢迎品鉴", "开盘盛典", "5月1日 10:00", "华景花园售楼处");
        Intent see = nextStarted(a);
        JsonObject inv = last("invitations");
        assertEquals("开盘盛典|样板间开放，欢迎品鉴|5月1日 10:00|华景花园售楼处|2", inv.get("title").getAsString() + "|" + inv.get("content").getAsString()
                + "|" + inv.get("activity_time").getAsString() + "|" + inv.get("address").getAsString() + "|" + inv.get("owner_id").getAsString());
        // The preview's share link ends with the stored invitation's id.
        assertEquals("http://app.sales.example/cloud_sales/magic/invitation?id=" + inv.get("id").getAsString(), see.getStringExtra("sharedUrl"));
        assertEquals("开盘盛典|样板间开放，欢迎品鉴|5月1日 10:00|华景花园售楼处", see.getStringExtra("subjectText") + "|"
                + see.getStringExtra("contentText") + "|" + see.getStringExtra("timeText") + "|" + see.getStringExtra("placeText"));

        ((EditText) a.findViewById(R.id.subject)).setText("开盘盛典二期");
        // Saving again after a subject change sends the same invitation back.
        a.findViewById(R.id.loginButton).performClick();
        nextStarted(a);
        // Still one row, now with the new subject as its title, so the second save updated the row
        // rather than adding one.
        assertEquals(1, rows("invitations").size());
        assertField("开盘盛典二期", inv, "title");
    }

    @Test
    public void invitationPreviewOpensAndSharesTheLink() {
        loginAs("manager");
        BoxInvitationSeeActivity a = start(BoxInvitationSeeActivity.class, new Intent().putExtra("sharedUrl", "http://app.sales.example/cloud_sales/magic/invitation?id=7")
                .putExtra("contentText", "样板间开放").putExtra("subjectText", "开盘盛典").putExtra("timeText", "5月1日").putExtra("placeText", "售楼处"));
        // Tapping the hinge shows the button area; the wait also needs the WeChat button's
        // listener, which is attached later.
        a.findViewById(R.id.hinge).performClick();
        idleUntil(() -> a.findViewById(R.id.buttonView).getVisibility() == View.VISIBLE && a.findViewById(R.id.sharedWeixin).hasOnClickListeners());
        String shown = texts(a.getWindow().getDecorView());
        // The preview lays out the sender, the indented content and the labelled time and place.
        assertTrue(shown, shown.contains("李经纪|         样板间开放|活动时间:5月1日|活动地点:售楼处|"));
        a.findViewById(R.id.sharedWeixin).performClick();
        // The share uses the passed link, the subject as the title and the content as the
        // description.
        assertEquals("http://app.sales.example/cloud_sales/magic/invitation?id=7|开盘盛典|样板间开放|0", page(share(1)));
    }

    @Test
    public void invitationChecksItsFieldsAndLength() {
        loginAs("manager");
        // Content of only a space counts as empty.
        invitation(" ", "主题", "时间", "地点");
        assertEquals("活动内容不能为空!", toast());
        invitation("内容", "", "时间", "地点");
        assertEquals("活动主题不能为空!", toast());
        invitation("内容", "主题", "", "地点");
        assertEquals("活动时间不能为空!", toast());
        invitation("内容", "主题", "时间", "");
        assertEquals("活动地点不能为空!", toast());
        // None of the refused tries stored an invitation.
        assertEquals(0, rows("invitations").size());
        BoxInvitationActivity a = start(BoxInvitationActivity.class, null);
        EditText content = a.findViewById(R.id.content);
        // The invitation content has a limit of 140 characters; the next character is refused the
        // same way as on the greeting card.
        content.setText(repeat(140));
        assertEquals("还可以输入0个字", text(a, R.id.textNumber));
        content.append("好");
        assertEquals("字数超出限制!", toast());
        assertEquals(140, content.length());
    }
}
