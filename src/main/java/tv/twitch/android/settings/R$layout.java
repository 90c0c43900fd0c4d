/*
 * Maps the settings module's layout resources to integer IDs, one static final int per layout.
 * Nothing here inflates or checks a layout.
 */
package tv.twitch.android.settings;

public final class R$layout {
    /**
     * Names are in alphabetical order with rising numbers, but with gaps. For example,
     * about_us_dialog is 2131623964 and activity_feed_settings is 2131623973, nine apart, so no ID
     * can be derived from a neighbour by arithmetic.
     */
    public static final int about_us_dialog = 2131623964;
    public static final int account_connection_item = 2131623965;
    public static final int activity_feed_settings = 2131623973;
    public static final int cookie_accordion_item = 2131624153;
    public static final int cookie_content_item = 2131624154;
    public static final int cookie_iab_information_item = 2131624155;
    public static final int cookie_section_item = 2131624156;
    public static final int edit_bio_screen = 2131624210;
    public static final int edit_profile_bottom_sheet = 2131624211;
    public static final int edit_profile_edit_display_name = 2131624213;
    public static final int edit_profile_edit_username = 2131624214;
    public static final int edit_profile_edit_username_complete = 2131624215;
    public static final int edit_profile_username_instruction = 2131624216;
    public static final int edit_profile_v3 = 2131624217;
    public static final int edit_social_link_details = 2131624221;
    public static final int edit_social_links_bottom_section = 2131624223;
    public static final int entity_information_fragment = 2131624244;
    public static final int followed_channel_notification_item = 2131624275;
    public static final int licenses_fragment = 2131624380;
    public static final int personalized_ads_footer_view = 2131624517;
    public static final int phone_number_settings_fragment = 2131624519;
    public static final int settings_activity = 2131624647;
    public static final int social_link_list_item = 2131624666;
    public static final int stream_manager_settings = 2131624679;

    /**
     * Private, so the class is never instantiated; being final, it also cannot be subclassed to
     * add members.
     */
    private R$layout() {
    }
}
