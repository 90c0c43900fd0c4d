/*
 * Extracts an optional game name from the content list's argument Bundle using
 * EsportsContentListModule.provideOptionalGameName, with the Bundle resolved from argsProvider on
 * each get(). A name missing from the arguments has to be an empty Optional, because
 * checkNotNullFromProvides throws a NullPointerException on a null Optional. The page name factory
 * in this package takes an Optional<String> of this type as its input.
 */
package tv.twitch.android.feature.esports.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.util.Optional;

public final class EsportsContentListModule_ProvideOptionalGameNameFactory implements Factory<Optional<String>> {
    private final Provider<Bundle> argsProvider;
    private final EsportsContentListModule module;

    public EsportsContentListModule_ProvideOptionalGameNameFactory(EsportsContentListModule esportsContentListModule, Provider<Bundle> provider) {
        this.module = esportsContentListModule;
        this.argsProvider = provider;
    }

    public Optional<String> get() {
        return provideOptionalGameName(this.module, this.argsProvider.get());
    }

    public static EsportsContentListModule_ProvideOptionalGameNameFactory create(EsportsContentListModule esportsContentListModule, Provider<Bundle> provider) {
        return new EsportsContentListModule_ProvideOptionalGameNameFactory(esportsContentListModule, provider);
    }

    public static Optional<String> provideOptionalGameName(EsportsContentListModule esportsContentListModule, Bundle bundle) {
        return Preconditions.checkNotNullFromProvides(esportsContentListModule.provideOptionalGameName(bundle));
    }
}
