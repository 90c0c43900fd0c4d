/*
 * Generated integer resource IDs for the active and inactive bottom navigation text sizes.
 */
package tv.twitch.android.shared.ui.elements;

public final class R$dimen {
    public static final int ttv_bottom_navigation_text_size_active = 2131166187;
    public static final int ttv_bottom_navigation_text_size_inactive = 2131166188;

    private R$dimen() {
    }
}
