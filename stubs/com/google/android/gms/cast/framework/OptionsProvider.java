// Stand-in for the Google Cast SDK (play-services-cast-framework), which Maven Central does not
// serve: the interface through which the app hands the framework its cast options.
package com.google.android.gms.cast.framework;

import android.content.Context;
import java.util.List;

public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
