/*
 * Supplies the VideoRequestPlayerType chosen by CommonClipsFeedListFragmentModule; it needs no
 * inputs, so get() simply delegates to the static helper. The clips adapter binder factory in this
 * package takes this same type through its player-type provider.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.player.VideoRequestPlayerType;

public final class CommonClipsFeedListFragmentModule_ProvidePlayerTypeFactory implements Factory<VideoRequestPlayerType> {
    private final CommonClipsFeedListFragmentModule module;

    public CommonClipsFeedListFragmentModule_ProvidePlayerTypeFactory(CommonClipsFeedListFragmentModule commonClipsFeedListFragmentModule) {
        this.module = commonClipsFeedListFragmentModule;
    }

    @Override
    public VideoRequestPlayerType get() {
        return providePlayerType(this.module);
    }

    public static CommonClipsFeedListFragmentModule_ProvidePlayerTypeFactory create(CommonClipsFeedListFragmentModule commonClipsFeedListFragmentModule) {
        return new CommonClipsFeedListFragmentModule_ProvidePlayerTypeFactory(commonClipsFeedListFragmentModule);
    }

    public static VideoRequestPlayerType providePlayerType(CommonClipsFeedListFragmentModule commonClipsFeedListFragmentModule) {
        // A null player type from the module is rejected with NullPointerException.
        return Preconditions.checkNotNullFromProvides(commonClipsFeedListFragmentModule.providePlayerType());
    }
}
