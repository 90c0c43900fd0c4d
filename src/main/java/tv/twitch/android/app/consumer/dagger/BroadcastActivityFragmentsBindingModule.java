/*
 * Registers, for dagger-android, one injector factory per broadcast-screen fragment class in a map
 * keyed by that class, and declares the subcomponent each factory builds. When a fragment is
 * injected, dagger-android looks up its class in this map and uses the factory to create a
 * subcomponent for that one fragment instance. It then fills the fragment's fields from the
 * subcomponent's own modules plus whatever the graph installing this module provides. The module
 * also supplies bindings visible to all of those subcomponents: a tag presenter factory built by
 * the main screen's graph code, a default refresh policy, one stream tips repository per activity
 * scope and the category search router. A fragment needs both its subcomponent in the annotation's
 * list and a matching class-keyed entry. Without either, it has no injector here.
 */
package tv.twitch.android.app.consumer.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import javax.inject.Provider;

import tv.twitch.android.broadcast.dagger.BroadcastQualityConfigFragmentModule;
import tv.twitch.android.broadcast.dagger.GameBroadcastInfoFragmentModule;
import tv.twitch.android.broadcast.dagger.ReviewBroadcastFragmentModule;
import tv.twitch.android.broadcast.gamebroadcast.requirements.GameBroadcastUpdatingRequirementsFragment;
import tv.twitch.android.broadcast.gamebroadcast.requirements.GameBroadcastUpdatingRequirementsFragmentModule;
import tv.twitch.android.broadcast.onboarding.config.info.GameBroadcastInfoFragment;
import tv.twitch.android.broadcast.onboarding.setup.ineligibility.GameBroadcastStreamIneligibilityFragment;
import tv.twitch.android.broadcast.onboarding.setup.ineligibility.GameBroadcastStreamIneligibilityFragmentModule;
import tv.twitch.android.broadcast.onboarding.setup.twofactorauthrequired.GameBroadcastTwoFactorAuthRequiredFragment;
import tv.twitch.android.broadcast.reviewbroadcast.ReviewBroadcastFragment;
import tv.twitch.android.broadcast.dagger.IngestTestProgressFragmentModule;
import tv.twitch.android.broadcast.dagger.SimpleQualityConfigFragmentModule;
import tv.twitch.android.broadcast.onboarding.category.GameBroadcastCategoryFragment;
import tv.twitch.android.broadcast.onboarding.category.GameBroadcastCategoryFragmentBindingModule;
import tv.twitch.android.broadcast.onboarding.irl.PreBroadcastFragment;
import tv.twitch.android.broadcast.onboarding.quality.advanced.BroadcastQualityConfigFragment;
import tv.twitch.android.broadcast.onboarding.quality.ingest.IngestTestProgressFragment;
import tv.twitch.android.broadcast.onboarding.quality.simple.SimpleQualityConfigFragment;
import tv.twitch.android.broadcast.onboarding.selection.BroadcastSelectionFragment;
import tv.twitch.android.broadcast.onboarding.setup.permission.GameBroadcastPermissionsFragment;
import tv.twitch.android.broadcast.onboarding.streamtips.GameBroadcastStreamTipsFragment;
import tv.twitch.android.core.fetchers.RefreshPolicy;
import tv.twitch.android.broadcast.dagger.BroadcastFragmentModule;
import tv.twitch.android.broadcast.irl.BroadcastFragment;
import tv.twitch.android.feature.broadcast.irl.IrlBroadcastFragment;
import tv.twitch.android.feature.broadcast.irl.dagger.IrlBroadcastFragmentModule;
import tv.twitch.android.feature.viewer.main.dagger.MainActivityFragmentsBindingModule;
import tv.twitch.android.shared.broadcast.ivs.sdk.dagger.IrlBroadcastSessionModule;
import tv.twitch.android.shared.chat.dagger.IgnoreReasonDialogModule;
import tv.twitch.android.shared.chat.ignorereason.IgnoreReasonDialogFragment;
import tv.twitch.android.app.core.dagger.modules.ActivityModule;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.models.channel.ChannelInfo;
import tv.twitch.android.routing.routers.TagsRouter;
import tv.twitch.android.shared.chat.chatuserdialog.ChatUserDialogFragment;
import tv.twitch.android.shared.broadcast.GameBroadcastStreamTipsRepository;
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences;
import tv.twitch.android.shared.chat.dagger.ChatUserDialogFragmentModule;
import tv.twitch.android.shared.gamesearch.CategorySearchRouter;
import tv.twitch.android.shared.gamesearch.CategorySearchRouterImpl;
import tv.twitch.android.shared.gamesearch.GamesSearchDialogFragment;
import tv.twitch.android.shared.player.presenters.dagger.PlayerModule;
import tv.twitch.android.shared.language.picker.search.StreamLanguageSearchDialogFragment;
import tv.twitch.android.shared.tags.MusicTagsSelectionViewDelegateFactory;
import tv.twitch.android.shared.tags.SelectedTagsPresenter;
import tv.twitch.android.shared.tags.SelectedTagsViewDelegateFactory;
import tv.twitch.android.shared.tags.TagsListPresenter;
import tv.twitch.android.shared.tags.dagger.TagSearchFragmentModule;
import tv.twitch.android.shared.tags.search.TagSearchFragment;

