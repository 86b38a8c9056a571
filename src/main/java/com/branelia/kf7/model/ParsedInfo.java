/*
 * Parses one text record into seven fields by reading them, in a fixed order, from a single
 * StringBuilder: id, name, title, code, level, count and cost. Level, count and cost are stored
 * but have no getters.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

public final class ParsedInfo {
    private int id;
    private String name;
    private String title;
    private String code;
    private int level;
    private int count;
    private int cost;

    public static ParsedInfo parse(String info) {
        // Each reader gets the same buffer, and successive calls return successive fields. The
        // order of the reads below must therefore match the order in the text; swapping two reads
        // shifts every field after them.
        StringBuilder sb = new StringBuilder(info);

        ParsedInfo pi = new ParsedInfo();
        pi.id = ArmyText.readInt(sb);
        pi.name = ArmyText.readString(sb);
        pi.title = ArmyText.readString(sb);
        pi.code = ArmyText.readString(sb);
        pi.level = ArmyText.readInt(sb);
        pi.count = ArmyText.readInt(sb);
        pi.cost = ArmyText.readInt(sb);
        return pi;
    }

    public final String getCode() {
        return code;
    }

    public final String getTitle() {
        return title;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }
}
