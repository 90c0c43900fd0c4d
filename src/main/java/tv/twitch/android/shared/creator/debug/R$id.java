/*
 * Holds named int constants in a final class with a private constructor, so the class only serves
 * as a namespace for static lookups such as R$id.close_debug_menu. Each name maps to its own
 * distinct value, and code in this package refers to the values by name.
 */
package tv.twitch.android.shared.creator.debug;

public final class R$id {
  public static final int broadcast_eligibility_picker = 2131427893;

  public static final int change_last_used_network_ip = 2131428111;

  public static final int clear_activity_feed_settings = 2131428230;

  public static final int clear_amazon_login = 2131428231;

  public static final int clear_ingest_results = 2131428235;

  public static final int clear_prime_video_tracks = 2131428237;

  public static final int clear_stream_tips_seen = 2131428238;

  public static final int close_debug_menu = 2131428265;

  public static final int ingest_debug_toasts_switch = 2131429190;

  public static final int launch_amazon_login = 2131429261;

  public static final int reset_creator_mode_onboarding = 2131430157;

  public static final int reset_game_broadcast_banner = 2131430161;

  public static final int reset_stream_controls_onboarding = 2131430162;

  /**
   * The private constructor stops the class from being instantiated. Only the static constants are
   * used.
   */
  private R$id() {
  }
}
