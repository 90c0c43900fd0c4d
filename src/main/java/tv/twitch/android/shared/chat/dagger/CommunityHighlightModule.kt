/*
 * Supplies the community highlight graph. The highlight presenter is handed out as the updater,
 * the debug event provider is bound to its interface, and one of two gift sub event sources is
 * picked from the community debug preferences. Both gift sub sources arrive wrapped in Dagger's
 * Lazy, so the one that is not picked is never constructed.
 */
package tv.twitch.android.shared.chat.dagger

import dagger.Lazy
import dagger.Module
import dagger.Provides
import tv.twitch.android.shared.chat.communityhighlight.debug.CommunityHighlightDebugEventProvider
import tv.twitch.android.shared.chat.pinnedchatmessage.giftsub.CommunityGiftPubSubEventProvider
import tv.twitch.android.shared.chat.pinnedchatmessage.giftsub.DebugCommunityGiftPubSubEventProvider
import tv.twitch.android.shared.chat.pinnedchatmessage.giftsub.ICommunityGiftPubSubEventProvider
import tv.twitch.android.shared.community.debug.CommunityDebugSharedPreferences
import tv.twitch.android.shared.community.highlights.CommunityHighlightPresenter
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater
import tv.twitch.android.shared.community.highlights.debug.ICommunityHighlightDebugEventProvider

@Module
class CommunityHighlightModule {

    /**
     * Anything that asks for a CommunityHighlightUpdater receives the highlight presenter itself
     * under that interface.
     */
    @Provides
    fun provideHighlightUpdater(presenter: CommunityHighlightPresenter): CommunityHighlightUpdater = presenter

    /**
     * Binds the chat-side debug event provider to the shared highlight debug interface.
     */
    @Provides
    fun provideCommunityHighlightDebugEventProvider(
        debugEventProvider: CommunityHighlightDebugEventProvider
    ): ICommunityHighlightDebugEventProvider = debugEventProvider

    /**
     * With highlight debugging on, gift sub banners come only from the debug menu; otherwise from
     * the channel's pubsub. Only the chosen provider is built.
     */
    @Provides
    fun provideCommunityGiftPubSubEventsProvider(
        communityDebugSharedPrefs: CommunityDebugSharedPreferences,
        communityGiftPubSubEventProvider: Lazy<CommunityGiftPubSubEventProvider>,
        debugCommunityGiftPubSubEventProvider: Lazy<DebugCommunityGiftPubSubEventProvider>
    ): ICommunityGiftPubSubEventProvider = if (communityDebugSharedPrefs.isHighlightDebugEnabled) {
        // The flag is read at provision time, so toggling the debug setting affects only providers
        // built afterwards.
        debugCommunityGiftPubSubEventProvider.get()
    } else {
        // Lazy.get builds the pubsub-backed provider only on this branch.
        communityGiftPubSubEventProvider.get()
    }
}
