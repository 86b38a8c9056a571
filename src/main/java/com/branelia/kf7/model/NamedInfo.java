/*
 * Extends ArmyStats with a display name, rank, enabled flag, id, score and icon, all set through
 * setters. Of these, only name2 and enabled can be read back here, and getName2 turns a null name
 * into an empty string. The fields are protected, so subclasses read the others directly.
 */
package com.branelia.kf7.model;

public class NamedInfo extends ArmyStats {
    protected String name2;
    protected int rank;
    protected boolean enabled;
    protected int id;
    protected int score;
    /** The item definition shown as the icon (CacheMgr.itemCache). */
    protected Object icon;

    public final String getName2() {
        return name2 == null ? "" : name2;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    public final void setName2(String name2) {
        this.name2 = name2;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final void setIcon(Object icon) {
        this.icon = icon;
    }
}
