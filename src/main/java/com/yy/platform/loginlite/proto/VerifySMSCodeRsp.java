/*
 * Models a reply message in the protocol-buffer wire format with seven fields: context, errcode,
 * description, dynVer, sessiondata, serverTime and ext. Incoming bytes go through the static
 * parseFrom overloads to PARSER, which runs the parsing constructor; that constructor reads tags
 * one by one and fills the fields, skipping any field number it does not know. Outgoing messages
 * are assembled with the nested Builder and frozen by buildPartial, which copies every field
 * across. writeTo and getSerializedSize emit only fields that differ from their defaults, in
 * ascending field order. Each string field holds either a String or a ByteString and is converted
 * lazily and cached by its getters, while the size and hash are memoized once computed.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import com.google.protobuf.UnknownFieldSet;

import valridor.result.LoginServerProto;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * 校验短信验证码应答包
 * </pre>
 *
 * Protobuf type {@code UdbApp.LoginServer.VerifySMSCodeRsp}
 */
public final class VerifySMSCodeRsp extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:UdbApp.LoginServer.VerifySMSCodeRsp)
        VerifySMSCodeRspOrBuilder {
    public static final long serialVersionUID = 0L;
    // Use VerifySMSCodeRsp.newBuilder() to construct.
    public VerifySMSCodeRsp(GeneratedMessageV3.Builder<?> builder) {
        // Only initialises the base class; the field values are copied in afterwards by
        // Builder.buildPartial, so a message made this way has its fields set only once
        // buildPartial has run.
        super(builder);
    }
    public VerifySMSCodeRsp() {
        // Sets every field to its proto3 default (empty string or 0). Both DEFAULT_INSTANCE and
        // the parsing constructor start from these values, so any field missing from the input
        // keeps its default.
        context_ = "";
        errcode_ = 0;
        description_ = "";
        dynVer_ = "";
        sessiondata_ = "";
        serverTime_ = 0;
        ext_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Always returns the shared empty set, so unknown fields skipped while parsing are not
        // reported here and do not survive a round trip through this message.
        return UnknownFieldSet.getDefaultInstance();
    }
    public VerifySMSCodeRsp(
            CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the no-arg constructor first, so every field already holds its default before any
        // tag is read and fields absent from the input stay empty or 0.
        this();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs the field number and wire type as (number << 3) | type; readTag
                // returns 0 at end of input or at the end of a length-limited sub-stream, which
                // ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Any tag not listed below, such as a field added to the schema later, is
                    // skipped here; skipField returns false for an end-group tag, which also stops
                    // the loop.
                    default: {
                        // Skip unknown fields; stop when a field cannot be skipped.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2 = 10. The
                    // string must be valid UTF-8, otherwise reading throws
                    // InvalidProtocolBufferException.
                    case 10: {
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    case 16: {
                        // Tag 16 is field 2 as a varint (2 << 3 | 0). The raw number is stored
                        // without checking it against ClientRegisterErr, so values this code does
                        // not know are kept and later reported as UNRECOGNIZED by getErrcode.
                        int rawValue = input.readEnum();

                        errcode_ = rawValue;
                        break;
                    }
                    // Tag 26 is field 3 (3 << 3 | 2); tags 34, 42 and 58 below follow the same
                    // pattern for fields 4, 5 and 7, all length-delimited UTF-8 strings.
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
                    // Tag 48 is field 6 as a varint (6 << 3 | 0). If a field number repeats in the
                    // input, the later value overwrites the earlier one for this and every other
                    // field here.
                    case 48: {

                        serverTime_ = input.readInt32();
                        break;
                    }
                    case 58: {
                        String s = input.readStringRequireUtf8();

                        ext_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception so a caller such as
            // Builder.mergeFrom can still recover the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped in the protocol-buffer exception type so every caller
            // sees one checked exception, again carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so the message is finalised even when it is
            // being handed back as a partial result.
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        // The schema descriptor for this type lives in LoginServerProto; reflective access and
        // hashCode both depend on it.
        return LoginServerProto.internal_static_UdbApp_LoginServer_VerifySMSCodeRsp_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the descriptor's fields to this class and its Builder on first use, which lets
        // generic reflection code such as setField and getField reach the typed accessors.
        return LoginServerProto.internal_static_UdbApp_LoginServer_VerifySMSCodeRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        VerifySMSCodeRsp.class, Builder.class);
    }

    public static final int CONTEXT_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; volatile so that a cached conversion written by one
     * thread is seen whole by others. The same scheme is used for description_, dynVer_,
     * sessiondata_ and ext_.
     */
    public volatile Object context_;
    /**
     * <code>string context = 1;</code>
     * @return The context.
     */
    @Override
    public String getContext() {
        // If the field still holds raw bytes from parsing, decodes them as UTF-8 once and stores
        // the String back, so later calls return the cached String without decoding again.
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
     * @return The bytes for context.
     */
    @Override
    public ByteString
    getContextBytes() {
        // The reverse of getContext: encodes a held String to UTF-8 once and caches the
        // ByteString, which writeTo and getSerializedSize then reuse without re-encoding.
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
    public int errcode_;
    /**
     * <code>ClientRegisterErr errcode = 2;</code>
     * @return The enum numeric value on the wire for errcode.
     */
    @Override public int getErrcodeValue() {
        // Returns the number exactly as read or set, including values that have no
        // ClientRegisterErr constant.
        return errcode_;
    }
    /**
     * <code>ClientRegisterErr errcode = 2;</code>
     * @return The errcode.
     */
    @Override public ClientRegisterErr getErrcode() {
        // valueOf returns null for a number with no matching constant; that case is mapped to
        // UNRECOGNIZED so callers never receive null. Example: a stored number with no matching
        // constant yields UNRECOGNIZED, while getErrcodeValue still returns that number.
        ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
        return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    public volatile Object description_;
    /**
     * <code>string description = 3;</code>
     * @return The description.
     */
    @Override
    public String getDescription() {
        // Same lazy decode-and-cache as getContext, applied to description_.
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
     * @return The bytes for description.
     */
    @Override
    public ByteString
    getDescriptionBytes() {
        // Same lazy encode-and-cache as getContextBytes, applied to description_.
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
    public volatile Object dynVer_;
    /**
     * <code>string dynVer = 4;</code>
     * @return The dynVer.
     */
    @Override
    public String getDynVer() {
        // Same decode-and-cache pattern, applied to dynVer_.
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
     * <code>string dynVer = 4;</code>
     * @return The bytes for dynVer.
     */
    @Override
    public ByteString
    getDynVerBytes() {
        // Same encode-and-cache pattern, applied to dynVer_.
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
    public volatile Object sessiondata_;
    /**
     * <code>string sessiondata = 5;</code>
     * @return The sessiondata.
     */
    @Override
    public String getSessiondata() {
        // Same decode-and-cache pattern, applied to sessiondata_.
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
     * @return The bytes for sessiondata.
     */
    @Override
    public ByteString
    getSessiondataBytes() {
        // Same encode-and-cache pattern, applied to sessiondata_.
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

    public static final int SERVER_TIME_FIELD_NUMBER = 6;
    /**
     * Plain 32-bit integer with default 0; unlike the string fields it needs no conversion, so it
     * is not volatile.
     */
    public int serverTime_;
    /**
     * <code>server_time = 6;</code>
     * @return The serverTime.
     */
    @Override
    public int getServerTime() {
        return serverTime_;
    }

    public static final int EXT_FIELD_NUMBER = 7;
    public volatile Object ext_;
    /**
     * <code>string ext = 7;</code>
     * @return The ext.
     */
    @Override
    public String getExt() {
        // Same decode-and-cache pattern, applied to ext_.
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
     * <code>string ext = 7;</code>
     * @return The bytes for ext.
     */
    @Override
    public ByteString
    getExtBytes() {
        // Same encode-and-cache pattern, applied to ext_.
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
     * -1 means not yet checked and 1 means initialised; the check below has no required fields to
     * test, so it always settles on 1.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each string field is written only when its UTF-8 bytes are non-empty, so an empty string
        // produces no bytes on the wire. Calling getContextBytes here also caches the encoded
        // form.
        if (!getContextBytes().isEmpty()) {
            // writeString accepts the field either as a String or as a ByteString, so whichever
            // form is cached can be passed straight through.
            GeneratedMessageV3.writeString(output, 1, context_);
        }
        // errcode is omitted when it equals the number of CSUCCESS; any other value, including
        // unrecognized ones, is written as a varint.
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
        // serverTime is written only when non-zero; a negative value is sign-extended by
        // writeInt32 and takes ten bytes after the tag.
        if (serverTime_ != 0) {
            output.writeInt32(6, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, ext_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1; once computed, the size is reused, which is sound because a
        // built message is not changed by the public API of this type.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Each term counts tag, length and payload. Example: context "abc" adds 1 tag byte + 1
        // length byte + 3 data bytes = 5; serverTime 1 adds 1 + 1 = 2, while serverTime -1 adds 1
        // + 10 = 11.
        if (!getContextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, context_);
        }
        // Uses the same CSUCCESS test as writeTo, so the computed size always matches the bytes
        // writeTo emits.
        if (errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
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
        if (serverTime_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(6, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, ext_);
        }
        // Stores the result so later calls, such as the length prefix in delimited writes, skip
        // the recomputation.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Same reference is trivially equal; objects of another type fall back to the base class
        // comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VerifySMSCodeRsp)) {
            return super.equals(obj);
        }
        VerifySMSCodeRsp other = (VerifySMSCodeRsp) obj;

        // Compares decoded strings, so a message holding bytes and one holding the same text as a
        // String are equal.
        if (!getContext()
                .equals(other.getContext())) return false;
        // Compares the raw numbers, so two messages with the same unrecognized error number are
        // equal, while different unrecognized numbers are not.
        if (errcode_ != other.errcode_) return false;
        if (!getDescription()
                .equals(other.getDescription())) return false;
        if (!getDynVer()
                .equals(other.getDynVer())) return false;
        if (!getSessiondata()
                .equals(other.getSessiondata())) return false;
        if (getServerTime()
                != other.getServerTime()) return false;
        if (!getExt()
                .equals(other.getExt())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not yet computed; a message whose real hash happens to be 0 simply
        // recomputes it on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field mixes in its field number times 37 and then its value times 53, so equal
        // values in different fields change the hash differently. Example: an empty context
        // contributes 53 * hash + 0 after the 37 * hash + 1 step.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
        hash = (53 * hash) + getContext().hashCode();
        hash = (37 * hash) + ERRCODE_FIELD_NUMBER;
        // Uses the raw number, matching equals, which also compares raw numbers.
        hash = (53 * hash) + errcode_;
        hash = (37 * hash) + DESCRIPTION_FIELD_NUMBER;
        hash = (53 * hash) + getDescription().hashCode();
        hash = (37 * hash) + DYN_VER_FIELD_NUMBER;
        hash = (53 * hash) + getDynVer().hashCode();
        hash = (37 * hash) + SESSIONDATA_FIELD_NUMBER;
        hash = (53 * hash) + getSessiondata().hashCode();
        hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getServerTime();
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        // The unknown field set comes from the base class; the last step folds it in with factor
        // 29.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static VerifySMSCodeRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // The parseFrom overloads all delegate to PARSER; the byte and ByteString forms throw
        // InvalidProtocolBufferException directly on bad input.
        return PARSER.parseFrom(data);
    }
    public static VerifySMSCodeRsp parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VerifySMSCodeRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static VerifySMSCodeRsp parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VerifySMSCodeRsp parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException unwraps the protocol-buffer exception back into a plain IOException
        // when the underlying stream failed.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static VerifySMSCodeRsp parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from one stream.
     */
    public static VerifySMSCodeRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static VerifySMSCodeRsp parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Parses from an already positioned CodedInputStream; reading stops at end of input or at the
     * stream's current limit.
     */
    public static VerifySMSCodeRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static VerifySMSCodeRsp parseFrom(
            CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // Starts from the default instance, so a new builder holds all default values.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(VerifySMSCodeRsp prototype) {
        // Copies every non-default field of prototype into a fresh builder through mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so it gets an empty builder; any other
        // message is copied in through mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is notified through onChanged when this builder is modified, which lets it
        // invalidate its own cached state.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * <pre>
     * 校验短信验证码应答包
     * </pre>
     *
     * Protobuf type {@code UdbApp.LoginServer.VerifySMSCodeRsp}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<
                    Builder> implements
            // @@protoc_insertion_point(builder_implements:UdbApp.LoginServer.VerifySMSCodeRsp)
            VerifySMSCodeRspOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_VerifySMSCodeRsp_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_VerifySMSCodeRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            VerifySMSCodeRsp.class, Builder.class);
        }

        public Builder() {
            maybeForceBuilderInitialization();
        }

        public Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }
        @Override
        public Builder clear() {
            // Resets every field to the same defaults the no-arg message constructor uses, after
            // the base class clears its own state.
            super.clear();
            context_ = "";

            errcode_ = 0;

            description_ = "";

            dynVer_ = "";

            sessiondata_ = "";

            serverTime_ = 0;

            ext_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_VerifySMSCodeRsp_descriptor;
        }

        @Override
        public VerifySMSCodeRsp getDefaultInstanceForType() {
            return VerifySMSCodeRsp.getDefaultInstance();
        }

        @Override
        public VerifySMSCodeRsp build() {
            // Builds the message and then checks it; with no required fields, isInitialized here
            // always passes, so build behaves like buildPartial.
            VerifySMSCodeRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public VerifySMSCodeRsp buildPartial() {
            // Copies each field reference as it stands, String or ByteString, so no string
            // conversion happens here; later builder edits only replace the builder's references
            // and do not touch the built message.
            VerifySMSCodeRsp result = new VerifySMSCodeRsp(this);
            result.context_ = context_;
            result.errcode_ = errcode_;
            result.description_ = description_;
            result.dynVer_ = dynVer_;
            result.sessiondata_ = sessiondata_;
            result.serverTime_ = serverTime_;
            result.ext_ = ext_;
            // Tells the base builder a message has been produced, so a following change is
            // reported to the parent again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // The overrides from here to addRepeatedField only narrow the return type to this
            // Builder for chaining and defer to the base class.
            return super.clone();
        }
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }
        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        @Override
        public Builder mergeFrom(Message other) {
            // Messages of this exact type take the typed merge below; any other message is merged
            // field by field through reflection in the base class.
            if (other instanceof VerifySMSCodeRsp) {
                return mergeFrom((VerifySMSCodeRsp)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(VerifySMSCodeRsp other) {
            // Merging the default instance changes nothing, so it returns at once without marking
            // the builder changed.
            if (other == VerifySMSCodeRsp.getDefaultInstance()) return this;
            // A non-empty string in other replaces this builder's value, while an empty one leaves
            // it alone; the stored form is copied without decoding.
            if (!other.getContext().isEmpty()) {
                context_ = other.context_;
                onChanged();
            }
            // Zero is treated as unset here, so any non-zero number, recognized or not, overwrites
            // the builder's errcode.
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
            // A serverTime of 0 in other cannot overwrite a non-zero value already in this
            // builder.
            if (other.getServerTime() != 0) {
                setServerTime(other.getServerTime());
            }
            if (!other.getExt().isEmpty()) {
                ext_ = other.ext_;
                onChanged();
            }
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            VerifySMSCodeRsp parsedMessage = null;
            try {
                // Parses a whole message from the stream before merging, so fields that appear in
                // the input replace current ones under the same non-default rules as the typed
                // mergeFrom.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse failure the exception carries the fields read so far; keeping them
                // here lets the finally block merge them before the error propagates.
                parsedMessage = (VerifySMSCodeRsp) e.getUnfinishedMessage();
                // Rethrows the cause as an IOException if the failure came from the stream rather
                // than from malformed data.
                throw e.unwrapIOException();
            } finally {
                // Runs in both paths, so after an error this builder holds whatever fields were
                // parsed before the failure.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Builder copy of field 1, holding String or ByteString like the message field; builder
         * fields are not volatile.
         */
        public Object context_ = "";
        /**
         * <code>string context = 1;</code>
         * @return The context.
         */
        @Override
        public String getContext() {
            // Decodes cached bytes to a String on first access and keeps it, so repeated reads do
            // not re-decode.
            Object ref = context_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                context_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string context = 1;</code>
         * @return The bytes for context.
         */
        @Override
        public ByteString
        getContextBytes() {
            // Encodes to UTF-8 on demand and caches the ByteString until the next setter call
            // replaces it.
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
        /**
         * <code>string context = 1;</code>
         * @param value The context to set.
         * @return This builder for chaining.
         */
        public Builder setContext(
                String value) {
            // Null is rejected up front; to empty the field, use clearContext or pass an empty
            // string.
            if (value == null) {
                throw new NullPointerException();
            }

            context_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string context = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearContext() {

            // Resets to the default instance's value, the empty string, which writeTo then omits
            // from the output.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }
        /**
         * <code>string context = 1;</code>
         * @param value The bytes for context to set.
         * @return This builder for chaining.
         */
        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8, so getContext can always decode whatever is
            // stored.
            checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        public int errcode_ = 0;
        /**
         * <code>ClientRegisterErr errcode = 2;</code>
         * @return The enum numeric value on the wire for errcode.
         */
        @Override public int getErrcodeValue() {
            return errcode_;
        }
        /**
         * <code>ClientRegisterErr errcode = 2;</code>
         * @param value The enum numeric value on the wire for errcode to set.
         * @return This builder for chaining.
         */
        public Builder setErrcodeValue(int value) {
            // Accepts any int, including numbers with no ClientRegisterErr constant; such a value
            // reads back as UNRECOGNIZED from getErrcode.
            errcode_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>ClientRegisterErr errcode = 2;</code>
         * @return The errcode.
         */
        @Override
        public ClientRegisterErr getErrcode() {
            // Same null-to-UNRECOGNIZED mapping as the message's getErrcode.
            ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
            return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
        }
        /**
         * <code>ClientRegisterErr errcode = 2;</code>
         * @param value The errcode to set.
         * @return This builder for chaining.
         */
        public Builder setErrcode(ClientRegisterErr value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // getNumber is expected to throw for UNRECOGNIZED, so that constant cannot be stored
            // through this setter.
            errcode_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <code>ClientRegisterErr errcode = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearErrcode() {

            // Resets to 0, the same value clear and the no-arg message constructor use.
            errcode_ = 0;
            onChanged();
            return this;
        }

        public Object description_ = "";
        /**
         * <code>string description = 3;</code>
         * @return The description.
         */
        @Override
        public String getDescription() {
            // Same decode-and-cache logic as the builder's getContext, applied to description_.
            Object ref = description_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                description_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string description = 3;</code>
         * @return The bytes for description.
         */
        @Override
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
        /**
         * <code>string description = 3;</code>
         * @param value The description to set.
         * @return This builder for chaining.
         */
        public Builder setDescription(
                String value) {
            // Null is rejected; an empty string is allowed and is left out when the message is
            // written.
            if (value == null) {
                throw new NullPointerException();
            }

            description_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string description = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearDescription() {

            // Restores the empty default taken from the default instance.
            description_ = getDefaultInstance().getDescription();
            onChanged();
            return this;
        }
        /**
         * <code>string description = 3;</code>
         * @param value The bytes for description to set.
         * @return This builder for chaining.
         */
        public Builder setDescriptionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setContextBytes.
            checkByteStringIsUtf8(value);

            description_ = value;
            onChanged();
            return this;
        }

        public Object dynVer_ = "";
        /**
         * <code>string dynVer = 4;</code>
         * @return The dynVer.
         */
        @Override
        public String getDynVer() {
            // Same decode-and-cache logic, applied to dynVer_.
            Object ref = dynVer_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                dynVer_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string dynVer = 4;</code>
         * @return The bytes for dynVer.
         */
        @Override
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
        /**
         * <code>string dynVer = 4;</code>
         * @param value The dynVer to set.
         * @return This builder for chaining.
         */
        public Builder setDynVer(
                String value) {
            // Null is rejected; use clearDynVer to empty the field.
            if (value == null) {
                throw new NullPointerException();
            }

            dynVer_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string dynVer = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearDynVer() {

            dynVer_ = getDefaultInstance().getDynVer();
            onChanged();
            return this;
        }
        /**
         * <code>string dynVer = 4;</code>
         * @param value The bytes for dynVer to set.
         * @return This builder for chaining.
         */
        public Builder setDynVerBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as the other bytes setters.
            checkByteStringIsUtf8(value);

            dynVer_ = value;
            onChanged();
            return this;
        }

        public Object sessiondata_ = "";
        /**
         * <code>string sessiondata = 5;</code>
         * @return The sessiondata.
         */
        @Override
        public String getSessiondata() {
            // Same decode-and-cache logic, applied to sessiondata_.
            Object ref = sessiondata_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                sessiondata_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string sessiondata = 5;</code>
         * @return The bytes for sessiondata.
         */
        @Override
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
        /**
         * <code>string sessiondata = 5;</code>
         * @param value The sessiondata to set.
         * @return This builder for chaining.
         */
        public Builder setSessiondata(
                String value) {
            // Null is rejected; use clearSessiondata to empty the field.
            if (value == null) {
                throw new NullPointerException();
            }

            sessiondata_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string sessiondata = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearSessiondata() {

            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }
        /**
         * <code>string sessiondata = 5;</code>
         * @param value The bytes for sessiondata to set.
         * @return This builder for chaining.
         */
        public Builder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as the other bytes setters.
            checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * Left to Java's default of 0, which matches the message default.
         */
        public int serverTime_ ;
        /**
         * <code>server_time = 6;</code>
         * @return The serverTime.
         */
        @Override
        public int getServerTime() {
            return serverTime_;
        }
        /**
         * <code>server_time = 6;</code>
         * @param value The serverTime to set.
         * @return This builder for chaining.
         */
        public Builder setServerTime(int value) {

            // Any int is accepted, including negatives, which writeTo encodes in ten bytes.
            serverTime_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>server_time = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearServerTime() {

            // Resets to 0, which writeTo and getSerializedSize skip.
            serverTime_ = 0;
            onChanged();
            return this;
        }

        public Object ext_ = "";
        /**
         * <code>string ext = 7;</code>
         * @return The ext.
         */
        @Override
        public String getExt() {
            // Same decode-and-cache logic, applied to ext_.
            Object ref = ext_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                ext_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string ext = 7;</code>
         * @return The bytes for ext.
         */
        @Override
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
         * <code>string ext = 7;</code>
         * @param value The ext to set.
         * @return This builder for chaining.
         */
        public Builder setExt(
                String value) {
            // Null is rejected; use clearExt to empty the field.
            if (value == null) {
                throw new NullPointerException();
            }

            ext_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string ext = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearExt() {

            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }
        /**
         * <code>string ext = 7;</code>
         * @param value The bytes for ext to set.
         * @return This builder for chaining.
         */
        public Builder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as the other bytes setters.
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Ignores the given set and returns this builder unchanged, so no unknown fields are
            // stored on it.
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Also ignores its argument, matching setUnknownFields.
            return this;
        }


        // @@protoc_insertion_point(builder_scope:UdbApp.LoginServer.VerifySMSCodeRsp)
    }

    // @@protoc_insertion_point(class_scope:UdbApp.LoginServer.VerifySMSCodeRsp)
    public static final VerifySMSCodeRsp DEFAULT_INSTANCE;
    static {
        // Created once in the static initializer through the no-arg constructor, so it holds only
        // default values and is shared by newBuilder, toBuilder and clear helpers.
        DEFAULT_INSTANCE = new VerifySMSCodeRsp();
    }

    /**
     * Returns the shared instance; builders compare against it by reference in mergeFrom and
     * toBuilder.
     */
    public static VerifySMSCodeRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Parser<VerifySMSCodeRsp>
            PARSER = new com.google.protobuf.AbstractParser<VerifySMSCodeRsp>() {
        @Override
        public VerifySMSCodeRsp parsePartialFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse creates a fresh message through the parsing constructor; the base
            // AbstractParser handles the byte, stream and delimited entry points around this call.
            return new VerifySMSCodeRsp(input, extensionRegistry);
        }
    };

    /**
     * Returns the same PARSER that every static parseFrom overload uses.
     */
    public static Parser<VerifySMSCodeRsp> parser() {
        return PARSER;
    }

    @Override
    public Parser<VerifySMSCodeRsp> getParserForType() {
        // Lets generic code parse this type through an instance without knowing the class.
        return PARSER;
    }

    @Override
    public VerifySMSCodeRsp getDefaultInstanceForType() {
        // Returns the shared default instance, the same object getDefaultInstance returns.
        return DEFAULT_INSTANCE;
    }

}
