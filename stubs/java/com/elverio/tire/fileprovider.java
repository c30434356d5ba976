// Stand-in for the file provider library class compiled into the app: a shared folder in the internal storage,
// whose files other apps open through a content Uri (served by the provider below, declared in the manifest).
package com.elverio.tire;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileNotFoundException;

public class fileprovider {
    public static final String AUTHORITY = "com.elverio.tire.provider";
    public String _sharedfolder = "";

    public String _initialize(BA ba) {
        File shared = new File(BA.applicationContext.getFilesDir(), "shared");
        shared.mkdirs();
        _sharedfolder = shared.getPath();
        return "";
    }

    /** The content Uri of a file in the shared folder. */
    public Object _getfileuri(String fileName) {
        return new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(fileName).build();
    }

    /** Opens, for reading, the files of the shared folder that the Uris name. */
    public static class Provider extends ContentProvider {
        private File file(Uri uri) throws FileNotFoundException {
            File shared = new File(getContext().getFilesDir(), "shared");
            File f = new File(shared, uri.getLastPathSegment());
            if (!f.getParentFile().equals(shared) || !f.isFile())
                throw new FileNotFoundException(uri.toString());
            return f;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The mode argument is ignored and the file always opens read-only, unlike the
            // androidx FileProvider, which opens it in the mode asked for.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Null in this stub, where the androidx FileProvider gives a MIME type from the file's
            // extension.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }
    }
}
