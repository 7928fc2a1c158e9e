// Stand-in for the receiving side of MultiTask kind 5 (no caller builds one): handles one item.
package runtime;

import work.DispatchItem;

public interface DispatchTarget {
    void handle(DispatchItem item);
}
