/*
 * Holds one static final int identifier per named view, covering campaign details, claiming,
 * account connection, progress, rewards, inventory paging, loading and errors. Code elsewhere
 * refers to views through these names instead of the raw numbers.
 */
package tv.twitch.android.feature.drops;

public final class R$id {
  /**
   * These fields are compile-time constants, so any class reading them gets the number copied in
   * at build time. Changing a value therefore only takes effect in classes that are rebuilt
   * against the new one.
   */
  public static final int blocked_explainer_text = 2131427840;

  public static final int campaign_content = 2131428018;

  public static final int campaign_details_button = 2131428019;

  public static final int campaign_end_time = 2131428022;

  public static final int campaign_name = 2131428026;

  public static final int campaign_start_time = 2131428028;

  public static final int campaign_title = 2131428030;

  public static final int claim_drop_button = 2131428228;

  public static final int claim_drop_container = 2131428229;

  public static final int connect_account_button = 2131428315;

  public static final int connect_account_text = 2131428316;

  public static final int connection_required = 2131428320;

  public static final int count = 2131428381;

  public static final int date_awarded = 2131428448;

  public static final int details_link = 2131428513;

  public static final int drop_name = 2131428574;

  public static final int drop_progress_bar = 2131428575;

  public static final int drop_progress_label = 2131428576;

  public static final int drops_unavailable = 2131428590;

  public static final int end_text = 2131428748;

  public static final int error_container = 2131428759;

  public static final int game_info = 2131428966;

  public static final int game_name = 2131428968;

  public static final int game_publisher = 2131428969;

  public static final int game_thumbnail = 2131428975;

  public static final int icon = 2131429140;

  public static final int inventory_view_pager = 2131429215;

  public static final int last_awarded = 2131429259;

  public static final int loading_indicator = 2131429337;

  public static final int lock_icon = 2131429340;

  public static final int progress_caption = 2131430011;

  public static final int quantity_label = 2131430042;

  public static final int quantity_number = 2131430043;

  public static final int reward_icon = 2131430186;

  public static final int reward_name = 2131430188;

  public static final int reward_quantity = 2131430190;

  public static final int section_connect_button = 2131430310;

  public static final int section_earn_instructions = 2131430312;

  public static final int section_redeem_instructions = 2131430314;

  public static final int section_rewards = 2131430315;

  public static final int see_channels_button = 2131430321;

  public static final int start_text = 2131430512;

  /**
   * The private constructor keeps this class a pure namespace of constants that is never
   * instantiated.
   */
  private R$id() {
  }
}
