/*
 * Shows a list of strings as rows, each with a remove icon. Binding sets the text, the typeface
 * from SplashActivity.ralewayfont and a text colour chosen from the saved night-mode flag. A tap
 * on the text goes to the listener registered through setOnItemClick, together with the row's
 * position. A tap on the remove icon edits WebViewActivity's static tab list, refreshes its count
 * label and dismisses its dialog, so those statics must exist before any row is tapped.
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

import com.jalletor.social_media.Activities.SplashActivity;
import com.jalletor.social_media.Activities.WebViewActivity;
import com.jalletor.social_media.R;
import com.jalletor.social_media.Utilities.PrefKeyConstant;
import com.jalletor.social_media.Utilities.SavePref;

import java.util.ArrayList;

public class OpenedTabsRecyclerViewAdpater extends RecyclerView.Adapter<OpenedTabsRecyclerViewAdpater.ViewHolder> {

    /**
     * Hold only the most recently inflated row and holder, because onCreateViewHolder overwrites
     * them on each call.
     */
    View view1;
    ViewHolder viewHolder1;
    ArrayList<String> tabsList;
    Context context;

    public OpenedTabsRecyclerViewAdpater(Context context, ArrayList<String> tabsList) {
        try {
            this.tabsList = tabsList;
            this.context = context;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {


            // attachToRoot is false because RecyclerView adds the row to the parent itself; the
            // parent is passed only so the layout params resolve.
            view1 = LayoutInflater.from(context).inflate(R.layout.single_item_recycler_openedtabs, parent, false);
            viewHolder1 = new ViewHolder(view1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // If inflation threw, the trace is printed and the holder left from the previous call is
        // returned, or null on the first call.
        return viewHolder1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.linknametv.setText(tabsList.get(position));
        holder.linknametv.setTypeface(SplashActivity.ralewayfont);

        SavePref savePref = new SavePref(context);
        final Boolean currentnightmode;
        // The flag is read from preferences on every bind, so a night-mode change shows on rows as
        // they are rebound.
        currentnightmode = savePref.getNightMode(PrefKeyConstant.shownightmode);
        if (currentnightmode) {
            holder.linknametv.setTextColor(context.getResources().getColor(R.color.darktext));
        } else {
            holder.linknametv.setTextColor(context.getResources().getColor(R.color.lighttext));
        }
        holder.linknametv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The position is the one from the bind that installed this click handler.
                    mListener.onItemClick(view, position);
                }
            }
        });
        holder.canceltabiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // remove(Object) drops only the first string equal to this row's text, so with
                // duplicate entries each tap removes one copy.
                WebViewActivity.tabsarraylist.remove(tabsList.get( position));
                WebViewActivity.openedtabstv.setText(WebViewActivity.tabsarraylist.size()+"");
                WebViewActivity.dialogforopenedtabs.dismiss();

            }
        });


    }

    @Override
    public int getItemCount() {
        return tabsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView linknametv;
        ImageView canceltabiv;

        public ViewHolder(View v) {
            super(v);
            linknametv = v.findViewById(R.id.linknametv);
            canceltabiv = v.findViewById(R.id.canceltabiv);


        }
    }


    /**
     * Only one listener is kept, and setting another replaces it; while it is null, taps on the
     * text do nothing.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    // Setter for listener.
    public void setOnItemClick(final OnItemClickListener mListener) {
        this.mListener = mListener;

    }

}
