/*
 * Holds the integer layout resource constants for the notification center. The private constructor
 * blocks instantiation.
 */
package tv.twitch.android.feature.notification.center;

public final class R$layout {
  public static final int notification_center_notification = 2131624484;

  public static final int notification_menu = 2131624487;

  public static final int notification_view_delegate = 2131624499;

  private R$layout() {
  }
}
