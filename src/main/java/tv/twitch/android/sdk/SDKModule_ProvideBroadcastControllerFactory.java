/*
 * Produces BroadcastController instances for Dagger from an SDKServicesController, which get
 * fetches from its provider before handing module and services to
 * SDKModule.provideBroadcastController. The resulting controller is the input that the
 * BroadcastAPI factory asks its provider for.
 */
package tv.twitch.android.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.sdk.broadcast.BroadcastController;

public final class SDKModule_ProvideBroadcastControllerFactory implements Factory<BroadcastController> {
    private final SDKModule module;
    private final Provider<SDKServicesController> sdkServicesControllerProvider;

    @Override // javax.inject.Provider
    public BroadcastController get() {
        return provideBroadcastController(this.module, this.sdkServicesControllerProvider.get());
    }

    public SDKModule_ProvideBroadcastControllerFactory(SDKModule module, Provider<SDKServicesController> provider) {
        this.module = module;
        this.sdkServicesControllerProvider = provider;
    }

    public static SDKModule_ProvideBroadcastControllerFactory create(SDKModule module, Provider<SDKServicesController> provider) {
        return new SDKModule_ProvideBroadcastControllerFactory(module, provider);
    }

    public static BroadcastController provideBroadcastController(SDKModule module, SDKServicesController sdkServicesController) {
        // A null from the module method becomes a NullPointerException here instead of a null
        // binding.
        return Preconditions.checkNotNullFromProvides(module.provideBroadcastController(sdkServicesController));
    }
}
