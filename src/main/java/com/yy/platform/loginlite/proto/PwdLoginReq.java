/*
 * Holds a password-login request as an immutable protobuf message with two nested message fields
 * (1 and 7) and six UTF-8 string fields (2 to 6 and 8), plus a mutable Builder that assembles it.
 * Data enters through the Builder's setters and merge methods, which buildPartial copies into a
 * new instance, or through PARSER, whose parsePartialFrom runs the stream-reading constructor one
 * tag at a time. Each string field is stored as an Object holding either a String or a ByteString,
 * and each getter swaps in the form it produced so later calls reuse it. Output goes through
 * writeTo and getSerializedSize, which skip null messages and empty strings, so a field at its
 * default adds no bytes.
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
import com.google.protobuf.UnknownFieldSet;

import valridor.result.LoginServerProto;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * 密码登录
 * </pre>
 *
 * Protobuf type {@code PwdLoginReq}
 */
public  final class PwdLoginReq extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:PwdLoginReq)
        PwdLoginReqOrBuilder {
    public static final long serialVersionUID = 0L;
    // Use PwdLoginReq.newBuilder() to construct.
    public PwdLoginReq(GeneratedMessageV3.Builder<?> builder) {
        // Sets no fields itself; buildPartial assigns every field right after this call, so the
        // instance is complete only once buildPartial returns it.
        super(builder);
    }
    public PwdLoginReq() {
        // Every string starts as the empty string and both message fields stay null, which is the
        // state DEFAULT_INSTANCE keeps and what the getters report when nothing was parsed or set.
        context_ = "";
        sessiondata_ = "";
        dynCode_ = "";
        user_ = "";
        password_ = "";
        ext_ = "";
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads one encoded message. Each tag is the field number shifted left three bits, OR'd with
     * wire type 2 (length-delimited), so field 1 gives 1*8+2 = 10, field 2 gives 18, and field 8
     * gives 8*8+2 = 66; the cases below match those values.
     */
    public PwdLoginReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the no-arg constructor first so any field absent from the input keeps its
        // empty-string or null default instead of staying uninitialised.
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
                        // Tags not listed below are skipped and their contents discarded;
                        // skipField returns false on an end-group tag, which also stops reading.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        ProtoHeader.Builder subBuilder = null;
                        // A second occurrence of field 1 in the same input is merged into the
                        // first instead of replacing it: the earlier header becomes a builder, the
                        // new one is read, and the two are combined field by field.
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
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid
                        // UTF-8; if field 2 appears more than once, the last value read wins.
                        String s = input.readStringRequireUtf8();

                        // Stored as a decoded String, so getContext returns it with no work while
                        // getContextBytes will encode it once on first use.
                        context_ = s;
                        break;
                    }
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        // Same last-value-wins rule as field 2, for tag 26 (field 3).
                        sessiondata_ = s;
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        // Tag 34 is field 4; stored the same way as the other strings.
                        dynCode_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        // Tag 42 is field 5, handled like the other string fields.
                        user_ = s;
                        break;
                    }
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        // Tag 50 is field 6; a repeated occurrence overwrites the earlier value.
                        password_ = s;
                        break;
                    }
                    case 58: {
                        ProtoAntiCode.Builder subBuilder = null;
                        // Same merge-on-repeat handling as field 1, for tag 58 (field 7), so two
                        // partial anti-code messages in one input end up combined.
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
                        String s = input.readStringRequireUtf8();

                        // Tag 66 is field 8, the last field this message defines.
                        ext_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the fields read before the failure, so Builder.mergeFrom can still recover
            // them through getUnfinishedMessage.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped so callers of this constructor see only
            // InvalidProtocolBufferException, still carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even a partially read instance is left in
            // its final state.
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor comes from LoginServerProto and drives the reflection-based APIs such as
        // getDescriptorForType and the field accessor table.
        return LoginServerProto.internal_static_UdbApp_LoginServer_PwdLoginReq_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the table to this class and to Builder the first
        // time it is used; reflective get and set through field descriptors depend on that
        // binding.
        return LoginServerProto.internal_static_UdbApp_LoginServer_PwdLoginReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        PwdLoginReq.class, Builder.class);
    }

    /**
     * These field-number constants equal the numbers in the wire tags and are the values hashCode
     * mixes in per field.
     */
    public static final int PRHEADER_FIELD_NUMBER = 1;
    /**
     * Null means field 1 is unset; hasPrheader tests exactly that instead of a separate presence
     * bit.
     */
    public ProtoHeader prheader_;
    /**
     * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     * @return Whether the prheader field is set.
     */
    @Override
    public boolean hasPrheader() {
        return prheader_ != null;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     * @return The prheader.
     */
    @Override
    public ProtoHeader getPrheader() {
        // Never returns null: an unset field yields ProtoHeader's shared default instance, so
        // callers need hasPrheader to tell an unset header from one set to all defaults.
        return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
     */
    @Override
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        // An immutable message has no nested builder, so the message itself serves as the
        // read-only view.
        return getPrheader();
    }

    public static final int CONTEXT_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString of UTF-8 bytes; volatile so a form cached by one
     * thread's getter is visible to other threads reading the same message.
     */
    public volatile Object context_;
    /**
     * <code>string context = 2;</code>
     * @return The context.
     */
    @Override
    public String getContext() {
        // Decodes lazily: a ByteString is turned into a String on the first request and the String
        // replaces it, so later calls skip the decode; for example the two bytes 0x68 0x69 become
        // "hi" once and are returned directly afterwards.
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
     * <code>string context = 2;</code>
     * @return The bytes for context.
     */
    @Override
    public ByteString
    getContextBytes() {
        // Mirror of getContext: a String is encoded to UTF-8 once and the ByteString is cached,
        // which writeTo and getSerializedSize use for their emptiness test.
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
     * Same String-or-ByteString storage as context_, for field 3.
     */
    public volatile Object sessiondata_;
    /**
     * <code>string sessiondata = 3;</code>
     * @return The sessiondata.
     */
    @Override
    public String getSessiondata() {
        // Once both getSessiondata and getSessiondataBytes have been called, the field is left in
        // whichever form was requested last; both forms always describe the same text.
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
     * <code>string sessiondata = 3;</code>
     * @return The bytes for sessiondata.
     */
    @Override
    public ByteString
    getSessiondataBytes() {
        // Encoding happens at most once per switch of form; repeated calls return the cached
        // ByteString.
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
     * Same dual storage as context_, for field 4, whose schema name is dyn_code.
     */
    public volatile Object dynCode_;
    /**
     * <code>string dyn_code = 4;</code>
     * @return The dynCode.
     */
    @Override
    public String getDynCode() {
        // Decodes and caches like getContext; an empty ByteString becomes "".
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
     * <code>string dyn_code = 4;</code>
     * @return The bytes for dynCode.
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
     * Same dual storage as context_, for field 5.
     */
    public volatile Object user_;
    /**
     * <code>string user = 5;</code>
     * @return The user.
     */
    @Override
    public String getUser() {
        // Returns the cached String or decodes the ByteString once and keeps the result.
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
     * <code>string user = 5;</code>
     * @return The bytes for user.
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

    public static final int PASSWORD_FIELD_NUMBER = 6;
    /**
     * Same dual storage as context_, for field 6.
     */
    public volatile Object password_;
    /**
     * <code>string password = 6;</code>
     * @return The password.
     */
    @Override
    public String getPassword() {
        // Decodes like the other string getters; the text is held in whichever form was requested
        // last.
        Object ref = password_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            password_ = s;
            return s;
        }
    }
    /**
     * <code>string password = 6;</code>
     * @return The bytes for password.
     */
    @Override
    public ByteString
    getPasswordBytes() {
        // Called by writeTo and getSerializedSize, which leaves this field cached as a ByteString
        // after serialisation.
        Object ref = password_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            password_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int PRANTICODE_FIELD_NUMBER = 7;
    /**
     * Null means field 7 is unset, following the same rule as prheader_.
     */
    public ProtoAntiCode pranticode_;
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
     * @return Whether the pranticode field is set.
     */
    @Override
    public boolean hasPranticode() {
        return pranticode_ != null;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
     * @return The pranticode.
     */
    @Override
    public ProtoAntiCode getPranticode() {
        // Never returns null; an unset field yields ProtoAntiCode's default instance, so
        // hasPranticode is needed to detect presence.
        return pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : pranticode_;
    }
    /**
     * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
     */
    @Override
    public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
        return getPranticode();
    }

    public static final int EXT_FIELD_NUMBER = 8;
    /**
     * Same dual storage as context_, for field 8.
     */
    public volatile Object ext_;
    /**
     * <code>string ext = 8;</code>
     * @return The ext.
     */
    @Override
    public String getExt() {
        // Decodes once and caches the String, as the other string getters do.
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
     * <code>string ext = 8;</code>
     * @return The bytes for ext.
     */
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
     * -1 means not yet computed and 1 means initialized; no field is required, so the shown code
     * only ever stores 1.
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

        // Caches the answer so later calls return at the first check.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field-number order, 1 through 8, matching the order the
        // parser expects but does not require.
        if (prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        // An empty string is not written at all, so a reader cannot tell an empty value from an
        // absent one; getContextBytes also caches the encoded form, which writeString then writes
        // without encoding again.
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
        if (!getPasswordBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, password_);
        }
        if (pranticode_ != null) {
            // A null anti-code is omitted, while one set to its default instance is still written
            // as an empty nested message.
            output.writeMessage(7, getPranticode());
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, ext_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize stays -1 until the first call; the message does not change afterwards, so
        // the total computed once is returned from then on.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (prheader_ != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size; for example a 5-byte header costs 1 + 1 + 5 = 7.
            size += CodedOutputStream
                    .computeMessageSize(1, getPrheader());
        }
        if (!getContextBytes().isEmpty()) {
            // A string field costs one tag byte (field numbers below 16 fit in one), a varint
            // length and the UTF-8 bytes: "abc" as field 2 adds 1 + 1 + 3 = 5.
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
        if (!getPasswordBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, password_);
        }
        if (pranticode_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(7, getPranticode());
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, ext_);
        }
        // The same emptiness tests as writeTo are used here, so the size always matches what
        // writeTo emits.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity short-cut: a message always equals itself without comparing fields.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PwdLoginReq)) {
            // Objects of any other class are handed to the superclass comparison.
            return super.equals(obj);
        }
        PwdLoginReq other = (PwdLoginReq) obj;

        // Presence must match before values are compared, so an unset header differs from one
        // explicitly set to an empty ProtoHeader even though both getters would return equal
        // defaults.
        if (hasPrheader() != other.hasPrheader()) {
            return false;
        }
        if (hasPrheader()) {
            if (!getPrheader()
                    .equals(other.getPrheader())) {
                return false;
            }
        }
        // Strings are compared as decoded text, so one side holding a ByteString and the other a
        // String still compare equal; the calls also leave both sides cached as Strings.
        if (!getContext()
                .equals(other.getContext())) {
            return false;
        }
        if (!getSessiondata()
                .equals(other.getSessiondata())) {
            return false;
        }
        if (!getDynCode()
                .equals(other.getDynCode())) {
            return false;
        }
        if (!getUser()
                .equals(other.getUser())) {
            return false;
        }
        if (!getPassword()
                .equals(other.getPassword())) {
            return false;
        }
        // Field 7 follows the same presence-then-value rule as field 1.
        if (hasPranticode() != other.hasPranticode()) {
            return false;
        }
        if (hasPranticode()) {
            if (!getPranticode()
                    .equals(other.getPranticode())) {
                return false;
            }
        }
        if (!getExt()
                .equals(other.getExt())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks a hash not yet computed; a message whose hash really is 0 is recomputed on every
        // call but still returns the same value.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field is mixed as 37*hash + field number and then 53*hash + value hash, with int
        // overflow wrapping silently; message fields contribute only when set, matching the
        // presence rule in equals.
        int hash = 41;
        // Including the descriptor's hash keeps messages of different types with similar contents
        // from colliding as easily.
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
        hash = (37 * hash) + USER_FIELD_NUMBER;
        hash = (53 * hash) + getUser().hashCode();
        hash = (37 * hash) + PASSWORD_FIELD_NUMBER;
        hash = (53 * hash) + getPassword().hashCode();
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
     * Every parseFrom overload goes through PARSER, which builds the message with the
     * stream-reading constructor; the ByteString and byte-array forms report malformed data as
     * InvalidProtocolBufferException.
     */
    public static PwdLoginReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    /**
     * The registry is passed through to nested message parsing; this message reads no extensions
     * of its own.
     */
    public static PwdLoginReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PwdLoginReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static PwdLoginReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * InputStream forms use parseWithIOException so a genuine stream failure surfaces as
     * IOException instead of being wrapped as a protocol error.
     */
    public static PwdLoginReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static PwdLoginReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Delimited forms first read a varint length prefix and parse only that many bytes, so several
     * messages can follow one another on one stream; at end of stream before any byte they return
     * null.
     */
    public static PwdLoginReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static PwdLoginReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Accepts a CodedInputStream the caller already positioned, so a message can be read from the
     * middle of a larger buffer.
     */
    public static PwdLoginReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static PwdLoginReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Ignores the receiver's contents and returns an empty builder, unlike toBuilder.
        return newBuilder();
    }
    public static Builder newBuilder() {
        // toBuilder on DEFAULT_INSTANCE returns a fresh empty Builder, so no merge step runs.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PwdLoginReq prototype) {
        // Copies the prototype's set fields into a new builder; only non-empty strings and
        // non-null messages are carried over, which equals a full copy since the rest are defaults
        // anyway.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The identity check against DEFAULT_INSTANCE skips merging a message that holds only
        // defaults; any other instance is copied in through mergeFrom, so the builder starts with
        // this message's values.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // The parent is notified through onChanged when this nested builder is edited, letting an
        // enclosing builder drop the message it had built.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * <pre>
     * 密码登录
     * </pre>
     *
     * Protobuf type {@code PwdLoginReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:PwdLoginReq)
            PwdLoginReqOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Same descriptor as the message class, so reflection sees both through one schema.
            return LoginServerProto.internal_static_UdbApp_LoginServer_PwdLoginReq_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the same accessor table as the message, letting reflective setters on the
            // builder reach these fields.
            return LoginServerProto.internal_static_UdbApp_LoginServer_PwdLoginReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PwdLoginReq.class, Builder.class);
        }

        // Construct using PwdLoginReq.newBuilder()
        public Builder() {
            // Mutable counterpart of PwdLoginReq: values are held here until buildPartial copies
            // them into a new message; the builder can be reused, and later edits do not reach
            // messages already built because strings are immutable and nested values are built
            // copies.
            maybeForceBuilderInitialization();
        }

        public Builder(
                GeneratedMessageV3.BuilderParent parent) {
            // A builder created with a parent reports its changes upward, which keeps the parent's
            // cached state consistent.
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
            // Nested field builders are dropped rather than cleared, so the next
            // getPrheaderBuilder or getPranticodeBuilder starts from a fresh default.
            super.clear();
            if (prheaderBuilder_ == null) {
                prheader_ = null;
            } else {
                prheader_ = null;
                prheaderBuilder_ = null;
            }
            // Strings return to "", the same default DEFAULT_INSTANCE holds, so a cleared builder
            // builds a message equal to the default.
            context_ = "";

            sessiondata_ = "";

            dynCode_ = "";

            user_ = "";

            password_ = "";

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
            // Lets reflective code ask the builder for its schema without building a message
            // first.
            return LoginServerProto.internal_static_UdbApp_LoginServer_PwdLoginReq_descriptor;
        }

        @Override
        public PwdLoginReq getDefaultInstanceForType() {
            // Gives generic code the empty message that this builder's type starts from.
            return PwdLoginReq.getDefaultInstance();
        }

        @Override
        public PwdLoginReq build() {
            // The result's isInitialized is always true here, so build and buildPartial return the
            // same thing and the exception path is not reached.
            PwdLoginReq result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder
                        .newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public PwdLoginReq buildPartial() {
            // Each call makes a new message; when a nested field builder exists its current state
            // is built, otherwise the stored message, possibly null, is passed through.
            PwdLoginReq result = new PwdLoginReq(this);
            if (prheaderBuilder_ == null) {
                result.prheader_ = prheader_;
            } else {
                result.prheader_ = prheaderBuilder_.build();
            }
            // Strings are copied in their current form, String or ByteString, without conversion.
            result.context_ = context_;
            result.sessiondata_ = sessiondata_;
            result.dynCode_ = dynCode_;
            result.user_ = user_;
            result.password_ = password_;
            if (pranticodeBuilder_ == null) {
                result.pranticode_ = pranticode_;
            } else {
                result.pranticode_ = pranticodeBuilder_.build();
            }
            result.ext_ = ext_;
            // onBuilt marks the builder clean, so the next edit notifies its parent again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // Delegates to the superclass; only the return type is narrowed to Builder for
            // chaining.
            return super.clone();
        }
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // These reflective setters only narrow the return type to Builder; the work is done by
            // the superclass through the field accessor table.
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
            // This message declares no oneof groups, but the override keeps the Builder return
            // type.
            return super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            // No field here is repeated, so the repeated-field setters only matter for reflective
            // callers passing a mismatched descriptor.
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
            if (other instanceof PwdLoginReq) {
                // A PwdLoginReq takes the typed path below; any other message goes to the
                // reflective superclass merge.
                return mergeFrom((PwdLoginReq)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(PwdLoginReq other) {
            // Merging the default instance would change nothing, so it returns at once without
            // calling onChanged.
            if (other == PwdLoginReq.getDefaultInstance()) {
                return this;
            }
            if (other.hasPrheader()) {
                // Nested messages merge rather than replace: fields set in other's header
                // overwrite those in this builder's header, and fields it leaves unset keep this
                // builder's values.
                mergePrheader(other.getPrheader());
            }
            // Only non-empty strings overwrite: merging a request whose context is "" leaves this
            // builder's context untouched; the raw field is copied, so whichever form other holds
            // is reused.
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
            if (!other.getUser().isEmpty()) {
                user_ = other.user_;
                onChanged();
            }
            // Same non-empty rule as context; an empty password in other never clears the one held
            // here.
            if (!other.getPassword().isEmpty()) {
                password_ = other.password_;
                onChanged();
            }
            if (other.hasPranticode()) {
                // Field 7 merges like field 1, combining the two anti-code messages field by
                // field.
                mergePranticode(other.getPranticode());
            }
            if (!other.getExt().isEmpty()) {
                ext_ = other.ext_;
                onChanged();
            }
            // Called even when no field changed, so the parent is told of every merge of a
            // non-default message.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder is always ready to build.
            return true;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PwdLoginReq parsedMessage = null;
            try {
                // parsePartialFrom skips the initialization check, so a message with unset fields
                // still merges.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the fields read before the failure are still merged in the
                // finally block before the exception leaves, so the builder can end up partly
                // updated; unwrapIOException rethrows the underlying IOException when there was
                // one.
                parsedMessage = (PwdLoginReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Only one of prheader_ and prheaderBuilder_ holds the value at a time: once the field
         * builder exists it owns the value and prheader_ is set to null.
         */
        public ProtoHeader prheader_;
        public com.google.protobuf.SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;
        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         * @return Whether the prheader field is set.
         */
        public boolean hasPrheader() {
            // Presence is true when either holder is non-null, so after getPrheaderBuilder the
            // field counts as set even if nothing was put into it.
            return prheaderBuilder_ != null || prheader_ != null;
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         * @return The prheader.
         */
        public ProtoHeader getPrheader() {
            // Reads from whichever holder is active, falling back to the default instance when
            // neither has a value.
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
            // The null check happens here only when no field builder exists; otherwise the value
            // goes straight to the field builder.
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
                // The supplied builder is built at call time, so later edits to builderForValue do
                // not reach this request.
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
            // With an existing header, the two are combined field by field into a new ProtoHeader;
            // with none, value is stored as it is.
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
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder clearPrheader() {
            // Both holders end null, so hasPrheader turns false and buildPartial writes a null
            // header.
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
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public ProtoHeader.Builder getPrheaderBuilder() {

            // onChanged comes first because the caller is expected to edit the returned builder,
            // and those edits must clear any state the parent cached.
            onChanged();
            return getPrheaderFieldBuilder().getBuilder();
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            // Returns a live view when a field builder exists, so the result reflects later edits
            // made through getPrheaderBuilder.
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
        private com.google.protobuf.SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>
        getPrheaderFieldBuilder() {
            // Created lazily on first need and seeded with the current header, or ProtoHeader's
            // default when unset; isClean tells it whether this builder still has unreported
            // changes.
            if (prheaderBuilder_ == null) {
                prheaderBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>(
                                getPrheader(),
                                getParentForChildren(),
                                isClean());
                // prheader_ is nulled so the field builder is the single holder from here on.
                prheader_ = null;
            }
            return prheaderBuilder_;
        }

        /**
         * Starts as "" to match the message default and, like the message's field, holds either a
         * String or a ByteString.
         */
        public Object context_ = "";
        /**
         * <code>string context = 2;</code>
         * @return The context.
         */
        public String getContext() {
            // Decodes a ByteString set through setContextBytes or copied by mergeFrom, then keeps
            // the String.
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
         * <code>string context = 2;</code>
         * @return The bytes for context.
         */
        public ByteString
        getContextBytes() {
            // Encodes once and caches, so a builder read repeatedly as bytes does not encode each
            // time.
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
         * <code>string context = 2;</code>
         * @param value The context to set.
         * @return This builder for chaining.
         */
        public Builder setContext(
                String value) {
            // Null is rejected with NullPointerException; to reset the field use clearContext,
            // which stores the empty string.
            if (value == null) {
                throw new NullPointerException();
            }

            context_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string context = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearContext() {

            // Takes the value from the default instance, which is always "" for this field.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }
        /**
         * <code>string context = 2;</code>
         * @param value The bytes for context to set.
         * @return This builder for chaining.
         */
        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException for bytes that are not valid UTF-8, so every stored
            // string can be decoded by the getters.
            checkByteStringIsUtf8(value);

            // Stored as bytes; the first getContext call decodes them into a String.
            context_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String-or-ByteString holder as context_, for field 3.
         */
        public Object sessiondata_ = "";
        /**
         * <code>string sessiondata = 3;</code>
         * @return The sessiondata.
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
         * <code>string sessiondata = 3;</code>
         * @return The bytes for sessiondata.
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
         * <code>string sessiondata = 3;</code>
         * @param value The sessiondata to set.
         * @return This builder for chaining.
         */
        public Builder setSessiondata(
                String value) {
            // Rejects null the same way setContext does.
            if (value == null) {
                throw new NullPointerException();
            }

            sessiondata_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string sessiondata = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearSessiondata() {

            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }
        /**
         * <code>string sessiondata = 3;</code>
         * @param value The bytes for sessiondata to set.
         * @return This builder for chaining.
         */
        public Builder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // UTF-8 check as in setContextBytes, so invalid bytes never reach the message.
            checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * Same dual-form holder as context_, for field 4.
         */
        public Object dynCode_ = "";
        /**
         * <code>string dyn_code = 4;</code>
         * @return The dynCode.
         */
        public String getDynCode() {
            Object ref = dynCode_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                dynCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string dyn_code = 4;</code>
         * @return The bytes for dynCode.
         */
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
         * <code>string dyn_code = 4;</code>
         * @param value The dynCode to set.
         * @return This builder for chaining.
         */
        public Builder setDynCode(
                String value) {
            // Null is rejected; clearDynCode restores "".
            if (value == null) {
                throw new NullPointerException();
            }

            dynCode_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string dyn_code = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearDynCode() {

            dynCode_ = getDefaultInstance().getDynCode();
            onChanged();
            return this;
        }
        /**
         * <code>string dyn_code = 4;</code>
         * @param value The bytes for dynCode to set.
         * @return This builder for chaining.
         */
        public Builder setDynCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Valid UTF-8 is required, as for every other bytes setter here.
            checkByteStringIsUtf8(value);

            dynCode_ = value;
            onChanged();
            return this;
        }

        /**
         * Same dual-form holder as context_, for field 5.
         */
        public Object user_ = "";
        /**
         * <code>string user = 5;</code>
         * @return The user.
         */
        public String getUser() {
            Object ref = user_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                user_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string user = 5;</code>
         * @return The bytes for user.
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
         * <code>string user = 5;</code>
         * @param value The user to set.
         * @return This builder for chaining.
         */
        public Builder setUser(
                String value) {
            // Null is rejected; an empty string is accepted but is then not written on the wire.
            if (value == null) {
                throw new NullPointerException();
            }

            user_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string user = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearUser() {

            user_ = getDefaultInstance().getUser();
            onChanged();
            return this;
        }
        /**
         * <code>string user = 5;</code>
         * @param value The bytes for user to set.
         * @return This builder for chaining.
         */
        public Builder setUserBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws before the field changes, so a failed call leaves the old value
            // in place.
            checkByteStringIsUtf8(value);

            user_ = value;
            onChanged();
            return this;
        }

        /**
         * Same dual-form holder as context_, for field 6.
         */
        public Object password_ = "";
        /**
         * <code>string password = 6;</code>
         * @return The password.
         */
        public String getPassword() {
            Object ref = password_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                password_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string password = 6;</code>
         * @return The bytes for password.
         */
        public ByteString
        getPasswordBytes() {
            Object ref = password_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                password_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string password = 6;</code>
         * @param value The password to set.
         * @return This builder for chaining.
         */
        public Builder setPassword(
                String value) {
            // Null is rejected; the value is kept as given until a bytes getter or buildPartial
            // uses it.
            if (value == null) {
                throw new NullPointerException();
            }

            password_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string password = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearPassword() {

            password_ = getDefaultInstance().getPassword();
            onChanged();
            return this;
        }
        /**
         * <code>string password = 6;</code>
         * @param value The bytes for password to set.
         * @return This builder for chaining.
         */
        public Builder setPasswordBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as the other bytes setters; the field is untouched if it throws.
            checkByteStringIsUtf8(value);

            password_ = value;
            onChanged();
            return this;
        }

        /**
         * Same single-holder rule as prheader_ and prheaderBuilder_, for field 7.
         */
        public ProtoAntiCode pranticode_;
        public com.google.protobuf.SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> pranticodeBuilder_;
        /**
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         * @return Whether the pranticode field is set.
         */
        public boolean hasPranticode() {
            // True when either holder is non-null, so a call to getPranticodeBuilder alone marks
            // the field as set.
            return pranticodeBuilder_ != null || pranticode_ != null;
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         * @return The pranticode.
         */
        public ProtoAntiCode getPranticode() {
            if (pranticodeBuilder_ == null) {
                return pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : pranticode_;
            } else {
                return pranticodeBuilder_.getMessage();
            }
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */

        public Builder setPranticode(ProtoAntiCode value) {
            // As with setPrheader, the null check is made here only when no field builder exists.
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
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public Builder setPranticode(
                ProtoAntiCode.Builder builderForValue) {
            if (pranticodeBuilder_ == null) {
                // Built immediately, so later edits to builderForValue are not seen by this
                // request.
                pranticode_ = builderForValue.build();
                onChanged();
            } else {
                pranticodeBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public Builder mergePranticode(ProtoAntiCode value) {
            // Combines with an existing anti-code field by field; with none, value is stored as it
            // is.
            if (pranticodeBuilder_ == null) {
                if (pranticode_ != null) {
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
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public Builder clearPranticode() {
            // Both holders end null, so buildPartial writes no anti-code message.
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
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public ProtoAntiCode.Builder getPranticodeBuilder() {

            // onChanged precedes handing out the builder, because edits through it bypass this
            // class's setters.
            onChanged();
            return getPranticodeFieldBuilder().getBuilder();
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
            // Live view when a field builder exists, otherwise the stored message or the default.
            if (pranticodeBuilder_ != null) {
                return pranticodeBuilder_.getMessageOrBuilder();
            } else {
                return pranticode_ == null ?
                        ProtoAntiCode.getDefaultInstance() : pranticode_;
            }
        }
        /**
         * <code>.UdbApp.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>
        getPranticodeFieldBuilder() {
            if (pranticodeBuilder_ == null) {
                // Seeded with the current anti-code or ProtoAntiCode's default, and tied to this
                // builder as parent for change notices.
                pranticodeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>(
                                getPranticode(),
                                getParentForChildren(),
                                isClean());
                // Nulling pranticode_ leaves the field builder as the single holder of the value.
                pranticode_ = null;
            }
            return pranticodeBuilder_;
        }

        /**
         * Same dual-form holder as context_, for field 8.
         */
        public Object ext_ = "";
        /**
         * <code>string ext = 8;</code>
         * @return The ext.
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
         * <code>string ext = 8;</code>
         * @return The bytes for ext.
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
         * <code>string ext = 8;</code>
         * @param value The ext to set.
         * @return This builder for chaining.
         */
        public Builder setExt(
                String value) {
            // Null is rejected; clearExt restores "".
            if (value == null) {
                throw new NullPointerException();
            }

            ext_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string ext = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearExt() {

            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }
        /**
         * <code>string ext = 8;</code>
         * @param value The bytes for ext to set.
         * @return This builder for chaining.
         */
        public Builder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as the other bytes setters.
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }


        // @@protoc_insertion_point(builder_scope:PwdLoginReq)
    }

    // @@protoc_insertion_point(class_scope:PwdLoginReq)
    public static final PwdLoginReq DEFAULT_INSTANCE;
    static {
        // Built with the no-arg constructor, so every string is "" and both messages are null;
        // newBuilder and toBuilder compare against it, and the clear methods read their defaults
        // from it.
        DEFAULT_INSTANCE = new PwdLoginReq();
    }

    public static PwdLoginReq getDefaultInstance() {
        // Returns the one shared instance, which mergeFrom and toBuilder detect by identity.
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parse path ends here: parsePartialFrom runs the stream-reading constructor, and the
     * AbstractParser base supplies the byte-array, ByteString, stream and delimited entry points
     * on top of it.
     */
    public static final Parser<PwdLoginReq>
            PARSER = new AbstractParser<PwdLoginReq>() {
        @Override
        public PwdLoginReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each call makes a new instance, so messages parsed from different inputs share no
            // state.
            return new PwdLoginReq(input, extensionRegistry);
        }
    };

    public static Parser<PwdLoginReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<PwdLoginReq> getParserForType() {
        // Same PARSER as parser(), reached through an instance so generic code can parse without
        // naming the class.
        return PARSER;
    }

    @Override
    public PwdLoginReq getDefaultInstanceForType() {
        // Always the shared DEFAULT_INSTANCE, whatever fields this instance holds.
        return DEFAULT_INSTANCE;
    }

}
