/*
 * Holds integer layout resource constants for the leaderboards views. They include the pager, the
 * header, rank and suggestion row items, an embedded web view and the subs_cta header.
 */
package tv.twitch.android.shared.leaderboards;

public final class R$layout {
    public static final int embedded_webview = 2131624227;
    public static final int leaderboards_contribution_suggestion_row_item = 2131624370;
    public static final int leaderboards_detailed_rank_item = 2131624371;
    public static final int leaderboards_header_pager_view = 2131624375;
    public static final int leaderboards_header_view = 2131624376;
    public static final int leaderboards_pager_view = 2131624377;
    public static final int leaderboards_time_period_row_item = 2131624378;
    public static final int subs_cta_header_view = 2131624697;

    /**
     * The private constructor prevents instances of this holder.
     */
    private R$layout() {
    }
}
