/*
 * Supplies ChatFiltersConfirmationPresenter objects to Dagger. Three providers are stored, and
 * each get() reads the ExtraViewContainer, the FilteredMessageTracker and the view delegate
 * factory in that order. It passes them to newInstance, which calls the presenter constructor with
 * the same argument order.
 */
package tv.twitch.android.shared.chat.chatfilters;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.activities.ExtraViewContainer;

public final class ChatFiltersConfirmationPresenter_Factory implements Factory<ChatFiltersConfirmationPresenter> {
    private final Provider<ExtraViewContainer> extraViewContainerProvider;
    private final Provider<FilteredMessageTracker> filteredMessageTrackerProvider;
    /**
     * Holds the third constructor argument, which get() resolves last.
     */
    private final Provider<ChatFiltersConfirmationViewDelegateFactory> viewFactoryProvider;

    public ChatFiltersConfirmationPresenter_Factory(Provider<ExtraViewContainer> provider, Provider<FilteredMessageTracker> provider2, Provider<ChatFiltersConfirmationViewDelegateFactory> provider3) {
        this.extraViewContainerProvider = provider;
        this.filteredMessageTrackerProvider = provider2;
        this.viewFactoryProvider = provider3;
    }

    /**
     * Builds a new presenter on each call. A null or throwing provider surfaces here, not when the
     * factory is constructed.
     */
    public ChatFiltersConfirmationPresenter get() {
        return newInstance(this.extraViewContainerProvider.get(), this.filteredMessageTrackerProvider.get(), this.viewFactoryProvider.get());
    }

    /**
     * Takes the same three providers in the same order as the constructor.
     */
    public static ChatFiltersConfirmationPresenter_Factory create(Provider<ExtraViewContainer> provider, Provider<FilteredMessageTracker> provider2, Provider<ChatFiltersConfirmationViewDelegateFactory> provider3) {
        return new ChatFiltersConfirmationPresenter_Factory(provider, provider2, provider3);
    }

    public static ChatFiltersConfirmationPresenter newInstance(ExtraViewContainer extraViewContainer, FilteredMessageTracker filteredMessageTracker, ChatFiltersConfirmationViewDelegateFactory chatFiltersConfirmationViewDelegateFactory) {
        return new ChatFiltersConfirmationPresenter(extraViewContainer, filteredMessageTracker, chatFiltersConfirmationViewDelegateFactory);
    }
}
