package in.privevik.zingaattv;

import android.app.Application;

import in.privevik.zingaattv.fragment.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the app's videos, read at start from res/raw/videos.tsv (one video a
 * line: id, title and duration, separated by tabs).
 */
public class GlobalClass extends Application {
    private App appData;

    @Override
    public void onCreate() {
        super.onCreate();
        List<App.Item> items = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getResources().openRawResource(R.raw.videos), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A line with fewer than three fields, a blank one included, throws on fields[1]
                // or fields[2]; fields past the third are ignored.
                String[] fields = line.split("\t");
                items.add(new App.Item(fields[0], fields[1], fields[2]));
            }
        } catch (IOException e) {
            // Start-up fails outright rather than leaving the app with no videos.
            throw new IllegalStateException("videos can't be read", e);
        }
        appData = new App(new App.Videos(items));
    }

    public App getAppData() {
        return appData;
    }
}
