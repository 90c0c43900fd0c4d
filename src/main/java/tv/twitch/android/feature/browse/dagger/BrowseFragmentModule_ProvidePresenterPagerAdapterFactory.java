/*
 * Supplies the PresenterPagerAdapter for the browse screen's pages by passing a
 * FilterableContentPageProvider to the module's providePresenterPagerAdapter. get resolves the
 * page provider on each call and returns the module's adapter after a null check, so consumers
 * never receive null from this factory.
 */
package tv.twitch.android.feature.browse.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.adapters.PresenterPagerAdapter;
import tv.twitch.android.shared.filterable.content.FilterableContentPageProvider;

public final class BrowseFragmentModule_ProvidePresenterPagerAdapterFactory implements Factory<PresenterPagerAdapter> {
    private final BrowseFragmentModule module;

    private final Provider<FilterableContentPageProvider> categoryPageProvider;

    public BrowseFragmentModule_ProvidePresenterPagerAdapterFactory(BrowseFragmentModule module,
            Provider<FilterableContentPageProvider> categoryPageProvider) {
        this.module = module;
        this.categoryPageProvider = categoryPageProvider;
    }

    @Override
    public PresenterPagerAdapter get() {
        return providePresenterPagerAdapter(module, categoryPageProvider.get());
    }

    public static BrowseFragmentModule_ProvidePresenterPagerAdapterFactory create(
            BrowseFragmentModule module,
            Provider<FilterableContentPageProvider> categoryPageProvider) {
        return new BrowseFragmentModule_ProvidePresenterPagerAdapterFactory(module, categoryPageProvider);
    }

    /**
     * Throws NullPointerException if the module returns no adapter; the page provider argument is
     * passed through without a check.
     */
    public static PresenterPagerAdapter providePresenterPagerAdapter(BrowseFragmentModule instance,
            FilterableContentPageProvider categoryPage) {
        return Preconditions.checkNotNullFromProvides(instance.providePresenterPagerAdapter(categoryPage));
    }
}
