/*
 * Holds a message with two UTF-8 string fields, field 1 bizName and field 2 antiCode, and moves it
 * to and from the protobuf wire format. Bytes enter through the static parseFrom methods or a
 * Builder's mergeFrom, which all reach PARSER and the stream constructor; messages are built
 * through Builder, whose buildPartial copies its two fields into a new ProtoAntiCode. Each field
 * holds either a String or a ByteString, and its getters convert lazily and cache the other form
 * back into the field. Empty strings count as unset: they are not written, not counted in the size
 * and not merged. Unknown fields in the input are skipped and not kept.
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

/**
 * Protobuf type {@code UdbApp.LoginServer.ProtoAntiCode}
 */
public  final class ProtoAntiCode extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:UdbApp.LoginServer.ProtoAntiCode)
        ProtoAntiCodeOrBuilder {
    public static final long serialVersionUID = 0L;
    // Use ProtoAntiCode.newBuilder() to construct.
    public ProtoAntiCode(GeneratedMessageV3.Builder<?> builder) {
        // Leaves both fields null; Builder.buildPartial assigns them right after this constructor
        // returns, so build through newBuilder() rather than calling it directly.
        super(builder);
    }
    /**
     * Sets both fields to the empty string, the unset value; DEFAULT_INSTANCE and the stream
     * constructor start from here.
     */
    public ProtoAntiCode() {
        bizName_ = "";
        antiCode_ = "";
    }

    // Unknown fields are discarded, so this is always the empty set.
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tags until the end of input or an end-group tag, filling the two string fields and
     * skipping any other tag. If a field appears twice, the last value read is kept.
     */
    public ProtoAntiCode(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from empty strings so a field absent from the input reads back as unset.
        this();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs field number and wire type as number*8+type, and length-delimited
                // strings use type 2, so field 1 arrives as 1*8+2 = 10 and field 2 as 2*8+2 = 18.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 once the input is exhausted.
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // Throws InvalidProtocolBufferException if the bytes are not valid UTF-8;
                        // that lands in the first catch below.
                        String s = input.readStringRequireUtf8();

                        bizName_ = s;
                        break;
                    }
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        antiCode_ = s;
                        break;
                    }
                    default: {
                        // skipField returns false on an end-group tag, which ends this message;
                        // any other unrecognised field is consumed and discarded.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the fields read so far, so a caller such as Builder.mergeFrom can recover
            // them from the exception.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped so callers see InvalidProtocolBufferException, still
            // carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike.
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return valridor.result.LoginServerProto.internal_static_UdbApp_LoginServer_ProtoAntiCode_descriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the LoginServerProto table to this class and
        // Builder so reflective access by field descriptor reaches these getters and setters.
        return valridor.result.LoginServerProto.internal_static_UdbApp_LoginServer_ProtoAntiCode_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ProtoAntiCode.class, Builder.class);
    }

    /**
     * Used as the tag's field number and mixed into hashCode.
     */
    public static final int BIZ_NAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString for the same text; volatile so the form one
     * thread's getter caches is published to other threads.
     */
    public volatile Object bizName_;
    /**
     * <code>string biz_name = 1;</code>
     * @return The bizName.
     */
    @Override
    public String getBizName() {
        Object ref = bizName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // Reached after getBizNameBytes left a ByteString here; the field is decoded and the
            // String cached so the next call takes the branch above.
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            bizName_ = s;
            return s;
        }
    }
    /**
     * <code>string biz_name = 1;</code>
     * @return The bytes for bizName.
     */
    @Override
    public ByteString
    getBizNameBytes() {
        Object ref = bizName_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            // Caches the encoded bytes in place of the String; writeTo and getSerializedSize call
            // this, so serializing leaves the field in ByteString form.
            bizName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ANTI_CODE_FIELD_NUMBER = 2;
    /**
     * Same String-or-ByteString scheme as bizName_.
     */
    public volatile Object antiCode_;
    /**
     * <code>string anti_code = 2;</code>
     * @return The antiCode.
     */
    @Override
    public String getAntiCode() {
        Object ref = antiCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // The decoded text replaces the bytes, so alternating getAntiCode and getAntiCodeBytes
            // converts again on each switch.
            antiCode_ = s;
            return s;
        }
    }
    /**
     * <code>string anti_code = 2;</code>
     * @return The bytes for antiCode.
     */
    @Override
    public ByteString
    getAntiCodeBytes() {
        Object ref = antiCode_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            antiCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * -1 means not yet checked, 1 means initialized and 0 means not; the method has no field to
     * test, so its first call stores 1.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes field 1 before field 2 and skips empty strings, so a message with both fields empty
     * writes zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // The call also leaves bizName_ holding a ByteString, which writeString then writes.
        if (!getBizNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, bizName_);
        }
        if (!getAntiCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, antiCode_);
        }
    }

    /**
     * Counts the same non-empty fields writeTo writes. Example: bizName "ab" alone costs 1 tag
     * byte + 1 length byte + 2 data bytes = 4, and that total is stored in memoizedSize.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        // -1 marks the size as not yet computed; later calls return the stored total without
        // converting the fields again.
        if (size != -1) return size;

        size = 0;
        if (!getBizNameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, bizName_);
        }
        if (!getAntiCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, antiCode_);
        }
        memoizedSize = size;
        return size;
    }

    /**
     * Compares decoded text, so a field held as a String equals the same text held as a
     * ByteString. Objects of another type go to the base class comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProtoAntiCode)) {
            return super.equals(obj);
        }
        ProtoAntiCode other = (ProtoAntiCode) obj;

        if (!getBizName()
                .equals(other.getBizName())) return false;
        if (!getAntiCode()
                .equals(other.getAntiCode())) return false;
        return true;
    }

    /**
     * Mixes the descriptor, each field number and each field's text with fixed multipliers, then
     * caches the result. Zero means not cached, so a hash that comes out as 0 is recomputed on
     * every call.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        hash = (37 * hash) + BIZ_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getBizName().hashCode();
        hash = (37 * hash) + ANTI_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getAntiCode().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload delegates to PARSER, which runs the stream constructor; the
     * extension registry is passed along but that constructor does not read it.
     */
    public static ProtoAntiCode parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ProtoAntiCode parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProtoAntiCode parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ProtoAntiCode parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The InputStream and CodedInputStream forms go through parseWithIOException, which rethrows
     * an underlying I/O error as IOException rather than as InvalidProtocolBufferException.
     */
    public static ProtoAntiCode parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static ProtoAntiCode parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then parses only that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static ProtoAntiCode parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static ProtoAntiCode parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ProtoAntiCode parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static ProtoAntiCode parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from DEFAULT_INSTANCE, which toBuilder turns into a fresh empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies only the prototype's non-empty fields, following the rules of Builder.mergeFrom.
     */
    public static Builder newBuilder(ProtoAntiCode prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The identity check on DEFAULT_INSTANCE skips a merge that would copy nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is being built as part of another message; the parent is handed to
     * the base Builder.
     */
    @Override
    public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code UdbApp.LoginServer.ProtoAntiCode}
     */
    public static  final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:UdbApp.LoginServer.ProtoAntiCode)
            ProtoAntiCodeOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_ProtoAntiCode_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_ProtoAntiCode_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ProtoAntiCode.class, Builder.class);
        }

        // Construct using ProtoAntiCode.newBuilder()
        public Builder() {
            maybeForceBuilderInitialization();
        }

        public Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }
        /**
         * Resets both fields to empty strings after the base class clears its own state, so the
         * builder can be reused.
         */
        @Override
        public Builder clear() {
            super.clear();
            bizName_ = "";

            antiCode_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_ProtoAntiCode_descriptor;
        }

        @Override
        public ProtoAntiCode getDefaultInstanceForType() {
            return ProtoAntiCode.getDefaultInstance();
        }

        @Override
        public ProtoAntiCode build() {
            ProtoAntiCode result = buildPartial();
            // A freshly built result has no required fields to check, so isInitialized returns
            // true and build gives the same result as buildPartial.
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ProtoAntiCode buildPartial() {
            ProtoAntiCode result = new ProtoAntiCode(this);
            // Copies the references in whichever form they hold, String or ByteString, without
            // converting; the message's getters convert later on demand.
            result.bizName_ = bizName_;
            result.antiCode_ = antiCode_;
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
        /**
         * Sends a ProtoAntiCode to the typed merge below; any other message type goes through the
         * base class's descriptor-based merge.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof ProtoAntiCode) {
                return mergeFrom((ProtoAntiCode)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Overwrites a field only when the other message's value is non-empty, so an empty string
         * never clears a value. Example: builder bizName "x", other bizName "" and antiCode "y"
         * gives bizName "x" and antiCode "y".
         */
        public Builder mergeFrom(ProtoAntiCode other) {
            // Merging the default instance changes nothing, so it returns before onChanged is
            // called.
            if (other == ProtoAntiCode.getDefaultInstance()) return this;
            if (!other.getBizName().isEmpty()) {
                bizName_ = other.bizName_;
                onChanged();
            }
            if (!other.getAntiCode().isEmpty()) {
                antiCode_ = other.antiCode_;
                onChanged();
            }
            // Reports a change even when neither field was copied.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses one message from the stream and merges it. If parsing fails, the fields read
         * before the error are still merged in the finally block before the exception propagates.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ProtoAntiCode parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // getUnfinishedMessage returns what the stream constructor attached with
                // setUnfinishedMessage; unwrapIOException rethrows an underlying IOException in
                // its original type.
                parsedMessage = (ProtoAntiCode) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Skips the merge when nothing was parsed.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * The builder's own copy of field 1, String or ByteString, starting as the empty string.
         */
        public Object bizName_ = "";
        /**
         * <code>string biz_name = 1;</code>
         * @return The bizName.
         */
        public String getBizName() {
            Object ref = bizName_;
            // Mirrors the message getter: a ByteString stored by setBizNameBytes or copied from a
            // message is decoded once and the String cached.
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                bizName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string biz_name = 1;</code>
         * @return The bytes for bizName.
         */
        public ByteString
        getBizNameBytes() {
            Object ref = bizName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                bizName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string biz_name = 1;</code>
         * @param value The bizName to set.
         * @return This builder for chaining.
         */
        public Builder setBizName(
                String value) {
            // Null is rejected; use clearBizName or an empty string to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }

            bizName_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string biz_name = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearBizName() {

            // The default instance's bizName is the empty string set by its no-arg constructor.
            bizName_ = getDefaultInstance().getBizName();
            onChanged();
            return this;
        }
        /**
         * <code>string biz_name = 1;</code>
         * @param value The bytes for bizName to set.
         * @return This builder for chaining.
         */
        public Builder setBizNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them, so the stored bytes
            // decode as text.
            checkByteStringIsUtf8(value);

            bizName_ = value;
            onChanged();
            return this;
        }

        /**
         * Same scheme and rules as bizName_, applied to field 2.
         */
        public Object antiCode_ = "";
        /**
         * <code>string anti_code = 2;</code>
         * @return The antiCode.
         */
        public String getAntiCode() {
            Object ref = antiCode_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                antiCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string anti_code = 2;</code>
         * @return The bytes for antiCode.
         */
        public ByteString
        getAntiCodeBytes() {
            Object ref = antiCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                antiCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string anti_code = 2;</code>
         * @param value The antiCode to set.
         * @return This builder for chaining.
         */
        public Builder setAntiCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            antiCode_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string anti_code = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearAntiCode() {

            antiCode_ = getDefaultInstance().getAntiCode();
            onChanged();
            return this;
        }
        /**
         * <code>string anti_code = 2;</code>
         * @param value The bytes for antiCode to set.
         * @return This builder for chaining.
         */
        public Builder setAntiCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setBizNameBytes, applied before the bytes are stored.
            checkByteStringIsUtf8(value);

            antiCode_ = value;
            onChanged();
            return this;
        }
        /**
         * Discards the given set and returns this builder unchanged, so unknown fields set on the
         * builder are dropped.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }

        /**
         * Also discards its argument, matching setUnknownFields.
         */
        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }


        // @@protoc_insertion_point(builder_scope:UdbApp.LoginServer.ProtoAntiCode)
    }

    // @@protoc_insertion_point(class_scope:UdbApp.LoginServer.ProtoAntiCode)
    public static final ProtoAntiCode DEFAULT_INSTANCE;
    static {
        // Created once at class load with empty fields; getDefaultInstance, newBuilder and the
        // identity checks in toBuilder and mergeFrom all use this one object.
        DEFAULT_INSTANCE = new ProtoAntiCode();
    }

    public static ProtoAntiCode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parse path ends here. parsePartialFrom builds the message directly with the stream
     * constructor, so on a parse failure the partial message travels inside the exception.
     */
    public static final Parser<ProtoAntiCode>
            PARSER = new AbstractParser<ProtoAntiCode>() {
        @Override
        public ProtoAntiCode parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ProtoAntiCode(input, extensionRegistry);
        }
    };

    /**
     * Returns the same object as PARSER, for callers that take a Parser.
     */
    public static Parser<ProtoAntiCode> parser() {
        return PARSER;
    }

    @Override
    public Parser<ProtoAntiCode> getParserForType() {
        return PARSER;
    }

    @Override
    public ProtoAntiCode getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
