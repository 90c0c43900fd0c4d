/*
 * Android raw resource ID constant, in a class that cannot be instantiated.
 */
package tv.twitch.android.sdk;

public final class R$raw {
    public static final int test_video_data = 2131886152;

    private R$raw() {
    }
}
