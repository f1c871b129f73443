/*
 * Checks the broker sales ranking reached from the workbench. bible() seeds eight customers spread
 * over three brokers of one agency and waits for the first load. The tests then work the sort
 * toggle, the date dialog's presets and custom range, the name search and the pull, and read the
 * list back through ranks(). Each row reads rank|name|拓客|报备|成交, so the seed's statuses can be
 * traced straight into the expected strings.
 */
package com.rensatra.yunxiao.broker;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.broactivity.BroSalesBibleActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Sales bible: the brokers' ranking, its order both ways, date presets, custom range, name search, pull. */
public class BroSalesBibleTest extends BrokerTest {
    /**
     * Forty days back falls outside the 今日 preset but inside 全部日期, so a deal dated OLD shows or
     * drops out as the range changes.
     */
    private static final LocalDate OLD = TODAY.minusDays(40);

    private BroSalesBibleActivity bible() {
        // 李经纪 2, 赵经纪 4, 孙经纪 5 and 钱经纪 (the agency data's broker) share the agency code 2001
        customers(row(2, 1, 3, TODAY, "甲"), row(2, 1, 3, OLD, "乙"), row(2, 1, 1, TODAY, "丙"), row(4, 1, 3, TODAY, "丁"), row(4, 2, 3, TODAY, "戊"),
                row(4, 1, 3, OLD, "己"), row(4, 1, 2, TODAY, "庚"), row(5, 1, 3, OLD, "辛"));
        BroSalesBibleActivity a = open(workbench(), R.id.salesBible, BroSalesBibleActivity.class);
        // The list is read only after the progress view hides, that is, once the first answer has
        // been shown.
        idleUntil(() -> a.findViewById(R.id.progress).getVisibility() != android.view.View.VISIBLE);
        return a;
    }

    private static String ranks(BroSalesBibleActivity a) {
        return rows((ListView) a.findViewById(R.id.listView));
    }

    /** Opens the date dialog and picks one of its presets. */
    private static void preset(BroSalesBibleActivity a, int id) {
        a.findViewById(R.id.tv_date).performClick();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Waits for the dialog to close and the reload to finish, so the next read sees the new
        // range.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing() && a.findViewById(R.id.progress).getVisibility() != android.view.View.VISIBLE);
    }

    @Test
    public void rankingByDealsTurnsBothWaysAndFollowsTheDates() {
        BroSalesBibleActivity a = bible();
        assertEquals("销售排行榜", text(a, R.id.titleText));
        // 赵经纪 leads with three deals (丁, 戊, 己) and one 报备 (庚). 李经纪 has two deals (甲, 乙) and one 拓客
        // (丙). 钱经纪 has no customers.
        assertEquals("1|赵经纪|0|1|3|\n2|李经纪|1|0|2|\n3|孙经纪|0|0|1|\n4|钱经纪|0|0|0|\n", ranks(a));
        a.findViewById(R.id.sort).performClick();
        // The reversed order is renumbered from 1, so the broker with no deals is ranked first.
        assertEquals("1|钱经纪|0|0|0|\n2|孙经纪|0|0|1|\n3|李经纪|1|0|2|\n4|赵经纪|0|1|3|\n", ranks(a));
        // A second tap restores the descending order before the presets are tried.
        a.findViewById(R.id.sort).performClick();
        preset(a, R.id.searchedByToday);
        assertEquals("今日", text(a, R.id.tv_date));
        // With today only, the OLD deals (乙, 己, 辛) drop out, leaving 赵经纪 with 2 deals, 李经纪 with 1
        // and 孙经纪 with 0. The 拓客 and 报备 counts stay as they were because those customers are dated
        // today.
        assertEquals("1|赵经纪|0|1|2|\n2|李经纪|1|0|1|\n3|孙经纪|0|0|0|\n4|钱经纪|0|0|0|\n", ranks(a));
        preset(a, R.id.searchedByAllDate);
        assertEquals("全部日期|1|赵经纪|0|1|3|", text(a, R.id.tv_date) + "|" + ranks(a).split("\n")[0]);
    }

    @Test
    public void nameSearchFiltersTheLoadedRankingInAnyCaseAndACustomRangeKeepsIt() {
        server.store().find("users", "id", 4).addProperty("real_name", "Lily Wu"); // 赵经纪, to be found in any case
        BroSalesBibleActivity a = bible();
        // An empty search field only raises this prompt.
        a.findViewById(R.id.startSearch).performClick();
        assertEquals("请输入经纪人名字!", toast());
        ((EditText) a.findViewById(R.id.searchText)).setText("周");
        a.findViewById(R.id.startSearch).performClick();
        assertEquals("未找到查询目标!", toast());
        ((EditText) a.findViewById(R.id.searchText)).setText("lily");
        a.findViewById(R.id.startSearch).performClick();
        // The lowercase search 'lily' finds 'Lily Wu', so the match ignores case. The list then
        // holds only that broker.
        assertEquals("1|Lily Wu|0|1|3|\n", ranks(a));

        a.findViewById(R.id.tv_date).performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        dates.findViewById(R.id.search).performClick();
        assertEquals("搜索时间请填写完整", toast());
        date(dates, R.id.start_date, OLD.plusDays(1));
        date(dates, R.id.end_date, OLD.minusDays(1));
        // An end day earlier than the start day is refused with its own toast.
        dates.findViewById(R.id.search).performClick();
        assertEquals("结束时间必须大于开始时间!", toast());
        date(dates, R.id.end_date, OLD.plusDays(1));
        date(dates, R.id.start_date, OLD.minusDays(1));
        // The range from OLD-1 to OLD+1 covers only the OLD-dated customers. For the searched
        // broker that is 己: one deal, no 拓客 and no 报备.
        dates.findViewById(R.id.search).performClick();
        idleUntil(() -> ranks(a).equals("1|Lily Wu|0|0|1|\n")); // the range's deals of the name searched
        assertEquals("自定义日期", text(a, R.id.tv_date));

        ((PtrFrameLayout) a.findViewById(R.id.ptrFrameLayout)).autoRefresh(); // the pull drops the name
        idleUntil(() -> ranks(a).split("\n").length == 4);
        // The custom range survives the pull. 李, Lily Wu and 孙 each have one OLD deal (乙, 己, 辛),
        // and 钱经纪 has none.
        assertEquals("1|李经纪|0|0|1|\n2|Lily Wu|0|0|1|\n3|孙经纪|0|0|1|\n4|钱经纪|0|0|0|\n", ranks(a));
    }

    /** Picks the day in the date picker the dialog's field opens. */
    private static void date(Dialog dates, int field, LocalDate d) {
        dates.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, hence the minus one on LocalDate's month.
        picker.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The field shows the picked day in the form LocalDate.toString gives, yyyy-MM-dd.
        idleUntil(() -> ((TextView) dates.findViewById(field)).getText().toString().equals(d.toString()));
    }
}
