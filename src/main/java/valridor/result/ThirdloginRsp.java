/*
 * Protobuf-lite message with five fields, an int32 version and four UTF-8 strings, parsed from
 * bytes or streams and written back in wire format. The message exposes only getters, and its
 * private setters are reached through the nested Builder, which calls copyOnWrite before each
 * change so the shared DEFAULT_INSTANCE stays unchanged. GeneratedMessageLite routes instance
 * creation, merging, stream parsing and parser lookup through dynamicMethod. Both
 * getSerializedSize and writeTo skip fields holding their default value, 0 or empty, so a message
 * with every field at default encodes to zero bytes.
 */
package valridor.result;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.yy.platform.loginlite.proto.ThirdloginRspOrBuilder;

import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/** Protobuf type {@code ThirdloginRsp}. */

public final class ThirdloginRsp
    extends GeneratedMessageLite<ThirdloginRsp, ThirdloginRsp.Builder> implements ThirdloginRspOrBuilder{


  /**
   * Instance with every field at default, created in the static block; parsers and builders start
   * from it, and clear methods reset fields to its values.
   */
  public static final ThirdloginRsp DEFAULT_INSTANCE;
  /**
   * Created lazily in the GET_PARSER case; volatile makes the published parser visible to other
   * threads.
   */
  public static volatile Parser<ThirdloginRsp> PARSER;

  public int version_;
  public String context_;
  public String rescode_;
  public String message_;
  public String data_;


  /**
   * Strings start as empty rather than null because serialization, merging and the isEmpty checks
   * all call methods on them.
   */
  public ThirdloginRsp() {
    context_ = "";
    rescode_ = "";
    message_ = "";
    data_ = "";
  }

  /**
   * A field number enters the wire tag as (number << 3) | wire type, so version's tag is (1 << 3)
   * | 0 = 8, matching the parse switch.
   */
  public static final int VERSION_FIELD_NUMBER = 1;

  @Override
  public int getVersion() {
    return version_;
  }

  /**
   * Private, so outside this class the field changes only through Builder.setVersion after
   * copyOnWrite.
   */
  private void setVersion(int value) {

    version_ = value;
  }


  private void clearVersion() {

    version_ = 0;
  }

  public static final int CONTEXT_FIELD_NUMBER = 2;

  /** Standard {@code context = 2;} */

  @Override
  public String getContext() {
    return context_;
  }
  /** Standard {@code context = 2;} */

  @Override
  public ByteString
  getContextBytes() {
    // Encodes a new UTF-8 ByteString on every call; nothing is cached.
    return ByteString.copyFromUtf8(context_);
  }
  /** Standard {@code context = 2;} */
  private void setContext(
      String value) {
    // Null is refused here because a null field would fail later when serialization calls isEmpty
    // on it.
    if (value == null) {
      throw new NullPointerException();
    }

    context_ = value;
  }
  /** Standard {@code context = 2;} */
  private void clearContext() {

    // Resets to the default instance's value, which is the empty string set in the constructor.
    context_ = getDefaultInstance().getContext();
  }
  /** Standard {@code context = 2;} */
  private void setContextBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws on bytes that are not valid UTF-8, so invalid text is refused before it is stored.
    checkByteStringIsUtf8(value);
    context_ = value.toStringUtf8();
  }

  public static final int RESCODE_FIELD_NUMBER = 3;

  /** Standard {@code rescode = 3;} */

  @Override
  public String getRescode() {
    return rescode_;
  }
  /** Standard {@code rescode = 3;} */

  @Override
  public ByteString
  getRescodeBytes() {
    return ByteString.copyFromUtf8(rescode_);
  }
  /** Standard {@code rescode = 3;} */
  private void setRescode(
      String value) {
    // Same null rule as setContext, for the same reason.
    if (value == null) {
      throw new NullPointerException();
    }

    rescode_ = value;
  }
  /** Standard {@code rescode = 3;} */
  private void clearRescode() {

    rescode_ = getDefaultInstance().getRescode();
  }
  /** Standard {@code rescode = 3;} */
  private void setRescodeBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    rescode_ = value.toStringUtf8();
  }

  public static final int MESSAGE_FIELD_NUMBER = 4;

  /** Standard {@code message = 4;} */

  @Override
  public String getMessage() {
    return message_;
  }
  /** Standard {@code message = 4;} */

  @Override
  public ByteString
  getMessageBytes() {
    return ByteString.copyFromUtf8(message_);
  }
  /** Standard {@code message = 4;} */
  private void setMessage(
      String value) {
    // Same null rule as the other string setters.
    if (value == null) {
      throw new NullPointerException();
    }

    message_ = value;
  }
  /** Standard {@code message = 4;} */
  private void clearMessage() {

    message_ = getDefaultInstance().getMessage();
  }
  /** Standard {@code message = 4;} */
  private void setMessageBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    message_ = value.toStringUtf8();
  }

  public static final int DATA_FIELD_NUMBER = 5;

  /** Standard {@code data = 5;} */

  @Override
  public String getData() {
    return data_;
  }
  /** Standard {@code data = 5;} */

  @Override
  public ByteString
  getDataBytes() {
    return ByteString.copyFromUtf8(data_);
  }
  /** Standard {@code data = 5;} */
  private void setData(
      String value) {
    // Same null rule as the other string setters.
    if (value == null) {
      throw new NullPointerException();
    }

    data_ = value;
  }
  /** Standard {@code data = 5;} */
  private void clearData() {

    data_ = getDefaultInstance().getData();
  }
  /** Standard {@code data = 5;} */
  private void setDataBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    data_ = value.toStringUtf8();
  }

  /**
   * Every parseFrom overload uses DEFAULT_INSTANCE as the prototype, and the bytes are read by the
   * MERGE_FROM_STREAM case of dynamicMethod.
   */
  public static ThirdloginRsp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ThirdloginRsp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ThirdloginRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ThirdloginRsp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ThirdloginRsp parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ThirdloginRsp parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can share
   * one stream; it returns null when the stream is already at its end.
   */
  public static ThirdloginRsp parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static ThirdloginRsp parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ThirdloginRsp parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ThirdloginRsp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * toBuilder on the default instance gives a builder whose fields all start at default.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * The merge copies only the prototype's non-default fields, which here are all of them that are
   * set.
   */
  public static Builder newBuilder(ThirdloginRsp prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }


  /** Protobuf type {@code ThirdloginRsp} */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ThirdloginRsp, Builder> implements
      // @@protoc_insertion_point(builder_implements:ThirdloginRsp)
      ThirdloginRspOrBuilder  {
    // Construct using .ThirdloginRsp.newBuilder()
    public Builder() {
      // Starts by sharing DEFAULT_INSTANCE, and copyOnWrite swaps in a private copy before the
      // first change.
      super(DEFAULT_INSTANCE);
    }


    /** Standard {@code version = 1;} */

    @Override
    public int getVersion() {
      return instance.getVersion();
    }
    /** Standard {@code version = 1;} */
    public Builder setVersion(int value) {
      // Copying first keeps a message that build() already returned from changing when the builder
      // is reused.
      copyOnWrite();
      instance.setVersion(value);
      return this;
    }
    /** Standard {@code version = 1;} */
    public Builder clearVersion() {
      copyOnWrite();
      instance.clearVersion();
      return this;
    }

    /** Standard {@code context = 2;} */

    @Override
    public String getContext() {
      return instance.getContext();
    }
    /** Standard {@code context = 2;} */

    @Override
    public ByteString
    getContextBytes() {
      return instance.getContextBytes();
    }
    /** Standard {@code context = 2;} */
    public Builder setContext(
        String value) {
      copyOnWrite();
      instance.setContext(value);
      return this;
    }
    /** Standard {@code context = 2;} */
    public Builder clearContext() {
      copyOnWrite();
      instance.clearContext();
      return this;
    }
    /** Standard {@code context = 2;} */
    public Builder setContextBytes(
        ByteString value) {
      copyOnWrite();
      instance.setContextBytes(value);
      return this;
    }

    /** Standard {@code rescode = 3;} */

    @Override
    public String getRescode() {
      return instance.getRescode();
    }
    /** Standard {@code rescode = 3;} */

    @Override
    public ByteString
    getRescodeBytes() {
      return instance.getRescodeBytes();
    }
    /** Standard {@code rescode = 3;} */
    public Builder setRescode(
        String value) {
      copyOnWrite();
      instance.setRescode(value);
      return this;
    }
    /** Standard {@code rescode = 3;} */
    public Builder clearRescode() {
      copyOnWrite();
      instance.clearRescode();
      return this;
    }
    /** Standard {@code rescode = 3;} */
    public Builder setRescodeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setRescodeBytes(value);
      return this;
    }

    /** Standard {@code message = 4;} */

    @Override
    public String getMessage() {
      return instance.getMessage();
    }
    /** Standard {@code message = 4;} */

    @Override
    public ByteString
    getMessageBytes() {
      return instance.getMessageBytes();
    }
    /** Standard {@code message = 4;} */
    public Builder setMessage(
        String value) {
      copyOnWrite();
      instance.setMessage(value);
      return this;
    }
    /** Standard {@code message = 4;} */
    public Builder clearMessage() {
      copyOnWrite();
      instance.clearMessage();
      return this;
    }
    /** Standard {@code message = 4;} */
    public Builder setMessageBytes(
        ByteString value) {
      copyOnWrite();
      instance.setMessageBytes(value);
      return this;
    }

    /** Standard {@code data = 5;} */

    @Override
    public String getData() {
      return instance.getData();
    }
    /** Standard {@code data = 5;} */

    @Override
    public ByteString
    getDataBytes() {
      return instance.getDataBytes();
    }
    /** Standard {@code data = 5;} */
    public Builder setData(
        String value) {
      copyOnWrite();
      instance.setData(value);
      return this;
    }
    /** Standard {@code data = 5;} */
    public Builder clearData() {
      copyOnWrite();
      instance.clearData();
      return this;
    }
    /** Standard {@code data = 5;} */
    public Builder setDataBytes(
        ByteString value) {
      copyOnWrite();
      instance.setDataBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:ThirdloginRsp)
  }

  /**
   * Single dispatch point GeneratedMessageLite calls for its internal operations; any
   * MethodToInvoke value not handled here ends in UnsupportedOperationException.
   */
  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ThirdloginRsp();
      }
      case IS_INITIALIZED: {
        // A non-null result reports the message as initialized, and no field is checked before
        // answering.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There are no repeated or map fields, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Each visit call is told whether this message and other hold a non-default value; when
      // merging, other's value wins only if it is non-default, so merging version 0 into version 3
      // keeps 3.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        ThirdloginRsp other = (ThirdloginRsp) arg1;
        version_ = visitor.visitInt(version_ != 0, version_,
            other.version_ != 0, other.version_);
        context_ = visitor.visitString(!context_.isEmpty(),
            context_, !other.context_.isEmpty(), other.context_);
        rescode_ = visitor.visitString(!rescode_.isEmpty(),
            rescode_, !other.rescode_.isEmpty(), other.rescode_);
        message_ = visitor.visitString(!message_.isEmpty(),
            message_, !other.message_.isEmpty(), other.message_);
        data_ = visitor.visitString(!data_.isEmpty(),
            data_, !other.data_.isEmpty(), other.data_);
        GeneratedMessageLite.MergeFromVisitor unknownFields = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          // The loop ends when readTag returns 0, which it does at the end of input.
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unrecognised field numbers are skipped rather than rejected; skipField returns
                // false on an end-group tag, which also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 8 is field 1 as a varint; tags 18, 26, 34 and 42 are fields 2 to 5 as
              // length-delimited strings, for example (5 << 3) | 2 = 42.
              case 8: {

                version_ = input.readInt32();
                break;
              }
              case 18: {
                // Invalid UTF-8 makes this throw InvalidProtocolBufferException, which is handled
                // below.
                String s = input.readStringRequireUtf8();

                context_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                rescode_ = s;
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                message_ = s;
                break;
              }
              case 42: {
                String s = input.readStringRequireUtf8();

                data_ = s;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partly filled message is attached to the exception, which is wrapped as unchecked
          // because dynamicMethod declares no checked exceptions.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // Plain I/O failures are turned into InvalidProtocolBufferException, so callers find one
          // exception type inside the wrapper.
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      // MERGE_FROM_STREAM has no return of its own, so after a successful parse control falls
      // through to here and returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The outer null test avoids locking once a parser exists; the inner test stops two
        // threads that both saw null from each creating one.
        if (PARSER == null) {    synchronized (ThirdloginRsp.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


// @@protoc_insertion_point(class_scope:ThirdloginRsp)
  static {
    DEFAULT_INSTANCE = new ThirdloginRsp();
    // Runs the MAKE_IMMUTABLE step on the default instance before anything shares it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ThirdloginRsp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public int getSerializedSize() {
    // The cached value is -1 until the first computation, and later calls return the stored total;
    // for example, version 150 gives 1 tag byte plus 2 varint bytes, and context "ok" adds 1 tag
    // byte, 1 length byte and 2 bytes, for 7 in all.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // A negative version costs 10 bytes, because int32 values are sign-extended to 64 bits before
    // varint encoding.
    if (version_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(1, version_);
    }
    if (!context_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, getContext());
    }
    if (!rescode_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(3, getRescode());
    }
    if (!message_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(4, getMessage());
    }
    if (!data_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(5, getData());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Fields are written in ascending number order and use the same default-skipping tests as
    // getSerializedSize, so the written length matches the computed size.
    if (version_ != 0) {
      output.writeInt32(1, version_);
    }
    if (!context_.isEmpty()) {
      output.writeString(2, getContext());
    }
    if (!rescode_.isEmpty()) {
      output.writeString(3, getRescode());
    }
    if (!message_.isEmpty()) {
      output.writeString(4, getMessage());
    }
    if (!data_.isEmpty()) {
      output.writeString(5, getData());
    }
  }

  /**
   * Returns the parser that the GET_PARSER case creates lazily.
   */
  public static Parser<ThirdloginRsp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

}
