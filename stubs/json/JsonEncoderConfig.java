// Stand-in for Firebase encoders' JsonDataEncoderBuilder: encoders by class, the fallback for
// unregistered classes, and whether null fields are left out (CallbackAdapter reads them; none is made here).
package json;

import encoding.ObjectValueEncoder;
import encoding.ValueEncoder;

import java.util.Map;

public final class JsonEncoderConfig {
    public Map<Class<?>, ObjectValueEncoder> encoders;
    public Map<Class<?>, ValueEncoder> valueEncoders;
    public ObjectValueEncoder fallbackEncoder;
    public boolean ignoreNulls;
}
