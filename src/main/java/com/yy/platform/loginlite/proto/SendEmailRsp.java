/*
 * Holds the login server's reply to a send-email request as an immutable protobuf message with
 * seven fields, plus a Builder for constructing it. Bytes are decoded by the stream constructor
 * through PARSER, and every parseFrom and parseDelimitedFrom overload leads there. Each text field
 * holds either a String or a ByteString and is converted lazily, and the result is cached back
 * into the same field by its getters. writeTo and getSerializedSize emit only fields that differ
 * from their defaults. The Builder collects values, merges other messages or streams, and copies
 * its fields into a new message in buildPartial.
 */
package com.yy.platform.loginlite.proto;

import valridor.result.LoginServerProto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code UdbApp.LoginServer.SendEmailRsp}
 */
public final class SendEmailRsp extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:UdbApp.LoginServer.SendEmailRsp)
        SendEmailRspOrBuilder {
    /**
     * Field numbers of the wire schema. hashCode mixes them in, so a change here changes hash
     * values as well as the wire format.
     */
    public static final int CONTEXT_FIELD_NUMBER = 1;
    public static final int ERRCODE_FIELD_NUMBER = 2;
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    public static final int DYN_VER_FIELD_NUMBER = 4;
    public static final int SESSIONDATA_FIELD_NUMBER = 5;
    public static final int SERVER_TIME_FIELD_NUMBER = 6;
    public static final int EXT_FIELD_NUMBER = 7;
    // @@protoc_insertion_point(class_scope:UdbApp.LoginServer.SendEmailRsp)
    public static final SendEmailRsp DEFAULT_INSTANCE;
    public static final long serialVersionUID = 0L;

    static {
        // Built once at class load through the no-argument constructor, so every field holds its
        // default: empty strings and zeros.
        DEFAULT_INSTANCE = new SendEmailRsp();
    }

    /**
     * Each text field holds a String or a ByteString. The paired getters switch between the two
     * forms and cache the result, and volatile makes a converted value written by one thread
     * visible to others.
     */
    public volatile Object context_;
    /**
     * Raw enum number, kept as an int so numbers with no ClientRegisterErr constant still survive
     * a parse and re-serialization.
     */
    public int errcode_;
    public volatile Object description_;
    public volatile Object dynVer_;
    public volatile Object sessiondata_;
    /**
     * Plain int32. Zero is the default and is not written to the wire.
     */
    public int serverTime_;
    public volatile Object ext_;
    /**
     * Memo for isInitialized: -1 means not yet checked, 1 means initialized, 0 means not.
     */
    public byte memoizedIsInitialized = -1;

    // Use SendEmailRsp.newBuilder() to construct.
    public SendEmailRsp(GeneratedMessageV3.Builder<?> builder) {
        // Field values are not taken from the builder here. Builder.buildPartial assigns them
        // right after this call.
        super(builder);
    }

    /**
     * Starts every field at its protobuf default. The stream constructor calls this first, so any
     * field missing from the input keeps "" or 0.
     */
    public SendEmailRsp() {
        context_ = "";
        errcode_ = 0;
        description_ = "";
        dynVer_ = "";
        sessiondata_ = "";
        serverTime_ = 0;
        ext_ = "";
    }

    /**
     * Returns UnknownFieldSet.getDefaultInstance() whatever was parsed, because the parsing constructor does not keep
     * unrecognized fields anywhere.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads tag/value pairs until end of input. A tag is fieldNumber << 3 | wireType, so 10 =
     * 1<<3|2 (length-delimited string) and 16 = 2<<3|0 (varint). If a field appears twice, the
     * later value replaces the earlier one.
     */
    public SendEmailRsp(
            CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, and case 0 ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // readStringRequireUtf8 rejects bytes that are not valid UTF-8 with an
                        // InvalidProtocolBufferException, so a parsed text field always holds a
                        // decoded String.
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    case 16: {
                        // readEnum returns the raw varint, which is stored without checking it
                        // against ClientRegisterErr. getErrcode maps unknown numbers later.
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
                    // Tag 48 = 6<<3|0, a varint. A negative server time arrives as a ten-byte
                    // varint and readInt32 truncates it back to 32 bits.
                    case 48: {

                        serverTime_ = input.readInt32();
                        break;
                    }
                    case 58: {
                        String s = input.readStringRequireUtf8();

                        ext_ = s;
                        break;
                    }
                    // Any other tag is passed to input.skipField(tag), and a false result ends the loop
                    // early. The fields read so far are kept, and nothing from the unmatched field
                    // is stored in this message.
                    default: {
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception so Builder.mergeFrom can still
            // merge what was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped in the protobuf exception type and carry the partial
            // message in the same way.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so the message handed to callers, whether complete
            // or partial, is in its final state.
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor is held as a static in LoginServerProto. Reflection, getDescriptorForType
        // and hashCode all rely on it.
        return LoginServerProto.internal_static_UdbApp_LoginServer_SendEmailRsp_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
        // Builder the first time it is used. Later calls return the same table.
        return LoginServerProto.internal_static_UdbApp_LoginServer_SendEmailRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        SendEmailRsp.class, Builder.class);
    }

    /**
     * <code>string context = 1;</code>
     */
    public String getContext() {
        // Fast path: a String is returned as is. Otherwise the ByteString is decoded once and the
        // String is stored back, so later calls skip decoding.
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
        // The opposite conversion: a String is encoded to UTF-8 once and cached as a ByteString.
        // writeTo and getSerializedSize call this form before they emit the field.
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
     * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
     */
    public int getErrcodeValue() {
        return errcode_;
    }

    /**
     * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
     */
    public ClientRegisterErr getErrcode() {
        // Numbers with no matching constant come back from valueOf as null and are reported as
        // UNRECOGNIZED. getErrcodeValue still returns the raw number.
        ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
        return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
    }

    /**
     * <code>string description = 3;</code>
     */
    public String getDescription() {
        // Same String/ByteString caching as getContext, applied to description_.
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
        // Same caching as getContextBytes. writeTo uses the empty-check on the result to decide
        // whether field 3 is written.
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
     * <code>string dyn_ver = 4;</code>
     */
    public String getDynVer() {
        // Same lazy decode and cache as getContext, for dynVer_.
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
        // Encodes and caches dynVer_ as UTF-8 bytes, the form the serializer checks for emptiness.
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
     * <code>string sessiondata = 5;</code>
     */
    public String getSessiondata() {
        // Same lazy decode and cache as getContext, for sessiondata_.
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
        // Encodes and caches sessiondata_ as UTF-8 bytes for the serializer's emptiness check.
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

    public int getServerTime() {
        return serverTime_;
    }

    /**
     * <code>string ext = 7;</code>
     */
    public String getExt() {
        // Same lazy decode and cache as getContext, for ext_.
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
     */
    public ByteString
    getExtBytes() {
        // Encodes and caches ext_ as UTF-8 bytes for the serializer's emptiness check.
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

    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so the first check finds nothing to validate. It
        // stores 1, and later calls return through the memo.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field-number order, and only when they differ from the
        // default. An empty string is skipped, so it reads back as "" anyway. Calling the Bytes
        // getter first leaves a ByteString in the field, so writeString copies bytes without
        // encoding again.
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, context_);
        }
        // errcode is skipped when it equals the number of CSUCCESS. Any other number, including
        // one with no constant, is written as a varint.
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
        // A zero server time is omitted. The parser's default of 0 restores it on read.
        if (serverTime_ != 0) {
            output.writeInt32(6, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, ext_);
        }
    }

    @Override
    public int getSerializedSize() {
        // The size is cached in memoizedSize after the first call. -1 means it has not been
        // computed yet, and the cache assumes the fields stay unchanged after the message is
        // built.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Each term counts the tag, the length prefix and the payload. For example, context "abc"
        // gives 1 tag byte + 1 length byte + 3 bytes = 5.
        if (!getContextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, context_);
        }
        // The same skip rule as writeTo, so the computed size matches the bytes actually written.
        // An errcode of 3 adds 1 tag byte + 1 varint byte = 2.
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
        // A positive time up to 127 takes 2 bytes with its tag. Any negative value takes 11,
        // because int32 is sign-extended to a ten-byte varint.
        if (serverTime_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(6, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, ext_);
        }
        // Stored so that repeated calls, for example when writing a length prefix and then the
        // body, do not walk the fields again.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Other types fall through to the superclass comparison. That still lets this method
        // handle a different Message that has the same descriptor.
        if (!(obj instanceof SendEmailRsp)) {
            return super.equals(obj);
        }
        SendEmailRsp other = (SendEmailRsp) obj;

        boolean result = true;
        // Text fields are compared through the String getters, so a field holding a ByteString
        // equals one holding the same text as a String. Unknown fields play no part in the
        // comparison.
        result = result && getContext()
                .equals(other.getContext());
        result = result && errcode_ == other.errcode_;
        result = result && getDescription()
                .equals(other.getDescription());
        result = result && getDynVer()
                .equals(other.getDynVer());
        result = result && getSessiondata()
                .equals(other.getSessiondata());
        result = result && (getServerTime()
                == other.getServerTime());
        result = result && getExt()
                .equals(other.getExt());
        return result;
    }

    @Override
    public int hashCode() {
        // 0 marks a hash that has not been computed. If the mix below ever gives exactly 0, it is
        // recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in each field number and then its value, using multipliers 37 and 53. Messages
        // that are equal under equals decode to the same strings and ints, so they hash the same.
        int hash = 779;
        hash = (37 * hash) + getDescriptorForType().hashCode();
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
        hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getServerTime();
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        // unknownFields is inherited from the superclass. This class never fills it, because the
        // stream constructor does not record unknown fields.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static SendEmailRsp parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // The byte-array and ByteString overloads go through PARSER, which throws
        // InvalidProtocolBufferException on malformed input.
        return PARSER.parseFrom(data);
    }

    public static SendEmailRsp parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SendEmailRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SendEmailRsp parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SendEmailRsp parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException unwraps I/O failures of the stream, so callers see them as
        // IOException rather than the protobuf exception.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static SendEmailRsp parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static SendEmailRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes. This allows several
        // messages written with writeDelimitedTo to share one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static SendEmailRsp parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SendEmailRsp parseFrom(CodedInputStream input)
            throws IOException {
        // Reads from an existing coded stream. The stream's limits and position are shared with
        // the caller.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static SendEmailRsp parseFrom(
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
        // Starts from the empty default instance, so a new Builder holds default values.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(SendEmailRsp prototype) {
        // Copies only the prototype's non-default fields into a fresh builder. The result is the
        // same as the prototype, because the builder's own fields are already at their defaults.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging from the default instance would copy nothing, so a plain new Builder is returned
        // for it. Any other message is merged into a fresh builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // The parent receives change notifications from this builder's onChanged calls. A nested
        // builder reports edits upward this way.
        Builder builder = new Builder(parent);
        return builder;
    }

    public static SendEmailRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SendEmailRsp> parser() {
        return PARSER;
    }

    @Override
    public Parser<SendEmailRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public SendEmailRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parse entry point leads here. parsePartialFrom runs the stream constructor and returns
     * the result without an initialization check.
     */
    public static final Parser<SendEmailRsp>
            PARSER = new com.google.protobuf.AbstractParser<SendEmailRsp>() {
        public SendEmailRsp parsePartialFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new SendEmailRsp(input, extensionRegistry);
        }
    };

    /**
     * Protobuf type {@code UdbApp.LoginServer.SendEmailRsp}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:UdbApp.LoginServer.SendEmailRsp)
            SendEmailRspOrBuilder {
        /**
         * Builder-side copies of the message fields, with the same defaults. Text fields also
         * switch between String and ByteString in the Builder.
         */
        public Object context_ = "";
        public int errcode_ = 0;
        public Object description_ = "";
        public Object dynVer_ = "";
        public Object sessiondata_ = "";
        /**
         * Has no initializer, so Java's default of 0 gives the same value as the message's
         * default.
         */
        public int serverTime_;
        public Object ext_ = "";

        // Construct using SendEmailRsp.newBuilder()
        public Builder() {
            // Does nothing for this message. There are no message-typed fields to create nested
            // builders for.
            maybeForceBuilderInitialization();
        }

        public Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_SendEmailRsp_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_SendEmailRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SendEmailRsp.class, Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            // No message-typed fields, so there are no field builders to create.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // super.clear() resets the base builder's state. Each field is then set back to its
            // default by hand, matching the no-argument constructor.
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
        public Descriptors.Descriptor getDescriptorForType() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_SendEmailRsp_descriptor;
        }

        @Override
        public SendEmailRsp getDefaultInstanceForType() {
            return SendEmailRsp.getDefaultInstance();
        }

        @Override
        public SendEmailRsp build() {
            // buildPartial makes the message, and then the initialization check runs. For a
            // freshly built result the check sets the memo to 1 and passes, so the exception
            // branch is not reached.
            SendEmailRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SendEmailRsp buildPartial() {
            // Field values are copied as references. String and ByteString are both immutable, and
            // later builder setters replace the reference rather than change the object, so the
            // built message is unaffected.
            SendEmailRsp result = new SendEmailRsp(this);
            result.context_ = context_;
            result.errcode_ = errcode_;
            result.description_ = description_;
            result.dynVer_ = dynVer_;
            result.sessiondata_ = sessiondata_;
            result.serverTime_ = serverTime_;
            result.ext_ = ext_;
            // onBuilt is a base-builder hook that runs after every copy into a new message.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // Returns a builder holding the same field references. Its later changes do not affect
            // this one.
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // Reflective setters go to the base class, which applies values through the accessor
            // table from internalGetFieldAccessorTable.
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
            // Merges a SendEmailRsp through the typed merge below. Any other Message goes to the
            // base class's reflective, field-by-field merge.
            if (other instanceof SendEmailRsp) {
                return mergeFrom((SendEmailRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(SendEmailRsp other) {
            // Merging the default instance would change nothing, so it returns at once without
            // raising a change notification.
            if (other == SendEmailRsp.getDefaultInstance()) {
                return this;
            }
            // Only non-empty strings and non-zero numbers overwrite. A source field left at "" or
            // 0 cannot clear a value already set in this builder. The stored String or ByteString
            // reference is copied without conversion.
            if (!other.getContext().isEmpty()) {
                context_ = other.context_;
                onChanged();
            }
            // The typed merge checks the raw errcode against 0, unlike writeTo, which compares it
            // with the number of CSUCCESS.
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
            if (other.getServerTime() != 0) {
                setServerTime(other.getServerTime());
            }
            if (!other.getExt().isEmpty()) {
                ext_ = other.ext_;
                onChanged();
            }
            // Notifies the parent once more, even if no field changed.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Parses into a separate message first. If parsing fails, the finally block still
            // merges the partial result before the exception reaches the caller.
            SendEmailRsp parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Recovers the partly read message that the stream constructor attached, then
                // rethrows the underlying IOException when there is one.
                parsedMessage = (SendEmailRsp) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * <code>string context = 1;</code>
         */
        public String getContext() {
            // Same String/ByteString caching as the message getters. The branches are in reverse
            // order, but the behavior is identical.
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
            // Encodes the String once and keeps the ByteString, which getContextBytes callers then
            // receive without further conversion.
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
         */
        public Builder setContext(
                String value) {
            // Null is rejected here because the serializer and getters assume the field always
            // holds a String or ByteString.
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
        public Builder clearContext() {

            // Reads "" from the default instance rather than writing a literal. That keeps this
            // method in step with the message defaults.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        /**
         * <code>string context = 1;</code>
         */
        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 by throwing, so getContext can later decode
            // the field without error and a parser reading the output accepts it.
            checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        public int getErrcodeValue() {
            return errcode_;
        }

        /**
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        public Builder setErrcodeValue(int value) {
            // Stores any int, including numbers with no ClientRegisterErr constant. getErrcode
            // then reports those as UNRECOGNIZED.
            errcode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        public ClientRegisterErr getErrcode() {
            // Maps the raw number to a constant, returning UNRECOGNIZED when valueOf finds none.
            ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
            return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
        }

        /**
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        public Builder setErrcode(ClientRegisterErr value) {
            // Null is rejected. UNRECOGNIZED passed here goes through getNumber, whose behavior
            // for that constant depends on the enum class.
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
        public Builder clearErrcode() {

            // Resets to 0, the number the builder and the typed merge treat as unset.
            errcode_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>string description = 3;</code>
         */
        public String getDescription() {
            // Lazy decode and cache for description_, as in getContext.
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
            // Lazy encode and cache for description_, as in getContextBytes.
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
         */
        public Builder setDescription(
                String value) {
            // Null is rejected so the field keeps the String-or-ByteString rule.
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
        public Builder clearDescription() {

            // Resets to the default instance's empty description.
            description_ = getDefaultInstance().getDescription();
            onChanged();
            return this;
        }

        /**
         * <code>string description = 3;</code>
         */
        public Builder setDescriptionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Accepts only valid UTF-8 bytes, as setContextBytes does.
            checkByteStringIsUtf8(value);

            description_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string dyn_ver = 4;</code>
         */
        public String getDynVer() {
            // Lazy decode and cache for dynVer_, as in getContext.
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
            // Lazy encode and cache for dynVer_, as in getContextBytes.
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
         * <code>string dyn_ver = 4;</code>
         */
        public Builder setDynVer(
                String value) {
            // Null is rejected so the field keeps the String-or-ByteString rule.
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
        public Builder clearDynVer() {

            // Resets to the default instance's empty dyn_ver value.
            dynVer_ = getDefaultInstance().getDynVer();
            onChanged();
            return this;
        }

        /**
         * <code>string dyn_ver = 4;</code>
         */
        public Builder setDynVerBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Accepts only valid UTF-8 bytes, as setContextBytes does.
            checkByteStringIsUtf8(value);

            dynVer_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string sessiondata = 5;</code>
         */
        public String getSessiondata() {
            // Lazy decode and cache for sessiondata_, as in getContext.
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
            // Lazy encode and cache for sessiondata_, as in getContextBytes.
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
         */
        public Builder setSessiondata(
                String value) {
            // Null is rejected so the field keeps the String-or-ByteString rule.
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
        public Builder clearSessiondata() {

            // Resets to the default instance's empty sessiondata value.
            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }

        /**
         * <code>string sessiondata = 5;</code>
         */
        public Builder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Accepts only valid UTF-8 bytes, as setContextBytes does.
            checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        public int getServerTime() {
            return serverTime_;
        }

        /**
         * Any int is accepted. Zero equals the default and is left off the wire when the message
         * is written.
         */
        public Builder setServerTime(int value) {

            serverTime_ = value;
            onChanged();
            return this;
        }

        public Builder clearServerTime() {

            // Resets to 0, the value that is omitted on the wire and skipped when merging.
            serverTime_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>string ext = 7;</code>
         */
        public String getExt() {
            // Lazy decode and cache for ext_, as in getContext.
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
         * <code>string ext = 7;</code>
         */
        public ByteString
        getExtBytes() {
            // Lazy encode and cache for ext_, as in getContextBytes.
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
         */
        public Builder setExt(
                String value) {
            // Null is rejected so the field keeps the String-or-ByteString rule.
            if (value == null) {
                throw new NullPointerException();
            }

            ext_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string ext = 7;</code>
         */
        public Builder clearExt() {

            // Resets to the default instance's empty ext value.
            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }

        /**
         * <code>string ext = 7;</code>
         */
        public Builder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Accepts only valid UTF-8 bytes, as setContextBytes does.
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Drops the given set and returns the builder. This matches the message, which exposes
            // only the default unknown-field set.
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Also drops the given set, so merging another message's unknown fields leaves this
            // builder unchanged.
            return this;
        }


        // @@protoc_insertion_point(builder_scope:UdbApp.LoginServer.SendEmailRsp)
    }

    // @@protoc_insertion_point(global_scope)
}
