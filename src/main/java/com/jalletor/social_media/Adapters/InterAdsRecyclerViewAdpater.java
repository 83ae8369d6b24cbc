/*
 * Lists apps from InterAdsModel entries, each with its logo and a capitalised name, and opens the
 * store page of an app when its card is tapped. The package name is cut from the entry's link. A
 * market URI is tried first, and the web store page is opened if no activity handles it.
 */
package com.jalletor.social_media.Adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalletor.social_media.Models.InterAdsModel;
import com.jalletor.social_media.R;

import java.util.ArrayList;

public class InterAdsRecyclerViewAdpater extends RecyclerView.Adapter<InterAdsRecyclerViewAdpater.ViewHolder>{
    Context context;
    ArrayList<InterAdsModel> interAdsList;
    /**
     * These fields hold the last inflated row and holder. If inflation throws, onCreateViewHolder
     * returns the value from an earlier call, or null on the first call.
     */
    View view1;
    ViewHolder viewHolder1;


    public InterAdsRecyclerViewAdpater(Context context, ArrayList<InterAdsModel> interAdsList) {
        try {
            this.interAdsList = interAdsList;
            this.context = context;
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            view1 = LayoutInflater.from(context).inflate(R.layout.single_item_interads,parent,false);
            viewHolder1  = new ViewHolder(view1);
        }catch (Exception e){
            e.printStackTrace();
        }
        return viewHolder1;
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        viewHolder.appnametv.setText(getCapsSentences(interAdsList.get(position).getApp_name()));
        try {
            // The launcher icon shows while the logo loads.
            Glide.with(context)
                    .load(interAdsList.get(position).getImg_logo_url())
                    .placeholder(R.mipmap.ic_launcher)
                    .into(viewHolder.imageiv);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        viewHolder.card_view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

                // Package name is taken from the text after "=" in the store link
                String str =interAdsList.get(position).getApp_link();
                String subpackagename= str.substring(str.indexOf("=") + 1);
                subpackagename = subpackagename.trim();
                Log.e("youtubesfce" , subpackagename);


                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + subpackagename)));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + subpackagename )));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return interAdsList.size();
    }

    /**
     * Caches the card, logo and name views of one row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CardView card_view;
        ImageView imageiv;
        TextView appnametv;



        public ViewHolder(View itemView) {
            super(itemView);
            card_view = (CardView)itemView.findViewById(R.id.card_view);
            imageiv = (ImageView)itemView.findViewById(R.id.img_app);
            appnametv = (TextView)itemView.findViewById(R.id.txt_appname);
        }
    } private String getCapsSentences(String tagName) {
        // Lowercases the name and capitalises the first letter of each space-separated word, so
        // "MY app" becomes "My App".
        String[] splits = tagName.toLowerCase().split(" ");
        StringBuilder sb = new StringBuilder();

        for (int j = 0; j < splits.length; j++) {
            String eachWord = splits[j];

            // A space is written only before a non-empty word after the first. For "a  b", split
            // gives ["a", "", "b"]; the empty word is skipped and the result is "A B" with one
            // space.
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
}
