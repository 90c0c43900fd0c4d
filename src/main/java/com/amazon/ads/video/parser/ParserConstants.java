/*
 * Holds the element and attribute names that the VAST parser looks up, plus the sets of child
 * elements that an InLine ad, a Wrapper ad and an inline Linear creative must contain. The sets
 * are unmodifiable, so callers can share them but cannot add or remove names.
 */
package com.amazon.ads.video.parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

class ParserConstants {
    // xpath field names
    static final String INLINE_NODE = "InLine";
    /**
     * The two ad node names keep their capitalised form, while most FIELD_ values are all lower
     * case, so they cannot be swapped for a lower-cased name.
     */
    static final String WRAPPER_NODE = "Wrapper";
    static final String TYPE = "type";
    static final String FIELD_BITRATE = "bitrate";
    static final String FIELD_DURATION = "duration";
    static final String FIELD_HEIGHT = "height";
    static final String FIELD_WIDTH = "width";
    static final String FIELD_VALUE = "value";
    static final String FIELD_CLICK_TRACKING = "clicktracking";
    /**
     * The mixed-case values adId, creativeType, apiFramework, browserOptional and CompanionAds
     * differ from the lower-case ones, so any case-sensitive comparison must use them exactly as
     * written.
     */
    static final String FIELD_CREATIVE_ADID = "adId";
    /**
     * FIELD_CREATIVE_ID and FIELD_AD_ID both hold id, and TYPE and FIELD_TYPE both hold type.
     * Editing one constant of such a pair leaves the other unchanged.
     */
    static final String FIELD_CREATIVE_ID = "id";
    static final String FIELD_CREATIVE_TYPE = "creativeType";
    static final String FIELD_EVENT = "event";
    static final String FIELD_COMPANION_CLICK_THROUGH = "companionclickthrough";
    static final String FIELD_COMPANION_CLICK_TRACKING = "companionclicktracking";
    static final String FIELD_COMPANION = "companion";
    static final String FIELD_COMPANION_ADS = "CompanionAds";
    static final String FIELD_CREATIVES = "creatives";
    static final String FIELD_CLICK_THROUGH = "clickthrough";
    static final String FIELD_CREATIVE_EXTENSIONS = "creativeextensions";
    static final String FIELD_CREATIVE_EXTENSION = "creativeextension";
    static final String FIELD_MEDIA_FILE = "mediafile";
    static final String FIELD_MEDIA_FILES = "mediafiles";
    static final String FIELD_AD_ID = "id";
    static final String FIELD_LINEAR = "linear";
    static final String FIELD_TRACKING = "tracking";
    static final String FIELD_TRACKING_EVENTS = "trackingevents";
    static final String FIELD_SEQUENCE = "sequence";
    static final String FIELD_AD_SYSTEM = "adsystem";
    static final String FIELD_AD_TITLE = "adtitle";
    static final String FIELD_AD_VERIFICATIONS = "adverifications";
    static final String FIELD_VERIFICATION = "verification";
    static final String FIELD_VERIFICATION_PARAMETERS = "verificationparameters";
    static final String VENDOR = "vendor";
    static final String FIELD_EXECUTABLE_RESOURCE = "executableresource";
    static final String API_FRAMEWORK = "apiFramework";
    static final String BROWSER_OPTIONAL = "browserOptional";
    static final String FIELD_STATIC_RESOURCE = "staticresource";
    static final String FIELD_JAVASCRIPT_RESOURCE = "javascriptresource";
    static final String FIELD_EXTENSIONS = "extensions";
    static final String FIELD_EXTENSION = "extension";
    static final String FIELD_NAME = "name";
    static final String FIELD_TYPE = "type";
    static final String FIELD_IMPRESSION = "impression";
    static final String FIELD_VIDEO_CLICKS = "videoclicks";
    static final String FIELD_VAST_AD_TAG_URI = "vastadtaguri";
    static final String FIELD_ERROR = "error";
    static final String FIELD_ADVERTISER = "advertiser";

    /**
     * An InLine ad needs four children: ad system, impression, ad title and creatives. The HashSet
     * copy is wrapped as unmodifiable, so an add or remove call throws
     * UnsupportedOperationException.
     */
    static final Set<String> REQUIRED_INLINE_CHILD_ELEMENTS = Collections.unmodifiableSet(
            new HashSet<String>(
                    Arrays.asList(
                                FIELD_AD_SYSTEM, FIELD_IMPRESSION, FIELD_AD_TITLE, FIELD_CREATIVES)));

    /**
     * A Wrapper needs ad system, impression and the VAST ad tag URI. Unlike an InLine ad, it needs
     * no title or creatives.
     */
    static final Set<String> REQUIRED_WRAPPER_CHILD_ELEMENTS = Collections.unmodifiableSet(
            new HashSet<String>(
                    Arrays.asList(
                            FIELD_AD_SYSTEM, FIELD_IMPRESSION, FIELD_VAST_AD_TAG_URI)));

    /**
     * An inline Linear creative needs both a duration element and a media files element.
     */
    static final Set<String> REQUIRED_INLINE_LINEAR_CHILD_ELEMENTS = Collections.unmodifiableSet(
            new HashSet<String>(
                    Arrays.asList(
                            FIELD_DURATION, FIELD_MEDIA_FILES)));
}
