/*
 * Holds int identifiers for the thumbnail and title views of a vertical selector item, as
 * constants only.
 */
package tv.twitch.android.shared.verticals;

public final class R$id {
  public static final int vertical_thumbnail = 2131430981;

  public static final int vertical_title = 2131430982;

  private R$id() {
  }
}
