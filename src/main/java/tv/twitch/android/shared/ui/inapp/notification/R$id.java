/*
 * Holds int identifiers for the in-app notification views as compile-time constants, so callers
 * refer to them by name; the private constructor keeps the class from being instantiated.
 */
package tv.twitch.android.shared.ui.inapp.notification;

public final class R$id {
  public static final int in_app_action_button = 2131429173;

  public static final int in_app_notification_close_button = 2131429174;

  public static final int in_app_notification_content_container = 2131429175;

  public static final int in_app_notification_progress = 2131429176;

  public static final int in_app_notification_subtitle = 2131429177;

  public static final int in_app_notification_title = 2131429178;

  private R$id() {
  }
}
