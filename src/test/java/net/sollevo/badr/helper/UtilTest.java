/*
 * Checks that calling Util.init a second time keeps the first instance, and that
 * isInternetAvailable is true once google.com can be resolved.
 */
package net.sollevo.badr.helper;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void keepsOneInstanceAndTellsWhetherGoogleResolves() {
        Util.init(RuntimeEnvironment.getApplication());
        Util first = Util.getUtil();
        Util.init(RuntimeEnvironment.getApplication());
        assertSame(first, Util.getUtil());
        // src/test/resources/hosts, which the test JVM resolves host names from, holds google.com.
        assertTrue(Util.isInternetAvailable());
    }
}
