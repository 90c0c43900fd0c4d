package tv.twitch.android.feature.viewer.main.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import tv.twitch.android.feature.viewer.main.debug.DebugSettingsDialog;
import tv.twitch.android.feature.creator.content.CreatorContentFragment;
import tv.twitch.android.feature.creator.main.home.CreatorHomeFragment;
import tv.twitch.android.feature.schedule.management.impl.ScheduleManagementFragment;
import tv.twitch.android.feature.schedule.management.impl.segment.EditScheduleSegmentFragment;
import tv.twitch.android.shared.streaminfo.StreamInfoFragment;
import tv.twitch.android.feature.drops.campaign.gameCampaigns.GameCampaignsFragment;
import tv.twitch.android.feature.drops.dagger.DropCampaignModule;
import tv.twitch.android.shared.player.debug.PlayerDebugSettingsFragment;
import tv.twitch.android.feature.creator.content.dagger.CreatorContentFragmentModule;
import tv.twitch.android.feature.creator.main.dagger.CreatorHomeFragmentModule;
import tv.twitch.android.feature.creator.main.dagger.CreatorStreamPreviewModule;
import tv.twitch.android.shared.chat.dagger.ChatModule;
import tv.twitch.android.shared.activityfeed.data.ActivityFeedDataModule;
import tv.twitch.android.feature.schedule.management.impl.dagger.EditScheduleSegmentFragmentModule;
import tv.twitch.android.shared.streaminfo.dagger.StreamInfoFragmentModule;

import tv.twitch.android.feature.browse.BrowseFragment;
import tv.twitch.android.feature.browse.dagger.BrowseFragmentModule;
import tv.twitch.android.feature.browse.dagger.GamesListModule;
import tv.twitch.android.feature.category.CategoryFragment;
import tv.twitch.android.feature.category.dagger.CategoryFragmentModule;
import tv.twitch.android.feature.discovery.DynamicContentFragment;
import tv.twitch.android.feature.discovery.dagger.DiscoveryFragmentModule;
import tv.twitch.android.feature.followed.FollowingFragment;
import tv.twitch.android.feature.followed.dagger.FollowingFragmentModule;
import tv.twitch.android.feature.profile.ChannelVideoListFragment;
import tv.twitch.android.feature.profile.ProfileLoadingFragment;
import tv.twitch.android.feature.profile.dagger.ChannelVideoListFragmentModule;
import tv.twitch.android.shared.videos.list.VideoListFragmentModule;
import tv.twitch.android.feature.profile.dagger.ProfileLoadingFragmentModule;
import tv.twitch.android.feature.theatre.dagger.module.MatureContentWarningDialogFragmentModule;
import tv.twitch.android.feature.theatre.dagger.module.PreviewTheatreFragmentModule;
import tv.twitch.android.feature.theatre.preview.PreviewTheatreFragment;
import tv.twitch.android.models.ModelDependencyNames;
import tv.twitch.android.shared.gamesearch.GamesSearchDialogFragment;
import tv.twitch.android.shared.report.impl.dagger.WebViewReportDialogFragmentModule;
import tv.twitch.android.shared.report.impl.webview.WebViewReportDialogFragment;
import tv.twitch.android.feature.referral.link.ReferralLinkFragment;
import tv.twitch.android.feature.social.dagger.WhispersListFragmentModule;
import tv.twitch.android.feature.social.whispers.list.WhispersListFragment;

import javax.inject.Named;

