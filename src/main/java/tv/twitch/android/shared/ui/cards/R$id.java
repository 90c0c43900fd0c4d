/*
 * Integer view id constants for the cards UI module, named for the parts of its cards: autoplay
 * controls and channel, stream, game, profile, collection and VOD elements. They are static final
 * ints, so Java inlines them where they are used, and code passes them around as plain ints, for
 * example to findViewById.
 */
package tv.twitch.android.shared.ui.cards;

public final class R$id {
  public static final int autoplay_container = 2131427741;

  public static final int autoplay_progress = 2131427742;

  public static final int autoplay_time_remaining = 2131427743;

  public static final int bottom_info_container = 2131427860;

  public static final int broadcast_subtitle = 2131427955;

  public static final int broadcast_title = 2131427958;

  public static final int cancel_autoplay = 2131428034;

  public static final int card = 2131428038;

  public static final int channel_avatar = 2131428112;

  public static final int channel_icon = 2131428117;

  public static final int channel_info_layout = 2131428118;

  public static final int channel_subtext = 2131428137;

  public static final int channel_title = 2131428139;

  public static final int channel_viewer_count = 2131428140;

  public static final int collection_item_count = 2131428274;

  public static final int collection_thumbnail = 2131428275;

  public static final int collection_total_time = 2131428276;

  public static final int creator_name = 2131428411;

  public static final int game_icon = 2131428965;

  public static final int game_metadata = 2131428967;

  public static final int game_name = 2131428968;

  public static final int game_title = 2131428976;

  public static final int live_indicator = 2131429318;

  public static final int manual_play = 2131429381;

  public static final int metadata_widget = 2131429451;

  public static final int more_options = 2131429495;

  public static final int new_videos_indicator = 2131429654;

  public static final int player_container = 2131429859;

  public static final int player_pane = 2131429870;

  public static final int profile_icon = 2131429974;

  public static final int profile_subtitle = 2131429984;

  public static final int profile_title = 2131429986;

  public static final int root = 2131430212;

  public static final int source_type = 2131430465;

  public static final int stream_preview = 2131430560;

  public static final int stream_stats_left_icon = 2131430575;

  public static final int stream_stats_left_text = 2131430576;

  public static final int stream_stats_text = 2131430577;

  public static final int stream_thumbnail = 2131430578;

  public static final int stream_type_indicator = 2131430581;

  public static final int stream_uptime_label = 2131430583;

  public static final int sub_only_subscribe_button = 2131430600;

  public static final int tags_container = 2131430728;

  public static final int tier_2_plus_text = 2131430801;

  public static final int tier_title = 2131430802;

  public static final int time_game_subtitle = 2131430805;

  public static final int video_title = 2131431006;

  public static final int viewer_icon = 2131431030;

  public static final int viewers = 2131431038;

  public static final int vod_date = 2131431047;

  public static final int vod_length = 2131431051;

  public static final int vod_progress_watched = 2131431053;

  public static final int vod_thumbnail = 2131431054;

  public static final int vod_thumbnail_layout = 2131431055;

  public static final int vod_views = 2131431056;

  /**
   * Private so the class serves only as a namespace for its constants and can never be
   * instantiated.
   */
  private R$id() {
  }
}
