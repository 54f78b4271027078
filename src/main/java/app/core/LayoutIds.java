package app.core;

/**
 * Public, static and not final, so any code can reassign these ids at runtime. Each upper-case
 * letter has a base name plus the suffixes 0, 1 and 2.
 */
public final class LayoutIds {
    public static int layoutUpperA = 2131427571;
    public static int layoutUpperA0 = 2131427693;
    public static int layoutUpperA1 = 2131427944;
    public static int layoutUpperA2 = 2131428496;

    public static int layoutUpperB = 2131427572;
    public static int layoutUpperB0 = 2131427694;
    public static int layoutUpperB1 = 2131427945;
    public static int layoutUpperB2 = 2131428497;

    public static int layoutUpperC = 2131427573;
    public static int layoutUpperC0 = 2131427701;
    public static int layoutUpperC1 = 2131428159;
    public static int layoutUpperC2 = 2131428498;

    public static int layoutUpperD = 2131427574;
    public static int layoutUpperD0 = 2131427712;
    public static int layoutUpperD1 = 2131428228;
    public static int layoutUpperD2 = 2131428499;

    public static int layoutUpperE = 2131427575;
    public static int layoutUpperE0 = 2131427729;
    public static int layoutUpperE1 = 2131428268;
    public static int layoutUpperE2 = 2131428501;

    public static int layoutUpperF = 2131427576;
    public static int layoutUpperF0 = 2131427731;
    public static int layoutUpperF1 = 2131428269;
    public static int layoutUpperF2 = 2131428502;

    public static int layoutUpperG = 2131427577;
    public static int layoutUpperG0 = 2131427732;
    public static int layoutUpperG1 = 2131428270;
    public static int layoutUpperG2 = 2131428505;

    public static int layoutUpperH = 2131427578;
    public static int layoutUpperH0 = 2131427801;
    public static int layoutUpperH1 = 2131428271;
    public static int layoutUpperH2 = 2131428506;

    public static int layoutUpperI = 2131427579;
    public static int layoutUpperI0 = 2131427802;
    public static int layoutUpperI1 = 2131428272;
    public static int layoutUpperI2 = 2131428507;

    public static int layoutUpperJ = 2131427580;
    public static int layoutUpperJ0 = 2131427823;
    public static int layoutUpperJ1 = 2131428284;
    public static int layoutUpperJ2 = 2131428509;

    public static int layoutUpperK = 2131427581;
    public static int layoutUpperK0 = 2131427832;
    public static int layoutUpperK1 = 2131428285;
    public static int layoutUpperK2 = 2131428510;

    public static int layoutUpperL = 2131427582;
    public static int layoutUpperL0 = 2131427848;
    public static int layoutUpperL1 = 2131428290;
    public static int layoutUpperL2 = 2131428512;

    public static int layoutUpperM = 2131427583;
    public static int layoutUpperM0 = 2131427851;
    public static int layoutUpperM1 = 2131428291;
    public static int layoutUpperM2 = 2131428513;

    public static int layoutUpperN = 2131427584;
    public static int layoutUpperN0 = 2131427852;
    public static int layoutUpperN1 = 2131428293;
    public static int layoutUpperN2 = 2131428514;

    public static int layoutUpperO = 2131427585;
    public static int layoutUpperO0 = 2131427853;
    public static int layoutUpperO1 = 2131428294;
    public static int layoutUpperO2 = 2131428516;

    public static int layoutUpperP = 2131427586;
    public static int layoutUpperP0 = 2131427856;
    public static int layoutUpperP1 = 2131428300;
    public static int layoutUpperP2 = 2131428517;

    public static int layoutUpperQ = 2131427587;
    public static int layoutUpperQ0 = 2131427857;
    public static int layoutUpperQ1 = 2131428327;
    public static int layoutUpperQ2 = 2131428518;

    public static int layoutUpperR = 2131427588;
    public static int layoutUpperR0 = 2131427864;
    public static int layoutUpperR1 = 2131428337;
    public static int layoutUpperR2 = 2131428520;

