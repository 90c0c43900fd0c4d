/*
 * Resource identifier constant for the qa_error_activity layout, used through R.layout.
 */
package tv.twitch.android.core.crash.reporter;

public final class R$layout {
    public static final int qa_error_activity = 2131624594;

    private R$layout() {
    }
}
