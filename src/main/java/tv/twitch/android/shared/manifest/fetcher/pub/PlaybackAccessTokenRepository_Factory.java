/*
 * Dagger factory for PlaybackAccessTokenRepository, which takes no dependencies. create() hands
 * out one shared factory held by InstanceHolder, while get() builds a fresh repository on every
 * call.
 */
package tv.twitch.android.shared.manifest.fetcher.pub;

import dagger.internal.Factory;

public final class PlaybackAccessTokenRepository_Factory implements Factory<PlaybackAccessTokenRepository> {

    /**
     * The holder class is initialized on first access, so INSTANCE is created lazily.
     */
    private static final class InstanceHolder {
        private static final PlaybackAccessTokenRepository_Factory INSTANCE = new PlaybackAccessTokenRepository_Factory();
    }

    @Override
    public PlaybackAccessTokenRepository get() {
        return newInstance();
    }

    public static PlaybackAccessTokenRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PlaybackAccessTokenRepository newInstance() {
        return new PlaybackAccessTokenRepository();
    }
}
