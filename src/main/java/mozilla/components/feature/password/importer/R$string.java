/*
 * Android string resource identifiers for the passwords importer dialog's title, description and
 * cancel button.
 */
package mozilla.components.feature.password.importer;

public final class R$string {
  public static int mozac_feature_passwords_importer_dialog_cancel = 2132018867;
  
  public static int mozac_feature_passwords_importer_dialog_description = 2132018868;
  
  public static int mozac_feature_passwords_importer_dialog_title = 2132018869;
}
