package tv.twitch.android.feature.mads;

/**
 * Wrapper class for fields generated from the {@code R.dimen} resources of the given module.
 */
public final class R$dimen {
  /**
   * Static final int constants are copied into referencing code when it compiles. A changed value
   * reaches only callers that are recompiled.
   */
  public static final int ad_poll_vote_progress_ring_width = 2131165283;

  public static final int multiplayer_ads_tablet_collapsed_width = 2131165986;

  public static final int multiplayer_ads_tablet_completed_width = 2131165987;

  public static final int multiplayer_ads_tablet_height = 2131165988;

  public static final int multiplayer_ads_tablet_top_offset = 2131165989;

  public static final int multiplayer_ads_tablet_width = 2131165990;

  private R$dimen() {
  }
}
