/*
 * Holds one named int identifier, assigned once in the static initializer.
 */
package tv.twitch.android.shared.drops;

public final class R$string {
  public static final int claim_failed_log_message;

  private R$string() {}

  static {
    claim_failed_log_message = 2131952298;
  }
}
