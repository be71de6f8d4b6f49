/*
 * Defines an immutable protocol-buffer message with ten fields and its mutable Builder. The fields
 * are six strings, an enum error code, a nested ProtoUserData and two ints. Bytes come in through
 * the parseFrom methods, which pass to PARSER and then to the parsing constructor; the other way
 * in is newBuilder, then setters, then build or buildPartial, which copy the builder's fields into
 * a new instance. writeTo and getSerializedSize skip the same empty or zero fields, so the sizes
 * they report match. String fields hold either a String or a ByteString and switch lazily between
 * the two forms.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class SmsLoginRsp extends
        GeneratedMessageV3 implements
        SmsLoginRspOrBuilder {
public static final long serialVersionUID = 0L;
  // Use SmsLoginRsp.newBuilder() to construct.
  public SmsLoginRsp(GeneratedMessageV3.Builder<?> builder) {
    // Lets the base class keep the builder's parent state; buildPartial assigns every field itself
    // right after this constructor returns.
    super(builder);
  }
  /**
   * Sets every field to its empty or zero value. DEFAULT_INSTANCE uses this constructor, and the
   * parsing constructor calls it first, so any field missing from the input keeps these values.
   */
  public SmsLoginRsp() {
    context_ = "";
    errcode_ = 0;
    description_ = "";
    dynVer_ = "";
    sessiondata_ = "";
    url_ = "";
    serverTime_ = 0;
    isnewuser_ = 0;
    ext_ = "";
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Always returns the empty set. The parsing constructor skips unrecognized tags instead of
    // storing them, so such fields are lost after a parse followed by writeTo.
    return UnknownFieldSet.getDefaultInstance();
  }
  // Reads fields until the end of input or a tag that cannot be skipped.
  public SmsLoginRsp(
      CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Must run before the loop so that fields absent from the input stay at their defaults and
    // never remain null.
    this();
    try {
      boolean done = false;
      while (!done) {
        // A tag packs the field number and wire type as number << 3 | type, so each case label
        // below matches one field in one encoding.
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of input, which ends the loop normally.
          case 0:
            done = true;
            break;
          default: {
            // skipField returns false on an end-group tag, which also stops the loop; any other
            // unknown field is read past and thrown away.
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
          // 10 = 1 << 3 | 2, so field 1 as length-delimited. readStringRequireUtf8 fails on
          // invalid UTF-8, which lets the getters decode later without loss.
          case 10: {
            String s = input.readStringRequireUtf8();

            context_ = s;
            break;
          }
          case 16: {
            // 16 = 2 << 3 | 0, a varint. The raw number is kept even when Errcode has no constant
            // for it, and getErrcode maps that case to UNRECOGNIZED.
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
          case 50: {
            String s = input.readStringRequireUtf8();

            url_ = s;
            break;
          }
          case 58: {
            // 58 = 7 << 3 | 2. If field 7 appears twice, the second copy is merged into the first
            // rather than replacing it, which matches how a later occurrence of a message field is
            // treated on the wire.
            ProtoUserData.Builder subBuilder = null;
            if (userData_ != null) {
              subBuilder = userData_.toBuilder();
            }
            userData_ = input.readMessage(ProtoUserData.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(userData_);
              userData_ = subBuilder.buildPartial();
            }

            break;
          }
          case 64: {

            // 64 = 8 << 3 | 0; 72 below is field 9 read the same way.
            serverTime_ = input.readInt32();
            break;
          }
          case 72: {

            isnewuser_ = input.readInt32();
            break;
          }
          case 82: {
            // 82 = 10 << 3 | 2, the last field, ext.
            String s = input.readStringRequireUtf8();

            ext_ = s;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the fields read so far, so callers such as Builder.mergeFrom can recover a
      // partial result.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Wraps plain I/O failures so that every failure leaving this constructor is an
      // InvalidProtocolBufferException carrying the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Sits in finally so it runs on success and on failure alike.
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // Points to the descriptor held by LoginServerProto; reflective access, equals and hashCode
    // all rely on it.
    return LoginServerProto.internal_static_UdbApp_LoginServer_SmsLoginRsp_descriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective field accessors to this class and its Builder. The table is initialized
    // on first use, so the first call is the costly one.
    return LoginServerProto.internal_static_UdbApp_LoginServer_SmsLoginRsp_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            SmsLoginRsp.class, Builder.class);
  }

  public static final int CONTEXT_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a UTF-8 ByteString. Parsing stores a String, and the two getters
   * below each convert and cache whichever form was asked for.
   */
  public volatile Object context_;
  /**
   * <code>string context = 1;</code>
   * @return The context.
   */
  @Override
  public String getContext() {
    // Returns the cached String at once; otherwise it decodes the bytes once and stores the result
    // so later calls skip the decoding.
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
   * <code>string context = 1;</code>
   * @return The bytes for context.
   */
  @Override
  public ByteString
      getContextBytes() {
    // Encodes and caches the bytes. writeTo and getSerializedSize call this first, so the
    // writeString that follows can reuse the stored ByteString.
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
  public int errcode_;
  /**
   * @return The enum numeric value on the wire for errcode.
   */
  @Override public int getErrcodeValue() {
    // Returns the raw number, including values with no matching Errcode constant, so an unknown
    // code survives a round trip.
    return errcode_;
  }
  /**
   * @return The errcode.
   */
  @Override public Errcode getErrcode() {
    @SuppressWarnings("deprecation")
    Errcode result = Errcode.valueOf(errcode_);
    return result == null ? Errcode.UNRECOGNIZED : result;
  }

  public static final int DESCRIPTION_FIELD_NUMBER = 3;
  /**
   * Uses the same String-or-ByteString caching as context_; the same holds for dynVer_,
   * sessiondata_, url_ and ext_ below.
   */
  public volatile Object description_;
  /**
   * <code>string description = 3;</code>
   * @return The description.
   */
  @Override
  public String getDescription() {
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
   * <code>string description = 3;</code>
   * @return The bytes for description.
   */
  @Override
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

  public static final int DYN_VER_FIELD_NUMBER = 4;
  public volatile Object dynVer_;
  /**
   * <code>string dyn_ver = 4;</code>
   * @return The dynVer.
   */
  @Override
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
   * <code>string dyn_ver = 4;</code>
   * @return The bytes for dynVer.
   */
  @Override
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
  public volatile Object sessiondata_;
  /**
   * <code>string sessiondata = 5;</code>
   * @return The sessiondata.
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
   * <code>string sessiondata = 5;</code>
   * @return The bytes for sessiondata.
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

  public static final int URL_FIELD_NUMBER = 6;
  public volatile Object url_;
  /**
   * <code>string url = 6;</code>
   * @return The url.
   */
  @Override
  public String getUrl() {
    Object ref = url_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      url_ = s;
      return s;
    }
  }
  /**
   * <code>string url = 6;</code>
   * @return The bytes for url.
   */
  @Override
  public ByteString
      getUrlBytes() {
    Object ref = url_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      url_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int USERDATA_FIELD_NUMBER = 7;
  /**
   * Null means the field is absent. That is different from holding an empty ProtoUserData, which
   * would still be written as field 7.
   */
  public ProtoUserData userData_;
  /**
   * @return Whether the userData field is set.
   */
  @Override
  public boolean hasUserData() {
    return userData_ != null;
  }
  /**
   * @return The userData.
   */
  @Override
  public ProtoUserData getUserData() {
    // Never returns null: callers get the shared empty instance when the field is absent, so
    // hasUserData is the only way to tell the two cases apart.
    return userData_ == null ? ProtoUserData.getDefaultInstance() : userData_;
  }
  @Override
  public ProtoUserDataOrBuilder getUserDataOrBuilder() {
    return getUserData();
  }

  public static final int SERVER_TIME_FIELD_NUMBER = 8;
  public int serverTime_;
  /**
   * <pre> 服务器时间戳 </pre>
   *
   * @return The serverTime.
   */
  @Override
  public int getServerTime() {
    // Plain int, so negative values are allowed. writeTo omits it only when it is 0.
    return serverTime_;
  }

  public static final int ISNEWUSER_FIELD_NUMBER = 9;
  public int isnewuser_;
  /**
   * <pre> 是否新注册用户 </pre>
   *
   * @return The isnewuser.
   */
  @Override
  public int getIsnewuser() {
    // Stored as an int rather than a boolean. Any non-zero value is written, and 0 means absent on
    // the wire.
    return isnewuser_;
  }

  public static final int EXT_FIELD_NUMBER = 10;
  public volatile Object ext_;
  /**
   * <code>string ext = 10;</code>
   * @return The ext.
   */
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
  /**
   * <code>string ext = 10;</code>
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
   * -1 means not yet checked, 0 means known false, 1 means known true.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message has no required fields, so the answer is always true and is stored so later
    // calls return right away.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Writes fields in ascending number order and skips each one equal to its default. Every skip
    // test here must match the one in getSerializedSize.
    if (!getContextBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, context_);
    }
    // Errcode is left out when it equals SUCCESS's number, which makes that code the implied value
    // for a missing field 2.
    if (errcode_ != Errcode.SUCCESS.getNumber()) {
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
    if (!getUrlBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 6, url_);
    }
    if (userData_ != null) {
      // Writes a length prefix and then the nested message, even when the nested message has no
      // fields set.
      output.writeMessage(7, getUserData());
    }
    if (serverTime_ != 0) {
      output.writeInt32(8, serverTime_);
    }
    if (isnewuser_ != 0) {
      output.writeInt32(9, isnewuser_);
    }
    if (!getExtBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 10, ext_);
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize holds -1 until the first computation; after that the cached value is returned.
    // This is sound because the message's fields are not changed after it is built.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!getContextBytes().isEmpty()) {
      // Example: context "ab" costs 1 tag byte, 1 length byte and 2 data bytes, so 4 bytes in all.
      size += GeneratedMessageV3.computeStringSize(1, context_);
    }
    if (errcode_ != Errcode.SUCCESS.getNumber()) {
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
    if (!getUrlBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(6, url_);
    }
    if (userData_ != null) {
      size += CodedOutputStream
        .computeMessageSize(7, getUserData());
    }
    if (serverTime_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(8, serverTime_);
    }
    if (isnewuser_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(9, isnewuser_);
    }
    if (!getExtBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(10, ext_);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Two messages are equal when every field matches; unknown fields play no part, because none
    // are kept.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof SmsLoginRsp)) {
      // Other message types go to the base class, which compares by descriptor and field values.
      return super.equals(obj);
    }
    SmsLoginRsp other = (SmsLoginRsp) obj;

    // Compares decoded Strings, so an instance holding a ByteString and one holding the same text
    // as a String are equal.
    if (!getContext()
        .equals(other.getContext())) return false;
    if (errcode_ != other.errcode_) return false;
    if (!getDescription()
        .equals(other.getDescription())) return false;
    if (!getDynVer()
        .equals(other.getDynVer())) return false;
    if (!getSessiondata()
        .equals(other.getSessiondata())) return false;
    if (!getUrl()
        .equals(other.getUrl())) return false;
    // Presence must match first; otherwise an absent field and an empty ProtoUserData would look
    // equal through getUserData.
    if (hasUserData() != other.hasUserData()) return false;
    if (hasUserData()) {
      if (!getUserData()
          .equals(other.getUserData())) return false;
    }
    if (getServerTime()
        != other.getServerTime()) return false;
    if (getIsnewuser()
        != other.getIsnewuser()) return false;
    if (!getExt()
        .equals(other.getExt())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 stands for not yet computed; every later call returns the stored value.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes each field number (times 37) with its value (times 53), starting from the descriptor's
    // hash. This keeps equal values in different fields from cancelling each other out.
    int hash = 779;
    hash = (37 * hash) + getDescriptorForType().hashCode();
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
    hash = (37 * hash) + URL_FIELD_NUMBER;
    hash = (53 * hash) + getUrl().hashCode();
    // Only counted when present, matching equals, which ignores the value of an absent userData.
    if (hasUserData()) {
      hash = (37 * hash) + USERDATA_FIELD_NUMBER;
      hash = (53 * hash) + getUserData().hashCode();
    }
    hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
    hash = (53 * hash) + getServerTime();
    hash = (37 * hash) + ISNEWUSER_FIELD_NUMBER;
    hash = (53 * hash) + getIsnewuser();
    hash = (37 * hash) + EXT_FIELD_NUMBER;
    hash = (53 * hash) + getExt().hashCode();
    // unknownFields comes from the base class; it is folded in last.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static SmsLoginRsp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // The byte-array and ByteString forms throw InvalidProtocolBufferException on bad input. The
    // stream forms below go through parseWithIOException, so they report plain I/O failures as
    // IOException.
    return PARSER.parseFrom(data);
  }
  public static SmsLoginRsp parseFrom(
      ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SmsLoginRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SmsLoginRsp parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SmsLoginRsp parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SmsLoginRsp parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static SmsLoginRsp parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then exactly that many bytes, so several messages can
    // be read one after another from the same stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static SmsLoginRsp parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static SmsLoginRsp parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SmsLoginRsp parseFrom(
      CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // toBuilder on the default instance returns a fresh, empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(SmsLoginRsp prototype) {
    // Starts from an empty builder and copies in only the prototype's non-default fields.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Skips the merge for the default instance, since copying empty fields would change nothing.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // Ties the new builder to a parent builder, so its changes mark the parent as changed through
    // onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Holds one mutable copy of each field. Each setter calls onChanged so that any parent builder
   * learns of the edit, and build or buildPartial snapshot the fields into a new SmsLoginRsp.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<
        Builder> implements
      SmsLoginRspOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return LoginServerProto.internal_static_UdbApp_LoginServer_SmsLoginRsp_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return LoginServerProto.internal_static_UdbApp_LoginServer_SmsLoginRsp_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SmsLoginRsp.class, Builder.class);
    }

    public Builder() {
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
    @Override
    public Builder clear() {
      super.clear();
      // Resets every field to the values the no-argument SmsLoginRsp constructor uses.
      context_ = "";

      errcode_ = 0;

      description_ = "";

      dynVer_ = "";

      sessiondata_ = "";

      url_ = "";

      // Both branches clear userData_; the second also drops the nested builder, so later edits
      // made through a previously handed-out ProtoUserData.Builder no longer reach this builder.
      if (userDataBuilder_ == null) {
        userData_ = null;
      } else {
        userData_ = null;
        userDataBuilder_ = null;
      }
      serverTime_ = 0;

      isnewuser_ = 0;

      ext_ = "";

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return LoginServerProto.internal_static_UdbApp_LoginServer_SmsLoginRsp_descriptor;
    }

    @Override
    public SmsLoginRsp getDefaultInstanceForType() {
      return SmsLoginRsp.getDefaultInstance();
    }

    @Override
    public SmsLoginRsp build() {
      // isInitialized on SmsLoginRsp always returns true, so this check never throws for this
      // type.
      SmsLoginRsp result = buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder
            .newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public SmsLoginRsp buildPartial() {
      // Copies references: the String or ByteString objects are then shared between the builder
      // and the result.
      SmsLoginRsp result = new SmsLoginRsp(this);
      result.context_ = context_;
      result.errcode_ = errcode_;
      result.description_ = description_;
      result.dynVer_ = dynVer_;
      result.sessiondata_ = sessiondata_;
      result.url_ = url_;
      if (userDataBuilder_ == null) {
        result.userData_ = userData_;
      } else {
        // With a nested builder in use, the current state of field 7 is built from it here.
        result.userData_ = userDataBuilder_.build();
      }
      result.serverTime_ = serverTime_;
      result.isnewuser_ = isnewuser_;
      result.ext_ = ext_;
      // Tells the base class a message was built, so later edits through the builder report as
      // changes again.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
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
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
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
      // A SmsLoginRsp takes the typed path below; any other Message is merged field by field by
      // the base class using descriptors.
      if (other instanceof SmsLoginRsp) {
        return mergeFrom((SmsLoginRsp)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(SmsLoginRsp other) {
      // Merging the shared default instance can change nothing, so it returns at once by identity.
      if (other == SmsLoginRsp.getDefaultInstance())
        return this;
      // Only non-empty or non-zero fields overwrite. Example: if this builder has serverTime 5 and
      // other has 0, serverTime stays 5, so a merge cannot reset a field to its default.
      if (!other.getContext().isEmpty()) {
        context_ = other.context_;
        onChanged();
      }
      // Tests the raw number against 0 and copies the raw value, so unknown codes carry over.
      if (other.errcode_ != 0) {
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
      if (!other.getUrl().isEmpty()) {
        url_ = other.url_;
        onChanged();
      }
      if (other.hasUserData()) {
        // Merges into any userData already present instead of replacing it.
        mergeUserData(other.getUserData());
      }
      if (other.getServerTime() != 0) {
        setServerTime(other.getServerTime());
      }
      if (other.getIsnewuser() != 0) {
        setIsnewuser(other.getIsnewuser());
      }
      if (!other.getExt().isEmpty()) {
        ext_ = other.ext_;
        onChanged();
      }
      // Runs even when no field was copied.
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      SmsLoginRsp parsedMessage = null;
      try {
        // Reads a whole message first and only then merges it, so fields are applied in one step.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On failure, the fields read before the error are still merged in the finally block, and
        // then the error is rethrown.
        parsedMessage = (SmsLoginRsp) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        // Stays null when parsePartialFrom failed before giving a partial message.
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Like context_ in SmsLoginRsp, holds a String or a ByteString, and each getter converts and
     * caches the form it returns.
     */
    public Object context_ = "";
    /**
     * <code>string context = 1;</code>
     * @return The context.
     */
    public String getContext() {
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
     * <code>string context = 1;</code>
     * @return The bytes for context.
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
     * <code>string context = 1;</code>
     * @param value The context to set.
     * @return This builder for chaining.
     */
    public Builder setContext(
        String value) {
      // Null is rejected here, so the field is never null; getters and the writeTo skip tests
      // depend on that.
      if (value == null) { throw new NullPointerException(); }
      context_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string context = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearContext() {
      
      // The default instance's context is the empty string, so this restores the unset state, and
      // writeTo will then leave field 1 out.
      context_ = getDefaultInstance().getContext();
      onChanged();
      return this;
    }
    /**
     * <code>string context = 1;</code>
     * @param value The bytes for context to set.
     * @return This builder for chaining.
     */
    public Builder setContextBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Rejects bytes that are not valid UTF-8, so getContext can always decode the stored
      // ByteString.
      checkByteStringIsUtf8(value);
      
      context_ = value;
      onChanged();
      return this;
    }

    public int errcode_ = 0;
    /**
     * @return The enum numeric value on the wire for errcode.
     */
    @Override public int getErrcodeValue() {
      return errcode_;
    }
    /**
     * @param value The enum numeric value on the wire for errcode to set.
     * @return This builder for chaining.
     */
    public Builder setErrcodeValue(int value) {
      // Takes any int without checking it against Errcode; getErrcode then reports UNRECOGNIZED
      // for numbers with no constant.
      errcode_ = value;
      onChanged();
      return this;
    }
    /**
     * @return The errcode.
     */
    @Override
    public Errcode getErrcode() {
      @SuppressWarnings("deprecation")
      Errcode result = Errcode.valueOf(errcode_);
      return result == null ? Errcode.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum to set.
     * @return This builder for chaining.
     */
    public Builder setErrcode(Errcode value) {
      // Null has no number to store, so it is rejected; clearErrcode resets the field instead.
      if (value == null) {
        throw new NullPointerException();
      }
      
      errcode_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearErrcode() {
      
      // Resets to raw number 0, the same value a fresh builder starts with.
      errcode_ = 0;
      onChanged();
      return this;
    }

    public Object description_ = "";
    /**
     * <code>string description = 3;</code>
     * @return The description.
     */
    public String getDescription() {
      Object ref = description_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        description_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string description = 3;</code>
     * @return The bytes for description.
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
     * <code>string description = 3;</code>
     * @param value The description to set.
     * @return This builder for chaining.
     */
    public Builder setDescription(
        String value) {
      // Same null rule as setContext, so the stored value is never null.
      if (value == null) { throw new NullPointerException(); }
      description_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string description = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearDescription() {
      
      description_ = getDefaultInstance().getDescription();
      onChanged();
      return this;
    }
    /**
     * <code>string description = 3;</code>
     * @param value The bytes for description to set.
     * @return This builder for chaining.
     */
    public Builder setDescriptionBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Same UTF-8 check as setContextBytes; the dyn_ver, sessiondata, url and ext byte setters
      // below apply it the same way.
      checkByteStringIsUtf8(value);
      
      description_ = value;
      onChanged();
      return this;
    }

    public Object dynVer_ = "";
    /**
     * <code>string dyn_ver = 4;</code>
     * @return The dynVer.
     */
    public String getDynVer() {
      Object ref = dynVer_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        dynVer_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string dyn_ver = 4;</code>
     * @return The bytes for dynVer.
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
     * <code>string dyn_ver = 4;</code>
     * @param value The dynVer to set.
     * @return This builder for chaining.
     */
    public Builder setDynVer(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      dynVer_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string dyn_ver = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearDynVer() {
      
      dynVer_ = getDefaultInstance().getDynVer();
      onChanged();
      return this;
    }
    /**
     * <code>string dyn_ver = 4;</code>
     * @param value The bytes for dynVer to set.
     * @return This builder for chaining.
     */
    public Builder setDynVerBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      
      dynVer_ = value;
      onChanged();
      return this;
    }

    public Object sessiondata_ = "";
    /**
     * <code>string sessiondata = 5;</code>
     * @return The sessiondata.
     */
    public String getSessiondata() {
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
     * <code>string sessiondata = 5;</code>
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
     * <code>string sessiondata = 5;</code>
     * @param value The sessiondata to set.
     * @return This builder for chaining.
     */
    public Builder setSessiondata(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      sessiondata_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string sessiondata = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearSessiondata() {
      
      sessiondata_ = getDefaultInstance().getSessiondata();
      onChanged();
      return this;
    }
    /**
     * <code>string sessiondata = 5;</code>
     * @param value The bytes for sessiondata to set.
     * @return This builder for chaining.
     */
    public Builder setSessiondataBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      
      sessiondata_ = value;
      onChanged();
      return this;
    }

    public Object url_ = "";
    /**
     * <code>string url = 6;</code>
     * @return The url.
     */
    public String getUrl() {
      Object ref = url_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        url_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string url = 6;</code>
     * @return The bytes for url.
     */
    public ByteString
        getUrlBytes() {
      Object ref = url_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        url_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string url = 6;</code>
     * @param value The url to set.
     * @return This builder for chaining.
     */
    public Builder setUrl(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      url_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string url = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearUrl() {
      
      url_ = getDefaultInstance().getUrl();
      onChanged();
      return this;
    }
    /**
     * <code>string url = 6;</code>
     * @param value The bytes for url to set.
     * @return This builder for chaining.
     */
    public Builder setUrlBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      
      url_ = value;
      onChanged();
      return this;
    }

    /**
     * At most one of userData_ and userDataBuilder_ is in use: once the nested builder exists,
     * userData_ stays null until clear or clearUserData.
     */
    public ProtoUserData userData_ = null;
    public SingleFieldBuilderV3<
        ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder> userDataBuilder_;
    /**
     * @return Whether the userData field is set.
     */
    public boolean hasUserData() {
      // Counts the field as present as soon as a nested builder exists, even if nothing was set
      // through it.
      return userDataBuilder_ != null || userData_ != null;
    }
    /**
     * @return The userData.
     */
    public ProtoUserData getUserData() {
      if (userDataBuilder_ == null) {
        return userData_ == null ? ProtoUserData.getDefaultInstance() : userData_;
      } else {
        // Builds the nested builder's current state.
        return userDataBuilder_.getMessage();
      }
    }
    public Builder setUserData(ProtoUserData value) {
      // Replaces the whole value; compare mergeUserData, which combines field by field.
      if (userDataBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        userData_ = value;
        onChanged();
      } else {
        userDataBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setUserData(
        ProtoUserData.Builder builderForValue) {
      if (userDataBuilder_ == null) {
        // Builds the given builder now, so later changes to builderForValue do not affect this
        // builder.
        userData_ = builderForValue.build();
        onChanged();
      } else {
        userDataBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    public Builder mergeUserData(ProtoUserData value) {
      if (userDataBuilder_ == null) {
        if (userData_ != null) {
          // Example: if the current value has one field set and value sets another, the result
          // keeps both; where both set the same field, the value's setting wins.
          userData_ =
            ProtoUserData.newBuilder(userData_).mergeFrom(value).buildPartial();
        } else {
          // Nothing to merge with, so the given message is stored as it is.
          userData_ = value;
        }
        onChanged();
      } else {
        userDataBuilder_.mergeFrom(value);
      }

      return this;
    }
    public Builder clearUserData() {
      if (userDataBuilder_ == null) {
        userData_ = null;
        onChanged();
      } else {
        // Drops the nested builder, so a ProtoUserData.Builder handed out earlier no longer
        // affects this builder.
        userData_ = null;
        userDataBuilder_ = null;
      }

      return this;
    }
    public ProtoUserData.Builder getUserDataBuilder() {
      
      // Marks this builder as changed up front, because the caller will edit field 7 through the
      // returned builder.
      onChanged();
      // Switches field 7 to the nested builder, so later edits to the returned builder show up in
      // this builder.
      return getUserDataFieldBuilder().getBuilder();
    }
    public ProtoUserDataOrBuilder getUserDataOrBuilder() {
      if (userDataBuilder_ != null) {
        // Returns the live nested builder or message without building, so reads have no side
        // effects.
        return userDataBuilder_.getMessageOrBuilder();
      } else {
        return userData_ == null ?
            ProtoUserData.getDefaultInstance() : userData_;
      }
    }
    private SingleFieldBuilderV3<
        ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder>
        getUserDataFieldBuilder() {
      if (userDataBuilder_ == null) {
        // Seeds the nested builder with the current value and makes this builder its parent, so
        // edits notify it; isClean tells it whether this builder is clean at that moment.
        userDataBuilder_ = new SingleFieldBuilderV3<
            ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder>(
                getUserData(),
                getParentForChildren(),
                isClean());
        // The nested builder now owns the value; clearing userData_ keeps a single source of field
        // 7.
        userData_ = null;
      }
      return userDataBuilder_;
    }

    public int serverTime_ ;
    /**
     * <pre> 服务器时间戳 </pre>
     *
     * @return The serverTime.
     */
    public int getServerTime() {
      return serverTime_;
    }
    /**
     * <pre> 服务器时间戳 </pre>
     *
     * @param value The serverTime to set.
     * @return This builder for chaining.
     */
    public Builder setServerTime(int value) {
      
      // Any int is stored. build copies it, and writeTo writes it unless it is 0.
      serverTime_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre> 服务器时间戳 </pre>
     *
     * @return This builder for chaining.
     */
    public Builder clearServerTime() {
      
      serverTime_ = 0;
      onChanged();
      return this;
    }

    public int isnewuser_ ;
    /**
     * <pre> 是否新注册用户 </pre>
     *
     * @return The isnewuser.
     */
    public int getIsnewuser() {
      return isnewuser_;
    }
    /**
     * <pre> 是否新注册用户 </pre>
     *
     * @param value The isnewuser to set.
     * @return This builder for chaining.
     */
    public Builder setIsnewuser(int value) {
      
      // Stored as given; any non-zero value is written, and 0 is left off the wire.
      isnewuser_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre> 是否新注册用户 </pre>
     *
     * @return This builder for chaining.
     */
    public Builder clearIsnewuser() {
      
      isnewuser_ = 0;
      onChanged();
      return this;
    }

    public Object ext_ = "";
    /**
     * <code>string ext = 10;</code>
     * @return The ext.
     */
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
    /**
     * <code>string ext = 10;</code>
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
     * <code>string ext = 10;</code>
     * @param value The ext to set.
     * @return This builder for chaining.
     */
    public Builder setExt(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      ext_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string ext = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearExt() {
      
      // Restores the empty string, so writeTo will leave field 10 out.
      ext_ = getDefaultInstance().getExt();
      onChanged();
      return this;
    }
    /**
     * <code>string ext = 10;</code>
     * @param value The bytes for ext to set.
     * @return This builder for chaining.
     */
    public Builder setExtBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      
      ext_ = value;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Ignores the argument, so a builder never holds unknown fields, just as parsed messages
      // hold none.
      return this;
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Also ignores its argument; merging unknown fields into a builder has no effect.
      return this;
    }
  }

  /**
   * The shared empty message. getDefaultInstance, newBuilder and every clear method that reads a
   * default value depend on it.
   */
  public static final SmsLoginRsp DEFAULT_INSTANCE;
  static {
    // Created once when the class loads, using the no-argument constructor, so all its fields are
    // empty or zero.
    DEFAULT_INSTANCE = new SmsLoginRsp();
  }

  public static SmsLoginRsp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Reads through the parsing constructor. parsePartialFrom skips the initialization check, and
   * AbstractParser's parseFrom methods add that check on top of it.
   */
  public static final Parser<SmsLoginRsp>
      PARSER = new com.google.protobuf.AbstractParser<SmsLoginRsp>() {
    @Override
    public SmsLoginRsp parsePartialFrom(
        CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each call builds a new instance, so no parsed state is shared between parses.
      return new SmsLoginRsp(input, extensionRegistry);
    }
  };

  public static Parser<SmsLoginRsp> parser() {
    // Parser instances, such as the one the parsing constructor passes to readMessage for field 7,
    // come through this method.
    return PARSER;
  }

  @Override
  public Parser<SmsLoginRsp> getParserForType() {
    // Returns the same static PARSER, so reflective callers parse exactly as the static parseFrom
    // methods do.
    return PARSER;
  }

  @Override
  public SmsLoginRsp getDefaultInstanceForType() {
    // Returns the static empty instance that was built when the class loaded.
    return DEFAULT_INSTANCE;
  }

}
