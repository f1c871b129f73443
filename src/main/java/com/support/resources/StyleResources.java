/*
 * Holds 150 int constants in one final class, read by other code as static fields, with no methods
 * or instances. The values share the high half 0x7f0c, and their low halves cover 0x0000 through
 * 0x0095 exactly once each, so every name has a distinct number. Declaration order does not follow
 * numeric order. All but one are compile-time constants, which Java copies into the classes that
 * read them, so changing a value needs those readers recompiled. The one field set in the static
 * block is instead read from this class at run time.
 */
package com.support.resources;

public final class StyleResources {
    /**
     * Base text appearances take a separate numeric band. This one is 0x0063, and the Base entries
     * here lie between 0x0050 and 0x0072, while the non-Base text appearances lie between 0x0005
     * and 0x0035.
     */
    public static final int TextAppearance_AppCompat_Base_CompactMenu_Dialog = 0x7f0c0063;
    public static final int TextAppearance_AppCompat_Base_SearchResult = 0x7f0c006d;
    /**
     * Subtitle is declared before Title but numbered after it (0x006f against 0x006e). This is one
     * of several places where listing order and numbers disagree, so no code can rely on
     * declaration order to find a value.
     */
    public static final int TextAppearance_AppCompat_Base_SearchResult_Subtitle = 0x7f0c006f;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Title = 0x7f0c006e;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large = 0x7f0c0069;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small = 0x7f0c006a;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult = 0x7f0c0070;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 0x7f0c0072;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Title = 0x7f0c0071;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 0x7f0c006b;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 0x7f0c006c;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f0c0035;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f0c0034;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0c0030;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0c0031;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0c0033;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f0c0032;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0c001a;
    /**
     * Plain and Inverse entries interleave here. Title is 0x0005, Subtitle 0x0006, Title_Inverse
     * 0x0007 and Subtitle_Inverse 0x0008. The Base ActionBar set repeats this pattern at 0x0055 to
     * 0x0058, and the ActionMode sets repeat it at 0x001d to 0x0020 and 0x0050 to 0x0053.
     */
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0c0006;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0c0008;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0c0005;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0c0007;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0c001e;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f0c0020;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0c001d;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f0c001f;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu = 0x7f0c0054;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle = 0x7f0c0056;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 0x7f0c0058;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title = 0x7f0c0055;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 0x7f0c0057;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle = 0x7f0c0051;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 0x7f0c0053;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title = 0x7f0c0050;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 0x7f0c0052;
    public static final int TextAppearance_AppCompat_Widget_Base_DropDownItem = 0x7f0c0061;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0c0021;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0c002e;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0c002f;
    public static final int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item = 0x7f0c0062;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0c0028;
    /**
     * The Theme entries fill 0x0077 to 0x0082 without gaps. For example, Theme_AppCompat, its
     * Light form and Light_DarkActionBar take 0x0077, 0x0078 and 0x0079 in that order.
     */
    public static final int Theme_AppCompat = 0x7f0c0077;
    public static final int Theme_AppCompat_Base_CompactMenu = 0x7f0c0081;
    public static final int Theme_AppCompat_Base_CompactMenu_Dialog = 0x7f0c0082;
    public static final int Theme_AppCompat_CompactMenu = 0x7f0c007a;
    public static final int Theme_AppCompat_CompactMenu_Dialog = 0x7f0c007b;
    public static final int Theme_AppCompat_Light = 0x7f0c0078;
    public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f0c0079;
    /**
     * Theme_Base and Theme_Base_Light (0x007c and 0x007d) come numerically before
     * Theme_Base_AppCompat (0x007e), even though Theme_Base_Light is declared last in this group.
     */
    public static final int Theme_Base = 0x7f0c007c;
    public static final int Theme_Base_AppCompat = 0x7f0c007e;
    public static final int Theme_Base_AppCompat_Light = 0x7f0c007f;
    public static final int Theme_Base_AppCompat_Light_DarkActionBar = 0x7f0c0080;
    public static final int Theme_Base_Light = 0x7f0c007d;
    /**
     * A plain widget style and its Light counterpart often hold neighbouring numbers, as ActionBar
     * 0x0000 and Light_ActionBar 0x0001 do. Any Light Inverse variant comes next, as with TabBar
     * 0x0011, Light TabBar 0x0012 and its Inverse 0x0013.
     */
    public static final int Widget_AppCompat_ActionBar = 0x7f0c0000;
    public static final int Widget_AppCompat_ActionBar_Solid = 0x7f0c0002;
    public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f0c0011;
    public static final int Widget_AppCompat_ActionBar_TabText = 0x7f0c0017;
    public static final int Widget_AppCompat_ActionBar_TabView = 0x7f0c0014;
    public static final int Widget_AppCompat_ActionButton = 0x7f0c000b;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f0c000d;
    public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f0c000f;
    public static final int Widget_AppCompat_ActionMode = 0x7f0c001b;
    public static final int Widget_AppCompat_ActivityChooserView = 0x7f0c0038;
    public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f0c0036;
    /**
     * Base widget styles mirror the non-Base ones higher up, starting at 0x003a. ActionBar at
     * 0x0000 has its Base form here at 0x003a, and the Light Base form follows at 0x003b.
     */
    public static final int Widget_AppCompat_Base_ActionBar = 0x7f0c003a;
    public static final int Widget_AppCompat_Base_ActionBar_Solid = 0x7f0c003c;
    public static final int Widget_AppCompat_Base_ActionBar_TabBar = 0x7f0c0045;
    public static final int Widget_AppCompat_Base_ActionBar_TabText = 0x7f0c004b;
    public static final int Widget_AppCompat_Base_ActionBar_TabView = 0x7f0c0048;
    public static final int Widget_AppCompat_Base_ActionButton = 0x7f0c003f;
    public static final int Widget_AppCompat_Base_ActionButton_CloseMode = 0x7f0c0041;
    public static final int Widget_AppCompat_Base_ActionButton_Overflow = 0x7f0c0043;
    public static final int Widget_AppCompat_Base_ActionMode = 0x7f0c004e;
    public static final int Widget_AppCompat_Base_ActivityChooserView = 0x7f0c0075;
    public static final int Widget_AppCompat_Base_AutoCompleteTextView = 0x7f0c0073;
    public static final int Widget_AppCompat_Base_DropDownItem_Spinner = 0x7f0c005d;
    public static final int Widget_AppCompat_Base_ListPopupWindow = 0x7f0c0065;
    public static final int Widget_AppCompat_Base_ListView_DropDown = 0x7f0c005f;
    public static final int Widget_AppCompat_Base_ListView_Menu = 0x7f0c0064;
    public static final int Widget_AppCompat_Base_PopupMenu = 0x7f0c0067;
    /**
     * Horizontal is numbered just below the plain Base progress bar (0x0059 before 0x005a), the
     * same order as the non-Base pair at 0x0009 and 0x000a.
     */
    public static final int Widget_AppCompat_Base_ProgressBar = 0x7f0c005a;
    public static final int Widget_AppCompat_Base_ProgressBar_Horizontal = 0x7f0c0059;
    public static final int Widget_AppCompat_Base_Spinner = 0x7f0c005b;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f0c0024;
    public static final int Widget_AppCompat_Light_ActionBar = 0x7f0c0001;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f0c0003;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f0c0004;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0c0012;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f0c0013;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f0c0018;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0c0019;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f0c0015;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f0c0016;
    public static final int Widget_AppCompat_Light_ActionButton = 0x7f0c000c;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f0c000e;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f0c0010;
    /**
     * 0x001c directly follows Widget_AppCompat_ActionMode at 0x001b, and no Light ActionMode field
     * without Inverse exists.
     */
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f0c001c;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f0c0039;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0c0037;
    public static final int Widget_AppCompat_Light_Base_ActionBar = 0x7f0c003b;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid = 0x7f0c003d;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse = 0x7f0c003e;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar = 0x7f0c0046;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse = 0x7f0c0047;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText = 0x7f0c004c;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse = 0x7f0c004d;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView = 0x7f0c0049;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse = 0x7f0c004a;
    public static final int Widget_AppCompat_Light_Base_ActionButton = 0x7f0c0040;
    public static final int Widget_AppCompat_Light_Base_ActionButton_CloseMode = 0x7f0c0042;
    public static final int Widget_AppCompat_Light_Base_ActionButton_Overflow = 0x7f0c0044;
    public static final int Widget_AppCompat_Light_Base_ActionMode_Inverse = 0x7f0c004f;
    public static final int Widget_AppCompat_Light_Base_ActivityChooserView = 0x7f0c0076;
    public static final int Widget_AppCompat_Light_Base_AutoCompleteTextView = 0x7f0c0074;
    public static final int Widget_AppCompat_Light_Base_DropDownItem_Spinner = 0x7f0c005e;
    public static final int Widget_AppCompat_Light_Base_ListPopupWindow = 0x7f0c0066;
    public static final int Widget_AppCompat_Light_Base_ListView_DropDown = 0x7f0c0060;
    public static final int Widget_AppCompat_Light_Base_PopupMenu = 0x7f0c0068;
    public static final int Widget_AppCompat_Light_Base_Spinner = 0x7f0c005c;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f0c0025;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f0c002a;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f0c0027;
    public static final int Widget_AppCompat_Light_PopupMenu = 0x7f0c002c;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f0c0023;
    public static final int Widget_AppCompat_ListPopupWindow = 0x7f0c0029;
    public static final int Widget_AppCompat_ListView_DropDown = 0x7f0c0026;
    public static final int Widget_AppCompat_ListView_Menu = 0x7f0c002d;
    public static final int Widget_AppCompat_PopupMenu = 0x7f0c002b;
    public static final int Widget_AppCompat_ProgressBar = 0x7f0c000a;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f0c0009;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0c0022;
    /**
     * From here on, the names leave the AppCompat pattern and take the top of the range, 0x0083
     * through 0x0095, again in an order unrelated to the numbers. This field is 0x008a, while the
     * next one, CustomTheme, is 0x008d.
     */
    public static final int comm_cut_bg = 0x7f0c008a;
    public static final int CustomTheme = 0x7f0c008d;
    public static final int Animation_Activity = 0x7f0c008e;
    public static final int CustomDialog = 0x7f0c0083;
    public static final int CustomDialog_Transparent = 0x7f0c0085;
    /**
     * This is a blank final that the static block fills with 0x0086, between
     * CustomDialog_Transparent (0x0085) and CustomDialog_NoTitle_Translucent (0x0087). As the one
     * non-constant field, it cannot be a switch case label, and other classes see the value this
     * class holds at run time.
     */
    public static final int CustomDialog_Transparent_NoTitle;
    public static final int CustomDialog_NoTitle_Translucent = 0x7f0c0087;
    public static final int Animation_Dialog = 0x7f0c0084;
    public static final int match_parent = 0x7f0c0088;
    public static final int wrap_content = 0x7f0c0089;
    public static final int list_no_divider = 0x7f0c008c;
    public static final int CustomTheme_Transparent = 0x7f0c0094;
    public static final int CustomTheme_Transparent_Fullscreen = 0x7f0c0095;
    public static final int list = 0x7f0c008b;
    public static final int Base_Window_Title = 0x7f0c0090;
    public static final int CustomTheme_NoTitle = 0x7f0c0091;
    public static final int CustomTheme_NoTitle_Transparent = 0x7f0c0092;
    public static final int CustomTheme_NoTitle_Transparent_Fullscreen = 0x7f0c0093;
    /**
     * 0x008f sits just below Base_Window_Title (0x0090). The highest value in use is
     * CustomTheme_Transparent_Fullscreen at 0x0095, so any new entry needs a low half outside
     * 0x0000 to 0x0095 for the numbers to stay distinct.
     */
    public static final int Base_Title_Background = 0x7f0c008f;

    // Assigned here rather than inline so the value is not a compile-time constant.
    static {
        // Java requires a blank final static to be assigned exactly once, in a static initializer,
        // so leaving out this line or assigning the field twice would fail to compile.
        CustomDialog_Transparent_NoTitle = 0x7f0c0086;
    }
}
