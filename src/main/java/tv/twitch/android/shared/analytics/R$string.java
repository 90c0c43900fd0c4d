/*
 * Holds two string resource identifier constants for the analytics package; never instantiated.
 */
package tv.twitch.android.shared.analytics;

public final class R$string {
  public static final int time_interval_invalid_duration = 2131954876;

  public static final int up_time_calculator_on_app_start_more_than_once = 2131955053;

  private R$string() {
  }
}
