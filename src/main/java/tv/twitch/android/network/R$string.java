/*
 * Holds integer resource ids for four network error messages. The class has only a private
 * constructor, so it cannot be instantiated.
 */
package tv.twitch.android.network;

public final class R$string {
    public static final int failed_to_initialize_the_user_agent = 2131952951;
    public static final int failed_to_parse_gql_operation_name = 2131952957;
    public static final int failed_to_set_conscrypt_as_first_security_provider = 2131952966;
    public static final int request_and_response_time_error = 2131954320;

    private R$string() {
    }
}
