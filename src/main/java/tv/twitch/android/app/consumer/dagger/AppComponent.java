package tv.twitch.android.app.consumer.dagger;

import android.content.Context;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;
import tv.twitch.android.broadcast.dagger.GameBroadcastServiceBindingModule;
import tv.twitch.android.shared.chat.dagger.SharedChatModule;
import tv.twitch.android.feature.viewer.main.dagger.MainActivityDebugModule;

import tv.twitch.android.api.dagger.SharedApiModule;
import tv.twitch.android.app.consumer.TwitchApplication;
import tv.twitch.android.app.core.ApplicationContext;
import tv.twitch.android.app.core.dagger.modules.ApiModule;
import tv.twitch.android.app.core.dagger.modules.AppModule;
import tv.twitch.android.core.user.dagger.PhoneNumberModule;
import tv.twitch.android.network.dagger.CoreNetworkModule;
import tv.twitch.android.sdk.SDKModule;
import tv.twitch.android.shared.api.two.di.SharedApiTwoModule;
import tv.twitch.android.shared.billing.dagger.BillingModule;
import tv.twitch.android.shared.bits.dagger.BitsModule;
import tv.twitch.android.shared.experiments.ExperimentsModule;
import tv.twitch.android.shared.latency.injection.LatencyInjectionModule;
import tv.twitch.android.shared.subscriptions.dagger.SubscriptionsModule;
import tv.twitch.android.shared.analytics.dagger.AnalyticsModule;
import tv.twitch.android.shared.notifications.impl.BroadcastReceiverModule;

/**
 * The application's graph. Its modules bind what the app-wide classes need, and
 * {@link ActivityBindingModule} gives each injected activity its own subcomponent, reached through
 * the dispatching injector ({@link FragmentBindingModule} does the same for the fragments that no
 * activity's graph holds yet).
 *
 * This file is compiled twice: with the app (so the app's classes can name it) and in Dagger's
 * pass, which generates DaggerAppComponent from it.
 */
@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AppModule.class,
        ApiModule.class,
        BuildConfigModule.class,
        RoutersModule.class,
        CoreNetworkModule.class,
        AnalyticsModule.class,
        AppGraphModule.class,
        ActivityBindingModule.class,
        FragmentBindingModule.class,
        BroadcastReceiverModule.class,
        ExperimentsModule.class,
        SharedApiTwoModule.class,
        SubscriptionsModule.class,
        SDKModule.class,
        BillingModule.class,
        SharedApiModule.class,
        SubscriptionsDebugModule.class,
        PhoneNumberModule.class,
        BitsModule.class,
        LatencyInjectionModule.class,
        SharedChatModule.class,
        GameBroadcastServiceBindingModule.class,
        // the debug settings' info provider, which the app-wide bug report sender takes
        MainActivityDebugModule.class,
        // the services' and receivers' injectors (launch)
        ServiceBindingModule.class,
        // the background audio notification service's injector
        BackgroundAudioServiceBindingModule.class
})
public interface AppComponent {
    /**
     * The injector that activities, fragments, services and receivers ask for their members.
     */
    DispatchingAndroidInjector<Object> androidInjector();

    void inject(TwitchApplication application);

    @Component.Factory
    interface Factory {
        AppComponent create(@BindsInstance Context context);
    }

    /**
     * Builds the graph over the application's Context, which the application sets in
     * {@link ApplicationContext} before it asks for the graph.
     */
    final class Initializer {
        private static final String GENERATED_COMPONENT = "tv.twitch.android.app.consumer.dagger.DaggerAppComponent";

        private Initializer() {
        }

        public static AppComponent build() {
            Context context = ApplicationContext.getInstance().getContext().getApplicationContext();
            return factory().create(context);
        }

        // DaggerAppComponent is generated in Dagger's pass, after the app's classes are compiled,
        // so it is looked up by name.
        private static Factory factory() {
            try {
                return (Factory) Class.forName(GENERATED_COMPONENT).getMethod("factory").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The generated graph " + GENERATED_COMPONENT + " is missing", e);
            }
        }
    }
}
