/*
 * Picks the item page String for the content list from the ShelfType that shelfTypeProvider
 * supplies, through EsportsContentListModule.provideItemPage. The shelf type is resolved on every
 * get(), so the page string is computed from it each time. The module must return a non-null
 * String, or checkNotNullFromProvides raises a NullPointerException.
 */
package tv.twitch.android.feature.esports.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.ShelfType;

public final class EsportsContentListModule_ProvideItemPageFactory implements Factory<String> {
    private final EsportsContentListModule module;
    private final Provider<ShelfType> shelfTypeProvider;

    public EsportsContentListModule_ProvideItemPageFactory(EsportsContentListModule esportsContentListModule, Provider<ShelfType> provider) {
        this.module = esportsContentListModule;
        this.shelfTypeProvider = provider;
    }

    public String get() {
        return provideItemPage(this.module, this.shelfTypeProvider.get());
    }

    public static EsportsContentListModule_ProvideItemPageFactory create(EsportsContentListModule esportsContentListModule, Provider<ShelfType> provider) {
        return new EsportsContentListModule_ProvideItemPageFactory(esportsContentListModule, provider);
    }

    /**
     * ShelfType here is the same type that EsportsContentListModule_ProvideShelfTypeFactory
     * derives from VerticalShelfContent.
     */
    public static String provideItemPage(EsportsContentListModule esportsContentListModule, ShelfType shelfType) {
        return Preconditions.checkNotNullFromProvides(esportsContentListModule.provideItemPage(shelfType));
    }
}
