/*
 * Dagger factory that supplies the cast session status DataProvider by asking NoOpCastModule for
 * it. The instance get() and the static provide method take the same path, so code that holds only
 * the module can call the static one directly. create() just binds the module and provides nothing
 * yet.
 */
package tv.twitch.android.shared.chromecast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataProvider;

public final class NoOpCastModule_ProvideCastSessionStatusProvider$shared_chromecast_releaseFactory implements Factory<DataProvider<CastSessionStatus>> {
    private final NoOpCastModule module;

    public NoOpCastModule_ProvideCastSessionStatusProvider$shared_chromecast_releaseFactory(NoOpCastModule noOpCastModule) {
        this.module = noOpCastModule;
    }

    @Override
    public DataProvider<CastSessionStatus> get() {
        return provideCastSessionStatusProvider$shared_chromecast_release(this.module);
    }

    public static NoOpCastModule_ProvideCastSessionStatusProvider$shared_chromecast_releaseFactory create(NoOpCastModule noOpCastModule) {
        return new NoOpCastModule_ProvideCastSessionStatusProvider$shared_chromecast_releaseFactory(noOpCastModule);
    }

    public static DataProvider<CastSessionStatus> provideCastSessionStatusProvider$shared_chromecast_release(NoOpCastModule noOpCastModule) {
        // checkNotNullFromProvides throws if the module returns null, rather than letting null
        // into the graph.
        return Preconditions.checkNotNullFromProvides(noOpCastModule.provideCastSessionStatusProvider$shared_chromecast_release());
    }
}
