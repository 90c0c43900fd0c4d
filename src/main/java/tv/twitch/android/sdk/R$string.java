/*
 * Android string resource IDs for SDK messages, held as static constants in a class that cannot be
 * instantiated.
 */
package tv.twitch.android.sdk;

public final class R$string {
    public static final int sdk_broadcast_ingest_test_error_x = 2131954405;
    public static final int sdk_jni_thread_check_failed_main_x_background_y = 2131954406;
    public static final int sdk_log_component_x_message_y = 2131954407;

    private R$string() {
    }
}
