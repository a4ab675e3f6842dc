/*
 * Builds the path of the app's data directory and reports whether external storage can be read or
 * written. Each check re-reads the storage state into two shared static flags before returning one
 * of them, so a result reflects the state at call time and not an earlier check.
 */
package app.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class StorageUtil {

    private static boolean mediaReadable = false;
    private static boolean mediaWritable = false;

    public static String getAppDirectory(Context context) {
        // From Android Q onward, when a context is given, the path is built under the app-specific
        // external files directory. Otherwise it is built under the shared external storage root.
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return context.getExternalFilesDir(null).getAbsolutePath() + File.separator + "AppData";
        }
        return Environment.getExternalStorageDirectory() + File.separator + "AppData";
    }

    private static void refreshMediaState() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // In case mounted, update both
            mediaReadable = mediaWritable = true;
        } else if (state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            // Otherwise, separate reading and writing capabilities
            mediaReadable = true;
            mediaWritable = false;
        } else {
            // All the others can result in unavailable capabilities
            mediaReadable = mediaWritable = false;
        }
    }

    public static boolean isMediaReadable() {
        refreshMediaState();
        return mediaReadable;
    }

    public static boolean canWriteMediaChecked() {
        refreshMediaState();
        // Writable is only set to true together with readable, so this always gives the same
        // answer as canWriteMedia.
        if(!mediaReadable) return false;
        return mediaWritable;
    }

    public static boolean canWriteMedia() {
        refreshMediaState();
        return mediaWritable;
    }
}
