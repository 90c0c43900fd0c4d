/*
 * Holds the integer identifier of the share panel widget layout.
 */
package tv.twitch.android.shared.share.panel;

public final class R$layout {
    public static final int share_panel_widget = 2131624657;

    private R$layout() {
    }
}
