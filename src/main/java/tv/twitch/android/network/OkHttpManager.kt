package tv.twitch.android.network

import com.google.gson.Gson
import tv.twitch.android.network.retrofit.GsonFactory
import tv.twitch.android.network.retrofit.UserAgentHolder
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.buildconfig.BuildConfigUtil

/**
 * Holds the app-wide Gson and sets the user agent that every client sends.
 */
object OkHttpManager {
    private val gson: Gson by lazy { GsonFactory.create() }

    @JvmStatic
    fun getGsonInstance(): Gson = gson

    /**
     * Sets the user agent from the system's HTTP agent and the app's package and version.
     */
    fun initialize() {
        try {
            val context = ApplicationContext.instance.context
            UserAgentHolder.setUserAgent(
                System.getProperty("http.agent"),
                context.packageName,
                BuildConfigUtil.getVersionName(),
                BuildConfigUtil.getVersionCode()
            )
        } catch (e: Exception) {
            CrashReporterUtil.logNonFatalException(e, R.string.failed_to_initialize_the_user_agent)
        }
    }
}
