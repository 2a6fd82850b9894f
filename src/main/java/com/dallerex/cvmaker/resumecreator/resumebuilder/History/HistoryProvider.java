/*
 * Stores saved-CV rows in one SQLite table that is created the first time the database is opened.
 * query and insert go straight to that table and ignore the Uri's path, so every Uri under the
 * authority reaches the same rows. getType, delete and update return null or 0 and leave the
 * database untouched.
 */
package com.dallerex.cvmaker.resumecreator.resumebuilder.History;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.dallerex.cvmaker.resumecreator.resumebuilder.History.HistoryContract.HistoryEntry;

/**
 * Keeps the HistoryContract rows in an SQLite table. Only insert and query are used by the app.
 */
public class HistoryProvider extends ContentProvider {

    SQLiteOpenHelper dbhelper;

    @Override
    public boolean onCreate() {
        // Version 1 with the schema only in onCreate, which runs once for a new history.db;
        // onUpgrade makes no changes to the table.
        dbhelper = new SQLiteOpenHelper(getContext(), "history.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + HistoryEntry.TABLE_NAME + " ("
                        + HistoryEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + HistoryEntry.COLUMN_NAME + " TEXT, "
                        + HistoryEntry.COLUMN_PHOTO + " BLOB)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            }
        };
        // No database is opened here; getReadableDatabase or getWritableDatabase opens or creates
        // it on the first query or insert.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return dbhelper.getReadableDatabase().query(HistoryEntry.TABLE_NAME, projection, selection, selectionArgs,
                null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns the new row id, or -1 if the row could not be written; the
        // first row of a new table gets 1, giving a Uri ending in /history/1.
        long id = dbhelper.getWritableDatabase().insert(HistoryEntry.TABLE_NAME, null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
