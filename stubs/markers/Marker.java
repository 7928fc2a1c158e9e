// Small own replacement of kotlinx coroutines' internal Symbol: a named marker object compared by
// identity (R8 merged several marker classes into it; kind told which, and nothing reads it).
package markers;

public final class Marker {
    public final String symbol;

    public Marker(String symbol, int kind) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
