// Stand-in name, merged by R8, for Hilt's EntryPoints.get (ComponentLookup).
package unnamed;

public final class MpegTables extends ComponentLookup {
}
