// Stand-in for a library value type that AppTaskRunner's kind-3 constructor takes and only
// null-checks (R8 merged that constructor in); nothing in the app builds one.
package geometry;

public final class Coordinate {
}
