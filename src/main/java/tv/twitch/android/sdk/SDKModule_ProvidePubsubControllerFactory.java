/*
 * Supplies the IPubsubController binding by passing an SDKServicesController from the injected
 * provider into SDKModule.providePubsubController. The binding type is the interface, so the
 * places it is injected see only IPubsubController.
 */
package tv.twitch.android.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidePubsubControllerFactory implements Factory<IPubsubController> {
    private final SDKModule module;
    private final Provider<SDKServicesController> sdkServicesControllerProvider;

    @Override // javax.inject.Provider
    public IPubsubController get() {
        return providePubsubController(this.module, this.sdkServicesControllerProvider.get());
    }

    public SDKModule_ProvidePubsubControllerFactory(SDKModule module, Provider<SDKServicesController> provider) {
        this.module = module;
        this.sdkServicesControllerProvider = provider;
    }

    public static SDKModule_ProvidePubsubControllerFactory create(SDKModule module, Provider<SDKServicesController> provider) {
        return new SDKModule_ProvidePubsubControllerFactory(module, provider);
    }

    public static IPubsubController providePubsubController(SDKModule module, SDKServicesController sdkServicesController) {
        // Fails fast with NullPointerException when the module returns null, before the value is
        // handed to Dagger.
        return Preconditions.checkNotNullFromProvides(module.providePubsubController(sdkServicesController));
    }
}
