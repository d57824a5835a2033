package com.renmefen.tool.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room table of movies, also parsed by Gson from the movie JSON and passed between screens as a
 * Serializable extra. Column names and JSON keys follow the field names.
 */
@Entity
public class MovieEntity implements Serializable {

    /**
     * The JSON carries no id, so it stays null and Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)private Long _id;//id

    private String imgUrl;

    private String title;

    private String content;

    private String type;

    private String year;

    private String director;

    private String score;

    private int collectionCount;//收藏

    private int airplay;//播放

    private static final long serialVersionUID = 1357924680135L;

    public int getAirplay() {
        return airplay;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public String getContent() {
        return content;
    }

    public String getDirector() {
        return director;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getYear() {
        return year;
    }

    public Long get_id() {
        return _id;
    }

    public void setAirplay(int airplay) {
        this.airplay = airplay;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
