/*
 * Holds int identifiers for the video options menu and video section header layouts.
 */
package tv.twitch.android.shared.videos.list;

public final class R$layout {
  public static final int video_options_menu = 2131624798;

  public static final int video_section_header = 2131624799;

  private R$layout() {
  }
}
