/*
 * Builds the protobuf file descriptor for four message types in the static initializer, then
 * caches a descriptor and a reflective field accessor table for each. The descriptor reaches this
 * class through a callback that runs during internalBuildGeneratedFileFrom. The per-message
 * lookups below read it through getDescriptor, so that callback must run before them. The two
 * extension registration methods keep the usual generated signature but register nothing.
 */
package valridor.result;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;

public final class AntiSdkOuterClass {
    public static final Descriptors.Descriptor internal_static_AntiGetSdkCodeReqHw_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_AntiGetSdkCodeReqHw_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_AntiGetSdkCodeRspHw_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_AntiGetSdkCodeRspHw_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_ValriDorSdkResultReqHw_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_ValriDorSdkResultReqHw_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_ValriDorSdkResultRspHw_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_ValriDorSdkResultRspHw_fieldAccessorTable;
    /**
     * Not final because it is assigned inside the assigner callback rather than directly by the
     * initializer.
     */
    public static Descriptors.FileDescriptor descriptor;

    static {
        String[] strArr = {""};
        // The library hands the finished file descriptor to this callback; returning null means no
        // extension registry is needed to reparse it.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {

            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                AntiSdkOuterClass.descriptor = fileDescriptor;
                return null;
            }
        };
        // The empty dependency array means the file is built without importing any other
        // descriptor.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strArr, new Descriptors.FileDescriptor[0], assigner);
        // Message types are fetched by position, so indices 0 to 3 must follow the declaration
        // order inside the descriptor data.
        internal_static_AntiGetSdkCodeReqHw_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_AntiGetSdkCodeReqHw_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_AntiGetSdkCodeReqHw_descriptor, new String[]{"", "", ""});
        internal_static_AntiGetSdkCodeRspHw_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_AntiGetSdkCodeRspHw_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_AntiGetSdkCodeRspHw_descriptor, new String[]{"Uid", "Code"});
        internal_static_ValriDorSdkResultReqHw_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_ValriDorSdkResultReqHw_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ValriDorSdkResultReqHw_descriptor, new String[]{"", "Uid", "", "Result", "TokenType", "Token"});
        internal_static_ValriDorSdkResultRspHw_descriptor = getDescriptor().getMessageTypes().get(3);
        internal_static_ValriDorSdkResultRspHw_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ValriDorSdkResultRspHw_descriptor, new String[]{"Res"});
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Delegates to the lite overload, which is empty, so the call has no effect.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
