/*
 * Wraps the static OM SDK factory calls in an injectable class, so a measurement session can be
 * built through instance methods. Callers activate OM SDK, build a configuration and a native
 * context, and combine them into an AdSession. They then derive that session's AdEvents and
 * MediaEvents.
 */
package com.amazon.ads.video.viewability

import android.content.Context

import com.iab.omid.library.amazon.Omid
import com.iab.omid.library.amazon.adsession.AdEvents
import com.iab.omid.library.amazon.adsession.AdSession
import com.iab.omid.library.amazon.adsession.AdSessionConfiguration
import com.iab.omid.library.amazon.adsession.AdSessionContext
import com.iab.omid.library.amazon.adsession.CreativeType
import com.iab.omid.library.amazon.adsession.ImpressionType
import com.iab.omid.library.amazon.adsession.Owner
import com.iab.omid.library.amazon.adsession.Partner
import com.iab.omid.library.amazon.adsession.VerificationScriptResource
import com.iab.omid.library.amazon.adsession.media.MediaEvents

import javax.inject.Inject

class OmSdkFactory @Inject constructor() {

    fun createAdSessionConfiguration(): AdSessionConfiguration {
        // Arguments in OM SDK order: video creative, impression counted when rendering begins,
        // native code owning both impression and media events, and verification scripts not
        // isolated.
        return AdSessionConfiguration.createAdSessionConfiguration(
            CreativeType.VIDEO,
            ImpressionType.BEGIN_TO_RENDER,
            Owner.NATIVE,
            Owner.NATIVE,
            false
        )
    }

    fun createNativeAdSessionContext(
        partner: Partner,
        jsContent: String,
        verificationScriptResources: List<VerificationScriptResource>
    ): AdSessionContext {
        // Native context with the OM JS content and verification resources; no content URL is
        // passed.
        return AdSessionContext.createNativeAdSessionContext(
            partner,
            jsContent,
            verificationScriptResources,
            null,
            ""
        )
    }

    /**
     * Both event factories need an AdSession, so createAdSession must run first; OM SDK expects
     * these objects to be created before the session starts.
     */
    fun createAdEvents(adSession: AdSession): AdEvents {
        return AdEvents.createAdEvents(adSession)
    }

    fun createMediaEvents(adSession: AdSession): MediaEvents {
        return MediaEvents.createMediaEvents(adSession)
    }

    fun createAdSession(
        adSessionConfiguration: AdSessionConfiguration,
        adSessionContext: AdSessionContext
    ): AdSession =
        AdSession.createAdSession(adSessionConfiguration, adSessionContext)

    /**
     * Activate the OmSdk.
     */
    fun activateOmid(context: Context) {
        // Needs to run before any session is created, since OM SDK rejects session creation while
        // it is not active.
        Omid.activate(context)
    }
}
