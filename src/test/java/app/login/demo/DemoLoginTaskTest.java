/*
 * Robolectric tests for DemoLoginTask that rely on Robolectric creating M2Application, so
 * getPreferences is not null. Each case records the statuses the task reports and runs it on the
 * test thread. It then expects exactly one status and the matching demo-account flag in the
 * preferences.
 */
package app.login.demo;

import static org.junit.Assert.assertEquals;

import com.pcmseu.nubo.application.M2Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.main.core.service.account.client.login.model.LoginStatus;

@RunWith(RobolectricTestRunner.class)
public class DemoLoginTaskTest {

    private void assertLogin(DemoLoginTask task, LoginStatus expected, boolean demoFlag) {
        List<LoginStatus> statuses = new ArrayList<>();
        // statuses::add fits the single-method LoginListener. run must report before it returns,
        // or the list is still empty when checked.
        task.setListener(statuses::add);
        task.run();
        assertEquals(List.of(expected), statuses);
        // The default passed to getBoolean is the opposite of the expected flag, so a missing key
        // fails the test. For example, expecting false with no key stored reads true.
        assertEquals(demoFlag, M2Application.getPreferences().getBoolean("LOGGED_IN_WITH_DEMO_ACCOUNT", !demoFlag));
    }

    @Test
    public void demoAccountLogsInAndSetsFlag() {
        assertLogin(new DemoLoginTask(), LoginStatus.SUCCESS, true);
    }

    @Test
    public void otherAccountLogsInWithoutFlag() {
        // Valid credentials for another account still succeed, but must not set the demo flag.
        assertLogin(new DemoLoginTask("installer@demo.example", "install-2026"), LoginStatus.SUCCESS, false);
    }

    @Test
    public void wrongPasswordFails() {
        // A wrong password must report FAILURE and leave the flag unset.
        assertLogin(new DemoLoginTask("demouser@demo.example", "wrong"), LoginStatus.FAILURE, false);
    }
}
