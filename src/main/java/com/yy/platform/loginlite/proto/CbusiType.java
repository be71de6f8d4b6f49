/*
 * Protobuf enum with a single named constant, CBUSITYPE_NOUSE for 0. forNumber maps numbers to
 * constants, the value map gives the protobuf runtime the same lookup, and the descriptor methods
 * tie each constant to the third enum type declared in LoginServerProto.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

import valridor.result.LoginServerProto;

/**
 * Protobuf enum {@code UdbApp.LoginServer.CbusiType}: the values the login messages name; any other
 * number read from the wire is kept as a raw value and reads as UNRECOGNIZED.
 */
public enum CbusiType implements ProtocolMessageEnum {
    CBUSITYPE_NOUSE(0),
    /**
     * Its -1 is never a real number: getNumber throws for it, and forNumber never returns it.
     */
    UNRECOGNIZED(-1);

    public static final int CBUSITYPE_NOUSE_VALUE = 0;

    private static final Internal.EnumLiteMap<CbusiType> internalValueMap = new Internal.EnumLiteMap<CbusiType>() {
        @Override
        public CbusiType findValueByNumber(int number) {
            return CbusiType.forNumber(number);
        }
    };

    private final int value;

    CbusiType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /** The constant of number, or null when there is none. */
    public static CbusiType valueOf(int value) {
        return forNumber(value);
    }

    public static CbusiType forNumber(int value) {
        switch (value) {
            case 0:
                return CBUSITYPE_NOUSE;
            // An unknown number gives null, not UNRECOGNIZED, so forNumber(5) is null and callers
            // must check for it.
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<CbusiType> internalGetValueMap() {
        return internalValueMap;
    }

    @Override
    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        // Relies on the constants' declaration order matching the order of the descriptor's
        // values.
        return getDescriptor().getValues().get(ordinal());
    }

    @Override
    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    public static Descriptors.EnumDescriptor getDescriptor() {
        return LoginServerProto.getDescriptor().getEnumTypes().get(2);
    }

    public static CbusiType valueOf(Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        // A descriptor index of -1 maps to UNRECOGNIZED; any other index picks the constant in
        // that position.
        return desc.getIndex() == -1 ? UNRECOGNIZED : values()[desc.getIndex()];
    }
}
