/*
 * Holds integer identifiers for views as named constants that other code reads by name. The class
 * serves only as a namespace, and its private constructor blocks instantiation.
 */
package tv.twitch.android.shared.ads;

public final class R$id {
    public static final int ad_debug_ad_override_radio_group = 2131427567;
    public static final int ad_debug_app_install_pod = 2131427568;
    public static final int ad_debug_audio_ad_pod = 2131427569;
    public static final int ad_debug_force_creative_id = 2131427570;
    public static final int ad_debug_force_prerolls = 2131427571;
    public static final int ad_debug_override_nothing = 2131427572;
    /**
     * The values are not contiguous: ad_debug_override_nothing is 2131427572 but this field is
     * 2131427574, so code must refer to each id by name rather than compute one id from another.
     */
    public static final int ad_debug_show_audio_ad_switch = 2131427574;
    public static final int ad_debug_show_sda_switch = 2131427575;
    public static final int ad_debug_single_app_install = 2131427576;
    public static final int always_request_ad = 2131427647;
    public static final int debug_mads_choices_count = 2131428461;
    public static final int debug_mads_completion_type = 2131428462;
    public static final int debug_mads_enabled = 2131428463;
    public static final int debug_mads_is_bits_reward = 2131428464;
    public static final int debug_mads_progress_type = 2131428465;
    public static final int debug_mads_start_delayed = 2131428466;
    public static final int debug_mads_update_count = 2131428467;
    public static final int debug_mads_updates_duration = 2131428468;
    public static final int never_request_ad = 2131429649;

    private R$id() {
    }
}
