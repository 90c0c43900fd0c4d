/*
 * Holds a generated string resource id constant for this package's resources.
 */
package tv.twitch.android.shared.chromecast;

public final class R$string {
    public static final int chromecast_helper_leak_error = 2131952291;

    private R$string() {
    }
}
