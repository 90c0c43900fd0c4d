/*
 * Generated integer IDs for two menu resources: a done action menu and settings actions.
 */
package tv.twitch.android.shared.ui.elements;

public final class R$menu {
    public static final int done_action_menu = 2131689479;
    public static final int settings_activity_actions = 2131689484;

    private R$menu() {
    }
}
