/*
 * Holds int resource identifiers of the layout type, the kind of value that LayoutInflater.inflate
 * and Activity.setContentView take. Each field is a compile-time constant copied into the classes
 * that read it, and the final class with a private constructor is never instantiated.
 */
package tv.twitch.android.feature.theatre;

public final class R$layout {
   public static final int ad_metadata_view = 2131623978;
   public static final int artist_creator = 2131623989;
   public static final int chomments_header = 2131624099;
   public static final int chomments_overflow_menu = 2131624100;
   public static final int chomments_show_settings_view = 2131624101;
   public static final int chomments_view = 2131624102;
   public static final int chomments_watch_full_video_view = 2131624103;
   public static final int clip_edit_time = 2131624104;
   public static final int clip_edit_title = 2131624105;
   public static final int continue_watching_overlay = 2131624152;
   public static final int metadata_coordinator_view_delegate = 2131624403;
   public static final int multi_stream_layout_base = 2131624455;
   /**
    * multi_stream_layout_horizontal_1 to _3 (2131624456 to 2131624458) and vertical_1 to _3
    * (2131624459 to 2131624461) are consecutive here, but each is still its own constant to pass
    * to inflation.
    */
   public static final int multi_stream_layout_horizontal_1 = 2131624456;
   public static final int multi_stream_layout_horizontal_2 = 2131624457;
   public static final int multi_stream_layout_horizontal_3 = 2131624458;
   public static final int multi_stream_layout_vertical_1 = 2131624459;
   public static final int multi_stream_layout_vertical_2 = 2131624460;
   public static final int multi_stream_layout_vertical_3 = 2131624461;
   public static final int multi_stream_overlay_view_delegate = 2131624462;
   public static final int multi_stream_selector = 2131624463;
   public static final int multi_stream_selector_stream_item = 2131624464;
   public static final int multistream_player_container = 2131624469;
   public static final int player_metadata_view_extended = 2131624532;
   public static final int player_view = 2131624533;
   public static final int preview_theatre_fragment = 2131624567;
   public static final int prime_content_container = 2131624568;
   public static final int prime_video_auth_overlay = 2131624574;
   /**
    * prime_video_details and prime_video_details_land are two separate layout ids, 2131624575 and
    * 2131624576; the code that inflates them chooses which one to use.
    */
   public static final int prime_video_details = 2131624575;
   public static final int prime_video_details_land = 2131624576;
   public static final int prime_video_embedded_persistent_overlay = 2131624577;
   public static final int radio_bottom_sheet_layout = 2131624595;
   public static final int radio_layout = 2131624597;
   public static final int resume_auto_scroll_view = 2131624612;
   public static final int selectable_item = 2131624644;
   public static final int song_link_view = 2131624668;
   public static final int sticky_metadata_view_delegate = 2131624676;
   public static final int stream_settings_fragment = 2131624683;
   public static final int theater_mode_layout = 2131624758;
   /**
    * theatre_coordinator and theatre_coordinator_land are separate values, like the
    * watch_party_auth_bottom_sheet and _landscape pair and the watch_party_theater landscape and
    * portrait pair below.
    */
   public static final int theatre_coordinator = 2131624759;
   public static final int theatre_coordinator_land = 2131624760;
   public static final int video_debug_list = 2131624794;
   public static final int video_debug_row = 2131624796;
   public static final int watch_parties_auth_gate_container = 2131624816;
   public static final int watch_parties_parental_control_notice = 2131624817;
   /**
    * watch_parties_parental_control_pin_entry and its _digit variant are distinct layouts,
    * 2131624818 and 2131624819.
    */
   public static final int watch_parties_parental_control_pin_entry = 2131624818;
   public static final int watch_parties_parental_control_pin_entry_digit = 2131624819;
   public static final int watch_party_audio_settings = 2131624820;
   public static final int watch_party_auth_bottom_sheet = 2131624821;
   public static final int watch_party_auth_bottom_sheet_landscape = 2131624822;
   public static final int watch_party_checklist = 2131624823;
   public static final int watch_party_mature_content_warning = 2131624824;
   public static final int watch_party_metadata = 2131624825;
   public static final int watch_party_prime_error_overlay = 2131624826;
   public static final int watch_party_region_blocked_error = 2131624827;
   public static final int watch_party_theater_landscape = 2131624828;
   public static final int watch_party_theater_portrait = 2131624829;

   private R$layout() {}
}
