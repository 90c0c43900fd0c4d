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
// main
import tv.twitch.android.feature.viewer.main.debug.lifecycletest.MvpLifecycleTestFragment;
import tv.twitch.android.feature.share.bug.report.heapdump.HeapDumpDialogFragment;
import tv.twitch.android.shared.notifications.debug.NotificationsDebugFragment;
import tv.twitch.android.feature.creator.main.transitions.CreatorModeTransitionFragment;
import tv.twitch.android.shared.viewer.mode.transitions.ViewerModeTransitionFragment;
import tv.twitch.android.shared.webview.WebViewDialogFragment;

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
        // main
        MainActivityFragmentsBindingModule.MvpLifecycleTestFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.HeapDumpDialogFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.NotificationsDebugFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.CreatorModeTransitionFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.ViewerModeTransitionFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.WebViewDialogFragmentSubcomponent.class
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

    // main

    @Binds
    @IntoMap
    @ClassKey(MvpLifecycleTestFragment.class)
    abstract AndroidInjector.Factory<?> bindMvpLifecycleTestFragmentInjectorFactory(MvpLifecycleTestFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface MvpLifecycleTestFragmentSubcomponent extends AndroidInjector<MvpLifecycleTestFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MvpLifecycleTestFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(HeapDumpDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindHeapDumpDialogFragmentInjectorFactory(HeapDumpDialogFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface HeapDumpDialogFragmentSubcomponent extends AndroidInjector<HeapDumpDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HeapDumpDialogFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(NotificationsDebugFragment.class)
    abstract AndroidInjector.Factory<?> bindNotificationsDebugFragmentInjectorFactory(NotificationsDebugFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface NotificationsDebugFragmentSubcomponent extends AndroidInjector<NotificationsDebugFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationsDebugFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(CreatorModeTransitionFragment.class)
    abstract AndroidInjector.Factory<?> bindCreatorModeTransitionFragmentInjectorFactory(CreatorModeTransitionFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface CreatorModeTransitionFragmentSubcomponent extends AndroidInjector<CreatorModeTransitionFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreatorModeTransitionFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ViewerModeTransitionFragment.class)
    abstract AndroidInjector.Factory<?> bindViewerModeTransitionFragmentInjectorFactory(ViewerModeTransitionFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface ViewerModeTransitionFragmentSubcomponent extends AndroidInjector<ViewerModeTransitionFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ViewerModeTransitionFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(WebViewDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindWebViewDialogFragmentInjectorFactory(WebViewDialogFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface WebViewDialogFragmentSubcomponent extends AndroidInjector<WebViewDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebViewDialogFragment> {
        }
    }
}
