// Stand-in for androidx.mediarouter's MediaRouteControllerDialog (androidx.mediarouter:mediarouter),
// which the registry does not serve: the dialog controlling the selected route. Like the Cast
// stand-in no route is ever selected, so it shows an empty dialog of the given theme.
package androidx.mediarouter.app;

import android.content.Context;
import androidx.appcompat.app.AlertDialog;

public class MediaRouteControllerDialog extends AlertDialog {
    public MediaRouteControllerDialog(Context context) {
        this(context, 0);
    }

    public MediaRouteControllerDialog(Context context, int theme) {
        super(context, theme);
    }
}
