/*
 * Holds int identifiers for three drawables; the private constructor stops anyone creating an
 * instance.
 */
package tv.twitch.android.feature.drops;

public final class R$drawable {
  public static final int ic_date_end = 2131231382;

  public static final int ic_date_start = 2131231383;

  public static final int ic_drops_small = 2131231395;

  private R$drawable() {
  }
}
