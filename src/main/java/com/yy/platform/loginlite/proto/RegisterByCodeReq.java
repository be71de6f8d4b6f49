/*
 * Defines a protocol-buffer message with nine fields: a nested ProtoHeader (field 1), a nested
 * ProtoAntiCode (field 7) and seven UTF-8 string fields (2 to 6, 8 and 9). Bytes come in through
 * PARSER, which runs the stream constructor to fill the fields tag by tag. Bytes go out through
 * writeTo and getSerializedSize, which emit only present nested messages and non-empty strings, in
 * field-number order. Each string field holds either a String or a ByteString and converts to the
 * other form lazily, caching the result. Instances are assembled by the nested
 * RegisterByCodeReqBuilder, whose buildPartial copies its fields into a new message.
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
 * Once built, instances are treated as read-only values. The only writes after construction are
 * the lazy String/ByteString caching in the getters and the memoized size, hash and initialization
 * results.
 */
public  final class RegisterByCodeReq extends
        GeneratedMessageV3 implements
        RegisterByCodeReqOrBuilder {
public static final long serialVersionUID = 0L;
    // Use RegisterByCodeReq.newBuilder() to construct.
    public RegisterByCodeReq(GeneratedMessageV3.Builder<?> builder) {
        // Used only by the builder. The superclass takes the builder's common state, and
        // buildPartial assigns every field right after this returns.
        super(builder);
    }
    /**
     * Every string field starts as "", so the getters never meet null. The two nested-message
     * fields stay null, which hasPrheader and hasAnticode read as absent. Both the parsing
     * constructor and DEFAULT_INSTANCE start from this state.
     */
    public RegisterByCodeReq() {
        context_ = "";
        sessiondata_ = "";
        dynCode_ = "";
        user_ = "";
        code_ = "";
        sha1Pwd_ = "";
        ext_ = "";
    }

    @SuppressWarnings("unused")
    public RegisterByCodeReq(
            CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Running the no-arg constructor first means any field missing from the stream keeps its
        // default ("" or null) instead of being left unset.
        this();
        try {
            boolean done = false;
            while (!done) {
                // Each tag packs the field number and wire type as (number << 3) | wireType.
                // readTag returns 0 once the input is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    // A zero tag is the normal end of input and stops the loop.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Tags for fields this message does not declare are skipped, and their
                        // bytes are not stored anywhere on the message. skipField returns false on
                        // an end-group tag, which also ends the loop.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                    case 10: {
                        com.yy.platform.loginlite.proto.ProtoHeader.Builder subBuilder = null;
                        // When field 1 appears more than once, the earlier header is turned into a
                        // builder so the new occurrence is merged into it rather than replacing
                        // it.
                        if (prheader_ != null) {
                            subBuilder = prheader_.toBuilder();
                        }
                        prheader_ = input.readMessage(com.yy.platform.loginlite.proto.ProtoHeader.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(prheader_);
                            // buildPartial is used so that merging never fails on initialization
                            // checks partway through a parse.
                            prheader_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Field 2 with wire type 2: (2 << 3) | 2 = 18. The later cases follow the same
                    // formula: 26, 34, 42, 50, 58, 66 and 74 for fields 3 through 9.
                    case 18: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                        // that are not valid UTF-8, so a stored string is always well-formed.
                        String s = input.readStringRequireUtf8();

                        // String fields are not merged: if a tag repeats, the last occurrence
                        // wins.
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

                        user_ = s;
                        break;
                    }
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        code_ = s;
                        break;
                    }
                    case 58: {
                        // Same merge-on-repeat handling as field 1, applied to the ProtoAntiCode
                        // at field 7 (tag 58).
                        com.yy.platform.loginlite.proto.ProtoAntiCode.Builder subBuilder = null;
                        if (anticode_ != null) {
                            subBuilder = anticode_.toBuilder();
                        }
                        anticode_ = input.readMessage(com.yy.platform.loginlite.proto.ProtoAntiCode.parser(), extensionRegistry);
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

                        ext_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, so callers such as the
            // builder's stream mergeFrom can recover the fields that were read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped so that this constructor only ever throws
            // InvalidProtocolBufferException, again carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // This runs in finally so it happens on both the success path and the failure path.
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives in LoginServerProto. Reflection-based code and getDescriptorForType
        // depend on it.
        return LoginServerProto.internal_static_UdbApp_LoginServer_RegisterByCodeReq_descriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table binds descriptor fields to this class and its builder for reflective
        // get/set. ensureFieldAccessorsInitialized fills it on first use and returns the same
        // table on later calls.
        return LoginServerProto.internal_static_UdbApp_LoginServer_RegisterByCodeReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        com.yy.platform.loginlite.proto.RegisterByCodeReq.class, com.yy.platform.loginlite.proto.RegisterByCodeReq.RegisterByCodeReqBuilder.class);
    }

    /**
     * Mixed into hashCode alongside the field's value, so equal values in different fields produce
     * different hashes.
     */
    public static final int PRHEADER_FIELD_NUMBER = 1;
    /**
     * null means field 1 was never set. Parsing, merging and buildPartial can all leave it null.
     */
    public com.yy.platform.loginlite.proto.ProtoHeader prheader_;
    /**
     * <pre>
     *报文头结构
     * </pre>
     */
    public boolean hasPrheader() {
        // Presence is tracked only for the two nested-message fields. The string fields have no
        // "has" method, so "" and unset look the same.
        return prheader_ != null;
    }
    /**
     * <pre>
     *报文头结构
     * </pre>
     */
    public com.yy.platform.loginlite.proto.ProtoHeader getPrheader() {
        // Returns the shared empty ProtoHeader instead of null when the field is absent, so
        // callers can chain getters without null checks.
        return prheader_ == null ? com.yy.platform.loginlite.proto.ProtoHeader.getDefaultInstance() : prheader_;
    }
    /**
     * <pre>
     *报文头结构
     * </pre>
     */
    public com.yy.platform.loginlite.proto.ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        return getPrheader();
    }

    public static final int CONTEXT_FIELD_NUMBER = 2;
    /**
     * Holds a String or a ByteString, depending on whether the value was last read as text or as
     * bytes. volatile makes the cached conversion written by one thread visible to others.
     */
    public volatile Object context_;
    /**
     * <pre>
     *调用方基本信息上下文关联值，用于标识调用上下文关联
     * </pre>
     */
    public String getContext() {
        // Reads the field once into a local, so a concurrent swap between forms cannot make the
        // instanceof check and the cast see different objects.
        Object ref = context_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // Caches the decoded String in place of the ByteString, so later calls skip the UTF-8
            // decode. For example, after parsing, the first getContext() decodes and the second
            // returns the cached String.
            context_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *调用方基本信息上下文关联值，用于标识调用上下文关联
     * </pre>
     */
    public ByteString
    getContextBytes() {
        Object ref = context_;
        if (ref instanceof String) {
            // Encodes the String to UTF-8 and caches the bytes. writeTo and getSerializedSize call
            // this form first, so serializing afterwards reuses the encoded bytes.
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
     * Field 3, written with tag 26 ((3 << 3) | 2). It uses the same lazy String/ByteString caching
     * as context_.
     */
    public static final int SESSIONDATA_FIELD_NUMBER = 3;
    public volatile Object sessiondata_;
    /**
     * <pre>
     *sessiondata
     * </pre>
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
     * <pre>
     *sessiondata
     * </pre>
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
     * Field 4, tag 34. It has no field comment of its own, but it behaves like every other string
     * field: "" by default, and omitted from the output when empty.
     */
    public static final int DYN_CODE_FIELD_NUMBER = 4;
    public volatile Object dynCode_;
    public String getDynCode() {
        Object ref = dynCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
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
     * Field 5, tag 42. It is cached between String and ByteString the same way as the other string
     * fields.
     */
    public static final int USER_FIELD_NUMBER = 5;
    public volatile Object user_;
    /**
     * <pre>
     *用户名
     * </pre>
     */
    public String getUser() {
        Object ref = user_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            user_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *用户名
     * </pre>
     */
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
     * Field 6, tag 50. It is an ordinary UTF-8 string; it is not a numeric code on the wire.
     */
    public static final int CODE_FIELD_NUMBER = 6;
    public volatile Object code_;
    public String getCode() {
        Object ref = code_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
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
     * Field 7, written with tag 58. It is a nested message, so it has explicit presence through
     * hasAnticode, unlike the string fields.
     */
    public static final int ANTICODE_FIELD_NUMBER = 7;
    /**
     * null means absent. The parsing constructor merges repeated occurrences into this value.
     */
    public com.yy.platform.loginlite.proto.ProtoAntiCode anticode_;
    /**
     * <pre>
     *反作弊校验串
     * </pre>
     */
    public boolean hasAnticode() {
        return anticode_ != null;
    }
    /**
     * <pre>
     *反作弊校验串
     * </pre>
     */
    public com.yy.platform.loginlite.proto.ProtoAntiCode getAnticode() {
        return anticode_ == null ? com.yy.platform.loginlite.proto.ProtoAntiCode.getDefaultInstance() : anticode_;
    }
    /**
     * <pre>
     *反作弊校验串
     * </pre>
     */
    public com.yy.platform.loginlite.proto.ProtoAntiCodeOrBuilder getAnticodeOrBuilder() {
        return getAnticode();
    }

    /**
     * Field 8, tag 66. The value is stored and sent as given: nothing in this class transforms or
     * checks its content beyond UTF-8 validity.
     */
    public static final int SHA1PWD_FIELD_NUMBER = 8;
    public volatile Object sha1Pwd_;
    public String getSha1Pwd() {
        Object ref = sha1Pwd_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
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
     * Field 9, tag 74. It is a single free-form string with the same empty-means-omitted rule as
     * the others.
     */
    public static final int EXT_FIELD_NUMBER = 9;
    public volatile Object ext_;
    /**
     * <pre>
     *扩展属性
     * </pre>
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
     * <pre>
     *扩展属性
     * </pre>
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

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Always reports an empty set. Because the parsing constructor skips unknown tags, a
        // parsed message has no unknown fields to report here.
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * -1 means not yet computed, 1 means initialized and 0 means not initialized. This class never
     * stores 0, because it has no required fields to check.
     */
    public byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // With nothing to validate, the first call caches 1, and every later call returns true
        // from the fast path above.
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field-number order, matching the order in which
        // getSerializedSize sums them.
        if (prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        // A string field is omitted when its UTF-8 form is empty, so "" is never put on the wire.
        // Calling getContextBytes also leaves context_ as a ByteString for the writeString call
        // that follows.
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
        // The nested message is written whenever it is present, even if all of its own fields are
        // empty. In that case it appears as tag 58 followed by a zero length.
        if (anticode_ != null) {
            output.writeMessage(7, getAnticode());
        }
        if (!getSha1PwdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, sha1Pwd_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, ext_);
        }
    }

    public int getSerializedSize() {
        // memoizedSize comes from the superclass, and -1 there means not yet computed. Because the
        // message does not change after it is built, the first result is kept for good.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // The size of each field includes its tag and length prefix. For example, a context of
        // "ab" adds 1 byte of tag, 1 byte of length and 2 bytes of data, 4 in total.
        if (prheader_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1, getPrheader());
        }
        // Uses exactly the same emptiness tests as writeTo, so the computed size always equals the
        // number of bytes writeTo produces.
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
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, ext_);
        }
        // The value is cached only after the full sum is done, so an exception partway through
        // leaves the -1 marker in place.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // The identity check short-circuits the common case of comparing an instance with itself.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof com.yy.platform.loginlite.proto.RegisterByCodeReq)) {
            // Any other kind of object is handed to the superclass comparison instead of returning
            // false outright.
            return super.equals(obj);
        }
        RegisterByCodeReq other = (RegisterByCodeReq) obj;

        boolean result = true;
        // For nested messages, presence must match first: a missing header and a present but empty
        // header are unequal, even though getPrheader returns an empty message in both cases.
        result = result && (hasPrheader() == other.hasPrheader());
        if (hasPrheader()) {
            result = result && getPrheader()
                    .equals(other.getPrheader());
        }
        // Strings are compared by decoded value, so it does not matter which form (String or
        // ByteString) each side currently caches. Unknown fields are not compared.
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
        result = result && getExt()
                .equals(other.getExt());
        return result;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode comes from the superclass, and 0 means not yet computed. A hash that
        // happens to come out as 0 is simply recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starting value: 41, then 19 * 41 = 779 plus the descriptor's hash. Each present field
        // then adds 37 * hash + its field number, followed by 53 * hash + its value's hash.
        // Overflow wraps silently, as int arithmetic does.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        // Nested messages contribute only when present, which keeps hashCode consistent with
        // equals, where presence counts.
        if (hasPrheader()) {
            hash = (37 * hash) + PRHEADER_FIELD_NUMBER;
            hash = (53 * hash) + getPrheader().hashCode();
        }
        // String fields always contribute, even when empty. This is still consistent with equals,
        // because an unset string and "" both hash as "".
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
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        // Mixes in the superclass's unknownFields, using factor 29 instead of 37/53.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static com.yy.platform.loginlite.proto.RegisterByCodeReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // All parseFrom overloads go through PARSER, which ends in the stream constructor. The
        // byte-array and ByteString forms report failures as InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }
    public static com.yy.platform.loginlite.proto.RegisterByCodeReq parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.yy.platform.loginlite.proto.RegisterByCodeReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static com.yy.platform.loginlite.proto.RegisterByCodeReq parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.yy.platform.loginlite.proto.RegisterByCodeReq parseFrom(InputStream input)
            throws IOException {
        // The InputStream forms let a plain IOException from the stream pass through as itself,
        // rather than as a protocol-buffer exception.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static com.yy.platform.loginlite.proto.RegisterByCodeReq parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.yy.platform.loginlite.proto.RegisterByCodeReq parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes. This is the
        // counterpart of writeDelimitedTo, used when several messages share one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.yy.platform.loginlite.proto.RegisterByCodeReq parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.yy.platform.loginlite.proto.RegisterByCodeReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static com.yy.platform.loginlite.proto.RegisterByCodeReq parseFrom(
            CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public RegisterByCodeReqBuilder newBuilderForType() { return newBuilder(); }
    public static RegisterByCodeReqBuilder newBuilder() {
        // Going through DEFAULT_INSTANCE.toBuilder() takes the branch that returns a fresh, empty
        // builder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static RegisterByCodeReqBuilder newBuilder(com.yy.platform.loginlite.proto.RegisterByCodeReq prototype) {
        // Copies the prototype's present messages and non-empty strings into a new builder. Fields
        // left at their defaults are skipped, which gives the same result because the builder
        // already holds those defaults.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public RegisterByCodeReqBuilder toBuilder() {
        // The default instance needs nothing copied. Any other instance is merged into a fresh
        // builder, so edits to the builder never touch this message.
        return this == DEFAULT_INSTANCE
                ? new RegisterByCodeReqBuilder() : new RegisterByCodeReqBuilder().mergeFrom(this);
    }

    @Override
    public RegisterByCodeReqBuilder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // The parent is notified through onChanged when this builder changes, which is how a
        // builder nested inside another builder marks the outer one as changed.
        RegisterByCodeReqBuilder builder = new RegisterByCodeReqBuilder(parent);
        return builder;
    }
    /**
     * Mutable counterpart of the message, with the same fields. Nested messages can either live as
     * plain values or be handed off to a SingleFieldBuilderV3 for in-place editing.
     */
    public static final class RegisterByCodeReqBuilder extends
            GeneratedMessageV3.Builder<RegisterByCodeReqBuilder> implements
            com.yy.platform.loginlite.proto.RegisterByCodeReqOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_RegisterByCodeReq_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_RegisterByCodeReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.yy.platform.loginlite.proto.RegisterByCodeReq.class, com.yy.platform.loginlite.proto.RegisterByCodeReq.RegisterByCodeReqBuilder.class);
        }

        public RegisterByCodeReqBuilder() {
            maybeForceBuilderInitialization();
        }

        public RegisterByCodeReqBuilder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }
        /**
         * Resets every field to its default. For the nested messages, the field builder is dropped
         * as well, so a later getPrheaderBuilder starts over from an empty header.
         */
        public RegisterByCodeReqBuilder clear() {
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

            ext_ = "";

            return this;
        }

        public Descriptors.Descriptor
        getDescriptorForType() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_RegisterByCodeReq_descriptor;
        }

        public com.yy.platform.loginlite.proto.RegisterByCodeReq getDefaultInstanceForType() {
            return com.yy.platform.loginlite.proto.RegisterByCodeReq.getDefaultInstance();
        }

        public com.yy.platform.loginlite.proto.RegisterByCodeReq build() {
            com.yy.platform.loginlite.proto.RegisterByCodeReq result = buildPartial();
            // isInitialized on the built message always ends up true for this type, so in practice
            // this path never throws and build returns the same result as buildPartial.
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder
                        .newUninitializedMessageException(result);
            }
            return result;
        }

        public com.yy.platform.loginlite.proto.RegisterByCodeReq buildPartial() {
            // The constructor hands over the builder's common state first; each field is then
            // copied across.
            com.yy.platform.loginlite.proto.RegisterByCodeReq result = new com.yy.platform.loginlite.proto.RegisterByCodeReq(this);
            if (prheaderBuilder_ == null) {
                result.prheader_ = prheader_;
            } else {
                // When a field builder exists, it holds the current value, because prheader_ was
                // nulled when the builder was created. build() turns its contents into an
                // immutable header.
                result.prheader_ = prheaderBuilder_.build();
            }
            // String fields are copied by reference, whether they currently hold a String or a
            // ByteString. Both forms are immutable, so the message and the builder can share them.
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
            result.ext_ = ext_;
            // onBuilt tells the base builder that a message was produced, so any later change goes
            // through onChanged again.
            onBuilt();
            return result;
        }

        public RegisterByCodeReqBuilder clone() {
            return (RegisterByCodeReqBuilder) super.clone();
        }
        public RegisterByCodeReqBuilder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (RegisterByCodeReqBuilder) super.setField(field, value);
        }
        public RegisterByCodeReqBuilder clearField(
                Descriptors.FieldDescriptor field) {
            return (RegisterByCodeReqBuilder) super.clearField(field);
        }
        public RegisterByCodeReqBuilder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return (RegisterByCodeReqBuilder) super.clearOneof(oneof);
        }
        public RegisterByCodeReqBuilder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return (RegisterByCodeReqBuilder) super.setRepeatedField(field, index, value);
        }
        public RegisterByCodeReqBuilder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (RegisterByCodeReqBuilder) super.addRepeatedField(field, value);
        }
        public RegisterByCodeReqBuilder mergeFrom(Message other) {
            // Messages of this exact type take the typed, field-by-field merge below. Any other
            // Message goes through the superclass's descriptor-based merge.
            if (other instanceof com.yy.platform.loginlite.proto.RegisterByCodeReq) {
                return mergeFrom((com.yy.platform.loginlite.proto.RegisterByCodeReq)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public RegisterByCodeReqBuilder mergeFrom(com.yy.platform.loginlite.proto.RegisterByCodeReq other) {
            // Merging the default instance would change nothing, so the method returns at once.
            if (other == com.yy.platform.loginlite.proto.RegisterByCodeReq.getDefaultInstance()) return this;
            // Nested messages are merged field by field, while strings are replaced. For example,
            // merging a user of "b" into a builder holding "a" leaves "b", but merging "" leaves
            // "a".
            if (other.hasPrheader()) {
                mergePrheader(other.getPrheader());
            }
            if (!other.getContext().isEmpty()) {
                // The raw field is copied, not the decoded String, so a ByteString stays undecoded
                // until someone reads it.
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
            if (!other.getExt().isEmpty()) {
                ext_ = other.ext_;
                onChanged();
            }
            // Called even when no field changed, so a parent builder is always notified after a
            // merge.
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            // There are no required fields, so the builder is always considered complete.
            return true;
        }

        public RegisterByCodeReqBuilder mergeFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            com.yy.platform.loginlite.proto.RegisterByCodeReq parsedMessage = null;
            try {
                // Parses a whole separate message first and merges it afterwards, so a repeated
                // string field overwrites the builder's value only when the parsed value is
                // non-empty.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Recovers whatever the stream constructor had read before the failure. The
                // finally block below merges it before the original IOException is rethrown.
                parsedMessage = (com.yy.platform.loginlite.proto.RegisterByCodeReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Holds the header only while no field builder exists. After getPrheaderFieldBuilder runs,
         * this stays null and prheaderBuilder_ owns the value.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader prheader_ = null;
        public SingleFieldBuilderV3<
                com.yy.platform.loginlite.proto.ProtoHeader, com.yy.platform.loginlite.proto.ProtoHeader.Builder, com.yy.platform.loginlite.proto.ProtoHeaderOrBuilder> prheaderBuilder_;
        /**
         * <pre>
         *报文头结构
         * </pre>
         */
        public boolean hasPrheader() {
            // Either holder counts as present, so a header that is still being edited through
            // getPrheaderBuilder already reports as set.
            return prheaderBuilder_ != null || prheader_ != null;
        }
        /**
         * <pre>
         *报文头结构
         * </pre>
         */
        public com.yy.platform.loginlite.proto.ProtoHeader getPrheader() {
            if (prheaderBuilder_ == null) {
                return prheader_ == null ? com.yy.platform.loginlite.proto.ProtoHeader.getDefaultInstance() : prheader_;
            } else {
                // While a field builder is active, reads go through it, so edits made to the
                // nested builder are visible here immediately.
                return prheaderBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         *报文头结构
         * </pre>
         */
        public RegisterByCodeReqBuilder setPrheader(com.yy.platform.loginlite.proto.ProtoHeader value) {
            if (prheaderBuilder_ == null) {
                // null is rejected outright, rather than being accepted as a way to clear the
                // field. clearPrheader is the way to unset it.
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
         * <pre>
         *报文头结构
         * </pre>
         */
        public RegisterByCodeReqBuilder setPrheader(
                com.yy.platform.loginlite.proto.ProtoHeader.Builder builderForValue) {
            if (prheaderBuilder_ == null) {
                // The passed builder is built immediately, so later edits to that builder do not
                // reach this message.
                prheader_ = builderForValue.build();
                onChanged();
            } else {
                prheaderBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <pre>
         *报文头结构
         * </pre>
         */
        public RegisterByCodeReqBuilder mergePrheader(com.yy.platform.loginlite.proto.ProtoHeader value) {
            if (prheaderBuilder_ == null) {
                // With a header already present, the incoming one is merged over it using protobuf
                // merge rules. With no header, the incoming header is simply taken as the value.
                if (prheader_ != null) {
                    prheader_ =
                            com.yy.platform.loginlite.proto.ProtoHeader.newBuilder(prheader_).mergeFrom(value).buildPartial();
                } else {
                    prheader_ = value;
                }
                // In the builder branch below, the SingleFieldBuilderV3 does its own change
                // notification, which is why onChanged appears only on this path.
                onChanged();
            } else {
                prheaderBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * <pre>
         *报文头结构
         * </pre>
         */
        public RegisterByCodeReqBuilder clearPrheader() {
            if (prheaderBuilder_ == null) {
                prheader_ = null;
                onChanged();
            } else {
                prheader_ = null;
                // Dropping the field builder detaches any ProtoHeader.Builder handed out earlier:
                // edits made to it afterwards no longer reach this message.
                prheaderBuilder_ = null;
            }

            return this;
        }
        /**
         * <pre>
         *报文头结构
         * </pre>
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder getPrheaderBuilder() {

            // The returned nested builder is live: edits to it are picked up by buildPartial
            // through prheaderBuilder_.build(). Calling this switches the field into builder mode
            // for good, until clearPrheader or clear.
            onChanged();
            return getPrheaderFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         *报文头结构
         * </pre>
         */
        public com.yy.platform.loginlite.proto.ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            if (prheaderBuilder_ != null) {
                // Returns the nested builder's current view without building it, which avoids
                // allocating a message only to read from it.
                return prheaderBuilder_.getMessageOrBuilder();
            } else {
                return prheader_ == null ?
                        com.yy.platform.loginlite.proto.ProtoHeader.getDefaultInstance() : prheader_;
            }
        }
        /**
         * <pre>
         *报文头结构
         * </pre>
         */
        private SingleFieldBuilderV3<
                com.yy.platform.loginlite.proto.ProtoHeader, com.yy.platform.loginlite.proto.ProtoHeader.Builder, com.yy.platform.loginlite.proto.ProtoHeaderOrBuilder>
        getPrheaderFieldBuilder() {
            if (prheaderBuilder_ == null) {
                // Seeds the new field builder with the current header, or with the empty default
                // when none is set, and links it to this builder so that nested edits mark it
                // changed.
                prheaderBuilder_ = new SingleFieldBuilderV3<

                        com.yy.platform.loginlite.proto.ProtoHeader, com.yy.platform.loginlite.proto.ProtoHeader.Builder, com.yy.platform.loginlite.proto.ProtoHeaderOrBuilder>(
                        getPrheader(),
                        getParentForChildren(),
                        isClean());
                // Nulling the plain value leaves a single owner for the field. Every accessor
                // checks prheaderBuilder_ first, so the value is not lost.
                prheader_ = null;
            }
            return prheaderBuilder_;
        }

        /**
         * Starts as "". It holds a String after setContext, or a ByteString after setContextBytes
         * or a merge of a ByteString-backed message.
         */
        public Object context_ = "";
        /**
         * <pre>
         *调用方基本信息上下文关联值，用于标识调用上下文关联
         * </pre>
         */
        public String getContext() {
            Object ref = context_;
            // Same lazy decoding as the message getter, but this field is not volatile, because
            // builders are not meant to be shared across threads.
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
         * <pre>
         *调用方基本信息上下文关联值，用于标识调用上下文关联
         * </pre>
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
         * <pre>
         *调用方基本信息上下文关联值，用于标识调用上下文关联
         * </pre>
         */
        public RegisterByCodeReqBuilder setContext(
                String value) {
            if (value == null) {
                // Throws rather than storing null, which keeps the rule that a string field always
                // holds a String or a ByteString.
                throw new NullPointerException();
            }

            context_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *调用方基本信息上下文关联值，用于标识调用上下文关联
         * </pre>
         */
        public RegisterByCodeReqBuilder clearContext() {

            // Resets to the default instance's value, which is "", rather than to null.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *调用方基本信息上下文关联值，用于标识调用上下文关联
         * </pre>
         */
        public RegisterByCodeReqBuilder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before they are stored, so build never
            // produces a message whose string field cannot be decoded.
            checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * Follows the same rules as context_: never null, and either form can be stored.
         */
        public Object sessiondata_ = "";
        /**
         * <pre>
         *sessiondata
         * </pre>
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
         * <pre>
         *sessiondata
         * </pre>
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
         * <pre>
         *sessiondata
         * </pre>
         */
        public RegisterByCodeReqBuilder setSessiondata(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            sessiondata_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *sessiondata
         * </pre>
         */
        public RegisterByCodeReqBuilder clearSessiondata() {

            // As with clearContext, the value comes from the default instance and is "".
            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *sessiondata
         * </pre>
         */
        public RegisterByCodeReqBuilder setSessiondataBytes(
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
         * Builder copy of field 4, defaulting to "". setDynCodeBytes accepts raw UTF-8, while
         * setDynCode takes text.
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
        /**
         * Passing "" is allowed and has the same effect as clearDynCode: the field will not be
         * written.
         */
        public RegisterByCodeReqBuilder setDynCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            dynCode_ = value;
            onChanged();
            return this;
        }
        public RegisterByCodeReqBuilder clearDynCode() {

            dynCode_ = getDefaultInstance().getDynCode();
            onChanged();
            return this;
        }
        public RegisterByCodeReqBuilder setDynCodeBytes(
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
         * Builder copy of field 5. Its setters reject null and, for the bytes form, invalid UTF-8.
         */
        public Object user_ = "";
        /**
         * <pre>
         *用户名
         * </pre>
         */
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
        /**
         * <pre>
         *用户名
         * </pre>
         */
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
         * <pre>
         *用户名
         * </pre>
         */
        public RegisterByCodeReqBuilder setUser(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            user_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *用户名
         * </pre>
         */
        public RegisterByCodeReqBuilder clearUser() {

            user_ = getDefaultInstance().getUser();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *用户名
         * </pre>
         */
        public RegisterByCodeReqBuilder setUserBytes(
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
         * Builder copy of field 6. It follows the same String/ByteString rules as the other string
         * fields.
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
        public RegisterByCodeReqBuilder setCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            code_ = value;
            onChanged();
            return this;
        }
        public RegisterByCodeReqBuilder clearCode() {

            code_ = getDefaultInstance().getCode();
            onChanged();
            return this;
        }
        public RegisterByCodeReqBuilder setCodeBytes(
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
         * Holds the value only until getAnticodeFieldBuilder moves ownership to anticodeBuilder_
         * and nulls this field.
         */
        public com.yy.platform.loginlite.proto.ProtoAntiCode anticode_ = null;
        public SingleFieldBuilderV3<
                com.yy.platform.loginlite.proto.ProtoAntiCode, com.yy.platform.loginlite.proto.ProtoAntiCode.Builder, com.yy.platform.loginlite.proto.ProtoAntiCodeOrBuilder> anticodeBuilder_;
        /**
         * <pre>
         *反作弊校验串
         * </pre>
         */
        public boolean hasAnticode() {
            // Either holder counts as present, matching hasPrheader.
            return anticodeBuilder_ != null || anticode_ != null;
        }
        /**
         * <pre>
         *反作弊校验串
         * </pre>
         */
        public com.yy.platform.loginlite.proto.ProtoAntiCode getAnticode() {
            if (anticodeBuilder_ == null) {
                return anticode_ == null ? com.yy.platform.loginlite.proto.ProtoAntiCode.getDefaultInstance() : anticode_;
            } else {
                return anticodeBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         *反作弊校验串
         * </pre>
         */
        public RegisterByCodeReqBuilder setAnticode(com.yy.platform.loginlite.proto.ProtoAntiCode value) {
            if (anticodeBuilder_ == null) {
                // As with setPrheader, null is rejected; clearAnticode unsets the field.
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
        /**
         * <pre>
         *反作弊校验串
         * </pre>
         */
        public RegisterByCodeReqBuilder setAnticode(
                com.yy.platform.loginlite.proto.ProtoAntiCode.Builder builderForValue) {
            if (anticodeBuilder_ == null) {
                // Built at call time, so later changes to builderForValue are not seen here.
                anticode_ = builderForValue.build();
                onChanged();
            } else {
                anticodeBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <pre>
         *反作弊校验串
         * </pre>
         */
        public RegisterByCodeReqBuilder mergeAnticode(com.yy.platform.loginlite.proto.ProtoAntiCode value) {
            if (anticodeBuilder_ == null) {
                // Combines the existing value with the incoming one, using ProtoAntiCode's own
                // merge rules.
                if (anticode_ != null) {
                    anticode_ =
                            com.yy.platform.loginlite.proto.ProtoAntiCode.newBuilder(anticode_).mergeFrom(value).buildPartial();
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
         * <pre>
         *反作弊校验串
         * </pre>
         */
        public RegisterByCodeReqBuilder clearAnticode() {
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
         * <pre>
         *反作弊校验串
         * </pre>
         */
        public com.yy.platform.loginlite.proto.ProtoAntiCode.Builder getAnticodeBuilder() {

            // Marks this builder changed before handing out the live nested builder, since the
            // caller is expected to edit it.
            onChanged();
            return getAnticodeFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         *反作弊校验串
         * </pre>
         */
        public com.yy.platform.loginlite.proto.ProtoAntiCodeOrBuilder getAnticodeOrBuilder() {
            if (anticodeBuilder_ != null) {
                return anticodeBuilder_.getMessageOrBuilder();
            } else {
                return anticode_ == null ?
                        com.yy.platform.loginlite.proto.ProtoAntiCode.getDefaultInstance() : anticode_;
            }
        }
        /**
         * <pre>
         *反作弊校验串
         * </pre>
         */
        private SingleFieldBuilderV3<
                com.yy.platform.loginlite.proto.ProtoAntiCode, com.yy.platform.loginlite.proto.ProtoAntiCode.Builder, com.yy.platform.loginlite.proto.ProtoAntiCodeOrBuilder>
        getAnticodeFieldBuilder() {
            if (anticodeBuilder_ == null) {
                // Seeds the field builder from getAnticode(), which yields the empty default when
                // the field is unset, and nulls the plain holder right after.
                anticodeBuilder_ = new SingleFieldBuilderV3<

                        com.yy.platform.loginlite.proto.ProtoAntiCode, com.yy.platform.loginlite.proto.ProtoAntiCode.Builder, com.yy.platform.loginlite.proto.ProtoAntiCodeOrBuilder>(
                        getAnticode(),
                        getParentForChildren(),
                        isClean());
                anticode_ = null;
            }
            return anticodeBuilder_;
        }

        /**
         * Builder copy of field 8. It is stored exactly as given, with only the UTF-8 check in
         * setSha1PwdBytes.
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
        public RegisterByCodeReqBuilder setSha1Pwd(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            sha1Pwd_ = value;
            onChanged();
            return this;
        }
        public RegisterByCodeReqBuilder clearSha1Pwd() {

            sha1Pwd_ = getDefaultInstance().getSha1Pwd();
            onChanged();
            return this;
        }
        public RegisterByCodeReqBuilder setSha1PwdBytes(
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
         * Builder copy of field 9. The last set value wins, and a merge overwrites it only with a
         * non-empty value.
         */
        public Object ext_ = "";
        /**
         * <pre>
         *扩展属性
         * </pre>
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
         * <pre>
         *扩展属性
         * </pre>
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
         * <pre>
         *扩展属性
         * </pre>
         */
        public RegisterByCodeReqBuilder setExt(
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
         *扩展属性
         * </pre>
         */
        public RegisterByCodeReqBuilder clearExt() {

            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *扩展属性
         * </pre>
         */
        public RegisterByCodeReqBuilder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }
        public final RegisterByCodeReqBuilder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // The argument is ignored and nothing is stored, so unknown fields cannot be attached
            // to this builder.
            return this;
        }

        public final RegisterByCodeReqBuilder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Likewise a no-op: unknown fields offered during a merge are dropped.
            return this;
        }

    }

    /**
     * Built once through the no-arg constructor, so all strings are "" and both nested messages
     * are null. It serves as the reference value for the clear methods, toBuilder and mergeFrom.
     */
    public static final com.yy.platform.loginlite.proto.RegisterByCodeReq DEFAULT_INSTANCE;
    static {
        // Assigned in a static block, after PARSER's declaration in source order has not yet run;
        // PARSER is only used at call time, so this ordering causes no problem.
        DEFAULT_INSTANCE = new com.yy.platform.loginlite.proto.RegisterByCodeReq();
    }

    public static com.yy.platform.loginlite.proto.RegisterByCodeReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared, stateless parser. Every parse path ends in parsePartialFrom, which runs the stream
     * constructor on a fresh instance.
     */
    public static final Parser<RegisterByCodeReq>
            PARSER = new com.google.protobuf.AbstractParser<RegisterByCodeReq>() {
        public RegisterByCodeReq parsePartialFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each call builds a new message, so parses never share mutable state.
            return new RegisterByCodeReq(input, extensionRegistry);
        }
    };

    public static Parser<RegisterByCodeReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<RegisterByCodeReq> getParserForType() {
        // Instance access to the same static PARSER, for code that holds only a message reference.
        return PARSER;
    }

    public com.yy.platform.loginlite.proto.RegisterByCodeReq getDefaultInstanceForType() {
        // Same object as getDefaultInstance(). The builder's mergeFrom relies on that identity for
        // its early return.
        return DEFAULT_INSTANCE;
    }

}
