// Stand-in for a renamed library request (unidentified): the 4-bit tag it holds in its counter's bits 27..30.
package unnamed;

public final class Request {
    public final int tag;

    public Request(int tag) {
        this.tag = tag;
    }
}
