/*
 * Holds integer string resource IDs for two help URLs and for failure messages about credential
 * saving, token removal on logout, phone number formatting and SMS requests.
 */
package tv.twitch.android.shared.login.components;

public final class R$string {
    public static final int authy_help_url = 2131951838;
    public static final int failed_to_remove_token_from_twitch_server = 2131952962;
    public static final int failed_to_send_credentials_save_intent = 2131952965;
    public static final int fcm_token_failure_on_logout = 2131952997;
    public static final int format_phone_number_failed_message = 2131953078;
    public static final int login_presenter_request_sms_passport_error = 2131953536;
    public static final int twitch_guard_help_url = 2131954970;

    private R$string() {
    }
}
