// Stand-in for the Media Home video library's PreviewChannelHelper (not served): reads and writes the app's preview channels and programs in the platform's TV provider, as androidx.tvprovider does (README, Stand-ins).
package com.google.android.mediahome.video;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** Publishes preview channels, their programs and Watch Next programs; the provider keeps each app's rows apart. */
public class PreviewChannelHelper {
    private final Context context;
    private final ContentResolver resolver;

    public PreviewChannelHelper(Context context) {
        this.context = context;
        this.resolver = context.getContentResolver();
    }

    /** True where the device has a TV provider to publish to. */
    public boolean isAvailable() {
        return context.getPackageManager().resolveContentProvider(TvContract.AUTHORITY, 0) != null;
    }

    public List<PreviewChannel> getAllChannels() {
        List<PreviewChannel> channels = new ArrayList<>();
        String[] projection = {TvContract.Channels._ID, TvContract.Channels.COLUMN_TYPE};
        try (Cursor cursor = resolver.query(TvContract.Channels.CONTENT_URI, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                if (TvContract.Channels.TYPE_PREVIEW.equals(cursor.getString(1))) {
                    channels.add(new PreviewChannel(null, cursor.getLong(0)));
                }
            }
        }
        return channels;
    }

    /** Returns the new channel's id, or -1 when the provider refused it. */
    public long publishChannel(PreviewChannel channel) {
        return idOf(resolver.insert(TvContract.Channels.CONTENT_URI, channel.values));
    }

    public long publishPreviewProgram(PreviewProgram program) {
        return idOf(resolver.insert(TvContract.PreviewPrograms.CONTENT_URI, program.values));
    }

    public long publishWatchNextProgram(WatchNextProgram program) {
        return idOf(resolver.insert(TvContract.WatchNextPrograms.CONTENT_URI, program.values));
    }

    public void deleteAllPreviewProgramsByChannelId(long channelId) {
        resolver.delete(TvContract.buildPreviewProgramsUriForChannel(channelId), null, null);
    }

    public void deleteWatchNextPrograms() {
        resolver.delete(TvContract.WatchNextPrograms.CONTENT_URI, null, null);
    }

    private static long idOf(Uri uri) {
        return uri == null ? -1L : ContentUris.parseId(uri);
    }
}
