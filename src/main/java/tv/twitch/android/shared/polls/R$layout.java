/*
 * Holds the int resource ID for the polls options bottom sheet layout.
 */
package tv.twitch.android.shared.polls;

public final class R$layout {
  public static final int polls_options_bottom_sheet = 2131624538;

  private R$layout() {
  }
}
