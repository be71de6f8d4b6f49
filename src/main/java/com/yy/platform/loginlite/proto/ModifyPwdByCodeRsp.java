/*
 * Protobuf message carrying five string fields (context, description, dynVer, sessiondata, ext),
 * one enum field (errcode) and one int32 field (serverTime). Incoming bytes go through PARSER into
 * the parsing constructor, which fills the fields tag by tag; outgoing data is made with a Builder
 * whose buildPartial copies its seven fields into a new message. writeTo and getSerializedSize
 * both emit only fields that differ from their defaults, and they must test the same conditions.
 * Each string field holds either a String or a UTF-8 ByteString, and the getters convert lazily
 * and cache the converted form back into the field. DEFAULT_INSTANCE is the all-default value that
 * builders start from and that clear methods copy.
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

import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code UdbApp.LoginServer.ModifyPwdByCodeRsp}
 */
public final class ModifyPwdByCodeRsp extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:UdbApp.LoginServer.ModifyPwdByCodeRsp)
        ModifyPwdByCodeRspOrBuilder {
    public static final long serialVersionUID = 0L;

    // Use ModifyPwdByCodeRsp.newBuilder() to construct.
    public ModifyPwdByCodeRsp(GeneratedMessageV3.Builder<?> builder) {
        // Leaves the seven field holders at their Java defaults, which is null for the string
        // holders. buildPartial assigns every one of them right after this returns.
        super(builder);
    }

    /**
     * Sets every field to its proto3 default, the empty String or 0. DEFAULT_INSTANCE is built
     * here, and the parsing constructor starts here, so a field absent from the input reads as
     * empty or zero and never as null.
     */
    public ModifyPwdByCodeRsp() {
        context_ = "";
        errcode_ = 0;
        description_ = "";
        dynVer_ = "";
        sessiondata_ = "";
        serverTime_ = 0;
        ext_ = "";
    }

    // Unknown fields are skipped while parsing, so this is always the empty set.
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads tags until the input ends (tag 0) or a field cannot be skipped. A tag is the field
     * number shifted left three bits, ORed with the wire type. So 10 = 1<<3|2 is context,
     * length-delimited; 16 = 2<<3|0 is errcode as a varint; 26, 34, 42 and 74 are the
     * length-delimited fields 3, 4, 5 and 9.
     */
    public ModifyPwdByCodeRsp(
            CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from defaults, so every field that never appears in the input keeps its empty or
        // zero value.
        this();

        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // The bytes are checked as UTF-8 while reading. Malformed text raises
                        // InvalidProtocolBufferException instead of storing a broken string.
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    case 16: {
                        // The raw number is stored even when ClientRegisterErr has no constant for
                        // it. getErrcode later maps such numbers to UNRECOGNIZED, and the number
                        // itself is written back out unchanged.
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
                    // Tag 64 is field 8 as a varint. Fields 6 and 7 have no case here, so they
                    // reach the default branch and are skipped.
                    case 64: {

                        serverTime_ = input.readInt32();
                        break;
                    }
                    case 74: {
                        String s = input.readStringRequireUtf8();

                        ext_ = s;
                        break;
                    }
                    default: {
                        // Skip the unknown field; stop when it cannot be skipped.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, so Builder.mergeFrom can
            // still merge the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped, so every parse failure surfaces as
            // InvalidProtocolBufferException carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs whether parsing finished or threw, so the partial message attached to the
            // exception is finalized too.
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor comes from the file-level holder LoginServerProto. Reflection, the field
        // accessor table and hashCode all depend on it.
        return LoginServerProto.internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective accessors to this class and its Builder on first use; later calls
        // get the already bound table.
        return LoginServerProto.internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ModifyPwdByCodeRsp.class, Builder.class);
    }

    public static final int CONTEXT_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString of UTF-8. The two getters swap the form and store it
     * back here, which is why the field is an Object and volatile.
     */
    public volatile Object context_;

    /**
     * <code>string context = 1;</code>
     */
    public String getContext() {
        // Bytes left by parsing are decoded once and replaced by the String, so later calls return
        // the cached String without decoding again.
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
        // The reverse of getContext: the String is encoded once and the ByteString is cached.
        // writeTo and getSerializedSize call this to test emptiness, so after serializing the
        // holder is in bytes form.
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
     * The raw enum number is kept as an int, so numbers unknown to ClientRegisterErr survive a
     * parse and re-serialize round trip.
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
        // valueOf yields null for numbers that have no constant. Those are reported as
        // UNRECOGNIZED, while getErrcodeValue still returns the raw number.
        ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
        return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    /**
     * Same String-or-ByteString holder as context_, written as field 3 with tag 26 (3<<3|2).
     */
    public volatile Object description_;

    /**
     * <code>string description = 3;</code>
     */
    public String getDescription() {
        // Like getContext, bytes are decoded on the first call and the String replaces them in the
        // holder.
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
        // Leaves the holder in ByteString form, which is what the serializer's emptiness checks
        // trigger.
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
     * Same lazy holder pattern as context_, for field 4 with tag 34 (4<<3|2).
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
     * Same lazy holder pattern as context_, for field 5 with tag 42 (5<<3|2).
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

    public static final int SERVER_TIME_FIELD_NUMBER = 8;
    /**
     * Signed 32-bit value. Zero is the default and is never written, so after a round trip a zero
     * serverTime cannot be told apart from an absent one.
     */
    public int serverTime_;

    public int getServerTime() {
        return serverTime_;
    }

    public static final int EXT_FIELD_NUMBER = 9;
    /**
     * Same lazy holder pattern as context_, for field 9 with tag 74 (9<<3|2).
     */
    public volatile Object ext_;

    /**
     * <code>string ext = 9;</code>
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
     * -1 means not yet computed, 1 means initialized and 0 means not initialized.
     */
    public byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No fields are required, so the first call records 1 and every later call returns true at
        // once.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // A field is written only when it differs from its default, so an all-default message
        // encodes to zero bytes. Fields go out in the order 1, 2, 3, 4, 5, 8, 9.
        if (!getContextBytes().isEmpty()) {
            // The holder now contains the ByteString cached by getContextBytes, and writeString
            // accepts either holder form.
            GeneratedMessageV3.writeString(output, 1, context_);
        }
        // errcode is left out when it equals the number of CSUCCESS, which is treated as its
        // default.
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
            output.writeInt32(8, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, ext_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed. Every condition below must match writeTo, because
        // this value is the length of the encoded bytes. For example, context "ab" alone adds 1
        // tag byte, 1 length byte and 2 data bytes, for a total of 4.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!getContextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, context_);
        }
        if (errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
            // Enums are encoded as int32 varints. errcode 5 costs 1 tag byte plus 1 value byte, 2
            // in all, while a negative number takes 10 value bytes because it is sign-extended.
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
                    .computeInt32Size(8, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, ext_);
        }
        // Cached so that repeated calls, such as a length prefix followed by the body, do not walk
        // the fields again.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Compares the decoded String values, so a holder in bytes form equals one in String form
        // with the same text. Objects of other types go to the superclass comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ModifyPwdByCodeRsp)) {
            return super.equals(obj);
        }
        ModifyPwdByCodeRsp other = (ModifyPwdByCodeRsp) obj;

        if (!getContext()
                .equals(other.getContext())) return false;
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
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Starts at 41 and mixes in the descriptor (×19). Then each field adds its number (×37)
        // and its value (×53), and unknown fields come last (×29). Since 0 means not cached, a
        // message whose hash really is 0 recomputes it on every call.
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
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER, which runs the parsing constructor. The
     * ByteString and byte-array forms throw InvalidProtocolBufferException, while the stream forms
     * widen this to IOException.
     */
    public static ModifyPwdByCodeRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ModifyPwdByCodeRsp parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ModifyPwdByCodeRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ModifyPwdByCodeRsp parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ModifyPwdByCodeRsp parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ModifyPwdByCodeRsp parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes, so several messages can follow one
     * another on one stream.
     */
    public static ModifyPwdByCodeRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static ModifyPwdByCodeRsp parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ModifyPwdByCodeRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ModifyPwdByCodeRsp parseFrom(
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
        // Starts from the default instance, which toBuilder turns into an empty Builder without
        // merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ModifyPwdByCodeRsp prototype) {
        // Copies the non-default fields of prototype into a fresh builder through mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so it gets a plain Builder. Any other message
        // has its non-default fields merged in.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // Used when the builder belongs to an enclosing builder; the parent is handed to the
        // superclass, which handles change notification.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code UdbApp.LoginServer.ModifyPwdByCodeRsp}
     */
    public static final class
            Builder extends
            GeneratedMessageV3.Builder<
                    Builder> implements
            // @@protoc_insertion_point(builder_implements:UdbApp.LoginServer.ModifyPwdByCodeRsp)
            ModifyPwdByCodeRspOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ModifyPwdByCodeRsp.class, Builder.class);
        }

        // Construct using com.yy.platform.loginlite.proto.ModifyPwdByCodeRsp.newBuilder()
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
            // Resets every field to the values the no-arg message constructor uses, so build()
            // after clear() equals getDefaultInstance().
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
            return LoginServerProto.internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_descriptor;
        }

        @Override
        public ModifyPwdByCodeRsp getDefaultInstanceForType() {
            return ModifyPwdByCodeRsp.getDefaultInstance();
        }

        @Override
        public ModifyPwdByCodeRsp build() {
            // isInitialized is always true for this message, so build never throws here and yields
            // the same result as buildPartial.
            ModifyPwdByCodeRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder
                        .newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ModifyPwdByCodeRsp buildPartial() {
            // Hands the holders over in whatever form they are in, String or ByteString, so the
            // message starts with the builder's cached forms.
            ModifyPwdByCodeRsp result = new ModifyPwdByCodeRsp(this);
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
            // A message of another type falls back to the superclass, which merges it field by
            // field through reflection.
            if (other instanceof ModifyPwdByCodeRsp) {
                return mergeFrom((ModifyPwdByCodeRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Proto3 merge rule: only non-default fields of other overwrite this builder. For example,
         * with the builder's context "a" and the other's context "", "a" is kept; with the other's
         * serverTime 7, the current value is replaced. Merging the default instance itself returns
         * at once.
         */
        public Builder mergeFrom(ModifyPwdByCodeRsp other) {
            if (other == ModifyPwdByCodeRsp.getDefaultInstance()) return this;
            if (!other.getContext().isEmpty()) {
                // Copies the raw holder. The emptiness check above has just decoded and cached
                // other's value, so a String is copied here.
                context_ = other.context_;
                onChanged();
            }
            if (other.errcode_ != 0) {
                // The raw int is copied, so enum numbers with no ClientRegisterErr constant carry
                // over unchanged.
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
            ModifyPwdByCodeRsp parsedMessage = null;
            try {
                // parsePartialFrom does not check initialization. On failure, the exception
                // carries whatever was read up to that point.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Recovers the partially read message, so the finally block still merges its
                // fields before the unwrapped exception propagates. For example, a stream cut off
                // after context and errcode leaves both set in this builder.
                parsedMessage = (ModifyPwdByCodeRsp) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Same String-or-ByteString holder as in the message, starting as the empty String.
         */
        public Object context_ = "";

        /**
         * <code>string context = 1;</code>
         */
        public String getContext() {
            // Same lazy decode as the message getter: bytes are turned into a String once and
            // cached here.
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
            // Null is rejected up front. The empty String is allowed, and it makes the field
            // default, so the field will not be serialized.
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

            // Takes the value from the default instance, which is the empty String set by the
            // no-arg constructor.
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
            // Rejects bytes that are not valid UTF-8, so the later decode in getContext cannot
            // fail. The ByteString is stored as is and decoded on the first getContext call.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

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
        public Builder setErrcodeValue(int value) {
            // No range check is done. Any int, including a number with no ClientRegisterErr
            // constant, is stored and later written as is.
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
        public Builder setErrcode(ClientRegisterErr value) {
            // Null is rejected; otherwise the constant's number is what gets stored, not the
            // constant itself.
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

            // Resets to 0, the same value the message constructor uses.
            errcode_ = 0;
            onChanged();
            return this;
        }

        /**
         * Same holder pattern as context_: the setters store a String or a UTF-8-checked
         * ByteString, and the getters convert lazily.
         */
        public Object description_ = "";

        /**
         * <code>string description = 3;</code>
         */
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

            description_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string description = 3;</code>
         */
        public Builder clearDescription() {

            // Copies the default instance's value, the empty String.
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
            // Same UTF-8 check as setContextBytes, so the decoding getter cannot meet malformed
            // bytes.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            description_ = value;
            onChanged();
            return this;
        }

        /**
         * Same holder pattern for dynVer, starting empty. The setters below follow the null and
         * UTF-8 rules of setContext and setContextBytes.
         */
        public Object dynVer_ = "";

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
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            dynVer_ = value;
            onChanged();
            return this;
        }

        /**
         * Same holder pattern for sessiondata, starting empty.
         */
        public Object sessiondata_ = "";

        /**
         * <code>string sessiondata = 5;</code>
         */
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
            // Invalid UTF-8 is refused here instead of failing later when the message is read
            // back.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * Has no initializer; Java's int default of 0 matches the message default.
         */
        public int serverTime_;

        public int getServerTime() {
            return serverTime_;
        }

        /**
         * Any int is accepted. 0 acts as unset, because writeTo skips it and mergeFrom does not
         * copy it.
         */
        public Builder setServerTime(int value) {

            serverTime_ = value;
            onChanged();
            return this;
        }

        public Builder clearServerTime() {

            // Resets to 0, which the serializer then leaves out.
            serverTime_ = 0;
            onChanged();
            return this;
        }

        /**
         * Same holder pattern for ext, starting empty.
         */
        public Object ext_ = "";

        /**
         * <code>string ext = 9;</code>
         */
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
         * <code>string ext = 9;</code>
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
         * <code>string ext = 9;</code>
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
         * <code>string ext = 9;</code>
         */
        public Builder clearExt() {

            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }

        /**
         * <code>string ext = 9;</code>
         */
        public Builder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as the other bytes setters.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }

        // Unknown fields are not kept by this message.
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Also drops its argument, like setUnknownFields above, so unknown data never reaches
            // a built message through the builder.
            return this;
        }


        // @@protoc_insertion_point(builder_scope:UdbApp.LoginServer.ModifyPwdByCodeRsp)
    }

    // @@protoc_insertion_point(class_scope:UdbApp.LoginServer.ModifyPwdByCodeRsp)
    public static final ModifyPwdByCodeRsp DEFAULT_INSTANCE;

    static {
        // Built with the no-arg constructor, so every field is empty or zero. toBuilder,
        // newBuilder and the clear methods rely on it, and mergeFrom returns early when handed
        // this exact object.
        DEFAULT_INSTANCE = new ModifyPwdByCodeRsp();
    }

    public static ModifyPwdByCodeRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parse entry point ends here. The AbstractParser base supplies the byte-array,
     * ByteString and stream forms on top of parsePartialFrom.
     */
    public static final Parser<ModifyPwdByCodeRsp>
            PARSER = new com.google.protobuf.AbstractParser<ModifyPwdByCodeRsp>() {
        @Override
        public ModifyPwdByCodeRsp parsePartialFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse creates a new message through the parsing constructor, which fills its
            // fields tag by tag.
            return new ModifyPwdByCodeRsp(input, extensionRegistry);
        }
    };

    /**
     * Returns the same shared instance as getParserForType.
     */
    public static Parser<ModifyPwdByCodeRsp> parser() {
        return PARSER;
    }

    @Override
    public Parser<ModifyPwdByCodeRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public ModifyPwdByCodeRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
