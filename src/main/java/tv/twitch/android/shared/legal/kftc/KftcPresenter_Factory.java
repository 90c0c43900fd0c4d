/*
 * Builds KftcPresenter objects from an activity, a KftcPresenter.DisplayType and a BrowserRouter.
 * Each value is taken from its own provider when get() runs and handed to the presenter
 * constructor through newInstance. The display type comes from a provider like the other two, so
 * whatever binding supplies it decides which variant each new presenter gets.
 */
package tv.twitch.android.shared.legal.kftc;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.BrowserRouter;

public final class KftcPresenter_Factory implements Factory<KftcPresenter> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<BrowserRouter> browserRouterProvider;
    private final Provider<KftcPresenter.DisplayType> displayTypeProvider;

    /**
     * The constructor order is activity, display type, then router, matching newInstance; the
     * fields are merely declared alphabetically.
     */
    public KftcPresenter_Factory(Provider<FragmentActivity> provider, Provider<KftcPresenter.DisplayType> provider2, Provider<BrowserRouter> provider3) {
        this.activityProvider = provider;
        this.displayTypeProvider = provider2;
        this.browserRouterProvider = provider3;
    }

    @Override // javax.inject.Provider
    public KftcPresenter get() {
        return newInstance(this.activityProvider.get(), this.displayTypeProvider.get(), this.browserRouterProvider.get());
    }

    public static KftcPresenter_Factory create(Provider<FragmentActivity> provider, Provider<KftcPresenter.DisplayType> provider2, Provider<BrowserRouter> provider3) {
        return new KftcPresenter_Factory(provider, provider2, provider3);
    }

    public static KftcPresenter newInstance(FragmentActivity fragmentActivity, KftcPresenter.DisplayType displayType, BrowserRouter browserRouter) {
        return new KftcPresenter(fragmentActivity, displayType, browserRouter);
    }
}
