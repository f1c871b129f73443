/*
 * Maps layout names to fixed int identifiers, grouped under headings for base, intermediary,
 * developer, broker, common, base-control, third-party and action-bar screens. The class has no
 * methods or state, and callers read the public static final fields directly. Each field is a
 * compile-time constant, so the Java compiler copies its value into every class that reads it, and
 * an edited value only reaches those classes once they are recompiled. The 115 values cover every
 * integer from 2130903040 to 2130903154 exactly once, but neither the headings nor the lines
 * within them follow numeric order.
 */
package com.rensatra.yunxiao;

/**
 * Declared final with no constructor of its own, so it cannot be subclassed; every member is a
 * literal constant and nothing here changes at run time.
 */
public final class LayoutRes
{

    /* ******************************************************************
     *       base
     * ****************************************************************** */
    public static final int base_frag                                      = 2130903092;

    /* ******************************************************************
     *       中介
     * ****************************************************************** */
    public static final int frag_med_workbench                             = 2130903122;
    public static final int frag_myteam                                    = 2130903123;
    public static final int frag_box                                       = 2130903118;
    public static final int frag_personal_center                           = 2130903124;
    public static final int item_houses_sales                              = 2130903135;
    /**
     * base_null_radiobtn sits under this heading despite its base_ prefix; its value 2130903096
     * lies between base_layout_toast at 2130903095 and comm_cut_line at 2130903097.
     */
    public static final int base_null_radiobtn                             = 2130903096;
    public static final int activity_med_teammember                        = 2130903088;
    public static final int item_invitation_team                           = 2130903136;
    /**
     * These dialog_ values, together with dialog_area_listview, dialog_bro_get_poster,
     * dialog_bro_select_picture and dialog_update under later headings, fill 2130903108 through
     * 2130903117 with no gap, ten dialogs in name order.
     */
    public static final int dialog_qrcode                                  = 2130903113;
    public static final int dialog_shared                                  = 2130903115;
    public static final int dialog_changepassword                          = 2130903111;
    public static final int dialog_update_headpic                          = 2130903117;
    public static final int dialog_select_date                             = 2130903114;
    public static final int dialog_lottery_no_data                         = 2130903112;
    public static final int activity_extand_team                           = 2130903085;
    public static final int item_center_out_data                           = 2130903134;
    public static final int item_mymsg                                     = 2130903137;
    public static final int activity_mymsg                                 = 2130903089;
    /**
     * The activity_box_ run spans 2130903063 to 2130903074; its one number not under this heading,
     * 2130903073, is activity_box_report under the broker heading, so the run is split across two
     * headings.
     */
    public static final int activity_box_detail                            = 2130903063;
    public static final int activity_box_expand                            = 2130903064;
    public static final int activity_box_redbag                            = 2130903071;
    public static final int activity_box_invitation                        = 2130903067;
    public static final int activity_box_greet_card                        = 2130903065;
    public static final int activity_box_shake                             = 2130903074;
    public static final int activity_box_lottery                           = 2130903069;
    public static final int activity_box_poster                            = 2130903070;
    /**
     * Each _see layout is one above its base layout: activity_box_greet_card is 2130903065 and its
     * _see form 2130903066, activity_box_invitation is 2130903067 and its _see form 2130903068.
     */
    public static final int activity_box_greet_card_see                    = 2130903066;
    public static final int activity_box_invitation_see                    = 2130903068;
    /**
     * item_box_detail_pic, item_box_greet_card_pic and item_box_lottery hold 2130903126 to
     * 2130903128 in name order, directly above item_agent_box at 2130903125 under the broker
     * heading.
     */
    public static final int item_box_greet_card_pic                        = 2130903127;
    public static final int item_box_detail_pic                            = 2130903126;
    public static final int item_box_lottery                               = 2130903128;
    public static final int activity_box_redbag_detail                     = 2130903072;
    /**
     * The six layout_greet_card_see_son_ values are consecutive, so son_n equals 2130903141 + n
     * for n from 1 to 6; for n = 4 that gives 2130903145, matching layout_greet_card_see_son_4.
     * The run cannot grow upward without a clash, since 2130903148 is already layout_loading.
     */
    public static final int layout_greet_card_see_son_1                    = 2130903142;
    public static final int layout_greet_card_see_son_2                    = 2130903143;
    public static final int layout_greet_card_see_son_3                    = 2130903144;
    public static final int layout_greet_card_see_son_4                    = 2130903145;
    public static final int layout_greet_card_see_son_5                    = 2130903146;
    public static final int layout_greet_card_see_son_6                    = 2130903147;

    /* ******************************************************************
     *       开发商
     * ****************************************************************** */
    public static final int frag_dev_workbench                             = 2130903121;
    public static final int layout_pager_project_detail                    = 2130903151;
    public static final int item_project_detail                            = 2130903138;
    public static final int item_project_detail_listview                   = 2130903139;
    public static final int activity_dev_project_detail                    = 2130903080;
    public static final int activity_dev_project_detail_item               = 2130903081;
    public static final int item_today_increased                           = 2130903141;
    public static final int activity_dev_today_increased                   = 2130903084;
    /**
     * activity_dev_redpackets_detail and activity_dev_redpackets_details differ only by a trailing
     * s and hold different values, 2130903082 and 2130903083, so a one-letter slip in a caller
     * selects the other layout without any compile error.
     */
    public static final int activity_dev_redpackets_detail                 = 2130903082;
    public static final int item_time_line                                 = 2130903140;
    public static final int activity_dev_redpackets_details                = 2130903083;
    /**
     * The parent value 2130903133 is one above the child value 2130903132, so this pair is listed
     * in the reverse of numeric order.
     */
    public static final int item_bro_sendredbag_parent                     = 2130903133;
    public static final int item_bro_sendredbag_child                      = 2130903132;

