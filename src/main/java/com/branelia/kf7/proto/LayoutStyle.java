/*
 * Holds layout numbers (size, four edges, depth, padding, margin, spacing, radius) and two
 * strings, and serializes them through protostuff by serving as its own Schema. Values enter
 * either through the chainable setters or through mergeFrom, which reads tagged fields until field
 * number 0. writeTo then emits only the non-null fields, using the same numbers in ascending
 * order. Getters turn an absent number into 0 and an absent label into an empty string. getSchema
 * and cachedSchema return the shared INSTANCE, and readExternal and writeExternal route Java
 * serialization through that schema in length-delimited form.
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

public final class LayoutStyle implements Message,Schema,Externalizable
{
    
    public static Schema getSchema()
    {
        return INSTANCE;
    }
    
    /**
     * Singleton returned as the schema; it reads into and writes from the object passed in, so its
     * own fields stay null when used this way.
     */
    static final LayoutStyle INSTANCE = new LayoutStyle();
    
    /**
     * A null field means the value is absent; writeTo skips it, and its getter substitutes a
     * default.
     */
    private Integer width;
    private Integer height;
    private String label;
    private Integer top;
    private Integer left;
    private Integer right;
    private Integer bottom;
    private Integer depth;
    private Integer padding;
    private Integer margin;
    private Integer spacing;
    private Integer radius;
    private String country;
    
    public LayoutStyle()
    {
        
    }
    
    public Integer getWidth()
    {
        // An unset width reads as 0, just like an explicit 0, since no has-method exists for
        // scalars.
        return width == null ? 0 : width;
    }
    public Integer getHeight()
    {
        return height == null ? 0 : height;
    }
    public String getLabel()
    {
        // An absent label reads as "", so an empty label and an unset one look the same to
        // callers.
        return label == null ? "" : label;
    }
    public Integer getTop()
    {
        return top == null ? 0 : top;
    }
    public Integer getLeft()
    {
        return left == null ? 0 : left;
    }
    public Integer getRight()
    {
        return right == null ? 0 : right;
    }
    public Integer getBottom()
    {
        return bottom == null ? 0 : bottom;
    }
    public Integer getDepth()
    {
        return depth == null ? 0 : depth;
    }
    
    public Integer getPadding()
    {
        return padding == null ? 0 : padding;
    }
    public Integer getMargin()
    {
        return margin == null ? 0 : margin;
    }
    
    public Integer getSpacing()
    {
        return spacing == null ? 0 : spacing;
    }
    public Integer getRadius()
    {
        return radius == null ? 0 : radius;
    }
    public String getCountry()
    {
        // Returns the field as stored, so the result is null until mergeFrom reads field 140; no
        // setter exists for country.
        return country;
    }
    
    // message method
    
    public Schema cachedSchema()
    {
        return INSTANCE;
    }
    
    public String getFieldName(int number)
    {
        // Field names are the decimal field numbers: 130 becomes "130", and getFieldNumber throws
        // NumberFormatException for anything non-numeric.
        return Integer.toString(number);
    }
    
    public int getFieldNumber(String name)
    {
        return Integer.parseInt(name);
    }
    
    public boolean isInitialized(Object message)
    {
        // No field is required, so every message counts as initialized.
        return true;
    }
    
    @SuppressWarnings("unchecked")
    public void mergeFrom(Input input, Object o) throws IOException
    {
        LayoutStyle message = (LayoutStyle) o;
        // readFieldNumber returns 0 at the end of the message, and that case is the loop's only
        // exit.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.width = input.readUInt32();
                    break;
                case 20:
                    message.height = input.readUInt32();
                    break;
                case 30:
                    // readString decodes the length-delimited bytes as UTF-8; a later field 30
                    // replaces an earlier label.
                    message.label = input.readString();
                    break;
                case 40:
                    message.top = input.readUInt32();
                    break;
                case 50:
                    message.left = input.readUInt32();
                    break;
                case 60:
                    message.right = input.readUInt32();
                    break;
                case 70:
                    message.bottom = input.readUInt32();
                    break;
                case 80:
                    message.depth = input.readUInt32();
                    break;
                case 100:
                    message.padding = input.readUInt32();
                    break;
                case 110:
                    message.margin = input.readUInt32();
                    break;
                case 120:
                    message.spacing = input.readUInt32();
                    break;
                case 130:
                    message.radius = input.readUInt32();
                    break;
                case 140:
                    message.country = input.readString();
                    break;
                default:
                    // Numbers without a case, such as 90 or anything above 140, go to the input's
                    // unknown-field handling, and reading continues.
                    input.handleUnknownField(number, this);
            }   
        }
    }
    
    
    public void writeTo(Output output, Object o) throws IOException
    {
        LayoutStyle message = (LayoutStyle) o;
        // A field is written only when non-null, so an unset value is omitted rather than sent as
        // 0; these numbers must match mergeFrom's cases, and the false argument marks the field as
        // not repeated.
        if(message.width != null)
            output.writeUInt32(10, message.width, false);
        
        if(message.height != null)
            output.writeUInt32(20, message.height, false);
        
        if(message.label != null)
            output.writeString(30, message.label, false);
        
        if(message.top != null)
            output.writeUInt32(40, message.top, false);
        
        if(message.left != null)
            output.writeUInt32(50, message.left, false);
        
        if(message.right != null)
            output.writeUInt32(60, message.right, false);
        
        if(message.bottom != null)
            output.writeUInt32(70, message.bottom, false);
        
        if(message.depth != null)
            output.writeUInt32(80, message.depth, false);
        
        if(message.padding != null)
            output.writeUInt32(100, message.padding, false);
        
        if(message.margin != null)
            output.writeUInt32(110, message.margin, false);
        
        if(message.spacing != null)
            output.writeUInt32(120, message.spacing, false);
        
        if(message.radius != null)
            output.writeUInt32(130, message.radius, false);
        
        if(message.country != null)
            output.writeString(140, message.country, false);
    }
    
    public String messageFullName()
    {
        return LayoutStyle.class.getName();
    }
    
    public String messageName()
    {
        return LayoutStyle.class.getSimpleName();
    }
    // builder
    public LayoutStyle setWidth(Integer value)
    {
        // Each setter returns this so calls can chain, as in new
        // LayoutStyle().setWidth(100).setHeight(40); passing null clears a field, so writeTo
        // leaves it out.
        this.width = value;
        return this;
    }
    public LayoutStyle setHeight(Integer value)
    {
        this.height = value;
        return this;
    }
    public LayoutStyle setLabel(String value)
    {
        this.label = value;
        return this;
    }
    public LayoutStyle setTop(Integer value)
    {
        this.top = value;
        return this;
    }
    public LayoutStyle setLeft(Integer value)
    {
        this.left = value;
        return this;
    }
    public LayoutStyle setRight(Integer value)
    {
        this.right = value;
        return this;
    }
    public LayoutStyle setBottom(Integer value)
    {
        this.bottom = value;
        return this;
    }
    public LayoutStyle setDepth(Integer value)
    {
        this.depth = value;
        return this;
    }
    public LayoutStyle setPadding(Integer value)
    {
        this.padding = value;
        return this;
    }
    public LayoutStyle setMargin(Integer value)
    {
        this.margin = value;
        return this;
    }
    public LayoutStyle setSpacing(Integer value)
    {
        this.spacing = value;
        return this;
    }
    public LayoutStyle setRadius(Integer value)
    {
        this.radius = value;
        return this;
    }
    
    
    
    @Override
    public Object newMessage() {
        // Gives protostuff a new, empty LayoutStyle with every field null whenever it needs a
        // fresh instance.
        return new LayoutStyle();
    }
    
    @Override
    public void readExternal(ObjectInput input) throws IOException {
        // Merges one length-delimited protostuff message from the Java stream into this object,
        // which acts as its own schema.
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }
    
    @Override
    public Class typeClass() {
        return LayoutStyle.class;
    }
    
    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        // Writes this object as one length-delimited protostuff message, which is the form
        // readExternal expects.
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }
}
