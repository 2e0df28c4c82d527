/*
 * Pairs each toolbar attribute array with the index of its entry; each array holds exactly one
 * identifier, so every index here is 0.
 */
package mozilla.components.browser.toolbar;

public final class R$styleable {
    public static int ActionContainer_actionContainerItemSize=0;
    public static int BrowserToolbarLocalDocumentState_state_local_pdf=0;
    public static int BrowserToolbarSiteSecurityState_state_site_secure=0;
    /**
     * 2130968591 is 0x7f04000f in decimal, equal to R$attr.actionContainerItemSize; likewise
     * 2130969953 and 2130969954 equal state_local_pdf and state_site_secure.
     */
    public static int[] ActionContainer=new int[]{2130968591};
    public static int[] BrowserToolbarLocalDocumentState=new int[]{2130969953};
    public static int[] BrowserToolbarSiteSecurityState=new int[]{2130969954};
}
