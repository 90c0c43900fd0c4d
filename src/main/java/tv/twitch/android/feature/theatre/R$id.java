/*
 * Holds int resource identifiers of the id type, one public static final field per name, for this
 * package to pass to Android lookups such as View.findViewById. Each field is a compile-time
 * constant, so Java copies its value into every class that reads it; a class compiled against one
 * value keeps that value until it is recompiled. The class is final and its constructor private,
 * so it only groups the constants and is never instantiated. Because the fields are constant ints,
 * they can also serve as case labels in a switch statement.
 */
package tv.twitch.android.feature.theatre;

public final class R$id {
   /**
    * Field names are used exactly as written, including mixed styles such as actionBar beside
    * action_button; they are distinct identifiers with distinct values (2131427514 and
    * 2131427526), so one cannot stand in for the other.
    */
   public static final int actionBar = 2131427514;
   public static final int action_button = 2131427526;
   /**
    * The ad_ and ads_ names group by prefix only; each has its own value, e.g. ad_overlay_frame is
    * 2131427584 and ad_overlay_vaes_frame is 2131427587, so a lookup with one never returns the
    * view tagged with the other.
    */
   public static final int ad_app_install_container = 2131427561;
   public static final int ad_metadata_channel_name = 2131427581;
   public static final int ad_metadata_container = 2131427582;
   public static final int ad_overlay_frame = 2131427584;
   public static final int ad_overlay_vaes_frame = 2131427587;
   public static final int ad_paused_overlay = 2131427588;
   public static final int ad_paused_overlay_container = 2131427589;
   public static final int ads_pbyp_portrait_container = 2131427612;
   /**
    * album_ and artist_ ids share no value with one another; code that treats artist_name and
    * album_name alike must still look each one up by its own constant.
    */
   public static final int album_image = 2131427626;
   public static final int album_name = 2131427627;
   public static final int already_followed_container = 2131427645;
   public static final int animated_emotes_preference = 2131427653;
   public static final int animated_emotes_toggle = 2131427656;
   public static final int artist_channel_id = 2131427693;
   public static final int artist_creator_container = 2131427694;
   public static final int artist_creator_live = 2131427695;
   public static final int artist_follow_button = 2131427696;
   public static final int artist_name = 2131427697;
   public static final int artist_notification_button = 2131427698;
   public static final int artist_user_avatar = 2131427699;
   /**
    * audio_ads_container, audio_only_toggle and audio_tracks_list share a prefix but not a value,
    * so a switch can tell them apart by case label.
    */
   public static final int audio_ads_container = 2131427705;
   public static final int audio_only_toggle = 2131427708;
   public static final int audio_tracks_list = 2131427711;
   public static final int auth_bottom_sheet_container = 2131427712;
   public static final int back_button = 2131427761;
   /**
    * Short names such as background, divider, image and text carry no feature prefix, so searching
    * this class by prefix misses them.
    */
   public static final int background = 2131427762;
   public static final int background_audio_setting = 2131427763;
   public static final int background_audio_wrapper = 2131427766;
   public static final int ban_user_view = 2131427781;
   public static final int behind_view = 2131427804;
   public static final int bottom_container = 2131427856;
   public static final int bottom_sheet_behavior_coordinator_layout = 2131427874;
   /**
    * broadcaster_audio_header, broadcaster_audio_icon, broadcaster_options_header and
    * broadcaster_volume_slider are four separate ids, not one id reused for several views.
    */
   public static final int broadcaster_audio_header = 2131427969;
   public static final int broadcaster_audio_icon = 2131427970;
   public static final int broadcaster_options_header = 2131427975;
   public static final int broadcaster_volume_slider = 2131427977;
   public static final int button_divider = 2131428000;
   public static final int cast_header = 2131428053;
   public static final int cast_list = 2131428054;
   /**
    * Several ids come as a switch and wrapper pair with a shared stem, as cc_switch 2131428094
    * with cc_wrapper 2131428097; the same pattern repeats for do_not_disturb, pip and
    * twitch_radio, and each half needs its own lookup.
    */
   public static final int cc_switch = 2131428094;
   public static final int cc_wrapper = 2131428097;
   public static final int channel_name = 2131428122;
   /**
    * chat_ ids are matched by exact int value; a name change that keeps the value leaves callers'
    * compiled lookups unchanged, while a value change needs those callers recompiled.
    */
   public static final int chat_filters_wrapper = 2131428154;
   public static final int chat_guideline = 2131428155;
   public static final int chat_only_toggle = 2131428169;
   public static final int chat_options_header = 2131428170;
   public static final int chat_overlay_container = 2131428171;
   public static final int chat_view_container = 2131428193;
   public static final int chat_wrapper = 2131428197;
   /**
    * chomments_ ids are used under that name as it stands; the separate *_chomment_view ids
    * further down sit elsewhere in this class because the names sort differently.
    */
   public static final int chomments_header_container = 2131428220;
   public static final int chomments_header_title = 2131428221;
   public static final int chomments_list_popups = 2131428222;
   /**
    * clip_edit_done and clip_edit_publish are adjacent values (2131428246 and 2131428247), yet
    * nothing here links them beyond their names and positions.
    */
   public static final int clip_edit_done = 2131428246;
   public static final int clip_edit_publish = 2131428247;
   public static final int clip_title = 2131428256;
   public static final int close_button = 2131428264;
   public static final int collapsed_follow_sub_button_container = 2131428271;
   public static final int confirm_changes_button = 2131428309;
   public static final int constraint_layout = 2131428322;
   /**
    * container_1, container_2 and container_3 hold consecutive values 2131428328, 2131428329 and
    * 2131428330; that adjacency is a property of these three constants only, not a rule this class
    * sets for other numbered names.
    */
   public static final int container_1 = 2131428328;
   public static final int container_2 = 2131428329;
   public static final int container_3 = 2131428330;
   /**
    * content_age_rating is distinct from mature_content_warning_rating and prime_video_rating;
    * each rating name has its own value.
    */
   public static final int content_age_rating = 2131428336;
   public static final int coordinator_progress_bar = 2131428370;
   public static final int coordinator_thumbnail = 2131428372;
   public static final int current_position = 2131428426;
   /**
    * debug_panel_container, player_debug_stats_container and video_debug_list are three separate
    * ids with debug in the name, and each is found by its own value.
    */
   public static final int debug_panel_container = 2131428471;
   public static final int delete_chomment_view = 2131428492;
   public static final int description_text_view = 2131428504;
   public static final int dismiss_button = 2131428550;
   public static final int divider = 2131428555;
   public static final int do_not_disturb_switch = 2131428558;
   public static final int do_not_disturb_wrapper = 2131428560;
   /**
    * draggable_container and floating_player_draggable_area are different ids despite the shared
    * word, so a lookup with one does not reach the view tagged with the other.
    */
   public static final int draggable_container = 2131428571;
   public static final int exit_button = 2131428794;
   public static final int exit_watch_party_banner = 2131428795;
   /**
    * The extended_ follow, notification and subscribe container ids sit together with values
    * 2131428820 to 2131428822, beside collapsed_follow_sub_button_container at 2131428271.
    */
   public static final int extended_follow_button_container = 2131428820;
   public static final int extended_notification_button_container = 2131428821;
   public static final int extended_subscribe_button_container = 2131428822;
   public static final int external_playback_options = 2131428835;
   public static final int external_playback_options_header = 2131428836;
   /**
    * floating_playback_content_player and primary_container_content_player are separate ids, so
    * code that handles both must check both values.
    */
   public static final int floating_playback_content_player = 2131428893;
   public static final int floating_player_draggable_area = 2131428894;
   /**
    * follow_ ids differ from artist_follow_button and extended_follow_button_container; each
    * follow name has its own value.
    */
   public static final int follow_channel_button = 2131428903;
   public static final int follow_container = 2131428905;
   public static final int follow_explanation_text = 2131428907;
   public static final int follow_header = 2131428908;
   public static final int genres = 2131428982;
   public static final int genres_header = 2131428983;
   public static final int go_to_channel = 2131428996;
   public static final int go_to_next_suggestion = 2131428997;
   public static final int horizontal_title_container = 2131429119;
   /**
    * image and imageView are two separate ids, 2131429157 and 2131429158, so swapping one for the
    * other finds a different view or none.
    */
   public static final int image = 2131429157;
   public static final int imageView = 2131429158;
   /**
    * image_bottom, image_left, image_right and image_top are not evenly spaced (2131429160,
    * 2131429163, 2131429164, 2131429165), so code cannot step from one to the next by adding a
    * fixed amount.
    */
   public static final int image_bottom = 2131429160;
   public static final int image_left = 2131429163;
   public static final int image_right = 2131429164;
   public static final int image_top = 2131429165;
   /**
    * landscape_ ids have portrait_ counterparts only for some names, e.g.
    * landscape_ad_metadata_message_container 2131429237 and portrait_ad_metadata_message_container
    * 2131429890; code that switches orientation has to pick the matching constant itself.
    */
   public static final int landscape_ad_metadata_message_container = 2131429237;
   public static final int landscape_chat_container = 2131429239;
   public static final int landscape_chat_settings_container = 2131429241;
   public static final int landscape_guest_star_sticky_metadata_container = 2131429243;
   public static final int landscape_player_metadata_container = 2131429245;
   public static final int landscape_sda_metadata_message_container = 2131429246;
   public static final int landscape_sticky_metadata_container = 2131429247;
   public static final int landscape_subscription_overlay_container = 2131429248;
   public static final int learn_more = 2131429277;
   /**
    * linkfire_, links_container and learn_more are independent ids; learn_more differs from
    * watch_party_message_learn_more.
    */
   public static final int linkfire_bottom_border = 2131429311;
   public static final int linkfire_button_text = 2131429312;
   public static final int links_container = 2131429313;
   public static final int loading_background = 2131429330;
   public static final int loading_indicator = 2131429337;
   public static final int main_content_view = 2131429373;
   /**
    * mature_content_warning_ cancel, confirm, container, progress_bar and rating are five distinct
    * values.
    */
   public static final int mature_content_warning_cancel = 2131429388;
   public static final int mature_content_warning_confirm = 2131429389;
   public static final int mature_content_warning_container = 2131429390;
   public static final int mature_content_warning_progress_bar = 2131429392;
   public static final int mature_content_warning_rating = 2131429393;
   /**
    * metadata_ ids are separate from the ad_metadata_, multi_stream_metadata and sticky_metadata_
    * ids, so a lookup by metadata_container does not return ad_metadata_container.
    */
   public static final int metadata_channel_name = 2131429441;
   public static final int metadata_container = 2131429442;
   public static final int metadata_coordinator_container = 2131429443;
   public static final int metadata_description = 2131429444;
   public static final int metadata_subtitle = 2131429446;
   public static final int metadata_thumbnail = 2131429447;
   public static final int metadata_title = 2131429448;
   public static final int metadata_video_metadata = 2131429449;
   public static final int metadata_video_title = 2131429450;
   /**
    * multi_stream_ ids split into content, metadata and name fields and the multi_stream_selector_
    * fields; each selector part, such as the cancel button 2131429580 and done button 2131429581,
    * has its own value.
    */
   public static final int multi_stream_content = 2131429577;
   public static final int multi_stream_metadata = 2131429578;
   public static final int multi_stream_name = 2131429579;
   public static final int multi_stream_selector_cancel_button = 2131429580;
   public static final int multi_stream_selector_done_button = 2131429581;
   public static final int multi_stream_selector_selected_check = 2131429584;
   public static final int multi_stream_selector_stream_icon = 2131429585;
   public static final int multi_stream_selector_stream_preview = 2131429586;
   public static final int multi_stream_selector_stream_title = 2131429589;
   public static final int multi_stream_selector_streams_container = 2131429590;
   public static final int multi_stream_selector_title = 2131429591;
   public static final int multi_stream_selector_viewer_count = 2131429593;
   public static final int muted_text = 2131429618;
   /**
    * no_playback_overlay_ and non_video_player_overlay_container are unrelated ids despite both
    * naming an overlay.
    */
   public static final int no_playback_overlay_container = 2131429666;
   public static final int no_playback_overlay_icon = 2131429667;
   public static final int non_video_player_overlay_container = 2131429674;
   public static final int notification_icon = 2131429689;
   public static final int notification_text = 2131429695;
   public static final int notify_touch_container = 2131429703;
   public static final int options_scrollview = 2131429736;
   /**
    * overlay_frame differs from ad_overlay_frame and ad_overlay_vaes_frame; each frame name is its
    * own id.
    */
   public static final int overlay_frame = 2131429771;
   public static final int overlay_icon = 2131429772;
   /**
    * pbyp_landscape_container_inner and pbyp_player_container differ from
    * ads_pbyp_portrait_container, which sorts under ads_.
    */
   public static final int pbyp_landscape_container_inner = 2131429799;
   public static final int pbyp_player_container = 2131429801;
   /**
    * persistent_overlay_button and persistent_overlay_button_label are separate values, 2131429826
    * and 2131429828.
    */
   public static final int persistent_overlay_button = 2131429826;
   public static final int persistent_overlay_button_label = 2131429828;
   public static final int persistent_overlay_title = 2131429829;
   public static final int pip_switch = 2131429843;
   public static final int pip_wrapper = 2131429846;
   /**
    * player_ ids are many distinct values sharing one prefix; player_trim_bar_space and
    * player_trim_bar_space_top are different ids, 2131429872 and 2131429873.
    */
   public static final int player_background = 2131429858;
   public static final int player_container = 2131429859;
   public static final int player_container_content_overlay = 2131429860;
   public static final int player_debug_stats_container = 2131429862;
   public static final int player_metadata_container = 2131429864;
   public static final int player_overlay_container = 2131429869;
   public static final int player_pane = 2131429870;
   public static final int player_thumbnail = 2131429871;
   public static final int player_trim_bar_space = 2131429872;
   public static final int player_trim_bar_space_top = 2131429873;
   public static final int player_trim_container = 2131429874;
   public static final int player_widget_container = 2131429876;
   public static final int player_wrapper = 2131429877;
   public static final int portrait_ad_metadata_message_container = 2131429890;
   public static final int portrait_app_install_container = 2131429891;
   /**
    * prime_content_ and prime_video_rating ids share a prime_ prefix but each has its own value.
    */
   public static final int primary_container_content_player = 2131429942;
   public static final int prime_content_audio_icon = 2131429944;
   public static final int prime_content_details = 2131429945;
   public static final int prime_content_volume_slider = 2131429947;
   public static final int prime_video_rating = 2131429959;
   public static final int private_callouts_container = 2131429962;
   /**
    * progress_bar, loading_indicator and coordinator_progress_bar are three different ids, so code
    * must use the one that matches the view it wants.
    */
   public static final int progress_bar = 2131430009;
   public static final int quality_options = 2131430040;
   public static final int quality_options_header = 2131430041;
   public static final int ratings_count = 2131430070;
   /**
    * readable_colors_preference and readable_colors_toggle follow the same preference and toggle
    * pattern as animated_emotes_preference and animated_emotes_toggle, each with two values.
    */
   public static final int readable_colors_preference = 2131430074;
   public static final int readable_colors_toggle = 2131430076;
   public static final int recommended_because = 2131430085;
   public static final int recyclerView = 2131430088;
   public static final int refresh_button = 2131430099;
   /**
    * region_blocked_browse, region_blocked_logout_action and region_blocked_title are three
    * separate ids.
    */
   public static final int region_blocked_browse = 2131430102;
   public static final int region_blocked_logout_action = 2131430104;
   public static final int region_blocked_title = 2131430106;
   /**
    * report_ ids include report_chomment_view, while the other chomment view ids (delete_, share_,
    * timestamp_, title_) sit elsewhere in this listing by name.
    */
   public static final int report_chomment_view = 2131430129;
   public static final int report_issue_button = 2131430133;
   public static final int report_options = 2131430136;
   public static final int report_scrollview = 2131430138;
   public static final int report_user_button = 2131430140;
   public static final int report_user_button_text = 2131430141;
   /**
    * row_label and row_value are a pair of ids, 2131430223 and 2131430225.
    */
   public static final int row_label = 2131430223;
   public static final int row_value = 2131430225;
   public static final int scroll_back_to_bottom_view = 2131430267;
   public static final int share_chomment_view = 2131430372;
   public static final int show_chat_overlay_button = 2131430391;
   public static final int skip_channel_button = 2131430427;
   public static final int song_name = 2131430450;
   public static final int soundtrack_close_button = 2131430464;
   /**
    * sticky_metadata_container, sticky_metadata_expanded_container and sticky_metadata_frame are
    * distinct from the landscape_ sticky metadata ids above.
    */
   public static final int sticky_metadata_container = 2131430531;
   public static final int sticky_metadata_expanded_container = 2131430532;
   public static final int sticky_metadata_frame = 2131430533;
   /**
    * stream_display_ads_container and stream_display_ads_metadata_container are adjacent values,
    * 2131430539 and 2131430540.
    */
   public static final int stream_display_ads_container = 2131430539;
   public static final int stream_display_ads_metadata_container = 2131430540;
   public static final int stream_selector_button = 2131430567;
   public static final int subscribe_icon = 2131430635;
   public static final int subscribe_text = 2131430636;
   public static final int subtitle_list = 2131430661;
   public static final int tags_container = 2131430728;
   public static final int text = 2131430741;
   /**
    * theatre_ ids and theatre_overlay_subscribe_button_container differ from overlay_ and
    * subscribe_ ids found elsewhere in this class.
    */
   public static final int theatre_background_view = 2131430779;
   public static final int theatre_error_container = 2131430780;
   public static final int theatre_overlay_container = 2131430782;
   public static final int theatre_overlay_subscribe_button_container = 2131430783;
   public static final int timestamp_chomment_view = 2131430809;
   /**
    * title_chomment_below_text_view, title_chomment_right_text_view and title_chomment_text_view
    * are three separate values, 2131430814 to 2131430816.
    */
   public static final int title_chomment_below_text_view = 2131430814;
   public static final int title_chomment_right_text_view = 2131430815;
   public static final int title_chomment_text_view = 2131430816;
   public static final int track_title = 2131430874;
   public static final int transition_thumbnail = 2131430881;
   public static final int trim_clip_button = 2131430885;
   /**
    * twitch_radio_container, twitch_radio_switch and twitch_radio_wrapper add a container id to
    * the usual switch and wrapper pair.
    */
   public static final int twitch_radio_container = 2131430890;
   public static final int twitch_radio_switch = 2131430891;
   public static final int twitch_radio_wrapper = 2131430893;
   public static final int uploads_not_supported_view = 2131430927;
   public static final int user_avatar = 2131430934;
   public static final int vertical_title_container = 2131430983;
   public static final int video_debug_list = 2131430993;
   public static final int video_presenter_container = 2131431002;
   public static final int viewing_options_header = 2131431042;
   /**
    * watch_full_video_button and watch_full_video_container are adjacent ids, 2131431067 and
    * 2131431068.
    */
   public static final int watch_full_video_button = 2131431067;
   public static final int watch_full_video_container = 2131431068;
   /**
    * watch_party_ ids form the largest prefix group here; each, from watch_party_auth_button to
    * watch_party_thumbnail, has its own value.
    */
   public static final int watch_party_auth_button = 2131431070;
   public static final int watch_party_chat_container = 2131431073;
   public static final int watch_party_continue_watching_button = 2131431074;
   public static final int watch_party_ended_label = 2131431078;
   public static final int watch_party_message_learn_more = 2131431080;
   public static final int watch_party_message_title = 2131431081;
   public static final int watch_party_metadata_content_details = 2131431082;
   public static final int watch_party_metadata_content_title = 2131431083;
   public static final int watch_party_metadata_header = 2131431084;
   /**
    * watch_party_parental_control_ ids name continue, error, logout, PIN entry and
    * try-another-account parts as separate constants; their values have gaps, e.g. 2131431085 then
    * 2131431087.
    */
   public static final int watch_party_parental_control_continue_button = 2131431085;
   public static final int watch_party_parental_control_error_button = 2131431087;
   public static final int watch_party_parental_control_error_logout_button = 2131431088;
   public static final int watch_party_parental_control_pin_entry_elements = 2131431090;
   public static final int watch_party_parental_control_pin_entry_panel = 2131431091;
   public static final int watch_party_parental_control_try_another_account_button = 2131431094;
   public static final int watch_party_theater_parent = 2131431096;
   public static final int watch_party_thumbnail = 2131431097;
   public static final int widget_container = 2131431109;
   public static final int year_published = 2131431125;

   /**
    * The private constructor keeps the class from being instantiated; every member is static, so
    * no instance is needed.
    */
   private R$id() {}
}
