/*
 * Holds integer identifiers for string resources as named constants, with a private constructor so
 * no instance is ever created.
 */
package tv.twitch.android.shared.ads;

public final class R$string {
    public static final int error_when_setting_webview_data_dir = 2131952887;
    public static final int fail_to_verify_ad_identity = 2131952936;
    public static final int failed_to_parse_mads_json = 2131952958;
    public static final int pbyp_view_delegate_hide = 2131953953;
    public static final int pbyp_view_delegate_show = 2131953954;
    public static final int transition_pbyp_exit = 2131954943;
    public static final int transition_pbyp_show = 2131954944;
    public static final int unable_to_start_surestream_om = 2131955004;
    public static final int user_agent_null = 2131955102;
    public static final int vaes_ad_request_error = 2131955148;
    public static final int video_ad_ad_tag_error = 2131955186;
    public static final int video_ad_obstructing_views_error = 2131955187;
    public static final int video_ad_unexpected_event = 2131955188;
    public static final int vote_not_in_poll = 2131955256;

    /**
     * Each field is a static final int with a constant initializer, so Java copies its value into
     * every class that reads it at compile time. A changed value here only takes effect once those
     * classes are recompiled.
     */
    private R$string() {
    }
}
