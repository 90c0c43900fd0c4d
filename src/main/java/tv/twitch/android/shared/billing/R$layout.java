/*
 * Android layout resource IDs for billing screens, in a class that cannot be instantiated.
 */
package tv.twitch.android.shared.billing;

public final class R$layout {
  public static final int legal_footer_section = 2131624379;

  public static final int postal_code_capture_dialog = 2131624541;

  private R$layout() {
  }
}
