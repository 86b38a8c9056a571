/*
 * Wraps a single ShopRule as field 10 so that it can travel through protostuff or Java
 * serialization. writeTo emits the rule only when it is set, and mergeFrom reads it through
 * ShopRule's schema. writeExternal and readExternal route Java serialization through those two
 * methods.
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
 * Wrapper of one ShopRule, as listed by SimpleReward.fromList.
 */
public final class ShopRuleItem implements Message, Schema, Externalizable {

    static final ShopRuleItem SCHEMA = new ShopRuleItem();

    /**
     * Null until mergeFrom fills it, since no setter is offered here.
     */
    private ShopRule rule;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final ShopRule getRule() {
        // A new, unstored ShopRule when absent.
        return rule == null ? new ShopRule() : rule;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        ShopRuleItem m = (ShopRuleItem) obj;
        if (m.rule != null) {
            // Written as a single nested message. An absent rule writes no field at all.
            output.writeObject(10, m.rule, ShopRule.getSchema(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        ShopRuleItem m = (ShopRuleItem) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // Merging into the current rule lets repeated field-10 occurrences combine
                    // into one rule: its scalars take the later value and its lists grow.
                    m.rule = input.mergeObject(m.rule, ShopRule.getSchema());
                    break;
                default:
                    // Unlisted field numbers are skipped by the input.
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
        return ShopRuleItem.class.getName();
    }

    @Override
    public final String messageName() {
        return ShopRuleItem.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return ShopRuleItem.class;
    }

    @Override
    public final Object newMessage() {
        return new ShopRuleItem();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        // Nothing is required, so an empty wrapper counts as complete.
        return true;
    }

    @Override
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    @Override
    public final int getFieldNumber(String name) {
        // The name must be the decimal field number, or parseInt throws NumberFormatException.
        return Integer.parseInt(name);
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        // Uses the same writeTo as protostuff output, wrapped in a length-delimited graph stream.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
