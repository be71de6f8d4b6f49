/*
 * Holds one response message of seven fields (five UTF-8 text fields, the errcode enum number and
 * the int32 server_time) and converts it to and from the protobuf wire format. Every static
 * parseFrom and parseDelimitedFrom overload goes through PARSER, which runs the parsing
 * constructor. writeTo and getSerializedSize walk the same fields back out in field-number order,
 * leaving out any field that holds its default. New instances come from the nested builder:
 * newBuilder starts from DEFAULT_INSTANCE, setters change the builder's fields, and buildPartial
 * copies those fields by reference into a new message. In both classes each text field holds
 * either a String or a ByteString and switches form lazily when read, caching the converted value
 * in the same field.
 */
package com.yy.platform.loginlite.proto;

import valridor.result.LoginServerProto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code UdbApp.LoginServer.SendSmsRsp2}
 */
public  final class SendSmsRsp2 extends
        GeneratedMessageV3 implements
        SendSmsRsp2OrBuilder {
    public static final long serialVersionUID = 0L;
    // Use SendSmsRsp2.newBuilder() to construct.
    public SendSmsRsp2(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Sets every field to its proto3 default. Both DEFAULT_INSTANCE and the parsing constructor
     * (through this()) start from these values, so a field absent from the input reads back as ""
     * or 0.
     */
    public SendSmsRsp2() {
        context_ = "";
        errcode_ = 0;
        description_ = "";
        dynVer_ = "";
        sessiondata_ = "";
        serverTime_ = 0;
        ext_ = "";
    }

    /**
     * Returns the shared empty set in every case. The parsing constructor below skips unrecognised
     * tags rather than recording them, so this message carries no unknown fields to report.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tags until end of input and stores each known field, letting a later occurrence of a
     * field overwrite an earlier one. PARSER uses this constructor, so every static parse method
     * ends up here.
     */
    public SendSmsRsp2(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 once the input is exhausted, and that value ends the loop
                // through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // skipField discards the field's payload; it returns false only on an
                        // end-group tag, which also ends this message.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Each case label is the field number shifted left three bits, OR'ed with the
                    // wire type. Here (1 << 3) | 2 = 10 means field 1, length-delimited;
                    // readStringRequireUtf8 throws if the bytes are not valid UTF-8.
                    case 10: {

                        context_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 16: {
                        // The raw enum number is kept without checking it against the constants,
                        // so a number with no matching constant survives parsing, and writeTo
                        // emits it again unchanged.
                        int rawValue = input.readEnum();

                        errcode_ = rawValue;
                        break;
                    }
                    case 26: {

                        description_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 34: {

                        dynVer_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 42: {

                        sessiondata_ = input.readStringRequireUtf8();
                        break;
                    }
                    // (6 << 3) | 0 = 48: field 6 as a varint. A negative int32 arrives
                    // sign-extended as a ten-byte varint and readInt32 narrows it back.
                    case 48: {

                        serverTime_ = input.readInt32();
                        break;
                    }
                    case 58: {

                        ext_ = input.readStringRequireUtf8();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception, so a caller such as the
            // builder's stream mergeFrom can still merge whatever fields were read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Any other I/O failure is wrapped so this constructor only ever throws
            // InvalidProtocolBufferException, again carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so the partial message attached to an
            // exception is also finished.
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return LoginServerProto.internal_static_UdbApp_LoginServer_SendSmsRsp2_descriptor;
    }

    /**
     * Backs the superclass's reflective field access; both this message and its builder class are
     * registered against the same descriptor table.
     */
    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        return LoginServerProto.internal_static_UdbApp_LoginServer_SendSmsRsp2_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        SendSmsRsp2.class, SendSmsRsp2Builder.class);
    }

    public static final int CONTEXT_FIELD_NUMBER = 1;
    /**
     * Holds a String after parsing or setting, or a ByteString after getContextBytes. It is
     * volatile so a conversion cached by one thread is seen whole by others.
     */
    public volatile Object context_;
    /**
     * <code>string context = 1;</code>
     */
    public String getContext() {
        // Decodes a ByteString once and stores the resulting String back into the field, so later
        // calls return it directly. Calling the String and bytes getters in turn makes each call
        // convert again.
        Object ref = context_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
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
        // Encodes the String as UTF-8 and caches the ByteString in place. writeTo and
        // getSerializedSize call this form, so after serialising, the field holds bytes.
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

    public static final int ERRCODE_FIELD_NUMBER = 2;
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
        // valueOf yields null for a number with no constant. That case maps to UNRECOGNIZED, while
        // getErrcodeValue still returns the raw number, for example 9999.
        ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
        return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    public volatile Object description_;
    /**
     * <code>string description = 3;</code>
     */
    public String getDescription() {
        Object ref = description_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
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
            ByteString b = ByteString.copyFromUtf8(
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
     */
    public String getDynVer() {
        Object ref = dynVer_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            dynVer_ = s;
            return s;
        }
    }
    /**
     * <code>string dynVer = 4;</code>
     */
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

    public static final int SESSIONDATA_FIELD_NUMBER = 5;
    public volatile Object sessiondata_;
    /**
     * <code>string sessiondata = 5;</code>
     */
    public String getSessiondata() {
        Object ref = sessiondata_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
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
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            sessiondata_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SERVER_TIME_FIELD_NUMBER = 6;
    public int serverTime_;
    /**
     * <code>int32 server_time = 6;</code>
     */
    public int getServerTime() {
        return serverTime_;
    }

    public static final int EXT_FIELD_NUMBER = 7;
    public volatile Object ext_;
    /**
     * <code>string ext = 7;</code>
     */
    public String getExt() {
        Object ref = ext_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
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

    /**
     * -1 means not yet computed. isInitialized only ever stores 1 here, since this message has no
     * required fields to check.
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

    /**
     * Fields are written in ascending field-number order, and a field equal to its default is not
     * written, so an all-default message serialises to zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // The bytes getter runs first and turns context_ into a ByteString, so writeString gets
        // already-encoded bytes rather than encoding a second time.
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, context_);
        }
        // errcode is left out only when it equals CSUCCESS's number; any other value, including an
        // unrecognised one, is written as a varint.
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
        if (serverTime_ != 0) {
            output.writeInt32(6, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, ext_);
        }
    }

    /**
     * The result is stored in memoizedSize, where -1 means not yet computed. It must match the
     * bytes writeTo produces, so both methods test the same fields with the same conditions.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!getContextBytes().isEmpty()) {
            // Tag byte plus length varint plus payload: context "abc" costs 1 + 1 + 3 = 5 bytes.
            size += GeneratedMessageV3.computeStringSize(1, context_);
        }
        if (errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, errcode_);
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
            // server_time 300 costs one tag byte plus a two-byte varint, 3 in all, while any
            // negative value costs 1 + 10 = 11.
            size += CodedOutputStream
                    .computeInt32Size(6, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, ext_);
        }
        memoizedSize = size;
        return size;
    }

    /**
     * Compares decoded String values, so a field cached as a ByteString in one message still
     * equals the same text cached as a String in the other.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // For an object of another type, the decision is left to the superclass's comparison.
        if (!(obj instanceof SendSmsRsp2)) {
            return super.equals(obj);
        }
        SendSmsRsp2 other = (SendSmsRsp2) obj;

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
        result = result && (getServerTime()
                == other.getServerTime());
        result = result && getExt()
                .equals(other.getExt());
        return result;
    }

    /**
     * Mixes the descriptor, each field number and each field value with fixed primes and caches
     * the result. A computed value of 0 is indistinguishable from not yet computed, so it would
     * simply be recomputed on each call.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
        // Hashes the decoded String, so the hash agrees with equals whether the field is currently
        // cached as a String or as bytes.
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
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each byte-array and ByteString overload hands the whole input to PARSER and throws
     * InvalidProtocolBufferException on malformed data.
     */
    public static SendSmsRsp2 parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static SendSmsRsp2 parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SendSmsRsp2 parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static SendSmsRsp2 parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The InputStream and CodedInputStream overloads read until end of stream, and through
     * parseWithIOException they report a plain stream failure as IOException rather than wrapping
     * it.
     */
    public static SendSmsRsp2 parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static SendSmsRsp2 parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static SendSmsRsp2 parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static SendSmsRsp2 parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static SendSmsRsp2 parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static SendSmsRsp2 parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public SendSmsRsp2Builder newBuilderForType() { return newBuilder(); }
    /**
     * DEFAULT_INSTANCE.toBuilder takes its first branch, so this yields an empty builder without
     * any merge.
     */
    public static SendSmsRsp2Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static SendSmsRsp2Builder newBuilder(SendSmsRsp2 prototype) {
        // Only non-default fields of the prototype are copied in, through the builder's mergeFrom
        // rules.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public SendSmsRsp2Builder toBuilder() {
        // The default instance has nothing to merge, so the merge is skipped for it alone.
        return this == DEFAULT_INSTANCE
                ? new SendSmsRsp2Builder() : new SendSmsRsp2Builder().mergeFrom(this);
    }

    /**
     * The parent builder is passed on so that changes in this builder can be reported to it via
     * onChanged.
     */
    @Override
    public SendSmsRsp2Builder newBuilderForType(
            BuilderParent parent) {
        SendSmsRsp2Builder builder = new SendSmsRsp2Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code UdbApp.LoginServer.SendSmsRsp2}
     */
    public static final class SendSmsRsp2Builder extends
            GeneratedMessageV3.Builder<SendSmsRsp2Builder> implements
            SendSmsRsp2OrBuilder {
        /**
         * The builder reports the same descriptor as the message, so reflective setField and
         * clearField calls resolve to the same field definitions.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_SendSmsRsp2_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_SendSmsRsp2_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SendSmsRsp2.class, SendSmsRsp2Builder.class);
        }

        // Construct using com.yy.platform.loginlite.proto.SendSmsRsp2.newBuilder()
        public SendSmsRsp2Builder() {
            maybeForceBuilderInitialization();
        }

        public SendSmsRsp2Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }
        /**
         * Restores every field to the default the message constructor uses, and returns this so
         * calls can be chained.
         */
        @Override
        public SendSmsRsp2Builder clear() {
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
            return LoginServerProto.internal_static_UdbApp_LoginServer_SendSmsRsp2_descriptor;
        }

        @Override
        public SendSmsRsp2 getDefaultInstanceForType() {
            return SendSmsRsp2.getDefaultInstance();
        }

        @Override
        public SendSmsRsp2 build() {
            // isInitialized returns true in every path here, so this check never throws and build
            // behaves like buildPartial.
            SendSmsRsp2 result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SendSmsRsp2 buildPartial() {
            // Field values are copied by reference, and a String or ByteString held in both
            // objects is shared. Strings and ByteStrings cannot be changed, so later builder
            // setters replace the reference without affecting the built message.
            SendSmsRsp2 result = new SendSmsRsp2(this);
            result.context_ = context_;
            result.errcode_ = errcode_;
            result.description_ = description_;
            result.dynVer_ = dynVer_;
            result.sessiondata_ = sessiondata_;
            result.serverTime_ = serverTime_;
            result.ext_ = ext_;
            onBuilt();
            return result;
        }

        @Override
        public SendSmsRsp2Builder clone() {
            return super.clone();
        }
        @Override
        public SendSmsRsp2Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }
        @Override
        public SendSmsRsp2Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public SendSmsRsp2Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        @Override
        public SendSmsRsp2Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public SendSmsRsp2Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        @Override
        public SendSmsRsp2Builder mergeFrom(Message other) {
            // Another SendSmsRsp2 takes the typed merge below; any other message falls back to the
            // superclass's descriptor-based merge.
            if (other instanceof SendSmsRsp2) {
                return mergeFrom((SendSmsRsp2) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public SendSmsRsp2Builder mergeFrom(SendSmsRsp2 other) {
            // Merging the default instance would change nothing, so it returns before the
            // unconditional onChanged at the end.
            if (other == SendSmsRsp2.getDefaultInstance()) return this;
            // A field replaces the builder's value only when other's value is non-empty. For
            // example, builder context "a" merged with other context "" stays "a", so merge alone
            // cannot reset a field to its default.
            if (!other.getContext().isEmpty()) {
                context_ = other.context_;
                onChanged();
            }
            // Tested against 0 directly; an unrecognised number is copied like any other non-zero
            // value.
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
            // Runs even when no field was copied, so the parent is notified after every merge of a
            // non-default message.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a complete message from the stream and then merges it, so fields it lacks keep
         * the builder's current values.
         */
        @Override
        public SendSmsRsp2Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            SendSmsRsp2 parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the fields read so far are taken from the exception. The
                // finally block merges them before the unwrapped exception propagates, so the
                // builder keeps a partial result.
                parsedMessage = (SendSmsRsp2) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Same String-or-ByteString scheme as the message's field; it starts as "" to match the
         * message default.
         */
        public Object context_ = "";
        /**
         * <code>string context = 1;</code>
         */
        public String getContext() {
            // Decodes and caches in place like the message getter, so a value set through
            // setContextBytes reads back as text.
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
                ByteString b = ByteString.copyFromUtf8(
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
        public SendSmsRsp2Builder setContext(
                String value) {
            // Null is rejected with NullPointerException, because the field must always hold a
            // String or a ByteString for the getters' casts. A Java String needs no UTF-8 check.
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
        public SendSmsRsp2Builder clearContext() {

            // Takes the default instance's value, "", rather than null, which keeps the getters'
            // String-or-ByteString rule intact.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }
        /**
         * <code>string context = 1;</code>
         */
        public SendSmsRsp2Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException for invalid UTF-8, so bytes stored here always
            // decode cleanly in getContext and in parsing on the other side.
            checkByteStringIsUtf8(value);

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
        public SendSmsRsp2Builder setErrcodeValue(int value) {
            // Accepts any int without checking it against the constants; getErrcode then reports
            // UNRECOGNIZED for a number that matches none.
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
        public SendSmsRsp2Builder setErrcode(ClientRegisterErr value) {
            // Null is rejected, since the stored value is the constant's number.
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
        public SendSmsRsp2Builder clearErrcode() {

            // 0 is the builder's default errcode, the same value mergeFrom treats as unset.
            errcode_ = 0;
            onChanged();
            return this;
        }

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
                ByteString b = ByteString.copyFromUtf8(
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
        public SendSmsRsp2Builder setDescription(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored as given and encoded to UTF-8 only when the bytes getter or serialisation
            // needs it.
            description_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string description = 3;</code>
         */
        public SendSmsRsp2Builder clearDescription() {

            // Resets to "" taken from the default instance, like the other clear methods.
            description_ = getDefaultInstance().getDescription();
            onChanged();
            return this;
        }
        /**
         * <code>string description = 3;</code>
         */
        public SendSmsRsp2Builder setDescriptionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setContextBytes; invalid bytes throw before the field changes.
            checkByteStringIsUtf8(value);

            description_ = value;
            onChanged();
            return this;
        }

        public Object dynVer_ = "";
        /**
         * <code>string dynVer = 4;</code>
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
         * <code>string dynVer = 4;</code>
         */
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
        /**
         * <code>string dynVer = 4;</code>
         */
        public SendSmsRsp2Builder setDynVer(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Null is rejected so the field keeps holding a String or ByteString.
            dynVer_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string dynVer = 4;</code>
         */
        public SendSmsRsp2Builder clearDynVer() {

            dynVer_ = getDefaultInstance().getDynVer();
            onChanged();
            return this;
        }
        /**
         * <code>string dynVer = 4;</code>
         */
        public SendSmsRsp2Builder setDynVerBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws here, and the field keeps its previous value.
            checkByteStringIsUtf8(value);

            dynVer_ = value;
            onChanged();
            return this;
        }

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
                ByteString b = ByteString.copyFromUtf8(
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
        public SendSmsRsp2Builder setSessiondata(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Null is rejected for the same reason as the other text setters.
            sessiondata_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string sessiondata = 5;</code>
         */
        public SendSmsRsp2Builder clearSessiondata() {

            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }
        /**
         * <code>string sessiondata = 5;</code>
         */
        public SendSmsRsp2Builder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes are validated as UTF-8 before they replace the current value.
            checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * Java's implicit 0 matches the message default, so an untouched builder writes nothing
         * for this field.
         */
        public int serverTime_ ;
        /**
         * <code>int32 server_time = 6;</code>
         */
        public int getServerTime() {
            return serverTime_;
        }
        /**
         * <code>int32 server_time = 6;</code>
         */
        public SendSmsRsp2Builder setServerTime(int value) {

            // Any int is accepted; a negative value later serialises as a ten-byte varint.
            serverTime_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int32 server_time = 6;</code>
         */
        public SendSmsRsp2Builder clearServerTime() {

            serverTime_ = 0;
            onChanged();
            return this;
        }

        public Object ext_ = "";
        /**
         * <code>string ext = 7;</code>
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
         * <code>string ext = 7;</code>
         */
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
        /**
         * <code>string ext = 7;</code>
         */
        public SendSmsRsp2Builder setExt(
                String value) {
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
        public SendSmsRsp2Builder clearExt() {

            // Resets to "" from the default instance, so writeTo then leaves field 7 out.
            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }
        /**
         * <code>string ext = 7;</code>
         */
        public SendSmsRsp2Builder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 validation as the other bytes setters.
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }
        /**
         * Returns this without storing the given set, and mergeUnknownFields below does the same,
         * so no unknown fields pass from a builder into a built message.
         */
        @Override
        public final SendSmsRsp2Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }

        @Override
        public final SendSmsRsp2Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }
    }

    /**
     * The shared all-default message. newBuilder, toBuilder's shortcut, the clear methods and
     * mergeFrom's early return all compare against or read from this one object.
     */
    public static final SendSmsRsp2 DEFAULT_INSTANCE;
    static {
        // Built with the no-argument constructor, so every field holds its default.
        DEFAULT_INSTANCE = new SendSmsRsp2();
    }

    public static SendSmsRsp2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stateless and shared. Every static parse method and the builder's stream mergeFrom call
     * through it.
     */
    public static final Parser<SendSmsRsp2>
            PARSER = new AbstractParser<SendSmsRsp2>() {
        @Override
        public SendSmsRsp2 parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Delegates to the parsing constructor, which attaches a partial message to any
            // exception it throws.
            return new SendSmsRsp2(input, extensionRegistry);
        }
    };

    /**
     * Returns the same shared PARSER instance as getParserForType.
     */
    public static Parser<SendSmsRsp2> parser() {
        return PARSER;
    }

    @Override
    public Parser<SendSmsRsp2> getParserForType() {
        return PARSER;
    }

    /**
     * Returns the shared default, so callers comparing by identity, like mergeFrom's early return,
     * see the same object.
     */
    @Override
    public SendSmsRsp2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
