/*
 * Holds one static int resource id for a pubsub string.
 */
package tv.twitch.android.core.pubsub;

public final class R$string {
  public static final int pubsub_logged_out_subscribe = 2131954175;

  private R$string() {
  }
}
