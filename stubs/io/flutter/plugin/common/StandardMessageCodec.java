/*
 * Stand-in for the Flutter embedding's StandardMessageCodec. No Dart runs here, so creation
 * arguments reach a factory as the Java values themselves; the codec only names the encoding.
 */
package io.flutter.plugin.common;

public class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
