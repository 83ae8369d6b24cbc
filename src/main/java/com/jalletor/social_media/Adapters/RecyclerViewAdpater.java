/*
 * Shows each DBSocialMediaModel entry as a row with a Glide-loaded logo and a word-capitalised
 * name coloured by the saved night-mode flag. The rows can be narrowed by name. The constructor
 * keeps the caller's list for display and copies it into secondList. FilterData clears the
 * displayed list, refills it from that copy, then asks RecyclerView to rebind every row. Rows have
 * no click handling here.
 */
package com.jalletor.social_media.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.jalletor.social_media.Activities.SplashActivity;
import com.jalletor.social_media.Models.DBSocialMediaModel;
import com.jalletor.social_media.R;
import com.jalletor.social_media.Utilities.PrefKeyConstant;
import com.jalletor.social_media.Utilities.SavePref;

import java.util.ArrayList;

public class RecyclerViewAdpater extends RecyclerView.Adapter<RecyclerViewAdpater.ViewHolder> {

    View view1;
    ViewHolder viewHolder1;
    Context context;
    ArrayList<DBSocialMediaModel> arrayList;
    ArrayList<DBSocialMediaModel> secondList;

    public RecyclerViewAdpater(Context context, ArrayList<DBSocialMediaModel> arrayList) {
        try {

            this.context = context;
            // This is the same object the caller passed, so filtering changes the caller's list
            // too.
            this.arrayList = arrayList;
            secondList = new ArrayList<>();
            // Snapshot taken once; later filters always start from these items.
            secondList.addAll(arrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * An empty search puts the whole snapshot back. Otherwise only snapshot items whose name
     * contains the search text, case-sensitively, are kept in snapshot order: "Mail" keeps "Mail
     * Box" but not "mailbox".
     */
    public void FilterData(String search) {
        arrayList.clear();

        if (search.isEmpty() || search.length() ==0 || search.equalsIgnoreCase("") || search == null){
            arrayList.addAll(secondList);
            notifyDataSetChanged();
        } else {
            if (search == "") {
                arrayList.addAll(secondList);
            } else {
                for (int i = 0; i < secondList.size(); i++) {
                    DBSocialMediaModel modle = secondList.get(i);
                    if (modle.getApp_name().contains(search)) {
                        arrayList.add(modle);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {


            // attachToRoot is false because RecyclerView attaches the row to the parent itself.
            view1 = LayoutInflater.from(context).inflate(R.layout.single_item_recycler, parent, false);
            viewHolder1 = new ViewHolder(view1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // If inflation threw, the holder from the previous call is returned, or null on the first
        // call.
        return viewHolder1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final DBSocialMediaModel model = arrayList.get(position);
        holder.appnametv.setText(getCapsSentences(model.getApp_name()));
        holder.appnametv.setTypeface(SplashActivity.ralewayfont);

        // Glide shows the launcher icon until the logo URL has loaded.
        RequestManager requestManager = Glide.with(context);
        requestManager.load(model.getImg_logo_url()).placeholder(R.mipmap.ic_launcher).into(holder.imageiv);

        SavePref savePref = new SavePref(context);
        final Boolean currentnightmode;
        // Read on every bind, so rows rebound after a night-mode change pick up the new colour.
        currentnightmode = savePref.getNightMode(PrefKeyConstant.shownightmode);
        if (currentnightmode) {
            holder.appnametv.setTextColor(context.getResources().getColor(R.color.darktext));
        } else {
            holder.appnametv.setTextColor(context.getResources().getColor(R.color.lighttext));
        }
    }

    /**
     * Lower-cases, splits on single spaces and capitalises each non-empty word: "hello WORLD"
     * becomes "Hello World".
     */
    private String getCapsSentences(String tagName) {
        String[] splits = tagName.toLowerCase().split(" ");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < splits.length; i++) {
            String eachWord = splits[i];
            if (i > 0 && eachWord.length() > 0) {
                sb.append(" ");
            }
            // empty words (repeated spaces, empty name) have no first letter
            if (eachWord.length() > 0) {
                String cap = eachWord.substring(0, 1).toUpperCase()
                        + eachWord.substring(1);
                sb.append(cap);
            }
        }
        return sb.toString();
    }
    @Override
    public int getItemCount() {
        // Unlike the recent list, every filtered item is shown, with no row cap.
        return arrayList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView appnametv;
        ImageView imageiv;
        LinearLayout linearlayout;

        public ViewHolder(View v) {
            super(v);
            imageiv = v.findViewById(R.id.imageiv);
            appnametv = v.findViewById(R.id.appnametv);
            linearlayout = v.findViewById(R.id.linearlayout);
        }


    }



}
