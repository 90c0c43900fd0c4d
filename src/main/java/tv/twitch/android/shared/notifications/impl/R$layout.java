/*
 * Integer resource id of the whisper notification widget layout.
 */
package tv.twitch.android.shared.notifications.impl;

public final class R$layout {
    public static final int whisper_notification_widget = 2131624832;

    private R$layout() {}
}
