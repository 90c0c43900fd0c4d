/*
 * Int resource ids for two anonymous gift tile drawables, held as constants in an uninstantiable
 * class.
 */
package tv.twitch.android.shared.subscriptions;

public final class R$drawable {
    public static final int bg_anonymous_gift_tile = 2131230829;
    public static final int bg_anonymous_gift_tile_overlay = 2131230830;

    private R$drawable() {
    }
}
