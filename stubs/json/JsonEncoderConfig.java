// Stand-in for Firebase encoders' JsonDataEncoderBuilder: encoders by class, the fallback for
// unregistered classes, and whether null fields are left out.
package json;

import encoding.EncodingFailure;
import encoding.ObjectValueEncoder;
import encoding.ValueEncoder;

import java.util.HashMap;
import java.util.Map;

public final class JsonEncoderConfig {
    public final Map<Class<?>, ObjectValueEncoder> encoders = new HashMap<>();
    public final Map<Class<?>, ValueEncoder> valueEncoders = new HashMap<>();
    public ObjectValueEncoder fallbackEncoder = (value, context) -> {
        throw new EncodingFailure("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };
    public boolean ignoreNulls = false;

    public JsonEncoderConfig registerEncoder(Class<?> type, ObjectValueEncoder encoder) {
        this.encoders.put(type, encoder);
        this.valueEncoders.remove(type);
        return this;
    }

    public JsonEncoderConfig registerValueEncoder(Class<?> type, ValueEncoder encoder) {
        this.valueEncoders.put(type, encoder);
        this.encoders.remove(type);
        return this;
    }
}
