// Stand-in for the Media Home video library's PreviewChannel (not served): a preview channel row of the platform's TV provider (README, Stand-ins).
package com.google.android.mediahome.video;

import android.content.ContentValues;
import android.media.tv.TvContract;
import android.net.Uri;

/** A preview channel: its provider id (-1 before it is published), display name and app link. */
public final class PreviewChannel {
    final ContentValues values;
    private final long id;

    PreviewChannel(ContentValues values, long id) {
        this.values = values;
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public static final class Builder {
        private final ContentValues values = new ContentValues();

        public Builder() {
            values.put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_PREVIEW);
        }

        public Builder setDisplayName(CharSequence displayName) {
            values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, displayName == null ? null : displayName.toString());
            return this;
        }

        public Builder setAppLinkIntentUri(Uri uri) {
            values.put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, uri == null ? null : uri.toString());
            return this;
        }

        public PreviewChannel build() {
            return new PreviewChannel(new ContentValues(values), -1L);
        }
    }
}
