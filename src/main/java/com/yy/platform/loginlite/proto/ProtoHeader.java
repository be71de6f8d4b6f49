/*
 * Holds a message of twelve UTF-8 string fields, numbered 1 to 12, and converts it to and from the
 * protocol buffer wire format. Reading goes through PARSER, which runs the stream constructor;
 * writing goes through writeTo and getSerializedSize, which both skip any field whose value is
 * empty. Each field is kept as an Object that is either a String or a ByteString, and each getter
 * switches it to the form asked for and caches that form. The nested Builder keeps its own twelve
 * slots, is filled by setters or mergeFrom, and passes its references to a new message in
 * buildPartial.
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
 * The descriptor and reflection accessor table come from LoginServerProto, so a field renumbered
 * here must match the descriptor held there or reflective access and the parser will disagree.
 */
public final class ProtoHeader extends GeneratedMessageV3 implements ProtoHeaderOrBuilder {
    /**
     * Built with the no-arg constructor, so every field is the empty string; toBuilder and
     * Builder.mergeFrom compare against it by identity to skip work.
     */
    public static final ProtoHeader DEFAULT_INSTANCE = new ProtoHeader();
    /**
     * Every static parseFrom overload and Builder.mergeFrom(CodedInputStream) go through this
     * parser, which only runs the stream constructor; the library's parseFrom then checks
     * isInitialized, which is always true for this message.
     */
    public static final Parser<ProtoHeader> PARSER = new AbstractParser<ProtoHeader>() {
        @Override
        public ProtoHeader parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ProtoHeader(input, extensionRegistry);
        }
    };
    /**
     * Each field is a length-delimited string, so its wire tag is number * 8 + 2; field 1 gives 8
     * + 2 = 10, the case label in the stream constructor.
     */
    public static final int INF_VER_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString with the same text; volatile so the form swapped in by
     * a getter on one thread is visible to others.
     */
    public volatile Object infVer_;
    public static final int APP_ID_FIELD_NUMBER = 2;
    public volatile Object appId_;
    public static final int SYS_FIELD_NUMBER = 3;
    public volatile Object sys_;
    public static final int SYS_VER_FIELD_NUMBER = 4;
    public volatile Object sysVer_;
    public static final int APP_VER_FIELD_NUMBER = 5;
    public volatile Object appVer_;
    public static final int DEVICE_ID_FIELD_NUMBER = 6;
    public volatile Object deviceId_;
    public static final int MAC_FIELD_NUMBER = 7;
    public volatile Object mac_;
    public static final int IMEI_FIELD_NUMBER = 8;
    public volatile Object imei_;
    public static final int SIM_NUM_FIELD_NUMBER = 9;
    public volatile Object simNum_;
    public static final int REGION_FIELD_NUMBER = 10;
    public volatile Object region_;
    public static final int EXT_FIELD_NUMBER = 11;
    public volatile Object ext_;
    public static final int CLIENTIP_FIELD_NUMBER = 12;
    public volatile Object clientip_;
    /**
     * Fixed serial version, kept at zero so serialized instances stay compatible while the class
     * shape is unchanged.
     */
    public static final long serialVersionUID = 0L;

    // Reads the fields from the wire; unknown fields are skipped and not kept.
    public ProtoHeader(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Runs the no-arg constructor first, so any field absent from the input stays the empty
        // string rather than null.
        this();
        boolean done = false;

        try {
            while (!done) {
                // readTag returns 0 at the end of the input, which is the only normal way out of
                // the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2 (1 * 8 + 2); readStringRequireUtf8 throws
                    // InvalidProtocolBufferException if the bytes are not valid UTF-8.
                    case 10:
                        this.infVer_ = input.readStringRequireUtf8();
                        break;
                    // Tag 18 is field 2 (2 * 8 + 2); a repeated tag overwrites the earlier value,
                    // so the last occurrence in the input wins.
                    case 18:
                        this.appId_ = input.readStringRequireUtf8();
                        break;
                    case 26:
                        this.sys_ = input.readStringRequireUtf8();
                        break;
                    case 34:
                        this.sysVer_ = input.readStringRequireUtf8();
                        break;
                    case 42:
                        this.appVer_ = input.readStringRequireUtf8();
                        break;
                    // Tag 50 is field 6 (6 * 8 + 2); all twelve cases follow the same number * 8 +
                    // 2 rule.
                    case 50:
                        this.deviceId_ = input.readStringRequireUtf8();
                        break;
                    case 58:
                        this.mac_ = input.readStringRequireUtf8();
                        break;
                    case 66:
                        this.imei_ = input.readStringRequireUtf8();
                        break;
                    case 74:
                        this.simNum_ = input.readStringRequireUtf8();
                        break;
                    case 82:
                        this.region_ = input.readStringRequireUtf8();
                        break;
                    case 90:
                        this.ext_ = input.readStringRequireUtf8();
                        break;
                    // Tag 98 is field 12 (12 * 8 + 2), the highest tag this constructor reads
                    // directly.
                    case 98:
                        this.clientip_ = input.readStringRequireUtf8();
                        break;
                    // Any other tag, including a known field number sent with a different wire
                    // type, is skipped; skipField returns false on an end-group tag, which also
                    // ends the loop.
                    default:
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partly filled instance, so Builder.mergeFrom can still merge the
            // fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // A plain IOException from the stream is wrapped so callers see one exception type,
            // again carrying the partial message.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
            // Runs in finally so the message is finished the same way whether parsing succeeds or
            // throws.
            this.makeExtensionsImmutable();
        }
    }

    /**
     * Used by Builder.buildPartial; the string fields are not set here and stay null until
     * buildPartial assigns all twelve right after this call.
     */
    public ProtoHeader(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starts every field at the empty string, which is also the value writeTo treats as absent and
     * skips.
     */
    public ProtoHeader() {
        // -1 means not yet checked; isInitialized replaces it with 1 on first call.
        this.memoizedIsInitialized = -1;
        this.infVer_ = "";
        this.appId_ = "";
        this.sys_ = "";
        this.sysVer_ = "";
        this.appVer_ = "";
        this.deviceId_ = "";
        this.mac_ = "";
        this.imei_ = "";
        this.simNum_ = "";
        this.region_ = "";
        this.ext_ = "";
        this.clientip_ = "";
    }

    /**
     * Static access to the descriptor shared with the Builder, both read from LoginServerProto.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return LoginServerProto.internal_static_UdbApp_LoginServer_ProtoHeader_descriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds the reflective getters and setters to this class and
     * its Builder on first use; later calls return the same table.
     */
    public FieldAccessorTable internalGetFieldAccessorTable() {
        return LoginServerProto.internal_static_UdbApp_LoginServer_ProtoHeader_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoHeader.class, Builder.class);
    }

    /**
     * Field 1. If the slot holds a ByteString from parsing, it is decoded as UTF-8 and the String
     * replaces it, so the next call returns without decoding; if it already holds a String, that
     * String is returned as is.
     */
    public String getInfVer() {
        Object ref = this.infVer_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            // Overwrites the cached form; the text is unchanged, only its representation, so
            // equals and hashCode are not affected.
            this.infVer_ = s;
            return s;
        }
    }

    /**
     * Field 1 as bytes. A String slot is encoded to UTF-8 once and the ByteString replaces it, so
     * alternating getInfVer and getInfVerBytes converts back and forth each time.
     */
    public ByteString getInfVerBytes() {
        Object ref = this.infVer_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.infVer_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * Field 2, tag 18; same decode-and-cache rule as getInfVer.
     */
    public String getAppId() {
        Object ref = this.appId_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.appId_ = s;
            return s;
        }
    }

    /**
     * Field 2 as UTF-8 bytes; after this call the slot holds a ByteString until getAppId is
     * called.
     */
    public ByteString getAppIdBytes() {
        Object ref = this.appId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.appId_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * Field 3, tag 26; a ByteString slot is decoded once and cached as a String.
     */
    public String getSys() {
        Object ref = this.sys_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.sys_ = s;
            return s;
        }
    }

    /**
     * Field 3 as bytes; writeTo calls this, so after serializing, the slot holds a ByteString.
     */
    public ByteString getSysBytes() {
        Object ref = this.sys_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.sys_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * Field 4, tag 34; decodes and caches like the other string getters.
     */
    public String getSysVer() {
        Object ref = this.sysVer_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.sysVer_ = s;
            return s;
        }
    }

    /**
     * Field 4 as bytes, encoded from the String form on first call and cached.
     */
    public ByteString getSysVerBytes() {
        Object ref = this.sysVer_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.sysVer_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * Field 5, tag 42; returns the empty string if the field was never set or parsed.
     */
    public String getAppVer() {
        Object ref = this.appVer_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.appVer_ = s;
            return s;
        }
    }

    /**
     * Field 5 as bytes; an empty value gives an empty ByteString, which writeTo then skips.
     */
    public ByteString getAppVerBytes() {
        Object ref = this.appVer_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.appVer_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * Field 6, tag 50; decoded from bytes on first access after parsing.
     */
    public String getDeviceId() {
        Object ref = this.deviceId_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.deviceId_ = s;
            return s;
        }
    }

    /**
     * Field 6 as bytes, cached in place of the String.
     */
    public ByteString getDeviceIdBytes() {
        Object ref = this.deviceId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.deviceId_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * Field 7, tag 58; same lazy conversion as the other string fields.
     */
    public String getMac() {
        Object ref = this.mac_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.mac_ = s;
            return s;
        }
    }

    /**
     * Field 7 as bytes; used by writeTo and getSerializedSize to test for emptiness.
     */
    public ByteString getMacBytes() {
        Object ref = this.mac_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.mac_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * Field 8, tag 66; decoded once and cached.
     */
    public String getImei() {
        Object ref = this.imei_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.imei_ = s;
            return s;
        }
    }

    /**
     * Field 8 as bytes, encoded once and cached.
     */
    public ByteString getImeiBytes() {
        Object ref = this.imei_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.imei_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * Field 9, tag 74; returns the cached String or decodes the ByteString.
     */
    public String getSimNum() {
        Object ref = this.simNum_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.simNum_ = s;
            return s;
        }
    }

    /**
     * Field 9 as bytes; swaps the slot to a ByteString.
     */
    public ByteString getSimNumBytes() {
        Object ref = this.simNum_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.simNum_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * Field 10, tag 82; decoded and cached as a String.
     */
    public String getRegion() {
        Object ref = this.region_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.region_ = s;
            return s;
        }
    }

    /**
     * Field 10 as bytes, encoded and cached.
     */
    public ByteString getRegionBytes() {
        Object ref = this.region_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.region_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * Field 11, tag 90; same conversion rule.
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
     * Field 11 as bytes, cached in the slot.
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
     * Field 12, tag 98, the last field in wire order.
     */
    public String getClientip() {
        Object ref = this.clientip_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.clientip_ = s;
            return s;
        }
    }

    /**
     * Field 12 as bytes; writeTo checks this last, so field 12 is always written after the other
     * eleven.
     */
    public ByteString getClientipBytes() {
        Object ref = this.clientip_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.clientip_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    // Unknown fields are never retained by this message.
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Tri-state cache: -1 not yet checked, 1 initialized, 0 not initialized.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * The message has no required fields, so the first call stores 1 and returns true; the branch
     * for 0 is reached only if something else stores 0 in the cache.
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
     * Writes the fields in ascending number order, skipping each empty one. Each emptiness test
     * goes through a Bytes getter, which leaves a ByteString in the slot, so writeString is then
     * given bytes and does not encode again. Example: only field 2 set to "ab" writes tag 18,
     * length 2, then the two bytes, four bytes in total.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.getInfVerBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.infVer_);
        }

        if (!this.getAppIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.appId_);
        }

        if (!this.getSysBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.sys_);
        }

        if (!this.getSysVerBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.sysVer_);
        }

        if (!this.getAppVerBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, this.appVer_);
        }

        if (!this.getDeviceIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, this.deviceId_);
        }

        if (!this.getMacBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, this.mac_);
        }

        if (!this.getImeiBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, this.imei_);
        }

        if (!this.getSimNumBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, this.simNum_);
        }

        if (!this.getRegionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 10, this.region_);
        }

        if (!this.getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 11, this.ext_);
        }

        if (!this.getClientipBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 12, this.clientip_);
        }

    }

    /**
     * Computes the encoded length once and stores it in memoizedSize, where -1 means not yet
     * computed; the sum must match exactly what writeTo emits, so the two must test the same
     * fields in the same way.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            // computeStringSize counts the tag, the length varint and the bytes; a field 1 value
            // of "abc" adds 1 + 1 + 3 = 5.
            if (!this.getInfVerBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.infVer_);
            }

            if (!this.getAppIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.appId_);
            }

            if (!this.getSysBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.sys_);
            }

            if (!this.getSysVerBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, this.sysVer_);
            }

            if (!this.getAppVerBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, this.appVer_);
            }

            if (!this.getDeviceIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, this.deviceId_);
            }

            if (!this.getMacBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, this.mac_);
            }

            if (!this.getImeiBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(8, this.imei_);
            }

            if (!this.getSimNumBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(9, this.simNum_);
            }

            if (!this.getRegionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(10, this.region_);
            }

            if (!this.getExtBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(11, this.ext_);
            }

            if (!this.getClientipBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(12, this.clientip_);
            }

            // Later calls return this cached total without looking at the fields again.
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Two headers are equal when all twelve field texts match; unknown fields are not compared.
     */
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ProtoHeader)) {
            // For any object that is not a ProtoHeader, falls back to the library's
            // descriptor-based comparison.
            return super.equals(obj);
        } else {
            ProtoHeader other = (ProtoHeader)obj;
            boolean result = true;
            // Compares String forms, so a slot holding a ByteString and one holding a String of
            // the same text compare equal; the getters also convert both sides' slots to String.
            result = result && this.getInfVer().equals(other.getInfVer());
            result = result && this.getAppId().equals(other.getAppId());
            result = result && this.getSys().equals(other.getSys());
            result = result && this.getSysVer().equals(other.getSysVer());
            result = result && this.getAppVer().equals(other.getAppVer());
            result = result && this.getDeviceId().equals(other.getDeviceId());
            result = result && this.getMac().equals(other.getMac());
            result = result && this.getImei().equals(other.getImei());
            result = result && this.getSimNum().equals(other.getSimNum());
            result = result && this.getRegion().equals(other.getRegion());
            result = result && this.getExt().equals(other.getExt());
            result = result && this.getClientip().equals(other.getClientip());
            return result;
        }
    }

    /**
     * Cached in memoizedHashCode, where 0 means not computed; a hash that happens to be 0 is
     * recomputed on every call.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            // Starts at 41 and folds in the descriptor's hash, so headers of a different message
            // type with the same field values hash differently.
            int hash = 41;
            hash = 19 * hash + getDescriptorForType().hashCode();
            // Each field adds its number, times 37, then its text hash, times 53; for field 1 the
            // step is hash = 37 * hash + 1, then hash = 53 * hash + the hash of the field-1 text.
            // Integer overflow simply wraps.
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getInfVer().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getAppId().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getSys().hashCode();
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getSysVer().hashCode();
            hash = 37 * hash + 5;
            hash = 53 * hash + this.getAppVer().hashCode();
            hash = 37 * hash + 6;
            hash = 53 * hash + this.getDeviceId().hashCode();
            hash = 37 * hash + 7;
            hash = 53 * hash + this.getMac().hashCode();
            hash = 37 * hash + 8;
            hash = 53 * hash + this.getImei().hashCode();
            hash = 37 * hash + 9;
            hash = 53 * hash + this.getSimNum().hashCode();
            hash = 37 * hash + 10;
            hash = 53 * hash + this.getRegion().hashCode();
            hash = 37 * hash + 11;
            hash = 53 * hash + this.getExt().hashCode();
            hash = 37 * hash + 12;
            hash = 53 * hash + this.getClientip().hashCode();
            // Folds in the unknown fields held by the superclass, which the stream constructor
            // never fills.
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * Parses a whole ByteString as one message; malformed input throws
     * InvalidProtocolBufferException carrying the partial message.
     */
    public static com.yy.platform.loginlite.proto.ProtoHeader parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * Same as the ByteString overload, with an extension registry that this message, having no
     * extensions, does not use.
     */
    public static com.yy.platform.loginlite.proto.ProtoHeader parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Parses a whole byte array as one message.
     */
    public static com.yy.platform.loginlite.proto.ProtoHeader parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.yy.platform.loginlite.proto.ProtoHeader parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads the stream to its end as one message; parseWithIOException rethrows a wrapped stream
     * failure as the underlying IOException.
     */
    public static com.yy.platform.loginlite.proto.ProtoHeader parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static com.yy.platform.loginlite.proto.ProtoHeader parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes, so several messages can be
     * read one after another from one stream.
     */
    public static com.yy.platform.loginlite.proto.ProtoHeader parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static com.yy.platform.loginlite.proto.ProtoHeader parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Parses from a stream already wrapped in a CodedInputStream, reading until the end tag 0.
     */
    public static com.yy.platform.loginlite.proto.ProtoHeader parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static com.yy.platform.loginlite.proto.ProtoHeader parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Instance route to a fresh empty builder, used by reflective code that only has a message
     * instance.
     */
    public com.yy.platform.loginlite.proto.ProtoHeader.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * A builder starting from all-empty fields.
     */
    public static com.yy.platform.loginlite.proto.ProtoHeader.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * A builder preloaded with the non-empty fields of prototype, since mergeFrom copies only
     * non-empty values.
     */
    public static com.yy.platform.loginlite.proto.ProtoHeader.Builder newBuilder(com.yy.platform.loginlite.proto.ProtoHeader prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance gets a plain new builder, skipping a merge that would copy nothing; any
     * other instance is merged in.
     */
    public com.yy.platform.loginlite.proto.ProtoHeader.Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new com.yy.platform.loginlite.proto.ProtoHeader.Builder() : (new com.yy.platform.loginlite.proto.ProtoHeader.Builder()).mergeFrom(this);
    }

    /**
     * A builder tied to a parent builder, which onChanged then notifies whenever a field changes.
     */
    public com.yy.platform.loginlite.proto.ProtoHeader.Builder newBuilderForType(BuilderParent parent) {
        return new com.yy.platform.loginlite.proto.ProtoHeader.Builder(parent);
    }

    /**
     * Returns the shared empty instance, never a copy.
     */
    public static com.yy.platform.loginlite.proto.ProtoHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Same parser object as PARSER.
     */
    public static Parser<com.yy.platform.loginlite.proto.ProtoHeader> parser() {
        return PARSER;
    }

    public Parser<com.yy.platform.loginlite.proto.ProtoHeader> getParserForType() {
        return PARSER;
    }

    /**
     * Same shared empty instance as getDefaultInstance.
     */
    public com.yy.platform.loginlite.proto.ProtoHeader getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of ProtoHeader; each setter and merge calls onChanged, and buildPartial
     * copies its slot references into a new message.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<com.yy.platform.loginlite.proto.ProtoHeader.Builder> implements ProtoHeaderOrBuilder {
        /**
         * Like the message slots, each holds a String or a ByteString; unlike the message slots
         * they are not volatile.
         */
        public Object infVer_;
        public Object appId_;
        public Object sys_;
        public Object sysVer_;
        public Object appVer_;
        public Object deviceId_;
        public Object mac_;
        public Object imei_;
        public Object simNum_;
        public Object region_;
        public Object ext_;
        public Object clientip_;

        public static final Descriptors.Descriptor getDescriptor() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_ProtoHeader_descriptor;
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_ProtoHeader_fieldAccessorTable.ensureFieldAccessorsInitialized(com.yy.platform.loginlite.proto.ProtoHeader.class, com.yy.platform.loginlite.proto.ProtoHeader.Builder.class);
        }

        /**
         * Starts every slot empty so that an unset field builds to the empty string, not null.
         */
        public Builder() {
            this.infVer_ = "";
            this.appId_ = "";
            this.sys_ = "";
            this.sysVer_ = "";
            this.appVer_ = "";
            this.deviceId_ = "";
            this.mac_ = "";
            this.imei_ = "";
            this.simNum_ = "";
            this.region_ = "";
            this.ext_ = "";
            this.clientip_ = "";
            this.maybeForceBuilderInitialization();
        }

        /**
         * Same defaults as the no-arg builder; the parent passed to super receives change
         * notifications.
         */
        public Builder(BuilderParent parent) {
            super(parent);
            this.infVer_ = "";
            this.appId_ = "";
            this.sys_ = "";
            this.sysVer_ = "";
            this.appVer_ = "";
            this.deviceId_ = "";
            this.mac_ = "";
            this.imei_ = "";
            this.simNum_ = "";
            this.region_ = "";
            this.ext_ = "";
            this.clientip_ = "";
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
            }

        }

        /**
         * Resets all twelve slots to the empty string after the superclass clears its own state.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder clear() {
            super.clear();
            this.infVer_ = "";
            this.appId_ = "";
            this.sys_ = "";
            this.sysVer_ = "";
            this.appVer_ = "";
            this.deviceId_ = "";
            this.mac_ = "";
            this.imei_ = "";
            this.simNum_ = "";
            this.region_ = "";
            this.ext_ = "";
            this.clientip_ = "";
            return this;
        }

        /**
         * Same descriptor as the static getDescriptor, reached through the instance.
         */
        public Descriptors.Descriptor getDescriptorForType() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_ProtoHeader_descriptor;
        }

        public com.yy.platform.loginlite.proto.ProtoHeader getDefaultInstanceForType() {
            return com.yy.platform.loginlite.proto.ProtoHeader.getDefaultInstance();
        }

        /**
         * isInitialized on the built message is always true here, so build never throws and
         * returns the same result as buildPartial.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader build() {
            com.yy.platform.loginlite.proto.ProtoHeader result = this.buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Copies each slot reference, String or ByteString, into the new message; both types are
         * immutable, so the builder can keep being changed without altering the built message.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader buildPartial() {
            com.yy.platform.loginlite.proto.ProtoHeader result = new com.yy.platform.loginlite.proto.ProtoHeader(this);
            result.infVer_ = this.infVer_;
            result.appId_ = this.appId_;
            result.sys_ = this.sys_;
            result.sysVer_ = this.sysVer_;
            result.appVer_ = this.appVer_;
            result.deviceId_ = this.deviceId_;
            result.mac_ = this.mac_;
            result.imei_ = this.imei_;
            result.simNum_ = this.simNum_;
            result.region_ = this.region_;
            result.ext_ = this.ext_;
            result.clientip_ = this.clientip_;
            // Marks the builder as built for the library's change tracking.
            this.onBuilt();
            return result;
        }

        /**
         * Delegates to the library clone and narrows the type so chained calls stay on this
         * builder.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder clone() {
            return super.clone();
        }

        /**
         * The reflective setters below delegate to the library, which routes through the field
         * accessor table to this builder's own setters.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public com.yy.platform.loginlite.proto.ProtoHeader.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public com.yy.platform.loginlite.proto.ProtoHeader.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public com.yy.platform.loginlite.proto.ProtoHeader.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * A ProtoHeader takes the typed merge below; any other message goes through the library's
         * descriptor-based merge.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder mergeFrom(Message other) {
            if (other instanceof com.yy.platform.loginlite.proto.ProtoHeader) {
                return this.mergeFrom((com.yy.platform.loginlite.proto.ProtoHeader)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Copies each field of other that is non-empty and leaves the rest of the builder as it
         * was. Example: builder appId "a" merged with other appId "" keeps "a"; other appId "b"
         * replaces it with "b".
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder mergeFrom(com.yy.platform.loginlite.proto.ProtoHeader other) {
            // Merging the default instance cannot change anything, so it returns at once without
            // calling onChanged.
            if (other == com.yy.platform.loginlite.proto.ProtoHeader.getDefaultInstance()) {
                return this;
            } else {
                // The test goes through other's String getter, which may convert other's slot from
                // a ByteString to a String.
                if (!other.getInfVer().isEmpty()) {
                    // Copies the raw slot reference, so the builder may end up holding a String or
                    // a ByteString.
                    this.infVer_ = other.infVer_;
                    this.onChanged();
                }

                if (!other.getAppId().isEmpty()) {
                    this.appId_ = other.appId_;
                    this.onChanged();
                }

                if (!other.getSys().isEmpty()) {
                    this.sys_ = other.sys_;
                    this.onChanged();
                }

                if (!other.getSysVer().isEmpty()) {
                    this.sysVer_ = other.sysVer_;
                    this.onChanged();
                }

                if (!other.getAppVer().isEmpty()) {
                    this.appVer_ = other.appVer_;
                    this.onChanged();
                }

                if (!other.getDeviceId().isEmpty()) {
                    this.deviceId_ = other.deviceId_;
                    this.onChanged();
                }

                if (!other.getMac().isEmpty()) {
                    this.mac_ = other.mac_;
                    this.onChanged();
                }

                if (!other.getImei().isEmpty()) {
                    this.imei_ = other.imei_;
                    this.onChanged();
                }

                if (!other.getSimNum().isEmpty()) {
                    this.simNum_ = other.simNum_;
                    this.onChanged();
                }

                if (!other.getRegion().isEmpty()) {
                    this.region_ = other.region_;
                    this.onChanged();
                }

                if (!other.getExt().isEmpty()) {
                    this.ext_ = other.ext_;
                    this.onChanged();
                }

                if (!other.getClientip().isEmpty()) {
                    this.clientip_ = other.clientip_;
                    this.onChanged();
                }

                // Called once more after all fields, even when no field was copied.
                this.onChanged();
                return this;
            }
        }

        /**
         * No field is required, so the builder always reports itself complete.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a message from the stream and merges its non-empty fields into this builder.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Object parsedMessage = null;

            try {
                parsedMessage = com.yy.platform.loginlite.proto.ProtoHeader.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, keeps the partly read message so the finally block can still
                // merge what was read.
                parsedMessage = (com.yy.platform.loginlite.proto.ProtoHeader)e.getUnfinishedMessage();
                // unwrapIOException hands back the original stream IOException if one caused the
                // error, otherwise this same exception.
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on failure; parsedMessage is null only if the parse failed
                // with no partial message attached.
                if (parsedMessage != null) {
                    this.mergeFrom((com.yy.platform.loginlite.proto.ProtoHeader)parsedMessage);
                }

            }

            return this;
        }

        /**
         * Builder copy of field 1; decodes a ByteString slot to a String and caches it, otherwise
         * returns the String as stored.
         */
        public String getInfVer() {
            Object ref = this.infVer_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.infVer_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        /**
         * Builder copy of field 1 as bytes, encoded once and cached.
         */
        public ByteString getInfVerBytes() {
            Object ref = this.infVer_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.infVer_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Null is rejected with NullPointerException; an empty string is accepted and is then
         * treated as unset by writeTo and by mergeFrom.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setInfVer(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.infVer_ = value;
                // Notifies the parent builder, if any, that this builder changed.
                this.onChanged();
                return this;
            }
        }

        /**
         * Rejects null, and checkByteStringIsUtf8 throws IllegalArgumentException for bytes that
         * are not valid UTF-8, so the slot only ever holds text.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setInfVerBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                com.yy.platform.loginlite.proto.ProtoHeader.checkByteStringIsUtf8(value);
                this.infVer_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Restores the default instance's value for field 1, the empty string.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder clearInfVer() {
            this.infVer_ = com.yy.platform.loginlite.proto.ProtoHeader.getDefaultInstance().getInfVer();
            this.onChanged();
            return this;
        }

        /**
         * Builder copy of field 2, with the same lazy decoding.
         */
        public String getAppId() {
            Object ref = this.appId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.appId_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getAppIdBytes() {
            Object ref = this.appId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.appId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Sets field 2; null throws NullPointerException.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setAppId(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.appId_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Sets field 2 from bytes after the UTF-8 check.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setAppIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                com.yy.platform.loginlite.proto.ProtoHeader.checkByteStringIsUtf8(value);
                this.appId_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Resets field 2 to the default empty string.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder clearAppId() {
            this.appId_ = com.yy.platform.loginlite.proto.ProtoHeader.getDefaultInstance().getAppId();
            this.onChanged();
            return this;
        }

        /**
         * Builder copy of field 3.
         */
        public String getSys() {
            Object ref = this.sys_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.sys_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getSysBytes() {
            Object ref = this.sys_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.sys_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Sets field 3; null is rejected.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setSys(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.sys_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Sets field 3 from UTF-8-checked bytes.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setSysBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                com.yy.platform.loginlite.proto.ProtoHeader.checkByteStringIsUtf8(value);
                this.sys_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Resets field 3 to empty.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder clearSys() {
            this.sys_ = com.yy.platform.loginlite.proto.ProtoHeader.getDefaultInstance().getSys();
            this.onChanged();
            return this;
        }

        /**
         * Builder copy of field 4.
         */
        public String getSysVer() {
            Object ref = this.sysVer_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.sysVer_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getSysVerBytes() {
            Object ref = this.sysVer_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.sysVer_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Sets field 4; null is rejected.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setSysVer(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.sysVer_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Sets field 4 from bytes; invalid UTF-8 throws IllegalArgumentException.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setSysVerBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                com.yy.platform.loginlite.proto.ProtoHeader.checkByteStringIsUtf8(value);
                this.sysVer_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Resets field 4 to empty.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder clearSysVer() {
            this.sysVer_ = com.yy.platform.loginlite.proto.ProtoHeader.getDefaultInstance().getSysVer();
            this.onChanged();
            return this;
        }

        /**
         * Builder copy of field 5.
         */
        public String getAppVer() {
            Object ref = this.appVer_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.appVer_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getAppVerBytes() {
            Object ref = this.appVer_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.appVer_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Sets field 5; null is rejected.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setAppVer(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.appVer_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Sets field 5 from UTF-8-checked bytes.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setAppVerBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                com.yy.platform.loginlite.proto.ProtoHeader.checkByteStringIsUtf8(value);
                this.appVer_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Resets field 5 to empty.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder clearAppVer() {
            this.appVer_ = com.yy.platform.loginlite.proto.ProtoHeader.getDefaultInstance().getAppVer();
            this.onChanged();
            return this;
        }

        /**
         * Builder copy of field 6.
         */
        public String getDeviceId() {
            Object ref = this.deviceId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.deviceId_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getDeviceIdBytes() {
            Object ref = this.deviceId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.deviceId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Sets field 6; null is rejected.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setDeviceId(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.deviceId_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Sets field 6 from UTF-8-checked bytes.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setDeviceIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                com.yy.platform.loginlite.proto.ProtoHeader.checkByteStringIsUtf8(value);
                this.deviceId_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Resets field 6 to empty.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder clearDeviceId() {
            this.deviceId_ = com.yy.platform.loginlite.proto.ProtoHeader.getDefaultInstance().getDeviceId();
            this.onChanged();
            return this;
        }

        /**
         * Builder copy of field 7.
         */
        public String getMac() {
            Object ref = this.mac_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.mac_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getMacBytes() {
            Object ref = this.mac_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.mac_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Sets field 7; null is rejected.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setMac(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.mac_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Sets field 7 from UTF-8-checked bytes.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setMacBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                com.yy.platform.loginlite.proto.ProtoHeader.checkByteStringIsUtf8(value);
                this.mac_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Resets field 7 to empty.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder clearMac() {
            this.mac_ = com.yy.platform.loginlite.proto.ProtoHeader.getDefaultInstance().getMac();
            this.onChanged();
            return this;
        }

        /**
         * Builder copy of field 8.
         */
        public String getImei() {
            Object ref = this.imei_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.imei_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getImeiBytes() {
            Object ref = this.imei_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.imei_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Sets field 8; null is rejected.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setImei(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.imei_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Sets field 8 from UTF-8-checked bytes.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setImeiBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                com.yy.platform.loginlite.proto.ProtoHeader.checkByteStringIsUtf8(value);
                this.imei_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Resets field 8 to empty.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder clearImei() {
            this.imei_ = com.yy.platform.loginlite.proto.ProtoHeader.getDefaultInstance().getImei();
            this.onChanged();
            return this;
        }

        /**
         * Builder copy of field 9.
         */
        public String getSimNum() {
            Object ref = this.simNum_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.simNum_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getSimNumBytes() {
            Object ref = this.simNum_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.simNum_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Sets field 9; null is rejected.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setSimNum(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.simNum_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Sets field 9 from UTF-8-checked bytes.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setSimNumBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                com.yy.platform.loginlite.proto.ProtoHeader.checkByteStringIsUtf8(value);
                this.simNum_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Resets field 9 to empty.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder clearSimNum() {
            this.simNum_ = com.yy.platform.loginlite.proto.ProtoHeader.getDefaultInstance().getSimNum();
            this.onChanged();
            return this;
        }

        /**
         * Builder copy of field 10.
         */
        public String getRegion() {
            Object ref = this.region_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.region_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getRegionBytes() {
            Object ref = this.region_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.region_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Sets field 10; null is rejected.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setRegion(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.region_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Sets field 10 from UTF-8-checked bytes.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setRegionBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                com.yy.platform.loginlite.proto.ProtoHeader.checkByteStringIsUtf8(value);
                this.region_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Resets field 10 to empty.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder clearRegion() {
            this.region_ = com.yy.platform.loginlite.proto.ProtoHeader.getDefaultInstance().getRegion();
            this.onChanged();
            return this;
        }

        /**
         * Builder copy of field 11.
         */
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
         * Sets field 11; null is rejected.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setExt(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.ext_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Sets field 11 from UTF-8-checked bytes.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setExtBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                com.yy.platform.loginlite.proto.ProtoHeader.checkByteStringIsUtf8(value);
                this.ext_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Resets field 11 to empty.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder clearExt() {
            this.ext_ = com.yy.platform.loginlite.proto.ProtoHeader.getDefaultInstance().getExt();
            this.onChanged();
            return this;
        }

        /**
         * Builder copy of field 12.
         */
        public String getClientip() {
            Object ref = this.clientip_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.clientip_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getClientipBytes() {
            Object ref = this.clientip_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.clientip_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Sets field 12; null is rejected.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setClientip(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.clientip_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Sets field 12 from UTF-8-checked bytes.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder setClientipBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                com.yy.platform.loginlite.proto.ProtoHeader.checkByteStringIsUtf8(value);
                this.clientip_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Resets field 12 to empty.
         */
        public com.yy.platform.loginlite.proto.ProtoHeader.Builder clearClientip() {
            this.clientip_ = com.yy.platform.loginlite.proto.ProtoHeader.getDefaultInstance().getClientip();
            this.onChanged();
            return this;
        }

        /**
         * Returns the builder without storing the given set, in line with the message reporting no
         * unknown fields.
         */
        public final com.yy.platform.loginlite.proto.ProtoHeader.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return this;
        }

        /**
         * Also returns without storing anything, so unknown fields merged in are not kept.
         */
        public final com.yy.platform.loginlite.proto.ProtoHeader.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return this;
        }
    }
}
