/*
 * Supplies an Optional<SubscribeButtonPresenter> for the clip player overlay from
 * ClipTheatreFragmentModule.providePlayerOverlaySubButtonPresenter, which takes no inputs.
 * Returning an Optional lets the absence of a presenter be carried inside the wrapper rather than
 * as a null.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.subscriptions.button.SubscribeButtonPresenter;
import tv.twitch.android.util.Optional;

public final class ClipTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory implements Factory<Optional<SubscribeButtonPresenter>> {
    private final ClipTheatreFragmentModule module;

    public ClipTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory(ClipTheatreFragmentModule module) {
        this.module = module;
    }

    @Override
    public Optional<SubscribeButtonPresenter> get() {
        return providePlayerOverlaySubButtonPresenter(module);
    }

    public static ClipTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory create(ClipTheatreFragmentModule module) { 
        return new ClipTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory(module);
    }

    public static Optional<SubscribeButtonPresenter> providePlayerOverlaySubButtonPresenter(ClipTheatreFragmentModule instance) {
        // The not-null check applies to the Optional wrapper itself, not to any presenter it may
        // hold. Only a null Optional reference throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providePlayerOverlaySubButtonPresenter());
    }
}
