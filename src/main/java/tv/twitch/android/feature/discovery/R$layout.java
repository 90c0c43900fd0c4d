/*
 * Holds int resource identifiers for the feature's two layouts.
 */
package tv.twitch.android.feature.discovery;

public final class R$layout {
  public static final int featured_broadcaster_item = 2131624267;

  public static final int view_pager_recycler_item = 2131624809;

  private R$layout() {
  }
}
