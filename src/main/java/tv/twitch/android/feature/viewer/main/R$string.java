/*
 * Holds one constant, cookie_notice_url, as an int identifier, not the text itself.
 */
package tv.twitch.android.feature.viewer.main;

public final class R$string {
    public static final int cookie_notice_url = 2131952490;

    private R$string() {
    }
}
