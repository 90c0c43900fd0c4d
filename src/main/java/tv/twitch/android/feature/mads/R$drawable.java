package tv.twitch.android.feature.mads;

/**
 * Wrapper class for fields generated from the {@code R.drawable} resources of the given module.
 */
public final class R$drawable {
  public static final int ad_poll_choice_overlay_selected_background = 2131230813;

  /**
   * The private constructor leaves this a constants-only holder that cannot be instantiated.
   */
  private R$drawable() {
  }
}
