// Stand-in for Play services' Cronet provider installer (com.google.android.gms:play-services-cronet),
// which the registry does not serve. Only the member the app calls. No Play services provider is
// present with this build, so installing one fails as it does on a device without Play services:
// the task completes with GooglePlayServicesNotAvailableException.
package com.google.android.gms.net;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class CronetProviderInstaller {
    private CronetProviderInstaller() {
    }

    public static Task<Void> installProvider(Context context) {
        return Tasks.forException(new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING));
    }
}
