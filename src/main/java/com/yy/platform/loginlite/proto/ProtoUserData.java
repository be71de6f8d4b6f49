/*
 * Holds a protocol buffers message with two unsigned 64-bit numbers, five UTF-8 string fields and
 * a string-to-string map, and converts it to and from the wire format. Every parse entry point
 * goes through PARSER into the stream constructor, which reads tag by tag. writeTo and
 * getSerializedSize emit, in field-number order, only the fields that differ from their defaults,
 * and write the map as one entry message per key. The nested Builder keeps its own copy of the
 * same fields: buildPartial hands those values to a new message and freezes the map, and mergeFrom
 * copies in only the non-default values of another message. Descriptors and reflection tables come
 * from LoginServerProto.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import valridor.result.LoginServerProto;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Message object whose string fields hold either a String or a ByteString and switch form the
 * first time the other form is asked for; the switch rewrites the field, so even reads can change
 * the stored object.
 */
public final class ProtoUserData extends GeneratedMessageV3 implements ProtoUserDataOrBuilder {
    public static final long serialVersionUID = 0L;
    public int bitField0_;
    public static final int UID_FIELD_NUMBER = 1;
    /**
     * Field 1. It is read and written as an unsigned 64-bit varint but kept in a signed long, so
     * wire values above Long.MAX_VALUE show up here as negative numbers.
     */
    public long uid_;
    public static final int UNO_FIELD_NUMBER = 2;
    public long uno_;
    public static final int CREDIT_FIELD_NUMBER = 3;
    /**
     * Field 3. It holds a String or a ByteString, and volatile makes the cached conversion written
     * by one getter visible to other threads.
     */
    public volatile Object credit_;
    public static final int SIGNAPOTP_FIELD_NUMBER = 4;
    public volatile Object signapotp_;
    public static final int ACCESSTOKEN_FIELD_NUMBER = 5;
    public volatile Object accesstoken_;
    public static final int REGREGION_FIELD_NUMBER = 6;
    public volatile Object regRegion_;
    public static final int MOBILEMASK_FIELD_NUMBER = 7;
    public volatile Object mobilemask_;
    public static final int EXTMAP_FIELD_NUMBER = 8;
    /**
     * Stays null until a field-8 entry is parsed or buildPartial assigns it; readers go through
     * internalGetExtmap, which puts an empty map in place of null.
     */
    public MapField<String, String> extmap_;
    /**
     * Tri-state cache for isInitialized: -1 not yet computed, 1 true, 0 false.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Shared empty message. toBuilder checks against it so that building from the default skips
     * the merge step.
     */
    public static final ProtoUserData DEFAULT_INSTANCE = new ProtoUserData();
    /**
     * Single parser used by every parseFrom and parseDelimitedFrom overload and by
     * Builder.mergeFrom; each call builds a new message through the stream constructor.
     */
    public static final Parser<ProtoUserData> PARSER = new AbstractParser<ProtoUserData>() {
        @Override
        public ProtoUserData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ProtoUserData(input, extensionRegistry);
        }
    };

    /**
     * Used only by buildPartial. It skips the no-argument constructor, so the string fields are
     * null here until buildPartial assigns them.
     */
    public ProtoUserData(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets the wire defaults (0 and the empty string) for every scalar field; extmap_ is left
     * null.
     */
    public ProtoUserData() {
        this.uid_ = 0L;
        this.uno_ = 0L;
        this.credit_ = "";
        this.signapotp_ = "";
        this.accesstoken_ = "";
        this.regRegion_ = "";
        this.mobilemask_ = "";
    }

    /**
     * Returns the shared empty set, so fields skipped while parsing are not reported back to
     * callers.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads fields until readTag returns 0 at the end of input, or until skipField returns false
     * on an end-group tag. A tag is field number shifted left by 3 and OR'd with the wire type: 8
     * is field 1 as a varint, 26 is field 3 as length-delimited, and 66 is field 8 as
     * length-delimited.
     */
    public ProtoUserData(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // Bit 128 records that this parse has already allocated extmap_, so later map entries
        // reuse the same map instead of replacing it.
        int mutable_bitField0_ = 0;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Any field number or wire type not matched below is skipped and dropped. This
                    // branch is listed first, but Java matches the case labels, not their order.
                    default:
                        if (!input.skipField(tag)) {
                            done = true;
                            break;
                        } else {
                            break;
                        }
                    case 8:
                        // When a scalar field appears more than once, each later read overwrites
                        // the earlier one, so the last value on the wire wins.
                        this.uid_ = input.readUInt64();
                        break;
                    case 16:
                        this.uno_ = input.readUInt64();
                        break;
                    case 26:
                        // Invalid UTF-8 makes this throw InvalidProtocolBufferException, which
                        // rejects the whole message instead of storing damaged text.
                        String s = input.readStringRequireUtf8();
                        this.credit_ = s;
                        break;
                    case 34:
                        String s2 = input.readStringRequireUtf8();
                        this.signapotp_ = s2;
                        break;
                    case 42:
                        String s3 = input.readStringRequireUtf8();
                        this.accesstoken_ = s3;
                        break;
                    case 50:
                        String s4 = input.readStringRequireUtf8();
                        this.regRegion_ = s4;
                        break;
                    case 58:
                        String s5 = input.readStringRequireUtf8();
                        this.mobilemask_ = s5;
                        break;
                    case 66:
                        // Allocation happens lazily on the first entry, so a message with no
                        // field-8 data keeps extmap_ null.
                        if ((mutable_bitField0_ & 128) != 128) {
                            this.extmap_ = MapField.newMapField(ExtmapEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 128;
                        }
                        // Each map entry is a nested message with the key as field 1 and the value
                        // as field 2; a key that repeats overwrites the earlier value through put.
                        MapEntry<String, String> extmap__ = input.readMessage(ExtmapEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                        this.extmap_.getMutableMap().put(extmap__.getKey(), extmap__.getValue());
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the error, so Builder.mergeFrom can still
            // merge the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Other I/O failures are wrapped so that callers see one exception type, and they
            // still carry the partial message.
            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so the message ends in the same finished state
            // either way.
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return LoginServerProto.internal_static_UdbApp_LoginServer_ProtoUserData_descriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // On its first call, binds the reflection table to this class and Builder; later calls
        // reuse that binding.
        return LoginServerProto.internal_static_UdbApp_LoginServer_ProtoUserData_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoUserData.class, Builder.class);
    }

    @Override
    public MapField internalGetMapField(int number) {
        if (number == 8) {
            return internalGetExtmap();
        }
        throw new RuntimeException("Invalid map field number: " + number);
    }

    @Override
    public long getUid() {
        return this.uid_;
    }

    @Override
    public long getUno() {
        return this.uno_;
    }

    @Override
    public String getCredit() {
        Object ref = this.credit_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.credit_ = s;
        return s;
    }

    @Override
    public ByteString getCreditBytes() {
        Object ref = this.credit_;
        if (ref instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.credit_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) ref;
    }

    @Override
    public String getSignapotp() {
        Object ref = this.signapotp_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.signapotp_ = s;
        return s;
    }

    @Override
    public ByteString getSignapotpBytes() {
        Object ref = this.signapotp_;
        if (ref instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.signapotp_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) ref;
    }

    @Override
    public String getAccesstoken() {
        Object ref = this.accesstoken_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.accesstoken_ = s;
        return s;
    }

    @Override
    public ByteString getAccesstokenBytes() {
        Object ref = this.accesstoken_;
        if (ref instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.accesstoken_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) ref;
    }

    @Override
    public String getRegRegion() {
        Object ref = this.regRegion_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.regRegion_ = s;
        return s;
    }

    @Override
    public ByteString getRegRegionBytes() {
        Object ref = this.regRegion_;
        if (ref instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.regRegion_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) ref;
    }

    @Override
    public String getMobilemask() {
        Object ref = this.mobilemask_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.mobilemask_ = s;
        return s;
    }

    @Override
    public ByteString getMobilemaskBytes() {
        Object ref = this.mobilemask_;
        if (ref instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.mobilemask_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) ref;
    }

    private MapField<String, String> internalGetExtmap() {
        // Puts a shared empty map in place of null, so counts, lookups, equality and serialization
        // behave as if an empty map were present.
        return this.extmap_ == null ? MapField.emptyMapField(ExtmapEntryHolder.defaultEntry) : this.extmap_;
    }

    @Override
    public int getExtmapCount() {
        return internalGetExtmap().getMap().size();
    }

    @Override
    public boolean containsExtmap(String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        return internalGetExtmap().getMap().containsKey(key);
    }

    @Override
    @Deprecated
    public Map<String, String> getExtmap() {
        return getExtmapMap();
    }

    @Override
    public Map<String, String> getExtmapMap() {
        return internalGetExtmap().getMap();
    }

    @Override
    public String getExtmapOrDefault(String key, String defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        }
        Map<String, String> map = internalGetExtmap().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    @Override
    public String getExtmapOrThrow(String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        Map<String, String> map = internalGetExtmap().getMap();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        long j = this.uid_;
        if (j != 0) {
            output.writeUInt64(1, j);
        }
        long j2 = this.uno_;
        if (j2 != 0) {
            output.writeUInt64(2, j2);
        }
        if (!getCreditBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.credit_);
        }
        if (!getSignapotpBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.signapotp_);
        }
        if (!getAccesstokenBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, this.accesstoken_);
        }
        if (!getRegRegionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, this.regRegion_);
        }
        if (!getMobilemaskBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, this.mobilemask_);
        }
        for (Map.Entry<String, String> entry : internalGetExtmap().getMap().entrySet()) {
            output.writeMessage(8, ExtmapEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first computation; after that the cached total is returned
        // without walking the fields.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // Adds up the same fields, under the same skip rules, as writeTo. For example, uid 300
        // alone costs 1 tag byte plus 2 varint bytes, 3 in all; adding credit "abc" costs 1 tag, 1
        // length and 3 data bytes, so the total is 8.
        int size2 = 0;
        long j = this.uid_;
        if (j != 0) {
            size2 = 0 + CodedOutputStream.computeUInt64Size(1, j);
        }
        long j2 = this.uno_;
        if (j2 != 0) {
            size2 += CodedOutputStream.computeUInt64Size(2, j2);
        }
        if (!getCreditBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(3, this.credit_);
        }
        if (!getSignapotpBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(4, this.signapotp_);
        }
        if (!getAccesstokenBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(5, this.accesstoken_);
        }
        if (!getRegRegionBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(6, this.regRegion_);
        }
        if (!getMobilemaskBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(7, this.mobilemask_);
        }
        for (Map.Entry<String, String> entry : internalGetExtmap().getMap().entrySet()) {
            size2 += CodedOutputStream.computeMessageSize(8, ExtmapEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
        }
        this.memoizedSize = size2;
        return size2;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProtoUserData)) {
            return super.equals(obj);
        }
        ProtoUserData other = (ProtoUserData) obj;
        return getUid() == other.getUid()
                && getUno() == other.getUno()
                && getCredit().equals(other.getCredit())
                && getSignapotp().equals(other.getSignapotp())
                && getAccesstoken().equals(other.getAccesstoken())
                && getRegRegion().equals(other.getRegRegion())
                && getMobilemask().equals(other.getMobilemask())
                && internalGetExtmap().equals(other.internalGetExtmap());
    }

    @Override
    public int hashCode() {
        // memoizedHashCode uses 0 to mean not yet computed. Each field mixes in its number times
        // 37 and then its value times 53.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hash = 779 + getDescriptorForType().hashCode();
        hash = (37 * hash) + UID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getUid());
        hash = (37 * hash) + UNO_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getUno());
        hash = (37 * hash) + CREDIT_FIELD_NUMBER;
        hash = (53 * hash) + getCredit().hashCode();
        hash = (37 * hash) + SIGNAPOTP_FIELD_NUMBER;
        hash = (53 * hash) + getSignapotp().hashCode();
        hash = (37 * hash) + ACCESSTOKEN_FIELD_NUMBER;
        hash = (53 * hash) + getAccesstoken().hashCode();
        hash = (37 * hash) + REGREGION_FIELD_NUMBER;
        hash = (53 * hash) + getRegRegion().hashCode();
        hash = (37 * hash) + MOBILEMASK_FIELD_NUMBER;
        hash = (53 * hash) + getMobilemask().hashCode();
        // The map is mixed in only when it is non-empty, so a null map and an empty map give the
        // same hash, just as internalGetExtmap makes them compare equal.
        if (!internalGetExtmap().getMap().isEmpty()) {
            hash = (37 * hash) + EXTMAP_FIELD_NUMBER;
            hash = (53 * hash) + internalGetExtmap().hashCode();
        }
        hash = (29 * hash) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * The ByteString and byte-array overloads report malformed input as
     * InvalidProtocolBufferException.
     */
    public static ProtoUserData parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ProtoUserData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ProtoUserData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ProtoUserData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads use parseWithIOException, which hands back a plain IOException raised
     * by the stream instead of the wrapped form.
     */
    public static ProtoUserData parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ProtoUserData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, so several
     * messages can follow one another in one stream.
     */
    public static ProtoUserData parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ProtoUserData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ProtoUserData parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ProtoUserData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance returns a fresh empty Builder without running a merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ProtoUserData prototype) {
        // Starts from an empty builder and copies only the prototype's non-default fields,
        // following mergeFrom's rules.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public static ProtoUserData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ProtoUserData> parser() {
        return PARSER;
    }

    @Override
    public Parser<ProtoUserData> getParserForType() {
        return PARSER;
    }

    @Override
    public ProtoUserData getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Template map entry with an empty key and value, used to parse and to build field-8 entries.
     * As a nested holder, it is created by Java class initialization only on first use.
     */
    public static final class ExtmapEntryHolder {
        public static final MapEntry<String, String> defaultEntry = MapEntry.newDefaultInstance(LoginServerProto.internal_static_UdbApp_LoginServer_ProtoUserData_ExtmapEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    /**
     * Mutable counterpart of the message. Its string fields are plain Objects with the same
     * String/ByteString caching, and its map is copied on write once a built message shares it.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ProtoUserDataOrBuilder {
        public int bitField0_;
        public long uid_;
        public long uno_;
        public Object credit_;
        public Object signapotp_;
        public Object accesstoken_;
        public Object regRegion_;
        public Object mobilemask_;
        public MapField<String, String> extmap_;

        public static final Descriptors.Descriptor getDescriptor() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_ProtoUserData_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_ProtoUserData_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoUserData.class, Builder.class);
        }

        /**
         * Leaves extmap_ null until the first map mutation allocates it.
         */
        public Builder() {
            this.credit_ = "";
            this.signapotp_ = "";
            this.accesstoken_ = "";
            this.regRegion_ = "";
            this.mobilemask_ = "";
            maybeForceBuilderInitialization();
        }

        /**
         * Used by newBuilderForType(BuilderParent); it sets the same defaults as the no-argument
         * constructor.
         */
        public Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.credit_ = "";
            this.signapotp_ = "";
            this.accesstoken_ = "";
            this.regRegion_ = "";
            this.mobilemask_ = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean unused = ProtoUserData.alwaysUseFieldBuilders;
        }

        @Override
        public Builder clear() {
            super.clear();
            this.uid_ = 0;
            this.uno_ = 0;
            this.credit_ = "";
            this.signapotp_ = "";
            this.accesstoken_ = "";
            this.regRegion_ = "";
            this.mobilemask_ = "";
            internalGetMutableExtmap().clear();
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return LoginServerProto.internal_static_UdbApp_LoginServer_ProtoUserData_descriptor;
        }

        @Override
        public ProtoUserData getDefaultInstanceForType() {
            return ProtoUserData.getDefaultInstance();
        }

        @Override
        public ProtoUserData build() {
            ProtoUserData result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        @Override
        public ProtoUserData buildPartial() {
            // Each field is copied as a reference, and a string keeps whichever form, String or
            // ByteString, it holds at that moment.
            ProtoUserData result = new ProtoUserData(this);
            result.uid_ = this.uid_;
            result.uno_ = this.uno_;
            result.credit_ = this.credit_;
            result.signapotp_ = this.signapotp_;
            result.accesstoken_ = this.accesstoken_;
            result.regRegion_ = this.regRegion_;
            result.mobilemask_ = this.mobilemask_;
            // The builder's map is frozen and shared with the result. The next builder mutation
            // sees it is immutable and copies it first, so the built message does not change
            // afterwards.
            result.extmap_ = internalGetExtmap();
            result.extmap_.makeImmutable();
            result.bitField0_ = 0;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof ProtoUserData) {
                return mergeFrom((ProtoUserData) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(ProtoUserData other) {
            // Merging replaces a field only when the other message has a non-zero number or a
            // non-empty string. A zero or empty value in other never clears a value already in the
            // builder: if the builder has uid 5 and other has uid 0, uid stays 5.
            if (other == ProtoUserData.getDefaultInstance()) {
                return this;
            }
            if (other.getUid() != 0) {
                setUid(other.getUid());
            }
            if (other.getUno() != 0) {
                setUno(other.getUno());
            }
            if (!other.getCredit().isEmpty()) {
                // Copies the stored object itself rather than the decoded String, so a ByteString
                // is not converted just to be copied.
                this.credit_ = other.credit_;
                onChanged();
            }
            if (!other.getSignapotp().isEmpty()) {
                this.signapotp_ = other.signapotp_;
                onChanged();
            }
            if (!other.getAccesstoken().isEmpty()) {
                this.accesstoken_ = other.accesstoken_;
                onChanged();
            }
            if (!other.getRegRegion().isEmpty()) {
                this.regRegion_ = other.regRegion_;
                onChanged();
            }
            if (!other.getMobilemask().isEmpty()) {
                this.mobilemask_ = other.mobilemask_;
                onChanged();
            }
            // Every entry of the other map is copied in, and for a key present in both, the other
            // message's value replaces the builder's.
            internalGetMutableExtmap().mergeFrom(other.internalGetExtmap());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ProtoUserData parsedMessage = null;
            try {
                parsedMessage = ProtoUserData.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ProtoUserData) e.getUnfinishedMessage();
                // unwrapIOException rethrows the original IOException when the parse error was
                // wrapping one, and otherwise rethrows the parse error itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public long getUid() {
            return this.uid_;
        }

        /**
         * Any long is accepted. A value of 0 is the default, so writeTo leaves it out and
         * mergeFrom does not copy it.
         */
        public Builder setUid(long value) {
            this.uid_ = value;
            onChanged();
            return this;
        }

        public Builder clearUid() {
            this.uid_ = 0;
            onChanged();
            return this;
        }

        @Override
        public long getUno() {
            return this.uno_;
        }

        public Builder setUno(long value) {
            this.uno_ = value;
            onChanged();
            return this;
        }

        public Builder clearUno() {
            this.uno_ = 0;
            onChanged();
            return this;
        }

        @Override
        public String getCredit() {
            Object ref = this.credit_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.credit_ = s;
            return s;
        }

        @Override
        public ByteString getCreditBytes() {
            Object ref = this.credit_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.credit_ = b;
            return b;
        }

        /**
         * A null value throws before assignment, so the builder keeps its previous value.
         */
        public Builder setCredit(String value) {
            if (value != null) {
                this.credit_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearCredit() {
            // Resets to the default instance's value, which is the empty string set by the
            // message's no-argument constructor.
            this.credit_ = ProtoUserData.getDefaultInstance().getCredit();
            onChanged();
            return this;
        }

        /**
         * The bytes are checked for valid UTF-8 before they are stored. Invalid input throws and
         * leaves the field unchanged, so later getCredit calls always decode text that was
         * checked.
         */
        public Builder setCreditBytes(ByteString value) {
            if (value != null) {
                ProtoUserData.checkByteStringIsUtf8(value);
                this.credit_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getSignapotp() {
            Object ref = this.signapotp_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.signapotp_ = s;
            return s;
        }

        @Override
        public ByteString getSignapotpBytes() {
            Object ref = this.signapotp_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.signapotp_ = b;
            return b;
        }

        /**
         * Same null rule as setCredit, for field 4.
         */
        public Builder setSignapotp(String value) {
            if (value != null) {
                this.signapotp_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearSignapotp() {
            this.signapotp_ = ProtoUserData.getDefaultInstance().getSignapotp();
            onChanged();
            return this;
        }

        /**
         * Same UTF-8 check and null rule as setCreditBytes, for field 4.
         */
        public Builder setSignapotpBytes(ByteString value) {
            if (value != null) {
                ProtoUserData.checkByteStringIsUtf8(value);
                this.signapotp_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getAccesstoken() {
            Object ref = this.accesstoken_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.accesstoken_ = s;
            return s;
        }

        @Override
        public ByteString getAccesstokenBytes() {
            Object ref = this.accesstoken_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.accesstoken_ = b;
            return b;
        }

        /**
         * Same null rule as setCredit, for field 5.
         */
        public Builder setAccesstoken(String value) {
            if (value != null) {
                this.accesstoken_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearAccesstoken() {
            this.accesstoken_ = ProtoUserData.getDefaultInstance().getAccesstoken();
            onChanged();
            return this;
        }

        /**
         * Same UTF-8 check and null rule as setCreditBytes, for field 5.
         */
        public Builder setAccesstokenBytes(ByteString value) {
            if (value != null) {
                ProtoUserData.checkByteStringIsUtf8(value);
                this.accesstoken_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getRegRegion() {
            Object ref = this.regRegion_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.regRegion_ = s;
            return s;
        }

        @Override
        public ByteString getRegRegionBytes() {
            Object ref = this.regRegion_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.regRegion_ = b;
            return b;
        }

        /**
         * Same null rule as setCredit, for field 6.
         */
        public Builder setRegRegion(String value) {
            if (value != null) {
                this.regRegion_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearRegRegion() {
            this.regRegion_ = ProtoUserData.getDefaultInstance().getRegRegion();
            onChanged();
            return this;
        }

        /**
         * Same UTF-8 check and null rule as setCreditBytes, for field 6.
         */
        public Builder setRegRegionBytes(ByteString value) {
            if (value != null) {
                ProtoUserData.checkByteStringIsUtf8(value);
                this.regRegion_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getMobilemask() {
            Object ref = this.mobilemask_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.mobilemask_ = s;
            return s;
        }

        @Override
        public ByteString getMobilemaskBytes() {
            Object ref = this.mobilemask_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.mobilemask_ = b;
            return b;
        }

        /**
         * Same null rule as setCredit, for field 7.
         */
        public Builder setMobilemask(String value) {
            if (value != null) {
                this.mobilemask_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearMobilemask() {
            this.mobilemask_ = ProtoUserData.getDefaultInstance().getMobilemask();
            onChanged();
            return this;
        }

        /**
         * Same UTF-8 check and null rule as setCreditBytes, for field 7.
         */
        public Builder setMobilemaskBytes(ByteString value) {
            if (value != null) {
                ProtoUserData.checkByteStringIsUtf8(value);
                this.mobilemask_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        private MapField<String, String> internalGetExtmap() {
            // Read-only access that neither allocates nor copies; a null map reads as empty.
            return this.extmap_ == null ? MapField.emptyMapField(ExtmapEntryHolder.defaultEntry) : this.extmap_;
        }

        /**
         * Every map mutator passes through here. It marks the builder changed, allocates the map
         * on first use, and copies it when buildPartial has frozen it. For example, after build(),
         * putExtmap("k", "v") edits a fresh copy and the built message keeps its old entries.
         */
        private MapField<String, String> internalGetMutableExtmap() {
            onChanged();
            if (this.extmap_ == null) {
                this.extmap_ = MapField.newMapField(ExtmapEntryHolder.defaultEntry);
            }
            if (!this.extmap_.isMutable()) {
                this.extmap_ = this.extmap_.copy();
            }
            return this.extmap_;
        }

        @Override
        public int getExtmapCount() {
            return internalGetExtmap().getMap().size();
        }

        @Override
        public boolean containsExtmap(String key) {
            // A null key throws NullPointerException instead of returning false.
            if (key != null) {
                return internalGetExtmap().getMap().containsKey(key);
            }
            throw new NullPointerException();
        }

        @Override
        @Deprecated
        public Map<String, String> getExtmap() {
            return getExtmapMap();
        }

        @Override
        public Map<String, String> getExtmapMap() {
            return internalGetExtmap().getMap();
        }

        @Override
        public String getExtmapOrDefault(String key, String defaultValue) {
            if (key != null) {
                Map<String, String> map = internalGetExtmap().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            throw new NullPointerException();
        }

        @Override
        public String getExtmapOrThrow(String key) {
            if (key != null) {
                Map<String, String> map = internalGetExtmap().getMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }
            throw new NullPointerException();
        }

        public Builder clearExtmap() {
            // Goes through the mutable accessor, so a map shared with a built message is copied
            // before it is cleared.
            internalGetMutableExtmap().getMutableMap().clear();
            return this;
        }

        /**
         * Removing a key that is not present leaves the map unchanged, but the builder is still
         * marked changed.
         */
        public Builder removeExtmap(String key) {
            if (key != null) {
                internalGetMutableExtmap().getMutableMap().remove(key);
                return this;
            }
            throw new NullPointerException();
        }

        @Deprecated
        public Map<String, String> getMutableExtmap() {
            return internalGetMutableExtmap().getMutableMap();
        }

        /**
         * Both key and value are checked for null; an existing key has its value replaced.
         */
        public Builder putExtmap(String key, String value) {
            if (key != null) {
                if (value != null) {
                    internalGetMutableExtmap().getMutableMap().put(key, value);
                    return this;
                }
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }

        public Builder putAllExtmap(Map<String, String> values) {
            // Copies every entry of values into the live map, and keys already present take the
            // new values.
            internalGetMutableExtmap().getMutableMap().putAll(values);
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return this;
        }

        @Override
        public MapField internalGetMapField(int number) {
            if (number == 8) {
                return internalGetExtmap();
            }
            throw new RuntimeException("Invalid map field number: " + number);
        }

        @Override
        public MapField internalGetMutableMapField(int number) {
            if (number == 8) {
                return internalGetMutableExtmap();
            }
            throw new RuntimeException("Invalid map field number: " + number);
        }
    }
}
