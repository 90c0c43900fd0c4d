/*
 * Routes consent changes to the comScore Analytics library. The first change starts the library,
 * whether consent is granted or refused, and stores the consent as a persistent label. Later
 * changes only rewrite that label on the running configuration. The isInitialized flag chooses
 * between these two paths. In debug builds, every change also shows a toast with the new state.
 */
package tv.twitch.android.core.comscore

import android.content.Context
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import tv.twitch.android.util.ToastUtil

/**
 * Manager for com score library initialization and state.
 */
@Singleton
class ComScoreManager @Inject constructor(
    private val context: Context,
    private val toastUtil: ToastUtil
) {
    /**
     * Set by initialize and never cleared, so Analytics.start runs at most once for this
     * singleton, however many consent changes arrive.
     */
    private var isInitialized: Boolean = false

    fun onGdprConsentStatusChanged(consented: Boolean) {
        if (consented) {
            enableComScore()
        } else {
            disableComScore()
        }
    }

    private fun enableComScore() {
        Logger.d(LogTag.COM_SCORE, "Enable ComScore library")
        if (isInitialized) {
            // Already started, so only the consent label is updated; the library is not restarted.
            Analytics.getConfiguration().setPersistentLabel(COM_SCORE_CONSOLE_USER_CONSENT, getConsentValue(true))
        } else {
            initialize(true)
        }
        maybeShowComScoreToast(true)
    }

    private fun disableComScore() {
        Logger.d(LogTag.COM_SCORE, "Disable ComScore Library")
        if (isInitialized) {
            Analytics.getConfiguration().setPersistentLabel(COM_SCORE_CONSOLE_USER_CONSENT, getConsentValue(false))
        } else {
            initialize(false)
        }
        maybeShowComScoreToast(false)
    }

    private fun initialize(consented: Boolean) {
        // The flag is set before the library calls below, so any later change takes the
        // label-update path even if one of these calls throws.
        isInitialized = true

        val persistentLabels = mutableMapOf(
            Pair(COM_SCORE_CONSOLE_USER_CONSENT, getConsentValue(consented))
        )

        val configuration = PublisherConfiguration.Builder()
            .persistentLabels(persistentLabels)
            .publisherId("YOUR_COMSCORE_PUBLISHER_ID")
            .build()

        // Name, version and client are all placed on the configuration before Analytics.start
        // receives the context.
        Analytics.getConfiguration().setApplicationName("Twitch for Android")
        Analytics.getConfiguration().setApplicationVersion(BuildConfigUtil.getVersionNumber())
        Analytics.getConfiguration().addClient(configuration)
        Analytics.start(context)
    }

    private fun maybeShowComScoreToast(enabled: Boolean) {
        if (BuildConfigUtil.isDebugConfigEnabled) {
            toastUtil.showToast("Is ComScore Enabled: $enabled")
        }
    }

    /**
     * Consent maps to "1" and refusal to "0"; the same mapping is used at start and on updates.
     */
    private fun getConsentValue(enabled: Boolean) = if (enabled) "1" else "0"

    companion object {
        private const val COM_SCORE_CONSOLE_USER_CONSENT = "cs_ucfr"
    }
}
