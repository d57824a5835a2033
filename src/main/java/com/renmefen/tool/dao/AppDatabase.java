/*
 * Declares the app's Room schema: the six entity classes in @Database become tables, and Room
 * generates the subclass that implements each abstract DAO getter below. DatabaseManager builds
 * the one instance and passes these getters on.
 */
package com.renmefen.tool.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.renmefen.tool.entitys.ApkExportRecordEntity;
import com.renmefen.tool.entitys.DownRecordEntity;
import com.renmefen.tool.entitys.MovieCollectionEntity;
import com.renmefen.tool.entitys.MovieEntity;
import com.renmefen.tool.entitys.SentenceEntity;
import com.renmefen.tool.entitys.WallpaperEntity;

/**
 * The app's one Room database. AppInfo is an in-memory model and has no table.
 */
@Database(entities = {ApkExportRecordEntity.class, DownRecordEntity.class, MovieCollectionEntity.class,
        SentenceEntity.class, WallpaperEntity.class, MovieEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Room supplies the body. Because version is 1 and no migration is registered, changing any
    // entity's columns means raising version and adding a migration, or Room refuses to open the
    // existing file.
    public abstract WallpaperDao wallpaperDao();

    public abstract MovieDao movieDao();

    public abstract MovieCollectionDao movieCollectionDao();

    public abstract DownRecordDao downRecordDao();

    public abstract ApkExportRecordDao apkExportRecordDao();

    public abstract SentenceDao sentenceDao();
}
