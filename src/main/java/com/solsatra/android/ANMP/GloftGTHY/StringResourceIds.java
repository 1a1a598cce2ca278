/*
 * Gives each string resource in the app's 0x7F05 type block a name. 2131034112 is 0x7F050000, so a
 * value minus 2131034112 is its entry number, from 0 for ga_trackingId up to 300 for
 * xperiaplayoptimized_content. The names fall into runs: ga_ settings, names built from dotted
 * class names, downloader and installer messages, fourteen GLIVE_EMBED_ groups of eleven
 * languages, two ten-language loading groups, and the app's name and label. Within a run each
 * value is the previous one plus one, except where a comment marks a break.
 */
package com.solsatra.android.ANMP.GloftGTHY;

/**
 * Every field is a compile-time int constant, so javac copies the literal into each class that
 * reads it. Changing a value here does nothing in those classes until they are recompiled too.
 * Together the values fill 2131034112 through 2131034412 with no gap and no repeat (301
 * constants), but they are not declared in numeric order. A new constant must take an unused
 * value; the next free one is 2131034413.
 */
public final class StringResourceIds {
	/**
	 * Entry 42 (2131034154 - 2131034112). This run of names, built from dotted class names with
	 * each dot turned into an underscore, carries on through 2131034167 at BeamReceiver; the
	 * class-style run at the end of the file stops at 2131034153, just before it.
	 */
	public static final int com_burstly_lib_component_networkcomponent_jumptap_JumptapActivity = 2131034154;
	public static final int com_millennialmedia_android_MMAdViewOverlayActivity = 2131034155;
	public static final int com_millennialmedia_android_VideoPlayer = 2131034156;
	/**
	 * Entry 45; the four names in this group take entries 42 to 45.
	 */
	public static final int com_burstly_lib_component_networkcomponent_burstly_BurstlyFullscreenActivity = 2131034157;

	/**
	 * Entries 46 to 48, one value per name in declaration order.
	 */
	public static final int com_tapjoy_TJCOffersWebView = 2131034158;
	public static final int com_tapjoy_TapjoyFeaturedAppWebView = 2131034159;
	public static final int com_tapjoy_TapjoyVideoView = 2131034160;

	/**
	 * Entries 49 to 51.
	 */
	public static final int com_jirbo_adcolony_AdColonyOverlay = 2131034161;
	public static final int com_jirbo_adcolony_AdColonyFullscreen = 2131034162;
	public static final int com_jirbo_adcolony_AdColonyBrowser = 2131034163;

	/**
	 * Entry 52, alone between the AdColony names and this app's billing name.
	 */
	public static final int com_mopub_mobileads_MoPubActivity = 2131034164;

	/**
	 * This line and the next two take entries 53 to 55 and name classes in this app's own package,
	 * as many entries in the block at the end of the file also do.
	 */
	public static final int com_solsatra_android_ANMP_GloftGTHY_billing_AndroidBilling = 2131034165;

	public static final int com_solsatra_android_ANMP_GloftGTHY_pss_Pss = 2131034166;

	public static final int com_solsatra_android_ANMP_GloftGTHY_BeamReceiver = 2131034167;

	/**
	 * Entry 56 ends the run of class-style names; the names after it, up to app_name, are
	 * upper-case keys.
	 */
	public static final int data_downloader_custom_font_name = 2131034168;

	/**
	 * Entries 57 to 65, NOTIFY_MESSAGE_OK through EXIT, each value one above the last.
	 */
	public final static int NOTIFY_MESSAGE_OK = 2131034169;
	public final static int NOTIFY_MESSAGE_FAIL = 2131034170;
	public final static int YES = 2131034171;
	public final static int NO = 2131034172;
	public final static int OK = 2131034173;
	public final static int RETRY_WIFI = 2131034174;
	public final static int CARRIER = 2131034175;
	public final static int CANCEL = 2131034176;
	public final static int EXIT = 2131034177;

	/**
	 * Entries 66 to 68.
	 */
	public final static int DOWNLOADING = 2131034178;
	public final static int EXTRACTING = 2131034179;
	public final static int VERIFYING = 2131034180;

