/*
 * Holds Android view id constants for this package, assigned in a static initializer.
 */
package tv.twitch.android.shared.callouts;

public final class R$id {
  /**
   * Every field is assigned in the static block rather than at its declaration, so none is a
   * compile-time constant. These ids therefore cannot be used as switch case labels.
   */
  public static final int add_animated_emotes_callout;
  public static final int add_callout;
  public static final int add_share_callout;
  public static final int callout_layout;
  public static final int confirm_button;
  public static final int cta_button;
  public static final int dismiss_callout_icon;
  public static final int pc_icon;
  public static final int pc_progress_bar;
  public static final int title_text;

  static {
    add_animated_emotes_callout = 2131427601;
    add_callout = 2131427602;
    add_share_callout = 2131427604;
    callout_layout = 2131428013;
    confirm_button = 2131428307;
    cta_button = 2131428418;
    dismiss_callout_icon = 2131428551;
    pc_icon = 2131429803;
    pc_progress_bar = 2131429805;
    title_text = 2131430821;
  }

  /**
   * The private constructor blocks instantiation, so the class only exposes its static ids.
   */
  private R$id() {}
}
