/*
 * Room entity storing one row per exported APK, with a generated id. Each row holds the APK's
 * label, package name, class name, size text, type, source directory and a creation time. The icon
 * is held only in memory and is marked @Ignore, so Room neither writes nor reads it. A row loaded
 * from the database therefore has a null icon until one is set again. Instances feed
 * ApkExportRecordAdapter, which shows the icon, label, package name and size.
 */
package com.renmefen.tool.entitys;

import android.graphics.Bitmap;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class ApkExportRecordEntity implements Serializable {

    /**
     * Boxed Long, so a new record can leave it null and let Room assign the id on insert.
     */
    @PrimaryKey(autoGenerate = true)private Long _id;//id

    private long createTime;//创建时间

    private String Classname;

    private String label;

    private String package_name ;

    @Ignore private Bitmap icon ; //图标

    private String size;

    private String type;

    private String sourceDir;

    private static final long serialVersionUID = 1199933993692L;

    public String getClassname() {
        return Classname;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getSize() {
        return size;
    }

    public String getSourceDir() {
        return sourceDir;
    }

    public String getType() {
        return type;
    }

    public Long get_id() {
        return _id;
    }

    public void setClassname(String classname) {
        Classname = classname;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSourceDir(String sourceDir) {
        this.sourceDir = sourceDir;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
