/*
 * Holds Android menu resource ids as int constants, each passed to a MenuInflater to fill a menu.
 * The class has no instances.
 */
package tv.twitch.android.broadcast;

public final class R$menu {
    public static final int advanced_settings_menu = 2131689472;
    public static final int simple_settings_menu = 2131689485;
    public static final int stream_info_menu = 2131689486;

    private R$menu() {}
}
