/*
 * Holds static int identifiers for four layout resources; the private constructor keeps the class
 * from being instantiated.
 */
package tv.twitch.android.shared.gueststar;

public final class R$layout {
  public static final int guest_star_debug = 2131624327;

  public static final int guest_star_guest_recycler_item_layout = 2131624328;

  public static final int guest_star_live_guests_layout = 2131624329;

  public static final int guest_star_metadata_bar_layout = 2131624330;

  private R$layout() {
  }
}
