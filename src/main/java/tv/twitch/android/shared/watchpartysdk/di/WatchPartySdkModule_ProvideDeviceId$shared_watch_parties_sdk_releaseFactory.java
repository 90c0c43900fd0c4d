/*
 * Dagger factory that supplies the String bound by the device ID method of WatchPartySdkModule.
 * get() resolves a FragmentActivity and a UniqueDeviceIdentifier from their providers and hands
 * both, with the held module, to the static provide method. That method calls the module and fails
 * fast on a null result.
 */
package tv.twitch.android.shared.watchpartysdk.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.util.UniqueDeviceIdentifier;

public final class WatchPartySdkModule_ProvideDeviceId$shared_watch_parties_sdk_releaseFactory implements Factory<String> {
    private final Provider<FragmentActivity> activityProvider;
    private final WatchPartySdkModule module;
    private final Provider<UniqueDeviceIdentifier> uniqueDeviceIdentifierProvider;

    /**
     * Provider order is activity, then device identifier, matching the parameter order of the
     * module method.
     */
    public WatchPartySdkModule_ProvideDeviceId$shared_watch_parties_sdk_releaseFactory(WatchPartySdkModule watchPartySdkModule, Provider<FragmentActivity> provider, Provider<UniqueDeviceIdentifier> provider2) {
        this.module = watchPartySdkModule;
        this.activityProvider = provider;
        this.uniqueDeviceIdentifierProvider = provider2;
    }

    @Override // javax.inject.Provider
    public String get() {
        return provideDeviceId$shared_watch_parties_sdk_release(this.module, this.activityProvider.get(), this.uniqueDeviceIdentifierProvider.get());
    }

    public static WatchPartySdkModule_ProvideDeviceId$shared_watch_parties_sdk_releaseFactory create(WatchPartySdkModule watchPartySdkModule, Provider<FragmentActivity> provider, Provider<UniqueDeviceIdentifier> provider2) {
        return new WatchPartySdkModule_ProvideDeviceId$shared_watch_parties_sdk_releaseFactory(watchPartySdkModule, provider, provider2);
    }

    public static String provideDeviceId$shared_watch_parties_sdk_release(WatchPartySdkModule watchPartySdkModule, FragmentActivity fragmentActivity, UniqueDeviceIdentifier uniqueDeviceIdentifier) {
        // A null ID from the module becomes a NullPointerException here instead of reaching code
        // that injects this String.
        return Preconditions.checkNotNullFromProvides(watchPartySdkModule.provideDeviceId$shared_watch_parties_sdk_release(fragmentActivity, uniqueDeviceIdentifier));
    }
}
