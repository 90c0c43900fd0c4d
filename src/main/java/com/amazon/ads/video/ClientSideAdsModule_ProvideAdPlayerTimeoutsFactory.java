/*
 * Supplies AdPlayerTimeouts by asking ClientSideAdsModule.provideAdPlayerTimeouts for a value
 * built from the current BuildConfigUtil, resolving that provider on each get() and refusing a
 * null result via Preconditions.
 */
package com.amazon.ads.video;

import com.amazon.ads.video.player.AdPlayerTimeouts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;

public final class ClientSideAdsModule_ProvideAdPlayerTimeoutsFactory implements Factory<AdPlayerTimeouts> {
    private final ClientSideAdsModule module;

    private final Provider<BuildConfigUtil> buildConfigUtilProvider;

    public ClientSideAdsModule_ProvideAdPlayerTimeoutsFactory(ClientSideAdsModule module, Provider<BuildConfigUtil> buildConfigUtilProvider) {
        this.module = module;
        this.buildConfigUtilProvider = buildConfigUtilProvider;
    }

    @Override
    public AdPlayerTimeouts get() {
        return provideAdPlayerTimeouts(module, buildConfigUtilProvider.get());
    }

    public static ClientSideAdsModule_ProvideAdPlayerTimeoutsFactory create(ClientSideAdsModule module, Provider<BuildConfigUtil> buildConfigUtilProvider) {
        return new ClientSideAdsModule_ProvideAdPlayerTimeoutsFactory(module, buildConfigUtilProvider);
    }

    /**
     * Static so callers already holding a BuildConfigUtil can skip the provider; a null return
     * from the module still throws a NullPointerException.
     */
    public static AdPlayerTimeouts provideAdPlayerTimeouts(ClientSideAdsModule instance, BuildConfigUtil buildConfigUtil) {
        return Preconditions.checkNotNullFromProvides(instance.provideAdPlayerTimeouts(buildConfigUtil));
    }
}
