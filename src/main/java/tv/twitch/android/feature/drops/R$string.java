/*
 * Holds a single int identifier for a string resource, with no instances allowed.
 */
package tv.twitch.android.feature.drops;

public final class R$string {
  public static final int drops_help_url = 2131952675;

  private R$string() {
  }
}
