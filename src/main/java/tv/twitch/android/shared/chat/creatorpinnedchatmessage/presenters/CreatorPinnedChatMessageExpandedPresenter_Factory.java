/*
 * Supplies CreatorPinnedChatMessageExpandedPresenter, which takes no constructor arguments.
 * create() returns one shared factory kept in a lazily loaded holder class, while get() builds a
 * new presenter on every call.
 */
package tv.twitch.android.shared.chat.creatorpinnedchatmessage.presenters;

import dagger.internal.Factory;

public final class CreatorPinnedChatMessageExpandedPresenter_Factory implements Factory<CreatorPinnedChatMessageExpandedPresenter> {

    private static final class InstanceHolder {
        /**
         * Shared by every create() caller, since the factory has no fields that could differ
         * between uses.
         */
        private static final CreatorPinnedChatMessageExpandedPresenter_Factory INSTANCE = new CreatorPinnedChatMessageExpandedPresenter_Factory();
    }

    @Override // javax.inject.Provider
    public CreatorPinnedChatMessageExpandedPresenter get() {
        return newInstance();
    }

    public static CreatorPinnedChatMessageExpandedPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CreatorPinnedChatMessageExpandedPresenter newInstance() {
        return new CreatorPinnedChatMessageExpandedPresenter();
    }
}
