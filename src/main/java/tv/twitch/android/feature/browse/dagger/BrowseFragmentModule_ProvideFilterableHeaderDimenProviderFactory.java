/*
 * Binds the shared FilterableHeaderDimenProvider type for the browse screen. get resolves a
 * BrowseHeaderDimenProvider from its provider and passes it to the module's
 * provideFilterableHeaderDimenProvider. It then returns what the module gives back after a null
 * check, so code written against the shared type gets whatever object the module picks for this
 * screen.
 */
package tv.twitch.android.feature.browse.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.browse.BrowseHeaderDimenProvider;
import tv.twitch.android.shared.filterable.content.FilterableHeaderDimenProvider;

public final class BrowseFragmentModule_ProvideFilterableHeaderDimenProviderFactory implements Factory<FilterableHeaderDimenProvider> {
    private final BrowseFragmentModule module;

    /**
     * Resolved afresh on each get call and handed to the module as the input from which the shared
     * provider is made.
     */
    private final Provider<BrowseHeaderDimenProvider> browseHeaderDimenProvider;

    public BrowseFragmentModule_ProvideFilterableHeaderDimenProviderFactory(
            BrowseFragmentModule module,
            Provider<BrowseHeaderDimenProvider> browseHeaderDimenProvider) {
        this.module = module;
        this.browseHeaderDimenProvider = browseHeaderDimenProvider;
    }

    @Override
    public FilterableHeaderDimenProvider get() {
        return provideFilterableHeaderDimenProvider(module, browseHeaderDimenProvider.get());
    }

    public static BrowseFragmentModule_ProvideFilterableHeaderDimenProviderFactory create(
            BrowseFragmentModule module,
            Provider<BrowseHeaderDimenProvider> browseHeaderDimenProvider) {
        return new BrowseFragmentModule_ProvideFilterableHeaderDimenProviderFactory(module, browseHeaderDimenProvider);
    }

    /**
     * Throws NullPointerException when the module returns null; the argument itself is passed
     * through without any check.
     */
    public static FilterableHeaderDimenProvider provideFilterableHeaderDimenProvider(
            BrowseFragmentModule instance, BrowseHeaderDimenProvider browseHeaderDimenProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideFilterableHeaderDimenProvider(browseHeaderDimenProvider));
    }
}
