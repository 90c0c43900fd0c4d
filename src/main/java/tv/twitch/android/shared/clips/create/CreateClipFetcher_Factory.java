/*
 * Dagger factory that builds CreateClipFetcher from a clips API and a CreateClipPoller. create()
 * only stores the two providers. Each get() call asks both providers for a value and passes them
 * to newInstance, which callers may also invoke directly with ready objects.
 */
package tv.twitch.android.shared.clips.create;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.clips.IClipsApi;

public final class CreateClipFetcher_Factory implements Factory<CreateClipFetcher> {
    private final Provider<IClipsApi> clipsApiProvider;
    private final Provider<CreateClipPoller> createClipPollerProvider;

    public CreateClipFetcher_Factory(Provider<IClipsApi> provider, Provider<CreateClipPoller> provider2) {
        this.clipsApiProvider = provider;
        this.createClipPollerProvider = provider2;
    }

    @Override
    public CreateClipFetcher get() {
        // Arguments follow the CreateClipFetcher constructor order, with the API first and the
        // poller second.
        return newInstance(this.clipsApiProvider.get(), this.createClipPollerProvider.get());
    }

    public static CreateClipFetcher_Factory create(Provider<IClipsApi> provider, Provider<CreateClipPoller> provider2) {
        return new CreateClipFetcher_Factory(provider, provider2);
    }

    public static CreateClipFetcher newInstance(IClipsApi iClipsApi, CreateClipPoller createClipPoller) {
        return new CreateClipFetcher(iClipsApi, createClipPoller);
    }
}
