/*
 * Holds every server endpoint the app calls as compile-time string constants, grouped by banner
 * comments into single-module endpoints, CRM pages, agency pages and the general cloud-sales
 * module. The values are absolute HTTP addresses on two hosts, an app host and an m host, with
 * fixed paths; nothing here builds or encodes them, so callers add query strings themselves. Each
 * full address is written out rather than composed from YX_BASE_URL, M_BASE_URL, CLOUD_SALES_URL
 * or M_CLOUD_SALES_URL, so moving a host means editing every constant that uses it. The base
 * constants end in a slash, so paths appended to them need no leading slash.
 */
package com.rensatra.yunxiao.util;

/**
 * Holds only static final String constants; Java inlines such compile-time constants into the
 * classes that read them, so those classes must be recompiled whenever a value here changes.
 */
public final class UrlConstants {

	/**************** 只用于单个模块的url 定义在所属package下 Start ************************/
	//记录访问excel的url
	public static final String PROJECT_EXCEL_URL = "http://app.sales.example/cloud_sales/project-excel";
	//销售统计 项目详情 按时间
	public static final String SUM_PROJECT_URL = "http://app.sales.example/cloud_sales/sum-project";
	//销售统计销售详情 按时间
	public static final String SUM_DITCH_URL = "http://app.sales.example/cloud_sales/sum-ditch";
	//获取我的头像
	public static final String ADMIN_HEADPIC_URL = "http://app.sales.example/cloud_sales/public/crm-admin-headpic";
	//版本更新/whatsNew修改
	public static final String UPDATE_APP_URL = "http://app.sales.example/update-app";

	/**
	 * 自动授权
	 */
	public static final String APPID_INFO_URL = "http://app.sales.example/cloud_sales/cgi-bin/appid-info";
	/**
	 * 登录按钮,验证登录
	 */
	public static final String APP_AUTH_URL = "http://app.sales.example/cloud_sales/cgi-bin/app-auth";
	
	/**
	 * 免流量apk下载
	 */
	public static final String APK_DOWNLOAD_URL = "http://m.sales.example/static/app/cloudsales/SalesApp_1.apk";
	/**************** 只用于单个模块的url 定义在所属package下 end    ************************/
	
	
	
	

	/**************** 云销crm crm模块内页面所用url   Start *************/
	//crm首页 
	public static final String HOME_PAGE_URL = "http://app.sales.example/cloud_sales/crm/home-page";
	//crm-搜索栏 
	public static final String SEARCH_URL = "http://app.sales.example/cloud_sales/crm/search";
	//搜索加载地域
	public static final String SEARCH_AREA_URL = "http://app.sales.example//search-area";
	//加载折线统计图表
	public static final String MANAGER_CHARTS_URL = "http://app.sales.example/cloud_sales/crm/manager-charts";
		
	//获取项目列表
	public static final String CRM_PROJECT_DATA_URL = "http://app.sales.example/cloud_sales/crm/project-data";
		
	//获取项目/楼盘信息
	public static final String PROJECT_LIST_URL = "http://app.sales.example/cloud_sales/crm/project-list";
	
	//获取红包数据
	public static final String CRM_REDBAG_DATA_URL = "http://app.sales.example/cloud_sales/crm/redbag-data";
	
	//获取客户流水
	public static final String CUSTOMER_FLOWS_URL = "http://app.sales.example/cloud_sales/crm/customer-flows";
	
	//获取渠道排行榜
	public static final String MANAGER_RANK_URL = "http://app.sales.example/cloud_sales/crm/manager-rank";
	
	//魔盒链接
	public static final String MAGIC_BOX_LINK_URL = "http://app.sales.example/cloud_sales/crm/magic-box-link";
	
	//发送校验码
	public static final String MAGIC_SEND_CODE_MSG_URL = "http://app.sales.example/cloud_sales/magic/send-code-msg";
	
	//绑定参魔盒
	public static final String MAGIC_ADD_SELF_URL = "http://app.sales.example/cloud_sales/magic/add-self";
	
	//提交报备页面数据
	public static final String REPORT_UPDATE_URL = "http://app.sales.example/cloud_sales/crm/report-update";
	//获取报备页面数据
	public static final String REPORT_UPDATE_DATA_URL = "http://app.sales.example/cloud_sales/crm/report-update-data";
	
	//领取红包  搜索接口
	public static final String HOUSE_BONUS_SEARCH_URL = "http://m.sales.example/house-bonus/manager/search";
	//注册登录跳转url
	public static final String MAGIC_ADD_INVITATION_URL = "http://app.sales.example/cloud_sales/magic/add-invitation";
	//注册和登录异常跳转url
	public static final String MAGIC_INVITATION_URL = "http://app.sales.example/cloud_sales/magic/invitation";
	//分享二维码
	public static final String MAGIC_SELF_GET_QRCODE_URL = "http://app.sales.example/cloud_sales/magic/self-get-qrcode";
	//基础域名
	public static final String YX_BASE_URL = "http://app.sales.example/";
	//分享红包url
	public static final String HOUSE_BONUS_SHARE_PICTURE_URL = "http://app.sales.example/house-bonus/manager/share-picture";
	
