/*
 * Menu resource ID inflated into the web view dialog's toolbar.
 */
package tv.twitch.android.shared.webview;

public final class R$menu {
  public static final int fragment_web_view_actions = 2131689482;

  private R$menu() {
  }
}
