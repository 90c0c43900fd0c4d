// Stands in for UCrop of the uCrop image-cropping library (com.github.yalantis:ucrop), which the
// registry does not serve: it has no crop screen of its own, so start() hands the picture to the
// platform's crop intent (com.android.camera.action.CROP) with the same aspect ratio, size cap and
// output file; where no app takes that intent nothing opens. Only the members the app uses.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class UCrop {
    private final Uri source;
    private final Uri destination;
    private float aspectX;
    private float aspectY;
    private int maxWidth;
    private int maxHeight;
    private Options options;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(source, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                .putExtra("crop", "true")
                .putExtra("aspectX", (int) aspectX)
                .putExtra("aspectY", (int) aspectY)
                .putExtra("outputX", maxWidth)
                .putExtra("outputY", maxHeight)
                .putExtra(MediaStore.EXTRA_OUTPUT, destination);
        if (options != null && options.toolbarTitle != null) {
            intent.putExtra(Intent.EXTRA_TITLE, options.toolbarTitle);
        }
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** The crop screen's look; the platform's crop screen keeps its own, so only the title is passed. */
    public static class Options {
        String toolbarTitle;

        public void setHideBottomControls(boolean hide) {
        }

        public void setActiveWidgetColor(int color) {
        }

        public void setToolbarWidgetColor(int color) {
        }

        public void setToolbarColor(int color) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setToolbarTitle(String title) {
            toolbarTitle = title;
        }
    }
}
