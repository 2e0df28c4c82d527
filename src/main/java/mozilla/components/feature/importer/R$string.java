/*
 * Android string resource identifiers for the importer dialog's title, description and cancel
 * label.
 */
package mozilla.components.feature.importer;

public final class R$string {
  public static int mozac_feature_importer_dialog_cancel = 2132018796;
  
  public static int mozac_feature_importer_dialog_description = 2132018797;
  
  public static int mozac_feature_importer_dialog_title = 2132018798;
}
