/*
 * Displays the given list of DBSocialMediaModel entries, one row each, with the logo loaded
 * through Glide and the name word-capitalised. Text colour follows the night-mode flag read from
 * SavePref on every bind, and the typeface comes from SplashActivity.ralewayfont. There is no
 * filtering or click handling. The rows mirror the list passed to the constructor, so changes to
 * that list need a notify call from whoever changes it.
 */
package com.jalletor.social_media.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class SocialRecyclerViewAdpater extends RecyclerView.Adapter<SocialRecyclerViewAdpater.ViewHolder> {

    View view1;
    ViewHolder viewHolder1;
    ArrayList<DBSocialMediaModel> socialMediaList;
    Context context;

    /**
     * Keeps the reference, not a copy, so counting and binding read whatever the list holds at
     * that moment.
     */
    public SocialRecyclerViewAdpater(Context context, ArrayList<DBSocialMediaModel> socialMediaList) {
        try {
            this.socialMediaList = socialMediaList;
            this.context = context;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {


            // attachToRoot is false because RecyclerView attaches the row to the parent itself.
            view1 = LayoutInflater.from(context).inflate(R.layout.single_item_recycler_social, parent, false);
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
        final DBSocialMediaModel model = socialMediaList.get(position);
        holder.appnametv.setText(getCapsSentences(model.getApp_name()));
        holder.appnametv.setTypeface(SplashActivity.ralewayfont);

        RequestManager requestManager = Glide.with(context);
        // The launcher icon stays in place until the logo URL has loaded.
        requestManager.load(model.getImg_logo_url())
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.imageiv);


        SavePref savePref = new SavePref(context);
        final Boolean currentnightmode;
        // Re-read on every bind, so the colour matches the current preference whenever a row is
        // rebound.
        currentnightmode = savePref.getNightMode(PrefKeyConstant.shownightmode);
        if (currentnightmode) {
            holder.appnametv.setTextColor(context.getResources().getColor(R.color.darktext));
        } else {
            holder.appnametv.setTextColor(context.getResources().getColor(R.color.lighttext));
        }
    }

    /**
     * Word-capitalises the name. "social  MEDIA app" is lower-cased, splits into "social", "",
     * "media", "app", and comes back as "Social Media App" because the empty piece is skipped.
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
        // One row per list entry, with no cap.
        return socialMediaList.size();
    }

    /**
     * Holds the logo and name views found once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView appnametv;
        ImageView imageiv;

        public ViewHolder(View v) {
            super(v);
            imageiv = v.findViewById(R.id.imageiv);
            appnametv = v.findViewById(R.id.appnametv);

        }
    }
}
