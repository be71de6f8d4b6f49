/*
 * Holds an immutable response message made of five string fields and one enum error code, and
 * converts it to and from the protobuf wire format. Reading goes through PARSER, which runs the
 * stream constructor's tag loop. Writing goes through writeTo, which skips every field still at
 * its default; getSerializedSize counts the same bytes and caches the total. The nested Builder
 * keeps its own mutable copies of the six fields, and buildPartial copies them into a new message.
 * Each string field is typed Object so it can hold either a String or a UTF-8 ByteString, and each
 * getter converts to the form it returns and caches that form.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import valridor.result.LoginServerProto;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code UdbApp.LoginServer.SendSmsRsp}
 */
public  final class SendSmsRsp extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:UdbApp.LoginServer.SendSmsRsp)
    SendSmsRspOrBuilder {
public static final long serialVersionUID = 0L;
  // Use SendSmsRsp.newBuilder() to construct.
  public SendSmsRsp(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Sets every field to its default, the empty string or 0. A message parsed from empty input, and
   * DEFAULT_INSTANCE, therefore read back as defaults rather than null.
   */
  public SendSmsRsp() {
    context_ = "";
    errcode_ = 0;
    description_ = "";
    dynVer_ = "";
    sessiondata_ = "";
    ext_ = "";
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return UnknownFieldSet.getDefaultInstance();
  }
  /**
   * Reads tag/value pairs until tag 0, which marks the end of input, or until skipField reports an
   * end-group tag. Each tag packs the field number and wire type as number<<3|type: 10 is field 1
   * length-delimited, 16 is field 2 varint, and 26, 34, 42 and 50 are fields 3 to 6
   * length-delimited. If a tag repeats, the later value overwrites the earlier one, so the last
   * occurrence wins.
   */
  public SendSmsRsp(
      CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starts from the defaults so that fields absent from the input keep their empty or zero
    // values.
    this();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Covers unmatched tags, including a known field number arriving with a different wire
          // type. skipField returns false on an end-group tag, and that ends this message.
          default: {
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            // Throws InvalidProtocolBufferException on bytes that are not valid UTF-8. The value
            // is stored as a String from the start, so the first getContext call needs no
            // decoding.
            String s = input.readStringRequireUtf8();
            context_ = s;
            break;
          }
          case 16: {
            // Stores the raw number even when no Errcode constant matches it. getErrcode maps such
            // a value to UNRECOGNIZED, while getErrcodeValue returns it as read.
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
            ext_ = s;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message so a caller such as Builder.mergeFrom can recover the
      // fields that were read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Wraps plain I/O errors the same way, so callers see a single exception type that carries
      // the unfinished message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs whether or not parsing succeeded.
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return LoginServerProto.internal_static_UdbApp_LoginServer_SendSmsRsp_descriptor;
  }

  /**
   * Table used by the reflective field accessors of GeneratedMessageV3.
   * ensureFieldAccessorsInitialized binds it to this class and its Builder on first use.
   */
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return LoginServerProto.internal_static_UdbApp_LoginServer_SendSmsRsp_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            SendSmsRsp.class, SendSmsRsp.Builder.class);
  }

  public static final int CONTEXT_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString. It is volatile so that a conversion cached by one
   * thread's getter is published to other threads. Both forms carry the same text, so getters that
   * race only repeat the conversion.
   */
  public volatile Object context_;
  /**
   * <code>string context = 1;</code>
   */
  public String getContext() {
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

  public static final int ERRCODE_FIELD_NUMBER = 2;
  /**
   * Raw enum number, kept as an int so that numbers outside the known Errcode constants survive a
   * parse unchanged.
   */
  public int errcode_;
  /**
   * <pre>
   *错误码
   * </pre>
   *
   * <code>.UdbApp.LoginServer.Errcode errcode = 2;</code>
   */
  public int getErrcodeValue() {
    return errcode_;
  }
  /**
   * <pre>
   *错误码
   * </pre>
   *
   * <code>.UdbApp.LoginServer.Errcode errcode = 2;</code>
   */
  public Errcode getErrcode() {
    Errcode result = Errcode.valueOf(errcode_);
    return result == null ? Errcode.UNRECOGNIZED : result;
  }

  public static final int DESCRIPTION_FIELD_NUMBER = 3;
  /**
   * Same String-or-ByteString scheme and lazy conversion as context_, applied to field 3.
   */
  public volatile Object description_;
  /**
   * <code>string description = 3;</code>
   */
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

  public static final int DYN_VER_FIELD_NUMBER = 4;
  /**
   * Same String-or-ByteString scheme as context_, applied to field 4.
   */
  public volatile Object dynVer_;
  /**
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
   * Same String-or-ByteString scheme as context_, applied to field 5.
   */
  public volatile Object sessiondata_;
  /**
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

  public static final int EXT_FIELD_NUMBER = 6;
  /**
   * Same String-or-ByteString scheme as context_, applied to field 6.
   */
  public volatile Object ext_;
  /**
   * <code>string ext = 6;</code>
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
   * <code>string ext = 6;</code>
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
   * Cache for isInitialized: -1 means not yet checked, 0 means false and 1 means true. The check
   * itself tests no fields and stores 1.
   */
  public byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes the fields in field-number order. It omits each string whose encoded bytes are empty,
   * and the enum when it equals SUCCESS's number, so a message left at its defaults writes zero
   * bytes. The emptiness tests call the Bytes getters, which leave each string field holding its
   * ByteString form, so writeString receives bytes that are already encoded.
   */
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (!getContextBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, context_);
    }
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
    if (!getExtBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 6, ext_);
    }
  }

  /**
   * Must test exactly the same conditions as writeTo, or the length prefixes used for delimited
   * writes would not match the bytes that follow them. Example: with only context set to "ab",
   * field 1 costs 1 tag byte + 1 length byte + 2 data bytes = 4. The total is cached in
   * memoizedSize, which stays valid because the message is never changed after it is built.
   */
  public int getSerializedSize() {
    int size = memoizedSize;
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
    if (!getExtBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(6, ext_);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Compares field by field through the String getters, so a value held as a ByteString equals
    // the same text held as a String. The enum is compared by raw number, so two different
    // unrecognized numbers are unequal. An object of another type is passed to the superclass's
    // equals.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof SendSmsRsp)) {
      return super.equals(obj);
    }
    SendSmsRsp other = (SendSmsRsp) obj;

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
    result = result && getExt()
        .equals(other.getExt());
    return result;
  }

  @Override
  public int hashCode() {
    // Zero means not yet computed, so a hash that happens to come out as exactly 0 is recomputed
    // on every call. Starting from a seed mixed with the descriptor's hash, each field adds its
    // field number (multiplied by 37) and then its value (multiplied by 53).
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
    hash = (37 * hash) + EXT_FIELD_NUMBER;
    hash = (53 * hash) + getExt().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload delegates to PARSER. The byte-array and ByteString forms throw only
   * InvalidProtocolBufferException, while the stream forms can also throw a plain IOException.
   */
  public static SendSmsRsp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SendSmsRsp parseFrom(
      ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SendSmsRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SendSmsRsp parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SendSmsRsp parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SendSmsRsp parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes. Several messages can
   * therefore be read one after another from the same stream.
   */
  public static SendSmsRsp parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static SendSmsRsp parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static SendSmsRsp parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SendSmsRsp parseFrom(
      CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * DEFAULT_INSTANCE.toBuilder returns a fresh, empty Builder, because the default instance has
   * nothing to merge.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts from an empty builder and merges the prototype, so the result holds only the
   * prototype's non-default fields.
   */
  public static Builder newBuilder(SendSmsRsp prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * Copies this message's non-default fields into a new builder. The default instance skips the
   * merge, since all of its fields are already defaults.
   */
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is used by the superclass to pass change notifications to an enclosing builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code UdbApp.LoginServer.SendSmsRsp}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<
        Builder> implements
      // @@protoc_insertion_point(builder_implements:UdbApp.LoginServer.SendSmsRsp)
      SendSmsRspOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return LoginServerProto.internal_static_UdbApp_LoginServer_SendSmsRsp_descriptor;
    }

    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return LoginServerProto.internal_static_UdbApp_LoginServer_SendSmsRsp_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SendSmsRsp.class, Builder.class);
    }

    // Construct using SendSmsRsp.newBuilder()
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
    /**
     * Resets each field to the same defaults the no-argument message constructor sets. super.clear
     * resets the state held by the superclass.
     */
    public Builder clear() {
      super.clear();
      context_ = "";

      errcode_ = 0;

      description_ = "";

      dynVer_ = "";

      sessiondata_ = "";

      ext_ = "";

      return this;
    }

    public Descriptors.Descriptor
        getDescriptorForType() {
      return LoginServerProto.internal_static_UdbApp_LoginServer_SendSmsRsp_descriptor;
    }

    public SendSmsRsp getDefaultInstanceForType() {
      return SendSmsRsp.getDefaultInstance();
    }

    /**
     * Throws only if isInitialized reports false. That check tests no fields here, so in practice
     * build returns the same result as buildPartial.
     */
    public SendSmsRsp build() {
      SendSmsRsp result = buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies each field reference as it stands, String or ByteString, with no conversion. Both
     * types are immutable, so the message and the builder can share them. A later setter call on
     * the builder replaces only the builder's reference and leaves the built message unchanged.
     */
    public SendSmsRsp buildPartial() {
      SendSmsRsp result = new SendSmsRsp(this);
      result.context_ = context_;
      result.errcode_ = errcode_;
      result.description_ = description_;
      result.dynVer_ = dynVer_;
      result.sessiondata_ = sessiondata_;
      result.ext_ = ext_;
      onBuilt();
      return result;
    }

    public Builder clone() {
      return (Builder) super.clone();
    }
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.setField(field, value);
    }
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return (Builder) super.clearField(field);
    }
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return (Builder) super.clearOneof(oneof);
    }
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return (Builder) super.setRepeatedField(field, index, value);
    }
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.addRepeatedField(field, value);
    }
    /**
     * Takes the typed path when the other message is a SendSmsRsp. Any other message goes through
     * the superclass's reflective merge, which works field by field through descriptors.
     */
    public Builder mergeFrom(Message other) {
      if (other instanceof SendSmsRsp) {
        return mergeFrom((SendSmsRsp)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Overwrites a field here only when the same field in other is non-empty or non-zero, so
     * default values in other never clear values already set. Example: a builder with description
     * "x", merged with a message whose description is empty, keeps "x". The default instance is
     * skipped outright because every one of its fields is a default.
     */
    public Builder mergeFrom(SendSmsRsp other) {
      if (other == SendSmsRsp.getDefaultInstance()) return this;
      if (!other.getContext().isEmpty()) {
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
      if (!other.getExt().isEmpty()) {
        ext_ = other.ext_;
        onChanged();
      }
      onChanged();
      return this;
    }

    /**
     * Ignores the given set and returns this unchanged. This matches the message side, which never
     * keeps unknown fields.
     */
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return this;
    }

    /**
     * Parses a complete message first and then merges it, so the merge follows the rule above that
     * only non-default fields overwrite. If parsing fails, the finally block still merges whatever
     * was read before the error, and the exception is rethrown with any underlying IOException
     * unwrapped. A failed call can therefore leave the builder partly updated.
     */
    public Builder mergeFrom(
        CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      SendSmsRsp parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (SendSmsRsp) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Plain field holding a String or a ByteString; the builder uses no synchronization.
     */
    public Object context_ = "";
    /**
     * <code>string context = 1;</code>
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
     */
    public Builder setContext(
        String value) {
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
      
      // Restores the default instance's value, which is the empty string set by its constructor.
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
  checkByteStringIsUtf8(value);
      
      context_ = value;
      onChanged();
      return this;
    }

    /**
     * Raw enum number, starting at 0 like the message's own default.
     */
    public int errcode_ = 0;
    /**
     * <pre>
     *错误码
     * </pre>
     *
     * <code>.UdbApp.LoginServer.Errcode errcode = 2;</code>
     */
    public int getErrcodeValue() {
      return errcode_;
    }
    /**
     * <pre>
     *错误码
     * </pre>
     *
     * <code>.UdbApp.LoginServer.Errcode errcode = 2;</code>
     */
    public Builder setErrcodeValue(int value) {
      errcode_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *错误码
     * </pre>
     *
     * <code>.UdbApp.LoginServer.Errcode errcode = 2;</code>
     */
    public Errcode getErrcode() {
      Errcode result = Errcode.valueOf(errcode_);
      return result == null ? Errcode.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *错误码
     * </pre>
     *
     * <code>.UdbApp.LoginServer.Errcode errcode = 2;</code>
     */
    public Builder setErrcode(Errcode value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      errcode_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *错误码
     * </pre>
     *
     * <code>.UdbApp.LoginServer.Errcode errcode = 2;</code>
     */
    public Builder clearErrcode() {
      
      errcode_ = 0;
      onChanged();
      return this;
    }

    /**
     * Same String-or-ByteString scheme as the builder's context_, applied to field 3.
     */
    public Object description_ = "";
    /**
     * <code>string description = 3;</code>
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
  // Validates the bytes as UTF-8 before assigning them, as setContextBytes does.
  checkByteStringIsUtf8(value);
      
      description_ = value;
      onChanged();
      return this;
    }

    /**
     * Same String-or-ByteString scheme as the builder's context_, applied to field 4.
     */
    public Object dynVer_ = "";
    /**
     * <code>string dyn_ver = 4;</code>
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
  // Throws on invalid UTF-8 before the field changes, as the other Bytes setters do.
  checkByteStringIsUtf8(value);
      
      dynVer_ = value;
      onChanged();
      return this;
    }

    /**
     * Same String-or-ByteString scheme as the builder's context_, applied to field 5.
     */
    public Object sessiondata_ = "";
    /**
     * <code>string sessiondata = 5;</code>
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
  // Throws on invalid UTF-8 before the field changes, as the other Bytes setters do.
  checkByteStringIsUtf8(value);
      
      sessiondata_ = value;
      onChanged();
      return this;
    }

    /**
     * Same String-or-ByteString scheme as the builder's context_, applied to field 6.
     */
    public Object ext_ = "";
    /**
     * <code>string ext = 6;</code>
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
     * <code>string ext = 6;</code>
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
     * <code>string ext = 6;</code>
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
     * <code>string ext = 6;</code>
     */
    public Builder clearExt() {
      
      ext_ = getDefaultInstance().getExt();
      onChanged();
      return this;
    }
    /**
     * <code>string ext = 6;</code>
     */
    public Builder setExtBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Throws on invalid UTF-8 before the field changes, as the other Bytes setters do.
  checkByteStringIsUtf8(value);
      
      ext_ = value;
      onChanged();
      return this;
    }
    /**
     * Ignores the argument and returns this, like mergeUnknownFields.
     */
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return this;
    }

    // @@protoc_insertion_point(builder_scope:UdbApp.LoginServer.SendSmsRsp)
  }

  // @@protoc_insertion_point(class_scope:UdbApp.LoginServer.SendSmsRsp)
  public static final SendSmsRsp DEFAULT_INSTANCE;
  static {
    // Created once, when the class is loaded, with every field at its default. getDefaultInstance,
    // the clear methods, toBuilder and mergeFrom all read from or compare against this single
    // object.
    DEFAULT_INSTANCE = new SendSmsRsp();
  }

  public static SendSmsRsp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse path ends here and builds the message with the stream constructor. AbstractParser
   * wraps parsePartialFrom and applies the isInitialized check for the non-partial parse calls.
   */
  public static final Parser<SendSmsRsp>
      PARSER = new com.google.protobuf.AbstractParser<SendSmsRsp>() {
    public SendSmsRsp parsePartialFrom(
        CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new SendSmsRsp(input, extensionRegistry);
    }
  };

  public static Parser<SendSmsRsp> parser() {
    return PARSER;
  }

  @Override
  public Parser<SendSmsRsp> getParserForType() {
    return PARSER;
  }

  public SendSmsRsp getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
