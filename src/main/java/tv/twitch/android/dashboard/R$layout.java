/*
 * Holds the resource ID of the dashboard fragment's layout.
 */
package tv.twitch.android.dashboard;

public final class R$layout {
  public static final int dashboard_fragment = 2131624171;

  private R$layout() {
  }
}
