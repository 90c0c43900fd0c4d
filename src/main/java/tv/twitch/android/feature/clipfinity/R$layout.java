/*
 * Holds int constants naming the clipfinity feature's layout resources, sorted by name with rising
 * values, each copied into referring code at compile time.
 */
package tv.twitch.android.feature.clipfinity;

public final class R$layout {
    public static final int card_clipfinity_summary = 2131624058;
    public static final int clipfinity_activity = 2131624108;
    public static final int clipfinity_chat_message = 2131624109;
    public static final int clipfinity_first_time_education = 2131624110;
    public static final int clipfinity_layout = 2131624112;
    public static final int clipfinity_layout_land = 2131624113;
    public static final int clipfinity_pager = 2131624114;

    private R$layout() {
    }
}
