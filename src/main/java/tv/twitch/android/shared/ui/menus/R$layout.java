/*
 * Holds int identifiers for the layouts this menus package inflates: recycler items for radio,
 * dropdown, info, message, sub-menu, text input and toggle rows, plus section header, menu view
 * and logout footer layouts.
 */
package tv.twitch.android.shared.ui.menus;

public final class R$layout {
  public static final int checkable_radio_button_item = 2131624095;

  public static final int drop_down_menu_recycler_item = 2131624203;

  public static final int info_menu_recycler_item = 2131624355;

  public static final int menu_section_header = 2131624398;

  public static final int menu_view = 2131624399;

  public static final int message_recycler_item = 2131624402;

  public static final int settings_logout_footer = 2131624648;

  public static final int sub_menu_recycler_item = 2131624690;

  public static final int text_input_recycler_item = 2131624752;

  public static final int toggle_menu_recycler_item = 2131624762;

  private R$layout() {
  }
}
