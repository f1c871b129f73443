/*
 * Drives the customer self-registration screen and the report-update screen against the test
 * server, then checks what the server stored. The self-report tests get an SMS code through
 * requestCode, which reads the code back from the server's sms_codes collection. They fill the
 * form with type, fillRequired and the inherited pick, submit it, and wait for a toast because
 * each request answers later. The validation test taps submit with one more field filled each
 * time, so each toast names the next check in the screen's order. The update test loads an
 * existing report from intent extras and checks both the values shown and the changes stored.
 */
package com.rensatra.yunxiao.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.boxactivity.BoxReportActivity;
import com.rensatra.yunxiao.activity.boxactivity.BoxReportUpdateActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;

/** The customer's self-report with an SMS code, updating a report; the checks of both. */
public class BoxReportTest extends BoxTestBase {
    /**
     * A number that passes the mobile pattern in requestCode, so the server sends a code for it.
     */
    static final String PHONE = "13912345678";

    /**
     * Sets the EditText's text directly instead of simulating key presses; the screen reads the
     * field when a button is tapped.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps 获取验证码 and waits for the server's answer; the code it sent (from the store), or null. */
    private String requestCode(BoxReportActivity a, String phone) {
        // Counts the codes already stored for this number, so the check after the toast proves
        // this tap created exactly one.
        int before = server.store().where("sms_codes", "mobile", phone).size();
        a.findViewById(R.id.getCodeMsg).performClick();
        // Mirrors the screen's phone check: a number that is not 1, then 3 to 9, then nine digits
        // gets no request, so the method returns null without waiting on a toast. For example,
        // 12345678901 fails at its second digit.
        if (!phone.matches("1[3-9]\\d{9}")) return null;
        waitToast("验证码已发送请注意查收!");
        assertEquals(before + 1, server.store().where("sms_codes", "mobile", phone).size());
        // The newest sms_codes row is the one just created, because the count has just grown by
        // one.
        return last("sms_codes").get("code").getAsString();
    }

    /**
     * Sets the three choices that validation asks for after the code (property type, area and room
     * count); without them, submit stops at a 不能为空 toast.
     */
    private void fillRequired(BoxReportActivity a) {
        a.findViewById(R.id.house).performClick();
        a.findViewById(R.id.ninety).performClick();
        a.findViewById(R.id.houseNum).performClick();
        pick(2); // 3 房
    }

    @Test
    public void selfReportWithTheSentCodeIsStored() {
        loginAs("manager");
        // Records the scheme of each request sent to the self-report endpoint; the last assertion
        // requires https only.
        List<String> schemes = schemes("/cloud_sales/magic/add-self");
        BoxReportActivity a = start(BoxReportActivity.class, null);
        type(a, R.id.userName, "赵女士");
        type(a, R.id.userPhoneNum, PHONE);
        String code = requestCode(a, PHONE);
        // one tick a second, and no second request while it runs
        int left = Integer.parseInt(text(a, R.id.getCodeMsg).replace("秒后重新获取", ""));
        // Advances the main looper one second at a time, so each scheduled tick runs; the label
        // must then be exactly ten lower, e.g. 58 becomes 48.
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals((left - 10) + "秒后重新获取", text(a, R.id.getCodeMsg));
        // A tap during the countdown only shows a toast; the unchanged count of one code shows no
        // second code was sent.
        a.findViewById(R.id.getCodeMsg).performClick();
        assertEquals("请稍后获取验证码!", toast());
        assertEquals(1, server.store().where("sms_codes", "mobile", PHONE).size());

        type(a, R.id.msgCode, code);
        type(a, R.id.userPosition, "医生");
        type(a, R.id.budGet, "200万");
        a.findViewById(R.id.province).performClick();
        pick(2);
        a.findViewById(R.id.city).performClick();
        pick(0);
        a.findViewById(R.id.area).performClick();
        pick(1);
        // Picks index 2, 0 and 1 in the province, city and area dialogs; the joined labels confirm
        // each list followed the choice before it.
        assertEquals("浙江省杭州市西湖区", text(a, R.id.province) + text(a, R.id.city) + text(a, R.id.area));
        a.findViewById(R.id.useAge_thirtyFive).performClick();
        fillRequired(a);
        a.findViewById(R.id.sittingRoomNum).performClick();
        pick(2);
        a.findViewById(R.id.bathRoomNum).performClick();
        pick(1);
        a.findViewById(R.id.investment).performClick();
        // The investment and sure taps set the values stored as 投资 in house_purpose and 確定 in
        // degrees.
        a.findViewById(R.id.sure).performClick();
        a.findViewById(R.id.loginButton).performClick();
        waitToast("登记成功!");

        JsonObject customer = last("customers"), report = last("reports");
        // Joins the customer's fields into one string, so a single failure shows every mismatched
        // value at once.
        assertEquals("赵女士|" + PHONE + "|1|2|2", customer.get("consumer_name").getAsString() + "|" + customer.get("consumber_mobile").getAsString()
                + "|" + customer.get("project_id").getAsString() + "|" + customer.get("manager_id").getAsString() + "|" + customer.get("status").getAsString());
        // The report points to its customer through cuid, which must equal the customer's uid.
        assertField(customer.get("uid").getAsString(), report, "cuid");
        StringBuilder form = new StringBuilder();
        // These keys are the server's field names, spelled exactly as it stores them.
        for (String f : new String[] {"position", "dwon", "province", "city", "area", "age_bracket", "house_type", "aire", "house_stru", "house_purpose", "degrees"})
            form.append(report.get(f).getAsString()).append('|');
        // The age, area and room values come from the useAge_thirtyFive and ninety taps and the
        // three room pickers used above.
        assertEquals("医生|200万|浙江省|杭州市|西湖区|25-35岁|住宅|60-90㎡|3房2厅1卫|投资|确定|", form.toString());
        // The accepted submit marks the code as used, which is why a second submit in the
        // validation test is refused.
        assertTrue(last("sms_codes").get("used").getAsBoolean());
        assertEquals("[https]", schemes.toString()); // the customer's data goes over TLS
    }

