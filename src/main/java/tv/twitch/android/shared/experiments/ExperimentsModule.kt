/*
 * Wires the experiment layer into Dagger: abstract @Binds methods map interfaces to their
 * implementations, and the companion object supplies Firebase singletons, the shared
 * ExperimentCache object, and boolean or interceptor values computed from ExperimentHelper.
 * Consumers inject the interfaces and named booleans, so swapping an implementation or changing
 * which experiment feeds a name only needs an edit here. Named booleans are taken from the helper
 * at the moment Dagger builds them, while the network interceptor defers its check until its
 * isTrue is called.
 */
package tv.twitch.android.shared.experiments

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Binds
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import tv.twitch.android.models.tags.TagSubOnlyLiveEligibilityProvider
import tv.twitch.android.network.retrofit.NetworkRequestTrackingInterceptor
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.experiments.SavantValueProvider
import tv.twitch.android.provider.experiments.helpers.AnimatedEmotesExperiment
import tv.twitch.android.provider.experiments.helpers.BannerUploadExperiment
import tv.twitch.android.provider.experiments.helpers.ClipfinityExperiment
import tv.twitch.android.provider.experiments.helpers.CreatorClipsExperiment
import tv.twitch.android.provider.experiments.helpers.CreatorSettingsMenuExperiment
import tv.twitch.android.provider.experiments.helpers.DisableAudioOnlyExperiment
import tv.twitch.android.provider.experiments.helpers.GuestStarExperiment
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment
import tv.twitch.android.provider.experiments.helpers.LeaderboardsExperiment
import tv.twitch.android.provider.experiments.helpers.LiveTheatreRefactorExperiment
import tv.twitch.android.provider.experiments.helpers.LowerBitsSkuExperiment
import tv.twitch.android.provider.experiments.helpers.MobileBroadcastingExperiment
import tv.twitch.android.provider.experiments.helpers.ParseAdPlayerEventExperiment
import tv.twitch.android.provider.experiments.helpers.PersonalizedBrowseExperiment
import tv.twitch.android.provider.experiments.helpers.PlayerSelectionExperiment
import tv.twitch.android.provider.experiments.helpers.PrimeLinkingExperiment
import tv.twitch.android.provider.experiments.helpers.ScheduleManagementExperiment
import tv.twitch.android.provider.experiments.helpers.SignUpVerificationExperiment
import tv.twitch.android.provider.experiments.helpers.SocialLinksExperiment
import tv.twitch.android.provider.experiments.helpers.SubModalLandscapeExperiment
import tv.twitch.android.provider.experiments.helpers.SubsCtaLeaderboardExperiment
import tv.twitch.android.provider.experiments.helpers.SubscriberBadgeExperiment
import tv.twitch.android.provider.experiments.helpers.TargetingParamsProvider
import tv.twitch.android.provider.experiments.helpers.TcfExperiment
import tv.twitch.android.provider.experiments.helpers.TheatreOverlaySubscribeButtonExperiment
import tv.twitch.android.provider.experiments.helpers.WatchPartyExperiment
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.NetworkRequestTrackingInterceptorImpl
import tv.twitch.android.shared.experiments.helpers.AnimatedEmotesExperimentImpl
import tv.twitch.android.shared.experiments.helpers.BannerUploadExperimentImpl
import tv.twitch.android.shared.experiments.helpers.ClipfinityExperimentImpl
import tv.twitch.android.shared.experiments.helpers.CreatorClipsExperimentImpl
import tv.twitch.android.shared.experiments.helpers.CreatorSettingsMenuExperimentImpl
import tv.twitch.android.shared.experiments.helpers.GuestStarExperimentImpl
import tv.twitch.android.shared.experiments.helpers.IvsBroadcastingExperimentImpl
import tv.twitch.android.shared.experiments.helpers.LeaderboardsExperimentImpl
import tv.twitch.android.shared.experiments.helpers.LiveTheatreRefactorExperimentImpl
import tv.twitch.android.shared.experiments.helpers.LowerBitsSkuExperimentImpl
import tv.twitch.android.shared.experiments.helpers.MobileBroadcastingExperimentImpl
import tv.twitch.android.shared.experiments.helpers.ParseAdPlayerEventExperimentImpl
import tv.twitch.android.shared.experiments.helpers.PersonalizedBrowseExperimentImpl
import tv.twitch.android.shared.experiments.helpers.PlayerSelectionExperimentImpl
import tv.twitch.android.shared.experiments.helpers.PrimeLinkingExperimentImpl
import tv.twitch.android.shared.experiments.helpers.ScheduleManagementExperimentImpl
import tv.twitch.android.shared.experiments.helpers.SignUpVerificationExperimentImpl
import tv.twitch.android.shared.experiments.helpers.SocialLinksExperimentImpl
import tv.twitch.android.shared.experiments.helpers.SubModalLandscapeExperimentImpl
import tv.twitch.android.shared.experiments.helpers.SubOnlyLiveExperiment
import tv.twitch.android.shared.experiments.helpers.SubsCtaLeaderboardExperimentImpl
import tv.twitch.android.shared.experiments.helpers.SubscriberBadgeExperimentImpl
import tv.twitch.android.shared.experiments.helpers.TargetingParamsProviderImpl
import tv.twitch.android.shared.experiments.helpers.TcfExperimentImpl
import tv.twitch.android.shared.experiments.helpers.TheatreOverlaySubscribeButtonExperimentImpl
import tv.twitch.android.shared.experiments.helpers.WatchPartyExperimentImpl
import tv.twitch.android.util.LazyBoolean

