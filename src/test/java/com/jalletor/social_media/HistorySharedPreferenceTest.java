/*
 * Tests HistorySharedPreference directly: null before any entry, appends kept in order with
 * duplicate URLs allowed, removal by a model and position, and clear returning to null.
 */
package com.jalletor.social_media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalletor.social_media.HistoryDateWise.PojoOfJsonArray;
import com.jalletor.social_media.Utilities.HistorySharedPreference;

import java.util.List;

import org.junit.Test;

public class HistorySharedPreferenceTest extends AppTestBase {

    @Test
    public void historyAppendsRemovesByPositionAndClears() {
        HistorySharedPreference history = new HistorySharedPreference();
        // An empty store returns null, not an empty list.
        assertNull(history.getHistory(context));
        history.addtoHistory(context, new PojoOfJsonArray("https://a.example/", "01-12-2026"));
        history.addtoHistory(context, new PojoOfJsonArray("https://b.example/", "02-12-2026"));
        // The same URL on another date is stored again, not merged.
        history.addtoHistory(context, new PojoOfJsonArray("https://a.example/", "02-12-2026"));
        List<PojoOfJsonArray> stored = history.getHistory(context);
        assertEquals(3, stored.size());
        assertEquals("02-12-2026", stored.get(2).getDate());

        // Passes the first entry together with position 1; two entries remain, and the second is
        // the first URL.
        history.removeHistory(context, stored.get(0), 1);
        stored = history.getHistory(context);
        assertEquals(2, stored.size());
        assertEquals("https://a.example/", stored.get(1).getName());

        history.clearHistory(context);
        assertNull(history.getHistory(context));
    }
}
