/*
 * Holds one result report as a protobuf lite message with six required fields: a business name, a
 * uid, an ip, an opaque result blob, a token type and a token. It converts the message to and from
 * the protobuf wire format. One bit per field in bitField0_ records whether that field was set,
 * and writeTo, getSerializedSize, the required-field check and merging all test those bits rather
 * than the values, so a field explicitly set to zero is still sent. Callers change values only
 * through Builder, which copies on write before each change. The static parseFrom variants end in
 * the MERGE_FROM_STREAM branch of dynamicMethod, and a shared frozen DEFAULT_INSTANCE seeds both
 * builders and the parser.
 */
package valridor.result;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.yy.platform.loginlite.proto.ValriDorSdkResultReqOrBuilder;

import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * 结果上报
 *
 */
public final class ValriDorSdkResultReq extends
        GeneratedMessageLite<ValriDorSdkResultReq, ValriDorSdkResultReq.Builder> implements
        ValriDorSdkResultReqOrBuilder {
    /**
     * Non-null starting values mean the string and bytes getters never return null, even for unset
     * fields; whether a field is present is tracked separately in bitField0_.
     */
    public ValriDorSdkResultReq() {
        bizName_ = "";
        result_ = ByteString.EMPTY;
        token_ = ByteString.EMPTY;
    }

    /**
     * Presence bits, one per field: 0x01 bizName, 0x02 uid, 0x04 ip, 0x08 result, 0x10 tokenType,
     * 0x20 token. A setter ORs its bit in and a clear ANDs it out, so for example setting uid and
     * token gives 0x22.
     */
    public int bitField0_;
    /**
     * Cached outcome of the required-field check in IS_INITIALIZED: -1 not yet computed, 0 at
     * least one field missing, 1 all six present.
     */
    public byte memoizedIsInitialized = -1;
    public static final int BIZ_NAME_FIELD_NUMBER = 1;
    public String bizName_;

    @Override
    public String getBizName() {
        return bizName_;
    }

    @Override
    public ByteString getBizNameBytes() {
        // Encodes a new UTF-8 ByteString on every call, so a caller that needs the bytes
        // repeatedly should keep the returned value.
        return ByteString.copyFromUtf8(bizName_);
    }

    @Override
    public boolean hasBizName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    private void setBizName(String value) {
        // The null check comes before the presence bit is touched, so a rejected call leaves the
        // message unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        bizName_ = value;
    }

    private void clearBizName() {
        bitField0_ &= ~0x00000001;
        // Resets to the default instance's value rather than null, so getBizName stays non-null
        // after a clear.
        bizName_ = getDefaultInstance().getBizName();
    }

    private void setBizNameBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        // Decodes as UTF-8 through ByteString.toStringUtf8, which replaces malformed byte
        // sequences instead of rejecting them.
        bizName_ = value.toStringUtf8();
    }

    public static final int UID_FIELD_NUMBER = 2;
    public long uid_;

    /**
     * uid
     */
    @Override
    public long getUid() {
        return uid_;
    }

    /**
     * uid
     */
    @Override
    public boolean hasUid() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    private void setUid(long value) {
        // Setting any value, including 0, marks uid present, so it is written and satisfies the
        // required-field check.
        bitField0_ |= 0x00000002;
        uid_ = value;
    }

    private void clearUid() {
        bitField0_ &= ~0x00000002;
        uid_ = 0L;
    }

    public static final int IP_FIELD_NUMBER = 3;
    public int ip_;

    /**
     * ip
     */
    @Override
    public int getIp() {
        return ip_;
    }

    /**
     * ip
     */
    @Override
    public boolean hasIp() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    private void setIp(int value) {
        bitField0_ |= 0x00000004;
        ip_ = value;
    }

    private void clearIp() {
        bitField0_ &= ~0x00000004;
        ip_ = 0;
    }

    public static final int RESULT_FIELD_NUMBER = 4;
    public ByteString result_;

    /**
     * 结果
     */
    @Override
    public ByteString getResult() {
        return result_;
    }

    /**
     * 结果
     */
    @Override
    public boolean hasResult() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    private void setResult(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        result_ = value;
    }

    private void clearResult() {
        bitField0_ &= ~0x00000008;
        result_ = getDefaultInstance().getResult();
    }

    public static final int TOKEN_TYPE_FIELD_NUMBER = 5;
    public int tokenType_;

    /**
     * 使用的token的类型
     */
    @Override
    public int getTokenType() {
        return tokenType_;
    }

    /**
     * 使用的token的类型
     */
    @Override
    public boolean hasTokenType() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    private void setTokenType(int value) {
        bitField0_ |= 0x00000010;
        tokenType_ = value;
    }

    private void clearTokenType() {
        bitField0_ &= ~0x00000010;
        tokenType_ = 0;
    }

    public static final int TOKEN_FIELD_NUMBER = 6;
    public ByteString token_;

    /**
     * 过验证的token
     */
    @Override
    public ByteString getToken() {
        return token_;
    }

    /**
     * 过验证的token
     */
    @Override
    public boolean hasToken() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    private void setToken(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        token_ = value;
    }

    private void clearToken() {
        bitField0_ &= ~0x00000020;
        token_ = getDefaultInstance().getToken();
    }

    /**
     * Writes only the fields whose presence bit is set, in ascending field-number order. Unknown
     * fields kept from parsing are appended last, so they survive a parse-and-write round trip.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeString(1, getBizName());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // uid is written as uint64, so a negative long takes the full ten varint bytes.
            output.writeUInt64(2, uid_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            // ip is an int written as uint32, so it is encoded as its unsigned 32-bit value; -1
            // takes five varint bytes, not ten.
            output.writeUInt32(3, ip_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, result_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            // tokenType is written as int32, where a negative value is sign-extended: -1 costs 1
            // tag byte plus 10 value bytes, 11 bytes in all.
            output.writeInt32(5, tokenType_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeBytes(6, token_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A memoizedSerializedSize of -1 means the size has not been computed; any other value is
        // returned without recounting.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Each term counts the tag plus the payload. For example, uid = 300 as field 2 costs 1 tag
        // byte plus 2 varint bytes, 3 bytes.
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeStringSize(1, getBizName());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeUInt64Size(2, uid_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeUInt32Size(3, ip_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            // A bytes field costs its tag, a varint length and the payload: a 200-byte result
            // gives 1 + 2 + 200 = 203 bytes, since a length above 127 needs two varint bytes.
            size += CodedOutputStream
                    .computeBytesSize(4, result_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeInt32Size(5, tokenType_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
                    .computeBytesSize(6, token_);
        }
        // Keeps the count equal to what writeTo emits, which also appends the unknown fields.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload hands DEFAULT_INSTANCE to the library as the prototype. The library
     * fills a new instance through MERGE_FROM_STREAM and then checks it with IS_INITIALIZED, so
     * input missing any of the six fields is rejected.
     */
    public static ValriDorSdkResultReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ValriDorSdkResultReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ValriDorSdkResultReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ValriDorSdkResultReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ValriDorSdkResultReq parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ValriDorSdkResultReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, so several
     * messages can follow one another on a single stream.
     */
    public static ValriDorSdkResultReq parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ValriDorSdkResultReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ValriDorSdkResultReq parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ValriDorSdkResultReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }


    /**
     * The builder starts from the empty default instance and works on its own mutable copy.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ValriDorSdkResultReq prototype) {
        // Copies in only the fields whose presence bit is set in prototype, through the merge
        // visitor handled in VISIT.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }


    /**
     * Wraps a mutable message held in instance. Each setter and clear first calls copyOnWrite, so
     * a message already returned by build is not altered later, and then delegates to the outer
     * class's private mutator. Getters read instance directly.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ValriDorSdkResultReq, Builder> implements
            ValriDorSdkResultReqOrBuilder {
        // Construct using newBuilderForType()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public String getBizName() {
            return instance.getBizName();
        }
        @Override
        public ByteString getBizNameBytes() {
            return instance.getBizNameBytes();
        }
        /**
         * A null value throws NullPointerException from the outer setter, after copyOnWrite but
         * before any field changes.
         */
        public Builder setBizName(String value) {
            // Must run before the mutation; without it, a change could leak into a message already
            // handed out by build.
            copyOnWrite();
            instance.setBizName(value);
            return this;
        }
        @Override
        public boolean hasBizName() {
            return instance.hasBizName();
        }
        public Builder clearBizName() {
            copyOnWrite();
            instance.clearBizName();
            return this;
        }
        public Builder setBizNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setBizNameBytes(value);
            return this;
        }

        /**
         * uid
         */
        @Override
        public long getUid() {
            return instance.getUid();
        }
        /**
         * uid
         */
        public Builder setUid(long value) {
            copyOnWrite();
            instance.setUid(value);
            return this;
        }
        /**
         * uid
         */
        @Override
        public boolean hasUid() {
            return instance.hasUid();
        }
        /**
         * uid
         */
        public Builder clearUid() {
            copyOnWrite();
            instance.clearUid();
            return this;
        }

        /**
         * ip
         */
        @Override
        public int getIp() {
            return instance.getIp();
        }
        /**
         * ip
         */
        public Builder setIp(int value) {
            copyOnWrite();
            instance.setIp(value);
            return this;
        }
        /**
         * ip
         */
        @Override
        public boolean hasIp() {
            return instance.hasIp();
        }
        /**
         * ip
         */
        public Builder clearIp() {
            copyOnWrite();
            instance.clearIp();
            return this;
        }

        /**
         * 结果
         */
        @Override
        public ByteString getResult() {
            return instance.getResult();
        }
        /**
         * 结果
         */
        public Builder setResult(ByteString value) {
            copyOnWrite();
            instance.setResult(value);
            return this;
        }
        /**
         * 结果
         */
        @Override
        public boolean hasResult() {
            return instance.hasResult();
        }
        /**
         * 结果
         */
        public Builder clearResult() {
            copyOnWrite();
            instance.clearResult();
            return this;
        }

        /**
         * 使用的token的类型
         */
        @Override
        public int getTokenType() {
            return instance.getTokenType();
        }
        /**
         * 使用的token的类型
         */
        public Builder setTokenType(int value) {
            copyOnWrite();
            instance.setTokenType(value);
            return this;
        }
        /**
         * 使用的token的类型
         */
        @Override
        public boolean hasTokenType() {
            return instance.hasTokenType();
        }
        /**
         * 使用的token的类型
         */
        public Builder clearTokenType() {
            copyOnWrite();
            instance.clearTokenType();
            return this;
        }

        /**
         * 过验证的token
         */
        @Override
        public ByteString getToken() {
            return instance.getToken();
        }
        /**
         * 过验证的token
         */
        public Builder setToken(ByteString value) {
            copyOnWrite();
            instance.setToken(value);
            return this;
        }
        /**
         * 过验证的token
         */
        @Override
        public boolean hasToken() {
            return instance.hasToken();
        }
        /**
         * 过验证的token
         */
        public Builder clearToken() {
            copyOnWrite();
            instance.clearToken();
            return this;
        }
    }

    /**
     * Single dispatch point through which the protobuf lite runtime asks this type to create,
     * validate, freeze, merge or parse instances and to supply its parser. The meaning of arg0 and
     * arg1 depends on the case.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ValriDorSdkResultReq();
            }
            case IS_INITIALIZED: {
                // A cached result ends the check at once. Returning DEFAULT_INSTANCE signals
                // initialized, and returning null signals that a required field is missing.
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) return DEFAULT_INSTANCE;
                if (isInitialized == 0) return null;

                // The Boolean argument decides only whether the outcome is stored in
                // memoizedIsInitialized; when it is false the check still runs but nothing is
                // cached.
                boolean allowExtensions = (Boolean) arg0;
                // All six fields are required and are checked in field order; the first missing
                // one ends the check.
                if (!hasBizName()) {
                    if (allowExtensions) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                if (!hasUid()) {
                    if (allowExtensions) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                if (!hasIp()) {
                    if (allowExtensions) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                if (!hasResult()) {
                    if (allowExtensions) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                if (!hasTokenType()) {
                    if (allowExtensions) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                if (!hasToken()) {
                    if (allowExtensions) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                if (allowExtensions) {
                    memoizedIsInitialized = 1;
                }
                return DEFAULT_INSTANCE;
            }
            // No repeated or nested message fields need freezing, so there is nothing to do here.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // The visitor combines each field of this with the matching field of other using
                // both presence flags; under a merge, a field present in other overwrites the one
                // here.
                Visitor visitor = (Visitor) arg0;
                ValriDorSdkResultReq other = (ValriDorSdkResultReq) arg1;
                bizName_ = visitor.visitString(
                        hasBizName(), bizName_,
                        other.hasBizName(), other.bizName_);
                uid_ = visitor.visitLong(
                        hasUid(), uid_,
                        other.hasUid(), other.uid_);
                ip_ = visitor.visitInt(
                        hasIp(), ip_,
                        other.hasIp(), other.ip_);
                result_ = visitor.visitByteString(
                        hasResult(), result_,
                        other.hasResult(), other.result_);
                tokenType_ = visitor.visitInt(
                        hasTokenType(), tokenType_,
                        other.hasTokenType(), other.tokenType_);
                token_ = visitor.visitByteString(
                        hasToken(), token_,
                        other.hasToken(), other.token_);
                // Only a merge unions the presence bits. For example, 0x03 here and 0x0C in other
                // give 0x0F, so the fields copied in also count as set.
                if (visitor == MergeFromVisitor
                        .INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    // Reads fields until the end tag or an unknown field that cannot be kept.
                    boolean done = false;
                    // Each tag is the field number shifted left by 3, ORed with the wire type. So
                    // 10 is field 1 length-delimited (1<<3|2), 16 is field 2 varint, 24 is field 3
                    // varint, 34 is field 4 length-delimited, 40 is field 5 varint and 50 is field
                    // 6 length-delimited.
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 means the input is exhausted.
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Tags not listed are stored in unknownFields and written back by
                                // writeTo. A false return, as for an end-group tag, stops the
                                // loop. Where default sits among the cases does not matter,
                                // because exact case labels are matched first.
                                if (!parseUnknownField(
                                        tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // If the same field occurs twice, the later value overwrites the
                                // earlier one.
                                String s = input.readString();
                                bitField0_ |= 0x00000001;
                                bizName_ = s;
                                break;
                            }
                            case 16: {
                                bitField0_ |= 0x00000002;
                                uid_ = input.readUInt64();
                                break;
                            }
                            case 24: {
                                bitField0_ |= 0x00000004;
                                ip_ = input.readUInt32();
                                break;
                            }
                            case 34: {
                                bitField0_ |= 0x00000008;
                                result_ = input.readBytes();
                                break;
                            }
                            case 40: {
                                bitField0_ |= 0x00000010;
                                tokenType_ = input.readInt32();
                                break;
                            }
                            case 50: {
                                bitField0_ |= 0x00000020;
                                token_ = input.readBytes();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message to the exception and wraps it unchecked,
                    // because dynamicMethod declares no checked exceptions.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other I/O failures become an InvalidProtocolBufferException carrying the
                    // same message and the partial message.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // Also reached by falling through from MERGE_FROM_STREAM after a successful read,
            // which is why fallthrough warnings are suppressed.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER makes a published parser visible to
                // all threads, and the lock ensures only one parser is created.
                if (PARSER == null) {    synchronized (ValriDorSdkResultReq.class) {
                    if (PARSER == null) {
                        // This parser creates each new message from DEFAULT_INSTANCE and fills it
                        // through MERGE_FROM_STREAM.
                        PARSER = new DefaultInstanceBasedParser<>(
                                DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }


    public static final ValriDorSdkResultReq DEFAULT_INSTANCE;
    static {
        // Created and frozen once at class load, then shared as the builder seed, the parser
        // prototype and the source of reset values for clear methods, so it must never be mutated.
        DEFAULT_INSTANCE = new ValriDorSdkResultReq();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ValriDorSdkResultReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily by GET_PARSER; it is volatile for the double-checked locking there.
     */
    public static volatile Parser<ValriDorSdkResultReq> PARSER;

    public static Parser<ValriDorSdkResultReq> parser() {
        // Goes through getParserForType, which asks dynamicMethod for GET_PARSER, so the first
        // call creates the shared parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
