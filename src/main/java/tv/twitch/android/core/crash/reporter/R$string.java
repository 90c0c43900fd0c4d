/*
 * String resource identifiers for the fragment enter/leave and missing-display lines that
 * FabricUtil logs through CrashReporter.
 */
package tv.twitch.android.core.crash.reporter;

public final class R$string {
    public static final int entering_fragment_x = 2131952854;
    public static final int leaving_fragment_x = 2131953487;
    public static final int make_current_without_display = 2131953555;

    private R$string() {
    }
}
