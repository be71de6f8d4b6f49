/*
 * Defines a protobuf message with two optional nested messages (fields 1 and 2) and six UTF-8
 * string fields (3 to 8), plus a mutable Builder that assembles it. Bytes come in through PARSER,
 * which runs the parsing constructor. Messages go out through writeTo, with getSerializedSize
 * giving their length. The Builder collects values that buildPartial copies into a new instance.
 * Both classes store each string as either a String or a ByteString and cache the converted form
 * the first time the other accessor is used. Unknown fields are skipped while parsing and are
 * neither stored nor accepted by the Builder.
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
 * Presence of the two nested messages is tracked by null versus non-null. The six strings have no
 * presence: an empty string counts as unset and is never written to the wire.
 */
public final class QrScanReq extends GeneratedMessageV3 implements QrScanReqOrBuilder {
    /**
     * These numbers match the wire tags the parser switches on: tag = number shifted left 3, OR
     * wire type 2 (length-delimited). For example, context 3 gives 3*8+2 = 26 and ext 8 gives 66.
     */
    public static final int CONTEXT_FIELD_NUMBER = 3;
    public static final int DYN_CODE_FIELD_NUMBER = 5;
    public static final int EXT_FIELD_NUMBER = 8;
    public static final int PRANTICODE_FIELD_NUMBER = 2;
    public static final int PRHEADER_FIELD_NUMBER = 1;
    public static final int QRCODE_ID_FIELD_NUMBER = 7;
    public static final int SESSIONDATA_FIELD_NUMBER = 4;
    public static final int USER_FIELD_NUMBER = 6;
    public static final long serialVersionUID = 0L;
    /**
     * Each string field holds either a String or a ByteString. It is volatile because the getters
     * below replace it with the converted form after first use.
     */
    public volatile Object context_;
    public volatile Object dynCode_;
    public volatile Object ext_;
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means initialized.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Null means the field was never set, which hasPranticode reports as false. The getter then
     * returns the default instance instead of null.
     */
    public ProtoAntiCode pranticode_;
    public ProtoHeader prheader_;
    public volatile Object qrcodeId_;
    public volatile Object sessiondata_;
    public volatile Object user_;

