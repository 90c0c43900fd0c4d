/*
 * Gives the resource identifier of the community debug menu layout.
 */
package tv.twitch.android.shared.community.debug;

public final class R$layout {
    public static final int community_debug_menu = 2131624123;

    private R$layout() {}
}
