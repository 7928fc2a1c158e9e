// Stand-in for the library type MultiTask kind 5 receives as its dispatcher (no caller builds one);
// it is used as a DispatchTarget. Not rebuilt here.
package runtime;

public interface Dispatcher {
}
