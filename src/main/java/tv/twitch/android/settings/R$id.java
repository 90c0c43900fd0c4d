/*
 * Declares integer IDs by which this settings module's layouts and code name individual views, one
 * static final int per ID. The class is only a namespace: nothing here looks up, checks or changes
 * a value, and the private constructor blocks instances. In this list, each later name carries a
 * larger number than the one before it.
 */
package tv.twitch.android.settings;

public final class R$id {
    /**
     * The numbers rise with the names but are not consecutive. For example, accordion_expand is
     * 2131427505 and accordion_name is 2131427508, a gap of 3. Code must never compute one ID by
     * adding an offset to another; each constant has to be referenced by name.
     */
    public static final int accordion_expand = 2131427505;
    public static final int accordion_name = 2131427508;
    public static final int actionBar = 2131427514;
    public static final int activity_feed_header = 2131427553;
    public static final int activity_feed_settings_list = 2131427556;
    public static final int add_link_button = 2131427603;
    public static final int add_text = 2131427608;
    public static final int app_bar_layout = 2131427671;
    public static final int background = 2131427762;
    public static final int banner = 2131427786;
    public static final int bio_v2_edit_text = 2131427810;
    public static final int button_loading_indicator = 2131428002;
    public static final int button_text = 2131428006;
    public static final int channel_name = 2131428122;
    public static final int character_counter = 2131428141;
    public static final int choose_photo = 2131428223;
    public static final int connect_button = 2131428317;
    public static final int connection_indicator_image = 2131428318;
    public static final int connection_indicator_text = 2131428319;
    public static final int content_checkbox = 2131428338;
    public static final int content_detail = 2131428340;
    public static final int content_divider = 2131428341;
    public static final int content_name = 2131428345;
    /**
     * The four cookie_* entries are 2131428364, 2131428366, 2131428367 and 2131428368, skipping
     * one value after the first. This is another reason to treat every number as opaque.
     */
    public static final int cookie_accordion_view = 2131428364;
    public static final int cookie_consent_recycler_view = 2131428366;
    public static final int cookie_section_item_view = 2131428367;
    public static final int cookie_vendor_item_view = 2131428368;
    public static final int dialog_view = 2131428529;
    public static final int disclaimer_container = 2131428548;
    public static final int disconnect_button = 2131428549;
    /**
     * Each field is a compile-time constant, so javac copies its value into every class that reads
     * it. Changing a number here without rebuilding those classes leaves them comparing against
     * the old value.
     */
    public static final int edit_profile_delete_social_link_button = 2131428615;
    public static final int edit_profile_edit_display_name_edit_text = 2131428616;
    public static final int edit_profile_edit_display_name_edit_text_container = 2131428617;
    public static final int edit_profile_edit_display_name_error_text = 2131428618;
    public static final int edit_profile_edit_display_name_instruction_text_capitalization = 2131428619;
    public static final int edit_profile_edit_display_name_instruction_text_cjk = 2131428620;
    public static final int edit_profile_edit_display_name_main_progress_bar_container = 2131428624;
    public static final int edit_profile_edit_display_name_status_error_image = 2131428625;
    public static final int edit_profile_edit_display_name_title_text = 2131428626;
    public static final int edit_profile_edit_display_name_top_guideline = 2131428627;
    public static final int edit_profile_edit_username_complete_done_button = 2131428630;
    public static final int edit_profile_edit_username_complete_instruction_text = 2131428633;
    public static final int edit_profile_edit_username_edit_text = 2131428635;
    public static final int edit_profile_edit_username_edit_text_container = 2131428636;
    public static final int edit_profile_edit_username_error_text = 2131428637;
    public static final int edit_profile_edit_username_footer_text = 2131428638;
    public static final int edit_profile_edit_username_heading_text = 2131428639;
    public static final int edit_profile_edit_username_new_channel_url_text = 2131428643;
    public static final int edit_profile_edit_username_status_error_image = 2131428644;
    public static final int edit_profile_edit_username_status_success_image = 2131428645;
    public static final int edit_profile_username_instruction_continue_button = 2131428648;
    public static final int edit_profile_username_instruction_instruction_text = 2131428651;
    public static final int edit_profile_username_instruction_progress_bar = 2131428652;
    /**
     * Because these are constant ints, they can serve as case labels in a switch statement, which
     * a plain static field could not.
     */
    public static final int error_banner_container = 2131428757;
    public static final int extra_view_container = 2131428839;
    public static final int friendly_face = 2131428940;
    public static final int iab_detail = 2131429136;
    public static final int iab_title = 2131429137;
    public static final int ic_add = 2131429138;
    public static final int input_view = 2131429204;
    public static final int license_view_container = 2131429302;
    public static final int loading_indicator = 2131429337;
    public static final int loading_spinner = 2131429338;
    /**
     * The profile_v3_* entries run from 2131429989 to 2131430005. Names that share a prefix sit
     * together only because of alphabetical order; nothing in this class groups or links them
     * otherwise.
     */
    public static final int profile_v3_banner_section = 2131429989;
    public static final int profile_v3_bio_content = 2131429991;
    public static final int profile_v3_bio_section = 2131429993;
    public static final int profile_v3_display_name_section = 2131429995;
    public static final int profile_v3_display_name_text = 2131429996;
    public static final int profile_v3_icon = 2131429998;
    public static final int profile_v3_photo_section = 2131430000;
    public static final int profile_v3_social_links_title = 2131430003;
    public static final int profile_v3_username_section = 2131430004;
    public static final int profile_v3_username_text = 2131430005;
    public static final int remove_phone_number_button = 2131430116;
    public static final int section_checkbox = 2131430309;
    public static final int section_description = 2131430311;
    public static final int section_learn_more = 2131430313;
    public static final int section_title = 2131430318;
    public static final int see_stream_stats = 2131430323;
    public static final int see_stream_stats_toggle = 2131430324;
    public static final int social_link_icon = 2131430439;
    public static final int social_link_name = 2131430440;
    public static final int social_link_url = 2131430441;
    public static final int social_links_section = 2131430444;
    /**
     * All values in this class are distinct. If two fields shared a number, an equality check on a
     * view ID could not tell those two views apart.
     */
    public static final int subtitle = 2131430659;
    public static final int take_photo = 2131430731;
    public static final int third_party_image = 2131430791;
    public static final int third_party_name = 2131430792;
    public static final int thumbnail = 2131430796;
    public static final int title = 2131430810;
    public static final int title_input = 2131430819;
    public static final int toggle = 2131430826;
    public static final int toolbar = 2131430830;
    public static final int url_input = 2131430931;
    public static final int verify_phone_container = 2131430970;
    public static final int version_text_view = 2131430977;

    /**
     * Private, and the class is final, so it is never instantiated or extended; its fields are
     * reached only statically.
     */
    private R$id() {
    }
}
