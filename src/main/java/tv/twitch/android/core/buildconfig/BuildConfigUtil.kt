package tv.twitch.android.core.buildconfig

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import java.util.Date
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.resources.R

/**
 * What kind of build this is and where it talks to. The debug flag and version come from the
 * installed package; the flavour flags, endpoints and build stamp come from the build's resources
 * (values/core-fw.xml).
 */
object BuildConfigUtil : IBuildConfig {
    private val context: Context
        get() = ApplicationContext.instance.context

    override fun isDebugConfigEnabled(): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * The same flag, for callers that read it as a property.
     */
    @get:JvmName("debugConfigEnabled")
    val isDebugConfigEnabled: Boolean
        get() = isDebugConfigEnabled()

    @JvmStatic
    fun isAmazonBuild(): Boolean = context.resources.getBoolean(R.bool.build_is_amazon)

    @get:JvmName("amazonBuild")
    val isAmazonBuild: Boolean
        get() = isAmazonBuild()

    @JvmStatic
    fun isAlpha(): Boolean = context.resources.getBoolean(R.bool.build_is_alpha)

    @get:JvmName("alpha")
    val isAlpha: Boolean
        get() = isAlpha()

    /**
     * Whether the app runs as 32-bit code: the device offers no 64-bit ABI, or this process was
     * started in 32-bit mode.
     */
    @JvmStatic
    fun is32Bit(): Boolean = Build.SUPPORTED_64_BIT_ABIS.isEmpty() || !android.os.Process.is64Bit()

    @JvmStatic
    fun isBeta(): Boolean = context.resources.getBoolean(R.bool.build_is_beta)

    @JvmStatic
    fun bugReportingEnabled(): Boolean = isDebugConfigEnabled() || isAlpha() || isBeta()

    /**
     * Debug options are shown in debug and alpha builds, and to staff.
     */
    @JvmStatic
    fun shouldShowDebugOptions(isStaff: Boolean): Boolean = isDebugConfigEnabled() || isAlpha() || isStaff

    @JvmStatic
    fun isOmVerificationEnabled(): Boolean = context.resources.getBoolean(R.bool.build_om_verification_enabled)

    @get:JvmName("omVerificationEnabled")
    val isOmVerificationEnabled: Boolean
        get() = isOmVerificationEnabled()

    override fun getVersionName(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @Suppress("DEPRECATION")
    override fun getVersionCode(): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    @JvmStatic
    fun getVersionNumber(): String = getVersionName()

    @JvmStatic
    fun getGitInfo(): String = context.getString(R.string.build_git_info)

    /**
     * The build time, from the build stamp (milliseconds since the epoch); null when unknown.
     */
    @JvmStatic
    fun getBuildDate(): Date? = context.getString(R.string.build_timestamp_millis).toLongOrNull()?.let { Date(it) }

    @get:JvmName("buildDateValue")
    val buildDate: Date?
        get() = getBuildDate()

    val apiDomain: String
        get() = context.getString(R.string.build_api_domain)

    @JvmStatic
    fun getGqlDomain(): String = context.getString(R.string.build_gql_domain)

    @JvmStatic
    fun getMockServerEndpoint(): String = context.getString(R.string.build_mock_server_endpoint)

    val mockGqlServerUrl: String
        get() = "http://${getMockServerEndpoint()}/gql"

    val amazonId: String
        get() = context.getString(R.string.build_amazon_id)

    @JvmStatic
    fun is64Bit(): Boolean = Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()

    /**
     * The kernel version, as the os.version system property gives it.
     */
    @JvmStatic
    fun getLinuxKernelVersion(): String = System.getProperty("os.version") ?: ""
}
