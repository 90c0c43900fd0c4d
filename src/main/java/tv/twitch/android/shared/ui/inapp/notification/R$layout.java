/*
 * Holds int identifiers for the two in-app notification layouts; it only holds constants and has
 * no instances.
 */
package tv.twitch.android.shared.ui.inapp.notification;

public final class R$layout {
  public static final int in_app_notification_container = 2131624353;

  public static final int in_app_notification_generic_text = 2131624354;

  private R$layout() {
  }
}
