/*
 * Supplies the VideoRequestPlayerType binding straight from the module's argument-free
 * provideVideoRequestPlayerType. Only the module is held, and each get() delegates to the static
 * method.
 */
package tv.twitch.android.feature.clipfinity.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.player.VideoRequestPlayerType;

public final class ClipfinityFragmentModule_ProvideVideoRequestPlayerTypeFactory implements Factory<VideoRequestPlayerType> {
    private final ClipfinityFragmentModule module;

    public ClipfinityFragmentModule_ProvideVideoRequestPlayerTypeFactory(ClipfinityFragmentModule clipfinityFragmentModule) {
        this.module = clipfinityFragmentModule;
    }

    @Override // javax.inject.Provider
    public VideoRequestPlayerType get() {
        return provideVideoRequestPlayerType(this.module);
    }

    public static VideoRequestPlayerType provideVideoRequestPlayerType(ClipfinityFragmentModule clipfinityFragmentModule) {
        // A null from the module makes checkNotNullFromProvides throw NullPointerException instead
        // of returning.
        return Preconditions.checkNotNullFromProvides(clipfinityFragmentModule.provideVideoRequestPlayerType());
    }
}
