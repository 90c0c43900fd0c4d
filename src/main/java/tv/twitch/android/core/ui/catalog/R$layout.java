/*
 * Constant resource identifiers for two catalog layouts; never instantiated.
 */
package tv.twitch.android.core.ui.catalog;

public final class R$layout {
    public static final int fragment_catalog = 2131624285;
    public static final int primitive_avatar = 2131624578;

    private R$layout() {
    }
}
