/*
 * Wires AdsPlayerPresenter together from twelve dependencies. They include the single stream
 * player presenter, the channel API, the video ad manager, the AdEvent stream, experiment and
 * loudness helpers, and the Nielsen and bounty impression presenters. The rest are theatre ads
 * state, an audio focus event updater, the player mode provider and the play-pause controller. The
 * constructor and create accept providers in one order, get resolves them in that same order, and
 * newInstance hands the results to the presenter constructor by position. Between calls the only
 * kept state is the stored providers.
 */
package tv.twitch.android.shared.ads;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.models.player.AudioFocusEvent;
import tv.twitch.android.shared.ads.models.AdEvent;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.api.pub.channel.IChannelApi;
import tv.twitch.android.shared.nielsen.NielsenS2SPresenter;
import tv.twitch.android.shared.player.IBountyImpressionPresenter;
import tv.twitch.android.shared.player.PlayPauseCommandController;
import tv.twitch.android.shared.player.presenters.SingleStreamPlayerPresenter;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;

public final class AdsPlayerPresenter_Factory implements Factory<AdsPlayerPresenter> {
    /**
     * Field order differs from the constructor parameter order. When adding or removing a
     * dependency, keep the constructor, create, get and newInstance aligned with each other, not
     * with this list.
     */
    private final Provider<AdsLoudnessNormalizer> adsLoudnessNormalizerProvider;
    private final Provider<Flowable<AdEvent>> adsEventFlowableProvider;
    /**
     * Typed on the AudioFocusEvent payload, so only a DataUpdater bound for that exact type
     * argument fits here.
     */
    private final Provider<DataUpdater<AudioFocusEvent>> audioFocusEventDataUpdaterProvider;
    private final Provider<IBountyImpressionPresenter> bountyImpressionPresenterProvider;
    private final Provider<IChannelApi> channelApiProvider;
    private final Provider<MultiformatAdsExperiment> multiformatAdsExperimentProvider;
    private final Provider<NielsenS2SPresenter> nielsenS2SPresenterProvider;
    private final Provider<PlayerModeProvider> playerModeProvider;
    private final Provider<PlayPauseCommandController> playPauseCommandControllerProvider;
    private final Provider<SingleStreamPlayerPresenter> singleStreamPlayerPresenterProvider;
    private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;
    private final Provider<VideoAdManager> videoAdManagerProvider;

    /**
     * Each argument is stored unchanged and nothing is resolved here, so no dependency is obtained
     * until get is first called.
     */
    public AdsPlayerPresenter_Factory(Provider<SingleStreamPlayerPresenter> singleStreamPlayerPresenterProvider, Provider<IChannelApi> channelApiProvider, Provider<VideoAdManager> videoAdManagerProvider, Provider<Flowable<AdEvent>> adsEventFlowableProvider, Provider<MultiformatAdsExperiment> multiformatAdsExperimentProvider, Provider<NielsenS2SPresenter> nielsenS2SPresenterProvider, Provider<IBountyImpressionPresenter> bountyImpressionPresenterProvider, Provider<AdsLoudnessNormalizer> adsLoudnessNormalizerProvider, Provider<TheatreAdsStateProvider> theatreAdsStateProvider, Provider<DataUpdater<AudioFocusEvent>> audioFocusEventDataUpdaterProvider, Provider<PlayerModeProvider> playerModeProvider, Provider<PlayPauseCommandController> playPauseCommandControllerProvider) {
        this.singleStreamPlayerPresenterProvider = singleStreamPlayerPresenterProvider;
        this.channelApiProvider = channelApiProvider;
        this.videoAdManagerProvider = videoAdManagerProvider;
        this.adsEventFlowableProvider = adsEventFlowableProvider;
        this.multiformatAdsExperimentProvider = multiformatAdsExperimentProvider;
        this.nielsenS2SPresenterProvider = nielsenS2SPresenterProvider;
        this.bountyImpressionPresenterProvider = bountyImpressionPresenterProvider;
        this.adsLoudnessNormalizerProvider = adsLoudnessNormalizerProvider;
        this.theatreAdsStateProvider = theatreAdsStateProvider;
        this.audioFocusEventDataUpdaterProvider = audioFocusEventDataUpdaterProvider;
        this.playerModeProvider = playerModeProvider;
        this.playPauseCommandControllerProvider = playPauseCommandControllerProvider;
    }

