/*
 * Holds the int resource ID for the polls info URL string.
 */
package tv.twitch.android.shared.polls;

public final class R$string {
  public static final int polls_info_url = 2131953999;

  private R$string() {
  }
}
