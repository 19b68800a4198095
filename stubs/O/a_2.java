// Stand-in for androidx.core's ContextCompat (shrunk name).
package O;

import android.content.Context;

import java.io.File;

public final class a_2 {
    private a_2() {
    }

    /** The app's no-backup files folder. */
    public static File c(Context context) {
        return context.getNoBackupFilesDir();
    }
}
