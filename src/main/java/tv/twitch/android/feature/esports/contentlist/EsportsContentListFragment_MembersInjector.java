/*
 * Fills the presenter, optional game name and shelf type fields of an EsportsContentListFragment
 * that already exists, so the fragment must be constructed before injection. injectMembers
 * resolves each provider once per call, in that order, and assigns each value through the matching
 * static setter. The setters can also be called alone to set a single field. The fields are
 * written directly, so they must be visible from this package.
 */
package tv.twitch.android.feature.esports.contentlist;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.ShelfType;
import tv.twitch.android.util.IntentExtras;
import tv.twitch.android.util.Optional;

public final class EsportsContentListFragment_MembersInjector implements MembersInjector<EsportsContentListFragment> {
    private final Provider<EsportsContentListPresenter> presenterProvider;

    private final Provider<Optional<String>> optionalGameNameProvider;

    private final Provider<ShelfType> shelfTypeProvider;

    public EsportsContentListFragment_MembersInjector(Provider<EsportsContentListPresenter> presenterProvider,
            Provider<Optional<String>> optionalGameNameProvider, Provider<ShelfType> shelfTypeProvider) {
        this.presenterProvider = presenterProvider;
        this.optionalGameNameProvider = optionalGameNameProvider;
        this.shelfTypeProvider = shelfTypeProvider;
    }

    @Override
    public void injectMembers(EsportsContentListFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectOptionalGameName(instance, optionalGameNameProvider.get());
        injectShelfType(instance, shelfTypeProvider.get());
    }

    public static void injectPresenter(EsportsContentListFragment esportsContentListFragment, EsportsContentListPresenter esportsContentListPresenter) {
        esportsContentListFragment.presenter = esportsContentListPresenter;
    }

    /**
     * The qualifier ties this slot to the Optional<String> bound under the
     * IntentExtras.StringGameName name, not to any other Optional<String> binding.
     */
    @Named(IntentExtras.StringGameName)
    public static void injectOptionalGameName(EsportsContentListFragment esportsContentListFragment, Optional<String> optional) {
        esportsContentListFragment.optionalGameName = optional;
    }

    public static void injectShelfType(EsportsContentListFragment esportsContentListFragment, ShelfType shelfType) {
        esportsContentListFragment.shelfType = shelfType;
    }
}
