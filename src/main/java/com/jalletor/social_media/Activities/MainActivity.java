/*
 * Runs the app's home screen: a three-column grid of stored social media sites, optional
 * recent-used and most-used cards, a search bar, a side drawer of app links, light or dark
 * colouring and native banner ads. On creation it binds the views, applies the saved theme, fills
 * the cards from DatabaseHandler and, when online, fetches the site list with Volley;
 * parseActivityName stores sites not yet in the table and rebuilds the grid in the order named by
 * the ORDERBYONHOME preference. Taps that leave the screen first record what to open in pos,
 * recent_id or mostseen_id, show a progress dialog and pass an action name to insertAds. The three
 * OnClick callbacks switch on those same action names to start the target screen and then make the
 * next ad call. One shared mLastClickTime drops such taps within three seconds of each other, and
 * uri and escapedQuery keep the last search so the offline retry dialogs can reuse it.
 */
package com.jalletor.social_media.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.jalletor.social_media.Adapters.InterAdsRecyclerViewAdpater;
import com.jalletor.social_media.Adapters.MostSeenRecyclerViewAdpater;
import com.jalletor.social_media.Adapters.RecentSeenRecyclerViewAdpater;
import com.jalletor.social_media.Adapters.RecyclerViewAdpater;
import com.jalletor.social_media.HistoryDateWise.DateWiseHistoryActivity;
import com.jalletor.social_media.Models.DBSocialMediaModel;
import com.jalletor.social_media.Models.DefaultBrowserModel;
import com.jalletor.social_media.Models.InterAdsModel;
import com.jalletor.social_media.Models.ShowHideSocialMediaModel;
import com.jalletor.social_media.R;
import com.jalletor.social_media.Rating.SmileRating;
import com.jalletor.social_media.Utilities.AppController;
import com.jalletor.social_media.Utilities.ConnectionDetector;
import com.jalletor.social_media.Utilities.DatabaseHandler;
import com.jalletor.social_media.Utilities.Glob;
import com.jalletor.social_media.Utilities.PrefKeyConstant;
import com.jalletor.social_media.Utilities.RecyclerTouchListener;
import com.jalletor.social_media.Utilities.SavePref;
import com.jalletor.social_media.Utilities.ShowHideSharedPref;
import com.jalletor.social_media.interfaces.OnClickAdsListner;
import com.jalletor.social_media.interfaces.OnItemMostSeenClickListner;
import com.jalletor.social_media.interfaces.OnItemRecentUsedClickListner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad outcomes arrive through the OnClickAdsListner methods and card taps through the most-seen and
 * recent-used listener methods. These handlers share state with the listeners set up in onCreate
 * through fields rather than arguments, so the order in which a tap writes pos, recent_id or
 * mostseen_id and a callback later reads it is what links them.
 */
