/*
 * Holds int resource IDs for two view IDs; the class cannot be instantiated.
 */
package tv.twitch.android.shared.polls;

public final class R$id {
  public static final int learn_more_layout = 2131429278;

  public static final int report_layout = 2131430134;

  private R$id() {
  }
}
