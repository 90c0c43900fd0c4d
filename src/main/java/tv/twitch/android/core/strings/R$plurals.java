/*
 * Maps names to static int ids for quantity-string resources. Callers pass an id and a count to
 * Resources.getQuantityString, and the locale's plural rules use the count to pick the wording.
 * The fields share no state and need no call order. Each is a compile-time constant, so code that
 * reads one has the number copied in at build time and sees a changed value only after it is
 * recompiled. Ids rise strictly down the file, so no two names here share a value.
 */
package tv.twitch.android.core.strings;

public final class R$plurals {
  /**
   * The quantity and the format arguments are separate: in
   * getQuantityString(add_x_bits_min_cheer_plural, 100, 100), the first 100 chooses the plural
   * form and the second fills a placeholder, if the chosen text has one.
   */
  public static final int add_x_bits_min_cheer_plural = 2131820544;

  public static final int bits_bonus_used = 2131820547;

  public static final int bits_tier_emote_desc = 2131820548;

  public static final int bits_tier_locked_notice = 2131820549;

  public static final int bits_tier_partially_unlocked_notice = 2131820550;

  public static final int bits_tier_unlocked_notice = 2131820551;

  public static final int bits_top_contributor = 2131820552;

  public static final int bits_vote_cost = 2131820553;

  public static final int campaign_above_bonus_limit_plural = 2131820554;

  public static final int campaign_directions_claim_event = 2131820555;

  public static final int campaign_directions_claim_manual = 2131820556;

  public static final int campaign_directions_watchtime = 2131820557;

  public static final int campaign_directions_watchtime_more = 2131820558;

  public static final int channel_points_top_contributor = 2131820559;

  public static final int channel_points_vote_cost = 2131820560;

  public static final int chat_notice_commercial_success = 2131820561;

  public static final int cheering_title_total = 2131820562;

  public static final int cheermote_under_minimum_plural = 2131820563;

  public static final int community_gift_bundle_text = 2131820564;

  public static final int community_gift_description = 2131820565;

  public static final int cookie_lifespan_description = 2131820567;

  /**
   * For getQuantityString(days_ago, 1) versus getQuantityString(days_ago, 3), English rules map 1
   * to the one category and 3 to other; the resource supplies text for each category it defines.
   */
  public static final int days_ago = 2131820570;

  public static final int days_period = 2131820571;

  public static final int earn_points_again = 2131820572;

  public static final int edit_bio_counter = 2131820573;

  public static final int emote_unlock_message = 2131820574;

  public static final int emotes_mission = 2131820575;

  public static final int emotes_tier_benefit = 2131820576;

  public static final int extension_bits_buy_body = 2131820577;

  public static final int follower_emote_notice = 2131820578;

  public static final int follower_emote_notice_following_and_not_subscribed = 2131820579;

  /**
   * Only the count selects the form: in English a count of 0 falls into other, not a separate zero
   * form, because English plural rules have no zero category.
   */
  public static final int hours_ago = 2131820582;

  public static final int hours_period = 2131820583;

  public static final int hype_train_approaching_one_more_subtitle = 2131820584;

  public static final int hype_train_completed_participation_bits = 2131820585;

  public static final int hype_train_completed_participation_subs = 2131820586;

  public static final int hype_train_large_cheer = 2131820587;

  public static final int hype_train_large_gift = 2131820588;

  public static final int hype_train_level_completion_bits_target = 2131820589;

  public static final int hype_train_level_completion_target = 2131820590;

  public static final int hype_train_top_bits_contributor_text = 2131820591;

  public static final int hype_train_top_subs_contributor_text = 2131820592;

  /**
   * getQuantityString throws Resources.NotFoundException when the id is not found among the loaded
   * resources.
   */
  public static final int impacted_purchases = 2131820593;

  public static final int insufficient_bits_balance_plural = 2131820594;

  public static final int leaderboard_resets_in_x_days = 2131820595;

  public static final int locked_emote_upsell_description_for_follower_emotes = 2131820596;

  public static final int locked_emote_upsell_description_for_subscriber_emotes = 2131820597;

  public static final int locked_emote_upsell_emotes_included_text = 2131820598;

  public static final int mads_bits_progress = 2131820599;

  public static final int mads_poll_subtitle = 2131820600;

  public static final int mads_votes_progress = 2131820601;

  public static final int megacommerce_notice_message_cheer = 2131820602;

  public static final int megacommerce_notice_message_gift = 2131820603;

  public static final int megacommerce_notice_message_sub = 2131820604;

  public static final int megacommerce_notice_title = 2131820605;

  /**
   * With a count of 21, English selects other while Russian selects one, so the same count can
   * reach different forms in different locales.
   */
  public static final int minutes_ago = 2131820606;

  public static final int minutes_period = 2131820607;

  /**
   * When one message shows several numbers, only the single quantity argument picks the form;
   * passing quantity 5 with format args 2 and 5 pluralises by 5, not by 2.
   */
  public static final int mission_progress_counter = 2131820608;

  public static final int mod_notice_slow_mode_on = 2131820609;

  public static final int months_ago = 2131820610;

  public static final int multi_gift_confirmation = 2131820612;

  public static final int multi_stream_selector_error_too_many = 2131820613;

  public static final int multi_stream_squad_selector_title = 2131820614;

  public static final int new_events = 2131820615;

  public static final int new_videos_count = 2131820616;

  public static final int num_guests = 2131820617;

