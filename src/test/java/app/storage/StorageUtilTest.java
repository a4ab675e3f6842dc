/*
 * Robolectric tests for StorageUtil's directory and media-state helpers. With a Context, the app
 * directory is AppData under that app's external files directory. With null, it is AppData under
 * the shared external storage root. The media checks are driven by setting the shadowed external
 * storage state before each group of assertions.
 */
package app.storage;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageUtilTest {

    @Test
    public void appDirectory() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getExternalFilesDir(null).getAbsolutePath() + "/AppData", StorageUtil.getAppDirectory(app));
        // Concatenation uses the File's toString, which is its path, so the expected string ends
        // in "/AppData" directly.
        assertEquals(Environment.getExternalStorageDirectory() + "/AppData", StorageUtil.getAppDirectory(null));
    }

    private void assertMedia(String state, boolean readable, boolean writable) {
        ShadowEnvironment.setExternalStorageState(state);
        assertEquals(readable, StorageUtil.isMediaReadable());
        assertEquals(writable, StorageUtil.canWriteMedia());
        // canWriteMedia and canWriteMediaChecked must agree for every state tested.
        assertEquals(writable, StorageUtil.canWriteMediaChecked());
    }

    @Test
    public void mediaState() {
        assertMedia(Environment.MEDIA_MOUNTED, true, true);
        // A read-only mount must count as readable but not writable. Removed media counts as
        // neither.
        assertMedia(Environment.MEDIA_MOUNTED_READ_ONLY, true, false);
        assertMedia(Environment.MEDIA_REMOVED, false, false);
    }
}
