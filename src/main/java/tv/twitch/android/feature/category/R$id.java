/*
 * Integer view ID constants for this package, one per named view; the private constructor blocks
 * instances.
 */
package tv.twitch.android.feature.category;

public final class R$id {
  public static final int box_art = 2131427880;

  public static final int category_name = 2131428067;

  public static final int follower_viewer_count_text = 2131428922;

  public static final int tags_container = 2131430728;

  private R$id() {
  }
}
