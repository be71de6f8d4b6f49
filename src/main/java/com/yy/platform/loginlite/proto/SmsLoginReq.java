/*
 * Holds one request message of eight fields, two nested messages (numbers 1 and 7) and six text
 * fields, and converts it to and from the protocol buffer wire format. Bytes come in through
 * PARSER or the static parseFrom methods, which run the stream-reading constructor. Bytes go out
 * through writeTo, and getSerializedSize gives the length first. The nested Builder collects
 * values and buildPartial copies them into a new message; toBuilder and mergeFrom go the other
 * way. Each text field is stored as either a String or a UTF-8 ByteString, converted on demand,
 * and the converted form is cached back into the same field. The descriptor and field accessor
 * table shared by the message and its Builder come from LoginServerProto.
 */
package com.yy.platform.loginlite.proto;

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
 * <pre>
 * 短信登陆请求
 * </pre>
 *
 * Protobuf type {@code UdbApp.LoginServer.SmsLoginReq}
 */
public final class SmsLoginReq extends
        GeneratedMessageV3 implements
        SmsLoginReqOrBuilder {
    public static final long serialVersionUID = 0L;
    // Use SmsLoginReq.newBuilder() to construct.
    public SmsLoginReq(GeneratedMessageV3.Builder<?> builder) {
        // No field values are taken from the builder here; only the superclass state is set from
        // it, and Builder.buildPartial assigns every field of the new message right after this
        // call returns.
        super(builder);
    }

    /**
     * Sets each of the six text fields to the empty string. The two nested messages stay null,
     * which hasPrheader and hasPranticode report as absent. DEFAULT_INSTANCE uses this
     * constructor, and the parsing constructor starts from it.
     */
    public SmsLoginReq() {
        context_ = "";
        sessiondata_ = "";
        dynCode_ = "";
        user_ = "";
        smscode_ = "";
        ext_ = "";
    }

    /**
     * Returns the library's shared empty set rather than anything read from the wire, so tags
     * skipped during parsing cannot be recovered through this method.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads fields until tag 0 (end of input) or until skipField reports an end-group tag, and
     * assigns each known field as it arrives. A later occurrence of a text field replaces the
     * earlier one, while a later occurrence of a nested message is merged into the earlier one.
     */
    public SmsLoginReq(
            CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starting from the empty defaults means any field missing from the input keeps its empty
        // string or null value.
        this();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs the field number and wire type as (number << 3) | type, and type 2
                // means length-delimited data. So field 1 gives 1*8+2 = 10, field 2 gives 18, and
                // field 8 gives 8*8+2 = 66.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 once the input is exhausted, which ends the loop normally
                    // rather than by error.
                    case 0:
                        done = true;
                        break;
                    // Java selects a switch case by value, not by position, so this default runs
                    // only for tags no case below lists. skipField consumes such a field and its
                    // content is dropped; a false return (an end-group tag) stops the loop.
                    default:
                    {
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // If field 1 was already seen, the earlier value is turned into a builder
                        // so the new occurrence can be merged onto it instead of replacing it.
                        ProtoHeader.Builder subBuilder = null;
                        if (prheader_ != null) {
                            subBuilder = prheader_.toBuilder();
                        }
                        // readMessage reads a varint length and then parses exactly that many
                        // bytes with ProtoHeader's parser, passing the registry down.
                        prheader_ = input.readMessage(ProtoHeader.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            // Fields set in the newer occurrence override the same fields of the
                            // earlier one, and the others are kept; buildPartial skips the
                            // initialization check.
                            subBuilder.mergeFrom(prheader_);
                            prheader_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 18: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException when the
                        // bytes are not valid UTF-8, so a parsed value is stored as an already
                        // decoded String.
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    case 26: {
                        // Field 3 arrives with tag 3*8+2 = 26; the last occurrence wins, as for
                        // every text field.
                        String s = input.readStringRequireUtf8();

                        sessiondata_ = s;
                        break;
                    }
                    case 34: {
                        // Field 4, tag 34, stored as a decoded String like the other text fields.
                        String s = input.readStringRequireUtf8();

                        dynCode_ = s;
                        break;
                    }
                    case 42: {
                        // Field 5, tag 42.
                        String s = input.readStringRequireUtf8();

                        user_ = s;
                        break;
                    }
                    case 50: {
                        // Field 6, tag 50.
                        String s = input.readStringRequireUtf8();

                        smscode_ = s;
                        break;
                    }
                    case 58: {
                        // Field 7, tag 58, merged across repeated occurrences exactly as field 1
                        // is above.
                        ProtoAntiCode.Builder subBuilder = null;
                        if (pranticode_ != null) {
                            subBuilder = pranticode_.toBuilder();
                        }
                        pranticode_ = input.readMessage(ProtoAntiCode.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(pranticode_);
                            pranticode_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 66: {
                        // Field 8, tag 66.
                        String s = input.readStringRequireUtf8();

                        ext_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets a caller such as Builder.mergeFrom keep the
            // fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Stream errors are wrapped so callers see one exception type, again carrying the
            // partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs whether parsing finished or failed, before the message is handed to anyone.
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The same descriptor object is returned by Builder.getDescriptor and
        // getDescriptorForType; reflective calls such as setField resolve fields through it.
        return LoginServerProto.internal_static_UdbApp_LoginServer_SmsLoginReq_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the table to this class and its Builder on first
        // use, and later calls return the same table.
        return LoginServerProto.internal_static_UdbApp_LoginServer_SmsLoginReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(SmsLoginReq.class, Builder.class);
    }

    public static final int PRHEADER_FIELD_NUMBER = 1;
    /**
     * Null means field 1 was never set; getPrheader substitutes the default instance, so readers
     * do not see null.
     */
    public ProtoHeader prheader_;
    /**
     * <pre>
     * 协议头
     * </pre>
     */
    @Override
    public boolean hasPrheader() {
        // Only the two message fields track presence. Text fields have no has-method, and an empty
        // string there counts as unset.
        return prheader_ != null;
    }
    /**
     * <pre>
     * 协议头
     * </pre>
     */
    @Override
    public ProtoHeader getPrheader() {
        return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
    }
    /**
     * <pre>
     * 协议头
     * </pre>
     */
    @Override
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        // A built message is immutable, so the message itself serves as its own read-only view.
        return getPrheader();
    }

    public static final int CONTEXT_FIELD_NUMBER = 2;
    /**
     * Holds a String or a ByteString. It is volatile so that a form converted and cached by one
     * thread is visible to others.
     */
    public volatile Object context_;
    /**
     * <pre>
     * 接口上下文
     * </pre>
     */
    @Override
    public String getContext() {
        // Returns the String form. A ByteString is decoded once and the String is cached in its
        // place; for example the bytes 0x61 0x62 become "ab", and later calls skip the decode.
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
     * <pre>
     * 接口上下文
     * </pre>
     */
    @Override
    public ByteString
    getContextBytes() {
        // Works in the opposite direction to getContext: a String is encoded to UTF-8 once and the
        // ByteString replaces it. writeTo and getSerializedSize call this, so repeated
        // serialization does not re-encode.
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

    public static final int SESSIONDATA_FIELD_NUMBER = 3;
    /**
     * Field 3, with the same two-form storage and caching as context_.
     */
    public volatile Object sessiondata_;
    /**
     * <pre>
     * 会话数据
     * </pre>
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
     * <pre>
     * 会话数据
     * </pre>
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

    public static final int DYN_CODE_FIELD_NUMBER = 4;
    /**
     * Field 4 storage; both getters below swap the stored object for the form they return.
     */
    public volatile Object dynCode_;
    /**
     * <pre>
     * 动态密保码
     * </pre>
     */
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
    /**
     * <pre>
     * 动态密保码
     * </pre>
     */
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

    public static final int USER_FIELD_NUMBER = 5;
    /**
     * Field 5 storage in String or ByteString form.
     */
    public volatile Object user_;
    /**
     * <pre>
     * 用户
     * </pre>
     */
    @Override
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
    /**
     * <pre>
     * 用户
     * </pre>
     */
    @Override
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

    public static final int SMSCODE_FIELD_NUMBER = 6;
    /**
     * Field 6 storage in String or ByteString form.
     */
    public volatile Object smscode_;
    /**
     * <pre>
     * 短信码
     * </pre>
     */
    @Override
    public String getSmscode() {
        Object ref = smscode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            smscode_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 短信码
     * </pre>
     */
    @Override
    public ByteString
    getSmscodeBytes() {
        Object ref = smscode_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            smscode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int PRANTICODE_FIELD_NUMBER = 7;
    /**
     * Null means field 7 is absent; getPranticode falls back to ProtoAntiCode's default instance.
     */
    public ProtoAntiCode pranticode_;
    /**
     * <pre>
     * 防刷码
     * </pre>
     */
    @Override
    public boolean hasPranticode() {
        return pranticode_ != null;
    }
    /**
     * <pre>
     * 防刷码
     * </pre>
     */
    @Override
    public ProtoAntiCode getPranticode() {
        return pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : pranticode_;
    }
    /**
     * <pre>
     * 防刷码
     * </pre>
     */
    @Override
    public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
        return getPranticode();
    }

    public static final int EXT_FIELD_NUMBER = 8;
    /**
     * Field 8 storage in String or ByteString form, with the same getter caching as the other text
     * fields.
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
     * -1 means not yet computed, 0 means false and 1 means true.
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

        // No field is required, so no check runs before the result is cached as 1.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending number order. Null messages and empty strings are
        // skipped, so DEFAULT_INSTANCE serializes to zero bytes.
        if (prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        // getContextBytes caches the UTF-8 form in context_, so writeString receives a ByteString
        // and copies it as is. For example, "ab" is written as tag 18, length 2 and the two bytes,
        // 4 bytes in all.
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
        if (!getSmscodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, smscode_);
        }
        if (pranticode_ != null) {
            output.writeMessage(7, getPranticode());
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, ext_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize holds -1 until the first computation. The cached value is valid only while
        // the fields stay as they were when it was computed.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        // Mirrors writeTo field by field so the computed length matches the bytes written. For
        // example, a context of "ab" adds 1 tag byte + 1 length byte + 2 data bytes = 4.
        size = 0;
        if (prheader_ != null) {
            // computeMessageSize counts the tag, the varint length prefix and the nested message's
            // own serialized size.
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
        if (!getSmscodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, smscode_);
        }
        if (pranticode_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(7, getPranticode());
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, ext_);
        }
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SmsLoginReq)) {
            // Objects of any other type are handed to the superclass comparison.
            return super.equals(obj);
        }
        SmsLoginReq other = (SmsLoginReq) obj;

        boolean result = true;
        // Presence must match first; two messages that both lack a header are equal on this field
        // without comparing default instances.
        result = result && (hasPrheader() == other.hasPrheader());
        if (hasPrheader()) {
            result = result && getPrheader()
                    .equals(other.getPrheader());
        }
        // Text fields compare decoded Strings, so a value held as a String in one message and as a
        // ByteString in the other still matches.
        result = result && getContext()
                .equals(other.getContext());
        result = result && getSessiondata()
                .equals(other.getSessiondata());
        result = result && getDynCode()
                .equals(other.getDynCode());
        result = result && getUser()
                .equals(other.getUser());
        result = result && getSmscode()
                .equals(other.getSmscode());
        result = result && (hasPranticode() == other.hasPranticode());
        if (hasPranticode()) {
            result = result && getPranticode()
                    .equals(other.getPranticode());
        }
        result = result && getExt()
                .equals(other.getExt());
        return result;
    }

    @Override
    public int hashCode() {
        // A stored 0 means not computed; a hash that happens to be 0 is simply recomputed on every
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each included field first mixes in its number (times 37) and then its value's hash
        // (times 53), so equal values under different field numbers hash apart. The start is 41*19
        // = 779 plus the descriptor's hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        // Absent message fields add nothing, which matches equals treating two absent fields as
        // equal.
        if (hasPrheader()) {
            hash = (37 * hash) + PRHEADER_FIELD_NUMBER;
            hash = (53 * hash) + getPrheader().hashCode();
        }
        // Text fields are mixed in even when empty, since equals compares them unconditionally.
        hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
        hash = (53 * hash) + getContext().hashCode();
        hash = (37 * hash) + SESSIONDATA_FIELD_NUMBER;
        hash = (53 * hash) + getSessiondata().hashCode();
        hash = (37 * hash) + DYN_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getDynCode().hashCode();
        hash = (37 * hash) + USER_FIELD_NUMBER;
        hash = (53 * hash) + getUser().hashCode();
        hash = (37 * hash) + SMSCODE_FIELD_NUMBER;
        hash = (53 * hash) + getSmscode().hashCode();
        if (hasPranticode()) {
            hash = (37 * hash) + PRANTICODE_FIELD_NUMBER;
            hash = (53 * hash) + getPranticode().hashCode();
        }
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Parses a whole message from in-memory bytes; malformed or non-UTF-8 input raises
     * InvalidProtocolBufferException carrying the partial message.
     */
    public static SmsLoginReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    /**
     * The registry is handed on to readMessage for the two nested fields.
     */
    public static SmsLoginReq parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SmsLoginReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static SmsLoginReq parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream variants unwrap the library exception, so an IOException raised by the stream
     * itself reaches the caller unchanged.
     */
    public static SmsLoginReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static SmsLoginReq parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read in turn from one stream written with writeDelimitedTo.
     */
    public static SmsLoginReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static SmsLoginReq parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Takes a CodedInputStream the caller already holds, with no extra wrapping.
     */
    public static SmsLoginReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static SmsLoginReq parseFrom(
            CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() takes the short path in toBuilder, so the result is an
        // empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(SmsLoginReq prototype) {
        // Starts empty and then copies the prototype's set fields; strings that are empty in the
        // prototype stay at their defaults.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // For the default instance the merge would copy nothing but defaults, so a bare Builder is
        // returned instead.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // A builder made with a parent reports its changes to that parent through onChanged; this
        // is used when the message is edited as a nested field of another builder.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * <pre>
     * 短信登陆请求
     * </pre>
     *
     * Protobuf type {@code UdbApp.LoginServer.SmsLoginReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            SmsLoginReqOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_SmsLoginReq_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_SmsLoginReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(SmsLoginReq.class, Builder.class);
        }

        // Construct using com.yy.platform.loginlite.proto.SmsLoginReq.newBuilder()
        public Builder() {
            // maybeForceBuilderInitialization has an empty body, so nested field builders exist
            // only once getPrheaderFieldBuilder or getPranticodeFieldBuilder creates them.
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
        /**
         * Returns the builder to the state of a fresh one. Dropping the nested field builders also
         * detaches any ProtoHeader.Builder or ProtoAntiCode.Builder handed out earlier, so later
         * edits to those no longer reach this builder.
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

            smscode_ = "";

            if (pranticodeBuilder_ == null) {
                pranticode_ = null;
            } else {
                pranticode_ = null;
                pranticodeBuilder_ = null;
            }
            ext_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_SmsLoginReq_descriptor;
        }

        @Override
        public SmsLoginReq getDefaultInstanceForType() {
            return SmsLoginReq.getDefaultInstance();
        }

        @Override
        public SmsLoginReq build() {
            // The message's isInitialized returns true here, so build differs from buildPartial
            // only by this extra check.
            SmsLoginReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SmsLoginReq buildPartial() {
            // Each field below is copied by reference, which works because Strings, ByteStrings
            // and built messages cannot change afterwards.
            SmsLoginReq result = new SmsLoginReq(this);
            if (prheaderBuilder_ == null) {
                result.prheader_ = prheader_;
            } else {
                // While a field builder is active it holds the current nested value and prheader_
                // is null, so the value is built from it here.
                result.prheader_ = prheaderBuilder_.build();
            }
            result.context_ = context_;
            result.sessiondata_ = sessiondata_;
            result.dynCode_ = dynCode_;
            result.user_ = user_;
            result.smscode_ = smscode_;
            if (pranticodeBuilder_ == null) {
                result.pranticode_ = pranticode_;
            } else {
                result.pranticode_ = pranticodeBuilder_.build();
            }
            result.ext_ = ext_;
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
            if (other instanceof SmsLoginReq) {
                return mergeFrom((SmsLoginReq)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(SmsLoginReq other) {
            // Merging the default instance would change nothing, so the method returns before any
            // onChanged call.
            if (other == SmsLoginReq.getDefaultInstance()) {
                return this;
            }
            // Nested messages are merged field by field through mergePrheader and mergePranticode
            // rather than replaced.
            if (other.hasPrheader()) {
                mergePrheader(other.getPrheader());
            }
            // Text fields are overwritten only when the other value is non-empty, so an empty
            // string in the other message cannot clear a value here. For example, if this builder
            // has user "a" and the other has user "" and smscode "9", the result keeps user "a"
            // and gains smscode "9".
            if (!other.getContext().isEmpty()) {
                // Copies the other message's stored object, String or ByteString, without
                // converting it.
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
            if (!other.getSmscode().isEmpty()) {
                smscode_ = other.smscode_;
                onChanged();
            }
            if (other.hasPranticode()) {
                mergePranticode(other.getPranticode());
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
            // No field is required, so a builder can be built in any state.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            SmsLoginReq parsedMessage = null;
            try {
                // Parses a complete message with the parsing constructor first and merges it in
                // afterwards, so a successful read changes the builder in a single merge.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the fields read so far are still merged by the finally block
                // before the unwrapped exception propagates.
                parsedMessage = (SmsLoginReq) e.getUnfinishedMessage();
                // unwrapIOException gives back the underlying IOException when the failure came
                // from the stream, and otherwise this exception.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Holds field 1 only while no field builder exists; once prheaderBuilder_ is created the
         * value lives there and this stays null.
         */
        public ProtoHeader prheader_ = null;
        public SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;
        /**
         * <pre>
         * 协议头
         * </pre>
         */
        @Override
        public boolean hasPrheader() {
            // An existing field builder counts as present even if nothing was set through it, for
            // example right after getPrheaderBuilder.
            return prheaderBuilder_ != null || prheader_ != null;
        }
        /**
         * <pre>
         * 协议头
         * </pre>
         */
        @Override
        public ProtoHeader getPrheader() {
            if (prheaderBuilder_ == null) {
                return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
            } else {
                // getMessage returns a message built from the nested builder's current state.
                return prheaderBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         * 协议头
         * </pre>
         */
        public Builder setPrheader(ProtoHeader value) {
            // When the value is stored directly, null is rejected before any change. When a field
            // builder is active, the value replaces that builder's content.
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
         * <pre>
         * 协议头
         * </pre>
         */
        public Builder setPrheader(
                ProtoHeader.Builder builderForValue) {
            if (prheaderBuilder_ == null) {
                // Stores a built snapshot, so later edits to builderForValue do not reach this
                // builder.
                prheader_ = builderForValue.build();
                onChanged();
            } else {
                prheaderBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <pre>
         * 协议头
         * </pre>
         */
        public Builder mergePrheader(ProtoHeader value) {
            if (prheaderBuilder_ == null) {
                if (prheader_ != null) {
                    // An existing value is merged onto a copy, so fields set in value win and the
                    // others are kept; with no existing value, value is stored as is.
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
         * <pre>
         * 协议头
         * </pre>
         */
        public Builder clearPrheader() {
            // Both branches leave the field absent; dropping the field builder also detaches any
            // nested builder handed out before.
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
         * <pre>
         * 协议头
         * </pre>
         */
        public ProtoHeader.Builder getPrheaderBuilder() {

            // The change is reported before returning because the caller may edit the returned
            // builder directly.
            onChanged();
            // The returned builder is live: its edits appear in getPrheader and in the next
            // buildPartial.
            return getPrheaderFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * 协议头
         * </pre>
         */
        @Override
        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            if (prheaderBuilder_ != null) {
                // Returns a live view of the nested builder's content rather than a built copy.
                return prheaderBuilder_.getMessageOrBuilder();
            } else {
                return prheader_ == null ?
                        ProtoHeader.getDefaultInstance() : prheader_;
            }
        }
        /**
         * <pre>
         * 协议头
         * </pre>
         */
        private SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>
        getPrheaderFieldBuilder() {
            // Created on first use and seeded with the current value, or with the default instance
            // when unset. The builder's parent link is passed in so nested edits mark this builder
            // changed.
            if (prheaderBuilder_ == null) {
                prheaderBuilder_ = new SingleFieldBuilderV3<
                        ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>(
                        getPrheader(),
                        getParentForChildren(),
                        isClean());
                // Cleared so that the field builder is the only holder of the value; every getter
                // checks prheaderBuilder_ first.
                prheader_ = null;
            }
            return prheaderBuilder_;
        }

        /**
         * Either a String or a UTF-8 ByteString, starting as the empty string.
         */
        public Object context_ = "";
        /**
         * <pre>
         * 接口上下文
         * </pre>
         */
        @Override
        public String getContext() {
            Object ref = context_;
            // Decodes without a validity check. A ByteString reaches this field either through
            // setContextBytes, which checks UTF-8, or through mergeFrom, which copies a message's
            // stored form.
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
         * 接口上下文
         * </pre>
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
         * <pre>
         * 接口上下文
         * </pre>
         */
        public Builder setContext(
                String value) {
            // A null value throws NullPointerException before any state changes; pass an empty
            // string to leave the field unset.
            if (value == null) {
                throw new NullPointerException();
            }

            context_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 接口上下文
         * </pre>
         */
        public Builder clearContext() {

            // Resets the field to the default instance's value, the empty string, which writeTo
            // then omits.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 接口上下文
         * </pre>
         */
        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8, so bytes
            // stored here decode to text without loss later.
            checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 3 in String or ByteString form, with the same conversion and caching rules as
         * context_.
         */
        public Object sessiondata_ = "";
        /**
         * <pre>
         * 会话数据
         * </pre>
         */
        @Override
        public String getSessiondata() {
            Object ref = sessiondata_;
            // A ByteString is decoded once and the String replaces it in the field.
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
         * 会话数据
         * </pre>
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
         * <pre>
         * 会话数据
         * </pre>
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
         * <pre>
         * 会话数据
         * </pre>
         */
        public Builder clearSessiondata() {

            // Resets to the empty string, the same value a fresh builder has.
            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 会话数据
         * </pre>
         */
        public Builder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before the field is touched.
            checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 4 in String or ByteString form.
         */
        public Object dynCode_ = "";
        /**
         * <pre>
         * 动态密保码
         * </pre>
         */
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
        /**
         * <pre>
         * 动态密保码
         * </pre>
         */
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
         * <pre>
         * 动态密保码
         * </pre>
         */
        public Builder setDynCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            dynCode_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 动态密保码
         * </pre>
         */
        public Builder clearDynCode() {

            // Resets to the empty string, so field 4 is left out of the serialized output.
            dynCode_ = getDefaultInstance().getDynCode();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 动态密保码
         * </pre>
         */
        public Builder setDynCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as the other byte setters.
            checkByteStringIsUtf8(value);

            dynCode_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 5 in String or ByteString form.
         */
        public Object user_ = "";
        /**
         * <pre>
         * 用户
         * </pre>
         */
        @Override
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
         * 用户
         * </pre>
         */
        @Override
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
         * 用户
         * </pre>
         */
        public Builder setUser(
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
         * 用户
         * </pre>
         */
        public Builder clearUser() {

            // Resets to the empty string.
            user_ = getDefaultInstance().getUser();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 用户
         * </pre>
         */
        public Builder setUserBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before the field is touched.
            checkByteStringIsUtf8(value);

            user_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 6 in String or ByteString form.
         */
        public Object smscode_ = "";
        /**
         * <pre>
         * 短信码
         * </pre>
         */
        @Override
        public String getSmscode() {
            Object ref = smscode_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                smscode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 短信码
         * </pre>
         */
        @Override
        public ByteString
        getSmscodeBytes() {
            Object ref = smscode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                smscode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 短信码
         * </pre>
         */
        public Builder setSmscode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            smscode_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 短信码
         * </pre>
         */
        public Builder clearSmscode() {

            // Resets to the empty string, so field 6 is left out of the serialized output.
            smscode_ = getDefaultInstance().getSmscode();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 短信码
         * </pre>
         */
        public Builder setSmscodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as the other byte setters.
            checkByteStringIsUtf8(value);

            smscode_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 7's direct value; it is null while the field is absent or while pranticodeBuilder_
         * holds the value.
         */
        public ProtoAntiCode pranticode_ = null;
        public SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> pranticodeBuilder_;
        /**
         * <pre>
         * 防刷码
         * </pre>
         */
        @Override
        public boolean hasPranticode() {
            // An existing field builder counts as present even when nothing was set through it.
            return pranticodeBuilder_ != null || pranticode_ != null;
        }
        /**
         * <pre>
         * 防刷码
         * </pre>
         */
        @Override
        public ProtoAntiCode getPranticode() {
            if (pranticodeBuilder_ == null) {
                return pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : pranticode_;
            } else {
                return pranticodeBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         * 防刷码
         * </pre>
         */
        public Builder setPranticode(ProtoAntiCode value) {
            if (pranticodeBuilder_ == null) {
                // Null is rejected only on the direct-storage path.
                if (value == null) {
                    throw new NullPointerException();
                }
                pranticode_ = value;
                onChanged();
            } else {
                pranticodeBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * <pre>
         * 防刷码
         * </pre>
         */
        public Builder setPranticode(
                ProtoAntiCode.Builder builderForValue) {
            if (pranticodeBuilder_ == null) {
                // Stores a built snapshot of builderForValue, independent of later edits to it.
                pranticode_ = builderForValue.build();
                onChanged();
            } else {
                pranticodeBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <pre>
         * 防刷码
         * </pre>
         */
        public Builder mergePranticode(ProtoAntiCode value) {
            if (pranticodeBuilder_ == null) {
                if (pranticode_ != null) {
                    // Fields set in value override the existing ones on a copy; without an
                    // existing value, value is stored directly.
                    pranticode_ =
                            ProtoAntiCode.newBuilder(pranticode_).mergeFrom(value).buildPartial();
                } else {
                    pranticode_ = value;
                }
                onChanged();
            } else {
                pranticodeBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * <pre>
         * 防刷码
         * </pre>
         */
        public Builder clearPranticode() {
            // Both branches leave field 7 absent, and any nested builder handed out before is
            // detached.
            if (pranticodeBuilder_ == null) {
                pranticode_ = null;
                onChanged();
            } else {
                pranticode_ = null;
                pranticodeBuilder_ = null;
            }

            return this;
        }
        /**
         * <pre>
         * 防刷码
         * </pre>
         */
        public ProtoAntiCode.Builder getPranticodeBuilder() {

            // Reported as changed up front, since the returned builder may be edited directly.
            onChanged();
            return getPranticodeFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * 防刷码
         * </pre>
         */
        @Override
        public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
            if (pranticodeBuilder_ != null) {
                return pranticodeBuilder_.getMessageOrBuilder();
            } else {
                return pranticode_ == null ?
                        ProtoAntiCode.getDefaultInstance() : pranticode_;
            }
        }
        /**
         * <pre>
         * 防刷码
         * </pre>
         */
        private SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>
        getPranticodeFieldBuilder() {
            // Created on first use from the current value or the default instance, linked to this
            // builder as parent.
            if (pranticodeBuilder_ == null) {
                pranticodeBuilder_ = new SingleFieldBuilderV3<
                        ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>(
                        getPranticode(),
                        getParentForChildren(),
                        isClean());
                // Cleared so that only the field builder holds the value from now on.
                pranticode_ = null;
            }
            return pranticodeBuilder_;
        }

        /**
         * Field 8 in String or ByteString form, starting as the empty string.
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

            // Resets to the empty string, so field 8 is left out of the serialized output.
            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }
        public Builder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before ext_ changes.
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // The given set is not stored; the builder keeps no unknown fields, in line with the
            // message's getUnknownFields.
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // The builder is returned unchanged and the given set is not kept.
            return this;
        }

    }

    public static final SmsLoginReq DEFAULT_INSTANCE;
    static {
        // Built once when the class loads, with all strings empty and both messages null.
        // newBuilder, getDefaultInstance and the clear methods all read from it.
        DEFAULT_INSTANCE = new SmsLoginReq();
    }

    public static SmsLoginReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parse entry point in this class goes through this parser. Its parsePartialFrom runs
     * the stream constructor, and AbstractParser's non-partial methods add the isInitialized
     * check, which passes for this message.
     */
    public static final Parser<SmsLoginReq>
            PARSER = new com.google.protobuf.AbstractParser<SmsLoginReq>() {
        @Override
        public SmsLoginReq parsePartialFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new SmsLoginReq(input, extensionRegistry);
        }
    };

    /**
     * Returns the same shared PARSER instance that getParserForType returns.
     */
    public static Parser<SmsLoginReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<SmsLoginReq> getParserForType() {
        return PARSER;
    }

    @Override
    public SmsLoginReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
