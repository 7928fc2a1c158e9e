// Stand-in for Firebase encoders' JsonValueObjectEncoderContext: writes values as JSON through
// android.util.JsonWriter, objects through the encoder registered for their class.
package json;

import android.util.JsonWriter;

import encoding.EncodingFailure;
import encoding.ObjectValueEncoder;
import encoding.ValueEncoder;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public final class JsonObjectWriter {
    public final JsonWriter jsonWriter;
    public final Map<Class<?>, ObjectValueEncoder> encoders;
    public final Map<Class<?>, ValueEncoder> valueEncoders;
    public final ObjectValueEncoder fallbackEncoder;
    public final boolean ignoreNulls;

    public JsonObjectWriter(Writer writer, Map encoders, Map valueEncoders, ObjectValueEncoder fallbackEncoder,
            boolean ignoreNulls) {
        this.jsonWriter = new JsonWriter(writer);
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    // One named field of the object being written.
    public JsonObjectWriter add(String name, Object value) throws IOException {
        if (value == null && this.ignoreNulls) {
            return this;
        }
        this.jsonWriter.name(name);
        return add(value);
    }

    /**
     * Only a Collection or an Object[] becomes a JSON array here. Primitive arrays such as int[]
     * fall through to the object encoders, unlike the library, which writes them as arrays and
     * writes a byte[] as a Base64 string.
     */
    public JsonObjectWriter add(Object value) throws IOException {
        if (value == null) {
            this.jsonWriter.nullValue();
        } else if (value instanceof Number) {
            this.jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            this.jsonWriter.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            this.jsonWriter.value(value.toString());
        } else if (value instanceof Collection || value instanceof Object[]) {
            this.jsonWriter.beginArray();
            for (Object item : value instanceof Collection ? ((Collection<?>) value).toArray() : (Object[]) value) {
                add(item);
            }
            this.jsonWriter.endArray();
        } else if (value instanceof Map) {
            this.jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object key = entry.getKey();
                if (!(key instanceof String)) {
                    throw new EncodingFailure("map keys must be strings, not " + key.getClass());
                }
                add((String) key, entry.getValue());
            }
            this.jsonWriter.endObject();
        } else if (this.valueEncoders.get(value.getClass()) != null) {
            this.valueEncoders.get(value.getClass()).encode(value, this);
        } else if (value instanceof Enum && this.encoders.get(value.getClass()) == null) {
            this.jsonWriter.value(((Enum<?>) value).name());
        } else {
            ObjectValueEncoder encoder = this.encoders.get(value.getClass());
            this.jsonWriter.beginObject();
            (encoder != null ? encoder : this.fallbackEncoder).encode(value, this);
            this.jsonWriter.endObject();
        }
        return this;
    }

    public void finish() throws IOException {
        this.jsonWriter.flush();
    }
}
