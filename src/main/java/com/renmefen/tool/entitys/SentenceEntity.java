/*
 * Room entity for one sentence card: the text, a cover image URL, a kind label, a collect count
 * and whether the user has collected it. SentenceAdapter shows the text and cover, and it picks
 * the collected or uncollected icon from collect.
 */
package com.renmefen.tool.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class SentenceEntity implements Serializable {
    /**
     * A primitive starting at 0; with autoGenerate, Room treats 0 as unset, so inserting a new
     * object yields a generated id.
     */
    @PrimaryKey(autoGenerate = true)private long id = 0;
    private int collectCount = 0;
    private String imgUrl;
    private String kind;
    private String sentence;
    private boolean collect = false;

    public int getCollectCount() {
        return collectCount;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getKind() {
        return kind;
    }

    public String getSentence() {
        return sentence;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }
}
