/*
 * Assigns dependencies into the fields of an already-constructed picture-in-picture service, since
 * the service is not built through an injecting constructor. The constructor keeps one provider
 * per dependency, and injectMembers resolves each one and hands it to a matching static setter
 * that writes the service field directly. Dependencies are delivered in three forms: the instance
 * itself, fetched at injection time; a Lazy that builds the instance on its first get; or the raw
 * Provider, which the service calls itself. The static setters can also be called one at a time,
 * which lets a single field be set without running the full pass.
 */
package tv.twitch.android.feature.pictureinpicture;

import android.os.Bundle;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Named;
import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.strings.StringFormatter;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.autoplay.fetcher.VodRecommendationFetcher;
import tv.twitch.android.shared.broadcast.receivers.ScreenLockBroadcastReceiver;
import tv.twitch.android.shared.nielsen.NielsenS2SPresenter;
import tv.twitch.android.shared.player.presenters.IVodPlayerPresenter;
import tv.twitch.android.shared.player.presenters.SingleStreamPlayerPresenter;

public final class PictureInPictureService_MembersInjector implements MembersInjector<PictureInPictureService> {
    /**
     * Each field stays a Provider so that nothing is built when the injector is created, only when
     * injectMembers runs.
     */
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<Bundle> bundleProvider;
    private final Provider<DataUpdater<ChannelModel>> channelModelUpdaterProvider;
    private final Provider<PictureInPictureTracker> pictureInPictureTrackerProvider;
    private final Provider<NielsenS2SPresenter> nielsenS2SPresenterLazyProvider;
    private final Provider<IVodPlayerPresenter> vodPlayerPresenterLazyProvider;
    private final Provider<ScreenLockBroadcastReceiver> screenLockBroadcastReceiverProvider;
    private final Provider<SingleStreamPlayerPresenter> singleStreamPlayerPresenterLazyProvider;
    private final Provider<StringFormatter> stringFormatterProvider;
    private final Provider<VodRecommendationFetcher> mVodRecommendationFetcherProvider;

    /**
     * The parameter order here is the order the component uses to pass providers, and it differs
     * from the field declaration order, so callers must match this signature rather than the field
     * list.
     */
    public PictureInPictureService_MembersInjector(Provider<Bundle> bundleProvider, Provider<SingleStreamPlayerPresenter> singleStreamPlayerPresenterLazyProvider, Provider<NielsenS2SPresenter> nielsenS2SPresenterLazyProvider, Provider<IVodPlayerPresenter> vodPlayerPresenterLazyProvider, Provider<ScreenLockBroadcastReceiver> screenLockBroadcastReceiverProvider, Provider<StringFormatter> stringFormatterProvider, Provider<VodRecommendationFetcher> mVodRecommendationFetcherProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<PictureInPictureTracker> pictureInPictureTrackerProvider, Provider<DataUpdater<ChannelModel>> channelModelUpdaterProvider) {
        this.bundleProvider = bundleProvider;
        this.singleStreamPlayerPresenterLazyProvider = singleStreamPlayerPresenterLazyProvider;
        this.nielsenS2SPresenterLazyProvider = nielsenS2SPresenterLazyProvider;
        this.vodPlayerPresenterLazyProvider = vodPlayerPresenterLazyProvider;
        this.screenLockBroadcastReceiverProvider = screenLockBroadcastReceiverProvider;
        this.stringFormatterProvider = stringFormatterProvider;
        this.mVodRecommendationFetcherProvider = mVodRecommendationFetcherProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.pictureInPictureTrackerProvider = pictureInPictureTrackerProvider;
        this.channelModelUpdaterProvider = channelModelUpdaterProvider;
    }

    /**
     * Works on the instance it is given and assigns every one of the ten service fields each time
     * it runs, so calling it twice replaces earlier values with freshly resolved ones.
     */
    @Override
    public void injectMembers(PictureInPictureService instance) {
        // Calls get now, so any failure in building this dependency surfaces during injection
        // rather than later in the service.
        injectBundle(instance, this.bundleProvider.get());
        // DoubleCheck.lazy defers construction until the service first calls get on the Lazy, then
        // reuses that one instance for later calls on the same Lazy.
        injectSingleStreamPlayerPresenterLazy(instance, DoubleCheck.lazy(this.singleStreamPlayerPresenterLazyProvider));
        injectNielsenS2SPresenterLazy(instance, DoubleCheck.lazy(this.nielsenS2SPresenterLazyProvider));
        injectVodPlayerPresenterLazy(instance, DoubleCheck.lazy(this.vodPlayerPresenterLazyProvider));
        injectScreenLockBroadcastReceiver(instance, this.screenLockBroadcastReceiverProvider.get());
        // This formatter is wrapped lazily even though its field name does not mark it as lazy, so
        // the service receives a Lazy here.
        injectStringFormatter(instance, DoubleCheck.lazy(this.stringFormatterProvider));
        // The Provider is passed through unwrapped, so the service decides when and how often to
        // call get, and each call goes back to the underlying binding.
        injectMVodRecommendationFetcherProvider(instance, this.mVodRecommendationFetcherProvider);
        // Resolved eagerly in this order, so these three providers run after the earlier eager
        // ones during a single injectMembers call.
        injectAnalyticsTracker(instance, this.analyticsTrackerProvider.get());
        injectPictureInPictureTracker(instance, this.pictureInPictureTrackerProvider.get());
        injectChannelModelUpdater(instance, this.channelModelUpdaterProvider.get());
    }

    /**
     * Each static setter writes the field directly, so the target service field must be visible
     * from this package.
     */
    public static void injectSingleStreamPlayerPresenterLazy(PictureInPictureService instance, Lazy<SingleStreamPlayerPresenter> singleStreamPlayerPresenterLazy) {
        instance.singleStreamPlayerPresenterLazy = singleStreamPlayerPresenterLazy;
    }

    public static void injectNielsenS2SPresenterLazy(PictureInPictureService instance, Lazy<NielsenS2SPresenter> nielsenS2SPresenterLazy) {
        instance.nielsenS2SPresenterLazy = nielsenS2SPresenterLazy;
    }

    public static void injectVodPlayerPresenterLazy(PictureInPictureService instance, Lazy<IVodPlayerPresenter> vodPlayerPresenterLazy) {
        instance.vodPlayerPresenterLazy = vodPlayerPresenterLazy;
    }

    public static void injectBundle(PictureInPictureService instance, Bundle bundle) {
        instance.bundle = bundle;
    }

    public static void injectScreenLockBroadcastReceiver(PictureInPictureService instance, ScreenLockBroadcastReceiver screenLockBroadcastReceiver) {
        instance.screenLockBroadcastReceiver = screenLockBroadcastReceiver;
    }

    public static void injectStringFormatter(PictureInPictureService instance, Lazy<StringFormatter> stringFormatter) {
        instance.stringFormatter = stringFormatter;
    }

    public static void injectMVodRecommendationFetcherProvider(PictureInPictureService instance, Provider<VodRecommendationFetcher> mVodRecommendationFetcherProvider) {
        instance.mVodRecommendationFetcherProvider = mVodRecommendationFetcherProvider;
    }

    public static void injectAnalyticsTracker(PictureInPictureService instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectPictureInPictureTracker(PictureInPictureService instance, PictureInPictureTracker pictureInPictureTracker) {
        instance.pictureInPictureTracker = pictureInPictureTracker;
    }

    @Named
    public static void injectChannelModelUpdater(PictureInPictureService instance, DataUpdater<ChannelModel> channelModelUpdater) {
        instance.channelModelUpdater = channelModelUpdater;
    }
}
