/*
 * Stores typed integer attributes in a list that a subclass supplies, and exposes named getters
 * and setters over them. Every named accessor goes through setAttr or getAttr. Each of these picks
 * a list and scans it linearly for the first element whose int type maps to the requested
 * AttrType. Writes change that list in place and append to it, so changes persist only if the
 * subclass getters return the list that backs the holder rather than a copy.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.proto.AttrInfo;
import com.branelia.kf7.proto.AttrType;
import com.branelia.kf7.proto.ResourceEntry;

import java.util.Iterator;
import java.util.List;

/**
 * Attributes live in one of two lists. When getSecondaryAttrs is non-null, the AttrInfo list is
 * used; otherwise the ResourceEntry list from getPrimaryAttrs is used. getAttr and setAttr choose the
 * list the same way, so a value written through one list cannot be read through the other.
 */
public abstract class AttrHolder {
    /**
     * Updates the first element whose type matches key, or appends a new element when none
     * matches. If the chosen getter returns null, the write is dropped without error.
     * getSecondaryAttrs is called once for the test and again for the list, so a subclass should
     * return the same list on both calls.
     */
    private void setAttr(AttrType key, int value) {
        if (getSecondaryAttrs() != null) {
            List list = getSecondaryAttrs();
            boolean found = false;
            if (list != null) {
                for (Iterator i = list.iterator(); i.hasNext();) {
                    AttrInfo attr = (AttrInfo) i.next();
                    // Only the first match is changed; a later element of the same type keeps its
                    // old value, and getAttr never sees it.
                    if (AttrType.valueOf(attr.getType()) == key) {
                        attr.setValue(value);
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    // The new element stores key.getNumber(), which the valueOf lookup maps back
                    // to key, so a later getAttr finds it.
                    list.add(new AttrInfo().setType(key.getNumber()).setValue(value));
                }
            }
        } else {
            List list = getPrimaryAttrs();
            boolean found = false;
            if (list != null) {
                for (Iterator i = list.iterator(); i.hasNext();) {
                    ResourceEntry attr = (ResourceEntry) i.next();
                    if (AttrType.valueOf(attr.getType()) == key) {
                        attr.setAmount(value);
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    list.add(new ResourceEntry().setType(key.getNumber()).setAmount(value));
                }
            }
        }
    }

    /**
     * Each named setter below writes one AttrType through setAttr and passes the value unchecked,
     * so negative numbers are stored as given.
     */
    public final void setExp(int v) {
        setAttr(AttrType.ATTR_TYPE_EXP, v);
    }

    public final void setScore(int v) {
        setAttr(AttrType.ATTR_TYPE_SCORE, v);
    }

    public final void setLevel(int v) {
        setAttr(AttrType.ATTR_TYPE_LEVEL, v);
    }

    public final void setCurrency(int v) {
        setAttr(AttrType.ATTR_TYPE_CURRENCY, v);
    }

    public final void setMoney(int v) {
        setAttr(AttrType.ATTR_TYPE_MONEY, v);
    }

    public final void setFood(int v) {
        setAttr(AttrType.ATTR_TYPE_FOOD, v);
    }

    public final void setWood(int v) {
        setAttr(AttrType.ATTR_TYPE_WOOD, v);
    }

    public final void setMaterial0(int v) {
        setAttr(AttrType.ATTR_TYPE_MATERIAL_0, v);
    }

    public final void setMaterial1(int v) {
        setAttr(AttrType.ATTR_TYPE_MATERIAL_1, v);
    }

    public final void setMaterial2(int v) {
        setAttr(AttrType.ATTR_TYPE_MATERIAL_2, v);
    }

    public final void setMaterial3(int v) {
        setAttr(AttrType.ATTR_TYPE_MATERIAL_3, v);
    }

    public final void setMaterial4(int v) {
        setAttr(AttrType.ATTR_TYPE_MATERIAL_4, v);
    }

    public final void setMaterial5(int v) {
        setAttr(AttrType.ATTR_TYPE_MATERIAL_5, v);
    }

    public final void setMaterial6(int v) {
        setAttr(AttrType.ATTR_TYPE_MATERIAL_6, v);
    }

    public final void setHeroExp(int v) {
        setAttr(AttrType.ATTR_TYPE_HERO_EXP, v);
    }

    public final void setHeroStamina(int v) {
        setAttr(AttrType.ATTR_TYPE_HERO_STAMINA, v);
    }

    public final void setHeroType(int v) {
        setAttr(AttrType.ATTR_TYPE_HERO_TYPE, v);
    }

    public final void setExploit(int v) {
        setAttr(AttrType.ATTR_TYPE_EXPLOIT, v);
    }

    /**
     * Compares a raw type number with the seven material types MATERIAL_0 to MATERIAL_6 and
     * returns true only for those; wood, food and every other type return false.
     */
    public static boolean isMaterial(int id) {
        return id == AttrType.ATTR_TYPE_MATERIAL_0.number
                || id == AttrType.ATTR_TYPE_MATERIAL_1.number
                || id == AttrType.ATTR_TYPE_MATERIAL_2.number
                || id == AttrType.ATTR_TYPE_MATERIAL_3.number
                || id == AttrType.ATTR_TYPE_MATERIAL_4.number
                || id == AttrType.ATTR_TYPE_MATERIAL_5.number
                || id == AttrType.ATTR_TYPE_MATERIAL_6.number;
    }

    /**
     * Used only while getSecondaryAttrs returns null. Its elements must be ResourceEntry or the
     * casts fail. A null list makes reads return 0 and drops writes.
     */
    protected abstract List getPrimaryAttrs();

    /**
     * A non-null result selects this list for every read and write. Its elements must be AttrInfo
     * or the casts fail.
     */
    protected abstract List getSecondaryAttrs();

    /**
     * Nine types: money, food and materials 0 to 6. Wood, exp, level and the hero attributes are
     * not included. Each instance gets its own copy of the array.
     */
    public AttrType[] attrTypes = { AttrType.ATTR_TYPE_MONEY,
            AttrType.ATTR_TYPE_FOOD, AttrType.ATTR_TYPE_MATERIAL_0,
            AttrType.ATTR_TYPE_MATERIAL_1, AttrType.ATTR_TYPE_MATERIAL_2,
            AttrType.ATTR_TYPE_MATERIAL_3, AttrType.ATTR_TYPE_MATERIAL_4,
            AttrType.ATTR_TYPE_MATERIAL_5, AttrType.ATTR_TYPE_MATERIAL_6, };

    /**
     * Uses the same list choice as setAttr and returns the value of the first matching element. It
     * returns 0 when the list is null or holds no match, so a missing attribute reads the same as
     * a stored zero. For example, a secondary list holding only {LEVEL, 5} gives getLevel 5 and
     * getMoney 0.
     */
    public final int getAttr(AttrType key) {
        if (getSecondaryAttrs() != null) {
            List list = getSecondaryAttrs();
            if (list != null) {
                for (Iterator i = list.iterator(); i.hasNext();) {
                    AttrInfo attr = (AttrInfo) i.next();
                    if (AttrType.valueOf(attr.getType()) == key) {
                        return attr.getValue();
                    }
                }
            }
        } else {
            List list = getPrimaryAttrs();
            if (list != null) {
                for (Iterator i = list.iterator(); i.hasNext();) {
                    ResourceEntry attr = (ResourceEntry) i.next();
                    if (AttrType.valueOf(attr.getType()) == key) {
                        return attr.getAmount();
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Each named getter below reads one AttrType through getAttr, so every attribute that was
     * never set reads as 0.
     */
    public final int getExp() {
        return getAttr(AttrType.ATTR_TYPE_EXP);
    }

    public final int getScore() {
        return getAttr(AttrType.ATTR_TYPE_SCORE);
    }

    public final int getLevel() {
        return getAttr(AttrType.ATTR_TYPE_LEVEL);
    }

    public final int getCurrency() {
        return getAttr(AttrType.ATTR_TYPE_CURRENCY);
    }

    public final int getMoney() {
        return getAttr(AttrType.ATTR_TYPE_MONEY);
    }

    public final int getExploit() {
        return getAttr(AttrType.ATTR_TYPE_EXPLOIT);
    }

    public final int getFood() {
        return getAttr(AttrType.ATTR_TYPE_FOOD);
    }

    public final int getWood() {
        return getAttr(AttrType.ATTR_TYPE_WOOD);
    }

    public final int getMaterial0() {
        return getAttr(AttrType.ATTR_TYPE_MATERIAL_0);
    }

    public final int getMaterial1() {
        return getAttr(AttrType.ATTR_TYPE_MATERIAL_1);
    }

    public final int getMaterial2() {
        return getAttr(AttrType.ATTR_TYPE_MATERIAL_2);
    }

    public final int getMaterial3() {
        return getAttr(AttrType.ATTR_TYPE_MATERIAL_3);
    }

    public final int getMaterial4() {
        return getAttr(AttrType.ATTR_TYPE_MATERIAL_4);
    }

    public final int getMaterial5() {
        return getAttr(AttrType.ATTR_TYPE_MATERIAL_5);
    }

    public final int getMaterial6() {
        return getAttr(AttrType.ATTR_TYPE_MATERIAL_6);
    }

    public final int getHeroExp() {
        return getAttr(AttrType.ATTR_TYPE_HERO_EXP);
    }

    public final int getHeroStamina() {
        return getAttr(AttrType.ATTR_TYPE_HERO_STAMINA);
    }

    public final int getHeroType() {
        return getAttr(AttrType.ATTR_TYPE_HERO_TYPE);
    }
}
