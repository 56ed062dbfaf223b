package app.proto;

import g.f.g.MessageLiteOrBuilder;

public interface StringMessageOrBuilder extends MessageLiteOrBuilder {

}
