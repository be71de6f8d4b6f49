/*
 * Holds one protobuf message with two nested message fields (prheader, pranticode) and seven
 * string fields, and converts it to and from the protobuf wire format. Bytes come in through the
 * static parseFrom methods or PARSER, which run the stream constructor. That constructor reads tag
 * by tag and fills the fields. writeTo and getSerializedSize walk the same fields in field-number
 * order to emit them. Each string field holds either a String or a UTF-8 ByteString and converts
 * lazily, caching whichever form was asked for last. The nested Builder is the mutable side:
 * callers set or merge fields there, and buildPartial then copies that state into a new instance
 * that is not changed afterwards.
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
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code UdbApp.LoginServer.QrConfirmReq}
 */
public final class QrConfirmReq extends
        GeneratedMessageV3 implements
        QrConfirmReqOrBuilder {

    /**
     * Fixed at zero for Java serialization of this class.
     */
    public static final long serialVersionUID = 0L;
    // 可以使用 newBuilder() 创建
    public QrConfirmReq(GeneratedMessageV3.Builder<?> builder) {
        // The superclass takes the builder's base state. The fields of this class stay at Java
        // defaults here, and Builder.buildPartial assigns every one of them right after this
        // constructor returns.
        super(builder);
    }
    /**
     * Sets every string field to empty so no string getter ever sees null. The two message fields
     * stay null, which means not present. DEFAULT_INSTANCE and the parsing constructor both start
     * from this state.
     */
    public QrConfirmReq() {
        context_ = "";
        sessiondata_ = "";
        dynCode_ = "";
        user_ = "";
        otp_ = "";
        qrcodeId_ = "";
        ext_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Returns the shared empty set, so reflection, equality and serialization helpers that ask
        // for unknown fields get nothing back for this message.
        return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Each tag is the field number shifted left three bits plus the wire type. Every field here is
     * length-delimited (wire type 2), so field 1 gives 1*8+2 = 10, field 3 gives 3*8+2 = 26, and
     * field 9 gives 9*8+2 = 74, matching the case labels below.
     */
    public QrConfirmReq(
            CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from empty strings and null messages, so any field absent from the input keeps
        // its default value.
        this();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 once the input is exhausted, and case 0 then ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unknown fields are skipped, not kept
                        if (!input.skipField(tag)) {
                            // skipField returns false when it meets an end-group tag, and reading
                            // stops there as well.
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // If field 1 already appeared earlier in the same stream, the new
                        // occurrence is merged into the old one rather than replacing it. A header
                        // sent in two pieces therefore ends up combined field by field, with later
                        // scalar values overriding earlier ones.
                        ProtoHeader.Builder subBuilder = null;
                        if (prheader_ != null) {
                            subBuilder = prheader_.toBuilder();
                        }
                        // readMessage reads the length prefix and then parses exactly that many
                        // bytes as a ProtoHeader.
                        prheader_ = input.readMessage(ProtoHeader.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(prheader_);
                            // buildPartial skips any required-field check on the merged header.
                            prheader_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 18: {
                        // Same merge-on-repeat handling as field 1, applied to the ProtoAntiCode
                        // field.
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
                    case 26: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                        // that are not valid UTF-8. If a string tag repeats, the last value wins,
                        // because each case simply overwrites the field.
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    case 34: {
                        // Field 4 (tag 34 = 4*8+2) is decoded the same way and stored directly as
                        // a String.
                        String s = input.readStringRequireUtf8();

                        sessiondata_ = s;
                        break;
                    }
                    case 42: {
                        // Field 5, tag 42 = 5*8+2.
                        String s = input.readStringRequireUtf8();

                        dynCode_ = s;
                        break;
                    }
                    case 50: {
                        // Field 6, tag 50 = 6*8+2.
                        String s = input.readStringRequireUtf8();

                        user_ = s;
                        break;
                    }
                    case 58: {
                        // Field 7, tag 58 = 7*8+2.
                        String s = input.readStringRequireUtf8();

                        otp_ = s;
                        break;
                    }
                    case 66: {
                        // Field 8, tag 66 = 8*8+2.
                        String s = input.readStringRequireUtf8();

                        qrcodeId_ = s;
                        break;
                    }
                    case 74: {
                        // Field 9, tag 74 = 9*8+2.
                        String s = input.readStringRequireUtf8();

                        ext_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partly filled message to the exception. Builder.mergeFrom reads it
            // back with getUnfinishedMessage, so fields parsed before the failure are not lost.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps any other I/O error so that this constructor only ever throws
            // InvalidProtocolBufferException, again carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs whether parsing succeeded or failed, so even a partial message is finished
            // before it leaves.
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        // Reflection for this message is driven by the descriptor held in LoginServerProto. The
        // Builder returns the same descriptor.
        return LoginServerProto.internal_static_UdbApp_LoginServer_QrConfirmReq_descriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
        // Builder on first use. Later calls get back the same table.
        return LoginServerProto.internal_static_UdbApp_LoginServer_QrConfirmReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        QrConfirmReq.class, QrConfirmReq.Builder.class);
    }

    /**
     * The field-number constants are mixed into hashCode, so they must match the numbers used by
     * the parser and writeTo.
     */
    public static final int PRHEADER_FIELD_NUMBER = 1;
    /**
     * Null means the field is not set. getPrheader then hands out the default instance instead, so
     * callers never get null from it.
     */
    public ProtoHeader prheader_;
    /**
     * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     */
    @Override
    public boolean hasPrheader() {
        // Presence is tracked only by nullness. A header that is set but holds all default values
        // still counts as present.
        return prheader_ != null;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     */
    @Override
    public ProtoHeader getPrheader() {
        // Falls back to the shared default so chained reads like getPrheader().getX() work without
        // a null check.
        return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     */
    @Override
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        // An immutable message serves as its own read-only view, so this returns the same object
        // as getPrheader.
        return getPrheader();
    }

    public static final int PRANTICODE_FIELD_NUMBER = 2;
    /**
     * Same presence-by-null rule as prheader_: null means absent, and getPranticode substitutes
     * the default instance.
     */
    public ProtoAntiCode pranticode_;
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
     */
    @Override
    public boolean hasPranticode() {
        // True for any non-null value, even one whose fields are all defaults.
        return pranticode_ != null;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
     */
    @Override
    public ProtoAntiCode getPranticode() {
        // Never returns null. An absent field reads as ProtoAntiCode's default instance.
        return pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : pranticode_;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
     */
    @Override
    public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
        return getPranticode();
    }

    public static final int CONTEXT_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString. It is volatile so that a converted form cached by one
     * thread becomes visible to other threads. The six string fields after it use the same scheme.
     */
    public volatile Object context_;
    /**
     * <code>string context = 3;</code>
     */
    @Override
    public String getContext() {
        // Decoding from ByteString happens at most once. The decoded String replaces the bytes, so
        // later calls return it directly.
        Object ref = context_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs =
                    (ByteString)ref;
            String s = bs.toStringUtf8();
            context_ = s;
            return s;
        }
    }
    /**
     * <code>string context = 3;</code>
     */
    @Override
    public ByteString
    getContextBytes() {
        // The reverse cache: the String is encoded to UTF-8 once and the ByteString is stored.
        // writeTo and getSerializedSize call this first and then reuse that bytes form.
        Object ref = context_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String)ref);
            context_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SESSIONDATA_FIELD_NUMBER = 4;
    /**
     * Same String/ByteString cache as context_, for field 4.
     */
    public volatile Object sessiondata_;
    /**
     * <code>string sessiondata = 4;</code>
     */
    @Override
    public String getSessiondata() {
        // After the first call on a ByteString value, the field holds the decoded String.
        Object ref = sessiondata_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs =
                    (ByteString)ref;
            String s = bs.toStringUtf8();
            sessiondata_ = s;
            return s;
        }
    }
    /**
     * <code>string sessiondata = 4;</code>
     */
    @Override
    public ByteString
    getSessiondataBytes() {
        // Caches the UTF-8 bytes in place of the String for later size and write calls.
        Object ref = sessiondata_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String)ref);
            sessiondata_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int DYN_CODE_FIELD_NUMBER = 5;
    /**
     * Same lazy String/ByteString cache for field 5.
     */
    public volatile Object dynCode_;
    /**
     * <code>string dyn_code = 5;</code>
     */
    @Override
    public String getDynCode() {
        // Converts bytes to text once and keeps the result.
        Object ref = dynCode_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs =
                    (ByteString)ref;
            String s = bs.toStringUtf8();
            dynCode_ = s;
            return s;
        }
    }
    /**
     * <code>string dyn_code = 5;</code>
     */
    @Override
    public ByteString
    getDynCodeBytes() {
        // Converts text to bytes once and keeps the result.
        Object ref = dynCode_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String)ref);
            dynCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int USER_FIELD_NUMBER = 6;
    /**
     * Field 6 follows the same lazy conversion pattern.
     */
    public volatile Object user_;
    /**
     * <code>string user = 6;</code>
     */
    @Override
    public String getUser() {
        // Decodes and caches on first access of a bytes value.
        Object ref = user_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs =
                    (ByteString)ref;
            String s = bs.toStringUtf8();
            user_ = s;
            return s;
        }
    }
    /**
     * <code>string user = 6;</code>
     */
    @Override
    public ByteString
    getUserBytes() {
        // Encodes and caches on first access of a String value.
        Object ref = user_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String)ref);
            user_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int OTP_FIELD_NUMBER = 7;
    /**
     * Field 7 uses the same dual-form storage.
     */
    public volatile Object otp_;
    /**
     * <code>string otp = 7;</code>
     */
    @Override
    public String getOtp() {
        // A String value returns immediately; a ByteString value is decoded once.
        Object ref = otp_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs =
                    (ByteString)ref;
            String s = bs.toStringUtf8();
            otp_ = s;
            return s;
        }
    }
    /**
     * <code>string otp = 7;</code>
     */
    @Override
    public ByteString
    getOtpBytes() {
        // Whichever form is requested replaces the stored one.
        Object ref = otp_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String)ref);
            otp_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int QRCODE_ID_FIELD_NUMBER = 8;
    /**
     * Field 8 uses the same dual-form storage.
     */
    public volatile Object qrcodeId_;
    /**
     * <code>string qrcode_id = 8;</code>
     */
    @Override
    public String getQrcodeId() {
        // Decodes stored bytes and keeps the String.
        Object ref = qrcodeId_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs =
                    (ByteString)ref;
            String s = bs.toStringUtf8();
            qrcodeId_ = s;
            return s;
        }
    }
    /**
     * <code>string qrcode_id = 8;</code>
     */
    @Override
    public ByteString
    getQrcodeIdBytes() {
        // Encodes a stored String and keeps the bytes.
        Object ref = qrcodeId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String)ref);
            qrcodeId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int EXT_FIELD_NUMBER = 9;
    /**
     * Field 9, the last string field, uses the same dual-form storage.
     */
    public volatile Object ext_;
    /**
     * <code>string ext = 9;</code>
     */
    @Override
    public String getExt() {
        // Same decode-once behaviour as the other string getters.
        Object ref = ext_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs =
                    (ByteString)ref;
            String s = bs.toStringUtf8();
            ext_ = s;
            return s;
        }
    }
    /**
     * <code>string ext = 9;</code>
     */
    @Override
    public ByteString
    getExtBytes() {
        // Same encode-once behaviour as the other byte getters.
        Object ref = ext_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String)ref);
            ext_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Cache for isInitialized: -1 means not yet checked, 1 means true, 0 means false.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // This message declares no required fields, so the first check records 1. Every later call
        // returns true from the cache, and the 0 branch is never reached.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes fields in ascending number order. A null message or empty string is skipped
        // because it equals the default, so the default instance serializes to zero bytes.
        if (prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        if (pranticode_ != null) {
            output.writeMessage(2, getPranticode());
        }
        // Calling getContextBytes first both tests emptiness and leaves context_ holding its
        // ByteString form. writeString then writes those cached bytes instead of encoding the text
        // again.
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, dynCode_);
        }
        if (!getUserBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, user_);
        }
        if (!getOtpBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, otp_);
        }
        if (!getQrcodeIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, qrcodeId_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, ext_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1. Because the fields never change after construction, the first
        // computed size stays valid for every later call.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (prheader_ != null) {
            // computeMessageSize counts the tag, the length varint and the nested message bytes.
            size += CodedOutputStream
                    .computeMessageSize(1, getPrheader());
        }
        if (pranticode_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(2, getPranticode());
        }
        if (!getContextBytes().isEmpty()) {
            // Each string costs one tag byte, a length varint and the UTF-8 bytes. For context
            // "abc": 1 + 1 + 3 = 5 bytes. For a 200-byte value the length varint takes 2 bytes,
            // giving 1 + 2 + 200 = 203.
            size += GeneratedMessageV3.computeStringSize(3, context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, dynCode_);
        }
        if (!getUserBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, user_);
        }
        if (!getOtpBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, otp_);
        }
        if (!getQrcodeIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, qrcodeId_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, ext_);
        }
        // Stored only after every field has been counted, so a concurrent caller either sees -1
        // and recomputes or sees the full total.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity short-cut: a message always equals itself.
        if (obj == this) {
            return true;
        }
        // Any object that is not a QrConfirmReq is handed to the superclass comparison.
        if (!(obj instanceof QrConfirmReq)) {
            return super.equals(obj);
        }
        QrConfirmReq other = (QrConfirmReq) obj;

        // Presence is compared before value, so an absent header and a present all-default header
        // are unequal. Their getters alone would return equal default messages.
        if (hasPrheader() != other.hasPrheader()) return false;
        if (hasPrheader()) {
            if (!getPrheader()
                    .equals(other.getPrheader())) return false;
        }
        // Same presence-then-value rule for the second nested message.
        if (hasPranticode() != other.hasPranticode()) return false;
        if (hasPranticode()) {
            if (!getPranticode()
                    .equals(other.getPranticode())) return false;
        }
        // Strings compare by decoded text, so a field held as a String equals one held as a
        // ByteString with the same UTF-8 content.
        if (!getContext()
                .equals(other.getContext())) return false;
        if (!getSessiondata()
                .equals(other.getSessiondata())) return false;
        if (!getDynCode()
                .equals(other.getDynCode())) return false;
        if (!getUser()
                .equals(other.getUser())) return false;
        if (!getOtp()
                .equals(other.getOtp())) return false;
        if (!getQrcodeId()
                .equals(other.getQrcodeId())) return false;
        if (!getExt()
                .equals(other.getExt())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not yet computed. A hash that genuinely comes out as 0 is simply
        // recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41 and mixes in the descriptor's hash: 19*41 = 779 plus that hash. Integer
        // overflow just wraps, which is harmless for hashing.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        if (hasPrheader()) {
            // A present nested message contributes its field number (times 37) and then its own
            // hash (times 53). An absent one contributes nothing, which keeps this consistent with
            // equals.
            hash = (37 * hash) + PRHEADER_FIELD_NUMBER;
            hash = (53 * hash) + getPrheader().hashCode();
        }
        if (hasPranticode()) {
            hash = (37 * hash) + PRANTICODE_FIELD_NUMBER;
            hash = (53 * hash) + getPranticode().hashCode();
        }
        // String fields are mixed in even when empty, which matches equals comparing them
        // unconditionally.
        hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
        hash = (53 * hash) + getContext().hashCode();
        hash = (37 * hash) + SESSIONDATA_FIELD_NUMBER;
        hash = (53 * hash) + getSessiondata().hashCode();
        hash = (37 * hash) + DYN_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getDynCode().hashCode();
        hash = (37 * hash) + USER_FIELD_NUMBER;
        hash = (53 * hash) + getUser().hashCode();
        hash = (37 * hash) + OTP_FIELD_NUMBER;
        hash = (53 * hash) + getOtp().hashCode();
        hash = (37 * hash) + QRCODE_ID_FIELD_NUMBER;
        hash = (53 * hash) + getQrcodeId().hashCode();
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        // unknownFields is inherited from the superclass and is folded in last.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static QrConfirmReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // The byte-based parseFrom overloads delegate to PARSER. AbstractParser runs the stream
        // constructor and then checks initialization, and malformed input surfaces as
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }
    public static QrConfirmReq parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The extension registry is passed through to nested readMessage calls.
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static QrConfirmReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Same path as the ByteString overload, starting from a byte array.
        return PARSER.parseFrom(data);
    }
    public static QrConfirmReq parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static QrConfirmReq parseFrom(InputStream input)
            throws IOException {
        // The stream-based overloads go through parseWithIOException, which rethrows a plain
        // IOException from the stream instead of the protobuf wrapper.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static QrConfirmReq parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // Same as above, with an extension registry.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static QrConfirmReq parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then parses only that many bytes. This lets
        // several messages share one stream. It returns null if the stream is already at its end.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static QrConfirmReq parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // Delimited variant with an extension registry.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static QrConfirmReq parseFrom(
            CodedInputStream input)
            throws IOException {
        // Parses straight from an existing CodedInputStream, which the caller keeps positioned
        // after the message.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static QrConfirmReq parseFrom(
            CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // Same as above, with an extension registry.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Returns an empty builder, unrelated to this instance's values.
        return newBuilder();
    }
    public static Builder newBuilder() {
        // The default instance's toBuilder returns a plain new Builder, so this starts with all
        // fields at their defaults.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(QrConfirmReq prototype) {
        // Copies the prototype through mergeFrom, so only its non-default fields are set on the
        // new builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance holds only defaults and merging it would change nothing, so a fresh
        // Builder is enough.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // A builder with a parent tells that parent about its changes. This is how a QrConfirmReq
        // edited inside an enclosing builder marks the outer one dirty.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code UdbApp.LoginServer.QrConfirmReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<
                    Builder> implements
            QrConfirmReqOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Same descriptor as the message class, so reflection treats builder and message
            // alike.
            return LoginServerProto.internal_static_UdbApp_LoginServer_QrConfirmReq_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Shares the message's accessor table; the first caller, from either side, initializes
            // it.
            return LoginServerProto.internal_static_UdbApp_LoginServer_QrConfirmReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            QrConfirmReq.class, QrConfirmReq.Builder.class);
        }

        // Construct using com.yy.platform.loginlite.proto.QrConfirmReq.newBuilder()
        public Builder() {
            // Builders made here have no parent, so onChanged notifies nobody outside this
            // builder.
            maybeForceBuilderInitialization();
        }

        public Builder(
                BuilderParent parent) {
            // The superclass keeps the parent for change notifications.
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }
        @Override
        public Builder clear() {
            // Resets every field to the same defaults as the no-arg message constructor. A nested
            // field builder is dropped, so a ProtoHeader.Builder obtained earlier from
            // getPrheaderBuilder stops affecting this builder.
            super.clear();
            if (prheaderBuilder_ == null) {
                prheader_ = null;
            } else {
                prheader_ = null;
                prheaderBuilder_ = null;
            }
            if (pranticodeBuilder_ == null) {
                pranticode_ = null;
            } else {
                pranticode_ = null;
                pranticodeBuilder_ = null;
            }
            // Strings return to empty, the value that writeTo omits.
            context_ = "";

            sessiondata_ = "";

            dynCode_ = "";

            user_ = "";

            otp_ = "";

            qrcodeId_ = "";

            ext_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            // Identical to the static getDescriptor; required by the Message.Builder contract.
            return LoginServerProto.internal_static_UdbApp_LoginServer_QrConfirmReq_descriptor;
        }

        @Override
        public QrConfirmReq getDefaultInstanceForType() {
            // Lets generic code reach the default instance through a builder.
            return QrConfirmReq.getDefaultInstance();
        }

        @Override
        public QrConfirmReq build() {
            // isInitialized on the result always returns true here, so build never throws for
            // unset fields and returns the same result buildPartial would.
            QrConfirmReq result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.
                        newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public QrConfirmReq buildPartial() {
            // Creates the message through the builder constructor and then copies every field by
            // hand.
            QrConfirmReq result = new QrConfirmReq(this);
            if (prheaderBuilder_ == null) {
                // Without a nested builder the current message reference is shared as-is;
                // ProtoHeader values are not changed after construction.
                result.prheader_ = prheader_;
            } else {
                // In field-builder mode the nested message is built from the nested builder's
                // current state.
                result.prheader_ = prheaderBuilder_.build();
            }
            if (pranticodeBuilder_ == null) {
                result.pranticode_ = pranticode_;
            } else {
                result.pranticode_ = pranticodeBuilder_.build();
            }
            // Strings are copied in whatever form they hold at this moment, String or ByteString.
            // Both the builder and the message convert lazily on their own later.
            result.context_ = context_;
            result.sessiondata_ = sessiondata_;
            result.dynCode_ = dynCode_;
            result.user_ = user_;
            result.otp_ = otp_;
            result.qrcodeId_ = qrcodeId_;
            result.ext_ = ext_;
            // Tells the base builder that a message has been built from its current state.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // Returns an independent builder copy made by the superclass.
            return super.clone();
        }
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // Reflective setter; the superclass routes it through the field accessor table.
            return super.setField(field, value);
        }
        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            // Reflective clear, routed the same way.
            return super.clearField(field);
        }
        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            // Reflective oneof clear, passed straight to the superclass.
            return super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            // Reflective repeated-field setter, passed straight to the superclass.
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // Reflective repeated-field append, passed straight to the superclass.
            return super.addRepeatedField(field, value);
        }
        @Override
        public Builder mergeFrom(Message other) {
            // A QrConfirmReq takes the typed merge below. Any other message type falls back to the
            // reflective merge in the superclass.
            if (other instanceof QrConfirmReq) {
                return mergeFrom((QrConfirmReq)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(QrConfirmReq other) {
            // Merging the default instance would change nothing, so it returns at once, without
            // even calling onChanged.
            if (other == QrConfirmReq.getDefaultInstance()) return this;
            if (other.hasPrheader()) {
                // Nested messages are merged field by field, not replaced, when the other side has
                // them.
                mergePrheader(other.getPrheader());
            }
            if (other.hasPranticode()) {
                mergePranticode(other.getPranticode());
            }
            // A string is taken only when the other value is non-empty, so merging can never blank
            // a field. With context "a" here and "" in other, context stays "a"; with "b" in
            // other, it becomes "b".
            if (!other.getContext().isEmpty()) {
                // Copies the raw stored form, so a ByteString in other stays a ByteString here.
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
            if (!other.getOtp().isEmpty()) {
                otp_ = other.otp_;
                onChanged();
            }
            if (!other.getQrcodeId().isEmpty()) {
                qrcodeId_ = other.qrcodeId_;
                onChanged();
            }
            if (!other.getExt().isEmpty()) {
                ext_ = other.ext_;
                onChanged();
            }
            // Called once more even if no field changed, so the parent is notified for every merge
            // of a non-default message.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so a builder is always complete.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            QrConfirmReq parsedMessage = null;
            try {
                // Parses a whole message first and merges it afterwards, instead of writing into
                // this builder during parsing.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the partly filled message is recovered from the exception so it
                // can still be merged.
                parsedMessage = (QrConfirmReq) e.getUnfinishedMessage();
                // unwrapIOException returns the original IOException when the error began as one,
                // and otherwise the protobuf exception itself.
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on failure. Fields read before an error are therefore merged
                // into this builder before the exception reaches the caller.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Plain-value mode for field 1: used while no nested field builder exists.
         */
        public ProtoHeader prheader_ = null;
        /**
         * Null until getPrheaderBuilder creates it. From then on it owns the value and prheader_
         * stays null, so every accessor below checks this first.
         */
        public SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;
        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public boolean hasPrheader() {
            // Checks both storage modes, because in field-builder mode prheader_ is null even
            // though a value exists.
            return prheaderBuilder_ != null || prheader_ != null;
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public ProtoHeader getPrheader() {
            // Never returns null: an absent field reads as ProtoHeader's default instance.
            if (prheaderBuilder_ == null) {
                return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
            } else {
                return prheaderBuilder_.getMessage();
            }
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder setPrheader(ProtoHeader value) {
            // Rejects null in plain mode. In field-builder mode the value goes to the nested
            // builder, which replaces what it held.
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
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder setPrheader(
                ProtoHeader.Builder builderForValue) {
            if (prheaderBuilder_ == null) {
                // Builds the passed builder right away, so later edits to builderForValue do not
                // reach this field.
                prheader_ = builderForValue.build();
                onChanged();
            } else {
                prheaderBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder mergePrheader(ProtoHeader value) {
            if (prheaderBuilder_ == null) {
                if (prheader_ != null) {
                    // Combines an existing header with the incoming one field by field;
                    // buildPartial skips the initialization check.
                    prheader_ =
                            ProtoHeader.newBuilder(prheader_).mergeFrom(value).buildPartial();
                } else {
                    // With nothing stored yet, the incoming message is kept as-is.
                    prheader_ = value;
                }
                onChanged();
            } else {
                // In field-builder mode the nested builder performs the field-by-field merge.
                prheaderBuilder_.mergeFrom(value);
            }
            return this;
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder clearPrheader() {
            // In plain mode the field simply returns to null, meaning absent.
            if (prheaderBuilder_ == null) {
                prheader_ = null;
                onChanged();
            } else {
                prheader_ = null;
                // Dropping the nested builder returns the field to plain mode, so a later
                // getPrheaderBuilder starts a new one.
                prheaderBuilder_ = null;
            }

            return this;
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public ProtoHeader.Builder getPrheaderBuilder() {

            // onChanged is called before handing out the nested builder, because the caller is
            // expected to edit it.
            onChanged();
            return getPrheaderFieldBuilder().getBuilder();
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            // In field-builder mode this returns the live view, which reflects edits made through
            // getPrheaderBuilder.
            if (prheaderBuilder_ != null) {
                return prheaderBuilder_.getMessageOrBuilder();
            } else {
                return prheader_ == null ?
                        ProtoHeader.getDefaultInstance() : prheader_;
            }
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        private SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>
        getPrheaderFieldBuilder() {
            if (prheaderBuilder_ == null) {
                // Seeds the nested builder with the current value, or the default when unset.
                // getParentForChildren routes its change events back to this builder, and isClean
                // carries over whether this builder is clean.
                prheaderBuilder_ = new SingleFieldBuilderV3<>(
                        getPrheader(),
                        getParentForChildren(),
                        isClean());
                // Cleared so that the value lives in exactly one place, the nested builder.
                prheader_ = null;
            }
            return prheaderBuilder_;
        }

        /**
         * Plain-value mode for field 2, with the same two-mode rules as prheader_.
         */
        public ProtoAntiCode pranticode_ = null;
        /**
         * Created only by getPranticodeBuilder; once it exists, pranticode_ stays null.
         */
        public SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> pranticodeBuilder_;
        /**
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
         */
        public boolean hasPranticode() {
            // Checks both storage modes, as hasPrheader does.
            return pranticodeBuilder_ != null || pranticode_ != null;
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
         */
        public ProtoAntiCode getPranticode() {
            if (pranticodeBuilder_ == null) {
                // Returns the default instance when unset, never null.
                return pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : pranticode_;
            } else {
                return pranticodeBuilder_.getMessage();
            }
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
         */
        public Builder setPranticode(ProtoAntiCode value) {
            // Null is rejected in plain mode; in field-builder mode the nested builder takes the
            // value.
            if (pranticodeBuilder_ == null) {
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
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
         */
        public Builder setPranticode(
                ProtoAntiCode.Builder builderForValue) {
            if (pranticodeBuilder_ == null) {
                // Builds a snapshot of the passed builder now.
                pranticode_ = builderForValue.build();
                onChanged();
            } else {
                pranticodeBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
         */
        public Builder mergePranticode(ProtoAntiCode value) {
            if (pranticodeBuilder_ == null) {
                if (pranticode_ != null) {
                    // An existing value is combined field by field with the incoming one.
                    pranticode_ =
                            ProtoAntiCode.newBuilder(pranticode_).mergeFrom(value).buildPartial();
                } else {
                    pranticode_ = value;
                }
                onChanged();
            } else {
                // The nested builder merges in field-builder mode.
                pranticodeBuilder_.mergeFrom(value);
            }
            return this;
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
         */
        public Builder clearPranticode() {
            if (pranticodeBuilder_ == null) {
                // Returns the field to absent.
                pranticode_ = null;
                onChanged();
            } else {
                pranticode_ = null;
                // Leaves field-builder mode. Earlier returned nested builders no longer affect
                // this builder.
                pranticodeBuilder_ = null;
            }

            return this;
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
         */
        public ProtoAntiCode.Builder getPranticodeBuilder() {

            // Marks this builder changed before exposing the nested builder for editing.
            onChanged();
            return getPranticodeFieldBuilder().getBuilder();
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
         */
        public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
            // Returns the live nested view if one exists, otherwise the stored or default message.
            if (pranticodeBuilder_ != null) {
                return pranticodeBuilder_.getMessageOrBuilder();
            } else {
                return pranticode_ == null ?
                        ProtoAntiCode.getDefaultInstance() : pranticode_;
            }
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 2;</code>
         */
        private SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>
        getPranticodeFieldBuilder() {
            if (pranticodeBuilder_ == null) {
                // Seeds from the current value with this builder as parent for change events.
                pranticodeBuilder_ = new SingleFieldBuilderV3<>(
                        getPranticode(),
                        getParentForChildren(),
                        isClean());
                // Keeps a single owner for the value.
                pranticode_ = null;
            }
            return pranticodeBuilder_;
        }

        /**
         * Holds either a String or a ByteString, like the message's field. Unlike there, it is not
         * volatile, since a builder is meant for one thread at a time.
         */
        public Object context_ = "";
        /**
         * <code>string context = 3;</code>
         */
        public String getContext() {
            // Decodes stored bytes once and caches the String.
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
         * <code>string context = 3;</code>
         */
        public ByteString
        getContextBytes() {
            // Encodes a stored String once and caches the bytes.
            Object ref = context_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String)ref);
                context_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string context = 3;</code>
         */
        public Builder setContext(
                String value) {
            // Null is rejected so the field always holds a String or ByteString.
            if (value == null) {
                throw new NullPointerException();
            }

            context_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string context = 3;</code>
         */
        public Builder clearContext() {

            // The default instance's value is the empty string set in the no-arg constructor.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }
        /**
         * <code>string context = 3;</code>
         */
        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected here, so getContext can always decode
            // what was stored.
            checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * Same dual-form storage as context_, for field 4.
         */
        public Object sessiondata_ = "";
        /**
         * <code>string sessiondata = 4;</code>
         */
        public String getSessiondata() {
            // Decodes once and caches.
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
         * <code>string sessiondata = 4;</code>
         */
        public ByteString
        getSessiondataBytes() {
            // Encodes once and caches.
            Object ref = sessiondata_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String)ref);
                sessiondata_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string sessiondata = 4;</code>
         */
        public Builder setSessiondata(
                String value) {
            // Null is rejected.
            if (value == null) {
                throw new NullPointerException();
            }

            sessiondata_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string sessiondata = 4;</code>
         */
        public Builder clearSessiondata() {

            // Resets to the default instance's empty string.
            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }
        /**
         * <code>string sessiondata = 4;</code>
         */
        public Builder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them.
            checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * Dual-form storage for field 5.
         */
        public Object dynCode_ = "";
        /**
         * <code>string dyn_code = 5;</code>
         */
        public String getDynCode() {
            // Decodes once and caches.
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
         * <code>string dyn_code = 5;</code>
         */
        public ByteString
        getDynCodeBytes() {
            // Encodes once and caches.
            Object ref = dynCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String)ref);
                dynCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string dyn_code = 5;</code>
         */
        public Builder setDynCode(
                String value) {
            // Null is rejected.
            if (value == null) {
                throw new NullPointerException();
            }

            dynCode_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string dyn_code = 5;</code>
         */
        public Builder clearDynCode() {

            // Resets to the default's empty value.
            dynCode_ = getDefaultInstance().getDynCode();
            onChanged();
            return this;
        }
        /**
         * <code>string dyn_code = 5;</code>
         */
        public Builder setDynCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8.
            checkByteStringIsUtf8(value);

            dynCode_ = value;
            onChanged();
            return this;
        }

        /**
         * Dual-form storage for field 6.
         */
        public Object user_ = "";
        /**
         * <code>string user = 6;</code>
         */
        public String getUser() {
            // Decodes once and caches.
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
         * <code>string user = 6;</code>
         */
        public ByteString
        getUserBytes() {
            // Encodes once and caches.
            Object ref = user_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String)ref);
                user_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string user = 6;</code>
         */
        public Builder setUser(
                String value) {
            // Null is rejected.
            if (value == null) {
                throw new NullPointerException();
            }

            user_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string user = 6;</code>
         */
        public Builder clearUser() {

            // Resets to the default's empty value.
            user_ = getDefaultInstance().getUser();
            onChanged();
            return this;
        }
        /**
         * <code>string user = 6;</code>
         */
        public Builder setUserBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8.
            checkByteStringIsUtf8(value);

            user_ = value;
            onChanged();
            return this;
        }

        /**
         * Dual-form storage for field 7.
         */
        public Object otp_ = "";
        /**
         * <code>string otp = 7;</code>
         */
        public String getOtp() {
            // Decodes once and caches.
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
         * <code>string otp = 7;</code>
         */
        public ByteString
        getOtpBytes() {
            // Encodes once and caches.
            Object ref = otp_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String)ref);
                otp_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string otp = 7;</code>
         */
        public Builder setOtp(
                String value) {
            // Null is rejected.
            if (value == null) {
                throw new NullPointerException();
            }

            otp_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string otp = 7;</code>
         */
        public Builder clearOtp() {

            // Resets to the default's empty value.
            otp_ = getDefaultInstance().getOtp();
            onChanged();
            return this;
        }
        /**
         * <code>string otp = 7;</code>
         */
        public Builder setOtpBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8.
            checkByteStringIsUtf8(value);

            otp_ = value;
            onChanged();
            return this;
        }

        /**
         * Dual-form storage for field 8.
         */
        public Object qrcodeId_ = "";
        /**
         * <code>string qrcode_id = 8;</code>
         */
        public String getQrcodeId() {
            // Decodes once and caches.
            Object ref = qrcodeId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                qrcodeId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string qrcode_id = 8;</code>
         */
        public ByteString
        getQrcodeIdBytes() {
            // Encodes once and caches.
            Object ref = qrcodeId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String)ref);
                qrcodeId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string qrcode_id = 8;</code>
         */
        public Builder setQrcodeId(
                String value) {
            // Null is rejected.
            if (value == null) {
                throw new NullPointerException();
            }

            qrcodeId_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string qrcode_id = 8;</code>
         */
        public Builder clearQrcodeId() {

            // Resets to the default's empty value.
            qrcodeId_ = getDefaultInstance().getQrcodeId();
            onChanged();
            return this;
        }
        /**
         * <code>string qrcode_id = 8;</code>
         */
        public Builder setQrcodeIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8.
            checkByteStringIsUtf8(value);

            qrcodeId_ = value;
            onChanged();
            return this;
        }

        /**
         * Dual-form storage for field 9.
         */
        public Object ext_ = "";
        /**
         * <code>string ext = 9;</code>
         */
        public String getExt() {
            // Decodes once and caches.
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
         * <code>string ext = 9;</code>
         */
        public ByteString
        getExtBytes() {
            // Encodes once and caches.
            Object ref = ext_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String)ref);
                ext_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string ext = 9;</code>
         */
        public Builder setExt(
                String value) {
            // Null is rejected.
            if (value == null) {
                throw new NullPointerException();
            }

            ext_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string ext = 9;</code>
         */
        public Builder clearExt() {

            // Resets to the default's empty value.
            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }
        /**
         * <code>string ext = 9;</code>
         */
        public Builder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8.
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // The given set is not stored; the builder is returned unchanged, which matches the
            // message reporting an empty unknown-field set.
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Likewise returns the builder without merging the given fields.
            return this;
        }

    }

    /**
     * Shared instance holding only defaults: empty strings and absent nested messages. toBuilder
     * and the merge short-cut compare against it by identity.
     */
    public static final QrConfirmReq DEFAULT_INSTANCE;
    static {
        // Built with the no-arg constructor, once, when the class is initialized.
        DEFAULT_INSTANCE = new QrConfirmReq();
    }

    public static QrConfirmReq getDefaultInstance() {
        // The same object on every call, so identity checks against it are reliable.
        return DEFAULT_INSTANCE;
    }

    public static final Parser<QrConfirmReq>
            PARSER = new com.google.protobuf.AbstractParser<QrConfirmReq>() {
        @Override
        public QrConfirmReq parsePartialFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse creates a new message through the stream constructor. AbstractParser adds
            // the initialization check for the non-partial parse methods.
            return new QrConfirmReq(input, extensionRegistry);
        }
    };

    public static Parser<QrConfirmReq> parser() {
        // Exposes the shared parser; nested-message code elsewhere can pass it to readMessage, as
        // this class does for ProtoHeader.
        return PARSER;
    }

    @Override
    public Parser<QrConfirmReq> getParserForType() {
        // Instance-level access to the same shared parser.
        return PARSER;
    }

    @Override
    public QrConfirmReq getDefaultInstanceForType() {
        // Lets generic code reach the defaults from any instance.
        return DEFAULT_INSTANCE;
    }

}