@Module
abstract class ExperimentsModule {

    @Singleton
    @Binds
    abstract fun bindsExperimentHelper(impl: ExperimentHelperImpl): ExperimentHelper

    /**
     * Routes SavantValueProvider to the same implementation class, but this binding carries no
     * scope; whether it hands out the singleton instance above depends on how ExperimentHelperImpl
     * itself is annotated.
     */
    @Binds
    abstract fun bindsSavantValueProvider(impl: ExperimentHelperImpl): SavantValueProvider

    @Binds
    abstract fun bindsDisableAudioOnlyExperiment(impl: DisableAudioOnlyExperimentImpl): DisableAudioOnlyExperiment

    @Binds
    abstract fun bindsClipfinityExperiment(impl: ClipfinityExperimentImpl): ClipfinityExperiment

    @Binds
    abstract fun bindsSubscriberBadgeExperiment(impl: SubscriberBadgeExperimentImpl): SubscriberBadgeExperiment

    @Binds
    abstract fun bindsWatchPartyExperiment(impl: WatchPartyExperimentImpl): WatchPartyExperiment

    @Binds
    abstract fun bindsAnimatedEmotesExperiment(impl: AnimatedEmotesExperimentImpl): AnimatedEmotesExperiment

    @Binds
    abstract fun bindsTcfExperiment(impl: TcfExperimentImpl): TcfExperiment

    @Binds
    abstract fun bindsTargetingParamsProvider(impl: TargetingParamsProviderImpl): TargetingParamsProvider

    @Binds
    abstract fun bindsMobileBroadcastingExperiment(impl: MobileBroadcastingExperimentImpl): MobileBroadcastingExperiment

    @Binds
    abstract fun bindsGuestStarExperiment(impl: GuestStarExperimentImpl): GuestStarExperiment

    @Binds
    abstract fun bindsParseAdPlayerEventExperiment(impl: ParseAdPlayerEventExperimentImpl): ParseAdPlayerEventExperiment

    @Binds
    abstract fun bindsPlayerSelectionExperiment(impl: PlayerSelectionExperimentImpl): PlayerSelectionExperiment

    @Binds
    abstract fun bindsPersonalizedBrowseExperiment(impl: PersonalizedBrowseExperimentImpl): PersonalizedBrowseExperiment

    @Binds
    abstract fun bindsLiveTheatreRefactoringExperiment(impl: LiveTheatreRefactorExperimentImpl): LiveTheatreRefactorExperiment

    @Binds
    abstract fun bindsTheatreOverlaySubscribeButtonExperiment(impl: TheatreOverlaySubscribeButtonExperimentImpl): TheatreOverlaySubscribeButtonExperiment

    @Binds
    abstract fun bindsLeaderboardsExperiment(impl: LeaderboardsExperimentImpl): LeaderboardsExperiment

    @Binds
    abstract fun bindsCreatorClipsExperiment(provider: CreatorClipsExperimentImpl): CreatorClipsExperiment

    @Binds
    abstract fun bindsSubsCtaLeaderboardExperiment(provider: SubsCtaLeaderboardExperimentImpl): SubsCtaLeaderboardExperiment

    @Binds
    abstract fun bindsSubModalLandscapeExperiment(provider: SubModalLandscapeExperimentImpl): SubModalLandscapeExperiment

    /**
     * Binds a models-package interface, TagSubOnlyLiveEligibilityProvider, to
     * SubOnlyLiveExperiment, so code injecting that provider gets the experiment class.
     */
    @Binds
    abstract fun bindsTagSubOnlyLiveEligibilityProvider(provider: SubOnlyLiveExperiment): TagSubOnlyLiveEligibilityProvider

    @Binds
    abstract fun bindsCreatorSettingsMenuExperiment(provider: CreatorSettingsMenuExperimentImpl): CreatorSettingsMenuExperiment

