/*
 * Holds int handles for string resources, compile-time constants meant for Android text lookups
 * such as getString.
 */
package tv.twitch.android.shared.chat;

public final class R$string {
  public static final int error_in_mods_list_request = 2131952873;
  public static final int error_parsing_chat_replay = 2131952877;
  public static final int error_parsing_extension_message = 2131952878;
  public static final int invalid_chat_restrictions_banner = 2131953404;
  public static final int invalid_polls_state = 2131953411;
  public static final int link_movement_method_error = 2131953497;
  public static final int parsing_creator_color_failed_hex_x = 2131953922;
  public static final int transition_message_input_send_show = 2131954934;
  public static final int transition_pinned_message_clear_resub = 2131954947;
  public static final int whisper_response_has_neither_message_id_or_error_code_for_x_or_y = 2131955356;

  /**
   * The private constructor keeps this holder of static constants from being instantiated.
   */
  private R$string() {}
}
