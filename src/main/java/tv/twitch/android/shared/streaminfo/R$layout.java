/*
 * Holds integer constants that identify the layouts of the stream info screen and its stream stats
 * headers.
 */
package tv.twitch.android.shared.streaminfo;

public final class R$layout {
  public static final int fragment_stream_info = 2131624302;

  public static final int stream_stats_header_horizontal = 2131624684;

  public static final int stream_stats_header_vertical = 2131624685;

  public static final int stream_stats_toolbar_header = 2131624687;

  private R$layout() {}
}
