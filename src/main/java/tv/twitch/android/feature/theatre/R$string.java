/*
 * Holds int resource identifiers of the string type, the kind of value that Context.getString and
 * Resources.getString take to return localized text. Each field is a compile-time constant copied
 * into the classes that read it, so a caller keeps an old value until it is recompiled. The class
 * is final with a private constructor and only groups these constants.
 */
package tv.twitch.android.feature.theatre;

public final class R$string {
   /**
    * Names such as ad_request_already_active and fulfilling_ad_request_in_wrong_state are ids
    * only; the text they resolve to is held in the string resources.
    */
   public static final int ad_request_already_active = 2131951744;
   public static final int error_creating_multiview_channel_notifications_listener = 2131952863;
   public static final int error_during_watch_party_query = 2131952866;
   public static final int fulfilling_ad_request_in_wrong_state = 2131953085;
   public static final int inactive_state_when_requesting_ads = 2131953364;
   public static final int native_pip_enter = 2131953747;
   public static final int native_pip_exit = 2131953748;
   /**
    * The name lists x, y and z as it stands; how many format arguments the text takes is set by
    * the string resource, and Resources.getString with format arguments fills them in order.
    */
   public static final int oom_bitmap_width_x_bitmap_height_y_throwable_z = 2131953902;
   public static final int shouldnt_be_able_to_create_a_clip_of_a_clip = 2131954494;
   public static final int stream_player_presenter_cast_failed = 2131954658;
   /**
    * transition_ strings mostly come as show and hide or similar pairs, e.g.
    * transition_chat_rules_hide 2131954892 and transition_chat_rules_show 2131954893; each half is
    * a separate id.
    */
   public static final int transition_chat_rules_hide = 2131954892;
   public static final int transition_chat_rules_show = 2131954893;
   public static final int transition_chat_tray_hide = 2131954894;
   public static final int transition_chat_tray_show = 2131954895;
   public static final int transition_chomments_resume_autoscroll_hide = 2131954896;
   public static final int transition_chomments_resume_autoscroll_show = 2131954897;
   public static final int transition_enter_theatre_with_thumbnail = 2131954901;
   public static final int transition_enter_theatre_without_thumbnail = 2131954902;
   public static final int transition_extended_player_metadata_with_extended_actions = 2131954903;
   public static final int transition_extended_player_metadata_with_follow_action = 2131954904;
   public static final int transition_extensions_hide = 2131954905;
   public static final int transition_extensions_show = 2131954906;
   public static final int transition_highlight_hide = 2131954909;
   public static final int transition_highlight_show = 2131954910;
   public static final int transition_keyboard_hide = 2131954911;
   public static final int transition_keyboard_show = 2131954912;
   public static final int transition_landscape_chat_letterbox_mode_hide = 2131954915;
   public static final int transition_landscape_chat_letterbox_mode_show = 2131954916;
   public static final int transition_landscape_chat_overlay_hide = 2131954917;
   public static final int transition_landscape_chat_overlay_mode_hide = 2131954918;
   public static final int transition_landscape_chat_overlay_mode_show = 2131954919;
   public static final int transition_landscape_chat_overlay_show = 2131954920;
   public static final int transition_landscape_chat_show = 2131954921;
   public static final int transition_landscape_overlay_hide = 2131954922;
   public static final int transition_landscape_overlay_show = 2131954923;
   /**
    * transition_maximize_player and transition_minimize_player are not adjacent (2131954928 and
    * 2131954936), so neither can be derived from the other by a fixed offset.
    */
   public static final int transition_maximize_player = 2131954928;
   public static final int transition_message_input_collapse = 2131954930;
   public static final int transition_message_input_expand = 2131954931;
   public static final int transition_message_input_landscape_widget_hide = 2131954932;
   public static final int transition_message_input_landscape_widget_show = 2131954933;
   public static final int transition_minimize_player = 2131954936;
   /**
    * The transition_multistream_ names are used exactly as spelled, since code must refer to the
    * fields by those identifiers.
    */
   public static final int transition_multistream_horizontal_to_vertical = 2131954937;
   public static final int transition_multistream_relayout = 2131954938;
   public static final int transition_multistream_scale_down = 2131954939;
   public static final int transition_multistream_scale_up = 2131954940;
   public static final int transition_multistream_swipe = 2131954941;
   public static final int transition_multistream_vertical_to_horiztonal = 2131954942;
   public static final int transition_preview_hide_overlay = 2131954953;
   public static final int transition_preview_show_overlay = 2131954954;
   /**
    * transition_theatre_hide_overlay and transition_theatre_show_overlay, 2131954957 and
    * 2131954958, differ from the transition_preview_ overlay pair above.
    */
   public static final int transition_theatre_hide_overlay = 2131954957;
   public static final int transition_theatre_show_overlay = 2131954958;

   private R$string() {}
}
