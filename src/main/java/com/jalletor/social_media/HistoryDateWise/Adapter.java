/*
 * Shows a history list in a RecyclerView, where date header rows and history entry rows sit
 * together in one list. getItemViewType reads each item's own type, onCreateViewHolder inflates a
 * layout for that type, and onBindViewHolder casts the item to DateItem or GeneralItem to match.
 * Entry rows have two actions. The delete icon removes the stored entry and restarts
 * DateWiseHistoryActivity. Tapping the title opens the entry's name in WebViewActivity when a
 * connection is found; otherwise it shows a dialog with a retry button. All rows share the
 * context, the list, the connection check and the night-mode preference, which is read again on
 * every bind.
 */
package com.jalletor.social_media.HistoryDateWise;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalletor.social_media.Activities.SplashActivity;
import com.jalletor.social_media.Activities.WebViewActivity;
import com.jalletor.social_media.R;
import com.jalletor.social_media.Utilities.ConnectionDetector;
import com.jalletor.social_media.Utilities.HistorySharedPreference;
import com.jalletor.social_media.Utilities.PrefKeyConstant;
import com.jalletor.social_media.Utilities.SavePref;

import java.util.ArrayList;
import java.util.List;

public class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Helper that removes entries from the stored history; it is created once per adapter.
     */
    HistorySharedPreference historySharedPreference;
    /**
     * Date headers and entries in display order; the constructor replaces this with the caller's
     * list.
     */
    List<ListItem> consolidatedList = new ArrayList<>();
    private Context mContext;
    ConnectionDetector connectionDetector;

    public Adapter(Context context, List<ListItem> consolidatedList) {

        // The caller's list is kept by reference, not copied, so positions here match whatever the
        // caller holds.
        this.consolidatedList = consolidatedList;
        mContext = context;
        connectionDetector = new ConnectionDetector(mContext);
        historySharedPreference = new HistorySharedPreference();
    }


    /**
     * Builds an empty row for a view type: TYPE_DATE uses the itemsh layout and TYPE_GENERAL uses
     * the items layout. Any other type leaves vh1 null, so every item type must be one of these
     * two constants.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh1 = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ListItem.TYPE_DATE:
                View v1 = inflater.inflate(R.layout.itemsh, parent, false);
                vh1 = new DateViewHolder(v1);
                break;

            case ListItem.TYPE_GENERAL:
                View v2 = inflater.inflate(R.layout.items, parent, false);
                vh1 = new GeneralViewHolder(v2);
                break;
        }

        return vh1;

    }


    /**
     * Fills a recycled row from consolidatedList. The holder's view type comes from
     * getItemViewType for the same position, which is what makes the casts to DateItem and
     * GeneralItem below match the holder classes.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        switch (holder.getItemViewType()) {
            case ListItem.TYPE_DATE:
                final DateItem events_model = (DateItem) consolidatedList.get(position);
                DateViewHolder dateViewHolder = (DateViewHolder) holder;
                dateViewHolder.txtTitle.setText(events_model.getDate());

                // A SavePref is built with the context before the static getNightMode call reads
                // the shownightmode flag; the same pairing is repeated wherever night mode is
                // checked.
                new SavePref(mContext);
                if (SavePref.getNightMode(PrefKeyConstant.shownightmode)) {
                    dateViewHolder.txtTitle.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    dateViewHolder.txtTitle.setTextColor(mContext.getResources().getColor(R.color.black));
                }

                // Date headers use the bold typeface loaded by SplashActivity; entry rows use the
                // regular one.
                dateViewHolder.txtTitle.setTypeface(SplashActivity.boldralway);
                break;

            case ListItem.TYPE_GENERAL:
                final GeneralItem generalItem = (GeneralItem) consolidatedList.get(position);
                GeneralViewHolder generalViewHolder = (GeneralViewHolder) holder;
                // The entry's name is both the text shown and the value later sent to the web
                // view.
                generalViewHolder.txtTitle.setText(generalItem.getPojoOfJsonArray().getName());

                new SavePref(mContext);
                if (SavePref.getNightMode(PrefKeyConstant.shownightmode)) {
                    generalViewHolder.txtTitle.setTextColor(mContext.getResources().getColor(R.color.darktext));
                } else {
                    generalViewHolder.txtTitle.setTextColor(mContext.getResources().getColor(R.color.lighttext));
                }

                generalViewHolder.deleteiv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entries stand in stored order, so the history index is the
                        // number of entry rows above this one; date headers are not counted.
                        int index = 0;
                        // Example: for rows [date, entry, entry, date, entry], tapping position 4
                        // counts the entries at positions 1 and 2, so index is 2, which is the
                        // third entry.
                        for (int i = 0; i < position; i++)
                            if (consolidatedList.get(i).getType() == ListItem.TYPE_GENERAL) index++;
                        historySharedPreference.removeHistory(mContext, generalItem.getPojoOfJsonArray(), index);

                        ((Activity) mContext).finish();
                        Intent intent = new Intent(mContext, DateWiseHistoryActivity.class);
                        mContext.startActivity(intent);

                    }
                });


                generalViewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a connection, the name is passed to WebViewActivity under the
                        // "loadurl" extra; without one, the user gets the no-internet dialog.
                        if (connectionDetector.isConnectingToInternet()) {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("loadurl", generalItem.getPojoOfJsonArray().getName());
                            mContext.startActivity(intent);
                        } else {
                            showNoINTERNETdialog();
                        }
                    }

                    // Builds the no-internet dialog with night-mode colours and two buttons: one
                    // only dismisses, the other checks the connection again before opening the web
                    // view.
                    private void showNoINTERNETdialog() {

                        // The Handler is created on the thread handling the click, so after a 10
                        // ms delay the dialog is built on that same thread. The null check skips
                        // the dialog if there is no context.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mContext != null) {
                                    final Dialog dialog = new Dialog(mContext);
                                    dialog.setContentView(R.layout.nointernetdialog);
                                    dialog.setTitle(R.string.app_name);
                                    // The dialog's root layout is looked up so its background can
                                    // follow night mode together with both text colours.
                                    LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearlayout);

                                    TextView tv1 = (TextView) dialog.findViewById(R.id.textView1);
                                    TextView tv2 = (TextView) dialog.findViewById(R.id.textView2);
                                    tv1.setTypeface(SplashActivity.ralewayfont);
                                    tv2.setTypeface(SplashActivity.ralewayfont);

                                    new SavePref(mContext);
                                    if (SavePref.getNightMode(PrefKeyConstant.shownightmode)) {
                                        linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.darkbg));
                                        tv2.setTextColor(mContext.getResources().getColor(R.color.darktext));
                                        tv1.setTextColor(mContext.getResources().getColor(R.color.darktext));
                                    } else {
                                        linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.lightbg));
                                        tv2.setTextColor(mContext.getResources().getColor(R.color.lighttext));
                                        tv1.setTextColor(mContext.getResources().getColor(R.color.lighttext));
                                    }

                                    TextView btn1 = (TextView) dialog.findViewById(R.id.noneedbtn);
                                    btn1.setTypeface(SplashActivity.ralewayfont);
                                    btn1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    TextView btn2 = (TextView) dialog.findViewById(R.id.retrybtn);
                                    btn2.setTypeface(SplashActivity.ralewayfont);
                                    btn2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Retry repeats the connection check; it opens the web
                                            // view with the same "loadurl" extra, or closes this
                                            // dialog and shows a new one.
                                            if (connectionDetector.isConnectingToInternet()) {
                                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                                intent.putExtra("loadurl", generalItem.getPojoOfJsonArray().getName());
                                                mContext.startActivity(intent);
                                            } else {
                                                dialog.dismiss();
                                                showNoINTERNETdialogagain();
                                            }
                                        }
                                    });

                                    dialog.show();
                                }
                            }
                        }, 10);

                    }

                    // Same dialog as showNoINTERNETdialog, but its retry calls this method again.
                    // Each failed retry therefore replaces the dialog with a fresh one, until the
                    // connection returns or the user presses the dismiss button.
                    private void showNoINTERNETdialogagain() {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mContext != null) {
                                    final Dialog dialog = new Dialog(mContext);
                                    dialog.setContentView(R.layout.nointernetdialog);
                                    dialog.setTitle(R.string.app_name);
                                    LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearlayout);

                                    TextView tv1 = (TextView) dialog.findViewById(R.id.textView1);
                                    TextView tv2 = (TextView) dialog.findViewById(R.id.textView2);
                                    tv1.setTypeface(SplashActivity.ralewayfont);
                                    tv2.setTypeface(SplashActivity.ralewayfont);

                                    new SavePref(mContext);
                                    if (SavePref.getNightMode(PrefKeyConstant.shownightmode)) {
                                        linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.darkbg));
                                        tv2.setTextColor(mContext.getResources().getColor(R.color.darktext));
                                        tv1.setTextColor(mContext.getResources().getColor(R.color.darktext));
                                    } else {
                                        linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.lightbg));
                                        tv2.setTextColor(mContext.getResources().getColor(R.color.lighttext));
                                        tv1.setTextColor(mContext.getResources().getColor(R.color.lighttext));
                                    }

                                    TextView btn1 = (TextView) dialog.findViewById(R.id.noneedbtn);
                                    btn1.setTypeface(SplashActivity.ralewayfont);
                                    btn1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    TextView btn2 = (TextView) dialog.findViewById(R.id.retrybtn);
                                    btn2.setTypeface(SplashActivity.ralewayfont);
                                    btn2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // On success this opens the web view for the same
                                            // entry name as the first dialog.
                                            if (connectionDetector.isConnectingToInternet()) {
                                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                                intent.putExtra("loadurl", generalItem.getPojoOfJsonArray().getName());
                                                mContext.startActivity(intent);
                                            } else {
                                                dialog.dismiss();
                                                // Each call posts another delayed dialog; only one
                                                // is on screen at a time because the old one is
                                                // dismissed first.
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

                // The typeface is set on every bind, so recycled rows never keep a face from an
                // earlier item.
                generalViewHolder.txtTitle.setTypeface(SplashActivity.ralewayfont);
                break;
        }

    }


    @Override
    public int getItemViewType(int position) {

        // The item's own type decides the layout and holder class, so items must report TYPE_DATE
        // or TYPE_GENERAL.
        return consolidatedList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return (consolidatedList != null ? consolidatedList.size() : 0);
    }


    /**
     * Row for a date header; only the text view R.id.txt from the itemsh layout is held.
     */
    class DateViewHolder extends RecyclerView.ViewHolder {
        protected TextView txtTitle;

        public DateViewHolder(View view) {
            super(view);
            txtTitle = (TextView) view.findViewById(R.id.txt);
        }
    }


    /**
     * Row for a history entry: the title text view R.id.txt plus the delete icon R.id.deleteiv
     * from the items layout.
     */
    class GeneralViewHolder extends RecyclerView.ViewHolder {
        protected TextView txtTitle;
        ImageView deleteiv;

        public GeneralViewHolder(View view) {
            super(view);
            txtTitle = (TextView) view.findViewById(R.id.txt);
            deleteiv = (ImageView) view.findViewById(R.id.deleteiv);
        }
    }
}
