/*
 * Holds the integer view IDs for the kftc content and footer views.
 */
package tv.twitch.android.shared.legal;

public final class R$id {
    public static final int kftc_content = 2131429230;
    public static final int kftc_footer = 2131429231;

    private R$id() {
    }
}
