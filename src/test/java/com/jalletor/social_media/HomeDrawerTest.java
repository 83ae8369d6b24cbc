/*
 * Drives the home screen's drawer rows, night mode and back-press exit dialog, and checks what
 * each action leaves behind: a started intent, a shown dialog, view colours or a toast. Each test
 * clicks views by id on an activity from home(). It then reads the result from the activity's
 * shadow queue of started intents, taking one entry per click so each click stays paired with its
 * intent. The exit test serves a promoted-app list before building home, and the dialog is
 * expected to show that list.
 */
package com.jalletor.social_media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalletor.social_media.Activities.MainActivity;
import com.jalletor.social_media.Activities.PrivacyWebViewActivity;
import com.jalletor.social_media.Rating.SmileRating;
import com.jalletor.social_media.Utilities.PrefKeyConstant;
import com.jalletor.social_media.Utilities.SavePref;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class HomeDrawerTest extends AppTestBase {

    /**
     * Unwraps a chooser intent: the target intent is carried in EXTRA_INTENT, and its data string
     * is the link it would open. A chooser without that extra makes the cast yield null and
     * getDataString throw NullPointerException.
     */
    private static String storeLink(Intent chooser) {
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString();
    }

    @Test
    public void drawerOpensPagesDialogsAndShareAndRateIntents() {
        MainActivity main = home();
        main.findViewById(R.id.privacypolicyrl).performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyWebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // Only the started intent exists after the click, so a PrivacyWebViewActivity is built
        // from that same intent to check the page's title and that its WebView loaded exactly the
        // intent's loadurl extra.
        PrivacyWebViewActivity page = Robolectric.buildActivity(PrivacyWebViewActivity.class, privacy).setup().get();
        assertEquals("Privacy Policy", ((TextView) page.findViewById(R.id.toolbartitle)).getText().toString());
        ShadowWebView webView = shadowOf((android.webkit.WebView) page.findViewById(R.id.webview));
        assertEquals(privacy.getStringExtra("loadurl"), webView.getLastLoadedUrl());
        main.findViewById(R.id.contactusrl).performClick();
        // For Contact Us only the toolbartitle extra is checked, not which activity the intent
        // targets.
        assertEquals("Contact Us", shadowOf(main).getNextStartedActivity().getStringExtra("toolbartitle"));

        main.findViewById(R.id.whatsnewrl).performClick();
        Dialog whatsNew = latestDialog();
        assertEquals("What's New", ((TextView) whatsNew.findViewById(R.id.textView1)).getText().toString());
        // The yes button must dismiss the What's New dialog; the About App dialog that follows
        // reuses the textView1 id for its title.
        whatsNew.findViewById(R.id.yesbutton).performClick();
        assertFalse(whatsNew.isShowing());
        main.findViewById(R.id.aboutusrl).performClick();
        assertEquals("About App", ((TextView) latestDialog().findViewById(R.id.textView1)).getText().toString());

        main.findViewById(R.id.shareapprl).performClick();
        // Share also goes through a chooser, but the ACTION_SEND intent inside it is read for its
        // text extra rather than its data.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.jalletor.social_media"));
        main.findViewById(R.id.rateusrl).performClick();
        // Rate us resolves, through the same chooser unwrap, to the web store page for the app's
        // own package.
        assertEquals("https://play.google.com/store/apps/details?id=com.jalletor.social_media", storeLink(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void nightModeColoursTheHomeScreenDark() {
        // The night-mode flag is stored before home() builds the screen, so the checks cover
        // colours the screen has from the start, not a later toggle.
        new SavePref(context);
        SavePref.setNightMode(PrefKeyConstant.shownightmode, true);
        MainActivity main = home();
        // Backgrounds are cast to ColorDrawable, so any other drawable on the toolbar or scroll
        // view fails the test with ClassCastException.
        assertEquals(main.getResources().getColor(R.color.darktoolbar), ((ColorDrawable) main.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(main.getResources().getColor(R.color.darkbg), ((ColorDrawable) main.findViewById(R.id.scrollView).getBackground()).getColor());
        assertEquals(main.getResources().getColor(R.color.darktext), ((TextView) main.findViewById(R.id.settingstv)).getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.darktext), ((TextView) row(main.findViewById(R.id.recyclerview), 0, R.id.appnametv)).getCurrentTextColor());
    }

    /**
     * Taps the middle of one of five equal slots across the view's width with a down and an up at
     * the same x and y 10. For a width of 500 and smiley 2, x = 500 × 2.5 / 5 = 250. A zero width
     * sends every tap to x = 0.
     */
    private void touch(SmileRating rating, int smiley) {
        float x = rating.getWidth() * (smiley + 0.5f) / 5;
        long now = SystemClock.uptimeMillis();
        rating.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        rating.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void exitDialogRatesListsPromotedAppsAndLeaves() throws Exception {
        JSONArray apps = new JSONArray();
        for (String app : new String[]{"com.example.one", "com.example.two", "com.example.three"}) {
            // substring(12) drops the twelve-character "com.example." prefix, so "com.example.two"
            // gets app name "two app"; the dialog is expected to show it as "Two App".
            apps.put(new JSONObject().put("id", "1").put("app_name", app.substring(12) + " app").put("app_img", "")
                    .put("img_logo_url", "http://app-host.example/" + app + ".png").put("app_link", "https://play.google.com/store/apps/details?id=" + app));
        }
        serve("GetNews/get_app_list_kanv", new JSONObject().put("data", apps).toString());
        MainActivity main = home();
        // With the exit dialog in place, a back press opens the dialog instead of leaving.
        main.onBackPressed();
        Dialog exit = latestDialog();
        RecyclerView promoted = exit.findViewById(R.id.recyclerviewinterads);
        // The list is read only after its adapter exists and holds exactly three rows; reading
        // earlier could find a null adapter.
        waitUntil("the promoted apps", () -> promoted.getAdapter() != null && promoted.getAdapter().getItemCount() == 3);
        assertEquals("Two App", ((TextView) row(promoted, 1, R.id.txt_appname)).getText().toString());
        row(promoted, 1, R.id.card_view).performClick();
        // The card opens a market: URI carrying the same details?id query as the served https
        // link.
        assertEquals("market://details?id=com.example.two", shadowOf(main).getNextStartedActivity().getDataString());

        SmileRating rating = exit.findViewById(R.id.ratingView);
        touch(rating, SmileRating.BAD);
        // A low rating only thanks the user and keeps the dialog open.
        assertEquals("Thank you!", ShadowToast.getTextOfLatestToast());
        assertTrue(exit.isShowing());
        touch(rating, SmileRating.GREAT);
        // A top rating opens the store chooser and closes the dialog.
        assertEquals("https://play.google.com/store/apps/details?id=com.jalletor.social_media", storeLink(shadowOf(main).getNextStartedActivity()));
        assertFalse(exit.isShowing());

        main.onBackPressed();
        // Each back press here gets the newest dialog from latestDialog(), not the earlier,
        // dismissed one.
        latestDialog().findViewById(R.id.tv_dialog_yes_sure).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.jalletor.social_media", storeLink(shadowOf(main).getNextStartedActivity()));
        main.onBackPressed();
        latestDialog().findViewById(R.id.tv_dialog_not_now).performClick();
        // Not now finishes the activity instead of opening anything.
        assertTrue(main.isFinishing());
    }
}
