package tv.twitch.android.shared.watchpartysdk.di

import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import javax.inject.Named
import okhttp3.OkHttpClient
import tv.twitch.android.network.AccessTokenProvider
import tv.twitch.android.network.OkHttpClientFactory
import tv.twitch.android.shared.watchpartysdk.api.WatchPartyNetworkInterceptorFactory
import tv.twitch.android.shared.watchpartysdk.auth.AuthManager
import tv.twitch.android.util.UniqueDeviceIdentifier

/**
 * The watch party SDK's network side: its HTTP client marks requests with this device and signs
 * them with the viewer's Amazon access token.
 */
@Module
class WatchPartySdkModule {

    @Provides
    @JvmName("provideAccessTokenProvider\$shared_watch_parties_sdk_release")
    internal fun provideAccessTokenProvider(authManager: AuthManager): AccessTokenProvider =
        object : AccessTokenProvider {
            override fun getAccessToken(): String? = authManager.getAmazonAccessToken()
        }

    @Provides
    @Named(DEVICE_ID)
    @JvmName("provideDeviceId\$shared_watch_parties_sdk_release")
    internal fun provideDeviceId(activity: FragmentActivity, uniqueDeviceIdentifier: UniqueDeviceIdentifier): String =
        uniqueDeviceIdentifier.getUniqueID(activity)

    /**
     * The device type the partner registered for its app; like the SDK config's ids in the watch
     * party theatre's module, it is a placeholder to fill in.
     */
    @Provides
    @Named(DEVICE_TYPE_ID)
    @JvmName("provideDeviceTypeId\$shared_watch_parties_sdk_release")
    internal fun provideDeviceTypeId(): String = "YOUR_WATCH_PARTY_PARTNER_ID"

    @Provides
    @Named(OK_HTTP_CLIENT)
    @JvmName("provideOkHttpClient\$shared_watch_parties_sdk_release")
    internal fun provideOkHttpClient(
        okHttpClientFactory: OkHttpClientFactory,
        interceptorFactory: WatchPartyNetworkInterceptorFactory,
        @Named(DEVICE_TYPE_ID) deviceTypeId: String,
        @Named(DEVICE_ID) deviceId: String
    ): OkHttpClient = okHttpClientFactory.createClient(listOf(interceptorFactory.create(deviceTypeId, deviceId)))

    /**
     * The scheduler UpdateStreamHelper's delayed stream updates wait on.
     */
    @Provides
    @Named
    fun provideTimerScheduler(): Scheduler = Schedulers.computation()

    companion object {
        const val DEVICE_ID = "WatchPartyDeviceId"
        const val DEVICE_TYPE_ID = "WatchPartyDeviceTypeId"
        const val OK_HTTP_CLIENT = "WatchPartyOkHttpClient"
    }
}
