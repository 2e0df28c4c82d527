/*
 * Attribute id arrays and index constants for the prompts feature's custom views. Each index field
 * gives a position within the int array that shares its prefix.
 */
package mozilla.components.feature.prompts;

public final class R$styleable {
  /**
   * This field has no initializer, so it holds the default 0, which is the only valid index into
   * the one-element AddressSelectBar array. The same holds for the other two unset indexes.
   */
  public static int AddressSelectBar_mozacSelectAddressHeaderTextStyle;
  
  public static int CreditCardSelectBar_mozacSelectCreditCardHeaderTextStyle;
  
  /**
   * Indexes 0, 1 and 2 map, in order, to the three entries of the LoginPanelTextInputLayout array.
   */
  public static int LoginPanelTextInputLayout_mozacInputLayoutErrorIconColor = 0;
  
  public static int LoginPanelTextInputLayout_mozacInputLayoutErrorTextColor = 1;
  
  public static int LoginPanelTextInputLayout_mozacPromptLoginEditTextCursorColor = 2;
  
  public static int LoginSelectBar_mozacLoginSelectHeaderTextStyle;
  
  public static int[] AddressSelectBar = new int[] { 2130969681 };
  
  public static int[] CreditCardSelectBar = new int[] { 2130969682 };
  
  public static int[] LoginPanelTextInputLayout = new int[] { 2130969672, 2130969673, 2130969675 };
  
  public static int[] LoginSelectBar = new int[] { 2130969674 };
}
