/*
 * Integer resource id of the notifications debug menu layout.
 */
package tv.twitch.android.shared.notifications.debug;

public final class R$layout {
    public static final int notifications_debug_menu = 2131624500;

    private R$layout() {}
}
