/*
 * Supplies the review-broadcast fragment's argument Bundle to Dagger by asking the module for it
 * each time get() is called. The factory holds the module and a provider of the fragment, and
 * get() resolves the fragment first. It then passes both to the static provideArgs, which rejects
 * a null Bundle.
 */
package tv.twitch.android.broadcast.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.reviewbroadcast.ReviewBroadcastFragment;

public final class ReviewBroadcastFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
    /**
     * Resolved again on every get() call, so the Bundle comes from whatever fragment this provider
     * returns at that moment.
     */
    private final Provider<ReviewBroadcastFragment> fragmentProvider;
    private final ReviewBroadcastFragmentModule module;

    public ReviewBroadcastFragmentModule_ProvideArgsFactory(ReviewBroadcastFragmentModule reviewBroadcastFragmentModule, Provider<ReviewBroadcastFragment> provider) {
        this.module = reviewBroadcastFragmentModule;
        this.fragmentProvider = provider;
    }

    @Override // javax.inject.Provider
    public Bundle get() {
        return provideArgs(this.module, this.fragmentProvider.get());
    }

    public static ReviewBroadcastFragmentModule_ProvideArgsFactory create(ReviewBroadcastFragmentModule reviewBroadcastFragmentModule, Provider<ReviewBroadcastFragment> provider) {
        return new ReviewBroadcastFragmentModule_ProvideArgsFactory(reviewBroadcastFragmentModule, provider);
    }

    public static Bundle provideArgs(ReviewBroadcastFragmentModule reviewBroadcastFragmentModule, ReviewBroadcastFragment reviewBroadcastFragment) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive a null Bundle.
        return Preconditions.checkNotNullFromProvides(reviewBroadcastFragmentModule.provideArgs(reviewBroadcastFragment));
    }
}
