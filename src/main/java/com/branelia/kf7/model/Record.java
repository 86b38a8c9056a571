/*
 * A mutable bean for a stage record, holding identity, text, timing and progression fields, each
 * behind a getter and setter pair. The setters store values unchecked. status starts at 0, and
 * every other field starts at its Java default.
 */
package com.branelia.kf7.model;

import java.util.Date;

public final class Record {
    private int id;
    /**
     * Starts at 0, and only setStatus changes it.
     */
    private int status = 0;
    private int type;
    private int index;
    private int score;
    /**
     * The String fields start null and the getters return them as stored, so callers must handle
     * null.
     */
    private String name;
    private String title;
    private String desc;
    private String extra;
    /**
     * The Date setters and getters pass the same object in and out, so a caller that mutates a
     * returned Date changes this record.
     */
    private Date startTime;
    private Date endTime;
    private int chapter;
    private int parentId;
    /**
     * Stored as a raw int; nothing here checks or masks its bits.
     */
    private int flags;

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final int getScore() {
        return score;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final Date getStartTime() {
        return startTime;
    }

    public final void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public final Date getEndTime() {
        return endTime;
    }

    public final void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final String getDesc() {
        return desc;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final String getExtra() {
        return extra;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * The chapter of the campaign this stage belongs to.
     */
    public final int getChapter() {
        return chapter;
    }

    public final void setChapter(int chapter) {
        this.chapter = chapter;
    }

    /**
     * The stage that must be completed first; 0 for none.
     */
    public final int getParentId() {
        return parentId;
    }

    public final void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * The modes (bit 0 easy, 1 normal, 2 hard) the parent stage must be completed in.
     */
    public final int getFlags() {
        return flags;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }
}
