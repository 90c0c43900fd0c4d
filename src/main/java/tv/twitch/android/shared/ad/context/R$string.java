/*
 * Holds a string resource identifier as a compile-time integer constant.
 */
package tv.twitch.android.shared.ad.context;

public final class R$string {
  public static final int ad_session_state_unavailable = 2131951745;

  private R$string() {
  }
}
