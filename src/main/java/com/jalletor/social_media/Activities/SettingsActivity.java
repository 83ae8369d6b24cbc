/*
 * Builds the settings screen: it reads saved preferences through SavePref, shows them on switches,
 * text views and an engine icon, and writes each change back at once from listeners registered in
 * onCreate. A night-mode flag held in the shownightmode field drives changeuitodark or
 * changeuitolight, which recolor the screen. Every dialog opened later also reads that flag at
 * open time, so dialogs follow the latest switch state. Two confirmation dialogs reset usage
 * counters in the rows kept by DatabaseHandler, and a third lets the user pick a default search
 * engine from a list filled in onCreate. Depending on the shared Glob.inner_native value, one of
 * two native ad loaders fills a container at the bottom, each stepping through a shared list of
 * unit ids.
 */
package com.jalletor.social_media.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.jalletor.social_media.Adapters.CardViewDataAdapter;
import com.jalletor.social_media.Adapters.DefaultBrowserRecyclerViewAdpater;
import com.jalletor.social_media.Models.DBSocialMediaModel;
import com.jalletor.social_media.Models.DefaultBrowserModel;
import com.jalletor.social_media.R;
import com.jalletor.social_media.Utilities.DatabaseHandler;
import com.jalletor.social_media.Utilities.Glob;
import com.jalletor.social_media.Utilities.PrefKeyConstant;
import com.jalletor.social_media.Utilities.SavePref;

import java.util.ArrayList;
import java.util.List;

/**
 * Every view is looked up once in onCreate and kept in a field, so that changeuitodark and
 * changeuitolight can recolor the same set of views whenever the night-mode switch changes.
 */
public class SettingsActivity extends BaseActivity {

    /**
     * Scratch reference reused while defaultbrowsersarraylist is filled; once onCreate finishes it
     * holds the last entry added.
     */
    DefaultBrowserModel defaultBrowserModel;
    /**
     * Each switch mirrors one saved boolean. Its checked state is set from the stored value before
     * its listener is attached, so that startup setChecked call does not write the value back.
     */
    SwitchCompat enablenightmodeswitch, recentusedswitch, mostusedswitch;
    /**
     * Toolbar area, colored with the toolbar color of the current theme.
     */
    RelativeLayout rel1;
    /**
     * Main scrolling area, colored with the page background of the current theme.
     */
    ScrollView scrollView;
    /**
     * Shows the icon of the saved default engine; Glide loads into it at startup and after each
     * pick in the engine dialog.
     */
    ImageView searchengineimage;
    /**
     * Receives the layout inflated by nativead once an ad loads; it is made visible only when
     * Glob.inner_native is "1".
     */
    private NativeAdLayout native_fad_container;
    /**
     * Bottom area holding both ad containers; it is hidden as a whole when no connection is found
     * for modes "1" and "2".
     */
    private RelativeLayout layout_bottom;
    /**
     * The ad currently requested by nativead; onAdLoaded compares the delivered ad with it and
     * ignores callbacks for any other instance.
     */
    private NativeAd nativeAd;
    /**
     * Target of google_native_Large; its children are removed before each loaded ad view is added.
     */
    private LinearLayout nativeAdContainer;
    /**
     * Inflated native ad layout from the last successful load in nativead; the asset views are
     * looked up inside it.
     */
    private LinearLayout adView;
    /**
     * Setting cards, recolored together by the two theme methods with the light or dark card
     * background.
     */
    CardView defaultsearchenginecard, clearmostrecentcard, mostrecentswitchcard, enablenightmodecard, arrangesitescard, showhidesitescard;

    /**
     * Text views that receive the shared typeface and the theme text color. onhomepagetv and
     * inbrowsingdropdowntv also show the saved sort orders, and the last four double as click
     * targets or engine name.
     */
    TextView toolbartitle, tv9, tv8, tv7, inbrowsingdropdowntv, tv5, onhomepagetv, tv3, tv2, tv1, showhidesites, enginenametv, clearmostusedsiteshistory, clearrecentusedsiteshistory;

    private ProgressDialog progress;
    /**
     * Created in onCreate. The two clear dialogs read every row through it and write changed rows
     * back.
     */
    DatabaseHandler db;
    /**
     * Kept in a field so that the cancel listener can dismiss it; a fresh dialog replaces it on
     * each open.
     */
    Dialog dialogshowhide;
    /**
     * Holds the home-page order read at startup. Later menu choices update the preference and the
     * text view but not this field.
     */
    String orderbyonhomepage;
    LinearLayout inhomepagell;
    LinearLayout indropdownll;
    /**
     * Instance used for all writes from the listeners, while the startup reads go through static
     * SavePref methods; it is constructed before those reads.
     */
    SavePref dataProccessor;
    /**
     * Set from the saved preference in onCreate and changed only by the night-mode listener.
     * Dialogs read it when they open, so they match the switch at that moment.
     */
    Boolean shownightmode;

