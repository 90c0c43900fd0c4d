/*
 * Exposes a BroadcastSceneManager under the SceneManager type through the scenes module. get pulls
 * the concrete manager from its provider and passes it to the module. The module's return value is
 * checked for null before it is handed out, so classes that inject SceneManager never see the
 * concrete type's provider.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.gamebroadcast.scene.BroadcastSceneManager;
import tv.twitch.android.broadcast.gamebroadcast.scene.SceneManager;

public final class BroadcastScenesModule_ProvideSceneManagerFactory implements Factory<SceneManager> {
    /**
     * Queried on each get call; the factory keeps no manager of its own between calls.
     */
    private final Provider<BroadcastSceneManager> broadcastSceneManagerProvider;
    private final BroadcastScenesModule module;

    public BroadcastScenesModule_ProvideSceneManagerFactory(BroadcastScenesModule module, Provider<BroadcastSceneManager> broadcastSceneManagerProvider) {
        this.module = module;
        this.broadcastSceneManagerProvider = broadcastSceneManagerProvider;
    }

    @Override
    public SceneManager get() {
        return provideSceneManager(this.module, this.broadcastSceneManagerProvider.get());
    }

    public static BroadcastScenesModule_ProvideSceneManagerFactory create(BroadcastScenesModule module, Provider<BroadcastSceneManager> broadcastSceneManagerProvider) {
        return new BroadcastScenesModule_ProvideSceneManagerFactory(module, broadcastSceneManagerProvider);
    }

    public static SceneManager provideSceneManager(BroadcastScenesModule module, BroadcastSceneManager broadcastSceneManager) {
        // NullPointerException is thrown if the module maps the manager to null.
        return Preconditions.checkNotNullFromProvides(module.provideSceneManager(broadcastSceneManager));
    }
}
