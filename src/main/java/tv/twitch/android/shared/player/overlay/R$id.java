/*
 * Holds named int constants that the overlay code uses to identify individual views, such as the
 * seek bar, the play and pause controls, the seek buttons, the header text and the overlay
 * containers. Each member is a public static final int initialised with a literal, so Java copies
 * the value into any class that reads it when that class is compiled. Changing a value here does
 * not reach callers that are already compiled until they are rebuilt. The values are all distinct
 * and rise in the same order as the alphabetised names.
 */
package tv.twitch.android.shared.player.overlay;

/**
 * The class is final and its only constructor is private, so it serves purely as a holder of
 * static constants and is never instantiated or subclassed.
 */
public final class R$id {
   public static final int ad_paused_play_pause_view = 2131427590;
   public static final int audio_and_subtitles = 2131427706;
   public static final int back_button = 2131427761;
   public static final int bottom_overlay_controls = 2131427871;
   public static final int bottom_player_control_overlay_widget = 2131427872;
   public static final int cast_button = 2131428040;
   public static final int clip = 2131428243;
   public static final int collapsible_player_overlay = 2131428272;
   public static final int content_metadata_details = 2131428343;
   public static final int content_metadata_title = 2131428344;
   public static final int create_clip_button = 2131428390;
   public static final int current_position_text = 2131428427;
   public static final int duration_text = 2131428595;
   public static final int embedded_collapsible_overlay = 2131428680;
   public static final int embedded_persistent_overlay = 2131428681;
   public static final int fullscreen_button = 2131428945;
   public static final int header_guideline = 2131429067;
   /**
    * The hour, minute and second inputs are three separate constants, so code that reads a time
    * from these views must look up each of the three on its own.
    */
   public static final int hour_input = 2131429127;
   public static final int info = 2131429181;
   public static final int media_route_button = 2131429403;
   public static final int minute_input = 2131429465;
   public static final int overlay_float_right = 2131429770;
   public static final int overlay_loading_spinner = 2131429773;
   public static final int overlay_progress_bar = 2131429774;
   public static final int persistent_overlay_button = 2131429826;
   public static final int persistent_overlay_title = 2131429829;
   public static final int play_pause_button = 2131429851;
   public static final int play_pause_container = 2131429852;
   public static final int play_pause_fast_seek_view = 2131429853;
   public static final int player_mode_label = 2131429865;
   public static final int player_overlay_background = 2131429868;
   public static final int profile_name = 2131429976;
   public static final int profile_pic = 2131429977;
   public static final int progress_text = 2131430017;
   public static final int radio_button = 2131430046;
   public static final int replay_button = 2131430120;
   public static final int rotate_button = 2131430215;
   public static final int second_input = 2131430307;
   /**
    * Forward and rewind each have two constants, one for the button and one for the text view that
    * shows the amount, so the label and the button are found separately.
    */
   public static final int seek_forward_amount_text_view = 2131430327;
   public static final int seek_forward_button = 2131430328;
   public static final int seek_rewind_amount_text_view = 2131430329;
   public static final int seek_rewind_button = 2131430330;
   public static final int seekbar = 2131430331;
   public static final int seekbar_container = 2131430332;
   public static final int settings_button = 2131430359;
   public static final int share = 2131430370;
   public static final int share_button = 2131430371;
   public static final int show_chat_overlay_button = 2131430391;
   public static final int skip_to_time = 2131430428;
   public static final int stream_settings = 2131430568;
   public static final int stream_stats_text = 2131430577;
   public static final int stream_title = 2131430580;
   public static final int stream_type_indicator = 2131430581;
   public static final int stream_type_label = 2131430582;
   public static final int stream_uptime_label = 2131430583;
   public static final int submit_button = 2131430615;
   public static final int subscribe_button_container = 2131430628;
   public static final int toggle_audio_only = 2131430827;
   public static final int toggle_player_mode = 2131430828;
   public static final int twitch_radio = 2131430889;
   public static final int video_debug_info_button = 2131430991;
   public static final int viewers_layout = 2131431040;

   /**
    * Because this constructor is private, no code outside the class can create an instance;
    * callers only read the static fields.
    */
   private R$id() {
   }
}
