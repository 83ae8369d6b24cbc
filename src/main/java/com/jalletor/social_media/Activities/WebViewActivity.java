/*
 * Opens the "loadurl" address as the first tab of this screen, then keeps showing pages in one
 * WebView. opentab appends a URL to the static tabsarraylist, shows the new count in openedtabstv
 * and hands off to loadpage. loadpage loads the URL, puts it in the title and adds a history entry
 * dated today. Links followed inside a page and picks from the tabs dialog also end in loadpage,
 * but only the initial load and dropdown picks go through opentab and add a tab.
 */
package com.jalletor.social_media.Activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalletor.social_media.Adapters.OpenedTabsRecyclerViewAdpater;
import com.jalletor.social_media.Adapters.SocialRecyclerViewAdpater;
import com.jalletor.social_media.HistoryDateWise.PojoOfJsonArray;
import com.jalletor.social_media.Models.DBSocialMediaModel;
import com.jalletor.social_media.R;
import com.jalletor.social_media.Utilities.DatabaseHandler;
import com.jalletor.social_media.Utilities.HistorySharedPreference;
import com.jalletor.social_media.Utilities.PrefKeyConstant;
import com.jalletor.social_media.Utilities.RecyclerTouchListener;
import com.jalletor.social_media.Utilities.SavePref;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The in-app browser. Every site opened here, from "loadurl" or from the sites dropdown, becomes
 * a tab in the static tabsarraylist, and every page it loads is added to the history. A search
 * ("googledsearch" 1) shows the searched text as its title, any other page its address.
 */
public class WebViewActivity extends AppCompatActivity {

    /**
     * Grows by one on every opentab call, duplicates included. Because it is static, it is not
     * cleared when a new WebViewActivity starts, so its size and the count shown can include tabs
     * from earlier visits.
     */
    public static ArrayList<String> tabsarraylist = new ArrayList<>();
    /**
     * Static and reassigned in each onCreate, so it points at the newest instance's count view.
     */
    public static TextView openedtabstv;
    /**
     * Replaced by a new Dialog on each showopenedtabs call; being public and static, other classes
     * can reach the one most recently made.
     */
    public static Dialog dialogforopenedtabs;

    WebView webview;
    TextView toolbartitle, sitesdropdowntv;
    RelativeLayout rel1;
    RecyclerView sitesrecyclerview;
    DatabaseHandler db;
    HistorySharedPreference historySharedPreference;
    ArrayList<DBSocialMediaModel> dropdownsites;
    Boolean shownightmode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        // Constructed before the static SavePref reads below; the instance itself is not kept.
        new SavePref(this);
        db = new DatabaseHandler(this);
        historySharedPreference = new HistorySharedPreference();
        shownightmode = SavePref.getNightMode(PrefKeyConstant.shownightmode);

        rel1 = findViewById(R.id.rel1);
        toolbartitle = findViewById(R.id.toolbartitle);
        openedtabstv = findViewById(R.id.openedtabstv);
        sitesdropdowntv = findViewById(R.id.sitesdropdowntv);
        sitesrecyclerview = findViewById(R.id.sitesrecyclerview);
        webview = findViewById(R.id.webview);

        toolbartitle.setTypeface(SplashActivity.ralewayfont);
        openedtabstv.setTypeface(SplashActivity.ralewayfont);
        sitesdropdowntv.setTypeface(SplashActivity.ralewayfont);
        // Night mode swaps every toolbar and background color for its dark variant; the views get
        // the resolved color, not the resource id.
        int toolbarcolor = shownightmode ? R.color.darktoolbar : R.color.lighttoolbar;
        int toolbartext = shownightmode ? R.color.darktoolbartoolbartext : R.color.lighttoolbartoolbartext;
        rel1.setBackgroundColor(getResources().getColor(toolbarcolor));
        toolbartitle.setTextColor(getResources().getColor(toolbartext));
        openedtabstv.setTextColor(getResources().getColor(toolbartext));
        sitesdropdowntv.setTextColor(getResources().getColor(toolbartext));
        sitesrecyclerview.setBackgroundColor(getResources().getColor(shownightmode ? R.color.darkbg : R.color.lightbg));

