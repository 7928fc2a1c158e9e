// Small own replacement of the kotlin-generated lambda behind SimpleNameSupplier: it supplies the
// simple class name of target.
package lambdas;

import app.lanvoro.SimpleNameSupplier;

public final class ClassNameLambda extends SimpleNameSupplier {
    public final Object target;

    public ClassNameLambda(Object target) {
        this.target = target;
    }
}
