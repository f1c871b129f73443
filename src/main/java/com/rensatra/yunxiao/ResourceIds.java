/*
 * Maps several hundred names to fixed int values as public static final fields, with no methods
 * and no other state. Each field is a compile-time constant, so a class that reads one gets the
 * number copied into its own compiled code; editing a value here reaches that class only once it
 * is recompiled. Reading a field needs no instance and does not depend on any call order. Because
 * the fields are constant expressions, they can also serve as case labels in a switch.
 */
package com.rensatra.yunxiao;

/**
 * View id resource constants.
 */
public final class ResourceIds {
	/**
	 * Fields are arranged by name in character order, not by value, so a new field belongs where
	 * its name sorts. The numbers jump around: achievement is 2131362149, while the next field,
	 * action_bar, is 2131361820, which is 329 lower.
	 */
	public final static int achievement = 2131362149;
	public final static int action_bar = 2131361820;
	public final static int action_bar_activity_content = 2131361793;
	public final static int action_bar_container = 2131361819;
	public final static int action_bar_overlay_layout = 2131361823;
	public final static int action_bar_root = 2131361818;
	public final static int action_bar_subtitle = 2131361827;
	public final static int action_bar_title = 2131361826;
	public final static int action_context_bar = 2131361821;
	public final static int action_menu_divider = 2131361794;
	public final static int action_menu_presenter = 2131361795;
	public final static int action_mode_close_button = 2131361828;
	public final static int activity_chooser_view_content = 2131361829;
	public final static int address = 2131362120;
	public final static int all_add_num = 2131362237;
	public final static int all_customers = 2131362137;
	/**
	 * all_num (2131361997) and all_nums (2131362081) differ only by a trailing s. Either compiles
	 * wherever an int is accepted, so picking the wrong one raises no error and shows only when
	 * the program runs.
	 */
	public final static int all_num = 2131361997;
	public final static int all_num_view = 2131361996;
	public final static int all_nums = 2131362081;
	/**
	 * always, collapseActionView, ifRoom, never and withText lie far apart in this list but hold
	 * the consecutive values 2131361807 to 2131361811. Neighbouring values therefore say nothing
	 * about neighbouring names.
	 */
	public final static int always = 2131361807;
	public final static int apartment = 2131362245;
	public final static int area = 2131361969;
	public final static int areaText = 2131362099;
	/**
	 * The numeric suffixes on asterisk to asterisk5 do not follow the values. asterisk4 is
	 * 2131362256 and asterisk5 is 2131362249, seven lower, so no field can be found by adding to
	 * another one's value.
	 */
	public final static int asterisk = 2131361943;
	public final static int asterisk2 = 2131361946;
	public final static int asterisk3 = 2131361951;
	public final static int asterisk4 = 2131362256;
	public final static int asterisk5 = 2131362249;
	public final static int back = 2131362104;
	public final static int baobei = 2131362191;
	public final static int barChart = 2131361994;
	public final static int base_frag_fl_body = 2131362086;
	public final static int base_layout_tab = 2131362088;
	public final static int base_layout_tab_drg = 2131362089;
	public final static int base_layout_tab_pager = 2131362091;
	public final static int base_layout_tab_view_worm = 2131362090;
	public final static int base_layout_toast_tv = 2131362098;
	/**
	 * The base_ fields sit between 2131362086 and 2131362098, but not in name order.
	 * base_title_img_left is 2131362093, while base_title_layout, which sorts after it, is
	 * 2131362092.
	 */
	public final static int base_title_img_left = 2131362093;
	public final static int base_title_img_right = 2131362096;
	public final static int base_title_layout = 2131362092;
	public final static int base_title_tv = 2131362095;
	public final static int base_title_tv_left = 2131362094;
	public final static int base_title_tv_right = 2131362097;
	/**
	 * bathRoom and bathRoomNum are separate fields, one value apart (2131362262 and 2131362261),
	 * and the longer name holds the smaller number. sittingRoom (2131362260) and sittingRoomNum
	 * (2131362259) further down follow the same pattern.
	 */
	public final static int bathRoom = 2131362262;
	public final static int bathRoomNum = 2131362261;
	/**
	 * beginning, end, middle and none hold the consecutive values 2131361814, 2131361815,
	 * 2131361816 and 2131361817, although their lines are spread through the list. Value order
	 * here follows neither name order nor line position.
	 */
	public final static int beginning = 2131361814;
	public final static int broker_name = 2131362229;
	public final static int btn_box_detail = 2131361853;
	public final static int btn_box_expand_report = 2131361865;
	public final static int btn_box_expand_send = 2131361864;
	public final static int btn_box_greet_card = 2131361868;
	public final static int btn_box_lottery_send = 2131361917;
	public final static int btn_box_shake_share = 2131361982;
	public final static int btn_greet_card_see_finish = 2131361876;
	public final static int btn_item_out_data = 2131362205;
	public final static int btn_lottery_nodata = 2131362118;
	public final static int btn_lottery_pass = 2131361913;
	public final static int btn_lottery_submot = 2131361914;
	public final static int btn_sdk_auth = 2131362085;
	public final static int budGet = 2131362242;
	public final static int budGetText = 2131362241;
	/**
	 * These names start with but_, not button_, so they sort before buttonView and the button_
	 * fields rather than among them.
	 */
	public final static int but_cancel = 2131362129;
	public final static int but_update = 2131362130;
	public final static int buttonView = 2131361896;
	public final static int button_all_date = 2131362002;
	public final static int button_all_ditch = 2131362056;
	public final static int button_all_project = 2131362003;
	public final static int button_all_state = 2131362001;
	public final static int button_create_qrcode = 2131361936;
	public final static int button_expand = 2131362203;
	public final static int button_get_poster = 2131361932;
	public final static int button_save = 2131361986;
	public final static int button_select = 2131361985;
	public final static int button_send_redbag = 2131361928;
	public final static int button_shared = 2131362065;
	public final static int camera = 2131362112;
	/**
	 * changPassWordButton (2131362116) and changePassword (2131362168) have unrelated values
	 * despite their similar names. The first sorts ahead because the capital P in its sixth
	 * character comes before a lower-case e.
	 */
	public final static int changPassWordButton = 2131362116;
	public final static int changePassword = 2131362168;
	/**
	 * checkBox (2131361937) and checkbox (2131361837) differ only in the case of one letter. Java
	 * names are case-sensitive, so these are two constants 100 apart. Capital letters sort before
	 * lower-case ones, which is why checkUpdate falls between them.
	 */
	public final static int checkBox = 2131361937;
	public final static int checkUpdate = 2131362166;
	public final static int checkbox = 2131361837;
	public final static int chengjiao = 2131362226;
	public final static int city = 2131361967;
	public final static int client_layout_loading = 2131362087;
	public final static int code = 2131362070;
	public final static int codeMsg = 2131362114;
	public final static int collapseActionView = 2131361808;
	public final static int comeBack = 2131361902;
	public final static int comm_list = 2131362102;
	public final static int consider = 2131361979;
	public final static int consumer_img = 2131362186;
	public final static int container = 2131362071;
	public final static int content = 2131361885;
	public final static int contentView = 2131361895;
	public final static int created_at = 2131362046;
	public final static int created_at_text = 2131362045;
	public final static int dateText = 2131361992;
	public final static int day = 2131362038;
	public final static int deal_nums = 2131362000;
	public final static int default_activity_button = 2131361832;
	public final static int demand = 2131361972;
	public final static int describe_text_one = 2131361927;
	public final static int describe_text_three = 2131361935;
	public final static int describe_text_two = 2131361931;
	public final static int dialog = 2131361812;
	/**
	 * disableHome, homeAsUp, showCustom, showHome, showTitle and useLogo hold the consecutive
	 * values 2131361801 to 2131361806. OR-ing two of them gives another field's value, not a
	 * combination: 2131361801 | 2131361802 is 2131361803, the value of showCustom.
	 */
	public final static int disableHome = 2131361801;
	public final static int ditch = 2131362156;
	public final static int ditch_nums = 2131362152;
	public final static int dropdown = 2131361813;
	public final static int edit_query = 2131361840;
	public final static int end = 2131361815;
	public final static int end_date = 2131362028;
	public final static int et_box_greet_card_content = 2131361873;
	public final static int et_lottery_name = 2131361908;
	public final static int et_lottery_pass = 2131361912;
	public final static int et_lottery_phone = 2131361910;
	public final static int expandListView = 2131361920;
	public final static int expand_activities_button = 2131361830;
	public final static int expanded_menu = 2131361836;
	public final static int extand_team_line = 2131362160;
	public final static int firstVisit_nums = 2131362054;
	public final static int fl = 2131361988;
	public final static int fl_box_enpand_pic = 2131361866;
	public final static int fl_greet_card_see_send = 2131361877;
	public final static int fl_greet_card_see_son = 2131361875;
	/**
	 * frameLayout (2131362055) and frameLayoutBarChart (2131361993) are separate fields. A longer
	 * name that starts with a shorter one has no numeric link to it, and here the longer name
	 * holds the smaller value.
	 */
	public final static int frameLayout = 2131362055;
	public final static int frameLayoutBarChart = 2131361993;
	public final static int frame_login = 2131361940;
	public final static int gai = 2131361894;
	public final static int gallery = 2131362113;
	public final static int getCodeMsg = 2131361953;
	public final static int goldBag = 2131362076;
	public final static int gv_box = 2131362134;
	public final static int gv_box_lottery = 2131361905;
	public final static int head_bg = 2131362154;
	public final static int hinge = 2131361900;
	public final static int hlv_box_deatil = 2131361858;
	public final static int home = 2131361792;
	public final static int homeAsUp = 2131361802;
	public final static int hour = 2131362039;
	public final static int house = 2131362244;
	public final static int houseNum = 2131362257;
	public final static int houseNumText = 2131362258;
	public final static int houseTypeText = 2131362255;
	public final static int icon = 2131361834;
	public final static int ifRoom = 2131361809;
	public final static int image = 2131361831;
	public final static int imagePast = 2131362185;
	public final static int imageView = 2131362233;
	public final static int image_after = 2131361901;
	public final static int image_before = 2131361893;
	public final static int image_bg = 2131361983;
	public final static int image_code = 2131361984;
	public final static int image_friend = 2131362125;
	public final static int image_poster = 2131362111;
	public final static int image_save = 2131362122;
	public final static int image_weixin = 2131362124;
	public final static int img_agent_box = 2131362171;
	public final static int img_box_banner = 2131362133;
	public final static int img_box_detail = 2131361852;
	public final static int img_box_detail_pic = 2131362174;
	public final static int img_box_enpand_pic = 2131361867;
	public final static int img_box_expnd_title = 2131361863;
	public final static int img_box_greet_card = 2131361872;
	public final static int img_box_shake = 2131361980;
	public final static int img_extand_team = 2131362063;
	public final static int img_greet_card_bottom = 2131361880;
	public final static int img_greet_card_see_finger = 2131361884;
	public final static int img_greet_card_see_flower = 2131361883;
	public final static int img_greet_card_see_head = 2131361881;
	public final static int img_greet_card_see_line = 2131361882;
	public final static int img_greet_card_top = 2131361879;
	public final static int img_item_greet_card_pic = 2131362175;
	public final static int img_item_houses_sales = 2131362209;
	public final static int img_item_lottery = 2131362180;
	public final static int img_item_out_data = 2131362204;
	public final static int img_lottery_banner = 2131361904;
	public final static int img_project = 2131362215;
	public final static int img_sdk_logo = 2131362083;
	public final static int imgbtn_box_greet_card_downs = 2131361871;
	public final static int imgbtn_box_greet_card_up = 2131361869;
	public final static int imgbtn_item_lottery = 2131362182;
	public final static int improve = 2131361973;
	public final static int investment = 2131361974;
	/**
	 * item_one, item_three and item_two sort by spelling. Their values 2131361925, 2131361933 and
	 * 2131361929 rise in the order one, two, three, in steps of four.
	 */
	public final static int item_one = 2131361925;
	public final static int item_three = 2131361933;
	public final static int item_two = 2131361929;
	public final static int lineView = 2131362072;
	public final static int listMode = 2131361798;
	public final static int listView = 2131362053;
	public final static int listView_progressBar = 2131362010;
	public final static int list_item = 2131361833;
	public final static int ll = 2131361995;
	public final static int ll2 = 2131362139;
	public final static int ll_allnum = 2131362140;
	public final static int ll_baobei = 2131362144;
	public final static int ll_bg = 2131361861;
	public final static int ll_chengjiao = 2131362146;
	public final static int ll_greet_card_see_son = 2131362240;
	public final static int ll_parent = 2131361941;
	public final static int ll_sdk = 2131362082;
	public final static int ll_tuoke = 2131362142;
	public final static int loadingText = 2131362100;
	public final static int loadingView = 2131362009;
	public final static int loginButton = 2131361890;
	public final static int loginProgress = 2131361891;
	public final static int logo = 2131361922;
	public final static int logout = 2131362169;
	public final static int lv_box_greet_card = 2131361870;
	public final static int lv_center_out_data = 2131362101;
	public final static int mListView = 2131361987;
	public final static int mProgress = 2131362062;
	public final static int mProgressBar = 2131362131;
	public final static int manager = 2131362035;
	public final static int manager_baobei = 2131362200;
	public final static int manager_chengjiao = 2131362201;
	public final static int manager_name = 2131362042;
	public final static int manager_tuozhan = 2131362199;
	public final static int manager_util = 2131362060;
	public final static int manager_util_text = 2131362059;
	public final static int middle = 2131361816;
	public final static int minute = 2131362040;
	public final static int month_add_num = 2131362236;
	public final static int month_chengjiao = 2131362227;
	public final static int month_text = 2131362138;
	public final static int moreOldAge = 2131361960;
	public final static int moreSpace = 2131362254;
	public final static int moveBallView = 2131361918;
	public final static int msgCode = 2131361952;
	public final static int msgCodeRl = 2131361949;
	public final static int msgCodeViewLine = 2131361954;
	public final static int msgSource = 2131362220;
	public final static int msgText = 2131362219;
	/**
	 * myListView, myProgress and myProgressBar are distinct from mListView, mProgress and
	 * mProgressBar above; each pair differs by one letter. For example, myProgress is 2131361921
	 * and mProgress is 2131362062.
	 */
	public final static int myListView = 2131362008;
	public final static int myMsg = 2131362162;
	public final static int myProgress = 2131361921;
	public final static int myProgressBar = 2131362030;
	public final static int myTeam = 2131362075;
	public final static int never = 2131361810;
	public final static int nick_name = 2131362187;
	/**
	 * sixty, ninety, oneHundredAndTen and oneHundredAndForty take 2131362250 to 2131362253 in that
	 * order. useAge_sixty is a different field with 2131361959, so the word sixty alone does not
	 * pick out one field.
	 */
	public final static int ninety = 2131362251;
	public final static int none = 2131361817;
	public final static int normal = 2131361799;
	public final static int now_status = 2131362048;
	public final static int now_status_text = 2131362047;
	public final static int oneHundredAndForty = 2131362253;
	public final static int oneHundredAndTen = 2131362252;
	public final static int orderText = 2131361971;
	public final static int pagerSlidingTab = 2131362018;
	public final static int parent_name = 2131362198;
	/**
	 * passWord (2131362115) and password (2131362069) differ only in case. phoneNumber
	 * (2131362068) and phone_number (2131362031) differ only by an underscore. Each is its own
	 * constant, and only the exact spelling selects it.
	 */
	public final static int passWord = 2131362115;
	public final static int password = 2131362069;
	public final static int pastTime = 2131362196;
	public final static int pension = 2131361975;
	public final static int personalCenter = 2131362078;
	public final static int pfl_box = 2131362132;
	public final static int phoneNumber = 2131362068;
	public final static int phone_number = 2131362031;
	public final static int place = 2131361889;
	public final static int placeText = 2131361899;
	public final static int position = 2131361991;
	public final static int progress = 2131361938;
	public final static int progress_circular = 2131361796;
	public final static int progress_horizontal = 2131361797;
	public final static int project = 2131362155;
	public final static int project_icon = 2131362183;
	public final static int project_img = 2131362222;
	public final static int project_name = 2131361923;
	public final static int project_nums = 2131362150;
	public final static int project_type = 2131362190;
	public final static int province = 2131361965;
	public final static int ptrFrameLayout = 2131361919;
	/**
	 * The five ptr_classic_header_rotate_view fields take 2131362106 to 2131362110. In value order
	 * they are header_text, header_title, header_last_update, the bare rotate_view, then
	 * progressbar, which is not the order of these lines.
	 */
	public final static int ptr_classic_header_rotate_view = 2131362109;
	public final static int ptr_classic_header_rotate_view_header_last_update = 2131362108;
	public final static int ptr_classic_header_rotate_view_header_text = 2131362106;
	public final static int ptr_classic_header_rotate_view_header_title = 2131362107;
	public final static int ptr_classic_header_rotate_view_progressbar = 2131362110;
	public final static int purpose = 2131361978;
	public final static int qrCode = 2131362161;
	public final static int qrcodeImage = 2131362121;
	public final static int radio = 2131361839;
	public final static int radioGroup = 2131362073;
	public final static int rank = 2131362197;
	public final static int rb_box_detail_star = 2131361857;
	public final static int red_circle_view = 2131362079;
	/**
	 * red_packet_type (2131362231) and red_packets_type (2131362037) differ only by the s after
	 * packet, and their values are 194 apart.
	 */
	public final static int red_packet_type = 2131362231;
	public final static int red_packets = 2131362034;
	public final static int red_packets_type = 2131362037;
	public final static int redbag = 2131362202;
	/**
	 * redbag_text_one, redbag_text_two and redbag_text_three (2131361926, 2131361930, 2131361934)
	 * rise in steps of four, like item_*. Each is one above the matching item_ field and one below
	 * the matching describe_text_ field.
	 */
	public final static int redbag_text_one = 2131361926;
	public final static int redbag_text_three = 2131361934;
	public final static int redbag_text_two = 2131361930;
	public final static int redbag_title = 2131361924;
	public final static int refresh = 2131362057;
	public final static int report_nums = 2131361999;
	public final static int ring = 2131362136;
	public final static int rl = 2131362032;
	public final static int rl_agent_box = 2131362170;
	public final static int rl_center_out_data = 2131362165;
	public final static int rl_extand_team = 2131362159;
	public final static int rl_greet_card_see = 2131361878;
	public final static int rl_item_lottery = 2131362178;
	/**
	 * saleBible (2131362157) and salesBible (2131362151) differ by one letter and their values are
	 * six apart, with the longer name holding the smaller number.
	 */
	public final static int saleBible = 2131362157;
	public final static int salesBible = 2131362151;
	public final static int satisfaction = 2131361976;
	public final static int save_text = 2131362123;
	public final static int scrollView = 2131361939;
	public final static int search = 2131362029;
	public final static int searchText = 2131362005;
	public final static int searchView = 2131362004;
	public final static int searchViewLine = 2131362007;
	public final static int search_badge = 2131361842;
	public final static int search_bar = 2131361841;
	public final static int search_button = 2131361843;
	public final static int search_close_btn = 2131361848;
	public final static int search_edit_frame = 2131361844;
	public final static int search_go_btn = 2131361850;
	public final static int search_mag_icon = 2131361845;
	public final static int search_plate = 2131361846;
	public final static int search_src_text = 2131361847;
	public final static int search_voice_btn = 2131361851;
	/**
	 * The searchedBy fields occupy 2131362012 to 2131362016 and 2131362021 to 2131362026. The
	 * values between are taken by view_all_ditch (2131362017), pagerSlidingTab (2131362018),
	 * viewPager (2131362019) and view_all_date (2131362020). A range check on the group's lowest
	 * and highest values would therefore also match those fields.
	 */
	public final static int searchedByAllDate = 2131362022;
	public final static int searchedByAllState = 2131362012;
	public final static int searchedByDate = 2131362021;
	public final static int searchedByDeal = 2131362015;
	public final static int searchedByDisable = 2131362016;
	public final static int searchedByExtending = 2131362013;
	/**
	 * A switch that lists two fields with equal values fails to compile with a duplicate case
	 * label. Fields with distinct values, such as this group, can be mixed freely as labels.
	 */
	public final static int searchedByMonth = 2131362026;
	public final static int searchedByReport = 2131362014;
	public final static int searchedByToday = 2131362023;
	public final static int searchedByWeek = 2131362025;
	public final static int searchedByYesterday = 2131362024;
	/**
	 * day, hour, minute and second hold 2131362038, 2131362039, 2131362040 and 2131362041, rising
	 * from the smallest unit name to the largest rather than in name order.
	 */
	public final static int second = 2131362041;
	public final static int sendTime = 2131362221;
	public final static int shared = 2131362105;
	public final static int sharedWeixin = 2131361903;
	public final static int shop = 2131362247;
	public final static int shortcut = 2131361838;
	public final static int showCustom = 2131361803;
	public final static int showHome = 2131361804;
	public final static int showTitle = 2131361805;
	public final static int sittingRoom = 2131362260;
	public final static int sittingRoomNum = 2131362259;
	public final static int sixty = 2131362250;
	public final static int sort = 2131362052;
	public final static int split_action_bar = 2131361822;
	public final static int spread_nums = 2131361998;
	public final static int startSearch = 2131362006;
	public final static int start_date = 2131362027;
	public final static int status = 2131362194;
	public final static int status_type = 2131362050;
	public final static int subject = 2131361887;
	public final static int submit_area = 2131361849;
	public final static int sure = 2131361977;
	public final static int tabMode = 2131361800;
	public final static int take_manager = 2131362043;
	public final static int take_manager_name = 2131362044;
	public final static int take_manager_text = 2131362058;
	public final static int text = 2131361892;
	/**
	 * text1, text2 and text3 (2131361942, 2131361945, 2131361950) are each one below asterisk,
	 * asterisk2 and asterisk3, but the gaps between them are three and then five.
	 */
	public final static int text1 = 2131361942;
	public final static int text2 = 2131361945;
	public final static int text3 = 2131361950;
	public final static int textNumber = 2131361886;
	/**
	 * textView and textView1 are consecutive (2131362188, 2131362189), but textView3 (2131362228)
	 * is below textView2 (2131362230). textview, with a lower-case v, is yet another field at
	 * 2131362135; it sorts after textView5 because v follows V.
	 */
	public final static int textView = 2131362188;
	public final static int textView1 = 2131362189;
	public final static int textView2 = 2131362230;
	public final static int textView3 = 2131362228;
	public final static int textView4 = 2131362193;
	public final static int textView5 = 2131362195;
	public final static int textview = 2131362135;
	/**
	 * time2 (2131362192) is smaller than time1 (2131362232), and time (2131361888) is smaller than
	 * both. The digit is part of the name only and implies no order.
	 */
	public final static int time = 2131361888;
	public final static int time1 = 2131362232;
	public final static int time2 = 2131362192;
	public final static int timeLineListView = 2131362049;
	public final static int timeText = 2131361898;
	public final static int title = 2131361835;
	public final static int titleText = 2131362103;
	/**
	 * today_all_num (2131362234) and today_all_nums (2131362141) differ by one letter.
	 * today_all_num begins a consecutive run with week_add_num (2131362235), month_add_num
	 * (2131362236) and all_add_num (2131362237).
	 */
	public final static int today_all_num = 2131362234;
	public final static int today_all_nums = 2131362141;
	public final static int today_chengjiao = 2131362224;
	public final static int today_deal_nums = 2131362147;
	public final static int today_report_nums = 2131362145;
	public final static int today_spread_nums = 2131362143;
	public final static int top_action_bar = 2131361824;
	public final static int treasureBox = 2131362077;
	public final static int tuoke = 2131362223;
	public final static int tv_agent_box_name = 2131362173;
	public final static int tv_agent_box_title = 2131362172;
	public final static int tv_box_detail_app = 2131361860;
	public final static int tv_box_detail_context = 2131361859;
	public final static int tv_box_detail_count = 2131361856;
	public final static int tv_box_detail_count_done = 2131361855;
	public final static int tv_box_detail_name = 2131361854;
	public final static int tv_box_expand = 2131361862;
	public final static int tv_box_greet_card_content_count = 2131361874;
	public final static int tv_box_shake = 2131361981;
	public final static int tv_code = 2131362066;
	public final static int tv_content = 2131362064;
	public final static int tv_date = 2131362051;
	public final static int tv_greet_card_see_son_content = 2131362239;
	public final static int tv_greet_card_see_son_name = 2131362238;
	public final static int tv_item_greet_card = 2131362177;
	/**
	 * In value order the tv_item_houses_sales fields are _count, _name, _tuozhan, _baobei and
	 * _chengjiao, holding 2131362210 to 2131362214, which differs from the order of these lines.
	 */
	public final static int tv_item_houses_sales_baobei = 2131362213;
	public final static int tv_item_houses_sales_chengjiao = 2131362214;
	public final static int tv_item_houses_sales_count = 2131362210;
	public final static int tv_item_houses_sales_name = 2131362211;
	public final static int tv_item_houses_sales_tuozhan = 2131362212;
	public final static int tv_item_lottery = 2131362179;
	public final static int tv_item_out_data_count = 2131362208;
	public final static int tv_item_out_data_count_done = 2131362207;
	public final static int tv_item_out_data_name = 2131362206;
	public final static int tv_lottery_content = 2131361916;
	public final static int tv_lottery_desc = 2131361906;
	/**
	 * The tv_lottery_ and et_lottery_ fields interleave by value: tv_lottery_name 2131361907,
	 * et_lottery_name 2131361908, tv_lottery_phone 2131361909, et_lottery_phone 2131361910,
	 * tv_lottery_pass 2131361911, et_lottery_pass 2131361912.
	 */
	public final static int tv_lottery_name = 2131361907;
	public final static int tv_lottery_nodata = 2131362117;
	public final static int tv_lottery_pass = 2131361911;
	public final static int tv_lottery_phone = 2131361909;
	public final static int tv_lottery_rule = 2131361915;
	public final static int tv_name = 2131362216;
	public final static int tv_sdk_name = 2131362084;
	public final static int tv_show_invitation = 2131362067;
	public final static int tv_status = 2131362033;
	public final static int tv_text = 2131362263;
	public final static int tv_time = 2131362217;
	public final static int tv_title = 2131362127;
	public final static int tv_update = 2131362167;
	public final static int tv_updatelog = 2131362128;
	public final static int tv_version = 2131362126;
	public final static int typeText = 2131362218;
	public final static int up = 2131361825;
	public final static int update = 2131362061;
	/**
	 * useAgeText (2131361955) is followed in value by useAge_twentyFive, useAge_thirtyFive,
	 * useAge_fortyFive and useAge_sixty at 2131361956 to 2131361959. The values rise with the
	 * number in each name, whereas name order puts fortyFive first.
	 */
	public final static int useAgeText = 2131361955;
	public final static int useAge_fortyFive = 2131361958;
	public final static int useAge_sixty = 2131361959;
	public final static int useAge_thirtyFive = 2131361957;
	public final static int useAge_twentyFive = 2131361956;
	public final static int useDa = 2131362163;
	public final static int useLogo = 2131361806;
	public final static int user = 2131361989;
	public final static int userAreaText = 2131361963;
	/**
	 * userIco, userIcon and user_icon are three separate fields (2131362119, 2131361990,
	 * 2131362080), and only the exact spelling, including case and underscores, selects one.
	 */
	public final static int userIco = 2131362119;
	public final static int userIcon = 2131361990;
	public final static int userName = 2131361897;
	public final static int userNum = 2131362184;
	public final static int userNumberRl = 2131361944;
	public final static int userPhoneNum = 2131361947;
	public final static int userPhoneNumViewLine = 2131361948;
	public final static int userPosition = 2131361962;
	public final static int userPositionText = 2131361961;
	public final static int user_icon = 2131362080;
	public final static int user_money = 2131362036;
	public final static int view = 2131362148;
	/**
	 * view1 to view4 step by two from 2131361964 to 2131361970. The values between them belong to
	 * province (2131361965), city (2131361967) and area (2131361969). view (2131362148) and view5
	 * (2131362153) lie outside that run.
	 */
	public final static int view1 = 2131361964;
	public final static int view2 = 2131361966;
	public final static int view3 = 2131361968;
	public final static int view4 = 2131361970;
	public final static int view5 = 2131362153;
	public final static int viewPager = 2131362019;
	public final static int view_all_date = 2131362020;
	public final static int view_all_ditch = 2131362017;
	public final static int view_all_state = 2131362011;
	public final static int view_center_out_data = 2131362164;
	public final static int view_item_greet_card = 2131362176;
	public final static int view_item_lottery = 2131362181;
	public final static int villa = 2131362246;
	public final static int webView = 2131362158;
	public final static int week_add_num = 2131362235;
	public final static int week_chengjiao = 2131362225;
	public final static int withText = 2131361811;
	public final static int workBench = 2131362074;
	/**
	 * yixiang and yixiangAcreage come last by name, so a new field whose name sorts later goes
	 * after them. Its int literal must not exceed 2147483647, the largest int, or the class will
	 * not compile.
	 */
	public final static int yixiang = 2131362243;
	public final static int yixiangAcreage = 2131362248;
}
