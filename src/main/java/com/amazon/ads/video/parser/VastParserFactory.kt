/*
 * Builds a new LegacyVideoAdVastParser on each call from the caller's error controller, HTTP
 * client and wrapper depth, plus a new XPath. The same injected inline and wrapper parser
 * instances go to every parser it creates.
 */
package com.amazon.ads.video.parser

import com.amazon.ads.video.SimpleHttpClient
import com.amazon.ads.video.error.ErrorController
import javax.inject.Inject
import javax.xml.xpath.XPathFactory

class VastParserFactory @Inject constructor(
    private val xPathFactory: XPathFactory,
    private val inlineAdParser: InlineAdParser,
    private val wrapperAdParser: WrapperAdParser,
) {
    fun createVastParser(
        errorController: ErrorController,
        httpClient: SimpleHttpClient,
        maxWrapperDepth: Int,
    ): LegacyVideoAdVastParser {
        return LegacyVideoAdVastParser(
            errorController,
            httpClient,
            maxWrapperDepth,
            xPathFactory.newXPath(),
            inlineAdParser,
            wrapperAdParser,
        )
    }
}
