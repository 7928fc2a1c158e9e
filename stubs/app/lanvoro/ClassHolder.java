// Small own replacement of kotlin's ClassBasedDeclarationContainer as the app names it:
// something backed by a Java class (getJClass is called getJavaClass here).
package app.lanvoro;

public interface ClassHolder {
    Class getJavaClass();
}
