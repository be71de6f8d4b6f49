/*
 * Builds, at class load, the protobuf descriptor for a proto3 file of thirty message types and
 * three enums, and exposes each message's Descriptor and reflection accessor table as static
 * fields. The static block assembles a FileDescriptorProto with the helpers field, enumType,
 * addStringMap, requestHead and answerHead, validates it with FileDescriptor.buildFrom, then
 * fetches message types by position, so the getMessageTypes() indexes depend on the order of the
 * addMessageType calls. Each accessor table pairs, by position, a list of camel-case names with
 * one message's fields. A validation failure aborts class initialisation.
 */
package valridor.result;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumDescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumValueDescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.DescriptorProtos.MessageOptions;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

import java.util.Arrays;
import java.util.List;

/**
 * Descriptor of the login server's protocol file (proto3, package UdbApp.LoginServer): its messages
 * (com.yy.platform.loginlite.proto) with their fields, and its enums. Built from field lists that
 * match each message's parse and writeTo code.
 */
public final class LoginServerProto {
    /**
     * The leading dot makes every type name fully qualified, so buildFrom resolves it directly in
     * this package; field() prepends it, turning "ProtoHeader" into
     * ".UdbApp.LoginServer.ProtoHeader".
     */
    private static final String PACKAGE = ".UdbApp.LoginServer.";

    /**
     * Descriptor and accessor-table fields come in pairs, one pair per message; all are final and
     * each is assigned exactly once in the static block below.
     */
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_BindMobileReq_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_BindMobileReq_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_BindMobileRsp_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_BindMobileRsp_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_CreditLoginReq_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_CreditLoginReq_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_CreditLoginRsp_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_CreditLoginRsp_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_ProtoAntiCode_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_ProtoAntiCode_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_ProtoHeader_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_ProtoHeader_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_ProtoUserData_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_ProtoUserData_fieldAccessorTable;
    /**
     * The map entry type gets only a descriptor; no accessor table is declared for it.
     */
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_ProtoUserData_ExtmapEntry_descriptor;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_PwdLoginReq_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_PwdLoginReq_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_PwdLoginRsp_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_PwdLoginRsp_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_QrCancelReq_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_QrCancelReq_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_QrConfirmReq_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_QrConfirmReq_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_QrConfirmRsp_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_QrConfirmRsp_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_QrScanReq_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_QrScanReq_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_RegisterByCodeReq_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_RegisterByCodeReq_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_RegisterByCodeRsp_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_RegisterByCodeRsp_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_SendEmailRsp_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_SendEmailRsp_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_SendSmsReq2_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_SendSmsReq2_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_SendSmsRsp_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_SendSmsRsp_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_SendSmsRsp2_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_SendSmsRsp2_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_SmsLoginReq_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_SmsLoginReq_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_SmsLoginRsp_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_SmsLoginRsp_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_SmsModifyPwdReq_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_SmsModifyPwdReq_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_SmsRegisterReq_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_SmsRegisterReq_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_VerifySMSCodeRsp_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_VerifySMSCodeRsp_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_UdbApp_LoginServer_VerifySMSCodeReq_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_UdbApp_LoginServer_VerifySMSCodeReq_fieldAccessorTable;
    /**
     * The validated file, built once in the static block and returned by getDescriptor().
     */
    private static final Descriptors.FileDescriptor descriptor;

    /**
     * Holds only static members, so no instance is made.
     */
    private LoginServerProto() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * ExtensionRegistry is a subclass of ExtensionRegistryLite, so the cast only routes the call
     * to the other overload.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * The file declares no extensions, so there is nothing to add.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Every field built here is a singular optional field; a non-null typeName marks a message or
     * enum reference and gets the package prefix, while scalar fields pass null and carry no type
     * name.
     */
    private static FieldDescriptorProto field(String name, int number, FieldDescriptorProto.Type type, String typeName) {
        FieldDescriptorProto.Builder f = FieldDescriptorProto.newBuilder().setName(name).setNumber(number)
                .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(type);
        if (typeName != null) {
            f.setTypeName(PACKAGE + typeName);
        }
        return f.build();
    }

    /**
     * Values are numbered by position from 0; proto3 needs an enum's first value to be 0, which
     * position 0 gives, so enumType("Errcode", "SUCCESS") yields SUCCESS = 0.
     */
    private static EnumDescriptorProto enumType(String name, String... values) {
        EnumDescriptorProto.Builder e = EnumDescriptorProto.newBuilder().setName(name);
        for (int i = 0; i < values.length; i++) {
            e.addValue(EnumValueDescriptorProto.newBuilder().setName(values[i]).setNumber(i));
        }
        return e.build();
    }

