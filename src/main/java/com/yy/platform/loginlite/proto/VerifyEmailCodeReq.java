/*
 * Implements a protobuf message with a nested ProtoHeader at field 1, seven UTF-8 string fields at
 * numbers 2–6, 8 and 9, and an enum number at field 7, together with its Builder. Bytes come in
 * through PARSER, which runs the tag-dispatching constructor. They go out through writeTo, whose
 * per-field tests getSerializedSize must mirror, and both skip fields that hold their default.
 * Builder collects values, merges the non-default fields of another message, and buildPartial
 * copies them into a fresh message. String fields hold either a String or a ByteString, and
 * getters convert between them on demand, caching the result in place.
 */
package com.yy.platform.loginlite.proto;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import valridor.result.LoginServerProto;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code UdbApp.LoginServer.VerifyEmailCodeReq}
 */
public final class VerifyEmailCodeReq extends
        GeneratedMessageV3 implements
        VerifyEmailCodeReqOrBuilder {
    public static final long serialVersionUID = 0L;
    /**
     * Each field number fixes the wire tag the parser matches: tag = number × 8 + wire type. So
     * email (5, length-delimited type 2) gives 42, and type (7, varint type 0) gives 56.
     */
    public static final int PRHEADER_FIELD_NUMBER = 1;
    /**
     * Null means the header is absent, and hasPrheader tests exactly this. writeTo, equals and
     * hashCode therefore tell an absent header apart from one equal to ProtoHeader's default
     * instance.
     */
    public ProtoHeader prheader_;
    public static final int CONTEXT_FIELD_NUMBER = 2;
    /**
     * Each string field holds either a String or a UTF-8 ByteString, which is why these fields are
     * typed Object. The getters replace the value with whichever form was last asked for while
     * they read it.
     */
    public volatile Object context_;
    public static final int SESSIONDATA_FIELD_NUMBER = 3;
    public volatile Object sessiondata_;
    public static final int DYN_CODE_FIELD_NUMBER = 4;
    public volatile Object dynCode_;
    public static final int EMAIL_FIELD_NUMBER = 5;
    public volatile Object email_;
    public static final int CODE_FIELD_NUMBER = 6;
    public volatile Object code_;
    public static final int TYPE_FIELD_NUMBER = 7;
    /**
     * Raw enum number as read or set. It is kept even when CbusiType has no constant for it, so it
     * round-trips unchanged.
     */
    public int type_;
    public static final int OTP_FIELD_NUMBER = 8;
    public volatile Object otp_;
    public static final int EXT_FIELD_NUMBER = 9;
    public volatile Object ext_;
    /**
     * -1 means not yet computed and 1 means initialized; isInitialized fills it on the first call.
     */
    public byte memoizedIsInitialized = -1;

    // Use VerifyEmailCodeReq.newBuilder() to construct.
    public VerifyEmailCodeReq(GeneratedMessageV3.Builder<?> builder) {
        // Leaves every field at its Java default, which is null for the string fields, so
        // buildPartial must assign all of them right after this call.
        super(builder);
    }
    /**
     * Sets proto3 defaults: empty strings and enum number 0, with prheader_ left null.
     * DEFAULT_INSTANCE and the parsing constructor both start from this state.
     */
    public VerifyEmailCodeReq() {
        context_ = "";
        sessiondata_ = "";
        dynCode_ = "";
        email_ = "";
        code_ = "";
        type_ = 0;
        otp_ = "";
        ext_ = "";
    }

    /**
     * Returns the shared empty set rather than the inherited unknownFields. This matches the
     * parser, which skips unrecognized tags without keeping them.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tags until the end of input and stores each known field as it arrives. When a field
     * repeats, strings and the enum take the last value, while headers are merged. Fields never
     * seen keep the defaults set by this().
     */
    public VerifyEmailCodeReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        int tag;
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 once the input is used up, and that ends the loop.
                tag = input.readTag();
                if (tag == 0) {
                    done = true;
                    break;
                }
                // 10 is field 1 with wire type 2 (1 × 8 + 2), a length-delimited embedded message.
                if(tag == 10)
                {
                    ProtoHeader.Builder subBuilder = null;
                    // If a header was already read, it is copied into a builder so the new
                    // occurrence can be merged over it. Fields set in the later header win; the
                    // others keep their earlier values.
                    if (prheader_ != null) {
                        subBuilder = prheader_.toBuilder();
                    }
                    this.prheader_ = input.readMessage(ProtoHeader.parser(), extensionRegistry);
                    if ( subBuilder != null) {
                        subBuilder.mergeFrom(prheader_);
                        prheader_ = subBuilder.buildPartial();
                    }
                    continue;
                }else if(tag == 18)
                {
                    // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that
                    // are not valid UTF-8, so a parsed string field holds decodable text. A
                    // repeated tag simply overwrites the earlier value.
                    String s = input.readStringRequireUtf8();
                    context_ = s;
                    continue;
                }else if(tag == 26)
                {
                    String s = input.readStringRequireUtf8();
                    sessiondata_ = s;
                    continue;
                }else if(tag == 34)
                {
                    String s = input.readStringRequireUtf8();
                    dynCode_ = s;
                    continue;
                }else if(tag == 42)
                {
                    String s = input.readStringRequireUtf8();
                    email_ = s;
                    continue;
                }else if(tag == 50)
                {
                    String s = input.readStringRequireUtf8();
                    code_ = s;
                    continue;
                }else if(tag == 56)
                {
                    // Tag 56 is field 7 as a varint. readEnum returns the number without checking
                    // it against CbusiType.
                    type_ = input.readEnum();
                    continue;
                }else if(tag == 66)
                {
                    String s = input.readStringRequireUtf8();
                    otp_ = s;
                    continue;
                }else if(tag == 74)
                {
                    String s = input.readStringRequireUtf8();
                    ext_ = s;
                    continue;
                }
                else
                {
                    // Any other tag is skipped and its data dropped, including a known field
                    // number with an unexpected wire type (for example, field 2 sent as varint tag
                    // 16). skipField returns false on an end-group tag, which also stops parsing.
                    if (!input.skipField(tag)) {
                        done = true;
                    }
                    continue;
                }
            }

        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so callers such as Builder.mergeFrom can recover
            // the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Plain I/O errors are wrapped, so this constructor only throws
            // InvalidProtocolBufferException, still carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs whether parsing finished or threw, so the partial message handed out in an
            // exception is finalized too.
            makeExtensionsImmutable();
        }
    }

    /**
     * Schema descriptor read from LoginServerProto; Builder.getDescriptor and getDescriptorForType
     * return the same object.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return LoginServerProto.internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_descriptor;
    }

    /**
     * Reflective accessors used by inherited generic methods such as setField and getField.
     * ensureFieldAccessorsInitialized binds them to this class and to Builder on first use.
     */
    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        return LoginServerProto.internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        VerifyEmailCodeReq.class, Builder.class);
    }

    /**
     * Decodes on demand. A ByteString left by parsing or by getCodeBytes is turned into a String
     * once, and that String replaces it in code_, so later calls return it directly. Every string
     * getter in this class and in Builder works the same way.
     */
    public String getCode() {
        Object ref = code_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =(ByteString) ref;
            String s = bs.toStringUtf8();
            code_ = s;
            return s;
        }
    }
    /**
     * Reverse conversion: encodes the String as UTF-8 and caches the ByteString; for example, "é"
     * becomes two bytes. writeTo calls this for each field, so after serialization code_ holds
     * bytes until getCode switches it back.
     */
    public ByteString getCodeBytes() {
        Object ref = code_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            code_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public String getContext() {
        Object ref = context_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs=(ByteString) ref;
            String s = bs.toStringUtf8();
            context_ = s;
            return s;
        }
    }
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

    public String getDynCode() {
        Object ref = dynCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs=(ByteString) ref;
            String s = bs.toStringUtf8();
            dynCode_ = s;
            return s;
        }
    }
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

    public String getEmail() {
        Object ref = email_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs=(ByteString) ref;
            String s = bs.toStringUtf8();
            email_ = s;
            return s;
        }
    }
    public ByteString
    getEmailBytes() {
        Object ref = email_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            email_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public String getExt() {
        Object ref = ext_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs=(ByteString) ref;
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

    public String getOtp() {
        Object ref = otp_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs=(ByteString) ref;
            String s = bs.toStringUtf8();
            otp_ = s;
            return s;
        }
    }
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
     * True only for an explicitly set header, even one whose fields are all defaults.
     */
    public boolean hasPrheader() {
        return prheader_ != null;
    }
    /**
     * Never returns null: an absent header reads as ProtoHeader's default instance, so use
     * hasPrheader to detect absence.
     */
    public ProtoHeader getPrheader() {
        return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
    }
    /**
     * The message itself serves as its read-only OrBuilder view.
     */
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        return getPrheader();
    }

    public String getSessiondata() {
        Object ref = sessiondata_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs=(ByteString) ref;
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

    /**
     * Raw number, which may be one that CbusiType does not define.
     */
    public int getTypeValue() {
        return type_;
    }
    /**
     * Maps the stored number to a constant. A number with no constant, such as any value stored
     * through setTypeValue, comes back as UNRECOGNIZED, while getTypeValue still returns the
     * number itself.
     */
    public CbusiType getType() {
        @SuppressWarnings("deprecation")
        CbusiType result = CbusiType.valueOf(type_);
        return result == null ? CbusiType.UNRECOGNIZED : result;
    }

    /**
     * No required fields are checked, so a message whose cache is still -1 records 1 and returns
     * true.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes set fields in ascending field number and skips empty strings, an absent header, and a
     * type equal to CBUSITYPE_NOUSE's number. getSerializedSize must apply the same tests, or the
     * length prefixes computed from it would not match the bytes written.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        if (prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        // getContextBytes both tests emptiness and leaves context_ as a ByteString. writeString
        // then copies those bytes without encoding the String a second time.
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, dynCode_);
        }
        if (!getEmailBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, email_);
        }
        if (!getCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, code_);
        }
        // The enum is tested by raw number, so an unrecognized value is still written.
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

    /**
     * Computed once and cached in the inherited memoizedSize, where -1 means not yet known.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        // Each term counts tag, length prefix and payload. A context of "abc" adds 1 tag byte, 1
        // length byte and 3 data bytes, 5 in all.
        size = 0;
        // Every condition below matches the one writeTo uses for the same field.
        if (prheader_ != null) {
            size += CodedOutputStream.computeMessageSize(1, getPrheader());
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
        if (!getEmailBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, email_);
        }
        if (!getCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, code_);
        }
        if (type_ != CbusiType.CBUSITYPE_NOUSE.getNumber()) {
            size += CodedOutputStream.computeEnumSize(7, type_);
        }
        if (!getOtpBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, otp_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, ext_);
        }
        // Later calls return this cached total, so field values must not change after the first
        // call.
        memoizedSize = size;
        return size;
    }

    /**
     * Field-by-field value equality; an object of another message type falls back to the inherited
     * comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VerifyEmailCodeReq)) {
            return super.equals(obj);
        }
        VerifyEmailCodeReq other = (VerifyEmailCodeReq) obj;

        // Presence is compared before content, so an absent header never equals a present default
        // one.
        if (hasPrheader() != other.hasPrheader()) return false;
        if (hasPrheader()) {
            if (!getPrheader()
                    .equals(other.getPrheader())) return false;
        }
        // Strings are compared as decoded text. One side holding a String and the other a
        // ByteString with the same UTF-8 bytes still match.
        if (!getContext()
                .equals(other.getContext())) return false;
        if (!getSessiondata()
                .equals(other.getSessiondata())) return false;
        if (!getDynCode()
                .equals(other.getDynCode())) return false;
        if (!getEmail()
                .equals(other.getEmail())) return false;
        if (!getCode()
                .equals(other.getCode())) return false;
        // Raw numbers are compared, so two different unrecognized values stay unequal even though
        // getType returns UNRECOGNIZED for both.
        if (type_ != other.type_) return false;
        if (!getOtp()
                .equals(other.getOtp())) return false;
        if (!getExt()
                .equals(other.getExt())) return false;
        return true;
    }

    /**
     * Cached in the inherited memoizedHashCode, where 0 means not yet computed. A hash that
     * happens to come out as 0 is recomputed on each call.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41 and mixes in the descriptor hash times 19. For each field it then applies
        // 37 × hash + field number, followed by 53 × hash + value hash. For example, field 2 turns
        // h into 53 × (37 × h + 2) + getContext().hashCode().
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        // The header term is skipped when the header is absent, matching equals, which treats
        // absence as a difference.
        if (hasPrheader()) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getPrheader().hashCode();
        }
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getContext().hashCode();
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getSessiondata().hashCode();
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getDynCode().hashCode();
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getEmail().hashCode();
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getCode().hashCode();
        hash = (37 * hash) + 7;
        // The raw enum number is used directly as its own hash.
        hash = (53 * hash) + type_;
        hash = (37 * hash) + 8;
        hash = (53 * hash) + getOtp().hashCode();
        hash = (37 * hash) + 9;
        hash = (53 * hash) + getExt().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER. PARSER builds the message through the parsing
     * constructor, and, as AbstractParser does, rejects a result that fails isInitialized.
     */
    public static VerifyEmailCodeReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static VerifyEmailCodeReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VerifyEmailCodeReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static VerifyEmailCodeReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream variants go through parseWithIOException, so an I/O failure surfaces as an
     * IOException rather than wrapped inside InvalidProtocolBufferException.
     */
    public static VerifyEmailCodeReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static VerifyEmailCodeReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * follow one another on a single stream.
     */
    public static VerifyEmailCodeReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static VerifyEmailCodeReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static VerifyEmailCodeReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static VerifyEmailCodeReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Lets generic code that holds only a message instance get an empty builder for this type.
     */
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * DEFAULT_INSTANCE.toBuilder() takes the cheap branch there and returns a plain new Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts empty and merges the prototype, so only the prototype's non-default fields are
     * copied.
     */
    public static Builder newBuilder(VerifyEmailCodeReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * Skips the merge for the default instance, since merging it would copy nothing.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * The parent is told of changes to this builder, which lets an enclosing builder that embeds
     * this message mark itself changed.
     */
    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code UdbApp.LoginServer.VerifyEmailCodeReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            VerifyEmailCodeReqOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            VerifyEmailCodeReq.class, Builder.class);
        }

        // Construct using VerifyEmailCodeReq.newBuilder()
        public Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * Used when this builder sits inside a parent builder, so edits reach the parent through
         * onChanged.
         */
        public Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (VerifyEmailCodeReq.alwaysUseFieldBuilders) {
            }
        }
        /**
         * Resets every field to the defaults of the message's no-argument constructor. A nested
         * header builder, if one was created, is dropped rather than cleared, so a
         * ProtoHeader.Builder obtained earlier no longer feeds this builder.
         */
        @Override
        public Builder clear() {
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

            email_ = "";

            code_ = "";

            type_ = 0;

            otp_ = "";

            ext_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_descriptor;
        }

        @Override
        public VerifyEmailCodeReq getDefaultInstanceForType() {
            return VerifyEmailCodeReq.getDefaultInstance();
        }

        /**
         * Adds the initialization check to buildPartial. With no required fields here, the check
         * passes for the freshly built result.
         */
        @Override
        public VerifyEmailCodeReq build() {
            VerifyEmailCodeReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies the current field values into a new message; each string field moves across in
         * whichever form, String or ByteString, it holds now. A nested header builder is built at
         * this point, so later edits to it do not reach the returned message.
         */
        @Override
        public VerifyEmailCodeReq buildPartial() {
            // That constructor leaves the string fields null, so every assignment below is needed.
            VerifyEmailCodeReq result = new VerifyEmailCodeReq(this);
            // When a nested builder exists, it rather than prheader_ holds the current header.
            if (prheaderBuilder_ == null) {
                result.prheader_ = prheader_;
            } else {
                result.prheader_ = prheaderBuilder_.build();
            }
            result.context_ = context_;
            result.sessiondata_ = sessiondata_;
            result.dynCode_ = dynCode_;
            result.email_ = email_;
            result.code_ = code_;
            result.type_ = type_;
            result.otp_ = otp_;
            result.ext_ = ext_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }
        /**
         * These overrides only delegate to the inherited reflective versions, narrowing the return
         * type to Builder for chaining.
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
        /**
         * Uses the typed merge when other is this message type; anything else goes through the
         * inherited descriptor-driven merge.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof VerifyEmailCodeReq) {
                return mergeFrom((VerifyEmailCodeReq)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Proto3 merge: each non-empty string and non-zero type in other overwrites this builder's
         * value, while empty or zero values leave it alone, and a present header is merged field
         * by field. For example, if this email is "p" and other's email is empty, email stays "p",
         * while other's context "q" replaces any existing context.
         */
        public Builder mergeFrom(VerifyEmailCodeReq other) {
            // Shortcut for the default instance, which holds nothing to merge.
            if (other == VerifyEmailCodeReq.getDefaultInstance()) return this;
            if (other.hasPrheader()) {
                mergePrheader(other.getPrheader());
            }
            if (!other.getContext().isEmpty()) {
                // getContext above has just left other.context_ as a String, and that same String
                // object is shared rather than copied.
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
            if (!other.getEmail().isEmpty()) {
                email_ = other.email_;
                onChanged();
            }
            if (!other.getCode().isEmpty()) {
                code_ = other.code_;
                onChanged();
            }
            // Tested by raw number, so an unrecognized value is merged too; setTypeValue raises
            // onChanged itself.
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

        /**
         * There are no required fields, so a builder in any state counts as initialized.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses the input into a separate message and merges it in. Values already in this
         * builder survive unless the input sets them.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            VerifyEmailCodeReq parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the fields read so far are recovered and merged by the finally
                // block before the error propagates.
                parsedMessage = (VerifyEmailCodeReq) e.getUnfinishedMessage();
                // unwrapIOException yields the underlying IOException when the error only wrapped
                // one, otherwise the error itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Header storage has two modes. prheader_ holds a plain message until
         * getPrheaderFieldBuilder creates prheaderBuilder_; after that, prheader_ stays null and
         * all header access goes through the field builder.
         */
        public ProtoHeader prheader_ = null;
        public SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;
        /**
         * True as soon as a field builder exists, even if nothing was set on it.
         */
        public boolean hasPrheader() {
            return prheaderBuilder_ != null || prheader_ != null;
        }
        public ProtoHeader getPrheader() {
            if (prheaderBuilder_ == null) {
                return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
            } else {
                return prheaderBuilder_.getMessage();
            }
        }
        /**
         * Replaces the header outright. In plain mode null is rejected here; in builder mode the
         * value is handed to the field builder.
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
         * The given builder is built immediately, so edits made to it afterwards are not seen.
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
         * Merges value's set fields over the current header, or takes value as is when there is no
         * header yet. For example, a current header with two fields set, merged with a value
         * setting only one of them, keeps the other field.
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
         * In builder mode the field builder is discarded rather than cleared, which detaches any
         * ProtoHeader.Builder handed out earlier.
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
         * Switches to builder mode and returns a live nested builder. This alone makes hasPrheader
         * true, so buildPartial will emit a header even if nothing is set on it.
         */
        public ProtoHeader.Builder getPrheaderBuilder() {

            onChanged();
            return getPrheaderFieldBuilder().getBuilder();
        }
        /**
         * Read-only view that does not switch modes.
         */
        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            if (prheaderBuilder_ != null) {
                return prheaderBuilder_.getMessageOrBuilder();
            } else {
                return prheader_ == null ?
                        ProtoHeader.getDefaultInstance() : prheader_;
            }
        }
        /**
         * Creates the field builder on first use, seeding it with the current header or the
         * default one, and nulls prheader_ to keep the two modes exclusive. The parent from
         * getParentForChildren is notified of nested edits.
         */
        private SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>
        getPrheaderFieldBuilder() {
            if (prheaderBuilder_ == null) {
                prheaderBuilder_ = new SingleFieldBuilderV3<>(
                        getPrheader(),
                        getParentForChildren(),
                        isClean());
                prheader_ = null;
            }
            return prheaderBuilder_;
        }

        /**
         * Same String-or-ByteString storage as in the message; buildPartial hands over whichever
         * form is held.
         */
        public Object context_ = "";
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
         * Null is rejected with NullPointerException; use clearContext, not null, to reset the
         * field.
         */
        public Builder setContext(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            context_ = value;
            onChanged();
            return this;
        }
        /**
         * Resets to the default instance's value, the empty string, which writeTo then omits.
         */
        public Builder clearContext() {

            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }
        /**
         * Accepts raw bytes only if they are valid UTF-8, which keeps getContext decodable; the
         * ByteString is stored unchanged.
         */
        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * The sessiondata, dynCode, email, code, otp and ext members below follow the same getter,
         * null-check and UTF-8 rules as context.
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
            checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        public Object dynCode_ = "";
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
            checkByteStringIsUtf8(value);

            dynCode_ = value;
            onChanged();
            return this;
        }

        public Object email_ = "";
        public String getEmail() {
            Object ref = email_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                email_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        public ByteString
        getEmailBytes() {
            Object ref = email_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                email_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public Builder setEmail(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            email_ = value;
            onChanged();
            return this;
        }
        public Builder clearEmail() {

            email_ = getDefaultInstance().getEmail();
            onChanged();
            return this;
        }
        public Builder setEmailBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            email_ = value;
            onChanged();
            return this;
        }

        public Object code_ = "";
        public String getCode() {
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
        public ByteString
        getCodeBytes() {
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
        public Builder setCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            code_ = value;
            onChanged();
            return this;
        }
        public Builder clearCode() {

            code_ = getDefaultInstance().getCode();
            onChanged();
            return this;
        }
        public Builder setCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            code_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of the raw enum number. 0 is what clear and the no-argument constructor
         * use, and mergeFrom treats 0 as unset.
         */
        public int type_ = 0;
        public int getTypeValue() {
            return type_;
        }
        /**
         * Stores any int without checking it against CbusiType. getType then reports UNRECOGNIZED
         * for an undefined number, while the raw value is still serialized.
         */
        public Builder setTypeValue(int value) {
            type_ = value;
            onChanged();
            return this;
        }
        /**
         * Same mapping as the message's getType.
         */
        public CbusiType getType() {
            @SuppressWarnings("deprecation")
            CbusiType result = CbusiType.valueOf(type_);
            return result == null ? CbusiType.UNRECOGNIZED : result;
        }
        /**
         * Stores the constant's number; null is rejected.
         */
        public Builder setType(CbusiType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            type_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * Back to 0, the number mergeFrom skips.
         */
        public Builder clearType() {

            type_ = 0;
            onChanged();
            return this;
        }

        public Object otp_ = "";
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
            checkByteStringIsUtf8(value);

            otp_ = value;
            onChanged();
            return this;
        }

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
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }

        /**
         * Ignores the given set and returns this builder unchanged, so unknown fields never reach
         * a built message; mergeUnknownFields below does the same.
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

    }

    /**
     * Shared empty message built by the no-argument constructor: every string is empty, type is 0
     * and there is no header. newBuilder, the clear methods and mergeFrom's shortcut all read from
     * it or compare against it.
     */
    public static final VerifyEmailCodeReq DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new VerifyEmailCodeReq();
    }

    public static VerifyEmailCodeReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parser behind every parseFrom method. parsePartialFrom returns whatever the parsing
     * constructor produced, and AbstractParser's parseFrom adds the initialization check on top.
     */
    public static final Parser<VerifyEmailCodeReq>
            PARSER = new AbstractParser<VerifyEmailCodeReq>() {
        @Override
        public VerifyEmailCodeReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse creates a fresh message, so no state carries over between calls.
            return new VerifyEmailCodeReq(input, extensionRegistry);
        }
    };

    /**
     * Exposes the same PARSER instance, for example for use by enclosing messages that nest this
     * one.
     */
    public static Parser<VerifyEmailCodeReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<VerifyEmailCodeReq> getParserForType() {
        return PARSER;
    }

    @Override
    public VerifyEmailCodeReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
