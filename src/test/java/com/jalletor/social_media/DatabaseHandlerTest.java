/*
 * Tests DatabaseHandler's queries over five rows whose open counter, most-used counter and
 * last-open time all differ, so each ordering gives a distinct sequence. The first test checks the
 * order and gates of every list query, including after clearing two rows. The second hides sites
 * through ShowHideSharedPref and checks each query for them. The third checks what one open
 * changes.
 */
package com.jalletor.social_media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalletor.social_media.Models.DBSocialMediaModel;
import com.jalletor.social_media.Utilities.DatabaseHandler;
import com.jalletor.social_media.Utilities.ShowHideSharedPref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class DatabaseHandlerTest extends AppTestBase {

    private DatabaseHandler db;

    /**
     * The arguments after the name and link are the open counter, the most-used counter and the
     * last-open time; the id passed is 1 for every row.
     */
    private void add(String name, int counter, int mostcounter, long date) {
        db.addSocialMediaAppData(new DBSocialMediaModel(1, name, name, link(name), "", counter, mostcounter, date));
    }

    @Before
    public void fill() {
        db = db();
        // counter 9,4,7,2,1; mostcounter 3,4,9,5,1; date 500,0,300,900,100, for twitter, facebook,
        // youtube, reddit, linkedin.
        add("twitter", 9, 3, 500);
        add("facebook", 4, 4, 0);
        add("youtube", 7, 9, 300);
        add("reddit", 2, 5, 900);
        add("linkedin", 1, 1, 100);
    }

    @Test
    public void listsKeepTheirOrderAndGates() {
        assertEquals(Arrays.asList("twitter", "facebook", "youtube", "reddit", "linkedin"), names(db.getAllSocialMediaApp()));
        // Alphabetical by name.
        assertEquals(Arrays.asList("facebook", "linkedin", "reddit", "twitter", "youtube"), names(db.getAsName()));
        // By open counter, descending: 9, 7, 4, 2, 1.
        assertEquals(Arrays.asList("twitter", "youtube", "facebook", "reddit", "linkedin"), names(db.getAsBrowsingHistory()));
        // the three most opened, of which only those opened more than three times since a clear
        assertEquals(Arrays.asList("youtube", "reddit", "facebook"), names(db.getMostAllSocialMediaApp()));
        // the three latest opened; never opened (date 0) is never recent
        assertEquals(Arrays.asList("reddit", "twitter", "youtube"), names(db.getRecentUsedAllSocialMediaApp()));
        // Before the clears, recent goes by date (900, 500, 300) and most goes by mostcounter (9,
        // 5, 4), with twitter's 3 below the gate. Clearing reddit and twitter sets their date to
        // 0, so only youtube (300) and linkedin (100) remain recent.
        db.clearupdateSocialMediaData(new DBSocialMediaModel(4, "reddit", "reddit", link("reddit"), "", 0, 0, 0));
        db.clearupdateSocialMediaData(new DBSocialMediaModel(1, "twitter", "twitter", link("twitter"), "", 0, 0, 0));
        assertEquals(Arrays.asList("youtube", "linkedin"), names(db.getRecentUsedAllSocialMediaApp()));
    }

    @Test
    public void hiddenSitesAreLeftOutIgnoringCase() {
        // Hidden names are given in mixed case while the stored names are lower case; both hiding
        // and the later un-hiding with "REDDIT" still match.
        ShowHideSharedPref hidden = new ShowHideSharedPref();
        hidden.addtohide(context, "YouTube");
        hidden.addtohide(context, "Reddit");
        for (List<DBSocialMediaModel> list : Arrays.asList(db.getAllSocialMediaApp(), db.getAsName(), db.getAsBrowsingHistory(),
                db.getMostAllSocialMediaApp(), db.getRecentUsedAllSocialMediaApp())) {
            assertTrue(names(list).toString(), !names(list).contains("youtube") && !names(list).contains("reddit"));
        }
        hidden.removefromhide(context, "REDDIT");
        // After un-hiding reddit, only youtube is left out, and insertion order holds.
        assertEquals(Arrays.asList("twitter", "facebook", "reddit", "linkedin"), names(db.getAllSocialMediaApp()));
        // The count ignores hiding and still sees all five rows.
        assertEquals(5, db.getSocialMediaAppCount());
    }

    @Test
    public void anOpenCountsOnceAndStampsTheTime() {
        long before = System.currentTimeMillis();
        // One open adds 1 to both counters (reddit: 2→3 and 5→6) and stamps the current time.
        db.updateSocialMediaData(db.getSocialMediaApp("reddit"));
        DBSocialMediaModel reddit = db.getSocialMediaApp("reddit");
        assertEquals(3, reddit.getCounter());
        assertEquals(6, reddit.getMostcounter());
        assertTrue(reddit.getDatecounter() >= before);
        // The open updates the existing row instead of adding one, so a lookup by name still finds
        // a single row.
        assertEquals(1, db.getSocialMediaDataList("reddit").size());
    }
}
