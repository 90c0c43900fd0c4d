/*
 * Integer resource identifiers for the three drawables that the prime linking feature's code and
 * layouts refer to.
 */
package tv.twitch.android.feature.prime.linking;

public final class R$drawable {
    public static final int crown_proud = 2131231012;
    public static final int error_sadmonitor = 2131231034;
    public static final int progress_hourglass = 2131231960;

    private R$drawable() {
    }
}
