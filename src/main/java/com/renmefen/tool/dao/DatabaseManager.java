/*
 * Lazily builds one Room database, stored in the file tool.db, and hands out its DAOs. getInstance
 * creates the manager on its first call and returns that same object afterwards, whatever context
 * later callers pass.
 */
package com.renmefen.tool.dao;

import android.content.Context;

import androidx.room.Room;

/**
 * One shared database for the whole app. Callers query on the main thread, so main-thread
 * queries are allowed.
 */
public class DatabaseManager {

    /**
     * volatile makes a thread that skips the lock see a fully constructed manager rather than a
     * half-built one in the double-checked getInstance below.
     */
    private static volatile DatabaseManager instance;

    private final AppDatabase database;

    private DatabaseManager(Context context) {
        // The application context lives as long as the process, so the singleton does not keep the
        // caller's activity alive.
        database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "tool.db")
                .allowMainThreadQueries()
                .build();
    }

    public static DatabaseManager getInstance(Context context) {
        // The first check avoids taking the lock once the instance exists; the second, inside the
        // lock, stops two threads that both saw null from building two databases.
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager(context);
                }
            }
        }
        return instance;
    }

    public WallpaperDao getWallpaperDao() {
        return database.wallpaperDao();
    }

    public MovieDao getMovieDao() {
        return database.movieDao();
    }

    public MovieCollectionDao getMovieCollectionDao() {
        return database.movieCollectionDao();
    }

    public DownRecordDao getDownRecordDao() {
        return database.downRecordDao();
    }

    public ApkExportRecordDao getApkExportRecordDao() {
        return database.apkExportRecordDao();
    }

    public SentenceDao getSentenceEntityDao() {
        return database.sentenceDao();
    }
}
