package com.renmefen.tool.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.renmefen.tool.entitys.MovieCollectionEntity;

@Dao
public interface MovieCollectionDao {

    /**
     * Looks up by the collected movie's id (movieId), not by this table's own _id.
     */
    @Query("SELECT * FROM MovieCollectionEntity WHERE movieId = :movieId LIMIT 1")
    MovieCollectionEntity query(Long movieId);

    @Insert
    void insert(MovieCollectionEntity entity);

    @Delete
    void delete(MovieCollectionEntity entity);
}