/**
 * The dagger-android injectors of the broadcast screen's fragments (BroadcastActivity's graph): the
 * broadcast type selection, the game broadcast onboarding pages (category, permissions, quality and
 * ingest test, tips, stream info, ineligibility, two-factor authentication, requirements update),
 * the IRL pre-broadcast and review pages and the dialogs they open (chat user, category, language
 * and tag search). Each fragment class maps to the factory of its subcomponent, which holds the
 * fragment's modules.
 *
 * The IRL broadcast pages (BroadcastFragment, IrlBroadcastFragment) are joined by the chat screen's
 * graph work.
 */
@Module(subcomponents = {
        BroadcastActivityFragmentsBindingModule.ReviewBroadcastFragmentSubcomponent.class,
        BroadcastActivityFragmentsBindingModule.GameBroadcastInfoFragmentSubcomponent.class,
        BroadcastActivityFragmentsBindingModule.GameBroadcastStreamIneligibilityFragmentSubcomponent.class,
        BroadcastActivityFragmentsBindingModule.GameBroadcastUpdatingRequirementsFragmentSubcomponent.class,
        BroadcastActivityFragmentsBindingModule.GameBroadcastTwoFactorAuthRequiredFragmentSubcomponent.class,
        BroadcastActivityFragmentsBindingModule.BroadcastSelectionFragmentSubcomponent.class,
        BroadcastActivityFragmentsBindingModule.ChatUserDialogFragmentSubcomponent.class,
        BroadcastActivityFragmentsBindingModule.GameBroadcastCategoryFragmentSubcomponent.class,
        BroadcastActivityFragmentsBindingModule.GameBroadcastPermissionsFragmentSubcomponent.class,
        BroadcastActivityFragmentsBindingModule.GameBroadcastStreamTipsFragmentSubcomponent.class,
        BroadcastActivityFragmentsBindingModule.GamesSearchDialogFragmentSubcomponent.class,
        BroadcastActivityFragmentsBindingModule.IngestTestProgressFragmentSubcomponent.class,
        BroadcastActivityFragmentsBindingModule.PreBroadcastFragmentSubcomponent.class,
        BroadcastActivityFragmentsBindingModule.SimpleQualityConfigFragmentSubcomponent.class,
        BroadcastActivityFragmentsBindingModule.StreamLanguageSearchDialogFragmentSubcomponent.class,
        BroadcastActivityFragmentsBindingModule.TagSearchFragmentSubcomponent.class,
        BroadcastActivityFragmentsBindingModule.BroadcastQualityConfigFragmentSubcomponent.class,
        // chat: the IRL pages
        BroadcastActivityFragmentsBindingModule.BroadcastFragmentSubcomponent.class,
        BroadcastActivityFragmentsBindingModule.IrlBroadcastFragmentSubcomponent.class,
        BroadcastActivityFragmentsBindingModule.IgnoreReasonDialogFragmentSubcomponent.class
})
public abstract class BroadcastActivityFragmentsBindingModule {
    /**
     * The IRL broadcast's review page (InternalBroadcastRouter.routeToReviewBroadcast): the ended
     * broadcast's VOD plays in its own player.
     */
    @Binds
    @IntoMap
    @ClassKey(ReviewBroadcastFragment.class)
    abstract AndroidInjector.Factory<?> bindReviewBroadcastFragmentInjectorFactory(ReviewBroadcastFragmentSubcomponent.Factory factory);

