/*
 * Room DAO for the MovieEntity table: it counts rows, inserts lists, and reads all rows or a
 * capped number of them.
 */
package com.renmefen.tool.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.renmefen.tool.entitys.MovieEntity;

import java.util.List;

@Dao
public interface MovieDao {

    @Query("SELECT COUNT(*) FROM MovieEntity")
    int getCount();

    /**
     * There is no ORDER BY, so which rows come back when limit is below the row count depends on
     * SQLite's scan order.
     */
    @Query("SELECT * FROM MovieEntity LIMIT :limit")
    List<MovieEntity> queryLimit(int limit);

    @Insert
    void insert(List<MovieEntity> list);

    @Query("SELECT * FROM MovieEntity")
    List<MovieEntity> getAllMovies();

    /**
     * The same rows as queryLimit: the first count movies.
     */
    default List<MovieEntity> getMovies(int count) {
        return queryLimit(count);
    }
}
