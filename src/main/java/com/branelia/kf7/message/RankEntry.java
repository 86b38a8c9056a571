/*
 * Decodes a StatsSummary from the response bytes and copies its values into plain fields that the
 * getters return. The fields keep their defaults until parseBody runs.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.proto.StatsSummary;

import java.util.ArrayList;
import java.util.List;

public final class RankEntry extends ErrorDetail {
    
    private int rank;
    private int score;
    private long guildId;
    private long timestamp;
    private int level;
    private List members;
    private long power;
    
    public final int getRank(){
        return rank;
    }

    @Override
    protected final void parseBody(byte[] data) {
        StatsSummary builder = new StatsSummary();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        // The fields do not follow the proto's names. rank takes level, score takes rank, guildId
        // takes expireTime, timestamp takes updateTime, level takes total, and power takes seed.
        rank = builder.getLevel();
        score = builder.getRank();
        guildId = builder.getExpireTime();
        timestamp = builder.getUpdateTime();
        level = builder.getTotal();
        // members is a fresh list on each parse and stays empty when the summary has no records.
        members = new ArrayList();
        if (builder.hasRecords())
            members.addAll(builder.getRecords());
        power = builder.getSeed();
    }

    public final int getScore() {
        return score;
    }

    public final long getGuildId() {
        return guildId;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final int getLevel() {
        return level;
    }

    public final List getMembers() {
        return members;
    }

    public final long getPower() {
        return power;
    }

}
