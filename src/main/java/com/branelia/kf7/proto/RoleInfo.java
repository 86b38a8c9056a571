package com.branelia.kf7.proto;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Info part of a role: its stats, name, description, icon name, tip, info text and the time it was
 * registered, in seconds.
 */
public final class RoleInfo implements Message, Schema, Externalizable {

    static final RoleInfo SCHEMA = new RoleInfo();

    private Integer statValue;
    private Integer statGold;
    private Integer statFood;
    private Integer statStone;
    private Integer statArmy;
    private Integer statX;
    private Integer statY;
    private Integer statZ;
    private String name;
    private String description;
    private String iconName;
    private String tip;
    private String infoText;
    private Integer registerTime;
    private Integer countryId;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final Integer getStatValue() {
        return statValue == null ? 0 : statValue;
    }

    public final RoleInfo setStatValue(Integer statValue) {
        this.statValue = statValue;
        return this;
    }

    public final Integer getStatGold() {
        return statGold == null ? 0 : statGold;
    }

    public final RoleInfo setStatGold(Integer statGold) {
        this.statGold = statGold;
        return this;
    }

    public final Integer getStatFood() {
        return statFood == null ? 0 : statFood;
    }

    public final RoleInfo setStatFood(Integer statFood) {
        this.statFood = statFood;
        return this;
    }

    public final Integer getStatStone() {
        return statStone == null ? 0 : statStone;
    }

    public final RoleInfo setStatStone(Integer statStone) {
        this.statStone = statStone;
        return this;
    }

    public final Integer getStatArmy() {
        return statArmy == null ? 0 : statArmy;
    }

    public final RoleInfo setStatArmy(Integer statArmy) {
        this.statArmy = statArmy;
        return this;
    }

    public final Integer getStatX() {
        return statX == null ? 0 : statX;
    }

    public final RoleInfo setStatX(Integer statX) {
        this.statX = statX;
        return this;
    }

    public final Integer getStatY() {
        return statY == null ? 0 : statY;
    }

    public final RoleInfo setStatY(Integer statY) {
        this.statY = statY;
        return this;
    }

    public final Integer getStatZ() {
        return statZ == null ? 0 : statZ;
    }

    public final RoleInfo setStatZ(Integer statZ) {
        this.statZ = statZ;
        return this;
    }

    public final String getName() {
        return name == null ? "" : name;
    }

    public final RoleInfo setName(String name) {
        this.name = name;
        return this;
    }

    public final String getDescription() {
        return description == null ? "" : description;
    }

    public final RoleInfo setDescription(String description) {
        this.description = description;
        return this;
    }

    public final String getIconName() {
        return iconName == null ? "" : iconName;
    }

    public final RoleInfo setIconName(String iconName) {
        this.iconName = iconName;
        return this;
    }

    public final String getTip() {
        return tip == null ? "" : tip;
    }

    public final RoleInfo setTip(String tip) {
        this.tip = tip;
        return this;
    }

    public final String getInfoText() {
        return infoText == null ? "" : infoText;
    }

    public final RoleInfo setInfoText(String infoText) {
        this.infoText = infoText;
        return this;
    }

    public final int getRegisterTime() {
        return registerTime == null ? 0 : registerTime;
    }

    /**
     * The player's country; 0 when unset.
     */
    public final int getCountryId() {
        return countryId == null ? 0 : countryId;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        RoleInfo m = (RoleInfo) obj;
        if (m.statValue != null) {
            output.writeUInt32(10, m.statValue.intValue(), false);
        }
        if (m.statGold != null) {
            output.writeUInt32(20, m.statGold.intValue(), false);
        }
        if (m.statFood != null) {
            output.writeUInt32(30, m.statFood.intValue(), false);
        }
        if (m.statStone != null) {
            output.writeUInt32(40, m.statStone.intValue(), false);
        }
        if (m.statArmy != null) {
            output.writeUInt32(50, m.statArmy.intValue(), false);
        }
        if (m.statX != null) {
            output.writeUInt32(60, m.statX.intValue(), false);
        }
        if (m.statY != null) {
            output.writeUInt32(70, m.statY.intValue(), false);
        }
        if (m.statZ != null) {
            output.writeUInt32(80, m.statZ.intValue(), false);
        }
        if (m.name != null) {
            output.writeString(90, m.name, false);
        }
        if (m.description != null) {
            output.writeString(100, m.description, false);
        }
        if (m.iconName != null) {
            output.writeString(110, m.iconName, false);
        }
        if (m.tip != null) {
            output.writeString(120, m.tip, false);
        }
        if (m.infoText != null) {
            output.writeString(130, m.infoText, false);
        }
        if (m.registerTime != null) {
            output.writeUInt32(140, m.registerTime.intValue(), false);
        }
        if (m.countryId != null) {
            output.writeUInt32(150, m.countryId.intValue(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        RoleInfo m = (RoleInfo) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    m.statValue = Integer.valueOf(input.readUInt32());
                    break;
                case 20:
                    m.statGold = Integer.valueOf(input.readUInt32());
                    break;
                case 30:
                    m.statFood = Integer.valueOf(input.readUInt32());
                    break;
                case 40:
                    m.statStone = Integer.valueOf(input.readUInt32());
                    break;
                case 50:
                    m.statArmy = Integer.valueOf(input.readUInt32());
                    break;
                case 60:
                    m.statX = Integer.valueOf(input.readUInt32());
                    break;
                case 70:
                    m.statY = Integer.valueOf(input.readUInt32());
                    break;
                case 80:
                    m.statZ = Integer.valueOf(input.readUInt32());
                    break;
                case 90:
                    m.name = input.readString();
                    break;
                case 100:
                    m.description = input.readString();
                    break;
                case 110:
                    m.iconName = input.readString();
                    break;
                case 120:
                    m.tip = input.readString();
                    break;
                case 130:
                    m.infoText = input.readString();
                    break;
                case 140:
                    m.registerTime = Integer.valueOf(input.readUInt32());
                    break;
                case 150:
                    m.countryId = Integer.valueOf(input.readUInt32());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    @Override
    public final Schema cachedSchema() {
        return SCHEMA;
    }

    @Override
    public final String messageFullName() {
        return RoleInfo.class.getName();
    }

    @Override
    public final String messageName() {
        return RoleInfo.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return RoleInfo.class;
    }

    @Override
    public final Object newMessage() {
        return new RoleInfo();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        return true;
    }

    @Override
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    @Override
    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
