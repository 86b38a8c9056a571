/*
 * Holds a role's info part as a protostuff message that is also its own schema. writeTo emits
 * every non-null field in ascending field order, integers as uint32 and text as strings. mergeFrom
 * reads fields back in any order until readFieldNumber returns 0. The getters replace unset fields
 * with 0 or "", so only the encoded form tells an unset field from a zero or empty one. RoleData
 * nests this message as its field 20, and Java serialization runs through the same pair via
 * GraphIOUtil.
 */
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
 * registered, in seconds; then the player's profile (tags 160-240): gender, birthday (yyyyMMdd),
 * province, city, marriage, style, signature, face id and image.
 */
public final class RoleInfo implements Message, Schema, Externalizable {

    /**
     * Serves as the schema for every RoleInfo; it reads and writes the message argument, not its
     * own fields.
     */
    static final RoleInfo SCHEMA = new RoleInfo();

    /**
     * The eight stats use tags 10 to 80 and are all written as uint32; null means the stat is not
     * sent.
     */
    private Integer statValue;
    private Integer statGold;
    private Integer statFood;
    private Integer statStone;
    private Integer statArmy;
    private Integer statX;
    private Integer statY;
    private Integer statZ;
    /**
     * The five text fields use tags 90 to 130. An empty string is still sent, and only null is
     * skipped.
     */
    private String name;
    private String description;
    private String iconName;
    private String tip;
    private String infoText;
    /**
     * Within this class only mergeFrom assigns this field, from field 140; countryId is likewise
     * filled only from field 150.
     */
    private Integer registerTime;
    private Integer countryId;
    private Integer gender;
    private Integer birthday;
    private String province;
    private String city;
    private Integer marriage;
    private Integer style;
    private String signature;
    private Integer faceId;
    private String image;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final Integer getStatValue() {
        // Unset returns 0, so a decoded message without field 10 and one carrying 0 look the same
        // here; the other stat getters follow the same rule.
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
        // Unset text returns ""; for example, a message with no field 90 gives getName() "", as
        // does one whose field 90 was empty.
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
        // Unboxes to a primitive int, and is 0 when field 140 never arrived.
        return registerTime == null ? 0 : registerTime;
    }

    /**
     * The player's country; 0 when unset.
     */
    public final int getCountryId() {
        return countryId == null ? 0 : countryId;
    }

    public final Integer getGender() {
        // The profile integers return 0 when unset, in the same way as the stats.
        return gender == null ? 0 : gender;
    }

    public final RoleInfo setGender(Integer gender) {
        this.gender = gender;
        return this;
    }

    public final Integer getBirthday() {
        // An eight-digit value in the documented layout stays below Integer.MAX_VALUE, so it fits
        // the uint32 field 170 without wrapping.
        return birthday == null ? 0 : birthday;
    }

    public final RoleInfo setBirthday(Integer birthday) {
        this.birthday = birthday;
        return this;
    }

    public final String getProvince() {
        // Like every text getter here, returns "" for an unset province, so callers need no null
        // check.
        return province == null ? "" : province;
    }

    public final RoleInfo setProvince(String province) {
        this.province = province;
        return this;
    }

    public final String getCity() {
        return city == null ? "" : city;
    }

    public final RoleInfo setCity(String city) {
        this.city = city;
        return this;
    }

    public final Integer getMarriage() {
        return marriage == null ? 0 : marriage;
    }

    public final RoleInfo setMarriage(Integer marriage) {
        this.marriage = marriage;
        return this;
    }

    public final Integer getStyle() {
        return style == null ? 0 : style;
    }

    public final RoleInfo setStyle(Integer style) {
        this.style = style;
        return this;
    }

    public final String getSignature() {
        return signature == null ? "" : signature;
    }

    public final RoleInfo setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public final Integer getFaceId() {
        return faceId == null ? 0 : faceId;
    }

    public final RoleInfo setFaceId(Integer faceId) {
        this.faceId = faceId;
        return this;
    }

    public final String getImage() {
        return image == null ? "" : image;
    }

    public final RoleInfo setImage(String image) {
        this.image = image;
        return this;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        RoleInfo m = (RoleInfo) obj;
        // Each stat is unboxed and written only when set; a stat set to 0 is still written, unlike
        // an unset one.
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
        // Strings go out as they are. An empty name produces a zero-length field 90 that reads
        // back as "" stored, not null.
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
        // registerTime and countryId come next, at 140 and 150, before the profile block, which
        // keeps the writes in tag order.
        if (m.registerTime != null) {
            output.writeUInt32(140, m.registerTime.intValue(), false);
        }
        if (m.countryId != null) {
            output.writeUInt32(150, m.countryId.intValue(), false);
        }
        // Profile fields 160 to 240 follow the same rule: each is written only when non-null,
        // integers as uint32 and text as strings.
        if (m.gender != null) {
            output.writeUInt32(160, m.gender.intValue(), false);
        }
        if (m.birthday != null) {
            output.writeUInt32(170, m.birthday.intValue(), false);
        }
        if (m.province != null) {
            output.writeString(180, m.province, false);
        }
        if (m.city != null) {
            output.writeString(190, m.city, false);
        }
        if (m.marriage != null) {
            output.writeUInt32(200, m.marriage.intValue(), false);
        }
        if (m.style != null) {
            output.writeUInt32(210, m.style.intValue(), false);
        }
        if (m.signature != null) {
            output.writeString(220, m.signature, false);
        }
        if (m.faceId != null) {
            output.writeUInt32(230, m.faceId.intValue(), false);
        }
        if (m.image != null) {
            output.writeString(240, m.image, false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        RoleInfo m = (RoleInfo) obj;
        // Each pass reads the next field number. A 0 means the message ended, and the switch
        // accepts fields in any order.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // readUInt32 returns the int that writeUInt32 wrote, so a value round-trips
                    // unchanged; a field seen twice keeps its last value.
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
                    // A string field replaces any earlier value; nothing is appended.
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
                case 160:
                    // Profile fields decode the same way as the fields above, numbers boxed
                    // through Integer.valueOf and text taken directly.
                    m.gender = Integer.valueOf(input.readUInt32());
                    break;
                case 170:
                    m.birthday = Integer.valueOf(input.readUInt32());
                    break;
                case 180:
                    m.province = input.readString();
                    break;
                case 190:
                    m.city = input.readString();
                    break;
                case 200:
                    m.marriage = Integer.valueOf(input.readUInt32());
                    break;
                case 210:
                    m.style = Integer.valueOf(input.readUInt32());
                    break;
                case 220:
                    m.signature = input.readString();
                    break;
                case 230:
                    m.faceId = Integer.valueOf(input.readUInt32());
                    break;
                case 240:
                    m.image = input.readString();
                    break;
                default:
                    // Numbers outside the listed tags, such as 15 or 250, go to handleUnknownField
                    // instead of being stored.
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
        // Returned when the library must create a RoleInfo, for example when RoleData merges field
        // 20 into a null info.
        return new RoleInfo();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        // No field is required, so even an empty RoleInfo is accepted.
        return true;
    }

    @Override
    public final String getFieldName(int number) {
        // Names are the decimal tags, so 240 becomes "240". getFieldNumber parses them back and
        // throws NumberFormatException on any other text.
        return Integer.toString(number);
    }

    @Override
    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        // Passes this as both message and schema, so Java serialization carries the same fields as
        // writeTo inside a length-delimited block.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        // Merges into this instance, so fields already set and absent from the stream keep their
        // values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
