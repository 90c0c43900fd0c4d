/*
 * Maps color names to int resource keys that callers pass to Resources or ContextCompat color
 * lookups; the field holds only the key, and the actual color is resolved when it is looked up,
 * for the current configuration. Each value is a compile-time constant, so javac copies it into
 * every class that reads it, and a changed number here only reaches callers that are recompiled. A
 * key with no entry in the app's resource table makes lookups throw Resources.NotFoundException,
 * and a key for a different entry silently returns that entry.
 */
package tv.twitch.android.core.resources;

public final class R$color {
    public static final int ad_tag_text_color = 2131099677;
    public static final int background_accent = 2131099685;
    public static final int background_alt = 2131099688;
    public static final int background_alt2 = 2131099689;
    public static final int background_base = 2131099690;
    public static final int background_body = 2131099691;
    public static final int background_float = 2131099693;
    /**
     * The constant is a resource key, not an ARGB value: passing black straight to setTextColor or
     * setBackgroundColor would paint the key's own bit pattern as a color instead of resolving it,
     * so wrap it in ContextCompat.getColor first.
     */
    public static final int black = 2131099701;
    public static final int blue = 2131099702;
    public static final int blue_12 = 2131099706;
    public static final int border_base = 2131099718;
    public static final int bottom_bar_background = 2131099719;
    public static final int bottom_tab_active = 2131099720;
    public static final int bottom_tab_inactive = 2131099721;
    public static final int button_background_default = 2131099737;
    public static final int button_background_disabled = 2131099740;
    public static final int button_background_secondary = 2131099741;
    public static final int button_label_default = 2131099751;
    public static final int button_label_disabled = 2131099754;
    public static final int button_label_secondary = 2131099755;
    public static final int channel_status_indicator_hosting_rerun_background = 2131099808;
    public static final int channel_status_indicator_offline_background = 2131099809;
    public static final int channel_status_indicator_text = 2131099810;
    public static final int disabled_icon = 2131099904;
    public static final int error = 2131099910;
    public static final int fill_success_new = 2131099914;
    public static final int generic_user_notice_accent = 2131099919;
    public static final int green = 2131099920;
    public static final int green_13 = 2131099925;
    public static final int green_darker = 2131099936;
    public static final int highlight_message_color = 2131099937;
    public static final int hinted_grey_1 = 2131099940;
    public static final int hinted_grey_10 = 2131099941;
    public static final int hinted_grey_13 = 2131099944;
    public static final int hinted_grey_14 = 2131099945;
    public static final int hinted_grey_2 = 2131099947;
    public static final int hinted_grey_7 = 2131099952;
    public static final int icon_clickable = 2131099956;
    public static final int list_header_background = 2131099965;
    public static final int magenta_11 = 2131099969;
    public static final int message_input_button_off = 2131100010;
    public static final int message_input_button_on = 2131100011;
    public static final int number_picker_background = 2131100092;
    /**
     * Numeric suffixes are part of the names, and the fields are in name order, not numeric order:
     * opac_b_13 (2131100097) sits below opac_b_2 (2131100100). Code that picks a shade by number
     * needs its own mapping, because arithmetic on these keys gives unrelated colors.
     */
    public static final int opac_b_1 = 2131100093;
    public static final int opac_b_13 = 2131100097;
    public static final int opac_b_2 = 2131100100;
    public static final int opac_b_5 = 2131100103;
    public static final int opac_b_6 = 2131100104;
    public static final int opac_b_9 = 2131100107;
    public static final int opac_w_13 = 2131100127;
    public static final int opac_w_4 = 2131100132;
    public static final int opac_w_8 = 2131100136;
    public static final int orange = 2131100138;
    public static final int orange_13 = 2131100143;
    public static final int placeholder_color = 2131100157;
    public static final int polls_item_background = 2131100158;
    public static final int polls_item_progress = 2131100159;
    public static final int prediction_blue = 2131100160;
    public static final int prediction_pink = 2131100164;
    public static final int pressed = 2131100168;
    /**
     * A color key can resolve to a single color or to a color state list. getColorStateList
     * returns the whole list, while getColor returns only its default color, so the call chosen at
     * the read site decides whether pressed or disabled states take effect.
     */
    public static final int primary_button_text_colors = 2131100171;
    public static final int prime_video_text_link = 2131100197;
    public static final int red = 2131100207;
    public static final int red_11 = 2131100210;
    public static final int red_9 = 2131100222;
    public static final int red_darker = 2131100223;
    public static final int secondary_button_text_colors = 2131100233;
    public static final int slider_active = 2131100239;
    public static final int slider_inactive = 2131100240;
    public static final int special_user_notice_accent = 2131100245;
    public static final int subscribe_button_default_color_selector = 2131100246;
    public static final int success = 2131100250;
    public static final int tab_text_colors = 2131100266;
    public static final int tag_text_color = 2131100271;
    public static final int text_alt = 2131100275;
    public static final int text_alt_2 = 2131100276;
    public static final int text_base = 2131100277;
    public static final int text_chat_line_mentioning = 2131100279;
    public static final int text_error = 2131100280;
    public static final int text_link = 2131100281;
    public static final int text_menu_disabled = 2131100282;
    public static final int text_tab_item_active = 2131100285;
    public static final int transparent = 2131100289;
    public static final int transparent_background = 2131100290;
    /**
     * Resources.getColor(int) without a theme cannot resolve theme attributes inside a color state
     * list. ContextCompat.getColor(context, id) uses the context's theme, so the themed call is
     * the one to use for colors that refer to theme values.
     */
    public static final int twitch_purple = 2131100291;
    public static final int twitch_purple_10 = 2131100293;
    public static final int twitch_purple_11 = 2131100294;
    public static final int twitch_purple_6 = 2131100303;
    public static final int twitch_purple_7 = 2131100304;
    public static final int twitch_purple_8 = 2131100305;
    public static final int twitch_purple_9 = 2131100306;
    public static final int unread_notification = 2131100334;
    public static final int volume_level_background = 2131100336;
    public static final int warn = 2131100338;
    public static final int white = 2131100339;
    public static final int yellow = 2131100340;

    /**
     * With only a private constructor and static fields, no instance is ever made; every use is a
     * static read.
     */
    private R$color() {}
}
