/*
 * Lifecycle-aware source of theatre ad state, exposing a detailed TheatreAdsState stream plus
 * boolean streams for video, audio and interruptive ads.
 */
package tv.twitch.android.shared.ads.pub

import io.reactivex.Flowable
import tv.twitch.android.core.mvp.lifecycle.LifecycleAware

interface TheatreAdsStateProvider : LifecycleAware {
    fun getDetailedAdState(): Flowable<TheatreAdsState>
    fun isVideoAdActive(): Flowable<Boolean>
    fun isAudioAdActive(): Flowable<Boolean>
    fun isInterruptiveAdActive(): Flowable<Boolean>
}
