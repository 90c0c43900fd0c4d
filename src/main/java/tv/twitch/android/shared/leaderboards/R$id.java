/*
 * Holds integer view ID constants for the leaderboards views. They cover the pager with its tabs
 * and header, the top three rank contribution slots, contributor rows and the subs_cta header.
 */
package tv.twitch.android.shared.leaderboards;

public final class R$id {
    public static final int callout_text = 2131428014;
    public static final int contribute_cta_button = 2131428348;
    public static final int contribution_quantity = 2131428349;
    /**
     * The condensed variants are IDs separate from the regular quantity and icon IDs above them.
     */
    public static final int contribution_quantity_condensed = 2131428350;
    public static final int contribution_quantity_icon = 2131428351;
    public static final int contribution_quantity_icon_condensed = 2131428352;
    public static final int contribution_rank_icon = 2131428353;
    public static final int contribution_suggestion = 2131428354;
    public static final int contributor_name = 2131428355;
    public static final int contributor_username = 2131428356;
    public static final int dismiss_button = 2131428550;
    public static final int header_title = 2131429069;
    /**
     * The condensed and flat leaderboard views each have their own ID.
     */
    public static final int leaderboards_condensed_view = 2131429267;
    public static final int leaderboards_flat_view = 2131429270;
    public static final int leaderboards_header_pager = 2131429271;
    public static final int leaderboards_pager = 2131429273;
    public static final int leaderboards_pager_header = 2131429274;
    public static final int leaderboards_pager_tabs = 2131429275;
    /**
     * There are three separate IDs, one per top rank, from rank_1 through rank_3.
     */
    public static final int rank_1_contribution = 2131430063;
    public static final int rank_2_contribution = 2131430064;
    public static final int rank_3_contribution = 2131430065;
    public static final int rank_icon = 2131430067;
    public static final int rank_number = 2131430068;
    public static final int reset_text = 2131430163;
    /**
     * The four subs_cta_header IDs name the button, separator, thumbnail and title within that
     * header.
     */
    public static final int subs_cta_header_button = 2131430621;
    public static final int subs_cta_header_separator = 2131430622;
    public static final int subs_cta_header_thumbnail = 2131430623;
    public static final int subs_cta_header_title = 2131430624;
    public static final int top_contributor_badge = 2131430847;

    /**
     * The private constructor prevents instances, so the fields are read statically.
     */
    private R$id() {
    }
}
