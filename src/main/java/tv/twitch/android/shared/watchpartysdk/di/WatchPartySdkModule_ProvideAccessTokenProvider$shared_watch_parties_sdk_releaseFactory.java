/*
 * Dagger factory that exposes the AccessTokenProvider binding from WatchPartySdkModule. get()
 * resolves an AuthManager from the provider and passes it, together with the held module instance,
 * to the static provide method. That method calls the module and rejects a null result.
 */
package tv.twitch.android.shared.watchpartysdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.network.AccessTokenProvider;
import tv.twitch.android.shared.watchpartysdk.auth.AuthManager;

public final class WatchPartySdkModule_ProvideAccessTokenProvider$shared_watch_parties_sdk_releaseFactory implements Factory<AccessTokenProvider> {
    private final Provider<AuthManager> authManagerProvider;
    /**
     * The module instance is fixed at construction and reused for every call to get().
     */
    private final WatchPartySdkModule module;

    public WatchPartySdkModule_ProvideAccessTokenProvider$shared_watch_parties_sdk_releaseFactory(WatchPartySdkModule watchPartySdkModule, Provider<AuthManager> provider) {
        this.module = watchPartySdkModule;
        this.authManagerProvider = provider;
    }

    @Override // javax.inject.Provider
    public AccessTokenProvider get() {
        return provideAccessTokenProvider$shared_watch_parties_sdk_release(this.module, this.authManagerProvider.get());
    }

    public static WatchPartySdkModule_ProvideAccessTokenProvider$shared_watch_parties_sdk_releaseFactory create(WatchPartySdkModule watchPartySdkModule, Provider<AuthManager> provider) {
        return new WatchPartySdkModule_ProvideAccessTokenProvider$shared_watch_parties_sdk_releaseFactory(watchPartySdkModule, provider);
    }

    public static AccessTokenProvider provideAccessTokenProvider$shared_watch_parties_sdk_release(WatchPartySdkModule watchPartySdkModule, AuthManager authManager) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // dependents never receive a null token provider from this binding.
        return Preconditions.checkNotNullFromProvides(watchPartySdkModule.provideAccessTokenProvider$shared_watch_parties_sdk_release(authManager));
    }
}