    public static int layoutUpperS = 2131427589;
    public static int layoutUpperS0 = 2131427867;
    public static int layoutUpperS1 = 2131428349;
    public static int layoutUpperS2 = 2131428521;

    public static int layoutUpperT = 2131427590;
    public static int layoutUpperT0 = 2131427868;
    public static int layoutUpperT1 = 2131428357;
    public static int layoutUpperT2 = 2131428522;

    public static int layoutUpperU = 2131427591;
    public static int layoutUpperU0 = 2131427869;
    public static int layoutUpperU1 = 2131428358;
    public static int layoutUpperU2 = 2131428523;

    public static int layoutUpperV = 2131427592;
    public static int layoutUpperV0 = 2131427870;
    public static int layoutUpperV1 = 2131428359;
    public static int layoutUpperV2 = 2131428524;

    public static int layoutUpperW = 2131427593;
    public static int layoutUpperW0 = 2131427871;
    public static int layoutUpperW1 = 2131428360;
    public static int layoutUpperW2 = 2131428527;

    public static int layoutUpperX = 2131427594;
    public static int layoutUpperX0 = 2131427872;
    public static int layoutUpperX1 = 2131428361;
    public static int layoutUpperX2 = 2131428528;

    public static int layoutUpperY = 2131427595;
    public static int layoutUpperY0 = 2131427873;
    public static int layoutUpperY1 = 2131428362;
    public static int layoutUpperY2 = 2131428529;

    public static int layoutUpperZ = 2131427596;
    public static int layoutUpperZ0 = 2131427874;
    public static int layoutUpperZ1 = 2131428363;
    public static int layoutUpperZ2 = 2131428530;

    /**
     * Lower-case letters A through L have the suffixes 0 to 3; from M onward only 0 to 2 exist.
     */
    public static int layoutLowerA = 2131427437;
    public static int layoutLowerA0 = 2131427597;
    public static int layoutLowerA1 = 2131427880;
    public static int layoutLowerA2 = 2131428414;
    public static int layoutLowerA3 = 2131428531;

    public static int layoutLowerB = 2131427490;
    public static int layoutLowerB0 = 2131427598;
    public static int layoutLowerB1 = 2131427889;
    public static int layoutLowerB2 = 2131428415;
    public static int layoutLowerB3 = 2131428532;

    public static int layoutLowerC = 2131427491;
    public static int layoutLowerC0 = 2131427599;
    public static int layoutLowerC1 = 2131427891;
    public static int layoutLowerC2 = 2131428416;
    public static int layoutLowerC3 = 2131428533;

    public static int layoutLowerD = 2131427494;
    public static int layoutLowerD0 = 2131427611;
    public static int layoutLowerD1 = 2131427893;
    public static int layoutLowerD2 = 2131428417;
    public static int layoutLowerD3 = 2131428534;

    public static int layoutLowerE = 2131427495;
    public static int layoutLowerE0 = 2131427613;
    public static int layoutLowerE1 = 2131427894;
    public static int layoutLowerE2 = 2131428418;
    public static int layoutLowerE3 = 2131428535;

    public static int layoutLowerF = 2131427496;
    public static int layoutLowerF0 = 2131427614;
    public static int layoutLowerF1 = 2131427900;
    public static int layoutLowerF2 = 2131428419;
    public static int layoutLowerF3 = 2131428536;

    public static int layoutLowerG = 2131427538;
    public static int layoutLowerG0 = 2131427615;
    public static int layoutLowerG1 = 2131427901;
    public static int layoutLowerG2 = 2131428420;
    public static int layoutLowerG3 = 2131428546;

    public static int layoutLowerH = 2131427539;
    public static int layoutLowerH0 = 2131427616;
    public static int layoutLowerH1 = 2131427902;
    public static int layoutLowerH2 = 2131428421;
    public static int layoutLowerH3 = 2131428547;

