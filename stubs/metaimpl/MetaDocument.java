// Bridge: XMPCore's XMPMetaImpl as bundled (renamed) in iText, over the served XMPCore 6; the Dublin Core
// helpers the callers use, with XMPException carried as the app's unchecked OptionException.
package metaimpl;

import app.codec.options.StructOptions;
import app.core.Copyable;
import app.core.OptionException;

import com.adobe.internal.xmp.XMPConst;
import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.impl.XMPMetaImpl;
import com.adobe.internal.xmp.options.PropertyOptions;

public class MetaDocument extends XMPMetaImpl implements Copyable {
    public MetaDocument() {
        super();
    }

    @Override
    public void setProperty(String schemaNS, String propName, Object propValue) {
        try {
            super.setProperty(schemaNS, propName, propValue);
        } catch (XMPException e) {
            throw new OptionException(e.getMessage());
        }
    }

    // Appends to the Dublin Core array propName, created with the given array options.
    public void addArrayItem(String propName, StructOptions arrayOptions, String value) {
        try {
            appendArrayItem(XMPConst.NS_DC, propName, new PropertyOptions(arrayOptions.flags), value, null);
        } catch (XMPException e) {
            throw new OptionException(e.getMessage());
        }
    }

    // Sets the x-default entry of the Dublin Core language alternative propName.
    public void setDefaultText(String propName, String value) {
        try {
            setLocalizedText(XMPConst.NS_DC, propName, XMPConst.X_DEFAULT, XMPConst.X_DEFAULT, value);
        } catch (XMPException e) {
            throw new OptionException(e.getMessage());
        }
    }
}
