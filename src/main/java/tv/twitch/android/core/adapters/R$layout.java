/*
 * Integer layout ids for the list-item, header and sort-by header layouts inflated by this
 * package's adapters.
 */
package tv.twitch.android.core.adapters;

public final class R$layout {
    public static final int horizontal_list_recycler_item = 2131624333;
    public static final int recycler_header_item = 2131624604;
    public static final int sort_by_header = 2131624669;

    private R$layout() {
    }
}
