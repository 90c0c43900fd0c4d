/*
 * Holds int layout resource ids for this package, passed to inflation calls that build view trees.
 */
package tv.twitch.android.search;

public final class R$layout {
    public static final int search_follow_bottom_sheet = 2131624628;
    public static final int search_fragment_view = 2131624629;
    public static final int search_section_item_info_view = 2131624630;
    public static final int search_section_item_thumbnail_view = 2131624631;
    public static final int search_section_recycler_item = 2131624632;
    public static final int search_section_recycler_item_vertical = 2131624633;
    public static final int search_sections_view = 2131624634;
    public static final int search_suggestion_item_view = 2131624635;
    public static final int search_suggestion_recycler_item = 2131624636;
    public static final int search_toolbar_input_view = 2131624637;

    /**
     * Private so no instance of the holder can be created; only the static constants are used.
     */
    private R$layout() {}
}
