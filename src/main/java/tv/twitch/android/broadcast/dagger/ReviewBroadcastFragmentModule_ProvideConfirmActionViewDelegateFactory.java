/*
 * Builds a ConfirmActionViewDelegate for the review-broadcast screen from the current Activity.
 * get() pulls an Activity from its provider and hands it, with the stored module, to the static
 * provideConfirmActionViewDelegate, which calls the module and fails fast on null. Nothing is
 * cached here, so each get() yields whatever the module returns for that call.
 */
package tv.twitch.android.broadcast.dagger;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.ConfirmActionViewDelegate;

public final class ReviewBroadcastFragmentModule_ProvideConfirmActionViewDelegateFactory implements Factory<ConfirmActionViewDelegate> {
    private final Provider<Activity> activityProvider;
    private final ReviewBroadcastFragmentModule module;

    public ReviewBroadcastFragmentModule_ProvideConfirmActionViewDelegateFactory(ReviewBroadcastFragmentModule reviewBroadcastFragmentModule, Provider<Activity> provider) {
        this.module = reviewBroadcastFragmentModule;
        this.activityProvider = provider;
    }

    @Override // javax.inject.Provider
    public ConfirmActionViewDelegate get() {
        // The Activity is fetched before the module is called, so if the activity provider throws,
        // the module never runs.
        return provideConfirmActionViewDelegate(this.module, this.activityProvider.get());
    }

    public static ReviewBroadcastFragmentModule_ProvideConfirmActionViewDelegateFactory create(ReviewBroadcastFragmentModule reviewBroadcastFragmentModule, Provider<Activity> provider) {
        return new ReviewBroadcastFragmentModule_ProvideConfirmActionViewDelegateFactory(reviewBroadcastFragmentModule, provider);
    }

    public static ConfirmActionViewDelegate provideConfirmActionViewDelegate(ReviewBroadcastFragmentModule reviewBroadcastFragmentModule, Activity activity) {
        // A null from the module becomes a NullPointerException here rather than reaching the code
        // that asked for the delegate.
        return Preconditions.checkNotNullFromProvides(reviewBroadcastFragmentModule.provideConfirmActionViewDelegate(activity));
    }
}
