/*
 * Maps style and theme names to fixed int identifiers, grouped under action-bar, base-control,
 * custom-effect and pending headings, with no methods or state. Each field is a compile-time
 * constant copied by the Java compiler into every class that reads it, so an edited value reaches
 * those classes only after they are recompiled. The 153 values cover every integer from 2131492864
 * to 2131493016 exactly once. Source order follows names rather than values, so neighbouring lines
 * often differ by tens.
 */
package com.rensatra.yunxiao;

/**
 * Final and stateless, so it cannot be subclassed; every member is a literal and no value is
 * computed here.
 */
public final class StyleRes
{



    /******************************************************************
     *       actionbar
     ****************************************************************** */
    public static final int TextAppearance_AppCompat_Base_CompactMenu_Dialog         = 2131492963;
    /**
     * In the Base SearchResult trio the plain style is 2131492973, its Title 2131492974 and its
     * Subtitle 2131492975, so Title precedes Subtitle in value though Subtitle is listed first.
     */
    public static final int TextAppearance_AppCompat_Base_SearchResult               = 2131492973;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Subtitle      = 2131492975;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Title         = 2131492974;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large     = 2131492969;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small     = 2131492970;
    /**
     * The Light Base SearchResult trio repeats that pattern one step higher: 2131492976 plain,
     * 2131492977 Title, 2131492978 Subtitle.
     */
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult         = 2131492976;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 2131492978;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Title    = 2131492977;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 2131492971;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 2131492972;
    /**
     * Without Base in the name the SearchResult pairs sit much lower, the Light pair at 2131492916
     * and 2131492917 and the plain pair at 2131492914 and 2131492915, again with Title one below
     * Subtitle.
     */
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle      = 2131492917;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title         = 2131492916;
    /**
     * In every PopupMenu pair the Large value is one below the Small value, as 2131492912 and
     * 2131492913 show here; the plain, Base and Light Base pairs are 2131492910 and 2131492911,
     * 2131492969 and 2131492970, 2131492971 and 2131492972.
     */
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large     = 2131492912;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small     = 2131492913;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle            = 2131492915;
    public static final int TextAppearance_AppCompat_SearchResult_Title               = 2131492914;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu            = 2131492890;
    /**
     * The four ActionBar title styles form the run 2131492869 to 2131492872 in the order Title,
     * Subtitle, Title_Inverse, Subtitle_Inverse, which differs from the listed order.
     */
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle        = 2131492870;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131492872;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title            = 2131492869;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse   = 2131492871;
    /**
     * The ActionMode title styles follow the same pattern at 2131492893 to 2131492896: Title,
     * Subtitle, Title_Inverse, Subtitle_Inverse.
     */
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle       = 2131492894;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131492896;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title          = 2131492893;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse  = 2131492895;
    /**
     * The Base ActionBar styles run 2131492948 to 2131492952, Menu first, then Title, Subtitle,
     * Title_Inverse and Subtitle_Inverse.
     */
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu       = 2131492948;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle   = 2131492950;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 2131492952;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title       = 2131492949;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 2131492951;
    /**
     * The Base ActionMode title styles sit just below, at 2131492944 to 2131492947, in the order
     * Title, Subtitle, Title_Inverse, Subtitle_Inverse.
     */
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle  = 2131492945;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 2131492947;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title     = 2131492944;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 2131492946;
    public static final int TextAppearance_AppCompat_Widget_Base_DropDownItem         = 2131492961;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem              = 2131492897;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large           = 2131492910;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small           = 2131492911;
    /**
     * The Base ExpandedMenu_Item style at 2131492962 is far above the plain one at 2131492904, as
     * with most Base and non-Base pairs here.
     */
    public static final int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item    = 2131492962;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item         = 2131492904;
    /**
     * Widget_AppCompat_ActionBar, at 2131492864, holds the smallest value in the class, and
     * Widget_AppCompat_Light_ActionBar follows at 2131492865.
     */
    public static final int Widget_AppCompat_ActionBar                               = 2131492864;
    public static final int Widget_AppCompat_ActionBar_Solid                         = 2131492866;
    /**
     * TabBar, TabView and TabText each take three consecutive values in the order plain, Light,
     * Light Inverse: TabBar 2131492881 to 2131492883, TabView 2131492884 to 2131492886, TabText
     * 2131492887 to 2131492889.
     */
    public static final int Widget_AppCompat_ActionBar_TabBar                         = 2131492881;
    public static final int Widget_AppCompat_ActionBar_TabText                       = 2131492887;
    public static final int Widget_AppCompat_ActionBar_TabView                       = 2131492884;
    /**
     * ActionButton, CloseMode and Overflow each pair a plain value with a Light value one higher,
     * together filling 2131492875 to 2131492880.
     */
    public static final int Widget_AppCompat_ActionButton                             = 2131492875;
    public static final int Widget_AppCompat_ActionButton_CloseMode                    = 2131492877;
    public static final int Widget_AppCompat_ActionButton_Overflow                    = 2131492879;
    public static final int Widget_AppCompat_ActionMode                               = 2131492891;
    public static final int Widget_AppCompat_ActivityChooserView                      = 2131492920;
    public static final int Widget_AppCompat_AutoCompleteTextView                     = 2131492918;
    /**
     * The Base ActionBar styles interleave plain and Light: Base ActionBar 2131492922, Light Base
     * ActionBar 2131492923, Base Solid 2131492924, Light Base Solid 2131492925 and its Inverse
     * 2131492926.
     */
    public static final int Widget_AppCompat_Base_ActionBar                          = 2131492922;
    public static final int Widget_AppCompat_Base_ActionBar_Solid                    = 2131492924;
    public static final int Widget_AppCompat_Base_ActionBar_TabBar                    = 2131492933;
    public static final int Widget_AppCompat_Base_ActionBar_TabText                  = 2131492939;
    public static final int Widget_AppCompat_Base_ActionBar_TabView                  = 2131492936;
    public static final int Widget_AppCompat_Base_ActionButton                        = 2131492927;
    public static final int Widget_AppCompat_Base_ActionButton_CloseMode               = 2131492929;
    public static final int Widget_AppCompat_Base_ActionButton_Overflow               = 2131492931;
    public static final int Widget_AppCompat_Base_ActionMode                          = 2131492942;
    /**
     * Base ActivityChooserView at 2131492981 and its Light form at 2131492982 sit just above the
     * Base AutoCompleteTextView pair at 2131492979 and 2131492980.
     */
    public static final int Widget_AppCompat_Base_ActivityChooserView                  = 2131492981;
    public static final int Widget_AppCompat_Base_AutoCompleteTextView                 = 2131492979;
    public static final int Widget_AppCompat_Base_DropDownItem_Spinner                = 2131492957;
    public static final int Widget_AppCompat_Base_ListPopupWindow                     = 2131492965;
    public static final int Widget_AppCompat_Base_ListView_DropDown                   = 2131492959;
    public static final int Widget_AppCompat_Base_ListView_Menu                       = 2131492964;
    public static final int Widget_AppCompat_Base_PopupMenu                           = 2131492967;
    /**
     * In both ProgressBar pairs the Horizontal variant is one below the plain one: 2131492953
     * against 2131492954 here, and 2131492873 against 2131492874 further down.
     */
    public static final int Widget_AppCompat_Base_ProgressBar                          = 2131492954;
    public static final int Widget_AppCompat_Base_ProgressBar_Horizontal              = 2131492953;
    public static final int Widget_AppCompat_Base_Spinner                             = 2131492955;
    /**
     * The DropDownItem_Spinner pair takes 2131492900 for the plain style and 2131492901 for the
     * Light one.
     */
    public static final int Widget_AppCompat_DropDownItem_Spinner                    = 2131492900;
    public static final int Widget_AppCompat_Light_ActionBar                           = 2131492865;
    public static final int Widget_AppCompat_Light_ActionBar_Solid                    = 2131492867;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse             = 2131492868;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar                    = 2131492882;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse            = 2131492883;
    public static final int Widget_AppCompat_Light_ActionBar_TabText                   = 2131492888;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse           = 2131492889;
    public static final int Widget_AppCompat_Light_ActionBar_TabView                  = 2131492885;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse          = 2131492886;
    public static final int Widget_AppCompat_Light_ActionButton                        = 2131492876;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode             = 2131492878;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow               = 2131492880;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse                  = 2131492892;
    public static final int Widget_AppCompat_Light_ActivityChooserView                  = 2131492921;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView                = 2131492919;
    public static final int Widget_AppCompat_Light_Base_ActionBar                     = 2131492923;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid                = 2131492925;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse         = 2131492926;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar               = 2131492934;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse        = 2131492935;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText               = 2131492940;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse        = 2131492941;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView               = 2131492937;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse        = 2131492938;
    public static final int Widget_AppCompat_Light_Base_ActionButton                   = 2131492928;
    public static final int Widget_AppCompat_Light_Base_ActionButton_CloseMode         = 2131492930;
    public static final int Widget_AppCompat_Light_Base_ActionButton_Overflow         = 2131492932;
    public static final int Widget_AppCompat_Light_Base_ActionMode_Inverse              = 2131492943;
    public static final int Widget_AppCompat_Light_Base_ActivityChooserView              = 2131492982;
    public static final int Widget_AppCompat_Light_Base_AutoCompleteTextView            = 2131492980;
    public static final int Widget_AppCompat_Light_Base_DropDownItem_Spinner            = 2131492958;
    public static final int Widget_AppCompat_Light_Base_ListPopupWindow                 = 2131492966;
    public static final int Widget_AppCompat_Light_Base_ListView_DropDown               = 2131492960;
    public static final int Widget_AppCompat_Light_Base_PopupMenu                         = 2131492968;
    public static final int Widget_AppCompat_Light_Base_Spinner                         = 2131492956;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner                = 2131492901;
    /**
     * The non-Base list and popup styles interleave plain and Light: ListView_DropDown 2131492902
     * and 2131492903, ListPopupWindow 2131492905 and 2131492906, PopupMenu 2131492907 and
     * 2131492908, with ListView_Menu at 2131492909.
     */
    public static final int Widget_AppCompat_Light_ListPopupWindow                     = 2131492906;
    public static final int Widget_AppCompat_Light_ListView_DropDown                  = 2131492903;
    public static final int Widget_AppCompat_Light_PopupMenu                             = 2131492908;
    /**
     * The Spinner_DropDown_ActionBar pair takes 2131492898 for the plain style and 2131492899 for
     * the Light one.
     */
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar           = 2131492899;
    public static final int Widget_AppCompat_ListPopupWindow                             = 2131492905;
    public static final int Widget_AppCompat_ListView_DropDown                           = 2131492902;
    public static final int Widget_AppCompat_ListView_Menu                               = 2131492909;
    public static final int Widget_AppCompat_PopupMenu                                   = 2131492907;
    public static final int Widget_AppCompat_ProgressBar                               = 2131492874;
    public static final int Widget_AppCompat_ProgressBar_Horizontal                   = 2131492873;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar              = 2131492898;
    /**
     * The Theme_ constants take 2131492983 to 2131492994, directly above the last widget value
     * 2131492982; Theme_Base_Light at 2131492989 falls between Theme_Base at 2131492988 and
     * Theme_Base_AppCompat at 2131492990 although it is listed last.
     */
    public static final int Theme_AppCompat                                           = 2131492983;
    public static final int Theme_AppCompat_Base_CompactMenu                            = 2131492993;
    public static final int Theme_AppCompat_Base_CompactMenu_Dialog                     = 2131492994;
    public static final int Theme_AppCompat_CompactMenu                                = 2131492986;
    public static final int Theme_AppCompat_CompactMenu_Dialog                          = 2131492987;
    public static final int Theme_AppCompat_Light                                     = 2131492984;
    public static final int Theme_AppCompat_Light_DarkActionBar                        = 2131492985;
    public static final int Theme_Base                                                = 2131492988;
    public static final int Theme_Base_AppCompat                                       = 2131492990;
    public static final int Theme_Base_AppCompat_Light                                 = 2131492991;
    public static final int Theme_Base_AppCompat_Light_DarkActionBar                   = 2131492992;
    public static final int Theme_Base_Light                                         = 2131492989;


