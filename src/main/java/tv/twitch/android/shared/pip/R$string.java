/*
 * Holds the integer resource ID for a string in this package.
 */
package tv.twitch.android.shared.pip;

public final class R$string {
  public static final int native_pip_failure = 2131953749;

  private R$string() {
  }
}
