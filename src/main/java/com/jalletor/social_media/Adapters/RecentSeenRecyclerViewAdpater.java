/*
 * Lists saved sites as icon-and-name cards, capped at the first three rows, with names
 * word-capitalised and coloured by the saved night-mode flag. The constructor keeps the caller's
 * list for display and copies it into secondList. FilterData rebuilds the displayed list from that
 * copy by substring match. A tap on an icon hands the site's id to the
 * OnItemRecentUsedClickListner when a connection is detected. Otherwise it shows a no-connection
 * dialog; its retry button opens the site's link in WebViewActivity once online and shows the
 * dialog again while still offline.
 */
package com.jalletor.social_media.Adapters;

import android.annotation.SuppressLint;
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
import com.jalletor.social_media.interfaces.OnItemRecentUsedClickListner;

import java.util.ArrayList;

public class RecentSeenRecyclerViewAdpater extends RecyclerView.Adapter<RecentSeenRecyclerViewAdpater.ViewHolder> {

    View view1;
    ViewHolder viewHolder1;
    Context context;
    /**
     * This is the caller's own list object, not a copy, so FilterData's clear-and-refill changes
     * the list the caller holds as well.
     */
    ArrayList<DBSocialMediaModel> arrayList;
    /**
     * Snapshot of the items at construction time; every filter pass rebuilds the shown rows from
     * it alone.
     */
    ArrayList<DBSocialMediaModel> secondList;
    ConnectionDetector connectionDetector;
    /**
     * Receives site ids from icon taps made while online; it is set only through the constructor.
     */
    private OnItemRecentUsedClickListner itemRecentUsedClickListner;
    public RecentSeenRecyclerViewAdpater(Context context, ArrayList<DBSocialMediaModel> arrayList1, OnItemRecentUsedClickListner itemClickListner) {
        try {
            this.context = context;
            arrayList = arrayList1;
            secondList = new ArrayList<>();
            secondList.addAll(arrayList1);
            // Used for the connection check at tap time and again by each retry button in the
            // dialogs.
            connectionDetector = new ConnectionDetector(context);
            itemRecentUsedClickListner=itemClickListner;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the shown rows by clearing arrayList, then adding each snapshot item whose name
     * contains the search text, in snapshot order. The match is case-sensitive: search "news"
     * keeps "daily news" but not "Daily News". getItemCount still shows at most three of the
     * matches.
     */
    public void FilterData(String search) {
        arrayList.clear();
        if (search == "")
        {
            arrayList.addAll(secondList);
        }
        else {
            for (int i = 0 ; i < secondList.size() ; i ++)
            {
                DBSocialMediaModel modle =  secondList.get(i);
                if (modle.getApp_name().contains(search))
                {
                    arrayList.add(modle);
                }
            }
        }

        // The whole list was replaced, so every row is rebound rather than tracking single inserts
        // or removals.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {

            // attachToRoot is false because RecyclerView attaches the card to the parent itself.
            view1 = LayoutInflater.from(context).inflate(R.layout.single_item_recycler_recent, parent, false);
            viewHolder1 = new ViewHolder(view1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // If inflation threw, the trace is printed and the holder from the previous call is
        // returned, or null on the first call.
        return viewHolder1;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final DBSocialMediaModel myModelClass = arrayList.get(position);
        // Logs each bound name at error level, once per bind.
        Log.e("STACKINADAPTER", myModelClass.getApp_name());
        holder.appnametv.setText(getCapsSentences(myModelClass.getApp_name()));
        holder.appnametv.setTypeface(SplashActivity.ralewayfont);

        // Glide shows the launcher icon while the logo URL loads, and ties the request to the
        // context's lifecycle.
        Glide.with(context)
                .load(myModelClass.getImg_logo_url())
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.imageiv);

        SavePref savePref = new SavePref(context);
        final Boolean currentnightmode;
        // The flag read here is also captured by the dialog code below, so a dialog opened later
        // uses the mode in force when this row was bound.
        currentnightmode = savePref.getNightMode(PrefKeyConstant.shownightmode);
        if (currentnightmode) {
            holder.appnametv.setTextColor(context.getResources().getColor(R.color.darktext));
        } else {
            holder.appnametv.setTextColor(context.getResources().getColor(R.color.lighttext));
        }
        // Only the icon is clickable; the name text has no handler.
        holder.imageiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the site's database id, as the most used card sends it.
                if(connectionDetector.isConnectingToInternet()){
                    itemRecentUsedClickListner.OnClickRecentUsedRecycle(myModelClass.getId());
                }else {
                    showNoINTERNETdialog();
                }
            }

            private void showNoINTERNETdialog() {
                // The dialog is built inside a 10 ms post on a Handler for the clicking thread's
                // looper, so it is created after the click handling has returned.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips building the dialog when no context is held.
                        if (context != null) {
                            final Dialog dialog = new Dialog(context);
                            dialog.setContentView(R.layout.nointernetdialog);
                            dialog.setTitle(R.string.app_name);
                            final LinearLayout linearlayout = dialog.findViewById(R.id.linearlayout);
                            TextView textView1 = dialog.findViewById(R.id.textView1);
                            TextView textView2 = dialog.findViewById(R.id.textView2);
                            textView1.setTypeface(SplashActivity.ralewayfont);
                            textView2.setTypeface(SplashActivity.ralewayfont);
                            // Background and both texts switch together between the dark and light
                            // colour pairs.
                            if (currentnightmode) {
                                linearlayout.setBackgroundColor(context.getResources().getColor(R.color.darkbg));
                                textView2.setTextColor(context.getResources().getColor(R.color.darktext));
                                textView1.setTextColor(context.getResources().getColor(R.color.darktext));
                            } else {
                                linearlayout.setBackgroundColor(context.getResources().getColor(R.color.lightbg));
                                textView2.setTextColor(context.getResources().getColor(R.color.lighttext));
                                textView1.setTextColor(context.getResources().getColor(R.color.lighttext));
                            }
                            TextView noneedbtn = dialog.findViewById(R.id.noneedbtn);
                            noneedbtn.setTypeface(SplashActivity.ralewayfont);
                            noneedbtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Guard against dismissing a dialog that is no longer on
                                    // screen.
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                            TextView retrybtn = dialog.findViewById(R.id.retrybtn);
                            retrybtn.setTypeface(SplashActivity.ralewayfont);
                            // Retry checks the connection again. If online, it closes the dialog
                            // and starts WebViewActivity with the site's app link under the
                            // "loadurl" extra, without going through the click listener. If still
                            // offline, it closes this dialog and opens a fresh one.
                            retrybtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (connectionDetector.isConnectingToInternet()) {
                                        dialog.dismiss();
                                        Intent intent1 = new Intent(context, WebViewActivity.class);
                                        intent1.putExtra("loadurl", myModelClass.getApp_link());
                                        context.startActivity(intent1);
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

            // Builds the same dialog as showNoINTERNETdialog, but its retry button calls this
            // method again. Each failed retry therefore replaces the dialog with a new one for as
            // long as the device stays offline.
            private void showNoINTERNETdialogagain() {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (context != null) {
                            final Dialog dialog = new Dialog(context);
                            dialog.setContentView(R.layout.nointernetdialog);
                            dialog.setTitle(R.string.app_name);
                            final LinearLayout linearlayout = dialog.findViewById(R.id.linearlayout);
                            TextView textView1 = dialog.findViewById(R.id.textView1);
                            TextView textView2 = dialog.findViewById(R.id.textView2);
                            textView1.setTypeface(SplashActivity.ralewayfont);
                            textView2.setTypeface(SplashActivity.ralewayfont);
                            if (currentnightmode) {
                                linearlayout.setBackgroundColor(context.getResources().getColor(R.color.darkbg));
                                textView2.setTextColor(context.getResources().getColor(R.color.darktext));
                                textView1.setTextColor(context.getResources().getColor(R.color.darktext));
                            } else {
                                linearlayout.setBackgroundColor(context.getResources().getColor(R.color.lightbg));
                                textView2.setTextColor(context.getResources().getColor(R.color.lighttext));
                                textView1.setTextColor(context.getResources().getColor(R.color.lighttext));
                            }
                            TextView noneedbtn = dialog.findViewById(R.id.noneedbtn);
                            noneedbtn.setTypeface(SplashActivity.ralewayfont);
                            noneedbtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }

                                }
                            });
                            TextView retrybtn = dialog.findViewById(R.id.retrybtn);
                            retrybtn.setTypeface(SplashActivity.ralewayfont);
                            retrybtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (connectionDetector.isConnectingToInternet()) {
                                        dialog.dismiss();
                                        Intent intent1 = new Intent(context, WebViewActivity.class);
                                        intent1.putExtra("loadurl", myModelClass.getApp_link());
                                        context.startActivity(intent1);
                                    } else {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        showNoINTERNETdialogagain();
                                    }
                                }
                            });
                            // Each call shows a new Dialog instance; the dismissed one is not
                            // reused.
                            dialog.show();
                        }
                    }
                }, 10);
            }
        });
    }


    /**
     * Looks up the icon and name views once per inflated card, so binding reuses them instead of
     * searching the layout each time.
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


    /**
     * Lower-cases the name, splits it on single spaces and upper-cases the first letter of each
     * non-empty word. For example, "MY  news" splits into "my", "", "news" and returns "My News".
     */
    private String getCapsSentences(String tagName) {
        String[] splits = tagName.toLowerCase().split(" ");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < splits.length; i++) {
            String eachWord = splits[i];
            // A space goes before every non-empty word except the first piece. A leading space
            // therefore still gives one leading space: " a" splits into "", "a" and returns " A".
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
        // Caps the list at three rows: 5 items show 3, 2 items show 2, and an empty list shows
        // none. onBindViewHolder therefore only sees positions 0 to 2.
        return Math.min(arrayList.size(), 3);
    }


}
