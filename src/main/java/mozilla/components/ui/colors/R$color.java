/*
 * Maps every color name in two families, fields beginning nova and fields beginning photon, to an
 * int resource identifier that callers read and pass to whatever resolves colors. The class has
 * only static fields and no methods, so there is no call order or shared logic to keep. Each field
 * is public, static and not final, so none is a compile-time constant: none can serve as a switch
 * case label or annotation argument, and an assignment anywhere changes what every later reader
 * sees. Within each family the identifiers rise by exactly one per field, following the string
 * order of the names.
 */
package mozilla.components.ui.colors;

public final class R$color {
      /**
       * The nova family spans 2131100847 through 2131100979, 133 consecutive values for 133
       * fields, so each value is 2131100847 plus the field's zero-based position in this list.
       */
      public static int novaBlack = 2131100847;
      public static int novaBlackA50 = 2131100848;
      /**
       * novaBlue0 through novaBlue90 take ten consecutive values, 2131100849 to 2131100858; the
       * single digit 0 sorts before 10 as a string, so string order and number order agree here.
       */
      public static int novaBlue0 = 2131100849;
      public static int novaBlue10 = 2131100850;
      public static int novaBlue20 = 2131100851;
      public static int novaBlue30 = 2131100852;
      public static int novaBlue40 = 2131100853;
      public static int novaBlue50 = 2131100854;
      public static int novaBlue60 = 2131100855;
      public static int novaBlue70 = 2131100856;
      public static int novaBlue80 = 2131100857;
      public static int novaBlue90 = 2131100858;
      /**
       * Cyan follows the same pattern, 2131100859 for novaCyan0 up to 2131100868 for novaCyan90,
       * one value per step of ten.
       */
      public static int novaCyan0 = 2131100859;
      public static int novaCyan10 = 2131100860;
      public static int novaCyan20 = 2131100861;
      public static int novaCyan30 = 2131100862;
      public static int novaCyan40 = 2131100863;
      public static int novaCyan50 = 2131100864;
      public static int novaCyan60 = 2131100865;
      public static int novaCyan70 = 2131100866;
      public static int novaCyan80 = 2131100867;
      public static int novaCyan90 = 2131100868;
      /**
       * The gray run holds 21 fields, 2131100869 to 2131100889, with extra steps such as 15 and 25
       * and suffixed variants mixed in by name order.
       */
      public static int novaGray0 = 2131100869;
      public static int novaGray10 = 2131100870;
      public static int novaGray15 = 2131100871;
      public static int novaGray20 = 2131100872;
      public static int novaGray25 = 2131100873;
      public static int novaGray30 = 2131100874;
      public static int novaGray35 = 2131100875;
      public static int novaGray40 = 2131100876;
      public static int novaGray45 = 2131100877;
      public static int novaGray45A80 = 2131100878;
      public static int novaGray45A81 = 2131100879;
      /**
       * novaGray5 lands after novaGray45A81 and before novaGray50 because names are compared as
       * strings, character by character, so its value 2131100880 does not fall between novaGray0
       * and novaGray10.
       */
      public static int novaGray5 = 2131100880;
      public static int novaGray50 = 2131100881;
      public static int novaGray55 = 2131100882;
      public static int novaGray60 = 2131100883;
      public static int novaGray65 = 2131100884;
      public static int novaGray70 = 2131100885;
      public static int novaGray75 = 2131100886;
      public static int novaGray80 = 2131100887;
      public static int novaGray85 = 2131100888;
      public static int novaGray90 = 2131100889;
      /**
       * Green returns to ten plain steps, 2131100890 through 2131100899.
       */
      public static int novaGreen0 = 2131100890;
      public static int novaGreen10 = 2131100891;
      public static int novaGreen20 = 2131100892;
      public static int novaGreen30 = 2131100893;
      public static int novaGreen40 = 2131100894;
      public static int novaGreen50 = 2131100895;
      public static int novaGreen60 = 2131100896;
      public static int novaGreen70 = 2131100897;
      public static int novaGreen80 = 2131100898;
      public static int novaGreen90 = 2131100899;
      /**
       * Orange has 12 fields, 2131100900 to 2131100911; because novaOrange10A50 takes 2131100902,
       * novaOrange20 is 2131100903, so a value cannot be worked out from the step number alone.
       */
      public static int novaOrange0 = 2131100900;
      public static int novaOrange10 = 2131100901;
      public static int novaOrange10A50 = 2131100902;
      public static int novaOrange20 = 2131100903;
      public static int novaOrange30 = 2131100904;
      public static int novaOrange40 = 2131100905;
      public static int novaOrange50 = 2131100906;
      public static int novaOrange60 = 2131100907;
      public static int novaOrange70 = 2131100908;
      /**
       * novaOrange70A50, at 2131100909, pushes novaOrange80 and novaOrange90 up by one in the same
       * way.
       */
      public static int novaOrange70A50 = 2131100909;
      public static int novaOrange80 = 2131100910;
      public static int novaOrange90 = 2131100911;
      /**
       * Pink is ten plain steps, 2131100912 through 2131100921.
       */
      public static int novaPink0 = 2131100912;
      public static int novaPink10 = 2131100913;
      public static int novaPink20 = 2131100914;
      public static int novaPink30 = 2131100915;
      public static int novaPink40 = 2131100916;
      public static int novaPink50 = 2131100917;
      public static int novaPink60 = 2131100918;
      public static int novaPink70 = 2131100919;
      public static int novaPink80 = 2131100920;
      public static int novaPink90 = 2131100921;
      /**
       * Purple is ten plain steps, 2131100922 through 2131100931.
       */
      public static int novaPurple0 = 2131100922;
      public static int novaPurple10 = 2131100923;
      public static int novaPurple20 = 2131100924;
      public static int novaPurple30 = 2131100925;
      public static int novaPurple40 = 2131100926;
      public static int novaPurple50 = 2131100927;
      public static int novaPurple60 = 2131100928;
      public static int novaPurple70 = 2131100929;
      public static int novaPurple80 = 2131100930;
      public static int novaPurple90 = 2131100931;
      /**
       * Red is ten plain steps, 2131100932 through 2131100941.
       */
      public static int novaRed0 = 2131100932;
      public static int novaRed10 = 2131100933;
      public static int novaRed20 = 2131100934;
      public static int novaRed30 = 2131100935;
      public static int novaRed40 = 2131100936;
      public static int novaRed50 = 2131100937;
      public static int novaRed60 = 2131100938;
      public static int novaRed70 = 2131100939;
      public static int novaRed80 = 2131100940;
      public static int novaRed90 = 2131100941;
      /**
       * Violet has 11 fields, 2131100942 to 2131100952, with novaViolet10A50 placed right after
       * novaViolet10.
       */
      public static int novaViolet0 = 2131100942;
      public static int novaViolet10 = 2131100943;
      public static int novaViolet10A50 = 2131100944;
      public static int novaViolet20 = 2131100945;
      public static int novaViolet30 = 2131100946;
      public static int novaViolet40 = 2131100947;
      public static int novaViolet50 = 2131100948;
      public static int novaViolet60 = 2131100949;
      public static int novaViolet70 = 2131100950;
      public static int novaViolet80 = 2131100951;
      public static int novaViolet90 = 2131100952;
      /**
       * The desaturated names come after every plain violet step because the digit 9 in
       * novaViolet90 sorts before the letter D; this run holds 16 fields, 2131100953 to
       * 2131100968.
       */
      public static int novaVioletDesaturated0 = 2131100953;
      public static int novaVioletDesaturated0A70 = 2131100954;
      public static int novaVioletDesaturated10 = 2131100955;
      public static int novaVioletDesaturated20 = 2131100956;
      public static int novaVioletDesaturated30 = 2131100957;
      public static int novaVioletDesaturated30A55 = 2131100958;
      public static int novaVioletDesaturated40 = 2131100959;
      public static int novaVioletDesaturated50 = 2131100960;
      public static int novaVioletDesaturated50A86 = 2131100961;
      public static int novaVioletDesaturated60 = 2131100962;
      public static int novaVioletDesaturated70 = 2131100963;
      public static int novaVioletDesaturated80 = 2131100964;
      public static int novaVioletDesaturated90 = 2131100965;
      public static int novaVioletDesaturated90A40 = 2131100966;
      public static int novaVioletDesaturated90A50 = 2131100967;
      public static int novaVioletDesaturated90A70 = 2131100968;
      /**
       * novaWhite, 2131100969, falls between the violet and yellow runs since W sorts after V and
       * before Y.
       */
      public static int novaWhite = 2131100969;
      /**
       * Yellow is ten plain steps, 2131100970 through 2131100979, the last nova value.
       */
      public static int novaYellow0 = 2131100970;
      public static int novaYellow10 = 2131100971;
      public static int novaYellow20 = 2131100972;
      public static int novaYellow30 = 2131100973;
      public static int novaYellow40 = 2131100974;
      public static int novaYellow50 = 2131100975;
      public static int novaYellow60 = 2131100976;
      public static int novaYellow70 = 2131100977;
      public static int novaYellow80 = 2131100978;
      public static int novaYellow90 = 2131100979;
      /**
       * The photon family spans 2131100981 through 2131101140, 160 fields; no field here holds
       * 2131100980, so photon values cannot be reached by counting on from novaYellow90.
       */
      public static int photonBlack = 2131100981;
      /**
       * Photon steps use two-digit suffixes such as 05, so string order matches number order; blue
       * has 12 fields, 2131100982 to 2131100993, with 50A44 and 50A80 right after photonBlue50.
       */
      public static int photonBlue05 = 2131100982;
      public static int photonBlue10 = 2131100983;
      public static int photonBlue20 = 2131100984;
      public static int photonBlue30 = 2131100985;
      public static int photonBlue40 = 2131100986;
      public static int photonBlue50 = 2131100987;
      public static int photonBlue50A44 = 2131100988;
      public static int photonBlue50A80 = 2131100989;
      public static int photonBlue60 = 2131100990;
      public static int photonBlue70 = 2131100991;
      public static int photonBlue80 = 2131100992;
      public static int photonBlue90 = 2131100993;
      /**
       * DarkGrey sorts before Green and Grey because D precedes G, and holds 18 fields, 2131100994
       * to 2131101011, eight of them suffixed variants.
       */
      public static int photonDarkGrey05 = 2131100994;
      public static int photonDarkGrey05A45 = 2131100995;
      public static int photonDarkGrey10 = 2131100996;
      public static int photonDarkGrey20 = 2131100997;
      public static int photonDarkGrey30 = 2131100998;
      public static int photonDarkGrey30A95 = 2131100999;
      public static int photonDarkGrey30A96 = 2131101000;
      public static int photonDarkGrey40 = 2131101001;
      public static int photonDarkGrey50 = 2131101002;
      public static int photonDarkGrey60 = 2131101003;
      public static int photonDarkGrey70 = 2131101004;
      public static int photonDarkGrey80 = 2131101005;
      public static int photonDarkGrey90 = 2131101006;
      public static int photonDarkGrey90A40 = 2131101007;
      public static int photonDarkGrey90A50 = 2131101008;
      public static int photonDarkGrey90A60 = 2131101009;
      public static int photonDarkGrey90A95 = 2131101010;
      public static int photonDarkGrey90A96 = 2131101011;
      /**
       * Green comes before Grey because e sorts before y at the fourth letter; it covers
       * 2131101012 to 2131101021.
       */
      public static int photonGreen05 = 2131101012;
      public static int photonGreen10 = 2131101013;
      public static int photonGreen20 = 2131101014;
      public static int photonGreen30 = 2131101015;
      public static int photonGreen40 = 2131101016;
      public static int photonGreen50 = 2131101017;
      public static int photonGreen60 = 2131101018;
      public static int photonGreen70 = 2131101019;
      public static int photonGreen80 = 2131101020;
      public static int photonGreen90 = 2131101021;
      /**
       * Grey has nine fields, photonGrey10 to photonGrey90 at 2131101022 to 2131101030, with no 05
       * step.
       */
      public static int photonGrey10 = 2131101022;
      public static int photonGrey20 = 2131101023;
      public static int photonGrey30 = 2131101024;
      public static int photonGrey40 = 2131101025;
      public static int photonGrey50 = 2131101026;
      public static int photonGrey60 = 2131101027;
      public static int photonGrey70 = 2131101028;
      public static int photonGrey80 = 2131101029;
      public static int photonGrey90 = 2131101030;
      /**
       * Ink holds 14 fields, 2131101031 to 2131101044, including three variants of photonInk20 and
       * one of photonInk80.
       */
      public static int photonInk05 = 2131101031;
      public static int photonInk10 = 2131101032;
      public static int photonInk20 = 2131101033;
      public static int photonInk20A20 = 2131101034;
      public static int photonInk20A48 = 2131101035;
      public static int photonInk20A50 = 2131101036;
      public static int photonInk30 = 2131101037;
      public static int photonInk40 = 2131101038;
      public static int photonInk50 = 2131101039;
      public static int photonInk60 = 2131101040;
      public static int photonInk70 = 2131101041;
      public static int photonInk80 = 2131101042;
      public static int photonInk80A96 = 2131101043;
      public static int photonInk90 = 2131101044;
      /**
       * LightGrey holds 12 fields, 2131101045 to 2131101056, with two variants of
       * photonLightGrey05 placed before photonLightGrey10.
       */
      public static int photonLightGrey05 = 2131101045;
      public static int photonLightGrey05A40 = 2131101046;
      public static int photonLightGrey05A60 = 2131101047;
      public static int photonLightGrey10 = 2131101048;
      public static int photonLightGrey20 = 2131101049;
      public static int photonLightGrey30 = 2131101050;
      public static int photonLightGrey40 = 2131101051;
      public static int photonLightGrey50 = 2131101052;
      public static int photonLightGrey60 = 2131101053;
      public static int photonLightGrey70 = 2131101054;
      public static int photonLightGrey80 = 2131101055;
      public static int photonLightGrey90 = 2131101056;
      /**
       * Magenta starts at step 50 and has five fields, 2131101057 to 2131101061.
       */
      public static int photonMagenta50 = 2131101057;
      public static int photonMagenta60 = 2131101058;
      public static int photonMagenta70 = 2131101059;
      public static int photonMagenta80 = 2131101060;
      public static int photonMagenta90 = 2131101061;
      /**
       * Orange is ten plain steps, 05 through 90, at 2131101062 to 2131101071.
       */
      public static int photonOrange05 = 2131101062;
      public static int photonOrange10 = 2131101063;
      public static int photonOrange20 = 2131101064;
      public static int photonOrange30 = 2131101065;
      public static int photonOrange40 = 2131101066;
      public static int photonOrange50 = 2131101067;
      public static int photonOrange60 = 2131101068;
      public static int photonOrange70 = 2131101069;
      public static int photonOrange80 = 2131101070;
      public static int photonOrange90 = 2131101071;
      /**
       * Pink has 11 fields, 2131101072 to 2131101082, with photonPink70A69 pushing photonPink80
       * and photonPink90 up by one.
       */
      public static int photonPink05 = 2131101072;
      public static int photonPink10 = 2131101073;
      public static int photonPink20 = 2131101074;
      public static int photonPink30 = 2131101075;
      public static int photonPink40 = 2131101076;
      public static int photonPink50 = 2131101077;
      public static int photonPink60 = 2131101078;
      public static int photonPink70 = 2131101079;
      public static int photonPink70A69 = 2131101080;
      public static int photonPink80 = 2131101081;
      public static int photonPink90 = 2131101082;
      /**
       * Purple is ten plain steps, 2131101083 through 2131101092.
       */
      public static int photonPurple05 = 2131101083;
      public static int photonPurple10 = 2131101084;
      public static int photonPurple20 = 2131101085;
      public static int photonPurple30 = 2131101086;
      public static int photonPurple40 = 2131101087;
      public static int photonPurple50 = 2131101088;
      public static int photonPurple60 = 2131101089;
      public static int photonPurple70 = 2131101090;
      public static int photonPurple80 = 2131101091;
      public static int photonPurple90 = 2131101092;
      /**
       * Red is ten plain steps, 2131101093 through 2131101102.
       */
      public static int photonRed05 = 2131101093;
      public static int photonRed10 = 2131101094;
      public static int photonRed20 = 2131101095;
      public static int photonRed30 = 2131101096;
      public static int photonRed40 = 2131101097;
      public static int photonRed50 = 2131101098;
      public static int photonRed60 = 2131101099;
      public static int photonRed70 = 2131101100;
      public static int photonRed80 = 2131101101;
      public static int photonRed90 = 2131101102;
      /**
       * Teal, like Magenta, starts at step 50: five fields, 2131101103 to 2131101107.
       */
      public static int photonTeal50 = 2131101103;
      public static int photonTeal60 = 2131101104;
      public static int photonTeal70 = 2131101105;
      public static int photonTeal80 = 2131101106;
      public static int photonTeal90 = 2131101107;
      /**
       * Violet is the largest photon run, 19 fields from 2131101108 to 2131101126, nine of them
       * suffixed variants placed right after their base step.
       */
      public static int photonViolet05 = 2131101108;
      public static int photonViolet10 = 2131101109;
      public static int photonViolet20 = 2131101110;
      public static int photonViolet20A60 = 2131101111;
      public static int photonViolet30 = 2131101112;
      public static int photonViolet40 = 2131101113;
      public static int photonViolet40A12 = 2131101114;
      public static int photonViolet40A30 = 2131101115;
      public static int photonViolet50 = 2131101116;
      public static int photonViolet50A32 = 2131101117;
      public static int photonViolet50A48 = 2131101118;
      public static int photonViolet60 = 2131101119;
      public static int photonViolet60A50 = 2131101120;
      public static int photonViolet70 = 2131101121;
      public static int photonViolet70A12 = 2131101122;
      public static int photonViolet70A80 = 2131101123;
      public static int photonViolet80 = 2131101124;
      public static int photonViolet90 = 2131101125;
      public static int photonViolet90A20 = 2131101126;
      /**
       * photonWhite, 2131101127, sits between Violet and Yellow by the same W ordering as
       * novaWhite.
       */
      public static int photonWhite = 2131101127;
      /**
       * Yellow has 13 fields, 2131101128 to 2131101140, with three suffixed variants among them.
       */
      public static int photonYellow05 = 2131101128;
      public static int photonYellow10 = 2131101129;
      public static int photonYellow20 = 2131101130;
      public static int photonYellow30 = 2131101131;
      public static int photonYellow40 = 2131101132;
      public static int photonYellow40A41 = 2131101133;
      public static int photonYellow50 = 2131101134;
      public static int photonYellow60 = 2131101135;
      public static int photonYellow60A40 = 2131101136;
      public static int photonYellow70 = 2131101137;
      public static int photonYellow70A77 = 2131101138;
      public static int photonYellow80 = 2131101139;
      /**
       * photonYellow90 holds 2131101140, the highest value in the class, and is still below the
       * int maximum of 2147483647.
       */
      public static int photonYellow90 = 2131101140;
}
