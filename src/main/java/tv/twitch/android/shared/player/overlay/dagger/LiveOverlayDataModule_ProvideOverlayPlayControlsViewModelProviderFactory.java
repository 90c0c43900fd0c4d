/*
 * Gives Dagger the data provider for the overlay's video controls view model. Each get() reads a
 * RefactorExperimentProvider from the injected Provider, passes it to the module's
 * provideOverlayPlayControlsViewModelProvider through the static helper, and returns the result
 * after a non-null check. create() only wraps the module and provider in a new factory.
 */
package tv.twitch.android.shared.player.overlay.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.player.overlay.PlayerOverlayVideoControlsViewModel;
import tv.twitch.android.shared.player.overlay.datasource.LivePlayerOverlayVideoControlsViewModelProvider;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class LiveOverlayDataModule_ProvideOverlayPlayControlsViewModelProviderFactory implements Factory<DataProvider<PlayerOverlayVideoControlsViewModel>> {
    private final LiveOverlayDataModule module;
    /**
     * Resolved on each get() rather than in the constructor, so the scoping of the injected
     * provider decides whether calls share one experiment provider.
     */
    private final Provider<RefactorExperimentProvider<LivePlayerOverlayVideoControlsViewModelProvider>> providerProvider;

    public LiveOverlayDataModule_ProvideOverlayPlayControlsViewModelProviderFactory(LiveOverlayDataModule liveOverlayDataModule, Provider<RefactorExperimentProvider<LivePlayerOverlayVideoControlsViewModelProvider>> provider) {
        this.module = liveOverlayDataModule;
        this.providerProvider = provider;
    }

    @Override // javax.inject.Provider
    public DataProvider<PlayerOverlayVideoControlsViewModel> get() {
        return provideOverlayPlayControlsViewModelProvider(this.module, this.providerProvider.get());
    }

    public static LiveOverlayDataModule_ProvideOverlayPlayControlsViewModelProviderFactory create(LiveOverlayDataModule liveOverlayDataModule, Provider<RefactorExperimentProvider<LivePlayerOverlayVideoControlsViewModelProvider>> provider) {
        return new LiveOverlayDataModule_ProvideOverlayPlayControlsViewModelProviderFactory(liveOverlayDataModule, provider);
    }

    public static DataProvider<PlayerOverlayVideoControlsViewModel> provideOverlayPlayControlsViewModelProvider(LiveOverlayDataModule liveOverlayDataModule, RefactorExperimentProvider<LivePlayerOverlayVideoControlsViewModelProvider> refactorExperimentProvider) {
        // Throws NullPointerException when the module returns null, so a null DataProvider never
        // reaches the graph.
        return Preconditions.checkNotNullFromProvides(liveOverlayDataModule.provideOverlayPlayControlsViewModelProvider(refactorExperimentProvider));
    }
}
