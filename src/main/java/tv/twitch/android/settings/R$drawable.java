/*
 * Lists four drawable resource IDs for the settings module as static final ints, in a class that
 * cannot be instantiated.
 */
package tv.twitch.android.settings;

public final class R$drawable {
    public static final int cookie_consent_all_round_corners_background = 2131231007;
    public static final int cookie_consent_bottom_round_corners_background = 2131231008;
    public static final int cookie_consent_no_round_corners_background = 2131231009;
    public static final int cookie_consent_top_round_corners_background = 2131231010;

    private R$drawable() {
    }
}