    /**
     * Applies a status bar color given as a color string, but only on API 21 and later, where
     * Window.setStatusBarColor exists. For opaque black with an already black navigation bar it
     * clears the system-bar-background flag; for any other combination it sets that flag. Any
     * exception, such as an unparsable string, is printed and leaves the bar unchanged.
     */
    public void setStatusBarColor(String colorcode) {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                Window window = getWindow();
                // Color.parseColor throws IllegalArgumentException for strings it cannot read,
                // which lands in the catch below.
                int color = Color.parseColor(colorcode);
                // Equality with Color.BLACK matches only fully opaque black, so changeuitodark's
                // "#000000" matches while any other value takes the else branch.
                if (color == Color.BLACK && window.getNavigationBarColor() == Color.BLACK) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } else {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                }
                // The color is applied in both branches; only the flag handling differs.
                window.setStatusBarColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole setup sits in one try. If any step throws, the steps after it are skipped, leaving
     * later listeners unregistered while the screen stays open.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, otherwise every lookup returns
        // null.
        setContentView(R.layout.activity_settings);


        try {
            layout_bottom = findViewById(R.id.layout_bottom);
            native_fad_container = findViewById(R.id.native_fad_container);
            nativeAdContainer = findViewById(R.id.native_gad_container);

            // Glob.inner_native picks the ad path. For "1" the first container is shown and
            // nativead loads into it; for "2" the second container is shown and
            // google_native_Large loads into it. A null value or any unlisted value leaves both
            // containers at their layout visibility and loads nothing.
            if (Glob.inner_native != null) {
                switch (Glob.inner_native) {
                    case "1":
                        native_fad_container.setVisibility(View.VISIBLE);
                        nativeAdContainer.setVisibility(View.GONE);
                        // The connectivity check comes before any request. When offline, a toast
                        // is shown and the whole bottom area is hidden so that no empty ad space
                        // remains.
                        if (Glob.isOnline(SettingsActivity.this)) {
                            nativead();
                        } else {
                            Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                            layout_bottom.setVisibility(View.GONE);
                        }
                        break;
                    case "2":
                        native_fad_container.setVisibility(View.GONE);
                        nativeAdContainer.setVisibility(View.VISIBLE);
                        if (Glob.isOnline(SettingsActivity.this)) {
                            google_native_Large();
                        } else {
                            Toast.makeText(getApplicationContext(), "No Internet Connection Available", Toast.LENGTH_SHORT).show();
                            layout_bottom.setVisibility(View.GONE);
                        }

                        break;
                    case "3":
                        native_fad_container.setVisibility(View.GONE);
                        nativeAdContainer.setVisibility(View.GONE);
                        if (Glob.isOnline(SettingsActivity.this)) {
                            google_native_Large();
                        } else {
                            Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                        }
                        break;

                }
            }

            // Opened once per activity instance and shared by both clear dialogs.
            db = new DatabaseHandler(this);

            enablenightmodeswitch = (SwitchCompat) findViewById(R.id.enablenightmodeswitch);
            recentusedswitch = (SwitchCompat) findViewById(R.id.recentusedswitch);
            mostusedswitch = (SwitchCompat) findViewById(R.id.mostusedswitch);
            searchengineimage = (ImageView) findViewById(R.id.searchengineimage);

            rel1 = (RelativeLayout) findViewById(R.id.rel1);
            scrollView = (ScrollView) findViewById(R.id.scrollView);

            defaultsearchenginecard = (CardView) findViewById(R.id.defaultsearchenginecard);
            clearmostrecentcard = (CardView) findViewById(R.id.clearmostrecentcard);
            mostrecentswitchcard = (CardView) findViewById(R.id.mostrecentswitchcard);
            enablenightmodecard = (CardView) findViewById(R.id.enablenightmodecard);
            arrangesitescard = (CardView) findViewById(R.id.arrangesitescard);
            showhidesitescard = (CardView) findViewById(R.id.showhidesitescard);

            tv9 = (TextView) findViewById(R.id.tv9);
            tv8 = (TextView) findViewById(R.id.tv8);
            tv7 = (TextView) findViewById(R.id.tv7);
            inbrowsingdropdowntv = (TextView) findViewById(R.id.inbrowsingdropdowntv);
            tv5 = (TextView) findViewById(R.id.tv5);
            onhomepagetv = (TextView) findViewById(R.id.onhomepagetv);
            tv3 = (TextView) findViewById(R.id.tv3);
            tv2 = (TextView) findViewById(R.id.tv2);
            tv1 = (TextView) findViewById(R.id.tv1);
            toolbartitle = (TextView) findViewById(R.id.toolbartitle);

            showhidesites = (TextView) findViewById(R.id.showhidesites);
            enginenametv = (TextView) findViewById(R.id.enginenametv);

            clearmostusedsiteshistory = (TextView) findViewById(R.id.clearmostusedsiteshistory);
            clearrecentusedsiteshistory = (TextView) findViewById(R.id.clearrecentusedsiteshistory);

            inhomepagell = (LinearLayout) findViewById(R.id.inhomepagell);
            indropdownll = (LinearLayout) findViewById(R.id.indropdownll);

            // All text views share the static typeface held by SplashActivity, so they look the
            // same as the other screens that use it.
            tv9.setTypeface(SplashActivity.ralewayfont);
            tv8.setTypeface(SplashActivity.ralewayfont);
            tv7.setTypeface(SplashActivity.ralewayfont);
            inbrowsingdropdowntv.setTypeface(SplashActivity.ralewayfont);
            tv5.setTypeface(SplashActivity.ralewayfont);
            onhomepagetv.setTypeface(SplashActivity.ralewayfont);
            tv3.setTypeface(SplashActivity.ralewayfont);
            tv2.setTypeface(SplashActivity.ralewayfont);
            tv1.setTypeface(SplashActivity.ralewayfont);
            toolbartitle.setTypeface(SplashActivity.ralewayfont);
            showhidesites.setTypeface(SplashActivity.ralewayfont);
            enginenametv.setTypeface(SplashActivity.ralewayfont);
            clearmostusedsiteshistory.setTypeface(SplashActivity.ralewayfont);
            clearrecentusedsiteshistory.setTypeface(SplashActivity.ralewayfont);

            // Opens the show/hide sites dialog after a 10 ms delay posted on the main thread. The
            // isFinishing check inside the runnable skips the dialog if the activity started
            // closing during that delay.
            showhidesitescard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            try {

                                if (!isFinishing()) {

                                    // A new dialog is built on every click and stored in the field
                                    // so that its cancel listener can reach it.
                                    dialogshowhide = new Dialog(SettingsActivity.this);
                                    dialogshowhide.setContentView(R.layout.showhidesitesdialog);
                                    dialogshowhide.setTitle(R.string.app_name);
                                    LinearLayout linearlayout = (LinearLayout) dialogshowhide.findViewById(R.id.linearlayout);

                                    TextView textView1 = (TextView) dialogshowhide.findViewById(R.id.textView1);

                                    textView1.setTypeface(SplashActivity.ralewayfont);

                                    // The flag is read at open time, so toggling night mode before
                                    // opening changes the dialog colors too.
                                    if (shownightmode) {
                                        linearlayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                                        textView1.setTextColor(getResources().getColor(R.color.darktext));
                                    } else {
                                        linearlayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                                        textView1.setTextColor(getResources().getColor(R.color.lighttext));
                                    }

                                    RecyclerView recyclerviewshowhide = (RecyclerView) dialogshowhide.findViewById(R.id.recyclerviewshowhide);
                                    recyclerviewshowhide.setLayoutManager(new LinearLayoutManager(SettingsActivity.this));
                                    // The adapter is given MainActivity's static arrayListshowhide
                                    // list; this screen builds no list of its own for the dialog.
                                    CardViewDataAdapter cardViewDataAdapter = new CardViewDataAdapter(MainActivity.arrayListshowhide, SettingsActivity.this);
                                    recyclerviewshowhide.setAdapter(cardViewDataAdapter);

                                    TextView cancelbutton = (TextView) dialogshowhide.findViewById(R.id.cancelbutton);

                                    cancelbutton.setTypeface(SplashActivity.ralewayfont);

                                    cancelbutton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // Dismisses only a dialog that is still showing, so a
                                            // repeated tap after closing does nothing.
                                            if (dialogshowhide != null && dialogshowhide.isShowing()) {
                                                dialogshowhide.dismiss();
                                            }

                                        }
                                    });

