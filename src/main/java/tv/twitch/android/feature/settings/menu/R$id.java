/*
 * Holds fixed int identifiers, one per named view element of the settings menu feature, so code in
 * this package can refer to them by name.
 */
package tv.twitch.android.feature.settings.menu;

public final class R$id {
  public static final int account_settings_container = 2131427509;
  public static final int creator_mode_card_container = 2131428407;
  public static final int dismiss_button = 2131428550;
  public static final int menu_profile_icon = 2131429420;
  public static final int menu_profile_live_button = 2131429421;
  public static final int menu_profile_live_button_text = 2131429422;
  public static final int menu_profile_status_indicator = 2131429423;
  public static final int menu_profile_summary_card = 2131429425;
  public static final int menu_profile_username = 2131429426;
  public static final int settings_menu_dismiss_button = 2131430365;
  public static final int switch_modes_button = 2131430677;

  /**
   * The private constructor stops instances being made outside the class, so the constants are
   * read through the class itself.
   */
  private R$id() {}
}
