/*
 * Holds int constants for the two layouts of the app install feature.
 */
package tv.twitch.android.feature.app.install;

public final class R$layout {
    public static final int app_install_bottom_sheet = 2131623986;
    public static final int app_install_view_delegate = 2131623987;

    private R$layout() {
    }
}
