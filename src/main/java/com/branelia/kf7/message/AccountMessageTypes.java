/*
 * Fixed set of account request type numbers, filled once when the class loads.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;

import java.util.HashSet;

public final class AccountMessageTypes {
    /**
     * Holds boxed Short values, so contains must be given a Short; an Integer with an equal number
     * never matches.
     */
    public static HashSet validMessageTypes = new HashSet();

    static {
        validMessageTypes.add((short) MessageType.MSG_REQ_LOGIN.getNumber());
        validMessageTypes.add((short) MessageType.MSG_REQ_ACCOUNT_QUERY.getNumber());
        validMessageTypes.add((short) MessageType.MSG_REQ_REGISTER.getNumber());
        validMessageTypes.add((short) MessageType.MSG_REQ_ACCOUNT_QUERY_PARTNER.getNumber());
        validMessageTypes.add((short) MessageType.MSG_REQ_ACCOUNT_RESTORE.getNumber());
        validMessageTypes.add((short) MessageType.MSG_REQ_ACCOUNT_RESTORE2.getNumber());
    }
}
