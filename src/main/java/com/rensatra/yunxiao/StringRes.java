/*
 * Maps string names to fixed int identifiers under action-bar, base-control, third-party and
 * pending headings, with no methods or state. Each field is a compile-time constant that the Java
 * compiler copies into every reading class, so those classes pick up an edit only when recompiled.
 * Read in source order, the 31 values rise by exactly one per line, from 2131427328 to 2131427358.
 */
package com.rensatra.yunxiao;

/**
 * Final with no members besides these literal fields, so it cannot be subclassed and holds nothing
 * that changes at run time.
 */
public final class StringRes
{


    /*************************************************************************
     *       actionbar
     * ***********************************************************************/
    public static final int abc_action_mode_done                                     = 2131427328;
    public static final int abc_action_bar_home_description                          = 2131427329;
    public static final int abc_action_bar_up_description                            = 2131427330;
    public static final int abc_action_menu_overflow_description                     = 2131427331;
    public static final int abc_searchview_description_search                        = 2131427332;
    public static final int abc_searchview_description_query                         = 2131427333;
    public static final int abc_searchview_description_clear                         = 2131427334;
    public static final int abc_searchview_description_submit                        = 2131427335;
    public static final int abc_searchview_description_voice                         = 2131427336;
    public static final int abc_activitychooserview_choose_application               = 2131427337;
    public static final int abc_activity_chooser_view_see_all                        = 2131427338;
    public static final int abc_shareactionprovider_share_with_application           = 2131427339;
    public static final int abc_shareactionprovider_share_with                       = 2131427340;

    /*************************************************************************
     *       基础控件
     * ***********************************************************************/
    public static final int client_config_name                                       = 2131427341;
    public static final int test                                                     = 2131427342;
    public static final int test_txt                                                 = 2131427343;
    public static final int test_int                                                 = 2131427344;
    public static final int test_num                                                 = 2131427345;
    /*************************************************************************
     *       第三方组件
     * ***********************************************************************/
    public static final int cube_ptr_pull_down                                       = 2131427346;
    public static final int cube_ptr_pull_down_to_refresh                            = 2131427347;
    public static final int cube_ptr_release_to_refresh                              = 2131427348;
    public static final int cube_ptr_refreshing                                      = 2131427349;
    public static final int cube_ptr_refresh_complete                                = 2131427350;
    public static final int cube_ptr_last_update                                     = 2131427351;
    public static final int cube_ptr_seconds_ago                                     = 2131427352;
    public static final int cube_ptr_minutes_ago                                     = 2131427353;
    public static final int cube_ptr_hours_ago                                       = 2131427354;

    /*************************************************************************
     *       待定
     * ***********************************************************************/
    public static final int app_name                                                 = 2131427355;
    public static final int hello_world                                              = 2131427356;
    public static final int action_settings                                          = 2131427357;
    public static final int invitation_content                                       = 2131427358;

}
