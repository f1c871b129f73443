/*
 * Checks the tool grid in the box tab and the tool detail screen. grid waits until the server's
 * tools are laid out before any test reads the cells. One test changes a stored title and pulls to
 * refresh, to show the grid asks the server again. The other follows a cell's intent into the
 * detail screen, whose button opens the tool, finishes the detail screen and logs one use on the
 * server.
 */
package com.rensatra.yunxiao.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.MainActivity;
import com.rensatra.yunxiao.activity.boxactivity.BoxDetailActivity;
import com.rensatra.yunxiao.activity.boxactivity.BoxRedBagActivity;
import com.torvolia.horizontallistview.HorizontalListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;

/** Tool grid, tool detail and starting the tool. */
public class BoxToolsTest extends BoxTestBase {

    /**
     * Waits for the grid to exist, to have laid out more than two children and to hold eight tools
     * in its adapter, because the tab's data comes from the server later.
     */
    private GridView grid(MainActivity main) {
        idleUntil(() -> main.findViewById(R.id.gv_box) != null && ((GridView) main.findViewById(R.id.gv_box)).getChildCount() > 2
                && ((GridView) main.findViewById(R.id.gv_box)).getAdapter().getCount() == 8);
        return main.findViewById(R.id.gv_box);
    }

    @Test
    public void gridShowsTheToolsAndAPullReloadsThem() {
        MainActivity main = openBox();
        GridView grid = grid(main);
        assertTrue(texts(grid), texts(grid).startsWith("新房红包|红包拓客\n一键派发|客户电子登记表|到访登记\n短信验证|节日贺卡|"));
        // Changes tool 2's stored title, so the new label can only appear if the pull fetches the
        // list again.
        server.store().find("box_tools", "id", 2).addProperty("title", "自助登记");
        ((PtrFrameLayout) main.findViewById(R.id.pfl_box)).autoRefresh();
        idleUntil(() -> texts(grid).startsWith("新房红包|红包拓客\n一键派发|自助登记|"));
    }

    @Test
    public void detailShowsTheToolAndItsButtonLogsAUseAndOpensIt() {
        MainActivity main = openBox();
        GridView grid = grid(main);
        // The first cell opens the detail screen with KEY_ID 1.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent open = nextStarted(main);
        assertEquals(1, open.getIntExtra("KEY_ID", 0));
        BoxDetailActivity detail = start(BoxDetailActivity.class, open);
        idleUntil(() -> texts(detail.getWindow().getDecorView()).contains("|新房红包|使用次数：2次    报备成功率：62%|给客户派发新房红包，客户领取即报备。|开盘、节假日派发红包"));
        assertEquals(2, ((HorizontalListView) detail.findViewById(R.id.hlv_box_deatil)).getAdapter().getCount());

        detail.findViewById(R.id.btn_box_detail).performClick();
        assertEquals(BoxRedBagActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        assertTrue(detail.isFinishing());
        // The detail showed 2 uses, so three tool_logs rows for tool 1 mean the button logged
        // exactly one more; the log is sent after the screen starts finishing, hence the wait.
        idleUntil(() -> server.store().where("tool_logs", "tool_id", 1).size() == 3);
        assertField("2", last("tool_logs"), "user_id");
    }
}
