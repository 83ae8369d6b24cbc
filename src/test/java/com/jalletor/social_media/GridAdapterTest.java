package com.jalletor.social_media;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalletor.social_media.Adapters.RecyclerViewAdpater;
import com.jalletor.social_media.Models.DBSocialMediaModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The home grid's adapter: filtering narrows the caller's own list and an empty search brings it
 * all back; names show with each word capitalised.
 */
public class GridAdapterTest extends AppTestBase {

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
        adapter.FilterData("book");
        assertEquals(Arrays.asList("Facebook", "facebook lite"), names(grid));
        adapter.FilterData("Face");
        assertEquals(Arrays.asList("Facebook"), names(grid));
        assertEquals(1, adapter.getItemCount());
        adapter.FilterData(new String(""));
        assertEquals(3, names(grid).size());
    }

    @Test
    public void namesShowWithEachWordCapitalised() {
        RecyclerViewAdpater adapter = new RecyclerViewAdpater(context, models("FACE book", "my  SITE", ""));
        FrameLayout parent = new FrameLayout(context);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder((RecyclerViewAdpater.ViewHolder) holder, i);
            shown.add(((TextView) holder.itemView.findViewById(R.id.appnametv)).getText().toString());
        }
        assertEquals(Arrays.asList("Face Book", "My Site", ""), shown);
    }
}
