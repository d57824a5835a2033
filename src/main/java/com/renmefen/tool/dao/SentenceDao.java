/*
 * Room DAO for SentenceEntity: it inserts lists, updates rows matched by primary key, and reads
 * either all rows or only those whose collect equals 1.
 */
package com.renmefen.tool.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.renmefen.tool.entitys.SentenceEntity;

import java.util.List;

@Dao
public interface SentenceDao {

    @Insert
    void insert(List<SentenceEntity> list);

    @Update
    void update(List<SentenceEntity> list);

    @Update
    void update(SentenceEntity entity);

    @Query("SELECT * FROM SentenceEntity")
    List<SentenceEntity> getAll();

    @Query("SELECT * FROM SentenceEntity WHERE collect = 1")
    List<SentenceEntity> getCollected();
}
