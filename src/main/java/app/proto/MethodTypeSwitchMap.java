/*
 * Maps GeneratedMessageLite.MethodToInvoke ordinals to case numbers from 1 to 8. Each assignment
 * sits in its own try block, so if the protobuf runtime on the class path lacks one of these
 * constants, the NoSuchFieldError is swallowed, that slot stays 0 and the remaining slots are
 * still filled.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

class MethodTypeSwitchMap {
    static final int[] methodToInvoke;

    static {
        methodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];
        
        try {
            // A missing enum constant fails at link time with NoSuchFieldError rather than at
            // compile time, which is why each lookup is guarded separately.
            methodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        
        try {
            methodToInvoke[GeneratedMessageLite.MethodToInvoke.IS_INITIALIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        
        try {
            methodToInvoke[GeneratedMessageLite.MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        
        try {
            methodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        
        try {
            methodToInvoke[GeneratedMessageLite.MethodToInvoke.VISIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        
        try {
            methodToInvoke[GeneratedMessageLite.MethodToInvoke.MERGE_FROM_STREAM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        
        try {
            methodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        
        try {
            methodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
