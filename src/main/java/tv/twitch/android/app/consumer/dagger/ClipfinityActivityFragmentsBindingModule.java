package tv.twitch.android.app.consumer.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import tv.twitch.android.feature.clipfinity.dagger.ClipfinityFragmentModule;
import tv.twitch.android.feature.clipfinity.dagger.ClipfinityPagerFragmentModule;
import tv.twitch.android.feature.clipfinity.item.ClipfinityFragment;
import tv.twitch.android.feature.clipfinity.pager.ClipfinityPageEventDispatcher;
import tv.twitch.android.feature.clipfinity.pager.ClipfinityPagerFragment;
import tv.twitch.android.feature.clipfinity.progressbar.ClipfinityProgressBarCoordinator;

/**
 * The clip feed activity's graph: its fragments' injectors (the pager and its clip pages), and the
 * two objects the pages and the pager share while the activity lives: the progress coordinator
 * (the pages update it, the pager's progress bar reads it) and the page event dispatcher (the page
 * on screen pushes, the pager observes). Compiled in Dagger's pass (build/dagger.list).
 *
 * Not yet joined (ActivityBindingModule, with ClipfinityActivityModule under {@link ActivityScope},
 * and the manifest's activity entry): the pages' and the pager's graphs still lack the whisper,
 * user-search and report-dialog routers (WhisperRouter, UserSearchRouter, ReportDialogRouter),
 * IPlaybackSessionIdManager, CrashReporter, java.util.Random, the clip player's
 * {@code @Named("forceExoplayer")} flag, the fetcher's RefreshPolicy and the screen name under
 * {@code @Named("screenName")} (ClipfinityPagerFragmentModule's and ClipfinityFragmentModule's bare
 * {@code @Named} screen names).
 */
@Module(subcomponents = {
        ClipfinityActivityFragmentsBindingModule.ClipfinityPagerFragmentSubcomponent.class,
        ClipfinityActivityFragmentsBindingModule.ClipfinityFragmentSubcomponent.class
})
public abstract class ClipfinityActivityFragmentsBindingModule {
    @Provides
    @ActivityScope
    static ClipfinityProgressBarCoordinator provideClipfinityProgressBarCoordinator() {
        return new ClipfinityProgressBarCoordinator();
    }

    @Provides
    @ActivityScope
    static ClipfinityPageEventDispatcher provideClipfinityPageEventDispatcher() {
        return new ClipfinityPageEventDispatcher();
    }

    @Binds
    @IntoMap
    @ClassKey(ClipfinityPagerFragment.class)
    abstract AndroidInjector.Factory<?> bindClipfinityPagerFragmentInjectorFactory(ClipfinityPagerFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = ClipfinityPagerFragmentModule.class)
    public interface ClipfinityPagerFragmentSubcomponent extends AndroidInjector<ClipfinityPagerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ClipfinityPagerFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ClipfinityFragment.class)
    abstract AndroidInjector.Factory<?> bindClipfinityFragmentInjectorFactory(ClipfinityFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = ClipfinityFragmentModule.class)
    public interface ClipfinityFragmentSubcomponent extends AndroidInjector<ClipfinityFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ClipfinityFragment> {
        }
    }
}
