/*
 * Holds Android layout resource ids for this package as static ints. The private constructor keeps
 * the class from being instantiated.
 */
package tv.twitch.android.shared.callouts;

public final class R$layout {
  public static final int callouts_layout;
  public static final int confirm_moment_claim_view;
  public static final int private_callouts_debug_menu;

  static {
    callouts_layout = 2131624057;
    confirm_moment_claim_view = 2131624148;
    private_callouts_debug_menu = 2131624579;
  }

  private R$layout() {}
}
