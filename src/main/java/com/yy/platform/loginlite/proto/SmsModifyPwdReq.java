/*
 * Holds one SMS password-change request made of seven UTF-8 string fields and two nested messages,
 * and converts it to and from the protobuf wire format. Bytes are decoded either by the stream
 * constructor, through PARSER and the static parseFrom overloads, or by Builder.mergeFrom. Values
 * are assembled in the nested mutable Builder, whose buildPartial copies each field reference into
 * a fresh message. A finished message is written with writeTo, and getSerializedSize caches its
 * length in the same field-by-field pass. Each string field holds either a String or a ByteString,
 * and its getters cache whichever form was last asked for.
 */
package com.yy.platform.loginlite.proto;

import valridor.result.LoginServerProto;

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

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Protobuf type {@code UdbApp.LoginServer.SmsModifyPwdReq}
 */
public final class SmsModifyPwdReq extends GeneratedMessageV3 implements SmsModifyPwdReqOrBuilder {
    /**
     * Field numbers on the wire. Every field here is length-delimited (wire type 2), so its tag is
     * fieldNumber * 8 + 2: CONTEXT gives 18, EXT gives 74 and PRHEADER gives 10. The parsing
     * constructor switches on exactly these tag values.
     */
    public static final int CONTEXT_FIELD_NUMBER = 2;
    public static final int DYN_CODE_FIELD_NUMBER = 4;
    public static final int EXT_FIELD_NUMBER = 9;
    public static final int PRANTICODE_FIELD_NUMBER = 7;
    public static final int PRHEADER_FIELD_NUMBER = 1;
    public static final int SESSIONDATA_FIELD_NUMBER = 3;
    public static final int SHA1PWD_FIELD_NUMBER = 8;
    public static final int SMSCODE_FIELD_NUMBER = 6;
    public static final int USER_FIELD_NUMBER = 5;
    public static final long serialVersionUID = 0;
    /**
     * A shared empty instance, built by the no-argument constructor with all strings "" and both
     * nested messages null. toBuilder and mergeFrom test for it by identity to skip needless work.
     */
    public static final SmsModifyPwdReq DEFAULT_INSTANCE = new SmsModifyPwdReq();
    /**
     * Every static parse method delegates to this parser. It only calls the stream constructor;
     * reading lengths and checking that input is complete is left to AbstractParser.
     */
    public static final Parser<SmsModifyPwdReq> PARSER = new AbstractParser<SmsModifyPwdReq>() {

        @Override
        public SmsModifyPwdReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
            return new SmsModifyPwdReq(input, extensions);
        }
    };
    /**
     * Each string field is volatile and holds either a String or a ByteString. The paired getters
     * swap in the form they return, so later calls of the same kind do no conversion.
     */
    public volatile Object context_;
    public volatile Object dynCode_;
    public volatile Object ext_;
    public volatile Object sessiondata_;
    public volatile Object sha1Pwd_;
    public volatile Object smscode_;
    public volatile Object user_;
    /**
     * Cache for isInitialized. It starts at -1 and the shown code only ever sets it to 1.
     */
    public byte memoizedIsInitialized;
    /**
     * A null nested message means the field is absent. The getters then return the type's default
     * instance, while hasPranticode and hasPrheader report false.
     */
    public ProtoAntiCode pranticode_;
    public ProtoHeader prheader_;

    /**
     * Used by Builder.buildPartial, which assigns every field right after this call. That is why
     * nothing but the cache flag is set here.
     */
    public SmsModifyPwdReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Proto3 defaults: every string is empty and both nested messages stay null. The stream
     * constructor starts from this state.
     */
    public SmsModifyPwdReq() {
        this.memoizedIsInitialized = -1;
        this.context_ = "";
        this.sessiondata_ = "";
        this.dynCode_ = "";
        this.user_ = "";
        this.smscode_ = "";
        this.sha1Pwd_ = "";
        this.ext_ = "";
    }

    /** Reads the fields from the wire format; unknown fields are skipped. */
    public SmsModifyPwdReq(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // Begins from the empty defaults, so any field missing from the input keeps its default
        // value.
        this();
        boolean done = false;
        try {
            while (!done) {
                // readTag returns 0 at the end of the input, and that ends the loop normally.
                int tag = codedInputStream.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    // If the header field appears more than once, the copy read earlier is turned
                    // into a builder. The newly read copy is then merged into it, so later set
                    // fields override earlier ones and other fields stay. On the first occurrence
                    // headerBuilder is null and the read message is kept as is.
                    ProtoHeader.Builder headerBuilder = this.prheader_ != null ? this.prheader_.toBuilder() : null;
                    this.prheader_ = codedInputStream.readMessage(ProtoHeader.parser(), extensionRegistryLite);
                    if (headerBuilder != null) {
                        headerBuilder.mergeFrom(this.prheader_);
                        this.prheader_ = headerBuilder.buildPartial();
                    }
                } else if (tag == 18) {
                    // A repeated string field simply overwrites the previous value, so the last
                    // occurrence wins. readStringRequireUtf8 fails on bytes that are not valid
                    // UTF-8.
                    this.context_ = codedInputStream.readStringRequireUtf8();
                } else if (tag == 26) {
                    this.sessiondata_ = codedInputStream.readStringRequireUtf8();
                } else if (tag == 34) {
                    this.dynCode_ = codedInputStream.readStringRequireUtf8();
                } else if (tag == 42) {
                    this.user_ = codedInputStream.readStringRequireUtf8();
                } else if (tag == 50) {
                    this.smscode_ = codedInputStream.readStringRequireUtf8();
                } else if (tag == 58) {
                    // Same merge-on-repeat rule as for the header, applied to field 7 (tag 58).
                    ProtoAntiCode.Builder antiCodeBuilder = this.pranticode_ != null ? this.pranticode_.toBuilder() : null;
                    this.pranticode_ = codedInputStream.readMessage(ProtoAntiCode.parser(), extensionRegistryLite);
                    if (antiCodeBuilder != null) {
                        antiCodeBuilder.mergeFrom(this.pranticode_);
                        this.pranticode_ = antiCodeBuilder.buildPartial();
                    }
                } else if (tag == 66) {
                    this.sha1Pwd_ = codedInputStream.readStringRequireUtf8();
                } else if (tag == 74) {
                    this.ext_ = codedInputStream.readStringRequireUtf8();
                } else if (!codedInputStream.skipField(tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    public static SmsModifyPwdReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return LoginServerProto.internal_static_UdbApp_LoginServer_SmsModifyPwdReq_descriptor;
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance returns a fresh Builder, so this yields an empty
        // builder without a merge pass.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(SmsModifyPwdReq smsModifyPwdReq) {
        // Starts empty and copies in the given message following Builder.mergeFrom's rules: empty
        // strings and absent nested messages are not copied.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(smsModifyPwdReq);
    }

    public static SmsModifyPwdReq parseDelimitedFrom(InputStream inputStream) throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, which lets several
        // messages share one stream.
        return (SmsModifyPwdReq) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static SmsModifyPwdReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (SmsModifyPwdReq) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static SmsModifyPwdReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static SmsModifyPwdReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static SmsModifyPwdReq parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (SmsModifyPwdReq) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static SmsModifyPwdReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (SmsModifyPwdReq) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static SmsModifyPwdReq parseFrom(InputStream inputStream) throws IOException {
        return (SmsModifyPwdReq) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static SmsModifyPwdReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (SmsModifyPwdReq) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static SmsModifyPwdReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SmsModifyPwdReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    public static Parser<SmsModifyPwdReq> parser() {
        return PARSER;
    }

    /**
     * Two messages are equal when both nested messages have the same presence and equal contents,
     * and all seven strings match by value. For a nested message, presence counts: an absent
     * header differs from a present but empty one.
     */
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SmsModifyPwdReq) {
            SmsModifyPwdReq smsModifyPwdReq = (SmsModifyPwdReq) obj;
            // Presence is compared first; contents are compared only when this side has the field,
            // and by then the other side must have it too.
            boolean result = hasPrheader() == smsModifyPwdReq.hasPrheader();
            if (hasPrheader()) {
                result = result && getPrheader().equals(smsModifyPwdReq.getPrheader());
            }
            // Strings are compared through the getters, so a String form and a ByteString form of
            // the same text compare equal, since both are turned into Strings first.
            boolean result2 = ((((((result && getContext().equals(smsModifyPwdReq.getContext())) && getSessiondata().equals(smsModifyPwdReq.getSessiondata())) && getDynCode().equals(smsModifyPwdReq.getDynCode())) && getUser().equals(smsModifyPwdReq.getUser())) && getSmscode().equals(smsModifyPwdReq.getSmscode())) && (hasPranticode() == smsModifyPwdReq.hasPranticode()));
            if (hasPranticode()) {
                result2 = result2 && getPranticode().equals(smsModifyPwdReq.getPranticode());
            }
            return (result2 && getSha1Pwd().equals(smsModifyPwdReq.getSha1Pwd())) && getExt().equals(smsModifyPwdReq.getExt());
        }
        // An object that is not an SmsModifyPwdReq goes to the base-class comparison.
        return super.equals(obj);
    }

    public String getContext() {
        // If the field holds a ByteString, it is decoded as UTF-8 and the String is stored back in
        // its place. The next call then takes the fast instanceof branch.
        Object obj = this.context_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.context_ = stringUtf8;
        return stringUtf8;
    }

    /**
     * The reverse of getContext: a String is encoded to UTF-8 bytes once and cached.
     * getSerializedSize and writeTo rely on this to test for emptiness cheaply.
     */
    public ByteString getContextBytes() {
        Object obj = this.context_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.context_ = copyFromUtf8;
        return copyFromUtf8;
    }

    public SmsModifyPwdReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public String getDynCode() {
        Object obj = this.dynCode_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.dynCode_ = stringUtf8;
        return stringUtf8;
    }

    public ByteString getDynCodeBytes() {
        Object obj = this.dynCode_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.dynCode_ = copyFromUtf8;
        return copyFromUtf8;
    }

    public String getExt() {
        Object obj = this.ext_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.ext_ = stringUtf8;
        return stringUtf8;
    }

    public ByteString getExtBytes() {
        Object obj = this.ext_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.ext_ = copyFromUtf8;
        return copyFromUtf8;
    }

    public Parser<SmsModifyPwdReq> getParserForType() {
        return PARSER;
    }

    /**
     * Never returns null. An absent field yields ProtoAntiCode's default instance, so use
     * hasPranticode to tell absent from empty.
     */
    public ProtoAntiCode getPranticode() {
        ProtoAntiCode protoAntiCode = this.pranticode_;
        return protoAntiCode == null ? ProtoAntiCode.getDefaultInstance() : protoAntiCode;
    }

    public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
        return getPranticode();
    }

    public ProtoHeader getPrheader() {
        ProtoHeader protoHeader = this.prheader_;
        return protoHeader == null ? ProtoHeader.getDefaultInstance() : protoHeader;
    }

    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        return getPrheader();
    }

    /**
     * Returns the cached byte length once computed. memoizedSize starts at -1 in the protobuf base
     * class, and -1 means not yet computed.
     */
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // Nested messages count whenever they are non-null, even if they are empty. Each costs a
        // one-byte tag, a varint length and its own serialized size.
        int size = this.prheader_ != null ? 0 + CodedOutputStream.computeMessageSize(1, getPrheader()) : 0;
        // Empty strings are left out of the output, matching writeTo. Example: context "ab" adds 1
        // tag byte + 1 length byte + 2 data bytes = 4.
        if (!getContextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, this.context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, this.sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, this.dynCode_);
        }
        if (!getUserBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, this.user_);
        }
        if (!getSmscodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, this.smscode_);
        }
        if (this.pranticode_ != null) {
            size += CodedOutputStream.computeMessageSize(7, getPranticode());
        }
        if (!getSha1PwdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, this.sha1Pwd_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, this.ext_);
        }
        // The message is never changed after it is built, so the size can be cached for good.
        // writeTo must skip exactly the same fields for the two to agree.
        this.memoizedSize = size;
        return size;
    }

    public String getSessiondata() {
        Object obj = this.sessiondata_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.sessiondata_ = stringUtf8;
        return stringUtf8;
    }

    public ByteString getSessiondataBytes() {
        Object obj = this.sessiondata_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.sessiondata_ = copyFromUtf8;
        return copyFromUtf8;
    }

    public String getSha1Pwd() {
        Object obj = this.sha1Pwd_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.sha1Pwd_ = stringUtf8;
        return stringUtf8;
    }

    public ByteString getSha1PwdBytes() {
        Object obj = this.sha1Pwd_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.sha1Pwd_ = copyFromUtf8;
        return copyFromUtf8;
    }

    public String getSmscode() {
        Object obj = this.smscode_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.smscode_ = stringUtf8;
        return stringUtf8;
    }

    public ByteString getSmscodeBytes() {
        Object obj = this.smscode_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.smscode_ = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * Returns the shared empty set and not a stored one. Unknown tags are skipped during parsing,
     * so nothing would be kept anyway.
     */
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    public String getUser() {
        Object obj = this.user_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.user_ = stringUtf8;
        return stringUtf8;
    }

    public ByteString getUserBytes() {
        Object obj = this.user_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.user_ = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * Presence is just a non-null check. The parser and Builder.buildPartial are the only places
     * shown that set this field.
     */
    public boolean hasPranticode() {
        return this.pranticode_ != null;
    }

    public boolean hasPrheader() {
        return this.prheader_ != null;
    }

    /**
     * A zero memoizedHashCode means not yet computed. A hash that happens to come out as 0 is
     * therefore computed again on every call.
     */
    public int hashCode() {
        int memoizedHashCode = this.memoizedHashCode;
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Seeds the hash with the message type's descriptor, so messages of other types with equal
        // field values are unlikely to collide.
        int hashCode = 779 + getDescriptorForType().hashCode();
        if (hasPrheader()) {
            // Each field is mixed in as (h * 37 + fieldNumber) * 53 + valueHash. For example, h =
            // 1 and field 2 with value hash 5 gives (37 + 2) * 53 + 5 = 2072.
            hashCode = (((hashCode * 37) + 1) * 53) + getPrheader().hashCode();
        }
        // Strings are hashed as Strings, whatever form they are stored in, to stay in line with
        // equals. Nested messages are only mixed in when present, again matching equals.
        hashCode = (((hashCode * 37) + 2) * 53) + getContext().hashCode();
        hashCode = (((hashCode * 37) + 3) * 53) + getSessiondata().hashCode();
        hashCode = (((hashCode * 37) + 4) * 53) + getDynCode().hashCode();
        hashCode = (((hashCode * 37) + 5) * 53) + getUser().hashCode();
        hashCode = (((hashCode * 37) + 6) * 53) + getSmscode().hashCode();
        if (hasPranticode()) {
            hashCode = (((hashCode * 37) + 7) * 53) + getPranticode().hashCode();
        }
        hashCode = (((hashCode * 37) + 8) * 53) + getSha1Pwd().hashCode();
        hashCode = (((hashCode * 37) + 9) * 53) + getExt().hashCode();
        hashCode = (hashCode * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return LoginServerProto.internal_static_UdbApp_LoginServer_SmsModifyPwdReq_fieldAccessorTable.ensureFieldAccessorsInitialized(SmsModifyPwdReq.class, Builder.class);
    }

    /**
     * There are no required fields, so the check only caches 1 and returns true. The value 0 is
     * never stored by the code shown.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    /**
     * The default instance needs no copying. Any other message is merged field by field into a new
     * builder.
     */
    public Builder toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    /**
     * Writes fields in ascending number order, skipping empty strings and null nested messages.
     * This is the same rule getSerializedSize uses to count bytes.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // An empty but present header is still written as tag 10 followed by length 0, so a reader
        // can tell it is present.
        if (this.prheader_ != null) {
            codedOutputStream.writeMessage(1, getPrheader());
        }
        // Empty text is left out, so a receiver cannot tell an empty string from an unset one.
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 2, this.context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 3, this.sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 4, this.dynCode_);
        }
        if (!getUserBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 5, this.user_);
        }
        if (!getSmscodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 6, this.smscode_);
        }
        if (this.pranticode_ != null) {
            codedOutputStream.writeMessage(7, getPranticode());
        }
        if (!getSha1PwdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 8, this.sha1Pwd_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 9, this.ext_);
        }
    }

    /**
     * Protobuf type {@code UdbApp.LoginServer.SmsModifyPwdReq}
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SmsModifyPwdReqOrBuilder {
        /**
         * Mutable counterpart of the message. Strings are stored the same dual way as in the
         * message. Each nested message lives either in its plain field or in its
         * SingleFieldBuilderV3, never both at once.
         */
        public Object context_ = "";
        public Object dynCode_ = "";
        public Object ext_ = "";
        public Object sessiondata_ = "";
        public Object sha1Pwd_ = "";
        public Object smscode_ = "";
        public Object user_ = "";
        /**
         * Created lazily by getPranticodeFieldBuilder. Once it exists, pranticode_ is kept null,
         * and every read and write of field 7 goes through this builder.
         */
        public SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> pranticodeBuilder_;
        public ProtoAntiCode pranticode_ = null;
        public SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;
        public ProtoHeader prheader_;

        /**
         * Both nested fields start as absent. maybeForceBuilderInitialization does nothing here,
         * so the field builders are only created on demand.
         */
        public Builder() {
            this.prheader_ = null;
            this.pranticode_ = null;
            maybeForceBuilderInitialization();
        }

        public Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.prheader_ = null;
            this.pranticode_ = null;
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_SmsModifyPwdReq_descriptor;
        }

        /**
         * Hands the current value, or the default instance if none, to a new SingleFieldBuilderV3
         * tied to this builder's parent. It then clears the plain field so the value has one
         * owner.
         */
        private SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> getPranticodeFieldBuilder() {
            if (this.pranticodeBuilder_ == null) {
                this.pranticodeBuilder_ = new SingleFieldBuilderV3<>(getPranticode(), getParentForChildren(), isClean());
                this.pranticode_ = null;
            }
            return this.pranticodeBuilder_;
        }

        /**
         * Same switch-over for the header. After the first call, getPrheader and hasPrheader look
         * only at prheaderBuilder_.
         */
        private SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> getPrheaderFieldBuilder() {
            if (this.prheaderBuilder_ == null) {
                this.prheaderBuilder_ = new SingleFieldBuilderV3<>(getPrheader(), getParentForChildren(), isClean());
                this.prheader_ = null;
            }
            return this.prheaderBuilder_;
        }

        private void maybeForceBuilderInitialization() {
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return (Builder) super.addRepeatedField(fieldDescriptor, obj);
        }

        /**
         * buildPartial followed by an initialization check. The message's isInitialized returns
         * true in the code shown, so the exception branch is not reached.
         */
        public SmsModifyPwdReq build() {
            SmsModifyPwdReq buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
        }

        /**
         * Copies each field reference into a new message. A field builder, if present, is built to
         * produce an immutable nested message, otherwise the plain field is taken as is, and null
         * stays absent.
         */
        public SmsModifyPwdReq buildPartial() {
            SmsModifyPwdReq smsModifyPwdReq = new SmsModifyPwdReq(this);
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilder = this.prheaderBuilder_;
            smsModifyPwdReq.prheader_ = singleFieldBuilder == null ? this.prheader_ : singleFieldBuilder.build();
            // Strings are passed on in their current form, String or ByteString. Both are
            // immutable, so the builder and the message can share them.
            smsModifyPwdReq.context_ = this.context_;
            smsModifyPwdReq.sessiondata_ = this.sessiondata_;
            smsModifyPwdReq.dynCode_ = this.dynCode_;
            smsModifyPwdReq.user_ = this.user_;
            smsModifyPwdReq.smscode_ = this.smscode_;
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilder2 = this.pranticodeBuilder_;
            smsModifyPwdReq.pranticode_ = singleFieldBuilder2 == null ? this.pranticode_ : singleFieldBuilder2.build();
            smsModifyPwdReq.sha1Pwd_ = this.sha1Pwd_;
            smsModifyPwdReq.ext_ = this.ext_;
            // Notifies the base class that a message has been built from this builder.
            onBuilt();
            return smsModifyPwdReq;
        }

        /**
         * Resets every field to its proto3 default and drops both field builders. Nested builders
         * handed out earlier no longer affect this builder.
         */
        public Builder clear() {
            super.clear();
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilder = this.prheaderBuilder_;
            // The plain field is nulled in both cases. Dropping the field builder as well makes
            // the field absent, not just emptied.
            this.prheader_ = null;
            if (singleFieldBuilder != null) {
                this.prheaderBuilder_ = null;
            }
            this.context_ = "";
            this.sessiondata_ = "";
            this.dynCode_ = "";
            this.user_ = "";
            this.smscode_ = "";
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilder2 = this.pranticodeBuilder_;
            this.pranticode_ = null;
            if (singleFieldBuilder2 != null) {
                this.pranticodeBuilder_ = null;
            }
            this.sha1Pwd_ = "";
            this.ext_ = "";
            return this;
        }

        /**
         * Sets the field back to the default instance's value, the empty string, and notifies
         * listeners through onChanged.
         */
        public Builder clearContext() {
            this.context_ = SmsModifyPwdReq.getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        public Builder clearDynCode() {
            this.dynCode_ = SmsModifyPwdReq.getDefaultInstance().getDynCode();
            onChanged();
            return this;
        }

        public Builder clearExt() {
            this.ext_ = SmsModifyPwdReq.getDefaultInstance().getExt();
            onChanged();
            return this;
        }

        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return (Builder) super.clearField(fieldDescriptor);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        /**
         * Makes field 7 absent. onChanged is called only when no field builder existed; otherwise
         * the builder is just dropped.
         */
        public Builder clearPranticode() {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilder = this.pranticodeBuilder_;
            this.pranticode_ = null;
            if (singleFieldBuilder == null) {
                onChanged();
            } else {
                this.pranticodeBuilder_ = null;
            }
            return this;
        }

        public Builder clearPrheader() {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilder = this.prheaderBuilder_;
            this.prheader_ = null;
            if (singleFieldBuilder == null) {
                onChanged();
            } else {
                this.prheaderBuilder_ = null;
            }
            return this;
        }

        public Builder clearSessiondata() {
            this.sessiondata_ = SmsModifyPwdReq.getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }

        public Builder clearSha1Pwd() {
            this.sha1Pwd_ = SmsModifyPwdReq.getDefaultInstance().getSha1Pwd();
            onChanged();
            return this;
        }

        public Builder clearSmscode() {
            this.smscode_ = SmsModifyPwdReq.getDefaultInstance().getSmscode();
            onChanged();
            return this;
        }

        public Builder clearUser() {
            this.user_ = SmsModifyPwdReq.getDefaultInstance().getUser();
            onChanged();
            return this;
        }

        /**
         * Copy by the base class. Avoid leaning on a clone that has already created field builders
         * without checking how those are copied.
         */
        public Builder clone() {
            return (Builder) super.clone();
        }

        public String getContext() {
            Object obj = this.context_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.context_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getContextBytes() {
            Object obj = this.context_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.context_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public SmsModifyPwdReq getDefaultInstanceForType() {
            return SmsModifyPwdReq.getDefaultInstance();
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_SmsModifyPwdReq_descriptor;
        }

        public String getDynCode() {
            Object obj = this.dynCode_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.dynCode_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getDynCodeBytes() {
            Object obj = this.dynCode_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.dynCode_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getExt() {
            Object obj = this.ext_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.ext_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getExtBytes() {
            Object obj = this.ext_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.ext_ = copyFromUtf8;
            return copyFromUtf8;
        }

        /**
         * Reads from the field builder once one exists, otherwise from the plain field. An absent
         * value still returns the default instance.
         */
        public ProtoAntiCode getPranticode() {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilder = this.pranticodeBuilder_;
            if (singleFieldBuilder == null) {
                ProtoAntiCode protoAntiCode = this.pranticode_;
                return protoAntiCode == null ? ProtoAntiCode.getDefaultInstance() : protoAntiCode;
            }
            return singleFieldBuilder.getMessage();
        }

        /**
         * Creates the field builder if needed and returns its mutable nested builder. Edits made
         * through it show up in later buildPartial calls.
         */
        public ProtoAntiCode.Builder getPranticodeBuilder() {
            onChanged();
            return getPranticodeFieldBuilder().getBuilder();
        }

        /**
         * Returns the live nested builder when one exists, so callers can read in-progress edits
         * without building a message.
         */
        public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilder = this.pranticodeBuilder_;
            if (singleFieldBuilder != null) {
                return singleFieldBuilder.getMessageOrBuilder();
            }
            ProtoAntiCode protoAntiCode = this.pranticode_;
            return protoAntiCode == null ? ProtoAntiCode.getDefaultInstance() : protoAntiCode;
        }

        public ProtoHeader getPrheader() {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilder = this.prheaderBuilder_;
            if (singleFieldBuilder == null) {
                ProtoHeader protoHeader = this.prheader_;
                return protoHeader == null ? ProtoHeader.getDefaultInstance() : protoHeader;
            }
            return singleFieldBuilder.getMessage();
        }

        public ProtoHeader.Builder getPrheaderBuilder() {
            onChanged();
            return getPrheaderFieldBuilder().getBuilder();
        }

        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilder = this.prheaderBuilder_;
            if (singleFieldBuilder != null) {
                return singleFieldBuilder.getMessageOrBuilder();
            }
            ProtoHeader protoHeader = this.prheader_;
            return protoHeader == null ? ProtoHeader.getDefaultInstance() : protoHeader;
        }

        public String getSessiondata() {
            Object obj = this.sessiondata_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.sessiondata_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getSessiondataBytes() {
            Object obj = this.sessiondata_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.sessiondata_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getSha1Pwd() {
            Object obj = this.sha1Pwd_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.sha1Pwd_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getSha1PwdBytes() {
            Object obj = this.sha1Pwd_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.sha1Pwd_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getSmscode() {
            Object obj = this.smscode_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.smscode_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getSmscodeBytes() {
            Object obj = this.smscode_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.smscode_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getUser() {
            Object obj = this.user_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.user_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getUserBytes() {
            Object obj = this.user_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.user_ = copyFromUtf8;
            return copyFromUtf8;
        }

        /**
         * Counts the field as present as soon as a field builder exists, even if nothing was set
         * through it. Calling getPranticodeBuilder alone is enough to make it present.
         */
        public boolean hasPranticode() {
            return this.pranticodeBuilder_ != null || this.pranticode_ != null;
        }

        public boolean hasPrheader() {
            // Same presence rule for the header: a created field builder or a non-null plain
            // field.
            return (this.prheaderBuilder_ == null && this.prheader_ == null) ? false : true;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_SmsModifyPwdReq_fieldAccessorTable.ensureFieldAccessorsInitialized(SmsModifyPwdReq.class, Builder.class);
        }

        /**
         * No field of this message is required, so a builder is always ready to build.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message from the stream and merges it into this builder. Fields already
         * set stay unless the input overrides them.
         */
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            SmsModifyPwdReq parsedMessage = null;
            try {
                // Parses into a separate message first, so a failure partway never leaves this
                // builder holding a half-applied field.
                parsedMessage = SmsModifyPwdReq.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure.
                parsedMessage = (SmsModifyPwdReq) e.getUnfinishedMessage();
                // Rethrows the underlying IOException when the failure came from the stream, and
                // the parse exception itself otherwise.
                throw e.unwrapIOException();
            } finally {
                // Runs on both paths, so a successful parse and the partial result of a failed one
                // are merged in the same way.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * A message of this same type takes the typed fast path. Any other type goes to the base
         * class's descriptor-driven merge.
         */
        public Builder mergeFrom(Message message) {
            if (message instanceof SmsModifyPwdReq) {
                return mergeFrom((SmsModifyPwdReq) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public Builder mergeFrom(SmsModifyPwdReq smsModifyPwdReq) {
            // Merging the default instance changes nothing, so it returns at once without calling
            // onChanged.
            if (smsModifyPwdReq == SmsModifyPwdReq.getDefaultInstance()) {
                return this;
            }
            if (smsModifyPwdReq.hasPrheader()) {
                mergePrheader(smsModifyPwdReq.getPrheader());
            }
            // A non-empty string in the source overwrites this builder's value. An empty one
            // leaves the current value alone, so merging cannot clear a string.
            if (!smsModifyPwdReq.getContext().isEmpty()) {
                // Copies the source's stored form. The getter just above has already turned a
                // ByteString into a String there, so this is normally a String.
                this.context_ = smsModifyPwdReq.context_;
                onChanged();
            }
            if (!smsModifyPwdReq.getSessiondata().isEmpty()) {
                this.sessiondata_ = smsModifyPwdReq.sessiondata_;
                onChanged();
            }
            if (!smsModifyPwdReq.getDynCode().isEmpty()) {
                this.dynCode_ = smsModifyPwdReq.dynCode_;
                onChanged();
            }
            if (!smsModifyPwdReq.getUser().isEmpty()) {
                this.user_ = smsModifyPwdReq.user_;
                onChanged();
            }
            if (!smsModifyPwdReq.getSmscode().isEmpty()) {
                this.smscode_ = smsModifyPwdReq.smscode_;
                onChanged();
            }
            // Nested messages are merged field by field, not replaced, as mergePranticode shows.
            if (smsModifyPwdReq.hasPranticode()) {
                mergePranticode(smsModifyPwdReq.getPranticode());
            }
            if (!smsModifyPwdReq.getSha1Pwd().isEmpty()) {
                this.sha1Pwd_ = smsModifyPwdReq.sha1Pwd_;
                onChanged();
            }
            if (!smsModifyPwdReq.getExt().isEmpty()) {
                this.ext_ = smsModifyPwdReq.ext_;
                onChanged();
            }
            // Called even when no field changed, as long as the source was not the default
            // instance.
            onChanged();
            return this;
        }

        /**
         * Merges the given message into the current field 7 value. If nothing is set yet, the
         * given message is stored as is.
         */
        public Builder mergePranticode(ProtoAntiCode protoAntiCode) {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilder = this.pranticodeBuilder_;
            if (singleFieldBuilder == null) {
                ProtoAntiCode protoAntiCode2 = this.pranticode_;
                if (protoAntiCode2 != null) {
                    // Example: current has fields a = 1 and b = 2, incoming has a = 3. The result
                    // has a = 3, b = 2, because set fields from the argument win and unset ones
                    // keep the old values.
                    protoAntiCode = ProtoAntiCode.newBuilder(protoAntiCode2).mergeFrom(protoAntiCode).buildPartial();
                }
                this.pranticode_ = protoAntiCode;
                onChanged();
            } else {
                // Once a field builder exists, the merge goes to it, so any nested builder already
                // handed out sees the change.
                singleFieldBuilder.mergeFrom(protoAntiCode);
            }
            return this;
        }

        public Builder mergePrheader(ProtoHeader protoHeader) {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilder = this.prheaderBuilder_;
            if (singleFieldBuilder == null) {
                ProtoHeader protoHeader2 = this.prheader_;
                if (protoHeader2 != null) {
                    protoHeader = ProtoHeader.newBuilder(protoHeader2).mergeFrom(protoHeader).buildPartial();
                }
                this.prheader_ = protoHeader;
                onChanged();
            } else {
                singleFieldBuilder.mergeFrom(protoHeader);
            }
            return this;
        }

        /**
         * Discards the given unknown fields and keeps no state. setUnknownFields below does the
         * same.
         */
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return this;
        }

        /**
         * Null is rejected at once with a NullPointerException. An empty string is allowed and is
         * equivalent to clearContext.
         */
        public Builder setContext(String str) {
            Objects.requireNonNull(str);
            this.context_ = str;
            onChanged();
            return this;
        }

        public Builder setContextBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            // Rejects bytes that are not valid UTF-8, so getContext can later decode them. The
            // bytes are stored as given and turned into a String only on demand.
            checkByteStringIsUtf8(byteString);
            this.context_ = byteString;
            onChanged();
            return this;
        }

        public Builder setDynCode(String str) {
            Objects.requireNonNull(str);
            this.dynCode_ = str;
            onChanged();
            return this;
        }

        public Builder setDynCodeBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            checkByteStringIsUtf8(byteString);
            this.dynCode_ = byteString;
            onChanged();
            return this;
        }

        public Builder setExt(String str) {
            Objects.requireNonNull(str);
            this.ext_ = str;
            onChanged();
            return this;
        }

        public Builder setExtBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            checkByteStringIsUtf8(byteString);
            this.ext_ = byteString;
            onChanged();
            return this;
        }

        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return (Builder) super.setField(fieldDescriptor, obj);
        }

        /**
         * Builds the given nested builder at once and stores the result. Later edits to that
         * builder do not reach this request.
         */
        public Builder setPranticode(ProtoAntiCode.Builder builder) {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilder = this.pranticodeBuilder_;
            ProtoAntiCode build = builder.build();
            if (singleFieldBuilder == null) {
                this.pranticode_ = build;
                onChanged();
            } else {
                singleFieldBuilder.setMessage(build);
            }
            return this;
        }

        /**
         * Replaces field 7 outright with no merging. The null check only happens when there is no
         * field builder; otherwise the value goes to setMessage.
         */
        public Builder setPranticode(ProtoAntiCode protoAntiCode) {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilder = this.pranticodeBuilder_;
            if (singleFieldBuilder == null) {
                Objects.requireNonNull(protoAntiCode);
                this.pranticode_ = protoAntiCode;
                onChanged();
            } else {
                singleFieldBuilder.setMessage(protoAntiCode);
            }
            return this;
        }

        public Builder setPrheader(ProtoHeader.Builder builder) {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilder = this.prheaderBuilder_;
            ProtoHeader build = builder.build();
            if (singleFieldBuilder == null) {
                this.prheader_ = build;
                onChanged();
            } else {
                singleFieldBuilder.setMessage(build);
            }
            return this;
        }

        /**
         * Same replace rule for the header: the plain field when no field builder exists,
         * otherwise the field builder's setMessage.
         */
        public Builder setPrheader(ProtoHeader protoHeader) {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilder = this.prheaderBuilder_;
            if (singleFieldBuilder == null) {
                Objects.requireNonNull(protoHeader);
                this.prheader_ = protoHeader;
                onChanged();
            } else {
                singleFieldBuilder.setMessage(protoHeader);
            }
            return this;
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
            return (Builder) super.setRepeatedField(fieldDescriptor, index, obj);
        }

        public Builder setSessiondata(String str) {
            Objects.requireNonNull(str);
            this.sessiondata_ = str;
            onChanged();
            return this;
        }

        public Builder setSessiondataBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            checkByteStringIsUtf8(byteString);
            this.sessiondata_ = byteString;
            onChanged();
            return this;
        }

        public Builder setSha1Pwd(String str) {
            Objects.requireNonNull(str);
            this.sha1Pwd_ = str;
            onChanged();
            return this;
        }

        public Builder setSha1PwdBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            checkByteStringIsUtf8(byteString);
            this.sha1Pwd_ = byteString;
            onChanged();
            return this;
        }

        public Builder setSmscode(String str) {
            Objects.requireNonNull(str);
            this.smscode_ = str;
            onChanged();
            return this;
        }

        public Builder setSmscodeBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            checkByteStringIsUtf8(byteString);
            this.smscode_ = byteString;
            onChanged();
            return this;
        }

        /**
         * Ignores the given set and returns this builder.
         */
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return this;
        }

        public Builder setUser(String str) {
            Objects.requireNonNull(str);
            this.user_ = str;
            onChanged();
            return this;
        }

        public Builder setUserBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            checkByteStringIsUtf8(byteString);
            this.user_ = byteString;
            onChanged();
            return this;
        }
    }
}
