/*
 * Static helpers over one private preferences file named by PREFS_NAME, storing ints, strings,
 * booleans and two model types as Gson JSON. Every method uses the static context set by the
 * constructor. A SavePref must therefore be constructed before any call, and the context of the
 * last one constructed is the one used everywhere. Each getter has its own default for a missing
 * key.
 */
package com.jalletor.social_media.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jalletor.social_media.Models.DefaultBrowserModel;
import com.jalletor.social_media.Models.SocialMediaModel;

public class SavePref {

    public static final String PREFS_NAME = "appname_prefs";
    /**
     * Shared by all the static methods; it is null until the first constructor call, and any
     * method called before then throws NullPointerException.
     */
    private static Context context;

    public SavePref(Context context) {
        SavePref.context = context;
    }

    public static void setInt(String key, int value) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE).edit();
        prefs.putInt(key, value);
        prefs.apply();
    }

    public static int getInt(String key) {
        SharedPreferences prefs2 = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        // A missing key reads as 0.
        return prefs2.getInt(key, 0);
    }

    public static void setStr(String key, String value) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE).edit();
        prefs.putString(key, value);
        prefs.apply();
    }

    public static String getStr(String key) {
        SharedPreferences prefs2 = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        // A missing key yields the text "Priority", not null.
        return prefs2.getString(key, "Priority");
    }

    /**
     * Stores the model as one JSON string under key, replacing any earlier value; apply and commit
     * both write the same edit.
     */
    public static void setSocialMedia(String key, SocialMediaModel socialMediaModel) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE).edit();
        Gson gson=new Gson();
        String json=gson.toJson(socialMediaModel);
        editor.putString(key,json);
        editor.apply();
        editor.commit();
    }

    public static SocialMediaModel getSocialMedia(String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String obj=prefs.getString(key, null);
        // With no saved value obj is null, and Gson returns null for null input, so callers get
        // null rather than an empty model.
        return gson.fromJson(obj,SocialMediaModel.class);
    }

    public static void setBool(String key, boolean value) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE).edit();
        prefs.putBoolean(key, value);
        prefs.apply();
    }

    public static boolean getBool(String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        // A missing key reads as true.
        return prefs.getBoolean(key, true);
    }

    public static void setBrowser(String key, DefaultBrowserModel browserModel) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE).edit();
        Gson gson=new Gson();
        String json=gson.toJson(browserModel);
        editor.putString(key,json);
        editor.apply();
        editor.commit();
    }

    public static DefaultBrowserModel getBrowser(String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String obj=prefs.getString(key, null);
        // Same as getSocialMedia: null when nothing was saved under key.
        return gson.fromJson(obj,DefaultBrowserModel.class);
    }

    /**
     * Writes the same kind of entry as setBool. Only the getters differ in their default, so an
     * unset key reads true through getBool and false through getNightMode.
     */
    public static void setNightMode(String key, boolean value) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE).edit();
        prefs.putBoolean(key, value);
        prefs.apply();
    }

    public static boolean getNightMode(String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        return prefs.getBoolean(key,false);
    }

}
