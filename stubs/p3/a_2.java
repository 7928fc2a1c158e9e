// Bridge: the R8 name of Glide's BaseRequestOptions. The real RequestBuilder and RequestOptions both extend
// BaseRequestOptions, so the R8-named bridges n_2 and g_2 share this name as an interface.
package p3;

public interface a_2 {
}
