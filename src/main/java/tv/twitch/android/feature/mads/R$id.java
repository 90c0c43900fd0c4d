/*
 * Collects public static final int identifiers under the ad_poll_choice, mads_progress and
 * multiplayer_ads prefixes; the private constructor keeps the class a holder that is never
 * instantiated.
 */
package tv.twitch.android.feature.mads;

/**
 * Wrapper class for fields generated from the {@code R.id} resources of the given module.
 */
public final class R$id {
  /**
   * Each value is a constant expression, so Java copies it into any class that reads it, and a
   * changed value reaches those classes only once they are rebuilt.
   */
  public static final int ad_poll_choice_image = 2131427591;

  public static final int ad_poll_choice_image_container = 2131427592;

  public static final int ad_poll_choice_title = 2131427593;

  public static final int ad_poll_vote_distribution_text = 2131427594;

  /**
   * This name uses the mad_ prefix while its neighbours use mads_, so refer to it by exactly this
   * spelling.
   */
  public static final int mad_poll_choice_vote_view = 2131429357;

  public static final int mads_progress_bits_count = 2131429358;

  public static final int mads_progress_bits_icon = 2131429359;

  public static final int mads_progress_bits_text = 2131429360;

  public static final int mads_progress_progress_bar = 2131429361;

  public static final int mads_progress_reward_target_text = 2131429362;

  public static final int mads_progress_update_app_text = 2131429363;

  public static final int mads_progress_votes_count = 2131429364;

  public static final int mads_progress_votes_text = 2131429365;

  public static final int mads_progress_winner_subtitle = 2131429366;

  public static final int mads_progress_winner_text = 2131429367;

  public static final int multiplayer_ads_choices_grid_container = 2131429595;

  public static final int multiplayer_ads_collapse_group = 2131429596;

  public static final int multiplayer_ads_constraint_layout_root = 2131429597;

  public static final int multiplayer_ads_progress_container = 2131429599;

  public static final int multiplayer_ads_subtitle = 2131429600;

  public static final int multiplayer_ads_time_countdown = 2131429601;

  public static final int multiplayer_ads_title = 2131429603;

  public static final int multiplayer_ads_toggle_collapse = 2131429604;

  private R$id() {
  }
}
