/*
 * Holds the generated resource ID of the viewer_mode_transition layout.
 */
package tv.twitch.android.shared.viewer.mode;

public final class R$layout {
    public static final int viewer_mode_transition = 2131624815;

    private R$layout() {
    }
}
