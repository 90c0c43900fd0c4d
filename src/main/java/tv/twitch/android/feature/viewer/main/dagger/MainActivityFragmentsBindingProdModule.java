/*
 * Registers one dagger-android injector for each theatre fragment class the main activity can
 * open, and says which modules each of those per-screen graphs holds. Each @Binds @IntoMap method
 * puts the factory of a nested @Subcomponent into the class-keyed injector map. When a fragment
 * asks to be injected, the dispatching injector looks up its class in that map, builds a fresh
 * subcomponent around that fragment instance and fills its fields. The nested modules hold what
 * several screens share: the live-screen module set, the per-screen subscription dispatchers and
 * the ad edge client binding.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.Provides;
import com.amazon.ads.video.ClientSideAdsModule;
import tv.twitch.android.feature.mads.dagger.MultiplayerAdsModule;
import tv.twitch.android.feature.theatre.dagger.module.BaseLiveTheatreModeModule;
import tv.twitch.android.feature.theatre.dagger.module.ChannelModelModule;
import tv.twitch.android.feature.theatre.dagger.module.LiveAdsModule;
import tv.twitch.android.feature.theatre.dagger.module.LiveTheatreFragmentModule;
import tv.twitch.android.feature.theatre.dagger.module.TheatreAdsModule;
import tv.twitch.android.shared.pip.PipModule;
import tv.twitch.android.shared.player.presenters.dagger.PlayerModule;
import tv.twitch.android.feature.theatre.dagger.module.ProdPlayerEventProviderModule;
import tv.twitch.android.feature.theatre.dagger.module.VodAdsModule;
import tv.twitch.android.feature.theatre.dagger.module.VodChommentsModule;
import tv.twitch.android.feature.theatre.dagger.module.subscription.BaseSubscriptionTheatreModule;
import tv.twitch.android.feature.theatre.dagger.module.subscription.DefaultSubscriptionTheatreModule;
import tv.twitch.android.feature.theatre.dagger.module.subscription.SquadSubscriptionTheatreModule;
import tv.twitch.android.feature.theatre.refactor.dagger.CommonTheatreDataModule;
import tv.twitch.android.feature.theatre.refactor.dagger.EmptyCommerceDataModule;
import tv.twitch.android.feature.theatre.refactor.dagger.EmptyTheatreChatDataModule;
import tv.twitch.android.feature.theatre.refactor.dagger.EmptyTheatreDataModule;
import tv.twitch.android.feature.theatre.refactor.dagger.LiveChannelDataModule;
import tv.twitch.android.feature.theatre.refactor.dagger.LiveChatDataModule;
import tv.twitch.android.feature.theatre.refactor.dagger.LiveCommerceDataModule;
import tv.twitch.android.shared.ads.dagger.SharedAdsModule;
import tv.twitch.android.shared.ads.pub.AdEdgeApiClient;
import tv.twitch.android.shared.ad.edge.api.AdEdgeApiClientImpl;
import tv.twitch.android.shared.chat.dagger.ChatModule;
import tv.twitch.android.shared.audio.ads.AudioAdsModule;
import tv.twitch.android.shared.callouts.dagger.PrivateCalloutsModule;
import tv.twitch.android.shared.chromecast.CastModule;
import tv.twitch.android.shared.gueststar.GuestStarModule;
import tv.twitch.android.shared.player.audiofocus.AudioFocusModule;
import tv.twitch.android.shared.watchpartysdk.wrapper.UnavailableRothkoPlayerLoader;
import tv.twitch.android.shared.player.overlay.dagger.CommonOverlayDataModule;
import tv.twitch.android.shared.player.overlay.dagger.EmptyOverlayDataModule;
import tv.twitch.android.shared.player.overlay.dagger.LiveOverlayDataModule;
import dagger.android.AndroidInjector;
import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.shared.subscriptions.models.SubscriberBadgeContainerUpdate;
import tv.twitch.android.shared.subscriptions.models.SubscriptionCtaContainerUpdate;
import tv.twitch.android.shared.subscriptions.models.SubscriptionPageAction;
import tv.twitch.android.shared.subscriptions.models.SubscriptionPresenterModel;
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPageEvent;
import tv.twitch.android.shared.subscriptions.theatre.ITheatreSubscriptionPresenter;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import tv.twitch.android.app.consumer.dagger.FragmentScope;
import tv.twitch.android.feature.viewer.main.dagger.MainActivityFragmentsBindingModule.DropsInventoryModule;
import tv.twitch.android.feature.theatre.TheatreModeFragment;
import tv.twitch.android.feature.theatre.radio.TwitchRadioDataModule;
import tv.twitch.android.feature.theatre.dagger.module.ClipTheatreFragmentModule;
import tv.twitch.android.feature.theatre.dagger.module.CommonMultiStreamTheatreFragmentModule;
import tv.twitch.android.feature.theatre.dagger.module.CommonTheatreModeFragmentModule;
import tv.twitch.android.feature.theatre.dagger.module.HostedTheatreFragmentModule;
import tv.twitch.android.feature.theatre.dagger.module.MultiViewTheatreFragmentModule;
import tv.twitch.android.feature.theatre.dagger.module.SquadTheatreFragmentModule;
import tv.twitch.android.feature.theatre.dagger.module.VodTheatreFragmentModule;
import tv.twitch.android.feature.theatre.dagger.module.WatchPartyTheatreFragmentModule;
import tv.twitch.android.feature.theatre.multi.MultiStreamTheatreFragment;
import tv.twitch.android.feature.theatre.watchparty.WatchPartyTheatreFragment;

/**
 * The dagger-android injectors of the theatre (player) screens that the main screen opens: a clip,
 * a past broadcast, a live or hosted channel, a squad stream, a multi-view and a watch party. Each fragment
 * class maps to the factory of its subcomponent, built from its theatre fragment module; the main
 * activity's subcomponent includes this module beside {@link MainActivityFragmentsBindingModule}.
 * The live, hosted, squad and multi-view screens take {@link LiveTheatreModules} beside their own modules; the watch party
 * takes the chat modules of {@link MainActivityFragmentsBindingModule.ChatScreenModule.ChatModules}.
 */