    /* ******************************************************************
     *       基础控件
     * ****************************************************************** */
    public static final int comm_cut_bg                                    = 2131493002;
    public static final int match_parent                                   = 2131493000;
    public static final int wrap_content                                   = 2131493001;


    /*************************************************************************
     *       自定义的效果
     * ***********************************************************************/
    public static final int CustomDialog                                              = 2131492995;
    public static final int CustomDialog_Transparent                                  = 2131492997;
    public static final int CustomDialog_Transparent_NoTitle                        = 2131492998;
    public static final int CustomDialog_NoTitle_Translucent                        = 2131492999;
    /**
     * CustomTheme is 2131493005 but its variants start at 2131493009; the numbers between belong
     * to Animation_Activity and to Base_Title_Background and Base_Window_Title under the pending
     * heading.
     */
    public static final int CustomTheme                                                = 2131493005;
    public static final int CustomTheme_NoTitle                                      = 2131493009;
    public static final int CustomTheme_NoTitle_Transparent                         = 2131493010;
    public static final int CustomTheme_NoTitle_Transparent_Fullscreen             = 2131493011;
    public static final int CustomTheme_Transparent                                  = 2131493012;
    public static final int CustomTheme_Transparent_Fullscreen                      = 2131493013;
    public static final int Animation_Dialog                                          = 2131492996;
    public static final int Animation_Activity                                        = 2131493006;
    /**
     * list and list_no_divider take 2131493003 and 2131493004, between wrap_content at 2131493001
     * and CustomTheme at 2131493005.
     */
    public static final int list                                                    = 2131493003;
    public static final int list_no_divider                                         = 2131493004;

    /*************************************************************************
     *       待定
     * ***********************************************************************/
    public static final int Base_Title_Background                                    = 2131493007;
    public static final int Base_Window_Title                                         = 2131493008;
    /**
     * AnimBottom, at 2131493016, holds the largest value in the class, above AppBaseTheme at
     * 2131493014 and AppTheme at 2131493015.
     */
    public static final int AnimBottom                                                 = 2131493016;
    public static final int AppBaseTheme                                             = 2131493014;
    public static final int AppTheme                                                   = 2131493015;

}
