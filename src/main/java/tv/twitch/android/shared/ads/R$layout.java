/*
 * Holds the integer identifier of a single layout resource; the class cannot be instantiated.
 */
package tv.twitch.android.shared.ads;

public final class R$layout {
    public static final int ad_debug_settings = 2131623977;

    private R$layout() {
    }
}
