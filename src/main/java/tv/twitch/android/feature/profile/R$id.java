/*
 * Holds the integer resource ids for views in this profile module, as public static final int
 * constants grouped in an uninstantiable class. Each value is a compile-time constant, so Java
 * copies it into every class that reads it instead of looking it up at run time. Code passes these
 * ids wherever Android expects a view id, for example to findViewById, to locate the matching view
 * in an inflated layout. Because of that copying, changing a value here affects a caller only
 * after the caller is recompiled.
 */
package tv.twitch.android.feature.profile;

public final class R$id {
  /**
   * The numbers are opaque identifiers and carry no meaning on their own; code should refer to
   * them by name and never compare or compute with the raw values.
   */
  public static final int banner = 2131427786;

  public static final int bio = 2131427809;

  public static final int bottom_sheet_container = 2131427876;

  public static final int box_art = 2131427880;

  public static final int category = 2131428061;

  public static final int category_name = 2131428067;

  public static final int channel_name = 2131428122;

  public static final int channel_status = 2131428136;

  public static final int chat_view_delegate = 2131428194;

  public static final int descriptor_text = 2131428505;

  public static final int display_name = 2131428554;

  public static final int duration_text = 2131428595;

  /**
   * The follow button has separate ids for the button and for its caret, image and text, so each
   * part can be found and changed on its own.
   */
  public static final int follow_button = 2131428896;

  public static final int follow_button_caret = 2131428897;

  public static final int follow_button_image = 2131428901;

  public static final int follow_button_text = 2131428902;

  public static final int follower_count = 2131428920;

  public static final int game_name = 2131428968;

  public static final int header_text = 2131429068;

  public static final int icon = 2131429140;

  public static final int image = 2131429157;

  public static final int live_indicator = 2131429318;

  public static final int loading_indicator = 2131429337;

  public static final int metadata = 2131429440;

  public static final int notification_button_image = 2131429683;

  /**
   * The notifications button and the image inside it have distinct names, notifications_button and
   * notification_button_image, so a lookup has to use the exact spelling given here.
   */
  public static final int notifications_button = 2131429696;

  public static final int other_user_action_container = 2131429740;

  public static final int panel_header = 2131429781;

  public static final int panel_image = 2131429782;

  public static final int panel_text = 2131429783;

  public static final int profile_icon = 2131429974;

  /**
   * The reminder, schedule and segment ids are all distinct constants, so each part of a schedule
   * item is found by its own lookup.
   */
  public static final int reminder_button = 2131430111;

  public static final int reminder_button_image = 2131430112;

  public static final int reminder_button_text = 2131430113;

  public static final int report = 2131430127;

  public static final int report_text = 2131430139;

  public static final int schedule_reminder_root = 2131430257;

  public static final int schedule_time = 2131430258;

  public static final int schedule_time_detail = 2131430259;

  public static final int schedule_title = 2131430260;

  public static final int segment_time = 2131430335;

  public static final int segment_title = 2131430336;

  /**
   * share and share_button are two different ids, so a lookup for one never returns the view
   * registered under the other.
   */
  public static final int share = 2131430370;

  public static final int share_button = 2131430371;

  public static final int share_image = 2131430373;

  public static final int share_text = 2131430378;

  public static final int social_media_link_container = 2131430446;

  /**
   * Like the follow button, the subscribe button exposes its container, image and text through
   * three separate ids.
   */
  public static final int subscribe_button = 2131430626;

  public static final int subscribe_button_image = 2131430630;

  public static final int subscribe_button_text = 2131430631;

  public static final int text = 2131430741;

  public static final int thumbnail = 2131430796;

  public static final int title = 2131430810;

  public static final int toggle = 2131430826;

  public static final int toolbar = 2131430830;

  public static final int unfollow_button = 2131430911;

  public static final int unfollow_text = 2131430912;

  public static final int verified_partner_view = 2131430965;

  public static final int view_pager_container = 2131431020;

  public static final int view_referral_link = 2131431022;

  public static final int views_time = 2131431044;

  public static final int vod_length = 2131431051;

  public static final int whisper = 2131431100;

  public static final int whisper_text = 2131431103;

  public static final int widget_container = 2131431109;

  /**
   * The private constructor stops anyone creating an instance; the class exists only to hold the
   * constants.
   */
  private R$id() {
  }
}
