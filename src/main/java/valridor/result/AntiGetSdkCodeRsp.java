/*
 * Holds a response message with two required fields: a 64-bit unsigned uid and an opaque byte
 * string code. It converts the message to and from the protobuf wire format with the lite runtime.
 * Presence is tracked in bitField0_ (0x1 uid, 0x2 code) and read by writeTo, getSerializedSize and
 * the required check. Builder changes a private copy of the message through copyOnWrite, and the
 * static parse methods hand DEFAULT_INSTANCE to the runtime as the template. The runtime then
 * calls dynamicMethod to create instances, merge and parse streams.
 */
package valridor.result;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.yy.platform.loginlite.proto.AntiGetSdkCodeRspOrBuilder;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Protobuf type {@code AntiGetSdkCodeRsp}
 */
public  final class AntiGetSdkCodeRsp extends
        GeneratedMessageLite<AntiGetSdkCodeRsp, AntiGetSdkCodeRsp.Builder> implements
        AntiGetSdkCodeRspOrBuilder {
  private AntiGetSdkCodeRsp() {
    // code_ starts as ByteString.EMPTY rather than null, so getCode always returns a value and
    // clearCode can copy it back from the default instance.
    code_ = ByteString.EMPTY;
  }
  /**
   * Presence bits: 0x1 uid, 0x2 code; a clear bit means the field is neither written nor counted
   * as present by the required check.
   */
  public int bitField0_;
  /**
   * Required-check cache: -1 not yet computed, 0 known incomplete, 1 known complete.
   */
  public byte memoizedIsInitialized = -1;
  public static final int UID_FIELD_NUMBER = 1;
  public long uid_;
  @Override
  public boolean hasUid() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  @Override
  public long getUid() {
    return uid_;
  }
  private void setUid(long value) {
    bitField0_ |= 0x00000001;
    uid_ = value;
  }
  private void clearUid() {
    // Resetting both bit and value makes a cleared uid indistinguishable from one never set.
    bitField0_ = (bitField0_ & ~0x00000001);
    uid_ = 0L;
  }

  public static final int CODE_FIELD_NUMBER = 2;
  public ByteString code_;
  @Override
  public boolean hasCode() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  @Override
  public ByteString getCode() {
    return code_;
  }
  private void setCode(ByteString value) {
    // Null is rejected before the bit is set, so a failed call changes nothing.
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
    code_ = value;
  }
  private void clearCode() {
    bitField0_ = (bitField0_ & ~0x00000002);
    code_ = getDefaultInstance().getCode();
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws java.io.IOException {
    // Only fields with their bit set are written, in field-number order, followed by any unknown
    // fields kept from parsing.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeUInt64(1, uid_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      // writeBytes emits tag, varint length, then the raw bytes; a set but empty code still takes
      // 2 bytes.
      output.writeBytes(2, code_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // The size is computed once and cached in memoizedSerializedSize, which holds -1 until then.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Example: uid 1 and a 3-byte code give 1+1 = 2 bytes for the uid and 1+1+3 = 5 for the code,
    // so 7 bytes plus unknown fields.
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeUInt64Size(1, uid_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeBytesSize(2, code_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parse overload passes DEFAULT_INSTANCE to the runtime, which parses through
   * MERGE_FROM_STREAM and throws InvalidProtocolBufferException if uid or code is missing.
   */
  public static AntiGetSdkCodeRsp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AntiGetSdkCodeRsp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AntiGetSdkCodeRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AntiGetSdkCodeRsp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AntiGetSdkCodeRsp parseFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static AntiGetSdkCodeRsp parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AntiGetSdkCodeRsp parseDelimitedFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AntiGetSdkCodeRsp parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AntiGetSdkCodeRsp parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static AntiGetSdkCodeRsp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(AntiGetSdkCodeRsp prototype) {
    // Starts from an empty builder and merges in only the prototype fields whose presence bit is
    // set.
    return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code AntiGetSdkCodeRsp}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        AntiGetSdkCodeRsp, Builder> implements
      AntiGetSdkCodeRspOrBuilder {
    // Construct using AntiGetSdkCodeRsp.newBuilder()
    public Builder() {
      // The builder works on its own mutable instance, created from DEFAULT_INSTANCE, so the
      // shared default is never modified.
      super(DEFAULT_INSTANCE);
    }


    @Override
    public boolean hasUid() {
      return instance.hasUid();
    }
    @Override
    public long getUid() {
      return instance.getUid();
    }
    public Builder setUid(long value) {
      // copyOnWrite gives the builder a private instance before the change, so messages already
      // built keep their values.
      copyOnWrite();
      instance.setUid(value);
      return this;
    }
    public Builder clearUid() {
      copyOnWrite();
      instance.clearUid();
      return this;
    }

    @Override
    public boolean hasCode() {
      return instance.hasCode();
    }
    @Override
    public ByteString getCode() {
      return instance.getCode();
    }
    public Builder setCode(ByteString value) {
      copyOnWrite();
      instance.setCode(value);
      return this;
    }
    public Builder clearCode() {
      copyOnWrite();
      instance.clearCode();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AntiGetSdkCodeRsp();
      }
      case IS_INITIALIZED: {
        // DEFAULT_INSTANCE stands for complete and null for incomplete; a cached 1 or 0 is
        // returned without rechecking.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return DEFAULT_INSTANCE;
        if (isInitialized == 0) return null;

        // arg0 says whether to cache the result; uid is checked before code, and the first missing
        // field ends the check.
        boolean shouldMemoize = (Boolean) arg0;
        if (!hasUid()) {
          if (shouldMemoize) {
            memoizedIsInitialized = 0;
          }
          return null;
        }
        if (!hasCode()) {
          if (shouldMemoize) {
            memoizedIsInitialized = 0;
          }
          return null;
        }
        if (shouldMemoize) {
          memoizedIsInitialized = 1;
        }
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // No repeated or nested fields exist here to freeze, so this case does nothing.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        AntiGetSdkCodeRsp other = (AntiGetSdkCodeRsp) arg1;
        // Merging keeps this field unless other has it set, in which case other's value replaces
        // it.
        uid_ = visitor.visitLong(
            hasUid(), uid_,
            other.hasUid(), other.uid_);
        code_ = visitor.visitByteString(
            hasCode(), code_,
            other.hasCode(), other.code_);
        // Presence bits are ORed only for a merge, so fields copied from other count as set
        // afterwards.
        if (visitor == MergeFromVisitor.INSTANCE) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Tag 8 is field 1 as a varint, 18 is field 2 length-delimited, and 0 marks the end of
            // input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Other tags are stored as unknown fields; a false result from parseUnknownField
                // ends the loop.
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              case 8: {
                bitField0_ |= 0x00000001;
                uid_ = input.readUInt64();
                break;
              }
              case 18: {
                bitField0_ |= 0x00000002;
                code_ = input.readBytes();
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Checked parse errors are wrapped in RuntimeException, carrying the partly read
            // message, because dynamicMethod declares none.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // After MERGE_FROM_STREAM's loop ends, control falls through to here and returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The volatile PARSER and double-checked lock ensure that only one parser is ever stored,
        // even under concurrent first use.
        if (PARSER == null) {
          synchronized (AntiGetSdkCodeRsp.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final AntiGetSdkCodeRsp DEFAULT_INSTANCE;
  static {
    // The immutable default has no fields set and is the template for builders, parsing and
    // clearCode.
    DEFAULT_INSTANCE = new AntiGetSdkCodeRsp();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static volatile Parser<AntiGetSdkCodeRsp> PARSER;

  public static AntiGetSdkCodeRsp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<AntiGetSdkCodeRsp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
