/*
 * Holds the one dimension resource constant of the clipfinity feature as a compile-time int.
 */
package tv.twitch.android.feature.clipfinity;

public final class R$dimen {
    public static final int clipfinity_pager_toolbar_height = 2131165462;

    private R$dimen() {
    }
}
