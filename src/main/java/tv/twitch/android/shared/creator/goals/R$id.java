/*
 * Holds integer view identifier constants for the creator goals views, read as static fields; the
 * private constructor keeps it a pure constant holder.
 */
package tv.twitch.android.shared.creator.goals;

public final class R$id {
    /**
     * The new-subs and total-subs ids come in matching sets for the achieved, start and
     * show-details buttons, so each goal type has its own set of button ids.
     */
    public static final int achieved_new_subs_goal_banner_button = 2131427510;
    public static final int achieved_total_subs_goal_banner_button = 2131427511;
    public static final int creator_goal_banner_details = 2131428395;
    public static final int creator_goal_banner_image = 2131428396;
    public static final int creator_goal_banner_text = 2131428397;
    public static final int creator_goal_banner_title = 2131428398;
    public static final int creator_goal_description = 2131428400;
    public static final int creator_goal_subscribe_button_container = 2131428401;
    public static final int creator_goal_title = 2131428402;
    public static final int creator_goals_info_dialog_image = 2131428405;
    public static final int show_new_subs_goal_details_dialog_button = 2131430395;
    public static final int show_total_subs_goal_details_dialog_button = 2131430397;
    public static final int start_new_subs_goal_banner_button = 2131430509;
    public static final int start_total_subs_goal_banner_button = 2131430514;

    /**
     * Private and empty, so the class serves only as a namespace for these constants.
     */
    private R$id() {
    }
}
