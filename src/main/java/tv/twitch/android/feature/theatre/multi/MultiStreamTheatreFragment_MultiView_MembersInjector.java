/*
 * Fills five fields of an existing MultiView: the multistream presenter, player mode provider,
 * landscape chat helper, multistream config and window insets helper. injectMembers resolves each
 * provider once per call and assigns the results in a fixed order through static setters. The
 * setters are public so other injection code can set a single field without the rest. The setters
 * write straight into the target's fields, so those fields must stay visible from this package.
 * Until injectMembers runs, the fields keep whatever values they held before.
 */
package tv.twitch.android.feature.theatre.multi;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.app.core.ActivityWindowInsetsListenerHelper;
import tv.twitch.android.feature.theatre.multi.MultiStreamPresenter.MultiStreamConfig;
import tv.twitch.android.feature.theatre.multi.MultiStreamTheatreFragment.MultiView;
import tv.twitch.android.shared.player.LandscapeChatHelper;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;

/**
 * Keeps providers instead of values, so each injectMembers call receives whatever the providers
 * return at that moment.
 */
public final class MultiStreamTheatreFragment_MultiView_MembersInjector implements MembersInjector<MultiView> {
    private final Provider<MultiStreamPresenter> multiStreamPresenterProvider;

    private final Provider<PlayerModeProvider> playerModeProviderProvider;

    private final Provider<LandscapeChatHelper> landscapeChatHelperProvider;

    private final Provider<MultiStreamConfig> multiStreamConfigProvider;

    private final Provider<ActivityWindowInsetsListenerHelper> activityWindowInsetsListenerHelperProvider;

    public MultiStreamTheatreFragment_MultiView_MembersInjector(Provider<MultiStreamPresenter> multiStreamPresenterProvider, Provider<PlayerModeProvider> playerModeProviderProvider, Provider<LandscapeChatHelper> landscapeChatHelperProvider, Provider<MultiStreamConfig> multiStreamConfigProvider, Provider<ActivityWindowInsetsListenerHelper> activityWindowInsetsListenerHelperProvider) {
        this.multiStreamPresenterProvider = multiStreamPresenterProvider;
        this.playerModeProviderProvider = playerModeProviderProvider;
        this.landscapeChatHelperProvider = landscapeChatHelperProvider;
        this.multiStreamConfigProvider = multiStreamConfigProvider;
        this.activityWindowInsetsListenerHelperProvider = activityWindowInsetsListenerHelperProvider;
    }

    /**
     * Calling this twice on the same view asks every provider again and overwrites all five fields
     * with the new results.
     */
    @Override
    public void injectMembers(MultiView instance) {
        // Each provider is resolved just before its own assignment: presenter first, then player
        // mode, landscape chat, config and insets helper. If a provider throws, the fields after
        // it are left unset.
        injectMultiStreamPresenter(instance, multiStreamPresenterProvider.get());
        injectPlayerModeProvider(instance, playerModeProviderProvider.get());
        injectLandscapeChatHelper(instance, landscapeChatHelperProvider.get());
        injectMultiStreamConfig(instance, multiStreamConfigProvider.get());
        injectActivityWindowInsetsListenerHelper(instance, activityWindowInsetsListenerHelperProvider.get());
    }

    /**
     * Equivalent to the public constructor; returned under the MembersInjector interface type.
     */
    public static MembersInjector<MultiView> create(Provider<MultiStreamPresenter> multiStreamPresenterProvider, Provider<PlayerModeProvider> playerModeProviderProvider, Provider<LandscapeChatHelper> landscapeChatHelperProvider, Provider<MultiStreamConfig> multiStreamConfigProvider, Provider<ActivityWindowInsetsListenerHelper> activityWindowInsetsListenerHelperProvider) {
        return new MultiStreamTheatreFragment_MultiView_MembersInjector(multiStreamPresenterProvider, playerModeProviderProvider, landscapeChatHelperProvider, multiStreamConfigProvider, activityWindowInsetsListenerHelperProvider);
    }

    /**
     * Plain assignment with no null check: a null argument is stored as is and replaces any
     * earlier presenter.
     */
    public static void injectMultiStreamPresenter(MultiView multiView, MultiStreamPresenter multiStreamPresenter) {
        multiView.multiStreamPresenter = multiStreamPresenter;
    }

    /**
     * Overwrites the config field directly; the same unchecked assignment pattern applies to the
     * setters below.
     */
    public static void injectMultiStreamConfig(MultiView multiView, MultiStreamConfig multiStreamConfig) {
        multiView.multiStreamConfig = multiStreamConfig;
    }

    public static void injectLandscapeChatHelper(MultiView multiView, LandscapeChatHelper landscapeChatHelper) {
        multiView.landscapeChatHelper = landscapeChatHelper;
    }

    public static void injectActivityWindowInsetsListenerHelper(MultiView multiView, ActivityWindowInsetsListenerHelper activityWindowInsetsListenerHelper) {
        multiView.activityWindowInsetsListenerHelper = activityWindowInsetsListenerHelper;
    }

    /**
     * Declared last but called second by injectMembers; the call order there, not this order,
     * decides assignment order.
     */
    public static void injectPlayerModeProvider(MultiView multiView, PlayerModeProvider playerModeProvider) {
        multiView.playerModeProvider = playerModeProvider;
    }
}
