/*
 * Holds one protobuf message of ten fields (a nested ProtoHeader, six UTF-8 strings, two int32
 * values and one CbusiType enum) and converts it to and from the protobuf wire format. Bytes come
 * in through PARSER, whose parsePartialFrom runs the stream constructor to fill the fields tag by
 * tag. writeTo and getSerializedSize go the other way and leave out empty strings, zero ints, an
 * unset header, and a type equal to CBUSITYPE_NOUSE's number. The nested Builder keeps its own
 * copy of every field, is filled by setters or mergeFrom, and buildPartial copies those values
 * into a new message. String fields in both classes hold either a String or a ByteString and
 * convert on demand, caching the converted form; unknown fields are neither kept nor written.
 */
package com.yy.platform.loginlite.proto;

import valridor.result.LoginServerProto;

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

import java.io.IOException;
import java.io.InputStream;

/**
 * hashCode and getSerializedSize cache their results in inherited fields, so later writes to the
 * public fields here are not reflected in those cached values.
 */
public final class SendSmsReq2 extends GeneratedMessageV3 implements
        SendSmsReq2OrBuilder {
    public static final long serialVersionUID = 0L;
    /**
     * Protobuf field numbers. Each is the number shifted above the wire-type bits in the tags that
     * the stream constructor matches, and hashCode mixes each one in ahead of that field's value.
     */
    public static final int PRHEADER_FIELD_NUMBER = 1;
    public static final int CONTEXT_FIELD_NUMBER = 2;
    public static final int SESSIONDATA_FIELD_NUMBER = 3;
    public static final int DYN_CODE_FIELD_NUMBER = 4;
    public static final int MOBILE_FIELD_NUMBER = 5;
    public static final int CODELEN_FIELD_NUMBER = 6;
    public static final int SMSTYPE_FIELD_NUMBER = 7;
    public static final int TYPE_FIELD_NUMBER = 8;
    public static final int OTP_FIELD_NUMBER = 9;
    public static final int EXT_FIELD_NUMBER = 10;

    /**
     * Returns the shared all-default message created in the static block at the end. mergeFrom and
     * toBuilder compare against this exact instance by reference.
     */
    public static SendSmsReq2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser. Every static parseFrom variant delegates to it, and parsePartialFrom builds
     * the message through the stream constructor, so a failed parse carries a partial message
     * inside its exception.
     */
    public static final Parser<SendSmsReq2>
            PARSER = new com.google.protobuf.AbstractParser<SendSmsReq2>() {
        @Override
        public SendSmsReq2 parsePartialFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensions)
                throws InvalidProtocolBufferException {
            return new SendSmsReq2(input, extensions);
        }
    };

    public static Parser<SendSmsReq2> parser() {
        return PARSER;
    }

    @Override
    public Parser<SendSmsReq2> getParserForType() {
        return PARSER;
    }

    /**
     * Sets each field to its protobuf default: empty strings and zero numbers. prheader_ stays
     * null, which hasPrheader reports as absent.
     */
    public SendSmsReq2() {
        context_ = "";
        sessiondata_ = "";
        dynCode_ = "";
        mobile_ = "";
        codelen_ = 0;
        smstype_ = 0;
        type_ = 0;
        otp_ = "";
        ext_ = "";
    }

    // Reads fields until the end tag or a field that cannot be skipped.
    public SendSmsReq2(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Start from all defaults so that fields missing from the input keep their default values.
        this();

        try {
            boolean done = false;
            while (!done) {
                // A tag packs field number and wire type as (field << 3) | type. readTag returns 0
                // at the end of input, which is the case that stops the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Placing default first does not change matching in a Java switch. Any tag not
                    // listed, such as one for field 11, is skipped and dropped. skipField returns
                    // false for an end-group tag, and that also stops the loop.
                    default: {
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), a length-delimited
                    // nested message.
                    case 10: {
                        ProtoHeader.Builder builder = null;
                        // If the header already appeared earlier in the same stream, the new
                        // occurrence is merged into the old one rather than replacing it, as
                        // protobuf specifies for a singular message field seen twice.
                        if (prheader_ != null) {
                            builder = prheader_.toBuilder();
                        }
                        prheader_ = input.readMessage(
                                ProtoHeader.parser(), extensionRegistry);
                        if (builder != null) {
                            builder.mergeFrom(prheader_);
                            prheader_ = builder.buildPartial();
                        }

                        break;
                    }
                    // Tag 18 is field 2 with wire type 2. readStringRequireUtf8 throws
                    // InvalidProtocolBufferException on bytes that are not valid UTF-8.
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    // Tags 26, 34 and 42 follow the same string pattern for fields 3, 4 and 5, for
                    // example 26 = 3 << 3 | 2.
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
                    // Tag 48 is field 6 with wire type 0 (6 << 3 = 48), a varint. Tag 56 is field
                    // 7 in the same way.
                    case 48: {

                        codelen_ = input.readInt32();
                        break;
                    }
                    case 56: {

                        smstype_ = input.readInt32();
                        break;
                    }
                    case 64: {
                        // Tag 64 is field 8. The raw number is stored even when no CbusiType
                        // constant matches it, so getType later maps it to UNRECOGNIZED while
                        // getTypeValue still returns the number itself.
                        int rawValue = input.readEnum();

                        type_ = rawValue;
                        break;
                    }
                    // Tags 74 and 82 are fields 9 and 10, both length-delimited UTF-8 strings.
                    case 74: {
                        String s = input.readStringRequireUtf8();

                        otp_ = s;
                        break;
                    }
                    case 82: {
                        String s = input.readStringRequireUtf8();

                        ext_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the fields read so far, so that Builder.mergeFrom can recover the partial
            // message from the exception.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped, so this constructor only throws
            // InvalidProtocolBufferException, again carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs whether parsing finished or failed.
            makeExtensionsImmutable();
        }
    }

    /**
     * Used by Builder.buildPartial. The superclass takes only builder-level state from the
     * builder, and buildPartial then copies each field into the new message.
     */
    public SendSmsReq2(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Descriptor held by LoginServerProto, used for reflection over this message's fields.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return LoginServerProto.internal_static_UdbApp_LoginServer_SendSmsReq2_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
        // Builder on first use; later calls get the same table.
        return LoginServerProto.internal_static_UdbApp_LoginServer_SendSmsReq2_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        SendSmsReq2.class, SendSmsReq2.Builder.class);
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true, and 0 means false.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        // No field here is required, so the first call records 1 and every call returns true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    public int codelen_;
    @Override
    public int getCodelen() {
        return codelen_;
    }

    /**
     * Holds either a String or a ByteString. After parsing it is a String, and getContextBytes
     * replaces it with the encoded form. volatile makes the replaced reference visible to other
     * threads, and concurrent conversions store equal values.
     */
    public volatile Object context_;
    @Override
    public String getContext() {
        Object ref = context_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // Decodes once and caches the String, so later calls skip the decoding.
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            context_ = s;
            return s;
        }
    }
    @Override
    public ByteString
    getContextBytes() {
        Object ref = context_;
        if (ref instanceof String) {
            // Encodes once and keeps the ByteString, so writeTo and getSerializedSize, which both
            // call this, reuse the same bytes.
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
     * Same String/ByteString caching as context_.
     */
    public volatile Object dynCode_;
    @Override
    public String getDynCode() {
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
    @Override
    public ByteString
    getDynCodeBytes() {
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
     * Same String/ByteString caching as context_.
     */
    public volatile Object mobile_;
    @Override
    public String getMobile() {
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
    @Override
    public ByteString
    getMobileBytes() {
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
     * Same String/ByteString caching as context_.
     */
    public volatile Object ext_;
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
     * Same String/ByteString caching as context_.
     */
    public volatile Object otp_;
    @Override
    public String getOtp() {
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
    @Override
    public ByteString
    getOtpBytes() {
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
     * Null means the header was never set. getPrheader then returns ProtoHeader's default
     * instance, so only hasPrheader can tell an absent header from an empty one.
     */
    public ProtoHeader prheader_;
    @Override
    public boolean hasPrheader() {
        return prheader_ != null;
    }
    @Override
    public ProtoHeader getPrheader() {
        return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
    }
    @Override
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        return getPrheader();
    }

    /**
     * Same String/ByteString caching as context_.
     */
    public volatile Object sessiondata_;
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

    public int smstype_;
    @Override
    public int getSmstype() {
        return smstype_;
    }

    /**
     * Raw enum number, kept even when it has no CbusiType constant.
     */
    public int type_;
    @Override
    public int getTypeValue() {
        return type_;
    }
    @Override
    public CbusiType getType() {
        // valueOf returns null for a number with no constant, and that case is reported as
        // UNRECOGNIZED instead of null.
        CbusiType result = CbusiType.valueOf(type_);
        return result == null ? CbusiType.UNRECOGNIZED : result;
    }

    // Unknown fields are not kept by this message.
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields go out in ascending field-number order. Each one is written only when it passes
        // its own check, and getSerializedSize must apply the same checks for its size to match
        // these bytes.
        if (prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        // getContextBytes converts context_ to a ByteString and caches it, so writeString receives
        // bytes that are already encoded.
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
        if (codelen_ != 0) {
            output.writeInt32(6, codelen_);
        }
        if (smstype_ != 0) {
            output.writeInt32(7, smstype_);
        }
        if (type_ != CbusiType.CBUSITYPE_NOUSE.getNumber()) {
            output.writeEnum(8, type_);
        }
        if (!getOtpBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, otp_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 10, ext_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1. The first call computes the size and caches it, and later
        // calls return the cached value. The checks below mirror writeTo one for one; otherwise
        // the length written before this message when it is nested would not match its bytes.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (prheader_ != null) {
            // computeMessageSize counts the tag, the length varint and the header's own encoded
            // size.
            size += CodedOutputStream
                    .computeMessageSize(1, getPrheader());
        }
        if (!getContextBytes().isEmpty()) {
            // computeStringSize accepts either a String or a ByteString, and the bytes getter in
            // the check above has already cached the ByteString.
            size += GeneratedMessageV3.computeStringSize(2, context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, dynCode_);
        }
        if (!getMobileBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, mobile_);
        }
        if (codelen_ != 0) {
            // Example: codelen_ = 5 costs 2 bytes, one for tag 48 and one for the varint. A
            // negative int32 costs 11 bytes, because it is sign-extended to a 10-byte varint.
            size += CodedOutputStream
                    .computeInt32Size(6, codelen_);
        }
        if (smstype_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(7, smstype_);
        }
        if (type_ != CbusiType.CBUSITYPE_NOUSE.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(8, type_);
        }
        if (!getOtpBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, otp_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(10, ext_);
        }
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // An object of another class falls back to the superclass's reflective comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SendSmsReq2)) {
            return super.equals(obj);
        }
        SendSmsReq2 other = (SendSmsReq2) obj;

        boolean result = true;
        // Presence is compared first, so a null header and an explicitly set empty header are
        // unequal, even though getPrheader returns equal values for both.
        result = result && (hasPrheader() == other.hasPrheader());
        if (hasPrheader()) {
            result = result && getPrheader()
                    .equals(other.getPrheader());
        }
        // Strings are compared through their getters, so a String in one message and a ByteString
        // in the other compare by decoded content.
        result = result && getContext()
                .equals(other.getContext());
        result = result && getSessiondata()
                .equals(other.getSessiondata());
        result = result && getDynCode()
                .equals(other.getDynCode());
        result = result && getMobile()
                .equals(other.getMobile());
        result = result && (getCodelen()
                == other.getCodelen());
        result = result && (getSmstype()
                == other.getSmstype());
        // type_ is compared as the raw number, so two different unrecognized numbers are unequal
        // even though both map to UNRECOGNIZED.
        result = result && type_ == other.type_;
        result = result && getOtp()
                .equals(other.getOtp());
        result = result && getExt()
                .equals(other.getExt());
        return result;
    }

    @Override
    public int hashCode() {
        // 0 in memoizedHashCode means not yet computed, so a hash that really comes out as 0 is
        // recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41 and multiplies by primes. Each field contributes its field number and then
        // its value, so the same value in two different fields moves the hash differently. The
        // header is mixed in only when present, matching the presence check in equals.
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
        hash = (37 * hash) + CODELEN_FIELD_NUMBER;
        hash = (53 * hash) + getCodelen();
        hash = (37 * hash) + SMSTYPE_FIELD_NUMBER;
        hash = (53 * hash) + getSmstype();
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        hash = (53 * hash) + type_;
        hash = (37 * hash) + OTP_FIELD_NUMBER;
        hash = (53 * hash) + getOtp().hashCode();
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * All parseFrom overloads go through PARSER. The ByteString and byte-array forms throw
     * InvalidProtocolBufferException, while the stream forms pass on an underlying IOException.
     */
    public static SendSmsReq2 parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static SendSmsReq2 parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SendSmsReq2 parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static SendSmsReq2 parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SendSmsReq2 parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static SendSmsReq2 parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes as the message, so
     * several messages can follow one another in one stream.
     */
    public static SendSmsReq2 parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static SendSmsReq2 parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static SendSmsReq2 parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static SendSmsReq2 parseFrom(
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
    /**
     * A fresh Builder taken from the default instance, so every field starts at its default.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's non-default fields into a new builder through mergeFrom(SendSmsReq2).
     */
    public static Builder newBuilder(SendSmsReq2 prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // For the default instance the merge would copy nothing, so a plain Builder is returned
        // directly.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is told of changes when this builder is nested inside another message's
        // builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message. The header lives either in prheader_ or, once a nested
     * builder has been requested, in prheaderBuilder_, and the methods here keep only one of the
     * two set.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            SendSmsReq2OrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_SendSmsReq2_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_SendSmsReq2_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SendSmsReq2.class, Builder.class);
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
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }
        @Override
        public Builder clear() {
            // super.clear resets the superclass's builder state, then each field here goes back to
            // its default. In nested mode the header builder is dropped rather than cleared, so a
            // builder obtained earlier from getPrheaderBuilder no longer affects this one.
            super.clear();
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

            codelen_ = 0;

            smstype_ = 0;

            type_ = 0;

            otp_ = "";

            ext_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_SendSmsReq2_descriptor;
        }

        @Override
        public SendSmsReq2 getDefaultInstanceForType() {
            return SendSmsReq2.getDefaultInstance();
        }

        @Override
        public SendSmsReq2 build() {
            // The message's isInitialized always returns true, so this check never throws and
            // build gives the same result as buildPartial.
            SendSmsReq2 result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder
                        .newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SendSmsReq2 buildPartial() {
            // Strings are handed over in whatever form, String or ByteString, the builder holds at
            // that moment; both types are immutable, so sharing them is enough.
            SendSmsReq2 result = new SendSmsReq2(this);
            if (prheaderBuilder_ == null) {
                result.prheader_ = prheader_;
            } else {
                // In nested mode the header is built from the nested builder at this point, so
                // later edits through that builder do not reach this result.
                result.prheader_ = prheaderBuilder_.build();
            }
            result.context_ = context_;
            result.sessiondata_ = sessiondata_;
            result.dynCode_ = dynCode_;
            result.mobile_ = mobile_;
            result.codelen_ = codelen_;
            result.smstype_ = smstype_;
            result.type_ = type_;
            result.otp_ = otp_;
            result.ext_ = ext_;
            // onBuilt lets the superclass mark this builder clean after a build.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // Delegates to the superclass, which gives a separate builder with the same field
            // values.
            return super.clone();
        }
        /**
         * This override and the reflective ones after it only narrow the return type to Builder.
         */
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
            // A SendSmsReq2 takes the typed path below. Any other Message is merged reflectively
            // by the superclass, which expects a matching descriptor.
            if (other instanceof SendSmsReq2) {
                return mergeFrom((SendSmsReq2) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(SendSmsReq2 other) {
            // Merging the shared default instance changes nothing, so it returns before any
            // onChanged call.
            if (other == SendSmsReq2.getDefaultInstance()) return this;
            // Only fields that differ from their default overwrite this builder. For example, if
            // this builder has mobile "a" and other has mobile "", the builder keeps "a". The
            // header is merged field by field rather than replaced.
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
            if (other.getCodelen() != 0) {
                setCodelen(other.getCodelen());
            }
            if (other.getSmstype() != 0) {
                setSmstype(other.getSmstype());
            }
            // Compared against 0 directly, so any nonzero raw number, recognized or not, is
            // copied.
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
            SendSmsReq2 parsedMessage = null;
            try {
                // On a parse error the exception carries the fields read so far. The finally block
                // merges those into this builder before the error propagates, and
                // unwrapIOException rethrows the original IOException when one was wrapped.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (SendSmsReq2) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Header in plain mode; it is set to null once prheaderBuilder_ takes over.
         */
        public ProtoHeader prheader_ = null;
        /**
         * Created lazily by getPrheaderFieldBuilder. While it is set, it owns the header value.
         */
        public SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;
        @Override
        public boolean hasPrheader() {
            // In nested mode the header counts as present even if its builder holds only defaults.
            return prheaderBuilder_ != null || prheader_ != null;
        }
        @Override
        public ProtoHeader getPrheader() {
            if (prheaderBuilder_ == null) {
                return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
            } else {
                return prheaderBuilder_.getMessage();
            }
        }
        /**
         * Null is refused here in plain mode. In nested mode the value goes to the nested
         * builder's setMessage instead.
         */
        public Builder setPrheader(ProtoHeader value) {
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
         * Builds the supplied builder at once, so later changes to builderForValue do not reach
         * this builder.
         */
        public Builder setPrheader(
                ProtoHeader.Builder builderForValue) {
            if (prheaderBuilder_ == null) {
                prheader_ = builderForValue.build();
                onChanged();
            } else {
                prheaderBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * With an existing header, value is merged into a copy of it made through buildPartial;
         * without one, value is stored as given.
         */
        public Builder mergePrheader(ProtoHeader value) {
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
         * In nested mode the nested builder is dropped entirely, which detaches any builder handed
         * out earlier by getPrheaderBuilder.
         */
        public Builder clearPrheader() {
            if (prheaderBuilder_ == null) {
                prheader_ = null;
                onChanged();
            } else {
                prheader_ = null;
                prheaderBuilder_ = null;
            }

            return this;
        }
        /**
         * Switches to nested mode. Edits to the returned builder show up in this builder's
         * getPrheader and in buildPartial.
         */
        public ProtoHeader.Builder getPrheaderBuilder() {

            onChanged();
            return getPrheaderFieldBuilder().getBuilder();
        }
        @Override
        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            if (prheaderBuilder_ != null) {
                return prheaderBuilder_.getMessageOrBuilder();
            } else {
                return prheader_ == null ?
                        ProtoHeader.getDefaultInstance() : prheader_;
            }
        }
        private SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>
        getPrheaderFieldBuilder() {
            // On first use, the current header, or ProtoHeader's default, seeds the nested builder
            // and prheader_ is cleared, so only one of the two holds the value. isClean passes on
            // whether this builder is currently clean.
            if (prheaderBuilder_ == null) {
                prheaderBuilder_ = new SingleFieldBuilderV3<
                        ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>(
                        getPrheader(),
                        getParentForChildren(),
                        isClean());
                prheader_ = null;
            }
            return prheaderBuilder_;
        }

        /**
         * As in the message, holds a String or a ByteString. setContextBytes stores the bytes as
         * given after a UTF-8 check, and the getters convert and cache the other form on demand.
         */
        public Object context_ = "";
        @Override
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
        public Builder setContext(
                String value) {
            // Null is refused with NullPointerException; a string field has no null state, only an
            // empty one.
            if (value == null) {
                throw new NullPointerException();
            }

            context_ = value;
            onChanged();
            return this;
        }
        public Builder clearContext() {

            // Takes the default instance's value, which is the empty string set by the no-argument
            // constructor.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }
        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8, so bytes
            // stored here decode in the getters without loss.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String/ByteString handling and null and UTF-8 checks as context_.
         */
        public Object sessiondata_ = "";
        @Override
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
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String/ByteString handling and null and UTF-8 checks as context_.
         */
        public Object dynCode_ = "";
        @Override
        public String getDynCode() {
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
        @Override
        public ByteString
        getDynCodeBytes() {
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
        public Builder setDynCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            dynCode_ = value;
            onChanged();
            return this;
        }
        public Builder clearDynCode() {

            dynCode_ = getDefaultInstance().getDynCode();
            onChanged();
            return this;
        }
        public Builder setDynCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            dynCode_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String/ByteString handling and null and UTF-8 checks as context_.
         */
        public Object mobile_ = "";
        @Override
        public String getMobile() {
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
        @Override
        public ByteString
        getMobileBytes() {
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
        public Builder setMobile(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            mobile_ = value;
            onChanged();
            return this;
        }
        public Builder clearMobile() {

            mobile_ = getDefaultInstance().getMobile();
            onChanged();
            return this;
        }
        public Builder setMobileBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            mobile_ = value;
            onChanged();
            return this;
        }

        /**
         * Any int32 is accepted, including negatives. 0 counts as unset both in the message's
         * writeTo and in mergeFrom.
         */
        public int codelen_;
        @Override
        public int getCodelen() {
            return codelen_;
        }
        public Builder setCodelen(int value) {

            codelen_ = value;
            onChanged();
            return this;
        }
        public Builder clearCodelen() {

            codelen_ = 0;
            onChanged();
            return this;
        }

        /**
         * Same rules as codelen_: any int32, with 0 treated as unset.
         */
        public int smstype_;
        @Override
        public int getSmstype() {
            return smstype_;
        }
        public Builder setSmstype(int value) {

            smstype_ = value;
            onChanged();
            return this;
        }
        public Builder clearSmstype() {

            smstype_ = 0;
            onChanged();
            return this;
        }

        /**
         * Raw enum number. setTypeValue accepts any int, while setType takes only a CbusiType
         * constant.
         */
        public int type_ = 0;
        @Override
        public int getTypeValue() {
            return type_;
        }
        /**
         * No range check, so a number without a CbusiType constant can be stored; getType then
         * reads it back as UNRECOGNIZED.
         */
        public Builder setTypeValue(int value) {
            type_ = value;
            onChanged();
            return this;
        }
        @Override
        public CbusiType getType() {
            CbusiType result = CbusiType.valueOf(type_);
            return result == null ? CbusiType.UNRECOGNIZED : result;
        }
        /**
         * Null is refused. Otherwise the constant's number is stored, exactly as setTypeValue
         * would store it.
         */
        public Builder setType(CbusiType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            type_ = value.getNumber();
            onChanged();
            return this;
        }
        public Builder clearType() {

            type_ = 0;
            onChanged();
            return this;
        }

        /**
         * Same String/ByteString handling and null and UTF-8 checks as context_.
         */
        public Object otp_ = "";
        @Override
        public String getOtp() {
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
        @Override
        public ByteString
        getOtpBytes() {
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
        public Builder setOtp(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            otp_ = value;
            onChanged();
            return this;
        }
        public Builder clearOtp() {

            otp_ = getDefaultInstance().getOtp();
            onChanged();
            return this;
        }
        public Builder setOtpBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            otp_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String/ByteString handling and null and UTF-8 checks as context_.
         */
        public Object ext_ = "";
        @Override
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
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }
        /**
         * The given unknown fields are discarded, matching the message's getUnknownFields, which
         * always returns the empty set.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }

        /**
         * Discards the input as well, so no unknown field ever reaches a built message.
         */
        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }
    }

    /**
     * Shared all-default instance, created once when the class loads. The default-instance getters
     * return it, and mergeFrom and toBuilder compare against it by reference.
     */
    public static final SendSmsReq2 DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new SendSmsReq2();
    }

    @Override
    public SendSmsReq2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