public class MainActivity extends BaseActivity implements OnClickAdsListner, OnItemMostSeenClickListner, OnItemRecentUsedClickListner {
    protected static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Exit dialog built by onBackPressed. A later back press replaces the reference with a new
     * dialog, and onDestroy dismisses and clears it only when this instance is its owner.
     */
    public static Dialog dialogcutom;
    /**
     * Cleared and refilled by parseActivityName with one entry per site in the latest response,
     * each created with its show flag set to true. Being static, the list outlives this activity
     * and is shared by every instance of it.
     */
    public static ArrayList<ShowHideSocialMediaModel> arrayListshowhide = new ArrayList<>();
    private static final int COLOR_CTA_BLUE_BG = 0xFF4080FF; // Non-transparent
    private static final int COLOR_LIGHT_GRAY = 0xFF90949C; // Non-transparent
    private static final int COLOR_DARK_GRAY = 0xFF4E5665; // Non-transparent
    /**
     * Filled by the exit dialog's request and cleared at the start of each response, so it holds
     * the entries of the latest response only.
     */
    public ArrayList<InterAdsModel> interadsarrayList = new ArrayList<>();
    ConnectionDetector connectionDetector;
    /**
     * Full search address built from the last submitted query. The offline retry buttons open this
     * saved value, so text typed into the box after the failed attempt is not used by a retry.
     */
    Uri uri;
    RecyclerView recentrecyclerview;
    RelativeLayout rel2, rel1;
    ImageView searchbutton, mBackButton, mSearchVideo, closerecentused, closemostused;
    EditText mSearchBoxView;
    /**
     * URL-encoded form of the last query, also sent to WebViewActivity as the searchedquery extra.
     * The encoding catch keeps the previous value if it ran, but UTF-8 is a charset every Java
     * runtime must support.
     */
    String escapedQuery;
    /**
     * True once the search bar has slid in; the search icon checks it so a second tap does not
     * replay the slide animation.
     */
    boolean isSearchBoxShowing = false;
    RecyclerView recyclerview, recyclerview3, recyclerviewinterads;
    DatabaseHandler db;
    /**
     * The list the grid adapter was built from. Grid positions, pos, recent_id and mostseen_id are
     * all indexes into it, so replacing this list changes what each of those indexes points at.
     */
    ArrayList<DBSocialMediaModel> dbSocialMediaModels;
    RecyclerViewAdpater adapter;
    ShowHideSharedPref showHideSharedPref;
    RecyclerView.LayoutManager layoutManager, layoutManagerinterads, mostayoutmanager, recentlayoutmanager;
    RecyclerView.Adapter adapterinterads;
    RecentSeenRecyclerViewAdpater recentadapter;
    MostSeenRecyclerViewAdpater mostseenadapter;
    TextView shareapptv, rateustv, contactustv, givefeedbacksuggesstionstv, privacypolicytv, aboutapptv, whatsnewtv, historytv, settingstv, tv1, tv2, tv3, toolbartitle;
    LinearLayout scrollView, drawerlinearlayout, drawertoplayout;
    RelativeLayout toolbar, shareapprl, rateusrl, contactusrl, feedbackrl, privacypolicyrl, aboutusrl, whatsnewrl, historyrl, settingsrl;
    ImageView draweropenicon, shareappiv, rateusiv, contactusiv, feedbackiv, privacypolicyiv, whatsnewiv, aboutustv, historyiv, settingsiv;
    ScrollView drawerscrollview;
    View view1, view2;
    CardView allsitescard, recentusedcard, mostusedcard;
    /**
     * Created before the first preference read in onCreate. The code reads and writes preferences
     * both through this instance and through static SavePref calls.
     */
    SavePref dataProccessor;
    /**
     * Stays null when the activity was already finishing during onCreate, which is why each use
     * checks for null. Shown before every insertAds call and dismissed by the three ad callbacks,
     * onPause, onResume and onDestroy.
     */
    private ProgressDialog progress;
    private DrawerLayout mDrawerLayout;
    ActionBarDrawerToggle mDrawerToggle;
    private NativeBannerAd mNativeBannerAd;
    private ViewGroup mNativeAdContainer_fads;
    /**
     * Height variant the Facebook native banner is rendered in by reloadAdContainer.
     */
    private NativeBannerAdView.Type mViewType = NativeBannerAdView.Type.HEIGHT_120;
    /**
     * These five colours are assigned in createAndLoadFBSmallNativeAd and read later by
     * reloadAdContainer when the ad has loaded, so they must be set before loadAd is called.
     */
    private int mAdBackgroundColor;
    private int mTitleColor;
    private int mLinkColor;
    private int mContentColor;
    private int mCtaBgColor;
    private SmileRating mSmileRating;
    private LinearLayout adView_gads;
    /**
     * Shared by the settings, history, grid, most-seen and recent taps: a tap less than 3000 ms
     * after the last accepted one is dropped. Example: a tap accepted at elapsed time 10000 ms
     * sets this to 10000; a tap at 12999 gives 2999 and is ignored, one at 13000 gives 3000 and
     * goes ahead.
     */
    private long mLastClickTime = 0;
    /**
     * Read once in onCreate from the saved preference. Dialogs built later check it at the moment
     * they are shown to choose dark or light colours.
     */
    Boolean shownightmode;
    /**
     * Set by OnClickRecentUsedRecycle to an index into dbSocialMediaModels after gridindexof has
     * converted the card's database id.
     */
    private int recent_id;
    /**
     * Set by OnClickMostSeenRecycle the same way: a grid list index, not a database id.
     */
    private int mostseen_id;
    /**
     * Grid position of the last tapped site, written before any connection or debounce check and
     * read by the ad callbacks for the listDetails action.
     */
    private int pos;
    /**
     * The order of steps matters: the theme methods need every view found first, the cards and
     * grid need db, and mDrawerLayout is only assigned near the end, so the drawer-link handlers
     * that close it depend on clicks arriving after onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawer);

        // The interstitial helpers are called here only when Glob.isOnline reports a connection;
        // offline, neither is called from onCreate.
        if (Glob.isOnline(this)) {
            FacebookAd(MainActivity.this);
            GoogleAd(MainActivity.this);
        }

        // When the activity is already finishing no progress dialog is created, and every later
        // use skips it because of the null checks.
        if (!isFinishing()) {
            progress = new ProgressDialog(this);
        }

        mNativeAdContainer_fads = findViewById(R.id.adView_fads);
        adView_gads = findViewById(R.id.adView_gads);

        /** Google Fb Ads Native Banner Call here */
        try {
            // Glob.inner_native chooses the native banner: 1 shows the Facebook container and
            // loads into it, while 2 and 3 both show the Google container. Null or any other value
            // loads nothing and leaves both containers as the layout declares them.
            if (Glob.inner_native != null) {
                switch (Glob.inner_native) {
                    case "1":

                        // The other network's container is hidden first so only one banner area
                        // takes space, even when the load below fails or is skipped.
                        mNativeAdContainer_fads.setVisibility(View.VISIBLE);
                        adView_gads.setVisibility(View.GONE);

                        // Offline, the container is still made visible but stays empty, and the
                        // user gets a short toast instead.
                        if (Glob.isOnline(MainActivity.this)) {
                            createAndLoadFBSmallNativeAd();
                        } else
                            Toast.makeText(getApplicationContext(), "No Internet Connection Available"
                                    , Toast.LENGTH_SHORT).show();

                        break;
                    case "2":

                        mNativeAdContainer_fads.setVisibility(View.GONE);
                        // Cases 2 and 3 behave identically: both show the Google container and
                        // call google_native_banner.
                        adView_gads.setVisibility(View.VISIBLE);

                        if (Glob.isOnline(MainActivity.this)) {
                            google_native_banner();
                        } else
                            Toast.makeText(getApplicationContext(), "No Internet Conection Available"
                                    , Toast.LENGTH_SHORT).show();

                        break;
                    case "3":

                        mNativeAdContainer_fads.setVisibility(View.GONE);
                        adView_gads.setVisibility(View.VISIBLE);

                        if (Glob.isOnline(MainActivity.this)) {
                            google_native_banner();
                        } else
                            Toast.makeText(getApplicationContext(), "No Internet Conection Available"
                                    , Toast.LENGTH_SHORT).show();

                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        dataProccessor = new SavePref(this);
        // The default search prefix is written only when no browser is saved yet; after that the
        // saved choice wins. The search handlers append the encoded query to getLinkurl of
        // whichever browser is stored, so the saved link must end where a query can be appended.
        if (SavePref.getBrowser(PrefKeyConstant.defaultbrowsingurl) == null) {
            try {
                SavePref.setBrowser(PrefKeyConstant.defaultbrowsingurl, new DefaultBrowserModel(R.drawable.googleicon, "Google", "https://www.google.com/search?q="));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // These three helpers are created before any listener that uses them is installed, since
        // the card and grid code below reads db immediately.
        showHideSharedPref = new ShowHideSharedPref();
        db = new DatabaseHandler(this);
        connectionDetector = new ConnectionDetector(this);

        shareappiv = findViewById(R.id.shareappiv);
        rateusiv = findViewById(R.id.rateusiv);
        contactusiv = findViewById(R.id.contactusiv);
        feedbackiv = findViewById(R.id.feedbackiv);
        privacypolicyiv = findViewById(R.id.privacypolicyiv);
        whatsnewiv = findViewById(R.id.whatsnewiv);
        aboutustv = findViewById(R.id.aboutustv);
        historyiv = findViewById(R.id.historyiv);
        settingsiv = findViewById(R.id.settingsiv);

        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        tv3 = findViewById(R.id.tv3);
        tv2 = findViewById(R.id.tv2);
        tv1 = findViewById(R.id.tv1);
        toolbartitle = findViewById(R.id.toolbartitle);

        shareapprl = findViewById(R.id.shareapprl);
        rateusrl = findViewById(R.id.rateusrl);
        contactusrl = findViewById(R.id.contactusrl);
        feedbackrl = findViewById(R.id.feedbackrl);
        privacypolicyrl = findViewById(R.id.privacypolicyrl);
        aboutusrl = findViewById(R.id.aboutusrl);
        whatsnewrl = findViewById(R.id.whatsnewrl);
        historyrl = findViewById(R.id.historyrl);
        settingsrl = findViewById(R.id.settingsrl);

        shareapptv = findViewById(R.id.shareapptv);
        rateustv = findViewById(R.id.rateustv);
        contactustv = findViewById(R.id.contactustv);
        givefeedbacksuggesstionstv = findViewById(R.id.givefeedbacksuggesstionstv);
        privacypolicytv = findViewById(R.id.privacypolicytv);
        aboutapptv = findViewById(R.id.aboutapptv);
        whatsnewtv = findViewById(R.id.whatsnewtv);
        drawerscrollview = findViewById(R.id.drawerscrollview);

        drawerlinearlayout = findViewById(R.id.drawerlinearlayout);
        drawertoplayout = findViewById(R.id.drawertoplayout);
        toolbar = findViewById(R.id.toolbar);

        scrollView = findViewById(R.id.scrollView);
        searchbutton = findViewById(R.id.searchbutton);
        mBackButton = findViewById(R.id.mBackButton);
        mSearchVideo = findViewById(R.id.mSearchVideo);
        mSearchBoxView = findViewById(R.id.mSearchBoxView);

        settingstv = findViewById(R.id.settingstv);
        recentrecyclerview = findViewById(R.id.recentrecyclerview);

        rel1 = findViewById(R.id.rel1);
        rel2 = findViewById(R.id.rel2);

        closerecentused = findViewById(R.id.closerecentused);
        closemostused = findViewById(R.id.closemostused);

        allsitescard = findViewById(R.id.allsitescard);
        recentusedcard = findViewById(R.id.recentusedcard);
        mostusedcard = findViewById(R.id.mostusedcard);
        // The most-used card starts hidden and is only shown after its data check below.
        mostusedcard.setVisibility(View.GONE);
        historytv = findViewById(R.id.historytv);
        recyclerview = findViewById(R.id.recyclerview);

        draweropenicon = findViewById(R.id.draweropenicon);

        // SplashActivity.ralewayfont is read as is; if it was never set, setTypeface receives null
        // and the text uses the default face.
        toolbartitle.setTypeface(SplashActivity.ralewayfont);
        settingstv.setTypeface(SplashActivity.ralewayfont);
        shareapptv.setTypeface(SplashActivity.ralewayfont);
        rateustv.setTypeface(SplashActivity.ralewayfont);
        contactustv.setTypeface(SplashActivity.ralewayfont);
        givefeedbacksuggesstionstv.setTypeface(SplashActivity.ralewayfont);
        privacypolicytv.setTypeface(SplashActivity.ralewayfont);
        whatsnewtv.setTypeface(SplashActivity.ralewayfont);
        aboutapptv.setTypeface(SplashActivity.ralewayfont);
        historytv.setTypeface(SplashActivity.ralewayfont);
        tv3.setTypeface(SplashActivity.ralewayfont);
        tv2.setTypeface(SplashActivity.ralewayfont);
        // This colour is temporary: the theme method called later sets tv1 again for the active
        // mode.
        tv1.setTextColor(getResources().getColor(R.color.darktext));

        toolbartitle.setTypeface(SplashActivity.ralewayfont);
        mSearchBoxView.setTypeface(SplashActivity.ralewayfont);

        // Drawer links open PrivacyWebViewActivity with the page in the loadurl extra and the
        // screen title in the toolbartitle extra.
        privacypolicyrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // mDrawerLayout is assigned near the end of onCreate; this works because a
                    // click can only arrive after onCreate has finished.
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                    Intent i = new Intent(MainActivity.this, PrivacyWebViewActivity.class);
                    i.putExtra("loadurl", "http://app-host.example/privacy");
                    i.putExtra("toolbartitle", "Privacy Policy");
                    startActivity(i);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        contactusrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                    Intent i = new Intent(MainActivity.this, PrivacyWebViewActivity.class);
                    i.putExtra("loadurl", "https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform");
                    i.putExtra("toolbartitle", "Contact Us");
                    startActivity(i);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A new Dialog is built on each tap, coloured from shownightmode at that moment. The
        // isFinishing check avoids showing a window for an activity that is closing.
        whatsnewrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                    if (!isFinishing()) {
                        final Dialog dialog = new Dialog(MainActivity.this);
                        dialog.setContentView(R.layout.aboutappwhatsnew);
                        dialog.setTitle(R.string.app_name);

                        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearlayout);
                        TextView yourmsg1 = (TextView) dialog.findViewById(R.id.textView1);
                        TextView yourmsg2 = (TextView) dialog.findViewById(R.id.textView2);
                        TextView yourmsg3 = (TextView) dialog.findViewById(R.id.textView3);
                        TextView yourmsg4 = (TextView) dialog.findViewById(R.id.textView4);
                        TextView yourmsg5 = (TextView) dialog.findViewById(R.id.textView5);
                        TextView yourmsg6 = (TextView) dialog.findViewById(R.id.textView6);
                        yourmsg1.setTypeface(SplashActivity.ralewayfont);
                        yourmsg2.setTypeface(SplashActivity.ralewayfont);
                        yourmsg3.setTypeface(SplashActivity.ralewayfont);
                        yourmsg4.setTypeface(SplashActivity.ralewayfont);
                        yourmsg5.setTypeface(SplashActivity.ralewayfont);
                        yourmsg6.setTypeface(SplashActivity.ralewayfont);
                        // Dark mode uses the darkbg and darktext colours, light mode lightbg and
                        // lighttext; textView1 to textView4 take these colours.
                        if (shownightmode) {
                            linearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                            yourmsg2.setTextColor(getResources().getColor(R.color.darktext));
                            yourmsg1.setTextColor(getResources().getColor(R.color.darktext));
                            yourmsg3.setTextColor(getResources().getColor(R.color.darktext));
                            yourmsg4.setTextColor(getResources().getColor(R.color.darktext));
                        } else {
                            linearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                            yourmsg2.setTextColor(getResources().getColor(R.color.lighttext));
                            yourmsg1.setTextColor(getResources().getColor(R.color.lighttext));
                            yourmsg3.setTextColor(getResources().getColor(R.color.lighttext));
                            yourmsg4.setTextColor(getResources().getColor(R.color.lighttext));
                        }

                        TextView okbutton = (TextView) dialog.findViewById(R.id.yesbutton);
                        okbutton.setTypeface(SplashActivity.ralewayfont);
                        okbutton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        recyclerview3 = (RecyclerView) findViewById(R.id.recyclerview3);
        // The most-used grid gets its three-column layout manager here, before its adapter is set
        // further down.
        mostayoutmanager = new GridLayoutManager(MainActivity.this, 3);
        recyclerview3.setLayoutManager(mostayoutmanager);
        // Same pattern as the what's-new dialog but with the aboutapp layout and four text views.
        aboutusrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                    if (!isFinishing()) {
                        final Dialog dialog = new Dialog(MainActivity.this);
                        dialog.setContentView(R.layout.aboutapp);
                        dialog.setTitle(R.string.app_name);

                        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearlayout);
                        TextView yourmsg1 = (TextView) dialog.findViewById(R.id.textView1);
                        TextView yourmsg2 = (TextView) dialog.findViewById(R.id.textView2);
                        TextView yourmsg3 = (TextView) dialog.findViewById(R.id.textView3);
                        TextView yourmsg4 = (TextView) dialog.findViewById(R.id.textView4);
                        yourmsg1.setTypeface(SplashActivity.ralewayfont);
                        yourmsg2.setTypeface(SplashActivity.ralewayfont);
                        yourmsg3.setTypeface(SplashActivity.ralewayfont);
                        yourmsg4.setTypeface(SplashActivity.ralewayfont);
                        if (shownightmode) {
                            linearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                            yourmsg2.setTextColor(getResources().getColor(R.color.darktext));
                            yourmsg1.setTextColor(getResources().getColor(R.color.darktext));
                            yourmsg3.setTextColor(getResources().getColor(R.color.darktext));
                            yourmsg4.setTextColor(getResources().getColor(R.color.darktext));
                        } else {
                            linearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                            yourmsg2.setTextColor(getResources().getColor(R.color.lighttext));
                            yourmsg1.setTextColor(getResources().getColor(R.color.lighttext));
                            yourmsg3.setTextColor(getResources().getColor(R.color.lighttext));
                            yourmsg4.setTextColor(getResources().getColor(R.color.lighttext));
                        }
                        TextView okbutton = (TextView) dialog.findViewById(R.id.yesbutton);
                        okbutton.setTypeface(SplashActivity.ralewayfont);
                        okbutton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The shared text ends with the store address for this package, built from getPackageName
        // so it follows the installed application id. A failure here is swallowed without any
        // message.
        shareapprl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    // The chooser lets the user pick any app that accepts plain text;
                    // EXTRA_SUBJECT carries the app name.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception a) {
                }
            }
        });

        // Opens the store page for this package through a chooser; FLAG_ACTIVITY_NEW_TASK is set
        // on the chooser intent itself.
        rateusrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    intent = Intent.createChooser(intent, "Share via");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The theme is applied once, after every view is bound; changing night mode afterwards
        // only affects this screen on its next creation.
        shownightmode = SavePref.getNightMode(PrefKeyConstant.shownightmode);
        if (shownightmode) {
            changeuitodark();
        } else {
            changeuitolight();
        }


        recentlayoutmanager = new GridLayoutManager(MainActivity.this, 3);
        recentrecyclerview.setLayoutManager(recentlayoutmanager);

        recentusedcard.setVisibility(View.GONE);

        // The recent card depends on two things: getRecentUsedAllSocialMediaApp must return rows
        // and the showrecentused preference must be true. With no rows the card stays hidden and
        // no adapter is set.
        ArrayList<DBSocialMediaModel> arrayList = (ArrayList<DBSocialMediaModel>) db.getRecentUsedAllSocialMediaApp();

        recentusedcard.setVisibility(View.GONE);

        if (arrayList.size() == 0) {
            recentusedcard.setVisibility(View.GONE);
        } else {
            // The adapter gets this activity as its listener, so taps on a recent site come back
            // through OnClickRecentUsedRecycle with a database id.
            recentadapter = new RecentSeenRecyclerViewAdpater(MainActivity.this, arrayList, this);
            // set the adapter object to the Recyclerview
            recentrecyclerview.setAdapter(recentadapter);

            // The preference is only consulted when rows exist; once the user hides the card
            // through its close button this stays false.
            boolean showrecent = SavePref.getBool(PrefKeyConstant.showrecentused);
            if (showrecent) {
                recentusedcard.setVisibility(View.VISIBLE);
            } else {
                recentusedcard.setVisibility(View.GONE);
            }
        }

        // Settings opens through the interstitial flow with action setting; the callbacks then
        // start SettingsActivity and finish this activity.
        settingsrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                    // The drawer is closed before the debounce check, so even an ignored tap
                    // closes it.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                        return;
                    } else {
                        mLastClickTime = SystemClock.elapsedRealtime();
                        if (progress != null) {
                            progress.setMessage("Please Wait...");
                            progress.show();
                        }
                        // The action name must match one of the strings the ad callbacks compare;
                        // an unknown name ends with the progress dialog dismissed and nothing
                        // opened.
                        insertAds(getApplicationContext(), MainActivity.this, "setting");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


        // Same rule as the recent card: rows from getMostAllSocialMediaApp and a true showmostused
        // preference are both needed for the card to show.
        ArrayList<DBSocialMediaModel> arrayListmost = (ArrayList<DBSocialMediaModel>) db.getMostAllSocialMediaApp();
        mostusedcard.setVisibility(View.GONE);

        if (arrayListmost.size() == 0) {
            mostusedcard.setVisibility(View.GONE);
        } else {
            // Taps on a most-used site return through OnClickMostSeenRecycle with a database id.
            mostseenadapter = new MostSeenRecyclerViewAdpater(MainActivity.this, arrayListmost, this);
            recyclerview3.setAdapter(mostseenadapter);

            boolean showmost = SavePref.getBool(PrefKeyConstant.showmostused);
            if (showmost) {
                mostusedcard.setVisibility(View.VISIBLE);
            } else {
                mostusedcard.setVisibility(View.GONE);
            }
        }

        /*Recent Recyclerview Close on Click Listner Dont Ask Again*/

        closerecentused.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Confirmation dialog: Yes hides the card at once and stores showrecentused as
                    // false, which keeps it hidden on later launches because onCreate checks that
                    // flag; Cancel only closes the dialog.
                    if (!isFinishing()) {
                        final Dialog dialog = new Dialog(MainActivity.this);
                        dialog.setContentView(R.layout.hiderecent);
                        dialog.setTitle(R.string.app_name);

                        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearlayout);
                        TextView yourmsg1 = (TextView) dialog.findViewById(R.id.textView1);
                        TextView yourmsg2 = (TextView) dialog.findViewById(R.id.textView2);
                        yourmsg1.setTypeface(SplashActivity.ralewayfont);
                        yourmsg2.setTypeface(SplashActivity.ralewayfont);
                        if (shownightmode) {
                            linearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                            yourmsg2.setTextColor(getResources().getColor(R.color.darktext));
                            yourmsg1.setTextColor(getResources().getColor(R.color.darktext));
                        } else {
                            linearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                            yourmsg2.setTextColor(getResources().getColor(R.color.lighttext));
                            yourmsg1.setTextColor(getResources().getColor(R.color.lighttext));
                        }
                        TextView cancelbutton = (TextView) dialog.findViewById(R.id.cancelbutton);
                        cancelbutton.setTypeface(SplashActivity.ralewayfont);
                        cancelbutton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        TextView okbutton = (TextView) dialog.findViewById(R.id.yesbutton);
                        okbutton.setTypeface(SplashActivity.ralewayfont);
                        okbutton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                recentusedcard.setVisibility(View.GONE);
                                // Written through the instance, while onCreate reads the same key
                                // with the static SavePref.getBool.
                                dataProccessor.setBool(PrefKeyConstant.showrecentused, false);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /*Most View Recyclerview Close on Click Listner Dont Ask Again*/

        closemostused.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Same confirmation as for the recent card, with the hidemost layout and the
                    // showmostused preference.
                    if (!isFinishing()) {
                        final Dialog dialog = new Dialog(MainActivity.this);
                        dialog.setContentView(R.layout.hidemost);
                        dialog.setTitle(R.string.app_name);

                        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearlayout);
                        TextView yourmsg1 = (TextView) dialog.findViewById(R.id.textView1);
                        TextView yourmsg2 = (TextView) dialog.findViewById(R.id.textView2);
                        yourmsg1.setTypeface(SplashActivity.ralewayfont);
                        yourmsg2.setTypeface(SplashActivity.ralewayfont);
                        if (shownightmode) {
                            linearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                            yourmsg2.setTextColor(getResources().getColor(R.color.darktext));
                            yourmsg1.setTextColor(getResources().getColor(R.color.darktext));
                        } else {
                            linearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                            yourmsg2.setTextColor(getResources().getColor(R.color.lighttext));
                            yourmsg1.setTextColor(getResources().getColor(R.color.lighttext));
                        }
                        TextView cancelbutton = (TextView) dialog.findViewById(R.id.cancelbutton);
                        cancelbutton.setTypeface(SplashActivity.ralewayfont);
                        cancelbutton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        TextView okbutton = (TextView) dialog.findViewById(R.id.yesbutton);
                        okbutton.setTypeface(SplashActivity.ralewayfont);
                        okbutton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mostusedcard.setVisibility(View.GONE);
                                // Stored as false so the next onCreate leaves the most-used card
                                // hidden even when rows exist.
                                dataProccessor.setBool(PrefKeyConstant.showmostused, false);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // The screen starts with the title bar, rel1, visible and the search bar, rel2, hidden;
        // the search and back buttons swap the two.
        rel1.setVisibility(View.VISIBLE);
        rel2.setVisibility(View.GONE);

        /*SEARCH BAR CODE*/

        searchbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    // showKeyboard runs before requestFocus, so it uses whichever view had focus
                    // when the icon was tapped.
                    showKeyboard(MainActivity.this);
                    mSearchBoxView.requestFocus();
                    // The swap and animation only run when the bar is not already showing; focus
                    // and keyboard are requested on every tap.
                    if (isSearchBoxShowing == false) {
                        Animation bottomUp = AnimationUtils.loadAnimation(MainActivity.this, R.anim.slide_left);
                        rel1.setVisibility(View.GONE);
                        rel2.setVisibility(View.VISIBLE);
                        rel2.startAnimation(bottomUp);
                        isSearchBoxShowing = true;
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /*BACK ELEMENT CODE */
        mBackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // The keyboard is hidden first, then rel1 slides back in with the same
                    // slide_left animation used to open the bar.
                    hideKeyboard(MainActivity.this);
                    Animation bottomDown = AnimationUtils.loadAnimation(MainActivity.this, R.anim.slide_left);
                    rel1.setVisibility(View.VISIBLE);
                    rel1.startAnimation(bottomDown);
                    // Clearing the filter restores the full grid. With no adapter yet this call
                    // throws and the catch ends the handler, leaving rel2 visible and the flag
                    // unchanged.
                    adapter.FilterData("");
                    rel2.setVisibility(View.GONE);
                    isSearchBoxShowing = false;


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /*SEARCH URL*/
        mSearchBoxView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; other editor actions skip the
                // block. Returning false leaves the event unconsumed, so the framework's default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        hideKeyboard(MainActivity.this);
                        String strToSearch = mSearchBoxView.getText().toString();
                        if (strToSearch != null && !strToSearch.equalsIgnoreCase(" ")) {
                            isSearchBoxShowing = false;

                            try {
                                // Encoding turns the raw text into a query parameter: spaces
                                // become plus signs and reserved characters are escaped, so red
                                // shoes becomes red+shoes and a&b becomes a%26b.
                                escapedQuery = URLEncoder.encode(strToSearch, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            uri = Uri.parse(dataProccessor.getBrowser(PrefKeyConstant.defaultbrowsingurl).getLinkurl() + escapedQuery);
                            if (connectionDetector.isConnectingToInternet()) {

                                try {
                                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                                    intent.putExtra("loadurl", uri.toString());
                                    // googledsearch set to 1 and the searchedquery extra tell
                                    // WebViewActivity the page came from a search, unlike grid
                                    // taps, which send only loadurl.
                                    intent.putExtra("googledsearch", 1);
                                    intent.putExtra("searchedquery", "" + escapedQuery);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // The search button's handler holds the search's retry dialog
                                // and, still offline, shows it.
                                mSearchVideo.performClick();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });

        // Same search steps as the keyboard action, but offline this listener shows its own retry
        // dialog.
        mSearchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    hideKeyboard(MainActivity.this);
                    String strToSearch = mSearchBoxView.getText().toString();
                    if (strToSearch != null && !strToSearch.equalsIgnoreCase(" ")) {
                        isSearchBoxShowing = false;
                        try {
                            escapedQuery = URLEncoder.encode(strToSearch, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // The browser link is read again on each search, so a change of default
                        // browser in settings takes effect on the next query.
                        uri = Uri.parse(dataProccessor.getBrowser(PrefKeyConstant.defaultbrowsingurl).getLinkurl() + escapedQuery);
                        if (connectionDetector.isConnectingToInternet()) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", uri.toString());
                            intent.putExtra("googledsearch", 1);
                            intent.putExtra("searchedquery", "" + escapedQuery);
                            startActivity(intent);

                        } else {
                            // Inside this listener the name resolves to the listener's own private
                            // method, not the activity's method of the same name, which reloads
                            // the site list instead of opening a search.
                            showNoINTERNETdialog();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Posted 10 ms later through a Handler made on the main thread, so the dialog is built
            // after the current click has finished.
            private void showNoINTERNETdialog() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!isFinishing()) {
                                final Dialog dialog = new Dialog(MainActivity.this);
                                dialog.setContentView(R.layout.nointernetdialog);
                                dialog.setTitle(R.string.app_name);

                                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearlayout);
                                TextView yourmsg1 = (TextView) dialog.findViewById(R.id.textView1);
                                TextView yourmsg2 = (TextView) dialog.findViewById(R.id.textView2);
                                yourmsg1.setTypeface(SplashActivity.ralewayfont);
                                yourmsg2.setTypeface(SplashActivity.ralewayfont);
                                if (shownightmode) {
                                    linearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                                    yourmsg2.setTextColor(getResources().getColor(R.color.darktext));
                                    yourmsg1.setTextColor(getResources().getColor(R.color.darktext));
                                } else {
                                    linearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                                    yourmsg2.setTextColor(getResources().getColor(R.color.lighttext));
                                    yourmsg1.setTextColor(getResources().getColor(R.color.lighttext));
                                }
                                // set the custom dialog components - text, image and button
                                TextView noneedbtn = (TextView) dialog.findViewById(R.id.noneedbtn);
                                noneedbtn.setTypeface(SplashActivity.ralewayfont);
                                noneedbtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                // set the custom dialog components - text, image and button
                                TextView retrybtn = (TextView) dialog.findViewById(R.id.retrybtn);
                                retrybtn.setTypeface(SplashActivity.ralewayfont);
                                retrybtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Retry checks the connection again: online, it closes the
                                        // dialog and opens the saved uri; still offline, it closes
                                        // this dialog and opens the next one through
                                        // showNoINTERNETdialogagain.
                                        if (connectionDetector.isConnectingToInternet()) {
                                            dialog.dismiss();
                                            try {

                                                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                                                intent.putExtra("loadurl", uri.toString());
                                                intent.putExtra("googledsearch", 1);
                                                intent.putExtra("searchedquery", "" + escapedQuery);
                                                startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            dialog.dismiss();
                                            // Only one retry dialog is on screen at a time,
                                            // because each is dismissed before the next is posted.
                                            showNoINTERNETdialogagain();
                                        }
                                    }
                                });

                                dialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 10L);
            }

            // Same dialog as the first one; its retry calls this method again, so the cycle
            // repeats until the connection returns or the user picks No need.
            private void showNoINTERNETdialogagain() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!isFinishing()) {
                                final Dialog dialog = new Dialog(MainActivity.this);
                                dialog.setContentView(R.layout.nointernetdialog);
                                dialog.setTitle(R.string.app_name);

                                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearlayout);
                                TextView yourmsg1 = (TextView) dialog.findViewById(R.id.textView1);
                                TextView yourmsg2 = (TextView) dialog.findViewById(R.id.textView2);
                                yourmsg1.setTypeface(SplashActivity.ralewayfont);
                                yourmsg2.setTypeface(SplashActivity.ralewayfont);
                                if (shownightmode) {
                                    linearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                                    yourmsg2.setTextColor(getResources().getColor(R.color.darktext));
                                    yourmsg1.setTextColor(getResources().getColor(R.color.darktext));
                                } else {
                                    linearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                                    yourmsg2.setTextColor(getResources().getColor(R.color.lighttext));
                                    yourmsg1.setTextColor(getResources().getColor(R.color.lighttext));
                                }
                                // set the custom dialog components - text, image and button
                                TextView noneedbtn = (TextView) dialog.findViewById(R.id.noneedbtn);
                                noneedbtn.setTypeface(SplashActivity.ralewayfont);
                                noneedbtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                // set the custom dialog components - text, image and button
                                TextView retrybtn = (TextView) dialog.findViewById(R.id.retrybtn);
                                retrybtn.setTypeface(SplashActivity.ralewayfont);
                                retrybtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The saved uri and escapedQuery from the original attempt
                                        // are used, not the current text of the box.
                                        if (connectionDetector.isConnectingToInternet()) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                                            intent.putExtra("loadurl", uri.toString());
                                            intent.putExtra("googledsearch", 1);
                                            intent.putExtra("searchedquery", "" + escapedQuery);
                                            startActivity(intent);
                                        } else {
                                            dialog.dismiss();
                                            showNoINTERNETdialogagain();
                                        }
                                    }
                                });

                                dialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 10L);

            }
        });

        // The watcher filters the grid as the user types; only afterTextChanged does work.
        mSearchBoxView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // The box text is read again rather than taken from editable, which holds the
                    // same content.
                    String strToSearch = mSearchBoxView.getText().toString();
                    // Before the first adapter exists this throws and the catch swallows it, so
                    // typing before the list loads has no effect.
                    adapter.FilterData(strToSearch);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // History opens through the interstitial flow with action history; the callbacks start
        // DateWiseHistoryActivity and finish this activity.
        historyrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                        return;
                    } else {
                        mLastClickTime = SystemClock.elapsedRealtime();
                        if (progress != null) {
                            progress.setMessage("Please Wait...");
                            progress.show();
                        }
                        insertAds(getApplicationContext(), MainActivity.this, "history");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // The drawer field is assigned only here, after all drawer-link handlers were installed.
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        setupDrawerToggle();
        // Opening from the icon registers a toggle and rebuilds it before opening the drawer on
        // the left edge.
        draweropenicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.setDrawerListener(mDrawerToggle);
                setupDrawerToggle();
                mDrawerLayout.openDrawer(Gravity.LEFT);
            }
        });

        // use a grid layout manager for the recyclerview
        layoutManager = new GridLayoutManager(MainActivity.this, 3);
        // Three columns, the same as the recent, most-used and exit-dialog grids.
        recyclerview.setLayoutManager(layoutManager);

        // RecyclerTouchListener turns touches on the grid into item clicks with the adapter
        // position.
        recyclerview.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerview, new RecyclerTouchListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, final int position) {
                // pos is written before any check, so it also holds the last position for taps
                // that are later dropped by the debounce.
                pos = position;
                try {
                    if (connectionDetector.isConnectingToInternet()) {
                        // The stored row is found by the name of the tapped item and written back
                        // through updateSocialMediaData with every field as read, so any change to
                        // its counters is made inside DatabaseHandler.
                        DBSocialMediaModel socialMediaApp = db.getSocialMediaApp(dbSocialMediaModels.get(position).getApp_name());
                        // updates single socialMediaApp data
                        db.updateSocialMediaData(new DBSocialMediaModel(socialMediaApp.getId(), socialMediaApp.getAppid(), socialMediaApp.getApp_name(), socialMediaApp.getApp_link(), socialMediaApp.getImg_logo_url(), socialMediaApp.getCounter(), socialMediaApp.getMostcounter(), socialMediaApp.getDatecounter()));
                        Log.e("DBENTRIES", "" + socialMediaApp.getId() + " " + socialMediaApp.getAppid() + " " + socialMediaApp.getApp_name() + " " + socialMediaApp.getApp_link() + " " + socialMediaApp.getImg_logo_url() + " " + socialMediaApp.getCounter());

                        // The database update above runs before this check, so a tap dropped by
                        // the debounce is still written.
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                            return;
                        } else {
                            mLastClickTime = SystemClock.elapsedRealtime();
                            if (progress != null) {
                                progress.setMessage("Please Wait...");
                                progress.show();
                            }
                            // The listDetails callbacks open dbSocialMediaModels at pos in
                            // WebViewActivity.
                            insertAds(getApplicationContext(), MainActivity.this, "listDetails");
                        }

                    } else {

                        // Offline taps do not reach the ad flow; the grid's own dialog is shown
                        // with the tapped position.
                        showNoINTERNETdialog(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The grid's retry dialog differs from the others: a successful retry opens the site's
            // link directly, with no ad and no database update.
            private void showNoINTERNETdialog(int position) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!isFinishing()) {
                                final Dialog dialog = new Dialog(MainActivity.this);
                                dialog.setContentView(R.layout.nointernetdialog);
                                dialog.setTitle(R.string.app_name);

                                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearlayout);
                                TextView yourmsg1 = (TextView) dialog.findViewById(R.id.textView1);
                                TextView yourmsg2 = (TextView) dialog.findViewById(R.id.textView2);
                                yourmsg1.setTypeface(SplashActivity.ralewayfont);
                                yourmsg2.setTypeface(SplashActivity.ralewayfont);
                                if (shownightmode) {
                                    linearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                                    yourmsg2.setTextColor(getResources().getColor(R.color.darktext));
                                    yourmsg1.setTextColor(getResources().getColor(R.color.darktext));
                                } else {
                                    linearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                                    yourmsg2.setTextColor(getResources().getColor(R.color.lighttext));
                                    yourmsg1.setTextColor(getResources().getColor(R.color.lighttext));
                                }
                                // set the custom dialog components - text, image and button
                                TextView noneedbtn = (TextView) dialog.findViewById(R.id.noneedbtn);
                                noneedbtn.setTypeface(SplashActivity.ralewayfont);
                                noneedbtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                // set the custom dialog components - text, image and button
                                TextView retrybtn = (TextView) dialog.findViewById(R.id.retrybtn);
                                retrybtn.setTypeface(SplashActivity.ralewayfont);
                                retrybtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (connectionDetector.isConnectingToInternet()) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                                            // The site is read again by position when Retry is
                                            // pressed, so it depends on dbSocialMediaModels still
                                            // holding the same list.
                                            intent.putExtra("loadurl", dbSocialMediaModels.get(position).getApp_link());
                                            startActivity(intent);
                                        } else {
                                            dialog.dismiss();
                                            showNoINTERNETdialogagain(position);
                                        }
                                    }
                                });

                                dialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 10L);

            }

            // Same as the first grid dialog; a failed retry shows another copy through this method
            // until the connection returns or No need is chosen.
            private void showNoINTERNETdialogagain(int position) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!isFinishing()) {
                                final Dialog dialog = new Dialog(MainActivity.this);
                                dialog.setContentView(R.layout.nointernetdialog);
                                dialog.setTitle(R.string.app_name);

                                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearlayout);
                                TextView yourmsg1 = (TextView) dialog.findViewById(R.id.textView1);
                                TextView yourmsg2 = (TextView) dialog.findViewById(R.id.textView2);
                                yourmsg1.setTypeface(SplashActivity.ralewayfont);
                                yourmsg2.setTypeface(SplashActivity.ralewayfont);
                                if (shownightmode) {
                                    linearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                                    yourmsg2.setTextColor(getResources().getColor(R.color.darktext));
                                    yourmsg1.setTextColor(getResources().getColor(R.color.darktext));
                                } else {
                                    linearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                                    yourmsg2.setTextColor(getResources().getColor(R.color.lighttext));
                                    yourmsg1.setTextColor(getResources().getColor(R.color.lighttext));
                                }
                                // set the custom dialog components - text, image and button
                                TextView noneedbtn = (TextView) dialog.findViewById(R.id.noneedbtn);
                                noneedbtn.setTypeface(SplashActivity.ralewayfont);
                                noneedbtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                // set the custom dialog components - text, image and button
                                TextView retrybtn = (TextView) dialog.findViewById(R.id.retrybtn);
                                retrybtn.setTypeface(SplashActivity.ralewayfont);
                                retrybtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (connectionDetector.isConnectingToInternet()) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                                            intent.putExtra("loadurl", dbSocialMediaModels.get(position).getApp_link());
                                            startActivity(intent);
                                        } else {
                                            dialog.dismiss();
                                            showNoINTERNETdialogagain(position);
                                        }
                                    }
                                });

                                dialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 10L);
            }

            // Long presses on the grid do nothing.
            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        // Online start: fetch the list and fill the grid from stored rows at once; offline start
        // goes to the retry dialog.
        if (connectionDetector.isConnectingToInternet()) {
            try {
                // The request finishes later, so the grid is first built from rows already stored
                // and rebuilt by parseActivityName when the response arrives. On a first launch
                // with an empty table the grid stays empty until then.
                makeJsonObjectRequest(Glob._APP_BASE);
                if (!db.getAllSocialMediaApp().isEmpty()) {
                    // Matching ignores case, so a stored name selects the Name order. A value
                    // matching none of the three leaves dbSocialMediaModels as it was, which is
                    // null on this first pass, and the adapter is built from that.
                    String filterstatus = SavePref.getStr(PrefKeyConstant.ORDERBYONHOME);
                    if (filterstatus.equalsIgnoreCase("Priority")) {
                        dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAllSocialMediaApp();
                    }
                    if (filterstatus.equalsIgnoreCase("Name")) {
                        dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAsName();
                    }

                    // Priority, Name and Browsing History are the three orders, read through
                    // getAllSocialMediaApp, getAsName and getAsBrowsingHistory.
                    if (filterstatus.equalsIgnoreCase("Browsing History")) {
                        dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAsBrowsingHistory();
                    }
                    // The adapter is built on the same list object the grid click handler and ad
                    // callbacks index into.
                    adapter = new RecyclerViewAdpater(MainActivity.this, dbSocialMediaModels);
                    recyclerview.setAdapter(adapter);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            // Offline start shows the retry dialog. The grid stays without an adapter until a
            // retry succeeds, but the stored sites are loaded for the cards, whose taps read them.
            dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAllSocialMediaApp();
            showNoINTERNETdialog();

        }

    }

    /**
     * Start-up retry dialog, used when the activity opened offline. Unlike the search and grid
     * versions, a successful retry reloads the site list and rebuilds the grid.
     */
    private void showNoINTERNETdialog() {

        // Posted 10 ms later through a Handler made on the main thread, so it runs after onCreate
        // has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isFinishing()) {
                        final Dialog dialog = new Dialog(MainActivity.this);
                        dialog.setContentView(R.layout.nointernetdialog);
                        dialog.setTitle(R.string.app_name);

                        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearlayout);
                        TextView yourmsg1 = (TextView) dialog.findViewById(R.id.textView1);
                        TextView yourmsg2 = (TextView) dialog.findViewById(R.id.textView2);
                        yourmsg1.setTypeface(SplashActivity.ralewayfont);
                        yourmsg2.setTypeface(SplashActivity.ralewayfont);
                        if (shownightmode) {
                            linearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                            yourmsg2.setTextColor(getResources().getColor(R.color.darktext));
                            yourmsg1.setTextColor(getResources().getColor(R.color.darktext));
                        } else {
                            linearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                            yourmsg2.setTextColor(getResources().getColor(R.color.lighttext));
                            yourmsg1.setTextColor(getResources().getColor(R.color.lighttext));
                        }
                        // set the custom dialog components - text, image and button
                        TextView noneedbtn = (TextView) dialog.findViewById(R.id.noneedbtn);
                        noneedbtn.setTypeface(SplashActivity.ralewayfont);
                        noneedbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // set the custom dialog components - text, image and button
                        TextView retrybtn = (TextView) dialog.findViewById(R.id.retrybtn);
                        retrybtn.setTypeface(SplashActivity.ralewayfont);
                        retrybtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is dismissed before the reload so it is gone even
                                // when the code below throws.
                                if (connectionDetector.isConnectingToInternet()) {
                                    dialog.dismiss();
                                    // As at start-up, the request is sent and the grid is first
                                    // filled from stored rows; the response rebuilds it again.
                                    makeJsonObjectRequest(Glob._APP_BASE);
                                    if (!db.getAllSocialMediaApp().isEmpty()) {
                                        try {

                                            // Order selection here is the same as in onCreate and
                                            // parseActivityName; a change to the supported orders
                                            // has to be made in all of them.
                                            String filterstatus = dataProccessor.getStr(PrefKeyConstant.ORDERBYONHOME);
                                            if (filterstatus.equalsIgnoreCase("Priority")) {
                                                dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAllSocialMediaApp();
                                            }
                                            if (filterstatus.equalsIgnoreCase("Name")) {
                                                dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAsName();
                                            }
                                            if (filterstatus.equalsIgnoreCase("Browsing History")) {
                                                dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAsBrowsingHistory();
                                            }
                                            adapter = new RecyclerViewAdpater(MainActivity.this, dbSocialMediaModels);
                                            recyclerview.setAdapter(adapter);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                } else {
                                    dialog.dismiss();
                                    // Still offline: this dialog closes and the repeating version
                                    // is posted.
                                    showNoINTERNETdialogagain();
                                }
                            }
                        });

                        dialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 10L);

    }

    /**
     * Repeats the start-up retry; each failed retry posts another copy after dismissing the
     * current one.
     */
    private void showNoINTERNETdialogagain() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isFinishing()) {
                        final Dialog dialog = new Dialog(MainActivity.this);
                        dialog.setContentView(R.layout.nointernetdialog);
                        dialog.setTitle(R.string.app_name);

                        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearlayout);
                        TextView yourmsg1 = (TextView) dialog.findViewById(R.id.textView1);
                        TextView yourmsg2 = (TextView) dialog.findViewById(R.id.textView2);
                        yourmsg1.setTypeface(SplashActivity.ralewayfont);
                        yourmsg2.setTypeface(SplashActivity.ralewayfont);
                        if (shownightmode) {
                            linearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                            yourmsg2.setTextColor(getResources().getColor(R.color.darktext));
                            yourmsg1.setTextColor(getResources().getColor(R.color.darktext));
                        } else {
                            linearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                            yourmsg2.setTextColor(getResources().getColor(R.color.lighttext));
                            yourmsg1.setTextColor(getResources().getColor(R.color.lighttext));
                        }
                        // set the custom dialog components - text, image and button
                        TextView noneedbtn = (TextView) dialog.findViewById(R.id.noneedbtn);
                        noneedbtn.setTypeface(SplashActivity.ralewayfont);
                        noneedbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // set the custom dialog components - text, image and button
                        TextView retrybtn = (TextView) dialog.findViewById(R.id.retrybtn);
                        retrybtn.setTypeface(SplashActivity.ralewayfont);
                        retrybtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Here the whole retry body is inside one try, so a failure in the
                                // reload is logged and the dialog stays dismissed.
                                try {
                                    if (connectionDetector.isConnectingToInternet()) {
                                        dialog.dismiss();
                                        makeJsonObjectRequest(Glob._APP_BASE);
                                        if (!db.getAllSocialMediaApp().isEmpty()) {

                                            String filterstatus = dataProccessor.getStr(PrefKeyConstant.ORDERBYONHOME);
                                            if (filterstatus.equalsIgnoreCase("Priority")) {
                                                dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAllSocialMediaApp();
                                            }
                                            if (filterstatus.equalsIgnoreCase("Name")) {
                                                dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAsName();
                                            }
                                            if (filterstatus.equalsIgnoreCase("Browsing History")) {
                                                dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAsBrowsingHistory();
                                            }

                                            adapter = new RecyclerViewAdpater(MainActivity.this, dbSocialMediaModels);
                                            recyclerview.setAdapter(adapter);
                                        }
                                    } else {
                                        dialog.dismiss();
                                        showNoINTERNETdialogagain();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        dialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 10L);

    }


    /**
     * Sends a GET for the site list; success goes to parseActivityName, failure is only logged, so
     * the grid keeps whatever adapter it had.
     */
    private void makeJsonObjectRequest(String URL_Type) {
        StringRequest myReq = new StringRequest(Request.Method.GET, URL_Type, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("RESPONSE", response);
                parseActivityName(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("tagg", "Error: " + error.getMessage());
            }
        });
        // Volley's defaults here are one retry with a backoff multiplier of 1, so the first try
        // waits 5000 ms and the retry 10000 ms, about 15 seconds before the error listener runs.
        myReq.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(myReq);
    }

    /**
     * Parsing json reponse and passing the data to feed view list adapter
     */
    private void parseActivityName(String response) {
        // Expects a JSON object whose data array holds objects with id, app_name, app_img,
        // img_logo_url and app_link as strings.
        try {
            JSONObject jsonObj = new JSONObject(response);
            // A missing data key throws JSONException before the show/hide list is cleared, so
            // that list keeps its previous contents.
            JSONArray feedArray = jsonObj.getJSONArray("data");
            // The static show/hide list is rebuilt from each fetch, so it holds every site once.
            arrayListshowhide.clear();
            // Each entry goes into the show/hide list and, if its name is not stored yet, into the
            // table, in the order of the response.
            for (int i = 0; i < feedArray.length(); i++) {
                JSONObject countObj = feedArray.getJSONObject(i);
                // getString throws on a missing key, which ends the loop there: entries before it
                // are already listed and stored, and the grid is not rebuilt.
                String id = countObj.getString("id");
                String appName = countObj.getString("app_name");
                String appImg = countObj.getString("app_img");
                String imgLogoUrl = countObj.getString("img_logo_url");
                String appLink = countObj.getString("app_link");
                ShowHideSocialMediaModel showHideSocialMediaModel = new ShowHideSocialMediaModel();
                // Every fetched site starts with its show flag true.
                showHideSocialMediaModel.setSocialMediaModel(id, appName, appImg, imgLogoUrl, appLink, true);
                arrayListshowhide.add(showHideSocialMediaModel);
                // A new row is created with 1 as its first value and zero for both counters and
                // the date counter.
                DBSocialMediaModel dbSocialMediaModel = new DBSocialMediaModel(1, id, appName, appLink, imgLogoUrl, 0, 0, 0L);
                // Deduplication is by name only. Example: the table holds A and the response has
                // A, B and B; A is skipped, the first B is added and the second B is then found
                // and skipped.
                if (!checkSeenItemDB(dbSocialMediaModel)) {
                    db.addSocialMediaAppData(new DBSocialMediaModel(1, id, appName, appLink, imgLogoUrl, 0, 0, 0L));
                }
            }
            // Sites already stored keep their rows and counters; only the list order is read again
            // from the preference.
            String filterstatus = SavePref.getStr(PrefKeyConstant.ORDERBYONHOME);
            if (filterstatus.equalsIgnoreCase("Priority")) {
                dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAllSocialMediaApp();
            }
            if (filterstatus.equalsIgnoreCase("Name")) {
                dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAsName();
            }
            if (filterstatus.equalsIgnoreCase("Browsing History")) {
                dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAsBrowsingHistory();
            }
            // A new adapter replaces the old one, so any active search filter is lost and the box
            // text no longer matches the grid until the user types again.
            adapter = new RecyclerViewAdpater(MainActivity.this, dbSocialMediaModels);
            recyclerview.setAdapter(adapter);
        } catch (JSONException e) {
            // Parse errors are logged and shown in a long toast; the grid keeps its previous
            // adapter.
            Log.e("tagg", "Json parsing error: " + e.getMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MainActivity.this, "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Looks the entry's name up in the table, hidden sites included, so a hidden site is not
     * stored a second time.
     */
    public boolean checkSeenItemDB(DBSocialMediaModel seenItem) {
        // A null list from the database means not seen. Example: for a lookup of the name Foo
        // returning one row named Foo, the result is true.
        boolean isSeen = false;
        List<DBSocialMediaModel> dbSocialMediaModels = db.getSocialMediaDataList(seenItem.getApp_name());
        if (dbSocialMediaModels != null) {

            for (DBSocialMediaModel seenItem2 : dbSocialMediaModels) {
                if (checkforseenDB(seenItem2, seenItem)) {
                    Log.d("Check", "" + seenItem2);
                    isSeen = true;
                    break;
                }
            }
        }
        return isSeen;
    }


    /**
     * Names are compared with equals, so the test is exact and case-sensitive: Foo and foo count
     * as different sites.
     */
    public boolean checkforseenDB(DBSocialMediaModel seenItem2, DBSocialMediaModel seenItem) {
        boolean isSeen = false;
        if (seenItem2.getApp_name().equals(seenItem.getApp_name())) {
            isSeen = true;
        }
        return isSeen;
    }

    /**
     * A new toggle is made on each call, with app_name used as both the open and the close
     * description; syncState sets its indicator to the drawer's current state.
     */
    void setupDrawerToggle() {
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.app_name, R.string.app_name);
        //This is necessary to change the icon of the Drawer Toggle upon state change.
        mDrawerToggle.syncState();
    }

    /**
     * super.onBackPressed is not called, so Back never closes the screen directly; it posts the
     * exit dialog, whose Not now button ends the app.
     */
    @Override
    public void onBackPressed() {
        // The handler is kept in a final local so the rating and Yes handlers can clear whatever
        // is still queued on it.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isFinishing()) {
                        // Kept in a static field, so the dialog outlives this instance's fields
                        // and is let go in onDestroy, found there by its owner.
                        dialogcutom = new Dialog(MainActivity.this);
                        dialogcutom.setOwnerActivity(MainActivity.this);
                        // requestWindowFeature must come before setContentView, or the platform
                        // throws; the dialog then has no title bar, so setTitle below has no
                        // visible effect.
                        dialogcutom.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialogcutom.setContentView(R.layout.custom);
                        dialogcutom.setTitle(R.string.app_name);

                        Window window = dialogcutom.getWindow();
                        WindowManager.LayoutParams wlp = window.getAttributes();

                        // The window is centred, full width and height, and the blur-behind flag
                        // is cleared.
                        wlp.gravity = Gravity.CENTER;
                        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                        window.setAttributes(wlp);

                        dialogcutom.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                        // The dialog is shown before its contents are wired; an exception in any
                        // later step leaves it showing with the remaining views unset.
                        if (dialogcutom != null) {
                            dialogcutom.show();
                        }
                        mSmileRating = (SmileRating) dialogcutom.findViewById(R.id.ratingView);
                        mSmileRating.setOnSmileySelectionListener(new SmileRating.OnSmileySelectionListener() {
                            @Override
                            public void onSmileySelected(int smiley, boolean reselected) {
                                // Smiley values 3 and 4 open the store page and close the dialog;
                                // 0, 1, 2 and -1 only show a thank-you toast and leave the dialog
                                // open.
                                switch (smiley) {
                                    case 1:
                                        Log.i(TAG, "Bad");
                                        Toast.makeText(getApplicationContext(), "Thank you!", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 3:
                                        Log.i(TAG, "Good");
                                        Intent intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())), "Share via");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // Clears anything still queued on this press's handler
                                        // before leaving for the store.
                                        handler.removeCallbacksAndMessages(null);
                                        startActivity(intent);
                                        if (dialogcutom != null && dialogcutom.isShowing()) {
                                            dialogcutom.dismiss();
                                        }

                                        break;
                                    case 4:
                                        Log.i(TAG, "Great");
                                        Intent i = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())), "Share via");
                                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        handler.removeCallbacksAndMessages(null);
                                        startActivity(i);
                                        if (dialogcutom != null && dialogcutom.isShowing()) {
                                            dialogcutom.dismiss();
                                        }
                                        break;
                                    case 2:
                                        Log.i(TAG, "Okay");
                                        Toast.makeText(getApplicationContext(), "Thank you!", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 0:
                                        Log.i(TAG, "Terrible");
                                        Toast.makeText(getApplicationContext(), "Thank you!", Toast.LENGTH_SHORT).show();
                                        break;
                                    case -1:
                                        Log.i(TAG, "None");
                                        Toast.makeText(getApplicationContext(), "Thank you!", Toast.LENGTH_SHORT).show();
                                        break;
                                }
                            }
                        });

                        // Called when a user selects a rating.
                        mSmileRating.setOnRatingSelectedListener(new SmileRating.OnRatingSelectedListener() {
                            @Override
                            public void onRatingSelected(int level, boolean reselected) {
                                Log.i(TAG, "Rated as: " + level + " - " + reselected);
                            }
                        });

                        // The bold font is loaded from assets on each back press; a missing file
                        // throws and is caught by the outer catch.
                        Typeface myFontType = Typeface.createFromAsset(getAssets(), "ralewaybold.ttf");
                        mSmileRating.setTypeface(myFontType);

                        LinearLayout linearLayout = (LinearLayout) dialogcutom.findViewById(R.id.linearlayout);
                        TextView yourmsg = (TextView) dialogcutom.findViewById(R.id.textView1);
                        TextView yourmsg1 = (TextView) dialogcutom.findViewById(R.id.textView2);
                        TextView yourmsg2 = (TextView) dialogcutom.findViewById(R.id.textView3);

                        // The dialog has its own three-column grid, filled later by getInterAds
                        // when its response arrives.
                        recyclerviewinterads = (RecyclerView) dialogcutom.findViewById(R.id.recyclerviewinterads);
                        layoutManagerinterads = new GridLayoutManager(MainActivity.this, 3);
                        recyclerviewinterads.setLayoutManager(layoutManagerinterads);
                        // The request is sent after the dialog is shown, so the grid starts empty
                        // and fills in when the list arrives.
                        getInterAds("http://app-host.example/GetNews/get_app_list_kanv");

                        yourmsg.setTypeface(SplashActivity.ralewayfont);
                        yourmsg1.setTypeface(SplashActivity.ralewayfont);
                        yourmsg2.setTypeface(SplashActivity.ralewayfont);

                        // Text views textView1 to textView3 take the mode's colours along with the
                        // dialog background.
                        if (shownightmode) {
                            linearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                            yourmsg1.setTextColor(getResources().getColor(R.color.darktext));
                            yourmsg.setTextColor(getResources().getColor(R.color.darktext));
                            yourmsg2.setTextColor(getResources().getColor(R.color.darktext));

                        } else {
                            linearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                            yourmsg.setTextColor(getResources().getColor(R.color.lighttext));
                            yourmsg1.setTextColor(getResources().getColor(R.color.lighttext));
                            yourmsg2.setTextColor(getResources().getColor(R.color.lighttext));
                        }

                        TextView notnowbutton = (TextView) dialogcutom.findViewById(R.id.tv_dialog_not_now);
                        notnowbutton.setTypeface(SplashActivity.ralewayfont);
                        // Not now closes every activity in this task with finishAffinity, then
                        // dismisses the dialog if it is still showing.
                        notnowbutton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finishAffinity();
                                if (dialogcutom != null && dialogcutom.isShowing())
                                    dialogcutom.dismiss();
                            }
                        });

                        TextView yes_suerbuton = (TextView) dialogcutom.findViewById(R.id.tv_dialog_yes_sure);
                        yes_suerbuton.setTypeface(SplashActivity.ralewayfont);
                        // Yes opens the store page through a chooser in a new task and closes the
                        // dialog, leaving this activity running.
                        yes_suerbuton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())), "Share via");
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                handler.removeCallbacksAndMessages(null);
                                startActivity(i);
                                if (dialogcutom != null && dialogcutom.isShowing())
                                    dialogcutom.dismiss();
                            }
                        });

                        // show is called a second time once everything is wired.
                        if (dialogcutom != null) {
                            dialogcutom.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Same request shape and retry timing as makeJsonObjectRequest, but the result fills
            // the exit dialog's grid instead of the site table.
            private void getInterAds(String URL_Type) {
                try {
                    StringRequest myReq = new StringRequest(Request.Method.GET, URL_Type, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.e("RESPONSE", response);
                            // The list is cleared before parsing, so a malformed response leaves
                            // the grid with the last adapter but an emptied list.
                            interadsarrayList.clear();
                            try {
                                JSONObject jsonObj = new JSONObject(response);
                                JSONArray feedArray = jsonObj.getJSONArray("data");
                                for (int i = 0; i < feedArray.length(); i++) {
                                    JSONObject countObj = feedArray.getJSONObject(i);
                                    String id = countObj.getString("id");
                                    String appName = countObj.getString("app_name");
                                    String appImg = countObj.getString("app_img");
                                    String imgLogoUrl = countObj.getString("img_logo_url");
                                    String appLink = countObj.getString("app_link");
                                    InterAdsModel interAdsModel = new InterAdsModel();
                                    interAdsModel.setInterAdsModel(id, appName, appImg, imgLogoUrl, appLink);
                                    interadsarrayList.add(interAdsModel);
                                    // A new adapter is set after each entry, so the grid grows one
                                    // item per pass; the last pass leaves an adapter over the
                                    // whole list.
                                    adapterinterads = new InterAdsRecyclerViewAdpater(MainActivity.this, interadsarrayList);
                                    recyclerviewinterads.setAdapter(adapterinterads);
                                }
                            } catch (JSONException e) {
                                Log.e("tagg", "Json parsing error: " + e.getMessage());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(MainActivity.this, "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            VolleyLog.e("tagg", "Error: " + error.getMessage());
                        }
                    });
                    myReq.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    // Adding request to request queue
                    AppController.getInstance().addToRequestQueue(myReq);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 10L);
    }

    /**
     * Light colours for icons, texts, cards and bars; the status bar becomes the blue #1680d6.
     */
    private void changeuitolight() {
        try {
            setStatusBarColor("#1680d6");
            shareappiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_share_app_gray));
            rateusiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_us_gray));
            contactusiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_contact_gray));
            feedbackiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_feedback_gray));
            privacypolicyiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_privacy_policy_gray));
            whatsnewiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_whats_new_gray));
            aboutustv.setImageDrawable(getResources().getDrawable(R.drawable.ic_about_us_gray));
            historyiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_history_gray));
            settingsiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_setting_gray));

            // Gray close icons for the light cards; dark mode uses the plain ones.
            closerecentused.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_gray));
            closemostused.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_gray));

            toolbartitle.setTextColor(getResources().getColor(R.color.lighttext));
            settingstv.setTextColor(getResources().getColor(R.color.lighttext));
            shareapptv.setTextColor(getResources().getColor(R.color.lighttext));
            rateustv.setTextColor(getResources().getColor(R.color.lighttext));
            contactustv.setTextColor(getResources().getColor(R.color.lighttext));
            givefeedbacksuggesstionstv.setTextColor(getResources().getColor(R.color.lighttext));
            privacypolicytv.setTextColor(getResources().getColor(R.color.lighttext));
            whatsnewtv.setTextColor(getResources().getColor(R.color.lighttext));
            aboutapptv.setTextColor(getResources().getColor(R.color.lighttext));
            historytv.setTextColor(getResources().getColor(R.color.lighttext));
            tv3.setTextColor(getResources().getColor(R.color.lighttext));
            tv2.setTextColor(getResources().getColor(R.color.lighttext));
            tv1.setTextColor(getResources().getColor(R.color.lighttext));

            // The toolbar title is coloured twice; this later value, lighttoolbartoolbartext, is
            // the one that stays.
            toolbartitle.setTextColor(getResources().getColor(R.color.lighttoolbartoolbartext));
            allsitescard.setCardBackgroundColor(getResources().getColor(R.color.lightcardbg));
            recentusedcard.setCardBackgroundColor(getResources().getColor(R.color.lightcardbg));
            mostusedcard.setCardBackgroundColor(getResources().getColor(R.color.lightcardbg));
            drawerlinearlayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
            drawerscrollview.setBackgroundColor(getResources().getColor(R.color.lightbg));
            drawertoplayout.setBackgroundColor(getResources().getColor(R.color.lighttoolbar));
            // The toolbar background is also set twice; lighttoolbar, set last, wins.
            toolbar.setBackgroundColor(getResources().getColor(R.color.lightcardbg));
            toolbar.setBackgroundColor(getResources().getColor(R.color.lighttoolbar));
            scrollView.setBackgroundColor(getResources().getColor(R.color.lightbg));

            view1.setBackgroundColor(getResources().getColor(R.color.lighttext));
            view2.setBackgroundColor(getResources().getColor(R.color.lighttext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dark colours for the same views; the status bar becomes black, and setStatusBarColor handles
     * its own errors so it sits outside the try.
     */
    private void changeuitodark() {
        setStatusBarColor("#000000");
        try {

            shareappiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_share_app));
            rateusiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_us));
            contactusiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_contact));
            feedbackiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_feedback));
            privacypolicyiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_privacy_policy));
            whatsnewiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_whats_new));
            aboutustv.setImageDrawable(getResources().getDrawable(R.drawable.ic_about_us));
            historyiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_history));
            settingsiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_setting));
            closerecentused.setImageDrawable(getResources().getDrawable(R.drawable.ic_close));
            closemostused.setImageDrawable(getResources().getDrawable(R.drawable.ic_close));

            toolbartitle.setTextColor(getResources().getColor(R.color.darktext));
            settingstv.setTextColor(getResources().getColor(R.color.darktext));
            shareapptv.setTextColor(getResources().getColor(R.color.darktext));
            rateustv.setTextColor(getResources().getColor(R.color.darktext));
            contactustv.setTextColor(getResources().getColor(R.color.darktext));
            givefeedbacksuggesstionstv.setTextColor(getResources().getColor(R.color.darktext));
            privacypolicytv.setTextColor(getResources().getColor(R.color.darktext));
            whatsnewtv.setTextColor(getResources().getColor(R.color.darktext));
            aboutapptv.setTextColor(getResources().getColor(R.color.darktext));
            historytv.setTextColor(getResources().getColor(R.color.darktext));
            tv3.setTextColor(getResources().getColor(R.color.darktext));
            tv2.setTextColor(getResources().getColor(R.color.darktext));
            tv1.setTextColor(getResources().getColor(R.color.darktext));
            // As in light mode, the toolbar title's final colour is this toolbar-specific one.
            toolbartitle.setTextColor(getResources().getColor(R.color.darktoolbartoolbartext));

            allsitescard.setCardBackgroundColor(getResources().getColor(R.color.darkcardbg));
            recentusedcard.setCardBackgroundColor(getResources().getColor(R.color.darkcardbg));
            mostusedcard.setCardBackgroundColor(getResources().getColor(R.color.darkcardbg));
            drawerlinearlayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
            drawertoplayout.setBackgroundColor(getResources().getColor(R.color.darktoolbar));
            toolbar.setBackgroundColor(getResources().getColor(R.color.darkcardbg));
            drawerscrollview.setBackgroundColor(getResources().getColor(R.color.darkbg));
            // darktoolbar, set last, is the toolbar colour that stays.
            toolbar.setBackgroundColor(getResources().getColor(R.color.darktoolbar));
            scrollView.setBackgroundColor(getResources().getColor(R.color.darkbg));

            view1.setBackgroundColor(getResources().getColor(R.color.darktext));
            view2.setBackgroundColor(getResources().getColor(R.color.darktext));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public and static so any activity can pass itself in; the flags argument 0 requests no
     * special hiding mode.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = activity.getCurrentFocus();
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = new View(activity);
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard as a soft request; with no focused view, the call may
     * throw and the catch ends it.
     */
    private static void showKeyboard(Activity activity) {
        try {
            View view = activity.getCurrentFocus();
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a color string such as #1680d6; a string Color.parseColor cannot read throws and is
     * caught, leaving the status bar as it was. Below API level 21 nothing changes.
     */
    public void setStatusBarColor(String colorString) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                int color = Color.parseColor(colorString);
                // The system-bar flag is cleared only when both the requested status colour and
                // the current navigation bar colour are pure black; in every other case it is
                // added, and setStatusBarColor has a visible effect only while that flag is set.
                if (color == Color.BLACK && window.getNavigationBarColor() == Color.BLACK) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } else {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                }
                window.setStatusBarColor(Color.parseColor(colorString));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Loads one Facebook native banner, using the ad ID at the shared rotation counter and
     * advancing it for the next call.
     */
    private void createAndLoadFBSmallNativeAd() {
        mAdBackgroundColor = Color.WHITE; // Non-transparent
        mTitleColor = COLOR_DARK_GRAY;
        mLinkColor = Color.WHITE;
        mContentColor = COLOR_LIGHT_GRAY;
        mCtaBgColor = COLOR_CTA_BLUE_BG;

        // Cycles through the list's ad IDs; an empty list makes get throw.
        if (Glob.counter_fb_Native_Banner >= Glob.fb_Native_Banner_list.size()) {
            Glob.counter_fb_Native_Banner = 0;
        }

        Log.d("TAG", "FBSmallNativeAdCount: " + Glob.counter_fb_Native_Banner);
        Log.d("TAG", "FBSmallNativeAdID: " + Glob.fb_Native_Banner_list.get(Glob.counter_fb_Native_Banner));

        // Example with three IDs: counter 0 uses the first ID and becomes 1, the next calls use
        // the second and third, and when the counter reaches 3 it is reset to 0 before use.
        mNativeBannerAd = new NativeBannerAd(getApplicationContext(), Glob.fb_Native_Banner_list.get(Glob.counter_fb_Native_Banner));
        // The counter is advanced right after the ad is created, whether or not it later loads.
        Glob.counter_fb_Native_Banner += 1;

        mNativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.d(TAG, "onMediaDownloaded");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A load error is only logged; the container stays empty.
                Log.d(TAG, "onError");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (mNativeBannerAd == null || mNativeBannerAd != ad) {
                    // Race condition, load() called again before last ad was displayed
                    return;
                }
                // Inflate Native Banner Ad into Container
                reloadAdContainer();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "onLoggingImpression");
            }
        });

        // Loading is asynchronous; rendering happens in onAdLoaded through reloadAdContainer.
        mNativeBannerAd.loadAd();
    }

    /**
     * Renders only a loaded ad; otherwise the container is left as it is.
     */
    private void reloadAdContainer() {
        if (mNativeBannerAd == null || !mNativeBannerAd.isAdLoaded()) {
            return;
        }

        // Old banner views are removed so the container holds a single banner.
        mNativeAdContainer_fads.removeAllViews();
        NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                .setBackgroundColor(mAdBackgroundColor)
                .setTitleTextColor(mTitleColor)
                .setDescriptionTextColor(mContentColor)
                .setButtonBorderColor(mCtaBgColor)
                .setButtonTextColor(mLinkColor)
                .setButtonColor(mCtaBgColor);
        View mNativeBannerAdView = NativeBannerAdView.render(this, mNativeBannerAd, mViewType, attributes);
        // The banner goes in at index 0 and the container's background becomes transparent so only
        // the ad's own background shows.
        mNativeAdContainer_fads.addView(mNativeBannerAdView, 0);
        mNativeAdContainer_fads.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Loads one Google native ad using the ID at Glob.counter_google_Banner, advancing that
     * counter for the next call.
     */
    private void google_native_banner() {
        // Same rotation as the Facebook banner, with its own counter in Glob.
        if (Glob.counter_google_Banner >= Glob.google_native_list.size()) {
            Glob.counter_google_Banner = 0;
        }

        Log.d("TAG", "google_banner_AdCount: " + Glob.counter_google_Banner);
        Log.d("TAG", "google_banner_AdID: " + Glob.google_native_list.get(Glob.counter_google_Banner));

        // Example with two IDs: counter 0 uses the first and becomes 1, counter 1 uses the second
        // and becomes 2, and the next call resets it to 0.
        AdLoader.Builder builder = new AdLoader.Builder(this, Glob.google_native_list.get(Glob.counter_google_Banner));
        Glob.counter_google_Banner += 1;

        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The layout is inflated without a parent, then placed in adView_gads
                        // after its old children are removed, so the container holds a single ad.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.google_native_banner, null);

                        // Populate the ad view with the ad assets.
                        populateAppInstallAdView(unifiedNativeAd, adView);

                        // Place the ad view into the layout.
                        adView_gads.removeAllViews();
                        adView_gads.addView(adView);
                    }
                });

        // Load failures are ignored; the container keeps whatever it held before.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {

            }
        };

        // Build the ad loader.
        AdLoader adLoader = builder.withAdListener(adListener).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers the headline, body, button and icon views first, fills them, then binds the ad to
     * the view.
     */
    private void populateAppInstallAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.tvHeader));
        adView.setBodyView(adView.findViewById(R.id.tvDescription));
        adView.setCallToActionView(adView.findViewById(R.id.btnAction));
        adView.setIconView(adView.findViewById(R.id.ivLogo));

        // An ad without an icon throws on getIcon and the rest of this block is skipped; the
        // headline, body and button text are set before that point.
        try {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when filling a field failed, so the ad is bound to the view in either case.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Ends the interstitial flow: the progress dialog is dismissed, the recorded target is opened
     * and the next ad call is made. The route depends on Glob.interstitial_priority and, for some
     * values, on the network name.
     */
    @Override
    public void OnClickInterstitialDismissed(String action, String network) {

        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }

        // Priority values 0, 4, 5 and 6 branch on the network; 1, 2 and 3 ignore it. A value not
        // listed, or a network its case does not list, only dismisses the progress dialog and
        // opens nothing.
        switch (Glob.interstitial_priority) {
            // Case 0 accepts the fb, google and startapp networks and follows each with that
            // network's next ad call.
            case "0":
                switch (network) {
                    case "fb":
                        // listDetails opens the site at the tapped grid position.
                        if (action.equals("listDetails")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("history")) {
                            // History and settings finish this activity after starting the next
                            // one, while listDetails, mostseen and recent leave it on the back
                            // stack so Back returns here.
                            startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                            finish();
                        } else if (action.equals("setting")) {
                            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                            finish();
                        } else if (action.equals("mostseen")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            // OnClickMostSeenRecycle turned the tapped site's id into its index
                            // in the grid list.
                            intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("recent")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            // recent_id follows the same rule as mostseen_id.
                            intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                            startActivity(intent);
                        }
                        // The fb network is followed by the Facebook helper, called with the
                        // application context rather than this activity.
                        FacebookAd(getApplicationContext());
                        break;
                    // Same navigation as the fb branch; only the ad call that follows differs.
                    case "google":
                        if (action.equals("listDetails")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("history")) {
                            startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                            finish();
                        } else if (action.equals("setting")) {
                            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                            finish();
                        } else if (action.equals("mostseen")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("recent")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                            startActivity(intent);
                        }
                        GoogleAd(getApplicationContext());
                        break;
                    // The startapp branch navigates the same way and then shows a StartApp ad
                    // directly, passing this activity.
                    case "startapp":
                        if (action.equals("listDetails")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("history")) {
                            startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                            finish();
                        } else if (action.equals("setting")) {
                            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                            finish();
                        } else if (action.equals("mostseen")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("recent")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                            startActivity(intent);
                        }
                        StartAppAd.showAd(MainActivity.this);
                        break;
                }
                break;
            // Case 1 ignores the network and always follows the navigation with the Facebook
            // helper.
            case "1":
                if (action.equals("listDetails")) {
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                    startActivity(intent);
                } else if (action.equals("history")) {
                    startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                    finish();
                } else if (action.equals("setting")) {
                    startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                    finish();
                } else if (action.equals("mostseen")) {
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                    startActivity(intent);
                } else if (action.equals("recent")) {
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                    startActivity(intent);
                }
                FacebookAd(getApplicationContext());
                break;
            // Case 2 ignores the network and follows with the Google helper.
            case "2":
                if (action.equals("listDetails")) {
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                    startActivity(intent);
                } else if (action.equals("history")) {
                    startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                    finish();
                } else if (action.equals("setting")) {
                    startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                    finish();
                } else if (action.equals("mostseen")) {
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                    startActivity(intent);
                } else if (action.equals("recent")) {
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                    startActivity(intent);
                }
                GoogleAd(getApplicationContext());
                break;
            // Case 3 ignores the network and shows a StartApp ad after navigating.
            case "3":
                if (action.equals("listDetails")) {
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                    startActivity(intent);
                } else if (action.equals("history")) {
                    startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                    finish();
                } else if (action.equals("setting")) {
                    startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                    finish();
                } else if (action.equals("mostseen")) {
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                    startActivity(intent);
                } else if (action.equals("recent")) {
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                    startActivity(intent);
                }
                StartAppAd.showAd(MainActivity.this);
                break;
            // Case 4 accepts only fb and google; a startapp network here opens nothing.
            case "4":
                switch (network) {
                    case "fb":
                        if (action.equals("listDetails")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("history")) {
                            startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                            finish();
                        } else if (action.equals("setting")) {
                            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                            finish();
                        } else if (action.equals("mostseen")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("recent")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                            startActivity(intent);
                        }
                        FacebookAd(getApplicationContext());
                        break;
                    case "google":
                        if (action.equals("listDetails")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("history")) {
                            startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                            finish();
                        } else if (action.equals("setting")) {
                            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                            finish();
                        } else if (action.equals("mostseen")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("recent")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                            startActivity(intent);
                        }
                        GoogleAd(getApplicationContext());
                        break;
                }
                break;
            // Case 5 accepts only google and startapp; an fb network here opens nothing.
            case "5":
                switch (network) {
                    case "google":
                        if (action.equals("listDetails")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("history")) {
                            startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                            finish();
                        } else if (action.equals("setting")) {
                            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                            finish();
                        } else if (action.equals("mostseen")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("recent")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                            startActivity(intent);
                        }
                        GoogleAd(getApplicationContext());
                        break;
                    case "startapp":
                        if (action.equals("listDetails")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("history")) {
                            startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                            finish();
                        } else if (action.equals("setting")) {
                            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                            finish();
                        } else if (action.equals("mostseen")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("recent")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                            startActivity(intent);
                        }
                        StartAppAd.showAd(MainActivity.this);
                        break;
                }
                break;
            // Case 6 accepts only fb and startapp; a google network here opens nothing.
            case "6":
                switch (network) {
                    case "fb":
                        if (action.equals("listDetails")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("history")) {
                            startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                            finish();
                        } else if (action.equals("setting")) {
                            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                            finish();
                        } else if (action.equals("mostseen")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("recent")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                            startActivity(intent);
                        }
                        // The Facebook helper is again given the application context.
                        FacebookAd(getApplicationContext());
                        break;
                    case "startapp":
                        if (action.equals("listDetails")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("history")) {
                            startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                            finish();
                        } else if (action.equals("setting")) {
                            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                            finish();
                        } else if (action.equals("mostseen")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("recent")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                            startActivity(intent);
                        }
                        StartAppAd.showAd(MainActivity.this);
                        break;
                }
                break;
        }
    }

    /**
     * Its body matches OnClickInterstitialDismissed case for case, with the same priorities,
     * networks, actions and follow-up ad calls, so a change to either routing table has to be made
     * in both.
     */
    @Override
    public void OnClickAdsUnload(String action, String network) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }

        // As in the dismissed callback, an unlisted priority or network leaves only the progress
        // dialog dismissed.
        switch (Glob.interstitial_priority) {
            // Case 0 handles fb, google and startapp.
            case "0":
                switch (network) {
                    case "fb":
                        if (action.equals("listDetails")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            // The target comes from pos, as recorded when the grid was tapped.
                            intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("history")) {
                            startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                            // Leaving for history finishes this activity, so the home screen is
                            // created again when it is next opened.
                            finish();
                        } else if (action.equals("setting")) {
                            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                            finish();
                        } else if (action.equals("mostseen")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("recent")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                            startActivity(intent);
                        }
                        FacebookAd(getApplicationContext());
                        break;
                    case "google":
                        if (action.equals("listDetails")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("history")) {
                            startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                            finish();
                        } else if (action.equals("setting")) {
                            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                            finish();
                        } else if (action.equals("mostseen")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("recent")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                            startActivity(intent);
                        }
                        // The google branch ends with the Google helper on the application
                        // context.
                        GoogleAd(getApplicationContext());
                        break;
                    case "startapp":
                        if (action.equals("listDetails")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("history")) {
                            startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                            finish();
                        } else if (action.equals("setting")) {
                            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                            finish();
                        } else if (action.equals("mostseen")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("recent")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                            startActivity(intent);
                        }
                        // StartApp is shown with this activity rather than the application
                        // context.
                        StartAppAd.showAd(MainActivity.this);
                        break;
                }
                break;
            // Case 1 ignores the network and ends with the Facebook helper.
            case "1":
                if (action.equals("listDetails")) {
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                    startActivity(intent);
                } else if (action.equals("history")) {
                    startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                    finish();
                } else if (action.equals("setting")) {
                    startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                    finish();
                } else if (action.equals("mostseen")) {
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                    startActivity(intent);
                } else if (action.equals("recent")) {
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                    startActivity(intent);
                }
                FacebookAd(getApplicationContext());
                break;
            // Case 2 ignores the network and ends with the Google helper.
            case "2":
                if (action.equals("listDetails")) {
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                    startActivity(intent);
                } else if (action.equals("history")) {
                    startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                    finish();
                } else if (action.equals("setting")) {
                    startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                    finish();
                } else if (action.equals("mostseen")) {
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                    startActivity(intent);
                } else if (action.equals("recent")) {
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                    startActivity(intent);
                }
                GoogleAd(getApplicationContext());
                break;
            // Case 3 ignores the network and ends with a StartApp ad.
            case "3":
                if (action.equals("listDetails")) {
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                    startActivity(intent);
                } else if (action.equals("history")) {
                    startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                    finish();
                } else if (action.equals("setting")) {
                    startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                    finish();
                } else if (action.equals("mostseen")) {
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                    startActivity(intent);
                } else if (action.equals("recent")) {
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                    startActivity(intent);
                }
                StartAppAd.showAd(MainActivity.this);
                break;
            // Case 4 handles only fb and google.
            case "4":
                switch (network) {
                    case "fb":
                        if (action.equals("listDetails")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("history")) {
                            startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                            finish();
                        } else if (action.equals("setting")) {
                            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                            finish();
                        } else if (action.equals("mostseen")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("recent")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                            startActivity(intent);
                        }
                        FacebookAd(getApplicationContext());
                        break;
                    case "google":
                        if (action.equals("listDetails")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("history")) {
                            startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                            finish();
                        } else if (action.equals("setting")) {
                            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                            finish();
                        } else if (action.equals("mostseen")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("recent")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                            startActivity(intent);
                        }
                        GoogleAd(getApplicationContext());
                        break;
                }
                break;
            // Case 5 handles only google and startapp.
            case "5":
                switch (network) {
                    case "google":
                        if (action.equals("listDetails")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("history")) {
                            startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                            finish();
                        } else if (action.equals("setting")) {
                            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                            finish();
                        } else if (action.equals("mostseen")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("recent")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                            startActivity(intent);
                        }
                        GoogleAd(getApplicationContext());
                        break;
                    case "startapp":
                        if (action.equals("listDetails")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("history")) {
                            startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                            finish();
                        } else if (action.equals("setting")) {
                            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                            finish();
                        } else if (action.equals("mostseen")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("recent")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                            startActivity(intent);
                        }
                        StartAppAd.showAd(MainActivity.this);
                        break;
                }
                break;
            // Case 6 handles only fb and startapp.
            case "6":
                switch (network) {
                    case "fb":
                        if (action.equals("listDetails")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("history")) {
                            startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                            finish();
                        } else if (action.equals("setting")) {
                            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                            finish();
                        } else if (action.equals("mostseen")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("recent")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                            startActivity(intent);
                        }
                        FacebookAd(getApplicationContext());
                        break;
                    case "startapp":
                        if (action.equals("listDetails")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("history")) {
                            startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
                            finish();
                        } else if (action.equals("setting")) {
                            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                            finish();
                        } else if (action.equals("mostseen")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
                            startActivity(intent);
                        } else if (action.equals("recent")) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
                            startActivity(intent);
                        }
                        StartAppAd.showAd(MainActivity.this);
                        break;
                }
                break;
        }
    }

    /**
     * Same targets as the two ad callbacks but with no priority switch and no follow-up ad call:
     * the recorded target is opened directly after the progress dialog is dismissed.
     */
    @Override
    public void OnClickNoInternet(String action) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        if (action.equals("listDetails")) {
            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
            // pos, mostseen_id and recent_id are read as left by the most recent tap of each kind.
            intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
            startActivity(intent);
        } else if (action.equals("history")) {
            startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
            finish();
        } else if (action.equals("setting")) {
            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
            finish();
        } else if (action.equals("mostseen")) {
            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
            intent.putExtra("loadurl", dbSocialMediaModels.get(mostseen_id).getApp_link());
            startActivity(intent);
        } else if (action.equals("recent")) {
            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
            intent.putExtra("loadurl", dbSocialMediaModels.get(recent_id).getApp_link());
            startActivity(intent);
        }
    }

    /**
     * A progress dialog left from the ad flow is dismissed when the screen goes to the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }

    }

    /**
     * Returning from an ad or another screen also clears a progress dialog that is still showing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing after destruction avoids keeping a window tied to this activity; the static
        // exit dialog is also let go when it is this activity's, so it no longer holds it.
        super.onDestroy();
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        // Comparing the owner leaves alone a dialog created by a newer instance when an older one
        // is destroyed.
        if (dialogcutom != null && dialogcutom.getOwnerActivity() == this) {
            dialogcutom.dismiss();
            dialogcutom = null;
        }
    }

    /**
     * The cards pass a site's database id, the actions read the grid list by index: finds the
     * site there, first clearing a search filter that hides it.
     */
    private int gridindexof(int id) {
        // Example: with ids 4, 7 and 9 in the list, id 9 returns 2 on the first pass. If a search
        // had left only the site with id 4 in the list, the first pass fails, the filter is
        // cleared and the second pass returns 2.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < dbSocialMediaModels.size(); i++)
                if (dbSocialMediaModels.get(i).getId() == id) return i;
            // This also runs after a second failed pass, so the filter ends up cleared even when
            // -1 is returned.
            adapter.FilterData("");
        }
        // -1 means the id was not found in the grid list after both passes.
        return -1;
    }

    /**
     * Converts the card's database id to a grid index, then starts the interstitial flow with
     * action mostseen under the shared three-second debounce.
     */
    @Override
    public void OnClickMostSeenRecycle(int mostseen_id) {
        // The index is stored before the debounce check, so a tap that is dropped still replaces
        // it.
        this.mostseen_id = gridindexof(mostseen_id);
        if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
            return;
        } else {
            mLastClickTime = SystemClock.elapsedRealtime();
            if (progress != null) {
                progress.setMessage("Please Wait...");
                progress.show();
            }
            // The mostseen callbacks open the site at this index in WebViewActivity.
            insertAds(getApplicationContext(), MainActivity.this, "mostseen");
        }
    }

    /**
     * Same flow as the most-seen card, with recent_id and the action recent.
     */
    @Override
    public void OnClickRecentUsedRecycle(int recent_id) {
        // As with mostseen_id, the index is stored even when the tap is then dropped by the
        // debounce.
        this.recent_id = gridindexof(recent_id);
        if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
            return;
        } else {
            mLastClickTime = SystemClock.elapsedRealtime();
            if (progress != null) {
                progress.setMessage("Please Wait...");
                progress.show();
            }
            insertAds(getApplicationContext(), MainActivity.this, "recent");
        }
    }
}
