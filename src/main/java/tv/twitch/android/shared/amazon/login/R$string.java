/*
 * Holds one string resource identifier for this login package; never instantiated.
 */
package tv.twitch.android.shared.amazon.login;

public final class R$string {
  public static final int error_amazon_prime_sign_out = 2131952857;

  private R$string() {
  }
}
