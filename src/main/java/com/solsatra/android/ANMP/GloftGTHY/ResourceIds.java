/*
 * Maps fifty view names to distinct int constants that carry no behaviour of their own; as
 * compile-time constants, their values are copied into any class that reads them, so a changed
 * value takes effect only after those classes are recompiled.
 */
package com.solsatra.android.ANMP.GloftGTHY;

public final class ResourceIds {
	/**
	 * Values are not in name order: FeaturedAppWebView is one below FeaturedAppProgressBar, and
	 * offersWebView is one below OfferProgressBar.
	 */
	public static final int FeaturedAppProgressBar = 2131427372;
	public static final int FeaturedAppWebView = 2131427371;
	public static final int FrameLayout01 = 2131427347;
	public static final int ImageView_notif = 2131427365;
	public static final int LinearLayout01 = 2131427369;
	public static final int OfferProgressBar = 2131427374;
	public static final int RelativeLayout01 = 2131427370;
	/**
	 * The numbered names interleave by value: linearLayout1, textView1 and button1 take three
	 * consecutive values, and each later linearLayoutN, textViewN and control follows the same
	 * way, ending with checkBox1.
	 */
	public static final int button1 = 2131427351;
	public static final int button2 = 2131427354;
	public static final int button3 = 2131427357;
	public static final int buttonsLayout = 2131427330;
	public static final int checkBox1 = 2131427363;
	/**
	 * Each data_downloader yes, no and cancel name sits exactly one value above its matching
	 * _frame name.
	 */
	public static final int data_downloader_cancel = 2131427336;
	public static final int data_downloader_cancel_frame = 2131427335;
	public static final int data_downloader_linear_progress_bar = 2131427338;
	public static final int data_downloader_main_text = 2131427329;
	public static final int data_downloader_no = 2131427334;
	public static final int data_downloader_no_frame = 2131427333;
	public static final int data_downloader_progress_bar = 2131427341;
	public static final int data_downloader_progress_text = 2131427339;
	public static final int data_downloader_title_background = 2131427375;
	public static final int data_downloader_title_logo = 2131427376;
	public static final int data_downloader_title_text = 2131427377;
	public static final int data_downloader_toast_message = 2131427346;
	public static final int data_downloader_toast_title = 2131427345;
	public static final int data_downloader_webview = 2131427340;
	public static final int data_downloader_yes = 2131427332;
	public static final int data_downloader_yes_frame = 2131427331;
	public static final int gi_solsatra_logo = 2131427348;
	public static final int imageView1 = 2131427344;
	public static final int imageView2 = 2131427343;
	public static final int linearLayout1 = 2131427349;
	public static final int linearLayout2 = 2131427352;
	public static final int linearLayout3 = 2131427355;
	public static final int linearLayout4 = 2131427358;
	public static final int linearLayout5 = 2131427361;
	public static final int notification_progress = 2131427368;
	public static final int offersWebView = 2131427373;
	public static final int someID = 2131427364;
	public static final int spinner1 = 2131427360;
	/**
	 * textLayout holds the lowest value in the set and data_downloader_title_text the highest;
	 * every value between them is used exactly once, so a new name needs a value outside that run
	 * to stay unique.
	 */
	public static final int textLayout = 2131427328;
	public static final int textView1 = 2131427350;
	public static final int textView2 = 2131427353;
	public static final int textView3 = 2131427356;
	public static final int textView4 = 2131427359;
	public static final int textView5 = 2131427362;
	public static final int titleLayout = 2131427337;
	public static final int title_notif = 2131427366;
	public static final int toast_layout = 2131427342;
	public static final int txDownloading_notif = 2131427367;
}