    @Test
    public void selfReportChecksItsInputAndTheCode() {
        loginAs("manager");
        BoxReportActivity a = start(BoxReportActivity.class, null);
        // Each submit below has one more field filled than the last, so the toasts follow the
        // screen's order: name, phone, code, property type, area, rooms.
        a.findViewById(R.id.loginButton).performClick();
        assertEquals("客户姓名不能为空", toast());
        type(a, R.id.userName, "赵女士");
        a.findViewById(R.id.loginButton).performClick();
        assertEquals("手机号码不能为空", toast());
        type(a, R.id.userPhoneNum, "12345678901");
        // requestCode returns null because the number fails the pattern; the screen shows its own
        // format toast instead.
        assertEquals(null, requestCode(a, "12345678901"));
        assertEquals("手机号码格式错误", toast());
        type(a, R.id.userPhoneNum, PHONE);
        a.findViewById(R.id.loginButton).performClick();
        assertEquals("认证码不能为空", toast());
        String code = requestCode(a, PHONE);
        // Picks a six-digit value that always differs from the real code, so the wrong-code branch
        // is reached whatever code the server generated.
        type(a, R.id.msgCode, code.equals("111111") ? "222222" : "111111");
        a.findViewById(R.id.loginButton).performClick();
        assertEquals("意向物业不能为空", toast());
        a.findViewById(R.id.house).performClick();
        a.findViewById(R.id.loginButton).performClick();
        assertEquals("意向面积不能为空", toast());
        a.findViewById(R.id.ninety).performClick();
        a.findViewById(R.id.loginButton).performClick();
        assertEquals("意向户型不能为空", toast());
        a.findViewById(R.id.houseNum).performClick();
        // The last required choice, after which the local checks pass and the submit reaches the
        // server.
        pick(0);
        // Counted before any server submit, to prove that only the accepted one adds a customer.
        int customers = rows("customers").size();
        a.findViewById(R.id.loginButton).performClick();
        // The wrong code is rejected by the server rather than by the screen, so the test waits
        // for its answer.
        waitToast("验证码错误");
        type(a, R.id.msgCode, code);
        a.findViewById(R.id.loginButton).performClick();
        waitToast("登记成功!");
        a.findViewById(R.id.loginButton).performClick(); // a code serves once
        waitToast("验证码错误");
        // Three submits reach the server here, but only the one with the right code adds a
        // customer row.
        assertEquals(customers + 1, rows("customers").size());
    }

    @Test
    public void reportUpdateShowsTheReportAndStoresTheChanges() {
        loginAs("manager");
        List<String> schemes = schemes("/cloud_sales/crm/report-update-data");
        // type and type_id select the report to load; type is the cuid that the lookup below uses,
        // 1002.
        BoxReportUpdateActivity a = start(BoxReportUpdateActivity.class, new Intent().putExtra("type", "1002").putExtra("type_id", "1"));
        EditText name = a.findViewById(R.id.userName);
        // The form fills in only after the server answers, so the test waits for the loaded name.
        idleUntil(() -> "刘女士".equals(name.getText().toString()));
        StringBuilder shown = new StringBuilder();
        for (int id : new int[] {R.id.userPosition, R.id.budGet, R.id.province, R.id.city, R.id.area, R.id.houseNum, R.id.sittingRoomNum, R.id.bathRoomNum})
            shown.append(((TextView) a.findViewById(id)).getText()).append('|');
        assertEquals("教师|300万|浙江省|杭州市|西湖区|3|2|1|", shown.toString());
        // Each check box that matches the stored report must come up checked.
        for (int id : new int[] {R.id.useAge_fortyFive, R.id.house, R.id.oneHundredAndTen, R.id.improve, R.id.purpose})
            assertTrue(((CheckBox) a.findViewById(id)).isChecked());

        type(a, R.id.userPosition, "医生");
        // Tapping villa changes the property type, and bathroom pick 2 turns the structure into
        // 3房2厅2卫; real_name shows that untouched fields are sent back unchanged.
        a.findViewById(R.id.villa).performClick();
        a.findViewById(R.id.bathRoomNum).performClick();
        pick(2);
        a.findViewById(R.id.loginButton).performClick();
        waitToast("修改成功!");
        assertEquals("[https]", schemes.toString());
        JsonObject report = server.store().find("reports", "cuid", 1002);
        assertEquals("医生|别墅|3房2厅2卫|刘女士", report.get("position").getAsString() + "|" + report.get("house_type").getAsString()
                + "|" + report.get("house_stru").getAsString() + "|" + report.get("real_name").getAsString());
    }
}
