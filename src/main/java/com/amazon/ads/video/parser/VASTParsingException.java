/*
 * A parse failure that carries a VASTError code. Its four constructors pass an optional feedback
 * text and an optional cause straight to AmazonVideoAdsException.
 */
package com.amazon.ads.video.parser;

import com.amazon.ads.video.AmazonVideoAdsException;

import tv.twitch.android.shared.ads.models.sdk.errors.VASTError;

public class VASTParsingException extends AmazonVideoAdsException {
    public VASTParsingException(VASTError error, String feedback, Throwable cause) {
        super(error, feedback, cause);
    }

    public VASTParsingException(VASTError error, String feedback) {
        super(error, feedback);
    }

    public VASTParsingException(VASTError error, Throwable cause) {
        super(error, cause);
    }

    public VASTParsingException(VASTError error) {
        super(error);
    }
}
