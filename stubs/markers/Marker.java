// Small own replacement of kotlinx coroutines' internal Symbol: a named marker object compared by
// identity (R8 merged several marker classes into it; kind tells which).
package markers;

public final class Marker {
    public final String symbol;
    public final int kind;

    public Marker(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
