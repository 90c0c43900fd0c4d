/*
 * Integer layout IDs for the recommendation menu, the feedback bottom sheet, the not-interested
 * reasons view and a single reason row.
 */
package tv.twitch.android.shared.recommendations;

public final class R$layout {
  /**
   * Unlike the ID classes, these are set at their declarations and so are compile-time constants.
   */
  public static final int feedback_reason_item = 2131624268;
  
  public static final int recommendation_menu_view = 2131624601;
  
  public static final int recommendations_feedback_bottom_sheet = 2131624602;
  
  public static final int recommendations_not_interested_reasons_view = 2131624603;

  private R$layout() {}
}
