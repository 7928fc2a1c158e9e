// Stand-in for Play services AppSet's AppSetIdInfo: the id and its scope (1 = app, 2 = developer).
package appset;

public final class AppSetIdInfo {
    public static final int SCOPE_APP = 1;

    private final String id;
    private final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    public String getId() {
        return id;
    }

    public int getScope() {
        return scope;
    }
}
