/*
 * Holds constant int identifiers for the UI kit's dimension resources: avatar sizes, text sizes,
 * component paddings, a badge elevation and offset, and a corner radius. The numbers are resource
 * identifiers, not sizes, so code must resolve them through Resources before measuring or laying
 * out views. Ordering by size follows the names only, since the actual dimensions live in the
 * resource files.
 */
package tv.twitch.android.core.ui.kit;

public final class R$dimen {
    /**
     * Six avatar sizes run from tiny through small, default, large, extra large and extra extra
     * large by name.
     */
    public static final int avatar_size_default = 2131165296;
    public static final int avatar_size_extra_extra_large = 2131165297;
    public static final int avatar_size_extra_large = 2131165298;
    public static final int avatar_size_large = 2131165299;
    public static final int avatar_size_small = 2131165300;
    public static final int avatar_size_tiny = 2131165301;
    /**
     * Text sizes for the type scale, from caption and footnote up to extra large title.
     */
    public static final int body_small_text_size = 2131165329;
    public static final int body_text_size = 2131165330;
    public static final int caption_text_size = 2131165391;
    /**
     * Default and small buttons each get their own icon and vertical padding, while one horizontal
     * padding serves both sizes.
     */
    public static final int component_button_default_size_icon_padding = 2131165483;
    public static final int component_button_default_size_vertical_padding = 2131165485;
    public static final int component_button_horizontal_padding = 2131165486;
    public static final int component_button_small_size_icon_padding = 2131165487;
    public static final int component_button_small_size_vertical_padding = 2131165489;
    public static final int component_channel_status_indicator_horizontal_padding = 2131165490;
    public static final int component_channel_status_indicator_vertical_padding = 2131165491;
    /**
     * Only the small icon button has a dedicated horizontal padding here.
     */
    public static final int component_icon_button_small_size_horizontal_padding = 2131165492;
    /**
     * The number badge uses an elevation, an offset for placing it relative to its anchor, and two
     * paddings.
     */
    public static final int component_number_badge_elevation = 2131165493;
    public static final int component_number_badge_horizontal_padding = 2131165494;
    public static final int component_number_badge_offset = 2131165495;
    public static final int component_number_badge_vertical_padding = 2131165497;
    public static final int component_radio_group_option_drawable_padding = 2131165499;
    public static final int component_radio_group_option_padding_vertical = 2131165500;
    public static final int component_radio_group_padding_horizontal = 2131165501;
    /**
     * Only the large corner radius is listed.
     */
    public static final int corner_radius_large = 2131165515;
    public static final int footnote_text_size = 2131165694;
    public static final int headline_small_text_size = 2131165708;
    public static final int headline_text_size = 2131165709;
    public static final int section_header_text_size = 2131166123;
    public static final int subtitle_large_text_size = 2131166157;
    public static final int subtitle_text_size = 2131166158;
    public static final int title_extra_large_text_size = 2131166171;
    public static final int title_large_text_size = 2131166172;
    public static final int title_text_size = 2131166173;

    /**
     * Private so the class holds constants only.
     */
    private R$dimen() {
    }
}
