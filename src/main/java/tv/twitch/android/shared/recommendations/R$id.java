/*
 * Integer view IDs for the recommendation menu, the feedback reasons list and its toolbar, held as
 * static final fields in a class with a private constructor so it cannot be instantiated.
 */
package tv.twitch.android.shared.recommendations;

public final class R$id {
  public static final int check_icon;
  
  public static final int feedback_reasons_container;
  
  public static final int not_interested_action;
  
  public static final int reason;
  
  public static final int recommendation_item_subtitle;
  
  public static final int recommendation_item_title;
  
  public static final int recommendation_remove_button;
  
  public static final int recommendation_thumbnail;
  
  public static final int toolbar;
  
  static {
    // The values are set here rather than at the declarations, so the fields are not compile-time
    // constants and a switch over them needs if/else instead of case labels.
    check_icon = 2131428203;
    feedback_reasons_container = 2131428849;
    not_interested_action = 2131429677;
    reason = 2131430077;
    recommendation_item_subtitle = 2131430081;
    recommendation_item_title = 2131430082;
    recommendation_remove_button = 2131430083;
    recommendation_thumbnail = 2131430084;
    toolbar = 2131430830;
  }

  private R$id() {}
}
