/*
 * Supplies ProfileHomePresenter instances through a Dagger Factory: it holds seventeen providers,
 * and each get() call resolves every one of them and passes the results positionally to the
 * presenter constructor via newInstance. The constructor, create and newInstance all take their
 * arguments in the presenter constructor's order. The fields are declared in a different order, so
 * the constructor body, not the field list, shows which argument goes where. Only the providers
 * are kept between calls and nothing is cached, so whether two presenters share a dependency
 * depends solely on how each provider is scoped.
 */
package tv.twitch.android.feature.profile.home;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.adapters.ImpressionTracker;
import tv.twitch.android.feature.profile.ProfileFragmentsViewModel;
import tv.twitch.android.models.analytics.VideoPlayArgBundle;
import tv.twitch.android.models.channel.ChannelInfo;
import tv.twitch.android.provider.experiments.helpers.ClipfinityExperiment;
import tv.twitch.android.routing.routers.ClipfinityRouter;
import tv.twitch.android.routing.routers.ProfileRouter;
import tv.twitch.android.routing.routers.TheatreRouter;
import tv.twitch.android.routing.routers.VideoRouter;
import tv.twitch.android.shared.analytics.ItemImpressionTracker;
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker;
import tv.twitch.android.shared.api.pub.profile.ProfileApi;
import tv.twitch.android.shared.ui.cards.autoplay.LivePreviewController;