    /* ******************************************************************
     *       经纪人
     * ****************************************************************** */
    public static final int frag_bro_workbench                             = 2130903120;
    public static final int item_bro_project                               = 2130903129;
    /**
     * item_bro_project_detai is 2130903130, one above item_bro_project at 2130903129.
     */
    public static final int item_bro_project_detai                         = 2130903130;
    public static final int activity_bro_project_detail_item               = 2130903077;
    public static final int dialog_bro_select_picture                      = 2130903110;
    public static final int activity_bro_crop_picture                      = 2130903075;
    public static final int frag_bro_goldbag                               = 2130903119;
    public static final int activity_bro_redpackets_detail                 = 2130903078;
    public static final int item_agent_box                                 = 2130903125;
    public static final int activity_bro_invitation_team                   = 2130903076;
    public static final int item_bro_salesbible                            = 2130903131;
    public static final int dialog_bro_get_poster                          = 2130903109;
    public static final int activity_bro_salesbible                        = 2130903079;
    public static final int dialog_update                                  = 2130903116;
    /**
     * activity_sdk at 2130903090 falls between activity_mymsg at 2130903089 and activity_splash at
     * 2130903091, although the three sit under different headings.
     */
    public static final int activity_sdk                                   = 2130903090;
    public static final int layout_manual_report                           = 2130903149;
    public static final int activity_box_report                            = 2130903073;


    /* ******************************************************************
     *       通用
     * ****************************************************************** */
    public static final int activity_login                                 = 2130903086;
    public static final int activity_main                                  = 2130903087;
    public static final int dialog_area_listview                           = 2130903108;
    public static final int comm_item_area                                 = 2130903100;
    public static final int comm_layout_listview                           = 2130903102;
    /**
     * Two pairs share the loading and no-data names: layout_loading 2130903148 with layout_nodata
     * 2130903150 here, and client_layout_loading 2130903153 with client_layout_nodata 2130903154
     * under the third-party heading; all four values are distinct.
     */
    public static final int layout_nodata                                  = 2130903150;
    public static final int comm_list                                      = 2130903103;
    public static final int layout_loading                                 = 2130903148;
    public static final int comm_layout_footloading                        = 2130903101;
    public static final int comm_weight                                    = 2130903105;
    public static final int activity_splash                                = 2130903091;
    /**
     * comm_cut_line, comm_cut_line_14dp and comm_cut_vertical are consecutive at 2130903097 to
     * 2130903099.
     */
    public static final int comm_cut_line                                  = 2130903097;
    public static final int comm_cut_line_14dp                             = 2130903098;
    public static final int comm_cut_vertical                              = 2130903099;


    /* ******************************************************************
     *       基础控件
     * ****************************************************************** */
    public static final int base_layout_tab                                = 2130903093;
    public static final int base_layout_title                              = 2130903094;
    public static final int base_layout_toast                              = 2130903095;
    public static final int comm_titlebar                                  = 2130903104;


    /* ******************************************************************
     *       第三方
     * ****************************************************************** */
    public static final int cube_ptr_classic_default_header                = 2130903106;
    public static final int cube_ptr_simple_loading                        = 2130903107;
    /**
     * client_layout_nodata, at 2130903154, holds the largest value in the class, so the last line
     * of the class does not give the upper end of the range.
     */
    public static final int client_layout_loading                          = 2130903153;
    public static final int client_layout_nodata                           = 2130903154;


    /* ******************************************************************
     *       actionbar
     * ****************************************************************** */
    public static final int abc_action_bar_decor                           = 2130903040;
    public static final int abc_action_bar_decor_include                   = 2130903041;
    public static final int abc_action_bar_decor_overlay                   = 2130903042;
    public static final int abc_action_bar_home                            = 2130903043;
    public static final int abc_action_bar_tab                             = 2130903044;
    public static final int abc_action_bar_tabbar                          = 2130903045;
    public static final int abc_action_bar_title_item                      = 2130903046;
    public static final int abc_action_bar_view_list_nav_layout            = 2130903047;
    public static final int abc_action_menu_item_layout                    = 2130903048;
    public static final int abc_action_menu_layout                         = 2130903049;
    public static final int abc_action_mode_bar                            = 2130903050;
    public static final int abc_action_mode_close_item                     = 2130903051;
    public static final int abc_activity_chooser_view                      = 2130903052;
    public static final int abc_activity_chooser_view_include              = 2130903053;
    public static final int abc_activity_chooser_view_list_item            = 2130903054;
    public static final int abc_expanded_menu_layout                       = 2130903055;
    public static final int abc_list_menu_item_checkbox                    = 2130903056;
    public static final int abc_list_menu_item_icon                        = 2130903057;
    public static final int abc_list_menu_item_layout                      = 2130903058;
    public static final int abc_list_menu_item_radio                       = 2130903059;
    public static final int abc_popup_menu_item_layout                     = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line           = 2130903061;
    public static final int abc_search_view                                = 2130903062;
    /**
     * support_simple_spinner_dropdown_item at 2130903152 stands apart from the abc_ run above it,
     * between layout_pager_project_detail at 2130903151 and client_layout_loading at 2130903153.
     */
    public static final int support_simple_spinner_dropdown_item           = 2130903152;
}
