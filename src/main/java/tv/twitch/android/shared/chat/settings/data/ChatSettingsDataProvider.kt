/*
 * Supplies the chat settings screen with moderation modes, identity preview data and local
 * preference flags for the current channel. Most one-shot calls take the first broadcaster from
 * chatPropertiesProvider.chatBroadcaster() with firstOrError(), turn its channelInfo.id into a
 * string and pass it to the moderation, identity or subscription API. They wait until a
 * broadcaster is emitted, and fail if that stream completes empty. Setters drop the API result
 * with ignoreElement(), keeping only success or error. The update streams filter modNoticeEvents()
 * by event type and map each event to the same value shape as the matching getter.
 */
package tv.twitch.android.shared.chat.settings.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.chat.ChatModNoticeEvents
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.shared.api.pub.chatsettings.ChatIdentityApi
import tv.twitch.android.shared.api.pub.chatsettings.ChatIdentityPreviewSettings
import tv.twitch.android.shared.api.pub.chatsettings.ChatModerationSettings
import tv.twitch.android.shared.api.pub.chatsettings.ModerationSettingsApi
import tv.twitch.android.shared.chat.settings.models.ChatPreferencesSettings
import tv.twitch.android.shared.chat.settings.preferences.ChatSettingsPreferencesFile
import tv.twitch.android.shared.preferences.chatfilters.ChatFiltersPreferenceFile
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionProductFetcher
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductsResponse
import tv.twitch.android.util.Optional
import tv.twitch.android.util.toOptional

