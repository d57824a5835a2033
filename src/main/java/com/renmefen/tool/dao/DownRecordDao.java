package com.renmefen.tool.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renmefen.tool.entitys.DownRecordEntity;

import java.util.List;

@Dao
public interface DownRecordDao {

    /**
     * path is unique: a new record for the same path replaces the old one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DownRecordEntity entity);

    @Delete
    void delete(List<DownRecordEntity> list);

    @Query("SELECT * FROM DownRecordEntity WHERE isSuccess = :isSuccess ORDER BY createTime DESC")
    List<DownRecordEntity> queryBySuccess(boolean isSuccess);
}
