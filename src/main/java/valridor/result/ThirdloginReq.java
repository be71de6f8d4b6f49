/*
 * Holds a protobuf lite message with seventeen scalar fields, two int32 and fifteen UTF-8 strings,
 * under field numbers 1 to 17. A field set to 0 or to the empty string counts as absent: writeTo
 * and getSerializedSize skip it, and the VISIT merge treats it as unset. Parsing goes through the
 * library's static helpers with DEFAULT_INSTANCE as template; they drive dynamicMethod, which
 * makes a new instance and fills it in the MERGE_FROM_STREAM loop. The message's setters are
 * private. Callers change values through the nested builder, which copies its instance before each
 * change and then calls those setters.
 */
package valridor.result;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.yy.platform.loginlite.proto.ThirdloginReqOrBuilder;

import com.google.protobuf.ExtensionRegistryLite;

public final class ThirdloginReq
        extends GeneratedMessageLite<ThirdloginReq, ThirdloginReq.ThirdloginReqBuilder>
        implements ThirdloginReqOrBuilder {
    /**
     * Made once in the static block and frozen there. It is the template for parsing and builders,
     * and clearX methods read its empty strings as the reset value. It must never hold non-default
     * values, or every cleared field would pick them up.
     */
    public static final ThirdloginReq DEFAULT_INSTANCE;
    /**
     * Field 1 is a varint, so its wire tag is 1 << 3 | 0 = 8, the value matched in
     * MERGE_FROM_STREAM.
     */
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Stays 0 until set or parsed. Because 0 is never written, a reader cannot tell an explicit 0
     * from an unset field.
     */
    public int version_;
    /**
     * A string field uses wire type 2, so its tag is 2 << 3 | 2 = 18. Each later string field
     * follows the same rule.
     */
    public static final int CONTEXT_FIELD_NUMBER = 2;
    public String context_ = "";
    public static final int APPID_FIELD_NUMBER = 3;
    public String appid_ = "";
    public static final int CHANNEL_FIELD_NUMBER = 4;
    public String channel_ = "";
    public static final int TOKEN_FIELD_NUMBER = 5;
    public String token_ = "";
    /**
     * Field 6 is the second varint field, with tag 6 << 3 | 0 = 48.
     */
    public static final int TOKENTYPE_FIELD_NUMBER = 6;
    public int tokenType_;
    public static final int OPENID_FIELD_NUMBER = 7;
    public String openid_ = "";
    public static final int AUTHURL_FIELD_NUMBER = 8;
    public String authUrl_ = "";
    public static final int CLIENTIP_FIELD_NUMBER = 9;
    public String clientIP_ = "";
    public static final int DEVICEID_FIELD_NUMBER = 10;
    public String deviceid_ = "";
    public static final int CLIENTSYS_FIELD_NUMBER = 11;
    public String clientSys_ = "";
    public static final int EXTINFO_FIELD_NUMBER = 12;
    public String extInfo_ = "";
    public static final int REGION_FIELD_NUMBER = 13;
    public String region_ = "";
    public static final int BIZ_NAME_FIELD_NUMBER = 14;
    public String bizName_ = "";
    public static final int ANTI_CODE_FIELD_NUMBER = 15;
    public String antiCode_ = "";
    /**
     * Field 16 is the first whose tag, 16 << 3 | 2 = 130, exceeds 127. Its tag therefore takes two
     * bytes on the wire, where fields 1 to 15 take one.
     */
    public static final int OPTTOKEN_FIELD_NUMBER = 16;
    public String optToken_ = "";
    /**
     * Tag 17 << 3 | 2 = 138, also encoded in two bytes.
     */
    public static final int UID_FIELD_NUMBER = 17;
    public String uid_ = "";
    /**
     * Created on first GET_PARSER request by double-checked locking. The volatile modifier makes a
     * parser built by one thread visible to others without their taking the lock.
     */
    public static volatile com.google.protobuf.Parser<ThirdloginReq> PARSER;
    
    /**
     * Returns 0 both for a message that never had the field and for one explicitly set to 0.
     */
    public int getVersion() {
        return this.version_;
    }
    /**
     * Private: the outer message exposes no mutators, so only ThirdloginReqBuilder, as a nested
     * class, reaches this through its own instance.
     */
    private void setVersion(int value) {
        
        this.version_ = value;
    }
    /**
     * Resetting to 0 also drops the field from the next writeTo and size calculation.
     */
    private void clearVersion() {
        
        this.version_ = 0;
    }
    /**
     * Never null: setters reject null, parsing stores only strings read from input, and the
     * initializer is the empty string.
     */
    public String getContext() {
        return this.context_;
    }
    /**
     * Encodes the string into a new ByteString on each call, so repeated calls repeat the UTF-8
     * encoding work.
     */
    public com.google.protobuf.ByteString getContextBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.context_);
    }
    /**
     * Null is rejected because writeTo, getSerializedSize and VISIT all call isEmpty on the field
     * and would fail later, far from the cause.
     */
    private void setContext(
    String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        
        this.context_ = value;
    }
    /**
     * Resets to the frozen default instance's value, the empty string, so the field drops out of
     * serialization.
     */
    private void clearContext() {
        
        this.context_ = getDefaultInstance().getContext();
    }
    /**
     * The bytes pass through checkByteStringIsUtf8 before they are decoded and stored. If
     * that call throws, the field keeps its previous value.
     */
    private void setContextBytes(
    com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        
        this.context_ = value.toStringUtf8();
    }
    public String getAppid() {
        return this.appid_;
    }
    public com.google.protobuf.ByteString getAppidBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.appid_);
    }
    /**
     * Stores the caller's String reference directly; no copy is needed because Java strings are
     * immutable.
     */
    private void setAppid(
    String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        
        this.appid_ = value;
    }
    private void clearAppid() {
        
        this.appid_ = getDefaultInstance().getAppid();
    }
    private void setAppidBytes(
    com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Runs before the assignment, so a byte sequence that is not valid UTF-8 never reaches
        // appid_.
        checkByteStringIsUtf8(value);
        
        this.appid_ = value.toStringUtf8();
    }
    public String getChannel() {
        return this.channel_;
    }
    public com.google.protobuf.ByteString getChannelBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.channel_);
    }
    private void setChannel(
    String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        
        this.channel_ = value;
    }
    private void clearChannel() {
        
        this.channel_ = getDefaultInstance().getChannel();
    }
    private void setChannelBytes(
    com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        
        this.channel_ = value.toStringUtf8();
    }
    /**
     * Returns the stored string as given; no trimming or format check happens anywhere in this
     * class.
     */
    public String getToken() {
        return this.token_;
    }
    public com.google.protobuf.ByteString getTokenBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.token_);
    }
    private void setToken(
    String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        
        this.token_ = value;
    }
    private void clearToken() {
        
        this.token_ = getDefaultInstance().getToken();
    }
    private void setTokenBytes(
    com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        
        this.token_ = value.toStringUtf8();
    }
    /**
     * Returns the raw int32 with no range check; any value set or parsed is kept as is.
     */
    public int getTokenType() {
        return this.tokenType_;
    }
    /**
     * Accepts any int, including negatives. A negative int32 is encoded as a ten-byte varint, so
     * getSerializedSize grows by more than a positive value would add.
     */
    private void setTokenType(int value) {
        
        this.tokenType_ = value;
    }
    /**
     * Clearing to 0 makes the field absent on the wire, as with version_.
     */
    private void clearTokenType() {
        
        this.tokenType_ = 0;
    }
    public String getOpenid() {
        return this.openid_;
    }
    public com.google.protobuf.ByteString getOpenidBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.openid_);
    }
    private void setOpenid(
    String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        
        this.openid_ = value;
    }
    private void clearOpenid() {
        
        this.openid_ = getDefaultInstance().getOpenid();
    }
    private void setOpenidBytes(
    com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        
        this.openid_ = value.toStringUtf8();
    }
    public String getAuthUrl() {
        return this.authUrl_;
    }
    public com.google.protobuf.ByteString getAuthUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.authUrl_);
    }
    private void setAuthUrl(
    String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        
        this.authUrl_ = value;
    }
    private void clearAuthUrl() {
        
        this.authUrl_ = getDefaultInstance().getAuthUrl();
    }
    private void setAuthUrlBytes(
    com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        
        this.authUrl_ = value.toStringUtf8();
    }
    public String getClientIP() {
        return this.clientIP_;
    }
    public com.google.protobuf.ByteString getClientIPBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.clientIP_);
    }
    private void setClientIP(
    String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        
        this.clientIP_ = value;
    }
    private void clearClientIP() {
        
        this.clientIP_ = getDefaultInstance().getClientIP();
    }
    private void setClientIPBytes(
    com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        
        this.clientIP_ = value.toStringUtf8();
    }
    /**
     * Holds whatever string was last set or parsed; an empty value here is indistinguishable from
     * never having been set.
     */
    public String getDeviceid() {
        return this.deviceid_;
    }
    public com.google.protobuf.ByteString getDeviceidBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.deviceid_);
    }
    private void setDeviceid(
    String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        
        this.deviceid_ = value;
    }
    private void clearDeviceid() {
        
        this.deviceid_ = getDefaultInstance().getDeviceid();
    }
    private void setDeviceidBytes(
    com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        
        this.deviceid_ = value.toStringUtf8();
    }
    public String getClientSys() {
        return this.clientSys_;
    }
    public com.google.protobuf.ByteString getClientSysBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.clientSys_);
    }
    private void setClientSys(
    String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        
        this.clientSys_ = value;
    }
    private void clearClientSys() {
        
        this.clientSys_ = getDefaultInstance().getClientSys();
    }
    /**
     * Same UTF-8 check as the other Bytes setters; a ByteString that passes is decoded into a new
     * String before storing.
     */
    private void setClientSysBytes(
    com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        
        this.clientSys_ = value.toStringUtf8();
    }
    public String getExtInfo() {
        return this.extInfo_;
    }
    public com.google.protobuf.ByteString getExtInfoBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.extInfo_);
    }
    private void setExtInfo(
    String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        
        this.extInfo_ = value;
    }
    private void clearExtInfo() {
        
        this.extInfo_ = getDefaultInstance().getExtInfo();
    }
    private void setExtInfoBytes(
    com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        
        this.extInfo_ = value.toStringUtf8();
    }
    public String getRegion() {
        return this.region_;
    }
    public com.google.protobuf.ByteString getRegionBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.region_);
    }
    private void setRegion(
    String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        
        this.region_ = value;
    }
    private void clearRegion() {
        
        this.region_ = getDefaultInstance().getRegion();
    }
    private void setRegionBytes(
    com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        
        this.region_ = value.toStringUtf8();
    }
    public String getBizName() {
        return this.bizName_;
    }
    public com.google.protobuf.ByteString getBizNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.bizName_);
    }
    private void setBizName(
    String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        
        this.bizName_ = value;
    }
    private void clearBizName() {
        
        this.bizName_ = getDefaultInstance().getBizName();
    }
    private void setBizNameBytes(
    com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        
        this.bizName_ = value.toStringUtf8();
    }
    public String getAntiCode() {
        return this.antiCode_;
    }
    public com.google.protobuf.ByteString getAntiCodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.antiCode_);
    }
    private void setAntiCode(
    String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        
        this.antiCode_ = value;
    }
    private void clearAntiCode() {
        
        this.antiCode_ = getDefaultInstance().getAntiCode();
    }
    private void setAntiCodeBytes(
    com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        
        this.antiCode_ = value.toStringUtf8();
    }
    public String getOptToken() {
        return this.optToken_;
    }
    public com.google.protobuf.ByteString getOptTokenBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.optToken_);
    }
    private void setOptToken(
    String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        
        this.optToken_ = value;
    }
    private void clearOptToken() {
        
        this.optToken_ = getDefaultInstance().getOptToken();
    }
    private void setOptTokenBytes(
    com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        
        this.optToken_ = value.toStringUtf8();
    }
    /**
     * Field 17 is the highest number in this message and is written last by writeTo.
     */
    public String getUid() {
        return this.uid_;
    }
    public com.google.protobuf.ByteString getUidBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.uid_);
    }
    private void setUid(
    String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        
        this.uid_ = value;
    }
    private void clearUid() {
        
        this.uid_ = getDefaultInstance().getUid();
    }
    /**
     * As with the other Bytes setters, the null check comes first so that checkByteStringIsUtf8 is
     * never called with null.
     */
    private void setUidBytes(
    com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        
        this.uid_ = value.toStringUtf8();
    }
    
    /**
     * Writes present fields in ascending field number, each as tag then value, with strings
     * length-prefixed. Its skip rules must match getSerializedSize exactly, since callers size
     * buffers and delimited prefixes from that method.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
    throws java.io.IOException {
        // A zero version is omitted entirely; a parser that does not see tag 8 leaves its own
        // version_ at 0, so the value survives a round trip.
        if (this.version_ != 0) {
            output.writeInt32(1, this.version_);
        }
        // Tests the field directly, while the write uses the getter; both see the same String
        // because getContext returns context_ unchanged.
        if (!this.context_.isEmpty()) {
            output.writeString(2, getContext());
        }
        if (!this.appid_.isEmpty()) {
            output.writeString(3, getAppid());
        }
        if (!this.channel_.isEmpty()) {
            output.writeString(4, getChannel());
        }
        if (!this.token_.isEmpty()) {
            output.writeString(5, getToken());
        }
        // tokenType_ follows the same zero-means-absent rule as version_, written as an int32
        // varint under tag 48.
        if (this.tokenType_ != 0) {
            output.writeInt32(6, this.tokenType_);
        }
        if (!this.openid_.isEmpty()) {
            output.writeString(7, getOpenid());
        }
        if (!this.authUrl_.isEmpty()) {
            output.writeString(8, getAuthUrl());
        }
        if (!this.clientIP_.isEmpty()) {
            output.writeString(9, getClientIP());
        }
        if (!this.deviceid_.isEmpty()) {
            output.writeString(10, getDeviceid());
        }
        if (!this.clientSys_.isEmpty()) {
            output.writeString(11, getClientSys());
        }
        if (!this.extInfo_.isEmpty()) {
            output.writeString(12, getExtInfo());
        }
        if (!this.region_.isEmpty()) {
            output.writeString(13, getRegion());
        }
        if (!this.bizName_.isEmpty()) {
            output.writeString(14, getBizName());
        }
        if (!this.antiCode_.isEmpty()) {
            output.writeString(15, getAntiCode());
        }
        if (!this.optToken_.isEmpty()) {
            output.writeString(16, getOptToken());
        }
        // Written last; its two-byte tag 138 is the reason fields 16 and 17 cost one byte more
        // each than lower fields of equal length.
        if (!this.uid_.isEmpty()) {
            output.writeString(17, getUid());
        }
    }
    
    /**
     * Adds up the encoded length of each present field and caches the total, so later calls return
     * without recomputing.
     */
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; any other value is returned at once.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        
        // Starts from zero; an all-default message therefore has size 0 and writeTo writes
        // nothing.
        size = 0;
        if (this.version_ != 0) {
            // computeInt32Size counts tag plus varint value. For version_ = 5 that is 1 byte of
            // tag and 1 byte of value, giving 2.
            size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(1, this.version_);
        }
        if (!this.context_.isEmpty()) {
            // computeStringSize counts tag, length varint and UTF-8 bytes. A context of "ab" gives
            // 1 + 1 + 2 = 4 bytes.
            size += com.google.protobuf.CodedOutputStream
            .computeStringSize(2, getContext());
        }
        if (!this.appid_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
            .computeStringSize(3, getAppid());
        }
        if (!this.channel_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
            .computeStringSize(4, getChannel());
        }
        if (!this.token_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
            .computeStringSize(5, getToken());
        }
        if (this.tokenType_ != 0) {
            size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(6, this.tokenType_);
        }
        if (!this.openid_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
            .computeStringSize(7, getOpenid());
        }
        if (!this.authUrl_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
            .computeStringSize(8, getAuthUrl());
        }
        if (!this.clientIP_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
            .computeStringSize(9, getClientIP());
        }
        if (!this.deviceid_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
            .computeStringSize(10, getDeviceid());
        }
        if (!this.clientSys_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
            .computeStringSize(11, getClientSys());
        }
        if (!this.extInfo_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
            .computeStringSize(12, getExtInfo());
        }
        if (!this.region_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
            .computeStringSize(13, getRegion());
        }
        if (!this.bizName_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
            .computeStringSize(14, getBizName());
        }
        if (!this.antiCode_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
            .computeStringSize(15, getAntiCode());
        }
        if (!this.optToken_.isEmpty()) {
            // With the two-byte tag, an optToken of "ab" costs 2 + 1 + 2 = 5 bytes rather than 4.
            size += com.google.protobuf.CodedOutputStream
            .computeStringSize(16, getOptToken());
        }
        if (!this.uid_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
            .computeStringSize(17, getUid());
        }
        // The cached total is reused by later calls, so it is only right as long as no field
        // changes after this point. The builder path keeps that true by copying before each
        // change.
        memoizedSerializedSize = size;
        return size;
    }
    
    /**
     * Delegates to the library's static parseFrom with DEFAULT_INSTANCE as the template. Malformed
     * input surfaces as InvalidProtocolBufferException.
     */
    public static ThirdloginReq parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    /**
     * No extensions are declared in this message; the registry is only passed along to the library
     * helper.
     */
    public static ThirdloginReq parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses the whole array as one message. An empty array is valid and yields a message with
     * every field at its default.
     */
    public static ThirdloginReq parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ThirdloginReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as a single message, so it cannot be used on a stream that holds
     * several messages back to back.
     */
    public static ThirdloginReq parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ThirdloginReq parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    
    /**
     * Reads a varint length first and then exactly that many bytes, which lets several messages
     * share one stream.
     */
    public static ThirdloginReq parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ThirdloginReq parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from the coded stream until its current end or limit, using the same MERGE_FROM_STREAM
     * loop as the other overloads.
     */
    public static ThirdloginReq parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ThirdloginReq parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    
    /**
     * Starts from the default instance, so every field of the new builder is 0 or empty.
     */
    public static ThirdloginReqBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype by merging it into an empty builder. Since merging only takes
     * non-default values and the start is all defaults, the result matches the prototype field for
     * field.
     */
    public static ThirdloginReqBuilder newBuilder(ThirdloginReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    
    /**
     * Returns the single shared frozen instance, never a new object.
     */
    public static ThirdloginReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Goes through GET_PARSER, so the first call creates PARSER and later calls return the same
     * object.
     */
    public static Parser<ThirdloginReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    
    /**
     * The library calls this single entry point with an operation code instead of separate virtual
     * methods. Each case handles one operation, and any code with no case reaches the throw at the
     * end.
     */
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            // Produces a fresh object with every field at its initializer value, used as the
            // target for parsing and for builder copies.
            case NEW_MUTABLE_INSTANCE: {
                return new ThirdloginReq();
            }
            // No field here is required, so this case always returns the same non-null value
            // regardless of the message's contents.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // No repeated or map fields exist, so there is nothing to freeze and the case returns
            // without work.
            case MAKE_IMMUTABLE: {
                return null;
            }
            // The builder's constructor takes DEFAULT_INSTANCE itself, so the new builder starts
            // empty regardless of which instance received this call.
            case NEW_BUILDER: {
                return new ThirdloginReqBuilder();
            }
            // The visitor decides each field's result from both presence flags and both values.
            // For merging, other's value replaces this one only when other's flag is true, and the
            // result is assigned back into this object.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ThirdloginReq other = (ThirdloginReq) arg1;
                // Presence is "non-zero" or "non-empty", so merging cannot clear a field. If
                // this.version_ is 3 and other.version_ is 0, version_ stays 3; if other's is 7,
                // it becomes 7.
                version_ = visitor.visitInt(version_ != 0, version_, other.version_ != 0, other.version_);
                context_ = visitor.visitString(!context_.isEmpty(), context_, !other.context_.isEmpty(), other.context_);
                appid_ = visitor.visitString(!appid_.isEmpty(), appid_, !other.appid_.isEmpty(), other.appid_);
                channel_ = visitor.visitString(!channel_.isEmpty(), channel_, !other.channel_.isEmpty(), other.channel_);
                token_ = visitor.visitString(!token_.isEmpty(), token_, !other.token_.isEmpty(), other.token_);
                tokenType_ = visitor.visitInt(tokenType_ != 0, tokenType_, other.tokenType_ != 0, other.tokenType_);
                openid_ = visitor.visitString(!openid_.isEmpty(), openid_, !other.openid_.isEmpty(), other.openid_);
                authUrl_ = visitor.visitString(!authUrl_.isEmpty(), authUrl_, !other.authUrl_.isEmpty(), other.authUrl_);
                clientIP_ = visitor.visitString(!clientIP_.isEmpty(), clientIP_, !other.clientIP_.isEmpty(), other.clientIP_);
                deviceid_ = visitor.visitString(!deviceid_.isEmpty(), deviceid_, !other.deviceid_.isEmpty(), other.deviceid_);
                clientSys_ = visitor.visitString(!clientSys_.isEmpty(), clientSys_, !other.clientSys_.isEmpty(), other.clientSys_);
                extInfo_ = visitor.visitString(!extInfo_.isEmpty(), extInfo_, !other.extInfo_.isEmpty(), other.extInfo_);
                region_ = visitor.visitString(!region_.isEmpty(), region_, !other.region_.isEmpty(), other.region_);
                bizName_ = visitor.visitString(!bizName_.isEmpty(), bizName_, !other.bizName_.isEmpty(), other.bizName_);
                antiCode_ = visitor.visitString(!antiCode_.isEmpty(), antiCode_, !other.antiCode_.isEmpty(), other.antiCode_);
                optToken_ = visitor.visitString(!optToken_.isEmpty(), optToken_, !other.optToken_.isEmpty(), other.optToken_);
                uid_ = visitor.visitString(!uid_.isEmpty(), uid_, !other.uid_.isEmpty(), other.uid_);
                GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                // Returns this, which now holds the visited values; the caller keeps using the
                // same object.
                return this;
            }
            // Reads tag/value pairs into this object's fields until end of input. Fields that do
            // not appear keep their current values, so parsing onto a non-empty object merges
            // rather than replaces.
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at end of input or at the current limit, which ends
                        // the loop through case 0.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Unknown tags are skipped, not stored. skipField returns false at an
                            // end-group tag, which also stops the loop.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 8 is field 1 with varint wire type. If the tag appears more than
                            // once, the last value read wins.
                            case 8: {
                                
                                version_ = input.readInt32();
                                break;
                            }
                            case 18: {
                                // readStringRequireUtf8 rejects bytes that are not valid UTF-8
                                // with InvalidProtocolBufferException, so every stored string is
                                // well-formed.
                                String s = input.readStringRequireUtf8();
                                
                                // Assigns straight to the field, so a second occurrence of tag 18
                                // replaces the first.
                                context_ = s;
                                break;
                            }
                            case 26: {
                                String s = input.readStringRequireUtf8();
                                
                                appid_ = s;
                                break;
                            }
                            case 34: {
                                String s = input.readStringRequireUtf8();
                                
                                channel_ = s;
                                break;
                            }
                            case 42: {
                                String s = input.readStringRequireUtf8();
                                
                                token_ = s;
                                break;
                            }
                            // Tag 48 is field 6, tokenType_, as a varint.
                            case 48: {
                                
                                tokenType_ = input.readInt32();
                                break;
                            }
                            case 58: {
                                String s = input.readStringRequireUtf8();
                                
                                openid_ = s;
                                break;
                            }
                            case 66: {
                                String s = input.readStringRequireUtf8();
                                
                                authUrl_ = s;
                                break;
                            }
                            case 74: {
                                String s = input.readStringRequireUtf8();
                                
                                clientIP_ = s;
                                break;
                            }
                            case 82: {
                                String s = input.readStringRequireUtf8();
                                
                                deviceid_ = s;
                                break;
                            }
                            case 90: {
                                String s = input.readStringRequireUtf8();
                                
                                clientSys_ = s;
                                break;
                            }
                            case 98: {
                                String s = input.readStringRequireUtf8();
                                
                                extInfo_ = s;
                                break;
                            }
                            case 106: {
                                String s = input.readStringRequireUtf8();
                                
                                region_ = s;
                                break;
                            }
                            case 114: {
                                String s = input.readStringRequireUtf8();
                                
                                bizName_ = s;
                                break;
                            }
                            case 122: {
                                String s = input.readStringRequireUtf8();
                                
                                antiCode_ = s;
                                break;
                            }
                            // Tag 130 arrives as two bytes on the wire, but readTag decodes the
                            // whole varint, so the case value is the full number.
                            case 130: {
                                String s = input.readStringRequireUtf8();
                                
                                optToken_ = s;
                                break;
                            }
                            // Tag 138 = 17 << 3 | 2, the uid_ string.
                            case 138: {
                                String s = input.readStringRequireUtf8();
                                
                                uid_ = s;
                                break;
                            }
                        }
                    }
                    // The parsed values sit in this object's fields; the returned default instance
                    // carries none of them.
                    return DEFAULT_INSTANCE;
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Attaches this partly filled object to the exception before wrapping it, so
                    // the fields read before the error stay reachable from the exception.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // Any other I/O failure is turned into InvalidProtocolBufferException carrying
                    // the same partial message, so both failures reach callers in the same wrapped
                    // form.
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // Lets the library reach the shared template from any instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // The outer null check avoids locking once PARSER exists; the inner check under the
            // lock stops two threads that both saw null from creating two parsers.
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (ThirdloginReq.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached by any operation code the switch does not handle, since every handled case
        // returns or throws first.
        throw new UnsupportedOperationException();
    }
    
    static {
        // Runs once during class initialization, before any static method can hand out
        // DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new ThirdloginReq();
        // Freezes the template so that builders and parsers starting from it cannot alter the
        // shared defaults.
        DEFAULT_INSTANCE.makeImmutable();
    }
    
    /**
     * Mutable front end for the message. Every setter or clear calls copyOnWrite and then the
     * matching private method on the builder's instance, returning this for chaining. Getters read
     * that same instance without copying.
     */
    public static final class ThirdloginReqBuilder extends
            GeneratedMessageLite.Builder<ThirdloginReq, ThirdloginReqBuilder>
            implements ThirdloginReqOrBuilder {
        // Construct using ThirdloginReq.newBuilder()
        public ThirdloginReqBuilder() {
            // The base class makes its own mutable instance from this template, so the shared
            // default is never written through the builder.
            super(DEFAULT_INSTANCE);
        }
        
        @Override
        public int getVersion() {
            // Reads the builder's current instance, so it reflects all changes made so far,
            // including ones not yet built.
            return instance.getVersion();
        }
        public ThirdloginReqBuilder setVersion(int value) {
            // copyOnWrite runs before every mutation, so a message already returned by build() is
            // not changed by later setter calls on this builder.
            copyOnWrite();
            instance.setVersion(value);
            return this;
        }
        public ThirdloginReqBuilder clearVersion() {
            copyOnWrite();
            instance.clearVersion();
            return this;
        }
        
        @Override
        public String getContext() {
            return instance.getContext();
        }
        @Override
        public com.google.protobuf.ByteString getContextBytes() {
            return instance.getContextBytes();
        }
        public ThirdloginReqBuilder setContext(
                String value) {
            copyOnWrite();
            // copyOnWrite runs before the null check, so setContext(null) may still copy the
            // instance, but it throws NullPointerException and leaves the value unchanged.
            instance.setContext(value);
            return this;
        }
        public ThirdloginReqBuilder clearContext() {
            copyOnWrite();
            instance.clearContext();
            return this;
        }
        public ThirdloginReqBuilder setContextBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            // If the bytes fail the UTF-8 check, the exception comes after the copy, and the
            // builder keeps its previous context value.
            instance.setContextBytes(value);
            return this;
        }
        
        @Override
        public String getAppid() {
            return instance.getAppid();
        }
        @Override
        public com.google.protobuf.ByteString getAppidBytes() {
            return instance.getAppidBytes();
        }
        public ThirdloginReqBuilder setAppid(
                String value) {
            copyOnWrite();
            instance.setAppid(value);
            return this;
        }
        public ThirdloginReqBuilder clearAppid() {
            copyOnWrite();
            instance.clearAppid();
            return this;
        }
        public ThirdloginReqBuilder setAppidBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setAppidBytes(value);
            return this;
        }
        
        @Override
        public String getChannel() {
            return instance.getChannel();
        }
        @Override
        public com.google.protobuf.ByteString getChannelBytes() {
            return instance.getChannelBytes();
        }
        public ThirdloginReqBuilder setChannel(
                String value) {
            copyOnWrite();
            instance.setChannel(value);
            return this;
        }
        public ThirdloginReqBuilder clearChannel() {
            copyOnWrite();
            instance.clearChannel();
            return this;
        }
        public ThirdloginReqBuilder setChannelBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setChannelBytes(value);
            return this;
        }
        
        @Override
        public String getToken() {
            return instance.getToken();
        }
        @Override
        public com.google.protobuf.ByteString getTokenBytes() {
            return instance.getTokenBytes();
        }
        public ThirdloginReqBuilder setToken(
                String value) {
            copyOnWrite();
            instance.setToken(value);
            return this;
        }
        public ThirdloginReqBuilder clearToken() {
            copyOnWrite();
            instance.clearToken();
            return this;
        }
        public ThirdloginReqBuilder setTokenBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTokenBytes(value);
            return this;
        }
        
        @Override
        public int getTokenType() {
            return instance.getTokenType();
        }
        /**
         * Any int is kept; no mapping or range check is applied to tokenType here or in the
         * message.
         */
        public ThirdloginReqBuilder setTokenType(int value) {
            copyOnWrite();
            instance.setTokenType(value);
            return this;
        }
        /**
         * After this call the builder reports 0, and the field is absent from the message it
         * builds.
         */
        public ThirdloginReqBuilder clearTokenType() {
            copyOnWrite();
            instance.clearTokenType();
            return this;
        }
        
        @Override
        public String getOpenid() {
            return instance.getOpenid();
        }
        @Override
        public com.google.protobuf.ByteString getOpenidBytes() {
            return instance.getOpenidBytes();
        }
        public ThirdloginReqBuilder setOpenid(
                String value) {
            copyOnWrite();
            instance.setOpenid(value);
            return this;
        }
        public ThirdloginReqBuilder clearOpenid() {
            copyOnWrite();
            instance.clearOpenid();
            return this;
        }
        public ThirdloginReqBuilder setOpenidBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setOpenidBytes(value);
            return this;
        }
        
        @Override
        public String getAuthUrl() {
            return instance.getAuthUrl();
        }
        @Override
        public com.google.protobuf.ByteString getAuthUrlBytes() {
            return instance.getAuthUrlBytes();
        }
        public ThirdloginReqBuilder setAuthUrl(
                String value) {
            copyOnWrite();
            instance.setAuthUrl(value);
            return this;
        }
        public ThirdloginReqBuilder clearAuthUrl() {
            copyOnWrite();
            instance.clearAuthUrl();
            return this;
        }
        public ThirdloginReqBuilder setAuthUrlBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setAuthUrlBytes(value);
            return this;
        }
        
        @Override
        public String getClientIP() {
            return instance.getClientIP();
        }
        @Override
        public com.google.protobuf.ByteString getClientIPBytes() {
            return instance.getClientIPBytes();
        }
        public ThirdloginReqBuilder setClientIP(
                String value) {
            copyOnWrite();
            instance.setClientIP(value);
            return this;
        }
        public ThirdloginReqBuilder clearClientIP() {
            copyOnWrite();
            instance.clearClientIP();
            return this;
        }
        public ThirdloginReqBuilder setClientIPBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setClientIPBytes(value);
            return this;
        }
        
        @Override
        public String getDeviceid() {
            return instance.getDeviceid();
        }
        @Override
        public com.google.protobuf.ByteString getDeviceidBytes() {
            return instance.getDeviceidBytes();
        }
        public ThirdloginReqBuilder setDeviceid(
                String value) {
            copyOnWrite();
            instance.setDeviceid(value);
            return this;
        }
        public ThirdloginReqBuilder clearDeviceid() {
            copyOnWrite();
            instance.clearDeviceid();
            return this;
        }
        public ThirdloginReqBuilder setDeviceidBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setDeviceidBytes(value);
            return this;
        }
        
        @Override
        public String getClientSys() {
            return instance.getClientSys();
        }
        @Override
        public com.google.protobuf.ByteString getClientSysBytes() {
            return instance.getClientSysBytes();
        }
        public ThirdloginReqBuilder setClientSys(
                String value) {
            copyOnWrite();
            instance.setClientSys(value);
            return this;
        }
        public ThirdloginReqBuilder clearClientSys() {
            copyOnWrite();
            instance.clearClientSys();
            return this;
        }
        public ThirdloginReqBuilder setClientSysBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setClientSysBytes(value);
            return this;
        }
        
        @Override
        public String getExtInfo() {
            return instance.getExtInfo();
        }
        @Override
        public com.google.protobuf.ByteString getExtInfoBytes() {
            return instance.getExtInfoBytes();
        }
        public ThirdloginReqBuilder setExtInfo(
                String value) {
            copyOnWrite();
            instance.setExtInfo(value);
            return this;
        }
        public ThirdloginReqBuilder clearExtInfo() {
            copyOnWrite();
            instance.clearExtInfo();
            return this;
        }
        public ThirdloginReqBuilder setExtInfoBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setExtInfoBytes(value);
            return this;
        }
        
        @Override
        public String getRegion() {
            return instance.getRegion();
        }
        @Override
        public com.google.protobuf.ByteString getRegionBytes() {
            return instance.getRegionBytes();
        }
        public ThirdloginReqBuilder setRegion(
                String value) {
            copyOnWrite();
            instance.setRegion(value);
            return this;
        }
        public ThirdloginReqBuilder clearRegion() {
            copyOnWrite();
            instance.clearRegion();
            return this;
        }
        public ThirdloginReqBuilder setRegionBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setRegionBytes(value);
            return this;
        }
        
        @Override
        public String getBizName() {
            return instance.getBizName();
        }
        @Override
        public com.google.protobuf.ByteString getBizNameBytes() {
            return instance.getBizNameBytes();
        }
        public ThirdloginReqBuilder setBizName(
                String value) {
            copyOnWrite();
            instance.setBizName(value);
            return this;
        }
        public ThirdloginReqBuilder clearBizName() {
            copyOnWrite();
            instance.clearBizName();
            return this;
        }
        public ThirdloginReqBuilder setBizNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setBizNameBytes(value);
            return this;
        }
        
        @Override
        public String getAntiCode() {
            return instance.getAntiCode();
        }
        @Override
        public com.google.protobuf.ByteString getAntiCodeBytes() {
            return instance.getAntiCodeBytes();
        }
        public ThirdloginReqBuilder setAntiCode(
                String value) {
            copyOnWrite();
            instance.setAntiCode(value);
            return this;
        }
        public ThirdloginReqBuilder clearAntiCode() {
            copyOnWrite();
            instance.clearAntiCode();
            return this;
        }
        public ThirdloginReqBuilder setAntiCodeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setAntiCodeBytes(value);
            return this;
        }
        
        @Override
        public String getOptToken() {
            return instance.getOptToken();
        }
        @Override
        public com.google.protobuf.ByteString getOptTokenBytes() {
            return instance.getOptTokenBytes();
        }
        public ThirdloginReqBuilder setOptToken(
                String value) {
            copyOnWrite();
            instance.setOptToken(value);
            return this;
        }
        public ThirdloginReqBuilder clearOptToken() {
            copyOnWrite();
            instance.clearOptToken();
            return this;
        }
        public ThirdloginReqBuilder setOptTokenBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setOptTokenBytes(value);
            return this;
        }
        
        @Override
        public String getUid() {
            return instance.getUid();
        }
        @Override
        public com.google.protobuf.ByteString getUidBytes() {
            return instance.getUidBytes();
        }
        /**
         * Like every setter here, it rejects null, returns the same builder, and can be chained
         * with the others in any order.
         */
        public ThirdloginReqBuilder setUid(
                String value) {
            copyOnWrite();
            instance.setUid(value);
            return this;
        }
        public ThirdloginReqBuilder clearUid() {
            copyOnWrite();
            instance.clearUid();
            return this;
        }
        /**
         * Field 17 can be set from raw bytes as well; only valid UTF-8 is accepted, matching the
         * check that parsing applies to tag 138.
         */
        public ThirdloginReqBuilder setUidBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setUidBytes(value);
            return this;
        }
    }
}
