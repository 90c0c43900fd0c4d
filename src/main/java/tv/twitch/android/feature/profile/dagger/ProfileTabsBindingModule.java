package tv.twitch.android.feature.profile.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import tv.twitch.android.feature.profile.MainVideoListForChannelFragment;

/**
 * The injectors of the profile pager's tabs that draw on the pager's own graph: the videos tab
 * reads the channel from the pager's arguments. The pager's subcomponent includes this module, so
 * the tab's subcomponent is a child of the pager's.
 */
@Module(subcomponents = ProfileTabsBindingModule.MainVideoListForChannelFragmentSubcomponent.class)
public abstract class ProfileTabsBindingModule {
    @Binds
    @IntoMap
    @ClassKey(MainVideoListForChannelFragment.class)
    abstract AndroidInjector.Factory<?> bindMainVideoListForChannelFragmentInjectorFactory(MainVideoListForChannelFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = MainVideoListModule.class)
    public interface MainVideoListForChannelFragmentSubcomponent extends AndroidInjector<MainVideoListForChannelFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainVideoListForChannelFragment> {
        }
    }
}
