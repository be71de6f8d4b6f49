/*
 * Holds a request message with three required fields: a text bizName, a 64-bit unsigned uid and a
 * 32-bit unsigned ip. It converts the message to and from the protobuf wire format using the lite
 * runtime. Each field's presence is one bit in bitField0_ (0x1, 0x2, 0x4); the setters set it, the
 * clearers reset it, and writeTo, getSerializedSize and the parser read it. Callers build
 * instances through Builder, or decode them through the static parse methods, which pass
 * DEFAULT_INSTANCE to the runtime as the template. The runtime drives the message through
 * dynamicMethod, whose cases create instances, check required fields, merge and parse streams.
 */
package valridor.result;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.yy.platform.loginlite.proto.AntiGetSdkCodeReqOrBuilder;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Protobuf type {@code AntiGetSdkCodeReq}
 */
public  final class AntiGetSdkCodeReq extends
        GeneratedMessageLite<AntiGetSdkCodeReq, AntiGetSdkCodeReq.Builder> implements
        AntiGetSdkCodeReqOrBuilder {
  /**
   * bizName_ starts as the empty string rather than null, so getBizName and getBizNameBytes have a
   * value before any set, and clearBizName copies this value back from the default instance.
   */
  private AntiGetSdkCodeReq() {
    bizName_ = "";
  }
  /**
   * Presence bits, one per field: 0x1 bizName, 0x2 uid, 0x4 ip; a field whose bit is clear is
   * skipped when writing and fails the required check.
   */
  public int bitField0_;
  /**
   * Caches the required-field check: -1 not yet computed, 0 known incomplete, 1 known complete.
   */
  public byte memoizedIsInitialized = -1;
  public static final int BIZ_NAME_FIELD_NUMBER = 1;
  public String bizName_;
  @Override
  public boolean hasBizName() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  @Override
  public String getBizName() {
    return bizName_;
  }
  @Override
  public ByteString
      getBizNameBytes() {
    // Encodes the string to UTF-8 anew on every call, so each call allocates a fresh ByteString.
    return ByteString.copyFromUtf8(bizName_);
  }
  private void setBizName(
      String value) {
    // Null is rejected before the presence bit is touched, so a failed call leaves the field as it
    // was.
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000001;
    bizName_ = value;
  }
  private void clearBizName() {
    // Both the bit and the value are reset, so hasBizName then reports false and getBizName
    // returns the empty default.
    bitField0_ = (bitField0_ & ~0x00000001);
    bizName_ = getDefaultInstance().getBizName();
  }
  private void setBizNameBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000001;
    bizName_ = value.toStringUtf8();
  }

  public static final int UID_FIELD_NUMBER = 2;
  public long uid_;
  @Override
  public boolean hasUid() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  @Override
  public long getUid() {
    return uid_;
  }
  private void setUid(long value) {
    bitField0_ |= 0x00000002;
    uid_ = value;
  }
  private void clearUid() {
    bitField0_ = (bitField0_ & ~0x00000002);
    uid_ = 0L;
  }

  public static final int IP_FIELD_NUMBER = 3;
  public int ip_;
  @Override
  public boolean hasIp() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  @Override
  public int getIp() {
    return ip_;
  }
  private void setIp(int value) {
    bitField0_ |= 0x00000004;
    ip_ = value;
  }
  private void clearIp() {
    bitField0_ = (bitField0_ & ~0x00000004);
    ip_ = 0;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws java.io.IOException {
    // Fields are written in field-number order and only when their presence bit is set; unknown
    // fields kept from parsing are appended last so they survive a round trip.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeString(1, getBizName());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeUInt64(2, uid_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      // writeUInt32 treats ip_ as unsigned, so a negative int such as -1 goes out as the 5-byte
      // varint of 4294967295.
      output.writeUInt32(3, ip_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize is -1 until the first call computes it; later calls return the cached
    // figure.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Example: bizName "ab", uid 300 and ip 5 give 1+1+2 = 4 bytes for the string (tag, length,
    // text), 1+2 = 3 for the uid varint and 1+1 = 2 for the ip, so 9 bytes plus any unknown
    // fields.
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeStringSize(1, getBizName());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeUInt64Size(2, uid_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeUInt32Size(3, ip_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parse overload hands DEFAULT_INSTANCE to the runtime. The runtime fills a new instance
   * through MERGE_FROM_STREAM and throws InvalidProtocolBufferException if a required field is
   * absent.
   */
  public static AntiGetSdkCodeReq parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AntiGetSdkCodeReq parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AntiGetSdkCodeReq parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AntiGetSdkCodeReq parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AntiGetSdkCodeReq parseFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static AntiGetSdkCodeReq parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then that many bytes, so several messages can be read one
   * after another from one stream.
   */
  public static AntiGetSdkCodeReq parseDelimitedFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AntiGetSdkCodeReq parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AntiGetSdkCodeReq parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static AntiGetSdkCodeReq parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(AntiGetSdkCodeReq prototype) {
    // Copies only those prototype fields whose presence bit is set, through the VISIT case with
    // the merge visitor.
    return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code AntiGetSdkCodeReq}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        AntiGetSdkCodeReq, Builder> implements
      AntiGetSdkCodeReqOrBuilder {
    // Construct using AntiGetSdkCodeReq.newBuilder()
    public Builder() {
      // The builder works on its own mutable instance, created from DEFAULT_INSTANCE, so the
      // shared default is never written.
      super(DEFAULT_INSTANCE);
    }


    @Override
    public boolean hasBizName() {
      return instance.hasBizName();
    }
    @Override
    public String getBizName() {
      return instance.getBizName();
    }
    @Override
    public ByteString
        getBizNameBytes() {
      return instance.getBizNameBytes();
    }
    public Builder setBizName(
        String value) {
      // copyOnWrite makes the instance private to this builder before it changes, so a message
      // already returned by build() keeps its values.
      copyOnWrite();
      instance.setBizName(value);
      return this;
    }
    public Builder clearBizName() {
      copyOnWrite();
      instance.clearBizName();
      return this;
    }
    public Builder setBizNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setBizNameBytes(value);
      return this;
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
    public boolean hasIp() {
      return instance.hasIp();
    }
    @Override
    public int getIp() {
      return instance.getIp();
    }
    public Builder setIp(int value) {
      copyOnWrite();
      instance.setIp(value);
      return this;
    }
    public Builder clearIp() {
      copyOnWrite();
      instance.clearIp();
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
        return new AntiGetSdkCodeReq();
      }
      case IS_INITIALIZED: {
        // The answer is returned as an object: DEFAULT_INSTANCE means complete and null means a
        // required field is missing. A cached 1 or 0 skips the checks.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return DEFAULT_INSTANCE;
        if (isInitialized == 0) return null;

        // arg0 says whether to cache the result; fields are checked in the order bizName, uid, ip,
        // and the first missing one ends the check.
        boolean shouldMemoize = (Boolean) arg0;
        if (!hasBizName()) {
          if (shouldMemoize) {
            memoizedIsInitialized = 0;
          }
          return null;
        }
        if (!hasUid()) {
          if (shouldMemoize) {
            memoizedIsInitialized = 0;
          }
          return null;
        }
        if (!hasIp()) {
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
        // This message has no repeated or nested fields to freeze, so the case does nothing.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        AntiGetSdkCodeReq other = (AntiGetSdkCodeReq) arg1;
        // Under the merge visitor each field takes other's value when other has it set and
        // otherwise keeps its own.
        bizName_ = visitor.visitString(
            hasBizName(), bizName_,
            other.hasBizName(), other.bizName_);
        uid_ = visitor.visitLong(
            hasUid(), uid_,
            other.hasUid(), other.uid_);
        ip_ = visitor.visitInt(
            hasIp(), ip_,
            other.hasIp(), other.ip_);
        // Only merging ORs in other's presence bits, so merged fields count as set; other visitors
        // leave this message's bits untouched.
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
            // A tag is (field number << 3) | wire type: 10 is field 1 length-delimited, 16 is
            // field 2 varint, 24 is field 3 varint, and 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unrecognised tags are stored as unknown fields; a false result from
                // parseUnknownField ends the loop as well.
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              case 10: {
                String s = input.readString();
                bitField0_ |= 0x00000001;
                bizName_ = s;
                break;
              }
              case 16: {
                bitField0_ |= 0x00000002;
                uid_ = input.readUInt64();
                break;
              }
              case 24: {
                bitField0_ |= 0x00000004;
                ip_ = input.readUInt32();
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors leave wrapped in
            // RuntimeException, carrying the partly filled message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // MERGE_FROM_STREAM has no return of its own; once its loop ends, control falls through to
      // this case and returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the class, with PARSER volatile, creates at most one parser
        // even when threads race here.
        if (PARSER == null) {
          synchronized (AntiGetSdkCodeReq.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final AntiGetSdkCodeReq DEFAULT_INSTANCE;
  static {
    // The shared default has every field unset and serves as the template for parsing, for
    // builders and for clearBizName.
    DEFAULT_INSTANCE = new AntiGetSdkCodeReq();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static volatile Parser<AntiGetSdkCodeReq> PARSER;

  public static AntiGetSdkCodeReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<AntiGetSdkCodeReq> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
