/*
 * Holds an int resource identifier; the private constructor blocks instantiation.
 */
package tv.twitch.android.shared.gueststar;

public final class R$dimen {
  public static final int guest_recycler_item_avatar_stroke_width = 2131165702;

  private R$dimen() {
  }
}
