/*
 * Hands Dagger the module's Optional SubscribeButtonPresenter for the player overlay. Only the
 * module is needed: get() and the static providePlayerOverlaySubButtonPresenter both call it with
 * no other inputs, and the result is checked for null.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.subscriptions.button.SubscribeButtonPresenter;
import tv.twitch.android.util.Optional;

public final class ReviewBroadcastFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory implements Factory<Optional<SubscribeButtonPresenter>> {
    private final ReviewBroadcastFragmentModule module;

    public ReviewBroadcastFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory(ReviewBroadcastFragmentModule reviewBroadcastFragmentModule) {
        this.module = reviewBroadcastFragmentModule;
    }

    @Override // javax.inject.Provider
    public Optional<SubscribeButtonPresenter> get() {
        // The factory takes no other dependencies, so create(module) alone is enough to build it.
        return providePlayerOverlaySubButtonPresenter(this.module);
    }

    public static ReviewBroadcastFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory create(ReviewBroadcastFragmentModule reviewBroadcastFragmentModule) {
        return new ReviewBroadcastFragmentModule_ProvidePlayerOverlaySubButtonPresenterFactory(reviewBroadcastFragmentModule);
    }

    public static Optional<SubscribeButtonPresenter> providePlayerOverlaySubButtonPresenter(ReviewBroadcastFragmentModule reviewBroadcastFragmentModule) {
        // Only the Optional reference itself is checked: any Optional object passes, whatever it
        // holds, while a null reference throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(reviewBroadcastFragmentModule.providePlayerOverlaySubButtonPresenter());
    }
}
