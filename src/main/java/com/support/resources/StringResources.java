/*
 * Holds eighteen int constants in one final class that other code reads as static fields. There
 * are no methods and no instances. Every value has the high half 0x7f0b, and the low halves run
 * from 0x0000 to 0x0011 with no gap or repeat, so each name has its own number.
 */
package com.support.resources;

public final class StringResources {
    /**
     * This is a blank final holding 0x7f0b000d, which fills the gap between
     * abc_shareactionprovider_share_with (0x000c) and test (0x000e). Other classes read it from
     * this class at run time instead of having it copied into them, and it cannot serve as a
     * switch case label.
     */
    public static final int client_config_name;
    public static final int abc_action_mode_done = 0x7f0b0000;
    public static final int abc_action_bar_home_description = 0x7f0b0001;
    public static final int abc_action_bar_up_description = 0x7f0b0002;
    public static final int abc_action_menu_overflow_description = 0x7f0b0003;
    public static final int abc_searchview_description_search = 0x7f0b0004;
    public static final int abc_searchview_description_query = 0x7f0b0005;
    public static final int abc_searchview_description_clear = 0x7f0b0006;
    public static final int abc_searchview_description_submit = 0x7f0b0007;
    public static final int abc_searchview_description_voice = 0x7f0b0008;
    public static final int abc_activitychooserview_choose_application = 0x7f0b0009;
    public static final int abc_activity_chooser_view_see_all = 0x7f0b000a;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0b000b;
    public static final int abc_shareactionprovider_share_with = 0x7f0b000c;
    public static final int test = 0x7f0b000e;
    public static final int test_txt = 0x7f0b000f;
    public static final int test_int = 0x7f0b0010;
    public static final int test_num = 0x7f0b0011;

    // Assigned here rather than inline so the value is not a compile-time constant.
    static {
        client_config_name = 0x7f0b000d;
    }
}
