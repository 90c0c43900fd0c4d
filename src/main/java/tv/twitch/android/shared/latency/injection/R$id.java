/*
 * Holds integer view ID constants for the latency injection settings views.
 */
package tv.twitch.android.shared.latency.injection;

public final class R$id {
    public static final int disabled_duration = 2131428547;
    public static final int duration = 2131428593;
    public static final int enable_latency_injection_settings_switch = 2131428720;
    public static final int save_button = 2131430231;

    /**
     * The private constructor prevents instances of this holder.
     */
    private R$id() {
    }
}
