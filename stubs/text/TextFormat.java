// Small own replacement of R8-outlined string builders (kotlin/stdlib concatenation helpers).
package text;

public final class TextFormat {
    private TextFormat() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static String append(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendAndBuild(StringBuilder builder, int value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
