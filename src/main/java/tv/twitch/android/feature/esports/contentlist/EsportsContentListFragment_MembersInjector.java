package tv.twitch.android.feature.esports.contentlist;

import dagger.MembersInjector;

import javax.inject.Named;

import tv.twitch.android.shared.api.pub.ShelfType;
import tv.twitch.android.util.Optional;

/**
 * Assigns fields directly, so presenter, optionalGameName and shelfType must stay non-private in
 * EsportsContentListFragment.
 */
public final class EsportsContentListFragment_MembersInjector implements MembersInjector<EsportsContentListFragment> {
    public static void injectPresenter(EsportsContentListFragment esportsContentListFragment, EsportsContentListPresenter esportsContentListPresenter) {
        esportsContentListFragment.presenter = esportsContentListPresenter;
    }

    /**
     * The qualifier picks which Optional<String> binding is injected. It must match the qualifier
     * on the binding that supplies the game name.
     */
    @Named
    public static void injectOptionalGameName(EsportsContentListFragment esportsContentListFragment, Optional<String> optional) {
        esportsContentListFragment.optionalGameName = optional;
    }

    public static void injectShelfType(EsportsContentListFragment esportsContentListFragment, ShelfType shelfType) {
        esportsContentListFragment.shelfType = shelfType;
    }
}
