/*
 * Holds an int dimension identifier in a class that cannot be instantiated.
 */
package tv.twitch.android.shared.player;

public final class R$dimen {
  public static final int app_install_landscape_margin_bottom = 2131165286;

  private R$dimen() {
  }
}
