/*
 * Keeps two Clipfinity flags in the ClipClop preferences file and turns changes to the chat flag
 * into a Flowable. Each subscriber registers its own listener, which emits the current
 * isChatVisible value when is_chat_visible changes and is removed on dispose.
 */
package tv.twitch.android.feature.clipfinity.preference

import android.content.Context
import android.content.SharedPreferences

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.Disposables

import javax.inject.Inject

import tv.twitch.android.preferences.BooleanDelegate
import tv.twitch.android.preferences.SharedPreferencesFile

class ClipfinitySharedPreferences @Inject constructor(
        context: Context
) : SharedPreferencesFile(context, "ClipClop") {

    var isChatVisible by BooleanDelegate("is_chat_visible", false)

    var hasSeenUserEducation by BooleanDelegate("first_time_user_education_seen", false)

    fun observeChatVisibilityChanges(): Flowable<Boolean> {
        // Nothing is emitted on subscribe, only on later changes; LATEST keeps just the newest
        // value for a slow consumer.
        return Flowable.create<Boolean>({emitter: FlowableEmitter<Boolean> ->
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
                if(key == "is_chat_visible") {
                    // Reads the value again through the delegate instead of from the listener
                    // arguments.
                    emitter.onNext(isChatVisible)
                }
            }
            // Set before registering, so disposal always unregisters the listener.
            emitter.setDisposable(Disposables.fromRunnable {
                preferences.unregisterOnSharedPreferenceChangeListener(listener)
            })
            preferences.registerOnSharedPreferenceChangeListener(listener)
        }, BackpressureStrategy.LATEST)
    }

    companion object
}
