/*
 * Integer layout identifiers for the player view, its debug menu, the error views and the ad
 * overlay. They are kept as compile-time constants in a class that cannot be instantiated.
 */
package tv.twitch.android.shared.player;

public final class R$layout {
  public static final int player_debug_menu = 2131624528;

  public static final int player_view_delegate = 2131624534;

  public static final int sub_only_live_error_view = 2131624691;

  public static final int sub_only_vod_error_view = 2131624693;

  public static final int surestream_ad_overlay = 2131624728;

  public static final int video_error_view = 2131624797;

  private R$layout() {
  }
}
