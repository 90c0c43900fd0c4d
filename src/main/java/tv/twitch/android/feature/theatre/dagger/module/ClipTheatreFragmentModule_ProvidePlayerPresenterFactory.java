/*
 * Supplies the general PlayerPresenter binding for the clip theatre. get() resolves a
 * ClipPlayerPresenter and passes it to ClipTheatreFragmentModule.providePlayerPresenter, so code
 * that asks for PlayerPresenter gets whatever the module returns for the clip presenter.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.player.presenters.ClipPlayerPresenter;
import tv.twitch.android.shared.player.presenters.PlayerPresenter;

public final class ClipTheatreFragmentModule_ProvidePlayerPresenterFactory implements Factory<PlayerPresenter> {
    private final Provider<ClipPlayerPresenter> clipPlayerPresenterProvider;
    private final ClipTheatreFragmentModule module;

    public ClipTheatreFragmentModule_ProvidePlayerPresenterFactory(ClipTheatreFragmentModule module, Provider<ClipPlayerPresenter> clipPlayerPresenterProvider) {
        this.module = module;
        this.clipPlayerPresenterProvider = clipPlayerPresenterProvider;
    }

    @Override
    public PlayerPresenter get() {
        // A new Provider lookup happens on each get(). Whether the ClipPlayerPresenter is reused
        // depends on that Provider's binding.
        return providePlayerPresenter(module, clipPlayerPresenterProvider.get());
    }

    public static ClipTheatreFragmentModule_ProvidePlayerPresenterFactory create(ClipTheatreFragmentModule module, Provider<ClipPlayerPresenter> clipPlayerPresenterProvider) { 
        return new ClipTheatreFragmentModule_ProvidePlayerPresenterFactory(module, clipPlayerPresenterProvider);
    }

    public static PlayerPresenter providePlayerPresenter(ClipTheatreFragmentModule instance, ClipPlayerPresenter clipPlayerPresenter) {
        // NullPointerException is thrown if the module returns null for the PlayerPresenter.
        return Preconditions.checkNotNullFromProvides(instance.providePlayerPresenter(clipPlayerPresenter));
    }
}
