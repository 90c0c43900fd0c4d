/*
 * Holds the layout resource identifiers for the goals banner, debug menu and info dialog; the
 * private constructor prevents instances.
 */
package tv.twitch.android.shared.creator.goals;

public final class R$layout {
    public static final int creator_goals_banner_layout = 2131624162;
    public static final int creator_goals_debug_menu = 2131624163;
    public static final int creator_goals_info_dialog = 2131624164;

    private R$layout() {
    }
}
