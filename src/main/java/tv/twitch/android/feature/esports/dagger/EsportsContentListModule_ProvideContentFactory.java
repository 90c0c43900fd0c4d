/*
 * Reads VerticalShelfContent out of the argument Bundle through
 * EsportsContentListModule.provideContent, fetching the Bundle from argsProvider on each get().
 * This content type is the input of the shelf type factory in this package, which maps it to a
 * ShelfType. A null content value makes checkNotNullFromProvides throw a NullPointerException.
 */
package tv.twitch.android.feature.esports.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.VerticalShelfContent;

public final class EsportsContentListModule_ProvideContentFactory implements Factory<VerticalShelfContent> {
    private final Provider<Bundle> argsProvider;
    private final EsportsContentListModule module;

    public EsportsContentListModule_ProvideContentFactory(EsportsContentListModule esportsContentListModule, Provider<Bundle> provider) {
        this.module = esportsContentListModule;
        this.argsProvider = provider;
    }

    public VerticalShelfContent get() {
        return provideContent(this.module, this.argsProvider.get());
    }

    public static EsportsContentListModule_ProvideContentFactory create(EsportsContentListModule esportsContentListModule, Provider<Bundle> provider) {
        return new EsportsContentListModule_ProvideContentFactory(esportsContentListModule, provider);
    }

    /**
     * The static form lets callers convert a Bundle they already hold.
     */
    public static VerticalShelfContent provideContent(EsportsContentListModule esportsContentListModule, Bundle bundle) {
        return Preconditions.checkNotNullFromProvides(esportsContentListModule.provideContent(bundle));
    }
}
