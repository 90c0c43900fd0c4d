/*
 * Holds integer view identifiers for the inspection screens as static final int fields that code
 * passes to view lookups such as findViewById. The names cover experiment, gql debug, network
 * stats and spade tracking views, plus shared buttons, switches, filters and text views. The
 * values are compile-time constants, so Java inlines them into every class that reads them; a
 * changed value reaches those classes only after they are recompiled.
 */
package tv.twitch.android.shared.inspection;

public final class R$id {
  /**
   * Fields are listed alphabetically, and their values rise in the same order, from clear_button
   * to title_text_view.
   */
  public static final int clear_button = 2131428232;
  public static final int clear_filter_button = 2131428234;
  public static final int clear_overrides = 2131428236;
  public static final int close_button = 2131428264;
  public static final int completed_switch = 2131428298;
  public static final int detail = 2131428511;
  public static final int detail_text_view = 2131428512;
  public static final int enabled_switch = 2131428741;
  public static final int experiment_bucket = 2131428804;
  public static final int experiment_description = 2131428806;
  public static final int experiment_list = 2131428807;
  public static final int experiment_name = 2131428808;
  public static final int experiment_search = 2131428809;
  public static final int experiment_spinner = 2131428810;
  public static final int failure = 2131428841;
  public static final int favorite_icon = 2131428846;
  public static final int fetch_switch = 2131428850;
  public static final int filter_button = 2131428856;
  public static final int filter_container = 2131428857;
  public static final int filter_edit_text = 2131428858;
  public static final int gql_debug_detail = 2131429033;
  public static final int gql_debug_request_name = 2131429034;
  public static final int gql_debug_subtitle = 2131429035;
  public static final int recycler_view = 2131430090;
  public static final int refresh_experiments = 2131430100;
  public static final int requests = 2131430146;
  public static final int response_source = 2131430167;
  public static final int settings = 2131430358;
  public static final int settings_button = 2131430359;
  public static final int sort_by_alphabet = 2131430453;
  public static final int spade_debug_enabled = 2131430470;
  public static final int spade_default_properties_on = 2131430471;
  public static final int spade_print_events_to_console_switch = 2131430472;
  public static final int stats = 2131430522;
  public static final int stats_button = 2131430523;
  public static final int success = 2131430664;
  public static final int summary = 2131430669;
  public static final int thumbnail = 2131430796;
  public static final int title_text_view = 2131430822;

  /**
   * The private constructor keeps the class from being instantiated; it serves only as a namespace
   * for the constants.
   */
  private R$id() {}
}
