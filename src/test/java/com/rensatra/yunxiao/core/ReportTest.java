/*
 * Tests ReportActivity, the customer registration form opened from customer lists. A manager fills
 * it in field by field until every validation toast has passed, and the registration is saved.
 * Reopened for the same customer, the form loads the stored values and updates them. A developer
 * opening it sees the stored values in views that cannot be edited. The stub server's reports and
 * customers rows are checked. The schemes of the add and update requests are collected to confirm
 * they use HTTPS.
 */
package com.rensatra.yunxiao.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.ReportActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The customer registration form: add, load and update, view only; its checks. */
public class ReportTest extends CoreTest {

    /** The extras the customer lists put (broker's ProjectDetailAdapter: isManager, is_update; the developer's: neither). */
    private static Intent form(long cuid, long project, boolean existing, boolean manager) {
        // isRequestData decides whether the form loads an existing report. "type" carries the
        // customer uid and "type_id" the project.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("isRequestData", existing).putExtra("type", cuid).putExtra("type_id", project);
        // A manager also gets isManager and is_update 1. A developer gets neither, which is the
        // read-only case.
        return manager ? i.putExtra("isManager", true).putExtra("is_update", 1) : i;
    }

    /** Taps the view that opens a picker and picks the row. */
    private static void pick(ReportActivity a, int id, int row) {
        // The picker is a dialog with a ListView. A row view from its adapter is passed to
        // performItemClick, as a real tap would do.
        a.findViewById(id).performClick();
        ListView list = dialog().findViewById(R.id.listView);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    /**
     * Validation failures show their toast during the click itself, so no idling comes before the
     * check.
     */
    private void submit(ReportActivity a, String expectedToast) {
        a.findViewById(R.id.loginButton).performClick();
        assertEquals(expectedToast, toast());
    }

    @Test
    public void brokerRegistersACustomerThenUpdatesTheForm() {
        loginAs("manager");
        // The lists collect the URL scheme of each request to these two paths and are compared at
        // the end.
        List<String> added = schemes("/cloud_sales/crm/report-add-data"), updated = schemes("/cloud_sales/crm/report-update-data");
        ReportActivity add = start(ReportActivity.class, form(1001, 1, false, true));
        assertEquals("客户电子登记表", text(add, R.id.titleText));
        assertEquals("登记", text(add, R.id.loginButton));
        // An empty form fails on the first rule, the customer name.
        submit(add, "客户姓名不能为空");
        ((EditText) add.findViewById(R.id.userName)).setText("陈先生");
        ((EditText) add.findViewById(R.id.userPosition)).setText("工程师");
        ((EditText) add.findViewById(R.id.budGet)).setText("200万");
        submit(add, "意向物业不能为空");
        add.findViewById(R.id.apartment).performClick();
        // Checking house unchecks apartment.
        add.findViewById(R.id.house).performClick(); // one choice per group
        assertFalse(((CheckBox) add.findViewById(R.id.apartment)).isChecked());
        // Each group is validated in turn, so every submit moves on to the next missing group.
        submit(add, "意向面积不能为空");
        add.findViewById(R.id.ninety).performClick();
        submit(add, "意向户型不能为空");
        add.findViewById(R.id.useAge_thirtyFive).performClick();
        add.findViewById(R.id.demand).performClick();
        add.findViewById(R.id.sure).performClick();
        // Tapping city before a province is chosen opens no picker.
        add.findViewById(R.id.city).performClick(); // no province yet: no city list
        // Rows 2, 0 and 1 of the province, city and area lists give the region in the assertion
        // below.
        pick(add, R.id.province, 2);
        pick(add, R.id.city, 0);
        pick(add, R.id.area, 1);
        assertEquals("浙江省杭州市西湖区", text(add, R.id.province) + text(add, R.id.city) + text(add, R.id.area));
        // These rows are stored as house_stru "3房2厅1卫".
        pick(add, R.id.houseNum, 2);
        pick(add, R.id.sittingRoomNum, 2);
        pick(add, R.id.bathRoomNum, 1);
        add.findViewById(R.id.loginButton).performClick();
        idleUntil(() -> "修改成功!".equals(toast()));
        // The stored row keeps the server's field names as they are, such as dwon and aire. The
        // customer's is_show_report becomes 2 once registered.
        JsonObject stored = server.store().find("reports", "cuid", 1001);
        assertEquals("陈先生|工程师|200万|浙江省|杭州市|西湖区|住宅|60-90㎡|3房2厅1卫|刚需|确定|25-35岁|2", String.join("|",
                stored.get("real_name").getAsString(), stored.get("position").getAsString(), stored.get("dwon").getAsString(),
                stored.get("province").getAsString(), stored.get("city").getAsString(), stored.get("area").getAsString(),
                stored.get("house_type").getAsString(), stored.get("aire").getAsString(), stored.get("house_stru").getAsString(),
                stored.get("house_purpose").getAsString(), stored.get("degrees").getAsString(), stored.get("age_bracket").getAsString(),
                server.store().find("customers", "uid", 1001).get("is_show_report").getAsString()));
        // The server refuses the second registration, which also accounts for the second add
        // request counted at the end.
        add.findViewById(R.id.loginButton).performClick(); // registered once
        idleUntil(() -> "该客户已登记".equals(toast()));

        // the list now says is_show_report 2: the form loads what was stored, and 更新 changes it
        ReportActivity update = start(ReportActivity.class, form(1001, 1, true, true));
        // Hiding the progress view marks the end of the load.
        idleUntil(() -> update.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals("更新", text(update, R.id.loginButton));
        assertEquals("陈先生|浙江省|杭州市|西湖区|3|2|1", String.join("|", text(update, R.id.userName), text(update, R.id.province),
                text(update, R.id.city), text(update, R.id.area), text(update, R.id.houseNum), text(update, R.id.sittingRoomNum), text(update, R.id.bathRoomNum)));
        assertTrue(((CheckBox) update.findViewById(R.id.ninety)).isChecked() && ((CheckBox) update.findViewById(R.id.sure)).isChecked());
        ((EditText) update.findViewById(R.id.budGet)).setText("260万");
        update.findViewById(R.id.villa).performClick();
        update.findViewById(R.id.loginButton).performClick();
        idleUntil(() -> "修改成功!".equals(toast()) && "260万".equals(server.store().find("reports", "cuid", 1001).get("dwon").getAsString()));
        assertEquals("别墅", server.store().find("reports", "cuid", 1001).get("house_type").getAsString());
        // There are two add requests, the saved one and the refused repeat, and one update
        // request, all over HTTPS.
        assertEquals("[https, https] [https]", added + " " + updated); // the customer's data goes over TLS
    }

    /**
     * Without the manager extras, the form shows customer 1002's stored values, hides the submit
     * frame and disables input.
     */
    @Test
    public void developerSeesTheFormReadOnly() {
        loginAs("devel");
        ReportActivity view = start(ReportActivity.class, form(1002, 1, true, false));
        idleUntil(() -> "刘女士".equals(text(view, R.id.userName)));
        assertEquals(View.GONE, view.findViewById(R.id.frame_login).getVisibility());
        assertFalse(view.findViewById(R.id.userName).isEnabled());
        assertTrue(((CheckBox) view.findViewById(R.id.oneHundredAndTen)).isChecked());
        assertEquals("浙江省|3|2|1", text(view, R.id.province) + "|" + text(view, R.id.houseNum) + "|"
                + text(view, R.id.sittingRoomNum) + "|" + text(view, R.id.bathRoomNum));
    }
}
