// Stand-in for the Open Measurement SDK (see Omid.java).
package com.iab.omid.library.amazon.adsession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdSessionContext {
    final Partner partner;
    final List<VerificationScriptResource> verificationScriptResources;

    private AdSessionContext(Partner partner, List<VerificationScriptResource> verificationScriptResources) {
        this.partner = partner;
        this.verificationScriptResources = verificationScriptResources;
    }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScriptContent,
            List<VerificationScriptResource> verificationScriptResources, String contentUrl,
            String customReferenceData) {
        if (partner == null || omidJsScriptContent == null || verificationScriptResources == null) {
            throw new IllegalArgumentException("Partner, OM SDK script and verification resources are required");
        }
        // Only the partner and a copy of the verification list are kept; the SDK's context also
        // keeps the script content, content URL and custom reference data.
        return new AdSessionContext(partner, new ArrayList<>(verificationScriptResources));
    }

    public List<VerificationScriptResource> getVerificationScriptResources() {
        return Collections.unmodifiableList(verificationScriptResources);
    }
}