	//魔盒宣讲
	public static final String MAGIC_INTRODUCE_LIST_URL = "http://app.sales.example/cloud_sales/magic-introduce/list-data";  //魔盒宣讲列表
	/**
	 * The magic-introduce endpoints share one path prefix on the app host, so a change to that
	 * prefix must be made in all three constants.
	 */
	public static final String MAGIC_INTRODUCE_DETAIL_URL = "http://app.sales.example/cloud_sales/magic-introduce/detail-data"; //魔盒宣讲介绍
	/**
	 * Third of the magic-introduce group; like the other two it has no trailing slash or query, so
	 * parameters are appended starting with a question mark.
	 */
	public static final String MAGIC_INTRODUCE_TOOLS_LOG_URL = "http://app.sales.example/cloud_sales/magic-introduce/tools-log";  //宣讲补录
	//交名片
	public static final String MAGIC_CARD_ADD_URL = "http://app.sales.example/cloud_sales/magic/card-add";
	//看名片
	public static final String MAGIC_CARD_SEE_URL = "http://app.sales.example/cloud_sales/magic/card-see";
	//幸运抽奖url
	public static final String MAGIC_LUCKY_DRAW_DATA_URL = "http://app.sales.example/cloud_sales/magic/lucky-draw-data";
	//魔盒社会化分享url
	public static final String MAGIC_SOCIETY_SHARE_URL = "http://app.sales.example/cloud_sales/magic/society-share";
	//魔盒跳转图片url
	public static final String MAGIC_SOCIETY_PICTURE_URL = "http://app.sales.example/cloud_sales/magic/society-picture";
	//摇摇有奖url
	public static final String MAGIC_YAO_YAO_SHARE_URL = "http://app.sales.example/cloud_sales/magic/yao-yao-share";

	//发展专员下的团队开发
	public static final String DEVELOP_TEAM_URL = "http://m.sales.example/cloud_sales/crm/develop-team";
	//发展专员下的团队邀请
	public static final String INVITATION_TEAM_URL = "http://m.sales.example/cloud_sales/crm/invitation-team";
	/**************** 云销crm crm模块内页面所用url  end     *************/
	
	
	/**************** 云销crm 代理商模块内页面所用url  start   *************/
	public static final String AGENCY_INDEX_LIST_URL = "http://app.sales.example/cloud_sales/agency/index-list";
	/**
	 * Agency ranking endpoint with no same-named counterpart in the CRM or cloud-sales groups,
	 * unlike most of this block; every agency constant sits on the app host under the agency path.
	 */
	public static final String AGENCY_MANAGER_RANK_THIRD_URL = "http://app.sales.example/cloud_sales/agency/manager-rank-third";
	/**
	 * Agency version of INDEX_PROJECT_URL: the same final path segment, placed under the agency
	 * path rather than directly under cloud-sales.
	 */
	public static final String AGENCY_INDEX_PROJECT_URL = "http://app.sales.example/cloud_sales/agency/index-project";
	/**
	 * Agency version of INDEX_CHARTS_URL, with the agency segment inserted before the same final
	 * segment.
	 */
	public static final String AGENCY_INDEX_CHARTS_URL = "http://app.sales.example/cloud_sales/agency/index-charts";
	/**
	 * Shares its final segment with PROJECT_DATA_URL and CRM_PROJECT_DATA_URL; the three differ
	 * only in the module segment, so editing one does not change the others.
	 */
	public static final String AGENCY_PROJECT_DATA_URL = "http://app.sales.example/cloud_sales/agency/project-data";
	/**
	 * Agency counterpart of REDBAG_DATA_URL and CRM_REDBAG_DATA_URL, differing from them only in
	 * the module segment.
	 */
	public static final String AGENCY_REDBAG_DATA_URL = "http://app.sales.example/cloud_sales/agency/redbag-data";
	/**
	 * Agency-only endpoint with no matching constant in the other groups.
	 */
	public static final String AGENCY_USER_INFO_URL = "http://app.sales.example/cloud_sales/agency/user-info";
	/**
	 * Already carries the isfromapp=1 query, as MYTEAM_URL does, so further parameters must be
	 * joined with an ampersand rather than a question mark.
	 */
	public static final String AGENCY_MYTEAM_URL = "http://app.sales.example/cloud_sales/agency/myteam?isfromapp=1";
	/**
	 * Agency-only endpoint with no matching constant in the other groups; it has no query part.
	 */
	public static final String AGENCY_TEAM_MANAGER_INFO_URL = "http://app.sales.example/cloud_sales/agency/team-manager-info";
	/**
	 * Agency-only endpoint with no matching constant in the other groups; it has no query part.
	 */
	public static final String AGENCY_PROJECT_MANAGER_DATA_URL = "http://app.sales.example/cloud_sales/agency/project-manager-data";
	/**
	 * Agency-only ranking endpoint; the two constants after it mirror SUM_PROJECT_URL and
	 * SUM_DITCH_URL from the first group with the agency segment added.
	 */
	public static final String AGENCY_RANK_PROJECT_URL = "http://app.sales.example/cloud_sales/agency/rank-project";
	//销售统计 项目详情 按时间
	public static final String AGENCY_SUM_PROJECT_URL = "http://app.sales.example/cloud_sales/agency/sum-project";
	//销售统计销售详情 按时间
	public static final String AGENCY_SUM_DITCH_URL = "http://app.sales.example/cloud_sales/agency/sum-ditch";
	/**************** 云销crm 代理商模块内页面所用url end   *************/
	
	
	

