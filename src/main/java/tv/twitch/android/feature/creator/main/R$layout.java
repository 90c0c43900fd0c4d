/*
 * Holds integer identifiers for the creator-mode layout files, including separate portrait and
 * landscape stream-preview layouts, in Android's R class form, as compile-time constants that
 * callers inline.
 */
package tv.twitch.android.feature.creator.main;

public final class R$layout {
  public static final int creator_home_fragment = 2131624165;

  public static final int creator_mode_preview_labeled_button = 2131624167;

  public static final int creator_mode_transition = 2131624168;

  public static final int stream_preview_layout = 2131624680;

  public static final int stream_preview_layout_landscape = 2131624681;

  public static final int swap_to_creator_mode_button_ui = 2131624729;

  public static final int swap_to_viewer_mode_button_ui = 2131624730;

  private R$layout() {
  }
}
