/*
 * Creates BrowseHeaderDimenProvider objects from a HasCollapsibleActionBar provider. get resolves
 * the action bar from the provider on each call and passes it to newInstance, which invokes the
 * constructor. create is the static form of the constructor and resolves nothing itself.
 */
package tv.twitch.android.feature.browse;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.HasCollapsibleActionBar;

public final class BrowseHeaderDimenProvider_Factory implements Factory<BrowseHeaderDimenProvider> {
    private final Provider<HasCollapsibleActionBar> hasCollapsibleActionBarProvider;

    public BrowseHeaderDimenProvider_Factory(
            Provider<HasCollapsibleActionBar> hasCollapsibleActionBarProvider) {
        this.hasCollapsibleActionBarProvider = hasCollapsibleActionBarProvider;
    }

    @Override
    public BrowseHeaderDimenProvider get() {
        return newInstance(hasCollapsibleActionBarProvider.get());
    }

    public static BrowseHeaderDimenProvider_Factory create(
            Provider<HasCollapsibleActionBar> hasCollapsibleActionBarProvider) {
        return new BrowseHeaderDimenProvider_Factory(hasCollapsibleActionBarProvider);
    }

    /**
     * Lets callers that already hold an action bar build the object without going through a
     * provider.
     */
    public static BrowseHeaderDimenProvider newInstance(
            HasCollapsibleActionBar hasCollapsibleActionBar) {
        return new BrowseHeaderDimenProvider(hasCollapsibleActionBar);
    }
}
