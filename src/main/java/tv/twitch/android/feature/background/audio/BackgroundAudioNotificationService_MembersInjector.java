/*
 * Sets the injected fields of BackgroundAudioNotificationService, one static method per field,
 * each assigning its argument straight to the field with no checks, so a null argument leaves that
 * field null. The presenters and the StringFormatter arrive wrapped in dagger Lazy, so none of
 * them is built at injection time; each is created on its first get() call and that same instance
 * is returned afterwards. The InjectedFieldSignature annotation on each method names the exact
 * field it fills, and because the assignments are direct, the target fields cannot be private.
 */
package tv.twitch.android.feature.background.audio;

import android.os.Bundle;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.strings.StringFormatter;
import tv.twitch.android.feature.background.audio.ads.BackgroundAudioAdsCoordinatorPresenter;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.ads.AdsPlayerPresenter;
import tv.twitch.android.shared.nielsen.NielsenS2SPresenter;
import tv.twitch.android.shared.player.PlayPauseCommandController;
import tv.twitch.android.shared.player.presenters.VodPlayerPresenter;

public final class BackgroundAudioNotificationService_MembersInjector implements MembersInjector<BackgroundAudioNotificationService> {
    @InjectedFieldSignature("tv.twitch.android.feature.background.audio.BackgroundAudioNotificationService.commandReceiver")
    public static void injectCommandReceiver(BackgroundAudioNotificationService backgroundAudioNotificationService, PlayerRemoteControlEventReceiver playerRemoteControlEventReceiver) {
        backgroundAudioNotificationService.commandReceiver = playerRemoteControlEventReceiver;
    }

    @InjectedFieldSignature("tv.twitch.android.feature.background.audio.BackgroundAudioNotificationService.adsPlayerPresenterLazy")
    public static void injectAdsPlayerPresenterLazy(BackgroundAudioNotificationService backgroundAudioNotificationService, Lazy<AdsPlayerPresenter> lazy) {
        backgroundAudioNotificationService.adsPlayerPresenterLazy = lazy;
    }

    @InjectedFieldSignature("tv.twitch.android.feature.background.audio.BackgroundAudioNotificationService.nielsenS2SPresenterLazy")
    public static void injectNielsenS2SPresenterLazy(BackgroundAudioNotificationService backgroundAudioNotificationService, Lazy<NielsenS2SPresenter> lazy) {
        backgroundAudioNotificationService.nielsenS2SPresenterLazy = lazy;
    }

    @InjectedFieldSignature("tv.twitch.android.feature.background.audio.BackgroundAudioNotificationService.vodPlayerPresenterLazy")
    public static void injectVodPlayerPresenterLazy(BackgroundAudioNotificationService backgroundAudioNotificationService, Lazy<VodPlayerPresenter> lazy) {
        backgroundAudioNotificationService.vodPlayerPresenterLazy = lazy;
    }

    @InjectedFieldSignature("tv.twitch.android.feature.background.audio.BackgroundAudioNotificationService.bundle")
    public static void injectBundle(BackgroundAudioNotificationService backgroundAudioNotificationService, Bundle bundle) {
        backgroundAudioNotificationService.bundle = bundle;
    }

    @InjectedFieldSignature("tv.twitch.android.feature.background.audio.BackgroundAudioNotificationService.stringFormatter")
    public static void injectStringFormatter(BackgroundAudioNotificationService backgroundAudioNotificationService, Lazy<StringFormatter> lazy) {
        backgroundAudioNotificationService.stringFormatter = lazy;
    }

    @InjectedFieldSignature("tv.twitch.android.feature.background.audio.BackgroundAudioNotificationService.channelModelUpdater")
    public static void injectChannelModelUpdater(BackgroundAudioNotificationService backgroundAudioNotificationService, DataUpdater<ChannelModel> dataUpdater) {
        backgroundAudioNotificationService.channelModelUpdater = dataUpdater;
    }

    @InjectedFieldSignature("tv.twitch.android.feature.background.audio.BackgroundAudioNotificationService.adsCoordinatorPresenter")
    public static void injectAdsCoordinatorPresenter(BackgroundAudioNotificationService backgroundAudioNotificationService, BackgroundAudioAdsCoordinatorPresenter backgroundAudioAdsCoordinatorPresenter) {
        backgroundAudioNotificationService.adsCoordinatorPresenter = backgroundAudioAdsCoordinatorPresenter;
    }

    @InjectedFieldSignature("tv.twitch.android.feature.background.audio.BackgroundAudioNotificationService.experimentHelper")
    public static void injectExperimentHelper(BackgroundAudioNotificationService backgroundAudioNotificationService, ExperimentHelper experimentHelper) {
        backgroundAudioNotificationService.experimentHelper = experimentHelper;
    }

    @InjectedFieldSignature("tv.twitch.android.feature.background.audio.BackgroundAudioNotificationService.playPauseCommandController")
    public static void injectPlayPauseCommandController(BackgroundAudioNotificationService backgroundAudioNotificationService, PlayPauseCommandController playPauseCommandController) {
        backgroundAudioNotificationService.playPauseCommandController = playPauseCommandController;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(BackgroundAudioNotificationService backgroundAudioNotificationService) {
        // Members are set through the static inject methods.
    }
}
