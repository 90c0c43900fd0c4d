/*
 * Lists int resource identifiers for the community highlight layouts, covering the outer layout,
 * each highlight item, a debug variant and the default layout.
 */
package tv.twitch.android.shared.community.highlights;

public final class R$layout {
    public static final int community_highlight_debug_layout = 2131624130;
    public static final int community_highlight_item = 2131624131;
    public static final int community_highlight_layout = 2131624132;
    public static final int default_community_highlight_layout = 2131624177;

    private R$layout() {}
}
