/*
 * Room DAO over WallpaperEntity rows filtered by their kind column, and within a kind by classes;
 * it also counts, inserts, updates and fetches rows by _id.
 */
package com.renmefen.tool.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.renmefen.tool.entitys.WallpaperEntity;

import java.util.List;

/**
 * WallpaperEntity has no type or category column: both words mean its kind.
 */
@Dao
public interface WallpaperDao {

    @Query("SELECT COUNT(*) FROM WallpaperEntity WHERE kind = :category")
    long countByCategory(String category);

    @Insert
    void insert(List<WallpaperEntity> list);

    @Update
    void update(WallpaperEntity entity);

    /**
     * Returns null when no row has this _id.
     */
    @Query("SELECT * FROM WallpaperEntity WHERE _id = :id")
    WallpaperEntity query(Long id);

    /**
     * One row per classes value, standing for its category.
     */
    @Query("SELECT * FROM WallpaperEntity WHERE kind = :type GROUP BY classes")
    List<WallpaperEntity> queryClassesByType(String type);

    /**
     * Both values must match exactly; a null argument matches no row, because SQL's = is never
     * true for NULL.
     */
    @Query("SELECT * FROM WallpaperEntity WHERE kind = :type AND classes = :classes")
    List<WallpaperEntity> queryByTypeAndClasses(String type, String classes);

    @Query("SELECT * FROM WallpaperEntity WHERE kind = :type")
    List<WallpaperEntity> queryByType(String type);
}
