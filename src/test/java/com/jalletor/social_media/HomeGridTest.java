/*
 * Checks the home grid of sites: its order and hidden entries, what a tap records and opens, the
 * offline retry dialog, and the live search box. Settings are written before home() is called
 * again, so the new screen is built under them, while the first screen keeps its old list. After a
 * tap, the counters are read back per site from db().
 */
package com.jalletor.social_media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalletor.social_media.Activities.MainActivity;
import com.jalletor.social_media.Activities.WebViewActivity;
import com.jalletor.social_media.Models.DBSocialMediaModel;
import com.jalletor.social_media.Utilities.PrefKeyConstant;
import com.jalletor.social_media.Utilities.SavePref;
import com.jalletor.social_media.Utilities.ShowHideSharedPref;

import java.util.Arrays;

import org.junit.Test;

public class HomeGridTest extends AppTestBase {

    @Test
    public void gridShowsServedSitesInTheChosenOrderWithoutHiddenOnes() {
        MainActivity main = home();
        RecyclerView grid = main.findViewById(R.id.recyclerview);
        // With no order chosen and nothing hidden, all five sites appear.
        assertEquals(Arrays.asList("Twitter", "Facebook", "Youtube", "Reddit", "Linkedin"), shown(grid, R.id.appnametv));

        new SavePref(context);
        SavePref.setStr(PrefKeyConstant.ORDERBYONHOME, "Name");
        new ShowHideSharedPref().addtohide(context, "Reddit");
        grid = home().findViewById(R.id.recyclerview);
        // With the "Name" order the list is sorted alphabetically, and the hidden name is left
        // out, leaving four.
        assertEquals(Arrays.asList("Facebook", "Linkedin", "Twitter", "Youtube"), shown(grid, R.id.appnametv));
    }

    @Test
    public void tappingASiteCountsItAndOpensItsLinkInTheBrowser() {
        MainActivity main = home();
        // Position 2 is the third site in the default order.
        tap(main.findViewById(R.id.recyclerview), 2);

        Intent intent = started(main);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(link("youtube"), intent.getStringExtra("loadurl"));
        DBSocialMediaModel youtube = db().getSocialMediaApp("youtube");
        assertEquals(1, youtube.getCounter());
        assertEquals(1, youtube.getMostcounter());
        // One tap sets both the usage counter and the most-used counter to 1 and stores a positive
        // datecounter for the recent list.
        assertTrue(youtube.getDatecounter() > 0);
    }

    @Test
    public void offlineTapOffersRetryThatOpensTheSiteOnceOnline() {
        MainActivity main = home();
        setOnline(false);
        tap(main.findViewById(R.id.recyclerview), 3);
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        // While offline the tap only shows a dialog and counts nothing.
        assertEquals(0, db().getSocialMediaApp("reddit").getCounter());

        dialog.findViewById(R.id.retrybtn).performClick();
        Dialog again = latestDialog();
        // A retry while still offline replaces the dialog with a new one and starts no activity.
        assertTrue(again != dialog && again.isShowing() && !dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        setOnline(true);
        again.findViewById(R.id.retrybtn).performClick();
        // Once online, the retry opens the site that was tapped, so the dialog has to keep which
        // site it was opened for.
        assertEquals(link("reddit"), shadowOf(main).getNextStartedActivity().getStringExtra("loadurl"));
    }

    @Test
    public void searchFiltersTheGridLiveAndSubmitSearchesWithTheDefaultEngine() {
        MainActivity main = home();
        main.findViewById(R.id.searchbutton).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rel2).getVisibility());
        EditText box = main.findViewById(R.id.mSearchBoxView);
        box.setText("it");
        RecyclerView grid = main.findViewById(R.id.recyclerview);
        // Typing filters as the text changes, with no submit: "it" keeps only the names containing
        // it, in grid order.
        assertEquals(Arrays.asList("Twitter", "Reddit"), shown(grid, R.id.appnametv));

        box.setText("cats & dogs");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The query is form-encoded, so spaces become "+" and "&" becomes "%26": "cats & dogs"
        // gives "cats+%26+dogs".
        assertEquals("https://www.google.com/search?q=cats+%26+dogs", intent.getStringExtra("loadurl"));
        assertEquals(1, intent.getIntExtra("googledsearch", 0));
        // The encoded query also travels on its own, with googledsearch set to 1.
        assertEquals("cats+%26+dogs", intent.getStringExtra("searchedquery"));

        main.findViewById(R.id.mBackButton).performClick();
        // The back button clears the filter and brings back all five sites.
        assertEquals(5, shown(grid, R.id.appnametv).size());
    }
}
