/*
 * Android resource identifier constants for the qa_error screen's views, used through R.id:
 * message, stack trace, gql fields and share button.
 */
package tv.twitch.android.core.crash.reporter;

public final class R$id {
    public static final int qa_error_gql_errors = 2131430029;
    public static final int qa_error_gql_query = 2131430030;
    public static final int qa_error_gql_response = 2131430031;
    public static final int qa_error_message = 2131430032;
    public static final int qa_error_share_button = 2131430033;
    public static final int qa_error_stack_trace = 2131430034;

    /**
     * Private constructor keeps the class from being instantiated.
     */
    private R$id() {
    }
}
