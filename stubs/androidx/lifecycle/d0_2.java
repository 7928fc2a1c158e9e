// Bridge: the R8 name of AndroidX lifecycle Observer; r(value) is onChanged(value).
package androidx.lifecycle;

public interface d0_2 extends Observer<Object> {
    void r(Object value);

    @Override
    default void onChanged(Object value) {
        r(value);
    }
}
