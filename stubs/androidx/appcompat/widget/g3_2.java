// Bridge: the R8 name of AppCompat's SearchView.OnQueryTextListener.
package androidx.appcompat.widget;

public interface g3_2 extends SearchView.OnQueryTextListener {
}
