/*
 * Assembles a SharePanelLiveChannelPresenter for Dagger from fifteen dependencies, among them the
 * activity, account manager, sharing helpers, tracking, hosting APIs, experiments, text utilities
 * and two data providers for channel models and player overlay events. Each dependency arrives as
 * a Provider stored in its own field. get() resolves all of them and passes the values
 * positionally to the static newInstance, which calls the presenter constructor. create() mirrors
 * the constructor, so a component can build the factory once and call get() whenever it needs a
 * presenter.
 */
package tv.twitch.android.shared.share.panel;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.api.pub.HostApi;
import tv.twitch.android.shared.api.pub.IHostedStreamApi;
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent;
import tv.twitch.android.util.HtmlUtil;
import tv.twitch.android.util.ToastUtil;

/**
 * Keeps no state other than the providers, so one factory instance can serve repeated presenter
 * requests; whether those presenters share dependencies depends on how the supplied providers are
 * scoped.
 */
public final class SharePanelLiveChannelPresenter_Factory implements Factory<SharePanelLiveChannelPresenter> {
    private final Provider<FragmentActivity> activityProvider;
    /**
     * The two DataProvider fields differ only in their type argument, yet the compiler still tells
     * them apart, so swapping their positions fails the build rather than failing at runtime.
     */
    private final Provider<DataProvider<ChannelModel>> channelModelProvider;
    private final Provider<ExperimentHelper> experimentHelperProvider;
    private final Provider<HostApi> hostApiProvider;
    private final Provider<IHostedStreamApi> hostedStreamApiProvider;
    private final Provider<HtmlUtil> htmlUtilProvider;
    private final Provider<DataProvider<RxPlayerOverlayEvent>> playerOverlayEventProvider;
    private final Provider<SharePanelClipboardHelper> sharePanelClipboardHelperProvider;
    private final Provider<SharePanelViewFactory> sharePanelViewFactoryProvider;
    private final Provider<SharePanelWhisperHelper> sharePanelWhisperHelperProvider;
    private final Provider<ShareTextDataGenerator> shareTextDataGeneratorProvider;
    private final Provider<ShareTracker> shareTrackerProvider;
    private final Provider<ShareUtil> shareUtilProvider;
    private final Provider<ToastUtil> toastUtilProvider;
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

    /**
     * Arguments arrive in the presenter constructor's order, not in the alphabetical order of the
     * fields: activity, account manager, clipboard helper, tracker, hosted stream API, view
     * factory, whisper helper, text data generator, experiment helper, host API, toast utility,
     * share utility, HTML utility, channel model provider, overlay event provider. Adding or
     * reordering a presenter dependency means updating this constructor, create, get and
     * newInstance together.
     */
    public SharePanelLiveChannelPresenter_Factory(Provider<FragmentActivity> provider, Provider<TwitchAccountManager> provider2, Provider<SharePanelClipboardHelper> provider3, Provider<ShareTracker> provider4, Provider<IHostedStreamApi> provider5, Provider<SharePanelViewFactory> provider6, Provider<SharePanelWhisperHelper> provider7, Provider<ShareTextDataGenerator> provider8, Provider<ExperimentHelper> provider9, Provider<HostApi> provider10, Provider<ToastUtil> provider11, Provider<ShareUtil> provider12, Provider<HtmlUtil> provider13, Provider<DataProvider<ChannelModel>> provider14, Provider<DataProvider<RxPlayerOverlayEvent>> provider15) {
        this.activityProvider = provider;
        this.twitchAccountManagerProvider = provider2;
        this.sharePanelClipboardHelperProvider = provider3;
        this.shareTrackerProvider = provider4;
        this.hostedStreamApiProvider = provider5;
        this.sharePanelViewFactoryProvider = provider6;
        this.sharePanelWhisperHelperProvider = provider7;
        this.shareTextDataGeneratorProvider = provider8;
        this.experimentHelperProvider = provider9;
        this.hostApiProvider = provider10;
        this.toastUtilProvider = provider11;
        this.shareUtilProvider = provider12;
        this.htmlUtilProvider = provider13;
        this.channelModelProvider = provider14;
        this.playerOverlayEventProvider = provider15;
    }

    public SharePanelLiveChannelPresenter get() {
        // Every call queries all fifteen providers in constructor order and builds a new
        // presenter; a provider that throws aborts construction before the presenter exists.
        return newInstance(this.activityProvider.get(), this.twitchAccountManagerProvider.get(), this.sharePanelClipboardHelperProvider.get(), this.shareTrackerProvider.get(), this.hostedStreamApiProvider.get(), this.sharePanelViewFactoryProvider.get(), this.sharePanelWhisperHelperProvider.get(), this.shareTextDataGeneratorProvider.get(), this.experimentHelperProvider.get(), this.hostApiProvider.get(), this.toastUtilProvider.get(), this.shareUtilProvider.get(), this.htmlUtilProvider.get(), this.channelModelProvider.get(), this.playerOverlayEventProvider.get());
    }

    public static SharePanelLiveChannelPresenter_Factory create(Provider<FragmentActivity> provider, Provider<TwitchAccountManager> provider2, Provider<SharePanelClipboardHelper> provider3, Provider<ShareTracker> provider4, Provider<IHostedStreamApi> provider5, Provider<SharePanelViewFactory> provider6, Provider<SharePanelWhisperHelper> provider7, Provider<ShareTextDataGenerator> provider8, Provider<ExperimentHelper> provider9, Provider<HostApi> provider10, Provider<ToastUtil> provider11, Provider<ShareUtil> provider12, Provider<HtmlUtil> provider13, Provider<DataProvider<ChannelModel>> provider14, Provider<DataProvider<RxPlayerOverlayEvent>> provider15) {
        return new SharePanelLiveChannelPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15);
    }

    /**
     * Constructs the presenter straight from resolved values, so code outside the object graph can
     * also build one with dependencies it chooses.
     */
    public static SharePanelLiveChannelPresenter newInstance(FragmentActivity fragmentActivity, TwitchAccountManager twitchAccountManager, SharePanelClipboardHelper sharePanelClipboardHelper, ShareTracker shareTracker, IHostedStreamApi iHostedStreamApi, SharePanelViewFactory sharePanelViewFactory, SharePanelWhisperHelper sharePanelWhisperHelper, ShareTextDataGenerator shareTextDataGenerator, ExperimentHelper experimentHelper, HostApi hostApi, ToastUtil toastUtil, ShareUtil shareUtil, HtmlUtil htmlUtil, DataProvider<ChannelModel> channelModelProvider, DataProvider<RxPlayerOverlayEvent> playerOverlayEventProvider) {
        return new SharePanelLiveChannelPresenter(fragmentActivity, twitchAccountManager, sharePanelClipboardHelper, shareTracker, iHostedStreamApi, sharePanelViewFactory, sharePanelWhisperHelper, shareTextDataGenerator, experimentHelper, hostApi, toastUtil, shareUtil, htmlUtil, channelModelProvider, playerOverlayEventProvider);
    }
}
