/*
 * Exposes the screen name String from the review-broadcast module as a Dagger binding. get() calls
 * the static provideScreenName, which asks the module and throws a NullPointerException if it
 * returns null.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewBroadcastFragmentModule_ProvideScreenNameFactory implements Factory<String> {
    private final ReviewBroadcastFragmentModule module;

    public ReviewBroadcastFragmentModule_ProvideScreenNameFactory(ReviewBroadcastFragmentModule reviewBroadcastFragmentModule) {
        this.module = reviewBroadcastFragmentModule;
    }

    @Override // javax.inject.Provider
    public String get() {
        return provideScreenName(this.module);
    }

    public static ReviewBroadcastFragmentModule_ProvideScreenNameFactory create(ReviewBroadcastFragmentModule reviewBroadcastFragmentModule) {
        return new ReviewBroadcastFragmentModule_ProvideScreenNameFactory(reviewBroadcastFragmentModule);
    }

    public static String provideScreenName(ReviewBroadcastFragmentModule reviewBroadcastFragmentModule) {
        // The String is returned exactly as the module built it; only null is rejected.
        return Preconditions.checkNotNullFromProvides(reviewBroadcastFragmentModule.provideScreenName());
    }
}
