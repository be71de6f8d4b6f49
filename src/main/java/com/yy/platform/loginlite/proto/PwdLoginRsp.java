/*
 * Holds one reply message of ten fields: six UTF-8 strings, an Errcode enum kept as its raw
 * number, a nested ProtoUserData, and two int32 values. Bytes come in through the static parseFrom
 * and parseDelimitedFrom methods, which hand off to PARSER, which runs the stream constructor to
 * fill the fields by tag. The result is read through getters, and writeTo and getSerializedSize
 * turn it back into bytes. Builder holds its own copy of every field, and buildPartial copies them
 * into a new message. Each string field holds either a String or a ByteString, and the getters
 * convert between the two and cache the result in the field. Fields with unrecognized tags are
 * skipped when reading and are never reported or written back.
 */
package com.yy.platform.loginlite.proto;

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

/**
 * Instances come from PARSER, from Builder.buildPartial or from the shared DEFAULT_INSTANCE; every
 * field defaults to an empty string, zero or an absent userData.
 */
public final class PwdLoginRsp extends GeneratedMessageV3 implements PwdLoginRspOrBuilder {
  public static final long serialVersionUID = 0L;
  /**
   * Used by Builder.buildPartial, which assigns every field directly right after this call; super
   * only passes the builder to the base class.
   */
  public PwdLoginRsp(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Sets each field to its proto3 default; userData_ keeps its Java default of null, which
   * hasUserData reads as absent. DEFAULT_INSTANCE and the parsing constructor both start from this
   * state.
   */
  public PwdLoginRsp() {
    context_ = "";
    errcode_ = 0;
    description_ = "";
    dynVer_ = "";
    sessiondata_ = "";
    url_ = "";
    serverTime_ = 0;
    strategy_ = 0;
    ext_ = "";
  }

  /**
   * Returns the shared empty set rather than anything read from the wire, so a
   * parse-then-serialize round trip drops fields this class does not know.
   */
  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return UnknownFieldSet.getDefaultInstance();
  }
  /**
   * Reads tags until readTag returns 0 at end of input, or until skipField returns false at an
   * end-group tag. Each tag is fieldNumber * 8 + wireType, so 10 is field 1 with wire type 2
   * (length-delimited) and 16 is field 2 with wire type 0 (varint). A scalar or string field that
   * appears twice keeps the last value read.
   */
  public PwdLoginRsp(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starting from the defaults means any field missing from the input keeps its empty or zero
    // value.
    this();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // unknown fields are skipped, not kept
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 = 1 * 8 + 2, the context string; readStringRequireUtf8 throws
          // InvalidProtocolBufferException on bytes that are not valid UTF-8.
          case 10: {
            java.lang.String s = input.readStringRequireUtf8();

            context_ = s;
            break;
          }
          // Tag 16 = 2 * 8 + 0; the number is stored even when Errcode has no constant for it, so
          // getErrcodeValue still returns it while getErrcode yields UNRECOGNIZED.
          case 16: {
            int rawValue = input.readEnum();

            errcode_ = rawValue;
            break;
          }
          case 26: {
            java.lang.String s = input.readStringRequireUtf8();

            description_ = s;
            break;
          }
          case 34: {
            java.lang.String s = input.readStringRequireUtf8();

            dynVer_ = s;
            break;
          }
          case 42: {
            java.lang.String s = input.readStringRequireUtf8();

            sessiondata_ = s;
            break;
          }
          case 50: {
            java.lang.String s = input.readStringRequireUtf8();

            url_ = s;
            break;
          }
          // Tag 58 = 7 * 8 + 2. When userData occurs more than once, each new occurrence is merged
          // into the earlier one through a builder rather than replacing it, as the protobuf wire
          // rules require for embedded messages.
          case 58: {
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
          // Tag 64 = 8 * 8 + 0, serverTime read as a varint int32.
          case 64: {
            int rawValue = input.readInt32();

            serverTime_ = rawValue;
            break;
          }
          // Tag 72 = 9 * 8 + 0, strategy read as a varint int32.
          case 72: {
            int rawValue = input.readInt32();

            strategy_ = rawValue;
            break;
          }
          // Tag 82 = 10 * 8 + 2, the ext string.
          case 82: {
            java.lang.String s = input.readStringRequireUtf8();

            ext_ = s;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches this partly filled message so that callers such as Builder.mergeFrom can still
      // recover the fields read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Any other I/O failure is wrapped in the same exception type, so callers of
      // parsePartialFrom deal with a single checked exception carrying the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on both success and failure, before the message leaves the constructor.
      makeExtensionsImmutable();
    }
  }
  /**
   * Static descriptor from LoginServerProto, used by reflection-based code such as the base-class
   * equals, merge and text formatting.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return LoginServerProto.internal_static_UdbApp_LoginServer_PwdLoginRsp_descriptor;
  }

  /**
   * Binds the reflective field accessors to this class and Builder on first use; later calls
   * return the already initialized table.
   */
  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return LoginServerProto.internal_static_UdbApp_LoginServer_PwdLoginRsp_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            PwdLoginRsp.class, Builder.class);
  }

  /**
   * Field numbers match the parse cases: a string field n arrives under tag n * 8 + 2, for example
   * 1 * 8 + 2 = 10 for context.
   */
  public static final int CONTEXT_FIELD_NUMBER = 1;
  /**
   * Holds a String or a ByteString. It is volatile so that the converted form a getter caches in
   * the field is seen whole by other threads.
   */
  public volatile java.lang.Object context_;
  /**
   * <code>string context = 1;</code>
   */
  public java.lang.String getContext() {
    java.lang.Object ref = context_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      context_ = s;
      return s;
    }
  }
  /**
   * <code>string context = 1;</code>
   */
  public ByteString
      getContextBytes() {
    java.lang.Object ref = context_;
    if (ref instanceof java.lang.String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (java.lang.String) ref);
      context_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int ERRCODE_FIELD_NUMBER = 2;
  /**
   * Raw enum number, which may be a value that has no Errcode constant.
   */
  public int errcode_;
  /**
   * <code>.Errcode errcode = 2;</code>
   */
  public int getErrcodeValue() {
    return errcode_;
  }
  /**
   * <code>.Errcode errcode = 2;</code>
   */
  public Errcode getErrcode() {
    Errcode result = Errcode.valueOf(errcode_);
    return result == null ? Errcode.UNRECOGNIZED : result;
  }

  public static final int DESCRIPTION_FIELD_NUMBER = 3;
  /**
   * Same String-or-ByteString storage and lazy caching as context_.
   */
  public volatile java.lang.Object description_;
  /**
   * <code>string description = 3;</code>
   */
  public java.lang.String getDescription() {
    java.lang.Object ref = description_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      description_ = s;
      return s;
    }
  }
  /**
   * <code>string description = 3;</code>
   */
  public ByteString
      getDescriptionBytes() {
    java.lang.Object ref = description_;
    if (ref instanceof java.lang.String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (java.lang.String) ref);
      description_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int DYN_VER_FIELD_NUMBER = 4;
  /**
   * Same String-or-ByteString storage and lazy caching as context_.
   */
  public volatile java.lang.Object dynVer_;
  /**
   * <code>string dyn_ver = 4;</code>
   */
  public java.lang.String getDynVer() {
    java.lang.Object ref = dynVer_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      dynVer_ = s;
      return s;
    }
  }
  /**
   * <code>string dyn_ver = 4;</code>
   */
  public ByteString
      getDynVerBytes() {
    java.lang.Object ref = dynVer_;
    if (ref instanceof java.lang.String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (java.lang.String) ref);
      dynVer_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SESSIONDATA_FIELD_NUMBER = 5;
  /**
   * Same String-or-ByteString storage and lazy caching as context_.
   */
  public volatile java.lang.Object sessiondata_;
  /**
   * <code>string sessiondata = 5;</code>
   */
  public java.lang.String getSessiondata() {
    java.lang.Object ref = sessiondata_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      sessiondata_ = s;
      return s;
    }
  }
  /**
   * <code>string sessiondata = 5;</code>
   */
  public ByteString
      getSessiondataBytes() {
    java.lang.Object ref = sessiondata_;
    if (ref instanceof java.lang.String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (java.lang.String) ref);
      sessiondata_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int URL_FIELD_NUMBER = 6;
  /**
   * Same String-or-ByteString storage and lazy caching as context_.
   */
  public volatile java.lang.Object url_;
  /**
   * <code>string url = 6;</code>
   */
  public java.lang.String getUrl() {
    java.lang.Object ref = url_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      url_ = s;
      return s;
    }
  }
  /**
   * <code>string url = 6;</code>
   */
  public ByteString
      getUrlBytes() {
    java.lang.Object ref = url_;
    if (ref instanceof java.lang.String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (java.lang.String) ref);
      url_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int USERDATA_FIELD_NUMBER = 7;
  /**
   * A null value means the field is absent, which is different from present with default contents;
   * only a non-null value is written or hashed.
   */
  public ProtoUserData userData_;
  /**
   * <code>.ProtoUserData userData = 7;</code>
   */
  public boolean hasUserData() {
    return userData_ != null;
  }
  /**
   * <code>.ProtoUserData userData = 7;</code>
   */
  public ProtoUserData getUserData() {
    // Never returns null; an absent field reads as the ProtoUserData default instance, so use
    // hasUserData to tell absent from empty.
    return userData_ == null ? ProtoUserData.getDefaultInstance() : userData_;
  }
  /**
   * <code>.ProtoUserData userData = 7;</code>
   */
  public ProtoUserDataOrBuilder getUserDataOrBuilder() {
    return getUserData();
  }

  public static final int SERVER_TIME_FIELD_NUMBER = 8;
  /**
   * Plain int32 with no presence flag: 0 cannot be told apart from unset and is not written.
   */
  public int serverTime_;
  public int getServerTime() {
    return serverTime_;
  }

  public static final int STRATEGY_FIELD_NUMBER = 9;
  /**
   * Same as serverTime_: 0 is both the default and the unwritten value.
   */
  public int strategy_;
  public int getStrategy() {
    return strategy_;
  }

  public static final int EXT_FIELD_NUMBER = 10;
  /**
   * Same String-or-ByteString storage and lazy caching as context_.
   */
  public volatile java.lang.Object ext_;
  /**
   * <code>string ext = 10;</code>
   */
  public java.lang.String getExt() {
    java.lang.Object ref = ext_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      ext_ = s;
      return s;
    }
  }
  /**
   * <code>string ext = 10;</code>
   */
  public ByteString
      getExtBytes() {
    java.lang.Object ref = ext_;
    if (ref instanceof java.lang.String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (java.lang.String) ref);
      ext_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Caches the initialization check: -1 means not yet computed, 1 means true and 0 means false.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field is required, so there is nothing to check and the first call records 1.
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes the fields in ascending field number and skips defaults: empty strings, zero ints, an
   * absent userData and an errcode equal to Errcode.SUCCESS's number. The getXBytes calls both
   * test emptiness on the encoded bytes and cache that form for writeString.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    if (!getContextBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, context_);
    }
    // The errcode is omitted only when it equals SUCCESS's number, so any other value, including
    // one with no constant, is written.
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
    // Presence decides this rather than content, so a userData set to an empty message is still
    // written as tag 58 with length 0.
    if (userData_ != null) {
      output.writeMessage(7, getUserData());
    }
    if (serverTime_ != 0) {
      output.writeInt32(8, serverTime_);
    }
    if (strategy_ != 0) {
      output.writeInt32(9, strategy_);
    }
    if (!getExtBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 10, ext_);
    }
  }

  /**
   * Must use exactly the same skip conditions as writeTo, or the declared size will not match the
   * bytes written. For example, with only context = "ab" set, the size is 1 tag byte + 1 length
   * byte + 2 data bytes = 4.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    // memoizedSize of -1 means the size has not yet been computed.
    if (size != -1) return size;

    size = 0;
    if (!getContextBytes().isEmpty()) {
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
    if (strategy_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(9, strategy_);
    }
    if (!getExtBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(10, ext_);
    }
    // The computed size is cached, so later calls return it at once.
    memoizedSize = size;
    return size;
  }

  /**
   * Compares strings by their decoded value and errcode by raw number, so two different
   * unrecognized numbers are unequal. An object that is not a PwdLoginRsp falls back to the
   * base-class equals.
   */
  @Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof PwdLoginRsp)) {
      return super.equals(obj);
    }
    PwdLoginRsp other = (PwdLoginRsp) obj;

    boolean result = true;
    result = result && getContext()
        .equals(other.getContext());
    result = result && errcode_ == other.errcode_;
    result = result && getDescription()
        .equals(other.getDescription());
    result = result && getDynVer()
        .equals(other.getDynVer());
    result = result && getSessiondata()
        .equals(other.getSessiondata());
    result = result && getUrl()
        .equals(other.getUrl());
    // Presence must match first: an absent userData and a present default one compare unequal.
    result = result && (hasUserData() == other.hasUserData());
    if (hasUserData()) {
      result = result && getUserData()
          .equals(other.getUserData());
    }
    result = result && (getServerTime()
        == other.getServerTime());
    result = result && (getStrategy()
        == other.getStrategy());
    result = result && getExt()
        .equals(other.getExt());
    return result;
  }

  /**
   * memoizedHashCode of 0 means not computed, so a hash that really equals 0 is recomputed on each
   * call. Each field mixes in its number and value using the 37/53 multipliers. userData is mixed
   * in only when present, which matches equals.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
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
    hash = (37 * hash) + URL_FIELD_NUMBER;
    hash = (53 * hash) + getUrl().hashCode();
    if (hasUserData()) {
      hash = (37 * hash) + USERDATA_FIELD_NUMBER;
      hash = (53 * hash) + getUserData().hashCode();
    }
    hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
    hash = (53 * hash) + getServerTime();
    hash = (37 * hash) + STRATEGY_FIELD_NUMBER;
    hash = (53 * hash) + getStrategy();
    hash = (37 * hash) + EXT_FIELD_NUMBER;
    hash = (53 * hash) + getExt().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every byte-array and ByteString overload uses PARSER, which runs the stream constructor and
   * then checks initialization; malformed input throws InvalidProtocolBufferException.
   */
  public static PwdLoginRsp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PwdLoginRsp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PwdLoginRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PwdLoginRsp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream forms go through parseWithIOException so that an underlying IOException reaches the
   * caller as itself rather than wrapped.
   */
  public static PwdLoginRsp parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static PwdLoginRsp parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can follow
   * one another on one stream.
   */
  public static PwdLoginRsp parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static PwdLoginRsp parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static PwdLoginRsp parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static PwdLoginRsp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * DEFAULT_INSTANCE.toBuilder() takes the branch that returns a new empty Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies only the non-default fields of prototype, following the Builder.mergeFrom rules.
   */
  public static Builder newBuilder(PwdLoginRsp prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to merge, so mergeFrom is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Builder attached to a parent builder, for use when this message is nested inside another
   * message being built, so that edits here notify the parent.
   */
  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code UdbApp.LoginServer.PwdLoginRsp}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<
        Builder> implements
      PwdLoginRspOrBuilder {
    /**
     * Same descriptor as the enclosing message's getDescriptor.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return LoginServerProto.internal_static_UdbApp_LoginServer_PwdLoginRsp_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return LoginServerProto.internal_static_UdbApp_LoginServer_PwdLoginRsp_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PwdLoginRsp.class, Builder.class);
    }

    /**
     * The fields start from their declared initializers: empty strings, zeros and a null userData.
     */
    public Builder() {
      maybeForceBuilderInitialization();
    }

    public Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * No nested field builder is created here; userDataBuilder_ is made lazily by
     * getUserDataFieldBuilder.
     */
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3.alwaysUseFieldBuilders) {
      }
    }
    /**
     * Returns every field to its default and drops any userData field builder, so a later
     * getUserDataBuilder starts from an empty message.
     */
    @Override
    public Builder clear() {
      super.clear();
      context_ = "";

      errcode_ = 0;

      description_ = "";

      dynVer_ = "";

      sessiondata_ = "";

      url_ = "";

      if (userDataBuilder_ == null) {
        userData_ = null;
      } else {
        userData_ = null;
        userDataBuilder_ = null;
      }
      serverTime_ = 0;

      strategy_ = 0;

      ext_ = "";

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return LoginServerProto.internal_static_UdbApp_LoginServer_PwdLoginRsp_descriptor;
    }

    @Override
    public PwdLoginRsp getDefaultInstanceForType() {
      return PwdLoginRsp.getDefaultInstance();
    }

    /**
     * On the new result, memoizedIsInitialized is -1 and isInitialized then returns true, so build
     * returns the same message buildPartial made.
     */
    @Override
    public PwdLoginRsp build() {
      PwdLoginRsp result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies every field into a new message; the string fields share the same String or ByteString
     * object. If a userData field builder exists, its built message is used instead of userData_.
     */
    @Override
    public PwdLoginRsp buildPartial() {
      PwdLoginRsp result = new PwdLoginRsp(this);
      result.context_ = context_;
      result.errcode_ = errcode_;
      result.description_ = description_;
      result.dynVer_ = dynVer_;
      result.sessiondata_ = sessiondata_;
      result.url_ = url_;
      if (userDataBuilder_ == null) {
        result.userData_ = userData_;
      } else {
        result.userData_ = userDataBuilder_.build();
      }
      result.serverTime_ = serverTime_;
      result.strategy_ = strategy_;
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
      // A message of the same class takes the typed, field-by-field path; any other Message goes
      // through the base class's reflective merge.
      if (other instanceof PwdLoginRsp) {
        return mergeFrom((PwdLoginRsp)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Follows proto3 merge rules: only fields of other that differ from the default overwrite this
     * builder, and userData is merged rather than replaced. For example, with url "a" here, an
     * other with url "" keeps "a" while one with url "b" gives "b".
     */
    public Builder mergeFrom(PwdLoginRsp other) {
      // A reference check: merging the shared default instance changes nothing, so it returns at
      // once.
      if (other == PwdLoginRsp.getDefaultInstance()) return this;
      if (!other.getContext().isEmpty()) {
        // Copies the stored object as is, whether String or ByteString, without converting it.
        context_ = other.context_;
        onChanged();
      }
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
        mergeUserData(other.getUserData());
      }
      if (other.getServerTime() != 0) {
        setServerTime(other.getServerTime());
      }
      if (other.getStrategy() != 0) {
        setStrategy(other.getStrategy());
      }
      if (!other.getExt().isEmpty()) {
        ext_ = other.ext_;
        onChanged();
      }
      // Called even when no field was copied, so listeners are notified after every merge of a
      // non-default message.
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
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // Any fields read before a parse error are still merged in the finally block, and only then
      // is the error rethrown.
      PwdLoginRsp parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (PwdLoginRsp) e.getUnfinishedMessage();
        // unwrapIOException returns the original IOException when the parse error wrapped one, so
        // the caller sees the real I/O failure.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Builder copy of the field, with the same String-or-ByteString storage and caching as the
     * message's getters.
     */
    public java.lang.Object context_ = "";
    /**
     * <code>string context = 1;</code>
     */
    public java.lang.String getContext() {
      java.lang.Object ref = context_;
      if (!(ref instanceof java.lang.String)) {
        ByteString bs =
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        context_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string context = 1;</code>
     */
    public ByteString
        getContextBytes() {
      java.lang.Object ref = context_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        context_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string context = 1;</code>
     */
    public Builder setContext(
        java.lang.String value) {
      // A null value is rejected. An empty string is allowed and acts like clearing, since writeTo
      // skips empty strings.
      if (value == null) {
    throw new NullPointerException();
  }
  
      context_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string context = 1;</code>
     */
    public Builder clearContext() {
      
      // Takes the default instance's value, which is the empty string.
      context_ = getDefaultInstance().getContext();
      onChanged();
      return this;
    }
    /**
     * <code>string context = 1;</code>
     */
    public Builder setContextBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8 with IllegalArgumentException, so the field always
  // decodes cleanly in getContext.
  checkByteStringIsUtf8(value);
      
      context_ = value;
      onChanged();
      return this;
    }

    public int errcode_ = 0;
    /**
     * <code>.Errcode errcode = 2;</code>
     */
    public int getErrcodeValue() {
      return errcode_;
    }
    /**
     * <code>.Errcode errcode = 2;</code>
     */
    public Builder setErrcodeValue(int value) {
      errcode_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.Errcode errcode = 2;</code>
     */
    public Errcode getErrcode() {
      Errcode result = Errcode.valueOf(errcode_);
      return result == null ? Errcode.UNRECOGNIZED : result;
    }
    /**
     * <code>.Errcode errcode = 2;</code>
     */
    public Builder setErrcode(Errcode value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      // Stores the constant's wire number, so the message holds the same raw int that parsing
      // would produce.
      errcode_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.Errcode errcode = 2;</code>
     */
    public Builder clearErrcode() {
      
      // Resets to 0, the value both constructors start from.
      errcode_ = 0;
      onChanged();
      return this;
    }

    /**
     * Same String-or-ByteString storage and caching as the builder's context_.
     */
    public java.lang.Object description_ = "";
    /**
     * <code>string description = 3;</code>
     */
    public java.lang.String getDescription() {
      java.lang.Object ref = description_;
      if (!(ref instanceof java.lang.String)) {
        ByteString bs =
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        description_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string description = 3;</code>
     */
    public ByteString
        getDescriptionBytes() {
      java.lang.Object ref = description_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        description_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string description = 3;</code>
     */
    public Builder setDescription(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      description_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string description = 3;</code>
     */
    public Builder clearDescription() {
      
      description_ = getDefaultInstance().getDescription();
      onChanged();
      return this;
    }
    /**
     * <code>string description = 3;</code>
     */
    public Builder setDescriptionBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8 with IllegalArgumentException, as setContextBytes does.
  checkByteStringIsUtf8(value);
      
      description_ = value;
      onChanged();
      return this;
    }

    /**
     * Same String-or-ByteString storage and caching as the builder's context_.
     */
    public java.lang.Object dynVer_ = "";
    /**
     * <code>string dyn_ver = 4;</code>
     */
    public java.lang.String getDynVer() {
      java.lang.Object ref = dynVer_;
      if (!(ref instanceof java.lang.String)) {
        ByteString bs =
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        dynVer_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string dyn_ver = 4;</code>
     */
    public ByteString
        getDynVerBytes() {
      java.lang.Object ref = dynVer_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        dynVer_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string dyn_ver = 4;</code>
     */
    public Builder setDynVer(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      dynVer_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string dyn_ver = 4;</code>
     */
    public Builder clearDynVer() {
      
      dynVer_ = getDefaultInstance().getDynVer();
      onChanged();
      return this;
    }
    /**
     * <code>string dyn_ver = 4;</code>
     */
    public Builder setDynVerBytes(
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
     * Same String-or-ByteString storage and caching as the builder's context_.
     */
    public java.lang.Object sessiondata_ = "";
    /**
     * <code>string sessiondata = 5;</code>
     */
    public java.lang.String getSessiondata() {
      java.lang.Object ref = sessiondata_;
      if (!(ref instanceof java.lang.String)) {
        ByteString bs =
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        sessiondata_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string sessiondata = 5;</code>
     */
    public ByteString
        getSessiondataBytes() {
      java.lang.Object ref = sessiondata_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        sessiondata_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string sessiondata = 5;</code>
     */
    public Builder setSessiondata(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      sessiondata_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string sessiondata = 5;</code>
     */
    public Builder clearSessiondata() {
      
      sessiondata_ = getDefaultInstance().getSessiondata();
      onChanged();
      return this;
    }
    /**
     * <code>string sessiondata = 5;</code>
     */
    public Builder setSessiondataBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      sessiondata_ = value;
      onChanged();
      return this;
    }

    /**
     * Same String-or-ByteString storage and caching as the builder's context_.
     */
    public java.lang.Object url_ = "";
    /**
     * <code>string url = 6;</code>
     */
    public java.lang.String getUrl() {
      java.lang.Object ref = url_;
      if (!(ref instanceof java.lang.String)) {
        ByteString bs =
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        url_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string url = 6;</code>
     */
    public ByteString
        getUrlBytes() {
      java.lang.Object ref = url_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        url_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string url = 6;</code>
     */
    public Builder setUrl(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      url_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string url = 6;</code>
     */
    public Builder clearUrl() {
      
      url_ = getDefaultInstance().getUrl();
      onChanged();
      return this;
    }
    /**
     * <code>string url = 6;</code>
     */
    public Builder setUrlBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      url_ = value;
      onChanged();
      return this;
    }

    /**
     * Only one of the pair holds the value at a time: once userDataBuilder_ exists, userData_ is
     * set to null and the field builder holds the current message.
     */
    public ProtoUserData userData_ = null;
    public SingleFieldBuilderV3<
        ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder> userDataBuilder_;
    /**
     * <code>.ProtoUserData userData = 7;</code>
     */
    public boolean hasUserData() {
      // The field counts as present when either form is set, which is what writeTo later sees as a
      // non-null userData_ in the built message.
      return userDataBuilder_ != null || userData_ != null;
    }
    /**
     * <code>.ProtoUserData userData = 7;</code>
     */
    public ProtoUserData getUserData() {
      if (userDataBuilder_ == null) {
        return userData_ == null ? ProtoUserData.getDefaultInstance() : userData_;
      } else {
        return userDataBuilder_.getMessage();
      }
    }
    /**
     * <code>.ProtoUserData userData = 7;</code>
     */
    public Builder setUserData(ProtoUserData value) {
      // Which path runs depends on whether getUserDataBuilder has already switched this field to
      // field-builder mode.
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
    /**
     * <code>.ProtoUserData userData = 7;</code>
     */
    public Builder setUserData(
        ProtoUserData.Builder builderForValue) {
      if (userDataBuilder_ == null) {
        userData_ = builderForValue.build();
        onChanged();
      } else {
        userDataBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.ProtoUserData userData = 7;</code>
     */
    public Builder mergeUserData(ProtoUserData value) {
      // With an existing value, merges field by field into a copy, so non-default fields of value
      // win and the others keep their old contents; with no value yet, value is stored as is.
      if (userDataBuilder_ == null) {
        if (userData_ != null) {
          userData_ =
            ProtoUserData.newBuilder(userData_).mergeFrom(value).buildPartial();
        } else {
          userData_ = value;
        }
        onChanged();
      } else {
        userDataBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.ProtoUserData userData = 7;</code>
     */
    public Builder clearUserData() {
      // Drops both forms, so a later getUserDataBuilder starts from the default message.
      if (userDataBuilder_ == null) {
        userData_ = null;
        onChanged();
      } else {
        userData_ = null;
        userDataBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.ProtoUserData userData = 7;</code>
     */
    public ProtoUserData.Builder getUserDataBuilder() {
      
      // Switches the field to field-builder mode; edits made on the returned builder show up in
      // the next buildPartial of this builder.
      onChanged();
      return getUserDataFieldBuilder().getBuilder();
    }
    /**
     * <code>.ProtoUserData userData = 7;</code>
     */
    public ProtoUserDataOrBuilder getUserDataOrBuilder() {
      if (userDataBuilder_ != null) {
        return userDataBuilder_.getMessageOrBuilder();
      } else {
        return userData_ == null ?
            ProtoUserData.getDefaultInstance() : userData_;
      }
    }
    /**
     * <code>.ProtoUserData userData = 7;</code>
     */
    private SingleFieldBuilderV3<
        ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder> 
        getUserDataFieldBuilder() {
      // Created lazily and seeded with the current value; userData_ is then set to null so the
      // field builder is the only holder of the value.
      if (userDataBuilder_ == null) {
        userDataBuilder_ = new SingleFieldBuilderV3<
            ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder>(
                getUserData(),
                getParentForChildren(),
                isClean());
        userData_ = null;
      }
      return userDataBuilder_;
    }

    /**
     * Defaults to 0 through the Java field default; 0 is also the value writeTo skips.
     */
    public int serverTime_ ;
    public int getServerTime() {
      return serverTime_;
    }
    public Builder setServerTime(int value) {
      
      serverTime_ = value;
      onChanged();
      return this;
    }
    public Builder clearServerTime() {
      
      serverTime_ = 0;
      onChanged();
      return this;
    }

    /**
     * Defaults to 0 through the Java field default; 0 is also the value writeTo skips.
     */
    public int strategy_ ;
    public int getStrategy() {
      return strategy_;
    }
    public Builder setStrategy(int value) {
      
      strategy_ = value;
      onChanged();
      return this;
    }
    public Builder clearStrategy() {
      
      strategy_ = 0;
      onChanged();
      return this;
    }

    /**
     * Same String-or-ByteString storage and caching as the builder's context_.
     */
    public java.lang.Object ext_ = "";
    /**
     * <code>string ext = 10;</code>
     */
    public java.lang.String getExt() {
      java.lang.Object ref = ext_;
      if (!(ref instanceof java.lang.String)) {
        ByteString bs =
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        ext_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string ext = 10;</code>
     */
    public ByteString
        getExtBytes() {
      java.lang.Object ref = ext_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        ext_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string ext = 10;</code>
     */
    public Builder setExt(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      ext_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string ext = 10;</code>
     */
    public Builder clearExt() {
      
      ext_ = getDefaultInstance().getExt();
      onChanged();
      return this;
    }
    /**
     * <code>string ext = 10;</code>
     */
    public Builder setExtBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      ext_ = value;
      onChanged();
      return this;
    }
    /**
     * Ignores the argument and returns this, so unknown fields cannot be attached through the
     * builder, in line with getUnknownFields.
     */
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return this;
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return this;
    }
  }

  /**
   * Shared all-default instance, returned by getDefaultInstance. newBuilder starts from it, and
   * mergeFrom and toBuilder recognize it by reference.
   */
  public static final PwdLoginRsp DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PwdLoginRsp();
  }

  public static PwdLoginRsp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * parsePartialFrom builds the message straight from the stream constructor, and AbstractParser's
   * parseFrom adds the initialization check on top of it.
   */
  public static final Parser<PwdLoginRsp>
      PARSER = new AbstractParser<PwdLoginRsp>() {
    @Override
    public PwdLoginRsp parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new PwdLoginRsp(input, extensionRegistry);
    }
  };

  public static Parser<PwdLoginRsp> parser() {
    return PARSER;
  }

  @Override
  public Parser<PwdLoginRsp> getParserForType() {
    return PARSER;
  }

  @Override
  public PwdLoginRsp getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
