// Bridge: XMPCore's XMPMetaFactory as bundled (renamed) in iText, over the served XMPCore 6: registry is
// the schema registry, write serialises a document with the app's PrintOptions.
package meta;

import app.codec.options.PrintOptions;
import app.core.Copyable;
import app.core.OptionException;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.XMPSchemaRegistry;
import com.adobe.internal.xmp.options.SerializeOptions;

import java.io.OutputStream;

public final class MetaSerializer {
    public static final XMPSchemaRegistry registry = XMPMetaFactory.getSchemaRegistry();

    private MetaSerializer() {
    }

    public static void write(Copyable document, OutputStream out, PrintOptions options) {
        try {
            XMPMetaFactory.serialize((XMPMeta) document, out, toSerializeOptions(options));
        } catch (XMPException e) {
            // The library throws checked XMPException; here only its message goes on, the cause is
            // dropped.
            throw new OptionException(e.getMessage());
        }
    }

    // PrintOptions keeps the SerializeOptions bits; maxWidth holds the packet padding.
    static SerializeOptions toSerializeOptions(PrintOptions options) throws XMPException {
        SerializeOptions serializeOptions = new SerializeOptions(options.flags);
        serializeOptions.setPadding(options.maxWidth);
        serializeOptions.setIndent(options.indent);
        serializeOptions.setNewline(options.newline);
        serializeOptions.setBaseIndent(options.indentLevel);
        return serializeOptions;
    }
}
