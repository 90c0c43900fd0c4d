/*
 * Integer identifiers for the five prime linking layout resources: the activity shell and its
 * error, login, progress and subscribe screens.
 */
package tv.twitch.android.feature.prime.linking;

public final class R$layout {
    public static final int activity_prime_linking = 2131623974;
    public static final int prime_linking_error_layout = 2131624569;
    public static final int prime_linking_login_layout = 2131624570;
    public static final int prime_linking_progress_layout = 2131624571;
    public static final int prime_linking_subscribe_layout = 2131624572;

    private R$layout() {
    }
}