    @Binds
    abstract fun bindsPrimeLinkingExperiment(provider: PrimeLinkingExperimentImpl): PrimeLinkingExperiment

    @Binds
    abstract fun bindsLowerBitsSkuExperiment(provider: LowerBitsSkuExperimentImpl): LowerBitsSkuExperiment

    @Binds
    abstract fun bindsSocialLinksExperiment(provider: SocialLinksExperimentImpl): SocialLinksExperiment

    @Binds
    abstract fun bindsSignUpVerificationExperiment(impl: SignUpVerificationExperimentImpl): SignUpVerificationExperiment

    @Binds
    abstract fun bindsBannerUploadExperiment(impl: BannerUploadExperimentImpl): BannerUploadExperiment

    @Binds
    abstract fun bindsScheduleManagementExperiment(impl: ScheduleManagementExperimentImpl): ScheduleManagementExperiment

    @Binds
    abstract fun bindsIvsBroadcastingExperiment(impl: IvsBroadcastingExperimentImpl): IvsBroadcastingExperiment

    companion object {
        /**
         * FirebaseAnalytics.getInstance needs a Context, which must already be bound elsewhere in
         * the graph; the singleton scope keeps one reference per component.
         */
        @Singleton
        @Provides
        fun provideFirebaseAnalytics(context: Context) = FirebaseAnalytics.getInstance(context)

        /**
         * ExperimentCache is a Kotlin object, so this returns the one process-wide instance and
         * the scope only stops Dagger from re-invoking the method.
         */
        @Provides
        @Singleton
        fun provideExperimentCache(): ExperimentCache = ExperimentCache

        /**
         * Uses the default Firebase app's Remote Config; FirebaseRemoteConfigWrapper reads
         * experiment values from this instance.
         */
        @Provides
        @Singleton
        fun provideFirebaseRemoteConfig() = FirebaseRemoteConfig.getInstance()

        /**
         * Unscoped, so the on-group check runs again each time Dagger injects this name,
         * reflecting the helper's state at that moment; an injected Boolean does not change
         * afterwards.
         */
        @Provides
        @Named("DiscoverTabVerticalCardsExperimentEnabled")
        fun provideDiscoverTabVerticalCardsExperimentEnabled(experimentHelper: ExperimentHelper) =
            experimentHelper.isInOnGroupForBinaryExperiment(Experiment.MGST_DISCOVER_VERTICAL_CARDS)

        /**
         * Same per-injection evaluation as the vertical-cards name above, here for
         * AVAILABILITY_TRACKING.
         */
        @Provides
        @Named("AvailabilityTrackingEnabled")
        fun provideAvailabilityTrackingEnabled(experimentHelper: ExperimentHelper) =
            experimentHelper.isInOnGroupForBinaryExperiment(Experiment.AVAILABILITY_TRACKING)

        /**
         * Consumers of the IsCronetEnabled name receive the on-group state of
         * GQL_CLOUDFLARE_BOT_SCORE_TRACKING, so changing which experiment controls that name
         * happens here.
         */
        @Provides
        @Named("IsCronetEnabled")
        fun provideGqlCloudflareBotScoreTracking(experimentHelper: ExperimentHelper) =
            experimentHelper.isInOnGroupForBinaryExperiment(Experiment.GQL_CLOUDFLARE_BOT_SCORE_TRACKING)

        /**
         * Scoped as a singleton, so isGameBroadcastingEnabled is read once on first injection and
         * that same value is returned for the rest of the component's life.
         */
        @Provides
        @Singleton
        @Named("MobileGameBroadcastingEnabled")
        fun provideMobileGameBroadcastingEnabled(experiment: MobileBroadcastingExperimentImpl) =
            experiment.isGameBroadcastingEnabled

        /**
         * Unscoped, so each injection builds a new interceptor; the analytics tracker is passed in
         * directly while the experiment check is wrapped in a LazyBoolean.
         */
        @Provides
        fun provideNetworkRequestTrackingInterceptor(
            experimentHelperLazy: Lazy<ExperimentHelper>,
            analyticsTracker: AnalyticsTracker
        ): NetworkRequestTrackingInterceptor =
            NetworkRequestTrackingInterceptorImpl(
                isExperimentEnabled = object : LazyBoolean {
                    // Evaluated on every isTrue call rather than at construction, so the result
                    // follows the helper's current group for VISAGE_TRACKING.
                    override fun isTrue(): Boolean {
                        // Dagger's Lazy creates the helper on the first get() and returns that
                        // same instance afterwards, so building the interceptor does not build
                        // ExperimentHelper.
                        return experimentHelperLazy.get().isInOnGroupForBinaryExperiment(Experiment.VISAGE_TRACKING)
                    }
                },
                isDebug = false,
                analyticsTracker = analyticsTracker
            )
    }
}
