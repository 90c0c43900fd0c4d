/*
 * Android string resource IDs for badge fetch failure messages, held in a class that cannot be
 * instantiated.
 */
package tv.twitch.android.shared.badges;

public final class R$string {
  public static final int channel_badge_fetch_failed = 2131952067;

  public static final int global_badge_fetch_failed = 2131953192;

  private R$string() {
  }
}
