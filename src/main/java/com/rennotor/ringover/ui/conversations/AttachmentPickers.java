/*
 * Static helpers for the screens that post files: permission checks, a content picker for a MIME
 * type, and a camera capture into a shared cache file. Each result returns to the calling
 * activity's onActivityResult under its request code.
 */
package com.rennotor.ringover.ui.conversations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * The add-files sheet's permission checks, pickers and camera, shared by the screens that post
 * files; each result comes back to the screen under its request code (901 camera, 902 image,
 * 903 PDF, 904 any file).
 */
public final class AttachmentPickers {
    private AttachmentPickers() {
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * An empty array returns true, since no entry fails.
     */
    public static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void pick(Activity activity, String mimeType, int requestCode) {
        // CATEGORY_OPENABLE limits the choice to content that can be opened as a stream.
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE), requestCode);
    }

    /** The camera writes the photo into a cache file shared through the app's file provider; returns its URI. */
    public static Uri takePhoto(Activity activity) {
        // The time stamp gives each photo its own file name.
        File photo = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        Uri photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photo);
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 901);
        // The caller has to keep this URI: it is where the photo will be when result 901 comes
        // back.
        return photoUri;
    }
}
