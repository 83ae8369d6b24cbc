/*
 * Tests DateWiseHistoryActivity over history seeded through HistorySharedPreference, the store the
 * screen reads when it is set up. The first test checks that entries are grouped under date header
 * rows, and that clicking an entry opens it in WebViewActivity. It then deletes an entry, which
 * restarts the screen, and clears everything on a fresh screen. The second test checks that back
 * starts MainActivity and finishes the screen.
 */
package com.jalletor.social_media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jalletor.social_media.Activities.MainActivity;
import com.jalletor.social_media.Activities.WebViewActivity;
import com.jalletor.social_media.HistoryDateWise.DateWiseHistoryActivity;
import com.jalletor.social_media.HistoryDateWise.PojoOfJsonArray;
import com.jalletor.social_media.Utilities.HistorySharedPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HistoryScreenTest extends AppTestBase {

    private final HistorySharedPreference history = new HistorySharedPreference();

    private DateWiseHistoryActivity historyScreen() {
        return Robolectric.buildActivity(DateWiseHistoryActivity.class).setup().get();
    }

    private List<String> rows(DateWiseHistoryActivity screen) {
        return shown(screen.findViewById(R.id.historyrecyclerview), R.id.txt);
    }

    /**
     * Reads the store back as names in stored order, independent of the screen.
     */
    private List<String> stored() {
        List<String> names = new ArrayList<>();
        for (PojoOfJsonArray visit : history.getHistory(context)) {
            names.add(visit.getName());
        }
        return names;
    }

    @Test
    public void historyIsGroupedByDateAndOpensDeletesAndClearsEntries() {
        // Four entries over two dates, two per date.
        history.addtoHistory(context, new PojoOfJsonArray("https://a.example/", "01-12-2026"));
        history.addtoHistory(context, new PojoOfJsonArray("https://b.example/", "01-12-2026"));
        history.addtoHistory(context, new PojoOfJsonArray("https://c.example/", "02-12-2026"));
        history.addtoHistory(context, new PojoOfJsonArray("https://d.example/", "02-12-2026"));
        DateWiseHistoryActivity screen = historyScreen();
        // Header rows take adapter positions: 0 header, 1–2 first date, 3 header, 4–5 second date.
        assertEquals(Arrays.asList("01-12-2026", "https://a.example/", "https://b.example/", "02-12-2026", "https://c.example/", "https://d.example/"), rows(screen));

        RecyclerView list = screen.findViewById(R.id.historyrecyclerview);
        // Position 2 is the second entry under the first date.
        row(list, 2, R.id.txt).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://b.example/", open.getStringExtra("loadurl"));

        // Position 4 is the first entry under the second date. Deleting removes it from the store,
        // then the screen finishes and starts itself again, so a new screen is built to see the
        // result.
        row(list, 4, R.id.deleteiv).performClick();
        assertEquals(Arrays.asList("https://a.example/", "https://b.example/", "https://d.example/"), stored());
        assertTrue(screen.isFinishing());
        assertEquals(DateWiseHistoryActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen = historyScreen();
        assertEquals(Arrays.asList("01-12-2026", "https://a.example/", "https://b.example/", "02-12-2026", "https://d.example/"), rows(screen));
        screen.findViewById(R.id.clearhistorytv).performClick();
        // After a clear the store returns null rather than an empty list, and the open screen's
        // adapter drops to zero rows.
        assertNull(history.getHistory(context));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.historyrecyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void backReturnsHome() {
        DateWiseHistoryActivity screen = historyScreen();
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
