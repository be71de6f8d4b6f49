/*
 * Holds one bind-mobile request as an immutable protobuf message with two nested messages (a
 * header and an anti-code) and eight UTF-8 string fields, plus a mutable Builder used to assemble
 * or modify it. Bytes enter through the static parseFrom methods, which go through PARSER to the
 * private-style stream constructor; that constructor fills the fields tag by tag. Output leaves
 * through writeTo and getSerializedSize, which skip empty strings and absent submessages. Each
 * string field lazily switches between String and ByteString forms and caches whichever form was
 * last asked for. The Builder keeps each submessage either as a plain value or, once a nested
 * builder is requested, inside a SingleFieldBuilderV3, and buildPartial copies whichever holds it.
 */
package com.yy.platform.loginlite.proto;

import valridor.result.LoginServerProto;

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

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code UdbApp.LoginServer.BindMobileReq}
 */
public final class BindMobileReq extends GeneratedMessageV3
        implements
        BindMobileReqOrBuilder {
    /**
     * Field numbers on the wire; each field here is length-delimited, so its tag is number shifted
     * left three bits plus 2, e.g. DYN_CODE 4 gives (4<<3)|2 = 34, which is the case label the
     * parsing constructor matches. hashCode also mixes these numbers in.
     */
    public static final int PRHEADER_FIELD_NUMBER = 1;
    public static final int CONTEXT_FIELD_NUMBER = 2;
    public static final int SESSIONDATA_FIELD_NUMBER = 3;
    public static final int DYN_CODE_FIELD_NUMBER = 4;
    public static final int USER_FIELD_NUMBER = 5;
    public static final int MOBILE_FIELD_NUMBER = 6;
    public static final int SMSCODE_FIELD_NUMBER = 7;
    public static final int OTP_FIELD_NUMBER = 8;
    public static final int ANTICODE_FIELD_NUMBER = 9;
    public static final int EXT_FIELD_NUMBER = 10;
    public static final long serialVersionUID = 0L;
    /**
     * Shared empty message returned by getDefaultInstance; set in the static block after PARSER,
     * and compared by identity in toBuilder and Builder.mergeFrom to short-circuit work.
     */
    public static final BindMobileReq DEFAULT_INSTANCE;
    /**
     * Parser whose parsePartialFrom simply runs the stream constructor, so every static parseFrom
     * variant ends up in that constructor.
     */
    public static final Parser<BindMobileReq> PARSER;
    /**
     * Null means the header was never set; hasPrheader reports exactly this, while getPrheader
     * substitutes ProtoHeader's default instance.
     */
    public ProtoHeader prheader_;
    /**
     * Each string field holds either a String or a ByteString; the getters convert on demand and
     * store the converted form back, and volatile makes that swapped reference visible to other
     * threads reading the same message.
     */
    public volatile Object context_;
    public volatile Object sessiondata_;
    public volatile Object dynCode_;
    public volatile Object user_;
    public volatile Object mobile_;
    public volatile Object smscode_;
    public volatile Object otp_;
    public ProtoAntiCode anticode_;
    public volatile Object ext_;
    /**
     * Cached answer of isInitialized: -1 not yet computed, 1 true, 0 false.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Starts every string field as an empty String so getters never see null; the submessage
     * fields stay null, meaning absent.
     */
    public BindMobileReq() {
        context_ = "";
        sessiondata_ = "";
        dynCode_ = "";
        user_ = "";
        mobile_ = "";
        smscode_ = "";
        otp_ = "";
        ext_ = "";
    }
    /**
     * Reads fields until the stream ends, filling this instance directly; PARSER calls this, so
     * any failure hands back the partly filled message through the exception.
     */
    public BindMobileReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
        this();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input (or end of an enclosing length limit), which
                // is what ends the loop via case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 (the header) in length-delimited form.
                    case 10: {
                        ProtoHeader.Builder subBuilder = null;
                        // If the header appeared earlier in the same input, the new occurrence is
                        // merged into the old one instead of replacing it, so fields set only in
                        // the first copy survive.
                        if (prheader_ != null) {
                            subBuilder = prheader_.toBuilder();
                        }
                        prheader_ =
                            input.readMessage(
                                    ProtoHeader.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(prheader_);
                            prheader_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tags 18 through 82 in steps of 8 are fields 2 through 10; the string cases
                    // store the decoded String, so getters need no conversion later.
                    case 18: {
                        // readStringRequireUtf8 rejects bytes that are not valid UTF-8 with
                        // InvalidProtocolBufferException, which the catch below then annotates.
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        sessiondata_ = s;
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        dynCode_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        user_ = s;
                        break;
                    }
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        mobile_ = s;
                        break;
                    }
                    case 58: {
                        String s = input.readStringRequireUtf8();

                        smscode_ = s;
                        break;
                    }
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        otp_ = s;
                        break;
                    }
                    // Tag 74 is field 9, the anti-code submessage, handled with the same
                    // merge-on-repeat rule as the header.
                    case 74: {
                        ProtoAntiCode.Builder subBuilder = null;
                        if (anticode_ != null) {
                            subBuilder = anticode_.toBuilder();
                        }
                        anticode_ =
                            input.readMessage(
                                    ProtoAntiCode.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(anticode_);
                            anticode_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 82: {
                        String s = input.readStringRequireUtf8();

                        ext_ = s;
                        break;
                    }
                    // Any other tag is skipped; skipField returns false for an end-group tag,
                    // which also stops the loop. Skipped fields are not kept anywhere on this
                    // instance.
                    default: {
                        if (!input
                                .skipField(
                                        tag))  {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch( InvalidProtocolBufferException e) {
            // Attaches the partially parsed message so a caller such as Builder.mergeFrom can
            // still merge what was read before the error.
            throw e.setUnfinishedMessage( this);
        } catch( IOException e) {
            // Plain I/O errors are wrapped so that callers only ever see
            // InvalidProtocolBufferException from this constructor, still carrying the partial
            // message.
            throw new InvalidProtocolBufferException( e)
                    .setUnfinishedMessage( this);
        } finally {
            // Runs on success and on failure alike, so the instance is finalized even when parsing
            // aborts.
            makeExtensionsImmutable();
        }
    }
    /**
     * Used by Builder.buildPartial; the superclass takes what it needs from the builder, and
     * buildPartial then copies the individual fields.
     */
    public BindMobileReq(GeneratedMessageV3.Builder<?> builder) {
        super( builder);
    }


    /**
     * Same object on every call; newBuilder and toBuilder rely on that identity.
     */
    public static BindMobileReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static final Descriptors.Descriptor
            getDescriptor() {
        return LoginServerProto.internal_static_UdbApp_LoginServer_BindMobileReq_descriptor;
    }
    /**
     * Because toBuilder on the default instance returns a fresh Builder, this costs no merge.
     */
    public static Builder newBuilder() {
        return getDefaultInstance().toBuilder();
    }
    /**
     * Starts from an empty builder and merges the prototype, so empty strings and absent
     * submessages in the prototype leave the builder's defaults in place.
     */
    public static Builder newBuilder(BindMobileReq prototype) {
        return getDefaultInstance().toBuilder().mergeFrom(prototype);
    }
    /**
     * Expects a varint length before the message bytes, e.g. a 4-byte message preceded by the
     * single byte 4, and reads just that many bytes from the stream.
     */
    public static BindMobileReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static BindMobileReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Parses the whole ByteString as one message; malformed input raises
     * InvalidProtocolBufferException.
     */
    public static BindMobileReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BindMobileReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The parseWithIOException helpers let plain IOExceptions from the stream surface as
     * IOException rather than as a wrapped protocol error.
     */
    public static BindMobileReq parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static BindMobileReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static BindMobileReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static BindMobileReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static BindMobileReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BindMobileReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Exposes the same PARSER instance used by all static parse methods.
     */
    public static Parser<BindMobileReq> parser() {
        return PARSER;
    }

    static {
        // PARSER is assigned before DEFAULT_INSTANCE so both exist once class initialization
        // finishes; the default instance is built with the no-argument constructor, so its strings
        // are empty and its submessages absent.
        PARSER = new AbstractParser<BindMobileReq>() {
            @Override
    public BindMobileReq parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new BindMobileReq(input, extensionRegistry);
            }
        };
        DEFAULT_INSTANCE = new BindMobileReq();
    }

    /**
     * Mutable counterpart of the message: setters validate and store, clear methods reset to the
     * defaults, and build or buildPartial copy everything into a new immutable BindMobileReq.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder>
            implements
            BindMobileReqOrBuilder {
        public static final Descriptors.Descriptor
                getDescriptor() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_BindMobileReq_descriptor;
        }
        // Construct using com.yy.platform.loginlite.proto.BindMobileReq.newBuilder()
        public Builder() {
            maybeForceBuilderInitialization();
        }
        /**
         * Used when this builder is nested inside another; changes reported through onChanged
         * propagate to the parent.
         */
        public Builder(
                BuilderParent parent) {
            super( parent);
            maybeForceBuilderInitialization();
        }

        /**
         * Rejects null with NullPointerException before storing; the other String setters below
         * follow the same rule for their own fields.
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
         * Accepts raw bytes but checks them as UTF-8 first, so a ByteString that is not valid
         * UTF-8 is refused and the field keeps its old value; the ByteString is stored as-is and
         * decoded only when getContext is called.
         */
        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }
        public Builder setSessiondata(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            sessiondata_ = value;
            onChanged();
            return this;
        }
        public Builder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }
        public Builder setDynCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            dynCode_ = value;
            onChanged();
            return this;
        }
        public Builder setDynCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);

            dynCode_ = value;
            onChanged();
            return this;
        }
        public Builder setUser(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            user_ = value;
            onChanged();
            return this;
        }
        public Builder setUserBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);

            user_ = value;
            onChanged();
            return this;
        }
        public Builder setMobile(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            mobile_ = value;
            onChanged();
            return this;
        }
        public Builder setMobileBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);

            mobile_ = value;
            onChanged();
            return this;
        }
        public Builder setSmscode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            smscode_ = value;
            onChanged();
            return this;
        }
        public Builder setSmscodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);

            smscode_ = value;
            onChanged();
            return this;
        }
        public Builder setOtp(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            otp_ = value;
            onChanged();
            return this;
        }
        public Builder setOtpBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);

            otp_ = value;
            onChanged();
            return this;
        }
        public Builder setExt(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            ext_ = value;
            onChanged();
            return this;
        }
        public Builder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }
        /**
         * Resets to the default instance's value, which the no-argument constructor made an empty
         * string; the remaining clear methods for string fields work the same way.
         */
        public Builder clearContext() {

            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }
        public Builder clearSessiondata() {

            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }
        public Builder clearDynCode() {

            dynCode_ = getDefaultInstance().getDynCode();
            onChanged();
            return this;
        }
        public Builder clearUser() {

            user_ = getDefaultInstance().getUser();
            onChanged();
            return this;
        }
        public Builder clearMobile() {

            mobile_ = getDefaultInstance().getMobile();
            onChanged();
            return this;
        }
        public Builder clearSmscode() {

            smscode_ = getDefaultInstance().getSmscode();
            onChanged();
            return this;
        }
        public Builder clearOtp() {

            otp_ = getDefaultInstance().getOtp();
            onChanged();
            return this;
        }
        public Builder clearExt() {

            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }
        /**
         * Creates the nested header builder on first use, seeded with the current header (or the
         * default instance when none is set) and with isClean so the parent knows whether it is
         * already dirty.
         */
        private SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>
                getPrheaderFieldBuilder() {
            if (prheaderBuilder_ == null) {
                prheaderBuilder_ = new SingleFieldBuilderV3<
                        ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>(
                                getPrheader(),
                                getParentForChildren(),
                                isClean());
                // From here on the field builder owns the header value, so prheader_ is dropped;
                // every accessor checks prheaderBuilder_ first to honor this.
                prheader_ = null;
            }
            return prheaderBuilder_;
        }
        /**
         * Same hand-over as for the header: after the first call anticodeBuilder_ holds the
         * anti-code and anticode_ is nulled.
         */
        private SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>
                getAnticodeFieldBuilder() {
            if (anticodeBuilder_ == null) {
                anticodeBuilder_ = new SingleFieldBuilderV3<
                        ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>(
                                getAnticode(),
                                getParentForChildren(),
                                isClean());
                anticode_ = null;
            }
            return anticodeBuilder_;
        }
        /**
         * Supplies the reflective accessor table for this message type and its Builder, which the
         * superclass uses for descriptor-based calls such as setField and clearField.
         */
        @Override
        public FieldAccessorTable
                internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_BindMobileReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(com.yy.platform.loginlite.proto.BindMobileReq.class,
                            Builder.class);
        }
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        /**
         * These overrides only delegate to the superclass and narrow the return type to Builder so
         * chained calls keep this type.
         */
        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index,
                Object value) {
            return super.setRepeatedField(field, index, value);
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
        public Builder clone() {
            return super.clone();
        }


        /**
         * Builds through buildPartial and then checks isInitialized; with the message's
         * isInitialized as written here that check returns true, so no exception arises from it.
         */
        @Override
        public BindMobileReq build() {
            BindMobileReq result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies every field into a new message; string fields are copied as whatever object they
         * currently are, String or ByteString.
         */
        @Override
        public BindMobileReq buildPartial() {
            BindMobileReq result = new BindMobileReq(this);
            // Takes the header from whichever holder owns it: the plain field when no nested
            // builder exists, otherwise a message built from that nested builder.
            if (prheaderBuilder_ == null) {
                result.prheader_ = prheader_;
            } else {
                result.prheader_ = prheaderBuilder_.build();
            }
            result.context_ = context_;
            result.sessiondata_ = sessiondata_;
            result.dynCode_ = dynCode_;
            result.user_ = user_;
            result.mobile_ = mobile_;
            result.smscode_ = smscode_;
            result.otp_ = otp_;
            if (anticodeBuilder_ == null) {
                result.anticode_ = anticode_;
            } else {
                result.anticode_ = anticodeBuilder_.build();
            }
            result.ext_ = ext_;
            // Tells the superclass that a message was produced from the current state.
            onBuilt();
            return result;
        }

        /**
         * Returns the builder to the same state as a new one: submessages absent (and any nested
         * builders discarded), strings empty.
         */
        @Override
        public Builder clear() {
            super.clear();
            if (prheaderBuilder_ == null) {
                prheader_ = null;
            } else {
                prheader_ = null;
                prheaderBuilder_ = null;
            }
            context_ = "";

            sessiondata_ = "";

            dynCode_ = "";

            user_ = "";

            mobile_ = "";

            smscode_ = "";

            otp_ = "";

            if (anticodeBuilder_ == null) {
                anticode_ = null;
            } else {
                anticode_ = null;
                anticodeBuilder_ = null;
            }
            ext_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
                getDescriptorForType() {
            return com.yy.platform.loginlite.proto.BindMobileReq.getDescriptor();
        }

        @Override
        public com.yy.platform.loginlite.proto.BindMobileReq getDefaultInstanceForType() {
            return com.yy.platform.loginlite.proto.BindMobileReq.getDefaultInstance();
        }

        /**
         * No field of this message is required, so the builder always reports itself complete.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Header held directly while no nested builder exists; null means unset.
         */
        public ProtoHeader prheader_ = null;
        /**
         * Counts the header as present if either holder has it, so requesting getPrheaderBuilder
         * alone marks it as set.
         */
        public boolean hasPrheader() {
            return prheaderBuilder_ != null || prheader_ != null;
        }
        /**
         * Never returns null: an unset header reads as ProtoHeader's default instance.
         */
        public ProtoHeader getPrheader() {
            if (prheaderBuilder_ == null) {
                return prheader_ == null ?
                        ProtoHeader.getDefaultInstance() : prheader_;
            } else {
                return prheaderBuilder_.getMessage();
            }
        }
        /**
         * Without a nested builder, null is refused and the value stored directly; with one, the
         * value is handed to the nested builder, which handles null itself.
         */
        public Builder setPrheader(ProtoHeader value) {
            if (prheaderBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                prheader_ = value;
                onChanged();
            } else {
                prheaderBuilder_.setMessage(value);
            }
            return this;
        }
        /**
         * Builds the given header builder immediately, so later edits to that builder do not reach
         * this one.
         */
        public Builder setPrheader(
                ProtoHeader.Builder builderForValue) {
            if (prheaderBuilder_ == null) {
                prheader_ = builderForValue.build();
                onChanged();
            } else {
                prheaderBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * Field-wise merge into any existing header; when none is set the given value is simply
         * taken over. With a nested builder active, the merge happens inside it.
         */
        public Builder mergePrheader(ProtoHeader value) {
            if (prheaderBuilder_ == null) {
                if (prheader_ != null) {
                    // Builds a new header from the current one with the given value's set fields
                    // layered on top, e.g. a current header with field A and a new one with field
                    // B yields both A and B.
                    prheader_ =
                            ProtoHeader.newBuilder(prheader_).mergeFrom(value).buildPartial();
                } else {
                    prheader_ = value;
                }
                onChanged();
            } else {
                prheaderBuilder_.mergeFrom(value);
            }
            return this;
        }
        /**
         * Sets the header back to absent; when a nested builder exists it is discarded as well, so
         * a later getPrheaderBuilder starts over from the default instance.
         */
        public Builder clearPrheader() {
            if (prheaderBuilder_ == null) {
                prheader_ = null;
                onChanged();
            } else {
                prheader_ = null;
                prheaderBuilder_ = null;
            }
            return this;
        }
        /**
         * Marks this builder changed before handing out the nested builder, since the caller is
         * expected to edit the header through it.
         */
        public ProtoHeader.Builder getPrheaderBuilder() {

            onChanged();
            return getPrheaderFieldBuilder().getBuilder();
        }
        /**
         * Gives a read view without forcing creation of a nested builder.
         */
        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            if (prheaderBuilder_ != null) {
                return prheaderBuilder_.getMessageOrBuilder();
            } else {
                return prheader_ == null ?
                        ProtoHeader.getDefaultInstance() : prheader_;
            }
        }
        /**
         * Null until getPrheaderFieldBuilder runs; once set, it owns the header value in place of
         * prheader_.
         */
        public SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;

        /**
         * Builder-side string holder, String or ByteString, starting as an empty String.
         */
        public Object context_ = "";
        /**
         * Decodes a stored ByteString once and keeps the String, so repeated calls do not decode
         * again.
         */
        public String getContext() {
            Object ref = context_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                context_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * Encodes a stored String as UTF-8 once and keeps the ByteString; the field then flips
         * form again if getContext is called next.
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

        public Object sessiondata_ = "";
        public String getSessiondata() {
            Object ref = sessiondata_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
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

        public Object dynCode_ = "";
        public String getDynCode() {
            Object ref = dynCode_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                dynCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        public ByteString
                getDynCodeBytes() {
            Object ref = dynCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                dynCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Object user_ = "";
        public String getUser() {
            Object ref = user_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                user_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        public ByteString
                getUserBytes() {
            Object ref = user_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                user_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Object mobile_ = "";
        public String getMobile() {
            Object ref = mobile_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                mobile_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        public ByteString
                getMobileBytes() {
            Object ref = mobile_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                mobile_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Object smscode_ = "";
        public String getSmscode() {
            Object ref = smscode_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                smscode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        public ByteString
                getSmscodeBytes() {
            Object ref = smscode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                smscode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Object otp_ = "";
        public String getOtp() {
            Object ref = otp_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                otp_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        public ByteString
                getOtpBytes() {
            Object ref = otp_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                otp_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Anti-code held directly while no nested builder exists; null means unset, and
         * hasAnticode reports either holder.
         */
        public ProtoAntiCode anticode_ = null;
        public boolean hasAnticode() {
            return anticodeBuilder_ != null || anticode_ != null;
        }
        public ProtoAntiCode getAnticode() {
            if (anticodeBuilder_ == null) {
                return anticode_ == null ?
                        ProtoAntiCode.getDefaultInstance() : anticode_;
            } else {
                return anticodeBuilder_.getMessage();
            }
        }
        public Builder setAnticode(ProtoAntiCode value) {
            if (anticodeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                anticode_ = value;
                onChanged();
            } else {
                anticodeBuilder_.setMessage(value);
            }
            return this;
        }
        public Builder setAnticode(
                ProtoAntiCode.Builder builderForValue) {
            if (anticodeBuilder_ == null) {
                anticode_ = builderForValue.build();
                onChanged();
            } else {
                anticodeBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * Same merge rule as mergePrheader: field-wise merge into an existing anti-code, otherwise
         * take the given value as-is.
         */
        public Builder mergeAnticode(ProtoAntiCode value) {
            if (anticodeBuilder_ == null) {
                if (anticode_ != null) {
                    anticode_ =
                            ProtoAntiCode.newBuilder(anticode_).mergeFrom(value).buildPartial();
                } else {
                    anticode_ = value;
                }
                onChanged();
            } else {
                anticodeBuilder_.mergeFrom(value);
            }
            return this;
        }
        public Builder clearAnticode() {
            if (anticodeBuilder_ == null) {
                anticode_ = null;
                onChanged();
            } else {
                anticode_ = null;
                anticodeBuilder_ = null;
            }
            return this;
        }
        /**
         * Forces the field builder into existence, so the anti-code counts as present from this
         * call on.
         */
        public ProtoAntiCode.Builder getAnticodeBuilder() {

            onChanged();
            return getAnticodeFieldBuilder().getBuilder();
        }
        public ProtoAntiCodeOrBuilder getAnticodeOrBuilder() {
            if (anticodeBuilder_ != null) {
                return anticodeBuilder_.getMessageOrBuilder();
            } else {
                return anticode_ == null ?
                        ProtoAntiCode.getDefaultInstance() : anticode_;
            }
        }
        public SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> anticodeBuilder_;

        public Object ext_ = "";
        public String getExt() {
            Object ref = ext_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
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
         * Parses a complete message from the stream and merges it into this builder rather than
         * replacing the builder's contents.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            BindMobileReq parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // keep whatever was read before the failure
                parsedMessage = (BindMobileReq) e.getUnfinishedMessage();
                // The partial message is recorded before rethrowing so the finally block below can
                // still merge it; the rethrow turns a wrapped I/O error back into its IOException.
                throw e.unwrapIOException();
            } finally {
                // Runs whether parsing succeeded or failed, so fields read before an error are
                // kept in the builder.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Uses the typed merge when the message is a BindMobileReq, and otherwise falls back to
         * the superclass's descriptor-driven merge.
         */
        @Override
    public Builder mergeFrom(Message other) {
            if (other instanceof BindMobileReq) {
                return mergeFrom((BindMobileReq)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Applies proto3-style merge rules: submessages merge field by field, strings overwrite
         * only when the other value is non-empty.
         */
        public Builder mergeFrom(BindMobileReq other) {
            // The default instance has nothing set, so merging it would change nothing; the
            // identity check skips that work.
            if (other == com.yy.platform.loginlite.proto.BindMobileReq.getDefaultInstance()) return this;
            // Uses presence, not content, so a header set to an empty ProtoHeader still merges.
            if (other.hasPrheader()) {
                mergePrheader(other.getPrheader());
            }
            // An empty string in other is treated as unset and leaves this builder's value alone,
            // e.g. merging context "" over "x" keeps "x".
            if (!other.getContext().isEmpty()) {
                // Copies the raw holder, String or ByteString, without converting it.
                context_ = other.context_;
                onChanged();
            }
            if (!other.getSessiondata().isEmpty()) {
                sessiondata_ = other.sessiondata_;
                onChanged();
            }
            if (!other.getDynCode().isEmpty()) {
                dynCode_ = other.dynCode_;
                onChanged();
            }
            if (!other.getUser().isEmpty()) {
                user_ = other.user_;
                onChanged();
            }
            if (!other.getMobile().isEmpty()) {
                mobile_ = other.mobile_;
                onChanged();
            }
            if (!other.getSmscode().isEmpty()) {
                smscode_ = other.smscode_;
                onChanged();
            }
            if (!other.getOtp().isEmpty()) {
                otp_ = other.otp_;
                onChanged();
            }
            // Anti-code merges only when present in other, mirroring the header rule.
            if (other.hasAnticode()) {
                mergeAnticode(other.getAnticode());
            }
            if (!other.getExt().isEmpty()) {
                ext_ = other.ext_;
                onChanged();
            }
            // Reports a change even when nothing was copied, so a parent builder is always
            // notified after a merge.
            onChanged();
            return this;
        }

        /**
         * Returns this builder without storing the given set; the same holds for
         * mergeUnknownFields below.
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

    @Override
    public BindMobileReq getDefaultInstanceForType() {
        return getDefaultInstance();
    }
    /**
     * Presence is just a null check on the header, since a message never holds a nested builder.
     */
    @Override
    public boolean hasPrheader() {
        return prheader_ != null;
    }
    /**
     * Substitutes the default instance for an absent header so callers never get null.
     */
    @Override
    public ProtoHeader getPrheader() {
        return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
    }
    @Override
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        return getPrheader();
    }
    /**
     * Returns a stored String directly; a ByteString, as left by a bytes setter on the Builder, is
     * decoded once and cached back into the volatile field.
     */
    @Override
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
     * Encodes a stored String as UTF-8 and caches it, which writeTo and getSerializedSize rely on
     * to avoid re-encoding.
     */
    @Override
    public ByteString getContextBytes() {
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
    @Override
    public ByteString getSessiondataBytes() {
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
    @Override
    public String getDynCode() {
        Object ref = dynCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = 
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            dynCode_ = s;
            return s;
        }
    }
    @Override
    public ByteString getDynCodeBytes() {
        Object ref = dynCode_;
        if (ref instanceof String) {
            ByteString b = 
                    ByteString.copyFromUtf8(
                            (String) ref);
            dynCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    @Override
    public String getUser() {
        Object ref = user_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = 
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            user_ = s;
            return s;
        }
    }
    @Override
    public ByteString getUserBytes() {
        Object ref = user_;
        if (ref instanceof String) {
            ByteString b = 
                    ByteString.copyFromUtf8(
                            (String) ref);
            user_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    @Override
    public String getMobile() {
        Object ref = mobile_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = 
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            mobile_ = s;
            return s;
        }
    }
    @Override
    public ByteString getMobileBytes() {
        Object ref = mobile_;
        if (ref instanceof String) {
            ByteString b = 
                    ByteString.copyFromUtf8(
                            (String) ref);
            mobile_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    @Override
    public String getSmscode() {
        Object ref = smscode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = 
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            smscode_ = s;
            return s;
        }
    }
    @Override
    public ByteString getSmscodeBytes() {
        Object ref = smscode_;
        if (ref instanceof String) {
            ByteString b = 
                    ByteString.copyFromUtf8(
                            (String) ref);
            smscode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    @Override
    public String getOtp() {
        Object ref = otp_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = 
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            otp_ = s;
            return s;
        }
    }
    @Override
    public ByteString getOtpBytes() {
        Object ref = otp_;
        if (ref instanceof String) {
            ByteString b = 
                    ByteString.copyFromUtf8(
                            (String) ref);
            otp_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    /**
     * True only when an anti-code was parsed or set; a default-valued anti-code that was
     * explicitly set still counts.
     */
    @Override
    public boolean hasAnticode() {
        return anticode_ != null;
    }
    @Override
    public ProtoAntiCode getAnticode() {
        return anticode_ == null ? ProtoAntiCode.getDefaultInstance() : anticode_;
    }
    @Override
    public ProtoAntiCodeOrBuilder getAnticodeOrBuilder() {
        return getAnticode();
    }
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
    @Override
    public ByteString getExtBytes() {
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
    @Override
    public FieldAccessorTable
            internalGetFieldAccessorTable() {
        return LoginServerProto.internal_static_UdbApp_LoginServer_BindMobileReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(com.yy.platform.loginlite.proto.BindMobileReq.class,
                        Builder.class);
    }
    /**
     * Computes once and caches the result in memoizedIsInitialized; this message has no required
     * fields, so the answer stored is always 1.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending number order 1 to 10, omitting absent submessages and empty
     * strings, so a default instance serializes to zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
        // Checks the raw field, not hasPrheader, though both test the same null.
        if (prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        // Calling getContextBytes also caches the UTF-8 bytes in context_, so writeString then
        // finds a ByteString and writes it without encoding again.
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, dynCode_);
        }
        if (!getUserBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, user_);
        }
        if (!getMobileBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, mobile_);
        }
        if (!getSmscodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, smscode_);
        }
        if (!getOtpBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, otp_);
        }
        if (anticode_ != null) {
            output.writeMessage(9, getAnticode());
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 10, ext_);
        }
    }

    /**
     * Mirrors writeTo field for field and must keep the same skip conditions, otherwise the length
     * written before nested or delimited output would not match the bytes.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        // memoizedSize is -1 until the first computation; afterwards the cached total is returned,
        // which is sound because the message is not changed after construction.
        if (size != -1) return size;

        size = 0;
        if (prheader_ != null) {
            size += CodedOutputStream
                .computeMessageSize(1, getPrheader());
        }
        if (!getContextBytes().isEmpty()) {
            // Each string costs tag plus length varint plus bytes, e.g. context "ab" adds 1 + 1 +
            // 2 = 4 bytes.
            size += GeneratedMessageV3.computeStringSize(2, context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, dynCode_);
        }
        if (!getUserBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, user_);
        }
        if (!getMobileBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, mobile_);
        }
        if (!getSmscodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, smscode_);
        }
        if (!getOtpBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, otp_);
        }
        if (anticode_ != null) {
            size += CodedOutputStream
                .computeMessageSize(9, getAnticode());
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(10, ext_);
        }
        memoizedSize = size;
        return size;
    }

    /**
     * Compares all ten fields by value; strings are compared as decoded Strings, so a String-held
     * and a ByteString-held copy of the same text are equal.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Anything that is not a BindMobileReq goes to the superclass comparison.
        if (!( obj instanceof com.yy.platform.loginlite.proto.BindMobileReq)) {
            return super.equals(obj);
        }
        com.yy.platform.loginlite.proto.BindMobileReq other = (com.yy.platform.loginlite.proto.BindMobileReq) obj;

        boolean result = true;
        // Presence is compared before content, so an absent header and a header set to
        // ProtoHeader's default instance are not equal.
        result = result && (hasPrheader() == other.hasPrheader());
        if (hasPrheader()) {
            result = result && getPrheader()
                    .equals(other.getPrheader());
        }
        result = result && getContext()
                .equals(other.getContext());
        result = result && getSessiondata()
                .equals(other.getSessiondata());
        result = result && getDynCode()
                .equals(other.getDynCode());
        result = result && getUser()
                .equals(other.getUser());
        result = result && getMobile()
                .equals(other.getMobile());
        result = result && getSmscode()
                .equals(other.getSmscode());
        result = result && getOtp()
                .equals(other.getOtp());
        result = result && (hasAnticode() == other.hasAnticode());
        if (hasAnticode()) {
            result = result && getAnticode()
                    .equals(other.getAnticode());
        }
        result = result && getExt()
                .equals(other.getExt());
        return result;
    }

    /**
     * Mixes the descriptor, each present field number and each field value with fixed multipliers,
     * and caches the result in memoizedHashCode.
     */
    @Override
    public int hashCode() {
        // Zero marks "not yet computed", so a hash that happens to come out as 0 is recomputed on
        // each call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        // Starting from 41, the descriptor step gives 19 * 41 = 779 plus the descriptor's hash;
        // each later field then applies 37 * hash + field number followed by 53 * hash + value
        // hash.
        int hash = 41;
        hash = ( 19 * hash) + getDescriptorForType().hashCode();
        // Absent submessages add nothing, matching equals, which treats absence as a distinct
        // state.
        if (hasPrheader()) {
            hash = ( 37 * hash) + PRHEADER_FIELD_NUMBER;
            hash = ( 53 * hash) + getPrheader().hashCode();
        }
        hash = ( 37 * hash) + CONTEXT_FIELD_NUMBER;
        hash = ( 53 * hash) + getContext().hashCode();
        hash = ( 37 * hash) + SESSIONDATA_FIELD_NUMBER;
        hash = ( 53 * hash) + getSessiondata().hashCode();
        hash = ( 37 * hash) + DYN_CODE_FIELD_NUMBER;
        hash = ( 53 * hash) + getDynCode().hashCode();
        hash = ( 37 * hash) + USER_FIELD_NUMBER;
        hash = ( 53 * hash) + getUser().hashCode();
        hash = ( 37 * hash) + MOBILE_FIELD_NUMBER;
        hash = ( 53 * hash) + getMobile().hashCode();
        hash = ( 37 * hash) + SMSCODE_FIELD_NUMBER;
        hash = ( 53 * hash) + getSmscode().hashCode();
        hash = ( 37 * hash) + OTP_FIELD_NUMBER;
        hash = ( 53 * hash) + getOtp().hashCode();
        if (hasAnticode()) {
            hash = ( 37 * hash) + ANTICODE_FIELD_NUMBER;
            hash = ( 53 * hash) + getAnticode().hashCode();
        }
        hash = ( 37 * hash) + EXT_FIELD_NUMBER;
        hash = ( 53 * hash) + getExt().hashCode();
        // Folds in the inherited unknownFields as the last step.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }
    /**
     * The default instance gets a fresh Builder, avoiding a pointless merge; any other message is
     * copied in through mergeFrom, which skips its empty strings and absent submessages.
     */
    @Override
    public Builder toBuilder() {
        return this == com.yy.platform.loginlite.proto.BindMobileReq.getDefaultInstance()
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder tied to a parent so edits through it are reported upward.
     */
    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Always answers with the empty default set, since the parsing constructor skips unrecognized
     * tags rather than recording them.
     */
    @Override
    public final UnknownFieldSet
            getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Returns the shared PARSER, the same one the static parse methods use.
     */
    @Override
    public Parser<BindMobileReq> getParserForType() {
        return PARSER;
    }

}
