/*
 * Holds one response message of the UdbApp_LoginServer protobuf schema and converts it to and from
 * the protobuf wire format. The class has nine fields: seven strings, an enum kept as its raw int,
 * a nested ProtoUserData message and an int32. Messages are immutable and come from either the
 * parsing constructor, reached through PARSER and the static parseFrom methods, or from the nested
 * Builder, whose buildPartial copies its fields into a new instance. Each string field is held as
 * either a String or a UTF-8 ByteString and is converted lazily by its getters. Serialization
 * writes only fields that differ from their proto3 defaults, and the serialized size and hash code
 * are cached after the first computation.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import valridor.result.LoginServerProto;

import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code UdbApp_LoginServer.CreditLoginRsp}
 */
public final class CreditLoginRsp extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:UdbApp_LoginServer.CreditLoginRsp)
        CreditLoginRspOrBuilder {
    public static final long serialVersionUID = 0L;

    // Use CreditLoginRsp.newBuilder() to construct.
    public CreditLoginRsp(GeneratedMessageV3.Builder<?> builder) {
        // Used by the nested Builder. The superclass takes over the builder's state, and
        // buildPartial then assigns every field on the new instance directly.
        super(builder);
    }

    /**
     * Sets each field to its proto3 default: empty strings, zero ints, and a null userData_
     * meaning absent. DEFAULT_INSTANCE is built with this constructor, and the parsing constructor
     * calls it first, so any field that is missing from the input keeps these values.
     */
    public CreditLoginRsp() {
        context_ = "";
        errcode_ = 0;
        description_ = "";
        dynVer_ = "";
        sessiondata_ = "";
        url_ = "";
        serverTime_ = 0;
        ext_ = "";
    }

    /**
     * Always returns the result of UnknownFieldSet.getDefaultInstance(), never data kept from parsing.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads tags until end of input, or until skipField reports an end-group tag, and stores each
     * known field on this instance. Each tag is the field number shifted left three bits, ORed
     * with the wire type. Known field numbers read with an unexpected wire type fall into the
     * default branch and are skipped, because they produce a different tag.
     */
    public CreditLoginRsp(
            CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Sets the defaults first, so every field that the loop never reaches is still valid.
        this();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 once the input is exhausted, and case 0 then ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Although it is listed first, this branch runs only for tags that match no
                    // case, because a Java switch selects by value and not by position.
                    default: {
                        // skipField consumes the bytes of the unrecognised field according to its
                        // wire type. It returns false for an end-group tag, which stops parsing of
                        // this message.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is (1 << 3) | 2: field 1 (context) as a length-delimited value.
                    // readStringRequireUtf8 throws InvalidProtocolBufferException if the bytes are
                    // not valid UTF-8.
                    case 10: {
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    // Tag 16 is (2 << 3) | 0: field 2 as a varint. The raw number is stored even
                    // when Errcode defines no constant for it, and getErrcode later maps such
                    // numbers to UNRECOGNIZED.
                    case 16: {
                        int rawValue = input.readEnum();

                        errcode_ = rawValue;
                        break;
                    }
                    // Tag 26 is (3 << 3) | 2, the description string. Tags 34, 42, 50 and 74
                    // likewise carry fields 4, 5, 6 and 9 as length-delimited UTF-8.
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
                        // Tag 58 is (7 << 3) | 2: the nested user-data message. If the field
                        // occurs more than once, the later occurrence is merged into the earlier
                        // one through toBuilder and mergeFrom rather than replacing it, as
                        // protobuf requires for message fields.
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
                        // Tag 64 is (8 << 3) | 0. readInt32 decodes a varint, so a negative server
                        // time arrives as a ten-byte varint and is truncated back to int.
                        serverTime_ = input.readInt32();
                        break;
                    }
                    case 74: {
                        String s = input.readStringRequireUtf8();

                        ext_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception.
            // Builder.mergeFrom(CodedInputStream) uses it to keep the fields that were read before
            // the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped so that callers see a single exception type that
            // still carries the unfinished message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so even a partly parsed instance has its extension
            // state frozen.
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives in the LoginServerProto holder class. Reflection-based operations,
        // such as the superclass equals fallback and Builder.setField, look up fields through it.
        return LoginServerProto.internal_static_UdbApp_LoginServer_CreditLoginRsp_descriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the descriptor's fields to this class's and Builder's accessor methods.
        // ensureFieldAccessorsInitialized does that binding once and returns the same table on
        // later calls.
        return LoginServerProto.internal_static_UdbApp_LoginServer_CreditLoginRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        CreditLoginRsp.class, Builder.class);
    }

    public static final int CONTEXT_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString. Both forms represent the same text, and the
     * getters replace one form with the other on demand. The field is volatile so that a thread
     * sees a fully formed object after another thread swaps the cached form.
     */
    public volatile Object context_;
    /**
     * If the stored form is a ByteString, decodes it once and caches the String in its place.
     * Later calls then take the instanceof shortcut without decoding again.
     */
    public String getContext() {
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
     * The reverse conversion: encodes a String as UTF-8 and caches the ByteString. writeTo and
     * getSerializedSize call this to test for emptiness, so after serialization the field usually
     * holds the ByteString form.
     */
    public ByteString
    getContextBytes() {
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
     * Raw wire number of the error code. Any int is accepted, including numbers that have no
     * Errcode constant.
     */
    public int errcode_;
    public int getErrcodeValue() {
        return errcode_;
    }
    /**
     * Errcode.valueOf returns null for numbers without a constant. Those are reported as
     * UNRECOGNIZED, while getErrcodeValue still exposes the exact number.
     */
    public Errcode getErrcode() {
        Errcode result = Errcode.valueOf(errcode_);
        return result == null ? Errcode.UNRECOGNIZED : result;
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    /**
     * Uses the same String-or-ByteString caching as context_, and the getters below mirror
     * getContext and getContextBytes.
     */
    public volatile Object description_;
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
     * Uses the same dual representation as context_. A ByteString form comes from
     * Builder.setDynVerBytes or from a previous getDynVerBytes call.
     */
    public volatile Object dynVer_;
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
     * Uses the same dual representation as context_. The getters convert and cache in the same
     * way.
     */
    public volatile Object sessiondata_;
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
     * Uses the same dual representation as context_. The getters convert and cache in the same
     * way.
     */
    public volatile Object url_;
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
     * Null means the field was never set or parsed. hasUserData tells that case apart from a
     * present message whose own fields are all default.
     */
    public ProtoUserData userData_;
    public boolean hasUserData() {
        return userData_ != null;
    }
    public ProtoUserData getUserData() {
        // Never returns null: an absent field reads as ProtoUserData's default instance, so
        // callers must use hasUserData to detect absence.
        return userData_ == null ? ProtoUserData.getDefaultInstance() : userData_;
    }
    public ProtoUserDataOrBuilder getUserDataOrBuilder() {
        return getUserData();
    }

    public static final int SERVER_TIME_FIELD_NUMBER = 8;
    /**
     * Written only when non-zero. A value of 0 is therefore indistinguishable from an absent field
     * after a round trip.
     */
    public int serverTime_;
    public int getServerTime() {
        return serverTime_;
    }

    public static final int EXT_FIELD_NUMBER = 9;
    /**
     * Uses the same dual representation as context_. The getters convert and cache in the same
     * way.
     */
    public volatile Object ext_;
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
     * Cache for isInitialized, where -1 means not yet computed, 0 means false and 1 means true.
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

        // The message declares no required fields, so the first check records 1 and every later
        // call returns true from the cache.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes fields in ascending field-number order and skips each field that holds its
        // default. The emptiness test calls getContextBytes, which may swap context_ to its
        // ByteString form, and writeString then accepts either form.
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, context_);
        }
        // The error code is omitted only when it equals the number of the SUCCESS constant. Any
        // other raw value, including an unrecognised one, is written as is.
        if (errcode_ != Errcode.SUCCESS.getNumber()) {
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
        // Presence is decided by null and not by content, so an explicitly set but empty user-data
        // message is still written as a zero-length field 7.
        if (userData_ != null) {
            output.writeMessage(7, getUserData());
        }
        if (serverTime_ != 0) {
            output.writeInt32(8, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, ext_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call. The message is immutable, so the cached size
        // stays correct.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        // Each check below mirrors the matching check in writeTo. If the two ever disagree, the
        // length prefixes written for nested or delimited messages would be wrong.
        size = 0;
        if (!getContextBytes().isEmpty()) {
            // For context "ab", this adds one tag byte, one length byte and two payload bytes, for
            // 4 in total.
            size += GeneratedMessageV3.computeStringSize(1, context_);
        }
        if (errcode_ != Errcode.SUCCESS.getNumber()) {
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
            size += CodedOutputStream
                    .computeMessageSize(7, getUserData());
        }
        if (serverTime_ != 0) {
            // For a server time of 300, this adds one tag byte plus two varint bytes (300 is above
            // 127 and below 16384), giving 3. A negative value costs 1 + 10 bytes.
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
        // Compares the decoded String values, so one message holding a String and another holding
        // the equal ByteString still compare equal.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CreditLoginRsp)) {
            // Any other type falls back to the superclass comparison, which compares through
            // descriptors and field maps.
            return super.equals(obj);
        }
        CreditLoginRsp other = (CreditLoginRsp) obj;

        boolean result = true;
        result = result && getContext()
                .equals(other.getContext());
        result = result && errcode_ == other.errcode_;
        result = result && getDescription()
                .equals(other.getDescription());
        result = result && getDynVer()
                .equals(other.getDynVer());
        result = result && getSessiondata()
                .equals(other.getSessiondata());
        result = result && getUrl()
                .equals(other.getUrl());
        // A message with userData absent differs from one holding an empty ProtoUserData, even
        // though both getters return an equal default value.
        result = result && (hasUserData() == other.hasUserData());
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
        // A hash of 0 counts as not yet computed, so a message whose hash really is 0 recomputes
        // it on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41 and folds in the descriptor as 19 * 41 + descriptorHash = 779 +
        // descriptorHash. Each field number is mixed in before its value, so equal values in
        // different fields add different amounts. Overflow wraps silently, as Java int arithmetic
        // does.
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
        // Folds in userData only when it is present, which matches equals: an absent field and a
        // present default message may hash differently.
        if (hasUserData()) {
            hash = (37 * hash) + USERDATA_FIELD_NUMBER;
            hash = (53 * hash) + getUserData().hashCode();
        }
        hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getServerTime();
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        // unknownFields is the superclass's field. getUnknownFields in this class returns the
        // default set instead.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static CreditLoginRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException for malformed data. On success the parser returns
        // the message built by the parsing constructor.
        return PARSER.parseFrom(data);
    }

    public static CreditLoginRsp parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CreditLoginRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CreditLoginRsp parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CreditLoginRsp parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException unwraps I/O failures so that they surface as plain IOException and
        // not as a protocol-buffer exception.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static CreditLoginRsp parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static CreditLoginRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then parses exactly that many bytes. This allows
        // several messages to be read one after another from one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static CreditLoginRsp parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static CreditLoginRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static CreditLoginRsp parseFrom(
            CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }
    public static Builder newBuilder() {
        // Goes through DEFAULT_INSTANCE.toBuilder(), which for the default instance returns a
        // fresh Builder with no merge.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CreditLoginRsp prototype) {
        // Starts from an empty builder and merges the prototype into it. Fields the prototype
        // holds at default values are therefore left at their defaults, which are the same values
        // anyway.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it skips the merge. Any other instance is
        // copied through mergeFrom, which copies non-default fields only.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // Creates a builder attached to a parent builder, so that changes made here mark the
        // parent as changed through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code UdbApp_LoginServer.CreditLoginRsp}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:UdbApp_LoginServer.CreditLoginRsp)
            CreditLoginRspOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_CreditLoginRsp_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_CreditLoginRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            CreditLoginRsp.class, Builder.class);
        }

        // Construct using com.yy.platform.loginlite.proto.CreditLoginRsp.Builder()
        public Builder() {
            // Creates a standalone builder with every field at its default. The field builder for
            // userData is created only on first use.
            maybeForceBuilderInitialization();
        }

        public Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                // The user data field builder is created lazily on first use.
            }
        }
        @Override
        public Builder clear() {
            // Resets the superclass state and then every field back to the defaults that the
            // no-arg message constructor uses.
            super.clear();
            context_ = "";

            errcode_ = 0;

            description_ = "";

            dynVer_ = "";

            sessiondata_ = "";

            url_ = "";

            // Both branches leave userData absent. The else branch also drops the nested field
            // builder, so a later getUserDataBuilder creates a fresh one.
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
            return LoginServerProto.internal_static_UdbApp_LoginServer_CreditLoginRsp_descriptor;
        }

        @Override
        public CreditLoginRsp getDefaultInstanceForType() {
            return CreditLoginRsp.getDefaultInstance();
        }

        @Override
        public CreditLoginRsp build() {
            // Adds the isInitialized check to buildPartial. The message has no required fields, so
            // the exception is never thrown in practice.
            CreditLoginRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public CreditLoginRsp buildPartial() {
            // Copies each field reference into a new message. String fields may be copied in
            // either their String or their ByteString form. onBuilt is called afterwards, so a
            // parent builder learns that this builder's value was consumed.
            CreditLoginRsp result = new CreditLoginRsp(this);
            result.context_ = context_;
            result.errcode_ = errcode_;
            result.description_ = description_;
            result.dynVer_ = dynVer_;
            result.sessiondata_ = sessiondata_;
            result.url_ = url_;
            // When a nested field builder exists, it is the owner of the user-data state and
            // userData_ is null. Its built message is used in that case.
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
        public Builder clone() {
            // The overrides below only narrow the superclass return type to Builder, so that
            // chained calls keep the concrete type.
            return (Builder) super.clone();
        }
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.setField(field, value);
        }
        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }
        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }
        @Override
        public Builder mergeFrom(Message other) {
            // A CreditLoginRsp goes to the typed merge below. Any other message type goes to the
            // superclass's descriptor-driven merge.
            if (other instanceof CreditLoginRsp) {
                return mergeFrom((CreditLoginRsp)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(CreditLoginRsp other) {
            // Merging the default instance changes nothing, so the method returns at once and
            // onChanged is not called.
            if (other == CreditLoginRsp.getDefaultInstance()) {
                return this;
            }
            if (!other.getContext().isEmpty()) {
                // Copies the other message's stored object in whatever form it has, String or
                // ByteString, instead of the decoded getter result. Only a non-empty value is
                // copied, so a merge never resets a field to empty.
                context_ = other.context_;
                onChanged();
            }
            // A zero error code counts as unset and does not overwrite this builder's value. For
            // example, merging 0 into a builder holding 3 leaves 3.
            if (other.errcode_ != 0) {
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
            // The nested message is merged field by field through mergeUserData and is not
            // replaced.
            if (other.hasUserData()) {
                mergeUserData(other.getUserData());
            }
            // As with the error code, a zero server time in the source is treated as unset and is
            // skipped.
            if (other.getServerTime() != 0) {
                setServerTime(other.getServerTime());
            }
            if (!other.getExt().isEmpty()) {
                ext_ = other.ext_;
                onChanged();
            }
            // Called unconditionally after the copies, so a parent builder is notified even if
            // every individual field check was skipped.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // There are no required fields, so every builder state can be built.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            CreditLoginRsp parsedMessage = null;
            try {
                // parsePartialFrom runs the message's parsing constructor and does not check
                // initialization.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the partly read message is recovered from the exception and
                // any wrapped IOException is rethrown as itself.
                parsedMessage = (CreditLoginRsp) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Runs before the exception leaves this method, so fields read before the failure
                // are still merged into this builder.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }


        /**
         * Mirrors the message's context_ and may hold a String or a ByteString. It is not
         * volatile, because a builder is not meant to be shared between threads.
         */
        public Object context_ = "";
        /**
         * Decodes a stored ByteString once and caches the String. It is the same conversion as the
         * message's getter, with the branches in reverse order.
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
        public ByteString
        getContextBytes() {
            Object ref = context_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                context_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public Builder setContext(
                String value) {
            // Null is rejected, because the field must always hold a String or ByteString for the
            // getters and buildPartial to work.
            if (value == null) {
                throw new NullPointerException();
            }

            context_ = value;
            onChanged();
            return this;
        }
        public Builder clearContext() {

            // Reads the default instance's value, which is "" because its constructor sets that
            // value.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }
        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected here, so getContext can decode the
            // stored value later without failing.
            checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * Raw error-code number. Zero is the default, and writeTo, getSerializedSize and mergeFrom
         * treat it as unset.
         */
        public int errcode_ = 0;
        public int getErrcodeValue() {
            return errcode_;
        }
        public Builder setErrcodeValue(int value) {
            // Stores any int without checking it against Errcode. This is how unrecognised numbers
            // pass from one message to another.
            errcode_ = value;
            onChanged();
            return this;
        }
        public Errcode getErrcode() {
            Errcode result = Errcode.valueOf(errcode_);
            return result == null ? Errcode.UNRECOGNIZED : result;
        }
        public Builder setErrcode(Errcode value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's wire number. Passing UNRECOGNIZED would typically make
            // getNumber throw, because that constant has no wire number.
            errcode_ = value.getNumber();
            onChanged();
            return this;
        }
        public Builder clearErrcode() {

            errcode_ = 0;
            onChanged();
            return this;
        }

        /**
         * Uses the same String-or-ByteString handling as context_, including the null rejection
         * and the UTF-8 check in the setters below.
         */
        public Object description_ = "";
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
        public ByteString
        getDescriptionBytes() {
            Object ref = description_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                description_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public Builder setDescription(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            description_ = value;
            onChanged();
            return this;
        }
        public Builder clearDescription() {

            description_ = getDefaultInstance().getDescription();
            onChanged();
            return this;
        }
        public Builder setDescriptionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            description_ = value;
            onChanged();
            return this;
        }

        /**
         * Uses the same dual representation and setter rules as context_.
         */
        public Object dynVer_ = "";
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
        public ByteString
        getDynVerBytes() {
            Object ref = dynVer_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                dynVer_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public Builder setDynVer(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            dynVer_ = value;
            onChanged();
            return this;
        }
        public Builder clearDynVer() {

            dynVer_ = getDefaultInstance().getDynVer();
            onChanged();
            return this;
        }
        public Builder setDynVerBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            dynVer_ = value;
            onChanged();
            return this;
        }

        /**
         * Uses the same dual representation and setter rules as context_.
         */
        public Object sessiondata_ = "";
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
        public ByteString
        getSessiondataBytes() {
            Object ref = sessiondata_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                sessiondata_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public Builder setSessiondata(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            sessiondata_ = value;
            onChanged();
            return this;
        }
        public Builder clearSessiondata() {

            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }
        public Builder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * Uses the same dual representation and setter rules as context_.
         */
        public Object url_ = "";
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
        public ByteString
        getUrlBytes() {
            Object ref = url_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                url_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public Builder setUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            url_ = value;
            onChanged();
            return this;
        }
        public Builder clearUrl() {

            url_ = getDefaultInstance().getUrl();
            onChanged();
            return this;
        }
        public Builder setUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            url_ = value;
            onChanged();
            return this;
        }

        /**
         * At most one of these two is the source of the user-data value. Once userDataBuilder_ is
         * created, userData_ is set to null and every read goes through the builder.
         */
        public ProtoUserData userData_;
        public SingleFieldBuilderV3<
                ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder> userDataBuilder_;
        public boolean hasUserData() {
            // Counts the field as present once a field builder exists, even if nothing was set
            // through it. For example, a bare call to getUserDataBuilder makes the field present.
            return userDataBuilder_ != null || userData_ != null;
        }
        public ProtoUserData getUserData() {
            if (userDataBuilder_ == null) {
                return userData_ == null ? ProtoUserData.getDefaultInstance() : userData_;
            } else {
                return userDataBuilder_.getMessage();
            }
        }
        /**
         * Without a field builder, a null value throws at once. Otherwise the value is handed to
         * the field builder, which then owns the field.
         */
        public Builder setUserData(ProtoUserData value) {
            if (userDataBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                userData_ = value;
                onChanged();
            } else {
                userDataBuilder_.setMessage(value);
            }

            return this;
        }
        public Builder setUserData(
                ProtoUserData.Builder builderForValue) {
            if (userDataBuilder_ == null) {
                userData_ = builderForValue.build();
                onChanged();
            } else {
                userDataBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * Without a field builder: if a value already exists, the new value is merged into a copy
         * of it; if none exists, the new value is stored as is. With a field builder, the merge is
         * delegated to it.
         */
        public Builder mergeUserData(ProtoUserData value) {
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
         * Without a field builder, the stored message is dropped and onChanged is called. With
         * one, both references are dropped, so the next getUserDataBuilder starts again from the
         * default message.
         */
        public Builder clearUserData() {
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
         * Marks this builder as changed before handing out the nested builder, because the caller
         * may modify the nested builder without going through this class.
         */
        public ProtoUserData.Builder getUserDataBuilder() {

            onChanged();
            return getUserDataFieldBuilder().getBuilder();
        }
        /**
         * Returns a live view from the field builder when one exists. Otherwise it returns the
         * stored message or ProtoUserData's default instance, and never null.
         */
        public ProtoUserDataOrBuilder getUserDataOrBuilder() {
            if (userDataBuilder_ != null) {
                return userDataBuilder_.getMessageOrBuilder();
            } else {
                return userData_ == null ?
                        ProtoUserData.getDefaultInstance() : userData_;
            }
        }
        private SingleFieldBuilderV3<
                ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder>
        getUserDataFieldBuilder() {
            // Creates the field builder on first use, seeded with the current message and linked
            // to this builder as its parent. isClean records whether this builder has unsaved
            // changes.
            if (userDataBuilder_ == null) {
                userDataBuilder_ = new SingleFieldBuilderV3<>(
                        getUserData(),
                        getParentForChildren(),
                        isClean());
                // Ownership moves to the field builder, so userData_ is cleared to keep a single
                // source of truth for the value.
                userData_ = null;
            }
            return userDataBuilder_;
        }

        /**
         * Defaults to 0 as a Java int field. mergeFrom and serialization treat 0 as unset.
         */
        public int serverTime_ ;
        public int getServerTime() {
            return serverTime_;
        }
        public Builder setServerTime(int value) {
            serverTime_ = value;
            onChanged();
            return this;
        }
        public Builder clearServerTime() {

            serverTime_ = 0;
            onChanged();
            return this;
        }

        /**
         * Uses the same dual representation and setter rules as context_.
         */
        public Object ext_ = "";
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
        public ByteString
        getExtBytes() {
            Object ref = ext_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                ext_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public Builder setExt(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            ext_ = value;
            onChanged();
            return this;
        }
        public Builder clearExt() {

            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }
        public Builder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }

        // @@protoc_insertion_point(builder_scope:UdbApp_LoginServer.CreditLoginRsp)
    }

    // @@protoc_insertion_point(class_scope:UdbApp_LoginServer.CreditLoginRsp)
    public static final CreditLoginRsp DEFAULT_INSTANCE;
    static {
        // Built with the no-arg constructor, so every field holds its default. newBuilder, clear
        // methods and the typed mergeFrom all compare against or read from this instance.
        DEFAULT_INSTANCE = new CreditLoginRsp();
    }

    public static CreditLoginRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parse entry point goes through this parser. AbstractParser supplies the byte-array,
     * stream and delimited variants on top of parsePartialFrom.
     */
    public static final Parser<CreditLoginRsp>
            PARSER = new com.google.protobuf.AbstractParser<CreditLoginRsp>() {
        @Override
        public CreditLoginRsp parsePartialFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Delegates to the parsing constructor. A failure carries the unfinished message in
            // its InvalidProtocolBufferException.
            return new CreditLoginRsp(input, extensionRegistry);
        }
    };

    /**
     * Gives other messages access to the parser. Types that embed this message can read it with
     * input.readMessage, in the same way that field 7 is read here.
     */
    public static Parser<CreditLoginRsp> parser() {
        return PARSER;
    }

    @Override
    public Parser<CreditLoginRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public CreditLoginRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
