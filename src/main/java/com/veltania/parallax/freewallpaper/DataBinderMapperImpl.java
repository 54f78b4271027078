/*
 * Turns layout resource ids into generated view-binding objects for androidx data binding. A
 * static SparseIntArray, filled once when the class initialises, maps each resource id (a MiscIds
 * constant) to a dense local id from 1 to 60. getDataBinder looks up that local id and insists the
 * view carries a tag. It then picks one of two helper switch methods by block of 50, and the
 * helper checks the exact tag string before constructing the matching binding. Unknown resource
 * ids yield null, a missing tag throws RuntimeException and a wrong tag throws
 * IllegalArgumentException; the reverse lookups by tag and by BR id always return 0 and null.
 */
package com.veltania.parallax.freewallpaper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.MiscIds;
import app.databinding.ActivitySplashBinding;
import app.databinding.AnimatedCardBinding;
import app.databinding.ConstraintQuadTextAltBinding;
import app.databinding.ConstraintQuadTextBinding;
import app.databinding.ConstraintRootBinding;
import app.databinding.ConstraintTextBinding;
import app.databinding.ConstraintTextLinearAltBinding;
import app.databinding.ConstraintTextLinearBinding;
import app.databinding.ContentRowBinding;
import app.databinding.ControlDetailImplBinding;
import app.databinding.DetailPanelBinding;
import app.databinding.DialogInviteRateAppBinding;
import app.databinding.DialogInviteRewardedBinding;
import app.databinding.DialogThankYouForFeedbackBinding;
import app.databinding.DialogWaitingSettingBinding;
import app.databinding.ExtendedHeaderBinding;
import app.databinding.FourLabelBinding;
import app.databinding.FourLabelBinding2;
import app.databinding.FourTextRowsImplBinding;
import app.databinding.FragmentHomeImplBinding;
import app.databinding.FragmentHostBinding;
import app.databinding.FragmentPolicyBinding;
import app.databinding.FrameContainerBinding;
import app.databinding.ItemDetailConstraintBinding;
import app.databinding.ItemHeaderConstraintBinding;
import app.databinding.ItemImageTextBinding;
import app.databinding.InfoRowBinding;
import app.databinding.LayoutSetSuccessBinding;
import app.databinding.LayoutTopBarBinding;
import app.databinding.LinearTextRowsImplBinding;
import app.databinding.ListScreenBinding2;
import app.databinding.LottieBannerBinding;
import app.databinding.LottieFrameBinding;
import app.databinding.LottieListImplBinding;
import app.databinding.LottieRecyclerBinding;
import app.databinding.LottieRelativeItemBinding;
import app.databinding.LottieRowBinding;
import app.databinding.MainScreenBinding2;
import app.databinding.MainScreenImplBinding;
import app.databinding.PagerFrameBinding;
import app.databinding.PagerFrameImplBinding;
import app.databinding.PagerScreenBinding;
import app.databinding.ParallaxHomeBinding;
import app.databinding.PreviewPanelFullBinding;
import app.databinding.ProfileHeaderBinding;
import app.databinding.ProfileHeaderBinding2;
import app.databinding.ProfileStatusBinding;
import app.databinding.RecyclerScreenBinding;
import app.databinding.RelativeFrameLinearBinding;
import app.databinding.RelativeRootBinding;
import app.databinding.SettingsBinding;
import app.databinding.SettingsFormBinding2;
import app.databinding.ShapeHeaderBinding;
import app.databinding.ShimmerBinding;
import app.databinding.ShimmerImageItemBinding;
import app.databinding.TabPagerScreenBinding;
import app.databinding.TextGridItemBinding;
import app.databinding.TextHeaderBinding;
import app.databinding.TopBarScreenBinding;
import app.databinding.TwoTextBlockBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no instance fields, only the static lookup table and constants, so every instance behaves
 * identically and each one answers from the same shared table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ constants are local ids numbered 1 through 60 with no gaps. Zero is deliberately
   * never used, because SparseIntArray.get returns 0 for an absent key and getDataBinder reads 0
   * as "not a layout this mapper knows"; giving any layout local id 0 would make it silently
   * unresolvable.
   */
  private static final int LAYOUT_ACTIVITYDETAILLIVE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPARALLAXDETAIL = 3;

  private static final int LAYOUT_ACTIVITYSPLASH = 4;

  private static final int LAYOUT_ADROWITEM = 5;

  private static final int LAYOUT_DIALOGANSWERAGE = 6;

  private static final int LAYOUT_DIALOGANSWERAGEAFTER = 7;

  private static final int LAYOUT_DIALOGBASECONFIRM = 8;

  private static final int LAYOUT_DIALOGCHECKINTERNET = 9;

  private static final int LAYOUT_DIALOGCHOOSEMUSIC = 10;

  private static final int LAYOUT_DIALOGCONFIRMREWARDINTERSTITIAL = 11;

  private static final int LAYOUT_DIALOGDELETERINGTONE = 12;

  private static final int LAYOUT_DIALOGEXITAPP = 13;

  private static final int LAYOUT_DIALOGEXPLAINPERMISSIONNOTIFY = 14;

  private static final int LAYOUT_DIALOGFEEDBACK = 15;

  private static final int LAYOUT_DIALOGGIFTWATCHADS = 16;

  private static final int LAYOUT_DIALOGINVITERATEAPP = 17;

  private static final int LAYOUT_DIALOGINVITEREWARDED = 18;

  private static final int LAYOUT_DIALOGINVITEWATCHADS = 19;

  private static final int LAYOUT_DIALOGLOADINGADS = 20;

  private static final int LAYOUT_DIALOGONCEWATCHADS = 21;

  private static final int LAYOUT_DIALOGOPTIONSETWALLPAPER = 22;

  private static final int LAYOUT_DIALOGPERMISSIONNOTIFY = 23;

  private static final int LAYOUT_DIALOGRATINGONSTORE = 24;

  private static final int LAYOUT_DIALOGREQUESTPERMISSIONSTORAGE = 25;

  private static final int LAYOUT_DIALOGREQUESTPERMISSIONSTORAGEAGAIN = 26;

  private static final int LAYOUT_DIALOGREQUIREWATCHADS = 27;

  private static final int LAYOUT_DIALOGREQUIREWATCHADSAGAIN = 28;

  private static final int LAYOUT_DIALOGRESETDEFAULT1 = 29;

  private static final int LAYOUT_DIALOGTHANKYOUFORFEEDBACK = 30;

  private static final int LAYOUT_DIALOGWAITINGSETTING = 31;

  private static final int LAYOUT_DIALOGWARNINGNOTSUPPORTPARALLAX = 32;

  private static final int LAYOUT_FRAGMENTACCOUNT = 33;

  private static final int LAYOUT_FRAGMENTDOWNLOAD = 34;

  private static final int LAYOUT_FRAGMENTFAVORITE = 35;

  private static final int LAYOUT_FRAGMENTHOME = 36;

  private static final int LAYOUT_FRAGMENTINTRO = 37;

  private static final int LAYOUT_FRAGMENTINTRO2 = 38;

  private static final int LAYOUT_FRAGMENTLIBRARYPARALLAX = 39;

  private static final int LAYOUT_FRAGMENTLIBRARYWALLPAPER = 40;

  private static final int LAYOUT_FRAGMENTLIVEWALLPAPER = 41;

  private static final int LAYOUT_FRAGMENTPARALLAX = 42;

  private static final int LAYOUT_FRAGMENTPOLICY = 43;

  private static final int LAYOUT_FRAGMENTSETTING = 44;

  private static final int LAYOUT_ITEMLIVEHOMEPAGE = 45;

  private static final int LAYOUT_ITEMLIVEPROFILE = 46;

  private static final int LAYOUT_ITEMLOADING = 47;

  private static final int LAYOUT_ITEMPARALLAXHOMEPAGE = 48;

  private static final int LAYOUT_ITEMPARALLAXPROFILE = 49;

  /**
   * Local id 50 is the last one the first helper serves, since (50 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMSHIMMERLOADING = 50;

  /**
   * Local id 51 is the first one routed to the second helper: (51 - 1) / 50 = 1. Renumbering these
   * constants must keep each id inside the helper whose switch lists it, or the lookup succeeds
   * but the helper falls through to null.
   */
  private static final int LAYOUT_LAYOUTADS = 51;

  private static final int LAYOUT_LAYOUTBLOCKSCREENOTHER = 52;

  private static final int LAYOUT_LAYOUTCONTROLDETAIL = 53;

  private static final int LAYOUT_LAYOUTHOMESCREEN = 54;

  private static final int LAYOUT_LAYOUTSETSUCCESS = 55;

  private static final int LAYOUT_LAYOUTTOPBAR = 56;

  private static final int LAYOUT_LAYOUTWARNINGWHENUNINSTALL = 57;

  private static final int LAYOUT_NATIVEADUNIFIED = 58;

  private static final int LAYOUT_SEARCHFRAGMENT = 59;

  /**
   * Highest local id; it equals the initial capacity given to the lookup table below, and it is
   * well under 101, where a third helper would be needed.
   */
  private static final int LAYOUT_SHIMMERCATEGORYROW = 60;

  /**
   * Keys are layout resource ids, values are the local ids above. The capacity of 60 matches the
   * number of puts in the static block, so filling it needs no regrowth; adding more entries still
   * works because the array grows on demand.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);

  static {
    // Runs once during class initialisation, so the table is complete before any getDataBinder
    // call. If two MiscIds constants ever shared a value, the later put would replace the earlier
    // entry and the earlier local id could no longer be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerA, LAYOUT_ACTIVITYDETAILLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerB, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerC, LAYOUT_ACTIVITYPARALLAXDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerD, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerE, LAYOUT_ADROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerF, LAYOUT_DIALOGANSWERAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerG, LAYOUT_DIALOGANSWERAGEAFTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerH, LAYOUT_DIALOGBASECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerI, LAYOUT_DIALOGCHECKINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerJ, LAYOUT_DIALOGCHOOSEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerK, LAYOUT_DIALOGCONFIRMREWARDINTERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerL, LAYOUT_DIALOGDELETERINGTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerM, LAYOUT_DIALOGEXITAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerN, LAYOUT_DIALOGEXPLAINPERMISSIONNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerO, LAYOUT_DIALOGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerP, LAYOUT_DIALOGGIFTWATCHADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerQ, LAYOUT_DIALOGINVITERATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerR, LAYOUT_DIALOGINVITEREWARDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerS, LAYOUT_DIALOGINVITEWATCHADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerT, LAYOUT_DIALOGLOADINGADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerU, LAYOUT_DIALOGONCEWATCHADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerV, LAYOUT_DIALOGOPTIONSETWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerW, LAYOUT_DIALOGPERMISSIONNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerX, LAYOUT_DIALOGRATINGONSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerY, LAYOUT_DIALOGREQUESTPERMISSIONSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerZ, LAYOUT_DIALOGREQUESTPERMISSIONSTORAGEAGAIN);
    // Upper-case constants continue the sequence at local id 27, so the table's order of puts
    // mirrors the numeric order of the local ids rather than any order of the keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperA, LAYOUT_DIALOGREQUIREWATCHADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperB, LAYOUT_DIALOGREQUIREWATCHADSAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperC, LAYOUT_DIALOGRESETDEFAULT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperD, LAYOUT_DIALOGTHANKYOUFORFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperE, LAYOUT_DIALOGWAITINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperF, LAYOUT_DIALOGWARNINGNOTSUPPORTPARALLAX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperG, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperH, LAYOUT_FRAGMENTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperI, LAYOUT_FRAGMENTFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperJ, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperK, LAYOUT_FRAGMENTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperL, LAYOUT_FRAGMENTINTRO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperM, LAYOUT_FRAGMENTLIBRARYPARALLAX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperN, LAYOUT_FRAGMENTLIBRARYWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperO, LAYOUT_FRAGMENTLIVEWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperP, LAYOUT_FRAGMENTPARALLAX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperQ, LAYOUT_FRAGMENTPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperR, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperT, LAYOUT_ITEMLIVEHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperU, LAYOUT_ITEMLIVEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperV, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperW, LAYOUT_ITEMPARALLAXHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperX, LAYOUT_ITEMPARALLAXPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperY, LAYOUT_ITEMSHIMMERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscUpperZ, LAYOUT_LAYOUTADS);
    // The suffixed constants map to local ids 52 to 60, all of which are handled by
    // internalGetViewDataBinding1 rather than the first helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerA0, LAYOUT_LAYOUTBLOCKSCREENOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerB0, LAYOUT_LAYOUTCONTROLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerC0, LAYOUT_LAYOUTHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerE0, LAYOUT_LAYOUTSETSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerF0, LAYOUT_LAYOUTTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerG0, LAYOUT_LAYOUTWARNINGWHENUNINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerL0, LAYOUT_NATIVEADUNIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerO0, LAYOUT_SEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiscIds.miscLowerP0, LAYOUT_SHIMMERCATEGORYROW);
  }

  /**
   * Serves local ids 1 to 50. Each case compares the view's tag with one fixed string of the form
   * "layout/<layout name>_0"; a match constructs that case's binding from the component and view,
   * and a mismatch throws IllegalArgumentException naming the layout and the tag actually
   * received. Which binding class is built is decided only by this pairing, not by any resemblance
   * between class and layout names.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked path: the resource id MiscIds.miscLowerA looks up local id 1, (1 - 1) / 50 = 0
      // selects this helper, and a tag of "layout/activity_detail_live_0" produces a
      // FragmentHomeImplBinding.
      case  LAYOUT_ACTIVITYDETAILLIVE: {
        // Calling equals on the literal means a tag that is not a String simply fails the
        // comparison and reaches the exception below instead of causing a ClassCastException; a
        // null tag never gets here because getDataBinder rejects it first.
        if ("layout/activity_detail_live_0".equals(tag)) {
          return new FragmentHomeImplBinding(component, view);
        }
        // The message includes the received tag, so a view inflated from a different layout, or
        // one whose tag was overwritten by app code, shows up here with the offending value.
        throw new IllegalArgumentException("The tag for activity_detail_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new FragmentHostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARALLAXDETAIL: {
        if ("layout/activity_parallax_detail_0".equals(tag)) {
          return new MainScreenImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parallax_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ADROWITEM: {
        if ("layout/ad_row_item_0".equals(tag)) {
          return new RelativeRootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_row_item is invalid. Received: " + tag);
      }
      // Local id 6; the binding built for this layout is ListScreenBinding2, and swapping it for
      // another class would hand callers an object whose fields do not match the inflated view
      // tree.
      case  LAYOUT_DIALOGANSWERAGE: {
        if ("layout/dialog_answer_age_0".equals(tag)) {
          return new ListScreenBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_answer_age is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGANSWERAGEAFTER: {
        if ("layout/dialog_answer_age_after_0".equals(tag)) {
          return new RecyclerScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_answer_age_after is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBASECONFIRM: {
        if ("layout/dialog_base_confirm_0".equals(tag)) {
          return new TextGridItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKINTERNET: {
        if ("layout/dialog_check_internet_0".equals(tag)) {
          return new InfoRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_internet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSEMUSIC: {
        if ("layout/dialog_choose_music_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_music is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMREWARDINTERSTITIAL: {
        if ("layout/dialog_confirm_reward_interstitial_0".equals(tag)) {
          return new ProfileStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_reward_interstitial is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETERINGTONE: {
        if ("layout/dialog_delete_ringtone_0".equals(tag)) {
          return new ConstraintTextLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_ringtone is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXITAPP: {
        if ("layout/dialog_exit_app_0".equals(tag)) {
          return new ConstraintTextLinearAltBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXPLAINPERMISSIONNOTIFY: {
        if ("layout/dialog_explain_permission_notify_0".equals(tag)) {
          return new LinearTextRowsImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_explain_permission_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFEEDBACK: {
        if ("layout/dialog_feedback_0".equals(tag)) {
          return new SettingsFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGIFTWATCHADS: {
        if ("layout/dialog_gift_watch_ads_0".equals(tag)) {
          return new ItemHeaderConstraintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift_watch_ads is invalid. Received: " + tag);
      }
      // Local id 17; here the binding class and layout name happen to correspond, but the same
      // exact-tag rule applies as in every other case.
      case  LAYOUT_DIALOGINVITERATEAPP: {
        if ("layout/dialog_invite_rate_app_0".equals(tag)) {
          return new DialogInviteRateAppBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_rate_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITEREWARDED: {
        if ("layout/dialog_invite_rewarded_0".equals(tag)) {
          return new DialogInviteRewardedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_rewarded is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITEWATCHADS: {
        if ("layout/dialog_invite_watch_ads_0".equals(tag)) {
          return new ProfileHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_watch_ads is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADINGADS: {
        if ("layout/dialog_loading_ads_0".equals(tag)) {
          return new LottieBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading_ads is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGONCEWATCHADS: {
        if ("layout/dialog_once_watch_ads_0".equals(tag)) {
          return new FourLabelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_once_watch_ads is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPTIONSETWALLPAPER: {
        if ("layout/dialog_option_set_wallpaper_0".equals(tag)) {
          return new ConstraintTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_option_set_wallpaper is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSIONNOTIFY: {
        if ("layout/dialog_permission_notify_0".equals(tag)) {
          return new ProfileHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATINGONSTORE: {
        if ("layout/dialog_rating_on_store_0".equals(tag)) {
          return new TextHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rating_on_store is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREQUESTPERMISSIONSTORAGE: {
        if ("layout/dialog_request_permission_storage_0".equals(tag)) {
          return new ConstraintQuadTextAltBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_request_permission_storage is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREQUESTPERMISSIONSTORAGEAGAIN: {
        if ("layout/dialog_request_permission_storage_again_0".equals(tag)) {
          return new ConstraintQuadTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_request_permission_storage_again is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREQUIREWATCHADS: {
        if ("layout/dialog_require_watch_ads_0".equals(tag)) {
          return new ItemImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_require_watch_ads is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREQUIREWATCHADSAGAIN: {
        if ("layout/dialog_require_watch_ads_again_0".equals(tag)) {
          return new FourTextRowsImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_require_watch_ads_again is invalid. Received: " + tag);
      }
      // The layout name already ends in "_1", so the expected tag carries both suffixes:
      // "layout/dialog_reset_default_1_0". Matching on a prefix instead would confuse it with any
      // other layout sharing the same leading name.
      case  LAYOUT_DIALOGRESETDEFAULT1: {
        if ("layout/dialog_reset_default_1_0".equals(tag)) {
          return new ItemDetailConstraintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reset_default_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTHANKYOUFORFEEDBACK: {
        if ("layout/dialog_thank_you_for_feedback_0".equals(tag)) {
          return new DialogThankYouForFeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_thank_you_for_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWAITINGSETTING: {
        if ("layout/dialog_waiting_setting_0".equals(tag)) {
          return new DialogWaitingSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_waiting_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWARNINGNOTSUPPORTPARALLAX: {
        if ("layout/dialog_warning_not_support_parallax_0".equals(tag)) {
          return new FourLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_warning_not_support_parallax is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new DetailPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOAD: {
        if ("layout/fragment_download_0".equals(tag)) {
          return new PagerScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITE: {
        if ("layout/fragment_favorite_0".equals(tag)) {
          return new TabPagerScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new MainScreenBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTRO: {
        if ("layout/fragment_intro_0".equals(tag)) {
          return new LottieFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
      }
      // Local id 38; "intro2" is part of the layout name, so its tag is "layout/fragment_intro2_0"
      // and it cannot match the tag of the fragment_intro case just above.
      case  LAYOUT_FRAGMENTINTRO2: {
        if ("layout/fragment_intro2_0".equals(tag)) {
          return new ContentRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intro2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIBRARYPARALLAX: {
        if ("layout/fragment_library_parallax_0".equals(tag)) {
          return new LottieRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library_parallax is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIBRARYWALLPAPER: {
        if ("layout/fragment_library_wallpaper_0".equals(tag)) {
          return new LottieListImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library_wallpaper is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEWALLPAPER: {
        if ("layout/fragment_live_wallpaper_0".equals(tag)) {
          return new PagerFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_wallpaper is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARALLAX: {
        if ("layout/fragment_parallax_0".equals(tag)) {
          return new PagerFrameImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parallax is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOLICY: {
        if ("layout/fragment_policy_0".equals(tag)) {
          return new FragmentPolicyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new TopBarScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVEHOMEPAGE: {
        if ("layout/item_live_homepage_0".equals(tag)) {
          return new AnimatedCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_homepage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVEPROFILE: {
        if ("layout/item_live_profile_0".equals(tag)) {
          return new ShapeHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOADING: {
        if ("layout/item_loading_0".equals(tag)) {
          return new LottieRelativeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARALLAXHOMEPAGE: {
        if ("layout/item_parallax_homepage_0".equals(tag)) {
          return new ParallaxHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parallax_homepage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARALLAXPROFILE: {
        if ("layout/item_parallax_profile_0".equals(tag)) {
          return new LottieRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parallax_profile is invalid. Received: " + tag);
      }
      // Local id 50, the last case this helper owns; the next layout in numeric order is handled
      // by internalGetViewDataBinding1.
      case  LAYOUT_ITEMSHIMMERLOADING: {
        if ("layout/item_shimmer_loading_0".equals(tag)) {
          return new ShimmerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shimmer_loading is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id outside 1 to 50, which getDataBinder's routing never passes
    // in while the ids stay in their blocks.
    return null;
  }

  /**
   * Serves local ids 51 to 60 with the same exact-tag check and exception as the first helper;
   * only the set of cases differs.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked path: local id 51 gives (51 - 1) / 50 = 1, so getDataBinder calls this method, and
      // a tag of "layout/layout_ads_0" yields a RelativeFrameLinearBinding.
      case  LAYOUT_LAYOUTADS: {
        if ("layout/layout_ads_0".equals(tag)) {
          return new RelativeFrameLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ads is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBLOCKSCREENOTHER: {
        if ("layout/layout_block_screen_other_0".equals(tag)) {
          return new TwoTextBlockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_block_screen_other is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTROLDETAIL: {
        if ("layout/layout_control_detail_0".equals(tag)) {
          return new ControlDetailImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_control_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMESCREEN: {
        if ("layout/layout_home_screen_0".equals(tag)) {
          return new PreviewPanelFullBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETSUCCESS: {
        if ("layout/layout_set_success_0".equals(tag)) {
          return new LayoutSetSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_set_success is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOPBAR: {
        if ("layout/layout_top_bar_0".equals(tag)) {
          return new LayoutTopBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWARNINGWHENUNINSTALL: {
        if ("layout/layout_warning_when_uninstall_0".equals(tag)) {
          return new ExtendedHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_warning_when_uninstall is invalid. Received: " + tag);
      }
      // Local id 58; a view tagged for any other layout, even one from this same table, is
      // rejected with IllegalArgumentException rather than returning null.
      case  LAYOUT_NATIVEADUNIFIED: {
        if ("layout/native_ad_unified_0".equals(tag)) {
          return new FrameContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for native_ad_unified is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHFRAGMENT: {
        if ("layout/search_fragment_0".equals(tag)) {
          return new ConstraintRootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
      }
      // Local id 60, the highest; (60 - 1) / 50 = 1 keeps it in this helper, and its tag must be
      // "layout/shimmer_category_row_0".
      case  LAYOUT_SHIMMERCATEGORYROW: {
        if ("layout/shimmer_category_row_0".equals(tag)) {
          return new ShimmerImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_category_row is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id outside 51 to 60, which the routing in getDataBinder does
    // not send here.
    return null;
  }

  /**
   * Lists the other mappers this module depends on. Each call builds new mapper instances rather
   * than reusing earlier ones.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the one dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper comes from the androidx data binding library itself, so bindings
    // for layouts outside this table can still be resolved through it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so any layout not registered in the
    // static block gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids belong to this mapper; for anything else the method returns null
    // without touching the view, leaving other mappers free to handle the layout.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of ours, so untagged views from
      // unrelated layouts return null rather than throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises RuntimeException, while a present but wrong tag raises
        // IllegalArgumentException inside the helpers, so the two failures can be told apart by
        // type.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split across the helper methods in blocks of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked routing: local id 36 gives 35 / 50 = 0 and calls the first helper; local id 55
      // gives 54 / 50 = 1 and calls the second. A local id above 100 would give 2, match no case
      // here and fall through to null.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layouts not in the lookup table and for any routing index without a case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw returns null, including known layouts whose first view is
    // tagged, so callers of this overload must handle a null binding.
    return null;
  }

  /**
   * Layouts are looked up by id only; no tag name is mapped back to an id.
   */
  @Override
  public int getLayoutId(String tag) {
    // Ignores its argument entirely and returns 0 for every tag, including null.
    return 0;
  }

  /**
   * The layouts declare no variables, so no BR id has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, so any caller converting an id to a name here must cope with
    // null.
    return null;
  }
}
