/*
 * Registers one map entry per main-screen fragment or dialog, keyed by its class and holding the
 * factory of a dagger-android subcomponent, so the main activity's dispatching injector can inject
 * any of them by looking up the instance's class. Each entry pairs an abstract @Binds @IntoMap
 * method with a nested @Subcomponent, whose Factory builds a child graph from the fragment
 * instance plus the modules it lists; every other binding comes from the enclosing activity graph.
 * A subcomponent must also appear in the subcomponents list above, which is what lets Dagger
 * generate its Factory and hand it to the matching @Binds method. A fresh child graph is built on
 * every injection call, so unscoped objects are never shared between two fragment instances. The
 * small nested modules supply pieces several screens share: the preview theatre's chat names, the
 * mode menu helpers, a chat bundle, the product page's view config and screen name, and the drops
 * inventory provider.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.Binds;
import dagger.Module;
import tv.twitch.android.shared.player.presenters.dagger.PlayerModule;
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
import tv.twitch.android.dashboard.DashboardFragment;
import tv.twitch.android.dashboard.dagger.DashboardFragmentModule;
import tv.twitch.android.shared.chat.dagger.CommunityHighlightModule;
import tv.twitch.android.shared.chat.dagger.ChatSubscribeButtonModule;
import tv.twitch.android.shared.chat.dagger.EmptyChatDataProviderModule;
import tv.twitch.android.shared.chat.dagger.IgnoreReasonDialogModule;
import tv.twitch.android.shared.chat.ignorereason.IgnoreReasonDialogFragment;
import tv.twitch.android.shared.creator.goals.CreatorGoalsModule;
import tv.twitch.android.shared.hypetrain.HypeTrainModule;
import tv.twitch.android.shared.leaderboards.dagger.LeaderboardsModule;
// profile
import tv.twitch.android.feature.profile.ProfileClipsFeedListFragment;
import tv.twitch.android.feature.profile.ProfileViewPagerFragment;
import tv.twitch.android.feature.profile.chat.ChannelChatViewFragment;
import tv.twitch.android.feature.profile.dagger.ChannelChatViewModule;
import tv.twitch.android.feature.profile.about.ProfileInfoFragment;
import tv.twitch.android.feature.profile.dagger.CommonClipsFeedListFragmentModule;
import tv.twitch.android.feature.profile.dagger.ProfileClipsFeedListFragmentModule;
import tv.twitch.android.feature.profile.dagger.ProfileHomeFragmentModule;
import tv.twitch.android.feature.profile.dagger.ProfileInfoFragmentModule;
import tv.twitch.android.feature.profile.dagger.ProfileScheduleFragmentModule;
import tv.twitch.android.feature.profile.dagger.ProfileTabsBindingModule;
import tv.twitch.android.feature.profile.dagger.ProfileViewPagerFragmentModule;
import tv.twitch.android.feature.profile.dagger.ScheduleDetailFragmentModule;
import tv.twitch.android.feature.profile.home.ProfileHomeFragment;
import tv.twitch.android.feature.profile.schedule.ProfileScheduleFragment;
import tv.twitch.android.feature.profile.schedule.ScheduleDetailFragment;
import tv.twitch.android.feature.social.dagger.WhisperDialogModule;
import tv.twitch.android.feature.social.whispers.UserSearchDialogFragment;
import tv.twitch.android.feature.social.whispers.WhisperDialogFragment;
import tv.twitch.android.shared.onboarding.dagger.UserEducationDialogFragmentModule;
import tv.twitch.android.shared.onboarding.usereducation.UserEducationDialogFragment;
// main
import tv.twitch.android.feature.viewer.main.debug.lifecycletest.MvpLifecycleTestFragment;
import tv.twitch.android.feature.share.bug.report.heapdump.HeapDumpDialogFragment;
import tv.twitch.android.shared.notifications.debug.NotificationsDebugFragment;
import tv.twitch.android.feature.creator.main.transitions.CreatorModeTransitionFragment;
import tv.twitch.android.shared.viewer.mode.transitions.ViewerModeTransitionFragment;
import tv.twitch.android.shared.webview.WebViewDialogFragment;
// videos
import tv.twitch.android.feature.esports.landing.EsportsLandingFragment;
import tv.twitch.android.feature.esports.category.EsportsCategoryFragment;
import tv.twitch.android.feature.esports.contentlist.EsportsContentListFragment;
import tv.twitch.android.shared.videos.list.GameVideoListFragment;
import tv.twitch.android.feature.browse.vertical.BrowseVerticalFragment;
import tv.twitch.android.search.SearchFragment;
import tv.twitch.android.shared.tags.search.TagSearchFragment;
import tv.twitch.android.feature.collections.CollectionItemsListFragment;
import tv.twitch.android.feature.esports.dagger.EsportsLandingModule;
import tv.twitch.android.feature.esports.dagger.EsportsCoreModule;
import tv.twitch.android.feature.esports.dagger.EsportsCategoryModule;
import tv.twitch.android.feature.esports.dagger.EsportsContentListModule;
import tv.twitch.android.shared.videos.list.GameVideoListFragmentModule;
import tv.twitch.android.feature.browse.dagger.BrowseVerticalFragmentModule;
import tv.twitch.android.search.dagger.SearchFragmentModule;
import tv.twitch.android.shared.tags.dagger.TagSearchFragmentModule;
import tv.twitch.android.feature.collections.dagger.CollectionItemsListFragmentModule;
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
import tv.twitch.android.app.consumer.dagger.FragmentScope;
import tv.twitch.android.shared.subscriptions.dagger.SubscriptionInfoDialogFragmentModule;
import tv.twitch.android.shared.subscriptions.dagger.SubscriptionProductDialogFragmentModule;
import tv.twitch.android.shared.subscriptions.dagger.SubscriptionProductFragmentModule;
import tv.twitch.android.shared.subscriptions.dagger.SubscriptionsDataModule;
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductDialogFragment;
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductFragment;
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductViewDelegate;
import tv.twitch.android.util.IntentExtras;
import tv.twitch.android.shared.subscriptions.web.SubscriptionInfoDialog;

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
        // chat
        MainActivityFragmentsBindingModule.DashboardFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.IgnoreReasonDialogFragmentSubcomponent.class,
        // profile
        MainActivityFragmentsBindingModule.ProfileViewPagerFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.ProfileHomeFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.ProfileInfoFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.ProfileScheduleFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.ScheduleDetailFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.ProfileClipsFeedListFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.ChannelChatViewFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.WhisperDialogFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.UserSearchDialogFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.UserEducationDialogFragmentSubcomponent.class,
        // main
        MainActivityFragmentsBindingModule.MvpLifecycleTestFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.HeapDumpDialogFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.NotificationsDebugFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.CreatorModeTransitionFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.ViewerModeTransitionFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.WebViewDialogFragmentSubcomponent.class,
        // videos
        MainActivityFragmentsBindingModule.EsportsLandingFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.EsportsCategoryFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.EsportsContentListFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.GameVideoListFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.BrowseVerticalFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.SearchFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.TagSearchFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.CollectionItemsListFragmentSubcomponent.class,
        // commerce
        MainActivityFragmentsBindingModule.DropsPagerFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.DropCampaignFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.DropDetailsFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.SubscriptionWebViewFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.StandardGiftSubscriptionDialogFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.PostalCodeCaptureDialogFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.SubscriptionProductFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.SubscriptionProductDialogFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.SubscriptionInfoDialogSubcomponent.class
})
public abstract class MainActivityFragmentsBindingModule {
    // dagger-android looks up the factory by the exact runtime class of the instance being
    // injected, so only a DebugSettingsDialog itself finds this entry; a subclass finds no key and
    // the inject call throws an IllegalArgumentException. The parameter works as the bound value
    // because DebugSettingsDialogSubcomponent.Factory extends
    // AndroidInjector.Factory<DebugSettingsDialog>, which is assignable to the map's value type
    // AndroidInjector.Factory<?>.
    @Binds
    @IntoMap
    @ClassKey(DebugSettingsDialog.class)
    abstract AndroidInjector.Factory<?> bindDebugSettingsDialogInjectorFactory(DebugSettingsDialogSubcomponent.Factory factory);

    // With no modules, this child graph holds only the dialog instance (bound by the factory's
    // create call) and whatever the activity graph provides; an @Inject member of the dialog with
    // no such binding fails at compile time.
    @Subcomponent
    public interface DebugSettingsDialogSubcomponent extends AndroidInjector<DebugSettingsDialog> {
        /**
         * Inherits its only method, create(instance), from AndroidInjector.Factory; Dagger
         * generates the implementation, and each call returns a new subcomponent whose inject
         * method fills the dialog's members.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DebugSettingsDialog> {
        }
    }

    // Dagger rejects two @IntoMap entries with the same class key at compile time, so each
    // fragment class can be registered once across all modules feeding this map in the activity
    // graph.
    @Binds
    @IntoMap
    @ClassKey(CreatorContentFragment.class)
    abstract AndroidInjector.Factory<?> bindCreatorContentFragmentInjectorFactory(CreatorContentFragmentSubcomponent.Factory factory);

    // The instance handed to create is bound in this graph as CreatorContentFragment, so provider
    // methods in CreatorContentFragmentModule may take the fragment as a parameter.
    @Subcomponent(modules = CreatorContentFragmentModule.class)
    public interface CreatorContentFragmentSubcomponent extends AndroidInjector<CreatorContentFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreatorContentFragment> {
        }
    }

    // When a CreatorHomeFragment is injected, the activity graph's map yields this factory, which
    // builds the six-module graph declared below.
    @Binds
    @IntoMap
    @ClassKey(CreatorHomeFragment.class)
    abstract AndroidInjector.Factory<?> bindCreatorHomeFragmentInjectorFactory(CreatorHomeFragmentSubcomponent.Factory factory);

    // Dagger only lets a binding annotated @FragmentScope live in a component carrying that scope,
    // so this annotation is what allows such bindings from these six modules to be held once per
    // subcomponent, that is once per injection of a CreatorHomeFragment, and shared by everything
    // injected into it. Dagger also forbids a subcomponent to repeat an ancestor's scope, so the
    // activity graph cannot itself be @FragmentScope.
    @Subcomponent(modules = {CreatorHomeFragmentModule.class, CreatorStreamPreviewModule.class, ChatModule.class, ActivityFeedDataModule.class, ModeMenuHelpersModule.class, PlayerModule.class})
    @FragmentScope
    public interface CreatorHomeFragmentSubcomponent extends AndroidInjector<CreatorHomeFragment> {
        // Each create call yields a new scoped graph; a recreated CreatorHomeFragment gets new
        // scoped objects rather than those of the instance it replaces.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreatorHomeFragment> {
        }
    }

    // This entry and the segment editor's below are siblings under the activity graph, so a
    // segment editor opened from this screen gets its own unrelated child graph and sees none of
    // this one's objects.
    @Binds
    @IntoMap
    @ClassKey(ScheduleManagementFragment.class)
    abstract AndroidInjector.Factory<?> bindScheduleManagementFragmentInjectorFactory(ScheduleManagementFragmentSubcomponent.Factory factory);

    // No modules, so the fragment's members resolve from the activity graph and the fragment
    // instance alone.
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

    // EditScheduleSegmentFragmentModule is installed only here in this module, so its bindings
    // exist only while an EditScheduleSegmentFragment is being injected.
    @Subcomponent(modules = EditScheduleSegmentFragmentModule.class)
    public interface EditScheduleSegmentFragmentSubcomponent extends AndroidInjector<EditScheduleSegmentFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EditScheduleSegmentFragment> {
        }
    }

    // The category search this page opens is injected through its own sibling entry, so bindings
    // from StreamInfoFragmentModule are not visible to that dialog.
    @Binds
    @IntoMap
    @ClassKey(StreamInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindStreamInfoFragmentInjectorFactory(StreamInfoFragmentSubcomponent.Factory factory);

    // Provider methods in StreamInfoFragmentModule can depend on the StreamInfoFragment instance
    // bound by create and on anything the activity graph provides.
    @Subcomponent(modules = StreamInfoFragmentModule.class)
    public interface StreamInfoFragmentSubcomponent extends AndroidInjector<StreamInfoFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StreamInfoFragment> {
        }
    }

    // Keyed by GameCampaignsFragment's own class; like every entry here, registering it requires
    // listing its subcomponent in the module's subcomponents list.
    @Binds
    @IntoMap
    @ClassKey(GameCampaignsFragment.class)
    abstract AndroidInjector.Factory<?> bindGameCampaignsFragmentInjectorFactory(GameCampaignsFragmentSubcomponent.Factory factory);

    // Shares DropCampaignModule with the campaign details entry, but each child graph builds its
    // own objects from it; this one does not install DropsInventoryModule, so any
    // DropsInventoryProvider it injects has to come from the activity graph.
    @Subcomponent(modules = DropCampaignModule.class)
    public interface GameCampaignsFragmentSubcomponent extends AndroidInjector<GameCampaignsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GameCampaignsFragment> {
        }
    }

    // A debug settings page registered like the others; it resolves with no modules of its own.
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

    // The key is the nested class DynamicContentFragment.Discovery: an instance of that class is
    // looked up by exactly that class, so an entry keyed by DynamicContentFragment would not match
    // it.
    @Binds
    @IntoMap
    @ClassKey(DynamicContentFragment.Discovery.class)
    abstract AndroidInjector.Factory<?> bindDiscoveryFragmentInjectorFactory(DiscoveryFragmentSubcomponent.Factory factory);

    // ModeMenuHelpersModule lets CreatorModeMenuHelper and ViewerModeMenuHelper resolve inside
    // this graph, so their Impl classes can depend on bindings only this screen's modules supply;
    // without it, injecting either interface here has no binding and compilation fails.
    // PlayerModule's bindings are likewise resolved within this child graph.
    @Subcomponent(modules = {DiscoveryFragmentModule.class, ModeMenuHelpersModule.class, PlayerModule.class})
    public interface DiscoveryFragmentSubcomponent extends AndroidInjector<DynamicContentFragment.Discovery> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DynamicContentFragment.Discovery> {
        }
    }

    // Registered the same way as the discovery page; the key is FollowingFragment itself.
    @Binds
    @IntoMap
    @ClassKey(FollowingFragment.class)
    abstract AndroidInjector.Factory<?> bindFollowingFragmentInjectorFactory(FollowingFragmentSubcomponent.Factory factory);

    // Same trio of modules as the discovery graph with FollowingFragmentModule in place of
    // DiscoveryFragmentModule; the two graphs never share objects because each is built separately
    // per injection.
    @Subcomponent(modules = {FollowingFragmentModule.class, ModeMenuHelpersModule.class, PlayerModule.class})
    public interface FollowingFragmentSubcomponent extends AndroidInjector<FollowingFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FollowingFragment> {
        }
    }

    // The browse page's entry; its graph installs five modules, the most of the unscoped entries
    // here.
    @Binds
    @IntoMap
    @ClassKey(BrowseFragment.class)
    abstract AndroidInjector.Factory<?> bindBrowseFragmentInjectorFactory(BrowseFragmentSubcomponent.Factory factory);

    // StreamsListModule is also installed by the category page; the two graphs are siblings, so
    // what it builds for one page is never seen by the other. GamesListModule is installed only
    // here in this module.
    @Subcomponent(modules = {BrowseFragmentModule.class, GamesListModule.class, StreamsListModule.class, ModeMenuHelpersModule.class, PlayerModule.class})
    public interface BrowseFragmentSubcomponent extends AndroidInjector<BrowseFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BrowseFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(CategoryFragment.class)
    abstract AndroidInjector.Factory<?> bindCategoryFragmentInjectorFactory(CategoryFragmentSubcomponent.Factory factory);

    // Has no ModeMenuHelpersModule, so this graph provides neither menu helper interface itself;
    // any injection of one has to be met by the activity graph.
    @Subcomponent(modules = {CategoryFragmentModule.class, StreamsListModule.class, PlayerModule.class})
    public interface CategoryFragmentSubcomponent extends AndroidInjector<CategoryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CategoryFragment> {
        }
    }

    // The preview theatre's entry; its graph is the only one here that installs
    // PreviewTheatreChatModule.
    @Binds
    @IntoMap
    @ClassKey(PreviewTheatreFragment.class)
    abstract AndroidInjector.Factory<?> bindPreviewTheatreFragmentInjectorFactory(PreviewTheatreFragmentSubcomponent.Factory factory);

    // Installs ChatModule and CommunityPointsModule directly instead of through ChatScreenModule,
    // so EmptyChatDataProviderModule is not installed by it; PreviewTheatreChatModule supplies the
    // two named chat strings. @FragmentScope makes any such-scoped chat or player binding a single
    // object per theatre injection.
    @Subcomponent(modules = {PreviewTheatreFragmentModule.class, PreviewTheatreChatModule.class, ChatModule.class, CommunityPointsModule.class, PlayerModule.class})
    @FragmentScope
    public interface PreviewTheatreFragmentSubcomponent extends AndroidInjector<PreviewTheatreFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PreviewTheatreFragment> {
        }
    }

    // Key for the mature content warning dialog of the watch-party package; the lookup needs that
    // exact class.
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

    // Key for the profile loading page, one of the profile screens registered directly on the
    // activity graph.
    @Binds
    @IntoMap
    @ClassKey(ProfileLoadingFragment.class)
    abstract AndroidInjector.Factory<?> bindProfileLoadingFragmentInjectorFactory(ProfileLoadingFragmentSubcomponent.Factory factory);

    // ProfileLoadingFragmentModule resolves within a child graph that exists only for the
    // injection of one ProfileLoadingFragment.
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

    // Shares VideoListFragmentModule with the category video list entry; each graph builds its own
    // objects from it, and that module's dependencies must be met here by
    // ChannelVideoListFragmentModule, the fragment instance or the activity graph.
    @Subcomponent(modules = {ChannelVideoListFragmentModule.class, VideoListFragmentModule.class})
    public interface ChannelVideoListFragmentSubcomponent extends AndroidInjector<ChannelVideoListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChannelVideoListFragment> {
        }
    }

    // Key for the ads debug settings dialog; its graph installs no modules.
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

    // Key for the recommendations feedback reasons page.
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

    // Key for the settings menu dialog; its module lives in the same package as the fragment.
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

    // Key for the notification center page.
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
            // Returns the injected reference as is, with no prefix or change.
            return screenName;
        }

        /**
         * Gives chat a fixed sub-screen name instead of one read from the page.
         */
        @Provides
        @Named("chatSubScreenName")
        static String provideChatSubScreenName() {
            // A constant literal: every injection of @Named("chatSubScreenName") in this graph
            // gets "chat".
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

    // As a sibling graph of the stream info page and the segment editor, this dialog sees none of
    // their modules; everything it injects comes from the activity graph or the dialog instance.
    @Subcomponent
    public interface GamesSearchDialogFragmentSubcomponent extends AndroidInjector<GamesSearchDialogFragment> {
        /**
         * Each opening of the dialog that triggers injection calls create once and gets a new
         * child graph.
         */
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

        /**
         * Same rule for the viewer helper: ViewerModeMenuHelperImpl must be constructible in every
         * graph that installs this module, and five subcomponents here install it: creator home,
         * discovery, following, browse and esports landing.
         */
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

    // WebViewReportDialogFragmentModule resolves here and nowhere else in this module.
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

    // Registered with no modules; the page's members come from the activity graph.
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

    // WhispersListFragmentModule is installed only in this entry; the whisper thread dialog below
    // uses WhisperDialogModule in a separate sibling graph.
    @Subcomponent(modules = WhispersListFragmentModule.class)
    public interface WhispersListFragmentSubcomponent extends AndroidInjector<WhispersListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WhispersListFragment> {
        }
    }

    // chat
    /**
     * The creator's live dashboard (DashboardRouter, from the main screen's toolbar, navigation and
     * notifications): the stream's chat with its leaderboards, highlights, hype train, community
     * points and creator goals.
     */
    @Binds
    @IntoMap
    @ClassKey(DashboardFragment.class)
    abstract AndroidInjector.Factory<?> bindDashboardFragmentInjectorFactory(DashboardFragmentSubcomponent.Factory factory);

    // ChatScreenModule brings in the ChatModules bundle and EmptyChatDataProviderModule;
    // ActivityFeedDataModule is also installed by creator home, but each graph builds its own.
    // @FragmentScope holds any such-scoped binding from these modules once per dashboard
    // injection.
    @Subcomponent(modules = {DashboardFragmentModule.class, ActivityFeedDataModule.class, ChatScreenModule.class})
    @FragmentScope
    public interface DashboardFragmentSubcomponent extends AndroidInjector<DashboardFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DashboardFragment> {
        }
    }

    /**
     * The reason picker that blocking a chatter from the chat opens (IgnoreReasonDialogController).
     */
    @Binds
    @IntoMap
    @ClassKey(IgnoreReasonDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindIgnoreReasonDialogFragmentInjectorFactory(IgnoreReasonDialogFragmentSubcomponent.Factory factory);

    // IgnoreReasonDialogModule is installed only here in this module.
    @Subcomponent(modules = IgnoreReasonDialogModule.class)
    public interface IgnoreReasonDialogFragmentSubcomponent extends AndroidInjector<IgnoreReasonDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IgnoreReasonDialogFragment> {
        }
    }

    // profile

    /**
     * The profile pager. Its own injector hands on to its tabs: the videos tab (ProfileTabsBindingModule) is
     * a child of its graph; the other tabs, which read their own arguments, are the main screen's below.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileViewPagerFragment.class)
    abstract AndroidInjector.Factory<?> bindProfileViewPagerFragmentInjectorFactory(ProfileViewPagerFragmentSubcomponent.Factory factory);

    // As a child of this graph, a tab injected through ProfileTabsBindingModule can use the
    // pager's bindings, ChatSubscribeButtonModule's included; the tabs registered further down
    // hang off the activity graph and cannot.
    @Subcomponent(modules = {ProfileViewPagerFragmentModule.class, ProfileTabsBindingModule.class, ChatSubscribeButtonModule.class})
    public interface ProfileViewPagerFragmentSubcomponent extends AndroidInjector<ProfileViewPagerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileViewPagerFragment> {
        }
    }

    // One of the profile tabs registered directly on the activity graph, so its graph cannot see
    // the pager's bindings.
    @Binds
    @IntoMap
    @ClassKey(ProfileHomeFragment.class)
    abstract AndroidInjector.Factory<?> bindProfileHomeFragmentInjectorFactory(ProfileHomeFragmentSubcomponent.Factory factory);

    // PlayerModule resolves inside this child graph, next to ProfileHomeFragmentModule.
    @Subcomponent(modules = {ProfileHomeFragmentModule.class, PlayerModule.class})
    public interface ProfileHomeFragmentSubcomponent extends AndroidInjector<ProfileHomeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileHomeFragment> {
        }
    }

    // The profile info tab; its graph has one module.
    @Binds
    @IntoMap
    @ClassKey(ProfileInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindProfileInfoFragmentInjectorFactory(ProfileInfoFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = ProfileInfoFragmentModule.class)
    public interface ProfileInfoFragmentSubcomponent extends AndroidInjector<ProfileInfoFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileInfoFragment> {
        }
    }

    // The profile schedule tab, registered on the activity graph like the home and info tabs.
    @Binds
    @IntoMap
    @ClassKey(ProfileScheduleFragment.class)
    abstract AndroidInjector.Factory<?> bindProfileScheduleFragmentInjectorFactory(ProfileScheduleFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = ProfileScheduleFragmentModule.class)
    public interface ProfileScheduleFragmentSubcomponent extends AndroidInjector<ProfileScheduleFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileScheduleFragment> {
        }
    }

    /**
     * The schedule segment page that the profile router opens.
     */
    @Binds
    @IntoMap
    @ClassKey(ScheduleDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindScheduleDetailFragmentInjectorFactory(ScheduleDetailFragmentSubcomponent.Factory factory);

    // ScheduleDetailFragmentModule is installed only here in this module; the schedule tab above
    // uses its own module in a sibling graph.
    @Subcomponent(modules = ScheduleDetailFragmentModule.class)
    public interface ScheduleDetailFragmentSubcomponent extends AndroidInjector<ScheduleDetailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ScheduleDetailFragment> {
        }
    }

    // The profile clips tab, registered directly on the activity graph.
    @Binds
    @IntoMap
    @ClassKey(ProfileClipsFeedListFragment.class)
    abstract AndroidInjector.Factory<?> bindProfileClipsFeedListFragmentInjectorFactory(ProfileClipsFeedListFragmentSubcomponent.Factory factory);

    // Pairs ProfileClipsFeedListFragmentModule with CommonClipsFeedListFragmentModule and
    // PlayerModule; all three resolve inside this one child graph.
    @Subcomponent(modules = {ProfileClipsFeedListFragmentModule.class, CommonClipsFeedListFragmentModule.class, PlayerModule.class})
    public interface ProfileClipsFeedListFragmentSubcomponent extends AndroidInjector<ProfileClipsFeedListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileClipsFeedListFragment> {
        }
    }

    /**
     * The profile's chat tab: the channel's chat without a player (its theatre chat data empty).
     */
    @Binds
    @IntoMap
    @ClassKey(ChannelChatViewFragment.class)
    abstract AndroidInjector.Factory<?> bindChannelChatViewFragmentInjectorFactory(ChannelChatViewFragmentSubcomponent.Factory factory);

    // Shares the ChatScreenModule bundle with the dashboard, but each gets its own objects from
    // it; @FragmentScope keeps one set of any such-scoped chat bindings per injection of this
    // fragment.
    @Subcomponent(modules = {ChannelChatViewModule.class, ChatScreenModule.class})
    @FragmentScope
    public interface ChannelChatViewFragmentSubcomponent extends AndroidInjector<ChannelChatViewFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChannelChatViewFragment> {
        }
    }

    /**
     * A channel's chat without a player, with its leaderboards, highlights, hype train, community points
     * and creator goals: the modules each such screen's graph takes (the dashboard, the profile's chat tab,
     * the IRL broadcast).
     */
    @Module(includes = {ChatScreenModule.ChatModules.class, EmptyChatDataProviderModule.class})
    public abstract static class ChatScreenModule {
        /**
         * The chat modules without the chat's empty theatre data: a theatre screen takes these beside its own.
         */
        @Module(includes = {ChatModule.class, CommunityHighlightModule.class, LeaderboardsModule.class, HypeTrainModule.class,
                CommunityPointsModule.class, CreatorGoalsModule.class, ChatSubscribeButtonModule.class})
        public abstract static class ChatModules {
        }
    }

    /**
     * The whisper thread dialog that the whisper router opens.
     */
    @Binds
    @IntoMap
    @ClassKey(WhisperDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindWhisperDialogFragmentInjectorFactory(WhisperDialogFragmentSubcomponent.Factory factory);

    // WhisperDialogModule is installed only in this entry's graph.
    @Subcomponent(modules = WhisperDialogModule.class)
    public interface WhisperDialogFragmentSubcomponent extends AndroidInjector<WhisperDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WhisperDialogFragment> {
        }
    }

    /**
     * The user search dialog that the user search router opens.
     */
    @Binds
    @IntoMap
    @ClassKey(UserSearchDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindUserSearchDialogFragmentInjectorFactory(UserSearchDialogFragmentSubcomponent.Factory factory);

    // The user search dialog's graph installs no modules.
    @Subcomponent
    public interface UserSearchDialogFragmentSubcomponent extends AndroidInjector<UserSearchDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserSearchDialogFragment> {
        }
    }

    /**
     * The user education dialog that UserEducationPresenter shows.
     */
    @Binds
    @IntoMap
    @ClassKey(UserEducationDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindUserEducationDialogFragmentInjectorFactory(UserEducationDialogFragmentSubcomponent.Factory factory);

    // UserEducationDialogFragmentModule is installed only here in this module.
    @Subcomponent(modules = UserEducationDialogFragmentModule.class)
    public interface UserEducationDialogFragmentSubcomponent extends AndroidInjector<UserEducationDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserEducationDialogFragment> {
        }
    }

    // main

    @Binds
    @IntoMap
    @ClassKey(MvpLifecycleTestFragment.class)
    abstract AndroidInjector.Factory<?> bindMvpLifecycleTestFragmentInjectorFactory(MvpLifecycleTestFragmentSubcomponent.Factory factory);

    // No modules: the lifecycle test fragment resolves its members from the activity graph.
    @Subcomponent
    public interface MvpLifecycleTestFragmentSubcomponent extends AndroidInjector<MvpLifecycleTestFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MvpLifecycleTestFragment> {
        }
    }

    // Key for the heap dump dialog; lookup is by its exact class.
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

    // Key for the notifications debug page.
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

    // Key for the creator mode transition page; the viewer mode transition below is a separate
    // sibling entry.
    @Binds
    @IntoMap
    @ClassKey(CreatorModeTransitionFragment.class)
    abstract AndroidInjector.Factory<?> bindCreatorModeTransitionFragmentInjectorFactory(CreatorModeTransitionFragmentSubcomponent.Factory factory);

    // No modules, so the transition page gets its members from the activity graph.
    @Subcomponent
    public interface CreatorModeTransitionFragmentSubcomponent extends AndroidInjector<CreatorModeTransitionFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreatorModeTransitionFragment> {
        }
    }

    // Key for the viewer mode transition page, whose class lives in a shared package unlike the
    // creator one.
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

    // Key for the generic web view dialog; the report form and the subscription checkout are
    // registered under their own classes.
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

    // videos

    /**
     * The esports directory (the main screen's esports destination).
     */
    @Binds
    @IntoMap
    @ClassKey(EsportsLandingFragment.class)
    abstract AndroidInjector.Factory<?> bindEsportsLandingFragmentInjectorFactory(EsportsLandingFragmentSubcomponent.Factory factory);

    // EsportsCoreModule is installed by all three esports entries, each building its own objects
    // from it; only this one adds ModeMenuHelpersModule, so the menu helpers resolve here but not
    // in the other two.
    @Subcomponent(modules = {EsportsLandingModule.class, EsportsCoreModule.class, ModeMenuHelpersModule.class, PlayerModule.class})
    public interface EsportsLandingFragmentSubcomponent extends AndroidInjector<EsportsLandingFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EsportsLandingFragment> {
        }
    }

    /**
     * An esports game's subdirectory, opened from the directory.
     */
    @Binds
    @IntoMap
    @ClassKey(EsportsCategoryFragment.class)
    abstract AndroidInjector.Factory<?> bindEsportsCategoryFragmentInjectorFactory(EsportsCategoryFragmentSubcomponent.Factory factory);

    // Without ModeMenuHelpersModule, injecting either menu helper interface in this graph would
    // need a binding from the activity graph.
    @Subcomponent(modules = {EsportsCategoryModule.class, EsportsCoreModule.class, PlayerModule.class})
    public interface EsportsCategoryFragmentSubcomponent extends AndroidInjector<EsportsCategoryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EsportsCategoryFragment> {
        }
    }

    /**
     * An esports shelf shown whole (its "see all").
     */
    @Binds
    @IntoMap
    @ClassKey(EsportsContentListFragment.class)
    abstract AndroidInjector.Factory<?> bindEsportsContentListFragmentInjectorFactory(EsportsContentListFragmentSubcomponent.Factory factory);

    // Shares EsportsCoreModule and PlayerModule with the other esports entries;
    // EsportsContentListModule is installed only here.
    @Subcomponent(modules = {EsportsContentListModule.class, EsportsCoreModule.class, PlayerModule.class})
    public interface EsportsContentListFragmentSubcomponent extends AndroidInjector<EsportsContentListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EsportsContentListFragment> {
        }
    }

    /**
     * A category's videos of one type, that the video router opens.
     */
    @Binds
    @IntoMap
    @ClassKey(GameVideoListFragment.class)
    abstract AndroidInjector.Factory<?> bindGameVideoListFragmentInjectorFactory(GameVideoListFragmentSubcomponent.Factory factory);

    // Shares VideoListFragmentModule with the channel video list entry; that module's dependencies
    // must be met in this graph by GameVideoListFragmentModule, the fragment instance or the
    // activity graph.
    @Subcomponent(modules = {GameVideoListFragmentModule.class, VideoListFragmentModule.class})
    public interface GameVideoListFragmentSubcomponent extends AndroidInjector<GameVideoListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GameVideoListFragment> {
        }
    }

    /**
     * A browse vertical, that the browse router opens.
     */
    @Binds
    @IntoMap
    @ClassKey(BrowseVerticalFragment.class)
    abstract AndroidInjector.Factory<?> bindBrowseVerticalFragmentInjectorFactory(BrowseVerticalFragmentSubcomponent.Factory factory);

    // BrowseVerticalFragmentModule and PlayerModule resolve together in one child graph per
    // injection.
    @Subcomponent(modules = {BrowseVerticalFragmentModule.class, PlayerModule.class})
    public interface BrowseVerticalFragmentSubcomponent extends AndroidInjector<BrowseVerticalFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BrowseVerticalFragment> {
        }
    }

    /**
     * The search page (the main screen's search destination).
     */
    @Binds
    @IntoMap
    @ClassKey(SearchFragment.class)
    abstract AndroidInjector.Factory<?> bindSearchFragmentInjectorFactory(SearchFragmentSubcomponent.Factory factory);

    // SearchFragmentModule is the only module of the search page's graph.
    @Subcomponent(modules = SearchFragmentModule.class)
    public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchFragment> {
        }
    }

    /**
     * The tag search that the content filters open.
     */
    @Binds
    @IntoMap
    @ClassKey(TagSearchFragment.class)
    abstract AndroidInjector.Factory<?> bindTagSearchFragmentInjectorFactory(TagSearchFragmentSubcomponent.Factory factory);

    // TagSearchFragmentModule is installed only here in this module.
    @Subcomponent(modules = TagSearchFragmentModule.class)
    public interface TagSearchFragmentSubcomponent extends AndroidInjector<TagSearchFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TagSearchFragment> {
        }
    }

    /**
     * A channel collection's videos, that the collections router opens.
     */
    @Binds
    @IntoMap
    @ClassKey(CollectionItemsListFragment.class)
    abstract AndroidInjector.Factory<?> bindCollectionItemsListFragmentInjectorFactory(CollectionItemsListFragmentSubcomponent.Factory factory);

    // CollectionItemsListFragmentModule is installed only here in this module.
    @Subcomponent(modules = CollectionItemsListFragmentModule.class)
    public interface CollectionItemsListFragmentSubcomponent extends AndroidInjector<CollectionItemsListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CollectionItemsListFragment> {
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

    // The drops pager's graph installs only DropsInventoryModule, so DropsInventoryProvider
    // resolves here to the repository.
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

    // Combines DropCampaignModule with DropsInventoryModule; the campaigns list registered earlier
    // installs the first without the second.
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

    // DropDetailsModule plus DropsInventoryModule; like the other two drops screens it gets its
    // own binding of the provider.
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

    // No modules: the checkout page resolves its members from the activity graph.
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

    // StandardGiftSubscriptionDialogFragmentModule is installed only here in this module.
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

    // PostalCodeCaptureDialogFragmentModule is installed only in this entry's graph.
    @Subcomponent(modules = PostalCodeCaptureDialogFragmentModule.class)
    public interface PostalCodeCaptureDialogFragmentSubcomponent extends AndroidInjector<PostalCodeCaptureDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PostalCodeCaptureDialogFragment> {
        }
    }

    /**
     * The subscription product page that SubscriptionRouterImpl.showSubscriptionProductFragment opens; like each
     * screen below, it has its own sections' data (MainActivityFragmentsBindingProdModule.SubscriptionSectionsDataModule).
     */
    @Binds
    @IntoMap
    @ClassKey(SubscriptionProductFragment.class)
    abstract AndroidInjector.Factory<?> bindSubscriptionProductFragmentInjectorFactory(SubscriptionProductFragmentSubcomponent.Factory factory);

    // Only this subscription entry installs SubscriptionProductPageModule, which supplies the view
    // config and the screen name; SubscriptionsDataModule and the sections data module are shared
    // with the two sheets below, each graph building its own. @FragmentScope holds any such-scoped
    // binding once per injection of the page.
    @Subcomponent(modules = {SubscriptionProductFragmentModule.class, SubscriptionProductPageModule.class, SubscriptionsDataModule.class, MainActivityFragmentsBindingProdModule.SubscriptionSectionsDataModule.class})
    @FragmentScope
    public interface SubscriptionProductFragmentSubcomponent extends AndroidInjector<SubscriptionProductFragment> {
        // Each create call yields a new scoped graph, so a recreated product page does not reuse
        // the previous instance's scoped objects.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubscriptionProductFragment> {
        }
    }

    /**
     * The product page's view: the whole page, with no header of its own (the page sets the toolbar's title); its
     * screen name as the product sheet's module gives it.
     */
    @Module
    public abstract static class SubscriptionProductPageModule {
        /**
         * Unscoped, so each injection point gets a new Config object built from the same argument.
         */
        @Provides
        static SubscriptionProductViewDelegate.Config provideSubscriptionViewDelegateConfig() {
            // The same Fullscreen(false) value for every product page.
            return new SubscriptionProductViewDelegate.Config.Fullscreen(false);
        }

        /**
         * A second binding of this qualified String in the same graph would be a compile-time
         * duplicate, so this method is the only source of it in the product page's graph.
         */
        @Provides
        @Named(IntentExtras.StringScreenName)
        static String provideScreenName() {
            // A fixed literal: code injecting @Named(IntentExtras.StringScreenName) in this graph
            // gets "subscribe".
            return "subscribe";
        }
    }

    /**
     * The subscription product sheet that SubscriptionRouterImpl opens in the Google Play flow.
     */
    @Binds
    @IntoMap
    @ClassKey(SubscriptionProductDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindSubscriptionProductDialogFragmentInjectorFactory(SubscriptionProductDialogFragmentSubcomponent.Factory factory);

    // Leaves out SubscriptionProductPageModule, so the view config and screen name that module
    // provides are not bound here by it; the data modules are the same as the page's, but built
    // anew in this graph.
    @Subcomponent(modules = {SubscriptionProductDialogFragmentModule.class, SubscriptionsDataModule.class, MainActivityFragmentsBindingProdModule.SubscriptionSectionsDataModule.class})
    @FragmentScope
    public interface SubscriptionProductDialogFragmentSubcomponent extends AndroidInjector<SubscriptionProductDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubscriptionProductDialogFragment> {
        }
    }

    /**
     * The subscription info sheet that SubscriptionRouterImpl opens in the Amazon flow.
     */
    @Binds
    @IntoMap
    @ClassKey(SubscriptionInfoDialog.class)
    abstract AndroidInjector.Factory<?> bindSubscriptionInfoDialogInjectorFactory(SubscriptionInfoDialogSubcomponent.Factory factory);

    // Same data modules as the product sheet, with SubscriptionInfoDialogFragmentModule in place
    // of its module; @FragmentScope holds any such-scoped binding once per injection of the info
    // dialog.
    @Subcomponent(modules = {SubscriptionInfoDialogFragmentModule.class, SubscriptionsDataModule.class, MainActivityFragmentsBindingProdModule.SubscriptionSectionsDataModule.class})
    @FragmentScope
    public interface SubscriptionInfoDialogSubcomponent extends AndroidInjector<SubscriptionInfoDialog> {
        // Inherits create(instance), which binds the SubscriptionInfoDialog in the new graph
        // before injection.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubscriptionInfoDialog> {
        }
    }

    /**
     * The drops screens' inventory: the repository, as InventoryModule gives it outside debug builds
     * (InventoryModule waits with the debug inventory, which builds the drops models in other shapes).
     */
    @Module
    public abstract static class DropsInventoryModule {
        /**
         * Installed by the drops pager, the campaign details and the drop details graphs; the
         * binding is unscoped, so each injection point gets a new repository unless
         * DropsInventoryRepository carries a scope annotation, and that class must be
         * constructible by Dagger in each of those graphs.
         */
        @Binds
        abstract DropsInventoryProvider bindDropsInventoryProvider(DropsInventoryRepository repository);
    }
}
