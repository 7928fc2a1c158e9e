// Bridge: the R8 name of AndroidX ViewModelStoreOwner. h.BaseActivity implements it, so the list
// fragments' `(c1_2) getActivity()` casts hold for MainActivity.
package androidx.lifecycle;

public interface c1_2 extends ViewModelStoreOwner {
}
