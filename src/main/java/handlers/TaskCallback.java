package handlers;

/**
 * The app's (owner, kind) holder in the image viewer's PDF chain (FragmentHost.owner is one, its
 * owner the viewer's ActivityRef); AppTaskRunner's consent request also takes one as its failure
 * callback (kind 28).
 */
public final class TaskCallback {
    public final Object owner;
    public final int kind;

    public TaskCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
