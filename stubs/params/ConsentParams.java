// Stand-in for Google UMP's ConsentRequestParameters and its builder (enabled = tag for under age of consent). Not rebuilt here.
package params;

public final class ConsentParams {
    public boolean enabled;

    public ConsentParams() {
    }

    public ConsentParams(ConsentParams builder) {
        this.enabled = builder.enabled;
    }
}
