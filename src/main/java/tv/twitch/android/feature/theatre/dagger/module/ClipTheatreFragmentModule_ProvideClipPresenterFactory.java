/*
 * Binds a ClipPresenter as the TheatreCoordinator for the clip theatre. get() resolves the
 * presenter from its Provider and passes it through
 * ClipTheatreFragmentModule.provideClipPresenter, so code that injects TheatreCoordinator receives
 * whatever that module method returns for the presenter.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.clip.ClipPresenter;
import tv.twitch.android.feature.theatre.common.refactor.TheatreCoordinator;

public final class ClipTheatreFragmentModule_ProvideClipPresenterFactory implements Factory<TheatreCoordinator> {
    private final Provider<ClipPresenter> presenterProvider;
    private final ClipTheatreFragmentModule module;

    public ClipTheatreFragmentModule_ProvideClipPresenterFactory(ClipTheatreFragmentModule module, Provider<ClipPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public TheatreCoordinator get() {
        // The presenter is requested from its Provider on every get(); this class holds no
        // instance between calls.
        return provideClipPresenter(module, presenterProvider.get());
    }

    public static ClipTheatreFragmentModule_ProvideClipPresenterFactory create(ClipTheatreFragmentModule module, Provider<ClipPresenter> presenterProvider) { 
        return new ClipTheatreFragmentModule_ProvideClipPresenterFactory(module, presenterProvider);
    }

    public static TheatreCoordinator provideClipPresenter(ClipTheatreFragmentModule instance, ClipPresenter presenter) {
        // A null from the module method triggers NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideClipPresenter(presenter));
    }
}
