package tv.twitch.android.feature.mads;

/**
 * Wrapper class for fields generated from the {@code R.string} resources of the given module.
 */
public final class R$string {
  public static final int empty_rewards_list_received = 2131952829;

  public static final int invalid_choice_voted = 2131953405;

  public static final int user_vote_after_voted = 2131955108;

  public static final int user_vote_request_failed = 2131955109;

  /**
   * The private constructor keeps this a constants-only holder that cannot be instantiated.
   */
  private R$string() {
  }
}
