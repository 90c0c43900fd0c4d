/*
 * Builds AppInstallCoordinator instances for Dagger from a presenter provider and an ad tracker
 * provider.
 */
package tv.twitch.android.feature.app.install;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.tracking.IAdTracker;

public final class AppInstallCoordinator_Factory implements Factory<AppInstallCoordinator> {
    private final Provider<IAdTracker> adTrackerProvider;
    private final Provider<AppInstallPresenter> appInstallPresenterProvider;

    /**
     * The presenter provider comes first and the tracker second, matching the order used by
     * create, newInstance and the coordinator constructor.
     */
    public AppInstallCoordinator_Factory(Provider<AppInstallPresenter> provider, Provider<IAdTracker> provider2) {
        this.appInstallPresenterProvider = provider;
        this.adTrackerProvider = provider2;
    }

    @Override // javax.inject.Provider
    public AppInstallCoordinator get() {
        // Both providers are read on each call, presenter first and tracker second, and a fresh
        // coordinator is returned every time.
        return newInstance(this.appInstallPresenterProvider.get(), this.adTrackerProvider.get());
    }

    public static AppInstallCoordinator_Factory create(Provider<AppInstallPresenter> provider, Provider<IAdTracker> provider2) {
        return new AppInstallCoordinator_Factory(provider, provider2);
    }

    public static AppInstallCoordinator newInstance(AppInstallPresenter appInstallPresenter, IAdTracker iAdTracker) {
        return new AppInstallCoordinator(appInstallPresenter, iAdTracker);
    }
}
