// Stand-in for the vendor OS framework's android.content.pm.OplusPackageManager (not served by any registry).
package android.content.pm;

/** Only constructed by the callers. */
public class OplusPackageManager {
}
