/*
 * An immutable value passed from FilePicker to FilePickHandler. Its path may be rebuilt from a
 * parent path and the display name, so it need not exist on disk.
 */
package app.picker;

import android.net.Uri;

/**
 * A file picked by the user: its content URI, display name and path.
 */
public final class FileInfo {
    public final Uri uri;
    public final String name;
    public final String path;

    public FileInfo(Uri uri, String name, String path) {
        this.uri = uri;
        this.name = name;
        this.path = path;
    }
}
