// Stand-in for com.google.protobuf.InvalidProtocolBufferException (renamed).
package unnamed;

import java.io.IOException;

public final class ProtoParseException extends IOException {
    public ProtoParseException(String message) {
        super(message);
    }
}
