/*
 * Holds int resource identifiers for the community debug menu controls: switches for chat,
 * predictions, highlights, guest star, callouts and freeform tags, plus the copo_onboarding_reset
 * control.
 */
package tv.twitch.android.shared.community.debug;

public final class R$id {
    public static final int chat_settings_entry_switch = 2131428184;
    public static final int chat_spammer_switch = 2131428187;
    public static final int copo_onboarding_reset = 2131428374;
    public static final int fake_freeform_tags_switch = 2131428842;
    public static final int guest_star_stream_switch = 2131429052;
    public static final int highlight_switch = 2131429105;
    public static final int multi_options_predictions_switch = 2131429575;
    public static final int predictions_switch = 2131429925;
    public static final int private_callouts_switch = 2131429964;

    private R$id() {}
}
