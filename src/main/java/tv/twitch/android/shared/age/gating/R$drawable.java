/*
 * Holds one drawable resource identifier constant; never instantiated.
 */
package tv.twitch.android.shared.age.gating;

public final class R$drawable {
  public static final int age_gating_rounded_input_border_error = 2131230816;

  private R$drawable() {
  }
}
