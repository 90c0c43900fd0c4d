package tv.twitch.android.network

import java.io.FileInputStream
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.preferences.SharedPrefsUtil

/**
 * Switches for sending requests to the mock server (at BuildConfigUtil.getMockServerEndpoint()),
 * and the TLS material used to reach it.
 *
 * Each switch is on when the debug preference of that name is set in a debug build, or when the
 * system property of the same name is "true".
 */
object NetworkUtil {
    private const val MOCK_GQL = "mockGqlEnabled"
    private const val MOCK_PASSPORT = "mockPassportEnabled"

    /** A PKCS#12 file with the client certificate for the mock server, and its password. */
    private const val CLIENT_CERT_PATH = "mockServerClientCertPath"
    private const val CLIENT_CERT_PASSWORD = "mockServerClientCertPassword"

    private fun isSwitchOn(name: String): Boolean {
        if (System.getProperty(name) == "true") return true
        return try {
            BuildConfigUtil.isDebugConfigEnabled() &&
                SharedPrefsUtil.getDebugPrefs(ApplicationContext.instance.context).getBoolean(name, false)
        } catch (e: RuntimeException) {
            false
        }
    }

    fun isMockingGql(): Boolean = isSwitchOn(MOCK_GQL)

    @get:JvmName("mockingGql")
    val isMockingGql: Boolean
        get() = isMockingGql()

    val isMockingPassportApi: Boolean
        get() = isSwitchOn(MOCK_PASSPORT)

    /**
     * The base URL of a service: the system property "network.url.<service>" when it is set (for
     * example to a local server), otherwise [defaultUrl].
     */
    @JvmStatic
    fun serviceUrl(service: String, defaultUrl: String): String =
        System.getProperty("network.url.$service")?.takeIf { it.isNotBlank() } ?: defaultUrl

    val clientCertificates: ClientCertificates by lazy { ClientCertificates.load() }

    /**
     * The platform's trusted roots, plus the client key from the PKCS#12 file named by the
     * mockServerClientCertPath system property when one is given.
     */
    class ClientCertificates private constructor(
        private val sslContext: SSLContext,
        private val trustManager: X509TrustManager
    ) {
        fun sslSocketFactory(): SSLSocketFactory = sslContext.socketFactory

        fun trustManager(): X509TrustManager = trustManager

        companion object {
            fun load(): ClientCertificates {
                val trustFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustFactory.init(null as KeyStore?)
                val trustManager = trustFactory.trustManagers.filterIsInstance<X509TrustManager>().first()

                val keyManagers = System.getProperty(CLIENT_CERT_PATH)?.let { path ->
                    val password = (System.getProperty(CLIENT_CERT_PASSWORD) ?: "").toCharArray()
                    val keyStore = KeyStore.getInstance("PKCS12")
                    FileInputStream(path).use { keyStore.load(it, password) }
                    KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply {
                        init(keyStore, password)
                    }.keyManagers
                }

                val context = SSLContext.getInstance("TLS")
                context.init(keyManagers, arrayOf(trustManager), null)
                return ClientCertificates(context, trustManager)
            }
        }
    }
}
