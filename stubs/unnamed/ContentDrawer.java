// Stand-in for a renamed marker interface whose library origin is unknown; WidgetRenderer implements it without members.
package unnamed;

public interface ContentDrawer {
}
