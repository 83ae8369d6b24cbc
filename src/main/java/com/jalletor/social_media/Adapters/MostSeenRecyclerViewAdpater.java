/*
 * Shows up to three DBSocialMediaModel entries, each with a logo and a capitalised name, and can
 * filter them by a search string. The constructor keeps the caller's list as the displayed list
 * and copies it into secondList, the full set that FilterData refills from. Tapping a logo while
 * online passes the entry's id to the OnItemMostSeenClickListner. While offline, the tap shows a
 * no-internet dialog whose retry button opens WebViewActivity with the entry's link once a
 * connection is found, or shows the dialog again. Text and dialog colours follow the night mode
 * preference read on each bind.
 */
package com.jalletor.social_media.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalletor.social_media.Activities.SplashActivity;
import com.jalletor.social_media.Activities.WebViewActivity;
import com.jalletor.social_media.Models.DBSocialMediaModel;
import com.jalletor.social_media.R;
import com.jalletor.social_media.Utilities.ConnectionDetector;
import com.jalletor.social_media.Utilities.PrefKeyConstant;
import com.jalletor.social_media.Utilities.SavePref;
import com.jalletor.social_media.interfaces.OnItemMostSeenClickListner;

import java.util.ArrayList;

public class MostSeenRecyclerViewAdpater extends  RecyclerView.Adapter<MostSeenRecyclerViewAdpater.ViewHolder>{
        Context context;
        View view1;
        ViewHolder viewHolder1;
        private OnItemMostSeenClickListner onItemMostSeenClickListner;
        ConnectionDetector connectionDetector;
        /**
         * arrayList holds what the rows show and is the caller's own list, so FilterData changes
         * it in place. secondList is a private copy taken at construction and is never filtered.
         */
        ArrayList<DBSocialMediaModel> arrayList, secondList;

public MostSeenRecyclerViewAdpater(Context context, ArrayList<DBSocialMediaModel> arrayList, OnItemMostSeenClickListner onItemMostSeenClickListner) {
        try {
        this.context  = context;
        this.arrayList = arrayList;

            // The copy must be taken before any FilterData call clears arrayList. Entries added to
            // the caller's list afterwards are not in it.
            secondList = new ArrayList<DBSocialMediaModel>();
            this.secondList.addAll(arrayList);

        connectionDetector=new ConnectionDetector(context);
        this.onItemMostSeenClickListner = onItemMostSeenClickListner;
        }catch (Exception e){
        e.printStackTrace();
        }
        }

