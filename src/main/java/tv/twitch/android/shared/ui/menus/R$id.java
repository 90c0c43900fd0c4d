/*
 * Holds int identifiers for the menu and settings views in this package as static final fields,
 * and its private constructor prevents instantiation. Many names are generic, such as button,
 * icon, title and header, so the package of the R$id class decides which value a reference gets.
 */
package tv.twitch.android.shared.ui.menus;

public final class R$id {
  public static final int app_settings_build_date = 2131427681;

  public static final int app_settings_footer = 2131427682;

  public static final int app_settings_frame = 2131427683;

  public static final int app_settings_logout_button = 2131427685;

  public static final int app_settings_version = 2131427687;

  public static final int auxiliary_text = 2131427746;

  /**
   * A short name like this can also exist in another package's R$id with a different value.
   * VideoListFragment fully qualifies the core resources class for this reason, and mixing imports
   * without qualifying picks whichever class is imported.
   */
  public static final int button = 2131427992;

  public static final int description = 2131428502;

  public static final int dropdown_spinner = 2131428578;

  public static final int dropdown_title = 2131428580;

  public static final int dropdown_warning_icon = 2131428581;

  public static final int dropdown_warning_message = 2131428582;

  public static final int header = 2131429059;

  public static final int icon = 2131429140;

  public static final int menu_item_description = 2131429416;

  public static final int menu_item_root_view = 2131429417;

  public static final int menu_item_title = 2131429418;

  public static final int message = 2131429428;

  public static final int pill = 2131429835;

  public static final int radio_button = 2131430046;

  public static final int section_subtitle = 2131430316;

  public static final int section_summary = 2131430317;

  public static final int section_title = 2131430318;

  public static final int simple_toggle_switch = 2131430417;

  public static final int simple_toggle_title = 2131430418;

  public static final int spinner = 2131430481;

  public static final int submit_button = 2131430615;

  public static final int text_input = 2131430764;

  public static final int text_input_leading_text = 2131430766;

  public static final int title = 2131430810;

  public static final int toggle = 2131430826;

  private R$id() {
  }
}
