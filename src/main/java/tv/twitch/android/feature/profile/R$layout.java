/*
 * Holds the integer resource ids for this profile module's layouts, as compile-time constants in a
 * class that cannot be instantiated. Code passes them to a LayoutInflater or to similar Android
 * calls to inflate the matching layout, and each value is copied into the classes that read it.
 */
package tv.twitch.android.feature.profile;

public final class R$layout {
  /**
   * The values are opaque identifiers; callers use the names and never rely on the numbers or
   * their order.
   */
  public static final int channel_chat_view_fragment = 2131624073;

  public static final int loading_fragment = 2131624383;

  public static final int profile_card = 2131624581;

  public static final int profile_extra_options_bottom_view = 2131624582;

  public static final int profile_follow_bottom_view = 2131624583;

  public static final int profile_home_category_view = 2131624584;

  public static final int profile_home_hero_recycler_item = 2131624585;

  public static final int profile_home_video_recycler_item = 2131624586;

  public static final int profile_notification_bottom_view = 2131624587;

  public static final int profile_panel_recycler_item = 2131624588;

  public static final int profile_schedule_header_recycler_item = 2131624589;

  public static final int profile_schedule_recycler_item = 2131624590;

  public static final int profile_schedule_video_recycler_item = 2131624591;

  /**
   * Referring to a layout by this constant rather than by its raw number keeps the reference valid
   * when the resource ids are reassigned and callers are rebuilt.
   */
  public static final int profile_view_pager = 2131624592;

  public static final int schedule_detail_view = 2131624618;

  public static final int social_media_link_item = 2131624667;

  /**
   * The private constructor stops anyone creating an instance; only the static fields are meant to
   * be used.
   */
  private R$layout() {
  }
}
