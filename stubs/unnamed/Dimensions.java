// Stand-in for a Compose DpSize (renamed): a width and height in dp; DEFAULT is the 24 dp icon box.
package unnamed;

public final class Dimensions {
    public static final Dimensions DEFAULT = new Dimensions(24f, 24f);

    public final float widthDp;
    public final float heightDp;

    public Dimensions(float widthDp, float heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
