/*
 * Holds one request message of ten fields and converts it to and from the protobuf binary wire
 * format: two nested messages, a ProtoHeader and a ProtoAntiCode, and eight UTF-8 strings. Bytes
 * reach the message through PARSER, whose parsePartialFrom runs the parsing constructor. That
 * constructor reads tags until the end of input and skips any field number it does not handle.
 * Instances are built by the nested Builder, which keeps its own copy of every field and creates
 * field builders for the two nested messages on demand; buildPartial copies everything into a new
 * message. Serialization walks the fields in field-number order, leaves out empty strings and
 * absent nested messages, and caches the computed size and hash in inherited memo fields.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.AbstractMessage;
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
 * Protobuf type {@code UdbApp.LoginServer.ModifyPwdByCodeReq}
 */
public  final class ModifyPwdByCodeReq extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:UdbApp.LoginServer.ModifyPwdByCodeReq)
        ModifyPwdByCodeReqOrBuilder {
    public static final long serialVersionUID = 0L;
    // Use ModifyPwdByCodeReq.newBuilder() to construct.
    public ModifyPwdByCodeReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Sets every string field to the empty string and leaves both nested-message fields null,
     * which is the all-default state; DEFAULT_INSTANCE and the parsing constructor both start from
     * it.
     */
    public ModifyPwdByCodeReq() {
        context_ = "";
        sessiondata_ = "";
        dynCode_ = "";
        user_ = "";
        code_ = "";
        sha1Pwd_ = "";
        otp_ = "";
        ext_ = "";
    }

    /**
     * Decodes one message by reading tags in a loop. Each tag is the field number shifted left
     * three bits, OR'd with the wire type, so field 1 as length-delimited (type 2) arrives as 10
     * and field 10 as 82. Fields may arrive in any order, and a string field seen twice keeps its
     * last value.
     */
    public ModifyPwdByCodeReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starting from defaults means any field missing from the input reads as empty or absent.
        this();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input, which the case below turns into loop
                // exit.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // unknown fields are skipped, not kept
                        if (!input.skipField(tag)) {
                            // skipField returns false on an end-group tag, which ends this message
                            // as well.
                            done = true;
                        }
                        break;
                    }
                    // Field 1 (1 << 3 | 2 = 10): the nested header message.
                    case 10: {
                        ProtoHeader.Builder subBuilder = null;
                        // If the header already appeared earlier in the same input, it is kept in
                        // a builder so the new occurrence merges into it rather than replacing it;
                        // a first header with one field set and a second with another field set
                        // end up with both.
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
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                        // that are not valid UTF-8, so parsed string fields hold decoded String
                        // values.
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    // Field 3 (3 << 3 | 2 = 26); the remaining string cases follow the same
                    // pattern, up to field 10 at 82.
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

                        user_ = s;
                        break;
                    }
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        code_ = s;
                        break;
                    }
                    // Field 7 (7 << 3 | 2 = 58): the nested ProtoAntiCode message, merged across
                    // repeated occurrences exactly like the header in field 1.
                    case 58: {
                        ProtoAntiCode.Builder subBuilder = null;
                        if (anticode_ != null) {
                            subBuilder = anticode_.toBuilder();
                        }
                        anticode_ = input.readMessage(ProtoAntiCode.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(anticode_);
                            anticode_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        sha1Pwd_ = s;
                        break;
                    }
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
            // Attaches the partly filled message to the exception, so a caller such as
            // Builder.mergeFrom can still take the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped the same way, so callers see a single exception
            // type carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, freezing extension state before the message is
            // handed out.
            makeExtensionsImmutable();
        }
    }
    /**
     * Returns the schema descriptor for this message type, held by LoginServerProto.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return LoginServerProto.internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table maps descriptor fields to this class's and Builder's getters and
        // setters for reflective access; ensureFieldAccessorsInitialized binds them on the first
        // call and returns the same table afterwards.
        return LoginServerProto.internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ModifyPwdByCodeReq.class, Builder.class);
    }

    /**
     * Wire field number of the header; hashCode mixes these constants in so that equal values in
     * different fields hash differently.
     */
    public static final int PRHEADER_FIELD_NUMBER = 1;
    /**
     * Null means the header was never set or parsed; getPrheader hides that by returning the
     * default instance, so only hasPrheader can tell the two apart.
     */
    public ProtoHeader prheader_;
    public boolean hasPrheader() {
        return prheader_ != null;
    }
    public ProtoHeader getPrheader() {
        return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
    }
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        return getPrheader();
    }

    public static final int CONTEXT_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a UTF-8 ByteString. Each getter below converts to the form it
     * returns and stores that form back, so repeated calls of the same getter skip the conversion,
     * while alternating getContext and getContextBytes converts on every call. volatile makes the
     * swapped reference visible to other threads.
     */
    public volatile Object context_;
    public String getContext() {
        Object ref = context_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // Reached only when a ByteString is stored, as left by getContextBytes or the
            // builder's bytes setter; decoding uses UTF-8.
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            context_ = s;
            return s;
        }
    }
    /**
     * Encodes the String once and keeps the ByteString; writeTo and getSerializedSize call this
     * before writing the field.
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
     * Field 3; stored and converted in the same String-or-ByteString way as context_.
     */
    public static final int SESSIONDATA_FIELD_NUMBER = 3;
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

    /**
     * Field 4, tag 34; same lazy String-or-ByteString storage as context_.
     */
    public static final int DYN_CODE_FIELD_NUMBER = 4;
    public volatile Object dynCode_;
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
     * Field 5, tag 42; same storage rules as context_.
     */
    public static final int USER_FIELD_NUMBER = 5;
    public volatile Object user_;
    public String getUser() {
        Object ref = user_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            user_ = s;
            return s;
        }
    }
    public ByteString
    getUserBytes() {
        Object ref = user_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            user_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 6, tag 50; same storage rules as context_.
     */
    public static final int CODE_FIELD_NUMBER = 6;
    public volatile Object code_;
    public String getCode() {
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

    /**
     * Field 7; like prheader_, null means absent and the getter substitutes
     * ProtoAntiCode.getDefaultInstance().
     */
    public static final int ANTICODE_FIELD_NUMBER = 7;
    public ProtoAntiCode anticode_;
    public boolean hasAnticode() {
        return anticode_ != null;
    }
    public ProtoAntiCode getAnticode() {
        return anticode_ == null ? ProtoAntiCode.getDefaultInstance() : anticode_;
    }
    public ProtoAntiCodeOrBuilder getAnticodeOrBuilder() {
        return getAnticode();
    }

    /**
     * Field 8, tag 66; the stored text is whatever the sender put there, with no format check
     * beyond UTF-8 validity.
     */
    public static final int SHA1PWD_FIELD_NUMBER = 8;
    public volatile Object sha1Pwd_;
    public String getSha1Pwd() {
        Object ref = sha1Pwd_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            sha1Pwd_ = s;
            return s;
        }
    }
    public ByteString
    getSha1PwdBytes() {
        Object ref = sha1Pwd_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            sha1Pwd_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 9, tag 74; same storage rules as context_.
     */
    public static final int OTP_FIELD_NUMBER = 9;
    public volatile Object otp_;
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
     * Field 10, tag 82, the highest field number the parser handles.
     */
    public static final int EXT_FIELD_NUMBER = 10;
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
     * Memo for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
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

        // No field of this message is required, so the check succeeds and the result is cached as
        // 1 for later calls.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field-number order. An empty string and a null nested message are
     * both left out, so a default message writes zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        // getContextBytes both tests for emptiness and leaves a ByteString in context_, so
        // writeString then writes the cached bytes instead of encoding the String a second time.
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, dynCode_);
        }
        if (!getUserBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, user_);
        }
        if (!getCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, code_);
        }
        if (anticode_ != null) {
            output.writeMessage(7, getAnticode());
        }
        if (!getSha1PwdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, sha1Pwd_);
        }
        if (!getOtpBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, otp_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 10, ext_);
        }
    }

    /**
     * Must count exactly the fields writeTo writes, using the same emptiness and null tests, or
     * length-prefixed output would carry a wrong length.
     */
    @Override
    public int getSerializedSize() {
        // memoizedSize holds -1 until computed; any other value is returned as is.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (prheader_ != null) {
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
        if (!getUserBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, user_);
        }
        if (!getCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, code_);
        }
        if (anticode_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(7, getAnticode());
        }
        if (!getSha1PwdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, sha1Pwd_);
        }
        if (!getOtpBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, otp_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(10, ext_);
        }
        // Cached so repeated serialization skips this walk, for example nested writes that ask for
        // the size before writing.
        memoizedSize = size;
        return size;
    }

    /**
     * Two messages are equal when they agree on header presence, on the header value if present,
     * on every string field, and likewise on anticode presence and value.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Any object that is not a ModifyPwdByCodeReq falls back to the base class comparison.
        if (!(obj instanceof ModifyPwdByCodeReq)) {
            return super.equals(obj);
        }
        ModifyPwdByCodeReq other = (ModifyPwdByCodeReq) obj;

        boolean result = true;
        // Presence is compared first because an absent header and an explicitly set default header
        // read the same through getPrheader but are different states.
        result = result && (hasPrheader() == other.hasPrheader());
        if (hasPrheader()) {
            result = result && getPrheader()
                    .equals(other.getPrheader());
        }
        // Strings are compared as decoded text, so a String in one message equals a matching
        // ByteString in the other.
        result = result && getContext()
                .equals(other.getContext());
        result = result && getSessiondata()
                .equals(other.getSessiondata());
        result = result && getDynCode()
                .equals(other.getDynCode());
        result = result && getUser()
                .equals(other.getUser());
        result = result && getCode()
                .equals(other.getCode());
        result = result && (hasAnticode() == other.hasAnticode());
        if (hasAnticode()) {
            result = result && getAnticode()
                    .equals(other.getAnticode());
        }
        result = result && getSha1Pwd()
                .equals(other.getSha1Pwd());
        result = result && getOtp()
                .equals(other.getOtp());
        result = result && getExt()
                .equals(other.getExt());
        return result;
    }

    /**
     * Mixes in the descriptor, each present nested message and every string field with its field
     * number, using fixed multipliers; the result is cached in memoizedHashCode.
     */
    @Override
    public int hashCode() {
        // 0 is the not-yet-computed marker, so a message whose hash happens to be 0 is rehashed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // The starting value and multipliers are fixed; the first step gives 19 * 41 + d = 779 +
        // d, with d the descriptor's hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        if (hasPrheader()) {
            hash = (37 * hash) + PRHEADER_FIELD_NUMBER;
            hash = (53 * hash) + getPrheader().hashCode();
        }
        // Strings are always mixed in, even when empty, unlike the nested messages, which are
        // skipped when absent.
        hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
        hash = (53 * hash) + getContext().hashCode();
        hash = (37 * hash) + SESSIONDATA_FIELD_NUMBER;
        hash = (53 * hash) + getSessiondata().hashCode();
        hash = (37 * hash) + DYN_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getDynCode().hashCode();
        hash = (37 * hash) + USER_FIELD_NUMBER;
        hash = (53 * hash) + getUser().hashCode();
        hash = (37 * hash) + CODE_FIELD_NUMBER;
        hash = (53 * hash) + getCode().hashCode();
        if (hasAnticode()) {
            hash = (37 * hash) + ANTICODE_FIELD_NUMBER;
            hash = (53 * hash) + getAnticode().hashCode();
        }
        hash = (37 * hash) + SHA1PWD_FIELD_NUMBER;
        hash = (53 * hash) + getSha1Pwd().hashCode();
        hash = (37 * hash) + OTP_FIELD_NUMBER;
        hash = (53 * hash) + getOtp().hashCode();
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        // unknownFields is the inherited field; parsing here skips unknown fields instead of
        // collecting them.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload delegates to PARSER, which parses with the constructor above and
     * then rejects an uninitialized result; for this message that check always passes.
     */
    public static ModifyPwdByCodeReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ModifyPwdByCodeReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ModifyPwdByCodeReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ModifyPwdByCodeReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream overloads go through parseWithIOException, so a plain IOException from the stream
     * is thrown as such rather than wrapped.
     */
    public static ModifyPwdByCodeReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ModifyPwdByCodeReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read in sequence from one stream; returns null when the stream is already at its end.
     */
    public static ModifyPwdByCodeReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static ModifyPwdByCodeReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ModifyPwdByCodeReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ModifyPwdByCodeReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * DEFAULT_INSTANCE.toBuilder() takes the branch that returns a fresh empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts empty and merges prototype in, so empty strings and absent nested messages in
     * prototype stay at their defaults.
     */
    public static Builder newBuilder(ModifyPwdByCodeReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // For any other instance, a new Builder is filled by mergeFrom, which copies only
        // non-empty strings and present nested messages; because the new builder starts empty,
        // that still reproduces every value.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message sits inside another builder; parent is told of changes so the outer
     * builder can update.
     */
    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code UdbApp.LoginServer.ModifyPwdByCodeReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:UdbApp.LoginServer.ModifyPwdByCodeReq)
            ModifyPwdByCodeReqOrBuilder {
        /**
         * Builder is the mutable counterpart of ModifyPwdByCodeReq: it keeps its own copy of each
         * field, its setters reject null, and build or buildPartial copies the values into a new
         * message.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ModifyPwdByCodeReq.class, Builder.class);
        }

        // Construct using com.yy.platform.loginlite.proto.ModifyPwdByCodeReq.newBuilder()
        public Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * Builder tied to a parent builder, created by newBuilderForType(BuilderParent) so that
         * edits propagate to the enclosing message's builder.
         */
        public Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }
        /**
         * Returns every field to its default state; dropping the nested field builders makes the
         * has-methods report false again.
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

            user_ = "";

            code_ = "";

            if (anticodeBuilder_ == null) {
                anticode_ = null;
            } else {
                anticode_ = null;
                anticodeBuilder_ = null;
            }
            sha1Pwd_ = "";

            otp_ = "";

            ext_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_descriptor;
        }

        @Override
        public ModifyPwdByCodeReq getDefaultInstanceForType() {
            return ModifyPwdByCodeReq.getDefaultInstance();
        }

        /**
         * Same as buildPartial plus an initialization check; with no required fields, the
         * exception is not reached.
         */
        @Override
        public ModifyPwdByCodeReq build() {
            ModifyPwdByCodeReq result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ModifyPwdByCodeReq buildPartial() {
            ModifyPwdByCodeReq result = new ModifyPwdByCodeReq(this);
            // When a field builder exists it holds the current header, so its build() result is
            // used; otherwise the plain field is copied.
            if (prheaderBuilder_ == null) {
                result.prheader_ = prheader_;
            } else {
                result.prheader_ = prheaderBuilder_.build();
            }
            // String fields are shared by reference, whether they currently hold a String or a
            // ByteString; both types are immutable.
            result.context_ = context_;
            result.sessiondata_ = sessiondata_;
            result.dynCode_ = dynCode_;
            result.user_ = user_;
            result.code_ = code_;
            if (anticodeBuilder_ == null) {
                result.anticode_ = anticode_;
            } else {
                result.anticode_ = anticodeBuilder_.build();
            }
            result.sha1Pwd_ = sha1Pwd_;
            result.otp_ = otp_;
            result.ext_ = ext_;
            // Lets the base builder record that a message was produced from its current state.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }
        /**
         * These reflective overrides only narrow the return type to Builder so calls can be
         * chained.
         */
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
        /**
         * A message of this exact type takes the typed merge below; any other message is merged
         * reflectively by the base class, matching fields by descriptor.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof ModifyPwdByCodeReq) {
                return mergeFrom((ModifyPwdByCodeReq)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merges other into this builder: a non-empty string in other replaces the local value, an
         * empty one leaves it alone, and nested messages present in other are merged into the
         * local ones. For example, with local user "a" and code "b", merging a message with user
         * "" and code "c" gives user "a" and code "c".
         */
        public Builder mergeFrom(ModifyPwdByCodeReq other) {
            // Merging the default instance changes nothing, so the method returns at once without
            // calling onChanged.
            if (other == ModifyPwdByCodeReq.getDefaultInstance()) return this;
            if (other.hasPrheader()) {
                mergePrheader(other.getPrheader());
            }
            if (!other.getContext().isEmpty()) {
                // The raw field is copied, keeping whichever String or ByteString form other
                // holds, which avoids a conversion.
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
            if (!other.getUser().isEmpty()) {
                user_ = other.user_;
                onChanged();
            }
            if (!other.getCode().isEmpty()) {
                code_ = other.code_;
                onChanged();
            }
            if (other.hasAnticode()) {
                mergeAnticode(other.getAnticode());
            }
            if (!other.getSha1Pwd().isEmpty()) {
                sha1Pwd_ = other.sha1Pwd_;
                onChanged();
            }
            if (!other.getOtp().isEmpty()) {
                otp_ = other.otp_;
                onChanged();
            }
            if (!other.getExt().isEmpty()) {
                ext_ = other.ext_;
                onChanged();
            }
            // Called once more at the end even if no field was copied, unless other was the
            // default instance.
            onChanged();
            return this;
        }

        /**
         * There are no required fields, so a builder can always be built.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses from input and merges the result into this builder; on a parse error, the fields
         * read before the failure are still merged in the finally block before the exception
         * propagates.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ModifyPwdByCodeReq parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The unfinished message is the one attached by the parsing constructor;
                // unwrapIOException rethrows the underlying IOException when there is one.
                parsedMessage = (ModifyPwdByCodeReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // parsedMessage stays null only if parsing threw without attaching a partial
                // message, in which case nothing is merged.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Header storage has two modes: the plain field while no field builder exists, and
         * prheaderBuilder_ once getPrheaderFieldBuilder has run, after which prheader_ stays null.
         */
        public ProtoHeader prheader_ = null;
        public SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;
        /**
         * True once a field builder exists, even if nothing was set through it, because calling
         * getPrheaderBuilder counts as setting the header.
         */
        public boolean hasPrheader() {
            return prheaderBuilder_ != null || prheader_ != null;
        }
        /**
         * Reads from the field builder when one exists, otherwise from the plain field,
         * substituting the default instance for null.
         */
        public ProtoHeader getPrheader() {
            if (prheaderBuilder_ == null) {
                return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
            } else {
                return prheaderBuilder_.getMessage();
            }
        }
        /**
         * A null value is rejected here in plain mode; in field-builder mode the value goes to the
         * field builder instead.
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
         * Builds the given builder now, so later edits to builderForValue do not reach this field.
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
         * With no header yet, value is taken as is. Otherwise the current header is copied into a
         * new builder, value is merged in, and the partial build replaces the stored header.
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
         * In field-builder mode this drops the field builder entirely, which returns the header to
         * the plain, absent state.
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
         * Switches the header to field-builder mode and returns the live nested builder; edits
         * through it appear in the next buildPartial, and hasPrheader becomes true.
         */
        public ProtoHeader.Builder getPrheaderBuilder() {

            onChanged();
            return getPrheaderFieldBuilder().getBuilder();
        }
        /**
         * Returns the live builder view in field-builder mode, so callers can read in-progress
         * edits without building.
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
         * Creates the field builder on first use, seeded with the current header or the default
         * instance, linked to this builder as parent, and told whether this builder is currently
         * clean.
         */
        private SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>
        getPrheaderFieldBuilder() {
            if (prheaderBuilder_ == null) {
                prheaderBuilder_ = new SingleFieldBuilderV3<
                        ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>(
                        getPrheader(),
                        getParentForChildren(),
                        isClean());
                // The field builder now owns the value; clearing the plain field leaves one source
                // for the getters and buildPartial.
                prheader_ = null;
            }
            return prheaderBuilder_;
        }

        /**
         * Builder copy of field 2. Like the message field, it holds a String or a ByteString and
         * converts lazily, but it is not volatile.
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
         * Stores the String as is; UTF-8 encoding waits until getContextBytes or serialization.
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
         * Resets to the default instance's value, the empty string, which serialization leaves
         * out.
         */
        public Builder clearContext() {

            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }
        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8, so later
            // toStringUtf8 conversions decode exactly.
            checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 3; same lazy conversion and setter rules as context_.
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

        /**
         * Field 4; same lazy conversion and setter rules as context_.
         */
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

        /**
         * Field 5; same lazy conversion and setter rules as context_.
         */
        public Object user_ = "";
        public String getUser() {
            Object ref = user_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                user_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        public ByteString
        getUserBytes() {
            Object ref = user_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                user_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public Builder setUser(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            user_ = value;
            onChanged();
            return this;
        }
        public Builder clearUser() {

            user_ = getDefaultInstance().getUser();
            onChanged();
            return this;
        }
        public Builder setUserBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            user_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 6; same lazy conversion and setter rules as context_.
         */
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
         * Same two-mode storage as the header: the plain field until getAnticodeFieldBuilder runs,
         * then anticodeBuilder_ only.
         */
        public ProtoAntiCode anticode_ = null;
        public SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> anticodeBuilder_;
        public boolean hasAnticode() {
            return anticodeBuilder_ != null || anticode_ != null;
        }
        public ProtoAntiCode getAnticode() {
            if (anticodeBuilder_ == null) {
                return anticode_ == null ? ProtoAntiCode.getDefaultInstance() : anticode_;
            } else {
                return anticodeBuilder_.getMessage();
            }
        }
        /**
         * Mirrors setPrheader: null is rejected only in plain mode.
         */
        public Builder setAnticode(ProtoAntiCode value) {
            if (anticodeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                anticode_ = value;
                onChanged();
            } else {
                anticodeBuilder_.setMessage(value);
            }

            return this;
        }
        public Builder setAnticode(
                ProtoAntiCode.Builder builderForValue) {
            if (anticodeBuilder_ == null) {
                anticode_ = builderForValue.build();
                onChanged();
            } else {
                anticodeBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * Merges into an existing anticode, or takes value as is when none is set; in
         * field-builder mode the field builder does the merge.
         */
        public Builder mergeAnticode(ProtoAntiCode value) {
            if (anticodeBuilder_ == null) {
                if (anticode_ != null) {
                    anticode_ =
                            ProtoAntiCode.newBuilder(anticode_).mergeFrom(value).buildPartial();
                } else {
                    anticode_ = value;
                }
                onChanged();
            } else {
                anticodeBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * In field-builder mode this discards the field builder, returning anticode to the plain,
         * absent state.
         */
        public Builder clearAnticode() {
            if (anticodeBuilder_ == null) {
                anticode_ = null;
                onChanged();
            } else {
                anticode_ = null;
                anticodeBuilder_ = null;
            }

            return this;
        }
        /**
         * Like getPrheaderBuilder, this switches to field-builder mode and makes hasAnticode true.
         */
        public ProtoAntiCode.Builder getAnticodeBuilder() {

            onChanged();
            return getAnticodeFieldBuilder().getBuilder();
        }
        public ProtoAntiCodeOrBuilder getAnticodeOrBuilder() {
            if (anticodeBuilder_ != null) {
                return anticodeBuilder_.getMessageOrBuilder();
            } else {
                return anticode_ == null ?
                        ProtoAntiCode.getDefaultInstance() : anticode_;
            }
        }
        private SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>
        getAnticodeFieldBuilder() {
            if (anticodeBuilder_ == null) {
                anticodeBuilder_ = new SingleFieldBuilderV3<
                        ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>(
                        getAnticode(),
                        getParentForChildren(),
                        isClean());
                // Cleared so that only the field builder holds the value.
                anticode_ = null;
            }
            return anticodeBuilder_;
        }

        /**
         * Field 8; same String-or-ByteString storage and setter rules as context_.
         */
        public Object sha1Pwd_ = "";
        public String getSha1Pwd() {
            Object ref = sha1Pwd_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                sha1Pwd_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        public ByteString
        getSha1PwdBytes() {
            Object ref = sha1Pwd_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                sha1Pwd_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public Builder setSha1Pwd(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            sha1Pwd_ = value;
            onChanged();
            return this;
        }
        public Builder clearSha1Pwd() {

            sha1Pwd_ = getDefaultInstance().getSha1Pwd();
            onChanged();
            return this;
        }
        public Builder setSha1PwdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            sha1Pwd_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 9; same storage and setter rules as context_.
         */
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

        /**
         * Field 10; same storage and setter rules as context_.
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
         * Ignores the given set, so this builder keeps no unknown fields, matching the message,
         * whose getUnknownFields returns an empty set.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }

        /**
         * Also ignored, so unknown fields from a merged message are not carried over.
         */
        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }


        // @@protoc_insertion_point(builder_scope:UdbApp.LoginServer.ModifyPwdByCodeReq)
    }

    // @@protoc_insertion_point(class_scope:UdbApp.LoginServer.ModifyPwdByCodeReq)
    public static final ModifyPwdByCodeReq DEFAULT_INSTANCE;
    static {
        // Built with the no-argument constructor: all strings empty and both nested messages
        // absent; newBuilder and the builder's clear methods use it as the default.
        DEFAULT_INSTANCE = new ModifyPwdByCodeReq();
    }

    public static ModifyPwdByCodeReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser; every parseFrom overload and Builder.mergeFrom go through it.
     */
    public static final Parser<ModifyPwdByCodeReq>
            PARSER = new AbstractParser<ModifyPwdByCodeReq>() {
        @Override
        public ModifyPwdByCodeReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // parsePartialFrom skips the initialization check; the parseFrom methods inherited
            // from AbstractParser add it.
            return new ModifyPwdByCodeReq(input, extensionRegistry);
        }
    };

    public static Parser<ModifyPwdByCodeReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<ModifyPwdByCodeReq> getParserForType() {
        return PARSER;
    }

    /**
     * Always the empty set, since parsing skips unknown fields and the builder ignores any it is
     * given.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Same object as getDefaultInstance(), used by reflective code to learn the message type.
     */
    @Override
    public ModifyPwdByCodeReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
