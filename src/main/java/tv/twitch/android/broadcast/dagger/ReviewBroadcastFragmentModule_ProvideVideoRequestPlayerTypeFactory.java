/*
 * Provides the VideoRequestPlayerType for the review-broadcast screen by calling the module with
 * no other inputs. get() delegates to the static provideVideoRequestPlayerType, which passes the
 * value through and throws a NullPointerException if the module returns null.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.player.VideoRequestPlayerType;

public final class ReviewBroadcastFragmentModule_ProvideVideoRequestPlayerTypeFactory implements Factory<VideoRequestPlayerType> {
    private final ReviewBroadcastFragmentModule module;

    public ReviewBroadcastFragmentModule_ProvideVideoRequestPlayerTypeFactory(ReviewBroadcastFragmentModule reviewBroadcastFragmentModule) {
        this.module = reviewBroadcastFragmentModule;
    }

    @Override // javax.inject.Provider
    public VideoRequestPlayerType get() {
        return provideVideoRequestPlayerType(this.module);
    }

    public static ReviewBroadcastFragmentModule_ProvideVideoRequestPlayerTypeFactory create(ReviewBroadcastFragmentModule reviewBroadcastFragmentModule) {
        // create only wraps the constructor, so either path builds an identical factory.
        return new ReviewBroadcastFragmentModule_ProvideVideoRequestPlayerTypeFactory(reviewBroadcastFragmentModule);
    }

    public static VideoRequestPlayerType provideVideoRequestPlayerType(ReviewBroadcastFragmentModule reviewBroadcastFragmentModule) {
        // The static form gives the value without a factory instance and applies the same null
        // check as get().
        return Preconditions.checkNotNullFromProvides(reviewBroadcastFragmentModule.provideVideoRequestPlayerType());
    }
}
