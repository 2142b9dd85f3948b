/*
 * Launches the activity under Robolectric at SDK 24 and checks that its web view loaded the local
 * origin and that the bundled assets include the web app's entry page.
 */
package med.devbinary.english.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 24)
public class MainActivityTest {

    @Test
    public void launchLoadsTheBundledWebApp() throws Exception {
        // setup() takes the activity through create, start and resume, so the bridge and its web
        // view exist before they are inspected.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("https://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
        // list() returns only the direct entries of the "public" asset folder, so index.html must
        // sit at its top level.
        assertTrue(Arrays.asList(activity.getAssets().list("public")).contains("index.html"));
    }
}
