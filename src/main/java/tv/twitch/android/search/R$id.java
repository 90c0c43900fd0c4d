/*
 * Holds the int view ids this package uses to find views inside its inflated layouts, each as a
 * static final constant that referencing code can compare or switch on. The numbers carry no
 * meaning of their own; what matters is that every value in this class differs from the others.
 */
package tv.twitch.android.search;

public final class R$id {
    /**
     * Each constant is a compile-time int, so other classes copy the value into their own code
     * when they are compiled, and a changed number here only reaches them after they are rebuilt.
     */
    public static final int duration_text = 2131428595;
    public static final int end_image_view = 2131428746;
    public static final int end_text_view = 2131428750;
    public static final int end_viewgroup = 2131428751;
    public static final int follow_button_container = 2131428899;
    public static final int follow_button_full = 2131428900;
    public static final int follow_title = 2131428917;
    public static final int follow_title_emote = 2131428918;
    public static final int info_primary_subtitle = 2131429185;
    public static final int info_secondary_subtitle = 2131429186;
    public static final int info_tags_container = 2131429187;
    public static final int info_tertiary_subtitle = 2131429188;
    public static final int info_title = 2131429189;
    public static final int left_container = 2131429283;
    public static final int loading_indicator = 2131429337;
    public static final int metadata = 2131429440;
    public static final int middle_text_view = 2131429459;
    public static final int next_stream_title = 2131429660;
    public static final int notifications_button = 2131429696;
    public static final int notifications_image = 2131429702;
    public static final int playable_container = 2131429854;
    public static final int reminder_button = 2131430111;
    public static final int reminder_icon = 2131430114;
    public static final int reminder_text = 2131430115;
    public static final int right_container = 2131430199;
    public static final int schedule_bar = 2131430239;
    public static final int schedule_box = 2131430240;
    public static final int schedule_category = 2131430241;
    public static final int schedule_time = 2131430258;
    public static final int schedule_title = 2131430260;
    /**
     * The list is in alphabetical order by name, which keeps the search_section_ entries together.
     */
    public static final int search_section_bottom_container = 2131430287;
    public static final int search_section_click_target = 2131430288;
    public static final int search_section_clickable_root_vertical = 2131430289;
    public static final int search_section_top_container = 2131430290;
    public static final int search_section_view_pager = 2131430291;
    public static final int search_sectioned_container = 2131430292;
    public static final int search_suggestions_container = 2131430296;
    /**
     * search_toolbar_input_view also names a layout in R$layout; the two constants live in
     * separate classes and hold different numbers, so one cannot stand in for the other.
     */
    public static final int search_toolbar_input_view = 2131430298;
    public static final int start_image_view = 2131430508;
    public static final int suggestion_item_container = 2131430667;
    public static final int thumbnail = 2131430796;
    public static final int thumbnail_image_view = 2131430799;
    public static final int thumbnail_live_text = 2131430800;
    public static final int title = 2131430810;
    public static final int touch_region_view = 2131430873;
    public static final int unfollow_button = 2131430911;
    public static final int views_text = 2131431043;

    /**
     * The private constructor keeps the class from being instantiated; it exists only as a holder
     * of constants.
     */
    private R$id() {}
}
