/*
 * Holds one response message with seven fields (context, errcode, description, dyn_ver,
 * sessiondata, server_time, ext) and converts it to and from the protobuf wire format. Bytes come
 * in through the static parseFrom and parseDelimitedFrom methods, which hand them to PARSER, whose
 * parsePartialFrom runs the stream-reading constructor. writeTo and getSerializedSize go the other
 * way and leave out empty strings, a zero server time and an errcode equal to CSUCCESS's number.
 * Instances are assembled by the nested builder, whose buildPartial copies its field slots into a
 * new message. Each string field lives in an Object slot holding either a String or its UTF-8
 * ByteString, and each getter stores the form it returns so later calls skip the conversion.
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
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code UdbApp.LoginServer.SmsModifyPwdRsp}
 */
public final class SmsModifyPwdRsp extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:UdbApp.LoginServer.SmsModifyPwdRsp)
        SmsModifyPwdRspOrBuilder {
    /**
     * Part of the Serializable contract inherited through GeneratedMessageV3.
     */
    public static final long serialVersionUID = 0L;

    // Use SmsModifyPwdRsp.newBuilder() to construct.
    public SmsModifyPwdRsp(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Puts every field at its wire default. The parsing constructor calls this first so that
     * fields absent from the input keep these values, and DEFAULT_INSTANCE is made with it.
     */
    public SmsModifyPwdRsp() {
        context_ = "";
        errcode_ = 0;
        description_ = "";
        dynVer_ = "";
        sessiondata_ = "";
        serverTime_ = 0;
        ext_ = "";
    }

    /**
     * Returns the shared empty set rather than anything read from input, because the parsing
     * constructor skips unrecognised tags without storing them; unknown fields therefore do not
     * survive a parse followed by a reserialize.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads fields until the input ends. Each tag is the field number shifted left three bits,
     * combined with the wire type: 10 is field 1 (1<<3 | 2, length-delimited), 16 is field 2 as a
     * varint, 64 is field 8 (8<<3 | 0) and 74 is field 9 (72 | 2). A field seen twice keeps the
     * later value, since each case simply overwrites the slot.
     */
    public SmsModifyPwdRsp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input, and case 0 ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                        // UTF-8, so a bad string aborts the parse instead of being stored.
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    case 16: {
                        // The raw number is kept even when ClientRegisterErr has no constant for
                        // it; getErrcode later maps such numbers to UNRECOGNIZED, while
                        // getErrcodeValue still returns them as they are.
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
                    case 64: {

                        // server_time is declared uint32 but read into a signed int, so values
                        // from 2^31 upward arrive negative. For example, 3000000000 reads as
                        // -1294967296, and Integer.toUnsignedLong recovers the original.
                        serverTime_ = input.readInt32();
                        break;
                    }
                    case 74: {
                        String s = input.readStringRequireUtf8();

                        ext_ = s;
                        break;
                    }
                    default: {
                        // Tags for field numbers not handled above, such as 6 or 7, are skipped
                        // and not kept. skipField returns false only for an end-group tag, which
                        // also stops the loop.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the half-filled message so callers such as the builder's stream mergeFrom
            // can keep the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // An IOException from the underlying stream is wrapped, so the constructor's only
            // checked exception stays InvalidProtocolBufferException, still carrying the partial
            // message.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs whether parsing finished or threw, before the message is handed to the caller.
            makeExtensionsImmutable();
        }
    }

    /**
     * Static descriptor for this message type, held by LoginServerProto; the reflective accessors
     * and the builder's getDescriptorForType return the same object.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return LoginServerProto.internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_descriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds the reflective accessors to this class and its builder
     * on first use and returns the same table afterwards; the generic getField and setField paths
     * go through it.
     */
    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        return LoginServerProto.internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        SmsModifyPwdRsp.class, SmsModifyPwdRspBuilder.class);
    }

    /**
     * Each field number here matches the tag the parser checks (number << 3 | wire type) and is
     * mixed into hashCode.
     */
    public static final int CONTEXT_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString of the same text. It is volatile so a getter's swap to
     * the other form is seen by other threads, and either form is accepted by the other getters
     * and by writeTo.
     */
    public volatile Object context_;

    /**
     * <pre>
     *上下文
     * </pre>
     *
     * <code>string context = 1;</code>
     */
    public String getContext() {
        // When the slot holds bytes, decodes them once and stores the String, so the next call
        // returns directly from the first branch.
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
     *上下文
     * </pre>
     *
     * <code>string context = 1;</code>
     */
    public ByteString
    getContextBytes() {
        // Encodes and caches the bytes form. writeTo and getSerializedSize call this for their
        // emptiness test, which leaves the slot holding a ByteString afterwards.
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
     * Raw enum number as parsed or built, not limited to the known ClientRegisterErr constants.
     */
    public int errcode_;

    /**
     * <pre>
     *服务器错误码，0（CSUCCESS） 认为是成功
     * </pre>
     *
     * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
     */
    public int getErrcodeValue() {
        return errcode_;
    }

    /**
     * <pre>
     *服务器错误码，0（CSUCCESS） 认为是成功
     * </pre>
     *
     * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
     */
    public ClientRegisterErr getErrcode() {
        // valueOf yields null for a number without a constant, and that case is reported as
        // UNRECOGNIZED rather than returned as null.
        @SuppressWarnings("deprecation")
        ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
        return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    public volatile Object description_;

    /**
     * <pre>
     *错误码描述
     * </pre>
     *
     * <code>string description = 3;</code>
     */
    public String getDescription() {
        // Same decode-and-cache step as getContext, applied to the description slot.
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
     * <pre>
     *错误码描述
     * </pre>
     *
     * <code>string description = 3;</code>
     */
    public ByteString
    getDescriptionBytes() {
        // Caches the UTF-8 bytes so repeated serialization does not re-encode the text.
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
     * String-or-ByteString slot for dyn_ver, handled the same way as context_.
     */
    public volatile Object dynVer_;

    /**
     * <pre>
     *动态版本号
     * </pre>
     *
     * <code>string dyn_ver = 4;</code>
     */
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

    /**
     * <pre>
     *动态版本号
     * </pre>
     *
     * <code>string dyn_ver = 4;</code>
     */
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
     * String-or-ByteString slot for sessiondata, read and cached by the two getters below.
     */
    public volatile Object sessiondata_;

    /**
     * <pre>
     *临时票据
     * </pre>
     *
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
     * <pre>
     *临时票据
     * </pre>
     *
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
     * Signed holder for the uint32 wire value; see the parsing constructor for how large values
     * appear.
     */
    public int serverTime_;

    /**
     * <pre>
     *服务器时间
     * </pre>
     *
     * <code>uint32 server_time = 8;</code>
     */
    public int getServerTime() {
        // Returns the 32 bits unchanged; a value of 2^31 or more comes back negative, so callers
        // wanting the unsigned number need Integer.toUnsignedLong.
        return serverTime_;
    }

    public static final int EXT_FIELD_NUMBER = 9;
    /**
     * String-or-ByteString slot for ext, handled the same way as the other string fields.
     */
    public volatile Object ext_;

    /**
     * <pre>
     *扩展字段
     * </pre>
     *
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
     * <pre>
     *扩展字段
     * </pre>
     *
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
     * Cache for isInitialized: -1 means not yet checked, 1 means true and 0 means false.
     */
    public byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // There are no required fields to check, so the first call records 1 and later calls
        // return true from the cache.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field-number order and leaves out any field still at its default,
     * so a message with all defaults serializes to zero bytes. getXBytes is used for the emptiness
     * test because it also caches the ByteString that writeString then emits without encoding
     * again.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, context_);
        }
        // Same condition as in getSerializedSize; the two must agree or the computed size will not
        // match the bytes written.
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

    /**
     * The first call computes the total and stores it in memoizedSize, where -1 means not yet
     * computed. Later calls return the stored value even if a field has been reassigned since, so
     * fields must not change after the size is first taken.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Each guard mirrors writeTo. For example, context "ab" alone costs 1 tag byte, 1 length
        // byte and 2 data bytes, for 4 in total.
        if (!getContextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, context_);
        }
        if (errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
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
        memoizedSize = size;
        return size;
    }

    /**
     * Compares field by field through the getters, so a field stored as a String equals one stored
     * as the same text in ByteString form. An object that is not an SmsModifyPwdRsp goes to the
     * superclass comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SmsModifyPwdRsp)) {
            return super.equals(obj);
        }
        SmsModifyPwdRsp other = (SmsModifyPwdRsp) obj;

        boolean result = true;
        result = result && getContext()
                .equals(other.getContext());
        // Raw numbers are compared, so two different unrecognised codes are unequal even though
        // both read as UNRECOGNIZED through getErrcode.
        result = result && errcode_ == other.errcode_;
        result = result && getDescription()
                .equals(other.getDescription());
        result = result && getDynVer()
                .equals(other.getDynVer());
        result = result && getSessiondata()
                .equals(other.getSessiondata());
        result = result && (getServerTime()
                == other.getServerTime());
        result = result && getExt()
                .equals(other.getExt());
        return result;
    }

    @Override
    public int hashCode() {
        // A memoizedHashCode of 0 means not yet computed, so a hash that happens to come out as 0
        // is computed again on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from 41 and the descriptor's hash, then mixes in each field number (times 37)
        // followed by that field's value (times 53); int overflow simply wraps. String fields are
        // hashed through the getters, which keeps the result consistent with equals for either
        // stored form.
        int hash = 41;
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
     * The ByteString and byte-array overloads throw InvalidProtocolBufferException, which carries
     * any partially read message; the stream overloads below report failures as IOException.
     */
    public static SmsModifyPwdRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SmsModifyPwdRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SmsModifyPwdRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SmsModifyPwdRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SmsModifyPwdRsp parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException rethrows an IOException that came from the stream itself as that
        // IOException rather than a wrapped protobuf exception.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static SmsModifyPwdRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static SmsModifyPwdRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // follow one another in a single stream; it pairs with writeDelimitedTo on the writing
        // side.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static SmsModifyPwdRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SmsModifyPwdRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        // Reads an already open CodedInputStream up to its end or current limit.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static SmsModifyPwdRsp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public SmsModifyPwdRspBuilder newBuilderForType() {
        // Builders from newBuilderForType and newBuilder() start with every field at its default.
        return newBuilder();
    }

    public static SmsModifyPwdRspBuilder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() takes the shortcut in toBuilder and returns a fresh builder
        // without any merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static SmsModifyPwdRspBuilder newBuilder(SmsModifyPwdRsp prototype) {
        // Copies the prototype's non-default fields into a fresh builder through the typed
        // mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public SmsModifyPwdRspBuilder toBuilder() {
        // Skips the merge for the default instance, where it would copy nothing; any other
        // message's builder starts with that message's non-default fields.
        return this == DEFAULT_INSTANCE
                ? new SmsModifyPwdRspBuilder() : new SmsModifyPwdRspBuilder().mergeFrom(this);
    }

    @Override
    public SmsModifyPwdRspBuilder newBuilderForType(
            BuilderParent parent) {
        // The parent is told through onChanged when this builder changes, which serves builders
        // nested inside another message's builder.
        SmsModifyPwdRspBuilder builder = new SmsModifyPwdRspBuilder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code UdbApp.LoginServer.SmsModifyPwdRsp}
     */
    public static final class SmsModifyPwdRspBuilder extends
            GeneratedMessageV3.Builder<SmsModifyPwdRspBuilder> implements
            // @@protoc_insertion_point(builder_implements:UdbApp.LoginServer.SmsModifyPwdRsp)
            SmsModifyPwdRspOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Same descriptor object the message's getDescriptor returns.
            return LoginServerProto.internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SmsModifyPwdRsp.class, SmsModifyPwdRspBuilder.class);
        }

        // Construct using com.yy.platform.loginlite.proto.SmsModifyPwdRsp.newBuilder()
        public SmsModifyPwdRspBuilder() {
            maybeForceBuilderInitialization();
        }

        public SmsModifyPwdRspBuilder(
                BuilderParent parent) {
            // Keeps the parent so that edits mark the enclosing builder as changed.
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * The branch under alwaysUseFieldBuilders is empty, so this call does nothing for this
         * message.
         */
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }

        @Override
        public SmsModifyPwdRspBuilder clear() {
            // After the base class clears its own state, resets every field to the same defaults
            // the message's no-arg constructor sets, then returns this for chaining.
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
            return LoginServerProto.internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_descriptor;
        }

        @Override
        public SmsModifyPwdRsp getDefaultInstanceForType() {
            return SmsModifyPwdRsp.getDefaultInstance();
        }

        @Override
        public SmsModifyPwdRsp build() {
            // isInitialized returns true for a freshly built message of this type, so build and
            // buildPartial give the same result here.
            SmsModifyPwdRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SmsModifyPwdRsp buildPartial() {
            // Copies each slot's current reference into a new message, so a String or ByteString
            // form is shared rather than converted. Strings and ByteStrings are immutable, so
            // later builder edits replace the builder's reference and do not reach the built
            // message. onBuilt then tells the base class that a result was handed out.
            SmsModifyPwdRsp result = new SmsModifyPwdRsp(this);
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
        public SmsModifyPwdRspBuilder clone() {
            // Narrows the return type of the superclass clone to this builder type.
            return super.clone();
        }

        @Override
        public SmsModifyPwdRspBuilder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // These reflective setters delegate to the base class, which locates the field through
            // internalGetFieldAccessorTable.
            return super.setField(field, value);
        }

        @Override
        public SmsModifyPwdRspBuilder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public SmsModifyPwdRspBuilder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public SmsModifyPwdRspBuilder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public SmsModifyPwdRspBuilder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public SmsModifyPwdRspBuilder mergeFrom(Message other) {
            // Uses the typed merge when other has this type; any other Message goes through the
            // reflective merge in the base class.
            if (other instanceof SmsModifyPwdRsp) {
                return mergeFrom((SmsModifyPwdRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Only fields that are set in other overwrite this builder: an empty string or a zero
         * never clears a value already here. For example, merging an other with context "" and
         * serverTime 5 into a builder holding context "a" leaves context "a" and sets serverTime
         * to 5.
         */
        public SmsModifyPwdRspBuilder mergeFrom(SmsModifyPwdRsp other) {
            // Merging the default instance changes nothing, so the method returns early without
            // calling onChanged.
            if (other == SmsModifyPwdRsp.getDefaultInstance()) {
                return this;
            }
            if (!other.getContext().isEmpty()) {
                // Copies the slot as it is, String or ByteString, without converting it.
                context_ = other.context_;
                onChanged();
            }
            if (other.errcode_ != 0) {
                // Goes through setErrcodeValue, so an unrecognised number is carried over
                // unchanged.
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
            // No field is required, so any builder state can be built.
            return true;
        }

        @Override
        public SmsModifyPwdRspBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Parses into a temporary message and then merges it in. If parsing fails, the partly
            // read message taken from the exception is still merged in the finally block before
            // the exception is rethrown, so fields read before the error stay in this builder.
            SmsModifyPwdRsp parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (SmsModifyPwdRsp) e.getUnfinishedMessage();
                // unwrapIOException throws the stream's own IOException when one caused the
                // failure, and otherwise the protobuf exception itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Builder copy of the context slot. It starts as the empty string and, like the message's
         * slot, holds either a String or a ByteString.
         */
        public Object context_ = "";

        /**
         * <pre>
         *上下文
         * </pre>
         *
         * <code>string context = 1;</code>
         */
        public String getContext() {
            // Decodes a ByteString form once and caches the String for later calls.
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
         * <pre>
         *上下文
         * </pre>
         *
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
         * <pre>
         *上下文
         * </pre>
         *
         * <code>string context = 1;</code>
         */
        public SmsModifyPwdRspBuilder setContext(
                String value) {
            // Null is rejected; clearContext is the way back to the empty value.
            if (value == null) {
                throw new NullPointerException();
            }

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *上下文
         * </pre>
         *
         * <code>string context = 1;</code>
         */
        public SmsModifyPwdRspBuilder clearContext() {

            // Takes the empty default from the default instance's getter.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *上下文
         * </pre>
         *
         * <code>string context = 1;</code>
         */
        public SmsModifyPwdRspBuilder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws IllegalArgumentException on invalid UTF-8, so only
            // valid text is stored through this setter.
            checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * Raw enum number; it is 0 after construction and after clearErrcode.
         */
        public int errcode_ = 0;

        /**
         * <pre>
         *服务器错误码，0（CSUCCESS） 认为是成功
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        public int getErrcodeValue() {
            return errcode_;
        }

        /**
         * <pre>
         *服务器错误码，0（CSUCCESS） 认为是成功
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        public SmsModifyPwdRspBuilder setErrcodeValue(int value) {
            // Accepts any int, including numbers with no ClientRegisterErr constant. getErrcode
            // then reports UNRECOGNIZED while the number itself is kept and serialized.
            errcode_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *服务器错误码，0（CSUCCESS） 认为是成功
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        public ClientRegisterErr getErrcode() {
            @SuppressWarnings("deprecation")
            ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
            return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         *服务器错误码，0（CSUCCESS） 认为是成功
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        public SmsModifyPwdRspBuilder setErrcode(ClientRegisterErr value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's wire number; null was rejected just above.
            errcode_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *服务器错误码，0（CSUCCESS） 认为是成功
         * </pre>
         *
         * <code>.UdbApp.LoginServer.ClientRegisterErr errcode = 2;</code>
         */
        public SmsModifyPwdRspBuilder clearErrcode() {

            errcode_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder slot for description, starting empty, in String or ByteString form.
         */
        public Object description_ = "";

        /**
         * <pre>
         *错误码描述
         * </pre>
         *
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
         * <pre>
         *错误码描述
         * </pre>
         *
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
         * <pre>
         *错误码描述
         * </pre>
         *
         * <code>string description = 3;</code>
         */
        public SmsModifyPwdRspBuilder setDescription(
                String value) {
            // Null is rejected, as in every string setter here; clearDescription resets the field
            // to the empty value.
            if (value == null) {
                throw new NullPointerException();
            }

            description_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *错误码描述
         * </pre>
         *
         * <code>string description = 3;</code>
         */
        public SmsModifyPwdRspBuilder clearDescription() {

            description_ = getDefaultInstance().getDescription();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *错误码描述
         * </pre>
         *
         * <code>string description = 3;</code>
         */
        public SmsModifyPwdRspBuilder setDescriptionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them.
            checkByteStringIsUtf8(value);

            description_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder slot for dyn_ver, starting empty.
         */
        public Object dynVer_ = "";

        /**
         * <pre>
         *动态版本号
         * </pre>
         *
         * <code>string dyn_ver = 4;</code>
         */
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

        /**
         * <pre>
         *动态版本号
         * </pre>
         *
         * <code>string dyn_ver = 4;</code>
         */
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

        /**
         * <pre>
         *动态版本号
         * </pre>
         *
         * <code>string dyn_ver = 4;</code>
         */
        public SmsModifyPwdRspBuilder setDynVer(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            dynVer_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *动态版本号
         * </pre>
         *
         * <code>string dyn_ver = 4;</code>
         */
        public SmsModifyPwdRspBuilder clearDynVer() {

            // Reads the empty default from the default instance, as the other clear methods do.
            dynVer_ = getDefaultInstance().getDynVer();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *动态版本号
         * </pre>
         *
         * <code>string dyn_ver = 4;</code>
         */
        public SmsModifyPwdRspBuilder setDynVerBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            dynVer_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder slot for sessiondata, starting empty.
         */
        public Object sessiondata_ = "";

        /**
         * <pre>
         *临时票据
         * </pre>
         *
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
         * <pre>
         *临时票据
         * </pre>
         *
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
         * <pre>
         *临时票据
         * </pre>
         *
         * <code>string sessiondata = 5;</code>
         */
        public SmsModifyPwdRspBuilder setSessiondata(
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
         *临时票据
         * </pre>
         *
         * <code>string sessiondata = 5;</code>
         */
        public SmsModifyPwdRspBuilder clearSessiondata() {

            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *临时票据
         * </pre>
         *
         * <code>string sessiondata = 5;</code>
         */
        public SmsModifyPwdRspBuilder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Applies the same UTF-8 check as the other byte setters, so getSessiondata can decode
            // what is stored here.
            checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * No initializer, so the Java default 0 applies, matching the message's default.
         */
        public int serverTime_;

        /**
         * <pre>
         *服务器时间
         * </pre>
         *
         * <code>uint32 server_time = 8;</code>
         */
        public int getServerTime() {
            return serverTime_;
        }

        /**
         * <pre>
         *服务器时间
         * </pre>
         *
         * <code>uint32 server_time = 8;</code>
         */
        public SmsModifyPwdRspBuilder setServerTime(int value) {

            // Any int is accepted. To send a uint32 above 2^31 - 1, pass its low 32 bits; for
            // example, (int) 3000000000L is -1294967296.
            serverTime_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *服务器时间
         * </pre>
         *
         * <code>uint32 server_time = 8;</code>
         */
        public SmsModifyPwdRspBuilder clearServerTime() {

            serverTime_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder slot for ext, starting empty.
         */
        public Object ext_ = "";

        /**
         * <pre>
         *扩展字段
         * </pre>
         *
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
         * <pre>
         *扩展字段
         * </pre>
         *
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
         * <pre>
         *扩展字段
         * </pre>
         *
         * <code>string ext = 9;</code>
         */
        public SmsModifyPwdRspBuilder setExt(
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
         *扩展字段
         * </pre>
         *
         * <code>string ext = 9;</code>
         */
        public SmsModifyPwdRspBuilder clearExt() {

            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *扩展字段
         * </pre>
         *
         * <code>string ext = 9;</code>
         */
        public SmsModifyPwdRspBuilder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them in the ext slot.
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }

        /**
         * Drops the given set and returns this builder unchanged, so unknown fields are not
         * carried into built messages.
         */
        @Override
        public final SmsModifyPwdRspBuilder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }

        /**
         * Likewise ignores the set it is asked to merge and returns this builder.
         */
        @Override
        public final SmsModifyPwdRspBuilder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }


        // @@protoc_insertion_point(builder_scope:UdbApp.LoginServer.SmsModifyPwdRsp)
    }

    // @@protoc_insertion_point(class_scope:UdbApp.LoginServer.SmsModifyPwdRsp)
    public static final SmsModifyPwdRsp DEFAULT_INSTANCE;

    static {
        // Created with the no-arg constructor, so every field holds its default. newBuilder,
        // toBuilder and the early exit in mergeFrom all compare against or read from this single
        // instance.
        DEFAULT_INSTANCE = new SmsModifyPwdRsp();
    }

    public static SmsModifyPwdRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload funnels here. parsePartialFrom runs the
     * stream-reading constructor, and AbstractParser adds the initialization check and the
     * byte-array, InputStream and length-prefix handling.
     */
    public static final Parser<SmsModifyPwdRsp>
            PARSER = new AbstractParser<SmsModifyPwdRsp>() {
        @Override
        public SmsModifyPwdRsp parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new SmsModifyPwdRsp(input, extensionRegistry);
        }
    };

    public static Parser<SmsModifyPwdRsp> parser() {
        // Returns the same PARSER instance as the field, for code that wants a Parser without
        // holding a message.
        return PARSER;
    }

    @Override
    public Parser<SmsModifyPwdRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public SmsModifyPwdRsp getDefaultInstanceForType() {
        // Lets code holding any instance reach the shared default without naming the class.
        return DEFAULT_INSTANCE;
    }

}
