/*
 * Dagger factory that supplies the Gson instance by calling CoreNetworkModule.provideGson. It has
 * no other dependencies.
 */
package tv.twitch.android.network.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreNetworkModule_ProvideGsonFactory implements Factory<Gson> {
    private final CoreNetworkModule module;

    public CoreNetworkModule_ProvideGsonFactory(CoreNetworkModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }

    public static CoreNetworkModule_ProvideGsonFactory create(CoreNetworkModule module) {
        return new CoreNetworkModule_ProvideGsonFactory(module);
    }

    /**
     * The module's result is null-checked, so a null Gson fails here at provision time.
     */
    public static Gson provideGson(CoreNetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideGson());
    }
}
