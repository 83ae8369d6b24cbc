/*
 * Keeps one SQLite table of app entries and turns its rows into DBSocialMediaModel lists for
 * display. Writers insert rows, overwrite rows as given, or bump both counters and stamp the
 * current time when an app is opened. Readers order the table by name, use count, most-used count
 * or last-open time, and most of them drop names found in the hide list that ShowHideSharedPref
 * returns for the stored context. Every reader maps columns by position 0 to 7, so they depend on
 * the column order fixed in onCreate. Updates and lookups match rows by app name, but deletes
 * match by id.
 */
package com.jalletor.social_media.Utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.jalletor.social_media.Models.DBSocialMediaModel;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Kept so checkSeenItem can fetch the hide list while rows are being read.
     */
    Context context;
    ShowHideSharedPref showHideSharedPref = new ShowHideSharedPref();
    // All Static variables
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "SocialMediaDB";

    // Table name
    private static final String SOCIAL_MEDIA_TABLE = "SocialMediaTable";

    // Table column names
    private static final String KEY_ID = "id";
    private static final String KEY_APP_ID = "appid";
    private static final String KEY_APP_NAME = "appname";
    private static final String KEY_APP_LINK = "applink";
    private static final String KEY_APP_IMAGE = "appimage";
    private static final String KEY_COUNTER = "counter";
    private static final String KEY_MOST_COUNTER = "mostusedcounter";
    private static final String KEY_DATE_COUNTER = "date";

    /**
     * SQLiteOpenHelper creates the database file and calls onCreate on first open; raising
     * DATABASE_VERSION makes it call onUpgrade, which drops the table and loses every row.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context=context;
    }

    /**
     * Returns true when name equals any entry of the hide list, ignoring case; a null list means
     * nothing is hidden. The list is fetched on each call, so a change to it shows up on the next
     * query.
     */
    public boolean checkSeenItem(String name) {
        List<String> hide =  showHideSharedPref.getshowhide(context);
        Boolean check = false;
        if (hide != null) {
            for(String hid:hide)
            {
                if(checkforseen(name,hid)) {
                    check = true;
                    Log.d("Check", ""+hid);
                    break;
                }
            }
        }
        return check;
    }

    /**
     * Case-insensitive equality, so "News" and "NEWS" match; name must not be null, while a null
     * hide simply gives false.
     */
    public boolean checkforseen(String name,String hide)
    {

        if(name.equalsIgnoreCase(hide))
            return true;
        else
            return false;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This column order defines the indexes the readers use: 0 id, 1 appid, 2 appname, 3
        // applink, 4 appimage, 5 counter, 6 mostusedcounter, 7 date. An INTEGER PRIMARY KEY
        // aliases the rowid, so SQLite assigns id when an insert leaves it out.
        String CREATE_SOCIAL_MEDIA_TABLE = "CREATE TABLE " + SOCIAL_MEDIA_TABLE + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_APP_ID + " TEXT,"
                + KEY_APP_NAME + " TEXT," + KEY_APP_LINK + " TEXT,"
                + KEY_APP_IMAGE + " TEXT," + KEY_COUNTER + " INTEGER," + KEY_MOST_COUNTER + " INTEGER," + KEY_DATE_COUNTER + " LONG" + ")";
        db.execSQL(CREATE_SOCIAL_MEDIA_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + SOCIAL_MEDIA_TABLE);

        // Create tables again
        onCreate(db);
    }
        public void clearDatabase(){

        // Removes every row but keeps the table and its columns; the connection is left open.
        this.getWritableDatabase().execSQL("DELETE FROM "+SOCIAL_MEDIA_TABLE);

    }
    /**
     * All CRUD(Create, Read, Update, Delete) Operations
     */

    public void addSocialMediaAppData(DBSocialMediaModel socialMediaModel) {
        // Every column except id is written, so SQLite assigns the new row's id and the model's
        // own id is ignored. Nothing here rejects a second row with the same app name.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_APP_ID, socialMediaModel.getAppid());
        values.put(KEY_APP_NAME, socialMediaModel.getApp_name());
        values.put(KEY_APP_LINK, socialMediaModel.getApp_link());
        values.put(KEY_APP_IMAGE, socialMediaModel.getImg_logo_url());
        values.put(KEY_COUNTER, socialMediaModel.getCounter());
        values.put(KEY_MOST_COUNTER, socialMediaModel.getMostcounter());
        values.put(KEY_DATE_COUNTER, socialMediaModel.getDatecounter());

        // Inserting Row
        db.insert(SOCIAL_MEDIA_TABLE, null, values);
        // The helper opens a new connection on the next getWritableDatabase call, so closing here
        // does not block later calls.
        db.close(); // Closing database connection
    }

    /**
     * Reads every row in table order, skips hidden names, and returns an empty list for an empty
     * table.
     */
    public List<DBSocialMediaModel> getAllSocialMediaApp() {
        List<DBSocialMediaModel> socialMediaList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM "+SOCIAL_MEDIA_TABLE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                DBSocialMediaModel socialMediaModel = new DBSocialMediaModel();
                socialMediaModel.setId(Integer.parseInt(cursor.getString(0)));
                socialMediaModel.setAppid(cursor.getString(1));
                socialMediaModel.setApp_name(cursor.getString(2));
                socialMediaModel.setApp_link(cursor.getString(3));
                socialMediaModel.setImg_logo_url(cursor.getString(4));
                // Numbers are read as text and parsed, so a NULL in this column or the next two
                // makes the parse throw NumberFormatException. addSocialMediaAppData writes all
                // three from primitive fields, so rows it inserts never hold NULL there.
                socialMediaModel.setCounter(Integer.parseInt(cursor.getString(5)));
                socialMediaModel.setMostcounter(Integer.parseInt(cursor.getString(6)));
                socialMediaModel.setDatecounter(Long.parseLong(cursor.getString(7)));
                // Adding app to list unless hidden
                if(!checkSeenItem(cursor.getString(2)))
                    socialMediaList.add(socialMediaModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return app list
        return socialMediaList;
    }

    /**
     * Deletes by id only, so the model must carry the id read back from the table; a model built
     * for insert has id 0 and removes nothing unless some row has id 0.
     */
    public void deleteSocialMediaApp(DBSocialMediaModel socialMediaModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(SOCIAL_MEDIA_TABLE, KEY_ID + " = ?",
                new String[] { String.valueOf(socialMediaModel.getId())});
        db.close();
    }

    /**
     * Counts all rows, hidden ones included, so the count can exceed the size of the lists
     * returned by the filtered readers.
     */
    public int getSocialMediaAppCount() {
        // Select All Query
        String selectQuery = "SELECT  * FROM " + SOCIAL_MEDIA_TABLE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Returns every row whose name equals appname exactly, under SQLite's default case-sensitive
     * text comparison, without applying the hide list; an empty list means no such app.
     */
    public List<DBSocialMediaModel> getSocialMediaDataList(String appname) {
        List<DBSocialMediaModel> socialMediaList = new ArrayList<>();
        // Select All Query
       String selectQuery = "SELECT  * FROM "+SOCIAL_MEDIA_TABLE+" WHERE "+KEY_APP_NAME+" = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        // String.valueOf turns a null appname into the text "null", so it matches only a row of
        // that name, never SQL NULL.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(appname)});


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                DBSocialMediaModel socialMediaModel = new DBSocialMediaModel();
                socialMediaModel.setId(Integer.parseInt(cursor.getString(0)));
                socialMediaModel.setAppid(cursor.getString(1));
                socialMediaModel.setApp_name(cursor.getString(2));
                socialMediaModel.setApp_link(cursor.getString(3));
                socialMediaModel.setImg_logo_url(cursor.getString(4));
                socialMediaModel.setCounter(Integer.parseInt(cursor.getString(5)));
                socialMediaModel.setMostcounter(Integer.parseInt(cursor.getString(6)));
                socialMediaModel.setDatecounter(Long.parseLong(cursor.getString(7)));

                // Adding app to list
                socialMediaList.add(socialMediaModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return app list
        return socialMediaList;
    }

    /**
     * Overwrites each row that has this name with the model's values unchanged, counters and date
     * included, and returns how many rows changed; 0 means no row has that name. Writing a date of
     * 0 drops the app from getRecentUsedAllSocialMediaApp, which needs a date above 0, and a
     * mostcounter of 3 or less drops it from getMostAllSocialMediaApp.
     */
    public int clearupdateSocialMediaData(DBSocialMediaModel socialMediaModel) {
        SQLiteDatabase db = this.getWritableDatabase();


        ContentValues values = new ContentValues();
        values.put(KEY_APP_ID, socialMediaModel.getAppid());
        values.put(KEY_APP_NAME, socialMediaModel.getApp_name());
        values.put(KEY_APP_LINK, socialMediaModel.getApp_link());
        values.put(KEY_APP_IMAGE, socialMediaModel.getImg_logo_url());
        values.put(KEY_COUNTER, socialMediaModel.getCounter());
        values.put(KEY_MOST_COUNTER, socialMediaModel.getMostcounter());
        values.put(KEY_DATE_COUNTER, socialMediaModel.getDatecounter());

        return db.update(SOCIAL_MEDIA_TABLE, values, KEY_APP_NAME + " = ?",
                new String[]{String.valueOf(socialMediaModel.getApp_name())});
    }

    /**
     * Records an open by storing the model's counter and mostcounter plus one and the current time
     * in milliseconds, on every row with the model's name. The increments start from the model,
     * not from the stored row, so the model should be freshly read. For example, a model with
     * counter 4 and mostcounter 2 writes 5 and 3, and passing the same model again writes 5 and 3
     * once more.
     */
    public int updateSocialMediaData(DBSocialMediaModel socialMediaModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Read once, so the stored date and the log line carry the same value.
        long millis=System.currentTimeMillis();

        ContentValues values = new ContentValues();
        values.put(KEY_APP_ID, socialMediaModel.getAppid());
        values.put(KEY_APP_NAME, socialMediaModel.getApp_name());
        values.put(KEY_APP_LINK, socialMediaModel.getApp_link());
        values.put(KEY_APP_IMAGE, socialMediaModel.getImg_logo_url());
        values.put(KEY_COUNTER, socialMediaModel.getCounter()+1);
        values.put(KEY_MOST_COUNTER, socialMediaModel.getMostcounter()+1);
        values.put(KEY_DATE_COUNTER, millis);
        Log.e("INDBHANDLER",( socialMediaModel.getCounter()+1) +" "+millis);

        return db.update(SOCIAL_MEDIA_TABLE, values, KEY_APP_NAME + " = ?",
                new String[]{String.valueOf(socialMediaModel.getApp_name())});
    }

    /**
     * Looks up rows with this exact name and builds the model from columns 0 to 7 of the first
     * one, without applying the hide list. If no row matches, moveToFirst leaves the cursor before
     * the first row and reading column 0 throws, so callers must already know the app exists.
     */
    public  DBSocialMediaModel getSocialMediaApp(String appname) {


        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(SOCIAL_MEDIA_TABLE, new String[]{ KEY_ID,
                        KEY_APP_ID, KEY_APP_NAME,KEY_APP_LINK, KEY_APP_IMAGE,KEY_COUNTER,KEY_MOST_COUNTER,KEY_DATE_COUNTER}, KEY_APP_NAME + "=?",
                new String[]{appname}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        DBSocialMediaModel socialMediaModel = new DBSocialMediaModel(Integer.parseInt(cursor.getString(0)),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4),Integer.parseInt(cursor.getString(5)),Integer.parseInt(cursor.getString(6)),Long.parseLong(cursor.getString(7)));
        cursor.close();
        return socialMediaModel;
    }


    /**
     * Takes the three rows with the highest mostusedcounter, then keeps only those above 3 that
     * are not hidden, so the result holds 0 to 3 apps. The filter runs after the limit. With
     * counts 9, 5, 2, 8 the query yields 9, 8, 5 and all three are kept. With 9, 3, 1 only the
     * first is kept, and a hidden app in the top three is not replaced by the fourth.
     */
    public List<DBSocialMediaModel> getMostAllSocialMediaApp() {
        List<DBSocialMediaModel> socialMediaList = new ArrayList<>();
        // Select All Query
         String selectQuery = "SELECT  * FROM "+SOCIAL_MEDIA_TABLE+" ORDER BY "+KEY_MOST_COUNTER +" DESC LIMIT  0 , 3";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                DBSocialMediaModel socialMediaModel = new DBSocialMediaModel();
                socialMediaModel.setId(Integer.parseInt(cursor.getString(0)));
                socialMediaModel.setAppid(cursor.getString(1));
                socialMediaModel.setApp_name(cursor.getString(2));
                socialMediaModel.setApp_link(cursor.getString(3));
                socialMediaModel.setImg_logo_url(cursor.getString(4));
                socialMediaModel.setCounter(Integer.parseInt(cursor.getString(5)));
                socialMediaModel.setMostcounter(Integer.parseInt(cursor.getString(6)));
                socialMediaModel.setDatecounter(Long.parseLong(cursor.getString(7)));
                    // Strictly greater than 3, so an app needs a stored count of 4 or more to
                    // appear.
                    if(Integer.parseInt(cursor.getString(6))>3)
                    if(!checkSeenItem(cursor.getString(2)))
                        socialMediaList.add(socialMediaModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return app list
        return socialMediaList;
    }

    /**
     * Takes the three rows with the latest date, then keeps those with a date above 0 that are not
     * hidden. Rows never stamped by updateSocialMediaData keep date 0, so they sort last and are
     * dropped even when they reach the top three.
     */
    public List<DBSocialMediaModel> getRecentUsedAllSocialMediaApp() {
        List<DBSocialMediaModel> socialMediaList = new ArrayList<>();
        // Select All Query
         String selectQuery = "SELECT  * FROM "+SOCIAL_MEDIA_TABLE+" ORDER BY "+KEY_DATE_COUNTER +" DESC LIMIT  0 , 3";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                DBSocialMediaModel socialMediaModel = new DBSocialMediaModel();
                socialMediaModel.setId(Integer.parseInt(cursor.getString(0)));
                socialMediaModel.setAppid(cursor.getString(1));
                socialMediaModel.setApp_name(cursor.getString(2));
                socialMediaModel.setApp_link(cursor.getString(3));
                socialMediaModel.setImg_logo_url(cursor.getString(4));
                socialMediaModel.setCounter(Integer.parseInt(cursor.getString(5)));
                socialMediaModel.setMostcounter(Integer.parseInt(cursor.getString(6)));
                socialMediaModel.setDatecounter(Long.parseLong(cursor.getString(7)));
                if(Long.parseLong(cursor.getString(7))>0)
                if(!checkSeenItem(cursor.getString(2)))
                    socialMediaList.add(socialMediaModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return app list
        return socialMediaList;
    }

    /**
     * Returns all rows ordered by name ascending, capped at 500, with hidden names dropped.
     * SQLite's default text order compares bytes, so capitalised names come first, e.g. "Zoo"
     * before "apple".
     */
    public List<DBSocialMediaModel> getAsName() {
        List<DBSocialMediaModel> socialMediaList = new ArrayList<>();
        // Select All Query
         String selectQuery = "SELECT  * FROM "+SOCIAL_MEDIA_TABLE+" ORDER BY "+KEY_APP_NAME +" ASC LIMIT  0 , 500";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                DBSocialMediaModel socialMediaModel = new DBSocialMediaModel();
                socialMediaModel.setId(Integer.parseInt(cursor.getString(0)));
                socialMediaModel.setAppid(cursor.getString(1));
                socialMediaModel.setApp_name(cursor.getString(2));
                socialMediaModel.setApp_link(cursor.getString(3));
                socialMediaModel.setImg_logo_url(cursor.getString(4));
                socialMediaModel.setCounter(Integer.parseInt(cursor.getString(5)));
                socialMediaModel.setMostcounter(Integer.parseInt(cursor.getString(6)));
                socialMediaModel.setDatecounter(Long.parseLong(cursor.getString(7)));
                if(!checkSeenItem(cursor.getString(2)))
                    socialMediaList.add(socialMediaModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return app list
        return socialMediaList;
    }

    /**
     * Returns all rows by counter, highest first, capped at 500, with hidden names dropped; rows
     * with equal counters come back in no fixed order.
     */
    public List<DBSocialMediaModel> getAsBrowsingHistory() {
        List<DBSocialMediaModel> socialMediaList = new ArrayList<>();
        // Select All Query
         String selectQuery = "SELECT  * FROM "+SOCIAL_MEDIA_TABLE+" ORDER BY "+KEY_COUNTER +" DESC LIMIT  0 , 500";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                DBSocialMediaModel socialMediaModel = new DBSocialMediaModel();
                socialMediaModel.setId(Integer.parseInt(cursor.getString(0)));
                socialMediaModel.setAppid(cursor.getString(1));
                socialMediaModel.setApp_name(cursor.getString(2));
                socialMediaModel.setApp_link(cursor.getString(3));
                socialMediaModel.setImg_logo_url(cursor.getString(4));
                socialMediaModel.setCounter(Integer.parseInt(cursor.getString(5)));
                socialMediaModel.setMostcounter(Integer.parseInt(cursor.getString(6)));
                socialMediaModel.setDatecounter(Long.parseLong(cursor.getString(7)));
                if(!checkSeenItem(cursor.getString(2)))
                    socialMediaList.add(socialMediaModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return app list
        return socialMediaList;
    }
}
