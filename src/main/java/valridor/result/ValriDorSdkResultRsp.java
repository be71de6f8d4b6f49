/*
 * Holds a result report response as a protobuf lite message with one required int32 field, res,
 * and converts it to and from the protobuf wire format. A presence bit in bitField0_ records
 * whether res was set. Serialization, the required-field check and merging all test that bit, so
 * res set explicitly to 0 is still written and counts as present. Builder wraps a mutable instance
 * and copies on write before each change, parsing runs through the MERGE_FROM_STREAM branch of
 * dynamicMethod, and a frozen DEFAULT_INSTANCE seeds builders and the parser.
 */
package valridor.result;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.yy.platform.loginlite.proto.ValriDorSdkResultRspOrBuilder;

import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * 结果上报
 *
 */
public final class ValriDorSdkResultRsp extends
        GeneratedMessageLite<ValriDorSdkResultRsp, ValriDorSdkResultRsp.Builder> implements
        ValriDorSdkResultRspOrBuilder {
    /**
     * Nothing to initialize: res_ starts at 0 and its presence bit starts clear, so hasRes is
     * false until a value is set or parsed.
     */
    public ValriDorSdkResultRsp() {
    }

    /**
     * Bit 0x01 marks res as present; all other bits stay unused.
     */
    public int bitField0_;
    /**
     * Cached outcome of the required-field check: -1 not yet computed, 0 res missing, 1 res
     * present.
     */
    public byte memoizedIsInitialized = -1;
    public static final int RES_FIELD_NUMBER = 1;
    public int res_;

    /**
     * 错误码
     */
    @Override
    public int getRes() {
        return res_;
    }

    /**
     * 错误码
     */
    @Override
    public boolean hasRes() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    private void setRes(int value) {
        // Setting any value, including 0, marks res present, so it is written and satisfies the
        // required-field check.
        bitField0_ |= 0x00000001;
        res_ = value;
    }

    private void clearRes() {
        bitField0_ &= ~0x00000001;
        // Clearing drops the presence bit, so the message fails the required-field check until res
        // is set again.
        res_ = 0;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // res is written only when its presence bit is set, and unknown fields kept from parsing
        // follow, so they survive a round trip.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // int32 encoding sign-extends negatives: res = -1 costs 1 tag byte plus 10 value
            // bytes, 11 in all, while res = 5 costs 2.
            output.writeInt32(1, res_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A memoizedSerializedSize of -1 means the size has not been computed yet; any other value
        // is returned as is.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, res_);
        }
        // Includes unknown fields so the count matches what writeTo emits.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload hands DEFAULT_INSTANCE to the library as the prototype, fills a new
     * instance through MERGE_FROM_STREAM and checks it with IS_INITIALIZED, so input without res
     * is rejected.
     */
    public static ValriDorSdkResultRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ValriDorSdkResultRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ValriDorSdkResultRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ValriDorSdkResultRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ValriDorSdkResultRsp parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ValriDorSdkResultRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes as one message, so several responses
     * can share one stream.
     */
    public static ValriDorSdkResultRsp parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ValriDorSdkResultRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ValriDorSdkResultRsp parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ValriDorSdkResultRsp parseFrom(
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

    public static Builder newBuilder(ValriDorSdkResultRsp prototype) {
        // Copies res only if it is present in prototype, via the merge visitor in VISIT.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }


    /**
     * Wraps a mutable message in instance. Each setter and clear calls copyOnWrite first, so a
     * message already returned by build is not changed afterwards; getters read instance directly.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ValriDorSdkResultRsp, Builder> implements
            ValriDorSdkResultRspOrBuilder {
        // Construct using newBuilderForType()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * 错误码
         */
        @Override
        public int getRes() {
            return instance.getRes();
        }
        /**
         * 错误码
         */
        public Builder setRes(int value) {
            // Must precede the mutation; otherwise the change could reach a message already handed
            // out by build.
            copyOnWrite();
            instance.setRes(value);
            return this;
        }
        /**
         * 错误码
         */
        @Override
        public boolean hasRes() {
            return instance.hasRes();
        }
        /**
         * 错误码
         */
        public Builder clearRes() {
            copyOnWrite();
            instance.clearRes();
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Single dispatch point through which the protobuf lite runtime asks this type to create,
        // validate, freeze, merge or parse instances and to supply its parser. The meaning of arg0
        // and arg1 depends on the case.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ValriDorSdkResultRsp();
            }
            case IS_INITIALIZED: {
                // A cached result ends the check at once. DEFAULT_INSTANCE signals initialized,
                // and null signals that res is missing.
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) return DEFAULT_INSTANCE;
                if (isInitialized == 0) return null;

                // The Boolean argument only decides whether the outcome is stored in
                // memoizedIsInitialized.
                boolean allowExtensions = (Boolean) arg0;
                // res is the only required field.
                if (!hasRes()) {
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
            // With only a scalar field, there is nothing to freeze.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ValriDorSdkResultRsp other = (ValriDorSdkResultRsp) arg1;
                // Under a merge, res from other replaces the value here only when other has res
                // present.
                res_ = visitor.visitInt(
                        hasRes(), res_,
                        other.hasRes(), other.res_);
                // Only a merge ORs the presence bits, so res copied in also counts as set.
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
                    while (!done) {
                        int tag = input.readTag();
                        // Tag 8 is field 1 with wire type varint (1<<3|0); tag 0 means the input
                        // is exhausted.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Other tags are kept in unknownFields and re-emitted by writeTo;
                                // a false return, as for an end-group tag, stops the loop.
                                if (!parseUnknownField(
                                        tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {
                                bitField0_ |= 0x00000001;
                                // A repeated occurrence of res overwrites the earlier value.
                                res_ = input.readInt32();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly read message and wraps the exception unchecked, because
                    // dynamicMethod declares no checked exceptions.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other I/O failures are turned into InvalidProtocolBufferException carrying
                    // the same message and the partial message.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // Also reached by falling through from MERGE_FROM_STREAM after a successful read.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER ensures one parser is created and
                // that it is visible to every thread.
                if (PARSER == null) {    synchronized (ValriDorSdkResultRsp.class) {
                    if (PARSER == null) {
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


    public static final ValriDorSdkResultRsp DEFAULT_INSTANCE;
    static {
        // Created and frozen once at class load and shared by builders, the parser and clear
        // operations, so it must never be mutated.
        DEFAULT_INSTANCE = new ValriDorSdkResultRsp();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ValriDorSdkResultRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily in GET_PARSER; it is volatile for the double-checked locking there.
     */
    public static volatile Parser<ValriDorSdkResultRsp> PARSER;

    public static Parser<ValriDorSdkResultRsp> parser() {
        // Goes through getParserForType, which asks dynamicMethod for GET_PARSER and so creates
        // the parser on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
