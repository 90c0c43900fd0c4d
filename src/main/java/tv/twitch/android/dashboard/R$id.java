/*
 * Holds integer resource IDs for the dashboard's views, used to look those views up from the
 * inflated layout. The private constructor blocks instances.
 */
package tv.twitch.android.dashboard;

public final class R$id {
  public static final int activity_click_interceptor = 2131427549;

  public static final int activity_expand_icon = 2131427550;

  public static final int activity_feed_container = 2131427551;

  public static final int activity_header = 2131427558;

  public static final int chat_click_interceptor = 2131428148;

  public static final int chat_view_delegate = 2131428194;

  public static final int widget_container = 2131431109;

  private R$id() {
  }
}
