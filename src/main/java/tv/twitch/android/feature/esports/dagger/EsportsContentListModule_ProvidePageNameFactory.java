/*
 * Builds the content list's page name String from an optional game name through
 * EsportsContentListModule.providePageName. The Optional comes from optionalGameNameProvider on
 * each get(). Handling an empty Optional versus a present name is left to the module. This factory
 * only guarantees a non-null String, throwing a NullPointerException through
 * checkNotNullFromProvides otherwise.
 */
package tv.twitch.android.feature.esports.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.util.Optional;

public final class EsportsContentListModule_ProvidePageNameFactory implements Factory<String> {
    private final EsportsContentListModule module;
    private final Provider<Optional<String>> optionalGameNameProvider;

    public EsportsContentListModule_ProvidePageNameFactory(EsportsContentListModule esportsContentListModule, Provider<Optional<String>> provider) {
        this.module = esportsContentListModule;
        this.optionalGameNameProvider = provider;
    }

    public String get() {
        return providePageName(this.module, this.optionalGameNameProvider.get());
    }

    public static EsportsContentListModule_ProvidePageNameFactory create(EsportsContentListModule esportsContentListModule, Provider<Optional<String>> provider) {
        return new EsportsContentListModule_ProvidePageNameFactory(esportsContentListModule, provider);
    }

    public static String providePageName(EsportsContentListModule esportsContentListModule, Optional<String> optional) {
        return Preconditions.checkNotNullFromProvides(esportsContentListModule.providePageName(optional));
    }
}
