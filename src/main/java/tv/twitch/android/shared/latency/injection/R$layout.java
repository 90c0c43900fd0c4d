/*
 * Holds the integer layout resource constant for the latency injection settings fragment.
 */
package tv.twitch.android.shared.latency.injection;

public final class R$layout {
    public static final int latency_injection_settings_fragment = 2131624365;

    private R$layout() {
    }
}
