/*
 * Integer layout resource ids for the cards module, one per card or overlay layout, such as the
 * compact stream, VOD and game items and the autoplay views, for use in inflation calls. The
 * private constructor keeps the class from being instantiated.
 */
package tv.twitch.android.shared.ui.cards;

public final class R$layout {
  public static final int autoplay_overlay = 2131623995;

  public static final int base_autoplay_view = 2131623999;

  public static final int bottom_info = 2131624014;

  public static final int collection_recycler_item = 2131624121;

  public static final int compact_followed_channel_item = 2131624143;

  public static final int compact_game_item = 2131624144;

  public static final int compact_stream_item = 2131624145;

  public static final int compact_vod_item = 2131624146;

  public static final int live_game_item = 2131624381;

  public static final int new_profile_compact_recycler_item = 2131624478;

  public static final int stream_item_auto_play = 2131624678;

  public static final int video_card_recycler_item = 2131624793;

  private R$layout() {
  }
}
