/*
 * Integer IDs the web view dialog uses to find its toolbar, spinner, web view and menu items.
 */
package tv.twitch.android.shared.webview;

public final class R$id {
  public static final int actionBar = 2131427514;
  public static final int loading_indicator = 2131429337;
  public static final int open_in_browser_menu_item = 2131429726;
  public static final int share_menu_item = 2131430375;
  public static final int web_view = 2131431098;

  private R$id() {
  }
}