    /**
     * Used by Builder.buildPartial, which assigns every field on the result right after this call.
     */
    public QrScanReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Reads tag after tag until readTag returns 0 at end of input, or skipField returns false on
     * an end-group tag. Whatever has been read so far stays in this instance, so a failure can
     * hand it back as the unfinished message.
     */
    public QrScanReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        ProtoAntiCode.Builder subBuilder;
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                if (tag != 0) {
                    // Tag 10 is field 1. If field 1 appears more than once, the new value is
                    // merged into the earlier one rather than replacing it. This is the protobuf
                    // rule for repeated occurrences of a singular message field.
                    if (tag == 10) {
                        ProtoHeader.Builder subBuilder2 = null;
                        if (this.prheader_ != null) {
                            subBuilder2 = this.prheader_.toBuilder();
                        }
                        // readMessage parses a fresh sub-message. The merge below then lays it
                        // over the copy taken from the previous value.
                        this.prheader_ = input.readMessage(ProtoHeader.parser(), extensionRegistry);
                        if (subBuilder2 != null) {
                            subBuilder2.mergeFrom(this.prheader_);
                            this.prheader_ = subBuilder2.buildPartial();
                        }
                    } else if (tag != 18) {
                        // For string fields a later occurrence simply overwrites the earlier one,
                        // so the last value on the wire wins.
                        if (tag == 26) {
                            // readStringRequireUtf8 rejects bytes that are not valid UTF-8 by
                            // throwing InvalidProtocolBufferException, which the catch below
                            // decorates.
                            this.context_ = input.readStringRequireUtf8();
                        } else if (tag == 34) {
                            this.sessiondata_ = input.readStringRequireUtf8();
                        } else if (tag == 42) {
                            this.dynCode_ = input.readStringRequireUtf8();
                        } else if (tag == 50) {
                            this.user_ = input.readStringRequireUtf8();
                        } else if (tag == 58) {
                            this.qrcodeId_ = input.readStringRequireUtf8();
                        } else if (tag == 66) {
                            this.ext_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            // Unknown fields are skipped, not kept.
                            done = true;
                        }
                    } else {
                        if (this.pranticode_ != null) {
                            subBuilder = this.pranticode_.toBuilder();
                        } else {
                            subBuilder = null;
                        }
                        // Same merge pattern as field 1: a second occurrence of tag 18 merges into
                        // the pranticode_ already read.
                        this.pranticode_ = input.readMessage(ProtoAntiCode.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.pranticode_);
                            this.pranticode_ = subBuilder.buildPartial();
                        }
                    }
                } else {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled instance lets Builder.mergeFrom recover the fields
            // parsed before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped so callers see a single exception type that still
            // carries the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, as the base class requires after parsing.
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return LoginServerProto.internal_static_UdbApp_LoginServer_QrScanReq_descriptor;
    }

    /**
     * toBuilder on DEFAULT_INSTANCE takes its fast path and returns an empty Builder with no
     * merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty Builder and merges the prototype. Its empty strings and absent
     * sub-messages leave the defaults unchanged.
     */
    public static Builder newBuilder(QrScanReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Expects a varint length prefix before the message bytes, so several messages can be read one
     * after another from the same stream.
     */
    public static QrScanReq parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static QrScanReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * These entry points go through PARSER and the parsing constructor. The initialization check
     * they apply always passes, because isInitialized returns true.
     */
    public static QrScanReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static QrScanReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static QrScanReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static QrScanReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static QrScanReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static QrScanReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static QrScanReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static QrScanReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<QrScanReq> parser() {
        return PARSER;
    }

    /**
     * Strings start as empty and both sub-messages as null. This is the state of DEFAULT_INSTANCE
     * and of every freshly parsed message before its fields are read.
     */
    public QrScanReq() {
        this.context_ = "";
        this.sessiondata_ = "";
        this.dynCode_ = "";
        this.user_ = "";
        this.qrcodeId_ = "";
        this.ext_ = "";
    }

    /**
     * Always the empty set, since the parser discards unknown fields instead of collecting them.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    public static QrScanReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parse path ends here. The constructor does the real work and attaches partial results
     * on error.
     */
    public static final Parser<QrScanReq> PARSER = new AbstractParser<QrScanReq>() {
        @Override
        public QrScanReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new QrScanReq(input, extensionRegistry);
        }
    };
    public static final QrScanReq DEFAULT_INSTANCE = new QrScanReq();

    @Override
    public QrScanReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<QrScanReq> getParserForType() {
        return PARSER;
    }

    /**
     * True only when field 1 was parsed or set. A header that was explicitly set to its default
     * instance still counts as present.
     */
    @Override
    public boolean hasPrheader() {
        return this.prheader_ != null;
    }

    /**
     * Falls back to ProtoHeader's default instance, so callers get an object whether or not the
     * field is present.
     */
    @Override
    public ProtoHeader getPrheader() {
        return this.prheader_ == null ? ProtoHeader.getDefaultInstance() : this.prheader_;
    }

    @Override
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        return getPrheader();
    }

    @Override
    public boolean hasPranticode() {
        return this.pranticode_ != null;
    }

    @Override
    public ProtoAntiCode getPranticode() {
        return this.pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : this.pranticode_;
    }

    @Override
    public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
        return getPranticode();
    }

    /**
     * If the field holds a ByteString, it is decoded once and the String is stored back. Repeated
     * calls then skip decoding. After getContextBytes the field flips to ByteString form again, so
     * the two getters trade the cached form back and forth.
     */
    @Override
    public String getContext() {
        Object ref = this.context_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.context_ = s;
        return s;
    }

    /**
     * The mirror of getContext: it encodes a String once and stores the ByteString. writeTo and
     * getSerializedSize call these byte getters, so serializing leaves all non-empty strings in
     * ByteString form.
     */
    @Override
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
     * Same String/ByteString caching as getContext, applied to field 4.
     */
    @Override
    public String getSessiondata() {
        Object ref = this.sessiondata_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.sessiondata_ = s;
        return s;
    }

    @Override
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
     * Same caching pattern, field 5.
     */
    @Override
    public String getDynCode() {
        Object ref = this.dynCode_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.dynCode_ = s;
        return s;
    }

    @Override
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
     * Same caching pattern, field 6.
     */
    @Override
    public String getUser() {
        Object ref = this.user_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.user_ = s;
        return s;
    }

    @Override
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
     * Same caching pattern, field 7.
     */
    @Override
    public String getQrcodeId() {
        Object ref = this.qrcodeId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.qrcodeId_ = s;
        return s;
    }

    @Override
    public ByteString getQrcodeIdBytes() {
        Object ref = this.qrcodeId_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.qrcodeId_ = b;
        return b;
    }

    /**
     * Same caching pattern, field 8.
     */
    @Override
    public String getExt() {
        Object ref = this.ext_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.ext_ = s;
        return s;
    }

    @Override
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
     * The message has no required fields, so the first call stores 1 and returns true. Every later
     * call hits the cached 1.
     */
    @Override
    public final boolean isInitialized() {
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

    /**
     * Writes fields in ascending number order. A present sub-message is written even if it is
     * empty. A string is written only when its UTF-8 bytes are non-empty, so "" produces no bytes
     * at all.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        if (this.pranticode_ != null) {
            output.writeMessage(2, getPranticode());
        }
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, this.dynCode_);
        }
        if (!getUserBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, this.user_);
        }
        if (!getQrcodeIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, this.qrcodeId_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, this.ext_);
        }
    }

    /**
     * The result is cached in memoizedSize, where -1 means not computed. The cached value is only
     * valid while no field changes. Example: with only context set to "ab", the size is 1 tag byte
     * + 1 length byte + 2 data bytes = 4.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.prheader_ != null) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, getPrheader());
        }
        if (this.pranticode_ != null) {
            size2 += CodedOutputStream.computeMessageSize(2, getPranticode());
        }
        if (!getContextBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(3, this.context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(4, this.sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(5, this.dynCode_);
        }
        if (!getUserBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(6, this.user_);
        }
        if (!getQrcodeIdBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(7, this.qrcodeId_);
        }
        if (!getExtBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(8, this.ext_);
        }
        this.memoizedSize = size2;
        return size2;
    }

    /**
     * Two messages are equal only if both sub-messages have matching presence and equal values,
     * and all six strings match after decoding. A String and a ByteString holding the same text
     * therefore compare equal. Objects of other types fall through to the base class.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QrScanReq)) {
            return super.equals(obj);
        }
        QrScanReq other = (QrScanReq) obj;
        // Presence must match first. A sub-message's value is compared only when this side has it,
        // and the presence check already guarantees the other side has it too.
        boolean result = hasPrheader() == other.hasPrheader();
        if (hasPrheader()) {
            result = result && getPrheader().equals(other.getPrheader());
        }
        boolean result2 = result && hasPranticode() == other.hasPranticode();
        if (hasPranticode()) {
            result2 = result2 && getPranticode().equals(other.getPranticode());
        }
        return (((((result2 && getContext().equals(other.getContext())) && getSessiondata().equals(other.getSessiondata())) && getDynCode().equals(other.getDynCode())) && getUser().equals(other.getUser())) && getQrcodeId().equals(other.getQrcodeId())) && getExt().equals(other.getExt());
    }

    /**
     * Cached in memoizedHashCode, where 0 means not computed. A message whose real hash is 0 is
     * recomputed on each call.
     */
    @Override
    public int hashCode() {
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        // Each field mixes its number (times 37) and then its value (times 53) into the running
        // hash. Sub-messages contribute only when present, matching the presence rule in equals.
        int hash2 = 779 + getDescriptorForType().hashCode();
        if (hasPrheader()) {
            hash2 = (((hash2 * 37) + 1) * 53) + getPrheader().hashCode();
        }
        if (hasPranticode()) {
            hash2 = (((hash2 * 37) + 2) * 53) + getPranticode().hashCode();
        }
        int hash3 = (((((((((((((((((((((((((hash2 * 37) + 3) * 53) + getContext().hashCode()) * 37) + 4) * 53) + getSessiondata().hashCode()) * 37) + 5) * 53) + getDynCode().hashCode()) * 37) + 6) * 53) + getUser().hashCode()) * 37) + 7) * 53) + getQrcodeId().hashCode()) * 37) + 8) * 53) + getExt().hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash3;
        return hash3;
    }

    /**
     * Links the descriptor's fields to this class and Builder, for reflection-based access such as
     * setField.
     */
    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return LoginServerProto.internal_static_UdbApp_LoginServer_QrScanReq_fieldAccessorTable.ensureFieldAccessorsInitialized(QrScanReq.class, Builder.class);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * The default instance gets a plain new Builder. Any other instance is copied in through
     * mergeFrom, which skips its empty strings and absent sub-messages.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Mutable counterpart of QrScanReq. Each sub-message lives either in its plain field or, once
     * a nested builder has been requested, in its SingleFieldBuilderV3. The plain field is nulled
     * at that moment, so there is one source of truth.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements QrScanReqOrBuilder {
        public Object context_;
        public Object dynCode_;
        public Object ext_;
        public SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> pranticodeBuilder_;
        public ProtoAntiCode pranticode_;
        public SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;
        public ProtoHeader prheader_;
        public Object qrcodeId_;
        public Object sessiondata_;
        public Object user_;

        public static final Descriptors.Descriptor getDescriptor() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_QrScanReq_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_QrScanReq_fieldAccessorTable.ensureFieldAccessorsInitialized(QrScanReq.class, Builder.class);
        }

        /**
         * Starts in the same state as QrScanReq's default constructor. Both sub-messages are unset
         * and no nested field builders exist yet.
         */
        public Builder() {
            this.prheader_ = null;
            this.pranticode_ = null;
            this.context_ = "";
            this.sessiondata_ = "";
            this.dynCode_ = "";
            this.user_ = "";
            this.qrcodeId_ = "";
            this.ext_ = "";
            maybeForceBuilderInitialization();
        }

        /**
         * Used when this Builder is nested inside a parent builder. The parent is told about
         * changes through onChanged.
         */
        public Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.prheader_ = null;
            this.pranticode_ = null;
            this.context_ = "";
            this.sessiondata_ = "";
            this.dynCode_ = "";
            this.user_ = "";
            this.qrcodeId_ = "";
            this.ext_ = "";
            maybeForceBuilderInitialization();
        }

        /**
         * Only reads the flag. No field builders are created here; they appear lazily in
         * getPrheaderFieldBuilder and getPranticodeFieldBuilder.
         */
        private void maybeForceBuilderInitialization() {
            boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        /**
         * Drops both the plain sub-message values and any nested field builders. Without that, a
         * leftover builder would make hasPrheader or hasPranticode still report true.
         */
        @Override
        public Builder clear() {
            super.clear();
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilderV3 = this.prheaderBuilder_;
            this.prheader_ = null;
            if (singleFieldBuilderV3 != null) {
                this.prheaderBuilder_ = null;
            }
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilderV32 = this.pranticodeBuilder_;
            this.pranticode_ = null;
            if (singleFieldBuilderV32 != null) {
                this.pranticodeBuilder_ = null;
            }
            this.context_ = "";
            this.sessiondata_ = "";
            this.dynCode_ = "";
            this.user_ = "";
            this.qrcodeId_ = "";
            this.ext_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_QrScanReq_descriptor;
        }

        @Override
        public QrScanReq getDefaultInstanceForType() {
            return QrScanReq.getDefaultInstance();
        }

        /**
         * Because isInitialized always returns true, the exception branch is not reached with the
         * fields this message has.
         */
        @Override
        public QrScanReq build() {
            QrScanReq result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        /**
         * Copies references into the new message. String fields are shared as they are, whether
         * String or ByteString. A nested field builder, if one exists, is built into a message at
         * this point.
         */
        @Override
        public QrScanReq buildPartial() {
            QrScanReq result = new QrScanReq(this);
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilderV3 = this.prheaderBuilder_;
            if (singleFieldBuilderV3 == null) {
                result.prheader_ = this.prheader_;
            } else {
                result.prheader_ = singleFieldBuilderV3.build();
            }
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilderV32 = this.pranticodeBuilder_;
            if (singleFieldBuilderV32 == null) {
                result.pranticode_ = this.pranticode_;
            } else {
                result.pranticode_ = singleFieldBuilderV32.build();
            }
            result.context_ = this.context_;
            result.sessiondata_ = this.sessiondata_;
            result.dynCode_ = this.dynCode_;
            result.user_ = this.user_;
            result.qrcodeId_ = this.qrcodeId_;
            result.ext_ = this.ext_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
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

        /**
         * Messages of this exact type take the field-by-field path below. Anything else goes
         * through the base class's descriptor-driven merge.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof QrScanReq) {
                return mergeFrom((QrScanReq) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Sub-messages present in other are merged into ours. Non-empty strings overwrite ours,
         * and empty ones leave ours as is. Example: if this builder has context "a" and other has
         * context "", context stays "a".
         */
        public Builder mergeFrom(QrScanReq other) {
            if (other == QrScanReq.getDefaultInstance()) {
                return this;
            }
            if (other.hasPrheader()) {
                mergePrheader(other.getPrheader());
            }
            if (other.hasPranticode()) {
                mergePranticode(other.getPranticode());
            }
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
            if (!other.getQrcodeId().isEmpty()) {
                this.qrcodeId_ = other.qrcodeId_;
                onChanged();
            }
            if (!other.getExt().isEmpty()) {
                this.ext_ = other.ext_;
                onChanged();
            }
            // Called even when nothing was copied, so a parent builder is notified on every
            // non-default merge.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message from the stream, then merges it into this builder with the same
         * rules as mergeFrom(QrScanReq).
         */
        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            QrScanReq parsedMessage = null;
            try {
                parsedMessage = (QrScanReq) QrScanReq.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (QrScanReq) e.getUnfinishedMessage();
                // The finally block below merges whatever was parsed before the failure. Fields
                // read before the error therefore end up in this builder even though the exception
                // propagates.
                throw e.unwrapIOException();
            } finally {
                // Whatever was read before a failure is still merged.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * True if either a plain value or a nested field builder exists. After getPrheaderBuilder
         * this is true even if nothing was set on the nested builder.
         */
        @Override
        public boolean hasPrheader() {
            return (this.prheaderBuilder_ == null && this.prheader_ == null) ? false : true;
        }

        /**
         * Reads from the nested field builder when it exists, since prheader_ is null in that
         * mode.
         */
        @Override
        public ProtoHeader getPrheader() {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilderV3 = this.prheaderBuilder_;
            if (singleFieldBuilderV3 == null) {
                ProtoHeader protoHeader = this.prheader_;
                return protoHeader == null ? ProtoHeader.getDefaultInstance() : protoHeader;
            }
            return singleFieldBuilderV3.getMessage();
        }

        /**
         * Null is rejected with NullPointerException on the plain path. In builder mode the value
         * goes to the nested builder's setMessage instead.
         */
        public Builder setPrheader(ProtoHeader value) {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilderV3 = this.prheaderBuilder_;
            if (singleFieldBuilderV3 == null) {
                if (value != null) {
                    this.prheader_ = value;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                singleFieldBuilderV3.setMessage(value);
            }
            return this;
        }

        /**
         * Builds the given builder immediately, so later changes to builderForValue do not reach
         * this field.
         */
        public Builder setPrheader(ProtoHeader.Builder builderForValue) {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilderV3 = this.prheaderBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.prheader_ = builderForValue.build();
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * With an existing value, the two are merged into a new ProtoHeader. With none, value is
         * adopted as is. In builder mode the merge happens inside the nested builder.
         */
        public Builder mergePrheader(ProtoHeader value) {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilderV3 = this.prheaderBuilder_;
            if (singleFieldBuilderV3 == null) {
                ProtoHeader protoHeader = this.prheader_;
                if (protoHeader != null) {
                    this.prheader_ = ProtoHeader.newBuilder(protoHeader).mergeFrom(value).buildPartial();
                } else {
                    this.prheader_ = value;
                }
                onChanged();
            } else {
                singleFieldBuilderV3.mergeFrom(value);
            }
            return this;
        }

        /**
         * Discards the nested builder as well as the value, so hasPrheader returns false
         * afterwards.
         */
        public Builder clearPrheader() {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilderV3 = this.prheaderBuilder_;
            this.prheader_ = null;
            if (singleFieldBuilderV3 == null) {
                onChanged();
            } else {
                this.prheaderBuilder_ = null;
            }
            return this;
        }

        /**
         * Switches the field into builder mode, seeding it from the current or default header.
         * Edits made through the returned builder show up in this Builder's later build.
         */
        public ProtoHeader.Builder getPrheaderBuilder() {
            onChanged();
            return (ProtoHeader.Builder) getPrheaderFieldBuilder().getBuilder();
        }

        @Override
        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilderV3 = this.prheaderBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            ProtoHeader protoHeader = this.prheader_;
            return protoHeader == null ? ProtoHeader.getDefaultInstance() : protoHeader;
        }

        /**
         * Creates the nested builder at most once, seeding it from getPrheader. It then nulls
         * prheader_ so the value is held in only one place.
         */
        private SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> getPrheaderFieldBuilder() {
            if (this.prheaderBuilder_ == null) {
                this.prheaderBuilder_ = new SingleFieldBuilderV3<>(getPrheader(), getParentForChildren(), isClean());
                this.prheader_ = null;
            }
            return this.prheaderBuilder_;
        }

        /**
         * Same presence rule as hasPrheader: a nested builder alone counts as present.
         */
        @Override
        public boolean hasPranticode() {
            return (this.pranticodeBuilder_ == null && this.pranticode_ == null) ? false : true;
        }

        @Override
        public ProtoAntiCode getPranticode() {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilderV3 = this.pranticodeBuilder_;
            if (singleFieldBuilderV3 == null) {
                ProtoAntiCode protoAntiCode = this.pranticode_;
                return protoAntiCode == null ? ProtoAntiCode.getDefaultInstance() : protoAntiCode;
            }
            return singleFieldBuilderV3.getMessage();
        }

        /**
         * Mirrors setPrheader for field 2, including the NullPointerException on the plain path.
         */
        public Builder setPranticode(ProtoAntiCode value) {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilderV3 = this.pranticodeBuilder_;
            if (singleFieldBuilderV3 == null) {
                if (value != null) {
                    this.pranticode_ = value;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                singleFieldBuilderV3.setMessage(value);
            }
            return this;
        }

        public Builder setPranticode(ProtoAntiCode.Builder builderForValue) {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilderV3 = this.pranticodeBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.pranticode_ = builderForValue.build();
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Mirrors mergePrheader: with an existing value the two are merged, and with none the
         * value is adopted.
         */
        public Builder mergePranticode(ProtoAntiCode value) {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilderV3 = this.pranticodeBuilder_;
            if (singleFieldBuilderV3 == null) {
                ProtoAntiCode protoAntiCode = this.pranticode_;
                if (protoAntiCode != null) {
                    this.pranticode_ = ProtoAntiCode.newBuilder(protoAntiCode).mergeFrom(value).buildPartial();
                } else {
                    this.pranticode_ = value;
                }
                onChanged();
            } else {
                singleFieldBuilderV3.mergeFrom(value);
            }
            return this;
        }

        /**
         * Clears both the value and any nested builder, so hasPranticode returns false afterwards.
         */
        public Builder clearPranticode() {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilderV3 = this.pranticodeBuilder_;
            this.pranticode_ = null;
            if (singleFieldBuilderV3 == null) {
                onChanged();
            } else {
                this.pranticodeBuilder_ = null;
            }
            return this;
        }

        /**
         * Puts field 2 into builder mode. From then on the field counts as present.
         */
        public ProtoAntiCode.Builder getPranticodeBuilder() {
            onChanged();
            return (ProtoAntiCode.Builder) getPranticodeFieldBuilder().getBuilder();
        }

        @Override
        public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilderV3 = this.pranticodeBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            ProtoAntiCode protoAntiCode = this.pranticode_;
            return protoAntiCode == null ? ProtoAntiCode.getDefaultInstance() : protoAntiCode;
        }

        /**
         * Created at most once. pranticode_ is nulled so reads go through the nested builder.
         */
        private SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> getPranticodeFieldBuilder() {
            if (this.pranticodeBuilder_ == null) {
                this.pranticodeBuilder_ = new SingleFieldBuilderV3<>(getPranticode(), getParentForChildren(), isClean());
                this.pranticode_ = null;
            }
            return this.pranticodeBuilder_;
        }

        @Override
        public String getContext() {
            Object ref = this.context_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.context_ = s;
            return s;
        }

        @Override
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
         * Null is rejected with NullPointerException. The String is stored as given and encoded
         * only when bytes are requested.
         */
        public Builder setContext(String value) {
            if (value != null) {
                this.context_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Resets to the default instance's value, which its constructor sets to "". An empty
         * string means the field is not written.
         */
        public Builder clearContext() {
            this.context_ = QrScanReq.getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        /**
         * The bytes are checked to be valid UTF-8 before being stored, matching what the parser
         * demands with readStringRequireUtf8.
         */
        public Builder setContextBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.context_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getSessiondata() {
            Object ref = this.sessiondata_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.sessiondata_ = s;
            return s;
        }

        @Override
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
         * Same null rule as setContext.
         */
        public Builder setSessiondata(String value) {
            if (value != null) {
                this.sessiondata_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearSessiondata() {
            this.sessiondata_ = QrScanReq.getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }

        /**
         * Same UTF-8 check as setContextBytes.
         */
        public Builder setSessiondataBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.sessiondata_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getDynCode() {
            Object ref = this.dynCode_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.dynCode_ = s;
            return s;
        }

        @Override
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
         * Same null rule as setContext.
         */
        public Builder setDynCode(String value) {
            if (value != null) {
                this.dynCode_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearDynCode() {
            this.dynCode_ = QrScanReq.getDefaultInstance().getDynCode();
            onChanged();
            return this;
        }

        /**
         * Same UTF-8 check as setContextBytes.
         */
        public Builder setDynCodeBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.dynCode_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getUser() {
            Object ref = this.user_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.user_ = s;
            return s;
        }

        @Override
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
         * Same null rule as setContext.
         */
        public Builder setUser(String value) {
            if (value != null) {
                this.user_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearUser() {
            this.user_ = QrScanReq.getDefaultInstance().getUser();
            onChanged();
            return this;
        }

        /**
         * Same UTF-8 check as setContextBytes.
         */
        public Builder setUserBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.user_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getQrcodeId() {
            Object ref = this.qrcodeId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.qrcodeId_ = s;
            return s;
        }

        @Override
        public ByteString getQrcodeIdBytes() {
            Object ref = this.qrcodeId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.qrcodeId_ = b;
            return b;
        }

        /**
         * Same null rule as setContext.
         */
        public Builder setQrcodeId(String value) {
            if (value != null) {
                this.qrcodeId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearQrcodeId() {
            this.qrcodeId_ = QrScanReq.getDefaultInstance().getQrcodeId();
            onChanged();
            return this;
        }

        /**
         * Same UTF-8 check as setContextBytes.
         */
        public Builder setQrcodeIdBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.qrcodeId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getExt() {
            Object ref = this.ext_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.ext_ = s;
            return s;
        }

        @Override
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
         * Same null rule as setContext.
         */
        public Builder setExt(String value) {
            if (value != null) {
                this.ext_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearExt() {
            this.ext_ = QrScanReq.getDefaultInstance().getExt();
            onChanged();
            return this;
        }

        /**
         * Same UTF-8 check as setContextBytes.
         */
        public Builder setExtBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.ext_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Ignores the given set and returns this builder unchanged, in line with the message
         * keeping no unknown fields.
         */
        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return this;
        }

        /**
         * Also a no-op, so unknown fields from another message are dropped during a merge.
         */
        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return this;
        }
    }
}
