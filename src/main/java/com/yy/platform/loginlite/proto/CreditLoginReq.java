/*
 * Holds a login request made of two optional sub-messages, a header and an anti-code, plus six
 * UTF-8 string fields, and converts it to and from the protobuf wire format. Bytes enter through
 * PARSER, which runs the stream constructor to fill a new instance tag by tag. Values set in code
 * go into the nested Builder, whose buildPartial copies them into a new message. Both classes hold
 * each string as an Object that is either a String or a ByteString, and the getters convert it and
 * cache the other form. Fields with unknown tags are skipped while parsing and are not kept, so
 * writing the message out again leaves them out.
 */
package com.yy.platform.loginlite.proto;

import valridor.result.LoginServerProto;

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

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code UdbApp.LoginServer.CreditLoginReq}
 */
public final class CreditLoginReq extends
        GeneratedMessageV3 implements
        CreditLoginReqOrBuilder {
    /**
     * Field numbers map to wire tags as (number << 3) | 2, since every field here is
     * length-delimited: field 1 gives tag 10, field 2 gives 18, and field 8 gives 66. These are
     * the case labels in the stream constructor.
     */
    public static final int PRHEADER_FIELD_NUMBER = 1;
    public static final int CONTEXT_FIELD_NUMBER = 2;
    public static final int SESSIONDATA_FIELD_NUMBER = 3;
    public static final int DYN_CODE_FIELD_NUMBER = 4;
    public static final int USER_FIELD_NUMBER = 5;
    public static final int CREDIT_FIELD_NUMBER = 6;
    public static final int PRANTICODE_FIELD_NUMBER = 7;
    public static final int EXT_FIELD_NUMBER = 8;
    public static final long serialVersionUID = 0L;
    /**
     * Shared empty message with every string set to "" and both sub-messages absent. toBuilder and
     * Builder.mergeFrom test for it by identity so they can skip work.
     */
    public static final CreditLoginReq DEFAULT_INSTANCE;
    public static final Parser<CreditLoginReq> PARSER;

    static {
        // DEFAULT_INSTANCE is assigned before PARSER because newBuilder and toBuilder depend on
        // it.
        DEFAULT_INSTANCE = new CreditLoginReq();
        PARSER = new AbstractParser<CreditLoginReq>() {
            @Override
            public CreditLoginReq parsePartialFrom(CodedInputStream input,
                                                   ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Partial parsing delegates to the stream constructor and checks no required
                // fields, since this message declares none.
                return new CreditLoginReq(input, extensionRegistry);
            }
        };
    }

    /**
     * Each of these string fields holds either a String or a ByteString. Getters replace the
     * stored reference with the converted form, and volatile makes that swapped reference visible
     * to other threads reading the same message.
     */
    public volatile Object context_;
    public volatile Object sessiondata_;
    public volatile Object dynCode_;
    public volatile Object user_;
    public volatile Object credit_;
    public volatile Object ext_;
    /**
     * Memo for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * A null value means the field is absent. hasPrheader and hasPranticode test exactly this, and
     * the getters return the type's default instance instead of null.
     */
    public ProtoHeader prheader_;
    public ProtoAntiCode pranticode_;

    // Use CreditLoginReq.newBuilder() to construct.
    public CreditLoginReq(GeneratedMessageV3.Builder<?> builder) {
        // Used by Builder.buildPartial. The string fields stay null here until buildPartial
        // assigns them right after this call.
        super(builder);
    }

    /**
     * Starts every string at "" so the getters never meet null and absent fields read as empty.
     * The sub-messages stay null, which means absent.
     */
    public CreditLoginReq() {
        context_ = "";
        sessiondata_ = "";
        dynCode_ = "";
        user_ = "";
        credit_ = "";
        ext_ = "";
    }

    public CreditLoginReq(CodedInputStream input,
                          ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the default constructor first, so any field missing from the input keeps its empty
        // default.
        this();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, and the case 0 branch turns that into
                // the end of the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Any tag not listed below is skipped and discarded. skipField returns false
                    // on an end-group tag, which also stops the loop. The default label sits
                    // first, but Java matches cases by value, so the placement has no effect.
                    default: {
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // If field 1 appears more than once, the earlier header is turned into a
                        // builder so the newly read one can be merged into it, as protobuf does
                        // for repeated embedded messages.
                        ProtoHeader.Builder subBuilder = null;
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
                        // This rejects invalid UTF-8 with an InvalidProtocolBufferException. When
                        // the field repeats, the last occurrence wins.
                        String s = input.readStringRequireUtf8();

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

                        credit_ = s;
                        break;
                    }
                    case 58: {
                        // Handles a repeated field 7 the same way as the header: a later
                        // occurrence is merged into the earlier one rather than replacing it.
                        ProtoAntiCode.Builder subBuilder = null;
                        if (pranticode_ != null) {
                            subBuilder = pranticode_.toBuilder();
                        }
                        pranticode_ =
                                input.readMessage(ProtoAntiCode.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(pranticode_);
                            pranticode_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        ext_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception, so Builder.mergeFrom can still
            // merge the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped so callers see one exception type, and they carry the
            // partial message too.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so even a partial message is left in its finished
            // state.
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return LoginServerProto.internal_static_UdbApp_LoginServer_CreditLoginReq_descriptor;
    }

    public static CreditLoginReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CreditLoginReq> parser() {
        return PARSER;
    }

    public static CreditLoginReq.Builder newBuilder() {
        // Returns an empty Builder, because toBuilder on the default instance skips the merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static CreditLoginReq.Builder newBuilder(CreditLoginReq prototype) {
        // Starts from an empty builder and merges the prototype. Under Builder.mergeFrom, empty
        // strings in the prototype are not copied, which makes no difference here since the
        // builder's strings are already empty.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static CreditLoginReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // PARSER.parseFrom also checks isInitialized, which always passes for this message, so
        // these overloads fail only on malformed input.
        return PARSER.parseFrom(data);
    }

    public static CreditLoginReq parseFrom(ByteString data,
                                           ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CreditLoginReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CreditLoginReq parseFrom(byte[] data,
                                           ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CreditLoginReq parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException unwraps a wrapped IOException, so stream failures surface as
        // IOException rather than InvalidProtocolBufferException.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static CreditLoginReq parseFrom(InputStream input,
                                           ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static CreditLoginReq parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static CreditLoginReq parseFrom(CodedInputStream input,
                                           ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static CreditLoginReq parseDelimitedFrom(InputStream input)
            throws IOException {
        // The delimited form first reads a varint length and then parses exactly that many bytes,
        // which allows several messages to be read from one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static CreditLoginReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Always returns the empty set, because the parser discards unknown fields instead of
        // collecting them.
        return UnknownFieldSet.getDefaultInstance();
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Lazily links the reflective accessors to this class and its Builder the first time
        // descriptor-based access is used.
        return LoginServerProto.internal_static_UdbApp_LoginServer_CreditLoginReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(CreditLoginReq.class, CreditLoginReq.Builder.class);
    }

    @Override
    public boolean hasPrheader() {
        return prheader_ != null;
    }

    @Override
    public ProtoHeader getPrheader() {
        // Callers can chain calls on the result without a null check, and must use hasPrheader to
        // tell an absent header from one that is present but empty.
        return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
    }

    @Override
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        // An immutable message serves as its own OrBuilder view.
        return getPrheader();
    }

    @Override
    public String getContext() {
        // Text parsed from the wire is already stored as a String, so the ByteString branch runs
        // only after getContextBytes has swapped the field. The decoded String then replaces the
        // cached bytes.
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

    @Override
    public ByteString getContextBytes() {
        // Encodes the String once and caches the ByteString. writeTo and getSerializedSize call
        // this method, so serializing leaves the field in byte form until the next getContext.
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

    @Override
    public String getSessiondata() {
        // Uses the same String/ByteString caching as getContext.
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

    @Override
    public ByteString getSessiondataBytes() {
        // Uses the same byte caching as getContextBytes. It is needed by writeTo's emptiness test.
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

    @Override
    public String getDynCode() {
        // Uses the same lazy String/ByteString swap as the other string getters.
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

    @Override
    public ByteString getDynCodeBytes() {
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

    @Override
    public String getUser() {
        // Uses the same lazy String/ByteString swap as the other string getters.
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

    @Override
    public ByteString getUserBytes() {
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

    @Override
    public String getCredit() {
        // Uses the same lazy String/ByteString swap as the other string getters.
        Object ref = credit_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            credit_ = s;
            return s;
        }
    }

    @Override
    public ByteString getCreditBytes() {
        Object ref = credit_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            credit_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasPranticode() {
        // Presence is tracked by null alone, so setting an empty ProtoAntiCode still counts as
        // present and is written to the wire.
        return pranticode_ != null;
    }

    @Override
    public ProtoAntiCode getPranticode() {
        return pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : pranticode_;
    }

    @Override
    public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
        return getPranticode();
    }

    /**
     * <pre>
     *扩展字段
     * </pre>
     *
     * <code>string ext = 8;</code>
     */
    @Override
    public String getExt() {
        // Uses the same lazy String/ByteString swap as the other string getters.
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
     * <code>string ext = 8;</code>
     */
    @Override
    public ByteString getExtBytes() {
        // Uses the same byte caching as the other Bytes getters.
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
    public final boolean isInitialized() {
        // With no required fields, the first call on a new message finds -1, stores 1 and returns
        // true. Later calls return the memo.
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

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes fields in field-number order. Sub-messages are written whenever present, even
        // when empty. Strings are written only when their byte form is non-empty, so an empty
        // string takes no bytes.
        if (prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        if (!getContextBytes().isEmpty()) {
            // context_ is a ByteString at this point because of the getContextBytes call just
            // above. writeString accepts either form.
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
        if (!getCreditBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, credit_);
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
        // memoizedSize of -1 means the size is not yet computed. The message is immutable, so the
        // first result is reused. For example, a message whose only field is context "ab" gives 1
        // tag byte + 1 length byte + 2 data bytes = 4.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (prheader_ != null) {
            // computeMessageSize counts the tag, the length prefix and the header's own serialized
            // size.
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
        if (!getCreditBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, credit_);
        }
        if (pranticode_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(7, getPranticode());
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, ext_);
        }
        // The caching only holds because nothing in the message changes after construction.
        // Swapping a string between String and ByteString leaves its encoded size the same.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Compares field by field. Sub-message presence must match before the values are compared,
        // and strings are compared as decoded text, so one side stored as bytes and the other as a
        // String still compare equal. Objects of other types fall back to super.equals.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CreditLoginReq)) {
            return super.equals(obj);
        }
        CreditLoginReq other = (CreditLoginReq) obj;

        boolean result = true;
        // Chaining on result skips the later comparisons once one of them has failed.
        result = result && (hasPrheader() == other.hasPrheader());
        if (hasPrheader()) {
            result = result && getPrheader()
                    .equals(other.getPrheader());
        }
        result = result && getContext()
                .equals(other.getContext());
        result = result && getSessiondata()
                .equals(other.getSessiondata());
        result = result && getDynCode()
                .equals(other.getDynCode());
        result = result && getUser()
                .equals(other.getUser());
        result = result && getCredit()
                .equals(other.getCredit());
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
        // A memo of 0 means not yet computed, so a message whose hash really comes out as 0 is
        // recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from 41 and mixes in the descriptor. Each field adds its number times 37 and then
        // its value's hash times 53, so equal values in different fields contribute differently.
        // Absent sub-messages are skipped, which matches equals.
        int hash = 41;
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
        hash = (37 * hash) + CREDIT_FIELD_NUMBER;
        hash = (53 * hash) + getCredit().hashCode();
        if (hasPranticode()) {
            hash = (37 * hash) + PRANTICODE_FIELD_NUMBER;
            hash = (53 * hash) + getPranticode().hashCode();
        }
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        // unknownFields is inherited and is not set anywhere in this class.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public CreditLoginReq.Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public CreditLoginReq.Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // A builder created with a parent reports its changes to that parent builder, which is how
        // nested field builders stay in sync.
        return new CreditLoginReq.Builder(parent);
    }

    @Override
    public CreditLoginReq.Builder toBuilder() {
        // Copying the default instance is skipped because a fresh Builder already equals it.
        return this == DEFAULT_INSTANCE
                ? new CreditLoginReq.Builder() : new CreditLoginReq.Builder().mergeFrom(this);
    }

    @Override
    public Parser<CreditLoginReq> getParserForType() {
        return PARSER;
    }

    @Override
    public CreditLoginReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Protobuf type {@code UdbApp.LoginServer.CreditLoginReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            CreditLoginReqOrBuilder {
        /**
         * The same String-or-ByteString scheme as the message, but these fields are not volatile.
         * Each starts at "" so a fresh builder matches the default instance.
         */
        public Object context_ = "";
        public Object sessiondata_ = "";
        public Object dynCode_ = "";
        public Object user_ = "";
        public Object credit_ = "";
        public Object ext_ = "";
        /**
         * At most one of prheader_ and prheaderBuilder_ holds the value. Once the field builder
         * exists, prheader_ is set to null and the value lives in the field builder.
         */
        public ProtoHeader prheader_ = null;
        public SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;
        /**
         * Follows the same one-holder rule as prheader_ and prheaderBuilder_.
         */
        public ProtoAntiCode pranticode_ = null;
        public SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> pranticodeBuilder_;

        // Construct using com.yy.platform.loginlite.proto.CreditLoginReq.newBuilder()
        public Builder() {
            // The method it calls has an empty body, so field builders are only ever created on
            // demand by the get...FieldBuilder methods.
            maybeForceBuilderInitialization();
        }

        public Builder(GeneratedMessageV3.BuilderParent parent) {
            // Registers the parent so that onChanged notifies it.
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_CreditLoginReq_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_CreditLoginReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(CreditLoginReq.class, CreditLoginReq.Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            // Field builders are created lazily, so nothing is forced here.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public CreditLoginReq.Builder clear() {
            // Resets every field to its default. Dropping a field builder also detaches any
            // sub-builder obtained earlier from getPrheaderBuilder or getPranticodeBuilder, so
            // later edits to it no longer reach this builder.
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

            credit_ = "";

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
            return LoginServerProto.internal_static_UdbApp_LoginServer_CreditLoginReq_descriptor;
        }

        @Override
        public CreditLoginReq getDefaultInstanceForType() {
            return CreditLoginReq.getDefaultInstance();
        }

        @Override
        public CreditLoginReq build() {
            // The new message always reports itself initialized, so in practice build never throws
            // here and returns the same result as buildPartial.
            CreditLoginReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public CreditLoginReq buildPartial() {
            // Copies field references into a new message. Strings keep whatever form they
            // currently have, and sub-messages come from the field builder when one is active. The
            // builder stays usable afterwards.
            CreditLoginReq result = new CreditLoginReq(this);
            if (prheaderBuilder_ == null) {
                result.prheader_ = prheader_;
            } else {
                result.prheader_ = prheaderBuilder_.build();
            }
            result.context_ = context_;
            result.sessiondata_ = sessiondata_;
            result.dynCode_ = dynCode_;
            result.user_ = user_;
            result.credit_ = credit_;
            if (pranticodeBuilder_ == null) {
                result.pranticode_ = pranticode_;
            } else {
                result.pranticode_ = pranticodeBuilder_.build();
            }
            result.ext_ = ext_;
            // Marks the builder as built, so that the next change notifies a parent builder again.
            onBuilt();
            return result;
        }

        @Override
        public CreditLoginReq.Builder clone() {
            return super.clone();
        }

        @Override
        public CreditLoginReq.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public CreditLoginReq.Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public CreditLoginReq.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public CreditLoginReq.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public CreditLoginReq.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public CreditLoginReq.Builder mergeFrom(Message other) {
            // A message of the same type takes the typed field-by-field merge. Any other message
            // goes through the reflective, descriptor-based merge of the superclass.
            if (other instanceof CreditLoginReq) {
                return mergeFrom((CreditLoginReq) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public CreditLoginReq.Builder mergeFrom(CreditLoginReq other) {
            // Sub-messages are merged recursively. A string is copied only when the other
            // message's value is non-empty, so a merge can never clear a string. For example,
            // merging a user of "" onto "bob" keeps "bob", while merging "amy" onto it gives
            // "amy".
            if (other == CreditLoginReq.getDefaultInstance()) {
                return this;
            }
            if (other.hasPrheader()) {
                mergePrheader(other.getPrheader());
            }
            if (!other.getContext().isEmpty()) {
                // Copies the other message's stored form, String or ByteString, without converting
                // it.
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
            if (!other.getCredit().isEmpty()) {
                credit_ = other.credit_;
                onChanged();
            }
            if (other.hasPranticode()) {
                mergePranticode(other.getPranticode());
            }
            if (!other.getExt().isEmpty()) {
                ext_ = other.ext_;
                onChanged();
            }
            // Notifies the parent even when nothing was copied.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so every builder state can be built.
            return true;
        }

        @Override
        public CreditLoginReq.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // On a parse error, the finally block still merges whatever the exception carried, so
            // fields read before the error end up in this builder before the underlying exception
            // is rethrown.
            CreditLoginReq parsedMessage = null;
            try {
                parsedMessage = CreditLoginReq.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (CreditLoginReq) e.getUnfinishedMessage();
                // unwrapIOException rethrows the original IOException when the failure came from
                // the stream rather than from malformed data.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public boolean hasPrheader() {
            // The header counts as present whenever a field builder exists, even one opened just
            // to read a default value.
            return prheaderBuilder_ != null || prheader_ != null;
        }

        @Override
        public ProtoHeader getPrheader() {
            if (prheaderBuilder_ == null) {
                return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
            } else {
                return prheaderBuilder_.getMessage();
            }
        }

        /**
         * The null check covers only the direct path. When a field builder is active, the value is
         * passed to setMessage, which notifies the parent itself, so there is no onChanged call
         * here.
         */
        public CreditLoginReq.Builder setPrheader(ProtoHeader value) {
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
         * The given builder is built immediately, so later edits to it do not affect this message.
         */
        public CreditLoginReq.Builder setPrheader(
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
         * An existing header is merged field by field with value, while an absent header simply
         * adopts value by reference. The result is buildPartial, so no check on the merged header
         * is made.
         */
        public CreditLoginReq.Builder mergePrheader(ProtoHeader value) {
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

        public CreditLoginReq.Builder clearPrheader() {
            // When a field builder is active, it is dropped rather than cleared, detaching any
            // ProtoHeader.Builder handed out earlier.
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
         * Switches the field into field-builder mode. Edits made through the returned builder show
         * up in this builder's next build, and calling getPrheaderBuilder sets the field to
         * present.
         */
        public ProtoHeader.Builder getPrheaderBuilder() {

            onChanged();
            return getPrheaderFieldBuilder().getBuilder();
        }

        @Override
        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            // In field-builder mode, this returns a live view that may reflect edits not yet
            // built.
            if (prheaderBuilder_ != null) {
                return prheaderBuilder_.getMessageOrBuilder();
            } else {
                return prheader_ == null ?
                        ProtoHeader.getDefaultInstance() : prheader_;
            }
        }

        private SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>
        getPrheaderFieldBuilder() {
            // Seeds the field builder with the current header, or the default instance if none,
            // and then sets prheader_ to null so that only the field builder holds the value.
            // isClean tells it whether the parent needs to be notified of the first change.
            if (prheaderBuilder_ == null) {
                prheaderBuilder_ = new SingleFieldBuilderV3<>(
                        getPrheader(),
                        getParentForChildren(),
                        isClean());
                prheader_ = null;
            }
            return prheaderBuilder_;
        }

        @Override
        public String getContext() {
            // Uses the same String/ByteString caching as the message getters, but on the builder's
            // non-volatile field.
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

        @Override
        public ByteString getContextBytes() {
            // Encodes the String once and caches the resulting ByteString.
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
         * Stores the String as given. Null is rejected because an absent string is represented by
         * "".
         */
        public CreditLoginReq.Builder setContext(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            context_ = value;
            onChanged();
            return this;
        }

        public CreditLoginReq.Builder clearContext() {

            // Resets the field to the default instance's value, which is "".
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        public CreditLoginReq.Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException for bytes that are not valid UTF-8, keeping the
            // field decodable by getContext.
            checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getSessiondata() {
            // Uses the same lazy swap as getContext.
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

        @Override
        public ByteString getSessiondataBytes() {
            // Uses the same byte caching as getContextBytes.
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
         * Null is rejected for the same reason as in setContext.
         */
        public CreditLoginReq.Builder setSessiondata(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            sessiondata_ = value;
            onChanged();
            return this;
        }

        public CreditLoginReq.Builder clearSessiondata() {

            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }

        public CreditLoginReq.Builder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 as setContextBytes does.
            checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getDynCode() {
            // Uses the same lazy swap as getContext.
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

        @Override
        public ByteString getDynCodeBytes() {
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
         * Null is rejected for the same reason as in setContext.
         */
        public CreditLoginReq.Builder setDynCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            dynCode_ = value;
            onChanged();
            return this;
        }

        public CreditLoginReq.Builder clearDynCode() {

            dynCode_ = getDefaultInstance().getDynCode();
            onChanged();
            return this;
        }

        public CreditLoginReq.Builder setDynCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 as setContextBytes does.
            checkByteStringIsUtf8(value);

            dynCode_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getUser() {
            // Uses the same lazy swap as getContext.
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

        @Override
        public ByteString getUserBytes() {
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
         * Null is rejected for the same reason as in setContext.
         */
        public CreditLoginReq.Builder setUser(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            user_ = value;
            onChanged();
            return this;
        }

        public CreditLoginReq.Builder clearUser() {

            user_ = getDefaultInstance().getUser();
            onChanged();
            return this;
        }

        public CreditLoginReq.Builder setUserBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 as setContextBytes does.
            checkByteStringIsUtf8(value);

            user_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getCredit() {
            // Uses the same lazy swap as getContext.
            Object ref = credit_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                credit_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getCreditBytes() {
            Object ref = credit_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                credit_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is rejected for the same reason as in setContext.
         */
        public CreditLoginReq.Builder setCredit(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            credit_ = value;
            onChanged();
            return this;
        }

        public CreditLoginReq.Builder clearCredit() {

            credit_ = getDefaultInstance().getCredit();
            onChanged();
            return this;
        }

        public CreditLoginReq.Builder setCreditBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 as setContextBytes does.
            checkByteStringIsUtf8(value);

            credit_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasPranticode() {
            // Follows the same presence rule as hasPrheader: an active field builder counts as
            // present.
            return pranticodeBuilder_ != null || pranticode_ != null;
        }

        @Override
        public ProtoAntiCode getPranticode() {
            if (pranticodeBuilder_ == null) {
                return pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : pranticode_;
            } else {
                return pranticodeBuilder_.getMessage();
            }
        }

        /**
         * Works like setPrheader. The null check applies only when no field builder is active.
         */
        public CreditLoginReq.Builder setPranticode(ProtoAntiCode value) {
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

        public CreditLoginReq.Builder setPranticode(
                ProtoAntiCode.Builder builderForValue) {
            if (pranticodeBuilder_ == null) {
                pranticode_ = builderForValue.build();
                onChanged();
            } else {
                pranticodeBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * Works like mergePrheader: field-by-field merge into an existing value, or adoption of
         * value when absent.
         */
        public CreditLoginReq.Builder mergePranticode(ProtoAntiCode value) {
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

        public CreditLoginReq.Builder clearPranticode() {
            // Works like clearPrheader, dropping any active field builder and detaching builders
            // handed out earlier.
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
         * Switches to field-builder mode. The returned builder stays linked to this one until the
         * field is cleared.
         */
        public ProtoAntiCode.Builder getPranticodeBuilder() {

            onChanged();
            return getPranticodeFieldBuilder().getBuilder();
        }

        @Override
        public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
            if (pranticodeBuilder_ != null) {
                return pranticodeBuilder_.getMessageOrBuilder();
            } else {
                return pranticode_ == null ?
                        ProtoAntiCode.getDefaultInstance() : pranticode_;
            }
        }

        private SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>
        getPranticodeFieldBuilder() {
            // Seeds from the current value or the default instance, then sets pranticode_ to null
            // so the field builder alone holds it.
            if (pranticodeBuilder_ == null) {
                pranticodeBuilder_ = new SingleFieldBuilderV3<>(
                        getPranticode(),
                        getParentForChildren(),
                        isClean());
                pranticode_ = null;
            }
            return pranticodeBuilder_;
        }

        @Override
        public final CreditLoginReq.Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Ignores the argument and keeps nothing, matching the message, which never retains
            // unknown fields.
            return this;
        }

        @Override
        public final CreditLoginReq.Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Discards the argument for the same reason as setUnknownFields.
            return this;
        }

        /**
         * <pre>
         *扩展字段
         * </pre>
         *
         * <code>string ext = 8;</code>
         */
        @Override
        public String getExt() {
            // Uses the same lazy String/ByteString swap as the other builder string getters.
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
         *扩展字段
         * </pre>
         *
         * <code>string ext = 8;</code>
         */
        @Override
        public ByteString getExtBytes() {
            // Uses the same byte caching as the other builder Bytes getters.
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
         * <code>string ext = 8;</code>
         */
        public CreditLoginReq.Builder setExt(
                String value) {
            // Null is rejected for the same reason as in setContext.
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
         * <code>string ext = 8;</code>
         */
        public CreditLoginReq.Builder clearExt() {

            // Resets the field to "", the default instance's value.
            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *扩展字段
         * </pre>
         *
         * <code>string ext = 8;</code>
         */
        public CreditLoginReq.Builder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 as the other Bytes setters do, before storing the bytes.
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }
    }
}
