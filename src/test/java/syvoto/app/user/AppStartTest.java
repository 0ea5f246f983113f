/*
 * Runs the real launch path under Robolectric with native graphics, so the screenshot holds drawn
 * pixels. Each test gets a fresh server and sign-in. SplashScreen is built through its full
 * lifecycle, then the MainActivity it requested is started with that same intent.
 */
package syvoto.app.user;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import shopserver.ShopServer;
import syvoto.app.user.features.activities.enterPorcess.splashScreen.SplashScreen;
import syvoto.app.user.features.activities.mainActivity.MainActivity;

/**
 * The start: App, then the manifest's launcher, which opens MainActivity on its Home tab, filled from the server.
 * Saves target/screens/start.png and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Stopped after each test so the next setUp starts its own server on the shared port.
        server.stop();
    }

    @Test
    public void launcherOpensMainActivityWithHomeFilledFromServer() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        MainActivity main = ShopTestSupport.next(splash, MainActivity.class);
        // More than ten visible texts is the test's sign that server content has arrived;
        // otherwise waitFor fails after 10 seconds.
        ShopTestSupport.waitFor(() -> ShopTestSupport.texts(main.getWindow().getDecorView()).size() > 10);
        List<String> texts = ShopTestSupport.texts(main.getWindow().getDecorView());
        System.out.println("Screen: " + ShopTestSupport.screenshot(main, "start").getAbsolutePath());
        System.out.println("Texts: " + texts);
        // The texts are the failure message, so a failed run shows what was on screen; the
        // assertion checks that the splash finished itself after starting MainActivity.
        assertTrue(texts.toString(), splash.isFinishing());
    }
}
