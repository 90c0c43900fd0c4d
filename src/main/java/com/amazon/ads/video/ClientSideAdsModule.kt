/*
 * Dagger module that supplies the client-side ad dependencies: player timeouts, an XPath factory,
 * the inline and wrapper ad parsers, and an AdIdentityManager built from the build config's
 * amazonId. provideAdViewabilityMeasurement and provideAdsHttpClient only return the injected
 * presenter and default client as their interface types. No provider here carries a scope
 * annotation, so each call builds a new object.
 */
package com.amazon.ads.video

import android.content.Context
import com.amazon.ads.video.parser.InlineAdParser
import com.amazon.ads.video.parser.WrapperAdParser
import com.amazon.ads.video.player.AdPlayerTimeouts
import com.amazon.ads.video.sis.AdIdentityManager
import com.amazon.ads.video.sis.SisDeviceRegistration
import com.amazon.ads.video.sis.SisPreferences
import com.amazon.ads.video.viewability.AdViewabilityPresenter
import com.amazon.ads.video.viewability.ViewabilityMeasurement
import dagger.Module
import dagger.Provides
import javax.xml.xpath.XPathFactory
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.crashreporter.CrashReporterUtil

@Module
class ClientSideAdsModule {

    @Provides
    fun provideAdPlayerTimeouts(buildConfigUtil: BuildConfigUtil) = AdPlayerTimeouts(
        loadingTimeOutMillis = getTimeout(buildConfigUtil, DEFAULT_AD_LOADING_TIMEOUT_MS),
        bufferingTimeOutMillis = getTimeout(buildConfigUtil, DEFAULT_AD_BUFFERING_TIMEOUT_MS),
        adBreakBufferTimeMillis = getTimeout(buildConfigUtil, DEFAULT_AD_BREAK_BUFFER_TIME_MS)
    )

    /**
     * If isOmVerificationEnabled is true, every timeout becomes LARGE_TIMEOUTS_MS whatever its
     * default is, so loading goes from 8000 to 60000. Otherwise the default passed in is used.
     */
    private fun getTimeout(buildConfigUtil: BuildConfigUtil, defaultTimeoutMs: Long) =
        if (buildConfigUtil.isOmVerificationEnabled) LARGE_TIMEOUTS_MS else defaultTimeoutMs

    @Provides
    fun provideXPathFactory(): XPathFactory {
        // Builds a new XPathFactory for the default object model on each call.
        return XPathFactory.newInstance()
    }

    @Provides
    fun provideInlineAdParser(crashReporterUtil: CrashReporterUtil): InlineAdParser {
        return InlineAdParser(crashReporterUtil)
    }

    @Provides
    fun provideWrapperAdParser() = WrapperAdParser()

    @Provides
    @JvmName("provideAdIdentityManager\$shared_video_ads_sdk_release")
    internal fun provideAdIdentityManager(
        buildConfigUtil: BuildConfigUtil,
        context: Context,
        sisPreferences: SisPreferences,
        sisDeviceRegistration: SisDeviceRegistration
    ): AdIdentityManager {
        return AdIdentityManager(
            buildConfigUtil.amazonId,
            context,
            sisPreferences,
            sisDeviceRegistration
        )
    }

    @Provides
    fun provideAdViewabilityMeasurement(adViewabilityPresenter: AdViewabilityPresenter): ViewabilityMeasurement {
        return adViewabilityPresenter
    }

    @Provides
    fun provideAdsHttpClient(defaultHttpClient: DefaultHttpClient): AdsHttpClient {
        return defaultHttpClient
    }

    companion object {
        const val DEFAULT_AD_LOADING_TIMEOUT_MS = 8_000L
        const val DEFAULT_AD_BUFFERING_TIMEOUT_MS = 6_000L
        private const val DEFAULT_AD_BREAK_BUFFER_TIME_MS = 30_000L
        /**
         * Replaces all three defaults above when isOmVerificationEnabled is set.
         */
        private const val LARGE_TIMEOUTS_MS = 60_000L
    }
}
