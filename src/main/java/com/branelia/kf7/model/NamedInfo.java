package com.branelia.kf7.model;

public class NamedInfo extends ArmyStats {
    protected String name2;
    protected int rank;
    protected boolean enabled;

    /**
     * Never returns null; a missing name2 reads as an empty string.
     */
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
}
