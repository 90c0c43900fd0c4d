/*
 * Holds integer resource ID constants named after notification item views, such as the body,
 * thumbnail and unread indicator.
 */
package tv.twitch.android.feature.notification.center;

public final class R$id {
  public static final int body = 2131427844;

  public static final int hide_notification = 2131429078;

  public static final int notification_category = 2131429684;

  public static final int notification_category_separator = 2131429685;

  public static final int root = 2131430212;

  public static final int thumbnail = 2131430796;

  public static final int time_ago = 2131430804;

  public static final int unread_indicator = 2131430918;

  /**
   * Private, so the class only serves as a holder of static values and is never instantiated.
   */
  private R$id() {
  }
}
