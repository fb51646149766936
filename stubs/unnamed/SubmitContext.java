// Stand-in for a renamed library context (unidentified, ModalTask's case 3): the info whose id the items go under.
package unnamed;

public final class SubmitContext {
    public final Info info;

    public SubmitContext(Info info) {
        this.info = info;
    }

    public static final class Info {
        public final String id;

        public Info(String id) {
            this.id = id;
        }
    }
}
