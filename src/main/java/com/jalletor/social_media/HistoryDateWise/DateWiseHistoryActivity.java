/*
 * Turns the stored history into one flat list of rows for Adapter: a DateItem each time the date
 * changes, then a GeneralItem for the entry. showhistory builds the list and sets a fresh adapter.
 * It runs once in onCreate and again after the clear button empties the store, so the list is
 * always redrawn from storage.
 */
package com.jalletor.social_media.HistoryDateWise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalletor.social_media.Activities.MainActivity;
import com.jalletor.social_media.Activities.SplashActivity;
import com.jalletor.social_media.R;
import com.jalletor.social_media.Utilities.HistorySharedPreference;
import com.jalletor.social_media.Utilities.PrefKeyConstant;
import com.jalletor.social_media.Utilities.SavePref;

import java.util.ArrayList;
import java.util.List;

/**
 * The visited pages in stored order, a date header before each run of entries of the same day.
 * MainActivity finished itself to open this screen, so back starts it again.
 */
public class DateWiseHistoryActivity extends AppCompatActivity {

    HistorySharedPreference historySharedPreference;
    RecyclerView historyrecyclerview;
    RelativeLayout rel1;
    TextView toolbartitle, clearhistorytv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_wise_history);

        historySharedPreference = new HistorySharedPreference();
        rel1 = findViewById(R.id.rel1);
        toolbartitle = findViewById(R.id.toolbartitle);
        clearhistorytv = findViewById(R.id.clearhistorytv);
        historyrecyclerview = findViewById(R.id.historyrecyclerview);
        historyrecyclerview.setLayoutManager(new LinearLayoutManager(this));

        toolbartitle.setTypeface(SplashActivity.ralewayfont);
        clearhistorytv.setTypeface(SplashActivity.ralewayfont);
        new SavePref(this);
        Boolean shownightmode = SavePref.getNightMode(PrefKeyConstant.shownightmode);
        int toolbartext = shownightmode ? R.color.darktoolbartoolbartext : R.color.lighttoolbartoolbartext;
        rel1.setBackgroundColor(getResources().getColor(shownightmode ? R.color.darktoolbar : R.color.lighttoolbar));
        toolbartitle.setTextColor(getResources().getColor(toolbartext));
        clearhistorytv.setTextColor(getResources().getColor(toolbartext));
        historyrecyclerview.setBackgroundColor(getResources().getColor(shownightmode ? R.color.darkbg : R.color.lightbg));

        clearhistorytv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears storage before the rebuild, so showhistory reads the state after
                // clearing.
                historySharedPreference.clearHistory(DateWiseHistoryActivity.this);
                showhistory();
            }
        });
        showhistory();
    }

    /**
     * Only neighbouring entries are compared, so a date seen again later gets a second header:
     * entries dated X, X, Y, X give X, entry, entry, Y, entry, X, entry, which is seven rows.
     */
    private void showhistory() {
        List<ListItem> consolidatedList = new ArrayList<>();
        ArrayList<PojoOfJsonArray> history = historySharedPreference.getHistory(this);
        // With no stored history the adapter still gets the empty list, so after a clear no old
        // rows stay on screen.
        if (history != null) {
            // Starting at null makes the first entry always open with a header, since equals(null)
            // is false for its date.
            String date = null;
            for (PojoOfJsonArray pojoOfJsonArray : history) {
                if (!pojoOfJsonArray.getDate().equals(date)) {
                    date = pojoOfJsonArray.getDate();
                    consolidatedList.add(new DateItem(date));
                }
                consolidatedList.add(new GeneralItem(pojoOfJsonArray));
            }
        }
        historyrecyclerview.setAdapter(new Adapter(this, consolidatedList));
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this activity; starting MainActivity right after returns
        // the user to the home screen.
        super.onBackPressed();
        startActivity(new Intent(DateWiseHistoryActivity.this, MainActivity.class));
        finish();
    }
}
