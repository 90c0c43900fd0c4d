/*
 * Fills five fields of an existing Squad: the multistream presenter, player mode provider,
 * landscape chat helper, multistream config and window insets helper. It follows the same pattern
 * as the MultiView injector. injectMembers resolves each provider once per call and passes the
 * result to a public static setter that assigns the field directly. The fields must therefore be
 * reachable from this package. A second injectMembers call replaces all five values with fresh
 * provider results.
 */
package tv.twitch.android.feature.theatre.multi;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.app.core.ActivityWindowInsetsListenerHelper;
import tv.twitch.android.feature.theatre.multi.MultiStreamPresenter.MultiStreamConfig;
import tv.twitch.android.feature.theatre.multi.MultiStreamTheatreFragment.Squad;
import tv.twitch.android.shared.player.LandscapeChatHelper;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;

/**
 * Stores only providers; no dependency is resolved until injectMembers runs.
 */
public final class MultiStreamTheatreFragment_Squad_MembersInjector implements MembersInjector<Squad> {
    private final Provider<MultiStreamPresenter> multiStreamPresenterProvider;

    private final Provider<PlayerModeProvider> playerModeProviderProvider;

    private final Provider<LandscapeChatHelper> landscapeChatHelperProvider;

    private final Provider<MultiStreamConfig> multiStreamConfigProvider;

    private final Provider<ActivityWindowInsetsListenerHelper> activityWindowInsetsListenerHelperProvider;

    public MultiStreamTheatreFragment_Squad_MembersInjector(Provider<MultiStreamPresenter> multiStreamPresenterProvider, Provider<PlayerModeProvider> playerModeProviderProvider, Provider<LandscapeChatHelper> landscapeChatHelperProvider, Provider<MultiStreamConfig> multiStreamConfigProvider, Provider<ActivityWindowInsetsListenerHelper> activityWindowInsetsListenerHelperProvider) {
        this.multiStreamPresenterProvider = multiStreamPresenterProvider;
        this.playerModeProviderProvider = playerModeProviderProvider;
        this.landscapeChatHelperProvider = landscapeChatHelperProvider;
        this.multiStreamConfigProvider = multiStreamConfigProvider;
        this.activityWindowInsetsListenerHelperProvider = activityWindowInsetsListenerHelperProvider;
    }

    @Override
    public void injectMembers(Squad instance) {
        // Order is presenter, player mode, landscape chat, config, insets helper. Each provider is
        // resolved right before its assignment, so if one throws, the later fields stay
        // unassigned.
        injectMultiStreamPresenter(instance, multiStreamPresenterProvider.get());
        injectPlayerModeProvider(instance, playerModeProviderProvider.get());
        injectLandscapeChatHelper(instance, landscapeChatHelperProvider.get());
        injectMultiStreamConfig(instance, multiStreamConfigProvider.get());
        injectActivityWindowInsetsListenerHelper(instance, activityWindowInsetsListenerHelperProvider.get());
    }

    /**
     * Wraps the public constructor and exposes the result only through the MembersInjector
     * interface.
     */
    public static MembersInjector<Squad> create(Provider<MultiStreamPresenter> multiStreamPresenterProvider, Provider<PlayerModeProvider> playerModeProviderProvider, Provider<LandscapeChatHelper> landscapeChatHelperProvider, Provider<MultiStreamConfig> multiStreamConfigProvider, Provider<ActivityWindowInsetsListenerHelper> activityWindowInsetsListenerHelperProvider) {
        return new MultiStreamTheatreFragment_Squad_MembersInjector(multiStreamPresenterProvider, playerModeProviderProvider, landscapeChatHelperProvider, multiStreamConfigProvider, activityWindowInsetsListenerHelperProvider);
    }

    /**
     * Direct field write with no null check; a null presenter is stored and replaces the previous
     * one.
     */
    public static void injectMultiStreamPresenter(Squad squad, MultiStreamPresenter multiStreamPresenter) {
        squad.multiStreamPresenter = multiStreamPresenter;
    }

    /**
     * Lets callers set the config alone without resolving the other four providers.
     */
    public static void injectMultiStreamConfig(Squad squad, MultiStreamConfig multiStreamConfig) {
        squad.multiStreamConfig = multiStreamConfig;
    }

    public static void injectLandscapeChatHelper(Squad squad, LandscapeChatHelper landscapeChatHelper) {
        squad.landscapeChatHelper = landscapeChatHelper;
    }

    /**
     * Same unchecked direct assignment as the other setters; any previous helper is discarded.
     */
    public static void injectActivityWindowInsetsListenerHelper(Squad squad, ActivityWindowInsetsListenerHelper activityWindowInsetsListenerHelper) {
        squad.activityWindowInsetsListenerHelper = activityWindowInsetsListenerHelper;
    }

    /**
     * Declared last yet invoked second in injectMembers, which alone fixes the order of
     * assignment.
     */
    public static void injectPlayerModeProvider(Squad squad, PlayerModeProvider playerModeProvider) {
        squad.playerModeProvider = playerModeProvider;
    }
}