    @Override // javax.inject.Provider
    public AdsPlayerPresenter get() {
        // All twelve providers are invoked, left to right, on every call. Unscoped bindings
        // therefore give each presenter fresh dependencies, while scoped ones are shared. An
        // exception from any provider aborts construction after the earlier providers have already
        // run.
        return newInstance(this.singleStreamPlayerPresenterProvider.get(), this.channelApiProvider.get(), this.videoAdManagerProvider.get(), this.adsEventFlowableProvider.get(), this.multiformatAdsExperimentProvider.get(), this.nielsenS2SPresenterProvider.get(), this.bountyImpressionPresenterProvider.get(), this.adsLoudnessNormalizerProvider.get(), this.theatreAdsStateProvider.get(), this.audioFocusEventDataUpdaterProvider.get(), this.playerModeProvider.get(), this.playPauseCommandControllerProvider.get());
    }

    /**
     * Same effect and parameter order as the constructor, so switching between the two needs no
     * reordering.
     */
    public static AdsPlayerPresenter_Factory create(Provider<SingleStreamPlayerPresenter> singleStreamPlayerPresenterProvider, Provider<IChannelApi> channelApiProvider, Provider<VideoAdManager> videoAdManagerProvider, Provider<Flowable<AdEvent>> adsEventFlowableProvider, Provider<MultiformatAdsExperiment> multiformatAdsExperimentProvider, Provider<NielsenS2SPresenter> nielsenS2SPresenterProvider, Provider<IBountyImpressionPresenter> bountyImpressionPresenterProvider, Provider<AdsLoudnessNormalizer> adsLoudnessNormalizerProvider, Provider<TheatreAdsStateProvider> theatreAdsStateProvider, Provider<DataUpdater<AudioFocusEvent>> audioFocusEventDataUpdaterProvider, Provider<PlayerModeProvider> playerModeProvider, Provider<PlayPauseCommandController> playPauseCommandControllerProvider) {
        return new AdsPlayerPresenter_Factory(singleStreamPlayerPresenterProvider, channelApiProvider, videoAdManagerProvider, adsEventFlowableProvider, multiformatAdsExperimentProvider, nielsenS2SPresenterProvider, bountyImpressionPresenterProvider, adsLoudnessNormalizerProvider, theatreAdsStateProvider, audioFocusEventDataUpdaterProvider, playerModeProvider, playPauseCommandControllerProvider);
    }

    /**
     * Arguments are matched to the AdsPlayerPresenter constructor purely by position, so this call
     * and the method signature must change together with that constructor.
     */
    public static AdsPlayerPresenter newInstance(SingleStreamPlayerPresenter singleStreamPlayerPresenter, IChannelApi iChannelApi, VideoAdManager videoAdManager, Flowable<AdEvent> flowable, MultiformatAdsExperiment multiformatAdsExperiment, NielsenS2SPresenter nielsenS2SPresenter, IBountyImpressionPresenter iBountyImpressionPresenter, AdsLoudnessNormalizer adsLoudnessNormalizer, TheatreAdsStateProvider theatreAdsStateProvider, DataUpdater<AudioFocusEvent> dataUpdater, PlayerModeProvider playerModeProvider, PlayPauseCommandController playPauseCommandController) {
        return new AdsPlayerPresenter(singleStreamPlayerPresenter, iChannelApi, videoAdManager, flowable, multiformatAdsExperiment, nielsenS2SPresenter, iBountyImpressionPresenter, adsLoudnessNormalizer, theatreAdsStateProvider, dataUpdater, playerModeProvider, playPauseCommandController);
    }
}
