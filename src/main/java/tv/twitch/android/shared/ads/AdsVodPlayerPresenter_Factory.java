/*
 * Wires AdsVodPlayerPresenter from eleven dependencies: the VOD player presenter, the video ad
 * manager, a logger and the channel API. The others are the AdEvent stream, the multiformat ads
 * experiment, the loudness normalizer, two DataUpdater instances for audio focus and player
 * overlay events, the player mode provider and the play-pause controller. The constructor and
 * create take providers in one order, get resolves them in that order on each call, and
 * newInstance passes the values by position to the presenter constructor.
 */
package tv.twitch.android.shared.ads;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.models.player.AudioFocusEvent;
import tv.twitch.android.shared.ads.models.AdEvent;
import tv.twitch.android.shared.api.pub.channel.IChannelApi;
import tv.twitch.android.shared.player.PlayPauseCommandController;
import tv.twitch.android.shared.player.presenters.VodPlayerPresenter;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent;
import tv.twitch.android.util.LoggerUtil;

public final class AdsVodPlayerPresenter_Factory implements Factory<AdsVodPlayerPresenter> {
    private final Provider<AdsLoudnessNormalizer> adsLoudnessNormalizerProvider;
    private final Provider<Flowable<AdEvent>> adsEventFlowableProvider;
    /**
     * Two DataUpdater providers are held, told apart only by their type argument. In the
     * constructor the audio focus one comes eighth and the overlay one eleventh, in last place.
     */
    private final Provider<DataUpdater<AudioFocusEvent>> audioFocusEventDataUpdaterProvider;
    private final Provider<IChannelApi> channelApiProvider;
    private final Provider<DataUpdater<RxPlayerOverlayEvent>> overlayEventUpdaterProvider;
    private final Provider<LoggerUtil> loggerUtilProvider;
    private final Provider<MultiformatAdsExperiment> multiformatAdsExperimentProvider;
    private final Provider<PlayerModeProvider> playerModeProvider;
    private final Provider<PlayPauseCommandController> playPauseCommandControllerProvider;
    private final Provider<VideoAdManager> videoAdManagerProvider;
    private final Provider<VodPlayerPresenter> vodPlayerPresenterProvider;

    /**
     * Stores each provider as given; no dependency is resolved until get runs.
     */
    public AdsVodPlayerPresenter_Factory(Provider<VodPlayerPresenter> vodPlayerPresenterProvider, Provider<VideoAdManager> videoAdManagerProvider, Provider<LoggerUtil> loggerUtilProvider, Provider<IChannelApi> channelApiProvider, Provider<Flowable<AdEvent>> adsEventFlowableProvider, Provider<MultiformatAdsExperiment> multiformatAdsExperimentProvider, Provider<AdsLoudnessNormalizer> adsLoudnessNormalizerProvider, Provider<DataUpdater<AudioFocusEvent>> audioFocusEventDataUpdaterProvider, Provider<PlayerModeProvider> playerModeProvider, Provider<PlayPauseCommandController> playPauseCommandControllerProvider, Provider<DataUpdater<RxPlayerOverlayEvent>> overlayEventUpdaterProvider) {
        this.vodPlayerPresenterProvider = vodPlayerPresenterProvider;
        this.videoAdManagerProvider = videoAdManagerProvider;
        this.loggerUtilProvider = loggerUtilProvider;
        this.channelApiProvider = channelApiProvider;
        this.adsEventFlowableProvider = adsEventFlowableProvider;
        this.multiformatAdsExperimentProvider = multiformatAdsExperimentProvider;
        this.adsLoudnessNormalizerProvider = adsLoudnessNormalizerProvider;
        this.audioFocusEventDataUpdaterProvider = audioFocusEventDataUpdaterProvider;
        this.playerModeProvider = playerModeProvider;
        this.playPauseCommandControllerProvider = playPauseCommandControllerProvider;
        this.overlayEventUpdaterProvider = overlayEventUpdaterProvider;
    }

    @Override // javax.inject.Provider
    public AdsVodPlayerPresenter get() {
        // Resolves all eleven providers left to right on every call, beginning with the VOD player
        // presenter. If one throws, the providers before it have already been called and no
        // presenter is returned.
        return newInstance(this.vodPlayerPresenterProvider.get(), this.videoAdManagerProvider.get(), this.loggerUtilProvider.get(), this.channelApiProvider.get(), this.adsEventFlowableProvider.get(), this.multiformatAdsExperimentProvider.get(), this.adsLoudnessNormalizerProvider.get(), this.audioFocusEventDataUpdaterProvider.get(), this.playerModeProvider.get(), this.playPauseCommandControllerProvider.get(), this.overlayEventUpdaterProvider.get());
    }

    /**
     * Mirrors the constructor exactly, including the overlay event updater in last position.
     */
    public static AdsVodPlayerPresenter_Factory create(Provider<VodPlayerPresenter> vodPlayerPresenterProvider, Provider<VideoAdManager> videoAdManagerProvider, Provider<LoggerUtil> loggerUtilProvider, Provider<IChannelApi> channelApiProvider, Provider<Flowable<AdEvent>> adsEventFlowableProvider, Provider<MultiformatAdsExperiment> multiformatAdsExperimentProvider, Provider<AdsLoudnessNormalizer> adsLoudnessNormalizerProvider, Provider<DataUpdater<AudioFocusEvent>> audioFocusEventDataUpdaterProvider, Provider<PlayerModeProvider> playerModeProvider, Provider<PlayPauseCommandController> playPauseCommandControllerProvider, Provider<DataUpdater<RxPlayerOverlayEvent>> overlayEventUpdaterProvider) {
        return new AdsVodPlayerPresenter_Factory(vodPlayerPresenterProvider, videoAdManagerProvider, loggerUtilProvider, channelApiProvider, adsEventFlowableProvider, multiformatAdsExperimentProvider, adsLoudnessNormalizerProvider, audioFocusEventDataUpdaterProvider, playerModeProvider, playPauseCommandControllerProvider, overlayEventUpdaterProvider);
    }

    /**
     * The audioFocusEvent and overlayEventUpdater parameters both hold DataUpdater objects.
     * Arguments map to the AdsVodPlayerPresenter constructor by position, so these two must stay
     * in the order of their type arguments.
     */
    public static AdsVodPlayerPresenter newInstance(VodPlayerPresenter vodPlayerPresenter, VideoAdManager videoAdManager, LoggerUtil loggerUtil, IChannelApi iChannelApi, Flowable<AdEvent> flowable, MultiformatAdsExperiment multiformatAdsExperiment, AdsLoudnessNormalizer adsLoudnessNormalizer, DataUpdater<AudioFocusEvent> audioFocusEvent, PlayerModeProvider playerModeProvider, PlayPauseCommandController playPauseCommandController, DataUpdater<RxPlayerOverlayEvent> overlayEventUpdater) {
        return new AdsVodPlayerPresenter(vodPlayerPresenter, videoAdManager, loggerUtil, iChannelApi, flowable, multiformatAdsExperiment, adsLoudnessNormalizer, audioFocusEvent, playerModeProvider, playPauseCommandController, overlayEventUpdater);
    }
}
