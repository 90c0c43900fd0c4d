/*
 * Makes the prime linking flow injectable in two layers. The including component gets the
 * PrimeLinkingRouter binding and a map entry that turns each injected PrimeLinkingActivity into a
 * new PrimeLinkingActivitySubcomponent. That subcomponent installs Steps, so the internal step
 * router and the four step fragments' map entries exist only inside the activity's graph. Each
 * step fragment then gets its own child subcomponent of that graph when it is injected.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import tv.twitch.android.feature.prime.linking.activity.PrimeLinkingActivity;
import tv.twitch.android.feature.prime.linking.dagger.PrimeLinkingActivityModule;
import tv.twitch.android.feature.prime.linking.dagger.PrimeLinkingErrorFragmentModule;
import tv.twitch.android.feature.prime.linking.dagger.PrimeLinkingProgressFragmentModule;
import tv.twitch.android.feature.prime.linking.dagger.PrimeLinkingSubscribeFragmentModule;
import tv.twitch.android.feature.prime.linking.error.PrimeLinkingErrorFragment;
import tv.twitch.android.feature.prime.linking.login.PrimeLinkingLoginFragment;
import tv.twitch.android.feature.prime.linking.progress.PrimeLinkingProgressFragment;
import tv.twitch.android.feature.prime.linking.routers.InternalPrimeLinkingRouter;
import tv.twitch.android.feature.prime.linking.routers.InternalPrimeLinkingRouterImpl;
import tv.twitch.android.feature.prime.linking.routers.PrimeLinkingRouterImpl;
import tv.twitch.android.feature.prime.linking.subscribe.PrimeLinkingSubscribeFragment;
import tv.twitch.android.routing.routers.PrimeLinkingRouter;

/**
 * Prime linking: the app-wide router that opens it, and the injector of its activity, whose graph
 * holds the step router and the injectors of the steps' fragments (login, progress, subscribe,
 * error).
 */
@Module(subcomponents = PrimeLinkingBindingModule.PrimeLinkingActivitySubcomponent.class)
public abstract class PrimeLinkingBindingModule {
    /**
     * This alias carries no scope, so each request for PrimeLinkingRouter gets what
     * PrimeLinkingRouterImpl's own declaration yields.
     */
    @Binds
    abstract PrimeLinkingRouter bindPrimeLinkingRouter(PrimeLinkingRouterImpl router);

    /**
     * Keyed by the exact activity class; without this entry, injecting PrimeLinkingActivity throws
     * at runtime instead of failing to compile.
     */
    @Binds
    @IntoMap
    @ClassKey(PrimeLinkingActivity.class)
    abstract AndroidInjector.Factory<?> bindPrimeLinkingActivityInjectorFactory(PrimeLinkingActivitySubcomponent.Factory factory);

    /**
     * Installing Steps makes this graph the parent of every step fragment's subcomponent, so the
     * steps see PrimeLinkingActivityModule's bindings and the activity instance bound by create.
     */
    @Subcomponent(modules = {PrimeLinkingActivityModule.class, Steps.class})
    public interface PrimeLinkingActivitySubcomponent extends AndroidInjector<PrimeLinkingActivity> {
        // create takes the activity being injected and binds it into this graph.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrimeLinkingActivity> {
        }
    }

    /**
     * Steps is installed only in the activity's subcomponent, not at the top level, so its router
     * binding and step injectors can be requested only within a prime linking activity's graph.
     */
    @Module(subcomponents = {
            Steps.LoginSubcomponent.class,
            Steps.ProgressSubcomponent.class,
            Steps.SubscribeSubcomponent.class,
            Steps.ErrorSubcomponent.class
    })
    public abstract static class Steps {
        // The step router is bound in the activity's graph, where the activity and each step
        // fragment's child graph can reach it.
        @Binds
        abstract InternalPrimeLinkingRouter bindInternalPrimeLinkingRouter(InternalPrimeLinkingRouterImpl router);

        // There is one entry per step fragment, each keyed by its exact class; a step fragment
        // whose class has no entry throws when injected.
        @Binds
        @IntoMap
        @ClassKey(PrimeLinkingLoginFragment.class)
        abstract AndroidInjector.Factory<?> bindLoginInjectorFactory(LoginSubcomponent.Factory factory);

        @Binds
        @IntoMap
        @ClassKey(PrimeLinkingProgressFragment.class)
        abstract AndroidInjector.Factory<?> bindProgressInjectorFactory(ProgressSubcomponent.Factory factory);

        @Binds
        @IntoMap
        @ClassKey(PrimeLinkingSubscribeFragment.class)
        abstract AndroidInjector.Factory<?> bindSubscribeInjectorFactory(SubscribeSubcomponent.Factory factory);

        @Binds
        @IntoMap
        @ClassKey(PrimeLinkingErrorFragment.class)
        abstract AndroidInjector.Factory<?> bindErrorInjectorFactory(ErrorSubcomponent.Factory factory);

        // The login step has no module of its own, so it draws everything from the activity graph.
        @Subcomponent
        public interface LoginSubcomponent extends AndroidInjector<PrimeLinkingLoginFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<PrimeLinkingLoginFragment> {
            }
        }

        // The progress, subscribe and error steps each add their own module, visible only inside
        // that step's child graph.
        @Subcomponent(modules = PrimeLinkingProgressFragmentModule.class)
        public interface ProgressSubcomponent extends AndroidInjector<PrimeLinkingProgressFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<PrimeLinkingProgressFragment> {
            }
        }

        @Subcomponent(modules = PrimeLinkingSubscribeFragmentModule.class)
        public interface SubscribeSubcomponent extends AndroidInjector<PrimeLinkingSubscribeFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<PrimeLinkingSubscribeFragment> {
            }
        }

        @Subcomponent(modules = PrimeLinkingErrorFragmentModule.class)
        public interface ErrorSubcomponent extends AndroidInjector<PrimeLinkingErrorFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<PrimeLinkingErrorFragment> {
            }
        }
    }
}
