/*
 * Holds twelve layout name constants whose distinct values rise by one in alphabetical name order;
 * being compile-time constants, they are inlined into every class that reads them.
 */
package com.solsatra.android.ANMP.GloftGTHY;

public final class ResourceLayouts {
	public static final int data_downloader_buttons_layout = 2130903040;
	public static final int data_downloader_linear_progressbar_layout = 2130903041;
	public static final int data_downloader_progressbar_layout = 2130903042;
	public static final int gi_layout_download_toast_message = 2130903043;
	public static final int gi_layout_logo = 2130903044;
	public static final int gi_layout_manage_space = 2130903045;
	public static final int gi_main = 2130903046;
	public static final int gi_notification_message = 2130903047;
	public static final int gi_notification_progress_bar = 2130903048;
	public static final int tapjoy_featured_app_web_view = 2130903049;
	public static final int tapjoy_offers_web_view = 2130903050;
	/**
	 * title_layout ends the run, which steps by one with no gaps.
	 */
	public static final int title_layout = 2130903051;
}