import tv.twitch.android.feature.settings.menu.SettingsMenuDialogFragment;
import tv.twitch.android.feature.settings.menu.SettingsMenuDialogFragmentModule;
import tv.twitch.android.shared.recommendations.dagger.RecommendationsFeedbackReasonsFragmentModule;
import tv.twitch.android.shared.recommendations.reasons.RecommendationsFeedbackReasonsFragment;
import tv.twitch.android.feature.theatre.watchparty.mature.MatureContentWarningDialogFragment;
import tv.twitch.android.shared.ads.debug.AdsDebugSettingsDialogFragment;
import tv.twitch.android.shared.streams.list.dagger.StreamsListModule;
import tv.twitch.android.shared.community.points.dagger.CommunityPointsModule;
import tv.twitch.android.feature.creator.main.menu.CreatorModeMenuHelperImpl;
import tv.twitch.android.feature.creator.main.menu.ViewerModeMenuHelperImpl;
import tv.twitch.android.routing.routers.menu.CreatorModeMenuHelper;
import tv.twitch.android.routing.routers.menu.ViewerModeMenuHelper;
import tv.twitch.android.feature.notification.center.NotificationCenterFragment;
import tv.twitch.android.feature.notification.center.dagger.NotificationCenterFragmentModule;
// commerce
import tv.twitch.android.feature.drops.DropsPagerFragment;
import tv.twitch.android.feature.drops.campaign.details.DropCampaignFragment;
import tv.twitch.android.feature.drops.dagger.DropDetailsModule;
import tv.twitch.android.feature.drops.inventory.details.DropDetailsFragment;
import tv.twitch.android.shared.billing.postalcodecapture.PostalCodeCaptureDialogFragment;
import tv.twitch.android.shared.billing.postalcodecapture.PostalCodeCaptureDialogFragmentModule;
import tv.twitch.android.shared.drops.network.inventory.DropsInventoryProvider;
import tv.twitch.android.shared.drops.network.inventory.DropsInventoryRepository;
import tv.twitch.android.shared.subscriptions.dagger.StandardGiftSubscriptionDialogFragmentModule;
import tv.twitch.android.shared.subscriptions.gift.StandardGiftSubscriptionDialogFragment;
import tv.twitch.android.shared.subscriptions.web.SubscriptionWebViewFragment;

/**
 * The dagger-android injectors of the main screen's own fragments that are in the build. Each
 * fragment class maps to the factory of its subcomponent; the main activity's subcomponent
 * includes this module.
 *
 * Checked only once the main screen joins the graph (build/dagger.list compiles this file in
 * Dagger's pass). What their graphs still lack (Dagger's pass with the main screen joined, 01:20):
 * - the main activity's routers (BroadcastRouter, DashboardRouter, ProfileRouter, TheatreRouter).
 */
@Module(subcomponents = {
        MainActivityFragmentsBindingModule.DebugSettingsDialogSubcomponent.class,
        MainActivityFragmentsBindingModule.CreatorContentFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.CreatorHomeFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.ScheduleManagementFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.EditScheduleSegmentFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.StreamInfoFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.GameCampaignsFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.GamesSearchDialogFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.WebViewReportDialogFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.ReferralLinkFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.WhispersListFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.PlayerDebugSettingsFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.DiscoveryFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.FollowingFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.BrowseFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.CategoryFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.PreviewTheatreFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.MatureContentWarningDialogFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.ProfileLoadingFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.ChannelVideoListFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.AdsDebugSettingsDialogFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.RecommendationsFeedbackReasonsFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.SettingsMenuDialogFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.NotificationCenterFragmentSubcomponent.class,
        // commerce
        MainActivityFragmentsBindingModule.DropsPagerFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.DropCampaignFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.DropDetailsFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.SubscriptionWebViewFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.StandardGiftSubscriptionDialogFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.PostalCodeCaptureDialogFragmentSubcomponent.class
})
public abstract class MainActivityFragmentsBindingModule {
    @Binds
    @IntoMap
    @ClassKey(DebugSettingsDialog.class)
    abstract AndroidInjector.Factory<?> bindDebugSettingsDialogInjectorFactory(DebugSettingsDialogSubcomponent.Factory factory);

