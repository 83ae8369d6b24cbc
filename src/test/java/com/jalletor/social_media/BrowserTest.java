/*
 * Tests WebViewActivity against the five served sites. The first test opens one URL, then picks a
 * second site from the name-ordered sites dropdown, which opens a new tab. It then uses the tabs
 * dialog to switch back and close a tab, and checks the tab count, the loaded URL and the stored
 * history at each step. The second test checks that a search launch shows its query, decoded, as
 * the toolbar title.
 */
package com.jalletor.social_media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalletor.social_media.Activities.WebViewActivity;
import com.jalletor.social_media.HistoryDateWise.PojoOfJsonArray;
import com.jalletor.social_media.Utilities.HistorySharedPreference;
import com.jalletor.social_media.Utilities.PrefKeyConstant;
import com.jalletor.social_media.Utilities.SavePref;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BrowserTest extends AppTestBase {

    /**
     * Casts the view to TextView, so it suits only text views.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void browserKeepsTabsOffersTheSitesAndRecordsHistory() {
        // Opening the home screen first loads the served sites, so the dropdown has its five
        // entries.
        home();
        new SavePref(context);
        SavePref.setStr(PrefKeyConstant.ORDERBYINDROPDOWN, "Name");
        Intent intent = new Intent(context, WebViewActivity.class).putExtra("loadurl", link("twitter"));
        WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = browser.findViewById(R.id.webview);
        assertEquals(link("twitter"), shadowOf(webView).getLastLoadedUrl());
        assertEquals(link("twitter"), text(browser.findViewById(R.id.toolbartitle)));
        // The counter shows how many tabs are open; a fresh launch has one.
        assertEquals("1", text(browser.findViewById(R.id.openedtabstv)));

        browser.findViewById(R.id.sitesdropdowntv).performClick();
        RecyclerView sites = browser.findViewById(R.id.sitesrecyclerview);
        // With ORDERBYINDROPDOWN set to Name, the rows are sorted alphabetically and capitalised,
        // so position 2 is Reddit.
        assertEquals(Arrays.asList("Facebook", "Linkedin", "Reddit", "Twitter", "Youtube"), shown(sites, R.id.appnametv));
        tap(sites, 2);
        assertEquals(View.GONE, sites.getVisibility());
        assertEquals(link("reddit"), shadowOf(webView).getLastLoadedUrl());
        // The picked site is added as a second tab instead of replacing the first, and the
        // dropdown closes.
        assertEquals("2", text(browser.findViewById(R.id.openedtabstv)));

        browser.findViewById(R.id.openedtabstv).performClick();
        Dialog tabs = latestDialog();
        RecyclerView tabList = tabs.findViewById(R.id.recyclerviewopenedtabs);
        // Tab rows follow opening order: row 0 is twitter and row 1 is reddit.
        assertEquals(link("reddit"), text(row(tabList, 1, R.id.linknametv)));
        row(tabList, 0, R.id.linknametv).performClick();
        assertEquals(link("twitter"), shadowOf(webView).getLastLoadedUrl());
        assertFalse(tabs.isShowing());
        browser.findViewById(R.id.openedtabstv).performClick();
        // tabsarraylist is static; the base class clears it before each test, so only this test's
        // tabs are in it.
        row(latestDialog().findViewById(R.id.recyclerviewopenedtabs), 0, R.id.canceltabiv).performClick();
        assertEquals(Arrays.asList(link("reddit")), WebViewActivity.tabsarraylist);
        assertEquals("1", text(browser.findViewById(R.id.openedtabstv)));

        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        // Three visits are stored by now, in visit order; index 1 is the reddit load, and the last
        // is dated with today's date in the same dd-MM-yyyy pattern and default locale.
        List<PojoOfJsonArray> history = new HistorySharedPreference().getHistory(context);
        assertEquals(3, history.size());
        assertEquals(link("reddit"), history.get(1).getName());
        assertEquals(today, history.get(2).getDate());
    }

    @Test
    public void aSearchShowsTheSearchedTextAsTitle() {
        // The query is passed both in the URL and as searchedquery, with googledsearch set to 1;
        // the title is the URL-decoded extra, where '+' becomes a space and %26 becomes '&'.
        Intent intent = new Intent(context, WebViewActivity.class).putExtra("loadurl", "https://www.google.com/search?q=cats+%26+dogs")
                .putExtra("googledsearch", 1).putExtra("searchedquery", "cats+%26+dogs");
        WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("cats & dogs", text(browser.findViewById(R.id.toolbartitle)));
    }
}
