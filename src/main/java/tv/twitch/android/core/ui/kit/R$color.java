/*
 * Holds constant int identifiers for the UI kit's color resources, mostly state-aware colors for
 * buttons, checkboxes, radio buttons, switches, search input and tags. Each value is a resource
 * identifier, not a color, so it must be resolved through the Android resource system before use.
 * Names ending in themed and overlay pair the same control's colors for two display modes.
 */
package tv.twitch.android.core.ui.kit;

public final class R$color {
    /**
     * Every button style has themed background and text colors, but only primary, secondary and
     * text have overlay variants; the text style has a text color only, with no background entry.
     */
    public static final int button_alert_background_color_themed = 2131099735;
    public static final int button_alert_text_color_themed = 2131099736;
    public static final int button_info_background_color_themed = 2131099749;
    public static final int button_info_text_color_themed = 2131099750;
    public static final int button_primary_background_color_overlay = 2131099763;
    public static final int button_primary_background_color_themed = 2131099764;
    public static final int button_primary_text_color_overlay = 2131099765;
    public static final int button_primary_text_color_themed = 2131099766;
    public static final int button_secondary_background_color_overlay = 2131099769;
    public static final int button_secondary_background_color_themed = 2131099770;
    public static final int button_secondary_text_color_overlay = 2131099771;
    public static final int button_secondary_text_color_themed = 2131099772;
    public static final int button_success_background_color_themed = 2131099775;
    public static final int button_success_text_color_themed = 2131099776;
    public static final int button_text_text_color_overlay = 2131099777;
    public static final int button_text_text_color_themed = 2131099778;
    public static final int button_warn_background_color_themed = 2131099781;
    public static final int button_warn_text_color_themed = 2131099782;
    /**
     * Checkbox and radio button each pair a themed color with an overlay color, matching the
     * button scheme above.
     */
    public static final int checkbox_color_overlay = 2131099818;
    public static final int checkbox_color_themed = 2131099819;
    public static final int radio_button_color_overlay = 2131100201;
    public static final int radio_button_color_themed = 2131100202;
    /**
     * The search input uses one tint for its active icon and another for the inactive state.
     */
    public static final int search_input_active_icon_tint = 2131100227;
    public static final int search_input_inactive_tint = 2131100231;
    public static final int switch_thumb_color_themed = 2131100254;
    public static final int switch_track_color_themed = 2131100263;
    public static final int tag_content_color = 2131100269;

    /**
     * Private so the class holds constants only.
     */
    private R$color() {
    }
}
