/*
 * Supplies the overlay header data provider to Dagger. Each get() asks the injected provider for a
 * RefactorExperimentProvider, passes it to the module's provideOverlayHeaderViewModelProvider
 * through the static helper, and returns the result only if it is non-null. create() just builds
 * an instance from the module and the provider.
 */
package tv.twitch.android.shared.player.overlay.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.player.overlay.PlayerOverlayHeaderViewModel;
import tv.twitch.android.shared.player.overlay.datasource.LivePlayerOverlayHeaderViewModelProvider;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class LiveOverlayDataModule_ProvideOverlayHeaderViewModelProviderFactory implements Factory<DataProvider<PlayerOverlayHeaderViewModel>> {
    private final LiveOverlayDataModule module;
    /**
     * Held as a Provider rather than a value, so the experiment provider is resolved at each get()
     * call and not when this factory is built.
     */
    private final Provider<RefactorExperimentProvider<LivePlayerOverlayHeaderViewModelProvider>> providerProvider;

    public LiveOverlayDataModule_ProvideOverlayHeaderViewModelProviderFactory(LiveOverlayDataModule liveOverlayDataModule, Provider<RefactorExperimentProvider<LivePlayerOverlayHeaderViewModelProvider>> provider) {
        this.module = liveOverlayDataModule;
        this.providerProvider = provider;
    }

    @Override // javax.inject.Provider
    public DataProvider<PlayerOverlayHeaderViewModel> get() {
        return provideOverlayHeaderViewModelProvider(this.module, this.providerProvider.get());
    }

    public static LiveOverlayDataModule_ProvideOverlayHeaderViewModelProviderFactory create(LiveOverlayDataModule liveOverlayDataModule, Provider<RefactorExperimentProvider<LivePlayerOverlayHeaderViewModelProvider>> provider) {
        return new LiveOverlayDataModule_ProvideOverlayHeaderViewModelProviderFactory(liveOverlayDataModule, provider);
    }

    public static DataProvider<PlayerOverlayHeaderViewModel> provideOverlayHeaderViewModelProvider(LiveOverlayDataModule liveOverlayDataModule, RefactorExperimentProvider<LivePlayerOverlayHeaderViewModelProvider> refactorExperimentProvider) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive a null DataProvider.
        return Preconditions.checkNotNullFromProvides(liveOverlayDataModule.provideOverlayHeaderViewModelProvider(refactorExperimentProvider));
    }
}
