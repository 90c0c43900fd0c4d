package tv.twitch.android.app.consumer.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import javax.inject.Named;

import tv.twitch.android.core.fetchers.RefreshPolicy;
import tv.twitch.android.feature.clipfinity.dagger.ClipfinityFragmentModule;
import tv.twitch.android.feature.clipfinity.dagger.ClipfinityPagerFragmentModule;
import tv.twitch.android.feature.clipfinity.item.ClipfinityFragment;
import tv.twitch.android.feature.clipfinity.pager.ClipfinityPageEventDispatcher;
import tv.twitch.android.feature.clipfinity.pager.ClipfinityPagerFragment;
import tv.twitch.android.feature.clipfinity.progressbar.ClipfinityProgressBarCoordinator;
import tv.twitch.android.feature.viewer.main.dagger.MainActivityFragmentsBindingProdModule;
import tv.twitch.android.models.ModelDependencyNames;
import tv.twitch.android.shared.report.impl.dagger.WebViewReportDialogFragmentModule;
import tv.twitch.android.shared.report.impl.webview.WebViewReportDialogFragment;
import tv.twitch.android.shared.subscriptions.dagger.SubscriptionProductDialogFragmentModule;
import tv.twitch.android.shared.subscriptions.dagger.SubscriptionsDataModule;
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductDialogFragment;

/**
 * The clip feed activity's graph: its fragments' injectors (the pager and its clip pages), and the
 * two objects the pages and the pager share while the activity lives: the progress coordinator
 * (the pages update it, the pager's progress bar reads it) and the page event dispatcher (the page
 * on screen pushes, the pager observes). Compiled in Dagger's pass (build/dagger.list).
 *
 * The activity's injector is in {@link ActivityBindingModule}; the report dialog the pager opens
 * (WebViewReportDialogFragment) and the subscription product sheet a clip page's Subscribe opens
 * (in the Google Play flow) have their injectors here.
 */
@Module(subcomponents = {
        ClipfinityActivityFragmentsBindingModule.ClipfinityPagerFragmentSubcomponent.class,
        ClipfinityActivityFragmentsBindingModule.ClipfinityFragmentSubcomponent.class,
        ClipfinityActivityFragmentsBindingModule.WebViewReportDialogFragmentSubcomponent.class,
        ClipfinityActivityFragmentsBindingModule.SubscriptionProductDialogFragmentSubcomponent.class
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

    /**
     * The pager's clip fetcher pages with the default refresh policy.
     */
    @Provides
    static RefreshPolicy provideRefreshPolicy() {
        return RefreshPolicy.createDefault();
    }

    /**
     * The clip pages' players take the platform player, as the clip theatre's do.
     */
    @Provides
    @Named(ModelDependencyNames.ForceExoplayer)
    static boolean provideForceExoplayer() {
        return false;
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

    @Binds
    @IntoMap
    @ClassKey(SubscriptionProductDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindSubscriptionProductDialogFragmentInjectorFactory(SubscriptionProductDialogFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = {SubscriptionProductDialogFragmentModule.class, SubscriptionsDataModule.class, MainActivityFragmentsBindingProdModule.SubscriptionSectionsDataModule.class})
    @FragmentScope
    public interface SubscriptionProductDialogFragmentSubcomponent extends AndroidInjector<SubscriptionProductDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubscriptionProductDialogFragment> {
        }
    }
}
