/*
 * Integer resource ids for the debug menu's close control and its two live-up notification
 * triggers.
 */
package tv.twitch.android.shared.notifications.debug;

public final class R$id {
    public static final int notifications_debug_menu_close = 2131429697;
    public static final int notifications_debug_show_channel_live_up = 2131429699;
    public static final int notifications_debug_show_self_live_up = 2131429700;

    private R$id() {}
}