class ChatSettingsDataProvider @Inject constructor(
    private val chatPropertiesProvider: IChatPropertiesProvider,
    private val moderationSettingsApi: ModerationSettingsApi,
    private val chatIdentityApi: ChatIdentityApi,
    private val chatFiltersPrefs: ChatFiltersPreferenceFile,
    private val subscriptionProductFetcher: ISubscriptionProductFetcher,
    private val twitchAccountManager: TwitchAccountManager,
    private val chatSettingsPreferencesFile: ChatSettingsPreferencesFile
) {

    /**
     * Every subscription runs a new API request for the current broadcaster.
     */
    fun getModerationSettings(): Single<ChatModerationSettings> {
        return chatPropertiesProvider
            .chatBroadcaster()
            .firstOrError()
            .map { it.channelInfo.id.toString() }
            .flatMap { moderationSettingsApi.getChatModerationSettings(it) }
    }

    fun getModerationSettingsUpdates(): Flowable<ChatModNoticeEvents> {
        return chatPropertiesProvider
            .modNoticeEvents()
    }

    fun toggleEmoteOnlyChat(enabled: Boolean): Completable {
        return chatPropertiesProvider
            .chatBroadcaster()
            .firstOrError()
            .flatMap { broadcaster ->
                moderationSettingsApi.setEmoteOnlyModeEnabled(broadcaster.channelInfo.id.toString(), enabled)
            }
            .ignoreElement()
    }

    /**
     * Sub-only mode needs a subscription product id as well as the channel id.
     */
    fun toggleSubOnlyChat(enabled: Boolean): Completable {
        return chatPropertiesProvider
            .chatBroadcaster()
            .firstOrError()
            .flatMap { broadcaster ->
                subscriptionProductFetcher.fetchSubscriptionProducts(broadcaster.channelInfo.id)
                    .map { response ->
                        // Pick the first available sub product id
                        val subProductId = ((response as? SubscriptionProductsResponse.Success)?.products?.firstOrNull()?.id)
                        // A non-Success response, or a Success with an empty product list, gives a
                        // null id here. The next step then fails with IllegalArgumentException and
                        // makes no API call. Only the first product is ever used.
                        subProductId to broadcaster.channelInfo.id.toString()
                    }
            }.flatMap { (subProductId, channelId) ->
                subProductId?.let { moderationSettingsApi.setSubOnlyModeEnabled(enabled, channelId, it) }
                    ?: Single.error(IllegalArgumentException("No subProductId available"))
            }
            .ignoreElement()
    }

    fun getIdentityPreviewSettings(): Single<ChatIdentityPreviewSettings> {
        return chatPropertiesProvider
            .chatBroadcaster()
            .firstOrError()
            .flatMap { chatIdentityApi.getIdentityPreview(it.channelInfo.id.toString()) }
    }

    fun getPreferencesSettings(): Single<ChatPreferencesSettings> {
        // fromCallable reads the three flags when subscribed rather than when this method is
        // called, so a later subscription sees current values.
        return Single.fromCallable {
            ChatPreferencesSettings(
                chatFiltersPrefs.chatFiltersEnabled,
                twitchAccountManager.isReadableChatColorsEnabled,
                chatSettingsPreferencesFile.isAnimatedEmotesEnabled
            )
        }
    }

    /**
     * Makes the same request as getModerationSettings, keeping only the slow-mode duration.
     */
    fun getSlowModeSeconds(): Single<Int> {
        return chatPropertiesProvider
            .chatBroadcaster()
            .firstOrError()
            .map { it.channelInfo.id.toString() }
            .flatMap { moderationSettingsApi.getChatModerationSettings(it) }
            .map { it.slowModeDurationSeconds }
    }

    /**
     * Subscribes to modNoticeEvents() twice, once per event type. A SlowModeOnEvent with
     * durationSeconds 30 emits 30, and a later SlowModeOffEvent emits 0, so 0 stands for slow mode
     * off in this stream.
     */
    fun getSlowModeSecondsUpdates(): Flowable<Int> {
        return Flowable.merge(
            chatPropertiesProvider.modNoticeEvents().ofType(ChatModNoticeEvents.SlowModeOnEvent::class.java).map { it.durationSeconds },
            chatPropertiesProvider.modNoticeEvents().ofType(ChatModNoticeEvents.SlowModeOffEvent::class.java).map { 0 }
        )
    }

    fun setSlowModeSeconds(seconds: Int): Completable {
        return chatPropertiesProvider
            .chatBroadcaster()
            .firstOrError()
            .flatMap {
                // The seconds value goes to the API unchanged; no range check is done here.
                moderationSettingsApi.setSlowModeDuration(it.channelInfo.id.toString(), seconds)
            }
            .ignoreElement()
    }

    /**
     * Wrapped in Optional so the getter has the same shape as getFollowersOnlyMinutesUpdates.
     */
    fun getFollowersOnlyMinutes(): Single<Optional<Int>> {
        return chatPropertiesProvider
            .chatBroadcaster()
            .firstOrError()
            .map { it.channelInfo.id.toString() }
            .flatMap { moderationSettingsApi.getChatModerationSettings(it) }
            .map { it.followersOnlyDurationMinutes.toOptional() }
    }

    /**
     * A FollowerOnlyModeOnEvent with minimumFollowRequired 10 emits Optional.of(10), and an off
     * event emits an empty Optional, so empty means followers-only mode is off.
     */
    fun getFollowersOnlyMinutesUpdates(): Flowable<Optional<Int>> {
        return Flowable.merge(
            chatPropertiesProvider.modNoticeEvents().ofType(ChatModNoticeEvents.FollowerOnlyModeOnEvent::class.java).map { Optional.of(it.minimumFollowRequired) },
            chatPropertiesProvider.modNoticeEvents().ofType(ChatModNoticeEvents.FollowerOnlyModeOffEvent::class.java).map { Optional.empty<Int>() }
        )
    }

    fun setFollowersOnlyMinutes(minutes: Int): Completable {
        return chatPropertiesProvider
            .chatBroadcaster()
            .firstOrError()
            .flatMap {
                // The minutes value goes to the API unchanged; no range check is done here.
                moderationSettingsApi.setFollowersOnlyDuration(it.channelInfo.id.toString(), minutes)
            }
            .ignoreElement()
    }

    /**
     * Followers-only mode is turned off through a separate API call rather than by passing a
     * special minutes value to setFollowersOnlyMinutes.
     */
    fun setFollowersOnlyOff(): Completable {
        return chatPropertiesProvider
            .chatBroadcaster()
            .firstOrError()
            .flatMap {
                moderationSettingsApi.turnOffFollowersOnlyMode(it.channelInfo.id.toString())
            }
            .ignoreElement()
    }
}
