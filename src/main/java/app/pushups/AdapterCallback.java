package app.pushups;

public final class AdapterCallback implements d.t.z.c_2.b_2 {
    /**
     * The action is fixed at construction and never reassigned.
     */
    public final h.p.b.a onAction;

    public AdapterCallback(h.p.b.a onAction) {
        this.onAction = onAction;
    }
}
