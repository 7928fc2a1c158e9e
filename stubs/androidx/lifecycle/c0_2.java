// Bridge: the R8 name of AndroidX MutableLiveData: d = observe, e(value) = setValue, f(value) = postValue,
// field e = the current value (LiveData's private mData, b0_2.k until a value is set).
package androidx.lifecycle;

public class c0_2 extends MutableLiveData<Object> {
    // Mirrors mData: every value reaches mData through setValue, postValue's main-thread runnable included.
    public volatile Object e = b0_2.k;

    public final void d(LifecycleOwner owner, d0_2 observer) {
        observe(owner, observer);
    }

    public final void e(Object value) {
        setValue(value);
    }

    // Callers run on executor threads as well as the main thread, so the value is posted.
    public final void f(Object value) {
        postValue(value);
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
        e = value;
    }
}