    @Subcomponent
    public interface DebugSettingsDialogSubcomponent extends AndroidInjector<DebugSettingsDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DebugSettingsDialog> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(CreatorContentFragment.class)
    abstract AndroidInjector.Factory<?> bindCreatorContentFragmentInjectorFactory(CreatorContentFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = CreatorContentFragmentModule.class)
    public interface CreatorContentFragmentSubcomponent extends AndroidInjector<CreatorContentFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreatorContentFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(CreatorHomeFragment.class)
    abstract AndroidInjector.Factory<?> bindCreatorHomeFragmentInjectorFactory(CreatorHomeFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = {CreatorHomeFragmentModule.class, CreatorStreamPreviewModule.class, ChatModule.class, ActivityFeedDataModule.class, ModeMenuHelpersModule.class})
    public interface CreatorHomeFragmentSubcomponent extends AndroidInjector<CreatorHomeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreatorHomeFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ScheduleManagementFragment.class)
    abstract AndroidInjector.Factory<?> bindScheduleManagementFragmentInjectorFactory(ScheduleManagementFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface ScheduleManagementFragmentSubcomponent extends AndroidInjector<ScheduleManagementFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ScheduleManagementFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(EditScheduleSegmentFragment.class)
    abstract AndroidInjector.Factory<?> bindEditScheduleSegmentFragmentInjectorFactory(EditScheduleSegmentFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = EditScheduleSegmentFragmentModule.class)
    public interface EditScheduleSegmentFragmentSubcomponent extends AndroidInjector<EditScheduleSegmentFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EditScheduleSegmentFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(StreamInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindStreamInfoFragmentInjectorFactory(StreamInfoFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = StreamInfoFragmentModule.class)
    public interface StreamInfoFragmentSubcomponent extends AndroidInjector<StreamInfoFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StreamInfoFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(GameCampaignsFragment.class)
    abstract AndroidInjector.Factory<?> bindGameCampaignsFragmentInjectorFactory(GameCampaignsFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = DropCampaignModule.class)
    public interface GameCampaignsFragmentSubcomponent extends AndroidInjector<GameCampaignsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GameCampaignsFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(PlayerDebugSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindPlayerDebugSettingsFragmentInjectorFactory(PlayerDebugSettingsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface PlayerDebugSettingsFragmentSubcomponent extends AndroidInjector<PlayerDebugSettingsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlayerDebugSettingsFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(DynamicContentFragment.Discovery.class)
    abstract AndroidInjector.Factory<?> bindDiscoveryFragmentInjectorFactory(DiscoveryFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = {DiscoveryFragmentModule.class, ModeMenuHelpersModule.class})
    public interface DiscoveryFragmentSubcomponent extends AndroidInjector<DynamicContentFragment.Discovery> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DynamicContentFragment.Discovery> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(FollowingFragment.class)
    abstract AndroidInjector.Factory<?> bindFollowingFragmentInjectorFactory(FollowingFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = {FollowingFragmentModule.class, ModeMenuHelpersModule.class})
    public interface FollowingFragmentSubcomponent extends AndroidInjector<FollowingFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FollowingFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(BrowseFragment.class)
    abstract AndroidInjector.Factory<?> bindBrowseFragmentInjectorFactory(BrowseFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = {BrowseFragmentModule.class, GamesListModule.class, StreamsListModule.class, ModeMenuHelpersModule.class})
    public interface BrowseFragmentSubcomponent extends AndroidInjector<BrowseFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BrowseFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(CategoryFragment.class)
    abstract AndroidInjector.Factory<?> bindCategoryFragmentInjectorFactory(CategoryFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = {CategoryFragmentModule.class, StreamsListModule.class})
    public interface CategoryFragmentSubcomponent extends AndroidInjector<CategoryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CategoryFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(PreviewTheatreFragment.class)
    abstract AndroidInjector.Factory<?> bindPreviewTheatreFragmentInjectorFactory(PreviewTheatreFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = {PreviewTheatreFragmentModule.class, PreviewTheatreChatModule.class, ChatModule.class, CommunityPointsModule.class})
    public interface PreviewTheatreFragmentSubcomponent extends AndroidInjector<PreviewTheatreFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PreviewTheatreFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(MatureContentWarningDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindMatureContentWarningDialogFragmentInjectorFactory(MatureContentWarningDialogFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = MatureContentWarningDialogFragmentModule.class)
    public interface MatureContentWarningDialogFragmentSubcomponent extends AndroidInjector<MatureContentWarningDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MatureContentWarningDialogFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ProfileLoadingFragment.class)
    abstract AndroidInjector.Factory<?> bindProfileLoadingFragmentInjectorFactory(ProfileLoadingFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = ProfileLoadingFragmentModule.class)
    public interface ProfileLoadingFragmentSubcomponent extends AndroidInjector<ProfileLoadingFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileLoadingFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ChannelVideoListFragment.class)
    abstract AndroidInjector.Factory<?> bindChannelVideoListFragmentInjectorFactory(ChannelVideoListFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = {ChannelVideoListFragmentModule.class, VideoListFragmentModule.class})
    public interface ChannelVideoListFragmentSubcomponent extends AndroidInjector<ChannelVideoListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChannelVideoListFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(AdsDebugSettingsDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAdsDebugSettingsDialogFragmentInjectorFactory(AdsDebugSettingsDialogFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface AdsDebugSettingsDialogFragmentSubcomponent extends AndroidInjector<AdsDebugSettingsDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AdsDebugSettingsDialogFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(RecommendationsFeedbackReasonsFragment.class)
    abstract AndroidInjector.Factory<?> bindRecommendationsFeedbackReasonsFragmentInjectorFactory(RecommendationsFeedbackReasonsFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = RecommendationsFeedbackReasonsFragmentModule.class)
    public interface RecommendationsFeedbackReasonsFragmentSubcomponent extends AndroidInjector<RecommendationsFeedbackReasonsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RecommendationsFeedbackReasonsFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(SettingsMenuDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindSettingsMenuDialogFragmentInjectorFactory(SettingsMenuDialogFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = SettingsMenuDialogFragmentModule.class)
    public interface SettingsMenuDialogFragmentSubcomponent extends AndroidInjector<SettingsMenuDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsMenuDialogFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(NotificationCenterFragment.class)
    abstract AndroidInjector.Factory<?> bindNotificationCenterFragmentInjectorFactory(NotificationCenterFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = NotificationCenterFragmentModule.class)
    public interface NotificationCenterFragmentSubcomponent extends AndroidInjector<NotificationCenterFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationCenterFragment> {
        }
    }

    /**
     * The preview theatre's chat: its tracker reports under the page's own screen name, in the
     * chat sub-screen.
     */
    @Module
    public abstract static class PreviewTheatreChatModule {
        @Provides
        @Named("chatScreenName")
        static String provideChatScreenName(@Named(ModelDependencyNames.ScreenName) String screenName) {
            return screenName;
        }

        @Provides
        @Named("chatSubScreenName")
        static String provideChatSubScreenName() {
            return "chat";
        }
    }

    /**
     * The category search that the stream info page and the schedule segment editor open.
     */
    @Binds
    @IntoMap
    @ClassKey(GamesSearchDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindGamesSearchDialogFragmentInjectorFactory(GamesSearchDialogFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface GamesSearchDialogFragmentSubcomponent extends AndroidInjector<GamesSearchDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GamesSearchDialogFragment> {
        }
    }

    /**
     * The creator/viewer mode switch in a page's menu: its entry tracker reports under the page's
     * own screen and sub-screen names, so each page that shows the switch binds it.
     */
    @Module
    public abstract static class ModeMenuHelpersModule {
        @Binds
        abstract CreatorModeMenuHelper bindCreatorModeMenuHelper(CreatorModeMenuHelperImpl helper);

        @Binds
        abstract ViewerModeMenuHelper bindViewerModeMenuHelper(ViewerModeMenuHelperImpl helper);
    }

    /**
     * The report form (a web page) that the report-dialog router opens.
     */
    @Binds
    @IntoMap
    @ClassKey(WebViewReportDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindWebViewReportDialogFragmentInjectorFactory(WebViewReportDialogFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = WebViewReportDialogFragmentModule.class)
    public interface WebViewReportDialogFragmentSubcomponent extends AndroidInjector<WebViewReportDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebViewReportDialogFragment> {
        }
    }

    /**
     * The referral link page that the referral-link router opens.
     */
    @Binds
    @IntoMap
    @ClassKey(ReferralLinkFragment.class)
    abstract AndroidInjector.Factory<?> bindReferralLinkFragmentInjectorFactory(ReferralLinkFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface ReferralLinkFragmentSubcomponent extends AndroidInjector<ReferralLinkFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReferralLinkFragment> {
        }
    }

    /**
     * The whisper threads page.
     */
    @Binds
    @IntoMap
    @ClassKey(WhispersListFragment.class)
    abstract AndroidInjector.Factory<?> bindWhispersListFragmentInjectorFactory(WhispersListFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = WhispersListFragmentModule.class)
    public interface WhispersListFragmentSubcomponent extends AndroidInjector<WhispersListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WhispersListFragment> {
        }
    }

    // commerce

    /**
     * The drops page (inventory and campaigns tabs) that InventoryRouterImpl.showInventory opens.
     */
    @Binds
    @IntoMap
    @ClassKey(DropsPagerFragment.class)
    abstract AndroidInjector.Factory<?> bindDropsPagerFragmentInjectorFactory(DropsPagerFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = DropsInventoryModule.class)
    public interface DropsPagerFragmentSubcomponent extends AndroidInjector<DropsPagerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DropsPagerFragment> {
        }
    }

    /**
     * A drops campaign's details, opened by InventoryRouterImpl.showDropsCampaign.
     */
    @Binds
    @IntoMap
    @ClassKey(DropCampaignFragment.class)
    abstract AndroidInjector.Factory<?> bindDropCampaignFragmentInjectorFactory(DropCampaignFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = {DropCampaignModule.class, DropsInventoryModule.class})
    public interface DropCampaignFragmentSubcomponent extends AndroidInjector<DropCampaignFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DropCampaignFragment> {
        }
    }

    /**
     * A drop's details, opened by InventoryRouterImpl.showDropDetails.
     */
    @Binds
    @IntoMap
    @ClassKey(DropDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindDropDetailsFragmentInjectorFactory(DropDetailsFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = {DropDetailsModule.class, DropsInventoryModule.class})
    public interface DropDetailsFragmentSubcomponent extends AndroidInjector<DropDetailsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DropDetailsFragment> {
        }
    }

    /**
     * The web checkout that SubInfoPresenter opens.
     */
    @Binds
    @IntoMap
    @ClassKey(SubscriptionWebViewFragment.class)
    abstract AndroidInjector.Factory<?> bindSubscriptionWebViewFragmentInjectorFactory(SubscriptionWebViewFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface SubscriptionWebViewFragmentSubcomponent extends AndroidInjector<SubscriptionWebViewFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubscriptionWebViewFragment> {
        }
    }

    /**
     * The gift subscription sheet that SubscriptionRouterImpl opens.
     */
    @Binds
    @IntoMap
    @ClassKey(StandardGiftSubscriptionDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindStandardGiftSubscriptionDialogFragmentInjectorFactory(StandardGiftSubscriptionDialogFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = StandardGiftSubscriptionDialogFragmentModule.class)
    public interface StandardGiftSubscriptionDialogFragmentSubcomponent extends AndroidInjector<StandardGiftSubscriptionDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StandardGiftSubscriptionDialogFragment> {
        }
    }

    /**
     * The postal code sheet that BillingRouterImpl opens (committed
     * MainActivityFragmentsBindingModule_ContributePostalCodeCaptureDialogFragmentDialog subcomponent).
     */
    @Binds
    @IntoMap
    @ClassKey(PostalCodeCaptureDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindPostalCodeCaptureDialogFragmentInjectorFactory(PostalCodeCaptureDialogFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = PostalCodeCaptureDialogFragmentModule.class)
    public interface PostalCodeCaptureDialogFragmentSubcomponent extends AndroidInjector<PostalCodeCaptureDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PostalCodeCaptureDialogFragment> {
        }
    }

    /**
     * The drops screens' inventory: the repository, as InventoryModule gives it outside debug builds
     * (InventoryModule waits with the debug inventory, which builds the drops models in other shapes).
     */
    @Module
    public abstract static class DropsInventoryModule {
        @Binds
        abstract DropsInventoryProvider bindDropsInventoryProvider(DropsInventoryRepository repository);
    }
}
