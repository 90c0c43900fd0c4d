/*
 * Dagger factory that turns a BroadcastController into a BroadcastAPI by delegating to
 * SDKModule.provideBroadcastApi. get resolves the controller from its provider on each call, then
 * the static helper runs the module method and rejects a null result.
 */
package tv.twitch.android.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.sdk.broadcast.BroadcastController;
import tv.twitch.broadcast.BroadcastAPI;

public final class SDKModule_ProvideBroadcastApiFactory implements Factory<BroadcastAPI> {
    private final Provider<BroadcastController> broadcastControllerProvider;
    private final SDKModule module;

    @Override // javax.inject.Provider
    public BroadcastAPI get() {
        return provideBroadcastApi(this.module, this.broadcastControllerProvider.get());
    }

    public SDKModule_ProvideBroadcastApiFactory(SDKModule module, Provider<BroadcastController> provider) {
        this.module = module;
        this.broadcastControllerProvider = provider;
    }

    public static SDKModule_ProvideBroadcastApiFactory create(SDKModule module, Provider<BroadcastController> provider) {
        return new SDKModule_ProvideBroadcastApiFactory(module, provider);
    }

    public static BroadcastAPI provideBroadcastApi(SDKModule module, BroadcastController broadcastController) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so a null API never reaches the places it is injected.
        return Preconditions.checkNotNullFromProvides(module.provideBroadcastApi(broadcastController));
    }
}
