/*
 * Holds int resource identifiers for views and one view tag key in the discovery feature; code
 * refers to them by name as fixed constants.
 */
package tv.twitch.android.feature.discovery;

public final class R$id {
  public static final int broadcaster_display_name = 2131427971;

  public static final int broadcaster_game_title = 2131427972;

  public static final int broadcaster_icon = 2131427973;

  public static final int featured_carousel_holder_tag_key = 2131428847;

  public static final int page_label = 2131429778;

  public static final int page_sublabel = 2131429779;

  public static final int tags_container = 2131430728;

  public static final int view_pager_item = 2131431021;

  /**
   * Private so the constants-only class is never instantiated.
   */
  private R$id() {
  }
}
