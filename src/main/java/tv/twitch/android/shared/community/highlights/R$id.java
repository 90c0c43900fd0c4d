/*
 * Holds int resource identifiers for views in the community highlight layouts: banner and expanded
 * containers, header, subheader, icon, call-to-action and progress views, the tab layout and
 * pager, the new event pill parts, and text views for gift subs, hosts, polls, raids and resubs.
 */
package tv.twitch.android.shared.community.highlights;

public final class R$id {
    public static final int banner_action_icon = 2131427787;
    public static final int creator_pinned_text = 2131428412;
    public static final int default_icon = 2131428489;
    public static final int expanded_container = 2131428801;
    public static final int gift_sub_text = 2131428992;
    public static final int highlight_container = 2131429097;
    public static final int highlight_cta = 2131429098;
    public static final int highlight_header = 2131429099;
    public static final int highlight_icon = 2131429100;
    public static final int highlight_item_banner_container = 2131429101;
    public static final int highlight_item_expanded_container = 2131429102;
    public static final int highlight_progress_indicator = 2131429103;
    public static final int highlight_subheader = 2131429104;
    public static final int highlight_tab_layout = 2131429106;
    public static final int highlights_pager = 2131429110;
    public static final int hosts_text = 2131429126;
    /**
     * Shares its name with R$animator.new_event_pill but holds a different value, so the class
     * prefix decides which resource is meant.
     */
    public static final int new_event_pill = 2131429650;
    public static final int new_event_pill_icon = 2131429651;
    public static final int new_event_pill_text = 2131429652;
    public static final int polls_text = 2131429887;
    public static final int raid_text = 2131430055;
    public static final int resub_text = 2131430171;
    public static final int title_icon = 2131430817;

    /**
     * The private constructor blocks instances; the class exists only for its static constants.
     */
    private R$id() {}
}
