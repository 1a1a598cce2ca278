/*
 * Maps dimension resource names to int ids held as static final compile-time constants, one
 * distinct value per name, running consecutively from 0x7f080000 to 0x7f080037 in declaration
 * order. Java inlines such constants into every class that reads them, so a changed value takes
 * effect in a caller only after that caller is recompiled. Names are referenced exactly as
 * spelled, so renaming a field breaks each use of the old name.
 */
package com.solsatra.android.ANMP.GloftGTHY;

public final class DimenResourceIds {
    /**
     * Entries from here down to the horizontal progress bar height all carry the data_downloader
     * prefix and give heights, widths, text sizes and paddings for the title, logo, button, main
     * text frame and progress views.
     */
    public static final int data_downloader_title_height = 0x7f080000;
    public static final int data_downloader_title_text_size = 0x7f080001;
    public static final int data_downloader_title_logo_paddingTop = 0x7f080002;
    public static final int data_downloader_title_logo_paddingBottom = 0x7f080003;
    public static final int data_downloader_title_logo_paddingLeft = 0x7f080004;
    public static final int data_downloader_title_logo_paddingRight = 0x7f080005;
    /**
     * The button block gives each padding side its own id, left, right, top and bottom, so each
     * side is looked up separately.
     */
    public static final int data_downloader_button_height = 0x7f080006;
    public static final int data_downloader_button_width = 0x7f080007;
    public static final int data_downloader_button_text_size = 0x7f080008;
    public static final int data_downloader_button_padding_left = 0x7f080009;
    public static final int data_downloader_button_padding_right = 0x7f08000a;
    public static final int data_downloader_button_padding_top = 0x7f08000b;
    public static final int data_downloader_button_padding_bottom = 0x7f08000c;
    public static final int data_downloader_main_text_frame_padding_side = 0x7f08000d;
    public static final int data_downloader_main_text_frame_padding_top = 0x7f08000e;
    public static final int data_downloader_main_text_padding_top = 0x7f08000f;
    public static final int data_downloader_main_text_padding_bottom = 0x7f080010;
    public static final int data_downloader_main_text_padding_left = 0x7f080011;
    public static final int data_downloader_main_text_padding_right = 0x7f080012;
    public static final int data_downloader_main_text_size = 0x7f080013;
    public static final int data_downloader_progress_text_size = 0x7f080014;
    public static final int data_downloader_progress_bar_padding_top = 0x7f080015;
    public static final int data_downloader_progress_spin_padding = 0x7f080016;
    public static final int data_downloader_horizontal_progessbar_width = 0x7f080017;
    public static final int data_downloader_horizontal_progessbar_height = 0x7f080018;
    /**
     * From here the gi_ entries cover menu heights, button width, text sizes, the title bar,
     * downloading and text view paddings, web view padding and the main layout padding.
     */
    public static final int gi_menu_top_padding = 0x7f080019;
    public static final int gi_menu_center_message_height = 0x7f08001a;
    public static final int gi_menu_center_buttons_height = 0x7f08001b;
    public static final int gi_menu_top = 0x7f08001c;
    public static final int gi_menu_bottom = 0x7f08001d;
    public static final int gi_menu_softkey = 0x7f08001e;
    public static final int gi_button_width = 0x7f08001f;
    public static final int gi_text_size = 0x7f080020;
    public static final int gi_small_text_size = 0x7f080021;
    public static final int gi_tittle_bar_size_h = 0x7f080022;
    public static final int gi_logo_tittle_gap = 0x7f080023;
    public static final int gi_text_tittle_size = 0x7f080024;
    public static final int gi_menu_bottom_lr_margin = 0x7f080025;
    public static final int gi_downloading_pading_h = 0x7f080026;
    public static final int gi_downloading_pading_lr = 0x7f080027;
    public static final int gi_downloading_pading_tb = 0x7f080028;
    public static final int gi_small_text_gap = 0x7f080029;
    /**
     * progress_bar_indet_gap has no gi_ prefix but sits in the same consecutive run, so its value
     * follows the entry above it.
     */
    public static final int progress_bar_indet_gap = 0x7f08002a;
    public static final int gi_textview_pading_lr = 0x7f08002b;
    public static final int gi_textview_pading_top = 0x7f08002c;
    public static final int gi_textview_pading_botton = 0x7f08002d;
    public static final int gi_webview_padding_t = 0x7f08002e;
    public static final int gi_webview_padding_b = 0x7f08002f;
    public static final int gi_main_layout_padding = 0x7f080030;
    /**
     * The notification toast entries give height and width as separate ids declared apart, with
     * the image and text sizes between them.
     */
    public static final int gi_notif_toast_sizeH = 0x7f080031;
    public static final int gi_notif_toast_image_padding = 0x7f080032;
    public static final int gi_notif_toast_image_size = 0x7f080033;
    public static final int gi_notif_toast_sizeW = 0x7f080034;
    public static final int gi_notif_toast_text_sizeH = 0x7f080035;
    public static final int gi_notif_toast_text_size = 0x7f080036;
    public static final int gi_notif_toast_title_size = 0x7f080037;
}