                                    if (dialogshowhide != null) {
                                        dialogshowhide.show();
                                    }

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, 10);
                }
            });


            dataProccessor = new SavePref(SettingsActivity.this);

            // The saved home-page order is shown exactly as stored. After a choice in the popup
            // below, that value is one of the three menu labels.
            orderbyonhomepage = SavePref.getStr(PrefKeyConstant.ORDERBYONHOME);
            onhomepagetv.setText(orderbyonhomepage);

            // Same read for the drop-down order, under its own key.
            String orderbyindrop = SavePref.getStr(PrefKeyConstant.ORDERBYINDROPDOWN);

            inbrowsingdropdowntv.setText(orderbyindrop);

            // Read now but applied to the switches only after the night-mode setup below.
            Boolean savedmostusedboolean = SavePref.getBool(PrefKeyConstant.showmostused);
            Boolean savedrecentusedboolean = SavePref.getBool(PrefKeyConstant.showrecentused);

            // Must be set before any dialog opens or the theme is chosen below, since all of them
            // branch on it.
            shownightmode = SavePref.getNightMode(PrefKeyConstant.shownightmode);

            // Opens a popup anchored to the drop-down order text. Each menu item stores its label
            // string under ORDERBYINDROPDOWN and shows that same string, so the saved value and
            // the displayed text always agree.
            indropdownll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        PopupMenu popup = new PopupMenu(SettingsActivity.this, inbrowsingdropdowntv);
                        popup.inflate(R.menu.popupmenu);

                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.aspriority:
                                        dataProccessor.setStr(PrefKeyConstant.ORDERBYINDROPDOWN, "Priority");
                                        inbrowsingdropdowntv.setText("Priority");
                                        return true;
                                    case R.id.asname:
                                        dataProccessor.setStr(PrefKeyConstant.ORDERBYINDROPDOWN, "Name");
                                        inbrowsingdropdowntv.setText("Name");
                                        return true;
                                    case R.id.asbrowsinghistory:
                                        dataProccessor.setStr(PrefKeyConstant.ORDERBYINDROPDOWN, "Browsing History");
                                        inbrowsingdropdowntv.setText("Browsing History");
                                        return true;
                                    // Unknown item ids return false, so the popup treats the click
                                    // as unhandled and nothing is saved.
                                    default:
                                        return false;
                                }
                            }
                        });

                        popup.show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // Same popup and menu resource as the drop-down order, but writes to ORDERBYONHOME and
            // updates onhomepagetv instead.
            inhomepagell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        PopupMenu popup = new PopupMenu(SettingsActivity.this, onhomepagetv);
                        popup.inflate(R.menu.popupmenu);

                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.aspriority:
                                        dataProccessor.setStr(PrefKeyConstant.ORDERBYONHOME, "Priority");
                                        onhomepagetv.setText("Priority");
                                        return true;
                                    case R.id.asname:
                                        dataProccessor.setStr(PrefKeyConstant.ORDERBYONHOME, "Name");
                                        onhomepagetv.setText("Name");
                                        return true;
                                    case R.id.asbrowsinghistory:
                                        dataProccessor.setStr(PrefKeyConstant.ORDERBYONHOME, "Browsing History");
                                        onhomepagetv.setText("Browsing History");
                                        return true;
                                    default:
                                        return false;
                                }
                            }
                        });

                        popup.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The saved theme is applied before the switch listener exists, so this setChecked
            // neither saves the value again nor recolors twice.
            if (shownightmode) {
                enablenightmodeswitch.setChecked(true);

                changeuitodark();
            } else {
                enablenightmodeswitch.setChecked(false);

                changeuitolight();
            }

            // On each toggle the preference is written first, then the field, then the views are
            // recolored. Dialogs opened afterwards read the updated field.
            enablenightmodeswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    try {

                        if (isChecked) {
                            dataProccessor.setNightMode(PrefKeyConstant.shownightmode, true);
                            shownightmode = true;
                            changeuitodark();

                        } else {
                            dataProccessor.setNightMode(PrefKeyConstant.shownightmode, false);
                            shownightmode = false;
                            changeuitolight();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // As with night mode, the stored state is applied before the listener below is
            // attached.
            if (savedrecentusedboolean) {
                recentusedswitch.setChecked(true);
            } else {
                recentusedswitch.setChecked(false);
            }

            if (savedmostusedboolean) {
                mostusedswitch.setChecked(true);
            } else {
                mostusedswitch.setChecked(false);
            }

            // Each toggle writes the preference at once. Nothing else on this screen changes; the
            // value only matters to code that reads showrecentused.
            recentusedswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    try {

                        if (isChecked) {
                            dataProccessor.setBool(PrefKeyConstant.showrecentused, true);
                        } else {
                            dataProccessor.setBool(PrefKeyConstant.showrecentused, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Same immediate write as the switch above, for the showmostused key.
            mostusedswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    try {

                        if (isChecked) {
                            dataProccessor.setBool(PrefKeyConstant.showmostused, true);

                        } else {
                            dataProccessor.setBool(PrefKeyConstant.showmostused, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Builds a confirmation dialog on each click, themed from the current night-mode flag.
            // Cancel only closes it; yes rewrites matching rows and then closes it.
            clearmostusedsiteshistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {


                        // Skips building the dialog if the activity is already closing, since
                        // showing a dialog on a finishing activity can fail.
                        if (!isFinishing()) {

                            final Dialog dialog = new Dialog(SettingsActivity.this);
                            dialog.setContentView(R.layout.clearmostuseddialog);
                            dialog.setTitle(R.string.app_name);
                            LinearLayout linearlayout = (LinearLayout) dialog.findViewById(R.id.linearlayout);
                            TextView textView1 = (TextView) dialog.findViewById(R.id.textView1);
                            TextView textView2 = (TextView) dialog.findViewById(R.id.textView2);

                            textView1.setTypeface(SplashActivity.ralewayfont);
                            textView2.setTypeface(SplashActivity.ralewayfont);

                            if (shownightmode) {
                                linearlayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                                textView2.setTextColor(getResources().getColor(R.color.darktext));
                                textView1.setTextColor(getResources().getColor(R.color.darktext));
                            } else {
                                linearlayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                                textView2.setTextColor(getResources().getColor(R.color.lighttext));
                                textView1.setTextColor(getResources().getColor(R.color.lighttext));
                            }

                            TextView cancelbutton = (TextView) dialog.findViewById(R.id.cancelbutton);
                            cancelbutton.setTypeface(SplashActivity.ralewayfont);
                            cancelbutton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }
                            });

                            // All row updates run on the main thread inside this click, before the
                            // dialog is dismissed.
                            TextView yesbutton = (TextView) dialog.findViewById(R.id.yesbutton);
                            yesbutton.setTypeface(SplashActivity.ralewayfont);
                            yesbutton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {


                                    // Loads every row of the app table; the count is only logged.
                                    List<DBSocialMediaModel> socialMediaModelList = db.getAllSocialMediaApp();
                                    Log.e("quizDataModelList", socialMediaModelList.size() + "");


                                    for (int i = 0; i < socialMediaModelList.size(); i++) {
                                        DBSocialMediaModel sm = socialMediaModelList.get(i);
                                        // Example: a row with counter 7, mostcounter 4 and
                                        // datecounter 12 passes the test below and is written back
                                        // as 7, 0, 12 in the last three slots, while a row with
                                        // mostcounter 2 is skipped.
                                        int mostcounter = sm.getMostcounter();
                                        // Only rows whose most-used count is 3 or more are rewritten.
                                        // The rewrite keeps every field, including the counter, and
                                        // puts 0 in the seventh constructor slot. Rows under 3 are
                                        // left untouched.
                                        if (mostcounter > 3 || mostcounter == 3) {
                                            db.clearupdateSocialMediaData(new DBSocialMediaModel(sm.getId(), sm.getAppid(), sm.getApp_name(), sm.getApp_link(), sm.getImg_logo_url(), sm.getCounter(), 0, sm.getDatecounter()));
                                        }

                                    }

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {


                                        }
                                    }, 2 * 1000);

                                    // Reached after the loop ends, so the dialog closes only once
                                    // every matching row has been written.
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }
                            });

                            dialog.show();

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            // Builds the recent-history confirmation dialog the same way. On yes it rewrites rows
            // whose counter is at least 1, putting 0 in the sixth and eighth constructor slots and
            // keeping mostcounter.
            clearrecentusedsiteshistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {


                        if (!isFinishing()) {


                            final Dialog dialog = new Dialog(SettingsActivity.this);
                            dialog.setContentView(R.layout.clearrecentdialog);
                            dialog.setTitle(R.string.app_name);
                            LinearLayout linearlayout = (LinearLayout) dialog.findViewById(R.id.linearlayout);
                            TextView textView1 = (TextView) dialog.findViewById(R.id.textView1);
                            TextView textView2 = (TextView) dialog.findViewById(R.id.textView2);

                            textView1.setTypeface(SplashActivity.ralewayfont);
                            textView2.setTypeface(SplashActivity.ralewayfont);

                            if (shownightmode) {
                                linearlayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                                textView2.setTextColor(getResources().getColor(R.color.darktext));
                                textView1.setTextColor(getResources().getColor(R.color.darktext));
                            } else {
                                linearlayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                                textView2.setTextColor(getResources().getColor(R.color.lighttext));
                                textView1.setTextColor(getResources().getColor(R.color.lighttext));
                            }

                            TextView cancelbutton = (TextView) dialog.findViewById(R.id.cancelbutton);
                            cancelbutton.setTypeface(SplashActivity.ralewayfont);

                            cancelbutton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }
                            });

                            TextView yesbutton = (TextView) dialog.findViewById(R.id.yesbutton);
                            yesbutton.setTypeface(SplashActivity.ralewayfont);
                            yesbutton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {


                                    // Reads all rows again at confirm time, so rows changed after
                                    // the dialog opened are included.
                                    List<DBSocialMediaModel> socialMediaModelList = db.getAllSocialMediaApp();
                                    Log.e("quizDataModelList", socialMediaModelList.size() + "");


                                    for (int i = 0; i < socialMediaModelList.size(); i++) {

                                        DBSocialMediaModel sm = socialMediaModelList.get(i);

                                        // The sixth constructor value, used here as the recent-use
                                        // count.
                                        int recentcounter = sm.getCounter();


                                        // Example: counter 3, mostcounter 5 and datecounter 9 is
                                        // written back as 0, 5, 0 in the last three slots. A row
                                        // whose counter is 0 or below is left as it is.
                                        if (recentcounter > 1 || recentcounter == 1) {
                                            db.clearupdateSocialMediaData(new DBSocialMediaModel(sm.getId(), sm.getAppid(), sm.getApp_name(), sm.getApp_link(), sm.getImg_logo_url(), 0, sm.getMostcounter(), 0));
                                        }

                                    }


                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {


                                        }
                                    }, 2 * 1000);

                                    // The dialog closes only after the loop has finished writing.
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                            dialog.show();

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // Reads the saved default engine and shows its name. The same stored object also
            // supplies the icon loaded below.
            String defaultbrowsingurlname = SavePref.getBrowser(PrefKeyConstant.defaultbrowsingurl).getBrowsername();
            enginenametv.setText(defaultbrowsingurlname);

            // A separate try, so that a failing image load does not stop the rest of onCreate,
            // which still has to build the engine list and the card listener.
            try {

                Glide.with(this).load(SavePref.getBrowser(PrefKeyConstant.defaultbrowsingurl).getImage()).into(searchengineimage);

            } catch (Exception e) {
                e.printStackTrace();
            }


            // Eight engines, each with a drawable icon, a display name and a query prefix. The
            // order in which they are added is the order shown in the dialog and the index the
            // click handler uses. The list is an instance field, so each new activity instance
            // starts with it empty.
            defaultBrowserModel = new DefaultBrowserModel(R.drawable.googleicon, "Google", "https://www.google.com/search?q=");
            defaultbrowsersarraylist.add(defaultBrowserModel);
            defaultBrowserModel = new DefaultBrowserModel(R.drawable.yahooicon, "Yahoo", "https://search.yahoo.com/search?p=");
            defaultbrowsersarraylist.add(defaultBrowserModel);
            defaultBrowserModel = new DefaultBrowserModel(R.drawable.bingicon, "Bing", "https://www.bing.com/search?q=");
            defaultbrowsersarraylist.add(defaultBrowserModel);
            defaultBrowserModel = new DefaultBrowserModel(R.drawable.aolicon, "AOL", "https://search.aol.com/aol/search?q=");
            defaultbrowsersarraylist.add(defaultBrowserModel);
            defaultBrowserModel = new DefaultBrowserModel(R.drawable.duckduckgoicon, "DuckDuckGo", "https://duckduckgo.com/?q=");
            defaultbrowsersarraylist.add(defaultBrowserModel);
            defaultBrowserModel = new DefaultBrowserModel(R.drawable.askcomicon, "Ask.com", "http://www.ask.com/web?q=");
            defaultbrowsersarraylist.add(defaultBrowserModel);
            defaultBrowserModel = new DefaultBrowserModel(R.drawable.exciteicon, "Excite", "http://msxml.excite.com/search/web?q=");
            defaultbrowsersarraylist.add(defaultBrowserModel);
            defaultBrowserModel = new DefaultBrowserModel(R.drawable.wikipediaicon, "Wikipedia", "https://en.m.wikipedia.org/wiki/");
            defaultbrowsersarraylist.add(defaultBrowserModel);

            // Opens the engine picker after the same 10 ms main-thread delay and isFinishing check
            // used by the show/hide dialog.
            defaultsearchenginecard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            try {

                                if (!isFinishing()) {

                                    Dialog dialog = new Dialog(SettingsActivity.this);
                                    dialog.setContentView(R.layout.opendefaultbrowserdialog);
                                    dialog.setTitle(R.string.app_name);
                                    LinearLayout linearlayout = (LinearLayout) dialog.findViewById(R.id.linearlayout);

                                    TextView textView1 = (TextView) dialog.findViewById(R.id.textView1);

                                    textView1.setTypeface(SplashActivity.ralewayfont);


                                    // The theme is chosen at open time from the current flag.
                                    if (shownightmode) {
                                        linearlayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                                        textView1.setTextColor(getResources().getColor(R.color.darktext));
                                    } else {
                                        linearlayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                                        textView1.setTextColor(getResources().getColor(R.color.lighttext));
                                    }


                                    RecyclerView recyclerviewopenedtabs = (RecyclerView) dialog.findViewById(R.id.recyclerviewopenedtabs);
                                    recyclerviewopenedtabs.setLayoutManager(new LinearLayoutManager(SettingsActivity.this));
                                    // The adapter gets the same list that the click handler
                                    // indexes, so a clicked position maps straight to its entry.
                                    DefaultBrowserRecyclerViewAdpater defaultBrowserRecyclerViewAdpater = new DefaultBrowserRecyclerViewAdpater(SettingsActivity.this, defaultbrowsersarraylist);
                                    recyclerviewopenedtabs.setAdapter(defaultBrowserRecyclerViewAdpater);

                                    defaultBrowserRecyclerViewAdpater.setOnItemClick(new DefaultBrowserRecyclerViewAdpater.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int positon) {
                                            // Saves the whole model under defaultbrowsingurl, then
                                            // updates the name and icon on screen at once. The
                                            // startup read of that key shows this choice the next
                                            // time the screen opens.
                                            dataProccessor.setBrowser(PrefKeyConstant.defaultbrowsingurl, defaultbrowsersarraylist.get(positon));
                                            enginenametv.setText(defaultbrowsersarraylist.get(positon).getBrowsername());

                                            Glide.with(SettingsActivity.this).load(defaultbrowsersarraylist.get(positon).getImage()).into(searchengineimage);

                                            // Closes the picker after a choice; tapping outside or
                                            // pressing back also closes it without saving.
                                            if (dialog != null && dialog.isShowing()) {
                                                dialog.dismiss();

                                            }
                                        }
                                    });

                                    dialog.show();
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, 10);


                }
            });


        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Light theme: sets a fixed light-theme status bar color, then recolors every stored view with
     * light resources. It touches the same views as changeuitodark, so any new view added to this
     * screen needs an entry in both methods.
     */
    private void changeuitolight() {
        setStatusBarColor("#1680d6");
        try {
            tv9.setTextColor(getResources().getColor(R.color.lighttext));
            tv8.setTextColor(getResources().getColor(R.color.lighttext));
            tv7.setTextColor(getResources().getColor(R.color.lighttext));
            inbrowsingdropdowntv.setTextColor(getResources().getColor(R.color.lighttext));
            tv5.setTextColor(getResources().getColor(R.color.lighttext));
            onhomepagetv.setTextColor(getResources().getColor(R.color.lighttext));
            tv3.setTextColor(getResources().getColor(R.color.lighttext));
            tv2.setTextColor(getResources().getColor(R.color.lighttext));
            tv1.setTextColor(getResources().getColor(R.color.lighttext));

            // The toolbar title uses its own toolbar text color rather than the body text color.
            toolbartitle.setTextColor(getResources().getColor(R.color.lighttoolbartoolbartext));

            showhidesites.setTextColor(getResources().getColor(R.color.lighttext));
            enginenametv.setTextColor(getResources().getColor(R.color.lighttext));
            clearmostusedsiteshistory.setTextColor(getResources().getColor(R.color.lighttext));
            clearrecentusedsiteshistory.setTextColor(getResources().getColor(R.color.lighttext));

            defaultsearchenginecard.setCardBackgroundColor(getResources().getColor(R.color.lightcardbg));
            clearmostrecentcard.setCardBackgroundColor(getResources().getColor(R.color.lightcardbg));
            mostrecentswitchcard.setCardBackgroundColor(getResources().getColor(R.color.lightcardbg));
            enablenightmodecard.setCardBackgroundColor(getResources().getColor(R.color.lightcardbg));
            arrangesitescard.setCardBackgroundColor(getResources().getColor(R.color.lightcardbg));
            showhidesitescard.setCardBackgroundColor(getResources().getColor(R.color.lightcardbg));


            // Toolbar and page backgrounds are set last. A failed lookup earlier in the try skips
            // them and leaves the old colors.
            rel1.setBackgroundColor(getResources().getColor(R.color.lighttoolbar));
            scrollView.setBackgroundColor(getResources().getColor(R.color.lightbg));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dark theme: the status bar goes black, so with a black navigation bar setStatusBarColor
     * clears the system-bar-background flag. The views recolored here are the same ones that
     * changeuitolight recolors.
     */
    private void changeuitodark() {
        setStatusBarColor("#000000");
        try {
            tv9.setTextColor(getResources().getColor(R.color.darktext));
            tv8.setTextColor(getResources().getColor(R.color.darktext));
            tv7.setTextColor(getResources().getColor(R.color.darktext));
            inbrowsingdropdowntv.setTextColor(getResources().getColor(R.color.darktext));
            tv5.setTextColor(getResources().getColor(R.color.darktext));
            onhomepagetv.setTextColor(getResources().getColor(R.color.darktext));
            tv3.setTextColor(getResources().getColor(R.color.darktext));
            tv2.setTextColor(getResources().getColor(R.color.darktext));
            tv1.setTextColor(getResources().getColor(R.color.darktext));

            // Toolbar title again uses its own toolbar text color.
            toolbartitle.setTextColor(getResources().getColor(R.color.darktoolbartoolbartext));

            showhidesites.setTextColor(getResources().getColor(R.color.darktext));
            enginenametv.setTextColor(getResources().getColor(R.color.darktext));
            clearmostusedsiteshistory.setTextColor(getResources().getColor(R.color.darktext));
            clearrecentusedsiteshistory.setTextColor(getResources().getColor(R.color.darktext));

            defaultsearchenginecard.setCardBackgroundColor(getResources().getColor(R.color.darkcardbg));
            clearmostrecentcard.setCardBackgroundColor(getResources().getColor(R.color.darkcardbg));
            mostrecentswitchcard.setCardBackgroundColor(getResources().getColor(R.color.darkcardbg));
            enablenightmodecard.setCardBackgroundColor(getResources().getColor(R.color.darkcardbg));
            arrangesitescard.setCardBackgroundColor(getResources().getColor(R.color.darkcardbg));
            showhidesitescard.setCardBackgroundColor(getResources().getColor(R.color.darkcardbg));


            // Dark toolbar and page backgrounds, set after the text and card colors.
            rel1.setBackgroundColor(getResources().getColor(R.color.darktoolbar));
            scrollView.setBackgroundColor(getResources().getColor(R.color.darkbg));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * After the default back handling, MainActivity is started explicitly and this activity is
     * finished.
     */
    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();

            Intent mainactivityintent = new Intent(SettingsActivity.this, MainActivity.class);
            startActivity(mainactivityintent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates an Audience Network native ad for the placement id at the shared counter position
     * and sets a listener that builds the ad view on load. Errors, clicks, impressions and media
     * events are ignored, so a failed load leaves the container empty.
     */
    public void nativead() {

        // The shared counter wraps to 0 once it reaches the list's size. Each call uses the
        // current index and then advances it: with 16 entries, a call at 15 uses entry 15 and
        // leaves 16, so the next call uses entry 0.
        if (Glob.counter_fb_Native >= Glob.fb_Native_list.size()) {
            Glob.counter_fb_Native = 0;
        }
        Log.d("TAG", "FBNativeAdCount: " + Glob.counter_fb_Native);
        // Logged before the counter advances, so both lines show the index and id actually used
        // for this request.
        Log.d("TAG", "FBNativeID: " + Glob.fb_Native_list.get(Glob.counter_fb_Native));

        // The counter is advanced only after this ad object has been built with the current id.
        nativeAd = new NativeAd(this, Glob.fb_Native_list.get(Glob.counter_fb_Native));

        Glob.counter_fb_Native += 1;

        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Drops callbacks from any ad other than the one last requested, or after the
                // field has been cleared.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                // Clears any earlier view registration before the new layout is registered for
                // interaction below.
                nativeAd.unregisterView();
                LayoutInflater inflater = LayoutInflater.from(SettingsActivity.this);
                // Inflated with attachToRoot false so that the returned root is the LinearLayout
                // itself, then added to the container explicitly.
                adView = (LinearLayout) inflater.inflate(R.layout.native_ad, native_fad_container, false);
                native_fad_container.addView(adView);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                // The options view is inserted at index 0 of its container after that container is
                // emptied, so only one such icon is shown.
                AdOptionsView adOptionsView = new AdOptionsView(SettingsActivity.this, nativeAd, native_fad_container);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when an ad has no call to action.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Only the title and the call-to-action button are registered as clickable, not
                // the media or body views.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Register the Title and CTA button to listen for clicks.
                nativeAd.registerViewForInteraction(
                        adView,
                        nativeAdMedia,
                        nativeAdIcon,
                        clickableViews);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }

        });

        // Request an ad
        nativeAd.loadAd();
    }


    /**
     * Engine choices for the picker dialog; onCreate fills it and the picker's adapter and click
     * handler both read it.
     */
    ArrayList<DefaultBrowserModel> defaultbrowsersarraylist = new ArrayList<>();

    /**
     * Google counterpart of nativead, with the same rotation over the entries of
     * Glob.google_native_list and the same use-then-advance order.
     */
    private void google_native_Large() {

        if (Glob.counter_google_Native_Large >= Glob.google_native_list.size()) {
            Glob.counter_google_Native_Large = 0;
        }
        Log.d("TAG", "google_native_LargeAdCount: " + Glob.counter_google_Native_Large);
        Log.d("TAG", "google_native_LargeAdID: " + Glob.google_native_list.get(Glob.counter_google_Native_Large));
        // The builder takes the unit id at the current index before the counter is advanced.
        AdLoader.Builder builder = new AdLoader.Builder(this, Glob.google_native_list.get(Glob.counter_google_Native_Large));

        Glob.counter_google_Native_Large += 1;

        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd unifiedNativeAd) {
                        // Inflated with no parent. The container is emptied before the new view is
                        // added, so each load replaces the previous ad view.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                                .inflate(R.layout.google_native, null);
                        populateUnifiedNativeAdView(unifiedNativeAd, adView);
                        nativeAdContainer.removeAllViews();
                        nativeAdContainer.addView(adView);
                    }
                });

        // Load failures are ignored, leaving the container as it was.
        AdLoader adLoader = builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }
                })
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds the loaded ad's assets to the views inside the inflated layout. The asset views are
     * registered first, their content is filled in next, and setNativeAd is called last so the ad
     * view sees every registered asset view.
     */
    private void populateUnifiedNativeAdView(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd,
                                             UnifiedNativeAdView adView) {


        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // The callback only forwards video end to the default implementation and adds no behavior.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Show the media view for video ads, otherwise the first image.
        if (vc.hasVideoContent()) {
            // Video ads use the media view and hide the plain image view; ads without video do the
            // reverse.
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);

        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeAd.getImages();

            try {
                // The try covers an empty image list or a null drawable; in either case the image
                // view simply stays blank.
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            } catch (Exception e) {
            }
        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Body, call to action, icon, price and store views are registered like the headline so
        // the ad view can track them.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());


        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());


        // These assets may be missing, so check before trying to display them.
        if (nativeAd.getIcon() == null) {
            // A missing icon hides its view completely, while a missing price or store below only
            // turns invisible and keeps its space.
            adView.getIconView().setVisibility(View.GONE);

        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);

        }

        if (nativeAd.getPrice() == null) {
            // No price leaves the price view invisible with its layout space kept.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            // Same handling for the store name.
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // Attaches the ad after every asset view has been set and filled.
        adView.setNativeAd(nativeAd);


    }


}
