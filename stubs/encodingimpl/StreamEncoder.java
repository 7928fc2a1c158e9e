// Stand-in for Firebase encoders' stream context (ProtobufDataEncoderContext): the context an event's
// encoder writes into. No encoder is registered here, so nothing is ever written through it.
package encodingimpl;

import encoding.ObjectValueEncoder;

import java.io.OutputStream;
import java.util.Map;

public final class StreamEncoder {
    public StreamEncoder(OutputStream output, Map encoders, Map valueEncoders, ObjectValueEncoder fallbackEncoder) {
    }
}