	/**
	 * Entries 69 and 70.
	 */
	public final static int NO_ENOUGH_SPACE_AVAILABLE = 2131034181;
	public final static int NO_EXTERNAL_STORAGE_FOUND = 2131034182;

	/**
	 * Entries 71 to 83. A _3G_ORANGE_IL variant is often its base value plus one (2131034184 and
	 * 2131034185), but not always: ERROR_NO_WIFI_DETECTED is 2131034187 and its variant is
	 * 2131034189, with ERROR_NO_WIFI_DETECTED_2 in between. Look each variant up rather than
	 * adding an offset.
	 */
	public final static int DOWNLOAD_FILES_QUESTION = 2131034183;
	public final static int DOWNLOAD_FILES_NO_WIFI_QUESTION = 2131034184;
	public final static int DOWNLOAD_FILES_NO_WIFI_QUESTION_3G_ORANGE_IL = 2131034185;
	public final static int WAIT_WHILE_ACTIVATING_WIFI = 2131034186;
	public final static int ERROR_NO_WIFI_DETECTED = 2131034187;
	public final static int ERROR_NO_WIFI_DETECTED_2 = 2131034188;
	public final static int ERROR_NO_WIFI_DETECTED_3G_ORANGE_IL = 2131034189;
	public final static int DOWNLOAD_FILES_THROUGH_CARRIER_QUESTION = 2131034190;
	public final static int DOWNLOAD_FILES_THROUGH_CARRIER_QUESTION_3G_ORANGE_IL = 2131034191;
	public final static int DOWNLOAD_FILES_THROUGH_CARRIER_EXTRA = 2131034192;
	public final static int ERROR_NO_CARRIER_DATA_DETECTED = 2131034193;
	public final static int DOWNLOAD_ANYTIME_MESSAGE = 2131034194;
	public final static int DOWNLOAD_ANYTIME_MESSAGE_3G_ORANGE_IL = 2131034195;
	
	
	/**
	 * This one is out of numeric order. It sits between 2131034195 and 2131034196 in the file, but
	 * its value, 2131034212, falls between LATER (2131034211) and DOWNLOAD_ANYTIME_MESSAGE_MINIMAL
	 * (2131034213). A value chosen by following the file order from here would collide with an
	 * entry below.
	 */
	public final static int ERROR_NO_WIFI_DETECTED_MINIMAL = 2131034212;
	
	/**
	 * Entry 84 resumes the run at DOWNLOAD_ANYTIME_MESSAGE_3G_ORANGE_IL plus one (2131034195 + 1),
	 * so the constant declared just above does not break the sequence.
	 */
	public final static int DONT_TURN_OFF_YOUR_PHONE = 2131034196;
	public final static int DOWNLOADING_SIMPLE = 2131034197;
	public final static int NO_INTERNET_CONNECTION_FOUND = 2131034198;
	public final static int RETRY_CONNECTION = 2131034199;
	public final static int DONT_TURN_OFF_YOUR_PHONE_CARRIER_NETWORK = 2131034200;
	
	/**
	 * WIFI2 is declared before WIFI and has the lower value, 2131034201 against 2131034202, so the
	 * suffix does not follow value order.
	 */
	public final static int DONT_TURN_OFF_YOUR_PHONE_WIFI2 = 2131034201;
	public final static int DONT_TURN_OFF_YOUR_PHONE_WIFI = 2131034202;
	public final static int DOWNLOAD_SUCCESSFULLY = 2131034203;
	public final static int DOWNLOAD_FAIL = 2131034204;
	public final static int DOWNLOAD_FILE_CANCEL_QUESTION = 2131034205;
	/**
	 * Entries 94 to 97, the four STATE_ values, consecutive from 2131034206; INSTALLING and LATER
	 * follow at entries 98 and 99.
	 */
	public final static int STATE_SEND_REQUEST = 2131034206;
	public final static int STATE_NO_NEW_VERSION = 2131034207;
	public final static int STATE_CONFIRM_UPDATE = 2131034208;
	public final static int STATE_CONNECT_FAIL = 2131034209;
	public final static int INSTALLING = 2131034210;
	public final static int LATER = 2131034211;
	
