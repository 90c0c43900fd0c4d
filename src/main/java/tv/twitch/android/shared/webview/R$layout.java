/*
 * Layout resource ID inflated as the web view dialog's content view.
 */
package tv.twitch.android.shared.webview;

public final class R$layout {
  public static final int web_view_fragment = 2131624831;

  private R$layout() {
  }
}
