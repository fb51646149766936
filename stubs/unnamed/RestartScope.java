// Stand-in for Compose's ScopeUpdateScope (renamed): holds the block that recomposes a restart group.
package unnamed;

public final class RestartScope {
    public Object updateBlock;
}
