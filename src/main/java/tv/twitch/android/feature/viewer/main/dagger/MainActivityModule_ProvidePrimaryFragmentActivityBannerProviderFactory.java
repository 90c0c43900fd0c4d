/*
 * Supplies a PrimaryFragmentActivityBannerProvider by giving a PersistentBannerPresenter to
 * MainActivityModule.providePrimaryFragmentActivityBannerProvider and returning what that module
 * method yields. The constructor records the module and the presenter provider without resolving
 * them. Each get() obtains a presenter from the provider and passes it, with the module, to the
 * static helper, which rejects a null result. Code that already holds a presenter can call that
 * helper directly instead of going through get().
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.viewer.main.navigation.PersistentBannerPresenter;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityBannerProvider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MainActivityModule_ProvidePrimaryFragmentActivityBannerProviderFactory implements Factory<PrimaryFragmentActivityBannerProvider> {
    private final MainActivityModule module;

    private final Provider<PersistentBannerPresenter> persistentBannerPresenterProvider;

    public MainActivityModule_ProvidePrimaryFragmentActivityBannerProviderFactory(
            MainActivityModule module,
            Provider<PersistentBannerPresenter> persistentBannerPresenterProvider) {
        this.module = module;
        this.persistentBannerPresenterProvider = persistentBannerPresenterProvider;
    }

    @Override
    public PrimaryFragmentActivityBannerProvider get() {
        // The presenter is obtained here per call; this factory keeps no presenter between calls,
        // so any sharing comes from the presenter provider's scope.
        return providePrimaryFragmentActivityBannerProvider(module, persistentBannerPresenterProvider.get());
    }

    public static MainActivityModule_ProvidePrimaryFragmentActivityBannerProviderFactory create(
            MainActivityModule module,
            Provider<PersistentBannerPresenter> persistentBannerPresenterProvider) {
        // Equivalent to calling the constructor, so callers can build the factory from the same
        // two inputs through a static method.
        return new MainActivityModule_ProvidePrimaryFragmentActivityBannerProviderFactory(module, persistentBannerPresenterProvider);
    }

    public static PrimaryFragmentActivityBannerProvider providePrimaryFragmentActivityBannerProvider(
            MainActivityModule instance, PersistentBannerPresenter persistentBannerPresenter) {
        // A null banner provider from the module causes a NullPointerException here, so consumers
        // never receive null.
        return Preconditions.checkNotNullFromProvides(instance.providePrimaryFragmentActivityBannerProvider(persistentBannerPresenter));
    }
}
