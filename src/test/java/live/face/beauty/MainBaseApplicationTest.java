/*
 * Starts a local HTTP server that serves files from stubs/config-host and points configOnlineUrl
 * at its config.json. Robolectric then creates MainBaseApplication, whose background thread
 * fetches that file, and the test checks the ad setup it yields for this package. The property is
 * set in @BeforeClass because it must exist before the application's thread reads it. The test has
 * to poll, since the load runs on its own thread and gives no signal when it finishes.
 */
package live.face.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import live.face.beauty.objects.OnlineConfigObject;
import live.face.beauty.utils.Constants.TBAOnlineConstants.AdType;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainBaseApplicationTest {
    private static HttpServer server;

    @BeforeClass
    public static void startConfigHost() throws Exception {
        // Port 0 makes the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request path is resolved under stubs/config-host, so /app/config.json reads
            // stubs/config-host/app/config.json relative to the working directory.
            byte[] body = Files.readAllBytes(Paths.get("stubs/config-host", exchange.getRequestURI().getPath()));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("configOnlineUrl",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/app/config.json");
    }

    @AfterClass
    public static void stopConfigHost() {
        // The property is cleared so later test classes fall back to the built-in URL.
        System.clearProperty("configOnlineUrl");
        server.stop(0);
    }

    @Test
    public void startLoadsTheOnlineConfigForThisPackage() throws Exception {
        OnlineConfigObject config = MainBaseApplication.getInstance().getOnlineConfigObject();
        // resFilter is the last key parsed, so the load has finished once it is filled.
        for (int i = 0; i < 200 && config.getResFilterObjects().isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertTrue(config.isLoadOnlineConfigSuccessful());
        assertEquals("frames-banner", config.getIdAdObject().getBannerAdMob());
        assertEquals("", config.getIdAdObject().getNativeFAN());
        assertEquals(AdType.AdMob, config.getHomePageAdType());
        assertEquals(AdType.AdMob, config.getMainAdType());
        assertEquals(2, config.getIdAdObject().getShowEditorBanner());
    }
}
