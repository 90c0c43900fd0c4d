/*
 * Integer string identifiers for the player's error, debug-toast and display-transition messages.
 */
package tv.twitch.android.shared.player;

public final class R$string {
  public static final int ad_overlay_info_is_null_learn_more_click_failed = 2131951731;

  public static final int core_player_metadata_parse_error = 2131952533;

  public static final int player_core_link_error_get_version = 2131953978;

  public static final int player_instances_debug_toast_message = 2131953980;

  public static final int player_instances_leaked_error = 2131953981;

  public static final int transition_player_display_aspect_ratio_to_force_crop = 2131954949;

  public static final int transition_player_display_force_crop_to_aspect_ratio = 2131954950;

  /**
   * Private so no instance exists; the fields are compile-time constants that Java inlines into
   * the code that uses them.
   */
  private R$string() {
  }
}
