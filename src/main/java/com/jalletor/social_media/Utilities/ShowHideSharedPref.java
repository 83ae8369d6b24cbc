package com.jalletor.social_media.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the names of the sites hidden from the home grid as one JSON array under a single key,
 * the same way HistorySharedPreference keeps the history.
 */
public class ShowHideSharedPref {

    public static final String PREFS_NAME = "ShowHideSites";
    public static final String HIDDEN = "Hidden_Sites";

    public void savehide(Context context, List<String> hidden) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(HIDDEN, new Gson().toJson(hidden));
        // apply() writes in the background, but a read right after still sees the new value.
        editor.apply();
    }

    public void addtohide(Context context, String name) {
        List<String> hidden = getshowhide(context);
        if (hidden == null)
            hidden = new ArrayList<>();
        // A name already hidden is added again; removefromhide drops every copy.
        hidden.add(name);
        savehide(context, hidden);
    }

    /**
     * Names are compared ignoring case, as the readers of this list compare them.
     */
    public void removefromhide(Context context, String name) {
        List<String> hidden = getshowhide(context);
        // With nothing saved, nothing is written and the key stays absent.
        if (hidden != null) {
            Iterator<String> iterator = hidden.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().equalsIgnoreCase(name))
                    iterator.remove();
            }
            savehide(context, hidden);
        }
    }

    /**
     * Returns null, not an empty list, when nothing was ever saved.
     */
    public ArrayList<String> getshowhide(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Tells a saved empty list "[]" apart from no list at all.
        if (!settings.contains(HIDDEN)) {
            return null;
        }
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return new Gson().fromJson(settings.getString(HIDDEN, null), type);
    }
}
