// Stand-in for a library object R8 merged under this name and FocusUtils keeps as a constant
// (IndexedHolder(14)); nothing reads it, so it holds nothing. Not rebuilt here.
package holders;

public final class IndexedHolder {
    public IndexedHolder(int index) {
    }
}
