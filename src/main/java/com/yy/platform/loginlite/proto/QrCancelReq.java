/*
 * Defines a protocol-buffer request message with two nested messages (a header and an anti-code
 * block) and four UTF-8 string fields: context, user, QR-code id and ext. Bytes come in through
 * PARSER, which calls the stream constructor to read tagged fields. Bytes go out through writeTo
 * and getSerializedSize, which skip absent messages and empty strings. Each string field is held
 * as either a String or a ByteString and converted lazily, with the converted form cached back
 * into the same field. The nested Builder collects values, merges other instances or streams, and
 * copies its state into a new message in buildPartial.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
 * Instances are treated as immutable once built, apart from lazy caches: string form conversions,
 * memoizedSize, memoizedHashCode and memoizedIsInitialized.
 */
public final class QrCancelReq extends GeneratedMessageV3 implements QrCancelReqOrBuilder {
   /**
    * The wire tag of each field is its number shifted left three bits, ORed with wire type 2
    * (length-delimited). Field 1 gives 1*8+2 = 10 and field 6 gives 6*8+2 = 50, which are the
    * cases matched in the parsing constructor.
    */
   public static final int PRHEADER_FIELD_NUMBER = 1;
   public static final int PRANTICODE_FIELD_NUMBER = 2;
   public static final int CONTEXT_FIELD_NUMBER = 3;
   public static final int USER_FIELD_NUMBER = 4;
   public static final int QRCODE_ID_FIELD_NUMBER = 5;
   public static final int EXT_FIELD_NUMBER = 6;
   public static final long serialVersionUID = 0L;
   /**
    * Initialization cache: -1 means not yet checked, 1 means initialized, 0 means not initialized.
    */
   public byte memoizedIsInitialized;
   public ProtoHeader prheader_;
   /**
    * A null value here means the field is absent; the getters then return the default instance
    * rather than null.
    */
   public ProtoAntiCode pranticode_;
   /**
    * Holds either a String or a ByteString; the getters swap in whichever form was last asked for.
    * The field is volatile so another thread sees the swapped object whole.
    */
   public volatile Object context_;
   public volatile Object user_;
   public volatile Object qrcodeId_;
   public volatile Object ext_;
   /**
    * Shared empty message: both message fields are null and all strings are "". It is used as the
    * starting point for newBuilder and as a short-circuit in toBuilder and Builder.mergeFrom.
    */
   public static final QrCancelReq DEFAULT_INSTANCE = new QrCancelReq();
   /**
    * Every parse path below ends here. The parser builds a message with the stream constructor,
    * even when the input is only partly valid.
    */
   public static final Parser<QrCancelReq> PARSER = new AbstractParser<QrCancelReq>() {
      @Override
      public QrCancelReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new QrCancelReq(input, extensionRegistry);
      }
   };

   /**
    * Used by Builder.buildPartial, which assigns the field values itself right after this call.
    */
   public QrCancelReq(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   /**
    * Leaves both message fields null (absent) and every string empty, the proto3 defaults.
    */
   public QrCancelReq() {
      this.memoizedIsInitialized = -1;
      this.context_ = "";
      this.user_ = "";
      this.qrcodeId_ = "";
      this.ext_ = "";
   }

   /**
    * Always returns the shared empty set, because the parsing constructor skips unrecognized
    * fields rather than storing them.
    */
   public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
   }

   /**
    * Reads tags until tag 0 (end of input) or until skipField reports an end-group tag. A field
    * seen more than once is handled by field type: string fields keep the last value, and message
    * fields merge each occurrence into the earlier one.
    */
   public QrCancelReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      try {
         boolean done = false;

         while(!done) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
               done = true;
               break;
            // For example, if two header entries arrive, the first is parsed plainly. The second
            // is read fresh, then merged on top of a builder made from the first, so fields set
            // only in the first survive.
            case 10: {
               ProtoHeader.Builder subBuilder = null;
               if (this.prheader_ != null) {
                  subBuilder = this.prheader_.toBuilder();
               }

               this.prheader_ = input.readMessage(ProtoHeader.parser(), extensionRegistry);
               if (subBuilder != null) {
                  subBuilder.mergeFrom(this.prheader_);
                  this.prheader_ = subBuilder.buildPartial();
               }
               break;
            }
            case 18: {
               ProtoAntiCode.Builder subBuilder = null;
               if (this.pranticode_ != null) {
                  subBuilder = this.pranticode_.toBuilder();
               }

               this.pranticode_ = input.readMessage(ProtoAntiCode.parser(), extensionRegistry);
               if (subBuilder != null) {
                  subBuilder.mergeFrom(this.pranticode_);
                  this.pranticode_ = subBuilder.buildPartial();
               }
               break;
            }
            // readStringRequireUtf8 rejects bytes that are not valid UTF-8, so these fields always
            // hold decodable text.
            case 26:
               this.context_ = input.readStringRequireUtf8();
               break;
            case 34:
               this.user_ = input.readStringRequireUtf8();
               break;
            case 42:
               this.qrcodeId_ = input.readStringRequireUtf8();
               break;
            case 50:
               this.ext_ = input.readStringRequireUtf8();
               break;
            // Tags for other field numbers or wire types are skipped and their data dropped.
            default:
               if (!input.skipField(tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly filled message, so a caller such as Builder.mergeFrom can still
         // merge whatever was read before the failure.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Plain I/O errors are wrapped so that callers see a single exception type carrying the
         // unfinished message.
         throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
         // Runs on both success and failure, sealing extension state before the message escapes.
         this.makeExtensionsImmutable();
      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return LoginServerProto.internal_static_UdbApp_LoginServer_QrCancelReq_descriptor;
   }

   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return LoginServerProto.internal_static_UdbApp_LoginServer_QrCancelReq_fieldAccessorTable.ensureFieldAccessorsInitialized(QrCancelReq.class, Builder.class);
   }

   /**
    * True only when a header was set or parsed; an explicitly empty header still counts as
    * present.
    */
   public boolean hasPrheader() {
      return this.prheader_ != null;
   }

   public ProtoHeader getPrheader() {
      return this.prheader_ == null ? ProtoHeader.getDefaultInstance() : this.prheader_;
   }

   public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
      return this.getPrheader();
   }

   public boolean hasPranticode() {
      return this.pranticode_ != null;
   }

   public ProtoAntiCode getPranticode() {
      return this.pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : this.pranticode_;
   }

   public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
      return this.getPranticode();
   }

   /**
    * When the field holds a ByteString (for example after parsing), this decodes it once and
    * stores the String, so later calls return it without decoding.
    */
   public String getContext() {
      Object ref = this.context_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.context_ = s;
         return s;
      }
   }

   /**
    * The reverse of getContext: encodes a String to UTF-8 once and caches the ByteString. writeTo
    * and getSerializedSize depend on this cache.
    */
   public ByteString getContextBytes() {
      Object ref = this.context_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.context_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Same lazy decode-and-cache as getContext, for field 4.
    */
   public String getUser() {
      Object ref = this.user_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.user_ = s;
         return s;
      }
   }

   /**
    * Same encode-and-cache as getContextBytes, for field 4.
    */
   public ByteString getUserBytes() {
      Object ref = this.user_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.user_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Same lazy decode-and-cache as getContext, for field 5.
    */
   public String getQrcodeId() {
      Object ref = this.qrcodeId_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.qrcodeId_ = s;
         return s;
      }
   }

   /**
    * Same encode-and-cache as getContextBytes, for field 5.
    */
   public ByteString getQrcodeIdBytes() {
      Object ref = this.qrcodeId_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.qrcodeId_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Same lazy decode-and-cache as getContext, for field 6.
    */
   public String getExt() {
      Object ref = this.ext_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.ext_ = s;
         return s;
      }
   }

   /**
    * Same encode-and-cache as getContextBytes, for field 6.
    */
   public ByteString getExtBytes() {
      Object ref = this.ext_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.ext_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * No field is required, so the first call caches 1 and returns true. The 0 branch is never
    * reached by the code shown.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Writes fields in ascending number order. Messages are written only when present and strings
    * only when non-empty, so an all-default message serializes to zero bytes.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.prheader_ != null) {
         output.writeMessage(1, this.getPrheader());
      }

      if (this.pranticode_ != null) {
         output.writeMessage(2, this.getPranticode());
      }

      // Calling getContextBytes first converts context_ to a ByteString in place. writeString then
      // writes that cached byte form without encoding it again.
      if (!this.getContextBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 3, this.context_);
      }

      if (!this.getUserBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 4, this.user_);
      }

      if (!this.getQrcodeIdBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 5, this.qrcodeId_);
      }

      if (!this.getExtBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 6, this.ext_);
      }

   }

   /**
    * Mirrors the conditions in writeTo field by field; both must change together or the size will
    * not match the bytes written.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      // A memoizedSize of -1 means not yet computed. Any other value is returned as is, which
      // relies on the message not changing after first use.
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.prheader_ != null) {
            size += CodedOutputStream.computeMessageSize(1, this.getPrheader());
         }

         if (this.pranticode_ != null) {
            size += CodedOutputStream.computeMessageSize(2, this.getPranticode());
         }

         if (!this.getContextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, this.context_);
         }

         if (!this.getUserBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, this.user_);
         }

         if (!this.getQrcodeIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, this.qrcodeId_);
         }

         if (!this.getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, this.ext_);
         }

         // The result is cached here. For an empty message it is 0, and later calls return 0
         // without recomputing.
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Messages are equal when their header and anti-code presence match, any present nested
    * messages are equal, and all four strings match by text.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof QrCancelReq)) {
         // Objects of another class fall back to the superclass comparison.
         return super.equals(obj);
      } else {
         QrCancelReq other = (QrCancelReq)obj;
         boolean result = true;
         result = result && this.hasPrheader() == other.hasPrheader();
         if (this.hasPrheader()) {
            result = result && this.getPrheader().equals(other.getPrheader());
         }

         result = result && this.hasPranticode() == other.hasPranticode();
         if (this.hasPranticode()) {
            result = result && this.getPranticode().equals(other.getPranticode());
         }

         // Absent strings are "", so an unset field equals an explicitly empty one.
         result = result && this.getContext().equals(other.getContext());
         result = result && this.getUser().equals(other.getUser());
         result = result && this.getQrcodeId().equals(other.getQrcodeId());
         result = result && this.getExt().equals(other.getExt());
         return result;
      }
   }

   /**
    * Mixes the descriptor, then each field's number and value, using the multipliers 37 and 53.
    * Nested messages are included only when present, so equal messages get equal hashes.
    */
   public int hashCode() {
      // Zero means not yet computed. A hash that happens to come out as 0 is recomputed on each
      // call.
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         hash = 19 * hash + getDescriptorForType().hashCode();
         if (this.hasPrheader()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getPrheader().hashCode();
         }

         if (this.hasPranticode()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getPranticode().hashCode();
         }

         hash = 37 * hash + 3;
         hash = 53 * hash + this.getContext().hashCode();
         hash = 37 * hash + 4;
         hash = 53 * hash + this.getUser().hashCode();
         hash = 37 * hash + 5;
         hash = 53 * hash + this.getQrcodeId().hashCode();
         hash = 37 * hash + 6;
         hash = 53 * hash + this.getExt().hashCode();
         // Includes unknownFields from the superclass state, which a message built here never
         // fills.
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Parses a complete message from bytes. An error surfaces as InvalidProtocolBufferException
    * rather than a partial result.
    */
   public static QrCancelReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static QrCancelReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static QrCancelReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static QrCancelReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The stream variants let parseWithIOException unwrap and rethrow the underlying IOException
    * instead of a protocol exception.
    */
   public static QrCancelReq parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static QrCancelReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first, then exactly that many bytes as one message. This allows
    * several messages to share one stream.
    */
   public static QrCancelReq parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static QrCancelReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static QrCancelReq parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static QrCancelReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public static Parser<QrCancelReq> parser() {
      return PARSER;
   }

   public Parser<QrCancelReq> getParserForType() {
      return PARSER;
   }

   public QrCancelReq.Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Starts from the default instance. Since toBuilder special-cases that instance, this returns a
    * fresh empty Builder.
    */
   public static QrCancelReq.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Returns an empty builder with every non-default field of prototype merged in.
    */
   public static QrCancelReq.Builder newBuilder(QrCancelReq prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public QrCancelReq.Builder toBuilder() {
      // Skips the merge for the default instance because merging it would change nothing.
      return this == DEFAULT_INSTANCE ? new QrCancelReq.Builder() : (new QrCancelReq.Builder()).mergeFrom(this);
   }

   /**
    * The builder reports its changes to the given parent, letting an enclosing builder know when
    * its state has changed.
    */
   public QrCancelReq.Builder newBuilderForType(BuilderParent parent) {
      QrCancelReq.Builder builder = new QrCancelReq.Builder(parent);
      return builder;
   }

   public static QrCancelReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public QrCancelReq getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Throws if value is not valid UTF-8; setContextBytes calls it before storing. The next three
    * methods do the same for user, QR-code id and ext.
    */
   public static void access$1100(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
   }

   public static void access$1200(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
   }

   public static void access$1300(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
   }

   public static void access$1400(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
   }

   /**
    * Exposes the library-wide alwaysUseFieldBuilders flag to
    * Builder.maybeForceBuilderInitialization.
    */
   public static boolean access$200() {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
   }

   /**
    * Mutable counterpart of the message. Setters return this so calls can be chained, and build or
    * buildPartial copy the current state into a new message.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<QrCancelReq.Builder> implements QrCancelReqOrBuilder {
      /**
       * For each message field, at most one of the plain value and its SingleFieldBuilderV3 holds
       * the data. Once the field builder exists, the plain value is nulled and every read goes
       * through the builder.
       */
      public ProtoHeader prheader_ = null;
      public SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;
      public ProtoAntiCode pranticode_ = null;
      public SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> pranticodeBuilder_;
      /**
       * The builder's strings start as "" and, like the message's, may hold a String or a
       * ByteString.
       */
      public Object context_ = "";
      public Object user_ = "";
      public Object qrcodeId_ = "";
      public Object ext_ = "";

      public static final Descriptors.Descriptor getDescriptor() {
         return LoginServerProto.internal_static_UdbApp_LoginServer_QrCancelReq_descriptor;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return LoginServerProto.internal_static_UdbApp_LoginServer_QrCancelReq_fieldAccessorTable.ensureFieldAccessorsInitialized(QrCancelReq.class, QrCancelReq.Builder.class);
      }

      public Builder() {
         this.maybeForceBuilderInitialization();
      }

      public Builder(BuilderParent parent) {
         super(parent);
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (QrCancelReq.access$200()) {
         }

      }

      /**
       * Resets every field to its default. It also drops any nested field builders, so earlier
       * getPrheaderBuilder results no longer affect this builder.
       */
      public QrCancelReq.Builder clear() {
         super.clear();
         if (this.prheaderBuilder_ == null) {
            this.prheader_ = null;
         } else {
            this.prheader_ = null;
            this.prheaderBuilder_ = null;
         }

         if (this.pranticodeBuilder_ == null) {
            this.pranticode_ = null;
         } else {
            this.pranticode_ = null;
            this.pranticodeBuilder_ = null;
         }

         this.context_ = "";
         this.user_ = "";
         this.qrcodeId_ = "";
         this.ext_ = "";
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return LoginServerProto.internal_static_UdbApp_LoginServer_QrCancelReq_descriptor;
      }

      public QrCancelReq getDefaultInstanceForType() {
         return QrCancelReq.getDefaultInstance();
      }

      /**
       * Since isInitialized always returns true here, this never throws and behaves like
       * buildPartial.
       */
      public QrCancelReq build() {
         QrCancelReq result = this.buildPartial();
         if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * String values are shared with the new message as they are, String or ByteString. Nested
       * messages come from the field builder when one exists.
       */
      public QrCancelReq buildPartial() {
         QrCancelReq result = new QrCancelReq(this);
         if (this.prheaderBuilder_ == null) {
            result.prheader_ = this.prheader_;
         } else {
            result.prheader_ = this.prheaderBuilder_.build();
         }

         if (this.pranticodeBuilder_ == null) {
            result.pranticode_ = this.pranticode_;
         } else {
            result.pranticode_ = this.pranticodeBuilder_.build();
         }

         result.context_ = this.context_;
         result.user_ = this.user_;
         result.qrcodeId_ = this.qrcodeId_;
         result.ext_ = this.ext_;
         // Tells the builder machinery that a message was built from the current state.
         this.onBuilt();
         return result;
      }

      public QrCancelReq.Builder clone() {
         return super.clone();
      }

      public QrCancelReq.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public QrCancelReq.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public QrCancelReq.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public QrCancelReq.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public QrCancelReq.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      /**
       * Uses the typed merge for another QrCancelReq and falls back to the generic
       * descriptor-based merge for any other message type.
       */
      public QrCancelReq.Builder mergeFrom(Message other) {
         if (other instanceof QrCancelReq) {
            return this.mergeFrom((QrCancelReq)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Nested messages are merged field by field, while strings are replaced only when other's
       * value is non-empty. For example, merging user "" into a builder holding "bob" keeps "bob",
       * and merging "amy" replaces it.
       */
      public QrCancelReq.Builder mergeFrom(QrCancelReq other) {
         if (other == QrCancelReq.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasPrheader()) {
               this.mergePrheader(other.getPrheader());
            }

            if (other.hasPranticode()) {
               this.mergePranticode(other.getPranticode());
            }

            if (!other.getContext().isEmpty()) {
               // Copies the raw field object, so other's cached form (String or ByteString) is
               // reused without conversion.
               this.context_ = other.context_;
               this.onChanged();
            }

            if (!other.getUser().isEmpty()) {
               this.user_ = other.user_;
               this.onChanged();
            }

            if (!other.getQrcodeId().isEmpty()) {
               this.qrcodeId_ = other.qrcodeId_;
               this.onChanged();
            }

            if (!other.getExt().isEmpty()) {
               this.ext_ = other.ext_;
               this.onChanged();
            }

            // Fires once more after the per-field notifications, even when no field actually
            // changed.
            this.onChanged();
            return this;
         }
      }

      public final boolean isInitialized() {
         return true;
      }

      /**
       * Parses from the stream and merges the result into this builder.
       */
      public QrCancelReq.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         QrCancelReq parsedMessage = null;

         try {
            parsedMessage = (QrCancelReq)QrCancelReq.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // On a parse error, whatever was read before the failure is captured. The finally
            // block merges it before the exception reaches the caller, so the builder may be left
            // partly updated.
            parsedMessage = (QrCancelReq)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      /**
       * True when a field builder exists, even if nothing was set through it, or when a plain
       * header value is held.
       */
      public boolean hasPrheader() {
         return this.prheaderBuilder_ != null || this.prheader_ != null;
      }

      public ProtoHeader getPrheader() {
         if (this.prheaderBuilder_ == null) {
            return this.prheader_ == null ? ProtoHeader.getDefaultInstance() : this.prheader_;
         } else {
            return this.prheaderBuilder_.getMessage();
         }
      }

      /**
       * A null value throws immediately when no field builder exists. Otherwise it is passed to
       * the field builder's setMessage.
       */
      public QrCancelReq.Builder setPrheader(ProtoHeader value) {
         if (this.prheaderBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.prheader_ = value;
            this.onChanged();
         } else {
            this.prheaderBuilder_.setMessage(value);
         }

         return this;
      }

      /**
       * Builds the given builder now, so later changes to builderForValue do not affect this
       * field.
       */
      public QrCancelReq.Builder setPrheader(ProtoHeader.Builder builderForValue) {
         if (this.prheaderBuilder_ == null) {
            this.prheader_ = builderForValue.build();
            this.onChanged();
         } else {
            this.prheaderBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * With no existing header, value is stored as is. Otherwise the two are merged into a new
       * header through a temporary builder.
       */
      public QrCancelReq.Builder mergePrheader(ProtoHeader value) {
         if (this.prheaderBuilder_ == null) {
            if (this.prheader_ != null) {
               this.prheader_ = ProtoHeader.newBuilder(this.prheader_).mergeFrom(value).buildPartial();
            } else {
               this.prheader_ = value;
            }

            this.onChanged();
         } else {
            this.prheaderBuilder_.mergeFrom(value);
         }

         return this;
      }

      /**
       * Dropping the field builder means builders returned earlier by getPrheaderBuilder are
       * detached from this one.
       */
      public QrCancelReq.Builder clearPrheader() {
         if (this.prheaderBuilder_ == null) {
            this.prheader_ = null;
            this.onChanged();
         } else {
            this.prheader_ = null;
            this.prheaderBuilder_ = null;
         }

         return this;
      }

      /**
       * Switches this field to builder mode. Changes made to the returned builder show up in later
       * buildPartial calls.
       */
      public ProtoHeader.Builder getPrheaderBuilder() {
         this.onChanged();
         return (ProtoHeader.Builder)this.getPrheaderFieldBuilder().getBuilder();
      }

      public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
         if (this.prheaderBuilder_ != null) {
            return this.prheaderBuilder_.getMessageOrBuilder();
         } else {
            return this.prheader_ == null ? ProtoHeader.getDefaultInstance() : this.prheader_;
         }
      }

      /**
       * Moves the current header, or the default instance if none, into a new
       * SingleFieldBuilderV3, then nulls the plain copy to keep the one-holder rule.
       */
      private SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> getPrheaderFieldBuilder() {
         if (this.prheaderBuilder_ == null) {
            this.prheaderBuilder_ = new SingleFieldBuilderV3<>(this.getPrheader(), this.getParentForChildren(), this.isClean());
            this.prheader_ = null;
         }

         return this.prheaderBuilder_;
      }

      /**
       * The anti-code methods below follow the same rules as the header methods above: plain value
       * or field builder, never both.
       */
      public boolean hasPranticode() {
         return this.pranticodeBuilder_ != null || this.pranticode_ != null;
      }

      public ProtoAntiCode getPranticode() {
         if (this.pranticodeBuilder_ == null) {
            return this.pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : this.pranticode_;
         } else {
            return this.pranticodeBuilder_.getMessage();
         }
      }

      /**
       * Same null check and dispatch as setPrheader.
       */
      public QrCancelReq.Builder setPranticode(ProtoAntiCode value) {
         if (this.pranticodeBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.pranticode_ = value;
            this.onChanged();
         } else {
            this.pranticodeBuilder_.setMessage(value);
         }

         return this;
      }

      public QrCancelReq.Builder setPranticode(ProtoAntiCode.Builder builderForValue) {
         if (this.pranticodeBuilder_ == null) {
            this.pranticode_ = builderForValue.build();
            this.onChanged();
         } else {
            this.pranticodeBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * Same merge-or-store logic as mergePrheader, for the anti-code message.
       */
      public QrCancelReq.Builder mergePranticode(ProtoAntiCode value) {
         if (this.pranticodeBuilder_ == null) {
            if (this.pranticode_ != null) {
               this.pranticode_ = ProtoAntiCode.newBuilder(this.pranticode_).mergeFrom(value).buildPartial();
            } else {
               this.pranticode_ = value;
            }

            this.onChanged();
         } else {
            this.pranticodeBuilder_.mergeFrom(value);
         }

         return this;
      }

      /**
       * Same clearing logic as clearPrheader, for the anti-code message.
       */
      public QrCancelReq.Builder clearPranticode() {
         if (this.pranticodeBuilder_ == null) {
            this.pranticode_ = null;
            this.onChanged();
         } else {
            this.pranticode_ = null;
            this.pranticodeBuilder_ = null;
         }

         return this;
      }

      /**
       * Same switch into builder mode as getPrheaderBuilder, for the anti-code message.
       */
      public ProtoAntiCode.Builder getPranticodeBuilder() {
         this.onChanged();
         return (ProtoAntiCode.Builder)this.getPranticodeFieldBuilder().getBuilder();
      }

      public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
         if (this.pranticodeBuilder_ != null) {
            return this.pranticodeBuilder_.getMessageOrBuilder();
         } else {
            return this.pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : this.pranticode_;
         }
      }

      /**
       * Same move into a field builder as getPrheaderFieldBuilder, for the anti-code message.
       */
      private SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> getPranticodeFieldBuilder() {
         if (this.pranticodeBuilder_ == null) {
            this.pranticodeBuilder_ = new SingleFieldBuilderV3<>(this.getPranticode(), this.getParentForChildren(), this.isClean());
            this.pranticode_ = null;
         }

         return this.pranticodeBuilder_;
      }

      /**
       * Same decode-and-cache as the message's getContext, with the branches written in the
       * opposite order.
       */
      public String getContext() {
         Object ref = this.context_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.context_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getContextBytes() {
         Object ref = this.context_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.context_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Null throws NullPointerException; an empty string is accepted and means the field is left
       * out on the wire.
       */
      public QrCancelReq.Builder setContext(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.context_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Resets the field to the default instance's value, which is "".
       */
      public QrCancelReq.Builder clearContext() {
         this.context_ = QrCancelReq.getDefaultInstance().getContext();
         this.onChanged();
         return this;
      }

      /**
       * Checks UTF-8 before storing, so invalid bytes throw and the previous value is kept.
       */
      public QrCancelReq.Builder setContextBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            QrCancelReq.access$1100(value);
            this.context_ = value;
            this.onChanged();
            return this;
         }
      }

      public String getUser() {
         Object ref = this.user_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.user_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getUserBytes() {
         Object ref = this.user_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.user_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Same null check as setContext, for the user field.
       */
      public QrCancelReq.Builder setUser(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.user_ = value;
            this.onChanged();
            return this;
         }
      }

      public QrCancelReq.Builder clearUser() {
         this.user_ = QrCancelReq.getDefaultInstance().getUser();
         this.onChanged();
         return this;
      }

      /**
       * Same UTF-8 check as setContextBytes, through access$1200.
       */
      public QrCancelReq.Builder setUserBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            QrCancelReq.access$1200(value);
            this.user_ = value;
            this.onChanged();
            return this;
         }
      }

      public String getQrcodeId() {
         Object ref = this.qrcodeId_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.qrcodeId_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getQrcodeIdBytes() {
         Object ref = this.qrcodeId_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.qrcodeId_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Same null check as setContext, for the QR-code id field.
       */
      public QrCancelReq.Builder setQrcodeId(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.qrcodeId_ = value;
            this.onChanged();
            return this;
         }
      }

      public QrCancelReq.Builder clearQrcodeId() {
         this.qrcodeId_ = QrCancelReq.getDefaultInstance().getQrcodeId();
         this.onChanged();
         return this;
      }

      /**
       * Same UTF-8 check as setContextBytes, through access$1300.
       */
      public QrCancelReq.Builder setQrcodeIdBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            QrCancelReq.access$1300(value);
            this.qrcodeId_ = value;
            this.onChanged();
            return this;
         }
      }

      public String getExt() {
         Object ref = this.ext_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.ext_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getExtBytes() {
         Object ref = this.ext_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.ext_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Same null check as setContext, for the ext field.
       */
      public QrCancelReq.Builder setExt(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ext_ = value;
            this.onChanged();
            return this;
         }
      }

      public QrCancelReq.Builder clearExt() {
         this.ext_ = QrCancelReq.getDefaultInstance().getExt();
         this.onChanged();
         return this;
      }

      /**
       * Same UTF-8 check as setContextBytes, through access$1400.
       */
      public QrCancelReq.Builder setExtBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            QrCancelReq.access$1400(value);
            this.ext_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Returns this without storing the given set, so unknown fields never reach this builder.
       */
      public final QrCancelReq.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return this;
      }

      /**
       * Like setUnknownFields, ignores its argument and returns this.
       */
      public final QrCancelReq.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return this;
      }
   }
}