	/**
	 * Entry 101. With ERROR_NO_WIFI_DETECTED_MINIMAL at entry 100, the values 2131034211,
	 * 2131034212 and 2131034213 are all taken, and this run continues without a gap to
	 * UNKNOWN_SOURCES_DIALOG_OPTION2 at 2131034226.
	 */
	public final static int DOWNLOAD_ANYTIME_MESSAGE_MINIMAL = 2131034213;
	public final static int USE_WIFI = 2131034214;
	public final static int USE_3G = 2131034215;
	public final static int USE_3G_ORANGE_IL = 2131034216;
	public final static int CHECKING_REQUIRED_FILES = 2131034217;
	/**
	 * Entries 106 and 107.
	 */
	public final static int MKP_DEVICE_NOT_SUPPORTED_GOOGLE_WAY = 2131034218;
	public final static int MKP_DEVICE_NOT_SUPPORTED_CODE_DOWNLOAD = 2131034219;
	public final static int HEP_DEVICE_INVALID = 2131034220;
	public final static int JP_DH_SUBSCRIPTION = 2131034221;
	public final static int JP_DH_SUBSCRIPTION_NO_NETWORK = 2131034222;

	/**
	 * Entries 111 to 114: one dialog's title, message and two options, consecutive, so the options
	 * are the title plus 2 and plus 3.
	 */
	public final static int UNKNOWN_SOURCES_DIALOG_TITLE = 2131034223;
	public final static int UNKNOWN_SOURCES_DIALOG_MESSAGE = 2131034224;
	public final static int UNKNOWN_SOURCES_DIALOG_OPTION1 = 2131034225;
	public final static int UNKNOWN_SOURCES_DIALOG_OPTION2 = 2131034226;

	/**
	 * Each GLIVE_EMBED_ group has 11 language suffixes in one fixed order: EN, FR, DE, IT, SP, JP,
	 * KR, CN, BR, RU, ZT. Their values are consecutive, so suffix number k is the EN value plus k.
	 * For example, GLIVE_EMBED_YES_EN + 10 = 2131034237 = GLIVE_EMBED_YES_ZT. The groups are back
	 * to back, so an offset of 11 lands on the next group's EN entry (GLIVE_EMBED_NO_EN,
	 * 2131034238). Adding, removing or reordering a language shifts every later group.
	 */
	public final static int GLIVE_EMBED_YES_EN = 2131034227;

	/**
	 * There are 14 GLIVE_EMBED_ groups, so group g, counted from 0 in file order, starts at
	 * 2131034227 + 11 x g. NET_ERROR is group 7: 2131034227 + 77 = 2131034304, which matches
	 * GLIVE_EMBED_NET_ERROR_EN.
	 */
	public final static int GLIVE_EMBED_YES_FR = 2131034228;
	public final static int GLIVE_EMBED_YES_DE = 2131034229;
	public final static int GLIVE_EMBED_YES_IT = 2131034230;
	public final static int GLIVE_EMBED_YES_SP = 2131034231;
	public final static int GLIVE_EMBED_YES_JP = 2131034232;
	public final static int GLIVE_EMBED_YES_KR = 2131034233;
	public final static int GLIVE_EMBED_YES_CN = 2131034234;
	public final static int GLIVE_EMBED_YES_BR = 2131034235;
	public final static int GLIVE_EMBED_YES_RU = 2131034236;
	/**
	 * ZT is suffix 10, the one suffix without a code in IGPFreemiumActivity's ten-entry language
	 * list; that list's codes, EN through RU, line up with suffixes 0 to 9 here.
	 */
	public final static int GLIVE_EMBED_YES_ZT = 2131034237;
	public final static int GLIVE_EMBED_NO_EN = 2131034238;

