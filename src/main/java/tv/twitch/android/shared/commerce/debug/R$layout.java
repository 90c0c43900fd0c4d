/*
 * Gives the resource identifier of the commerce debug view layout.
 */
package tv.twitch.android.shared.commerce.debug;

public final class R$layout {
    public static final int commerce_debug_view = 2131624122;

    private R$layout() {}
}
