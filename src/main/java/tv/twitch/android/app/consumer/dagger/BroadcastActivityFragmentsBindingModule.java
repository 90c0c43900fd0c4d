package tv.twitch.android.app.consumer.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import tv.twitch.android.broadcast.dagger.BroadcastQualityConfigFragmentModule;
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
import tv.twitch.android.shared.broadcast.ivs.sdk.dagger.IrlBroadcastSessionModule;
import tv.twitch.android.shared.chat.dagger.ChatModule;
import tv.twitch.android.shared.chat.dagger.CommunityHighlightModule;
import tv.twitch.android.shared.chat.dagger.ChatSubscribeButtonModule;
import tv.twitch.android.shared.chat.dagger.EmptyChatDataProviderModule;
import tv.twitch.android.app.core.dagger.modules.ActivityModule;
import tv.twitch.android.shared.community.points.dagger.CommunityPointsModule;
import tv.twitch.android.shared.creator.goals.CreatorGoalsModule;
import tv.twitch.android.shared.hypetrain.HypeTrainModule;
import tv.twitch.android.shared.leaderboards.dagger.LeaderboardsModule;
import tv.twitch.android.shared.chat.chatuserdialog.ChatUserDialogFragment;
import tv.twitch.android.shared.chat.dagger.ChatUserDialogFragmentModule;
import tv.twitch.android.shared.gamesearch.CategorySearchRouter;
import tv.twitch.android.shared.gamesearch.CategorySearchRouterImpl;
import tv.twitch.android.shared.gamesearch.GamesSearchDialogFragment;
import tv.twitch.android.shared.language.picker.search.StreamLanguageSearchDialogFragment;
import tv.twitch.android.shared.tags.dagger.TagSearchFragmentModule;
import tv.twitch.android.shared.tags.search.TagSearchFragment;

/**
 * The dagger-android injectors of the broadcast screen's fragments (BroadcastActivity's graph): the
 * broadcast type selection, the game broadcast onboarding pages (category, permissions, quality and
 * ingest test, tips), the IRL pre-broadcast page and the dialogs they open (chat user, category,
 * language and tag search). Each fragment class maps to the factory of its subcomponent, which holds
 * the fragment's modules.
 *
 * Not yet joined (Dagger's pass, 03:05): the IRL broadcast (BroadcastFragment: the chat screen's
 * graph joins owed to it: leaderboards, community highlights, hype train, raids, creator goals,
 * the subscribe button, theatre data providers; IrlBroadcastFragment: the IVS preview and scene
 * surfaces); the review page (its bare {@code @Named} broadcast title and VOD bindings); the game
 * broadcast info page (its {@code @Named("screenName")} and tags); the ineligibility page
 * (GameBroadcastStreamIneligibilityModel: no module reads it from the args); the two-factor page
 * (TwoFactorAuthRouter: no file implements it); the requirements update page (ChannelInfo and
 * IngestTestResult from its args: no module).
 */
@Module(subcomponents = {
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
        BroadcastActivityFragmentsBindingModule.IrlBroadcastFragmentSubcomponent.class
})
public abstract class BroadcastActivityFragmentsBindingModule {
    /**
     * The category and tag searches page with the default refresh policy.
     */
    @Provides
    static RefreshPolicy provideRefreshPolicy() {
        return RefreshPolicy.createDefault();
    }

    /**
     * The category picker of the game broadcast onboarding opens the category search.
     */
    @Binds
    abstract CategorySearchRouter bindCategorySearchRouter(CategorySearchRouterImpl router);

