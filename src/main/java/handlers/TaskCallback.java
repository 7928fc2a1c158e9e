package handlers;

/**
 * The app's (owner, kind) holder in the image viewer's PDF chain (FragmentHost.owner is one, its
 * owner the viewer's ActivityRef); AppTaskRunner's consent request also takes one as its failure
 * callback (kind 28).
 */
public final class TaskCallback {
    /**
     * Typed Object: in the viewer chain it is an ActivityRef, which readers reach by cast.
     */
    public final Object owner;

    // Nothing reads the kind, so it is not kept.
    public TaskCallback(Object owner, int kind) {
        this.owner = owner;
    }
}
