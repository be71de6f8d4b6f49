/*
 * Holds an immutable protobuf message with nine fields and reads and writes it in the protobuf
 * wire format. The fields are six UTF-8 strings, an enum code kept as its raw int, a nested
 * ProtoUserData and an int32. Bytes come in through the static parseFrom methods or the builder's
 * stream merge; both reach PARSER and then the stream constructor, which fills fields tag by tag.
 * Values can also be assembled in the nested RegisterByCodeRspBuilder, whose buildPartial copies
 * them into a new message. Each string field holds either a String or a ByteString, is converted
 * lazily, and caches the converted form back into the field. Fields at their default value are
 * left out of the output, and unknown input fields are skipped rather than stored.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import valridor.result.LoginServerProto;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code UdbApp.LoginServer.RegisterByCodeRsp}
 */
public final class RegisterByCodeRsp extends
        GeneratedMessageV3 implements
        RegisterByCodeRspOrBuilder {
    public static final long serialVersionUID = 0L;

    // Use RegisterByCodeRsp.newBuilder() to construct.
    public RegisterByCodeRsp(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets every string to empty and both ints to zero, while userData_ stays null to mean absent;
     * DEFAULT_INSTANCE and the start of the parsing constructor both rely on this state.
     */
    public RegisterByCodeRsp() {
        context_ = "";
        errcode_ = 0;
        description_ = "";
        dynVer_ = "";
        sessiondata_ = "";
        url_ = "";
        serverTime_ = 0;
        ext_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    public RegisterByCodeRsp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starting from the defaults means any field missing from the input keeps its empty or
        // zero value, which is why writeTo may omit such values.
        this();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input; otherwise the tag packs (field number <<
                // 3) | wire type, so 10 is field 1 length-delimited, 16 is field 2 varint and 64
                // is field 8 varint.
                int ic = input.readTag();
                switch (ic) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                        // UTF-8; if the same string field occurs twice, the later value overwrites
                        // the earlier one.
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    case 16: {
                        // The raw number is kept even when it matches no ClientRegisterErr
                        // constant; getErrcode later maps such a number to UNRECOGNIZED while
                        // getErrcodeValue still returns it.
                        int rawValue = input.readEnum();

                        errcode_ = rawValue;
                        break;
                    }
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        description_ = s;
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        dynVer_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        sessiondata_ = s;
                        break;
                    }
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        url_ = s;
                        break;
                    }
                    case 58: {
                        // Tag 58 is field 7, length-delimited. If userData already arrived earlier
                        // in the same input, the new occurrence is merged into it rather than
                        // replacing it: a first copy setting one subfield and a second copy
                        // setting another yield a message with both.
                        ProtoUserData.Builder subBuilder = null;
                        if (userData_ != null) {
                            subBuilder = userData_.toBuilder();
                        }
                        userData_ = input.readMessage(ProtoUserData.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(userData_);
                            userData_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 64: {

                        // Read as a varint int32; a negative value takes ten bytes on the wire.
                        serverTime_ = input.readInt32();
                        break;
                    }
                    case 74: {
                        String s = input.readStringRequireUtf8();

                        ext_ = s;
                        break;
                    }
                    default: {
                        // Unknown fields are skipped; stop when they cannot be.
                        if (!input.skipField(ic)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the fields read so far, so that the builder's stream merge can still
            // recover a partial message after a failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped so callers see an InvalidProtocolBufferException that
            // still carries the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike.
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor comes from LoginServerProto, and reflective operations such as the
        // builder's setField and generic mergeFrom depend on it.
        return LoginServerProto.internal_static_UdbApp_LoginServer_RegisterByCodeRsp_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the shared table to this class and its builder on
        // first use, linking reflective access to the getters and setters here.
        return LoginServerProto.internal_static_UdbApp_LoginServer_RegisterByCodeRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        RegisterByCodeRsp.class, RegisterByCodeRspBuilder.class);
    }

    public static final int CONTEXT_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; volatile so that a form cached by one thread is seen
     * whole by another. The two getters below swap the stored form in opposite directions.
     */
    public volatile Object context_;

    /**
     * <code>string context = 1;</code>
     */
    public String getContext() {
        // A ByteString left by parsing is decoded once and cached as a String, so later calls
        // return it directly.
        Object ref = context_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            context_ = s;
            return s;
        }
    }

    /**
     * <code>string context = 1;</code>
     */
    public ByteString
    getContextBytes() {
        // Encodes a String to UTF-8 once and caches the ByteString, which writeTo and
        // getSerializedSize reuse; a later getContext decodes it back.
        Object ref = context_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            context_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ERRCODE_FIELD_NUMBER = 2;
    /**
     * Stores the raw enum number rather than the constant, so a number unknown to
     * ClientRegisterErr survives a parse and a re-serialization unchanged.
     */
    public int errcode_;

    /**
     * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
     */
    public int getErrcodeValue() {
        return errcode_;
    }

    /**
     * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
     */
    public ClientRegisterErr getErrcode() {
        // valueOf yields null for numbers without a constant, and that case is turned into
        // UNRECOGNIZED, so this getter does not return null.
        ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
        return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    /**
     * Same String or ByteString caching scheme as context_.
     */
    public volatile Object description_;

    /**
     * <code>string description = 3;</code>
     */
    public String getDescription() {
        Object ref = description_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            description_ = s;
            return s;
        }
    }

    /**
     * <code>string description = 3;</code>
     */
    public ByteString
    getDescriptionBytes() {
        Object ref = description_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            description_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int DYN_VER_FIELD_NUMBER = 4;
    /**
     * Same String or ByteString caching scheme as context_.
     */
    public volatile Object dynVer_;

    /**
     * <code>string dyn_ver = 4;</code>
     */
    public String getDynVer() {
        Object ref = dynVer_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            dynVer_ = s;
            return s;
        }
    }

    /**
     * <code>string dyn_ver = 4;</code>
     */
    public ByteString
    getDynVerBytes() {
        Object ref = dynVer_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            dynVer_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SESSIONDATA_FIELD_NUMBER = 5;
    /**
     * Same String or ByteString caching scheme as context_.
     */
    public volatile Object sessiondata_;

    /**
     * <code>string sessiondata = 5;</code>
     */
    public String getSessiondata() {
        Object ref = sessiondata_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            sessiondata_ = s;
            return s;
        }
    }

    /**
     * <code>string sessiondata = 5;</code>
     */
    public ByteString
    getSessiondataBytes() {
        Object ref = sessiondata_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            sessiondata_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int URL_FIELD_NUMBER = 6;
    /**
     * Same String or ByteString caching scheme as context_.
     */
    public volatile Object url_;

    /**
     * <code>string url = 6;</code>
     */
    public String getUrl() {
        Object ref = url_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            url_ = s;
            return s;
        }
    }

    /**
     * <code>string url = 6;</code>
     */
    public ByteString
    getUrlBytes() {
        Object ref = url_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            url_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int USERDATA_FIELD_NUMBER = 7;
    /**
     * null means the field is absent, which differs from a present but empty ProtoUserData;
     * hasUserData, writeTo, equals and hashCode all respect that difference.
     */
    public ProtoUserData userData_;

    /**
     * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
     *
     * @return Whether the userData field is set.
     */
    public boolean hasUserData() {
        return userData_ != null;
    }

    /**
     * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
     *
     * @return The userData.
     */
    public ProtoUserData getUserData() {
        // Returns the shared default instance when the field is absent, so callers get a message
        // object instead of null.
        return userData_ == null ? ProtoUserData.getDefaultInstance() : userData_;
    }

    /**
     * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
     */
    public ProtoUserDataOrBuilder getUserDataOrBuilder() {
        // The immutable message serves as its own read-only view.
        return getUserData();
    }

    public static final int SERVER_TIME_FIELD_NUMBER = 8;
    /**
     * A plain int32 whose zero value is treated as unset and is not written.
     */
    public int serverTime_;

    /**
     * @return The serverTime.
     */
    public int getServerTime() {
        return serverTime_;
    }

    public static final int EXT_FIELD_NUMBER = 9;
    /**
     * Same String or ByteString caching scheme as context_.
     */
    public volatile Object ext_;

    /**
     * <code>string ext = 9;</code>
     *
     * @return The ext.
     */
    public String getExt() {
        Object ref = ext_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            ext_ = s;
            return s;
        }
    }

    /**
     * <code>string ext = 9;</code>
     *
     * @return The bytes for ext.
     */
    public ByteString
    getExtBytes() {
        Object ref = ext_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            ext_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * -1 means not yet computed and 1 means initialized.
     */
    public byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No field is checked before 1 is recorded, so the first computed result is true and later
        // calls return the cached answer.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // getContextBytes both tests for emptiness and converts context_ to a cached ByteString,
        // so writeString then writes those bytes without encoding again; an empty string is
        // omitted.
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, context_);
        }
        // The code is omitted when it equals the number of CSUCCESS.
        if (errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
            output.writeEnum(2, errcode_);
        }
        if (!getDescriptionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, description_);
        }
        if (!getDynVerBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, dynVer_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, sessiondata_);
        }
        if (!getUrlBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, url_);
        }
        // Presence decides, not content: a set but empty userData is still written as field 7 with
        // a zero length.
        if (userData_ != null) {
            output.writeMessage(7, getUserData());
        }
        // Zero is omitted and every other value is written, including negatives.
        if (serverTime_ != 0) {
            output.writeInt32(8, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, ext_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first computation; the size is then cached, because the
        // fields are not reassigned after building and a change of string form keeps the same
        // bytes.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!getContextBytes().isEmpty()) {
            // computeStringSize counts the tag, the length prefix and the UTF-8 bytes; for
            // example, context "abc" gives 1 + 1 + 3 = 5 bytes.
            size += GeneratedMessageV3.computeStringSize(1, context_);
        }
        if (errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
            // The tag plus the varint of the raw number, for example 2 bytes for a code of 2.
            size += CodedOutputStream
                    .computeEnumSize(2, errcode_);
        }
        if (!getDescriptionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, description_);
        }
        if (!getDynVerBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, dynVer_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, sessiondata_);
        }
        if (!getUrlBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, url_);
        }
        if (userData_ != null) {
            // Counts the tag, a length prefix and the nested message's own serialized size.
            size += CodedOutputStream
                    .computeMessageSize(7, getUserData());
        }
        if (serverTime_ != 0) {
            // Negative values count as ten-byte varints, so -1 costs 11 bytes including the tag.
            size += CodedOutputStream
                    .computeInt32Size(8, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, ext_);
        }
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity shortcut.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RegisterByCodeRsp)) {
            // Objects of any other type go to the superclass's reflective comparison.
            return super.equals(obj);
        }
        RegisterByCodeRsp other = (RegisterByCodeRsp) obj;

        boolean result = true;
        // Compares decoded strings, so one side holding a String and the other holding a
        // ByteString of the same text still compare equal.
        result = result && getContext()
                .equals(other.getContext());
        // Raw numbers are compared, so two different unknown codes are unequal even though both
        // read as UNRECOGNIZED.
        result = result && errcode_ == other.errcode_;
        result = result && getDescription()
                .equals(other.getDescription());
        result = result && getDynVer()
                .equals(other.getDynVer());
        result = result && getSessiondata()
                .equals(other.getSessiondata());
        result = result && getUrl()
                .equals(other.getUrl());
        // Presence must match first, and the content is compared only when both sides have the
        // field.
        result = result && hasUserData() == other.hasUserData();
        if (hasUserData()) {
            result = result && getUserData()
                    .equals(other.getUserData());
        }
        result = result && (getServerTime()
                == other.getServerTime());
        result = result && getExt()
                .equals(other.getExt());
        return result;
    }

    @Override
    public int hashCode() {
        // Zero also means "not computed", so a hash that works out to exactly 0 is recomputed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // The seed 41 is mixed with the descriptor's hash, and then each field adds its number
        // times 37 and its value times 53. For example, from a running hash h, context adds up to
        // 53 * (37 * h + 1) + the hash of context; int overflow simply wraps.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
        hash = (53 * hash) + getContext().hashCode();
        hash = (37 * hash) + ERRCODE_FIELD_NUMBER;
        hash = (53 * hash) + errcode_;
        hash = (37 * hash) + DESCRIPTION_FIELD_NUMBER;
        hash = (53 * hash) + getDescription().hashCode();
        hash = (37 * hash) + DYN_VER_FIELD_NUMBER;
        hash = (53 * hash) + getDynVer().hashCode();
        hash = (37 * hash) + SESSIONDATA_FIELD_NUMBER;
        hash = (53 * hash) + getSessiondata().hashCode();
        hash = (37 * hash) + URL_FIELD_NUMBER;
        hash = (53 * hash) + getUrl().hashCode();
        // userData is mixed in only when present, matching equals, so equal messages hash alike.
        if (hasUserData()) {
            hash = (37 * hash) + USERDATA_FIELD_NUMBER;
            hash = (53 * hash) + getUserData().hashCode();
        }
        hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getServerTime();
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        // unknownFields comes from the superclass.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static RegisterByCodeRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Every parseFrom variant reaches PARSER, whose inherited parseFrom parses partially and
        // then throws if the result reports itself uninitialized.
        return PARSER.parseFrom(data);
    }

    public static RegisterByCodeRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RegisterByCodeRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RegisterByCodeRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RegisterByCodeRsp parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException rethrows an underlying IOException unwrapped, instead of as an
        // InvalidProtocolBufferException.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static RegisterByCodeRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static RegisterByCodeRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes; it returns null when the
        // stream is already at its end before the prefix.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static RegisterByCodeRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static RegisterByCodeRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        // Reads from the stream's current position until the end of input or a zero tag.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static RegisterByCodeRsp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public RegisterByCodeRspBuilder newBuilderForType() {
        // The result is a fresh, empty builder and does not reflect this message's values.
        return newBuilder();
    }

    public static RegisterByCodeRspBuilder newBuilder() {
        // Since toBuilder special-cases DEFAULT_INSTANCE, this yields an empty builder without a
        // merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static RegisterByCodeRspBuilder newBuilder(RegisterByCodeRsp prototype) {
        // Starts empty and merges the prototype's non-default fields, with the same rules as
        // mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public RegisterByCodeRspBuilder toBuilder() {
        // Copying the default instance would add nothing, so it gets a plain new builder; any
        // other message is merged in field by field.
        return this == DEFAULT_INSTANCE
                ? new RegisterByCodeRspBuilder() : new RegisterByCodeRspBuilder().mergeFrom(this);
    }

    @Override
    public RegisterByCodeRspBuilder newBuilderForType(
            BuilderParent parent) {
        // The parent builder is notified when this builder changes, which nested builders use to
        // propagate edits upward.
        RegisterByCodeRspBuilder builder = new RegisterByCodeRspBuilder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code UdbApp.LoginServer.RegisterByCodeRsp}
     */
    public static final class RegisterByCodeRspBuilder extends
            GeneratedMessageV3.Builder<
                    RegisterByCodeRspBuilder> implements
            RegisterByCodeRspOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_RegisterByCodeRsp_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Same accessor table as the message, bound to both classes.
            return LoginServerProto.internal_static_UdbApp_LoginServer_RegisterByCodeRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            RegisterByCodeRsp.class, RegisterByCodeRspBuilder.class);
        }

        // Construct using com.yy.platform.loginlite.proto.RegisterByCodeRsp.newBuilder()
        public RegisterByCodeRspBuilder() {
            maybeForceBuilderInitialization();
        }

        public RegisterByCodeRspBuilder(BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // The userData field builder is created lazily.
        }

        @Override
        public RegisterByCodeRspBuilder clear() {
            // super.clear resets the base builder state, and each field is then set back to the
            // values the no-argument message constructor uses.
            super.clear();
            context_ = "";

            errcode_ = 0;

            description_ = "";

            dynVer_ = "";

            sessiondata_ = "";

            url_ = "";

            // Both branches null the plain value and drop any field builder, so a nested builder
            // handed out earlier by getUserDataBuilder no longer affects this one.
            if (userDataBuilder_ == null) {
                userData_ = null;
            } else {
                userData_ = null;
                userDataBuilder_ = null;
            }
            serverTime_ = 0;

            ext_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_RegisterByCodeRsp_descriptor;
        }

        @Override
        public RegisterByCodeRsp getDefaultInstanceForType() {
            return RegisterByCodeRsp.getDefaultInstance();
        }

        @Override
        public RegisterByCodeRsp build() {
            // buildPartial does all the copying; the result is returned only if it reports itself
            // initialized, and otherwise an uninitialized-message exception is thrown.
            RegisterByCodeRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public RegisterByCodeRsp buildPartial() {
            // Field references are assigned rather than deep-copied, and each string field passes
            // on whichever form, String or ByteString, the builder currently holds.
            RegisterByCodeRsp result = new RegisterByCodeRsp(this);
            result.context_ = context_;
            result.errcode_ = errcode_;
            result.description_ = description_;
            result.dynVer_ = dynVer_;
            result.sessiondata_ = sessiondata_;
            result.url_ = url_;
            // Takes the plain value, or builds the nested builder's current state when
            // getUserDataBuilder switched this field to builder mode.
            if (userDataBuilder_ == null) {
                result.userData_ = userData_;
            } else {
                result.userData_ = userDataBuilder_.build();
            }
            result.serverTime_ = serverTime_;
            result.ext_ = ext_;
            onBuilt();
            return result;
        }

        @Override
        public RegisterByCodeRspBuilder clone() {
            return super.clone();
        }

        @Override
        public RegisterByCodeRspBuilder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // This and the reflective overrides below only narrow the return type for chaining;
            // the superclass does the work.
            return super.setField(field, value);
        }

        @Override
        public RegisterByCodeRspBuilder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public RegisterByCodeRspBuilder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public RegisterByCodeRspBuilder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public RegisterByCodeRspBuilder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public RegisterByCodeRspBuilder mergeFrom(com.google.protobuf.Message other) {
            // A message of the same type takes the field-by-field path, and any other message goes
            // through the superclass's reflective merge.
            if (other instanceof RegisterByCodeRsp) {
                return mergeFrom((RegisterByCodeRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public RegisterByCodeRspBuilder mergeFrom(RegisterByCodeRsp other) {
            // The default instance has nothing to contribute.
            if (other == RegisterByCodeRsp.getDefaultInstance()) {
                return this;
            }
            // Only non-default values overwrite. For example, merging a message with url "a" into
            // a builder holding url "b" and context "c" leaves url "a" and context "c".
            if (!other.getContext().isEmpty()) {
                context_ = other.context_;
                onChanged();
            }
            if (other.errcode_ != 0) {
                // Goes through the setter so the raw number, known or not, is copied as is.
                setErrcodeValue(other.getErrcodeValue());
            }
            if (!other.getDescription().isEmpty()) {
                description_ = other.description_;
                onChanged();
            }
            if (!other.getDynVer().isEmpty()) {
                dynVer_ = other.dynVer_;
                onChanged();
            }
            if (!other.getSessiondata().isEmpty()) {
                sessiondata_ = other.sessiondata_;
                onChanged();
            }
            if (!other.getUrl().isEmpty()) {
                url_ = other.url_;
                onChanged();
            }
            if (other.hasUserData()) {
                // The nested message is merged field by field rather than replaced.
                mergeUserData(other.getUserData());
            }
            if (other.getServerTime() != 0) {
                setServerTime(other.getServerTime());
            }
            if (!other.getExt().isEmpty()) {
                ext_ = other.ext_;
                onChanged();
            }
            // Called even when no field was copied.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public RegisterByCodeRspBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            RegisterByCodeRsp parsedMessage = null;
            try {
                // parsePartialFrom skips the initialization check, leaving that to build.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure.
                parsedMessage = (RegisterByCodeRsp) e.getUnfinishedMessage();
                // unwrapIOException rethrows the original IOException when the parsing constructor
                // had wrapped an I/O failure, and otherwise the parse exception itself; in either
                // case the finally block below has already merged the partial fields.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Builder-side copy of context, with the same two-form caching as the message field.
         */
        public Object context_ = "";

        /**
         * <code>string context = 1;</code>
         */
        public String getContext() {
            Object ref = context_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                context_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string context = 1;</code>
         */
        public ByteString
        getContextBytes() {
            Object ref = context_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                context_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string context = 1;</code>
         */
        public RegisterByCodeRspBuilder setContext(
                String value) {
            // null is rejected, while an empty string is accepted and then behaves like a cleared
            // field when serialized.
            if (value == null) {
                throw new NullPointerException();
            }
            context_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string context = 1;</code>
         */
        public RegisterByCodeRspBuilder clearContext() {

            // Resets to the default instance's value, which its constructor set to the empty
            // string.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        /**
         * <code>string context = 1;</code>
         */
        public RegisterByCodeRspBuilder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws IllegalArgumentException for malformed UTF-8, so any
            // ByteString stored here decodes cleanly later.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        public int errcode_ = 0;

        /**
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        public int getErrcodeValue() {
            return errcode_;
        }

        /**
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        public RegisterByCodeRspBuilder setErrcodeValue(int value) {
            // Any int is accepted, including numbers with no ClientRegisterErr constant.
            errcode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        public ClientRegisterErr getErrcode() {
            ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
            return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
        }

        /**
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        public RegisterByCodeRspBuilder setErrcode(ClientRegisterErr value) {
            if (value == null) {
                throw new NullPointerException();
            }

            errcode_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        public RegisterByCodeRspBuilder clearErrcode() {

            // 0 is the value a parse leaves when field 2 is absent.
            errcode_ = 0;
            onChanged();
            return this;
        }

        /**
         * Same two-form caching as context_.
         */
        public Object description_ = "";

        /**
         * <code>string description = 3;</code>
         */
        public String getDescription() {
            Object ref = description_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                description_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string description = 3;</code>
         */
        public ByteString
        getDescriptionBytes() {
            Object ref = description_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                description_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string description = 3;</code>
         */
        public RegisterByCodeRspBuilder setDescription(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            description_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string description = 3;</code>
         */
        public RegisterByCodeRspBuilder clearDescription() {

            description_ = getDefaultInstance().getDescription();
            onChanged();
            return this;
        }

        /**
         * <code>string description = 3;</code>
         */
        public RegisterByCodeRspBuilder setDescriptionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);

            description_ = value;
            onChanged();
            return this;
        }

        /**
         * Same two-form caching as context_.
         */
        public Object dynVer_ = "";

        /**
         * <code>string dyn_ver = 4;</code>
         */
        public String getDynVer() {
            Object ref = dynVer_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                dynVer_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string dyn_ver = 4;</code>
         */
        public ByteString
        getDynVerBytes() {
            Object ref = dynVer_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                dynVer_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string dyn_ver = 4;</code>
         */
        public RegisterByCodeRspBuilder setDynVer(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            dynVer_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string dyn_ver = 4;</code>
         */
        public RegisterByCodeRspBuilder clearDynVer() {

            dynVer_ = getDefaultInstance().getDynVer();
            onChanged();
            return this;
        }

        /**
         * <code>string dyn_ver = 4;</code>
         */
        public RegisterByCodeRspBuilder setDynVerBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);

            dynVer_ = value;
            onChanged();
            return this;
        }

        /**
         * Same two-form caching as context_.
         */
        public Object sessiondata_ = "";

        /**
         * <code>string sessiondata = 5;</code>
         */
        public String getSessiondata() {
            Object ref = sessiondata_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                sessiondata_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string sessiondata = 5;</code>
         */
        public ByteString
        getSessiondataBytes() {
            Object ref = sessiondata_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                sessiondata_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string sessiondata = 5;</code>
         */
        public RegisterByCodeRspBuilder setSessiondata(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string sessiondata = 5;</code>
         */
        public RegisterByCodeRspBuilder clearSessiondata() {

            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }

        /**
         * <code>string sessiondata = 5;</code>
         */
        public RegisterByCodeRspBuilder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * Same two-form caching as context_.
         */
        public Object url_ = "";

        /**
         * <code>string url = 6;</code>
         */
        public String getUrl() {
            Object ref = url_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                url_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string url = 6;</code>
         */
        public ByteString
        getUrlBytes() {
            Object ref = url_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                url_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string url = 6;</code>
         */
        public RegisterByCodeRspBuilder setUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            url_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string url = 6;</code>
         */
        public RegisterByCodeRspBuilder clearUrl() {

            url_ = getDefaultInstance().getUrl();
            onChanged();
            return this;
        }

        /**
         * <code>string url = 6;</code>
         */
        public RegisterByCodeRspBuilder setUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);

            url_ = value;
            onChanged();
            return this;
        }

        /**
         * The field is held in one of two modes: a plain message in userData_, or a field builder
         * in userDataBuilder_. getUserDataFieldBuilder moves the value into the field builder and
         * nulls userData_, so the two never both hold a value.
         */
        public ProtoUserData userData_;
        public SingleFieldBuilderV3<
                ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder> userDataBuilder_;

        /**
         * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
         *
         * @return Whether the userData field is set.
         */
        public boolean hasUserData() {
            // Either mode counts as present, so asking for the nested builder alone marks the
            // field as set.
            return userDataBuilder_ != null || userData_ != null;
        }

        /**
         * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
         *
         * @return The userData.
         */
        public ProtoUserData getUserData() {
            if (userDataBuilder_ == null) {
                return userData_ == null ? ProtoUserData.getDefaultInstance() : userData_;
            } else {
                // Builds the nested builder's current state.
                return userDataBuilder_.getMessage();
            }
        }

        /**
         * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
         */
        public RegisterByCodeRspBuilder setUserData(ProtoUserData value) {
            if (userDataBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                userData_ = value;
                onChanged();
            } else {
                // In builder mode the field builder takes the value, and onChanged is left to it.
                userDataBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
         */
        public RegisterByCodeRspBuilder setUserData(
                ProtoUserData.Builder builderForValue) {
            if (userDataBuilder_ == null) {
                // build on the given builder may throw if its message reports itself
                // uninitialized.
                userData_ = builderForValue.build();
                onChanged();
            } else {
                userDataBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
         */
        public RegisterByCodeRspBuilder mergeUserData(ProtoUserData value) {
            // An existing value is merged through a temporary builder, while an absent field
            // simply takes the given message.
            if (userDataBuilder_ == null) {
                if (userData_ != null) {
                    userData_ =
                            ProtoUserData.newBuilder(userData_).mergeFrom(value).buildPartial();
                } else {
                    userData_ = value;
                }
                onChanged();
            } else {
                userDataBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
         */
        public RegisterByCodeRspBuilder clearUserData() {

            // In builder mode the field builder is dropped, so later edits through a builder
            // obtained from getUserDataBuilder no longer reach this one.
            if (userDataBuilder_ == null) {
                userData_ = null;
                onChanged();
            } else {
                userData_ = null;
                userDataBuilder_ = null;
            }

            return this;
        }

        /**
         * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
         */
        public ProtoUserData.Builder getUserDataBuilder() {

            onChanged();
            // Switches the field to builder mode; edits on the returned builder show up in this
            // builder's next build. When the field was absent, it becomes present with default
            // content.
            return getUserDataFieldBuilder().getBuilder();
        }

        /**
         * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
         */
        public ProtoUserDataOrBuilder getUserDataOrBuilder() {
            // Returns the live nested builder when one exists, so reads reflect uncommitted edits.
            if (userDataBuilder_ != null) {
                return userDataBuilder_.getMessageOrBuilder();
            } else {
                return userData_ == null ?
                        ProtoUserData.getDefaultInstance() : userData_;
            }
        }

        /**
         * <code>.UdbApp.LoginServer.ProtoUserData userData = 7;</code>
         */
        private SingleFieldBuilderV3<
                ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder>
        getUserDataFieldBuilder() {
            if (userDataBuilder_ == null) {
                // Seeds the field builder with the current value, or the default instance when the
                // field is absent, and hands over this builder as parent together with its clean
                // flag so nested changes are reported upward.
                userDataBuilder_ = new SingleFieldBuilderV3<>(
                        getUserData(),
                        getParentForChildren(),
                        isClean());
                // Clearing the plain value keeps the one-holder rule described at the fields.
                userData_ = null;
            }
            return userDataBuilder_;
        }

        public int serverTime_;

        /**
         * @return The serverTime.
         */
        public int getServerTime() {
            return serverTime_;
        }

        /**
         * @param value The serverTime to set.
         */
        public RegisterByCodeRspBuilder setServerTime(int value) {

            // Any int32 is accepted, and 0 is indistinguishable from clearing once serialized.
            serverTime_ = value;
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public RegisterByCodeRspBuilder clearServerTime() {

            serverTime_ = 0;
            onChanged();
            return this;
        }

        /**
         * Same two-form caching as context_.
         */
        public Object ext_ = "";

        /**
         * <code>string ext = 9;</code>
         *
         * @return The ext.
         */
        public String getExt() {
            Object ref = ext_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                ext_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string ext = 9;</code>
         *
         * @return The bytes for ext.
         */
        public ByteString
        getExtBytes() {
            Object ref = ext_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                ext_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string ext = 9;</code>
         *
         * @param value The ext to set.
         */
        public RegisterByCodeRspBuilder setExt(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ext_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string ext = 9;</code>
         *
         * @return This builder for chaining.
         */
        public RegisterByCodeRspBuilder clearExt() {

            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }

        /**
         * <code>string ext = 9;</code>
         *
         * @param value The bytes for ext to set.
         */
        public RegisterByCodeRspBuilder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }

        @Override
        public final RegisterByCodeRspBuilder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Returns without storing anything, so unknown fields passed in are dropped.
            return this;
        }

        @Override
        public final RegisterByCodeRspBuilder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Returns without merging, so unknown fields passed in are dropped.
            return this;
        }
    }

    /**
     * Shared all-default message; toBuilder and the builder's mergeFrom compare against it by
     * identity to skip needless work.
     */
    public static final RegisterByCodeRsp DEFAULT_INSTANCE;

    static {
        // The static initializer runs before PARSER's initializer, which follows it in the class
        // text.
        DEFAULT_INSTANCE = new RegisterByCodeRsp();
    }

    public static RegisterByCodeRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Parser<RegisterByCodeRsp>
            PARSER = new AbstractParser<RegisterByCodeRsp>() {
        @Override
        public RegisterByCodeRsp parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each call builds a fresh message with the stream constructor, leaving the
            // initialization check to parseFrom.
            return new RegisterByCodeRsp(input, extensionRegistry);
        }
    };

    public static Parser<RegisterByCodeRsp> parser() {
        return PARSER;
    }

    @Override
    public Parser<RegisterByCodeRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public RegisterByCodeRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
