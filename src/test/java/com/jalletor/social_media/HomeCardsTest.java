/*
 * Tests the home screen's recently used and most used cards. Each test first opens home so the
 * served sites are stored, then records opens through open and opens home again. It taps a card
 * row and reads the URL the started activity receives. closeForGood confirms a card's close dialog
 * and then builds a fresh home screen to check that the card stays hidden.
 */
package com.jalletor.social_media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalletor.social_media.Activities.MainActivity;
import com.jalletor.social_media.Utilities.PrefKeyConstant;
import com.jalletor.social_media.Utilities.SavePref;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The recently and most used cards: shown from the stored counters, a tap opens exactly the site
 * tapped (not the grid's site at the card's position or at the site's database id, and also when
 * the home screen started offline), and close hides a card for good.
 */
public class HomeCardsTest extends AppTestBase {

    /**
     * Checking a second, newly built home screen shows the choice is stored, not just applied to
     * this screen.
     */
    private void closeForGood(MainActivity main, int closeId, int cardId) {
        main.findViewById(closeId).performClick();
        Dialog dialog = latestDialog();
        dialog.findViewById(R.id.yesbutton).performClick();
        assertEquals(View.GONE, main.findViewById(cardId).getVisibility());
        assertEquals(View.GONE, home().findViewById(cardId).getVisibility());
    }

    @Test
    public void recentlyUsedCardOpensTheTappedSiteAndClosesForGood() {
        // The first home() stores the served sites; open() looks them up by name, so they must
        // exist.
        home();
        open("youtube", 1);
        // Reddit is opened last, so it leads the recent card.
        open("reddit", 1);
        MainActivity main = home();
        RecyclerView recent = main.findViewById(R.id.recentrecyclerview);
        assertEquals(View.VISIBLE, main.findViewById(R.id.recentusedcard).getVisibility());
        assertEquals(Arrays.asList("Reddit", "Youtube"), shown(recent, R.id.appnametv));

        row(recent, 0, R.id.imageiv).performClick();
        // started idles 1.5 s so the ad gate has run before the started intent is read.
        assertEquals(link("reddit"), started(main).getStringExtra("loadurl"));
        closeForGood(main, R.id.closerecentused, R.id.recentusedcard);
        new SavePref(context);
        // Closing the recent card stores showrecentused as false.
        assertFalse(SavePref.getBool(PrefKeyConstant.showrecentused));
    }

    @Test
    public void mostUsedCardOpensTheTappedSiteWhateverTheHomeOrder() {
        home();
        // The most used card needs more than three opens, so reddit with 4 is shown and twitter
        // with 3 is not.
        open("reddit", 4);
        open("twitter", 3);
        new SavePref(context);
        // Ordering home by name moves reddit to another grid position, so a card tap resolved by
        // grid position or by id would open the wrong site.
        SavePref.setStr(PrefKeyConstant.ORDERBYONHOME, "Name");
        MainActivity main = home();
        RecyclerView most = main.findViewById(R.id.recyclerview3);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mostusedcard).getVisibility());
        assertEquals(Arrays.asList("Reddit"), shown(most, R.id.appnametv));

        row(most, 0, R.id.imageiv).performClick();
        assertEquals(link("reddit"), started(main).getStringExtra("loadurl"));
        closeForGood(main, R.id.closemostused, R.id.mostusedcard);
    }

    @Test
    public void cardsOpenTheirSiteOnceOnlineAfterAnOfflineStart() {
        home();
        open("youtube", 1);
        setOnline(false);
        // Built directly, since home() would wait for grid items that an offline start need not
        // load.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        setOnline(true);
        // Three seconds carry the clock past the tap guard, which home() would otherwise do.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        row(main.findViewById(R.id.recentrecyclerview), 0, R.id.imageiv).performClick();
        assertEquals(link("youtube"), started(main).getStringExtra("loadurl"));
    }

    @Test
    public void cardsFindTheirSiteEvenWhenTheSearchFilterHidesIt() {
        home();
        open("linkedin", 1);
        MainActivity main = home();
        // Searching "face" leaves only facebook in the grid, yet the card still opens linkedin.
        main.findViewById(R.id.searchbutton).performClick();
        ((EditText) main.findViewById(R.id.mSearchBoxView)).setText("face");

        row(main.findViewById(R.id.recentrecyclerview), 0, R.id.imageiv).performClick();
        assertEquals(link("linkedin"), started(main).getStringExtra("loadurl"));
    }
}
