package tv.twitch.android.provider.primary.fragment.activity;

/**
 * The persistent banner of the primary activity. Written in Java so Kotlin callers may read the
 * banner height both as {@code bannerHeight} and as {@code getBannerHeight()}.
 */
public interface PrimaryFragmentActivityBannerProvider {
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
