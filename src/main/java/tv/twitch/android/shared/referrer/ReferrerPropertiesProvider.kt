package tv.twitch.android.shared.referrer

import android.app.Activity
import android.content.Intent
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the referrer of the activity that opened the app, for tracking. Subscribers get the
 * latest value, and later updates.
 */
@Singleton
class ReferrerPropertiesProvider @Inject constructor() {
    private val propertiesProcessor = BehaviorProcessor.create<ReferrerProperties>()

    fun observeProperties(): Flowable<ReferrerProperties> = propertiesProcessor

    /**
     * Reads the referrer of the activity's launching intent: the referrer URI the platform
     * reports (an explicit Intent.EXTRA_REFERRER, else the calling app's package), and the
     * package that started the activity.
     */
    fun updateFromActivity(activity: Activity) {
        val referrerUrl = activity.referrer?.toString()
            ?: activity.intent?.getStringExtra(Intent.EXTRA_REFERRER_NAME)
        val launcher = activity.callingPackage ?: activity.referrer?.takeIf { it.scheme == "android-app" }?.host
        propertiesProcessor.onNext(ReferrerProperties(referrerUrl, launcher))
    }
}
