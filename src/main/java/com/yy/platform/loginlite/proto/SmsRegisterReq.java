/*
 * Holds an SMS registration request with nine fields, namely a ProtoHeader, a ProtoAntiCode and
 * seven strings, and converts it to and from the protocol buffer wire format. The streaming
 * constructor, reached through PARSER and every static parseFrom, reads tagged fields into a fresh
 * instance. writeTo and getSerializedSize emit only present submessages and non-empty strings, in
 * field-number order. Each string field holds either a String or a ByteString, and its getters
 * convert it and cache the result in place. The nested Builder collects values, keeping the two
 * submessages either directly or in a SingleFieldBuilderV3, and buildPartial copies them into a
 * new message whose size and hash are memoized on first use.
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
 * An instance is filled once, either by the parsing constructor or by Builder.buildPartial, which
 * assigns the fields directly. After that the getters only swap each string field between its
 * String and ByteString forms.
 */
public final class SmsRegisterReq extends GeneratedMessageV3 implements SmsRegisterReqOrBuilder {
    public static final long serialVersionUID = 0L;
    /**
     * Each string field is typed Object so it can hold a String or a ByteString. The getX and
     * getXBytes pairs replace one form with the other and cache it, and volatile makes the swapped
     * reference visible across threads.
     */
    public volatile Object context_;
    /**
     * Field-number constants. The wire tag the parser matches is number * 8 + 2, because every
     * field here is length-delimited, so field 2 arrives as tag 18.
     */
    public static final int CONTEXT_FIELD_NUMBER = 2;
    public volatile Object dynCode_;
    public static final int DYN_CODE_FIELD_NUMBER = 4;
    public static final int EXT_FIELD_NUMBER = 9;
    /**
     * Null means the anti-code submessage was never set. hasPranticode tests exactly that, and
     * getPranticode substitutes the default instance.
     */
    public ProtoAntiCode pranticode_;
    public static final int PRANTICODE_FIELD_NUMBER = 7;
    /**
     * Null means no header was set. writeTo, getSerializedSize, equals and hashCode all branch on
     * this presence.
     */
    public ProtoHeader prheader_;
    public static final int PRHEADER_FIELD_NUMBER = 1;
    public volatile Object sessiondata_;
    public static final int SESSIONDATA_FIELD_NUMBER = 3;
    public volatile Object sha1Pwd_;
    public static final int SHA1PWD_FIELD_NUMBER = 8;
    public volatile Object smscode_;
    public static final int SMSCODE_FIELD_NUMBER = 6;
    public volatile Object user_;
    public static final int USER_FIELD_NUMBER = 5;
    public volatile Object ext_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    public byte memoizedIsInitialized;
    /**
     * Shared empty message. newBuilder starts from it, and toBuilder and Builder.mergeFrom compare
     * against it by identity.
     */
    public static final SmsRegisterReq DEFAULT_INSTANCE = new SmsRegisterReq();
    /**
     * Single parser behind all static parse methods. It delegates to the streaming constructor, so
     * any exception it throws already carries the partly read message.
     */
    public static final Parser<SmsRegisterReq> PARSER = new com.google.protobuf.AbstractParser<SmsRegisterReq>() {
        @Override
        public SmsRegisterReq parsePartialFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new SmsRegisterReq(input, extensionRegistry);
        }
    };

    /**
     * Used by Builder.buildPartial, which assigns every field on the new instance right after this
     * call.
     */
    public SmsRegisterReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Empty defaults: the strings start as "" and the two submessages stay null, which hasPrheader
     * and hasPranticode read as unset.
     */
    public SmsRegisterReq() {
        this.memoizedIsInitialized = -1;
        this.context_ = "";
        this.sessiondata_ = "";
        this.dynCode_ = "";
        this.user_ = "";
        this.smscode_ = "";
        this.sha1Pwd_ = "";
        this.ext_ = "";
    }

    /**
     * Reads tags until end of input (tag 0) or an end-group tag, assigning each known field. A
     * later occurrence of a string field overwrites an earlier one, and a repeated submessage is
     * merged instead.
     */
    public SmsRegisterReq(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // A tag packs field number and wire type as number * 8 + type. For example,
                    // header field 1 with type 2 gives 1*8+2 = 10, and sha1Pwd field 8 gives 66.
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    } else if (tag == 10) {
                        // If a header already arrived earlier in the stream, the new occurrence is
                        // merged into it rather than replacing it. For example, two header chunks
                        // each setting a different subfield end up combined.
                        ProtoHeader.Builder builder = this.prheader_ != null ? this.prheader_.toBuilder() : null;
                        this.prheader_ = input.readMessage(ProtoHeader.parser(), extensionRegistry);
                        if (builder != null) {
                            builder.mergeFrom(this.prheader_);
                            this.prheader_ = builder.buildPartial();
                        }
                    } else if (tag == 18) {
                        // readStringRequireUtf8 rejects invalid UTF-8 with an
                        // InvalidProtocolBufferException, so a parsed message holds Strings in its
                        // string fields, not ByteStrings.
                        this.context_ = input.readStringRequireUtf8();
                    } else if (tag == 26) {
                        this.sessiondata_ = input.readStringRequireUtf8();
                    } else if (tag == 34) {
                        this.dynCode_ = input.readStringRequireUtf8();
                    } else if (tag == 42) {
                        this.user_ = input.readStringRequireUtf8();
                    } else if (tag == 50) {
                        this.smscode_ = input.readStringRequireUtf8();
                    } else if (tag == 58) {
                        // Same merge-on-repeat rule as the header: a second anti-code occurrence
                        // is merged into the first through a builder copy.
                        ProtoAntiCode.Builder builder2 = this.pranticode_ != null ? this.pranticode_.toBuilder() : null;
                        this.pranticode_ = input.readMessage(ProtoAntiCode.parser(), extensionRegistry);
                        if (builder2 != null) {
                            builder2.mergeFrom(this.pranticode_);
                            this.pranticode_ = builder2.buildPartial();
                        }
                    } else if (tag == 66) {
                        this.sha1Pwd_ = input.readStringRequireUtf8();
                    } else if (tag == 74) {
                        this.ext_ = input.readStringRequireUtf8();
                    } else if (!input.skipField(tag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaching this half-filled instance lets Builder.mergeFrom(CodedInputStream,
                    // ...) recover whatever fields were read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // A plain I/O failure is wrapped so callers see one exception type that still
                    // carries the partial message.
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                makeExtensionsImmutable();
                throw th;
            }
        }
        makeExtensionsImmutable();
    }

    /**
     * Descriptor and accessor table both come from LoginServerProto. They back reflective access
     * such as setField, clearField and descriptor-based equality.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return LoginServerProto.internal_static_UdbApp_LoginServer_SmsRegisterReq_descriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the table to this class and its Builder on first
        // use, and later calls reuse that binding.
        return LoginServerProto.internal_static_UdbApp_LoginServer_SmsRegisterReq_fieldAccessorTable.ensureFieldAccessorsInitialized(SmsRegisterReq.class, Builder.class);
    }

    @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
    public boolean hasPrheader() {
        return this.prheader_ != null;
    }

    @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
    public ProtoHeader getPrheader() {
        ProtoHeader protoHeader = this.prheader_;
        // Never returns null: an absent header yields ProtoHeader's default instance, so callers
        // must use hasPrheader to tell unset from set-but-empty.
        return protoHeader == null ? ProtoHeader.getDefaultInstance() : protoHeader;
    }

    @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        // The immutable message itself serves as the read-only view.
        return getPrheader();
    }

    @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
    public String getContext() {
        // A String is returned as is. Otherwise the cached ByteString is decoded as UTF-8 and the
        // String replaces it, so later calls skip the decoding.
        Object ref = this.context_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.context_ = s;
        return s;
    }

    @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
    public ByteString getContextBytes() {
        // Inverse of getContext: a String is encoded to UTF-8 once and the ByteString is cached.
        // writeTo and getSerializedSize call this to test emptiness, which leaves the encoded form
        // ready for writeString.
        Object ref = this.context_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.context_ = b;
        return b;
    }

    @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
    public String getSessiondata() {
        // Same lazy String conversion and caching as getContext, applied to sessiondata_.
        Object ref = this.sessiondata_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.sessiondata_ = s;
        return s;
    }

    @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
    public ByteString getSessiondataBytes() {
        // Encodes and caches sessiondata_ as bytes on first request; an already cached ByteString
        // is returned unchanged.
        Object ref = this.sessiondata_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.sessiondata_ = b;
        return b;
    }

    @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
    public String getDynCode() {
        // dynCode_ follows the same String-or-ByteString caching, so repeated calls after the
        // first do no decoding.
        Object ref = this.dynCode_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.dynCode_ = s;
        return s;
    }

    @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
    public ByteString getDynCodeBytes() {
        // Byte form of dynCode_, encoded once and then reused by serialization.
        Object ref = this.dynCode_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.dynCode_ = b;
        return b;
    }

    @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
    public String getUser() {
        // Decodes user_ from bytes at most once and keeps the String.
        Object ref = this.user_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.user_ = s;
        return s;
    }

    @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
    public ByteString getUserBytes() {
        // Byte form of user_, cached after the first encoding.
        Object ref = this.user_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.user_ = b;
        return b;
    }

    @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
    public String getSmscode() {
        // Same lazy decoding for smscode_.
        Object ref = this.smscode_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.smscode_ = s;
        return s;
    }

    @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
    public ByteString getSmscodeBytes() {
        // Byte form of smscode_, cached after the first encoding.
        Object ref = this.smscode_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.smscode_ = b;
        return b;
    }

    @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
    public boolean hasPranticode() {
        // True only when an anti-code was parsed or assigned by buildPartial; an empty anti-code
        // still counts as present.
        return this.pranticode_ != null;
    }

    @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
    public ProtoAntiCode getPranticode() {
        ProtoAntiCode protoAntiCode = this.pranticode_;
        // The default instance stands in for a null anti-code, so this never returns null.
        return protoAntiCode == null ? ProtoAntiCode.getDefaultInstance() : protoAntiCode;
    }

    @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
    public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
        return getPranticode();
    }

    @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
    public String getSha1Pwd() {
        // Same lazy decoding for sha1Pwd_, caching the String on first call.
        Object ref = this.sha1Pwd_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.sha1Pwd_ = s;
        return s;
    }

    @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
    public ByteString getSha1PwdBytes() {
        // Byte form of sha1Pwd_, cached after the first encoding.
        Object ref = this.sha1Pwd_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.sha1Pwd_ = b;
        return b;
    }

    @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
    public String getExt() {
        // Same lazy decoding for ext_.
        Object ref = this.ext_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.ext_ = s;
        return s;
    }

    @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
    public ByteString getExtBytes() {
        // Byte form of ext_, cached after the first encoding.
        Object ref = this.ext_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.ext_ = b;
        return b;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Always returns the empty set, because the parsing constructor skips unknown tags without
        // storing them.
        return UnknownFieldSet.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        // Nothing in this message is required, so the first call records 1 and every later call
        // returns true from the cache.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field-number order. A submessage is written whenever it
        // is non-null, even if all its own fields are empty.
        if (this.prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        // An empty string is not emitted, so a context of "" and a never-set context serialize
        // identically. The same rule holds for every string field below.
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.dynCode_);
        }
        if (!getUserBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, this.user_);
        }
        if (!getSmscodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, this.smscode_);
        }
        if (this.pranticode_ != null) {
            output.writeMessage(7, getPranticode());
        }
        if (!getSha1PwdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, this.sha1Pwd_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, this.ext_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first computation. The result is then cached, so the fields
        // must not change after the first call.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // Each included field adds its tag, a length prefix and its payload. For example, context
        // "ab" costs 1 tag byte + 1 length byte + 2 data bytes = 4 bytes.
        if (this.prheader_ != null) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, getPrheader());
        }
        if (!getContextBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(2, this.context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(3, this.sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(4, this.dynCode_);
        }
        if (!getUserBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(5, this.user_);
        }
        if (!getSmscodeBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(6, this.smscode_);
        }
        if (this.pranticode_ != null) {
            // The anti-code is counted whenever present, mirroring the condition in writeTo so the
            // computed size matches the bytes written.
            size2 += CodedOutputStream.computeMessageSize(7, getPranticode());
        }
        if (!getSha1PwdBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(8, this.sha1Pwd_);
        }
        if (!getExtBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(9, this.ext_);
        }
        // Cached for later calls and for enclosing messages that embed this one.
        this.memoizedSize = size2;
        return size2;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference short-circuits to true. Any object that is not an SmsRegisterReq is
        // handed to the superclass's descriptor-based comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SmsRegisterReq)) {
            return super.equals(obj);
        }
        SmsRegisterReq other = (SmsRegisterReq) obj;
        // Presence of each submessage must match before contents are compared, so an unset header
        // differs from a set-but-empty one.
        boolean result = hasPrheader() == other.hasPrheader();
        if (hasPrheader()) {
            result = result && getPrheader().equals(other.getPrheader());
        }
        // Strings are compared through their String getters, so a ByteString-cached field equals a
        // String-cached one with the same text.
        result = result && getContext().equals(other.getContext())
                && getSessiondata().equals(other.getSessiondata())
                && getDynCode().equals(other.getDynCode())
                && getUser().equals(other.getUser())
                && getSmscode().equals(other.getSmscode())
                && hasPranticode() == other.hasPranticode();
        if (hasPranticode()) {
            result = result && getPranticode().equals(other.getPranticode());
        }
        return result && getSha1Pwd().equals(other.getSha1Pwd()) && getExt().equals(other.getExt());
    }

    @Override
    public int hashCode() {
        // memoizedHashCode is 0 until computed, so a result that happens to be 0 is recomputed on
        // each call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // The seed 19*41 = 779 is mixed with the descriptor hash. Each field then contributes
        // (h*37 + fieldNumber)*53 + valueHash, so equal values in different fields hash
        // differently.
        int result2 = (19 * 41) + getDescriptorForType().hashCode();
        if (hasPrheader()) {
            result2 = (((result2 * 37) + 1) * 53) + getPrheader().hashCode();
        }
        // All five string fields from 2 to 6 are always included, with "" contributing its own
        // hash, while submessages are included only when present.
        int hashCode = (((((((((((((((((((result2 * 37) + 2) * 53) + getContext().hashCode()) * 37) + 3) * 53) + getSessiondata().hashCode()) * 37) + 4) * 53) + getDynCode().hashCode()) * 37) + 5) * 53) + getUser().hashCode()) * 37) + 6) * 53) + getSmscode().hashCode();
        if (hasPranticode()) {
            hashCode = (((hashCode * 37) + 7) * 53) + getPranticode().hashCode();
        }
        int hashCode2 = (((((((hashCode * 37) + 8) * 53) + getSha1Pwd().hashCode()) * 37) + 9) * 53) + getExt().hashCode();
        // The unknown-field set inherited from the superclass is folded in last with multiplier
        // 29, and the total is cached.
        int hashCode3 = (hashCode2 * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode3;
        return hashCode3;
    }

    /**
     * The byte-based parse methods all go through PARSER. Since isInitialized is always true, the
     * only failure is malformed or non-UTF-8 input.
     */
    public static SmsRegisterReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SmsRegisterReq parseFrom(ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SmsRegisterReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SmsRegisterReq parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream variants route through parseWithIOException, so plain I/O errors reach the caller
     * as IOException rather than wrapped.
     */
    public static SmsRegisterReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SmsRegisterReq parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The delimited form reads a varint length prefix before the message bytes, letting several
     * messages be read one after another from one stream.
     */
    public static SmsRegisterReq parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static SmsRegisterReq parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads from an existing CodedInputStream, leaving the stream positioned after this message's
     * fields.
     */
    public static SmsRegisterReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SmsRegisterReq parseFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, which makes toBuilder return a fresh empty Builder without
     * a merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies only the prototype's present submessages and non-empty strings into a new Builder.
     */
    public static Builder newBuilder(SmsRegisterReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The identity check skips a useless merge when copying the empty default.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // The Builder is attached to a parent so that its edits notify that parent through
        // onChanged.
        return new Builder(parent);
    }

    public static SmsRegisterReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SmsRegisterReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<SmsRegisterReq> getParserForType() {
        return PARSER;
    }

    @Override
    public SmsRegisterReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Collects field values before building a message. Each submessage lives either in its plain
     * field or, once a nested builder has been requested, in its SingleFieldBuilderV3, and at most
     * one of the pair is non-null at a time.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SmsRegisterReqOrBuilder {
        /**
         * Like the message, each string field holds a String or a ByteString and is converted on
         * demand.
         */
        public Object context_;
        public Object dynCode_;
        public Object ext_;
        /**
         * Created lazily by getPranticodeFieldBuilder. While it exists it owns the anti-code value
         * and pranticode_ stays null.
         */
        public SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> pranticodeBuilder_;
        public ProtoAntiCode pranticode_;
        /**
         * Same lazy ownership scheme for the header as pranticodeBuilder_ has for the anti-code.
         */
        public SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;
        public ProtoHeader prheader_;
        public Object sessiondata_;
        public Object sha1Pwd_;
        public Object smscode_;
        public Object user_;

        public static final Descriptors.Descriptor getDescriptor() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_SmsRegisterReq_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_SmsRegisterReq_fieldAccessorTable.ensureFieldAccessorsInitialized(SmsRegisterReq.class, Builder.class);
        }

        /**
         * Same empty defaults as the message's no-argument constructor.
         */
        public Builder() {
            this.prheader_ = null;
            this.context_ = "";
            this.sessiondata_ = "";
            this.dynCode_ = "";
            this.user_ = "";
            this.smscode_ = "";
            this.pranticode_ = null;
            this.sha1Pwd_ = "";
            this.ext_ = "";
            maybeForceBuilderInitialization();
        }

        /**
         * Builder attached to a parent, used when this message is edited as part of an enclosing
         * builder.
         */
        public Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.prheader_ = null;
            this.context_ = "";
            this.sessiondata_ = "";
            this.dynCode_ = "";
            this.user_ = "";
            this.smscode_ = "";
            this.pranticode_ = null;
            this.sha1Pwd_ = "";
            this.ext_ = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean forceFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        @Override
        public Builder clear() {
            // Dropping the field builders detaches any nested ProtoHeader or ProtoAntiCode builder
            // handed out earlier, so further edits through it no longer reach this Builder.
            super.clear();
            if (this.prheaderBuilder_ == null) {
                this.prheader_ = null;
            } else {
                this.prheader_ = null;
                this.prheaderBuilder_ = null;
            }
            this.context_ = "";
            this.sessiondata_ = "";
            this.dynCode_ = "";
            this.user_ = "";
            this.smscode_ = "";
            if (this.pranticodeBuilder_ == null) {
                this.pranticode_ = null;
            } else {
                this.pranticode_ = null;
                this.pranticodeBuilder_ = null;
            }
            this.sha1Pwd_ = "";
            this.ext_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_SmsRegisterReq_descriptor;
        }

        @Override
        public SmsRegisterReq getDefaultInstanceForType() {
            return SmsRegisterReq.getDefaultInstance();
        }

        @Override
        public SmsRegisterReq build() {
            // build adds an initialization check on top of buildPartial. With no required fields
            // the check always passes.
            SmsRegisterReq result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        @Override
        public SmsRegisterReq buildPartial() {
            // A field builder, if present, holds the current submessage and is built here.
            // Otherwise the plain reference is shared with the result. String fields are copied by
            // reference in whichever form they are cached.
            SmsRegisterReq result = new SmsRegisterReq(this);
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilder = this.prheaderBuilder_;
            if (singleFieldBuilder == null) {
                result.prheader_ = this.prheader_;
            } else {
                result.prheader_ = singleFieldBuilder.build();
            }
            result.context_ = this.context_;
            result.sessiondata_ = this.sessiondata_;
            result.dynCode_ = this.dynCode_;
            result.user_ = this.user_;
            result.smscode_ = this.smscode_;
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilder2 = this.pranticodeBuilder_;
            if (singleFieldBuilder2 == null) {
                result.pranticode_ = this.pranticode_;
            } else {
                result.pranticode_ = singleFieldBuilder2.build();
            }
            result.sha1Pwd_ = this.sha1Pwd_;
            result.ext_ = this.ext_;
            // onBuilt lets the superclass reset its change tracking, so the next edit notifies the
            // parent again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // This and the reflective setters below only narrow the superclass's return type to
            // Builder.
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A message of this exact type takes the typed field-by-field path. Any other Message
            // is merged by the superclass's reflective code.
            if (other instanceof SmsRegisterReq) {
                return mergeFrom((SmsRegisterReq) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(SmsRegisterReq other) {
            // Merging the empty default would change nothing, so it returns early without calling
            // onChanged.
            if (other == SmsRegisterReq.getDefaultInstance()) {
                return this;
            }
            // Submessages are merged field by field instead of replaced, through mergePrheader and
            // mergePranticode.
            if (other.hasPrheader()) {
                mergePrheader(other.getPrheader());
            }
            // A non-empty string from other overwrites this Builder's value, while an empty one is
            // treated as unset. For example, merging user "" leaves an existing user "x" in place.
            // The raw Object is copied, so a cached ByteString is shared.
            if (!other.getContext().isEmpty()) {
                this.context_ = other.context_;
                onChanged();
            }
            if (!other.getSessiondata().isEmpty()) {
                this.sessiondata_ = other.sessiondata_;
                onChanged();
            }
            if (!other.getDynCode().isEmpty()) {
                this.dynCode_ = other.dynCode_;
                onChanged();
            }
            if (!other.getUser().isEmpty()) {
                this.user_ = other.user_;
                onChanged();
            }
            if (!other.getSmscode().isEmpty()) {
                this.smscode_ = other.smscode_;
                onChanged();
            }
            if (other.hasPranticode()) {
                mergePranticode(other.getPranticode());
            }
            if (!other.getSha1Pwd().isEmpty()) {
                this.sha1Pwd_ = other.sha1Pwd_;
                onChanged();
            }
            if (!other.getExt().isEmpty()) {
                this.ext_ = other.ext_;
                onChanged();
            }
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields, so a Builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            SmsRegisterReq parsedMessage = null;
            try {
                // parsePartialFrom builds a separate message. The finally block merges whatever
                // was obtained into this Builder even when parsing fails, and the exception then
                // propagates.
                parsedMessage = SmsRegisterReq.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure
                parsedMessage = (SmsRegisterReq) e.getUnfinishedMessage();
                // unwrapIOException restores the original IOException when the parser had wrapped
                // a plain I/O error.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
        public boolean hasPrheader() {
            // Counts as set when either a plain value or a field builder exists. Once a field
            // builder has been created this stays true, even with empty content, until
            // clearPrheader.
            return (this.prheaderBuilder_ == null && this.prheader_ == null) ? false : true;
        }

        @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
        public ProtoHeader getPrheader() {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilder = this.prheaderBuilder_;
            if (singleFieldBuilder == null) {
                ProtoHeader protoHeader = this.prheader_;
                return protoHeader == null ? ProtoHeader.getDefaultInstance() : protoHeader;
            }
            // When a field builder exists it is the source of truth, and getMessage returns its
            // current state as a message.
            return singleFieldBuilder.getMessage();
        }

        /**
         * Without a field builder the value is stored directly and null is rejected here. With
         * one, the value is handed to setMessage instead.
         */
        public Builder setPrheader(ProtoHeader value) {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilder = this.prheaderBuilder_;
            if (singleFieldBuilder == null) {
                if (value != null) {
                    this.prheader_ = value;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                singleFieldBuilder.setMessage(value);
            }
            return this;
        }

        /**
         * The supplied builder is built immediately, so later edits to it are not reflected in
         * this Builder.
         */
        public Builder setPrheader(ProtoHeader.Builder builderForValue) {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilder = this.prheaderBuilder_;
            if (singleFieldBuilder == null) {
                this.prheader_ = builderForValue.build();
                onChanged();
            } else {
                singleFieldBuilder.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * If a header already exists, a copy is made and value is merged into it, leaving both
         * inputs unchanged. If not, value is taken as is. With a field builder present, the merge
         * happens inside it.
         */
        public Builder mergePrheader(ProtoHeader value) {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilder = this.prheaderBuilder_;
            if (singleFieldBuilder == null) {
                ProtoHeader protoHeader = this.prheader_;
                if (protoHeader != null) {
                    this.prheader_ = ProtoHeader.newBuilder(protoHeader).mergeFrom(value).buildPartial();
                } else {
                    this.prheader_ = value;
                }
                onChanged();
            } else {
                singleFieldBuilder.mergeFrom(value);
            }
            return this;
        }

        /**
         * Clearing drops the field builder as well, so hasPrheader becomes false afterwards.
         */
        public Builder clearPrheader() {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilder = this.prheaderBuilder_;
            if (singleFieldBuilder == null) {
                this.prheader_ = null;
                onChanged();
            } else {
                this.prheader_ = null;
                this.prheaderBuilder_ = null;
            }
            return this;
        }

        /**
         * Switches the header into field-builder mode and returns a mutable ProtoHeader.Builder
         * whose edits appear in this Builder. onChanged is raised first because the caller is
         * expected to modify it.
         */
        public ProtoHeader.Builder getPrheaderBuilder() {
            onChanged();
            return getPrheaderFieldBuilder().getBuilder();
        }

        @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilder = this.prheaderBuilder_;
            if (singleFieldBuilder != null) {
                // With a field builder this returns its live view, which may be the nested builder
                // itself rather than a built message.
                return singleFieldBuilder.getMessageOrBuilder();
            }
            ProtoHeader protoHeader = this.prheader_;
            return protoHeader == null ? ProtoHeader.getDefaultInstance() : protoHeader;
        }

        private SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> getPrheaderFieldBuilder() {
            if (this.prheaderBuilder_ == null) {
                // The current header, or the default if unset, seeds the field builder, and
                // prheader_ is cleared to keep a single owner. From then on hasPrheader reports
                // true.
                this.prheaderBuilder_ = new SingleFieldBuilderV3<>(getPrheader(), getParentForChildren(), isClean());
                this.prheader_ = null;
            }
            return this.prheaderBuilder_;
        }

        @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
        public String getContext() {
            // Same lazy String-or-ByteString caching as the message's getContext.
            Object ref = this.context_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.context_ = s;
            return s;
        }

        @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
        public ByteString getContextBytes() {
            Object ref = this.context_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.context_ = b;
            return b;
        }

        /**
         * Null is rejected. The String is stored unconverted and encoded only if its bytes are
         * requested later.
         */
        public Builder setContext(String value) {
            if (value != null) {
                this.context_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearContext() {
            // Resets to the default instance's value, which is "" and is therefore omitted when
            // serialized.
            this.context_ = SmsRegisterReq.getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        public Builder setContextBytes(ByteString value) {
            if (value != null) {
                // Bytes that are not valid UTF-8 are rejected before storing, so getContext can
                // always decode them later.
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.context_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
        public String getSessiondata() {
            // Decodes sessiondata_ at most once and keeps the String.
            Object ref = this.sessiondata_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.sessiondata_ = s;
            return s;
        }

        @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
        public ByteString getSessiondataBytes() {
            Object ref = this.sessiondata_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.sessiondata_ = b;
            return b;
        }

        /**
         * Null is rejected; the value is kept as a String until bytes are needed.
         */
        public Builder setSessiondata(String value) {
            if (value != null) {
                this.sessiondata_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Resets sessiondata to "", which serialization skips.
         */
        public Builder clearSessiondata() {
            this.sessiondata_ = SmsRegisterReq.getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }

        public Builder setSessiondataBytes(ByteString value) {
            if (value != null) {
                // Same UTF-8 validation as setContextBytes before the bytes are stored.
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.sessiondata_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
        public String getDynCode() {
            // Decodes dynCode_ at most once and keeps the String.
            Object ref = this.dynCode_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.dynCode_ = s;
            return s;
        }

        @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
        public ByteString getDynCodeBytes() {
            Object ref = this.dynCode_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.dynCode_ = b;
            return b;
        }

        /**
         * Stores a non-null dynCode and notifies the parent through onChanged.
         */
        public Builder setDynCode(String value) {
            if (value != null) {
                this.dynCode_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Resets dynCode to the default "".
         */
        public Builder clearDynCode() {
            this.dynCode_ = SmsRegisterReq.getDefaultInstance().getDynCode();
            onChanged();
            return this;
        }

        public Builder setDynCodeBytes(ByteString value) {
            if (value != null) {
                // Invalid UTF-8 is rejected before dynCode_ is replaced.
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.dynCode_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
        public String getUser() {
            // Decodes user_ at most once and keeps the String.
            Object ref = this.user_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.user_ = s;
            return s;
        }

        @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
        public ByteString getUserBytes() {
            Object ref = this.user_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.user_ = b;
            return b;
        }

        /**
         * Stores a non-null user and notifies the parent through onChanged.
         */
        public Builder setUser(String value) {
            if (value != null) {
                this.user_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Resets user to the default "".
         */
        public Builder clearUser() {
            this.user_ = SmsRegisterReq.getDefaultInstance().getUser();
            onChanged();
            return this;
        }

        public Builder setUserBytes(ByteString value) {
            if (value != null) {
                // Invalid UTF-8 is rejected before user_ is replaced.
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.user_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
        public String getSmscode() {
            // Decodes smscode_ at most once and keeps the String.
            Object ref = this.smscode_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.smscode_ = s;
            return s;
        }

        @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
        public ByteString getSmscodeBytes() {
            Object ref = this.smscode_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.smscode_ = b;
            return b;
        }

        /**
         * Stores a non-null smscode and notifies the parent through onChanged.
         */
        public Builder setSmscode(String value) {
            if (value != null) {
                this.smscode_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Resets smscode to the default "".
         */
        public Builder clearSmscode() {
            this.smscode_ = SmsRegisterReq.getDefaultInstance().getSmscode();
            onChanged();
            return this;
        }

        public Builder setSmscodeBytes(ByteString value) {
            if (value != null) {
                // Invalid UTF-8 is rejected before smscode_ is replaced.
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.smscode_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
        public boolean hasPranticode() {
            // Set when either a plain anti-code or its field builder exists, with the same caveat
            // as hasPrheader once a field builder has been created.
            return (this.pranticodeBuilder_ == null && this.pranticode_ == null) ? false : true;
        }

        @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
        public ProtoAntiCode getPranticode() {
            // A field builder, if present, is the source of truth; otherwise null falls back to
            // the default instance.
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilder = this.pranticodeBuilder_;
            if (singleFieldBuilder == null) {
                ProtoAntiCode protoAntiCode = this.pranticode_;
                return protoAntiCode == null ? ProtoAntiCode.getDefaultInstance() : protoAntiCode;
            }
            return singleFieldBuilder.getMessage();
        }

        /**
         * A null value is rejected in plain mode. In field-builder mode the value is passed to
         * setMessage.
         */
        public Builder setPranticode(ProtoAntiCode value) {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilder = this.pranticodeBuilder_;
            if (singleFieldBuilder == null) {
                if (value != null) {
                    this.pranticode_ = value;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                singleFieldBuilder.setMessage(value);
            }
            return this;
        }

        /**
         * Builds the supplied builder right away and stores the snapshot.
         */
        public Builder setPranticode(ProtoAntiCode.Builder builderForValue) {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilder = this.pranticodeBuilder_;
            if (singleFieldBuilder == null) {
                this.pranticode_ = builderForValue.build();
                onChanged();
            } else {
                singleFieldBuilder.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Merges into a copy of the existing anti-code, or adopts value when none is set,
         * mirroring mergePrheader.
         */
        public Builder mergePranticode(ProtoAntiCode value) {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilder = this.pranticodeBuilder_;
            if (singleFieldBuilder == null) {
                ProtoAntiCode protoAntiCode = this.pranticode_;
                if (protoAntiCode != null) {
                    this.pranticode_ = ProtoAntiCode.newBuilder(protoAntiCode).mergeFrom(value).buildPartial();
                } else {
                    this.pranticode_ = value;
                }
                onChanged();
            } else {
                singleFieldBuilder.mergeFrom(value);
            }
            return this;
        }

        /**
         * Drops both the plain value and any field builder, so hasPranticode becomes false.
         */
        public Builder clearPranticode() {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilder = this.pranticodeBuilder_;
            if (singleFieldBuilder == null) {
                this.pranticode_ = null;
                onChanged();
            } else {
                this.pranticode_ = null;
                this.pranticodeBuilder_ = null;
            }
            return this;
        }

        /**
         * Moves the anti-code into field-builder mode and hands out its mutable builder. Edits
         * through it show up in later builds.
         */
        public ProtoAntiCode.Builder getPranticodeBuilder() {
            onChanged();
            return getPranticodeFieldBuilder().getBuilder();
        }

        @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
        public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
            // Returns the field builder's live view when present, otherwise the stored or default
            // message.
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilder = this.pranticodeBuilder_;
            if (singleFieldBuilder != null) {
                return singleFieldBuilder.getMessageOrBuilder();
            }
            ProtoAntiCode protoAntiCode = this.pranticode_;
            return protoAntiCode == null ? ProtoAntiCode.getDefaultInstance() : protoAntiCode;
        }

        private SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> getPranticodeFieldBuilder() {
            if (this.pranticodeBuilder_ == null) {
                // Seeds the field builder with the current or default anti-code and clears
                // pranticode_, keeping a single owner of the value.
                this.pranticodeBuilder_ = new SingleFieldBuilderV3<>(getPranticode(), getParentForChildren(), isClean());
                this.pranticode_ = null;
            }
            return this.pranticodeBuilder_;
        }

        @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
        public String getSha1Pwd() {
            // Decodes sha1Pwd_ at most once and keeps the String.
            Object ref = this.sha1Pwd_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.sha1Pwd_ = s;
            return s;
        }

        @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
        public ByteString getSha1PwdBytes() {
            Object ref = this.sha1Pwd_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.sha1Pwd_ = b;
            return b;
        }

        /**
         * Stores a non-null sha1Pwd and notifies the parent through onChanged.
         */
        public Builder setSha1Pwd(String value) {
            if (value != null) {
                this.sha1Pwd_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Resets sha1Pwd to the default "".
         */
        public Builder clearSha1Pwd() {
            this.sha1Pwd_ = SmsRegisterReq.getDefaultInstance().getSha1Pwd();
            onChanged();
            return this;
        }

        public Builder setSha1PwdBytes(ByteString value) {
            if (value != null) {
                // Invalid UTF-8 is rejected before sha1Pwd_ is replaced.
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.sha1Pwd_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
        public String getExt() {
            // Decodes ext_ at most once and keeps the String.
            Object ref = this.ext_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.ext_ = s;
            return s;
        }

        @Override // com.yy.platform.loginlite.proto.SmsRegisterReqOrBuilder
        public ByteString getExtBytes() {
            Object ref = this.ext_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.ext_ = b;
            return b;
        }

        /**
         * Stores a non-null ext and notifies the parent through onChanged.
         */
        public Builder setExt(String value) {
            if (value != null) {
                this.ext_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Resets ext to the default "".
         */
        public Builder clearExt() {
            this.ext_ = SmsRegisterReq.getDefaultInstance().getExt();
            onChanged();
            return this;
        }

        public Builder setExtBytes(ByteString value) {
            if (value != null) {
                // Invalid UTF-8 is rejected before ext_ is replaced.
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.ext_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            // The given set is ignored and the Builder is returned unchanged.
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            // The given set is ignored here as well, so merged unknown fields never reach a built
            // message.
            return this;
        }
    }
}
