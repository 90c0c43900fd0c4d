/*
 * Holds five named layout identifiers as final ints, each assigned exactly once in the static
 * initializer, so none of them is a compile-time constant.
 */
package tv.twitch.android.shared.drops;

public final class R$layout {
  public static final int drop_claim_confirm_wrapper;

  public static final int drop_claim_failed_reminder;

  public static final int drop_claimed_confirmation;

  public static final int drops_expanded_layout;

  public static final int drops_view_delegate;

  private R$layout() {}

  static {
    drops_view_delegate = 2131624208;
    drop_claimed_confirmation = 2131624201;
    drop_claim_confirm_wrapper = 2131624199;
    drop_claim_failed_reminder = 2131624200;
    drops_expanded_layout = 2131624206;
  }
}
