// Stand-in for the Google Cast SDK's ExpandedControllerActivity (play-services-cast-framework),
// which Maven Central does not serve: the full-screen controller of a cast session. With the Cast
// stand-in no session exists, so it shows no controls of its own.
package com.google.android.gms.cast.framework.media.widget;

import androidx.appcompat.app.AppCompatActivity;

public class ExpandedControllerActivity extends AppCompatActivity {
}