    /**
     * Rebuilds arrayList from secondList. The first branch restores every entry. Otherwise, only
     * entries whose raw name contains find are kept, in their original order, and the match is
     * case-sensitive: "book" keeps "facebook" but not "FaceBook".
     */
    public void FilterData(String find) {
        arrayList.clear();
        if (find == ""){
            arrayList.addAll(secondList);
        }else {
            for (int j = 0; j < secondList.size(); j++) {
                DBSocialMediaModel myModelClass = secondList.get(j);

                if (myModelClass.getApp_name().contains(find)) {
                    arrayList.add(myModelClass);
                }
            }
        }

        // The whole list is redrawn because any number of rows may have changed, and getItemCount
        // still caps the result at three.
        notifyDataSetChanged();
    }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If inflation throws, the stack trace is printed and the holder from an earlier call, or
        // null on the first call, is returned.
        try {
        view1 = LayoutInflater.from(context).inflate(R.layout.single_item_recycler_recent,parent,false);
        viewHolder1  = new ViewHolder(view1);
        }catch (Exception e){
        e.printStackTrace();
        }
        return viewHolder1;
        }

        @Override
        public void onBindViewHolder( ViewHolder viewHolder, int i) {
        // The entry is final so the click listener and the dialog callbacks built below can use
        // it.
        final DBSocialMediaModel myModelClass =  arrayList.get(i);
        Log.e("STACKINADAPTER", myModelClass.getApp_name());

        viewHolder.appnametv.setText(getCapsSentences(myModelClass.getApp_name()));
        viewHolder.appnametv.setTypeface(SplashActivity.ralewayfont);

        // The launcher icon shows while the logo URL loads.
        Glide.with(context)
        .load(myModelClass.getImg_logo_url())
        .placeholder(R.mipmap.ic_launcher)
        .into(viewHolder.imageiv);
            new SavePref(context);
            // The dialogs below also capture this value, so a dialog uses the mode read when its
            // row was bound.
            Boolean shownightmode = SavePref.getNightMode(PrefKeyConstant.shownightmode);
            if (shownightmode){
                viewHolder.appnametv.setTextColor(context.getResources().getColor(R.color.darktext));
            }else {
                viewHolder.appnametv.setTextColor(context.getResources().getColor(R.color.lighttext));
            }

        // Only the logo reacts to taps; the name does not.
        viewHolder.imageiv.setOnClickListener( new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        if (connectionDetector.isConnectingToInternet()){

        // When online, the id goes to the listener and no dialog is shown; what opens next is up
        // to the listener.
        onItemMostSeenClickListner.OnClickMostSeenRecycle(myModelClass.getId());
        }else {
            showNoINTERNETdialog();
        }

        }

            // The dialog is posted with a 10 ms delay on a Handler bound to the thread running the
            // click, which is the main thread for view clicks. The context null check runs when
            // the post fires.
            private void showNoINTERNETdialog() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (context != null) {
                            // The dialog is built fresh from nointernetdialog each time, and the
                            // final local lets the button handlers dismiss it.
                            final Dialog dialog = new Dialog(context);
                            dialog.setContentView(R.layout.nointernetdialog);
                            dialog.setTitle(R.string.app_name);
                            LinearLayout linearLayout = (LinearLayout)dialog.findViewById(R.id.linearlayout);
                            TextView textView = (TextView)dialog.findViewById(R.id.textView1);
                            TextView textView2 = (TextView)dialog.findViewById(R.id.textView2);
                            textView.setTypeface(SplashActivity.ralewayfont);
                            textView2.setTypeface(SplashActivity.ralewayfont);
                            if (shownightmode){
                                linearLayout.setBackgroundColor(context.getResources().getColor(R.color.darkbg));
                                textView2.setTextColor(context.getResources().getColor(R.color.darktext));
                                textView.setTextColor(context.getResources().getColor(R.color.darktext));
                            }else {
                                linearLayout.setBackgroundColor(context.getResources().getColor(R.color.lightbg));
                                textView2.setTextColor(context.getResources().getColor(R.color.lighttext));
                                textView.setTextColor(context.getResources().getColor(R.color.lighttext));
                            }
                            // This button only closes the dialog.
                            TextView noetBtn = (TextView) dialog.findViewById(R.id.noneedbtn);
                            noetBtn.setTypeface(SplashActivity.ralewayfont);
                            noetBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }
                            });

                            TextView retryBtn = (TextView) dialog.findViewById(R.id.retrybtn);
                            retryBtn.setTypeface(SplashActivity.ralewayfont);
                            // Retry checks the connection again. On success it closes the dialog
                            // and opens WebViewActivity with the entry's app link under the
                            // "loadurl" extra, going straight to the link and not through the
                            // listener's id path.
                            retryBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (connectionDetector.isConnectingToInternet()) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(context, WebViewActivity.class);
                                        intent.putExtra("loadurl", myModelClass.getApp_link());
                                        context.startActivity(intent);
                                    } else {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        // When still offline, this closes the dialog and posts a
                                        // new one, so a failed retry replaces the dialog and does
                                        // not stack a second one.
                                        showNoINTERNETdialogagain();
                                    }

                                }
                            });

                            dialog.show();

                        }
                    }
                }, 10);
            }
            // Builds the same dialog as showNoINTERNETdialog. Its own retry calls this method
            // again, so each failed retry reopens the dialog until a connection is found or the
            // other button is tapped.
            private void showNoINTERNETdialogagain() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (context != null) {
                            final Dialog dialog = new Dialog(context);
                            dialog.setContentView(R.layout.nointernetdialog);
                            dialog.setTitle(R.string.app_name);
                            LinearLayout linearLayout = (LinearLayout)dialog.findViewById(R.id.linearlayout);
                            TextView textView = (TextView)dialog.findViewById(R.id.textView1);
                            TextView textView2 = (TextView)dialog.findViewById(R.id.textView2);
                            textView.setTypeface(SplashActivity.ralewayfont);
                            textView2.setTypeface(SplashActivity.ralewayfont);
                            if (shownightmode){
                                linearLayout.setBackgroundColor(context.getResources().getColor(R.color.darkbg));
                                textView2.setTextColor(context.getResources().getColor(R.color.darktext));
                                textView.setTextColor(context.getResources().getColor(R.color.darktext));
                            }else {
                                linearLayout.setBackgroundColor(context.getResources().getColor(R.color.lightbg));
                                textView2.setTextColor(context.getResources().getColor(R.color.lighttext));
                                textView.setTextColor(context.getResources().getColor(R.color.lighttext));
                            }
                            TextView noetBtn = (TextView) dialog.findViewById(R.id.noneedbtn);
                            noetBtn.setTypeface(SplashActivity.ralewayfont);
                            noetBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }
                            });

                            TextView retryBtn = (TextView) dialog.findViewById(R.id.retrybtn);
                            retryBtn.setTypeface(SplashActivity.ralewayfont);
                            retryBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // On success, the dialog closes and the app link opens in
                                    // WebViewActivity, the same as the first dialog.
                                    if (connectionDetector.isConnectingToInternet()) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(context, WebViewActivity.class);
                                        intent.putExtra("loadurl", myModelClass.getApp_link());
                                        context.startActivity(intent);
                                    } else {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        showNoINTERNETdialogagain();
                                    }

                                }
                            });

                            dialog.show();

                        }
                    }
                }, 10);
            }
        });
        }

    /**
     * Capitalises each space-separated word after lowercasing; empty words are skipped.
     */
    private String getCapsSentences(String tagName) {
        // For example, "you TUBE" gives "You Tube". A name made only of spaces splits into no
        // words and gives "".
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

        // Shows at most three entries
        @Override
        public int getItemCount() {
            // For example, five entries after filtering show three rows, two entries show two
            // rows, and an empty list shows none.
            return Math.min(arrayList.size(), 3);
        }
        /**
         * Caches the logo and name views of one row.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageiv;
            TextView appnametv;


            public ViewHolder(View itemView) {
                super(itemView);
                imageiv = (ImageView)itemView.findViewById(R.id.imageiv);
                appnametv = (TextView)itemView.findViewById(R.id.appnametv);
            }
        }
}
