package com.amazon.ads.video;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An ad request: the ad server's address, the request's query parameters and the viewer's country;
 * viewability reports the break's position to the OM SDK.
 */
public class RequestBuilder {
    public enum AdBreakPosition {
        preroll,
        midroll,
        postroll
    }

    private final String adServerUrl;
    private final Map<String, String> parameters = new LinkedHashMap<>();
    private String countryCode;

    public RequestBuilder(String adServerUrl) {
        this.adServerUrl = adServerUrl;
    }

    /** A null value leaves the parameter out of the URL. */
    public RequestBuilder setParameter(String key, Object value) {
        if (value != null) {
            parameters.put(key, value.toString());
        }
        return this;
    }

    public RequestBuilder setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String buildAdTagURL() {
        Uri.Builder builder = Uri.parse(adServerUrl).buildUpon();
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            builder.appendQueryParameter(parameter.getKey(), parameter.getValue());
        }
        return builder.build().toString();
    }
}
