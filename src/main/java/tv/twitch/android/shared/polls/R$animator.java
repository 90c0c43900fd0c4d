/*
 * Holds the int resource ID for the icon_shake animator; the class cannot be instantiated.
 */
package tv.twitch.android.shared.polls;

public final class R$animator {
  public static final int icon_shake = 2130837517;

  private R$animator() {
  }
}