	public final static int GLIVE_EMBED_NO_FR = 2131034239;
	public final static int GLIVE_EMBED_NO_DE = 2131034240;
	public final static int GLIVE_EMBED_NO_IT = 2131034241;
	public final static int GLIVE_EMBED_NO_SP = 2131034242;
	public final static int GLIVE_EMBED_NO_JP = 2131034243;
	public final static int GLIVE_EMBED_NO_KR = 2131034244;
	public final static int GLIVE_EMBED_NO_CN = 2131034245;
	public final static int GLIVE_EMBED_NO_BR = 2131034246;
	public final static int GLIVE_EMBED_NO_RU = 2131034247;
	public final static int GLIVE_EMBED_NO_ZT = 2131034248;
	/**
	 * BUY_OK is group 2: 2131034227 + 22 = 2131034249.
	 */
	public final static int GLIVE_EMBED_BUY_OK_EN = 2131034249;
	public final static int GLIVE_EMBED_BUY_OK_FR = 2131034250;
	public final static int GLIVE_EMBED_BUY_OK_DE = 2131034251;
	public final static int GLIVE_EMBED_BUY_OK_IT = 2131034252;
	public final static int GLIVE_EMBED_BUY_OK_SP = 2131034253;
	public final static int GLIVE_EMBED_BUY_OK_JP = 2131034254;
	public final static int GLIVE_EMBED_BUY_OK_KR = 2131034255;
	public final static int GLIVE_EMBED_BUY_OK_CN = 2131034256;
	public final static int GLIVE_EMBED_BUY_OK_BR = 2131034257;
	public final static int GLIVE_EMBED_BUY_OK_RU = 2131034258;
	public final static int GLIVE_EMBED_BUY_OK_ZT = 2131034259;
	public final static int GLIVE_EMBED_BUY_FAIL_EN = 2131034260;
	public final static int GLIVE_EMBED_BUY_FAIL_FR = 2131034261;
	public final static int GLIVE_EMBED_BUY_FAIL_DE = 2131034262;
	public final static int GLIVE_EMBED_BUY_FAIL_IT = 2131034263;
	public final static int GLIVE_EMBED_BUY_FAIL_SP = 2131034264;
	public final static int GLIVE_EMBED_BUY_FAIL_JP = 2131034265;
	public final static int GLIVE_EMBED_BUY_FAIL_KR = 2131034266;
	public final static int GLIVE_EMBED_BUY_FAIL_CN = 2131034267;
	public final static int GLIVE_EMBED_BUY_FAIL_BR = 2131034268;
	public final static int GLIVE_EMBED_BUY_FAIL_RU = 2131034269;
	public final static int GLIVE_EMBED_BUY_FAIL_ZT = 2131034270;

	/**
	 * OK is group 4: 2131034227 + 44 = 2131034271.
	 */
	public final static int GLIVE_EMBED_OK_EN = 2131034271;
	public final static int GLIVE_EMBED_OK_FR = 2131034272;
	public final static int GLIVE_EMBED_OK_DE = 2131034273;
	public final static int GLIVE_EMBED_OK_IT = 2131034274;
	public final static int GLIVE_EMBED_OK_SP = 2131034275;
	public final static int GLIVE_EMBED_OK_JP = 2131034276;
	public final static int GLIVE_EMBED_OK_KR = 2131034277;
	public final static int GLIVE_EMBED_OK_CN = 2131034278;
	public final static int GLIVE_EMBED_OK_BR = 2131034279;
	public final static int GLIVE_EMBED_OK_RU = 2131034280;
	public final static int GLIVE_EMBED_OK_ZT = 2131034281;
	public final static int GLIVE_EMBED_CANCEL_EN = 2131034282;
	public final static int GLIVE_EMBED_CANCEL_FR = 2131034283;
	public final static int GLIVE_EMBED_CANCEL_DE = 2131034284;
	public final static int GLIVE_EMBED_CANCEL_IT = 2131034285;
	public final static int GLIVE_EMBED_CANCEL_SP = 2131034286;
	public final static int GLIVE_EMBED_CANCEL_JP = 2131034287;
	public final static int GLIVE_EMBED_CANCEL_KR = 2131034288;
	public final static int GLIVE_EMBED_CANCEL_CN = 2131034289;
	public final static int GLIVE_EMBED_CANCEL_BR = 2131034290;
	public final static int GLIVE_EMBED_CANCEL_RU = 2131034291;
	public final static int GLIVE_EMBED_CANCEL_ZT = 2131034292;