    /** A map<string, string> field: repeated entries of a nested map-entry type. */
    private static void addStringMap(DescriptorProto.Builder message, String name, int number, String entryName) {
        // A map field is expressed as a nested entry message with string key 1 and string value 2,
        // flagged map_entry so the field reads as a map.
        message.addNestedType(DescriptorProto.newBuilder().setName(entryName)
                .addField(field("key", 1, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("value", 2, FieldDescriptorProto.Type.TYPE_STRING, null))
                .setOptions(MessageOptions.newBuilder().setMapEntry(true)));
        // The type name joins the outer message name and the entry name, giving
        // ".UdbApp.LoginServer.ProtoUserData.ExtmapEntry", so the builder must already have its
        // name set; the label is switched to repeated after field() set it to optional.
        message.addField(field(name, number, FieldDescriptorProto.Type.TYPE_MESSAGE, message.getName() + "." + entryName).toBuilder()
                .setLabel(FieldDescriptorProto.Label.LABEL_REPEATED));
    }

    /** The fields every answer opens with: context, errcode (of the enum errType), description, dyn_ver, sessiondata. */
    private static List<FieldDescriptorProto> answerHead(String errType) {
        // Answers take numbers 1 to 5 for these, and each answer's own fields start at 6 or later.
        // errType names the enum of errcode, which is Errcode or ClientRegisterErr in the calls
        // below.
        return Arrays.asList(field("context", 1, FieldDescriptorProto.Type.TYPE_STRING, null),
                field("errcode", 2, FieldDescriptorProto.Type.TYPE_ENUM, errType),
                field("description", 3, FieldDescriptorProto.Type.TYPE_STRING, null),
                field("dyn_ver", 4, FieldDescriptorProto.Type.TYPE_STRING, null),
                field("sessiondata", 5, FieldDescriptorProto.Type.TYPE_STRING, null));
    }

    /** The fields most requests open with: prheader, context, sessiondata, dyn_code. */
    private static List<FieldDescriptorProto> requestHead() {
        // Requests built with this take numbers 1 to 4 and continue from 5; the three QR requests
        // list their own fields instead, with pranticode at 2.
        return Arrays.asList(field("prheader", 1, FieldDescriptorProto.Type.TYPE_MESSAGE, "ProtoHeader"),
                field("context", 2, FieldDescriptorProto.Type.TYPE_STRING, null),
                field("sessiondata", 3, FieldDescriptorProto.Type.TYPE_STRING, null),
                field("dyn_code", 4, FieldDescriptorProto.Type.TYPE_STRING, null));
    }

    static {
        // Name, package and syntax set the namespace that PACKAGE must match and make the file
        // proto3.
        FileDescriptorProto.Builder file = FileDescriptorProto.newBuilder().setName("LoginServer.proto")
                .setPackage("UdbApp.LoginServer").setSyntax("proto3");
        // Each enum holds one value numbered 0; the errcode and type fields reference these enums
        // by name.
        file.addEnumType(enumType("Errcode", "SUCCESS"));
        file.addEnumType(enumType("ClientRegisterErr", "CSUCCESS"));
        file.addEnumType(enumType("CbusiType", "CBUSITYPE_NOUSE"));
        // Index 0: requestHead, then user 5, mobile 6, smscode 7, otp 8, anticode 9 of type
        // ProtoAntiCode, and ext 10.
        file.addMessageType(DescriptorProto.newBuilder().setName("BindMobileReq")
                .addAllField(requestHead())
                .addField(field("user", 5, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("mobile", 6, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("smscode", 7, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("otp", 8, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("anticode", 9, FieldDescriptorProto.Type.TYPE_MESSAGE, "ProtoAntiCode"))
                .addField(field("ext", 10, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 1: answerHead with ClientRegisterErr, then server_time 8 and ext 9, leaving
        // numbers 6 and 7 unused.
        file.addMessageType(DescriptorProto.newBuilder().setName("BindMobileRsp")
                .addAllField(answerHead("ClientRegisterErr"))
                .addField(field("server_time", 8, FieldDescriptorProto.Type.TYPE_INT32, null))
                .addField(field("ext", 9, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 2: requestHead, user 5, credit 6, pranticode 7 and ext 8.
        file.addMessageType(DescriptorProto.newBuilder().setName("CreditLoginReq")
                .addAllField(requestHead())
                .addField(field("user", 5, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("credit", 6, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("pranticode", 7, FieldDescriptorProto.Type.TYPE_MESSAGE, "ProtoAntiCode"))
                .addField(field("ext", 8, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 3: answerHead with Errcode, url 6, userdata 7 of type ProtoUserData, server_time 8
        // and ext 9.
        file.addMessageType(DescriptorProto.newBuilder().setName("CreditLoginRsp")
                .addAllField(answerHead("Errcode"))
                .addField(field("url", 6, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("userdata", 7, FieldDescriptorProto.Type.TYPE_MESSAGE, "ProtoUserData"))
                .addField(field("server_time", 8, FieldDescriptorProto.Type.TYPE_INT32, null))
                .addField(field("ext", 9, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 4: requestHead, user 5, code 6, anticode 7, sha1pwd 8, otp 9 and ext 10.
        file.addMessageType(DescriptorProto.newBuilder().setName("ModifyPwdByCodeReq")
                .addAllField(requestHead())
                .addField(field("user", 5, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("code", 6, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("anticode", 7, FieldDescriptorProto.Type.TYPE_MESSAGE, "ProtoAntiCode"))
                .addField(field("sha1pwd", 8, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("otp", 9, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("ext", 10, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 5: the same shape as BindMobileRsp, a ClientRegisterErr head with server_time 8
        // and ext 9.
        file.addMessageType(DescriptorProto.newBuilder().setName("ModifyPwdByCodeRsp")
                .addAllField(answerHead("ClientRegisterErr"))
                .addField(field("server_time", 8, FieldDescriptorProto.Type.TYPE_INT32, null))
                .addField(field("ext", 9, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 6: two strings, biz_name 1 and anti_code 2. The requests that reference it come
        // earlier in the file, which works because buildFrom resolves type names only after all
        // types are added.
        file.addMessageType(DescriptorProto.newBuilder().setName("ProtoAntiCode")
                .addField(field("biz_name", 1, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("anti_code", 2, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 7: twelve string fields numbered 1 to 12 in order; the prheader field of every
        // request points here.
        file.addMessageType(DescriptorProto.newBuilder().setName("ProtoHeader")
                .addField(field("inf_ver", 1, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("app_id", 2, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("sys", 3, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("sys_ver", 4, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("app_ver", 5, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("device_id", 6, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("mac", 7, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("imei", 8, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("sim_num", 9, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("region", 10, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("ext", 11, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("clientip", 12, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 8: kept as a builder rather than built at once, so addStringMap can add the nested
        // entry type and the map field before it goes into the file; uid and uno are uint64.
        DescriptorProto.Builder protoUserData = DescriptorProto.newBuilder().setName("ProtoUserData")
                .addField(field("uid", 1, FieldDescriptorProto.Type.TYPE_UINT64, null))
                .addField(field("uno", 2, FieldDescriptorProto.Type.TYPE_UINT64, null))
                .addField(field("credit", 3, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("signapotp", 4, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("accesstoken", 5, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("regregion", 6, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("mobilemask", 7, FieldDescriptorProto.Type.TYPE_STRING, null));
        // extmap takes number 8 after mobilemask 7, and its entry becomes nested type 0, which the
        // descriptor lookup below relies on.
        addStringMap(protoUserData, "extmap", 8, "ExtmapEntry");
        // Added after the map field, so the message placed in the file includes extmap.
        file.addMessageType(protoUserData);
        // Index 9: requestHead, user 5, password 6, pranticode 7 and ext 8.
        file.addMessageType(DescriptorProto.newBuilder().setName("PwdLoginReq")
                .addAllField(requestHead())
                .addField(field("user", 5, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("password", 6, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("pranticode", 7, FieldDescriptorProto.Type.TYPE_MESSAGE, "ProtoAntiCode"))
                .addField(field("ext", 8, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 10: Errcode head, url 6, userdata 7, server_time 8, strategy 9 as int32, and ext
        // 10.
        file.addMessageType(DescriptorProto.newBuilder().setName("PwdLoginRsp")
                .addAllField(answerHead("Errcode"))
                .addField(field("url", 6, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("userdata", 7, FieldDescriptorProto.Type.TYPE_MESSAGE, "ProtoUserData"))
                .addField(field("server_time", 8, FieldDescriptorProto.Type.TYPE_INT32, null))
                .addField(field("strategy", 9, FieldDescriptorProto.Type.TYPE_INT32, null))
                .addField(field("ext", 10, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 11: no shared head; prheader 1, pranticode 2, context 3, user 4, qrcode_id 5 and
        // ext 6.
        file.addMessageType(DescriptorProto.newBuilder().setName("QrCancelReq")
                .addField(field("prheader", 1, FieldDescriptorProto.Type.TYPE_MESSAGE, "ProtoHeader"))
                .addField(field("pranticode", 2, FieldDescriptorProto.Type.TYPE_MESSAGE, "ProtoAntiCode"))
                .addField(field("context", 3, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("user", 4, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("qrcode_id", 5, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("ext", 6, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 12: prheader 1, pranticode 2, context 3, sessiondata 4, dyn_code 5, user 6, otp 7,
        // qrcode_id 8 and ext 9.
        file.addMessageType(DescriptorProto.newBuilder().setName("QrConfirmReq")
                .addField(field("prheader", 1, FieldDescriptorProto.Type.TYPE_MESSAGE, "ProtoHeader"))
                .addField(field("pranticode", 2, FieldDescriptorProto.Type.TYPE_MESSAGE, "ProtoAntiCode"))
                .addField(field("context", 3, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("sessiondata", 4, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("dyn_code", 5, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("user", 6, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("otp", 7, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("qrcode_id", 8, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("ext", 9, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 13: Errcode head, server_time 6 and ext 7.
        file.addMessageType(DescriptorProto.newBuilder().setName("QrConfirmRsp")
                .addAllField(answerHead("Errcode"))
                .addField(field("server_time", 6, FieldDescriptorProto.Type.TYPE_INT32, null))
                .addField(field("ext", 7, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 14: like QrConfirmReq without otp, so qrcode_id moves to 7 and ext to 8.
        file.addMessageType(DescriptorProto.newBuilder().setName("QrScanReq")
                .addField(field("prheader", 1, FieldDescriptorProto.Type.TYPE_MESSAGE, "ProtoHeader"))
                .addField(field("pranticode", 2, FieldDescriptorProto.Type.TYPE_MESSAGE, "ProtoAntiCode"))
                .addField(field("context", 3, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("sessiondata", 4, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("dyn_code", 5, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("user", 6, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("qrcode_id", 7, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("ext", 8, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 15: requestHead, user 5, code 6, anticode 7, sha1pwd 8 and ext 9.
        file.addMessageType(DescriptorProto.newBuilder().setName("RegisterByCodeReq")
                .addAllField(requestHead())
                .addField(field("user", 5, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("code", 6, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("anticode", 7, FieldDescriptorProto.Type.TYPE_MESSAGE, "ProtoAntiCode"))
                .addField(field("sha1pwd", 8, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("ext", 9, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 16: ClientRegisterErr head with url 6, userdata 7, server_time 8 and ext 9.
        file.addMessageType(DescriptorProto.newBuilder().setName("RegisterByCodeRsp")
                .addAllField(answerHead("ClientRegisterErr"))
                .addField(field("url", 6, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("userdata", 7, FieldDescriptorProto.Type.TYPE_MESSAGE, "ProtoUserData"))
                .addField(field("server_time", 8, FieldDescriptorProto.Type.TYPE_INT32, null))
                .addField(field("ext", 9, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 17: ClientRegisterErr head, server_time 6 and ext 7.
        file.addMessageType(DescriptorProto.newBuilder().setName("SendEmailRsp")
                .addAllField(answerHead("ClientRegisterErr"))
                .addField(field("server_time", 6, FieldDescriptorProto.Type.TYPE_INT32, null))
                .addField(field("ext", 7, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 18: requestHead, mobile 5, codelen 6 and smstype 7 as int32, type 8 of enum
        // CbusiType, otp 9 and ext 10.
        file.addMessageType(DescriptorProto.newBuilder().setName("SendSmsReq2")
                .addAllField(requestHead())
                .addField(field("mobile", 5, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("codelen", 6, FieldDescriptorProto.Type.TYPE_INT32, null))
                .addField(field("smstype", 7, FieldDescriptorProto.Type.TYPE_INT32, null))
                .addField(field("type", 8, FieldDescriptorProto.Type.TYPE_ENUM, "CbusiType"))
                .addField(field("otp", 9, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("ext", 10, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 19: Errcode head and only ext 6, with no server_time.
        file.addMessageType(DescriptorProto.newBuilder().setName("SendSmsRsp")
                .addAllField(answerHead("Errcode"))
                .addField(field("ext", 6, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 20: ClientRegisterErr head, server_time 6 and ext 7.
        file.addMessageType(DescriptorProto.newBuilder().setName("SendSmsRsp2")
                .addAllField(answerHead("ClientRegisterErr"))
                .addField(field("server_time", 6, FieldDescriptorProto.Type.TYPE_INT32, null))
                .addField(field("ext", 7, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 21: requestHead, user 5, smscode 6, pranticode 7 and ext 8.
        file.addMessageType(DescriptorProto.newBuilder().setName("SmsLoginReq")
                .addAllField(requestHead())
                .addField(field("user", 5, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("smscode", 6, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("pranticode", 7, FieldDescriptorProto.Type.TYPE_MESSAGE, "ProtoAntiCode"))
                .addField(field("ext", 8, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 22: Errcode head, url 6, userdata 7, server_time 8, isnewuser 9 as int32, and ext
        // 10.
        file.addMessageType(DescriptorProto.newBuilder().setName("SmsLoginRsp")
                .addAllField(answerHead("Errcode"))
                .addField(field("url", 6, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("userdata", 7, FieldDescriptorProto.Type.TYPE_MESSAGE, "ProtoUserData"))
                .addField(field("server_time", 8, FieldDescriptorProto.Type.TYPE_INT32, null))
                .addField(field("isnewuser", 9, FieldDescriptorProto.Type.TYPE_INT32, null))
                .addField(field("ext", 10, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 23: requestHead, user 5, smscode 6, pranticode 7, sha1pwd 8 and ext 9.
        file.addMessageType(DescriptorProto.newBuilder().setName("SmsModifyPwdReq")
                .addAllField(requestHead())
                .addField(field("user", 5, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("smscode", 6, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("pranticode", 7, FieldDescriptorProto.Type.TYPE_MESSAGE, "ProtoAntiCode"))
                .addField(field("sha1pwd", 8, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("ext", 9, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 24: ClientRegisterErr head, server_time 8 and ext 9, leaving 6 and 7 unused.
        file.addMessageType(DescriptorProto.newBuilder().setName("SmsModifyPwdRsp")
                .addAllField(answerHead("ClientRegisterErr"))
                .addField(field("server_time", 8, FieldDescriptorProto.Type.TYPE_INT32, null))
                .addField(field("ext", 9, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 25: the same fields and numbers as SmsModifyPwdReq.
        file.addMessageType(DescriptorProto.newBuilder().setName("SmsRegisterReq")
                .addAllField(requestHead())
                .addField(field("user", 5, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("smscode", 6, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("pranticode", 7, FieldDescriptorProto.Type.TYPE_MESSAGE, "ProtoAntiCode"))
                .addField(field("sha1pwd", 8, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("ext", 9, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 26: requestHead, email 5, code 6, type 7 of CbusiType, otp 8 and ext 9.
        file.addMessageType(DescriptorProto.newBuilder().setName("VerifyEmailCodeReq")
                .addAllField(requestHead())
                .addField(field("email", 5, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("code", 6, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("type", 7, FieldDescriptorProto.Type.TYPE_ENUM, "CbusiType"))
                .addField(field("otp", 8, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("ext", 9, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 27: ClientRegisterErr head, server_time 6 and ext 7.
        file.addMessageType(DescriptorProto.newBuilder().setName("VerifyEmailCodeRsp")
                .addAllField(answerHead("ClientRegisterErr"))
                .addField(field("server_time", 6, FieldDescriptorProto.Type.TYPE_INT32, null))
                .addField(field("ext", 7, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 28: declared before its request, so its index is below VerifySMSCodeReq's; the
        // lookups below follow this order, not alphabetical order.
        file.addMessageType(DescriptorProto.newBuilder().setName("VerifySMSCodeRsp")
                .addAllField(answerHead("ClientRegisterErr"))
                .addField(field("server_time", 6, FieldDescriptorProto.Type.TYPE_INT32, null))
                .addField(field("ext", 7, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        // Index 29, the last: requestHead, mobile 5, code 6, type 7 of CbusiType, otp 8 and ext 9.
        file.addMessageType(DescriptorProto.newBuilder().setName("VerifySMSCodeReq")
                .addAllField(requestHead())
                .addField(field("mobile", 5, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("code", 6, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("type", 7, FieldDescriptorProto.Type.TYPE_ENUM, "CbusiType"))
                .addField(field("otp", 8, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("ext", 9, FieldDescriptorProto.Type.TYPE_STRING, null))
                .build());
        try {
            // buildFrom checks names, numbers and type references with an empty dependency list,
            // since every referenced type lives in this file.
            descriptor = Descriptors.FileDescriptor.buildFrom(file.build(), new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            // A static initialiser cannot throw the checked exception, so it is wrapped; the class
            // then fails to initialise with ExceptionInInitializerError, and later uses get
            // NoClassDefFoundError.
            throw new IllegalStateException(e);
        }
        // From here each message's descriptor is taken by its index in declaration order and
        // paired with an accessor table; inserting or reordering an addMessageType call above
        // shifts every later index.
        internal_static_UdbApp_LoginServer_BindMobileReq_descriptor = descriptor.getMessageTypes().get(0);
        // Ten names matched to the fields by position, Prheader for prheader through Ext for ext;
        // the table finds accessors by these names, so the list must stay in step with the fields
        // in count and order.
        internal_static_UdbApp_LoginServer_BindMobileReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_BindMobileReq_descriptor, new String[]{"Prheader", "Context", "Sessiondata", "DynCode", "User", "Mobile", "Smscode", "Otp", "Anticode", "Ext"});
        internal_static_UdbApp_LoginServer_BindMobileRsp_descriptor = descriptor.getMessageTypes().get(1);
        // Seven names for the five head fields plus server_time and ext; DynVer pairs with dyn_ver
        // and ServerTime with server_time.
        internal_static_UdbApp_LoginServer_BindMobileRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_BindMobileRsp_descriptor, new String[]{"Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext"});
        internal_static_UdbApp_LoginServer_CreditLoginReq_descriptor = descriptor.getMessageTypes().get(2);
        // Eight names, with Credit and Pranticode paired to fields 6 and 7.
        internal_static_UdbApp_LoginServer_CreditLoginReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_CreditLoginReq_descriptor, new String[]{"Prheader", "Context", "Sessiondata", "DynCode", "User", "Credit", "Pranticode", "Ext"});
        internal_static_UdbApp_LoginServer_CreditLoginRsp_descriptor = descriptor.getMessageTypes().get(3);
        // Nine names; UserData pairs with the field userdata by position, and the table uses this
        // spelling, not one taken from the field name.
        internal_static_UdbApp_LoginServer_CreditLoginRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_CreditLoginRsp_descriptor, new String[]{"Context", "Errcode", "Description", "DynVer", "Sessiondata", "Url", "UserData", "ServerTime", "Ext"});
        internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_descriptor = descriptor.getMessageTypes().get(4);
        // Ten names keeping the field order code, anticode, sha1pwd, otp as Code, Anticode,
        // Sha1Pwd, Otp.
        internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_descriptor, new String[]{"Prheader", "Context", "Sessiondata", "DynCode", "User", "Code", "Anticode", "Sha1Pwd", "Otp", "Ext"});
        internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_descriptor = descriptor.getMessageTypes().get(5);
        // The same seven names as BindMobileRsp, matching its identical field list.
        internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_descriptor, new String[]{"Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext"});
        internal_static_UdbApp_LoginServer_ProtoAntiCode_descriptor = descriptor.getMessageTypes().get(6);
        // BizName and AntiCode for biz_name and anti_code.
        internal_static_UdbApp_LoginServer_ProtoAntiCode_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_ProtoAntiCode_descriptor, new String[]{"BizName", "AntiCode"});
        internal_static_UdbApp_LoginServer_ProtoHeader_descriptor = descriptor.getMessageTypes().get(7);
        // Twelve names, one per header string in number order; Clientip keeps the field's
        // single-word form.
        internal_static_UdbApp_LoginServer_ProtoHeader_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_ProtoHeader_descriptor, new String[]{"InfVer", "AppId", "Sys", "SysVer", "AppVer", "DeviceId", "Mac", "Imei", "SimNum", "Region", "Ext", "Clientip"});
        internal_static_UdbApp_LoginServer_ProtoUserData_descriptor = descriptor.getMessageTypes().get(8);
        // Eight names ending with Extmap for the map field; RegRegion pairs with regregion.
        internal_static_UdbApp_LoginServer_ProtoUserData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_ProtoUserData_descriptor, new String[]{"Uid", "Uno", "Credit", "Signapotp", "Accesstoken", "RegRegion", "Mobilemask", "Extmap"});
        // The map entry is the only nested type of ProtoUserData, hence index 0.
        internal_static_UdbApp_LoginServer_ProtoUserData_ExtmapEntry_descriptor = internal_static_UdbApp_LoginServer_ProtoUserData_descriptor.getNestedTypes().get(0);
        internal_static_UdbApp_LoginServer_PwdLoginReq_descriptor = descriptor.getMessageTypes().get(9);
        // Eight names, with Password in the sixth place to match field 6.
        internal_static_UdbApp_LoginServer_PwdLoginReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_PwdLoginReq_descriptor, new String[]{"Prheader", "Context", "Sessiondata", "DynCode", "User", "Password", "Pranticode", "Ext"});
        internal_static_UdbApp_LoginServer_PwdLoginRsp_descriptor = descriptor.getMessageTypes().get(10);
        // Ten names; Strategy sits between ServerTime and Ext to match field 9.
        internal_static_UdbApp_LoginServer_PwdLoginRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_PwdLoginRsp_descriptor, new String[]{"Context", "Errcode", "Description", "DynVer", "Sessiondata", "Url", "UserData", "ServerTime", "Strategy", "Ext"});
        internal_static_UdbApp_LoginServer_QrCancelReq_descriptor = descriptor.getMessageTypes().get(11);
        // Six names in this message's own order, with Pranticode second, since it has no shared
        // head.
        internal_static_UdbApp_LoginServer_QrCancelReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_QrCancelReq_descriptor, new String[]{"Prheader", "Pranticode", "Context", "User", "QrcodeId", "Ext"});
        internal_static_UdbApp_LoginServer_QrConfirmReq_descriptor = descriptor.getMessageTypes().get(12);
        // Nine names, with Otp before QrcodeId as in fields 7 and 8.
        internal_static_UdbApp_LoginServer_QrConfirmReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_QrConfirmReq_descriptor, new String[]{"Prheader", "Pranticode", "Context", "Sessiondata", "DynCode", "User", "Otp", "QrcodeId", "Ext"});
        internal_static_UdbApp_LoginServer_QrConfirmRsp_descriptor = descriptor.getMessageTypes().get(13);
        // Seven names for the Errcode head plus ServerTime and Ext.
        internal_static_UdbApp_LoginServer_QrConfirmRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_QrConfirmRsp_descriptor, new String[]{"Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext"});
        internal_static_UdbApp_LoginServer_QrScanReq_descriptor = descriptor.getMessageTypes().get(14);
        // Eight names, with QrcodeId seventh.
        internal_static_UdbApp_LoginServer_QrScanReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_QrScanReq_descriptor, new String[]{"Prheader", "Pranticode", "Context", "Sessiondata", "DynCode", "User", "QrcodeId", "Ext"});
        internal_static_UdbApp_LoginServer_RegisterByCodeReq_descriptor = descriptor.getMessageTypes().get(15);
        // Nine names ending Code, Anticode, Sha1Pwd, Ext for fields 6 to 9.
        internal_static_UdbApp_LoginServer_RegisterByCodeReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_RegisterByCodeReq_descriptor, new String[]{"Prheader", "Context", "Sessiondata", "DynCode", "User", "Code", "Anticode", "Sha1Pwd", "Ext"});
        internal_static_UdbApp_LoginServer_RegisterByCodeRsp_descriptor = descriptor.getMessageTypes().get(16);
        // Nine names, the same list as CreditLoginRsp.
        internal_static_UdbApp_LoginServer_RegisterByCodeRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_RegisterByCodeRsp_descriptor, new String[]{"Context", "Errcode", "Description", "DynVer", "Sessiondata", "Url", "UserData", "ServerTime", "Ext"});
        internal_static_UdbApp_LoginServer_SendEmailRsp_descriptor = descriptor.getMessageTypes().get(17);
        // Seven names for the head, server_time and ext.
        internal_static_UdbApp_LoginServer_SendEmailRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_SendEmailRsp_descriptor, new String[]{"Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext"});
        internal_static_UdbApp_LoginServer_SendSmsReq2_descriptor = descriptor.getMessageTypes().get(18);
        // Ten names; Type pairs with the CbusiType field at 8.
        internal_static_UdbApp_LoginServer_SendSmsReq2_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_SendSmsReq2_descriptor, new String[]{"Prheader", "Context", "Sessiondata", "DynCode", "Mobile", "Codelen", "Smstype", "Type", "Otp", "Ext"});
        internal_static_UdbApp_LoginServer_SendSmsRsp_descriptor = descriptor.getMessageTypes().get(19);
        // Six names, the five head fields and Ext, the shortest answer list here.
        internal_static_UdbApp_LoginServer_SendSmsRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_SendSmsRsp_descriptor, new String[]{"Context", "Errcode", "Description", "DynVer", "Sessiondata", "Ext"});
        internal_static_UdbApp_LoginServer_SendSmsRsp2_descriptor = descriptor.getMessageTypes().get(20);
        // Seven names, the same list as SendEmailRsp.
        internal_static_UdbApp_LoginServer_SendSmsRsp2_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_SendSmsRsp2_descriptor, new String[]{"Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext"});
        internal_static_UdbApp_LoginServer_SmsLoginReq_descriptor = descriptor.getMessageTypes().get(21);
        // Eight names, with Smscode at 6 and Pranticode at 7.
        internal_static_UdbApp_LoginServer_SmsLoginReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_SmsLoginReq_descriptor, new String[]{"Prheader", "Context", "Sessiondata", "DynCode", "User", "Smscode", "Pranticode", "Ext"});
        internal_static_UdbApp_LoginServer_SmsLoginRsp_descriptor = descriptor.getMessageTypes().get(22);
        // Ten names; Isnewuser pairs with field 9.
        internal_static_UdbApp_LoginServer_SmsLoginRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_SmsLoginRsp_descriptor, new String[]{"Context", "Errcode", "Description", "DynVer", "Sessiondata", "Url", "UserData", "ServerTime", "Isnewuser", "Ext"});
        internal_static_UdbApp_LoginServer_SmsModifyPwdReq_descriptor = descriptor.getMessageTypes().get(23);
        // Nine names ending Smscode, Pranticode, Sha1Pwd, Ext.
        internal_static_UdbApp_LoginServer_SmsModifyPwdReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_SmsModifyPwdReq_descriptor, new String[]{"Prheader", "Context", "Sessiondata", "DynCode", "User", "Smscode", "Pranticode", "Sha1Pwd", "Ext"});
        internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_descriptor = descriptor.getMessageTypes().get(24);
        // Seven names for the head plus server_time 8 and ext 9.
        internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_descriptor, new String[]{"Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext"});
        internal_static_UdbApp_LoginServer_SmsRegisterReq_descriptor = descriptor.getMessageTypes().get(25);
        // Nine names, identical to the SmsModifyPwdReq list, as the fields are.
        internal_static_UdbApp_LoginServer_SmsRegisterReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_SmsRegisterReq_descriptor, new String[]{"Prheader", "Context", "Sessiondata", "DynCode", "User", "Smscode", "Pranticode", "Sha1Pwd", "Ext"});
        internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_descriptor = descriptor.getMessageTypes().get(26);
        // Nine names, with Email at 5 and Type at 7.
        internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_descriptor, new String[]{"Prheader", "Context", "Sessiondata", "DynCode", "Email", "Code", "Type", "Otp", "Ext"});
        internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_descriptor = descriptor.getMessageTypes().get(27);
        // Seven names for the head, ServerTime and Ext.
        internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_descriptor, new String[]{"Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext"});
        internal_static_UdbApp_LoginServer_VerifySMSCodeRsp_descriptor = descriptor.getMessageTypes().get(28);
        // Seven names, the same as VerifyEmailCodeRsp.
        internal_static_UdbApp_LoginServer_VerifySMSCodeRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_VerifySMSCodeRsp_descriptor, new String[]{"Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext"});
        internal_static_UdbApp_LoginServer_VerifySMSCodeReq_descriptor = descriptor.getMessageTypes().get(29);
        // Nine names; Mobile takes the place of Email at 5, otherwise as in VerifyEmailCodeReq.
        internal_static_UdbApp_LoginServer_VerifySMSCodeReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_UdbApp_LoginServer_VerifySMSCodeReq_descriptor, new String[]{"Prheader", "Context", "Sessiondata", "DynCode", "Mobile", "Code", "Type", "Otp", "Ext"});
    }
}
