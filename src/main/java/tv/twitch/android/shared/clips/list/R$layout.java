/*
 * Lists int resource identifiers for the clips list layouts, including loading_accessory_item,
 * which LoadingAccessoryAdapterSection returns from getViewHolderResId.
 */
package tv.twitch.android.shared.clips.list;

public final class R$layout {
    public static final int clip_item_auto_play = 2131624106;
    public static final int clips_criteria = 2131624115;
    public static final int clips_criteria_model_item = 2131624116;
    public static final int clips_list_featured_item = 2131624117;
    public static final int clips_list_row_item = 2131624118;
    public static final int loading_accessory_item = 2131624382;

    private R$layout() {}
}