    public static int layoutLowerI = 2131427540;
    public static int layoutLowerI0 = 2131427617;
    public static int layoutLowerI1 = 2131427904;
    public static int layoutLowerI2 = 2131428444;
    public static int layoutLowerI3 = 2131428548;

    public static int layoutLowerJ = 2131427541;
    public static int layoutLowerJ0 = 2131427634;
    public static int layoutLowerJ1 = 2131427908;
    public static int layoutLowerJ2 = 2131428445;
    public static int layoutLowerJ3 = 2131428549;

    public static int layoutLowerK = 2131427543;
    public static int layoutLowerK0 = 2131427653;
    public static int layoutLowerK1 = 2131427909;
    public static int layoutLowerK2 = 2131428448;
    public static int layoutLowerK3 = 2131428550;

    public static int layoutLowerL = 2131427555;
    public static int layoutLowerL0 = 2131427655;
    public static int layoutLowerL1 = 2131427912;
    public static int layoutLowerL2 = 2131428461;
    public static int layoutLowerL3 = 2131428561;

    /**
     * No suffix 3 from here on.
     */
    public static int layoutLowerM = 2131427556;
    public static int layoutLowerM0 = 2131427656;
    public static int layoutLowerM1 = 2131427919;
    public static int layoutLowerM2 = 2131428462;

    public static int layoutLowerN = 2131427557;
    public static int layoutLowerN0 = 2131427657;
    public static int layoutLowerN1 = 2131427920;
    public static int layoutLowerN2 = 2131428463;

    public static int layoutLowerO = 2131427558;
    public static int layoutLowerO0 = 2131427658;
    public static int layoutLowerO1 = 2131427921;
    public static int layoutLowerO2 = 2131428466;

    public static int layoutLowerP = 2131427559;
    public static int layoutLowerP0 = 2131427659;
    public static int layoutLowerP1 = 2131427922;
    public static int layoutLowerP2 = 2131428467;

    public static int layoutLowerQ = 2131427560;
    public static int layoutLowerQ0 = 2131427660;
    public static int layoutLowerQ1 = 2131427923;
    public static int layoutLowerQ2 = 2131428468;

    public static int layoutLowerR = 2131427561;
    public static int layoutLowerR0 = 2131427661;
    public static int layoutLowerR1 = 2131427929;
    public static int layoutLowerR2 = 2131428470;

    public static int layoutLowerS = 2131427562;
    public static int layoutLowerS0 = 2131427662;
    public static int layoutLowerS1 = 2131427932;
    public static int layoutLowerS2 = 2131428471;

    public static int layoutLowerT = 2131427563;
    public static int layoutLowerT0 = 2131427663;
    public static int layoutLowerT1 = 2131427933;
    public static int layoutLowerT2 = 2131428473;

    public static int layoutLowerU = 2131427564;
    public static int layoutLowerU0 = 2131427664;
    public static int layoutLowerU1 = 2131427934;
    public static int layoutLowerU2 = 2131428490;

    public static int layoutLowerV = 2131427565;
    public static int layoutLowerV0 = 2131427665;
    public static int layoutLowerV1 = 2131427936;
    public static int layoutLowerV2 = 2131428491;

    public static int layoutLowerW = 2131427567;
    public static int layoutLowerW0 = 2131427666;
    public static int layoutLowerW1 = 2131427937;
    public static int layoutLowerW2 = 2131428492;

    public static int layoutLowerX = 2131427568;
    public static int layoutLowerX0 = 2131427667;
    public static int layoutLowerX1 = 2131427939;
    public static int layoutLowerX2 = 2131428493;

    public static int layoutLowerY = 2131427569;
    public static int layoutLowerY0 = 2131427671;
    public static int layoutLowerY1 = 2131427940;
    public static int layoutLowerY2 = 2131428494;

    public static int layoutLowerZ = 2131427570;
    public static int layoutLowerZ0 = 2131427690;
    public static int layoutLowerZ1 = 2131427942;
    public static int layoutLowerZ2 = 2131428495;
}
