/*
 * Holds one layout resource identifier constant; never instantiated.
 */
package tv.twitch.android.shared.age.gating;

public final class R$layout {
  public static final int age_gating_overlay = 2131623984;

  private R$layout() {
  }
}
