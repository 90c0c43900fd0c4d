/*
 * Dagger factory that builds a clip model parser around a Gson instance taken from a provider.
 */
package tv.twitch.android.core.apollo.schema;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreClipModelParser_Factory implements Factory<CoreClipModelParser> {
    private final Provider<Gson> gsonProvider;

    public CoreClipModelParser_Factory(Provider<Gson> provider) {
        this.gsonProvider = provider;
    }

    @Override
    public CoreClipModelParser get() {
        // Gson is fetched from the provider on each get. Whether parsers share one Gson depends on
        // how that provider is scoped.
        return newInstance(this.gsonProvider.get());
    }

    public static CoreClipModelParser_Factory create(Provider<Gson> provider) {
        return new CoreClipModelParser_Factory(provider);
    }

    public static CoreClipModelParser newInstance(Gson gson) {
        return new CoreClipModelParser(gson);
    }
}
