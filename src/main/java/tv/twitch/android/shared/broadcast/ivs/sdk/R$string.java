/*
 * Holds integer IDs for two string resources; the private constructor blocks instantiation.
 */
package tv.twitch.android.shared.broadcast.ivs.sdk;

public final class R$string {
  public static final int failed_to_find_broadcast_sdk_version = 2131952945;

  public static final int failed_to_parse_analytics_payload = 2131952956;

  private R$string() {
  }
}
