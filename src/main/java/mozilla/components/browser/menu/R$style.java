/*
 * Style resource ids for the browser menu, sixteen consecutive values from 2132083114 to
 * 2132083129 in alphabetical name order.
 */
package mozilla.components.browser.menu;

public final class R$style {
    /**
     * Underscores in these field names replace the dots of the style names, so
     * Mozac_Browser_Menu_Item_Divider_Horizontal refers to the style written
     * Mozac.Browser.Menu.Item.Divider.Horizontal.
     */
    public static int Mozac_Browser_Menu = 2132083114;
    public static int Mozac_Browser_Menu_Animation_OverflowMenuBottom = 2132083115;
    public static int Mozac_Browser_Menu_Animation_OverflowMenuTop = 2132083116;
    public static int Mozac_Browser_Menu_Item_CandidateContainer = 2132083117;
    public static int Mozac_Browser_Menu_Item_CandidateIcon = 2132083118;
    public static int Mozac_Browser_Menu_Item_CandidateLabel = 2132083119;
    public static int Mozac_Browser_Menu_Item_Category = 2132083120;
    public static int Mozac_Browser_Menu_Item_Checkbox_Container = 2132083121;
    public static int Mozac_Browser_Menu_Item_Checkbox_Label = 2132083122;
    public static int Mozac_Browser_Menu_Item_Checkbox_Text = 2132083123;
    public static int Mozac_Browser_Menu_Item_Container = 2132083124;
    public static int Mozac_Browser_Menu_Item_Divider = 2132083125;
    public static int Mozac_Browser_Menu_Item_Divider_Horizontal = 2132083126;
    /**
     * The name ordering puts related styles next to each other, for example the ImageText icon and
     * label at 2132083127 and 2132083128.
     */
    public static int Mozac_Browser_Menu_Item_ImageText_Icon = 2132083127;
    public static int Mozac_Browser_Menu_Item_ImageText_Label = 2132083128;
    public static int Mozac_Browser_Menu_Item_Text = 2132083129;
}
