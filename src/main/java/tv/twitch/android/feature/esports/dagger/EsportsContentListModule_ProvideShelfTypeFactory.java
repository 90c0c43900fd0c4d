/*
 * Maps VerticalShelfContent to its ShelfType through EsportsContentListModule.provideShelfType,
 * resolving the content from verticalShelfContentProvider on each get(). ShelfType is the input of
 * the item page factory in this package. It is also the value that
 * EsportsContentListFragment_MembersInjector stores in the fragment's shelfType field. A null
 * ShelfType from the module is rejected by checkNotNullFromProvides with a NullPointerException.
 */
package tv.twitch.android.feature.esports.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.ShelfType;
import tv.twitch.android.shared.api.pub.VerticalShelfContent;

public final class EsportsContentListModule_ProvideShelfTypeFactory implements Factory<ShelfType> {
    private final EsportsContentListModule module;
    private final Provider<VerticalShelfContent> verticalShelfContentProvider;

    public EsportsContentListModule_ProvideShelfTypeFactory(EsportsContentListModule esportsContentListModule, Provider<VerticalShelfContent> provider) {
        this.module = esportsContentListModule;
        this.verticalShelfContentProvider = provider;
    }

    public ShelfType get() {
        return provideShelfType(this.module, this.verticalShelfContentProvider.get());
    }

    public static EsportsContentListModule_ProvideShelfTypeFactory create(EsportsContentListModule esportsContentListModule, Provider<VerticalShelfContent> provider) {
        return new EsportsContentListModule_ProvideShelfTypeFactory(esportsContentListModule, provider);
    }

    /**
     * Only the output is null-checked; the content argument is passed on unchecked.
     */
    public static ShelfType provideShelfType(EsportsContentListModule esportsContentListModule, VerticalShelfContent verticalShelfContent) {
        return Preconditions.checkNotNullFromProvides(esportsContentListModule.provideShelfType(verticalShelfContent));
    }
}
