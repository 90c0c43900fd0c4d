/*
 * Holds eleven named int constants, read statically, whose values rise by one in the order listed.
 * The private constructor blocks instances.
 */
package tv.twitch.android.feature.esports;

public final class R$layout {
    /**
     * As compile-time constants these are inlined into reading classes, so renumbering them here
     * requires those classes to be rebuilt.
     */
    public static final int esports_category_header_view = 2131624246;
    public static final int esports_category_recycler_item = 2131624247;
    public static final int esports_featured_live_recycler_item = 2131624248;
    public static final int esports_header_recycler_item = 2131624249;
    public static final int esports_landing_view = 2131624250;
    public static final int esports_live_bottom_info_view = 2131624251;
    public static final int esports_live_pros_recycler_item = 2131624252;
    public static final int esports_live_stream_recycler_item = 2131624253;
    public static final int esports_replay_recycler_item = 2131624254;
    public static final int esports_see_all_button_recycler_item = 2131624255;
    public static final int esports_text_subheader_recycler_item = 2131624256;

    private R$layout() {
    }
}
