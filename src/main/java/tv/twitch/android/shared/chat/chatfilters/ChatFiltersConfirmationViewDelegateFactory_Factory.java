/*
 * Builds ChatFiltersConfirmationViewDelegateFactory objects for Dagger. get() reads the stored
 * FragmentActivity provider and hands its value to newInstance, which runs the constructor.
 */
package tv.twitch.android.shared.chat.chatfilters;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatFiltersConfirmationViewDelegateFactory_Factory implements Factory<ChatFiltersConfirmationViewDelegateFactory> {
    private final Provider<FragmentActivity> activityProvider;

    public ChatFiltersConfirmationViewDelegateFactory_Factory(Provider<FragmentActivity> provider) {
        this.activityProvider = provider;
    }

    /**
     * Asks the provider for an activity on every call and returns a new view delegate factory each
     * time.
     */
    public ChatFiltersConfirmationViewDelegateFactory get() {
        return newInstance(this.activityProvider.get());
    }

    public static ChatFiltersConfirmationViewDelegateFactory_Factory create(Provider<FragmentActivity> provider) {
        return new ChatFiltersConfirmationViewDelegateFactory_Factory(provider);
    }

    public static ChatFiltersConfirmationViewDelegateFactory newInstance(FragmentActivity fragmentActivity) {
        return new ChatFiltersConfirmationViewDelegateFactory(fragmentActivity);
    }
}