    @Binds
    @IntoMap
    @ClassKey(BroadcastSelectionFragment.class)
    abstract AndroidInjector.Factory<?> bindBroadcastSelectionFragmentInjectorFactory(BroadcastSelectionFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface BroadcastSelectionFragmentSubcomponent extends AndroidInjector<BroadcastSelectionFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BroadcastSelectionFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ChatUserDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindChatUserDialogFragmentInjectorFactory(ChatUserDialogFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = ChatUserDialogFragmentModule.class)
    public interface ChatUserDialogFragmentSubcomponent extends AndroidInjector<ChatUserDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChatUserDialogFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(GameBroadcastCategoryFragment.class)
    abstract AndroidInjector.Factory<?> bindGameBroadcastCategoryFragmentInjectorFactory(GameBroadcastCategoryFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = GameBroadcastCategoryFragmentBindingModule.class)
    public interface GameBroadcastCategoryFragmentSubcomponent extends AndroidInjector<GameBroadcastCategoryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GameBroadcastCategoryFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(GameBroadcastPermissionsFragment.class)
    abstract AndroidInjector.Factory<?> bindGameBroadcastPermissionsFragmentInjectorFactory(GameBroadcastPermissionsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface GameBroadcastPermissionsFragmentSubcomponent extends AndroidInjector<GameBroadcastPermissionsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GameBroadcastPermissionsFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(GameBroadcastStreamTipsFragment.class)
    abstract AndroidInjector.Factory<?> bindGameBroadcastStreamTipsFragmentInjectorFactory(GameBroadcastStreamTipsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface GameBroadcastStreamTipsFragmentSubcomponent extends AndroidInjector<GameBroadcastStreamTipsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GameBroadcastStreamTipsFragment> {
        }
    }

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

    @Binds
    @IntoMap
    @ClassKey(IngestTestProgressFragment.class)
    abstract AndroidInjector.Factory<?> bindIngestTestProgressFragmentInjectorFactory(IngestTestProgressFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = IngestTestProgressFragmentModule.class)
    public interface IngestTestProgressFragmentSubcomponent extends AndroidInjector<IngestTestProgressFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IngestTestProgressFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(PreBroadcastFragment.class)
    abstract AndroidInjector.Factory<?> bindPreBroadcastFragmentInjectorFactory(PreBroadcastFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface PreBroadcastFragmentSubcomponent extends AndroidInjector<PreBroadcastFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PreBroadcastFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(SimpleQualityConfigFragment.class)
    abstract AndroidInjector.Factory<?> bindSimpleQualityConfigFragmentInjectorFactory(SimpleQualityConfigFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = SimpleQualityConfigFragmentModule.class)
    public interface SimpleQualityConfigFragmentSubcomponent extends AndroidInjector<SimpleQualityConfigFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SimpleQualityConfigFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(StreamLanguageSearchDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindStreamLanguageSearchDialogFragmentInjectorFactory(StreamLanguageSearchDialogFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface StreamLanguageSearchDialogFragmentSubcomponent extends AndroidInjector<StreamLanguageSearchDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StreamLanguageSearchDialogFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(TagSearchFragment.class)
    abstract AndroidInjector.Factory<?> bindTagSearchFragmentInjectorFactory(TagSearchFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = TagSearchFragmentModule.class)
    public interface TagSearchFragmentSubcomponent extends AndroidInjector<TagSearchFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TagSearchFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(BroadcastQualityConfigFragment.class)
    abstract AndroidInjector.Factory<?> bindBroadcastQualityConfigFragmentInjectorFactory(BroadcastQualityConfigFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = BroadcastQualityConfigFragmentModule.class)
    public interface BroadcastQualityConfigFragmentSubcomponent extends AndroidInjector<BroadcastQualityConfigFragment> {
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

    @Subcomponent(modules = {BroadcastFragmentModule.class, ChatModule.class, CommunityHighlightModule.class, LeaderboardsModule.class,
            HypeTrainModule.class, CommunityPointsModule.class, CreatorGoalsModule.class, EmptyChatDataProviderModule.class,
            IrlBroadcastSessionModule.class, ChatSubscribeButtonModule.class, ActivityModule.class})
    public interface BroadcastFragmentSubcomponent extends AndroidInjector<BroadcastFragment> {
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

    @Subcomponent(modules = {IrlBroadcastFragmentModule.class, IrlBroadcastSessionModule.class})
    public interface IrlBroadcastFragmentSubcomponent extends AndroidInjector<IrlBroadcastFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IrlBroadcastFragment> {
        }
    }
}
