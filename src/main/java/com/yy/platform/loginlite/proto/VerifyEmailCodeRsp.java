/*
 * Holds one immutable response message with six text fields (context, description, dynVer,
 * sessiondata, ext) and two integer fields (errcode, serverTime), and converts it to and from the
 * protocol buffers wire format. Reading runs through PARSER, which calls the stream constructor;
 * that constructor fills the fields tag by tag. Writing runs through writeTo and
 * getSerializedSize, which both leave out fields that still hold their default value. The nested
 * Builder holds mutable copies of the same fields, and buildPartial copies them into a new
 * message. Each text field is stored as either a String or a UTF-8 ByteString and is swapped
 * lazily to whichever form was last asked for.
 */
package com.yy.platform.loginlite.proto;

import valridor.result.LoginServerProto;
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
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.InputStream;

/**
 * Messages are read-only once built or parsed, so the memoized size and hash below stay valid for
 * the life of an instance; use Builder or toBuilder to derive a changed copy.
 */
public final class VerifyEmailCodeRsp extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:UdbApp.LoginServer.VerifyEmailCodeRsp)
        VerifyEmailCodeRspOrBuilder {
    /**
     * Fixed at zero, so the serialized Java form does not depend on the layout of the class
     * members.
     */
    public static final long serialVersionUID = 0L;
    // Use VerifyEmailCodeRsp.newBuilder() to construct.
    public VerifyEmailCodeRsp(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor only takes the builder's bookkeeping; Builder.buildPartial assigns
        // the field values right after this returns.
        super(builder);
    }
    /**
     * Sets every field to its proto3 default. DEFAULT_INSTANCE is built with this constructor, and
     * the parsing constructor calls it first so that any field missing from the input keeps these
     * values.
     */
    public VerifyEmailCodeRsp() {
        context_ = "";
        errcode_ = 0;
        description_ = "";
        dynVer_ = "";
        sessiondata_ = "";
        serverTime_ = 0;
        ext_ = "";
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Returns the shared empty set on every call. The parsing constructor passes unrecognised
        // tags to skipField and stores none of them, so this object holds no unknown fields to
        // report.
        return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Decodes one message from the stream until the end of input or an end-group tag. When a field
     * number appears more than once, the later value overwrites the earlier one because each case
     * only assigns.
     */
    public VerifyEmailCodeRsp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs the field number and the wire type as (field << 3) | type. For
                // example, 10 is (1 << 3) | 2: field 1 as length-delimited data. readTag returns 0
                // once the input is used up, and that ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // This call throws InvalidProtocolBufferException if the bytes are not
                        // valid UTF-8, so a text field is never left holding malformed text.
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    case 16: {
                        // Tag 16 is (2 << 3) | 0, a varint. The raw number is stored even if
                        // ClientRegisterErr has no constant for it, so the value is kept for
                        // re-serialization; getErrcode reports such a number as UNRECOGNIZED.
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
                    // Tag 48 is (6 << 3) | 0, a varint read as a signed 32-bit int. A negative
                    // serverTime therefore takes ten bytes on the wire, but it still round-trips.
                    case 48: {

                        serverTime_ = input.readInt32();
                        break;
                    }
                    // Tag 58 is (7 << 3) | 2, the last declared field. Any other tag, including a
                    // known field number sent with the wrong wire type, falls through to default.
                    case 58: {
                        String s = input.readStringRequireUtf8();

                        ext_ = s;
                        break;
                    }
                    default: {
                        // skipField consumes the unknown field and returns false only for an
                        // end-group tag. That tag ends this message, just as tag 0 does.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets Builder.mergeFrom recover the fields that
            // were read before the error and merge them.
            throw e.setUnfinishedMessage(this);
        }
        catch (java.io.IOException e) {
            // A plain I/O failure from the stream is wrapped, so callers of this constructor only
            // ever see InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        }
        finally {
            // Runs on success and on failure alike, so even a partial message handed out through
            // an exception has its extensions frozen.
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives in LoginServerProto, which owns the schema; reflection-based code
        // such as setField on the builder resolves fields through it.
        return LoginServerProto.internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflection accessors to this class and Builder
        // on first use. Later calls return the same table.
        return LoginServerProto.internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        VerifyEmailCodeRsp.class, Builder.class);
    }

    public static final int CONTEXT_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString for the same text. Because the field is
     * volatile, the lazy swap made by the two getters below is published to other threads, and
     * either form a thread reads decodes to equal text.
     */
    public volatile Object context_;
    /**
     * <code>string context = 1;</code>
     */
    @Override
    public String getContext() {
        // If the field holds bytes, they are decoded once and the String is cached back into the
        // field, so repeated calls do not decode again.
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
    @Override
    public ByteString
    getContextBytes() {
        // Encodes and caches the bytes. writeTo and getSerializedSize call this form first, so
        // after the first serialization the raw field already holds bytes for writeString and
        // computeStringSize.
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
     * The raw enum number, stored unchanged from the wire or from setErrcodeValue. Zero is the
     * proto3 default.
     */
    public int errcode_;
    /**
     * <pre>
     **
     * 错误码定义
     * </pre>
     *
     * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
     */
    @Override
    public int getErrcodeValue() {
        return errcode_;
    }
    /**
     * <pre>
     **
     * 错误码定义
     * </pre>
     *
     * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
     */
    @Override
    public ClientRegisterErr getErrcode() {
        // valueOf returns null for a number with no matching constant, and this maps that case to
        // UNRECOGNIZED. For example, a peer that sends a newer error number still yields a
        // non-null result here, while getErrcodeValue returns the exact number.
        ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
        return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    /**
     * Same String-or-ByteString storage and lazy conversion as context_; the getters below follow
     * the same pattern.
     */
    public volatile Object description_;
    /**
     * <code>string description = 3;</code>
     */
    @Override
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

    public static final int DYN_VER_FIELD_NUMBER = 4;
    /**
     * Same dual storage as context_, here for field 4.
     */
    public volatile Object dynVer_;
    /**
     * <pre>
     ** 
     * 动态配置版本
     * </pre>
     *
     * <code>string dynVer = 4;</code>
     */
    @Override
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
     * <pre>
     ** 
     * 动态配置版本
     * </pre>
     *
     * <code>string dynVer = 4;</code>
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

    public static final int SESSIONDATA_FIELD_NUMBER = 5;
    /**
     * Same dual storage as context_, here for field 5.
     */
    public volatile Object sessiondata_;
    /**
     * <code>string sessiondata = 5;</code>
     */
    @Override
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

    public static final int SERVER_TIME_FIELD_NUMBER = 6;
    /**
     * Plain int; zero is the default and is never written to the wire.
     */
    public int serverTime_;
    /**
     * <pre>
     **
     * 服务器时间
     * </pre>
     *
     * <code>int32 serverTime = 6;</code>
     */
    @Override
    public int getServerTime() {
        return serverTime_;
    }

    public static final int EXT_FIELD_NUMBER = 7;
    /**
     * Same dual storage as context_, here for the last field, 7.
     */
    public volatile Object ext_;
    /**
     * <pre>
     * 拓展字段
     * </pre>
     *
     * <code>string ext = 7;</code>
     */
    @Override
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
     * <pre>
     * 拓展字段
     * </pre>
     *
     * <code>string ext = 7;</code>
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
     * A tri-state cache: -1 means not yet checked, 1 means initialized, 0 means not initialized.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // The message has no required fields, so the first check stores 1, and every call returns
        // true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Proto3 rule: a field equal to its default is not written. An empty context therefore
        // adds zero bytes, and a reader sees the same empty string. Fields are written in
        // ascending field-number order.
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, context_);
        }
        // errcode is left out when it equals the CSUCCESS number, the value a reader falls back to
        // when the field is absent.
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

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. The cache is valid because the fields of a built message do
        // not change; the default instance returns 0 here.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Each condition has to match writeTo exactly. Otherwise the size reported for
        // length-prefixed or delimited output would differ from the bytes actually written.
        if (!getContextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, context_);
        }
        if (errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
            // computeEnumSize counts the tag plus the varint of the raw number. For example,
            // errcode 3 costs 1 byte of tag and 1 byte of value, so 2 bytes.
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
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Equality compares field values, not object identity. Two messages with the same text,
        // one holding bytes and one holding a String, are equal because the getters decode before
        // comparing.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VerifyEmailCodeRsp)) {
            // For any other object the base-class comparison applies; it does not compare these
            // fields against an unrelated type.
            return super.equals(obj);
        }
        VerifyEmailCodeRsp other = (VerifyEmailCodeRsp) obj;

        if (!getContext()
                .equals(other.getContext())) return false;
        // Compares the raw numbers, so two different unrecognised codes count as unequal even
        // though getErrcode returns UNRECOGNIZED for both.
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
        // A zero in memoizedHashCode means not yet computed. A hash that happens to come out as 0
        // is recomputed on every call but is still correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field mixes in its field number (multiplied by 37) and then its value (multiplied
        // by 53). This matches equals, so equal messages give equal hashes. For example, swapping
        // the values of two text fields changes the result.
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
        hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getServerTime();
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        // unknownFields is inherited from the base class; this class never fills it, so it adds
        // the same amount for every instance.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload delegates to PARSER. A failure throws InvalidProtocolBufferException
     * rather than returning a partly filled message.
     */
    public static VerifyEmailCodeRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    /**
     * The extension registry is passed through to the parser; this message declares no extensions,
     * so the result is the same as without it.
     */
    public static VerifyEmailCodeRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VerifyEmailCodeRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static VerifyEmailCodeRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * parseWithIOException unwraps stream errors, so callers see the underlying IOException
     * instead of a protocol exception that wraps it.
     */
    public static VerifyEmailCodeRsp parseFrom(InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static VerifyEmailCodeRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes. It pairs with
     * writeDelimitedTo and lets several messages share one stream.
     */
    public static VerifyEmailCodeRsp parseDelimitedFrom(InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static VerifyEmailCodeRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from a CodedInputStream the caller already owns; the stream's position advances past
     * this message.
     */
    public static VerifyEmailCodeRsp parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static VerifyEmailCodeRsp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // Starting from DEFAULT_INSTANCE gives a builder with every field at its default, because
        // toBuilder skips the merge for the default instance.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(VerifyEmailCodeRsp prototype) {
        // The merge follows proto3 rules, so empty or zero fields of prototype stay at their
        // defaults in the new builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so a bare Builder avoids a pointless merge.
        // Any other message is copied through mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // The parent builder is notified when this builder changes; it is used when the message is
        // nested inside another builder.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code UdbApp.LoginServer.VerifyEmailCodeRsp}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<
                    Builder> implements
            // @@protoc_insertion_point(builder_implements:UdbApp.LoginServer.VerifyEmailCodeRsp)
            VerifyEmailCodeRspOrBuilder {
        /**
         * Returns the same descriptor as the message class, so reflection works the same on the
         * builder and on the message.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            VerifyEmailCodeRsp.class, Builder.class);
        }

        // Construct using VerifyEmailCodeRsp.newBuilder()
        public Builder() {
            maybeForceBuilderInitialization();
        }

        public Builder(
                BuilderParent parent) {
            // Registers the parent so that onChanged calls can propagate upward.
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
            // Resets every field to the values the no-arg message constructor uses, so build()
            // right after clear() gives a message equal to DEFAULT_INSTANCE.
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
            return LoginServerProto.internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_descriptor;
        }

        @Override
        public VerifyEmailCodeRsp getDefaultInstanceForType() {
            return VerifyEmailCodeRsp.getDefaultInstance();
        }

        @Override
        public VerifyEmailCodeRsp build() {
            // isInitialized always returns true for this type, so the exception branch is never
            // taken here; build behaves like buildPartial.
            VerifyEmailCodeRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public VerifyEmailCodeRsp buildPartial() {
            // Only references are copied into the new message. The values are immutable Strings,
            // ByteStrings or ints, so later changes to this builder do not reach the built
            // message.
            VerifyEmailCodeRsp result = new VerifyEmailCodeRsp(this);
            result.context_ = context_;
            result.errcode_ = errcode_;
            result.description_ = description_;
            result.dynVer_ = dynVer_;
            result.sessiondata_ = sessiondata_;
            result.serverTime_ = serverTime_;
            result.ext_ = ext_;
            // onBuilt tells the base builder that a message has been produced, so that later
            // changes go through onChanged.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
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
            // A VerifyEmailCodeRsp takes the typed merge below. Any other Message goes to the base
            // class's reflection-based merge.
            if (other instanceof VerifyEmailCodeRsp) {
                return mergeFrom((VerifyEmailCodeRsp)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(VerifyEmailCodeRsp other) {
            // Merging the default instance changes nothing, so it returns at once without calling
            // onChanged.
            if (other == VerifyEmailCodeRsp.getDefaultInstance()) return this;
            // Proto3 merge: only non-default fields of other overwrite this builder. For example,
            // merging {context:"", serverTime:5} into {context:"a", serverTime:1} gives
            // {context:"a", serverTime:5}; a merge cannot reset a field to empty or zero.
            if (!other.getContext().isEmpty()) {
                // Copies the raw String or ByteString form, not a decoded copy. getContext has
                // just ensured it holds a String.
                context_ = other.context_;
                onChanged();
            }
            // The raw number is checked against 0 directly, so an unrecognised non-zero code is
            // carried over as it stands.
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
            // Called once more even if no field changed, so the parent is notified after every
            // non-default merge.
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
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // Parses into a fresh message and merges that. On failure, the fields read before the
            // error are still merged in the finally block, and the error is then rethrown.
            VerifyEmailCodeRsp parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (VerifyEmailCodeRsp) e.getUnfinishedMessage();
                // unwrapIOException rethrows the original IOException when the parse failure came
                // from the stream rather than from malformed data.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Builder-side copy of field 1; it uses the same String-or-ByteString storage as the
         * message, but the field is not volatile, since a builder is meant to be used by one
         * thread.
         */
        public Object context_ = "";
        /**
         * <code>string context = 1;</code>
         */
        @Override
        public String getContext() {
            // Checks the ByteString case first and caches the decoded String back into the
            // builder.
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
         */
        @Override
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
        /**
         * <code>string context = 1;</code>
         */
        public Builder setContext(
                String value) {
            // Null is rejected because an unset string field is represented by "" and not by null.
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

            // Resets to the default instance's value, the empty string, which writeTo then leaves
            // out.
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
            // checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8, which keeps
            // the same guarantee the parser gives for text fields.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * The raw enum number; 0 is the default, and a message built without setting it does not
         * write field 2.
         */
        public int errcode_ = 0;
        /**
         * <pre>
         **
         * 错误码定义
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        @Override
        public int getErrcodeValue() {
            return errcode_;
        }
        /**
         * <pre>
         **
         * 错误码定义
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        public Builder setErrcodeValue(int value) {
            // Accepts any int without checking it against ClientRegisterErr. An unknown number is
            // stored and serialized as it stands, and getErrcode reports it as UNRECOGNIZED.
            errcode_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         **
         * 错误码定义
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        @Override
        public ClientRegisterErr getErrcode() {
            // Same null-to-UNRECOGNIZED mapping as the message getter.
            ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
            return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         **
         * 错误码定义
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        public Builder setErrcode(ClientRegisterErr value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's wire number, not the constant itself, so getErrcodeValue and
            // serialization see a plain int.
            errcode_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <pre>
         **
         * 错误码定义
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        public Builder clearErrcode() {

            // Sets the raw number straight to 0 rather than asking the default instance, unlike
            // the string fields.
            errcode_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder-side copy of field 3; same storage and rules as context_.
         */
        public Object description_ = "";
        /**
         * <code>string description = 3;</code>
         */
        @Override
        public String getDescription() {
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
         */
        public Builder setDescription(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // A String given here is stored as it is; conversion to bytes waits until
            // getDescriptionBytes or build and write.
            description_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string description = 3;</code>
         */
        public Builder clearDescription() {

            // Resets to "", the default instance's value.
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
            // Rejects malformed UTF-8 before storing the bytes, so getDescription can always
            // decode them.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            description_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder-side copy of field 4; same storage and rules as context_.
         */
        public Object dynVer_ = "";
        /**
         * <pre>
         ** 
         * 动态配置版本
         * </pre>
         *
         * <code>string dynVer = 4;</code>
         */
        @Override
        public String getDynVer() {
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
         * <pre>
         ** 
         * 动态配置版本
         * </pre>
         *
         * <code>string dynVer = 4;</code>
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
         * <pre>
         ** 
         * 动态配置版本
         * </pre>
         *
         * <code>string dynVer = 4;</code>
         */
        public Builder setDynVer(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            dynVer_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         ** 
         * 动态配置版本
         * </pre>
         *
         * <code>string dynVer = 4;</code>
         */
        public Builder clearDynVer() {

            // Resets to "", so field 4 is left out of the next serialization.
            dynVer_ = getDefaultInstance().getDynVer();
            onChanged();
            return this;
        }
        /**
         * <pre>
         ** 
         * 动态配置版本
         * </pre>
         *
         * <code>string dynVer = 4;</code>
         */
        public Builder setDynVerBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setContextBytes.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            dynVer_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder-side copy of field 5; same storage and rules as context_.
         */
        public Object sessiondata_ = "";
        /**
         * <code>string sessiondata = 5;</code>
         */
        @Override
        public String getSessiondata() {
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
         */
        public Builder setSessiondata(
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
        public Builder clearSessiondata() {

            // Resets to "", the default instance's value.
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
            // Same UTF-8 check as setContextBytes.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * Starts at zero by Java's default for int fields, which matches the proto3 default.
         */
        public int serverTime_;
        /**
         * <pre>
         **
         * 服务器时间
         * </pre>
         *
         * <code>int32 serverTime = 6;</code>
         */
        @Override
        public int getServerTime() {
            return serverTime_;
        }
        /**
         * <pre>
         **
         * 服务器时间
         * </pre>
         *
         * <code>int32 serverTime = 6;</code>
         */
        public Builder setServerTime(int value) {

            // Any int is accepted, including negative values. Zero is the same as unset and is not
            // written.
            serverTime_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         **
         * 服务器时间
         * </pre>
         *
         * <code>int32 serverTime = 6;</code>
         */
        public Builder clearServerTime() {

            // Zero is the default, so field 6 disappears from the next serialization.
            serverTime_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder-side copy of field 7; same storage and rules as context_.
         */
        public Object ext_ = "";
        /**
         * <pre>
         * 拓展字段
         * </pre>
         *
         * <code>string ext = 7;</code>
         */
        @Override
        public String getExt() {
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
         * <pre>
         * 拓展字段
         * </pre>
         *
         * <code>string ext = 7;</code>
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
         * <pre>
         * 拓展字段
         * </pre>
         *
         * <code>string ext = 7;</code>
         */
        public Builder setExt(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            ext_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 拓展字段
         * </pre>
         *
         * <code>string ext = 7;</code>
         */
        public Builder clearExt() {

            // Resets to "", the default instance's value.
            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 拓展字段
         * </pre>
         *
         * <code>string ext = 7;</code>
         */
        public Builder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setContextBytes.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // The argument is discarded and the builder returned unchanged, so unknown fields
            // never reach a built message.
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Same as setUnknownFields: the set passed in is ignored and nothing is merged.
            return this;
        }

        // @@protoc_insertion_point(builder_scope:UdbApp.LoginServer.VerifyEmailCodeRsp)
    }

    // @@protoc_insertion_point(class_scope:UdbApp.LoginServer.VerifyEmailCodeRsp)
    public static final VerifyEmailCodeRsp DEFAULT_INSTANCE;
    static {
        // Created once when the class loads. It is the shared default instance that newBuilder,
        // the clear methods and the merge short-cut compare against or read from.
        DEFAULT_INSTANCE = new VerifyEmailCodeRsp();
    }

    public static VerifyEmailCodeRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The single shared parser. Every static parseFrom method and the Builder's stream merge go
     * through it.
     */
    public static final Parser<VerifyEmailCodeRsp>
            PARSER = new AbstractParser<VerifyEmailCodeRsp>() {
        @Override
        public VerifyEmailCodeRsp parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each call builds a new message through the stream constructor. A partial result is
            // reachable only through the exception that constructor throws.
            return new VerifyEmailCodeRsp(input, extensionRegistry);
        }
    };

    public static Parser<VerifyEmailCodeRsp> parser() {
        // Returns the same PARSER instance as getParserForType, for callers that hold the class
        // rather than an instance.
        return PARSER;
    }

    @Override
    public Parser<VerifyEmailCodeRsp> getParserForType() {
        // The instance-level way to reach PARSER, used by code that works with Message
        // generically.
        return PARSER;
    }

    @Override
    public VerifyEmailCodeRsp getDefaultInstanceForType() {
        // Every instance returns the same shared default, matching the static getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

}
