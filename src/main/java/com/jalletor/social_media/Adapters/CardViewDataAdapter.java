/*
 * Binds a list of social media entries to rows that each hold a name and a checkbox, and the box
 * shows and edits whether that entry is shown. The checked state a row displays comes from the
 * hide list kept in ShowHideSharedPref: a name found there through checkSeenItem, compared without
 * case, is shown unchecked. Ticking or clearing a box updates the model's selected flag and writes
 * the entry's capitalised name into or out of that list. Row colours follow the night mode
 * preference, which is read through SavePref on every bind.
 */
package com.jalletor.social_media.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalletor.social_media.Activities.SplashActivity;
import com.jalletor.social_media.Models.ShowHideSocialMediaModel;
import com.jalletor.social_media.R;
import com.jalletor.social_media.Utilities.PrefKeyConstant;
import com.jalletor.social_media.Utilities.SavePref;
import com.jalletor.social_media.Utilities.ShowHideSharedPref;

import java.util.Iterator;
import java.util.List;

public class CardViewDataAdapter extends RecyclerView.Adapter<CardViewDataAdapter.ViewHolder>{

    /**
     * Holds the three row views, looked up once for each inflated row so that binding does not
     * search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public CheckBox chkSelected;
        LinearLayout linearlayout;
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView)itemView.findViewById(R.id.tvName);
            linearlayout = (LinearLayout)itemView.findViewById(R.id.linearlayout);
            chkSelected = (CheckBox) itemView.findViewById(R.id.chkSelected);

        }
    }

    /**
     * This is the list the caller passed in, and the click handler writes each entry's selected
     * flag back into it.
     */
    List<ShowHideSocialMediaModel> stList;
    Context context;
    ShowHideSharedPref showHideSharedPref;

    public CardViewDataAdapter(List<ShowHideSocialMediaModel> stList, Context context) {
        this.stList = stList;
        this.context = context;
        // One preference helper serves both the hide-list reads during binding and the writes on
        // checkbox clicks.
        showHideSharedPref = new ShowHideSharedPref();
    }

    @Override
    public CardViewDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_row, null);

        CardViewDataAdapter.ViewHolder viewHolder = new CardViewDataAdapter.ViewHolder(itemLayoutView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CardViewDataAdapter.ViewHolder viewHolder, final int pos) {
        viewHolder.tvName.setText(getCapsSentences(stList.get(pos).getApp_name()));
        viewHolder.tvName.setTypeface(SplashActivity.ralewayfont);
        // The hide-list check further down sets the box again, so the stored hide list decides
        // what the row finally shows, not this model flag.
        viewHolder.chkSelected.setChecked(stList.get(pos).getSelected());
        // The model is stored on the checkbox so the click handler can reach it from the clicked
        // view alone.
        viewHolder.chkSelected.setTag(stList.get(pos));
        new SavePref(context);
        // The preference is read on each bind, so rows bound after it changes take the new
        // colours.
        Boolean shownightmode = SavePref.getNightMode(PrefKeyConstant.shownightmode);
        if (shownightmode){
            viewHolder.linearlayout.setBackgroundColor(context.getResources().getColor(R.color.darkbg));
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.darktext));
        }else {
            viewHolder.linearlayout.setBackgroundColor(context.getResources().getColor(R.color.lightbg));
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.lighttext));
        }
        // Items stored in the hide list are shown unchecked
        if (checkSeenItem(getCapsSentences(stList.get(pos).getApp_name()))){
            viewHolder.chkSelected.setChecked(false);
        }else {
            viewHolder.chkSelected.setChecked(true);
        }
        // The listener is replaced on each bind, and it captures pos, the position at bind time.
        viewHolder. chkSelected.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                ShowHideSocialMediaModel st = (ShowHideSocialMediaModel) cb.getTag();

                // The box has already toggled when onClick runs, so isChecked() gives the new
                // state.
                st.setSelected(cb.isChecked());
                stList.get(pos).setSelected(cb.isChecked());

                // An unchecked box means hidden, so the capitalised name is added to the hide
                // list; a checked box removes it.
                if (!cb.isChecked()) {
                    showHideSharedPref.addtohide(context, getCapsSentences(stList.get(pos).getApp_name()));
                }else if (cb.isChecked()){
                    showHideSharedPref.removefromhide(context, getCapsSentences(stList.get(pos).getApp_name()));
                }

            }
        });
    }
    @Override
    public int getItemCount() {
        return stList.size();
    }
    /**
     * Lowercases the name and capitalises the first letter of each space-separated word, e.g.
     * "FACE book" becomes "Face Book". An empty word from a double space or an empty name is
     * skipped.
     */
    private String getCapsSentences(String tagName) {
        String[] splits = tagName.toLowerCase().split(" ");
        StringBuilder sb = new StringBuilder();

        for (int j = 0; j < splits.length; j++) {
            String eachWord = splits[j];

            if (j > 0 && eachWord.length() > 0) {
                sb.append(" ");
            }
            // empty words (repeated spaces, empty name) have no first letter
            if (eachWord.length() > 0) {
                String cap = eachWord.substring(0, 1).toUpperCase() + eachWord.substring(1);
                sb.append(cap);
            }
        }
        return sb.toString();
    }
    /**
     * Reads the whole hide list on each call and stops at the first match. A null list counts as
     * not found, so the method returns false. For example, "Face Book" matches a stored "face
     * book".
     */
    public boolean checkSeenItem(String itemid) {
        List<String> preSeenItems = showHideSharedPref.getshowhide(context);
        Boolean aBoolean = false;
        if (preSeenItems != null) {
            for (String all : preSeenItems) {
                if (checkforseen(itemid, all)) {
                    aBoolean = true;
                    Log.d("Check", "" + all);
                    break;
                }
            }
        }
        return aBoolean;
    } public boolean checkforseen(String appTitle, String pid) {
        // Matching ignores case, so names stored in any capitalisation still match the capitalised
        // row name.
        if (appTitle.equalsIgnoreCase(pid)){
            return true;
        }else {
            return false;

        }
    }
}
