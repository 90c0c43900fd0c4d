/*
 * Supplies an Optional SubscribeButtonPresenter for the preview theatre's player overlay. Each get
 * delegates to PreviewTheatreFragmentModule.providePlayerOverlaySubButtonPresenter. Consumers
 * decide from the Optional whether a subscribe button presenter is present.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.subscriptions.button.SubscribeButtonPresenter;
import tv.twitch.android.util.Optional;

public final class PreviewTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory implements Factory<Optional<SubscribeButtonPresenter>> {
    private final PreviewTheatreFragmentModule module;

    public PreviewTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory(PreviewTheatreFragmentModule module) {
        this.module = module;
    }

    @Override
    public Optional<SubscribeButtonPresenter> get() {
        return providePlayerOverlaySubButtonPresenter(this.module);
    }

    public static PreviewTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory create(PreviewTheatreFragmentModule module) {
        return new PreviewTheatreFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory(module);
    }

    /**
     * The null check covers only the Optional wrapper, so an empty Optional passes through, but a
     * null reference throws a NullPointerException.
     */
    public static Optional<SubscribeButtonPresenter> providePlayerOverlaySubButtonPresenter(PreviewTheatreFragmentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePlayerOverlaySubButtonPresenter());
    }
}
