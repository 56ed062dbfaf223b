/*
 * Implements a protobuf lite message carrying one string in field 1, with serialization, size
 * calculation and the runtime's dynamicMethod hooks written out directly. One immutable default
 * instance, built in the static initializer, backs the builder, GET_DEFAULT_INSTANCE and the
 * lazily created shared parser. An empty string counts as absent: it is neither written nor sized.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class StringMessage extends GeneratedMessageLite<StringMessage, StringMessage.Builder> implements StringMessageOrBuilder {

    private String value = "";

    
    private StringMessage() {
    }
    
    @Override
    public void writeTo(final CodedOutputStream out) throws IOException {
        // Field 1 is written only when non-empty, matching the check in getSerializedSize.
        if (!value.isEmpty()) {
            out.writeString(1, getValue());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 marks the size as not yet computed; any other value is returned from the cache.
        if (size != -1) return size;

        size = 0;
        if (!this.value.isEmpty()) {
            // For example "abc" costs one tag byte, one length byte and three data bytes, giving
            // 5.
            size += CodedOutputStream.computeStringSize(1, getValue());
        }

        memoizedSerializedSize = size;
        return size;
    }

    public String getValue() {
        return this.value;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
            final MethodToInvoke method, 
            final Object arg0, final Object arg1) {
        // Single entry point the protobuf runtime calls for creating, building, merging, parsing
        // and default lookup; arg0 and arg1 change meaning per case.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new StringMessage();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new StringMessage.Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                StringMessage other = (StringMessage) arg1;

                // visitString receives, for each side, whether the field is set (non-empty) and
                // its value; its result becomes this message's value.
                this.value  = visitor.visitString(!this.value.isEmpty(),  this.value,
                                                        !other.value.isEmpty(), other.value);

                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;

                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;

                // Reads tag by tag until tag 0; a repeated field 1 overwrites the earlier value,
                // so the last occurrence wins.
                while (!done) {
                    try {
                        int tag = input.readTag();

                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 10 is field number 1 shifted left by 3 and or'd with wire type 2
                            // (length-delimited): 1 << 3 | 2 = 10.
                            case 10 /* 1:String */: {
                                String value = input.readString();

                                this.value = value;
                                break;
                            }
                            default:
                                // Unknown fields are skipped rather than rejected; skipField
                                // returns false for an end-group tag, which stops the loop.
                                if (input.skipField(tag)) continue;
                                done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached before rethrowing, and the checked
                        // exception is wrapped because dynamicMethod declares none.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }

                return defaultInstance;
            }
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile field lets the unlocked read see a fully
                // built parser, and the inner check stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (StringMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }

                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
    
    public static Parser<StringMessage> parserInstance() {
        return defaultInstance.getParserForType();
    }
    
    private static final StringMessage defaultInstance;

    static {
        defaultInstance = new StringMessage();
        // Freezes the shared default so it can be handed out to every caller and builder.
        defaultInstance.makeImmutable();
    }

    public static final class Builder  extends GeneratedMessageLite.Builder<StringMessage, StringMessage.Builder> implements StringMessageOrBuilder {
        private Builder() {
            super(defaultInstance);
        }
        


    }
    
    private static volatile Parser<StringMessage> PARSER;
}
