/*
 * Holds two view identifiers, 2131361813 and 2131361814, as mutable static ints.
 */
package mozilla.components.support.license;

public final class R$id {
      public static int about_libraries = 2131361813;
      public static int about_libraries_listview = 2131361814;
}
