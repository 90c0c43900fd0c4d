/*
 * Holds int identifiers for the video list's views: delete action, root, and section header icon
 * and text.
 */
package tv.twitch.android.shared.videos.list;

public final class R$id {
  public static final int delete_video_action = 2131428496;

  public static final int root = 2131430212;

  public static final int video_section_header_icon = 2131431004;

  public static final int video_section_header_text = 2131431005;

  private R$id() {
  }
}