  public static final int num_viewers = 2131820618;

  public static final int num_views = 2131820619;

  public static final int number_followers_bolded = 2131820620;

  public static final int number_followers_cap = 2131820621;

  public static final int number_viewers_cap = 2131820622;

  public static final int over_char_limit = 2131820623;

  public static final int prediction_points_allocation = 2131820624;

  /**
   * As a compile-time constant this id can serve as a switch case label, and labels drawn from
   * this class cannot collide because the values are distinct.
   */
  public static final int raid_inline_message = 2131820625;

  public static final int raids_pinned_subtitle_portrait = 2131820627;

  public static final int raids_pinned_title_portrait = 2131820628;

  public static final int referral_chart_bar_description_amount = 2131820629;

  public static final int resub_notification_pinned_subtitle_nonzero_months = 2131820630;

  public static final int reward_progress_bar = 2131820631;

  /**
   * The quantity is an int, so the caller must round or truncate a fractional value first;
   * truncating 1.5 to 1 yields the one form in English, while rounding it to 2 yields other.
   */
  public static final int seconds_period = 2131820632;

  public static final int slow_success_format = 2131820635;

  public static final int standard_gift_tier_1_description = 2131820636;

  public static final int streaming_game_with_viewers = 2131820637;

  public static final int sub_badge_subtitle = 2131820638;

  public static final int sub_badge_subtitle_tier = 2131820639;

  public static final int sub_gift_sender_count_multiple = 2131820642;

  /**
   * Resources.getQuantityText returns the chosen form as a CharSequence that keeps any styling,
   * while getQuantityString returns a plain String.
   */
  public static final int sub_mass_gift_first_notice_tiered_html = 2131820643;

  public static final int sub_mass_gift_first_notice_tierless_html = 2131820644;

  public static final int sub_mass_gift_generic_notice_tiered_html = 2131820645;

  public static final int sub_mass_gift_generic_notice_tierless_html = 2131820646;

  public static final int sub_mass_gift_multiple_notice_tiered_html = 2131820647;

  public static final int sub_mass_gift_multiple_notice_tierless_html = 2131820648;

  public static final int sub_mass_gift_pinned_chat_msg_html = 2131820649;

  public static final int sub_multi_month_gift_notice_tiered_html = 2131820650;

  public static final int sub_multi_month_gift_notice_tierless_html = 2131820651;

  public static final int sub_notice_streak = 2131820652;

  public static final int sub_prime_cumulative_notice_html = 2131820653;

  public static final int sub_prime_cumulative_streak_notice_html = 2131820654;

  public static final int sub_purchase_cumulative_notice_tiered_html = 2131820655;

  public static final int sub_purchase_cumulative_notice_tierless_html = 2131820656;

  public static final int sub_purchase_cumulative_streak_notice_tiered_html = 2131820657;

  public static final int sub_purchase_cumulative_streak_notice_tierless_html = 2131820658;

  public static final int sub_single_gift_multiple_notice_tiered_html = 2131820659;

  public static final int sub_single_gift_multiple_notice_tierless_html = 2131820660;

  /**
   * The same id yields locale-specific text, because the configuration's locale decides both which
   * plural forms exist and which one a count maps to.
   */
  public static final int subscribe_benefits_description = 2131820661;

  public static final int subscriber_benefits_emotes = 2131820662;

  public static final int subscriber_emote_notice_modifier_count_text = 2131820663;

  public static final int subscriber_emote_notice_with_emote_and_modifier_counts = 2131820664;

  public static final int subscriber_emote_notice_with_emote_and_modifier_counts_without_tier = 2131820665;

  public static final int subscriber_emote_notice_with_emote_count = 2131820666;

  public static final int subscriber_emote_notice_with_emote_count_without_tier = 2131820667;

  public static final int subscriber_emote_notice_with_modifier_count = 2131820668;

  public static final int subscriber_emote_notice_with_modifier_count_without_tier = 2131820669;

  public static final int tablet_homerow_playing_for_viewers = 2131820670;

  public static final int tablet_homerow_playing_game_for_viewers = 2131820671;

  public static final int watch_for_minutes = 2131820672;

  public static final int watch_with_n_viewers = 2131820673;

  public static final int weekly_schedule_stream_count_subtitle = 2131820674;

  public static final int weeks_ago = 2131820675;

  public static final int x_bits_to_badge_plural = 2131820676;

  /**
   * x_days and x_days_short are separate ids, so each lookup takes its own count and arguments;
   * the caller decides which one to use.
   */
  public static final int x_days = 2131820677;

  public static final int x_days_short = 2131820678;

  public static final int x_hours = 2131820679;

  public static final int x_hours_short = 2131820680;

  public static final int x_minutes = 2131820681;

  public static final int x_minutes_short = 2131820682;

  public static final int x_months = 2131820683;

  public static final int x_months_short = 2131820684;

  public static final int x_seconds = 2131820685;

  public static final int x_seconds_short = 2131820686;

  public static final int x_weeks = 2131820687;

  public static final int x_weeks_short = 2131820688;

  public static final int years_ago = 2131820689;

  /**
   * getQuantityString takes an int quantity, so the caller must narrow a long count before it can
   * select a form.
   */
  public static final int you_are_using_x_bits_plural = 2131820690;

  /**
   * A private constructor prevents instances; the class exists only to hold its static ids.
   */
  private R$plurals() {
  }
}
