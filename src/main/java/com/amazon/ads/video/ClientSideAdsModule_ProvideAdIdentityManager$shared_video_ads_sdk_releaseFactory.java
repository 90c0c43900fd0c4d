/*
 * Supplies the AdIdentityManager by delegating to
 * ClientSideAdsModule.provideAdIdentityManager$shared_video_ads_sdk_release. get() resolves the
 * build-config, context, SIS preferences and SIS device registration providers once each and
 * passes them, with the stored module, to the static helper. That helper rejects a null result
 * from the module through Preconditions.checkNotNullFromProvides. Nothing is cached, so each get()
 * asks the module again.
 */
package com.amazon.ads.video;

import android.content.Context;

import com.amazon.ads.video.sis.AdIdentityManager;
import com.amazon.ads.video.sis.SisDeviceRegistration;
import com.amazon.ads.video.sis.SisPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;

public final class ClientSideAdsModule_ProvideAdIdentityManager$shared_video_ads_sdk_releaseFactory implements Factory<AdIdentityManager> {
    /**
     * The module instance whose provider method does the real construction; this factory adds no
     * logic of its own.
     */
    private final ClientSideAdsModule module;

    private final Provider<BuildConfigUtil> buildConfigUtilProvider;

    private final Provider<Context> contextProvider;

    private final Provider<SisPreferences> sisPreferencesProvider;

    private final Provider<SisDeviceRegistration> sisDeviceRegistrationProvider;

    public ClientSideAdsModule_ProvideAdIdentityManager$shared_video_ads_sdk_releaseFactory(ClientSideAdsModule module, Provider<BuildConfigUtil> buildConfigUtilProvider, Provider<Context> contextProvider, Provider<SisPreferences> sisPreferencesProvider, Provider<SisDeviceRegistration> sisDeviceRegistrationProvider) {
        this.module = module;
        this.buildConfigUtilProvider = buildConfigUtilProvider;
        this.contextProvider = contextProvider;
        this.sisPreferencesProvider = sisPreferencesProvider;
        this.sisDeviceRegistrationProvider = sisDeviceRegistrationProvider;
    }

    @Override
    public AdIdentityManager get() {
        // Arguments are resolved left to right, so the build-config provider is consulted before
        // the context and SIS providers.
        return provideAdIdentityManager$shared_video_ads_sdk_release(module, buildConfigUtilProvider.get(), contextProvider.get(), sisPreferencesProvider.get(), sisDeviceRegistrationProvider.get());
    }

    public static ClientSideAdsModule_ProvideAdIdentityManager$shared_video_ads_sdk_releaseFactory create(ClientSideAdsModule module, Provider<BuildConfigUtil> buildConfigUtilProvider, Provider<Context> contextProvider, Provider<SisPreferences> sisPreferencesProvider, Provider<SisDeviceRegistration> sisDeviceRegistrationProvider) {
        return new ClientSideAdsModule_ProvideAdIdentityManager$shared_video_ads_sdk_releaseFactory(module, buildConfigUtilProvider, contextProvider, sisPreferencesProvider, sisDeviceRegistrationProvider);
    }

    /**
     * A null from the module method surfaces here as a NullPointerException instead of flowing on
     * into dependents.
     */
    public static AdIdentityManager provideAdIdentityManager$shared_video_ads_sdk_release(ClientSideAdsModule instance, BuildConfigUtil buildConfigUtil, Context context, SisPreferences sisPreferences, SisDeviceRegistration sisDeviceRegistration) {
        return Preconditions.checkNotNullFromProvides(instance.provideAdIdentityManager$shared_video_ads_sdk_release(buildConfigUtil, context, sisPreferences, sisDeviceRegistration));
    }
}
