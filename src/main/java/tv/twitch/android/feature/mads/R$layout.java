package tv.twitch.android.feature.mads;

/**
 * Wrapper class for fields generated from the {@code R.layout} resources of the given module.
 */
public final class R$layout {
  /**
   * Each constant names one layout resource. Use the field rather than the value, since the number
   * is assigned at resource build time.
   */
  public static final int ad_poll_progress_view_delegate = 2131623980;

  public static final int ad_poll_progress_view_delegate_complete = 2131623981;

  public static final int ad_poll_progress_view_delegate_complete_non_bits_reward = 2131623982;

  public static final int multiplayer_ad_poll_choice = 2131624465;

  public static final int multiplayer_ads = 2131624466;

  public static final int multiplayer_ads_choices = 2131624467;

  public static final int multiplayer_ads_collapsed = 2131624468;

  private R$layout() {
  }
}
