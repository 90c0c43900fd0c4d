// Stand-in for the Open Measurement SDK (see Omid.java).
package com.iab.omid.library.amazon.adsession;

public enum CreativeType {
    VIDEO
}
