/*
 * Holds the single menu constant, main_activity_actions, as a compile-time int.
 */
package tv.twitch.android.feature.viewer.main;

public final class R$menu {
    public static final int main_activity_actions = 2131689483;

    private R$menu() {
    }
}
