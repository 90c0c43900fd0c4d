/*
 * Holds one string resource identifier as a compile-time constant; the private constructor
 * prevents instantiation.
 */
package tv.twitch.android.shared.background.audio;

public final class R$string {
  public static final int could_not_start_foreground_service = 2131952535;

  private R$string() {
  }
}
