/*
 * Holds int constants for the login module's link and error strings, each resolved to text at run
 * time through the app's resources. The private constructor stops the class from being
 * instantiated.
 */
package tv.twitch.android.login;

public final class R$string {
    public static final int community_guidelines_link = 2131952381;
    public static final int failed_to_send_credentials_request_intent = 2131952964;
    public static final int login_presenter_request_sms_passport_error = 2131953536;
    public static final int username_appeal_link = 2131955111;
    public static final int username_reset_learn_more_link = 2131955130;
    public static final int username_reset_token_missing_error = 2131955134;

    private R$string() {
    }
}
