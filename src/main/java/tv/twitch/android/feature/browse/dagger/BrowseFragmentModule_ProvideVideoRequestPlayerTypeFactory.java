/*
 * Supplies the VideoRequestPlayerType the browse screen uses, taken from the module's
 * provideVideoRequestPlayerType with no other inputs. The module is asked again on each get. A
 * null return throws NullPointerException instead of being handed on.
 */
package tv.twitch.android.feature.browse.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.player.VideoRequestPlayerType;

public final class BrowseFragmentModule_ProvideVideoRequestPlayerTypeFactory implements Factory<VideoRequestPlayerType> {
    private final BrowseFragmentModule module;

    public BrowseFragmentModule_ProvideVideoRequestPlayerTypeFactory(BrowseFragmentModule module) {
        this.module = module;
    }

    @Override
    public VideoRequestPlayerType get() {
        return provideVideoRequestPlayerType(module);
    }

    public static BrowseFragmentModule_ProvideVideoRequestPlayerTypeFactory create(
            BrowseFragmentModule module) {
        return new BrowseFragmentModule_ProvideVideoRequestPlayerTypeFactory(module);
    }

    /**
     * Static form for callers that hold the module directly; the same null check applies.
     */
    public static VideoRequestPlayerType provideVideoRequestPlayerType(BrowseFragmentModule instance
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideVideoRequestPlayerType());
    }
}
