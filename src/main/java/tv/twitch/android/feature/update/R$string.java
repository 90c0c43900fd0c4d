/*
 * Holds one int constant, failure_app_update; the private constructor blocks instances.
 */
package tv.twitch.android.feature.update;

public final class R$string {
  public static final int failure_app_update = 2131952971;

  private R$string() {
  }
}
