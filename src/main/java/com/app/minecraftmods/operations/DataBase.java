/*
 * Keeps an SQLite favorites table that holds both map items and videos, told apart by the type
 * column. Map rows store their image list as one JSON object string, and getFavorites decodes it
 * back only for TYPE_MAP rows; video rows store an empty description and empty images. The two add
 * methods return the new row id, and removal works by that integer id. isItemFavorite matches by
 * title rather than id, so two entries with the same title both count for it. The schema is
 * version 1, and an upgrade drops the table together with every saved favorite.
 */
package com.app.minecraftmods.operations;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.minecraftmods.models.Favorite;
import com.app.minecraftmods.models.MapItem;
import com.app.minecraftmods.models.Video;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataBase extends SQLiteOpenHelper {

    /**
     * Values stored in the type column; getFavorites decodes images only for TYPE_MAP rows.
     */
    public static final int TYPE_MAP = 0;
    public static final int TYPE_VIDEO = 1;

    public static final String DATABASE_NAME = "minecraft.db";
    public static final String FAVORITES_TABLE_NAME = "favorites";
    public static final String FAVORITES_COLUMN_ID = "id";
    public static final String FAVORITES_COLUMN_TITLE = "title";
    public static final String FAVORITES_COLUMN_BACKGROUND = "background";
    public static final String FAVORITES_COLUMN_DESCRIPTION = "description";
    public static final String FAVORITES_COLUMN_LINK = "link";
    public static final String FAVORITES_COLUMN_IMAGES = "images";
    public static final String FAVORITES_COLUMN_TYPE = "type";
    /**
     * Key that wraps the image array inside the stored JSON object, e.g.
     * {"images":["a.png","b.png"]}.
     */
    private static final String JSON_ARRAY_NAME = "images";


    public DataBase(Context context) {
        // Raising the version number makes SQLite call onUpgrade, which discards every saved
        // favorite instead of migrating them.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is an integer primary key, so SQLite assigns it on insert when the add methods leave
        // it out.
        db.execSQL("create table " + FAVORITES_TABLE_NAME + " (id integer primary key,title text,background text,description text,link text,images text,type integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS favorites");
        onCreate(db);
    }

    /**
     * Returns the new row id, or -1 if SQLiteDatabase.insert fails.
     */
    public long addToFavorites(MapItem item) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(FAVORITES_COLUMN_TITLE, item.getTitle());
        contentValues.put(FAVORITES_COLUMN_BACKGROUND, item.getBackground());
        contentValues.put(FAVORITES_COLUMN_DESCRIPTION, item.getText());
        contentValues.put(FAVORITES_COLUMN_LINK, item.getLink());
        // Serializing to JSON lets a single text column hold any number of images.
        contentValues.put(FAVORITES_COLUMN_IMAGES, formatJsonFromArray(item.getImages()));
        contentValues.put(FAVORITES_COLUMN_TYPE, TYPE_MAP);
        return db.insert(FAVORITES_TABLE_NAME, null, contentValues);
    }

    /**
     * A video keeps its thumbnail in the background column; its empty images value is never
     * parsed, because getFavorites skips decoding for TYPE_VIDEO rows.
     */
    public long addVideoToFavorite(Video video) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(FAVORITES_COLUMN_TITLE, video.getTitle());
        contentValues.put(FAVORITES_COLUMN_BACKGROUND, video.getImage());
        contentValues.put(FAVORITES_COLUMN_DESCRIPTION, "");
        contentValues.put(FAVORITES_COLUMN_LINK, video.getLink());
        contentValues.put(FAVORITES_COLUMN_IMAGES, "");
        contentValues.put(FAVORITES_COLUMN_TYPE, TYPE_VIDEO);
        return db.insert(FAVORITES_TABLE_NAME, null, contentValues);
    }

    /**
     * new JSONArray(collection) wraps each string in order; if put throws, the empty object {} is
     * still returned, which formatArrayFromJson reads back as an empty list.
     */
    private String formatJsonFromArray(ArrayList<String> images) {
        JSONObject json = new JSONObject();
        try {
            json.put(JSON_ARRAY_NAME, new JSONArray(images));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Copies each array element as a string; a missing images key or a non-array value yields an
     * empty list.
     */
    private ArrayList<String> formatArrayFromJson(String strJson) {
        ArrayList<String> items = new ArrayList<>();
        JSONObject json = null;
        try {
            json = new JSONObject(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray jsonArray = json.optJSONArray(JSON_ARRAY_NAME);
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++){
                try {
                    // toString also turns non-string elements into text, e.g. the number 5 becomes
                    // "5".
                    items.add(jsonArray.get(i).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return items;
    }

    /**
     * Reads every row and maps columns by name, so the column order of select * does not matter.
     */
    public ArrayList<Favorite> getFavorites() {
        ArrayList<Favorite> items = new ArrayList<>();
        Cursor res =  this.getReadableDatabase().rawQuery("select * from "+ FAVORITES_TABLE_NAME, null);
        // On an empty table moveToFirst fails and isAfterLast is already true, so the loop never
        // runs and an empty list is returned.
        res.moveToFirst();
        while(!res.isAfterLast()){
            Favorite item = new Favorite();
            item.setId(res.getInt(res.getColumnIndex(FAVORITES_COLUMN_ID)));
            item.setTitle(res.getString(res.getColumnIndex(FAVORITES_COLUMN_TITLE)));
            item.setText(res.getString(res.getColumnIndex(FAVORITES_COLUMN_DESCRIPTION)));
            item.setBackground(res.getString(res.getColumnIndex(FAVORITES_COLUMN_BACKGROUND)));
            item.setLink(res.getString(res.getColumnIndex(FAVORITES_COLUMN_LINK)));
            item.setType(res.getInt(res.getColumnIndex(FAVORITES_COLUMN_TYPE)));
            // only map favorites store an image list
            if (item.getType() == TYPE_MAP) {
                item.setImages(formatArrayFromJson(res.getString(res.getColumnIndex(FAVORITES_COLUMN_IMAGES))));
            }
            // Moving on before add is harmless because item was already filled from the current
            // row.
            res.moveToNext();
            items.add(item);
        }
        res.close();
        return items;
    }

    /**
     * Binds title as a parameter and returns true if at least one row has exactly that title.
     */
    public boolean isItemFavorite(String title) {
        SQLiteDatabase db = this.getReadableDatabase();
        String q = "select * from " + FAVORITES_TABLE_NAME + " where title = ?";
        Cursor res =  db.rawQuery( q, new String[] {title});
        boolean favorite = res.getCount() != 0;
        res.close();
        return favorite;
    }

    /**
     * Deletes by primary key and returns the number of rows removed, which is 0 when the id is
     * absent.
     */
    public int removeFromFavorites(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(FAVORITES_TABLE_NAME,
                "id = ? ",
                new String[]{Integer.toString(id)});
    }
}
