/*
 * Holds one parsed ad verification entry: the vendor, the verification parameters string, optional
 * tracking events, and lists of JavaScript and executable resources. The two resource lists have
 * no setters. Their getters create an empty ArrayList on first access and return the live list, so
 * callers populate them by adding to that list. JavaScriptResource and ExecutableResource are
 * plain mutable holders for a resource value, its API framework, and either a browser-optional
 * flag or a type string. The toString() methods build debug text from the fields as stored.
 */
package tv.twitch.android.shared.ads.models.sdk;

import java.util.ArrayList;
import java.util.List;

import tv.twitch.android.shared.ads.models.vast.TrackingEventsVerificationType;

public class VerificationType {
    
    /**
     * These stay null until their getter is first called. Code that reads the fields directly,
     * such as toString(), must handle null.
     */
    protected List<ExecutableResource> executableResource;
    protected List<JavaScriptResource> javaScriptResource;
    protected TrackingEventsVerificationType trackingEvents;


    protected String verificationParameters;
    protected String vendor;

    
    /**
     * Lazily creates the list and returns the same instance on later calls. Additions made through
     * the returned list are stored in this object.
     */
    public List<ExecutableResource> getExecutableResource() {
        if (executableResource == null) {
            executableResource = new ArrayList<ExecutableResource>();
        }
        return this.executableResource;
    }

    
    public List<JavaScriptResource> getJavaScriptResource() {
        if (javaScriptResource == null) {
            javaScriptResource = new ArrayList<JavaScriptResource>();
        }
        return this.javaScriptResource;
    }

    
    /**
     * May return null: unlike the resource lists, trackingEvents is never created on demand.
     */
    public TrackingEventsVerificationType getTrackingEvents() {
        return trackingEvents;
    }

    
    public void setTrackingEvents(TrackingEventsVerificationType value) {
        this.trackingEvents = value;
    }

    
    public String getVerificationParameters() {
        return verificationParameters;
    }

    public void setVerificationParameters(String verificationParameters) {
        this.verificationParameters = verificationParameters;
    }

    
    public String getVendor() {
        return vendor;
    }

    
    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    
    /**
     * Reads the fields rather than the getters, so a list never requested prints as "null" rather
     * than "[]". trackingEvents is not part of the output.
     */
    public String toString() {
        return "VerificationType{" +
                "vendor=" + vendor +
                ", verificationParameters=" + verificationParameters +
                ", javaScriptResource=" + javaScriptResource +
                ", executableResource=" + executableResource +
                '}';
    }

    public static class JavaScriptResource {

        protected String value;
        protected String apiFramework;
        /**
         * Defaults to FALSE. Because the field is a boxed Boolean, a setter call with null leaves
         * isBrowserOptional() returning null.
         */
        protected Boolean browserOptional = Boolean.FALSE;

        
        public String getValue() {
            return value;
        }

        
        public void setValue(String value) {
            this.value = value;
        }

        
        public String getApiFramework() {
            return apiFramework;
        }

        public void setApiFramework(String apiFramework) {
            this.apiFramework = apiFramework;
        }

        
        public Boolean isBrowserOptional() {
            return browserOptional;
        }

        
        public void setBrowserOptional(Boolean browserOptional) {
            this.browserOptional = browserOptional;
        }

        
        public String toString() {
            return "JavaScriptResource{" +
                    "value=" + value +
                    ", apiFramework=" + apiFramework +
                    ", browserOptional=" + browserOptional +
                    '}';
        }
    }

    /**
     * Same shape as JavaScriptResource, but with a type string in place of the browser-optional
     * flag. The field has no default, so every field starts null.
     */
    public static class ExecutableResource {

        protected String value;
        protected String apiFramework;
        protected String type;

        public String getValue() {
            return value;
        }

        public String getApiFramework() {
            return apiFramework;
        }

        public String getType() {
            return type;
        }

        public void setValue(String value) {
            this.value = value;
        }


        public void setApiFramework(String apiFramework) {
            this.apiFramework = apiFramework;
        }


        public void setType(String type) {
            this.type = type;
        }

        
        public String toString() {
            return "ExecutableResource{" +
                    "value=" + value +
                    ", apiFramework=" + apiFramework +
                    ", type=" + type +
                    '}';
        }
    }
}
