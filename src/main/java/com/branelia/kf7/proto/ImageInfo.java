/*
 * Describes an image by width, height, depth, a label and thumbnail bytes, all optional, and is
 * its own protostuff schema. The chained setters fill an instance. writeTo emits each non-null
 * value under tags 10 to 50, and mergeFrom reads the tags back in any order until the end marker.
 * Java serialization runs through the same two methods in length-delimited form.
 */
package com.branelia.kf7.proto;

import com.dyuproject.protostuff.ByteString;
import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ImageInfo implements Message, Schema, Externalizable {
    /**
     * Shared schema instance returned by cachedSchema. It carries no image data of its own.
     */
    static final ImageInfo SCHEMA = new ImageInfo();
    private Integer depth;
    private Integer width;
    private String label;
    private Integer height;
    private ByteString thumbnail;

    public final ImageInfo setThumbnail(ByteString byteString) {
        this.thumbnail = byteString;
        return this;
    }

    public final ImageInfo setWidth(Integer num) {
        this.width = num;
        return this;
    }

    public final ImageInfo setLabel(String str) {
        this.label = str;
        return this;
    }

    public final ImageInfo setHeight(Integer num) {
        this.height = num;
        return this;
    }

    public final ImageInfo setDepth(Integer num) {
        this.depth = num;
        return this;
    }

    /**
     * The wire order is width (10), height (20), label (30), thumbnail (40) and then depth (50).
     * Depth goes last even though it is declared first. Null fields are skipped.
     */
    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        ImageInfo imageInfo = (ImageInfo) obj;
        if (imageInfo.width != null) {
            // Dimensions are unsigned varints: a width of 640 needs ten bits and so takes two
            // bytes on the wire.
            output.writeUInt32(10, imageInfo.width.intValue(), false);
        }
        if (imageInfo.height != null) {
            output.writeUInt32(20, imageInfo.height.intValue(), false);
        }
        if (imageInfo.label != null) {
            output.writeString(30, imageInfo.label, false);
        }
        if (imageInfo.thumbnail != null) {
            output.writeBytes(40, imageInfo.thumbnail, false);
        }
        if (imageInfo.depth != null) {
            output.writeUInt32(50, imageInfo.depth.intValue(), false);
        }
    }

    /**
     * Reads tags until 0. A repeated tag replaces the earlier value, and unknown tags are handed
     * to handleUnknownField rather than stopping the decode.
     */
    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        ImageInfo imageInfo = (ImageInfo) obj;
        int readFieldNumber = input.readFieldNumber(this);
        while (true) {
            switch (readFieldNumber) {
                case 0:
                    return;
                case 10:
                    // readUInt32 returns a Java int, so an unsigned value above Integer.MAX_VALUE
                    // arrives as a negative number.
                    imageInfo.width = Integer.valueOf(input.readUInt32());
                    break;
                case 20:
                    imageInfo.height = Integer.valueOf(input.readUInt32());
                    break;
                case 30:
                    imageInfo.label = input.readString();
                    break;
                case 40:
                    // The thumbnail is read as one length-prefixed byte block into a ByteString.
                    imageInfo.thumbnail = input.readBytes();
                    break;
                case 50:
                    imageInfo.depth = Integer.valueOf(input.readUInt32());
                    break;
                default:
                    input.handleUnknownField(readFieldNumber, this);
                    break;
            }
            readFieldNumber = input.readFieldNumber(this);
        }
    }

    @Override
    public final Schema cachedSchema() {
        return SCHEMA;
    }

    @Override
    public final String messageFullName() {
        return ImageInfo.class.getName();
    }

    @Override
    public final String messageName() {
        return ImageInfo.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return ImageInfo.class;
    }

    @Override
    public final Object newMessage() {
        return new ImageInfo();
    }

    /**
     * Always true: a record with no dimensions or label is accepted as complete.
     */
    @Override
    public final boolean isInitialized(Object obj) {
        return true;
    }

    /**
     * Maps each tag to its decimal text and back. getFieldNumber throws NumberFormatException for
     * any name that is not a number.
     */
    @Override
    public final String getFieldName(int i) {
        return Integer.toString(i);
    }

    @Override
    public final int getFieldNumber(String str) {
        return Integer.parseInt(str);
    }

    /**
     * Writes the length prefix and message through GraphIOUtil, and readExternal reads them the
     * same way.
     */
    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        GraphIOUtil.writeDelimitedTo(objectOutput, this, this);
    }

    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(objectInput, this, this);
    }
}
