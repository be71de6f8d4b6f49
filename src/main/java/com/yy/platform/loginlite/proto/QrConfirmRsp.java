/*
 * Represents one protocol-buffer message with seven fields: five UTF-8 strings (context,
 * description, dyn_ver, sessiondata, ext), the enum errcode and the int32 server time, all
 * described by LoginServerProto. Bytes come in through the static parseFrom overloads, which go to
 * PARSER and then to the parsing constructor, which fills the fields tag by tag. New values are
 * set on the nested Builder, whose buildPartial copies each field into a new message. writeTo and
 * getSerializedSize emit only fields that differ from their defaults, in field-number order. Each
 * string field holds either a String or a ByteString and converts lazily, caching the last form
 * asked for.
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

public final class QrConfirmRsp extends GeneratedMessageV3
    implements
    QrConfirmRspOrBuilder {
  public static final long serialVersionUID = 0L;
  // Use QrConfirmRsp.newBuilder() to construct.
  public QrConfirmRsp(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Sets every field to its proto3 default. Both DEFAULT_INSTANCE and the parsing constructor rely
   * on this, so absent fields read back as "" or 0.
   */
  public QrConfirmRsp() {
    context_ = "";
    errcode_ = 0;
    description_ = "";
    dynVer_ = "";
    sessiondata_ = "";
    serverTime_ = 0;
    ext_ = "";
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Returns the shared empty set, so fields skipped during parsing are never reported by this
    // message.
    return UnknownFieldSet.getDefaultInstance();
  }
  /**
   * Decodes the wire form field by field until the input ends. A later occurrence of the same tag
   * overwrites the earlier value. If parsing fails, the exception carries the partly filled
   * message.
   */
  public QrConfirmRsp(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of the input, which is what the case 0 branch stops on.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // A tag is the field number shifted left three bits, ORed with the wire type. Here 10 =
          // (1 << 3) | 2, meaning field 1, length-delimited.
          case 10: {
            // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid UTF-8, so a
            // bad string aborts the whole parse.
            java.lang.String s = input.readStringRequireUtf8();

            context_ = s;
            break;
          }
          // 16 = (2 << 3) | 0, field 2 as a varint. The raw number is kept even when no Errcode
          // constant matches it, so getErrcodeValue returns the number and getErrcode returns
          // UNRECOGNIZED.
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
          // Tags 26, 34 and 42 follow the same rule for string fields 3, 4 and 5; for example 34 =
          // (4 << 3) | 2.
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
          // 48 = (6 << 3) | 0, field 6 as a varint; 58 below is field 7, length-delimited.
          case 48: {

            serverTime_ = input.readInt32();
            break;
          }
          case 58: {
            java.lang.String s = input.readStringRequireUtf8();

            ext_ = s;
            break;
          }
          default: {
            // Unknown fields are skipped and dropped. skipField returns false on an end-group tag,
            // which also ends the loop.
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches this partly decoded message, so Builder.mergeFrom can still merge whatever was
      // read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O failure is wrapped so callers see a single exception type that carries the
      // partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs whether decoding succeeds or fails.
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // Descriptor used by reflection-based access, equality of descriptor types and hashCode.
    return LoginServerProto.internal_static_UdbApp_LoginServer_QrConfirmRsp_descriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds reflective field access to this class and its Builder; ensureFieldAccessorsInitialized
    // sets it up on first use.
    return LoginServerProto.internal_static_UdbApp_LoginServer_QrConfirmRsp_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            QrConfirmRsp.class, Builder.class);
  }

  public static final int CONTEXT_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString holding UTF-8. It is volatile so a conversion cached by
   * one thread is seen whole by others.
   */
  public volatile Object context_;
  /**
   * <code>string context = 1;</code>
   * @return The context.
   */
  @Override
  public String getContext() {
    Object ref = context_;
    // A String is returned as is. A ByteString is decoded once and the decoded String replaces it,
    // so later calls skip decoding.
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
    Object ref = context_;
    if (ref instanceof String) {
      // The reverse of getContext: encodes to UTF-8 once and caches the ByteString, which writeTo
      // and getSerializedSize then reuse.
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
   * Raw wire number of the enum, not an Errcode constant, so unknown values survive a parse and
   * re-serialize.
   */
  public int errcode_;
  /**
   * @return The enum numeric value on the wire for errcode.
   */
  @Override public int getErrcodeValue() {
    return errcode_;
  }
  /**
   * @return The errcode.
   */
  @Override public Errcode getErrcode() {
    @SuppressWarnings("deprecation")
    Errcode result = Errcode.valueOf(errcode_);
    // valueOf yields null for numbers with no constant, and that case is mapped to UNRECOGNIZED
    // instead of returning null.
    return result == null ? Errcode.UNRECOGNIZED : result;
  }

  public static final int DESCRIPTION_FIELD_NUMBER = 3;
  public volatile Object description_;
  /**
   * <code>string description = 3;</code>
   * @return The description.
   */
  @Override
  public String getDescription() {
    // The description, dyn_ver, sessiondata and ext getters below use the same String/ByteString
    // caching as context.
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

  public static final int SERVER_TIME_FIELD_NUMBER = 6;
  /**
   * Plain int32 with default 0; writeTo omits it when it is 0.
   */
  public int serverTime_;
  /**
   * @return The serverTime.
   */
  @Override
  public int getServerTime() {
    return serverTime_;
  }

  public static final int EXT_FIELD_NUMBER = 7;
  public volatile Object ext_;
  /**
   * <code>string ext = 7;</code>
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
   * <code>string ext = 7;</code>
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
   * Tri-state cache: -1 not yet computed, 0 false, 1 true.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message has no required fields, so the check always settles on true and caches it.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Each field is written only when it differs from its default, matching the tests in
    // getSerializedSize so the byte count and the written bytes agree. Calling getContextBytes
    // also leaves context_ as a ByteString, which writeString then writes directly.
    if (!getContextBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, context_);
    }
    // errcode is tested against SUCCESS's number rather than a literal, so whichever value SUCCESS
    // has is treated as the default and left out.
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
    if (serverTime_ != 0) {
      output.writeInt32(6, serverTime_);
    }
    if (!getExtBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 7, ext_);
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first computation, and the result is reused afterwards. The
    // cache assumes the fields are not changed after the first call.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!getContextBytes().isEmpty()) {
      // Example: context "ab" costs 1 tag byte + 1 length byte + 2 data bytes = 4 bytes.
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
    if (serverTime_ != 0) {
      // A negative serverTime is sign-extended to a 10-byte varint, so it costs 11 bytes with its
      // tag.
      size += CodedOutputStream
        .computeInt32Size(6, serverTime_);
    }
    if (!getExtBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(7, ext_);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Compares field by field after a reference check.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof QrConfirmRsp)) {
      // Objects of any other type fall back to the superclass comparison, which can still match
      // another Message with the same descriptor and fields.
      return super.equals(obj);
    }
    QrConfirmRsp other = (QrConfirmRsp) obj;

    // Compares decoded Strings, so one side caching a ByteString and the other a String still
    // compare equal.
    if (!getContext()
        .equals(other.getContext())) return false;
    if (errcode_ != other.errcode_) return false;
    if (!getDescription()
        .equals(other.getDescription())) return false;
    if (!getDynVer()
        .equals(other.getDynVer())) return false;
    if (!getSessiondata()
        .equals(other.getSessiondata())) return false;
    if (getServerTime()
        != other.getServerTime()) return false;
    if (!getExt()
        .equals(other.getExt())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not computed yet. A hash that really comes out as 0 is therefore recomputed on every
    // call, but it stays correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes each field number and value into the hash with fixed multipliers, so equal field
    // values in different fields still give different hashes. It stays consistent with equals
    // because the same decoded values are used.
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
    // unknownFields is inherited from the superclass rather than taken from getUnknownFields.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static QrConfirmRsp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload hands the bytes to PARSER, which builds the message through the
    // parsing constructor.
    return PARSER.parseFrom(data);
  }
  public static QrConfirmRsp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static QrConfirmRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static QrConfirmRsp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static QrConfirmRsp parseFrom(InputStream input)
      throws IOException {
    // parseWithIOException unwraps the IOException inside an InvalidProtocolBufferException, so
    // stream failures surface as plain IOException.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static QrConfirmRsp parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static QrConfirmRsp parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first, then exactly that many bytes, so several messages can be
    // read one after another from one stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static QrConfirmRsp parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static QrConfirmRsp parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static QrConfirmRsp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from the default instance, which toBuilder turns into a fresh empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(QrConfirmRsp prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it skips the merge; any other message is copied
    // in through mergeFrom, which keeps only non-default fields.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // Builder nested under a parent builder, which it notifies through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Mutable counterpart of the message. The setters validate and store values, and buildPartial
   * copies them into a new QrConfirmRsp.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      QrConfirmRspOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return LoginServerProto.internal_static_UdbApp_LoginServer_QrConfirmRsp_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return LoginServerProto.internal_static_UdbApp_LoginServer_QrConfirmRsp_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              QrConfirmRsp.class, Builder.class);
    }

    // Construct using com.yy.platform.loginlite.proto.QrConfirmRsp.newBuilder()
    public Builder() {
      // The message has no nested message fields, so there are no field builders to create
      // eagerly.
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
      // Resets every field to the same defaults the no-arg message constructor uses.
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
      return LoginServerProto.internal_static_UdbApp_LoginServer_QrConfirmRsp_descriptor;
    }

    @Override
    public QrConfirmRsp getDefaultInstanceForType() {
      return QrConfirmRsp.getDefaultInstance();
    }

    @Override
    public QrConfirmRsp build() {
      // isInitialized is always true here, so build never throws; the check only matters for
      // messages with required fields.
      QrConfirmRsp result = buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder
          .newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public QrConfirmRsp buildPartial() {
      // Copies field references rather than converting them, so a string field can stay a
      // ByteString in the new message until it is read.
      QrConfirmRsp result = new QrConfirmRsp(this);
      result.context_ = context_;
      result.errcode_ = errcode_;
      result.description_ = description_;
      result.dynVer_ = dynVer_;
      result.sessiondata_ = sessiondata_;
      result.serverTime_ = serverTime_;
      result.ext_ = ext_;
      // Tells the superclass that a message was produced from this builder.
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
      // Merges a QrConfirmRsp field by field; any other Message type goes through the superclass's
      // reflective merge.
      if (other instanceof QrConfirmRsp) {
        return mergeFrom((QrConfirmRsp)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(QrConfirmRsp other) {
      // Merging the default instance changes nothing, so the method returns early.
      if (other == QrConfirmRsp.getDefaultInstance()) return this;
      // Follows proto3 merge rules: only non-empty strings and non-zero numbers overwrite the
      // builder's values. Merging cannot reset a field to its default; use the clear methods for
      // that.
      if (!other.getContext().isEmpty()) {
        context_ = other.context_;
        onChanged();
      }
      // Tests the raw number against 0, whereas writeTo tests it against SUCCESS's number.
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
      if (other.getServerTime() != 0) {
        setServerTime(other.getServerTime());
      }
      if (!other.getExt().isEmpty()) {
        ext_ = other.ext_;
        onChanged();
      }
      // Signals a change even when no field was copied.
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
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      QrConfirmRsp parsedMessage = null;
      try {
        // parsePartialFrom runs the parsing constructor.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a decoding error, whatever was read so far is recovered from the exception.
        parsedMessage = (QrConfirmRsp) e.getUnfinishedMessage();
        // unwrapIOException restores the underlying IOException when there is one.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          // Runs even while the exception propagates, so fields read before the failure still land
          // in this builder.
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Same String-or-ByteString scheme as the message field, without volatile, since a builder is
     * not shared.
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
        ByteString b = ByteString.copyFromUtf8(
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
      if (value == null) {
    // A null value is rejected at once rather than failing later during serialization.
    throw new NullPointerException();
  }
  
      context_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string context = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearContext() {

      // Resets to the default instance's value, "".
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
      if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8, keeping the rule the parser enforces.
  checkByteStringIsUtf8(value);
      
      context_ = value;
      onChanged();
      return this;
    }

    /**
     * Raw enum number. setErrcodeValue accepts any int, including numbers with no Errcode
     * constant.
     */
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
     * @param value The errcode to set.
     * @return This builder for chaining.
     */
    public Builder setErrcode(Errcode value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      // Stores the constant's wire number. Passing UNRECOGNIZED is expected to throw from
      // getNumber.
      errcode_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearErrcode() {
      
      // 0 is the proto3 default, so the field is omitted on the wire only if SUCCESS also has
      // number 0.
      errcode_ = 0;
      onChanged();
      return this;
    }

    /**
     * The dyn_ver, sessiondata and ext builder fields below repeat the pattern of context: null
     * check on set, UTF-8 check on the bytes setter, and reset to "" on clear.
     */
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
        ByteString b = ByteString.copyFromUtf8(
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
      if (value == null) {
    throw new NullPointerException();
  }
  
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
      if (value == null) {
    throw new NullPointerException();
  }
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
        ByteString b = ByteString.copyFromUtf8(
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
      if (value == null) {
    throw new NullPointerException();
  }
  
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
      if (value == null) {
    throw new NullPointerException();
  }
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
        ByteString b = ByteString.copyFromUtf8(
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
      if (value == null) {
    throw new NullPointerException();
  }
  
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
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      sessiondata_ = value;
      onChanged();
      return this;
    }

    /**
     * No initializer, so it starts at Java's default 0, which matches the message default.
     */
    public int serverTime_ ;
    /**
     * @return The serverTime.
     */
    @Override
    public int getServerTime() {
      return serverTime_;
    }
    /**
     * @param value The serverTime to set.
     * @return This builder for chaining.
     */
    public Builder setServerTime(int value) {
      
      // Any int, including negatives, is accepted and kept exactly.
      serverTime_ = value;
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearServerTime() {
      
      serverTime_ = 0;
      onChanged();
      return this;
    }

    public Object ext_ = "";
    /**
     * <code>string ext = 7;</code>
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
     * <code>string ext = 7;</code>
     * @return The bytes for ext.
     */
    public ByteString
        getExtBytes() {
      Object ref = ext_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        ext_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string ext = 7;</code>
     * @param value The ext to set.
     * @return This builder for chaining.
     */
    public Builder setExt(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      ext_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string ext = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearExt() {

      ext_ = getDefaultInstance().getExt();
      onChanged();
      return this;
    }
    /**
     * <code>string ext = 7;</code>
     * @param value The bytes for ext to set.
     * @return This builder for chaining.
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
    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // The argument is ignored and nothing is stored.
      return this;
    }

    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // The argument is ignored here as well, so this builder never holds unknown fields.
      return this;
    }

  }

  public static final QrConfirmRsp DEFAULT_INSTANCE;
  static {
    // Built with the no-arg constructor, so every field holds its default. newBuilder, clear
    // methods and mergeFrom identity checks all refer to this single object.
    DEFAULT_INSTANCE = new QrConfirmRsp();
  }

  public static QrConfirmRsp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Single parser behind every parseFrom overload and Builder.mergeFrom.
   */
  public static final Parser<QrConfirmRsp>
      PARSER = new AbstractParser<QrConfirmRsp>() {
    @Override
    public QrConfirmRsp parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Partial parsing: no initialization check follows, which makes no difference here since
      // there are no required fields.
      return new QrConfirmRsp(input, extensionRegistry);
    }
  };

  public static Parser<QrConfirmRsp> parser() {
    // Same object as PARSER and getParserForType.
    return PARSER;
  }

  @Override
  public Parser<QrConfirmRsp> getParserForType() {
    return PARSER;
  }

  @Override
  public QrConfirmRsp getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
