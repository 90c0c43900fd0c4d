/*
 * Dagger factory for a String binding holding the SDK version, taken from
 * SDKModule.provideSdkVersion with no other dependencies.
 */
package tv.twitch.android.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvideSdkVersionFactory implements Factory<String> {
    private final SDKModule module;

    @Override // javax.inject.Provider
    public String get() {
        return provideSdkVersion(this.module);
    }

    public SDKModule_ProvideSdkVersionFactory(SDKModule module) {
        this.module = module;
    }

    public static SDKModule_ProvideSdkVersionFactory create(SDKModule module) {
        return new SDKModule_ProvideSdkVersionFactory(module);
    }

    public static String provideSdkVersion(SDKModule module) {
        // A null version string causes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideSdkVersion());
    }
}
