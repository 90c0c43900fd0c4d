/*
 * String resource ids named for stream, avatar, more-options and tag clicks whose tracking info is
 * missing.
 */
package tv.twitch.android.shared.ui.cards;

public final class R$string {
  public static final int on_stream_avatar_clicked_tracking_info_missing = 2131953882;

  public static final int on_stream_clicked_tracking_info_missing = 2131953883;

  public static final int on_stream_more_options_clicked_tracking_info_missing = 2131953884;

  public static final int on_stream_tag_clicked_tracking_info_missing = 2131953885;

  private R$string() {
  }
}
