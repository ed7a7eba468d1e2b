// Replacement for AndroidX's DocumentFile: a document reached through DocumentsContract.
package z0;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

public abstract class a_2 {
    // A bare tree uri stands for the tree's root document.
    public static a_2 c(Context context, Uri uri) {
        if (DocumentsContract.isTreeUri(uri) && uri.getPathSegments().size() == 2) {
            uri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
        }
        return new c_2(context, uri);
    }

    // The child document with this name, whether it exists or not.
    public abstract a_2 b(String name);

    // Whether the document exists.
    public abstract boolean a();
}
