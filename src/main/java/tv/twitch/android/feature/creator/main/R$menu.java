/*
 * Holds integer identifiers for the three creator-mode menu resources, in Android's R class form.
 */
package tv.twitch.android.feature.creator.main;

public final class R$menu {
  public static final int creator_mode_entry_options_menu = 2131689477;

  public static final int creator_mode_swap = 2131689478;

  public static final int viewer_mode_swap = 2131689488;

  private R$menu() {
  }
}
