// Stand-in for a font provider's content query (shrunk name).
package U;

import android.database.Cursor;
import android.net.Uri;

public interface a_2 {
    Cursor g(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
