/*
 * Encodes and decodes the server-list reply as two optional fields, a nested RoleMessage under 10
 * and the server text under 20, with the class acting as its own protostuff schema. mergeFrom
 * hands field 10 to RoleMessage's schema, which reaches down through RoleSection, and stores the
 * text exactly as read. The class has getters but no setters, so within it the fields are filled
 * only by decoding.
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
 * The reply to MSG_REQ_SERVER_LIST: the account's record for the chosen server (10) and the server
 * list (20), in the text format of assets/ss_v1 (cache.ServerTable).
 */
public final class ServerListResp implements Message, Schema, Externalizable {

    static final ServerListResp SCHEMA = new ServerListResp();

    private RoleMessage role;
    private String servers;

    public static Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Returns a fallback when field 10 was absent; with no hasRole, an absent role and an empty
     * one cannot be told apart here, and both report getId() as 0.
     */
    public final RoleMessage getRole() {
        // A new, unstored RoleMessage when absent.
        return role == null ? new RoleMessage() : role;
    }

    /**
     * Unlike the other getter, this returns null when field 20 was absent, so callers need to
     * check before parsing the text.
     */
    public final String getServers() {
        return servers;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        ServerListResp m = (ServerListResp) obj;
        if (m.role != null) {
            // The role is nested as a single message, with repeated set to false.
            output.writeObject(10, m.role, RoleMessage.getSchema(), false);
        }
        if (m.servers != null) {
            output.writeString(20, m.servers, false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        ServerListResp m = (ServerListResp) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // Merges into any role already held, so a role split across two field 10
                    // entries is combined rather than replaced.
                    m.role = input.mergeObject(m.role, RoleMessage.getSchema());
                    break;
                case 20:
                    // A later field 20 replaces the earlier text; strings are not merged.
                    m.servers = input.readString();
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
        return ServerListResp.class.getName();
    }

    @Override
    public final String messageName() {
        return ServerListResp.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return ServerListResp.class;
    }

    @Override
    public final Object newMessage() {
        return new ServerListResp();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        // Both fields are optional, so any decoded reply counts as complete.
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
        // Writes the reply as a length-delimited protostuff message inside Java serialization;
        // readExternal reads it back into this object.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
