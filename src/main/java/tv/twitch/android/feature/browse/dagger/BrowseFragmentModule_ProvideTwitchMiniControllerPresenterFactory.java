/*
 * Supplies an Optional TwitchMiniControllerPresenter for the browse screen by passing the current
 * FragmentActivity to the module. get resolves the activity on each call, and the module decides
 * whether the Optional holds a presenter. The null check applies to the Optional itself, so
 * consumers always get a wrapper and must test it for a presenter rather than test for null.
 */
package tv.twitch.android.feature.browse.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.chromecast.view.TwitchMiniControllerPresenter;
import tv.twitch.android.util.Optional;

public final class BrowseFragmentModule_ProvideTwitchMiniControllerPresenterFactory implements Factory<Optional<TwitchMiniControllerPresenter>> {
    private final BrowseFragmentModule module;

    private final Provider<FragmentActivity> activityProvider;

    public BrowseFragmentModule_ProvideTwitchMiniControllerPresenterFactory(
            BrowseFragmentModule module, Provider<FragmentActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public Optional<TwitchMiniControllerPresenter> get() {
        return provideTwitchMiniControllerPresenter(module, activityProvider.get());
    }

    public static BrowseFragmentModule_ProvideTwitchMiniControllerPresenterFactory create(
            BrowseFragmentModule module, Provider<FragmentActivity> activityProvider) {
        return new BrowseFragmentModule_ProvideTwitchMiniControllerPresenterFactory(module, activityProvider);
    }

    /**
     * An empty Optional passes the check; only a null Optional throws NullPointerException.
     */
    public static Optional<TwitchMiniControllerPresenter> provideTwitchMiniControllerPresenter(
            BrowseFragmentModule instance, FragmentActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.provideTwitchMiniControllerPresenter(activity));
    }
}