	/**
	 * LOADING is group 6: 2131034227 + 66 = 2131034293.
	 */
	public final static int GLIVE_EMBED_LOADING_EN = 2131034293;
	public final static int GLIVE_EMBED_LOADING_FR = 2131034294;
	public final static int GLIVE_EMBED_LOADING_DE = 2131034295;
	public final static int GLIVE_EMBED_LOADING_IT = 2131034296;
	public final static int GLIVE_EMBED_LOADING_SP = 2131034297;
	public final static int GLIVE_EMBED_LOADING_JP = 2131034298;
	public final static int GLIVE_EMBED_LOADING_KR = 2131034299;
	public final static int GLIVE_EMBED_LOADING_CN = 2131034300;
	public final static int GLIVE_EMBED_LOADING_BR = 2131034301;
	public final static int GLIVE_EMBED_LOADING_RU = 2131034302;
	public final static int GLIVE_EMBED_LOADING_ZT = 2131034303;
	public final static int GLIVE_EMBED_NET_ERROR_EN = 2131034304;
	public final static int GLIVE_EMBED_NET_ERROR_FR = 2131034305;
	public final static int GLIVE_EMBED_NET_ERROR_DE = 2131034306;
	public final static int GLIVE_EMBED_NET_ERROR_IT = 2131034307;
	public final static int GLIVE_EMBED_NET_ERROR_SP = 2131034308;
	public final static int GLIVE_EMBED_NET_ERROR_JP = 2131034309;
	public final static int GLIVE_EMBED_NET_ERROR_KR = 2131034310;
	public final static int GLIVE_EMBED_NET_ERROR_CN = 2131034311;
	public final static int GLIVE_EMBED_NET_ERROR_BR = 2131034312;
	public final static int GLIVE_EMBED_NET_ERROR_RU = 2131034313;
	public final static int GLIVE_EMBED_NET_ERROR_ZT = 2131034314;
	/**
	 * EXIT_CONFIRM is group 8: 2131034227 + 88 = 2131034315.
	 */
	public final static int GLIVE_EMBED_EXIT_CONFIRM_EN = 2131034315;
	public final static int GLIVE_EMBED_EXIT_CONFIRM_FR = 2131034316;
	public final static int GLIVE_EMBED_EXIT_CONFIRM_DE = 2131034317;
	public final static int GLIVE_EMBED_EXIT_CONFIRM_IT = 2131034318;
	public final static int GLIVE_EMBED_EXIT_CONFIRM_SP = 2131034319;
	public final static int GLIVE_EMBED_EXIT_CONFIRM_JP = 2131034320;
	public final static int GLIVE_EMBED_EXIT_CONFIRM_KR = 2131034321;
	public final static int GLIVE_EMBED_EXIT_CONFIRM_CN = 2131034322;
	public final static int GLIVE_EMBED_EXIT_CONFIRM_BR = 2131034323;
	public final static int GLIVE_EMBED_EXIT_CONFIRM_RU = 2131034324;
	public final static int GLIVE_EMBED_EXIT_CONFIRM_ZT = 2131034325;
	public final static int GLIVE_EMBED_B2G_CONFIRM_EN = 2131034326;
	public final static int GLIVE_EMBED_B2G_CONFIRM_FR = 2131034327;
	public final static int GLIVE_EMBED_B2G_CONFIRM_DE = 2131034328;
	public final static int GLIVE_EMBED_B2G_CONFIRM_IT = 2131034329;
	public final static int GLIVE_EMBED_B2G_CONFIRM_SP = 2131034330;
	public final static int GLIVE_EMBED_B2G_CONFIRM_JP = 2131034331;
	public final static int GLIVE_EMBED_B2G_CONFIRM_KR = 2131034332;
	public final static int GLIVE_EMBED_B2G_CONFIRM_CN = 2131034333;
	public final static int GLIVE_EMBED_B2G_CONFIRM_BR = 2131034334;
	public final static int GLIVE_EMBED_B2G_CONFIRM_RU = 2131034335;
	public final static int GLIVE_EMBED_B2G_CONFIRM_ZT = 2131034336;
	/**
	 * INSTALL_GAME is group 10: 2131034227 + 110 = 2131034337.
	 */
	public final static int GLIVE_EMBED_INSTALL_GAME_EN = 2131034337;
	public final static int GLIVE_EMBED_INSTALL_GAME_FR = 2131034338;
	public final static int GLIVE_EMBED_INSTALL_GAME_DE = 2131034339;
	public final static int GLIVE_EMBED_INSTALL_GAME_IT = 2131034340;
	public final static int GLIVE_EMBED_INSTALL_GAME_SP = 2131034341;
	public final static int GLIVE_EMBED_INSTALL_GAME_JP = 2131034342;
	public final static int GLIVE_EMBED_INSTALL_GAME_KR = 2131034343;
	public final static int GLIVE_EMBED_INSTALL_GAME_CN = 2131034344;
	public final static int GLIVE_EMBED_INSTALL_GAME_BR = 2131034345;
	public final static int GLIVE_EMBED_INSTALL_GAME_RU = 2131034346;
	public final static int GLIVE_EMBED_INSTALL_GAME_ZT = 2131034347;
	public final static int GLIVE_EMBED_PROCESSING_EN = 2131034348;
	public final static int GLIVE_EMBED_PROCESSING_FR = 2131034349;
	public final static int GLIVE_EMBED_PROCESSING_DE = 2131034350;
	public final static int GLIVE_EMBED_PROCESSING_IT = 2131034351;
	public final static int GLIVE_EMBED_PROCESSING_SP = 2131034352;
	public final static int GLIVE_EMBED_PROCESSING_JP = 2131034353;
	public final static int GLIVE_EMBED_PROCESSING_KR = 2131034354;
	public final static int GLIVE_EMBED_PROCESSING_CN = 2131034355;
	public final static int GLIVE_EMBED_PROCESSING_BR = 2131034356;
	public final static int GLIVE_EMBED_PROCESSING_RU = 2131034357;
	public final static int GLIVE_EMBED_PROCESSING_ZT = 2131034358;
	/**
	 * RETRY is group 12: 2131034227 + 132 = 2131034359.
	 */
	public final static int GLIVE_EMBED_RETRY_EN = 2131034359;
	public final static int GLIVE_EMBED_RETRY_FR = 2131034360;
	public final static int GLIVE_EMBED_RETRY_DE = 2131034361;
	public final static int GLIVE_EMBED_RETRY_IT = 2131034362;
	public final static int GLIVE_EMBED_RETRY_SP = 2131034363;
	public final static int GLIVE_EMBED_RETRY_JP = 2131034364;
	public final static int GLIVE_EMBED_RETRY_KR = 2131034365;
	public final static int GLIVE_EMBED_RETRY_CN = 2131034366;
	public final static int GLIVE_EMBED_RETRY_BR = 2131034367;
	public final static int GLIVE_EMBED_RETRY_RU = 2131034368;
	public final static int GLIVE_EMBED_RETRY_ZT = 2131034369;
	/**
	 * EXIT is group 13, the last: 2131034227 + 143 = 2131034370.
	 */
	public final static int GLIVE_EMBED_EXIT_EN = 2131034370;
	public final static int GLIVE_EMBED_EXIT_FR = 2131034371;
	public final static int GLIVE_EMBED_EXIT_DE = 2131034372;
	public final static int GLIVE_EMBED_EXIT_IT = 2131034373;
	public final static int GLIVE_EMBED_EXIT_SP = 2131034374;
	public final static int GLIVE_EMBED_EXIT_JP = 2131034375;
	public final static int GLIVE_EMBED_EXIT_KR = 2131034376;
	public final static int GLIVE_EMBED_EXIT_CN = 2131034377;
	public final static int GLIVE_EMBED_EXIT_BR = 2131034378;
	public final static int GLIVE_EMBED_EXIT_RU = 2131034379;
	/**
	 * EXIT_ZT, 2131034380, is the last GLIVE_EMBED_ value: 14 groups x 11 = 154 entries, from
	 * 2131034227 through 2131034380.
	 */
	public final static int GLIVE_EMBED_EXIT_ZT = 2131034380;
	/**
	 * Entry 269, EXIT_ZT plus one; this key and the two UNLICENSED_DIALOG_ keys run through
	 * 2131034383.
	 */
	public final static int CHECKING_LICENSE = 2131034381;
	public final static int UNLICENSED_DIALOG_TITLE = 2131034382;
	public final static int UNLICENSED_DIALOG_BODY = 2131034383;

