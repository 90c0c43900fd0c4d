/*
 * Holds the integer resource ID of the kftc_view layout.
 */
package tv.twitch.android.shared.legal;

public final class R$layout {
    public static final int kftc_view = 2131624363;

    private R$layout() {
    }
}
