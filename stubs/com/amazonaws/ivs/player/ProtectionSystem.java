// Stand-in for the IVS player SDK (com.amazonaws:ivs-player), a native video player that Maven
// Central does not serve. The content protection systems; none is offered without the native library.
package com.amazonaws.ivs.player;

import java.util.Collections;
import java.util.Set;

public enum ProtectionSystem {
    CLEARKEY,
    FAIRPLAY,
    PLAYREADY,
    WIDEVINE;

    public static Set<ProtectionSystem> getSupported() {
        return Collections.emptySet();
    }
}
