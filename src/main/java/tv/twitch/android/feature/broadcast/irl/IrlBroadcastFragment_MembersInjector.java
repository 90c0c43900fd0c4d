/*
 * Sets the three injected fields of an IrlBroadcastFragment (its collapsible action bar, immersive
 * mode helper and presenter) from Dagger providers. The constructor or create only stores the
 * providers. injectMembers then takes one value from each provider and hands it to a static setter
 * that writes the field directly. Because the setters assign the fields directly, those fields
 * must be visible to this package and cannot be private.
 */
package tv.twitch.android.feature.broadcast.irl;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.HasCollapsibleActionBar;
import tv.twitch.android.shared.ui.elements.util.ImmersiveMode;

public final class IrlBroadcastFragment_MembersInjector implements MembersInjector<IrlBroadcastFragment> {
    private final Provider<HasCollapsibleActionBar> hasCollapsibleActionBarProvider;

    private final Provider<ImmersiveMode> immersiveModeProvider;

    private final Provider<IrlBroadcastPresenter> presenterProvider;

    public IrlBroadcastFragment_MembersInjector(
            Provider<HasCollapsibleActionBar> hasCollapsibleActionBarProvider,
            Provider<ImmersiveMode> immersiveModeProvider,
            Provider<IrlBroadcastPresenter> presenterProvider) {
        this.hasCollapsibleActionBarProvider = hasCollapsibleActionBarProvider;
        this.immersiveModeProvider = immersiveModeProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static equivalent of the constructor; the providers are stored, not called, so no dependency
     * is resolved until injectMembers runs.
     */
    public static MembersInjector<IrlBroadcastFragment> create(
            Provider<HasCollapsibleActionBar> hasCollapsibleActionBarProvider,
            Provider<ImmersiveMode> immersiveModeProvider,
            Provider<IrlBroadcastPresenter> presenterProvider) {
        return new IrlBroadcastFragment_MembersInjector(hasCollapsibleActionBarProvider, immersiveModeProvider, presenterProvider);
    }

    /**
     * Calls each provider's get once per injection, in the order action bar, immersive mode,
     * presenter; if a provider throws, the fields after it are left unset.
     */
    @Override
    public void injectMembers(IrlBroadcastFragment instance) {
        injectHasCollapsibleActionBar(instance, hasCollapsibleActionBarProvider.get());
        injectImmersiveMode(instance, immersiveModeProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * The annotation records the fully qualified field this setter writes; the value is assigned
     * as given, with no null check, and the setter can be used alone to set just this field.
     */
    @InjectedFieldSignature("tv.twitch.android.feature.broadcast.irl.IrlBroadcastFragment.hasCollapsibleActionBar")
    public static void injectHasCollapsibleActionBar(IrlBroadcastFragment instance,
            HasCollapsibleActionBar hasCollapsibleActionBar) {
        instance.hasCollapsibleActionBar = hasCollapsibleActionBar;
    }

    @InjectedFieldSignature("tv.twitch.android.feature.broadcast.irl.IrlBroadcastFragment.immersiveMode")
    public static void injectImmersiveMode(IrlBroadcastFragment instance,
            ImmersiveMode immersiveMode) {
        instance.immersiveMode = immersiveMode;
    }

    @InjectedFieldSignature("tv.twitch.android.feature.broadcast.irl.IrlBroadcastFragment.presenter")
    public static void injectPresenter(IrlBroadcastFragment instance,
            IrlBroadcastPresenter presenter) {
        instance.presenter = presenter;
    }
}
