// Replacement for AndroidX's TreeDocumentFile: a document uri and the context that reaches it.
package z0;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

public class c_2 extends a_2 {
    public final Context a;
    public Uri b;

    public c_2(Context context, Uri uri) {
        this.a = context;
        this.b = uri;
    }

    // Child ids are the parent's id, "/" and the name, as the external storage provider makes them.
    @Override
    public a_2 b(String name) {
        String childId = DocumentsContract.getDocumentId(b) + "/" + name;
        return new c_2(a, DocumentsContract.isTreeUri(b) ? DocumentsContract.buildDocumentUriUsingTree(b, childId)
                : DocumentsContract.buildDocumentUri(b.getAuthority(), childId));
    }

    @Override
    public boolean a() {
        try (Cursor cursor = a.getContentResolver().query(b,
                new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null)) {
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            // Providers throw for a missing document.
            return false;
        }
    }
}
