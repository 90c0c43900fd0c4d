/*
 * Builds BottomNavigationGoLiveFabPresenter from a single INavigationController. get() resolves
 * the controller provider each time and passes it to newInstance. create() and newInstance let
 * callers go through a provider or supply the controller directly.
 */
package tv.twitch.android.feature.viewer.main.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.INavigationController;

public final class BottomNavigationGoLiveFabPresenter_Factory implements Factory<BottomNavigationGoLiveFabPresenter> {
    private final Provider<INavigationController> navigationControllerProvider;

    public BottomNavigationGoLiveFabPresenter_Factory(Provider<INavigationController> navigationControllerProvider) {
        this.navigationControllerProvider = navigationControllerProvider;
    }

    @Override
    public BottomNavigationGoLiveFabPresenter get() {
        // There is no caching here, so each get() call constructs a new presenter.
        return newInstance(this.navigationControllerProvider.get());
    }

    public static BottomNavigationGoLiveFabPresenter_Factory create(Provider<INavigationController> navigationControllerProvider) {
        return new BottomNavigationGoLiveFabPresenter_Factory(navigationControllerProvider);
    }

    public static BottomNavigationGoLiveFabPresenter newInstance(INavigationController navigationController) {
        return new BottomNavigationGoLiveFabPresenter(navigationController);
    }
}
