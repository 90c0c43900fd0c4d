/*
 * Dagger factory for ChatController: it holds the SDKModule and a provider of
 * SDKServicesController, and each get resolves the services controller and asks the module to
 * build the chat controller from it.
 */
package tv.twitch.android.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvideChatControllerFactory implements Factory<ChatController> {
    private final SDKModule module;
    private final Provider<SDKServicesController> sdkServicesControllerProvider;

    @Override // javax.inject.Provider
    public ChatController get() {
        // Nothing is cached, so repeated get calls repeat the module call; any sharing depends on
        // how the provider and component are scoped.
        return provideChatController(this.module, this.sdkServicesControllerProvider.get());
    }

    public SDKModule_ProvideChatControllerFactory(SDKModule module, Provider<SDKServicesController> provider) {
        this.module = module;
        this.sdkServicesControllerProvider = provider;
    }

    public static SDKModule_ProvideChatControllerFactory create(SDKModule module, Provider<SDKServicesController> provider) {
        return new SDKModule_ProvideChatControllerFactory(module, provider);
    }

    public static ChatController provideChatController(SDKModule module, SDKServicesController sdkServicesController) {
        return Preconditions.checkNotNullFromProvides(module.provideChatController(sdkServicesController));
    }
}
