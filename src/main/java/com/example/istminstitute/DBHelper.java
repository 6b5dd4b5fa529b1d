/*
 * Manages a local SQLite database holding a single courses table. SQLiteOpenHelper calls onCreate
 * the first time the database file is opened, and onUpgrade when DATABASE_VERSION is raised above
 * the stored version. truncateCoursesTable removes every row but keeps the table.
 */
package com.example.istminstitute;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "courses.istm";
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_COURSES = "courses";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_COURSE_NAME = "course_name";
    public static final String COLUMN_DURATION = "duration";
    public static final String COLUMN_FASTTRACK_DURATION = "fasttrack_duration";
    public static final String COLUMN_ELIGIBILITY = "eligibility";
    public static final String COLUMN_FEES_INR = "fees_inr";
    public static final String COLUMN_FEES_RS = "fees_rs";
    public static final String COLUMN_LEVEL = "level";

    /**
     * id is declared INTEGER PRIMARY KEY, so SQLite makes it an alias of the rowid and assigns it
     * when an insert leaves it out. The two fee columns are INTEGER and the other columns are
     * TEXT.
     */
    private static final String CREATE_TABLE_COURSES = "CREATE TABLE " + TABLE_COURSES + "(" +
            COLUMN_ID + " INTEGER PRIMARY KEY," +
            COLUMN_COURSE_NAME + " TEXT," +
            COLUMN_DURATION + " TEXT," +
            COLUMN_FASTTRACK_DURATION + " TEXT," +
            COLUMN_ELIGIBILITY + " TEXT," +
            COLUMN_FEES_INR + " INTEGER," +
            COLUMN_FEES_RS + " INTEGER," +
            COLUMN_LEVEL + " TEXT" +
            ");";

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_COURSES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Handle database version upgrade here
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COURSES);
        // The table is dropped before it is recreated, so every version bump discards all stored
        // courses and leaves an empty table.
        onCreate(db);
    }

    public void truncateCoursesTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes every row while keeping the table and its schema.
        db.delete(TABLE_COURSES, null, null);
        // Closes the database that getWritableDatabase opened. A later call to getWritableDatabase
        // opens it again.
        db.close();
    }

}
