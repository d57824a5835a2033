package com.renmefen.tool.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.renmefen.tool.entitys.ApkExportRecordEntity;

import java.util.List;

/**
 * type is "export" for exported APKs and "shoucang" for collected apps.
 */
@Dao
public interface ApkExportRecordDao {

    @Query("SELECT * FROM ApkExportRecordEntity WHERE type = :type AND package_name = :packageName LIMIT 1")
    ApkExportRecordEntity query(String type, String packageName);

    @Insert
    void insert(ApkExportRecordEntity entity);

    @Update
    void update(ApkExportRecordEntity entity);

    /**
     * Newest first, so a repeated export or collect moves the app to the top.
     */
    @Query("SELECT * FROM ApkExportRecordEntity WHERE type = :type ORDER BY createTime DESC")
    List<ApkExportRecordEntity> findByType(String type);

    @Delete
    void delete(ApkExportRecordEntity entity);
}