	/**
	 * Entries 272 to 276, BUY_BUTTON through NETWORK_ERROR_BODY, consecutive.
	 */
	public final static int BUY_BUTTON=2131034384;
	public final static int QUIT_BUTTON=2131034385;                       
	/**
	 * RETRY (2131034386) is a single key, separate from the eleven GLIVE_EMBED_RETRY_ values and
	 * from RETRY_CONNECTION (2131034199); the names differ only by prefix or suffix.
	 */
	public final static int RETRY = 2131034386;
	public final static int NETWORK_ERROR_TITLE = 2131034387;
	public final static int NETWORK_ERROR_BODY = 2131034388;

	/**
	 * Only 10 languages here, with no ZT entry. IGP_LOADING_EN + 10 is 2131034399, which is
	 * SP_FOUR_DAY_TIP, not a loading string.
	 */
	public final static int IGP_LOADING_EN = 2131034389;
	/**
	 * FR is EN + 1 = 2131034390; with 10 languages the group spans entries 277 to 286.
	 */
	public final static int IGP_LOADING_FR = 2131034390;
	public final static int IGP_LOADING_DE = 2131034391;
	public final static int IGP_LOADING_IT = 2131034392;
	public final static int IGP_LOADING_SP = 2131034393;
	public final static int IGP_LOADING_JP = 2131034394;
	public final static int IGP_LOADING_KR = 2131034395;
	public final static int IGP_LOADING_CN = 2131034396;
	public final static int IGP_LOADING_BR = 2131034397;
	/**
	 * RU is EN + 9 = 2131034398; this group's suffix order matches IGPFreemiumActivity's
	 * TXT_LOADING table, EN through RU.
	 */
	public final static int IGP_LOADING_RU = 2131034398;

