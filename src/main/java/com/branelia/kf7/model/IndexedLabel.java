/*
 * A plain mutable holder that pairs an int index and an int value with a String label; the label
 * starts out null and the class does nothing beyond getting and setting.
 */
package com.branelia.kf7.model;

public final class IndexedLabel {
    private int index;
    private String label;
    private int value;

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public final String getLabel() {
        return label;
    }
}
