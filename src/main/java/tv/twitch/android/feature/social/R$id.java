/*
 * Holds the integer view IDs of this feature's layouts. UserSearchDialogFragment passes them to
 * findViewById to locate its cancel button, search input, lists, spinner and no-results view.
 */
package tv.twitch.android.feature.social;

public final class R$id {
    public static final int archive_text = 2131427692;
    public static final int autocomplete_list = 2131427720;
    public static final int cancel = 2131428032;
    public static final int ignore_text = 2131429154;
    public static final int loading_indicator = 2131429337;
    public static final int mute_text = 2131429616;
    public static final int no_search_results = 2131429673;
    public static final int report_text = 2131430139;
    public static final int search_input = 2131430284;
    public static final int suggestions_list = 2131430668;

    /**
     * The private constructor stops instantiation, so the class only serves as a holder of
     * constants.
     */
    private R$id() {
    }
}
