package net.sollevo.badr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import net.sollevo.badr.activities.MainActivity;

/**
 * The start command: mvn test -Dtest=Start -Dfirebase.database=stubs/database.json
 * Opens the app as the launcher does, on a phone-sized screen, and prints what the list shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class Start {

    @Test
    public void start() {
        // This is the intent the launcher would send, so MainActivity must be the launcher
        // activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("net.sollevo.badr");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The database stub delivers on the main looper, so idle it before reading the list.
        shadowOf(Looper.getMainLooper()).idle();
        for (String row : rows(activity)) {
            System.out.println(row);
        }
        TextView noData = activity.findViewById(R.id.no_data_found);
        if (noData.getVisibility() == View.VISIBLE) {
            System.out.println(noData.getText());
        }
    }

    /** The rows that the list shows, top to bottom: each episode's name, or "ad" for an ad row. */
    public static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        // Only rows laid out on screen are children, which is why the screen size is fixed.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.text);
            // Ad rows have no R.id.text view, so a missing text marks an ad.
            rows.add(text != null ? text.getText().toString() : "ad");
        }
        return rows;
    }
}
