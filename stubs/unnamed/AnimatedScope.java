// Stand-in for Compose animation's AnimatedContentScope (renamed): the scope a destination body runs in.
package unnamed;

public final class AnimatedScope {
    public static final AnimatedScope INSTANCE = new AnimatedScope();
}
