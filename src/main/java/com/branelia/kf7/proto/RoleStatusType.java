package com.branelia.kf7.proto;

import com.dyuproject.protostuff.EnumLite;

/**
 * Timed statuses a role can carry, each with the number used on the wire.
 */
public enum RoleStatusType implements EnumLite
{
    ROLE_STATUS_WEAK(1),
    ROLE_STATUS_WANTED(2);

    public final int number;

    private RoleStatusType (int number)
    {
        this.number = number;
    }

    public int getNumber() { return number; }
}
