/*
 * Holds Android dimension resource ids as int constants in a class that cannot be instantiated.
 */
package tv.twitch.android.broadcast;

public final class R$dimen {
    public static final int drag_dismiss_bg_height = 2131165610;
    public static final int overlay_alert_message_height = 2131166028;

    private R$dimen() {}
}
