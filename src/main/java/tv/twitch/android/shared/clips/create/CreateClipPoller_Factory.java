/*
 * Dagger factory for CreateClipPoller, whose only dependency is the clips API; get() asks the
 * stored provider for it on every call and hands it to newInstance, which builds the poller
 * directly.
 */
package tv.twitch.android.shared.clips.create;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.clips.IClipsApi;

public final class CreateClipPoller_Factory implements Factory<CreateClipPoller> {
    private final Provider<IClipsApi> apiProvider;

    public CreateClipPoller_Factory(Provider<IClipsApi> provider) {
        this.apiProvider = provider;
    }

    @Override
    public CreateClipPoller get() {
        return newInstance(this.apiProvider.get());
    }

    public static CreateClipPoller_Factory create(Provider<IClipsApi> provider) {
        return new CreateClipPoller_Factory(provider);
    }

    public static CreateClipPoller newInstance(IClipsApi iClipsApi) {
        return new CreateClipPoller(iClipsApi);
    }
}
