/*
 * Holds one SMS-code verification request as a protobuf message with seven string fields, one enum
 * field (type) and one nested ProtoHeader, plus a mutable Builder that assembles it. Incoming
 * bytes go to PARSER, whose parsePartialFrom runs the streaming constructor, and every static
 * parseFrom overload delegates to PARSER. Output goes through writeTo and getSerializedSize, which
 * emit only fields that differ from their defaults, in ascending field-number order. Each string
 * field holds either a String or a ByteString, is converted lazily on first access in the other
 * form, and the result is cached back into the same field. Builders start from
 * DEFAULT_INSTANCE.toBuilder(), and Builder.buildPartial copies every builder field into a new
 * message.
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

import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import valridor.result.LoginServerProto;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code UdbApp.LoginServer.VerifySMSCodeReq}
 */
public final class VerifySmsCodeReq extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:UdbApp.LoginServer.VerifySMSCodeReq)
        VerifySMSCodeReqOrBuilder {
    public static final long serialVersionUID = 0L;
    // Use VerifySmsCodeReq.newBuilder() to construct.
    public VerifySmsCodeReq(GeneratedMessageV3.Builder<?> builder) {
        // No field is set here; Builder.buildPartial assigns every field on the new instance right
        // after this call returns.
        super(builder);
    }

    /**
     * Puts every field at its proto3 default: empty strings and enum number 0. prheader_ is left
     * null, so hasPrheader reports false. DEFAULT_INSTANCE is built this way, and the parsing
     * constructor starts from the same state.
     */
    public VerifySmsCodeReq() {
        context_ = "";
        sessiondata_ = "";
        dynCode_ = "";
        mobile_ = "";
        code_ = "";
        type_ = 0;
        otp_ = "";
        ext_ = "";
    }

    /**
     * Reads fields until readTag returns 0 at end of input. Each tag packs the field number and
     * wire type as (number << 3) | type, so 10 is field 1 length-delimited (1 << 3 | 2) and 56 is
     * field 7 as a varint (7 << 3 | 0). When a string or enum field appears twice, the later value
     * replaces the earlier one. Repeated prheader occurrences are merged instead.
     */
    public VerifySmsCodeReq(
            CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Seeds the defaults, so fields absent from the input keep their empty values.
        this();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Tags this switch does not list are skipped and their data discarded.
                        // skipField returns false on an end-group tag, which also ends the loop.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // A second header occurrence is merged into the first: the old value
                        // becomes a builder, the new one is read, merged on top and rebuilt
                        // without an initialization check.
                        ProtoHeader.Builder subBuilder = null;
                        if (prheader_ != null) {
                            subBuilder = prheader_.toBuilder();
                        }
                        prheader_ = input.readMessage(ProtoHeader.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(prheader_);
                            prheader_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 18: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid
                        // UTF-8, so each string this constructor reads is stored as decoded text.
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        sessiondata_ = s;
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        dynCode_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        mobile_ = s;
                        break;
                    }
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        code_ = s;
                        break;
                    }
                    case 56: {
                        // The raw enum number is kept even when CbusiType has no constant for it;
                        // getType later reports such numbers as UNRECOGNIZED.
                        int rawValue = input.readEnum();

                        type_ = rawValue;
                        break;
                    }
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        otp_ = s;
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
            // Attaching the partly filled message lets Builder.mergeFrom(CodedInputStream, ...)
            // recover the fields that were read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are wrapped, so this constructor only ever throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs in finally, so it happens whether or not parsing completed.
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return LoginServerProto.internal_static_UdbApp_LoginServer_VerifySMSCodeReq_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflection accessor table to this class and its Builder.
        // ensureFieldAccessorsInitialized does that work once, on first use.
        return LoginServerProto.internal_static_UdbApp_LoginServer_VerifySMSCodeReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        VerifySmsCodeReq.class, Builder.class);
    }

    public static final int PRHEADER_FIELD_NUMBER = 1;
    /**
     * Null means no header was set or parsed; getPrheader then hands out ProtoHeader's default
     * instance rather than null.
     */
    public ProtoHeader prheader_;

    /**
     * <code>optional .UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     */
    @Override
    public boolean hasPrheader() {
        return prheader_ != null;
    }

    /**
     * <code>optional .UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     */
    @Override
    public ProtoHeader getPrheader() {
        return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
    }

    /**
     * <code>optional .UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     */
    @Override
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        // A built message serves as its own OrBuilder view, so the header itself is returned.
        return getPrheader();
    }

    /**
     * Tag for this field is 18 (2 << 3 | 2, length-delimited).
     */
    public static final int CONTEXT_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a UTF-8 ByteString, and the getters swap it to whichever form was
     * last requested. It is volatile, so a conversion cached by one thread is seen by others.
     */
    public volatile Object context_;

    /**
     * <code>optional string context = 2;</code>
     */
    @Override
    public String getContext() {
        // A ByteString here, which buildPartial can carry over from Builder.setContextBytes, is
        // decoded once and cached as a String. Later calls return it without decoding again.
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
     * <code>optional string context = 2;</code>
     */
    @Override
    public ByteString
    getContextBytes() {
        // Encodes a String to UTF-8 once and caches the ByteString. writeTo and getSerializedSize
        // call this getter on every pass to test for emptiness, so the cache avoids re-encoding.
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
     * Tag for this field is 26 (3 << 3 | 2).
     */
    public static final int SESSIONDATA_FIELD_NUMBER = 3;
    /**
     * Same String-or-ByteString storage as context_.
     */
    public volatile Object sessiondata_;

    /**
     * <code>optional string sessiondata = 3;</code>
     */
    @Override
    public String getSessiondata() {
        // Decodes a ByteString once and caches the String, as getContext does.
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
     * <code>optional string sessiondata = 3;</code>
     */
    @Override
    public ByteString
    getSessiondataBytes() {
        // Caches the UTF-8 form for the emptiness checks in writeTo and getSerializedSize.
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
     * Tag for this field is 34 (4 << 3 | 2).
     */
    public static final int DYN_CODE_FIELD_NUMBER = 4;
    /**
     * String or ByteString, converted lazily by the two getters below.
     */
    public volatile Object dynCode_;

    /**
     * <code>optional string dyn_code = 4;</code>
     */
    @Override
    public String getDynCode() {
        // Returns the cached String, decoding and caching it first if only bytes are stored.
        Object ref = dynCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            dynCode_ = s;
            return s;
        }
    }

    /**
     * <code>optional string dyn_code = 4;</code>
     */
    @Override
    public ByteString
    getDynCodeBytes() {
        // Returns the cached bytes, encoding and caching them first if only a String is stored.
        Object ref = dynCode_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            dynCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Tag for this field is 42 (5 << 3 | 2), which fits in one byte because it is below 128.
     */
    public static final int MOBILE_FIELD_NUMBER = 5;
    /**
     * String or ByteString, converted lazily by the two getters below.
     */
    public volatile Object mobile_;

    /**
     * <code>optional string mobile = 5;</code>
     */
    @Override
    public String getMobile() {
        // Decodes and caches on the first call after bytes were stored.
        Object ref = mobile_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            mobile_ = s;
            return s;
        }
    }

    /**
     * <code>optional string mobile = 5;</code>
     */
    @Override
    public ByteString
    getMobileBytes() {
        // Encodes and caches on the first call after a String was stored.
        Object ref = mobile_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            mobile_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Tag for this field is 50 (6 << 3 | 2).
     */
    public static final int CODE_FIELD_NUMBER = 6;
    /**
     * String or ByteString, converted lazily by the two getters below.
     */
    public volatile Object code_;

    /**
     * <code>optional string code = 6;</code>
     */
    @Override
    public String getCode() {
        // Same lazy decode-and-cache as the other string getters.
        Object ref = code_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            code_ = s;
            return s;
        }
    }

    /**
     * <code>optional string code = 6;</code>
     */
    @Override
    public ByteString
    getCodeBytes() {
        // Same lazy encode-and-cache as the other Bytes getters.
        Object ref = code_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            code_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Tag for this field is 56 (7 << 3 | 0): a varint, not length-delimited like the string
     * fields.
     */
    public static final int TYPE_FIELD_NUMBER = 7;
    /**
     * Kept as the raw enum number rather than a CbusiType, so numbers this build does not know
     * survive parsing, equals and re-serialization.
     */
    public int type_;

    /**
     * <code>optional .UdbApp.LoginServer.CBusiType type = 7;</code>
     */
    @Override
    public int getTypeValue() {
        return type_;
    }

    /**
     * <code>optional .UdbApp.LoginServer.CBusiType type = 7;</code>
     */
    @Override
    public CbusiType getType() {
        // valueOf returns null for numbers without a constant, and those are reported as
        // UNRECOGNIZED. getTypeValue still returns the raw number.
        @SuppressWarnings("deprecation")
        CbusiType result = CbusiType.valueOf(type_);
        return result == null ? CbusiType.UNRECOGNIZED : result;
    }

    /**
     * Tag for this field is 66 (8 << 3 | 2).
     */
    public static final int OTP_FIELD_NUMBER = 8;
    /**
     * String or ByteString, converted lazily by the two getters below.
     */
    public volatile Object otp_;

    /**
     * <code>optional string otp = 8;</code>
     */
    @Override
    public String getOtp() {
        // Decodes and caches when bytes are stored.
        Object ref = otp_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            otp_ = s;
            return s;
        }
    }

    /**
     * <code>optional string otp = 8;</code>
     */
    @Override
    public ByteString
    getOtpBytes() {
        // Encodes and caches when a String is stored.
        Object ref = otp_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            otp_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Tag for this field is 74 (9 << 3 | 2).
     */
    public static final int EXT_FIELD_NUMBER = 9;
    /**
     * String or ByteString, converted lazily by the two getters below.
     */
    public volatile Object ext_;

    /**
     * <code>optional string ext = 9;</code>
     */
    @Override
    public String getExt() {
        // Decodes and caches when bytes are stored.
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
     * <code>optional string ext = 9;</code>
     */
    @Override
    public ByteString
    getExtBytes() {
        // Encodes and caches when a String is stored.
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

    // Unknown fields are not kept by this message.
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Cache for isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field is required, so the answer is true and is stored as 1 for later calls.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each field is skipped while it holds its default, so the default message writes zero
        // bytes. For strings, the Bytes getter tests emptiness and caches the encoded form;
        // writeString accepts either stored form.
        if (prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, dynCode_);
        }
        if (!getMobileBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, mobile_);
        }
        if (!getCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, code_);
        }
        // type is omitted when it equals the number of CbusiType.CBUSITYPE_NOUSE.
        if (type_ != CbusiType.CBUSITYPE_NOUSE.getNumber()) {
            output.writeEnum(7, type_);
        }
        if (!getOtpBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, otp_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, ext_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1. Once computed, the size is stored and returned on later calls
        // without recounting, so it reflects the field values seen on the first call.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (prheader_ != null) {
            // Counts the tag, the varint length prefix and the header's own serialized size.
            size += CodedOutputStream
                    .computeMessageSize(1, getPrheader());
        }
        if (!getContextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, dynCode_);
        }
        if (!getMobileBytes().isEmpty()) {
            // computeStringSize adds tag, length prefix and UTF-8 bytes. For example, a
            // 5-character ASCII mobile costs 1 tag byte + 1 length byte + 5 = 7 bytes.
            size += GeneratedMessageV3.computeStringSize(5, mobile_);
        }
        if (!getCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, code_);
        }
        if (type_ != CbusiType.CBUSITYPE_NOUSE.getNumber()) {
            // Counts the one-byte tag plus the varint of the raw enum number.
            size += CodedOutputStream
                    .computeEnumSize(7, type_);
        }
        if (!getOtpBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, otp_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, ext_);
        }
        // Must mirror writeTo's skip conditions exactly, or the length prefixes written for nested
        // or delimited output would not match the bytes.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Strings are compared by decoded value, so a String and a ByteString holding the same
        // text count as equal.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VerifySmsCodeReq)) {
            // Objects of any other type fall back to the superclass comparison.
            return super.equals(obj);
        }
        VerifySmsCodeReq other = (VerifySmsCodeReq) obj;

        boolean result = true;
        // Presence must match: a header set to the default value still differs from an unset one.
        result = result && (hasPrheader() == other.hasPrheader());
        if (hasPrheader()) {
            result = result && getPrheader()
                    .equals(other.getPrheader());
        }
        result = result && getContext()
                .equals(other.getContext());
        result = result && getSessiondata()
                .equals(other.getSessiondata());
        result = result && getDynCode()
                .equals(other.getDynCode());
        result = result && getMobile()
                .equals(other.getMobile());
        result = result && getCode()
                .equals(other.getCode());
        // type compares raw numbers, so two different unrecognized numbers are unequal even though
        // both read as UNRECOGNIZED.
        result = result && type_ == other.type_;
        result = result && getOtp()
                .equals(other.getOtp());
        result = result && getExt()
                .equals(other.getExt());
        return result;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed; a hash that happens to come out as 0 is recomputed on each
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in each field number and value with fixed multipliers, starting from 41 and the
        // descriptor's hash. prheader contributes only when present, matching equals.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        if (hasPrheader()) {
            hash = (37 * hash) + PRHEADER_FIELD_NUMBER;
            hash = (53 * hash) + getPrheader().hashCode();
        }
        hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
        hash = (53 * hash) + getContext().hashCode();
        hash = (37 * hash) + SESSIONDATA_FIELD_NUMBER;
        hash = (53 * hash) + getSessiondata().hashCode();
        hash = (37 * hash) + DYN_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getDynCode().hashCode();
        hash = (37 * hash) + MOBILE_FIELD_NUMBER;
        hash = (53 * hash) + getMobile().hashCode();
        hash = (37 * hash) + CODE_FIELD_NUMBER;
        hash = (53 * hash) + getCode().hashCode();
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        // The raw enum number is added directly, consistent with equals comparing type_ by number.
        hash = (53 * hash) + type_;
        hash = (37 * hash) + OTP_FIELD_NUMBER;
        hash = (53 * hash) + getOtp().hashCode();
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static VerifySmsCodeReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // The byte-array and ByteString overloads throw InvalidProtocolBufferException on
        // malformed input.
        return PARSER.parseFrom(data);
    }

    public static VerifySmsCodeReq parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static VerifySmsCodeReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static VerifySmsCodeReq parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static VerifySmsCodeReq parseFrom(InputStream input)
            throws IOException {
        // The stream overloads use parseWithIOException, so underlying read failures surface as
        // plain IOException rather than wrapped.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static VerifySmsCodeReq parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static VerifySmsCodeReq parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length first and then parses only that many bytes, so several messages
        // can be read back to back from one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static VerifySmsCodeReq parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static VerifySmsCodeReq parseFrom(
            CodedInputStream input)
            throws IOException {
        // Same parsing from an existing CodedInputStream, which keeps the caller's position and
        // limits.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static VerifySmsCodeReq parseFrom(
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
        // Starts from DEFAULT_INSTANCE, so every field begins at its default.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(VerifySmsCodeReq prototype) {
        // Copies only the non-default fields of prototype onto a fresh builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Skips the merge for the default instance, since merging it would change nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is notified through onChanged when this builder sits inside another builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code UdbApp.LoginServer.VerifySMSCodeReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:UdbApp.LoginServer.VerifySMSCodeReq)
            VerifySMSCodeReqOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_VerifySMSCodeReq_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Same table as the message's, so reflection works on both the message and its
            // builder.
            return LoginServerProto.internal_static_UdbApp_LoginServer_VerifySMSCodeReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            VerifySmsCodeReq.class, Builder.class);
        }

        // Construct using VerifySmsCodeReq.newBuilder()
        public Builder() {
            maybeForceBuilderInitialization();
        }

        public Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // The branch is empty, so the prheader field builder is only created on demand by
            // getPrheaderFieldBuilder.
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // Resets every field to the defaults used by the message constructor.
            super.clear();
            // Both branches null prheader_; the second also drops the field builder, so
            // hasPrheader becomes false either way.
            if (prheaderBuilder_ == null) {
                prheader_ = null;
            } else {
                prheader_ = null;
                prheaderBuilder_ = null;
            }
            context_ = "";

            sessiondata_ = "";

            dynCode_ = "";

            mobile_ = "";

            code_ = "";

            type_ = 0;

            otp_ = "";

            ext_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_VerifySMSCodeReq_descriptor;
        }

        @Override
        public VerifySmsCodeReq getDefaultInstanceForType() {
            return VerifySmsCodeReq.getDefaultInstance();
        }

        @Override
        public VerifySmsCodeReq build() {
            // isInitialized on this message always returns true, so no exception is thrown here
            // and the result matches buildPartial.
            VerifySmsCodeReq result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder
                        .newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public VerifySmsCodeReq buildPartial() {
            // Fields are copied by reference, including whichever cached String or ByteString form
            // is stored. A header held by a field builder is built at this point.
            VerifySmsCodeReq result = new VerifySmsCodeReq(this);
            if (prheaderBuilder_ == null) {
                result.prheader_ = prheader_;
            } else {
                result.prheader_ = prheaderBuilder_.build();
            }
            result.context_ = context_;
            result.sessiondata_ = sessiondata_;
            result.dynCode_ = dynCode_;
            result.mobile_ = mobile_;
            result.code_ = code_;
            result.type_ = type_;
            result.otp_ = otp_;
            result.ext_ = ext_;
            // Marks the builder clean, so the next change notifies a parent builder again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // This override and the ones near it only narrow the return type to Builder; the
            // superclass's reflective code does the work.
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
            // The same message type takes the typed path. Any other Message is merged reflectively
            // by the superclass.
            if (other instanceof VerifySmsCodeReq) {
                return mergeFrom((VerifySmsCodeReq) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Proto3 merge rule: a string from other replaces this one only when non-empty, type only
         * when nonzero, and prheader is merged field by field. Empty or zero values in other never
         * clear fields here. The raw stored object is copied, so a ByteString stays a ByteString.
         */
        public Builder mergeFrom(VerifySmsCodeReq other) {
            // Merging the default instance returns early without calling onChanged.
            if (other == VerifySmsCodeReq.getDefaultInstance()) {
                return this;
            }
            if (other.hasPrheader()) {
                mergePrheader(other.getPrheader());
            }
            if (!other.getContext().isEmpty()) {
                context_ = other.context_;
                onChanged();
            }
            if (!other.getSessiondata().isEmpty()) {
                sessiondata_ = other.sessiondata_;
                onChanged();
            }
            if (!other.getDynCode().isEmpty()) {
                dynCode_ = other.dynCode_;
                onChanged();
            }
            if (!other.getMobile().isEmpty()) {
                mobile_ = other.mobile_;
                onChanged();
            }
            if (!other.getCode().isEmpty()) {
                code_ = other.code_;
                onChanged();
            }
            if (other.type_ != 0) {
                setTypeValue(other.getTypeValue());
            }
            if (!other.getOtp().isEmpty()) {
                otp_ = other.otp_;
                onChanged();
            }
            if (!other.getExt().isEmpty()) {
                ext_ = other.ext_;
                onChanged();
            }
            // Called even when nothing was copied.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            VerifySmsCodeReq parsedMessage = null;
            try {
                // On a parse failure, the finally block still merges the partly read message
                // before the exception propagates, so fields read before the error land in this
                // builder.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (VerifySmsCodeReq) e.getUnfinishedMessage();
                // Rethrows the underlying IOException when the protobuf exception wraps one.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * The header lives in only one place at a time: prheader_ until getPrheaderFieldBuilder
         * creates prheaderBuilder_, which nulls prheader_ and owns the value from then on.
         */
        public ProtoHeader prheader_ = null;
        public SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;

        /**
         * <code>optional .UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public boolean hasPrheader() {
            // Either holder being non-null counts as set.
            return prheaderBuilder_ != null || prheader_ != null;
        }

        /**
         * <code>optional .UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public ProtoHeader getPrheader() {
            // Reads from the field builder whenever one exists, since prheader_ is null then.
            if (prheaderBuilder_ == null) {
                return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
            } else {
                return prheaderBuilder_.getMessage();
            }
        }

        /**
         * <code>optional .UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder setPrheader(ProtoHeader value) {
            // Null is rejected directly only without a field builder; with one, the value goes to
            // setMessage.
            if (prheaderBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                prheader_ = value;
                onChanged();
            } else {
                prheaderBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <code>optional .UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder setPrheader(
                ProtoHeader.Builder builderForValue) {
            if (prheaderBuilder_ == null) {
                // The given builder is built immediately, so later edits to it do not reach this
                // field.
                prheader_ = builderForValue.build();
                onChanged();
            } else {
                prheaderBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <code>optional .UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder mergePrheader(ProtoHeader value) {
            // If a header is present, the new one is merged over it through a fresh ProtoHeader
            // builder; otherwise it is stored as given. Example: with no header set,
            // mergePrheader(h) leaves prheader_ == h.
            if (prheaderBuilder_ == null) {
                if (prheader_ != null) {
                    prheader_ =
                            ProtoHeader.newBuilder(prheader_).mergeFrom(value).buildPartial();
                } else {
                    prheader_ = value;
                }
                onChanged();
            } else {
                prheaderBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <code>optional .UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder clearPrheader() {
            if (prheaderBuilder_ == null) {
                prheader_ = null;
                onChanged();
            } else {
                // Dropping the field builder too means the next getPrheaderBuilder starts from the
                // default header.
                prheader_ = null;
                prheaderBuilder_ = null;
            }

            return this;
        }

        /**
         * <code>optional .UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public ProtoHeader.Builder getPrheaderBuilder() {

            onChanged();
            // Creates or reuses the field builder. Edits through the returned builder show up when
            // buildPartial calls prheaderBuilder_.build().
            return (ProtoHeader.Builder) getPrheaderFieldBuilder().getBuilder();
        }

        /**
         * <code>optional .UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            if (prheaderBuilder_ != null) {
                // While a field builder exists, this returns a live view that follows further
                // edits.
                return prheaderBuilder_.getMessageOrBuilder();
            } else {
                return prheader_ == null ?
                        ProtoHeader.getDefaultInstance() : prheader_;
            }
        }

        /**
         * <code>optional .UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        private SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>
        getPrheaderFieldBuilder() {
            if (prheaderBuilder_ == null) {
                // Seeds the field builder with the current header, or the default when none is
                // set. isClean tells it whether changes must be reported upward right away.
                prheaderBuilder_ = new SingleFieldBuilderV3<>(
                        getPrheader(),
                        getParentForChildren(),
                        isClean());
                // From here on the field builder alone owns the value, which is why prheader_ is
                // nulled.
                prheader_ = null;
            }
            return prheaderBuilder_;
        }

        /**
         * Starts as an empty String; setContextBytes can replace it with a ByteString.
         */
        public Object context_ = "";

        /**
         * <code>optional string context = 2;</code>
         */
        public String getContext() {
            // Decodes a stored ByteString once and caches the String, mirroring the message-side
            // getter.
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
         * <code>optional string context = 2;</code>
         */
        public ByteString
        getContextBytes() {
            // Encodes once and caches, so repeated calls return the same ByteString.
            Object ref = context_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                context_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>optional string context = 2;</code>
         */
        public Builder setContext(
                String value) {
            // Null is rejected; to unset the field, use clearContext, which stores the empty
            // default.
            if (value == null) {
                throw new NullPointerException();
            }

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional string context = 2;</code>
         */
        public Builder clearContext() {

            // Takes the default instance's value, which is the empty string from the no-arg
            // constructor.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        /**
         * <code>optional string context = 2;</code>
         */
        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected before storing, so later decoding in the
            // getters sees only valid text.
            checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * Empty String by default; setSessiondataBytes can store a ByteString instead.
         */
        public Object sessiondata_ = "";

        /**
         * <code>optional string sessiondata = 3;</code>
         */
        public String getSessiondata() {
            // Lazy decode and cache, as for context.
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
         * <code>optional string sessiondata = 3;</code>
         */
        public ByteString
        getSessiondataBytes() {
            Object ref = sessiondata_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                sessiondata_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>optional string sessiondata = 3;</code>
         */
        public Builder setSessiondata(
                String value) {
            // Null is rejected; clearSessiondata resets to empty instead.
            if (value == null) {
                throw new NullPointerException();
            }

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional string sessiondata = 3;</code>
         */
        public Builder clearSessiondata() {

            // Resets to the empty default.
            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }

        /**
         * <code>optional string sessiondata = 3;</code>
         */
        public Builder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Only valid UTF-8 is accepted.
            checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * Empty String by default; may hold a ByteString after setDynCodeBytes.
         */
        public Object dynCode_ = "";

        /**
         * <code>optional string dyn_code = 4;</code>
         */
        public String getDynCode() {
            // Lazy decode and cache, as for context.
            Object ref = dynCode_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                dynCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>optional string dyn_code = 4;</code>
         */
        public ByteString
        getDynCodeBytes() {
            Object ref = dynCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                dynCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>optional string dyn_code = 4;</code>
         */
        public Builder setDynCode(
                String value) {
            // Null is rejected; clearDynCode resets to empty instead.
            if (value == null) {
                throw new NullPointerException();
            }

            dynCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional string dyn_code = 4;</code>
         */
        public Builder clearDynCode() {

            // Resets to the empty default.
            dynCode_ = getDefaultInstance().getDynCode();
            onChanged();
            return this;
        }

        /**
         * <code>optional string dyn_code = 4;</code>
         */
        public Builder setDynCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Only valid UTF-8 is accepted.
            checkByteStringIsUtf8(value);

            dynCode_ = value;
            onChanged();
            return this;
        }

        /**
         * Empty String by default; may hold a ByteString after setMobileBytes.
         */
        public Object mobile_ = "";

        /**
         * <code>optional string mobile = 5;</code>
         */
        public String getMobile() {
            // Lazy decode and cache, as for context.
            Object ref = mobile_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                mobile_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>optional string mobile = 5;</code>
         */
        public ByteString
        getMobileBytes() {
            Object ref = mobile_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                mobile_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>optional string mobile = 5;</code>
         */
        public Builder setMobile(
                String value) {
            // Null is rejected; clearMobile resets to empty instead.
            if (value == null) {
                throw new NullPointerException();
            }

            mobile_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional string mobile = 5;</code>
         */
        public Builder clearMobile() {

            // Resets to the empty default.
            mobile_ = getDefaultInstance().getMobile();
            onChanged();
            return this;
        }

        /**
         * <code>optional string mobile = 5;</code>
         */
        public Builder setMobileBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Only valid UTF-8 is accepted.
            checkByteStringIsUtf8(value);

            mobile_ = value;
            onChanged();
            return this;
        }

        /**
         * Empty String by default; may hold a ByteString after setCodeBytes.
         */
        public Object code_ = "";

        /**
         * <code>optional string code = 6;</code>
         */
        public String getCode() {
            // Lazy decode and cache, as for context.
            Object ref = code_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                code_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>optional string code = 6;</code>
         */
        public ByteString
        getCodeBytes() {
            Object ref = code_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                code_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>optional string code = 6;</code>
         */
        public Builder setCode(
                String value) {
            // Null is rejected; clearCode resets to empty instead.
            if (value == null) {
                throw new NullPointerException();
            }

            code_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional string code = 6;</code>
         */
        public Builder clearCode() {

            // Resets to the empty default.
            code_ = getDefaultInstance().getCode();
            onChanged();
            return this;
        }

        /**
         * <code>optional string code = 6;</code>
         */
        public Builder setCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Only valid UTF-8 is accepted.
            checkByteStringIsUtf8(value);

            code_ = value;
            onChanged();
            return this;
        }

        /**
         * Raw enum number, starting at 0 like the message default.
         */
        public int type_ = 0;

        /**
         * <code>optional .UdbApp.LoginServer.CBusiType type = 7;</code>
         */
        public int getTypeValue() {
            return type_;
        }

        /**
         * <code>optional .UdbApp.LoginServer.CBusiType type = 7;</code>
         */
        public Builder setTypeValue(int value) {
            // Accepts any int, including numbers with no CbusiType constant. Such values are
            // serialized as given and read back through getType as UNRECOGNIZED.
            type_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional .UdbApp.LoginServer.CBusiType type = 7;</code>
         */
        public CbusiType getType() {
            @SuppressWarnings("deprecation")
            CbusiType result = CbusiType.valueOf(type_);
            // Unknown numbers map to UNRECOGNIZED, as on the message.
            return result == null ? CbusiType.UNRECOGNIZED : result;
        }

        /**
         * <code>optional .UdbApp.LoginServer.CBusiType type = 7;</code>
         */
        public Builder setType(CbusiType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Only the constant's number is stored.
            type_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>optional .UdbApp.LoginServer.CBusiType type = 7;</code>
         */
        public Builder clearType() {

            // Writes 0 directly, the value mergeFrom treats as unset.
            type_ = 0;
            onChanged();
            return this;
        }

        /**
         * Empty String by default; may hold a ByteString after setOtpBytes.
         */
        public Object otp_ = "";

        /**
         * <code>optional string otp = 8;</code>
         */
        public String getOtp() {
            // Lazy decode and cache, as for context.
            Object ref = otp_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                otp_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>optional string otp = 8;</code>
         */
        public ByteString
        getOtpBytes() {
            Object ref = otp_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                otp_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>optional string otp = 8;</code>
         */
        public Builder setOtp(
                String value) {
            // Null is rejected; clearOtp resets to empty instead.
            if (value == null) {
                throw new NullPointerException();
            }

            otp_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional string otp = 8;</code>
         */
        public Builder clearOtp() {

            // Resets to the empty default.
            otp_ = getDefaultInstance().getOtp();
            onChanged();
            return this;
        }

        /**
         * <code>optional string otp = 8;</code>
         */
        public Builder setOtpBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Only valid UTF-8 is accepted.
            checkByteStringIsUtf8(value);

            otp_ = value;
            onChanged();
            return this;
        }

        /**
         * Empty String by default; may hold a ByteString after setExtBytes.
         */
        public Object ext_ = "";

        /**
         * <code>optional string ext = 9;</code>
         */
        public String getExt() {
            // Lazy decode and cache, as for context.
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
         * <code>optional string ext = 9;</code>
         */
        public ByteString
        getExtBytes() {
            Object ref = ext_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                ext_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>optional string ext = 9;</code>
         */
        public Builder setExt(
                String value) {
            // Null is rejected; clearExt resets to empty instead.
            if (value == null) {
                throw new NullPointerException();
            }

            ext_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional string ext = 9;</code>
         */
        public Builder clearExt() {

            // Resets to the empty default.
            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }

        /**
         * <code>optional string ext = 9;</code>
         */
        public Builder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Only valid UTF-8 is accepted.
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }

        /**
         * Both unknown-field overrides return the builder without storing the given set, so
         * unknown fields never reach a built message.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }


        // @@protoc_insertion_point(builder_scope:UdbApp.LoginServer.VerifySMSCodeReq)
    }

    // @@protoc_insertion_point(class_scope:UdbApp.LoginServer.VerifySMSCodeReq)
    public static final VerifySmsCodeReq DEFAULT_INSTANCE;

    static {
        // Built with the no-arg constructor, so every field holds its default. newBuilder,
        // toBuilder and Builder.mergeFrom compare against this exact instance.
        DEFAULT_INSTANCE = new VerifySmsCodeReq();
    }

    public static VerifySmsCodeReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Parser<VerifySmsCodeReq>
            PARSER = new com.google.protobuf.AbstractParser<VerifySmsCodeReq>() {
        @Override
        public VerifySmsCodeReq parsePartialFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new VerifySmsCodeReq(input, extensionRegistry);
        }
    };

    public static Parser<VerifySmsCodeReq> parser() {
        // Handed to ProtoHeader-style readMessage calls and to the static parseFrom overloads.
        return PARSER;
    }

    @Override
    public Parser<VerifySmsCodeReq> getParserForType() {
        // Same PARSER instance, reached through the instance method that reflection-based code
        // calls.
        return PARSER;
    }

    @Override
    public VerifySmsCodeReq getDefaultInstanceForType() {
        // Returns the shared default, the same object as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

}
