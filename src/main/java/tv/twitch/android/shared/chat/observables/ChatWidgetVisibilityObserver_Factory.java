/*
 * Creates ChatWidgetVisibilityObserver objects, giving each one the DataProvider of
 * ChatWidthExperience obtained from the factory's single provider.
 */
package tv.twitch.android.shared.chat.observables;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.chat.ChatWidthExperience;

public final class ChatWidgetVisibilityObserver_Factory implements Factory<ChatWidgetVisibilityObserver> {
    private final Provider<DataProvider<ChatWidthExperience>> chatWidthExperienceProvider;

    public ChatWidgetVisibilityObserver_Factory(Provider<DataProvider<ChatWidthExperience>> provider) {
        this.chatWidthExperienceProvider = provider;
    }

    /**
     * Resolves the provider on every call and constructs a new observer. The DataProvider is
     * passed on as is, and this factory reads no value from it.
     */
    public ChatWidgetVisibilityObserver get() {
        return newInstance(this.chatWidthExperienceProvider.get());
    }

    public static ChatWidgetVisibilityObserver_Factory create(Provider<DataProvider<ChatWidthExperience>> provider) {
        return new ChatWidgetVisibilityObserver_Factory(provider);
    }

    public static ChatWidgetVisibilityObserver newInstance(DataProvider<ChatWidthExperience> dataProvider) {
        return new ChatWidgetVisibilityObserver(dataProvider);
    }
}
