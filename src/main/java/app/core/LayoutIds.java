/*
 * Table of int ids in two parts: fields grouped by letter that hold literal values, then named
 * fields read from R.id. Every field is public static but not final, so each is set when the class
 * loads and any code may reassign it later. None of them is a compile-time constant, so readers
 * get the field's value at run time and not a copy fixed into their own code.
 */
package app.core;

public final class LayoutIds {
    /**
     * Each upper-case letter A to Z has four fields: the bare letter and the suffixes 0, 1 and 2.
     * These are literals, not references to R, so they keep these values even if the resource
     * table is regenerated and the ids move.
     */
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
     * Lower-case letters A to L have five fields, with suffixes 0 to 3, while M to Z stop at
     * suffix 2. Code that picks these fields by letter and suffix must not expect a suffix 3 after
     * L.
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

    /**
     * View ids read by name. The three fragment containers are one view id.
     */
    public static int actionContainer = R.id.actionContainer;
    /**
     * From here on, every value comes from R.id, so these fields follow the resource table and do
     * not hold literals.
     */
    public static int adContainerStart = R.id.adContainerStart;
    public static int adIcon = R.id.adIcon;
    public static int adLabel = R.id.adLabel;
    public static int adProgressBar = R.id.adProgressBar;
    public static int adSubtitleText = R.id.adSubtitleText;
    public static int adTitleText = R.id.adTitleText;
    public static int animation = R.id.animation;
    public static int animationView = R.id.animationView;
    public static int avatar = R.id.avatar;
    public static int badge = R.id.badge;
    public static int blockOtherFirstText = R.id.blockOtherFirstText;
    public static int blockOtherSecondText = R.id.blockOtherSecondText;
    public static int bottomLayout = R.id.bottomLayout;
    public static int buttonRow = R.id.buttonRow;
    /**
     * caption, captionText and captionView are three different R.id entries, as are the title,
     * subtitle, label, value, icon and image families below. findViewById returns null when the id
     * it is given is not in the inflated hierarchy, so a field with a similar name is not a
     * substitute.
     */
    public static int caption = R.id.caption;
    public static int captionText = R.id.captionText;
    public static int captionView = R.id.captionView;
    public static int check = R.id.check;
    /**
     * childContainer, fragmentContainer and mainContainer are separate fields, so reassigning one
     * at run time leaves the other two unchanged.
     */
    public static int childContainer = R.id.fragment_container;
    public static int closeButton = R.id.closeButton;
    public static int container = R.id.container;
    public static int contentFrame = R.id.contentFrame;
    public static int contentLayout = R.id.contentLayout;
    public static int controlDetailAnimation = R.id.controlDetailAnimation;
    public static int controlDetailLeftIcon = R.id.controlDetailLeftIcon;
    public static int controlDetailRightIcon = R.id.controlDetailRightIcon;
    public static int controlDetailSubtitle = R.id.controlDetailSubtitle;
    public static int controlDetailTitle = R.id.controlDetailTitle;
    public static int controlInclude = R.id.controlInclude;
    public static int detail = R.id.detail;
    public static int detailContainer = R.id.detailContainer;
    public static int detailText = R.id.detailText;
    public static int divider = R.id.divider;
    public static int enableSwitch = R.id.enableSwitch;
    public static int extraText = R.id.extraText;
    /**
     * First to fourth each have a full option set of Check, Row, Switch and Text. The fifth set
     * has only Check and Row; there is no fifthOptionSwitch or fifthOptionText field here.
     */
    public static int fifthOptionCheck = R.id.fifthOptionCheck;
    public static int fifthOptionRow = R.id.fifthOptionRow;
    public static int fifthShimmer = R.id.fifthShimmer;
    public static int firstOptionCheck = R.id.firstOptionCheck;
    public static int firstOptionRow = R.id.firstOptionRow;
    public static int firstOptionSwitch = R.id.firstOptionSwitch;
    public static int firstOptionText = R.id.firstOptionText;
    /**
     * RowStart and RowEnd pairs exist only for first to fourth; there is no fifth pair.
     */
    public static int firstRowEnd = R.id.firstRowEnd;
    public static int firstRowStart = R.id.firstRowStart;
    public static int firstShimmer = R.id.firstShimmer;
    public static int firstText = R.id.firstText;
    public static int footer = R.id.footer;
    public static int footerLayout = R.id.footerLayout;
    /**
     * fourRowsLabel One to Four and linearRowsLabel One to Four are two separate sets of R.id
     * entries. Fields from one set do not find views that carry the other set's ids.
     */
    public static int fourRowsLabelFour = R.id.fourRowsLabelFour;
    public static int fourRowsLabelOne = R.id.fourRowsLabelOne;
    public static int fourRowsLabelThree = R.id.fourRowsLabelThree;
    public static int fourRowsLabelTwo = R.id.fourRowsLabelTwo;
    public static int fourthOptionCheck = R.id.fourthOptionCheck;
    public static int fourthOptionRow = R.id.fourthOptionRow;
    public static int fourthOptionSwitch = R.id.fourthOptionSwitch;
    public static int fourthOptionText = R.id.fourthOptionText;
    public static int fourthRowEnd = R.id.fourthRowEnd;
    public static int fourthRowStart = R.id.fourthRowStart;
    public static int fourthShimmer = R.id.fourthShimmer;
    public static int fourthText = R.id.fourthText;
    public static int fragmentContainer = R.id.fragment_container;
    public static int frameLayout = R.id.frameLayout;
    public static int headerIcon = R.id.headerIcon;
    public static int headerImage = R.id.headerImage;
    public static int headerLayout = R.id.headerLayout;
    public static int headerSubtitle = R.id.headerSubtitle;
    public static int headerTitle = R.id.headerTitle;
    /**
     * The home ids form their own set. homePlayerView, homePlayerFrame and homePlayerControl are
     * different entries from playerView further down.
     */
    public static int homeAnimation = R.id.homeAnimation;
    public static int homeCard = R.id.homeCard;
    public static int homeDivider = R.id.homeDivider;
    public static int homeLeftFrame = R.id.homeLeftFrame;
    public static int homeLeftIcon = R.id.homeLeftIcon;
    public static int homePlayerControl = R.id.homePlayerControl;
    public static int homePlayerFrame = R.id.homePlayerFrame;
    public static int homePlayerView = R.id.homePlayerView;
    public static int homeRightIcon = R.id.homeRightIcon;
    public static int homeScreenLayout = R.id.homeScreenLayout;
    public static int homeTitle = R.id.homeTitle;
    public static int homeToggle = R.id.homeToggle;
    public static int icon = R.id.icon;
    public static int iconEnd = R.id.iconEnd;
    public static int iconStart = R.id.iconStart;
    public static int iconView = R.id.iconView;
    public static int image = R.id.image;
    public static int imageView = R.id.imageView;
    public static int includedPanel = R.id.includedPanel;
    public static int infoLabel = R.id.infoLabel;
    public static int infoLayout = R.id.infoLayout;
    public static int infoValue = R.id.infoValue;
    public static int inputField = R.id.inputField;
    public static int inputLabel = R.id.inputLabel;
    public static int label = R.id.label;
    public static int labelText = R.id.labelText;
    public static int leftAnimation = R.id.leftAnimation;
    public static int linearContainer = R.id.linearContainer;
    public static int linearRowsContainer = R.id.linearRowsContainer;
    public static int linearRowsLabelFour = R.id.linearRowsLabelFour;
    public static int linearRowsLabelOne = R.id.linearRowsLabelOne;
    public static int linearRowsLabelThree = R.id.linearRowsLabelThree;
    public static int linearRowsLabelTwo = R.id.linearRowsLabelTwo;
    public static int listSubtitleText = R.id.listSubtitleText;
    public static int listTitleText = R.id.listTitleText;
    public static int listView = R.id.listView;
    public static int loader = R.id.loader;
    public static int loadingAnimation = R.id.loadingAnimation;
    public static int logo = R.id.logo;
    /**
     * The four lottieList ids are distinct from lottieView and from the other animation ids.
     */
    public static int lottieListAnimation = R.id.lottieListAnimation;
    public static int lottieListItems = R.id.lottieListItems;
    public static int lottieListSubtitle = R.id.lottieListSubtitle;
    public static int lottieListTitle = R.id.lottieListTitle;
    public static int lottieView = R.id.lottieView;
    public static int mainAnimation = R.id.mainAnimation;
    public static int mainContainer = R.id.fragment_container;
    public static int mainContentLayout = R.id.mainContentLayout;
    public static int mainStatusText = R.id.mainStatusText;
    public static int mainTitle = R.id.mainTitle;
    public static int overlayLayout = R.id.overlayLayout;
    /**
     * pager and viewPager name different R.id entries, as do tabLayout and tabs. Use the one whose
     * id appears in the layout that was actually inflated.
     */
    public static int pager = R.id.pager;
    public static int panelContainer = R.id.panelContainer;
    /**
     * There are five distinct panel icon ids: panelIcon plus the Alt, Secondary, Tertiary and
     * Quaternary variants.
     */
    public static int panelIcon = R.id.panelIcon;
    public static int panelIconAlt = R.id.panelIconAlt;
    public static int panelIconQuaternary = R.id.panelIconQuaternary;
    public static int panelIconSecondary = R.id.panelIconSecondary;
    public static int panelIconTertiary = R.id.panelIconTertiary;
    public static int panelText = R.id.panelText;
    public static int panelTitle = R.id.panelTitle;
    public static int parallax = R.id.parallax;
    public static int parallaxPreview = R.id.parallaxPreview;
    public static int playerView = R.id.playerView;
    public static int policyContentFrame = R.id.policyContentFrame;
    public static int policyScrollView = R.id.policyScrollView;
    public static int policyTitleText = R.id.policyTitleText;
    public static int previewIcon = R.id.previewIcon;
    public static int primaryActionText = R.id.primaryActionText;
    public static int primaryText = R.id.primaryText;
    /**
     * The rate ids cover two images, a title, a message, a divider and positive and negative
     * buttons. The thanks ids further down are a separate set.
     */
    public static int rateDialogContainer = R.id.rateDialogContainer;
    public static int rateDivider = R.id.rateDivider;
    public static int rateImageOne = R.id.rateImageOne;
    public static int rateImageTwo = R.id.rateImageTwo;
    public static int rateMessageText = R.id.rateMessageText;
    public static int rateNegativeButton = R.id.rateNegativeButton;
    public static int ratePositiveButton = R.id.ratePositiveButton;
    public static int rateTitleText = R.id.rateTitleText;
    public static int relativeContainer = R.id.relativeContainer;
    /**
     * Rewarded ids come as left and right pairs of icon and text, plus one action text.
     */
    public static int rewardedActionText = R.id.rewardedActionText;
    public static int rewardedLeftIcon = R.id.rewardedLeftIcon;
    public static int rewardedLeftText = R.id.rewardedLeftText;
    public static int rewardedRightIcon = R.id.rewardedRightIcon;
    public static int rewardedRightText = R.id.rewardedRightText;
    public static int rightAnimation = R.id.rightAnimation;
    public static int row = R.id.row;
    public static int secondOptionCheck = R.id.secondOptionCheck;
    public static int secondOptionRow = R.id.secondOptionRow;
    public static int secondOptionSwitch = R.id.secondOptionSwitch;
    public static int secondOptionText = R.id.secondOptionText;
    public static int secondRowEnd = R.id.secondRowEnd;
    public static int secondRowStart = R.id.secondRowStart;
    public static int secondShimmer = R.id.secondShimmer;
    public static int secondText = R.id.secondText;
    public static int secondaryActionText = R.id.secondaryActionText;
    public static int secondaryText = R.id.secondaryText;
    public static int setSuccessFirstImage = R.id.setSuccessFirstImage;
    public static int setSuccessFrame = R.id.setSuccessFrame;
    public static int setSuccessSecondImage = R.id.setSuccessSecondImage;
    public static int settingContainer = R.id.settingContainer;
    public static int shimmerImage = R.id.shimmerImage;
    public static int shimmerLayout = R.id.shimmerLayout;
    /**
     * Shimmer ids run from first to sixth. That is one more than the five option rows and two more
     * than the four row texts.
     */
    public static int sixthShimmer = R.id.sixthShimmer;
    public static int statusText = R.id.statusText;
    public static int statusView = R.id.statusView;
    public static int subtitle = R.id.subtitle;
    public static int subtitleText = R.id.subtitleText;
    public static int subtitleView = R.id.subtitleView;
    public static int tabLayout = R.id.tabLayout;
    public static int tabs = R.id.tabs;
    public static int textInputField = R.id.textInputField;
    public static int textInputLayout = R.id.textInputLayout;
    public static int thanksCloseText = R.id.thanksCloseText;
    public static int thanksContainer = R.id.thanksContainer;
    public static int thanksMessageText = R.id.thanksMessageText;
    public static int thanksTitleText = R.id.thanksTitleText;
    public static int thirdOptionCheck = R.id.thirdOptionCheck;
    public static int thirdOptionRow = R.id.thirdOptionRow;
    public static int thirdOptionSwitch = R.id.thirdOptionSwitch;
    public static int thirdOptionText = R.id.thirdOptionText;
    public static int thirdRowEnd = R.id.thirdRowEnd;
    public static int thirdRowStart = R.id.thirdRowStart;
    public static int thirdShimmer = R.id.thirdShimmer;
    public static int thirdText = R.id.thirdText;
    public static int thumb = R.id.thumb;
    public static int timeView = R.id.timeView;
    public static int title = R.id.title;
    public static int titleText = R.id.titleText;
    public static int titleView = R.id.titleView;
    /**
     * toolbar, toolbarIcon and toolbarLayout are separate entries from topBarIcon, topBarText and
     * topLayout; the two groups share no ids.
     */
    public static int toolbar = R.id.toolbar;
    public static int toolbarIcon = R.id.toolbarIcon;
    public static int toolbarLayout = R.id.toolbarLayout;
    public static int topBarIcon = R.id.topBarIcon;
    public static int topBarText = R.id.topBarText;
    public static int topLayout = R.id.topLayout;
    public static int value = R.id.value;
    public static int valueText = R.id.valueText;
    public static int viewPager = R.id.viewPager;
    public static int waitingMessageText = R.id.waitingMessageText;
    public static int waitingProgressIndicator = R.id.waitingProgressIndicator;
}
