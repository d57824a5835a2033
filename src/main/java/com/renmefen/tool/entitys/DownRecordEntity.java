/*
 * Room entity logging one download: the display name, the saved file path, whether it succeeded
 * and when it was created, keyed by a generated id. DownRecordAdapter uses the path both as an
 * image source and as text.
 */
package com.renmefen.tool.entitys;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The unique index on path allows only one row per file path; what a second insert for the same
 * path does depends on the DAO's conflict strategy.
 */
@Entity(
        indices = @Index(value = "path",unique = true)
)
public class DownRecordEntity {

    @PrimaryKey(autoGenerate = true)private Long _id;//id

    private long createTime;//创建时间

    private String name;

    private String path;

    private boolean isSuccess;


    public long getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public Long get_id() {
        return _id;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
