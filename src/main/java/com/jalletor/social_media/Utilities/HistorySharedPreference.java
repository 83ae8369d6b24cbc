/*
 * Stores a list of PojoOfJsonArray items as one Gson JSON string under HISTORY in a private
 * preferences file. Each change reads the whole list, edits it in memory and writes the whole list
 * back through saveHistory. getHistory returns null rather than an empty list when nothing was
 * saved, and addtoHistory and removeHistory handle that case before writing.
 */
package com.jalletor.social_media.Utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalletor.social_media.HistoryDateWise.PojoOfJsonArray;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HistorySharedPreference {



        /**
         * Changing either name leaves history saved under the old one unreachable.
         */
        public static final String PREFS_NAME = "HistoyLinks";
        public static final String HISTORY = "Stories_Favorite";


        /**
         * Replaces any stored list with this one. apply updates the in-memory preferences at once
         * and writes to disk in the background, so a getHistory right after sees the new list.
         * history must not be null, since the log line calls size on it.
         */
        public void saveHistory(Context context, List<PojoOfJsonArray> history) {
            SharedPreferences settings;
            SharedPreferences.Editor editor;
            settings = context.getSharedPreferences(PREFS_NAME,
                    Context.MODE_PRIVATE);
            editor = settings.edit();
            Gson gson = new Gson();
            String jsonHistory = gson.toJson(history);
            editor.putString(HISTORY, jsonHistory);
            Log.d("SharedPreference", "size: " + history.size() + " " + gson.toJson(history));
            editor.apply();
        }

        /**
         * Clears every key in this preferences file, not just HISTORY, and commit writes to disk
         * before returning.
         */
        public void clearHistory(Context context) {
            SharedPreferences settings;
            SharedPreferences.Editor editor;

            settings = context.getSharedPreferences(PREFS_NAME,
                    Context.MODE_PRIVATE);
            editor = settings.edit();
            editor.clear();
            editor.commit();

        }


        /**
         * Appends without looking for an equal entry, so the same item can be stored twice; the
         * first add starts a new list.
         */
        public void addtoHistory(Context context, PojoOfJsonArray item) {
            List<PojoOfJsonArray> history = getHistory(context);
            if (history == null)
                history = new ArrayList<>();
            history.add(item);
            saveHistory(context, history);
        }

        /**
         * Removes by position only; item is not used, and a pos outside the stored list throws
         * IndexOutOfBoundsException.
         */
        public void removeHistory(Context context, PojoOfJsonArray item,int pos) {
            ArrayList<PojoOfJsonArray> history = getHistory(context);
            // With no saved history nothing is removed and no toast is shown.
            if (history != null) {
                history.remove(pos);
                Toast.makeText(context, "Video Removed From Favorites\n Refreshing", Toast.LENGTH_SHORT).show();
                saveHistory(context, history);
            }
        }

        /**
         * True when both names are equal ignoring case; o1's name must not be null.
         */
        public boolean check(PojoOfJsonArray o1, PojoOfJsonArray o2) {

            if (o1.getName().equalsIgnoreCase(o2.getName())) {
                return true;
            }
            return false;
        }
        /**
         * Each call parses the stored JSON into a new ArrayList, so edits to it are kept only once
         * they are passed to saveHistory. Returns null when the key was never saved or after
         * clearHistory.
         */
        public ArrayList<PojoOfJsonArray> getHistory(Context context) {
            SharedPreferences settings;

            settings = context.getSharedPreferences(PREFS_NAME,
                    Context.MODE_PRIVATE);

            if (settings.contains(HISTORY)) {
                Gson gson = new Gson();
                // The TypeToken carries the element type, which Gson needs to build
                // PojoOfJsonArray items instead of generic maps.
                Type type = new TypeToken<ArrayList<PojoOfJsonArray>>() {
                }.getType();
                return gson.fromJson(settings.getString(HISTORY, null), type);

            } else {
                Log.d("GetFavourites", settings.toString() + " null");
                return null;
            }

        }
}
