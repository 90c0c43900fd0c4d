/*
 * Android resource ID constants for a set of debug views and one debug action, each an integer
 * fixed when the app is built.
 */
package tv.twitch.android.provider.chat;

public final class R$id {
    public static final int chat_spammer_debug_view = 2131428186;
    public static final int creator_goals_debug_view = 2131428404;
    public static final int guest_star_debug_view = 2131429048;
    public static final int highlights_debug_view = 2131429109;
    public static final int hype_train_debug_view = 2131429133;
    public static final int multi_option_predictions_debug_view = 2131429573;
    public static final int predictions_debug_view = 2131429924;
    public static final int private_callouts_debug_view = 2131429963;
    public static final int theatre_overlay_subscribe_button_debug_action = 2131430784;

    /**
     * The private constructor blocks instantiation, so the class only holds static fields.
     */
    private R$id() {
    }
}