    // Installing PlayerModule in this subcomponent keeps the review page's player bindings inside
    // each review fragment's graph instead of the shared parent graph. No scope annotation is
    // given, so no FragmentScope binding can be held here.
    @Subcomponent(modules = {ReviewBroadcastFragmentModule.class, PlayerModule.class})
    public interface ReviewBroadcastFragmentSubcomponent extends AndroidInjector<ReviewBroadcastFragment> {
        // Dagger generates this factory. Through AndroidInjector.Factory.create, the fragment
        // instance passed in becomes a binding of the new subcomponent, so the listed modules can
        // depend on the fragment itself.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReviewBroadcastFragment> {
        }
    }

    // Keyed by the concrete fragment class. Dagger rejects two entries with the same key at build
    // time, so each fragment class may appear only once in this map.
    @Binds
    @IntoMap
    @ClassKey(GameBroadcastInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindGameBroadcastInfoFragmentInjectorFactory(GameBroadcastInfoFragmentSubcomponent.Factory factory);

    // GameBroadcastInfoFragmentModule is visible only in this subcomponent. The tag presenter
    // factory and refresh policy it may need come from this enclosing module instead.
    @Subcomponent(modules = GameBroadcastInfoFragmentModule.class)
    public interface GameBroadcastInfoFragmentSubcomponent extends AndroidInjector<GameBroadcastInfoFragment> {
        /**
         * Returns a fresh subcomponent per create call, so two info fragments never share unscoped
         * objects from this graph.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GameBroadcastInfoFragment> {
        }
    }

    // Without this entry, injecting the ineligibility fragment finds no factory for its class in
    // the map.
    @Binds
    @IntoMap
    @ClassKey(GameBroadcastStreamIneligibilityFragment.class)
    abstract AndroidInjector.Factory<?> bindGameBroadcastStreamIneligibilityFragmentInjectorFactory(GameBroadcastStreamIneligibilityFragmentSubcomponent.Factory factory);

    // Its module's bindings exist only for this fragment and are dropped with the subcomponent.
    @Subcomponent(modules = GameBroadcastStreamIneligibilityFragmentModule.class)
    public interface GameBroadcastStreamIneligibilityFragmentSubcomponent extends AndroidInjector<GameBroadcastStreamIneligibilityFragment> {
        /**
         * Same creation path as every other factory here: one subcomponent per injected fragment
         * instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GameBroadcastStreamIneligibilityFragment> {
        }
    }

    // The requirements update page is the one subcomponent here that also installs
    // OwnChannelModule, so the ChannelInfo binding is visible to it alone.
    @Binds
    @IntoMap
    @ClassKey(GameBroadcastUpdatingRequirementsFragment.class)
    abstract AndroidInjector.Factory<?> bindGameBroadcastUpdatingRequirementsFragmentInjectorFactory(GameBroadcastUpdatingRequirementsFragmentSubcomponent.Factory factory);

    // OwnChannelModule is listed here rather than on the enclosing module. That keeps ChannelInfo
    // out of every other fragment's graph, where a ChannelInfo from another source could otherwise
    // clash with it.
    @Subcomponent(modules = {GameBroadcastUpdatingRequirementsFragmentModule.class, OwnChannelModule.class})
    public interface GameBroadcastUpdatingRequirementsFragmentSubcomponent extends AndroidInjector<GameBroadcastUpdatingRequirementsFragment> {
        // The fragment passed to create is bound in the subcomponent before injection starts.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GameBroadcastUpdatingRequirementsFragment> {
        }
    }

    // Key and factory pair for the two-factor page. Removing either side leaves this fragment
    // without an injector.
    @Binds
    @IntoMap
    @ClassKey(GameBroadcastTwoFactorAuthRequiredFragment.class)
    abstract AndroidInjector.Factory<?> bindGameBroadcastTwoFactorAuthRequiredFragmentInjectorFactory(GameBroadcastTwoFactorAuthRequiredFragmentSubcomponent.Factory factory);

    // Declares no modules. Its fields can be filled only from the parent graph's bindings, this
    // module's provides methods and the fragment instance itself.
    @Subcomponent
    public interface GameBroadcastTwoFactorAuthRequiredFragmentSubcomponent extends AndroidInjector<GameBroadcastTwoFactorAuthRequiredFragment> {
        /**
         * A generated factory with no extra parameters beyond the fragment instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GameBroadcastTwoFactorAuthRequiredFragment> {
        }
    }

    /**
     * The requirements update page reads the stream info of the logged-in user's own channel.
     */
    @Module
    abstract static class OwnChannelModule {
        /**
         * Unscoped, so the account manager is asked again on every injection. A fragment gets the
         * user model current at the moment it is injected, not one cached earlier.
         */
        @Provides
        static ChannelInfo provideChannelInfo(TwitchAccountManager twitchAccountManager) {
            // The value returned by getUserModel is handed out as ChannelInfo directly, with no
            // copy or null handling in this method.
            return twitchAccountManager.getUserModel();
        }
    }

    /**
     * The game broadcast info page's tag pickers, made as in the main screen's graph.
     */
    @Provides
    static SelectedTagsPresenter.Factory provideSelectedTagsPresenterFactory(
            Provider<FragmentActivity> activityProvider,
            Provider<TagsRouter> tagsRouterProvider,
            Provider<TagsListPresenter> tagsListPresenterProvider,
            Provider<SelectedTagsViewDelegateFactory> selectedTagsViewDelegateFactoryProvider,
            Provider<MusicTagsSelectionViewDelegateFactory> musicTagsSelectionViewDelegateFactoryProvider) {
        // Delegates to the static method of MainActivityGraphModule, so both graphs build the
        // presenter factory the same way. Passing Providers rather than instances means Dagger
        // creates none of these dependencies up front; each one is made only when the delegate
        // calls get.
        return MainActivityGraphModule.provideSelectedTagsPresenterFactory(activityProvider, tagsRouterProvider,
                tagsListPresenterProvider, selectedTagsViewDelegateFactoryProvider,
                musicTagsSelectionViewDelegateFactoryProvider);
    }

    /**
     * The category and tag searches page with the default refresh policy.
     */
    @Provides
    static RefreshPolicy provideRefreshPolicy() {
        // Unscoped: every injection point gets its own result of createDefault rather than one
        // shared policy object.
        return RefreshPolicy.createDefault();
    }

    /**
     * One stream tips repository per broadcast screen: the tips page marks the tips seen on the one
     * the game broadcast requirements read.
     */
    @Provides
    @ActivityScope
    static GameBroadcastStreamTipsRepository provideGameBroadcastStreamTipsRepository(
            BroadcastingSharedPreferences prefs) {
        // The ActivityScope annotation makes Dagger keep one instance in the component that
        // installs this module. Every fragment subcomponent below it therefore gets that same
        // repository, and that component must itself carry ActivityScope, or the graph fails to
        // build.
        return new GameBroadcastStreamTipsRepository(prefs);
    }

    /**
     * The category picker of the game broadcast onboarding opens the category search.
     */
    @Binds
    abstract CategorySearchRouter bindCategorySearchRouter(CategorySearchRouterImpl router);

    // Registers the broadcast type selection page.
    @Binds
    @IntoMap
    @ClassKey(BroadcastSelectionFragment.class)
    abstract AndroidInjector.Factory<?> bindBroadcastSelectionFragmentInjectorFactory(BroadcastSelectionFragmentSubcomponent.Factory factory);

    // No modules and no scope: fields come from the parent graph and the fragment instance only.
    @Subcomponent
    public interface BroadcastSelectionFragmentSubcomponent extends AndroidInjector<BroadcastSelectionFragment> {
        /**
         * Dagger generates the implementation. The create call binds the selection fragment into
         * the new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BroadcastSelectionFragment> {
        }
    }

    // The chat user dialog gets its own injector in this graph. Its class key is unique within
    // this map.
    @Binds
    @IntoMap
    @ClassKey(ChatUserDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindChatUserDialogFragmentInjectorFactory(ChatUserDialogFragmentSubcomponent.Factory factory);

    // ChatUserDialogFragmentModule is installed per dialog instance, so its bindings are rebuilt
    // each time a dialog is injected.
    @Subcomponent(modules = ChatUserDialogFragmentModule.class)
    public interface ChatUserDialogFragmentSubcomponent extends AndroidInjector<ChatUserDialogFragment> {
        /**
         * One subcomponent per dialog injection.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChatUserDialogFragment> {
        }
    }

    // Registers the category page of the game broadcast onboarding.
    @Binds
    @IntoMap
    @ClassKey(GameBroadcastCategoryFragment.class)
    abstract AndroidInjector.Factory<?> bindGameBroadcastCategoryFragmentInjectorFactory(GameBroadcastCategoryFragmentSubcomponent.Factory factory);

    // The category page's own binding module lives here. The CategorySearchRouter it can reach is
    // the one bound by the enclosing module, not by this subcomponent.
    @Subcomponent(modules = GameBroadcastCategoryFragmentBindingModule.class)
    public interface GameBroadcastCategoryFragmentSubcomponent extends AndroidInjector<GameBroadcastCategoryFragment> {
        /**
         * The created subcomponent holds the category fragment as a binding for its module.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GameBroadcastCategoryFragment> {
        }
    }

    // Registers the permissions page.
    @Binds
    @IntoMap
    @ClassKey(GameBroadcastPermissionsFragment.class)
    abstract AndroidInjector.Factory<?> bindGameBroadcastPermissionsFragmentInjectorFactory(GameBroadcastPermissionsFragmentSubcomponent.Factory factory);

    // Moduleless, so only parent bindings and the fragment instance are available to it.
    @Subcomponent
    public interface GameBroadcastPermissionsFragmentSubcomponent extends AndroidInjector<GameBroadcastPermissionsFragment> {
        /**
         * A generated factory binding the permissions fragment on create.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GameBroadcastPermissionsFragment> {
        }
    }

    // Registers the stream tips page.
    @Binds
    @IntoMap
    @ClassKey(GameBroadcastStreamTipsFragment.class)
    abstract AndroidInjector.Factory<?> bindGameBroadcastStreamTipsFragmentInjectorFactory(GameBroadcastStreamTipsFragmentSubcomponent.Factory factory);

    // Without its own modules, any GameBroadcastStreamTipsRepository this page injects resolves to
    // the ActivityScope instance from the enclosing module.
    @Subcomponent
    public interface GameBroadcastStreamTipsFragmentSubcomponent extends AndroidInjector<GameBroadcastStreamTipsFragment> {
        /**
         * The factory creates a new subcomponent per tips fragment, while the repository stays the
         * activity-wide one.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GameBroadcastStreamTipsFragment> {
        }
    }

    // Registers the category search dialog.
    @Binds
    @IntoMap
    @ClassKey(GamesSearchDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindGamesSearchDialogFragmentInjectorFactory(GamesSearchDialogFragmentSubcomponent.Factory factory);

    // Moduleless: search dependencies such as the refresh policy come from the enclosing module.
    @Subcomponent
    public interface GamesSearchDialogFragmentSubcomponent extends AndroidInjector<GamesSearchDialogFragment> {
        /**
         * A generated factory binding the search dialog instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GamesSearchDialogFragment> {
        }
    }

    // Registers the ingest test progress page.
    @Binds
    @IntoMap
    @ClassKey(IngestTestProgressFragment.class)
    abstract AndroidInjector.Factory<?> bindIngestTestProgressFragmentInjectorFactory(IngestTestProgressFragmentSubcomponent.Factory factory);

    // IngestTestProgressFragmentModule bindings live only for this page's subcomponent.
    @Subcomponent(modules = IngestTestProgressFragmentModule.class)
    public interface IngestTestProgressFragmentSubcomponent extends AndroidInjector<IngestTestProgressFragment> {
        /**
         * One subcomponent per progress fragment instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IngestTestProgressFragment> {
        }
    }

    // Registers the IRL pre-broadcast page.
    @Binds
    @IntoMap
    @ClassKey(PreBroadcastFragment.class)
    abstract AndroidInjector.Factory<?> bindPreBroadcastFragmentInjectorFactory(PreBroadcastFragmentSubcomponent.Factory factory);

    // FragmentScope has no modules here. Any FragmentScope type this fragment injects, such as one
    // with an annotated constructor, is held once per fragment instance.
    @Subcomponent
    @FragmentScope
    public interface PreBroadcastFragmentSubcomponent extends AndroidInjector<PreBroadcastFragment> {
        /**
         * Each create call opens a new FragmentScope, so scoped objects never outlive or cross
         * fragment instances.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PreBroadcastFragment> {
        }
    }

    // Registers the simple quality settings page.
    @Binds
    @IntoMap
    @ClassKey(SimpleQualityConfigFragment.class)
    abstract AndroidInjector.Factory<?> bindSimpleQualityConfigFragmentInjectorFactory(SimpleQualityConfigFragmentSubcomponent.Factory factory);

    // SimpleQualityConfigFragmentModule is installed only in this subcomponent.
    @Subcomponent(modules = SimpleQualityConfigFragmentModule.class)
    public interface SimpleQualityConfigFragmentSubcomponent extends AndroidInjector<SimpleQualityConfigFragment> {
        /**
         * A generated factory binding the simple quality fragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SimpleQualityConfigFragment> {
        }
    }

    // Registers the stream language search dialog.
    @Binds
    @IntoMap
    @ClassKey(StreamLanguageSearchDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindStreamLanguageSearchDialogFragmentInjectorFactory(StreamLanguageSearchDialogFragmentSubcomponent.Factory factory);

    // Moduleless: the dialog is filled from parent bindings and its own instance.
    @Subcomponent
    public interface StreamLanguageSearchDialogFragmentSubcomponent extends AndroidInjector<StreamLanguageSearchDialogFragment> {
        /**
         * One subcomponent per language dialog injection.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StreamLanguageSearchDialogFragment> {
        }
    }

    // Registers the tag search page.
    @Binds
    @IntoMap
    @ClassKey(TagSearchFragment.class)
    abstract AndroidInjector.Factory<?> bindTagSearchFragmentInjectorFactory(TagSearchFragmentSubcomponent.Factory factory);

    // TagSearchFragmentModule is installed here. The refresh policy used by the search comes from
    // the enclosing module's unscoped provider.
    @Subcomponent(modules = TagSearchFragmentModule.class)
    public interface TagSearchFragmentSubcomponent extends AndroidInjector<TagSearchFragment> {
        /**
         * A generated factory binding the tag search fragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TagSearchFragment> {
        }
    }

    // Registers the advanced quality settings page.
    @Binds
    @IntoMap
    @ClassKey(BroadcastQualityConfigFragment.class)
    abstract AndroidInjector.Factory<?> bindBroadcastQualityConfigFragmentInjectorFactory(BroadcastQualityConfigFragmentSubcomponent.Factory factory);

    // BroadcastQualityConfigFragmentModule bindings exist only within this subcomponent.
    @Subcomponent(modules = BroadcastQualityConfigFragmentModule.class)
    public interface BroadcastQualityConfigFragmentSubcomponent extends AndroidInjector<BroadcastQualityConfigFragment> {
        /**
         * One subcomponent per advanced quality fragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BroadcastQualityConfigFragment> {
        }
    }

    // chat: the IRL pages
    /**
     * The IRL broadcast (the camera stream with its chat, leaderboards, highlights, hype train,
     * community points and creator goals).
     */
    @Binds
    @IntoMap
    @ClassKey(BroadcastFragment.class)
    abstract AndroidInjector.Factory<?> bindBroadcastFragmentInjectorFactory(BroadcastFragmentSubcomponent.Factory factory);

    // The chat screen's module from the main screen's fragment bindings is reused here, so this
    // page is wired like the main chat screen. ActivityModule is installed inside this fragment's
    // graph rather than taken from the parent.
    @Subcomponent(modules = {BroadcastFragmentModule.class, MainActivityFragmentsBindingModule.ChatScreenModule.class,
            IrlBroadcastSessionModule.class, ActivityModule.class})
    @FragmentScope
    public interface BroadcastFragmentSubcomponent extends AndroidInjector<BroadcastFragment> {
        // Each create opens a new FragmentScope for one BroadcastFragment. Scoped objects from
        // these four modules are shared only within that fragment.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BroadcastFragment> {
        }
    }

    /**
     * The IVS IRL broadcast page (camera preview and scenes, full screen).
     */
    @Binds
    @IntoMap
    @ClassKey(IrlBroadcastFragment.class)
    abstract AndroidInjector.Factory<?> bindIrlBroadcastFragmentInjectorFactory(IrlBroadcastFragmentSubcomponent.Factory factory);

    // IrlBroadcastSessionModule also appears in BroadcastFragmentSubcomponent. Because each
    // subcomponent is separate, any FragmentScope binding from it is held separately, so the two
    // pages never share such an instance.
    @Subcomponent(modules = {IrlBroadcastFragmentModule.class, IrlBroadcastSessionModule.class})
    @FragmentScope
    public interface IrlBroadcastFragmentSubcomponent extends AndroidInjector<IrlBroadcastFragment> {
        // A generated factory. The IRL broadcast fragment passed to create is bound before its
        // scoped objects are built.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IrlBroadcastFragment> {
        }
    }

    /**
     * The reason picker that blocking a chatter from the chat opens (IgnoreReasonDialogController).
     */
    @Binds
    @IntoMap
    @ClassKey(IgnoreReasonDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindIgnoreReasonDialogFragmentInjectorFactory(IgnoreReasonDialogFragmentSubcomponent.Factory factory);

    // IgnoreReasonDialogModule bindings are created per dialog instance through this subcomponent.
    @Subcomponent(modules = IgnoreReasonDialogModule.class)
    public interface IgnoreReasonDialogFragmentSubcomponent extends AndroidInjector<IgnoreReasonDialogFragment> {
        /**
         * One subcomponent per reason dialog injection, holding the dialog instance as a binding.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IgnoreReasonDialogFragment> {
        }
    }
}
