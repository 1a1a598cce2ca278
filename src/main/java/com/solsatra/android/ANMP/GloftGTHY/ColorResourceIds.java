/*
 * Maps nine color resource names to distinct int ids held as compile-time constants, which Java
 * inlines into each class that reads them, so a changed value only reaches a caller once that
 * caller is recompiled.
 */
package com.solsatra.android.ANMP.GloftGTHY;

public final class ColorResourceIds {
    public static final int data_downloader_title_text_color = 0x7f090000;
    public static final int data_downloader_button_text_color = 0x7f090001;
    public static final int data_downloader_main_text_color = 0x7f090002;
    public static final int data_downloader_progress_text_color = 0x7f090003;
    public static final int gi_solsatra_logo_background_color = 0x7f090004;
    public static final int gi_button_text = 0x7f090005;
    public static final int gi_info_text = 0x7f090006;
    public static final int gi_tittle_text = 0x7f090007;
    public static final int gi_black = 0x7f090008;
}
