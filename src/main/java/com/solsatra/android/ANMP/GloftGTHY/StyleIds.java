/*
 * Holds int ids for the styles and themes of a data downloader screen and of the game installer
 * widgets, one constant per style name. The class is final and has only static final int fields,
 * so the values are compile-time constants that Java copies into every place that uses them. A
 * changed value takes effect only where those users are recompiled.
 */
package com.solsatra.android.ANMP.GloftGTHY;

public final class StyleIds {
	/**
	 * The data_downloader ids do not follow name order, so look each one up by name, not by
	 * position.
	 */
	public static final int data_downloader_button_style = 2131361802;
	public static final int data_downloader_button_text_default_style = 2131361793;
	public static final int data_downloader_buttons_frame_layout_style = 2131361805;
	public static final int data_downloader_buttons_layout_style = 2131361804;
	public static final int data_downloader_buttons_root_layout_style = 2131361801;
	public static final int data_downloader_frame_button_style = 2131361803;
	public static final int data_downloader_frame_main_text_style = 2131361806;
	public static final int data_downloader_main_text = 2131361809;
	public static final int data_downloader_main_text_background_frame = 2131361807;
	public static final int data_downloader_main_text_background_frame2 = 2131361808;
	public static final int data_downloader_main_text_image_color = 2131361794;
	public static final int data_downloader_progreeBar = 2131361811;
	public static final int data_downloader_progreeBar_spin = 2131361812;
	public static final int data_downloader_progress_text = 2131361810;
	public static final int data_downloader_progress_text_extra_style = 2131361795;
	public static final int data_downloader_title_background_style = 2131361797;
	public static final int data_downloader_title_included = 2131361800;
	public static final int data_downloader_title_layout = 2131361796;
	public static final int data_downloader_title_logo_style = 2131361798;
	public static final int data_downloader_title_text_default_style = 2131361792;
	public static final int data_downloader_title_text_style = 2131361799;
	public static final int data_downloader_webview_style = 2131361813;
	/**
	 * The gi_Widget entries cover a button, a soft-key button and two text views.
	 */
	public static final int gi_Widget_Button = 2131361814;
	public static final int gi_Widget_ButtonSoftkey = 2131361815;
	public static final int gi_Widget_TextView = 2131361816;
	public static final int gi_Widget_TextViewTittle = 2131361817;
	/**
	 * The two theme ids: the plain theme and a variant with NoBG in its name.
	 */
	public static final int Theme_GameInstaller = 2131361818;
	public static final int Theme_GameInstallerNoBG = 2131361819;

}
