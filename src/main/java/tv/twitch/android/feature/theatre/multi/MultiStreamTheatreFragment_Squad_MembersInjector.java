package tv.twitch.android.feature.theatre.multi;

import dagger.MembersInjector;

import tv.twitch.android.app.core.ActivityWindowInsetsListenerHelper;
import tv.twitch.android.feature.theatre.multi.MultiStreamPresenter.MultiStreamConfig;
import tv.twitch.android.feature.theatre.multi.MultiStreamTheatreFragment.Squad;
import tv.twitch.android.shared.player.LandscapeChatHelper;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;

/**
 * Static setters assign directly to Squad's fields, which must therefore remain accessible from
 * this package. Repeated calls replace the previous value, and null is stored unchecked.
 */
public final class MultiStreamTheatreFragment_Squad_MembersInjector implements MembersInjector<Squad> {
    public static void injectMultiStreamPresenter(Squad squad, MultiStreamPresenter multiStreamPresenter) {
        squad.multiStreamPresenter = multiStreamPresenter;
    }

    public static void injectMultiStreamConfig(Squad squad, MultiStreamConfig multiStreamConfig) {
        squad.multiStreamConfig = multiStreamConfig;
    }

    public static void injectLandscapeChatHelper(Squad squad, LandscapeChatHelper landscapeChatHelper) {
        squad.landscapeChatHelper = landscapeChatHelper;
    }

    public static void injectActivityWindowInsetsListenerHelper(Squad squad, ActivityWindowInsetsListenerHelper activityWindowInsetsListenerHelper) {
        squad.activityWindowInsetsListenerHelper = activityWindowInsetsListenerHelper;
    }

    public static void injectPlayerModeProvider(Squad squad, PlayerModeProvider playerModeProvider) {
        squad.playerModeProvider = playerModeProvider;
    }
}
