/*
 * Holds four fixed int identifiers for settings menu layouts as static constants; the private
 * constructor blocks instances.
 */
package tv.twitch.android.feature.settings.menu;

public final class R$layout {
  public static final int creator_mode_ftue_layout = 2131624166;
  public static final int settings_menu_group = 2131624649;
  public static final int settings_menu_item = 2131624650;
  public static final int settings_menu_layout = 2131624651;

  private R$layout() {}
}
