/*
 * Resource id constant used to locate the clips list container view.
 */
package tv.twitch.android.feature.creator.content;

public final class R$id {
  public static final int clips_list_container = 2131428263;

  private R$id() {
  }
}
