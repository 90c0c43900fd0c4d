/*
 * Holds int resource identifiers for the two celebration failure messages.
 */
package tv.twitch.android.shared.celebrations;

public final class R$string {
    public static final int failed_to_generate_confetti = 2131952947;
    public static final int failed_to_release_assets = 2131952961;

    private R$string() {
    }
}
