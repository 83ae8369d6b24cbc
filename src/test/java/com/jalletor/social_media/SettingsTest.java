/*
 * Each test first calls home(), then builds a SettingsActivity, changes one control and checks the
 * stored value along with a home screen or browser built afterwards. Popup choices are made by
 * calling the latest popup's item listener directly, and confirmations are answered on the dialog
 * from latestDialog(). Usage history comes from open(site, count) before the clear and order
 * checks, so those checks have counters to act on.
 */
package com.jalletor.social_media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalletor.social_media.Activities.MainActivity;
import com.jalletor.social_media.Activities.SettingsActivity;
import com.jalletor.social_media.Activities.WebViewActivity;
import com.jalletor.social_media.Utilities.DatabaseHandler;
import com.jalletor.social_media.Utilities.PrefKeyConstant;
import com.jalletor.social_media.Utilities.SavePref;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Each settings control stores its choice, and home and the browser follow it.
 */
public class SettingsTest extends AppTestBase {

    /**
     * Each call runs a new SettingsActivity through Robolectric's setup lifecycle, so a second
     * call shows controls loaded from what was stored.
     */
    private SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * The row click must come first: it opens the popup that getLatestPopupMenu returns, and
     * without it that call returns an older popup or null. An item id missing from that menu makes
     * findItem return null.
     */
    private void choose(SettingsActivity settings, int rowId, int itemId) {
        settings.findViewById(rowId).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    @Test
    public void ordersAreStoredAndFollowedByHomeAndTheBrowserDropdown() {
        home();
        SettingsActivity settings = settings();
        choose(settings, R.id.inhomepagell, R.id.asname);
        choose(settings, R.id.indropdownll, R.id.asbrowsinghistory);
        // The home-order choice shows at once in its label, while the dropdown choice is checked
        // in stored preferences as "Browsing History".
        assertEquals("Name", ((TextView) settings.findViewById(R.id.onhomepagetv)).getText().toString());
        assertEquals("Browsing History", SavePref.getStr(PrefKeyConstant.ORDERBYINDROPDOWN));
        // One visit to a single site gives the browsing-history order something to rank.
        open("youtube", 1);

        assertEquals(Arrays.asList("Facebook", "Linkedin", "Reddit", "Twitter", "Youtube"),
                shown(home().findViewById(R.id.recyclerview), R.id.appnametv));
        Intent intent = new Intent(context, WebViewActivity.class).putExtra("loadurl", link("reddit"));
        WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        browser.findViewById(R.id.sitesdropdowntv).performClick();
        // The browser is opened on another site, yet the dropdown lists the one visited site
        // first, following the stored order.
        assertEquals("Youtube", shown(browser.findViewById(R.id.sitesrecyclerview), R.id.appnametv).get(0));
    }

    @Test
    public void nightModeAndCardSwitchesAreStoredAndFollowedByHome() {
        home();
        open("reddit", 4);
        SettingsActivity settings = settings();
        ((SwitchCompat) settings.findViewById(R.id.enablenightmodeswitch)).setChecked(true);
        ((SwitchCompat) settings.findViewById(R.id.recentusedswitch)).setChecked(false);
        // Turning night mode on darkens the settings screen's own text at once.
        assertEquals(settings.getResources().getColor(R.color.darktext), ((TextView) settings.findViewById(R.id.tv1)).getCurrentTextColor());

        MainActivity main = home();
        assertEquals(settings.getResources().getColor(R.color.darktext), ((TextView) main.findViewById(R.id.settingstv)).getCurrentTextColor());
        assertEquals(View.GONE, main.findViewById(R.id.recentusedcard).getVisibility());
        // With the recent switch off, only the recent card is hidden; the most-used card stays.
        assertEquals(View.VISIBLE, main.findViewById(R.id.mostusedcard).getVisibility());
        ((SwitchCompat) settings().findViewById(R.id.mostusedswitch)).setChecked(false);
        // The most-used switch is changed on a newly built settings screen, and the next home
        // hides that card too.
        assertEquals(View.GONE, home().findViewById(R.id.mostusedcard).getVisibility());
    }

    @Test
    public void clearingMostAndRecentlyUsedEmptiesTheirCards() {
        home();
        open("reddit", 4);
        DatabaseHandler db = db();
        SettingsActivity settings = settings();
        settings.findViewById(R.id.clearmostusedsiteshistory).performClick();
        latestDialog().findViewById(R.id.yesbutton).performClick();
        assertEquals(0, db.getSocialMediaApp("reddit").getMostcounter());
        // Clearing most used zeroes only the most-used counter; the usage counter stays at 4.
        assertEquals(4, db.getSocialMediaApp("reddit").getCounter());
        MainActivity main = home();
        assertEquals(View.GONE, main.findViewById(R.id.mostusedcard).getVisibility());
        // The recent card still shows after most used is cleared, so the two clears act on
        // separate data.
        assertEquals(View.VISIBLE, main.findViewById(R.id.recentusedcard).getVisibility());

        settings.findViewById(R.id.clearrecentusedsiteshistory).performClick();
        latestDialog().findViewById(R.id.yesbutton).performClick();
        // Clearing recent zeroes the datecounter of the site opened earlier.
        assertEquals(0, db.getSocialMediaApp("reddit").getDatecounter());
        assertEquals(View.GONE, home().findViewById(R.id.recentusedcard).getVisibility());

        // recently used first, then most used, with most-used sites below the table's first three rows
        open("reddit", 4);
        // Both sites get equal counts of 4, so their order in the card shows how ties are ranked.
        open("linkedin", 4);
        settings.findViewById(R.id.clearrecentusedsiteshistory).performClick();
        latestDialog().findViewById(R.id.yesbutton).performClick();
        // Clearing the recent history leaves these two sites on the card, in the order they were
        // first opened.
        assertEquals(Arrays.asList("Reddit", "Linkedin"), shown(home().findViewById(R.id.recyclerview3), R.id.appnametv));
        settings.findViewById(R.id.clearmostusedsiteshistory).performClick();
        latestDialog().findViewById(R.id.yesbutton).performClick();
        assertEquals(View.GONE, home().findViewById(R.id.mostusedcard).getVisibility());
        open("youtube", 4);
        // After both clears only the site opened since then is listed.
        assertEquals(Arrays.asList("Youtube"), shown(home().findViewById(R.id.recyclerview3), R.id.appnametv));
    }

    @Test
    public void showHideListsEachSiteOnceAndHidesTheUncheckedOne() {
        home();
        // home() runs twice so the list can be checked for duplicate sites after a repeated start.
        home();
        SettingsActivity settings = settings();
        settings.findViewById(R.id.showhidesitescard).performClick();
        Dialog dialog = latestDialog();
        RecyclerView sites = dialog.findViewById(R.id.recyclerviewshowhide);
        run(100);
        // Five rows remain, one per site, despite the two home() calls.
        assertEquals(5, sites.getAdapter().getItemCount());
        assertEquals("Facebook", ((TextView) row(sites, 1, R.id.tvName)).getText().toString());
        // Unchecking the second row hides that site from the home grid.
        row(sites, 1, R.id.chkSelected).performClick();

        assertEquals(Arrays.asList("Twitter", "Youtube", "Reddit", "Linkedin"), shown(home().findViewById(R.id.recyclerview), R.id.appnametv));
        settings = settings();
        settings.findViewById(R.id.showhidesitescard).performClick();
        sites = latestDialog().findViewById(R.id.recyclerviewshowhide);
        // A newly built settings screen shows the hidden site unchecked, and checking it again
        // brings the grid back to five.
        assertFalse(((CheckBox) row(sites, 1, R.id.chkSelected)).isChecked());
        row(sites, 1, R.id.chkSelected).performClick();
        assertEquals(5, shown(home().findViewById(R.id.recyclerview), R.id.appnametv).size());
    }

    @Test
    public void chosenSearchEngineIsStoredAndUsedByHomeSearch() {
        home();
        SettingsActivity settings = settings();
        // Before any choice the engine label shows the default.
        assertEquals("Google", ((TextView) settings.findViewById(R.id.enginenametv)).getText().toString());
        settings.findViewById(R.id.defaultsearchenginecard).performClick();
        Dialog dialog = latestDialog();
        // Picking the third engine in the list updates the label and closes the dialog.
        row(dialog.findViewById(R.id.recyclerviewopenedtabs), 2, R.id.browsername).performClick();
        assertEquals("Bing", ((TextView) settings.findViewById(R.id.enginenametv)).getText().toString());
        assertFalse(dialog.isShowing());

        MainActivity main = home();
        EditText box = main.findViewById(R.id.mSearchBoxView);
        box.setText("news");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Home search then builds its URL from the chosen engine.
        assertEquals("https://www.bing.com/search?q=news", shadowOf(main).getNextStartedActivity().getStringExtra("loadurl"));
    }
}
