/*
 * Dagger factory for the device type ID String from WatchPartySdkModule. It has no dependencies
 * beyond the module instance, so get() just forwards to the static provide method. That method
 * calls the module and throws if it returns null.
 */
package tv.twitch.android.shared.watchpartysdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WatchPartySdkModule_ProvideDeviceTypeId$shared_watch_parties_sdk_releaseFactory implements Factory<String> {
    private final WatchPartySdkModule module;

    public WatchPartySdkModule_ProvideDeviceTypeId$shared_watch_parties_sdk_releaseFactory(WatchPartySdkModule watchPartySdkModule) {
        this.module = watchPartySdkModule;
    }

    @Override // javax.inject.Provider
    public String get() {
        // Runs the module method again on each call; no value is cached here.
        return provideDeviceTypeId$shared_watch_parties_sdk_release(this.module);
    }

    public static WatchPartySdkModule_ProvideDeviceTypeId$shared_watch_parties_sdk_releaseFactory create(WatchPartySdkModule watchPartySdkModule) {
        return new WatchPartySdkModule_ProvideDeviceTypeId$shared_watch_parties_sdk_releaseFactory(watchPartySdkModule);
    }

    public static String provideDeviceTypeId$shared_watch_parties_sdk_release(WatchPartySdkModule watchPartySdkModule) {
        return Preconditions.checkNotNullFromProvides(watchPartySdkModule.provideDeviceTypeId$shared_watch_parties_sdk_release());
    }
}
