// Stand-in for the Open Measurement SDK (see Omid.java).
package com.iab.omid.library.amazon.adsession;

public enum ImpressionType {
    BEGIN_TO_RENDER
}