@Module(subcomponents = {
        MainActivityFragmentsBindingProdModule.ClipSubcomponent.class,
        MainActivityFragmentsBindingProdModule.VodSubcomponent.class,
        MainActivityFragmentsBindingProdModule.LiveSubcomponent.class,
        MainActivityFragmentsBindingProdModule.HostedSubcomponent.class,
        MainActivityFragmentsBindingProdModule.SquadSubcomponent.class,
        MainActivityFragmentsBindingProdModule.MultiViewSubcomponent.class,
        MainActivityFragmentsBindingProdModule.WatchPartySubcomponent.class
})
public abstract class MainActivityFragmentsBindingProdModule {
    // The key is matched against the fragment's own runtime class, not a supertype, so only an
    // instance of TheatreModeFragment.Clip finds this factory. Any other module in the same
    // component that binds this key would stop the graph from building.
    @Binds
    @IntoMap
    @ClassKey(TheatreModeFragment.Clip.class)
    abstract AndroidInjector.Factory<?> bindClipTheatreFragmentInjectorFactory(ClipSubcomponent.Factory factory);

    // The clip screen gets the shared theatre modules with the empty data, chat, commerce and
    // overlay variants and no ad modules. Its @FragmentScope bindings live once per clip fragment
    // injection, because each injection builds a new subcomponent.
    @Subcomponent(modules = {ClipTheatreFragmentModule.class, VodChommentsModule.class,
            CommonTheatreModeFragmentModule.class, ChannelModelModule.class, CommonTheatreDataModule.class, EmptyTheatreDataModule.class, EmptyTheatreChatDataModule.class, EmptyCommerceDataModule.class, CommonOverlayDataModule.class, EmptyOverlayDataModule.class, BaseSubscriptionTheatreModule.class, SubscriptionSectionsDataModule.class, DefaultSubscriptionTheatreModule.class, GuestStarModule.class, ChatModule.class, CastModule.class, AudioFocusModule.class, PlayerModule.class})
    @FragmentScope
    public interface ClipSubcomponent extends AndroidInjector<TheatreModeFragment.Clip> {
        // AndroidInjector.Factory.create takes the fragment instance and binds it into the
        // subcomponent, so the modules above can ask for the Clip fragment itself.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TheatreModeFragment.Clip> {
        }
    }

    // Same shape as the clip entry, keyed on TheatreModeFragment.Vod.
    @Binds
    @IntoMap
    @ClassKey(TheatreModeFragment.Vod.class)
    abstract AndroidInjector.Factory<?> bindVodTheatreFragmentInjectorFactory(VodSubcomponent.Factory factory);

    // Takes the clip screen's shared list with VodAdsModule in place of VodChommentsModule, plus
    // the player ad modules and TheatreAdEdgeModule. The ad edge client is therefore bound here
    // and through LiveTheatreModules, but not for clips or watch parties.
    @Subcomponent(modules = {VodTheatreFragmentModule.class, VodAdsModule.class,
            CommonTheatreModeFragmentModule.class, ChannelModelModule.class, CommonTheatreDataModule.class, EmptyTheatreDataModule.class, EmptyTheatreChatDataModule.class, EmptyCommerceDataModule.class, CommonOverlayDataModule.class, EmptyOverlayDataModule.class, BaseSubscriptionTheatreModule.class, SubscriptionSectionsDataModule.class, DefaultSubscriptionTheatreModule.class, GuestStarModule.class, ChatModule.class, CastModule.class, AudioFocusModule.class, PlayerModule.class,
            SharedAdsModule.class, ClientSideAdsModule.class, MultiplayerAdsModule.class, TheatreAdsModule.class, TheatreAdEdgeModule.class})
    @FragmentScope
    public interface VodSubcomponent extends AndroidInjector<TheatreModeFragment.Vod> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TheatreModeFragment.Vod> {
        }
    }

    // A Hosted fragment finds only this entry and a Live fragment only its own entry below,
    // because the map is looked up by exact class.
    @Binds
    @IntoMap
    @ClassKey(TheatreModeFragment.Hosted.class)
    abstract AndroidInjector.Factory<?> bindHostedTheatreFragmentInjectorFactory(HostedSubcomponent.Factory factory);

    // Most of the hosted graph comes from LiveTheatreModules, which carries no subscription
    // theatre module. This screen therefore names DefaultSubscriptionTheatreModule itself, as the
    // live and multi-view screens do, while the squad screen names SquadSubscriptionTheatreModule.
    @Subcomponent(modules = {HostedTheatreFragmentModule.class, DefaultSubscriptionTheatreModule.class, LiveTheatreModules.class})
    @FragmentScope
    public interface HostedSubcomponent extends AndroidInjector<TheatreModeFragment.Hosted> {
        // A new subcomponent is built for each hosted fragment injection, so @FragmentScope state
        // such as the subscription dispatchers is never shared between two hosted fragments.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TheatreModeFragment.Hosted> {
        }
    }

    // Keyed on TheatreModeFragment.Live; each theatre class needs its own key, since nothing here
    // falls back to a related entry.
    @Binds
    @IntoMap
    @ClassKey(TheatreModeFragment.Live.class)
    abstract AndroidInjector.Factory<?> bindLiveTheatreFragmentInjectorFactory(LiveSubcomponent.Factory factory);

    /**
     * A live channel (the committed MainActivityFragmentsBindingProdModule_BindLiveTheatreFragmentInjectorFactory$LiveSubcomponent):
     * the hosted channel's modules with the live module; the refactored live channel presenter also takes the picture in picture presenter.
     */
    @Subcomponent(modules = {LiveTheatreFragmentModule.class, PipModule.class, DefaultSubscriptionTheatreModule.class, LiveTheatreModules.class})
    @FragmentScope
    public interface LiveSubcomponent extends AndroidInjector<TheatreModeFragment.Live> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TheatreModeFragment.Live> {
        }
    }

    // MultiStreamTheatreFragment.Squad and MultiStreamTheatreFragment.MultiView are separate keys,
    // each with its own subcomponent.
    @Binds
    @IntoMap
    @ClassKey(MultiStreamTheatreFragment.Squad.class)
    abstract AndroidInjector.Factory<?> bindSquadTheatreFragmentInjectorFactory(SquadSubcomponent.Factory factory);

    // Shares CommonMultiStreamTheatreFragmentModule with the multi-view screen.
    // SquadSubscriptionTheatreModule takes the place that the other live screens give to
    // DefaultSubscriptionTheatreModule.
    @Subcomponent(modules = {SquadTheatreFragmentModule.class, CommonMultiStreamTheatreFragmentModule.class, SquadSubscriptionTheatreModule.class, LiveTheatreModules.class})
    @FragmentScope
    public interface SquadSubcomponent extends AndroidInjector<MultiStreamTheatreFragment.Squad> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MultiStreamTheatreFragment.Squad> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(MultiStreamTheatreFragment.MultiView.class)
    abstract AndroidInjector.Factory<?> bindMultiViewTheatreFragmentInjectorFactory(MultiViewSubcomponent.Factory factory);

    // The multi-view screen uses the common multi-stream module, the default subscription module
    // and the live set.
    @Subcomponent(modules = {MultiViewTheatreFragmentModule.class, CommonMultiStreamTheatreFragmentModule.class, DefaultSubscriptionTheatreModule.class, LiveTheatreModules.class})
    @FragmentScope
    public interface MultiViewSubcomponent extends AndroidInjector<MultiStreamTheatreFragment.MultiView> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MultiStreamTheatreFragment.MultiView> {
        }
    }

    // The watch party fragment is keyed on its own class, not on a nested TheatreModeFragment or
    // MultiStreamTheatreFragment type.
    @Binds
    @IntoMap
    @ClassKey(WatchPartyTheatreFragment.class)
    abstract AndroidInjector.Factory<?> bindWatchPartyTheatreFragmentInjectorFactory(WatchPartySubcomponent.Factory factory);

    // Modules are listed one by one here rather than through LiveTheatreModules. The screen keeps
    // the live overlay, radio, chat-screen, drops, callouts and audio ad modules, but takes the
    // empty chat and theatre data modules. It has no live channel or commerce data, no guest star,
    // no player event provider and no player ad modules, and it adds
    // UnavailableRothkoPlayerLoader.LoaderModule.
    @Subcomponent(modules = {WatchPartyTheatreFragmentModule.class, BaseLiveTheatreModeModule.class, EmptyTheatreChatDataModule.class, CommonTheatreModeFragmentModule.class, ChannelModelModule.class, CommonTheatreDataModule.class, EmptyTheatreDataModule.class,
            CommonOverlayDataModule.class, LiveOverlayDataModule.class, TwitchRadioDataModule.class, BaseSubscriptionTheatreModule.class, SubscriptionSectionsDataModule.class, DefaultSubscriptionTheatreModule.class, MainActivityFragmentsBindingModule.ChatScreenModule.ChatModules.class,
            DropsInventoryModule.class, PrivateCalloutsModule.class, AudioAdsModule.class, UnavailableRothkoPlayerLoader.LoaderModule.class, CastModule.class, AudioFocusModule.class, PlayerModule.class})
    @FragmentScope
    public interface WatchPartySubcomponent extends AndroidInjector<WatchPartyTheatreFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WatchPartyTheatreFragment> {
        }
    }

    /**
     * What a live channel's theatre takes beside its own fragment and subscription modules (the live, hosted, squad and
     * multi-view screens): the live theatre's mode, its channel, chat, commerce and overlay data, the subscription sections,
     * guest star, the chat modules, drops, callouts, audio ads, cast, audio focus, the player and its ads.
     */
    @Module(includes = {BaseLiveTheatreModeModule.class, CommonTheatreModeFragmentModule.class, CommonTheatreDataModule.class,
            LiveChannelDataModule.class, LiveChatDataModule.class, LiveCommerceDataModule.class, CommonOverlayDataModule.class,
            LiveOverlayDataModule.class, TwitchRadioDataModule.class, BaseSubscriptionTheatreModule.class, SubscriptionSectionsDataModule.class,
            GuestStarModule.class, MainActivityFragmentsBindingModule.ChatScreenModule.ChatModules.class, DropsInventoryModule.class,
            PrivateCalloutsModule.class, AudioAdsModule.class, CastModule.class, AudioFocusModule.class, ProdPlayerEventProviderModule.class,
            LiveAdsModule.class, PlayerModule.class, SharedAdsModule.class, ClientSideAdsModule.class, MultiplayerAdsModule.class,
            TheatreAdsModule.class, TheatreAdEdgeModule.class})
    public abstract static class LiveTheatreModules {
    }

    /**
     * The subscription sections' data in a theatre, in CommonOverlayDataModule's form: the product model that
     * SubscriptionsDataModule hands out, the CTA section's page actions and the containers the product presenter gives
     * the CTA and badge sections; each provider/updater pair is one dispatcher, one per screen (@FragmentScope).
     */
    @Module
    public abstract static class SubscriptionSectionsDataModule {
        /**
         * Scoped so that one product-model dispatcher exists per theatre fragment. Within this
         * module it is bound only as SharedEventDispatcher<SubscriptionPresenterModel>, with no
         * DataProvider or DataUpdater view.
         */
        @Provides
        @FragmentScope
        static SharedEventDispatcher<SubscriptionPresenterModel> provideSubscriptionProductDispatcher() {
            return new SharedEventDispatcher<>();
        }

        @Provides
        @FragmentScope
        static SharedEventDispatcher<SubscriptionPageAction> provideSubscriptionPageActionDispatcher() {
            return new SharedEventDispatcher<>();
        }

        /**
         * Only hands back the screen's single page-action dispatcher, typed as its read side.
         */
        @Provides
        static DataProvider<SubscriptionPageAction> provideSubscriptionPageActionProvider(SharedEventDispatcher<SubscriptionPageAction> dispatcher) {
            return dispatcher;
        }

        /**
         * The write side of that same dispatcher: whatever is written through this updater is what
         * the DataProvider above hands to its readers, since both are one object.
         */
        @Provides
        static DataUpdater<SubscriptionPageAction> provideSubscriptionPageActionUpdater(SharedEventDispatcher<SubscriptionPageAction> dispatcher) {
            return dispatcher;
        }

        /**
         * The same pattern for CTA container updates: one scoped dispatcher per screen, read and
         * written through the two unscoped bindings below.
         */
        @Provides
        @FragmentScope
        static SharedEventDispatcher<SubscriptionCtaContainerUpdate> provideSubscriptionCtaContainerDispatcher() {
            return new SharedEventDispatcher<>();
        }

        @Provides
        static DataProvider<SubscriptionCtaContainerUpdate> provideSubscriptionCtaContainerProvider(SharedEventDispatcher<SubscriptionCtaContainerUpdate> dispatcher) {
            return dispatcher;
        }

        @Provides
        static DataUpdater<SubscriptionCtaContainerUpdate> provideSubscriptionCtaContainerUpdater(SharedEventDispatcher<SubscriptionCtaContainerUpdate> dispatcher) {
            return dispatcher;
        }

        /**
         * The same pattern for subscriber badge container updates.
         */
        @Provides
        @FragmentScope
        static SharedEventDispatcher<SubscriberBadgeContainerUpdate> provideSubscriberBadgeContainerDispatcher() {
            return new SharedEventDispatcher<>();
        }

        @Provides
        static DataProvider<SubscriberBadgeContainerUpdate> provideSubscriberBadgeContainerProvider(SharedEventDispatcher<SubscriberBadgeContainerUpdate> dispatcher) {
            return dispatcher;
        }

        @Provides
        static DataUpdater<SubscriberBadgeContainerUpdate> provideSubscriberBadgeContainerUpdater(SharedEventDispatcher<SubscriberBadgeContainerUpdate> dispatcher) {
            return dispatcher;
        }

        /**
         * Scoped per screen so that the code emitting subscription page events and the code
         * listening to them share one EventDispatcher. Unlike the SharedEventDispatchers above, it
         * is bound only under its own type.
         */
        @Provides
        @FragmentScope
        static EventDispatcher<SubscriptionPageEvent> provideSubscriptionPageEventDispatcher() {
            return new EventDispatcher<>();
        }

        /**
         * Events of the theatre subscription presenter, likewise one EventDispatcher per fragment.
         */
        @Provides
        @FragmentScope
        static EventDispatcher<ITheatreSubscriptionPresenter.Event> provideTheatreSubscriptionEventDispatcher() {
            return new EventDispatcher<>();
        }
    }

    /**
     * The ad edge (ad server) client of a theatre that plays ads; TheatreAdsModule binds the rest.
     */
    @Module
    public abstract static class TheatreAdEdgeModule {
        @Binds
        abstract AdEdgeApiClient bindAdEdgeApiClient(AdEdgeApiClientImpl client);
    }
}
