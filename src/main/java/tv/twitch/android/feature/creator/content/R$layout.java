/*
 * Resource id constant of the layout that the creator content binding inflates.
 */
package tv.twitch.android.feature.creator.content;

public final class R$layout {
  public static final int creator_content_fragment = 2131624160;

  private R$layout() {
  }
}
