// Stand-in for the item MultiTask kind 5 hands to its DispatchTarget (no caller builds one).
package work;

public interface DispatchItem {
}
