/*
 * Holds named int constants for views and menu items, in the shape of an Android R.id class, so
 * other code can refer to these elements by name. The class has only static final fields and a
 * private constructor, so it is never instantiated and is read only through its static members.
 * Each value is a compile-time constant, so Java copies the number into every class that reads it
 * instead of linking to this field at run time.
 */
package tv.twitch.android.feature.viewer.main;

/**
 * The fields follow neither name order nor value order. For example, crash_the_app, 2131428389,
 * sits after creator_settings, 2131428414. Code must therefore look constants up by name, never by
 * position or by arithmetic on the values.
 */
public final class R$id {
    /**
     * These are primitive compile-time constants, so a switch on an id can use them directly as
     * case labels. Java allows only constant expressions like these in that place.
     */
    public static final int action_broadcast = 2131427525;
    public static final int action_follow = 2131427531;
    public static final int action_search = 2131427541;
    public static final int action_social = 2131427542;
    public static final int ad_debug_settings = 2131427573;
    public static final int always_show_channel_trailer = 2131427648;
    public static final int always_track_nielsen = 2131427649;
    public static final int app_settings = 2131427680;
    public static final int banner_holder = 2131427791;
    public static final int bottom_navigation = 2131427861;
    public static final int bottom_navigation_go_live_fab = 2131427863;
    public static final int cast_mini_controller = 2131428055;
    public static final int cast_mini_controller_container = 2131428056;
    public static final int chat_filter_new_user = 2131428152;
    public static final int chat_user_notice = 2131428192;
    public static final int clear_custom_spade_domain = 2131428233;
    public static final int click_action_text = 2131428240;
    public static final int close_button = 2131428264;
    public static final int commerce_settings = 2131428280;
    public static final int community_settings = 2131428294;
    public static final int core_ui_catalog = 2131428379;
    public static final int creator_settings = 2131428414;
    public static final int crash_the_app = 2131428389;
    public static final int custom_api_domain = 2131428430;
    public static final int custom_chromecast_receiver_id = 2131428434;
    public static final int custom_gql_domain = 2131428435;
    public static final int custom_usher_domain = 2131428443;
    public static final int dark_theme_toggle = 2131428446;
    public static final int debug_drops_inventory = 2131428457;
    public static final int debug_experiment_dialog = 2131428458;
    public static final int debug_gql_dialog = 2131428459;
    public static final int debug_launch_theater = 2131428460;
    public static final int debug_mvp_lifecycle = 2131428469;
    public static final int debug_network_dialog = 2131428470;
    public static final int debug_settings_menu_item = 2131428474;
    public static final int debug_spade_dialog = 2131428475;
    public static final int default_banner_stub = 2131428487;
    public static final int device_id_override = 2131428516;
    public static final int dismiss_button = 2131428550;
    public static final int dump_groups_to_logcat = 2131428591;
    public static final int dump_java_heap = 2131428592;
    public static final int edit_profile_button = 2131428613;
    public static final int enable_analytics_debug_toaster = 2131428719;
    public static final int enable_qa_crash_activity_switch = 2131428722;
    public static final int explanation_text = 2131428819;
    public static final int extra_view_container = 2131428839;
    /**
     * Renaming or removing a constant such as fragment_container breaks compilation of every class
     * that reads it. Changing only its value leaves classes compiled earlier holding the old
     * number until they are rebuilt, because the value was inlined.
     */
    public static final int fragment_container = 2131428935;
    public static final int fullscreen_banner_stub = 2131428944;
    public static final int gdpr_cookie_image = 2131428980;
    public static final int hate_button = 2131429058;
    public static final int latency_injection_settings = 2131429260;
    public static final int launch_onboarding = 2131429262;
    public static final int left_button = 2131429282;
    public static final int like_button = 2131429304;
    public static final int main_content_coordinator_layout = 2131429372;
    public static final int main_wrapper = 2131429375;
    public static final int manage_stream = 2131429378;
    public static final int media_route_menu_item = 2131429404;
    public static final int menu_info_drops = 2131429409;
    public static final int more_options_profile = 2131429496;
    /**
     * Nine names share the mvp_lifecycle prefix, from mvp_lifecycle_event through
     * mvp_lifecycle_test_tag. Their values run from 2131429619 to 2131429627 in steps of one.
     */
    public static final int mvp_lifecycle_event = 2131429619;
    public static final int mvp_lifecycle_tag = 2131429620;
    public static final int mvp_lifecycle_test_input_inclusive = 2131429621;
    public static final int mvp_lifecycle_test_input_tag = 2131429622;
    public static final int mvp_lifecycle_test_pop_fragment = 2131429623;
    public static final int mvp_lifecycle_test_push_fragment = 2131429624;
    public static final int mvp_lifecycle_test_push_or_recreate_fragment = 2131429625;
    public static final int mvp_lifecycle_test_recycler_view = 2131429626;
    public static final int mvp_lifecycle_test_tag = 2131429627;
    public static final int notification_control = 2131429687;
    public static final int notification_debug_menu = 2131429688;
    public static final int notification_menu_item = 2131429692;
    public static final int player_debug_menu = 2131429861;
    public static final int rating_banner_container = 2131430069;
    public static final int report_non_fatal = 2131430135;
    /**
     * Seven constants share the reset_ prefix. Like every field here they hold a number and
     * nothing more, with no flag or action attached in this class.
     */
    public static final int reset_age_gating_attempts = 2131430153;
    public static final int reset_bits_onboarding_state = 2131430154;
    public static final int reset_chat_filters_defaults = 2131430155;
    public static final int reset_chat_rules_state = 2131430156;
    public static final int reset_extensions_onboarding_state = 2131430158;
    public static final int reset_first_time_language_tag = 2131430159;
    public static final int reset_following_onboarding_state = 2131430160;
    public static final int right_button = 2131430198;
    public static final int savant_environment = 2131430229;
    public static final int save = 2131430230;
    public static final int sdk_logging = 2131430274;
    public static final int send_activity_log = 2131430349;
    public static final int show_email_upsell = 2131430392;
    public static final int show_rating_banner = 2131430396;
    public static final int show_video_debug_panel = 2131430398;
    public static final int show_visage_toast = 2131430399;
    public static final int toast_spade_success_and_failure_counts = 2131430824;
    public static final int twitch_guard_override = 2131430888;

    /**
     * The private empty constructor stops any instance from being created outside the class, so
     * the type serves only as a namespace for its constants. Nothing inside the class calls it.
     */
    private R$id() {
    }
}
