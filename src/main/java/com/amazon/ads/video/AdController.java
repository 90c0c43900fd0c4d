package com.amazon.ads.video;

import com.amazon.ads.video.error.ErrorController;
import com.amazon.ads.video.parser.LegacyVideoAdVastParser;
import com.amazon.ads.video.parser.VASTParsingException;
import com.amazon.ads.video.parser.VastParserFactory;
import com.amazon.ads.video.parser.VastType;
import com.amazon.ads.video.utils.ValidatorUtils;

import tv.twitch.android.shared.ads.models.sdk.VAST;

/**
 * Provides APIs to fetch VAST from a specified URL or fetch from other source in VAST XML
 * format.
 */
public class AdController {

    /**
     * Supplies both the initial request timeout and the per-wrapper redirect timeout that
     * getAdRequestTimeout adds together.
     */
    private final ClientAdSessionProperties cientVideoAdSessionProperties;
    private final LegacyVideoAdVastParser vastParser;

    /**
     * Each controller owns its own parser, so the wrapper count read by getAdRequestTimeout covers
     * only requests made through this instance.
     */
    public AdController(
            final ClientAdSessionProperties clientVideoAdSessionProperties,
            final ErrorController errorController,
            final SimpleHttpClient httpClient,
            final VastParserFactory vastParserFactory) {

        ValidatorUtils.notNull("ClientAdSessionProperties", clientVideoAdSessionProperties);
        ValidatorUtils.notNull("ErrorController", errorController);
        ValidatorUtils.notNull("HTTP Client", httpClient);

        this.cientVideoAdSessionProperties = clientVideoAdSessionProperties;
        // Maximum wrapper depth of 5
        this.vastParser = vastParserFactory.createVastParser(errorController, httpClient, 5);
    }

    /**
     * Request a VAST response from a URL.
     *
     * @param url URL to fetch VAST from.
     * @return The VAST received from the ad server.
     * @throws VASTParsingException Throws if there is an error parsing the VAST response
     */
    public VAST fetchAdsFromURL(final String url) throws VASTParsingException {
        return vastParser.parseVASTFromURL(url, VastType.VIDEO);
    }

    /**
     * Request a VAST response from a VAST response in {@link String} format.
     *
     * @param vast VAST response that has already been received as a {@link String}
     * @return The VAST received from the ad server.
     * @throws VASTParsingException Throws if there is an error parsing the VAST response
     */
    public VAST fetchAdsFromVAST(final String vast) throws VASTParsingException {
        return vastParser.parseVAST(vast, VastType.VIDEO);
    }

    /**
     * Total time budget for one ad request: the initial VAST timeout plus one redirect timeout per
     * wrapper followed so far. For example, 3000 initial, 2000 per wrapper and 2 wrappers give
     * 3000 + 2 * 2000 = 7000. The value grows while wrappers are followed, so callers re-read it.
     */
    public long getAdRequestTimeout() {
        final long initialAdRequestTimeout =
                cientVideoAdSessionProperties.getInitialVASTRequestTimeout();
        final int wrappersCount = vastParser.getWrappersCount();
        // Casting the count makes the multiplication long, so it does not overflow as int.
        final long adWrappersTimeout = cientVideoAdSessionProperties.getWrapperRedirectTimeout() *
                (long) wrappersCount;

        return initialAdRequestTimeout + adWrappersTimeout;
    }
}
