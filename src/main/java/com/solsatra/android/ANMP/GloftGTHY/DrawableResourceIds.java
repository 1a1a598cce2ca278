/*
 * Maps drawable resource names to distinct int ids held as compile-time constants that are inlined
 * into callers. Declaration order does not follow value order: icon and icon_small come first but
 * hold 0x7f020010 and 0x7f020011, while close_but holds 0x7f020000, so code that walks these
 * values must sort them by value rather than rely on field order.
 */
package com.solsatra.android.ANMP.GloftGTHY;

public final class DrawableResourceIds {
    public static final int icon = 0x7f020010;
    public static final int icon_small = 0x7f020011;
    public static final int close_but = 0x7f020000;
    public static final int data_downloader_background = 0x7f020001;
    public static final int data_downloader_title_background = 0x7f020009;
    public static final int data_downloader_title_logo = 0x7f02000a;
    /**
     * The button drawables come as normal, pressed and focus states plus a selector id, each with
     * its own value.
     */
    public static final int data_downloader_button_normal = 0x7f020003;
    public static final int data_downloader_button_pressed = 0x7f020004;
    public static final int data_downloader_button_focus = 0x7f020002;
    public static final int data_downloader_button_selector = 0x7f020005;
    public static final int progress_foreground = 0x7f020013;
    public static final int progress_background = 0x7f020012;
    public static final int data_downloader_main_text_image = 0x7f020006;
    public static final int data_downloader_progressbar = 0x7f020007;
    public static final int data_downloader_spash_logo = 0x7f020008;
    public static final int data_downloader_toast_background = 0x7f02000b;
    /**
     * Entries with the sbw_ prefix cover backgrounds, buttons in several states, scroll arrows,
     * back softkey states, the vertical scrollbar, and a wrapper background and logo.
     */
    public static final int sbw_background_sms = 0x7f020016;
    public static final int sbw_icon = 0x7f02001e;
    public static final int sbw_button_background = 0x7f020017;
    public static final int sbw_button_background_disabled = 0x7f020018;
    public static final int sbw_button_background_softkey = 0x7f020019;
    public static final int sbw_button_disabled = 0x7f02001a;
    public static final int sbw_button_focus = 0x7f02001b;
    public static final int sbw_button_normal = 0x7f02001c;
    public static final int sbw_button_selected = 0x7f02001d;
    public static final int sbw_arrow_up = 0x7f020015;
    public static final int sbw_arrow_down = 0x7f020014;
    public static final int sbw_sk_back_normal = 0x7f020022;
    public static final int sbw_sk_back_selected = 0x7f020023;
    public static final int sbw_sk_back_focus = 0x7f020021;
    public static final int sbw_scrollbar_vertical_thumb = 0x7f02001f;
    public static final int sbw_scrollbar_vertical_track = 0x7f020020;
    public static final int sbw_wrapper_background = 0x7f020024;
    public static final int sbw_wrapper_logo = 0x7f020025;
    public static final int gl_background = 0x7f02000f;
    public static final int gi_logo_tittle_horiz = 0x7f02000e;
    public static final int gi_background = 0x7f02000d;
    public static final int facebook_icon = 0x7f02000c;
    /**
     * One window_ drawable per suffix, ten in all: kr, br, de, en, fr, sp, it, jp, ru and cn; code
     * choosing by suffix must cover each of them.
     */
    public static final int window_kr = 0x7f02002d;
    public static final int window_br = 0x7f020026;
    public static final int window_de = 0x7f020028;
    public static final int window_en = 0x7f020029;
    public static final int window_fr = 0x7f02002a;
    public static final int window_sp = 0x7f020039;
    public static final int window_it = 0x7f02002b;
    public static final int window_jp = 0x7f02002c;
    public static final int window_ru = 0x7f020038;
    public static final int window_cn = 0x7f020027;
    /**
     * The portrait set holds the same ten suffixes in a different declaration order, so pairing a
     * window_ id with its portrait form has to go by suffix, not by position.
     */
    public static final int window_portrait_kr = 0x7f020035;
    public static final int window_portrait_br = 0x7f02002e;
    public static final int window_portrait_de = 0x7f020030;
    public static final int window_portrait_en = 0x7f020031;
    public static final int window_portrait_sp = 0x7f020037;
    public static final int window_portrait_fr = 0x7f020032;
    public static final int window_portrait_it = 0x7f020033;
    public static final int window_portrait_jp = 0x7f020034;
    public static final int window_portrait_ru = 0x7f020036;
    public static final int window_portrait_cn = 0x7f02002f;
}
