package live.face.beauty;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import live.face.beauty.objects.OnlineConfigObject;

/**
 * The app's start: Android creates it from the manifest. It holds the app's online config and
 * fetches it in the background from the system property configOnlineUrl, which defaults to
 * BuildConfig.CONFIG_ONLINE_URL.
 */
public class MainBaseApplication extends Application {
    private static MainBaseApplication instance;
    private final OnlineConfigObject onlineConfigObject = new OnlineConfigObject();

    public static MainBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadOnlineConfig();
            }
        }).start();
    }

    private void loadOnlineConfig() {
        try {
            URL url = new URL(System.getProperty("configOnlineUrl", BuildConfig.CONFIG_ONLINE_URL));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                onlineConfigObject.loadDataFromJson(out.toString("UTF-8"), true);
            } finally {
                connection.disconnect();
            }
        } catch (Exception ignored) {
            // The config keeps its defaults, and isLoadOnlineConfigSuccessful() stays false.
        }
    }

    public OnlineConfigObject getOnlineConfigObject() {
        return onlineConfigObject;
    }
}
