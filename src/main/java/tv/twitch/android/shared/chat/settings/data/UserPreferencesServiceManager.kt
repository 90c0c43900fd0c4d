/*
 * Keeps chat setting preferences in step between remote APIs, the logged-in user's info, and a
 * local preferences file. When the manager is constructed, it subscribes to the provider's
 * animated-emotes and callout-dismissed observables and copies each emitted value into the
 * preferences file. Those subscriptions are held in initCompositeDisposable until onDestroy. Each
 * update method sends a value to its API and, only on success, hands the server's returned value
 * to the account manager or the user info updater.
 */
package tv.twitch.android.shared.chat.settings.data

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import tv.twitch.android.core.user.LoggedInUserInfoProvider
import tv.twitch.android.core.user.LoggedInUserInfoUpdater
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.api.pub.chatsettings.AnimatedEmotesSettingCalloutApi
import tv.twitch.android.shared.api.pub.chatsettings.AnimatedEmotesSettingsApi
import tv.twitch.android.shared.api.pub.chatsettings.ReadableChatColorsApi
import tv.twitch.android.shared.chat.settings.preferences.ChatSettingsPreferencesFile
import tv.twitch.android.util.addTo
import tv.twitch.android.util.safeSubscribe

class UserPreferencesServiceManager @Inject constructor(
    private val animatedEmotesSettingsApi: AnimatedEmotesSettingsApi,
    private val animatedEmotesSettingsCalloutApi: AnimatedEmotesSettingCalloutApi,
    private val readableChatColorsApi: ReadableChatColorsApi,
    private val twitchAccountManager: TwitchAccountManager,
    private val chatSettingsPreferencesFile: ChatSettingsPreferencesFile,
    private val loggedInUserInfoProvider: LoggedInUserInfoProvider,
    private val loggedInUserInfoUpdater: LoggedInUserInfoUpdater
) {
    // A CompositeDisposable for subscriptions started during initialization, disposed in onDestroy
    private val initCompositeDisposable = CompositeDisposable()

    /**
     * Starting both subscriptions at construction makes the file mirror the provider for as long
     * as the instance lives. Nothing starts them again after onDestroy.
     */
    init {
        subscribeToAnimatedEmotesSettingChanges()
        subscribeToAnimatedEmotesSettingsCalloutDismissed()
    }

    fun onDestroy() {
        // Ends both file-mirroring subscriptions for good, because no method resubscribes.
        initCompositeDisposable.dispose()
    }

    private fun subscribeToAnimatedEmotesSettingChanges() {
        loggedInUserInfoProvider.animatedEmotesEnabledSettingObservable
            .safeSubscribe { isAnimatedEmotesEnabled ->
                chatSettingsPreferencesFile.isAnimatedEmotesEnabled = isAnimatedEmotesEnabled
            }.addTo(initCompositeDisposable)
    }

    private fun subscribeToAnimatedEmotesSettingsCalloutDismissed() {
        // The == true comparison below stores a null emission as false.
        loggedInUserInfoProvider.animatedEmotesSettingsCalloutDismissedObservable
            .safeSubscribe { isCalloutDismissed ->
                chatSettingsPreferencesFile.hasDismissedAnimatedEmotesPrivateCallout =
                    isCalloutDismissed == true
            }.addTo(initCompositeDisposable)
    }

    fun updateReadableChatColorsPreference(readableChatColorsEnabled: Boolean): Single<Boolean> {
        return readableChatColorsApi.setReadableChatColorPreference(readableChatColorsEnabled)
            .doOnSuccess {
                // Stores the server's returned value, not the requested one, and map returns that
                // same value. If the call fails, nothing is stored.
                twitchAccountManager.setReadableChatColorsEnabled(it.isReadableChatColorsEnabled)
            }.map { it.isReadableChatColorsEnabled }
    }

    fun updateAnimatedEmotesPreference(animatedEmotesSettingValue: Boolean): Single<Boolean> {
        return animatedEmotesSettingsApi.setAnimatedEmotesEnabledPreference(animatedEmotesSettingValue)
            .doOnSuccess {
                // Runs only on success, so a failed call reaches the subscriber without notifying
                // the updater.
                loggedInUserInfoUpdater.notifyAnimatedEmotesSettingChanged(
                    it
                )
            }
    }

    fun updateAnimatedEmotesSettingCalloutDismissed(animatedEmotesSettingsCalloutDismissed: Boolean): Single<Boolean> {
        return animatedEmotesSettingsCalloutApi.setAnimatedEmotesSettingsCalloutDismissed(
            animatedEmotesSettingsCalloutDismissed
        ).doOnSuccess { loggedInUserInfoUpdater.notifyAnimatedEmotesSettingsCalloutDismissed(it) }
    }

    fun fetchAnimatedEmotesSettingCalloutDismissed(tryCachedData: Boolean): Single<Boolean> {
        // The file can only short-circuit a true value. For example, tryCachedData = true with a
        // stored false still calls the API.
        return if (tryCachedData && chatSettingsPreferencesFile.hasDismissedAnimatedEmotesPrivateCallout) {
            Single.just(true)
        } else {
            // The fetched value is passed to the updater exactly as the update method does.
            animatedEmotesSettingsCalloutApi.isEmoteAnimationsSettingCalloutDismissed()
                .doOnSuccess { loggedInUserInfoUpdater.notifyAnimatedEmotesSettingsCalloutDismissed(it) }
        }
    }
}
