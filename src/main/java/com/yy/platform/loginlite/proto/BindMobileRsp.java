/*
 * Holds the reply to a mobile-binding request as a protobuf message with seven fields: five UTF-8
 * strings, an enum error code kept as its raw int, and an int32 server time. Bytes come in through
 * PARSER, whose parsePartialFrom runs the stream constructor tag by tag. They go out through
 * writeTo, which, like getSerializedSize, skips every field that holds its default. Instances are
 * built with the nested Builder, which collects values and copies them into a new message in
 * buildPartial. Each string field holds either a String or a ByteString and caches whichever form
 * was last requested, while unknown fields are dropped when parsing and ignored by the builder.
 */
package com.yy.platform.loginlite.proto;

import valridor.result.LoginServerProto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message type whose values come either from the parsing constructor or from Builder.buildPartial;
 * DEFAULT_INSTANCE supplies the all-default value that toBuilder, clearX and mergeFrom's shortcut
 * compare against.
 */
public final class BindMobileRsp extends
        GeneratedMessageV3 implements
        BindMobileRspOrBuilder {

    public static final long serialVersionUID = 0L;

    /**
     * Called by buildPartial, which assigns every field right after; this constructor leaves the
     * field slots null, so getters would fail on an instance not completed that way.
     */
    public BindMobileRsp(
            GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets every field to its default: empty strings, and 0 for errcode and serverTime. The
     * parsing constructor calls this first so that fields absent from the input keep these values,
     * and DEFAULT_INSTANCE is created through it.
     */
    public BindMobileRsp() {
        context_ = "";
        errcode_ = 0;
        description_ = "";
        dynVer_ = "";
        sessiondata_ = "";
        serverTime_ = 0;
        ext_ = "";
    }

    // Unknown fields are not retained; always the empty set.
    @java.lang.Override
  public final UnknownFieldSet
    getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads tags until end of input (tag 0) or a tag that skipField refuses. Each tag is the field
     * number shifted left three bits plus the wire type: 10 is field 1 length-delimited, 16 is
     * field 2 varint, 64 is field 8 varint, 74 is field 9 length-delimited. A field number that
     * occurs twice overwrites the earlier value, so the last occurrence wins.
     */
    public BindMobileRsp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Any other tag, including a known field number sent with an unexpected wire
                    // type (field 1 as varint would be tag 8), is skipped and discarded; this case
                    // sitting ahead of the others does not change which tag matches which case.
                    default: {
                        // skipField returns false for an end-group tag, which ends this message.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid
                        // UTF-8, so a string field set by parsing holds a String.
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    case 16: {

                        // The raw number is stored without checking it against ClientRegisterErr;
                        // getErrcode later turns undefined numbers into UNRECOGNIZED.
                        errcode_ = input.readEnum();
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
                    case 64: {

                        // A negative server time arrives as a ten-byte varint and is cut back to
                        // 32 bits here.
                        serverTime_ = input.readInt32();
                        break;
                    }
                    case 74: {
                        String s = input.readStringRequireUtf8();

                        ext_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets Builder.mergeFrom recover the fields read
            // before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Plain I/O errors are wrapped so that the constructor throws only
            // InvalidProtocolBufferException, which is what PARSER.parsePartialFrom declares.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs whether parsing finished or threw.
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return LoginServerProto.internal_static_UdbApp_LoginServer_BindMobileRsp_descriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds the reflective accessors to this class and Builder on
     * first use; the reflective setField and clearField paths in Builder depend on this table.
     */
    @java.lang.Override
  public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return LoginServerProto.internal_static_UdbApp_LoginServer_BindMobileRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        BindMobileRsp.class, Builder.class);
    }

    public static final int CONTEXT_FIELD_NUMBER = 1;
    /**
     * Holds a String after parsing or a String setter, and a ByteString after getContextBytes or a
     * bytes setter; volatile so that a representation swapped by one thread is published to
     * others.
     */
    public volatile Object context_;

    /**
     * Decodes a ByteString once and caches the String in context_, so later calls skip the UTF-8
     * decode; both forms carry the same text, so a caller racing the swap gets equal results.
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
     * Mirror of getContext: encodes once and caches the ByteString, which writeTo and
     * getSerializedSize rely on to test emptiness and write bytes without encoding again.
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
     * Raw enum number; values that ClientRegisterErr does not define pass through parsing, equals,
     * hashCode and re-serialization unchanged.
     */
    public int errcode_;

    public int getErrcodeValue() {
        return errcode_;
    }

    /**
     * valueOf returns null for an undefined number, which is reported as UNRECOGNIZED, while
     * getErrcodeValue still gives the raw number.
     */
    public ClientRegisterErr getErrcode() {
        @SuppressWarnings("deprecation")
        ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
        return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    /**
     * Same String/ByteString caching as context_; description, dynVer, sessiondata and ext all
     * follow this pattern.
     */
    public volatile Object description_;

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

    public static final int SERVER_TIME_FIELD_NUMBER = 8;
    /**
     * Plain int32 where 0 counts as absent: writeTo omits it, and Builder.mergeFrom does not copy
     * a zero over a non-zero builder value.
     */
    public int serverTime_;

    public int getServerTime() {
        return serverTime_;
    }

    public static final int EXT_FIELD_NUMBER = 9;
    public volatile Object ext_;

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
     * -1 means not yet computed and 1 means initialized; isInitialized stores only 1, since this
     * message has no field that needs checking.
     */
    public byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field number, each only when it is not at its default, so a
     * message with empty strings, serverTime 0 and errcode equal to CSUCCESS's number serializes
     * to zero bytes. Calling getXBytes first caches the UTF-8 form, so writeString writes the
     * cached ByteString instead of encoding the String again.
     */
    @java.lang.Override
  public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, context_);
        }
        if (errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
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
            output.writeInt32(8, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, ext_);
        }
    }

    /**
     * Must test exactly the same conditions as writeTo, or a length prefix computed from this
     * would not match the bytes written. Example: context "abc" alone costs 1 tag byte + 1 length
     * byte + 3 bytes = 5; serverTime 1 alone costs 2; serverTime -1 costs 11, because a negative
     * int32 takes a ten-byte varint.
     */
    @java.lang.Override
  public int getSerializedSize() {
        // memoizedSize is -1 until first computed; after that the cached total is returned without
        // reading the fields again.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!getContextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, context_);
        }
        if (errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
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
            size += CodedOutputStream
                    .computeInt32Size(8, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, ext_);
        }
        memoizedSize = size;
        return size;
    }

    /**
     * Strings are compared as decoded text, so a String and a ByteString holding the same UTF-8
     * count as equal; errcode compares raw numbers, so two different undefined codes are unequal.
     * Objects of any other type fall through to the superclass comparison.
     */
    @java.lang.Override
  public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BindMobileRsp)) {
            return super.equals(obj);
        }
        BindMobileRsp other = (BindMobileRsp) obj;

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
        result = result && (getServerTime()
                == other.getServerTime());
        result = result && getExt()
                .equals(other.getExt());
        return result;
    }

    /**
     * Mixes in the descriptor, then each field number and value, using the multipliers 19, 37 and
     * 53, and finally the inherited unknownFields with 29. memoizedHashCode 0 means not computed,
     * so a hash that itself comes out 0 is recomputed on every call.
     */
    @java.lang.Override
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
        hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getServerTime();
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * All parseFrom overloads go through PARSER, whose AbstractParser parseFrom runs the stream
     * constructor and then rejects a result whose isInitialized is false.
     */
    public static BindMobileRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BindMobileRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BindMobileRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BindMobileRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The InputStream and CodedInputStream overloads use parseWithIOException, which rethrows an
     * underlying IOException as itself instead of wrapped in InvalidProtocolBufferException.
     */
    public static BindMobileRsp parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static BindMobileRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and parses exactly that many bytes, so several messages can be
     * read one after another from one stream; at end of stream it returns null instead of
     * throwing.
     */
    public static BindMobileRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static BindMobileRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static BindMobileRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static BindMobileRsp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * DEFAULT_INSTANCE.toBuilder yields an empty Builder without running a merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and merges prototype, so only prototype's non-default fields
     * are copied in.
     */
    public static Builder newBuilder(BindMobileRsp prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to merge, so it gets a bare Builder; any other instance is
     * copied through mergeFrom's non-default rule.
     */
    @java.lang.Override
  public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * The parent passed here is notified through onChanged whenever this builder is edited.
     */
    @java.lang.Override
  public Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable accumulator whose fields mirror the message's; setters, clears and merges call
     * onChanged, and buildPartial copies the current references into a new message, so later edits
     * to the builder do not reach messages already built.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            BindMobileRspOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_BindMobileRsp_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_BindMobileRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            BindMobileRsp.class, Builder.class);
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
            // No nested field builders to create for this message.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resets every field to its default; a string field that held a ByteString holds the empty
         * String again.
         */
        @java.lang.Override
  public Builder clear() {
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

        @java.lang.Override
  public Descriptors.Descriptor
        getDescriptorForType() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_BindMobileRsp_descriptor;
        }

        @java.lang.Override
  public BindMobileRsp getDefaultInstanceForType() {
            return BindMobileRsp.getDefaultInstance();
        }

        /**
         * The message's isInitialized has no field to check, so this gives the same result as
         * buildPartial unless memoizedIsInitialized has been set to 0.
         */
        @java.lang.Override
  public BindMobileRsp build() {
            BindMobileRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies each field reference, keeping whichever String or ByteString form the builder
         * holds; both types are immutable, so the builder and the new message can share them.
         */
        @java.lang.Override
  public BindMobileRsp buildPartial() {
            BindMobileRsp result = new BindMobileRsp(this);
            result.context_ = context_;
            result.errcode_ = errcode_;
            result.description_ = description_;
            result.dynVer_ = dynVer_;
            result.sessiondata_ = sessiondata_;
            result.serverTime_ = serverTime_;
            result.ext_ = ext_;
            this.onBuilt();
            return result;
        }

        @java.lang.Override
  public Builder clone() {
            // super.clone copies the field references; since the values are immutable, edits to
            // either builder replace references and do not affect the other.
            Builder builder = (Builder) super.clone();
            return builder;
        }

        /**
         * The reflective overrides only narrow the return type to Builder for chained calls; they
         * look up fields through the accessor table from internalGetFieldAccessorTable.
         */
        @java.lang.Override
  public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.setField(field, value);
        }

        @java.lang.Override
  public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        @java.lang.Override
  public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        @java.lang.Override
  public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        @java.lang.Override
  public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        /**
         * A BindMobileRsp takes the field-by-field path below; any other Message goes through the
         * superclass's reflective merge.
         */
        @java.lang.Override
  public Builder mergeFrom(Message other) {
            if (other instanceof BindMobileRsp) {
                return mergeFrom((BindMobileRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Overwrites a builder field only when other's value is non-default, so an empty string or
         * zero in other never clears anything here. Example: a builder with description "x",
         * merged with other holding description "" and serverTime 5, ends with description "x" and
         * serverTime 5. String fields copy other's raw object, keeping its cached form without
         * converting.
         */
        public Builder mergeFrom(BindMobileRsp other) {
            if (other == BindMobileRsp.getDefaultInstance())
                return this;
            if (!other.getContext().isEmpty()) {
                context_ = other.context_;

                onChanged();
            }
            // An errcode of 0 in other counts as unset and is not copied.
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
            onChanged();
            return this;
        }

        /**
         * No field needs validation, so a builder is always ready to build.
         */
        @java.lang.Override
  public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message first and merges it in the finally block, so when parsing fails,
         * the fields read before the error still land in this builder before the exception leaves.
         */
        @java.lang.Override
  public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            BindMobileRsp parsedMessage = null;
            try {
                parsedMessage = (BindMobileRsp)
                        PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (BindMobileRsp) e.getUnfinishedMessage();
                // unwrapIOException rethrows the original IOException when the failure came from
                // I/O; otherwise the InvalidProtocolBufferException itself is thrown.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Starts as the empty String and, like the message field, holds either a String or a
         * ByteString; unlike the message field it is not volatile.
         */
        public Object context_ = "";

        /**
         * Decodes a ByteString value on first read and caches the String for later calls.
         */
        public String getContext() {
            Object ref = context_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                context_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Encodes a String value once and caches the ByteString, so repeated calls return the same
         * object.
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
         * Null is rejected with NullPointerException, so the field never holds null; any String is
         * stored as given.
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
         * Takes its value from the default instance, which the no-argument constructor set to the
         * empty string.
         */
        public Builder clearContext() {

            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        /**
         * checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8, so the stored
         * bytes always decode; they are kept as given, so getContextBytes returns them without
         * encoding.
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

        public int errcode_ = 0;

        public int getErrcodeValue() {
            return errcode_;
        }

        /**
         * Stores any int without checking it against ClientRegisterErr; getErrcode then reports
         * UNRECOGNIZED for undefined numbers.
         */
        public Builder setErrcodeValue(int value) {
            errcode_ = value;
            onChanged();
            return this;
        }

        public ClientRegisterErr getErrcode() {
            @SuppressWarnings("deprecation")
            ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
            return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
        }

        /**
         * Stores the constant's number; passing UNRECOGNIZED fails here because that constant has
         * no number, so undefined codes can only be set through setErrcodeValue.
         */
        public Builder setErrcode(ClientRegisterErr value) {
            if (value == null) {
                throw new NullPointerException();
            }

            errcode_ = value.getNumber();
            onChanged();
            return this;
        }

        public Builder clearErrcode() {

            // Sets 0 directly, matching the value the message constructors start with.
            errcode_ = 0;
            onChanged();
            return this;
        }

        public Object description_ = "";

        public String getDescription() {
            Object ref = description_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                description_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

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
         * Same null rule as setContext; an empty String is allowed and makes writeTo omit the
         * field.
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

        public Builder clearDescription() {

            description_ = getDefaultInstance().getDescription();
            onChanged();
            return this;
        }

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

        public String getDynVer() {
            Object ref = dynVer_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                dynVer_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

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
         * Same rules as setContext; getDynVerBytes later caches the encoded form.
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

        public Builder clearDynVer() {

            dynVer_ = getDefaultInstance().getDynVer();
            onChanged();
            return this;
        }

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

        public String getSessiondata() {
            Object ref = sessiondata_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                sessiondata_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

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
         * Same rules as setContext; an empty value leaves sessiondata off the wire.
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

        public Builder clearSessiondata() {

            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }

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

        public int serverTime_;

        public int getServerTime() {
            return serverTime_;
        }

        /**
         * Any int is accepted; 0 cannot be told apart from unset, since writeTo skips it and a
         * parse without field 8 also leaves 0.
         */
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

        public Object ext_ = "";

        public String getExt() {
            Object ref = ext_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                ext_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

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
         * Same rules as setContext; ext is written last because it has the highest field number,
         * 9.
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

        public Builder clearExt() {

            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }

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
         * Ignores the given set and returns this, so unknown fields handed to a builder are
         * dropped, in line with the message's getUnknownFields returning the empty set.
         */
        @java.lang.Override
  public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }

        /**
         * Discards the set as well, so merges never add unknown fields to this builder.
         */
        @java.lang.Override
  public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }

    }

    /**
     * Message with every field at its default; it is created in the static block before PARSER is
     * initialized, so getDefaultInstance and newBuilder work as soon as the class is loaded.
     */
    public static final BindMobileRsp DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new BindMobileRsp();
    }

    public static BindMobileRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom does no initialization check; AbstractParser's parseFrom methods add that
     * check after calling it, while Builder.mergeFrom calls it directly.
     */
    public static final Parser<BindMobileRsp>
            PARSER = new AbstractParser<BindMobileRsp>() {
        @java.lang.Override
        public BindMobileRsp parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new BindMobileRsp(input, extensionRegistry);
        }
    };

    /**
     * Returns the same shared PARSER that getParserForType returns, so static and instance lookups
     * parse identically.
     */
    public static Parser<BindMobileRsp> parser() {
        return PARSER;
    }

    @java.lang.Override
    public Parser<BindMobileRsp> getParserForType() {
        return PARSER;
    }

    public BindMobileRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
