package tv.twitch.android.feature.viewer.main.dagger;

import dagger.Binds;
import dagger.Module;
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
import tv.twitch.android.shared.player.debug.PlayerDebugSettingsFragment;
import tv.twitch.android.feature.creator.content.dagger.CreatorContentFragmentModule;
import tv.twitch.android.feature.creator.main.dagger.CreatorHomeFragmentModule;
import tv.twitch.android.feature.schedule.management.impl.dagger.EditScheduleSegmentFragmentModule;
import tv.twitch.android.shared.streaminfo.dagger.StreamInfoFragmentModule;

/**
 * The dagger-android injectors of the main screen's own fragments that are in the build. Each
 * fragment class maps to the factory of its subcomponent; the main activity's subcomponent
 * includes this module.
 *
 * Checked only once the main screen joins the graph. Their graphs still lack: the schedule
 * management event consumer/updater; the stream info page's NumberFormatUtil, CategorySearchRouter,
 * SelectedTagsPresenter.Factory, ActivityFeedItemProvider and its commercial SharedPreferences
 * (bare @Named); the creator pages' CreatorModeMenuHelper, chat connection's Single<Long> timer and
 * screen names, and their nullable sub-screen name and clips tracker; the game campaigns' list of
 * UserDropCampaignModel (bare @Named); the player debug page's player bindings.
 */
@Module(subcomponents = {
        MainActivityFragmentsBindingModule.DebugSettingsDialogSubcomponent.class,
        MainActivityFragmentsBindingModule.CreatorContentFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.CreatorHomeFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.ScheduleManagementFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.EditScheduleSegmentFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.StreamInfoFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.GameCampaignsFragmentSubcomponent.class,
        MainActivityFragmentsBindingModule.PlayerDebugSettingsFragmentSubcomponent.class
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

    @Subcomponent(modules = CreatorHomeFragmentModule.class)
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

    @Subcomponent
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
}
