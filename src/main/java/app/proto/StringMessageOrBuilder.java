/*
 * Common type for StringMessage and its Builder; it adds nothing to MessageLiteOrBuilder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StringMessageOrBuilder extends MessageLiteOrBuilder {

}
