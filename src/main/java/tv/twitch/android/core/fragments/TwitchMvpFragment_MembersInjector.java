package tv.twitch.android.core.fragments;

import dagger.MembersInjector;

/**
 * Dagger field injector for the picture-in-picture settings used in onPause.
 */
public final class TwitchMvpFragment_MembersInjector implements MembersInjector<TwitchMvpFragment> {
    public static void injectMPictureInPictureSettings(TwitchMvpFragment instance, IPictureInPictureSettings mPictureInPictureSettings) {
        instance.mPictureInPictureSettings = mPictureInPictureSettings;
    }
}
