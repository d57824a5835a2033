/*
 * Room entity for one wallpaper: its image URL, a classes label, a kind, a name and a boolean isSc
 * that defaults to false, keyed by a generated id. WallpaperAdapter shows only the URL;
 * WallpaperAdapter2 also shows classes with "系列" removed.
 */
package com.renmefen.tool.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class WallpaperEntity implements Serializable {

    /**
     * Boxed Long, left null on new objects so Room assigns the id when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true) private Long _id;//id

    private String url;

    private String classes;

    private String kind;

    private String name;

    private boolean isSc = false;

    private static final long serialVersionUID = 11133333322222L;

    public String getClasses() {
        return classes;
    }

    public String getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public Long get_id() {
        return _id;
    }

    public boolean isSc() {
        return isSc;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSc(boolean sc) {
        isSc = sc;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
