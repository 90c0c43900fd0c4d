/*
 * Holds the single menu resource constant of the channel preferences feature as a compile-time
 * int.
 */
package tv.twitch.android.feature.channelprefs;

public final class R$menu {
    public static final int autohost_list_menu = 2131689473;

    private R$menu() {
    }
}
