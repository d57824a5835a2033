/*
 * Room entity recording a collected movie: the movie's id, title and image URL plus a creation
 * time, keyed by a generated row id.
 */
package com.renmefen.tool.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class MovieCollectionEntity {
    @PrimaryKey(autoGenerate = true)private Long _id;//id

    private long createTime;//创建时间

    private String imgUrl;

    /**
     * Kept apart from _id, which Room generates; nothing here stops two rows from holding the same
     * movieId.
     */
    private Long movieId;

    private String title;

    public long getCreateTime() {
        return createTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Long getMovieId() {
        return movieId;
    }

    public String getTitle() {
        return title;
    }

    public Long get_id() {
        return _id;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMovieId(Long movieId) {
        this.movieId = movieId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
