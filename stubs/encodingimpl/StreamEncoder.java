// Stand-in for Firebase encoders' stream context (ProtobufDataEncoderContext): without the protobuf field
// annotations, each field is written straight to the stream as a "name=value" UTF-8 line, nested objects
// through their registered encoder with the name as prefix.
package encodingimpl;

import encoding.EncoderContext;
import encoding.ObjectValueEncoder;
import encoding.ValueEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class StreamEncoder implements EncoderContext {
    public final OutputStream output;
    public final Map<Class<?>, ObjectValueEncoder> encoders;
    public final Map<Class<?>, ValueEncoder> valueEncoders;
    public final ObjectValueEncoder fallbackEncoder;
    private String prefix = "";

    public StreamEncoder(OutputStream output, Map encoders, Map valueEncoders, ObjectValueEncoder fallbackEncoder) {
        this.output = output;
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    @Override
    public StreamEncoder add(String name, Object value) throws IOException {
        if (value == null) {
            return this;
        }
        if (value instanceof Number || value instanceof Boolean || value instanceof CharSequence || value instanceof Enum) {
            this.output.write((this.prefix + name + "=" + value + "\n").getBytes(StandardCharsets.UTF_8));
            return this;
        }
        ValueEncoder encoder = this.encoders.get(value.getClass());
        if (encoder == null) {
            encoder = this.valueEncoders.get(value.getClass());
        }
        String outer = this.prefix;
        this.prefix = outer + name + ".";
        try {
            (encoder != null ? encoder : this.fallbackEncoder).encode(value, this);
        } finally {
            this.prefix = outer;
        }
        return this;
    }
}
