/*
 * Android style resource identifiers for the prompt dialog, the text input layouts and the login
 * cursor appearance.
 */
package mozilla.components.feature.prompts;

public final class R$style {
  public static int MozDialogStyle = 2132083112;
  
  public static int MozTextInputLayout = 2132083113;
  
  public static int MozacPromptLoginTextInputLayoutCursorAppearance = 2132083153;
}
