/*
 * Drives four list adapters directly, without an activity or a live RecyclerView. The filter test
 * gives RecyclerViewAdpater a list and reads that same list back after each FilterData call. The
 * naming test binds every row of each adapter by hand through bound and compares the shown text
 * with the expected capitalisation.
 */
package com.jalletor.social_media;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalletor.social_media.Adapters.CardViewDataAdapter;
import com.jalletor.social_media.Adapters.InterAdsRecyclerViewAdpater;
import com.jalletor.social_media.Adapters.MostSeenRecyclerViewAdpater;
import com.jalletor.social_media.Adapters.RecyclerViewAdpater;
import com.jalletor.social_media.Models.DBSocialMediaModel;
import com.jalletor.social_media.Models.InterAdsModel;
import com.jalletor.social_media.Models.ShowHideSocialMediaModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The home grid's adapter: filtering narrows the caller's own list and an empty search brings it
 * all back; names show with each word capitalised, in the grid and in every other list.
 */
public class GridAdapterTest extends AppTestBase {

    /**
     * Only the names matter here; every model has id 1 and zero counters.
     */
    private static ArrayList<DBSocialMediaModel> models(String... names) {
        ArrayList<DBSocialMediaModel> sites = new ArrayList<>();
        for (String name : names) {
            sites.add(new DBSocialMediaModel(1, name, name, link(name), "", 0, 0, 0));
        }
        return sites;
    }

    @Test
    public void filterNarrowsTheGridListAndAnEmptySearchRestoresIt() {
        ArrayList<DBSocialMediaModel> grid = models("Facebook", "facebook lite", "twitter");
        RecyclerViewAdpater adapter = new RecyclerViewAdpater(context, grid);
        // The adapter filters the caller's own list object, so names(grid) shows the narrowed
        // state; "book" is found in both Facebook entries.
        adapter.FilterData("book");
        assertEquals(Arrays.asList("Facebook", "facebook lite"), names(grid));
        // Matching is case-sensitive: "Face" keeps "Facebook" but not "facebook lite".
        adapter.FilterData("Face");
        assertEquals(Arrays.asList("Facebook"), names(grid));
        assertEquals(1, adapter.getItemCount());
        // A separate String object, not the literal, so the empty search must be recognised by
        // content.
        adapter.FilterData(new String(""));
        // The restore brings back items that the two earlier filters removed.
        assertEquals(3, names(grid).size());
    }

    /** The names an adapter's rows show once bound. */
    private List<String> bound(RecyclerView.Adapter adapter, int textId) {
        // A plain FrameLayout gives onCreateViewHolder a parent to inflate against without a
        // RecyclerView.
        FrameLayout parent = new FrameLayout(context);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder for every position, with view type 0 for all rows.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            shown.add(((TextView) holder.itemView.findViewById(textId)).getText().toString());
        }
        return shown;
    }

    @Test
    public void namesShowWithEachWordCapitalisedInEveryList() {
        // "FACE book" gives "Face Book"; "my  SITE" gives "My Site", so the double space collapses
        // to one; an empty name stays empty.
        String[] names = {"FACE book", "my  SITE", ""};
        List<String> expected = Arrays.asList("Face Book", "My Site", "");
        assertEquals(expected, bound(new RecyclerViewAdpater(context, models(names)), R.id.appnametv));
        assertEquals(expected, bound(new MostSeenRecyclerViewAdpater(context, models(names), null), R.id.appnametv));
        ArrayList<InterAdsModel> promoted = new ArrayList<>();
        List<ShowHideSocialMediaModel> showHide = new ArrayList<>();
        for (String name : names) {
            InterAdsModel app = new InterAdsModel();
            // Only the second argument, the name, is checked; the other values just fill the
            // model.
            app.setInterAdsModel("1", name, "", "", "https://store.example/?id=app");
            promoted.add(app);
            ShowHideSocialMediaModel site = new ShowHideSocialMediaModel();
            site.setSocialMediaModel("1", name, "", "", link(name), true);
            showHide.add(site);
        }
        // Each adapter has its own text view id, passed to bound.
        assertEquals(expected, bound(new InterAdsRecyclerViewAdpater(context, promoted), R.id.txt_appname));
        assertEquals(expected, bound(new CardViewDataAdapter(showHide, context), R.id.tvName));
    }
}