	/**
	 * Entry 287, between the IGP and Twitter groups, so neither group can take an eleventh value
	 * next to its others without renumbering.
	 */
	public final static int SP_FOUR_DAY_TIP = 2131034399;

	/**
	 * Entries 288 and 289.
	 */
	public final static int app_name = 2131034400;
	public final static int icon_label = 2131034401;

	/**
	 * Same 10-language layout as IGP_LOADING, also without ZT. TWITTER_LOADING_EN + 10 is
	 * 2131034412, which is xperiaplayoptimized_content.
	 */
	public final static int TWITTER_LOADING_EN = 2131034402;
	/**
	 * FR is EN + 1 = 2131034403; the group spans entries 290 to 299.
	 */
	public final static int TWITTER_LOADING_FR = 2131034403;
	public final static int TWITTER_LOADING_DE = 2131034404;
	public final static int TWITTER_LOADING_IT = 2131034405;
	public final static int TWITTER_LOADING_SP = 2131034406;
	public final static int TWITTER_LOADING_JP = 2131034407;
	public final static int TWITTER_LOADING_KR = 2131034408;
	public final static int TWITTER_LOADING_CN = 2131034409;
	public final static int TWITTER_LOADING_BR = 2131034410;
	/**
	 * RU, EN + 9 = 2131034411, closes the group in the same EN to RU order as IGP_LOADING.
	 */
	public final static int TWITTER_LOADING_RU = 2131034411;
	
	/**
	 * Entry 300 (0x7F05012C), the highest value; the next free value named in the class comment is
	 * this plus one.
	 */
	public final static int xperiaplayoptimized_content = 2131034412;
	

