/*
 * Supplies an IVideoBookmarkApi.BookmarkMedium for injection: get() forwards to a static helper
 * that calls BroadcastFragmentModule.provideStreamMarkerMedium and rejects a null result with a
 * NullPointerException.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.api.pub.IVideoBookmarkApi;

public final class BroadcastFragmentModule_ProvideStreamMarkerMediumFactory implements Factory<IVideoBookmarkApi.BookmarkMedium> {
    private final BroadcastFragmentModule module;

    public BroadcastFragmentModule_ProvideStreamMarkerMediumFactory(BroadcastFragmentModule module) {
        this.module = module;
    }

    /**
     * No value is stored, so every get() asks the module again, and identity across calls depends
     * only on what the module returns.
     */
    @Override // javax.inject.Provider
    public IVideoBookmarkApi.BookmarkMedium get() {
        return provideStreamMarkerMedium(this.module);
    }

    public static BroadcastFragmentModule_ProvideStreamMarkerMediumFactory create(BroadcastFragmentModule module) {
        return new BroadcastFragmentModule_ProvideStreamMarkerMediumFactory(module);
    }

    public static IVideoBookmarkApi.BookmarkMedium provideStreamMarkerMedium(BroadcastFragmentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideStreamMarkerMedium());
    }
}
