/*
 * A Dagger module that binds ad interfaces to their implementations: theatre ads state, VAST
 * parser and converter, and pixel tracking. It also pulls in MultiplayerAdsModule. The abstract
 * @Binds methods only alias types, so the XPath, which has to be created by a factory call, is
 * supplied from the companion object module instead.
 */
package tv.twitch.android.feature.theatre.dagger.module

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.xml.xpath.XPath
import javax.xml.xpath.XPathFactory

import tv.twitch.android.feature.mads.dagger.MultiplayerAdsModule
import tv.twitch.android.shared.ad.vast.parser.impl.VastParser2
import tv.twitch.android.shared.ad.vast.parser.impl.converter.VastConverter2
import tv.twitch.android.shared.ad.vast.parser.pub.VastConverter
import tv.twitch.android.shared.ad.vast.parser.pub.VastParser
import tv.twitch.android.shared.ads.TheatreAdsStateProviderImpl
import tv.twitch.android.shared.ads.pub.PixelTrackingClient
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.ads.tracking.PixelTrackingClientImpl

@Module(includes = [MultiplayerAdsModule::class])
abstract class TheatreAdsModule {

    @Binds
    abstract fun bindTheatreAdsState(impl: TheatreAdsStateProviderImpl): TheatreAdsStateProvider

    @Binds
    abstract fun provideVastParser(vastParser2: VastParser2): VastParser

    @Binds
    abstract fun provideVastConverter(vastConverter2: VastConverter2): VastConverter

    @Binds
    abstract fun bindPixelTrackingClient(impl: PixelTrackingClientImpl): PixelTrackingClient

    @Module
    companion object {

        /**
         * The method has no scope, so each injection point gets a new XPath from the injected
         * factory.
         */
        @Provides
        fun provideXPath(
            xPathFactory: XPathFactory,
        ): XPath = xPathFactory.newXPath()
    }
}