	/**
	 * This block holds the lowest values after the ga_ entries: 2131034116 through 2131034153. The
	 * ga_ entries at its end take 2131034112 to 2131034115. The first constant in the file
	 * (2131034154) continues directly from com_inmobi_androidsdk_IMBrowserActivity here.
	 */
	public static final int com_solsatra_android_ANMP_GloftGTHY_installer_GameInstaller = 2131034116; 
	/**
	 * GTRacing is entry 5, and each following line adds one, up to
	 * com_inmobi_androidsdk_IMBrowserActivity at entry 41.
	 */
	public static final int com_solsatra_android_ANMP_GloftGTHY_GTRacing = 2131034117; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_JaxsStart = 2131034118; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_SKT_DRM = 2131034119; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_LGW_DRM = 2131034120; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_LGU_DRM = 2131034121; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_KT_DRM = 2131034122; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_PANTECH_ARM = 2131034123; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_Zirconia_DRM = 2131034124; 
	/**
	 * Entries 13 to 16 are the four com_msap_store_drm_android_ names.
	 */
	public static final int com_msap_store_drm_android_CheckLicense = 2131034125; 
	public static final int com_msap_store_drm_android_SimpleCheckerActivity = 2131034126; 
	public static final int com_msap_store_drm_android_WebsiteActivity = 2131034127; 
	public static final int com_msap_store_drm_android_projects_optusjg_OptusGamesHelpActivity = 2131034128; 
	/**
	 * Entries 17 to 28 mix this package's iab_ classes with other packages' payment classes; the
	 * values still rise by one in file order.
	 */
	public static final int com_solsatra_android_ANMP_GloftGTHY_iab_InAppBillingActivity = 2131034129; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_iab_SktIabActivity = 2131034130; 
	public static final int com_feelingk_iap_PwdActivity = 2131034131; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_iab_KtIabActivity = 2131034132; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_iab_BokuIABActivity = 2131034133; 
	public static final int com_boku_mobile_android_PaymentPanelActivity = 2131034134; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_iab_PayPalIABActivity = 2131034135; 
	public static final int com_paypal_android_MEP_PayPalActivity = 2131034136; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_iab_SamsungIABActivity = 2131034137; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_iab_VZWIABActivity = 2131034138; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_iab_MTXTransaction = 2131034139; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_iab_PantechIabActivity = 2131034140; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_MyVideoView = 2131034141; 
	/**
	 * Entries 30 to 34 are the five GLive names: GLiveMain, the GLiveHTML activity and its three
	 * iab_ classes.
	 */
	public static final int com_solsatra_android_ANMP_GloftGTHY_GLiveMain = 2131034142; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_GLiveHTML_GLLiveActivity = 2131034143; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_GLiveHTML_iab_InAppBillingActivity = 2131034144; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_GLiveHTML_iab_BokuIABActivity = 2131034145; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_GLiveHTML_iab_PayPalIABActivity = 2131034146; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_IGPActivity = 2131034147; 
	/**
	 * Entry 36; its name is IGPFreemiumActivity's package and class name with dots turned into
	 * underscores.
	 */
	public static final int com_solsatra_android_ANMP_GloftGTHY_IGPFreemiumActivity = 2131034148; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_SplashScreenActivity = 2131034149; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_AdServerActivity = 2131034150; 
	public static final int com_solsatra_android_ANMP_GloftGTHY_InterstitialAdActivity = 2131034151; 
	public static final int com_google_ads_AdActivity = 2131034152; 
	public static final int com_inmobi_androidsdk_IMBrowserActivity = 2131034153; 
	/**
	 * Entry 0 (0x7F050000), the lowest value, though declared near the end. The four ga_ keys take
	 * entries 0 to 3, and their integer companions, ga_dispatchPeriod and ga_sessionTimeout, are
	 * in IntegerResourceIds' 0x07 block.
	 */
	public static final int ga_trackingId = 2131034112; 
	public static final int ga_appName = 2131034113; 
	public static final int ga_appVersion = 2131034114; 
	public static final int ga_sampleFrequency = 2131034115; 
}