	/**************** 云销cloud_sales模块  start           *************/
	//非crm的m域名 基础域名
	public static final String M_BASE_URL = "http://m.sales.example/";
	//云销basic 域名
	public static final String CLOUD_SALES_URL = "http://app.sales.example/cloud_sales/";
	//云销 m域 domain
	public static final String M_CLOUD_SALES_URL = "http://m.sales.example/cloud_sales/";
	
	
	/**
	 * yx crm登录使用
	 */
	public static final String LOGIN_CRM_URL = "http://app.sales.example/login/crm";

	
	/**
	 * 云销自动登录
	 */
	public static final String AUTO_LOGIN_URL = "http://app.sales.example/cloud_sales/autologin";

	/**
	 * 退出
	 */
	public static final String LOGOUT_URL = "http://app.sales.example/cloud_sales/logout";
	/**
	 * 忘记密码 发送校验验证码
	 */
	public static final String SEND_CODE_MSG_URL = "http://app.sales.example/send-code-msg";
	/**
	 * 忘记密码 修改密码
	 */
	public static final String UPDATE_PASSWORD_URL = "http://app.sales.example/cloud_sales/update-psd";
	/**
	 * 是否有新消息接口
	 */
	public static final String CHECK_HAVE_MSG_URL = "http://app.sales.example/cloud_sales/public/check-have-msg";
	
	/**
	 * 消息列表
	 */
	public static final String GET_MSG_URL = "http://app.sales.example/cloud_sales/public/get-msg";
	
	/**
	 * 首页跑马灯消息
	 */
	public static final String INDEX_MESSAGE_URL = "http://app.sales.example/cloud_sales/index-message";

	/**
	 * 首页项目列表
	 */
	public static final String INDEX_LIST_URL = "http://app.sales.example/cloud_sales/index-list";
	
	/**
	 * 首页发展专员Or进驻专员
	 */
	public static final String INDEX_PROJECT_URL = "http://app.sales.example/cloud_sales/index-project";
	
	/**
	 * 首页发展渠道Or进驻渠道 其中包括了发展渠道的逐日销售数量和红包
	 */
	public static final String INDEX_DITCH_URL = "http://app.sales.example/cloud_sales/index-ditch";
	
	/**
	 * 首页渠道销售Or主页二级渠道列表
	 */
	public static final String DITCH_URL = "http://app.sales.example/cloud_sales/ditch";
	
	/**
	 * 项目数据
	 */
	public static final String PROJECT_DATA_URL = "http://app.sales.example/cloud_sales/project-data";
	
	/**
	 * 首页逐日销售折线图
	 */
	public static final String INDEX_CHARTS_URL = "http://app.sales.example/cloud_sales/index-charts";
	
	/**
	 * 首页红包列表
	 */
	public static final String REDBAG_DATA_URL = "http://app.sales.example/cloud_sales/redbag-data";

	/************* 我的消息中心url *************/
	/**
	 * 客户总览
	 */
	public static final String CUSTOMER_OVERVIEW_URL = "http://app.sales.example/cloud_sales/customer-overview";
	/**
	 * 获取客户信息的列表
	 */
	public static final String CUSTOMER_INFO_LIST_URL = "http://app.sales.example/cloud_sales/customer-info-list";
	/**
	 * 返佣情况总览
	 */
	public static final String COMMISSION_OVERVIEW_URL = "http://app.sales.example/cloud_sales/commission-overview";
	/**
	 * 团队信息数据列表
	 */
	public static final String TEAM_INFO_URL = "http://app.sales.example/cloud_sales/team-info";
	/**
	 * MYTEAM页面展示的数据
	 */
	public static final String MYTEAM_DATA_URL = "http://app.sales.example/cloud_sales/myteam-data";
	/**
	 * 我的团队的url
	 */
	public static final String MYTEAM_URL = "http://app.sales.example/cloud_sales/myteam?isfromapp=1";
	/**
	 * 渠道亲密度排名
	 */
	public static final String MANAGER_BONUS_URL = "http://app.sales.example/cloud_sales/manager-bonus";

	/**************** 云销cloud_sales模块    end     *************/

}
