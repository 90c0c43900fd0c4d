/*
 * Holds the int identifier of the vertical selector recycler item layout; the class only holds
 * this constant.
 */
package tv.twitch.android.shared.verticals;

public final class R$layout {
  public static final int vertical_selector_recycler_item = 2131624792;

  private R$layout() {
  }
}
