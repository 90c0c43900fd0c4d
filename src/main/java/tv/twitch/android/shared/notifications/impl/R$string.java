/*
 * Integer ids of string resources for failure messages about push images, notification parsing and
 * sending, and an invalid notification type.
 */
package tv.twitch.android.shared.notifications.impl;

public final class R$string {
    public static final int failure_adding_push_image = 2131952970;
    public static final int failure_parsing_notification = 2131952973;
    public static final int failure_trying_to_send_notifications = 2131952975;
    public static final int invalid_push_notification_type_x = 2131953412;

    private R$string() {}
}
