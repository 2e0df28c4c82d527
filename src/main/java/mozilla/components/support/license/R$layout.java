/*
 * Holds a single layout resource identifier as a mutable static int.
 */
package mozilla.components.support.license;

public final class R$layout {
      public static int fragment_libraries_list = 2131558801;
}