public final class ProfileHomePresenter_Factory implements Factory<ProfileHomePresenter> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<AvailabilityTracker> availabilityTrackerProvider;
    private final Provider<ChannelInfo> channelInfoProvider;
    private final Provider<ClipfinityExperiment> clipfinityExperimentProvider;
    private final Provider<ClipfinityRouter> clipfinityRouterProvider;
    /**
     * Resolved last in get() and passed as the presenter's final, SharedPreferences argument;
     * which preferences it holds is decided by whatever binds this provider.
     */
    private final Provider<SharedPreferences> debugSharedPrefsProvider;
    private final Provider<ImpressionTracker> impressionTrackerProvider;
    private final Provider<ItemImpressionTracker> itemImpressionTrackerProvider;
    private final Provider<LivePreviewController> livePreviewControllerProvider;
    private final Provider<ProfileApi> profileApiProvider;
    private final Provider<ProfileFragmentsViewModel> profileFragmentsViewModelProvider;
    private final Provider<ProfileHomeAdapterBinder> profileHomeAdapterBinderProvider;
    private final Provider<ProfileHomeTracker> profileHomeTrackerProvider;
    private final Provider<ProfileRouter> profileRouterProvider;
    private final Provider<TheatreRouter> theatreRouterProvider;
    private final Provider<VideoPlayArgBundle> videoPlayArgBundleProvider;
    private final Provider<VideoRouter> videoRouterProvider;

    /**
     * Each parameter is stored into the field of matching type, numbered in presenter order; for
     * example, provider3 is the adapter binder and provider17 the shared preferences. All
     * seventeen types differ, so passing providers in the wrong order fails to compile instead of
     * silently mixing them up.
     */
    public ProfileHomePresenter_Factory(Provider<FragmentActivity> provider, Provider<ProfileApi> provider2, Provider<ProfileHomeAdapterBinder> provider3, Provider<ChannelInfo> provider4, Provider<TheatreRouter> provider5, Provider<ProfileRouter> provider6, Provider<VideoRouter> provider7, Provider<ProfileHomeTracker> provider8, Provider<VideoPlayArgBundle> provider9, Provider<ClipfinityRouter> provider10, Provider<ClipfinityExperiment> provider11, Provider<ImpressionTracker> provider12, Provider<ItemImpressionTracker> provider13, Provider<LivePreviewController> provider14, Provider<AvailabilityTracker> provider15, Provider<ProfileFragmentsViewModel> provider16, Provider<SharedPreferences> provider17) {
        this.activityProvider = provider;
        this.profileApiProvider = provider2;
        this.profileHomeAdapterBinderProvider = provider3;
        this.channelInfoProvider = provider4;
        this.theatreRouterProvider = provider5;
        this.profileRouterProvider = provider6;
        this.videoRouterProvider = provider7;
        this.profileHomeTrackerProvider = provider8;
        this.videoPlayArgBundleProvider = provider9;
        this.clipfinityRouterProvider = provider10;
        this.clipfinityExperimentProvider = provider11;
        this.impressionTrackerProvider = provider12;
        this.itemImpressionTrackerProvider = provider13;
        this.livePreviewControllerProvider = provider14;
        this.availabilityTrackerProvider = provider15;
        this.profileFragmentsViewModelProvider = provider16;
        this.debugSharedPrefsProvider = provider17;
    }

    /**
     * Overrides javax.inject.Provider.get, which Factory extends; every call returns a newly
     * constructed presenter.
     */
    @Override // javax.inject.Provider
    public ProfileHomePresenter get() {
        // Java evaluates these arguments left to right, so the providers are queried in
        // constructor order, activity first and shared preferences last, each exactly once per
        // call. If one throws, the ones after it are not queried and no presenter is made.
        return newInstance(this.activityProvider.get(), this.profileApiProvider.get(), this.profileHomeAdapterBinderProvider.get(), this.channelInfoProvider.get(), this.theatreRouterProvider.get(), this.profileRouterProvider.get(), this.videoRouterProvider.get(), this.profileHomeTrackerProvider.get(), this.videoPlayArgBundleProvider.get(), this.clipfinityRouterProvider.get(), this.clipfinityExperimentProvider.get(), this.impressionTrackerProvider.get(), this.itemImpressionTrackerProvider.get(), this.livePreviewControllerProvider.get(), this.availabilityTrackerProvider.get(), this.profileFragmentsViewModelProvider.get(), this.debugSharedPrefsProvider.get());
    }

    /**
     * Static entry point that adds nothing beyond the constructor and takes the same seventeen
     * providers in the same order.
     */
    public static ProfileHomePresenter_Factory create(Provider<FragmentActivity> provider, Provider<ProfileApi> provider2, Provider<ProfileHomeAdapterBinder> provider3, Provider<ChannelInfo> provider4, Provider<TheatreRouter> provider5, Provider<ProfileRouter> provider6, Provider<VideoRouter> provider7, Provider<ProfileHomeTracker> provider8, Provider<VideoPlayArgBundle> provider9, Provider<ClipfinityRouter> provider10, Provider<ClipfinityExperiment> provider11, Provider<ImpressionTracker> provider12, Provider<ItemImpressionTracker> provider13, Provider<LivePreviewController> provider14, Provider<AvailabilityTracker> provider15, Provider<ProfileFragmentsViewModel> provider16, Provider<SharedPreferences> provider17) {
        return new ProfileHomePresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17);
    }

    /**
     * Constructs a presenter straight from already resolved values, with no provider involved.
     * Changing the presenter constructor means updating this call, create, the constructor and
     * get() together, since all four share one argument order.
     */
    public static ProfileHomePresenter newInstance(FragmentActivity fragmentActivity, ProfileApi profileApi, ProfileHomeAdapterBinder profileHomeAdapterBinder, ChannelInfo channelInfo, TheatreRouter theatreRouter, ProfileRouter profileRouter, VideoRouter videoRouter, ProfileHomeTracker profileHomeTracker, VideoPlayArgBundle videoPlayArgBundle, ClipfinityRouter clipfinityRouter, ClipfinityExperiment clipfinityExperiment, ImpressionTracker impressionTracker, ItemImpressionTracker itemImpressionTracker, LivePreviewController livePreviewController, AvailabilityTracker availabilityTracker, ProfileFragmentsViewModel profileFragmentsViewModel, SharedPreferences sharedPreferences) {
        return new ProfileHomePresenter(fragmentActivity, profileApi, profileHomeAdapterBinder, channelInfo, theatreRouter, profileRouter, videoRouter, profileHomeTracker, videoPlayArgBundle, clipfinityRouter, clipfinityExperiment, impressionTracker, itemImpressionTracker, livePreviewController, availabilityTracker, profileFragmentsViewModel, sharedPreferences);
    }
}
