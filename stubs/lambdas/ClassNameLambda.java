// Small own replacement of the kotlin-generated lambda behind SimpleNameSupplier: it supplies the
// simple class name of target (nothing in this app makes one).
package lambdas;

import app.lanvoro.SimpleNameSupplier;

public final class ClassNameLambda extends SimpleNameSupplier {
    public Object target;
}
