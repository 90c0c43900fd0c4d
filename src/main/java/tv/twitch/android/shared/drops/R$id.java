/*
 * Holds named int identifiers for the drops package, one final field per name, each set once in
 * the static initializer below.
 */
package tv.twitch.android.shared.drops;

public final class R$id {
  public static final int action;

  public static final int action_icon;

  public static final int claim_button;

  public static final int claim_button_spinner;

  public static final int collapse_icon;

  public static final int description;

  public static final int description_text;

  public static final int dismiss_button;

  public static final int drop_campaign_icon;

  public static final int drops_body_text;

  public static final int drops_container;

  public static final int drops_description;

  public static final int drops_thumbnail;

  public static final int drops_title;

  public static final int end_date_text;

  public static final int progress_warning;

  public static final int text;

  public static final int timeout_progress_bar;

  public static final int title;

  public static final int view_button;

  public static final int view_details_text;

  /**
   * Private so the class is never instantiated; it only holds static fields.
   */
  private R$id() {}

  static {
    // The values are assigned here rather than at declaration, so the fields are not compile-time
    // constants. They are read at run time and cannot serve as switch case labels. Assignment
    // order does not matter, but a new field needs its own line here or the class will not
    // compile.
    claim_button = 2131428226;
    claim_button_spinner = 2131428227;
    collapse_icon = 2131428269;
    description = 2131428502;
    description_text = 2131428503;
    dismiss_button = 2131428550;
    drop_campaign_icon = 2131428573;
    drops_container = 2131428586;
    drops_title = 2131428589;
    end_date_text = 2131428744;
    text = 2131430741;
    timeout_progress_bar = 2131430806;
    title = 2131430810;
    view_button = 2131431010;
    view_details_text = 2131431015;
    action_icon = 2131427532;
    drops_description = 2131428587;
    progress_warning = 2131430018;
    action = 2131427512;
    drops_body_text = 2131428584;
    drops_thumbnail = 2131428588;
  }
}
