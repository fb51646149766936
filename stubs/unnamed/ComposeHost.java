// Stand-in for Compose's Composer (renamed ComposeHost; UiComposer implements it): startGroup and endGroup open and
// close a group, endGroup(true) also its layout node.
package unnamed;

public interface ComposeHost extends ComposeContext {
    void startGroup(int key);

    void endGroup(boolean node);
}