        webview.getSettings().setJavaScriptEnabled(true);
        // Links followed inside a page load here too, so they are recorded like any other page.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                loadpage(url);
                // True tells the WebView not to load the URL itself; loadpage then loads it in
                // this same view, so the title and history still follow each link.
                return true;
            }
        });

        openedtabstv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showopenedtabs();
            }
        });

        // Same three orders as the home grid, chosen by the "In browsing dropdown" setting.
        String orderbyindrop = SavePref.getStr(PrefKeyConstant.ORDERBYINDROPDOWN);
        if (orderbyindrop.equalsIgnoreCase("Name")) {
            dropdownsites = (ArrayList<DBSocialMediaModel>) db.getAsName();
        } else if (orderbyindrop.equalsIgnoreCase("Browsing History")) {
            dropdownsites = (ArrayList<DBSocialMediaModel>) db.getAsBrowsingHistory();
        } else {
            dropdownsites = (ArrayList<DBSocialMediaModel>) db.getAllSocialMediaApp();
        }
        sitesrecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        sitesrecyclerview.setAdapter(new SocialRecyclerViewAdpater(this, dropdownsites));
        sitesrecyclerview.addOnItemTouchListener(new RecyclerTouchListener(this, sitesrecyclerview, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                sitesrecyclerview.setVisibility(View.GONE);
                // position indexes the same dropdownsites list given to the adapter above, so it
                // names the tapped site. The grid is hidden first, and the pick opens as a new tab
                // rather than replacing the current one.
                opentab(dropdownsites.get(position).getApp_link());
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        sitesdropdowntv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sitesrecyclerview.setVisibility(sitesrecyclerview.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        // Must run before the search title below: loadpage sets the title to the URL, and the
        // decoded query then overwrites it.
        opentab(getIntent().getStringExtra("loadurl"));
        // Without the extra, the default 0 counts as no search, so the title keeps the URL.
        if (getIntent().getIntExtra("googledsearch", 0) == 1) {
            try {
                // The query arrives URL-encoded; decoding turns "red+shoes" or "red%20shoes" into
                // "red shoes". Java always supports UTF-8, so the catch is not reached in
                // practice.
                toolbartitle.setText(URLDecoder.decode(getIntent().getStringExtra("searchedquery"), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every call adds a tab, so opening the same site twice lists it twice; with two tabs already
     * open the count then shows 3.
     */
    private void opentab(String url) {
        tabsarraylist.add(url);
        openedtabstv.setText(tabsarraylist.size() + "");
        loadpage(url);
    }

    /**
     * Does not touch the tab list. The pattern gives day, month and four-digit year at fixed
     * widths, so all visits of one day carry the same string, which DateWiseHistoryActivity
     * compares exactly to group entries under one header.
     */
    private void loadpage(String url) {
        webview.loadUrl(url);
        toolbartitle.setText(url);
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        historySharedPreference.addtoHistory(this, new PojoOfJsonArray(url, today));
    }

    /**
     * Lists the open tabs: a tap loads that tab, its X removes it (OpenedTabsRecyclerViewAdpater
     * closes this dialog then).
     */
    private void showopenedtabs() {
        dialogforopenedtabs = new Dialog(this);
        dialogforopenedtabs.setContentView(R.layout.opendefaultbrowserdialog);
        dialogforopenedtabs.setTitle(R.string.app_name);
        LinearLayout linearlayout = dialogforopenedtabs.findViewById(R.id.linearlayout);
        TextView textView1 = dialogforopenedtabs.findViewById(R.id.textView1);
        textView1.setText("Opened Tabs");
        textView1.setTypeface(SplashActivity.ralewayfont);
        linearlayout.setBackgroundColor(getResources().getColor(shownightmode ? R.color.darkbg : R.color.lightbg));
        textView1.setTextColor(getResources().getColor(shownightmode ? R.color.darktext : R.color.lighttext));

        RecyclerView recyclerviewopenedtabs = dialogforopenedtabs.findViewById(R.id.recyclerviewopenedtabs);
        recyclerviewopenedtabs.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is handed the static tabsarraylist itself, and the tap handler below indexes
        // that same list by the adapter's position.
        OpenedTabsRecyclerViewAdpater openedTabsRecyclerViewAdpater = new OpenedTabsRecyclerViewAdpater(this, tabsarraylist);
        openedTabsRecyclerViewAdpater.setOnItemClick(new OpenedTabsRecyclerViewAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Loads the tab in place without adding another tab; it still adds a history
                // entry, because loadpage always does.
                loadpage(tabsarraylist.get(position));
                dialogforopenedtabs.dismiss();
            }
        });
        recyclerviewopenedtabs.setAdapter(openedTabsRecyclerViewAdpater);
        dialogforopenedtabs.show();
    }

}
