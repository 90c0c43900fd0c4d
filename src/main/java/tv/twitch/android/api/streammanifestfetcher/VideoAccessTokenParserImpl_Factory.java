/*
 * Dagger factory for VideoAccessTokenParserImpl, which needs no dependencies: create() returns one
 * shared factory, and get() makes a new parser on each call.
 */
package tv.twitch.android.api.streammanifestfetcher;

import dagger.internal.Factory;

public final class VideoAccessTokenParserImpl_Factory implements Factory<VideoAccessTokenParserImpl> {

    /**
     * Holder idiom: the JVM initializes INSTANCE only when create() first touches this nested
     * class.
     */
    private static final class InstanceHolder {
        private static final VideoAccessTokenParserImpl_Factory INSTANCE = new VideoAccessTokenParserImpl_Factory();
    }

    @Override // javax.inject.Provider
    public VideoAccessTokenParserImpl get() {
        return newInstance();
    }

    public static VideoAccessTokenParserImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VideoAccessTokenParserImpl newInstance() {
        return new VideoAccessTokenParserImpl();
    }
}
