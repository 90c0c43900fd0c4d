/*
 * Holds int handles for layout resources, each a compile-time constant meant to be passed to a
 * layout inflater to build a view tree. The class is final with a private constructor, so only its
 * static fields are used. Values rise strictly with the names and none repeat, so each constant
 * picks out one layout.
 */
package tv.twitch.android.shared.chat;

public final class R$layout {
  /**
   * Java inlines these constants into every reading class at compile time, so a changed value
   * reaches callers only once they are recompiled.
   */
  public static final int autocomplete_dropdown_item = 2131623992;
  public static final int automod_message_input_prompt_view = 2131623994;
  public static final int banned_chat_overlay = 2131623998;
  /**
   * The _land entry just below is a separate layout with its own value, 2131624056 against
   * 2131624055 here, not one picked for it automatically; code choosing between them has to pass
   * the one it wants.
   */
  public static final int callout_chat_item = 2131624055;
  public static final int callout_chat_item_land = 2131624056;
  public static final int chat_debug_item_layout = 2131624075;
  public static final int chat_debug_layout = 2131624076;
  public static final int chat_header = 2131624078;
  /**
   * The same name is a view id in R$id with value 2131428164; passing that one to an inflater
   * instead of this one loads the wrong resource or fails.
   */
  public static final int chat_message_item = 2131624080;
  public static final int chat_moderation_menu = 2131624082;
  public static final int chat_restrictions_bottom_sheet = 2131624084;
  public static final int chat_restrictions_label = 2131624085;
  public static final int chat_room_item = 2131624086;
  public static final int chat_rules_bottomsheet = 2131624087;
  public static final int chat_spammer_debug_view = 2131624089;
  public static final int chat_user_dialog_fragment_view = 2131624091;
  public static final int chat_user_info_item = 2131624092;
  public static final int chat_view_delegate = 2131624093;
  public static final int chomment_list_item = 2131624098;
  public static final int creator_pinned_message_expanded_layout = 2131624169;
  public static final int emote_card_dialog = 2131624228;
  public static final int emote_card_related_emote_item = 2131624229;
  public static final int emote_card_related_emote_modifier_item = 2131624230;
  public static final int filtered_text_bottom_sheet = 2131624270;
  public static final int first_time_chatter_prompt_view = 2131624271;
  public static final int generic_user_notice_message_item = 2131624317;
  public static final int ignore_reason_dialog_fragment = 2131624351;
  public static final int message_input_view = 2131624401;
  public static final int pinned_chat_message = 2131624521;
  public static final int poll_switch_button_view = 2131624535;
  public static final int poll_vote_layout = 2131624536;
  public static final int polls_complete_item = 2131624537;
  public static final int polls_voting_item = 2131624539;
  public static final int raid_chat_item = 2131624598;
  public static final int resub_notification_compose = 2131624611;
  public static final int special_user_notice_message_item = 2131624674;
  public static final int stranger_whisper_dialogue = 2131624677;
  public static final int sub_goal_user_notice_message_item = 2131624688;
  public static final int unban_request_bottom_sheet = 2131624781;
  public static final int viewer_list_dialog = 2131624811;
  public static final int viewer_list_user_group_header = 2131624812;
  public static final int viewer_list_user_row = 2131624813;
  public static final int viewer_list_v2 = 2131624814;
  public static final int whisper_settings_bottomsheet = 2131624833;
  public static final int whisper_widget = 2131624835;

  /**
   * The private constructor keeps this holder of static constants from being instantiated.
   */
  private R$layout() {}
}
