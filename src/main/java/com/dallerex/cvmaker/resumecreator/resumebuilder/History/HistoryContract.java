package com.dallerex.cvmaker.resumecreator.resumebuilder.History;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * The saved CVs: one row for each CV saved as PDF or image, with its name and a JPEG of it.
 */
public final class HistoryContract {

    public static final String CONTENT_AUTHORITY = "com.dallerex.cvmaker.resumecreator.history";

    public static final class HistoryEntry implements BaseColumns {

        public static final String TABLE_NAME = "history";
        public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY + "/" + TABLE_NAME);
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_PHOTO = "photo";
    }
}
