/*
 * Shows a list of browsers. Each row has a name and an icon loaded through Glide. A tap on a name
 * goes to the listener given through setOnItemClick, along with the tapped view and its position.
 * The name colour follows the night mode preference.
 */
package com.jalletor.social_media.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalletor.social_media.Activities.SplashActivity;
import com.jalletor.social_media.Models.DefaultBrowserModel;
import com.jalletor.social_media.R;
import com.jalletor.social_media.Utilities.PrefKeyConstant;
import com.jalletor.social_media.Utilities.SavePref;

import java.util.ArrayList;

public class DefaultBrowserRecyclerViewAdpater extends RecyclerView.Adapter<DefaultBrowserRecyclerViewAdpater.ViewHolder>{
    Context context;
    ArrayList<DefaultBrowserModel> browserList;
    /**
     * These fields hold the most recently inflated row and holder, and onCreateViewHolder returns
     * the field's value.
     */
    View view1;
    ViewHolder viewHolder1;
    private OnItemClickListener mListener;

    public DefaultBrowserRecyclerViewAdpater(Context context, ArrayList<DefaultBrowserModel> browserList) {
        try {
            this.browserList = browserList;
            this.context = context;
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If inflation throws, the stack trace is printed and the method returns the holder left
        // from an earlier call, or null on the first call.
        try {
            view1 = LayoutInflater.from(context).inflate(R.layout.single_item_recycler_default_browser,parent,false);
            viewHolder1  = new ViewHolder(view1);
        }catch (Exception e){
            e.printStackTrace();
        }
        return viewHolder1;
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        viewHolder.browsername.setText(browserList.get(position).getBrowsername());
        viewHolder.browsername.setTypeface(SplashActivity.ralewayfont);
        // Only the name text is clickable, not the icon or the rest of the row.
        viewHolder.browsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are ignored.
                if (mListener != null){
                    mListener.onItemClick(view, position);

                }
            }
        });
        new SavePref(context);
        // The preference is read on each bind, so rebinding picks up a changed preference.
        Boolean shownightmode = SavePref.getNightMode(PrefKeyConstant.shownightmode);
        if (shownightmode){
            viewHolder.browsername.setTextColor(context.getResources().getColor(R.color.darktext));
        }else {
            viewHolder.browsername.setTextColor(context.getResources().getColor(R.color.lighttext));
        }
        // getImage() holds the icon's drawable resource id.
        Glide.with(context).load(browserList.get(position).getImage()).into(viewHolder.browserimage);
    }


    @Override
    public int getItemCount() {
        return browserList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView browsername;
        ImageView browserimage;



        public ViewHolder(View itemView) {
            super(itemView);
            browsername = (TextView)itemView.findViewById(R.id.browsername);
            browserimage = (ImageView)itemView.findViewById(R.id.browserimage);
        }
    }
    /**
     * This can be called at any time. Click handlers read mListener when tapped, so rows that are
     * already bound also use the new listener.
     */
    public void setOnItemClick(OnItemClickListener listener){
        this.mListener = listener;
    }

    /**
     * position is the adapter position captured when the row was bound.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
