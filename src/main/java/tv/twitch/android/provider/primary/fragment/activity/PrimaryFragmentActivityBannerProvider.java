package tv.twitch.android.provider.primary.fragment.activity;

import tv.twitch.android.core.mvp.lifecycle.LifecycleAware;

/**
 * The persistent banner of the primary activity. Written in Java so Kotlin callers may read the
 * banner height both as {@code bannerHeight} and as {@code getBannerHeight()}. It follows the
 * lifecycle of the screens that show it (they register it for their lifecycle events).
 */
public interface PrimaryFragmentActivityBannerProvider extends LifecycleAware {
    /** The height in pixels of the banner shown, 0 when none is shown. */
    int getBannerHeight();

    /**
     * Moves the banner out of the chat's way while the player is small, and back otherwise.
     */
    void handleBannerChatMargin(boolean isMiniPlayerMode);

    void hideAllBanners();

    /** Shows the banner that should be shown now, if any. */
    void updateBanner();
}
