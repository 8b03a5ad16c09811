/*
 * Translates Android layout resource ids and root-view tags into generated ViewDataBinding objects
 * for the data binding library. A resource id first goes through layoutIds to a local id from 1 to
 * 107. getDataBinder then checks the root view's tag, picks one of three createBindingGroup
 * methods by that local id, and each of those matches the exact tag string before it builds the
 * binding class. getLayoutId goes the other way, from a tag string back to a resource id, and
 * convertBrIdToString turns binding-variable ids into names. Every table is static, filled once in
 * a static initializer, and only read afterwards.
 */
package com.gartara.presentation;

import app.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclasses the library's DataBinderMapper so the binding runtime can ask it for bindings. An
 * instance holds no fields of its own: every lookup table is static, so any number of instances
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 107 with no gaps, and the number, not the name, decides the handling
   * method. Ids 1 to 50 go to createBindingGroupOne, 51 to 100 to createBindingGroupTwo, and 101
   * to 150 to createBindingGroupThree. Zero must never be used as a local id, because it is the
   * value SparseIntArray.get returns for a missing key, and getDataBinder reads it as "not
   * registered here".
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_ACTIVITYRIDE = 2;

  private static final int LAYOUT_ACTIVITYSEND = 3;

  private static final int LAYOUT_ACTIVITYSHARELIVELOCATION = 4;

  private static final int LAYOUT_AIRTELPAYMENTMETHODDELETECARDVIEW = 5;

  private static final int LAYOUT_AIRTELPRICEESTIMATEPAYMENTMETHODVIEW = 6;

  private static final int LAYOUT_COLLAPSEDDROPOFFSITEM = 7;

  private static final int LAYOUT_DIALOGGETPROMO = 8;

  private static final int LAYOUT_DIALOGREQUESTPERMISSION = 9;

  private static final int LAYOUT_DPOCARDPRICEESTIMATEPAYMENTMETHOD = 10;

  private static final int LAYOUT_DPOCARDPRICEESTIMATEPAYMENTMETHODCARDITEM = 11;

  private static final int LAYOUT_DPOPENDINGCARDVIEW = 12;

  private static final int LAYOUT_FIXEDCOLORRATINGBAR = 13;

  private static final int LAYOUT_FRAGMENTBOOKINGDETAILS = 14;

  private static final int LAYOUT_FRAGMENTBUSINESSAPPROVEREQUEST = 15;

  private static final int LAYOUT_FRAGMENTBUSINESSREQUESTCREATOR = 16;

  /**
   * Local id 17 is shared by two resources: the static block registers both
   * fragment_business_request_details and settings under it. Its case accepts either root tag and
   * builds the same binding class for both.
   */
  private static final int LAYOUT_FRAGMENTBUSINESSREQUESTDETAILS = 17;

  private static final int LAYOUT_FRAGMENTBUSINESSREQUESTSENT = 18;

  private static final int LAYOUT_FRAGMENTCONTACTSSUMMARY = 19;

  private static final int LAYOUT_FRAGMENTCREATECARDENTEREMAIL = 20;

  private static final int LAYOUT_FRAGMENTCREATECARDVERIFYEMAIL = 21;

  private static final int LAYOUT_FRAGMENTDPOCREATERESULTDIALOG = 22;

  private static final int LAYOUT_FRAGMENTDRIVERCANCELED = 23;

  private static final int LAYOUT_FRAGMENTDRIVERSBUSY = 24;

  private static final int LAYOUT_FRAGMENTENTERCONTACTDETAILS = 25;

  private static final int LAYOUT_FRAGMENTFLEXIPAYERROR = 26;

  private static final int LAYOUT_FRAGMENTHOME = 27;

  /**
   * Local id 28 is shared in the same way: fragment_new_ride_select_place and ride_flow are both
   * registered under it, and its case accepts either tag.
   */
  private static final int LAYOUT_FRAGMENTNEWRIDESELECTPLACE = 28;

  private static final int LAYOUT_FRAGMENTONGOINGRIDEREQUESTS = 29;

  private static final int LAYOUT_FRAGMENTONGOINGSENDREQUESTS = 30;

  private static final int LAYOUT_FRAGMENTREMATCHINGANOTHERDRIVER = 31;

  private static final int LAYOUT_FRAGMENTRIDEDPOCARDSLIST = 32;

  private static final int LAYOUT_FRAGMENTRIDEFARPICKUPLOCATIONWARNING = 33;

  private static final int LAYOUT_FRAGMENTRIDEPAIRSAFEBODAAVAILABLE = 34;

  /**
   * Local id 35 builds RideCardBinding, and so does local id 53 in group two, so a change to that
   * class affects both layouts.
   */
  private static final int LAYOUT_FRAGMENTRIDESEARCHINGSAFEBODA = 35;

  private static final int LAYOUT_FRAGMENTRIDESELECTPLACEDRAG = 36;

  private static final int LAYOUT_FRAGMENTRIDESIMILARADDRESSWARNING = 37;

  private static final int LAYOUT_FRAGMENTRIDESTARTED = 38;

  private static final int LAYOUT_FRAGMENTRIDESUMMARY = 39;

  private static final int LAYOUT_FRAGMENTRIDESUMMARYINFO = 40;

  /**
   * Local id 41 builds SendTripBinding2, the same class that local id 106 builds in group three.
   */
  private static final int LAYOUT_FRAGMENTSENDACCEPTED = 41;

  private static final int LAYOUT_FRAGMENTSENDDISPLAYLOCATIONS = 42;

  private static final int LAYOUT_FRAGMENTSENDMULTIDROPOFFSUMMARY = 43;

  private static final int LAYOUT_FRAGMENTSENDPAIR = 44;

  private static final int LAYOUT_FRAGMENTSENDPAIRSAFEBODAUNAVAILABLE = 45;

  private static final int LAYOUT_FRAGMENTSENDSEARCHINGSAFEBODA = 46;

  private static final int LAYOUT_FRAGMENTSENDSELECTINDEXEDORDERDETAILS = 47;

  private static final int LAYOUT_FRAGMENTSENDSELECTLOCATIONBYDRAGGING = 48;

  private static final int LAYOUT_FRAGMENTSENDSELECTPAYMENTMETHOD = 49;

  /**
   * This is the highest id in group one, since (50 - 1) / 50 is 0. Renumbering it to 51 would send
   * it to createBindingGroupTwo, which has no case for this layout, and the lookup would return
   * null.
   */
  private static final int LAYOUT_FRAGMENTSENDSELECTPLACE = 50;

  /**
   * This is the first id in group two, since (51 - 1) / 50 is 1 in integer division.
   */
  private static final int LAYOUT_FRAGMENTSENDSUMMARY = 51;

  private static final int LAYOUT_FRAGMENTSENDTUTORIAL = 52;

  private static final int LAYOUT_FRAGMENTSHARELIVELOCATIONTRIPDETAILS = 53;

  /**
   * Local ids 54, 62, 80 and 90 build classes from the bindings package rather than
   * app.databinding2. Their cases name the package in full.
   */
  private static final int LAYOUT_FRAGMENTSHARELIVELOCATIONTRIPDETAILSSENDER = 54;

  private static final int LAYOUT_FRAGMENTSHARELIVELOCATIONTRIPENDED = 55;

  private static final int LAYOUT_FRAGMENTSOSFAILED = 56;

  private static final int LAYOUT_FRAGMENTSOSRECEIVED = 57;

  private static final int LAYOUT_FRAGMENTSOSREQUEST = 58;

  private static final int LAYOUT_FRAGMENTTRIPFARE = 59;

  private static final int LAYOUT_FRAGMENTUNSUPPORTEDLOCATION = 60;

  private static final int LAYOUT_FRAGMENTUPDATE = 61;

  private static final int LAYOUT_FRAGMENTVIEWDROPOFFLIST = 62;

  private static final int LAYOUT_HISTORYDROPOFFDETAILSITEM = 63;

  private static final int LAYOUT_ITEMBODAESTIMATES = 64;

  private static final int LAYOUT_ITEMCHIPRATING = 65;

  private static final int LAYOUT_ITEMMESSAGINGCURRENT = 66;

  private static final int LAYOUT_ITEMMESSAGINGOTHER = 67;

  private static final int LAYOUT_ITEMPLACE = 68;

  private static final int LAYOUT_ITEMPLACEPLACEHOLDER = 69;

  private static final int LAYOUT_ITEMTRIPFAREPLACEHOLDER = 70;

  private static final int LAYOUT_LIMITEXCEEDEDSCREEN = 71;

  private static final int LAYOUT_ONGOINGSENDREQUESTSLISTITEM = 72;

  private static final int LAYOUT_ORDERPAYMENTOPTIONITEM = 73;

  private static final int LAYOUT_SAFEBODANEWBUTTON = 74;

  private static final int LAYOUT_SAFEBODANEWDIALOGINDICATOR = 75;

  private static final int LAYOUT_SAFEBODANEWOUTLINEBUTTON = 76;

  private static final int LAYOUT_SAFEBODANEWPAYMENTITEMCARD = 77;

  private static final int LAYOUT_SAFEBODANEWPROMOFREERIDE = 78;

  private static final int LAYOUT_SAFEBODANEWTEXTBUTTON = 79;

  private static final int LAYOUT_SAFETYKITOPTIONSSCREEN = 80;

  private static final int LAYOUT_SBBOTTOMSHEETHEADER = 81;

  private static final int LAYOUT_SBBUTTON = 82;

  private static final int LAYOUT_SENDMULTIDROPOFFITEM = 83;

  private static final int LAYOUT_SENDMULTIDROPOFFSCARD = 84;

  private static final int LAYOUT_SENDNOTENOUGHBALANCEFRAGMENT = 85;

  private static final int LAYOUT_SENDPRICEESTIMATEINFODIALOG = 86;

  private static final int LAYOUT_SENDSEARCHSTEPITEM = 87;

  private static final int LAYOUT_SENDSELECTLOCATION = 88;

  private static final int LAYOUT_SENDSUMMARYPACKAGEDETAILSSCREEN = 89;

  private static final int LAYOUT_SENDTRIPPROGRESSHORIZONTALVIEW = 90;

  private static final int LAYOUT_SENDTRIPPROGRESSVERTICALVIEW = 91;

  private static final int LAYOUT_SHAREDLINKEXPIREDDIALOG = 92;

  private static final int LAYOUT_TRIPFAREDETAILS = 93;

  private static final int LAYOUT_TRIPFAREPENDINGLASTBILL = 94;

  private static final int LAYOUT_TRIPFAREPROMOX = 95;

  private static final int LAYOUT_TRIPFAREREPORT = 96;

  private static final int LAYOUT_TRIPFAREREVIEW = 97;

  private static final int LAYOUT_VALIDATEDINPUTFIELD = 98;

  private static final int LAYOUT_VALIDATEDPININPUTFIELD = 99;

  /**
   * (100 - 1) / 50 truncates to 1, so 100 is the last id that createBindingGroupTwo handles.
   */
  private static final int LAYOUT_VIEWDROPOFFLISTITEM = 100;

  /**
   * (101 - 1) / 50 is 2, which makes this the lowest id sent to createBindingGroupThree.
   */
  private static final int LAYOUT_VIEWFREQUENTLOCATION = 101;

  private static final int LAYOUT_IMAGELIST = 102;

  private static final int LAYOUT_SLIDERRIPPLE = 103;

  private static final int LAYOUT_ACTIVITYHISTORY = 104;

  private static final int LAYOUT_VEHICLEITEM = 105;

  private static final int LAYOUT_SENDTRIP = 106;

  /**
   * This is the largest local id in use, so every value in layoutIds lies in 1..107 and the group
   * index never goes above 2. Local id 107 builds ImageCardBinding, the same class as local id 9
   * in group one.
   */
  private static final int LAYOUT_VIEWSTATE = 107;

  /**
   * Maps each R.layout resource id (the key) to its local id (the value). There are 109 puts, two
   * more than the 107 local ids, because local ids 17 and 28 each receive two resource ids. The
   * constructor argument is only an initial capacity, and the array grows to hold every entry.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(101);

  static {
    // Runs once, when DataBinderMapperImpl is initialized, so the table is complete before any
    // getDataBinder call can read it.
    layoutIds.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    layoutIds.put(R.layout.activity_ride, LAYOUT_ACTIVITYRIDE);
    layoutIds.put(R.layout.activity_send, LAYOUT_ACTIVITYSEND);
    layoutIds.put(R.layout.activity_share_live_location, LAYOUT_ACTIVITYSHARELIVELOCATION);
    layoutIds.put(R.layout.airtel_payment_method_delete_card_view, LAYOUT_AIRTELPAYMENTMETHODDELETECARDVIEW);
    layoutIds.put(R.layout.airtel_price_estimate_payment_method_view, LAYOUT_AIRTELPRICEESTIMATEPAYMENTMETHODVIEW);
    layoutIds.put(R.layout.collapsed_drop_offs_item, LAYOUT_COLLAPSEDDROPOFFSITEM);
    layoutIds.put(R.layout.dialog_get_promo, LAYOUT_DIALOGGETPROMO);
    layoutIds.put(R.layout.dialog_request_permission, LAYOUT_DIALOGREQUESTPERMISSION);
    layoutIds.put(R.layout.dpo_card_price_estimate_payment_method, LAYOUT_DPOCARDPRICEESTIMATEPAYMENTMETHOD);
    layoutIds.put(R.layout.dpo_card_price_estimate_payment_method_card_item, LAYOUT_DPOCARDPRICEESTIMATEPAYMENTMETHODCARDITEM);
    layoutIds.put(R.layout.dpo_pending_card_view, LAYOUT_DPOPENDINGCARDVIEW);
    layoutIds.put(R.layout.fixed_color_rating_bar, LAYOUT_FIXEDCOLORRATINGBAR);
    layoutIds.put(R.layout.fragment_booking_details, LAYOUT_FRAGMENTBOOKINGDETAILS);
    layoutIds.put(R.layout.fragment_business_approve_request, LAYOUT_FRAGMENTBUSINESSAPPROVEREQUEST);
    layoutIds.put(R.layout.fragment_business_request_creator, LAYOUT_FRAGMENTBUSINESSREQUESTCREATOR);
    layoutIds.put(R.layout.fragment_business_request_details, LAYOUT_FRAGMENTBUSINESSREQUESTDETAILS);
    // This is the second key for local id 17. A root inflated from settings reaches the same
    // createBindingGroupOne case as fragment_business_request_details, where its own tag is
    // accepted explicitly.
    layoutIds.put(R.layout.settings, LAYOUT_FRAGMENTBUSINESSREQUESTDETAILS);
    layoutIds.put(R.layout.fragment_business_request_sent, LAYOUT_FRAGMENTBUSINESSREQUESTSENT);
    layoutIds.put(R.layout.fragment_contacts_summary, LAYOUT_FRAGMENTCONTACTSSUMMARY);
    layoutIds.put(R.layout.fragment_create_card_enter_email, LAYOUT_FRAGMENTCREATECARDENTEREMAIL);
    layoutIds.put(R.layout.fragment_create_card_verify_email, LAYOUT_FRAGMENTCREATECARDVERIFYEMAIL);
    layoutIds.put(R.layout.fragment_dpo_create_result_dialog, LAYOUT_FRAGMENTDPOCREATERESULTDIALOG);
    layoutIds.put(R.layout.fragment_driver_canceled, LAYOUT_FRAGMENTDRIVERCANCELED);
    layoutIds.put(R.layout.fragment_drivers_busy, LAYOUT_FRAGMENTDRIVERSBUSY);
    layoutIds.put(R.layout.fragment_enter_contact_details, LAYOUT_FRAGMENTENTERCONTACTDETAILS);
    layoutIds.put(R.layout.fragment_flexipay_error, LAYOUT_FRAGMENTFLEXIPAYERROR);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_new_ride_select_place, LAYOUT_FRAGMENTNEWRIDESELECTPLACE);
    // This is the second key for local id 28. ride_flow roots are dispatched to the same case as
    // fragment_new_ride_select_place and build the same class.
    layoutIds.put(R.layout.ride_flow, LAYOUT_FRAGMENTNEWRIDESELECTPLACE);
    layoutIds.put(R.layout.fragment_ongoing_ride_requests, LAYOUT_FRAGMENTONGOINGRIDEREQUESTS);
    layoutIds.put(R.layout.fragment_ongoing_send_requests, LAYOUT_FRAGMENTONGOINGSENDREQUESTS);
    layoutIds.put(R.layout.fragment_rematching_another_driver, LAYOUT_FRAGMENTREMATCHINGANOTHERDRIVER);
    layoutIds.put(R.layout.fragment_ride_dpo_cards_list, LAYOUT_FRAGMENTRIDEDPOCARDSLIST);
    layoutIds.put(R.layout.fragment_ride_far_pickup_location_warning, LAYOUT_FRAGMENTRIDEFARPICKUPLOCATIONWARNING);
    layoutIds.put(R.layout.fragment_ride_pair_safe_boda_available, LAYOUT_FRAGMENTRIDEPAIRSAFEBODAAVAILABLE);
    // A constant name need not match its resource name word for word. Only the integer pairing in
    // this table links a resource to its case, so renaming a constant changes nothing at run time.
    layoutIds.put(R.layout.fragment_ride_searching_gartara, LAYOUT_FRAGMENTRIDESEARCHINGSAFEBODA);
    layoutIds.put(R.layout.fragment_ride_select_place_drag, LAYOUT_FRAGMENTRIDESELECTPLACEDRAG);
    layoutIds.put(R.layout.fragment_ride_similar_address_warning, LAYOUT_FRAGMENTRIDESIMILARADDRESSWARNING);
    layoutIds.put(R.layout.fragment_ride_started, LAYOUT_FRAGMENTRIDESTARTED);
    layoutIds.put(R.layout.fragment_ride_summary, LAYOUT_FRAGMENTRIDESUMMARY);
    layoutIds.put(R.layout.fragment_ride_summary_info, LAYOUT_FRAGMENTRIDESUMMARYINFO);
    layoutIds.put(R.layout.fragment_send_accepted, LAYOUT_FRAGMENTSENDACCEPTED);
    layoutIds.put(R.layout.fragment_send_display_locations, LAYOUT_FRAGMENTSENDDISPLAYLOCATIONS);
    layoutIds.put(R.layout.fragment_send_multi_drop_off_summary, LAYOUT_FRAGMENTSENDMULTIDROPOFFSUMMARY);
    layoutIds.put(R.layout.fragment_send_pair, LAYOUT_FRAGMENTSENDPAIR);
    layoutIds.put(R.layout.fragment_send_pair_safe_boda_unavailable, LAYOUT_FRAGMENTSENDPAIRSAFEBODAUNAVAILABLE);
    layoutIds.put(R.layout.fragment_send_searching_gartara, LAYOUT_FRAGMENTSENDSEARCHINGSAFEBODA);
    layoutIds.put(R.layout.fragment_send_select_indexed_order_details, LAYOUT_FRAGMENTSENDSELECTINDEXEDORDERDETAILS);
    layoutIds.put(R.layout.fragment_send_select_location_by_dragging, LAYOUT_FRAGMENTSENDSELECTLOCATIONBYDRAGGING);
    layoutIds.put(R.layout.fragment_send_select_payment_method, LAYOUT_FRAGMENTSENDSELECTPAYMENTMETHOD);
    layoutIds.put(R.layout.fragment_send_select_place, LAYOUT_FRAGMENTSENDSELECTPLACE);
    layoutIds.put(R.layout.fragment_send_summary, LAYOUT_FRAGMENTSENDSUMMARY);
    layoutIds.put(R.layout.fragment_send_tutorial, LAYOUT_FRAGMENTSENDTUTORIAL);
    layoutIds.put(R.layout.fragment_share_live_location_trip_details, LAYOUT_FRAGMENTSHARELIVELOCATIONTRIPDETAILS);
    layoutIds.put(R.layout.fragment_share_live_location_trip_details_sender, LAYOUT_FRAGMENTSHARELIVELOCATIONTRIPDETAILSSENDER);
    layoutIds.put(R.layout.fragment_share_live_location_trip_ended, LAYOUT_FRAGMENTSHARELIVELOCATIONTRIPENDED);
    layoutIds.put(R.layout.fragment_sos_failed, LAYOUT_FRAGMENTSOSFAILED);
    layoutIds.put(R.layout.fragment_sos_received, LAYOUT_FRAGMENTSOSRECEIVED);
    layoutIds.put(R.layout.fragment_sos_request, LAYOUT_FRAGMENTSOSREQUEST);
    layoutIds.put(R.layout.fragment_trip_fare, LAYOUT_FRAGMENTTRIPFARE);
    layoutIds.put(R.layout.fragment_unsupported_location, LAYOUT_FRAGMENTUNSUPPORTEDLOCATION);
    layoutIds.put(R.layout.fragment_update, LAYOUT_FRAGMENTUPDATE);
    layoutIds.put(R.layout.fragment_view_drop_off_list, LAYOUT_FRAGMENTVIEWDROPOFFLIST);
    layoutIds.put(R.layout.history_drop_off_details_item, LAYOUT_HISTORYDROPOFFDETAILSITEM);
    layoutIds.put(R.layout.item_boda_estimates, LAYOUT_ITEMBODAESTIMATES);
    layoutIds.put(R.layout.item_chip_rating, LAYOUT_ITEMCHIPRATING);
    layoutIds.put(R.layout.item_messaging_current, LAYOUT_ITEMMESSAGINGCURRENT);
    layoutIds.put(R.layout.item_messaging_other, LAYOUT_ITEMMESSAGINGOTHER);
    layoutIds.put(R.layout.item_place, LAYOUT_ITEMPLACE);
    layoutIds.put(R.layout.item_place_placeholder, LAYOUT_ITEMPLACEPLACEHOLDER);
    layoutIds.put(R.layout.item_trip_fare_placeholder, LAYOUT_ITEMTRIPFAREPLACEHOLDER);
    layoutIds.put(R.layout.limit_exceeded_screen, LAYOUT_LIMITEXCEEDEDSCREEN);
    layoutIds.put(R.layout.ongoing_send_requests_list_item, LAYOUT_ONGOINGSENDREQUESTSLISTITEM);
    layoutIds.put(R.layout.order_payment_option_item, LAYOUT_ORDERPAYMENTOPTIONITEM);
    layoutIds.put(R.layout.gartara_new_button, LAYOUT_SAFEBODANEWBUTTON);
    layoutIds.put(R.layout.gartara_new_dialog_indicator, LAYOUT_SAFEBODANEWDIALOGINDICATOR);
    layoutIds.put(R.layout.gartara_new_outline_button, LAYOUT_SAFEBODANEWOUTLINEBUTTON);
    layoutIds.put(R.layout.gartara_new_payment_item_card, LAYOUT_SAFEBODANEWPAYMENTITEMCARD);
    layoutIds.put(R.layout.gartara_new_promo_free_ride, LAYOUT_SAFEBODANEWPROMOFREERIDE);
    layoutIds.put(R.layout.gartara_new_text_button, LAYOUT_SAFEBODANEWTEXTBUTTON);
    layoutIds.put(R.layout.safety_kit_options_screen, LAYOUT_SAFETYKITOPTIONSSCREEN);
    layoutIds.put(R.layout.sb_bottom_sheet_header, LAYOUT_SBBOTTOMSHEETHEADER);
    layoutIds.put(R.layout.sb_button, LAYOUT_SBBUTTON);
    layoutIds.put(R.layout.send_multi_drop_off_item, LAYOUT_SENDMULTIDROPOFFITEM);
    layoutIds.put(R.layout.send_multi_drop_offs_card, LAYOUT_SENDMULTIDROPOFFSCARD);
    layoutIds.put(R.layout.send_not_enough_balance_fragment, LAYOUT_SENDNOTENOUGHBALANCEFRAGMENT);
    layoutIds.put(R.layout.send_price_estimate_info_dialog, LAYOUT_SENDPRICEESTIMATEINFODIALOG);
    layoutIds.put(R.layout.send_search_step_item, LAYOUT_SENDSEARCHSTEPITEM);
    layoutIds.put(R.layout.send_select_location, LAYOUT_SENDSELECTLOCATION);
    layoutIds.put(R.layout.send_summary_package_details_screen, LAYOUT_SENDSUMMARYPACKAGEDETAILSSCREEN);
    layoutIds.put(R.layout.send_trip_progress_horizontal_view, LAYOUT_SENDTRIPPROGRESSHORIZONTALVIEW);
    layoutIds.put(R.layout.send_trip_progress_vertical_view, LAYOUT_SENDTRIPPROGRESSVERTICALVIEW);
    layoutIds.put(R.layout.shared_link_expired_dialog, LAYOUT_SHAREDLINKEXPIREDDIALOG);
    layoutIds.put(R.layout.trip_fare_details, LAYOUT_TRIPFAREDETAILS);
    layoutIds.put(R.layout.trip_fare_pending_last_bill, LAYOUT_TRIPFAREPENDINGLASTBILL);
    layoutIds.put(R.layout.trip_fare_promo_x, LAYOUT_TRIPFAREPROMOX);
    layoutIds.put(R.layout.trip_fare_report, LAYOUT_TRIPFAREREPORT);
    layoutIds.put(R.layout.trip_fare_review, LAYOUT_TRIPFAREREVIEW);
    layoutIds.put(R.layout.validated_inputfield, LAYOUT_VALIDATEDINPUTFIELD);
    layoutIds.put(R.layout.validated_pin_inputfield, LAYOUT_VALIDATEDPININPUTFIELD);
    layoutIds.put(R.layout.view_drop_off_list_item, LAYOUT_VIEWDROPOFFLISTITEM);
    layoutIds.put(R.layout.view_frequent_location, LAYOUT_VIEWFREQUENTLOCATION);
    // This block is the only place a resource id gains a local id. A layout left out here makes
    // getDataBinder return null even if a matching case exists in a group method.
    layoutIds.put(R.layout.imageList, LAYOUT_IMAGELIST);
    layoutIds.put(R.layout.slider_ripple, LAYOUT_SLIDERRIPPLE);
    layoutIds.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    layoutIds.put(R.layout.vehicle_item, LAYOUT_VEHICLEITEM);
    layoutIds.put(R.layout.send_trip, LAYOUT_SENDTRIP);
    // This is the last registration; after it the table holds 109 keys whose values cover 1
    // through 107.
    layoutIds.put(R.layout.view_state, LAYOUT_VIEWSTATE);
  }

  /**
   * Builds a new list on every call, holding one newly created mapper per dependency, six in all.
   * The data binding runtime merges these with this mapper, so layout ids and tags that belong to
   * those modules resolve through their own mappers instead of through this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the number of add calls that follow, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The library's base-adapters mapper comes first; the other five are the application's own
    // per-package mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gartara.android_core_ui.DataBinderMapperImpl());
    result.add(new com.gartara.bills_payments.DataBinderMapperImpl());
    result.add(new com.gartara.mobile_money_deposit.DataBinderMapperImpl());
    result.add(new com.gartara.wallet_interest.DataBinderMapperImpl());
    result.add(new com.gartara.syberel.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves the resource id to a local id, requires a tag on the root view, then delegates by
   * group. It returns null when the layout is not registered here, which lets the runtime try
   * other mappers. It throws when a registered layout's root has no tag, or a tag its case does
   * not expect.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a resource id that was never put, and every local id is at
    // least 1, so 0 can only mean "unknown".
    int localizedLayoutId = layoutIds.get(layoutId);
    // Unknown layouts skip straight to the null return without reading the view, so they need no
    // tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the group method and its case compare the same
      // object.
      final Object tag = view.getTag();
      // A registered layout must carry a tag. A null tag stops here with a RuntimeException and
      // never reaches a switch, where the literal-first equals would only return false.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Binding creation is split across methods, 50 layouts per group.
      int localizedGroup = ((localizedLayoutId - 1) / 50);
      // Examples of the grouping: local id 50 gives 49 / 50 = 0, so group one; 51 gives 50 / 50 =
      // 1, so group two; 107 gives 106 / 50 = 2, so group three. One is subtracted first because
      // ids start at 1, which keeps exactly fifty ids in each group.
      if (localizedGroup == 0) {
        return createBindingGroupOne(bindingComponent, view, localizedLayoutId, tag);
      }
      if (localizedGroup == 1) {
        return createBindingGroupTwo(bindingComponent, view, localizedLayoutId, tag);
      }
      // Index 2 is the highest reachable while local ids stop at 107. An id above 150 would
      // compute 3, match none of these branches, and fall to the null return.
      if (localizedGroup == 2) {
        return createBindingGroupThree(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Returned for unregistered layouts, and for any registered id whose group method finds no
    // case for it.
    return null;
  }

  /**
   * Handles local ids 1 to 50. Each case compares the tag with the exact string expected for that
   * layout's root, then builds the binding from the component and the root view. A mismatch throws
   * IllegalArgumentException with the received tag, so a view inflated from another layout is
   * reported instead of being bound with the wrong class.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every case either returns or throws, so control never falls from one case into the next.
    // Only an id with no case reaches the null after the switch.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYCHAT: {
        // Putting the literal first makes equals work for any tag type. A tag that is not a String
        // simply fails the comparison and leads to the exception below.
        if ("layout/activity_chat_0".equals(tag)) {
          // The binding class name need not echo the layout name. This pairing alone decides that
          // activity_chat roots become ActiveRideBinding.
          return new app.databinding2.ActiveRideBinding(component, view);
        }
        // The message names the expected layout and appends the tag's string form, so the log
        // shows which root tag the view actually carried.
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRIDE: {
        if ("layout/activity_ride_0".equals(tag)) {
          return new app.databinding2.HomeScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ride is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEND: {
        if ("layout/activity_send_0".equals(tag)) {
          return new app.databinding2.FabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHARELIVELOCATION: {
        if ("layout/activity_share_live_location_0".equals(tag)) {
          return new app.databinding2.MapContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_live_location is invalid. Received: " + tag);
      }
      case  LAYOUT_AIRTELPAYMENTMETHODDELETECARDVIEW: {
        if ("layout/airtel_payment_method_delete_card_view_0".equals(tag)) {
          return new app.databinding2.AmountPhoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for airtel_payment_method_delete_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_AIRTELPRICEESTIMATEPAYMENTMETHODVIEW: {
        if ("layout/airtel_price_estimate_payment_method_view_0".equals(tag)) {
          return new app.databinding2.FareSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for airtel_price_estimate_payment_method_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLAPSEDDROPOFFSITEM: {
        if ("layout/collapsed_drop_offs_item_0".equals(tag)) {
          return new app.databinding2.CollapsedDropOffsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for collapsed_drop_offs_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGETPROMO: {
        if ("layout/dialog_get_promo_0".equals(tag)) {
          return new app.databinding2.DialogGetPromoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_get_promo is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREQUESTPERMISSION: {
        if ("layout/dialog_request_permission_0".equals(tag)) {
          // ImageCardBinding is also built for local id 107 in createBindingGroupThree, so both
          // layouts depend on the same class.
          return new app.databinding2.ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_request_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DPOCARDPRICEESTIMATEPAYMENTMETHOD: {
        if ("layout/dpo_card_price_estimate_payment_method_0".equals(tag)) {
          return new app.databinding2.DpoPendingCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dpo_card_price_estimate_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_DPOCARDPRICEESTIMATEPAYMENTMETHODCARDITEM: {
        if ("layout/dpo_card_price_estimate_payment_method_card_item_0".equals(tag)) {
          return new app.databinding2.CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dpo_card_price_estimate_payment_method_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DPOPENDINGCARDVIEW: {
        if ("layout/dpo_pending_card_view_0".equals(tag)) {
          return new app.databinding2.DpoPendingCardViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dpo_pending_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FIXEDCOLORRATINGBAR: {
        if ("layout/fixed_color_rating_bar_0".equals(tag)) {
          return new app.databinding2.FixedColorRatingBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fixed_color_rating_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKINGDETAILS: {
        if ("layout/fragment_booking_details_0".equals(tag)) {
          return new app.databinding2.OngoingRideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUSINESSAPPROVEREQUEST: {
        if ("layout/fragment_business_approve_request_0".equals(tag)) {
          return new app.databinding2.BottomSheetOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_business_approve_request is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUSINESSREQUESTCREATOR: {
        if ("layout/fragment_business_request_creator_0".equals(tag)) {
          return new app.databinding2.FragmentBusinessRequestCreatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_business_request_creator is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUSINESSREQUESTDETAILS: {
        // Either of the two tags registered under local id 17 builds CircularRevealScreenBinding.
        // Any other tag, including one from an unrelated layout, throws.
        if ("layout/fragment_business_request_details_0".equals(tag) || "layout/settings_0".equals(tag)) {
          return new app.databinding2.CircularRevealScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_business_request_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUSINESSREQUESTSENT: {
        if ("layout/fragment_business_request_sent_0".equals(tag)) {
          return new app.databinding2.FragmentBusinessRequestSentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_business_request_sent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTSSUMMARY: {
        if ("layout/fragment_contacts_summary_0".equals(tag)) {
          return new app.databinding2.FragmentContactsSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contacts_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATECARDENTEREMAIL: {
        if ("layout/fragment_create_card_enter_email_0".equals(tag)) {
          return new app.databinding2.FragmentCreateCardEnterEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_card_enter_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATECARDVERIFYEMAIL: {
        if ("layout/fragment_create_card_verify_email_0".equals(tag)) {
          return new app.databinding2.FragmentCreateCardVerifyEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_card_verify_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDPOCREATERESULTDIALOG: {
        if ("layout/fragment_dpo_create_result_dialog_0".equals(tag)) {
          return new app.databinding2.DpoCardStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dpo_create_result_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDRIVERCANCELED: {
        if ("layout/fragment_driver_canceled_0".equals(tag)) {
          return new app.databinding2.FragmentDriverCanceledBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_driver_canceled is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDRIVERSBUSY: {
        if ("layout/fragment_drivers_busy_0".equals(tag)) {
          return new app.databinding2.FragmentDriversBusyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_drivers_busy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENTERCONTACTDETAILS: {
        if ("layout/fragment_enter_contact_details_0".equals(tag)) {
          return new app.databinding2.PhoneNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_contact_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLEXIPAYERROR: {
        if ("layout/fragment_flexipay_error_0".equals(tag)) {
          return new app.databinding2.FragmentFlexipayErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flexipay_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new app.databinding2.PromoRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWRIDESELECTPLACE: {
        // The two tags registered under local id 28 both yield RideFlowBinding2.
        if ("layout/fragment_new_ride_select_place_0".equals(tag) || "layout/ride_flow_0".equals(tag)) {
          return new app.databinding2.RideFlowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_ride_select_place is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONGOINGRIDEREQUESTS: {
        if ("layout/fragment_ongoing_ride_requests_0".equals(tag)) {
          return new app.databinding2.FragmentOngoingRideRequestsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ongoing_ride_requests is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONGOINGSENDREQUESTS: {
        if ("layout/fragment_ongoing_send_requests_0".equals(tag)) {
          return new app.databinding2.ServiceStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ongoing_send_requests is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREMATCHINGANOTHERDRIVER: {
        if ("layout/fragment_rematching_another_driver_0".equals(tag)) {
          return new app.databinding2.FragmentRematchingAnotherDriverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rematching_another_driver is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRIDEDPOCARDSLIST: {
        if ("layout/fragment_ride_dpo_cards_list_0".equals(tag)) {
          return new app.databinding2.FragmentRideDpoCardsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_dpo_cards_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRIDEFARPICKUPLOCATIONWARNING: {
        if ("layout/fragment_ride_far_pickup_location_warning_0".equals(tag)) {
          return new app.databinding2.FragmentRideFarPickupLocationWarningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_far_pickup_location_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRIDEPAIRSAFEBODAAVAILABLE: {
        if ("layout/fragment_ride_pair_safe_boda_available_0".equals(tag)) {
          return new app.databinding2.FragmentRidePairGartaRaAvailableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_pair_safe_boda_available is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRIDESEARCHINGSAFEBODA: {
        if ("layout/fragment_ride_searching_gartara_0".equals(tag)) {
          // RideCardBinding is built here and again for local id 53 in group two.
          return new app.databinding2.RideCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_searching_gartara is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRIDESELECTPLACEDRAG: {
        if ("layout/fragment_ride_select_place_drag_0".equals(tag)) {
          return new app.databinding2.FragmentRideSelectPlaceDragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_select_place_drag is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRIDESIMILARADDRESSWARNING: {
        if ("layout/fragment_ride_similar_address_warning_0".equals(tag)) {
          return new app.databinding2.FragmentRideSimilarAddressWarningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_similar_address_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRIDESTARTED: {
        if ("layout/fragment_ride_started_0".equals(tag)) {
          return new app.databinding2.RideStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_started is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRIDESUMMARY: {
        if ("layout/fragment_ride_summary_0".equals(tag)) {
          return new app.databinding2.FragmentRideSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRIDESUMMARYINFO: {
        if ("layout/fragment_ride_summary_info_0".equals(tag)) {
          return new app.databinding2.CardTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_summary_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDACCEPTED: {
        if ("layout/fragment_send_accepted_0".equals(tag)) {
          // SendTripBinding2 is built here and again for local id 106 in group three.
          return new app.databinding2.SendTripBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_accepted is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDDISPLAYLOCATIONS: {
        if ("layout/fragment_send_display_locations_0".equals(tag)) {
          return new app.databinding2.FragmentSendDisplayLocationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_display_locations is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDMULTIDROPOFFSUMMARY: {
        if ("layout/fragment_send_multi_drop_off_summary_0".equals(tag)) {
          return new app.databinding2.HeaderListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_multi_drop_off_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDPAIR: {
        if ("layout/fragment_send_pair_0".equals(tag)) {
          return new app.databinding2.FragmentSendPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_pair is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDPAIRSAFEBODAUNAVAILABLE: {
        if ("layout/fragment_send_pair_safe_boda_unavailable_0".equals(tag)) {
          return new app.databinding2.FragmentSendPairGartaRaUnavailableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_pair_safe_boda_unavailable is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDSEARCHINGSAFEBODA: {
        if ("layout/fragment_send_searching_gartara_0".equals(tag)) {
          return new app.databinding2.FragmentSendSearchingGartaraBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_searching_gartara is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDSELECTINDEXEDORDERDETAILS: {
        if ("layout/fragment_send_select_indexed_order_details_0".equals(tag)) {
          return new app.databinding2.FormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_select_indexed_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDSELECTLOCATIONBYDRAGGING: {
        if ("layout/fragment_send_select_location_by_dragging_0".equals(tag)) {
          return new app.databinding2.RideOrderStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_select_location_by_dragging is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDSELECTPAYMENTMETHOD: {
        if ("layout/fragment_send_select_payment_method_0".equals(tag)) {
          return new app.databinding2.FragmentSendSelectPaymentMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_select_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDSELECTPLACE: {
        if ("layout/fragment_send_select_place_0".equals(tag)) {
          return new app.databinding2.FragmentSendSelectPlaceBinding(component, view);
        }
        // This is the last case of group one, local id 50. A case added to this switch for an id
        // above 50 would never run, because getDataBinder sends only ids 1 to 50 to this method.
        throw new IllegalArgumentException("The tag for fragment_send_select_place is invalid. Received: " + tag);
      }
    }
    // Each id from 1 to 50 has a case above, so, as the tables stand, getDataBinder never gets
    // this null.
    return null;
  }

  /**
   * Same check-then-build pattern, for local ids 51 to 100. Each expected tag string here also
   * appears as a key in LayoutIdLookup. Keeping the two identical means any tag that getLayoutId
   * resolves is also one that this switch accepts.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // This is the first case in group two: local id 51, since (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTSENDSUMMARY: {
        if ("layout/fragment_send_summary_0".equals(tag)) {
          return new app.databinding2.FragmentSendSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDTUTORIAL: {
        if ("layout/fragment_send_tutorial_0".equals(tag)) {
          return new app.databinding2.FragmentSendTutorialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHARELIVELOCATIONTRIPDETAILS: {
        if ("layout/fragment_share_live_location_trip_details_0".equals(tag)) {
          // This uses the same class as local id 35 in group one.
          return new app.databinding2.RideCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_live_location_trip_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHARELIVELOCATIONTRIPDETAILSSENDER: {
        if ("layout/fragment_share_live_location_trip_details_sender_0".equals(tag)) {
          // The class comes from the bindings package, and its fully qualified name appears only
          // here. Moving that class means editing this line.
          return new bindings.FragmentShareLiveLocationTripDetailsSenderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_live_location_trip_details_sender is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHARELIVELOCATIONTRIPENDED: {
        if ("layout/fragment_share_live_location_trip_ended_0".equals(tag)) {
          return new app.databinding2.FragmentShareLiveLocationTripEndedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_live_location_trip_ended is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOSFAILED: {
        if ("layout/fragment_sos_failed_0".equals(tag)) {
          return new app.databinding2.HomeScreenBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sos_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOSRECEIVED: {
        if ("layout/fragment_sos_received_0".equals(tag)) {
          return new app.databinding2.FragmentSosReceivedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sos_received is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOSREQUEST: {
        if ("layout/fragment_sos_request_0".equals(tag)) {
          return new app.databinding2.FragmentSosRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sos_request is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRIPFARE: {
        if ("layout/fragment_trip_fare_0".equals(tag)) {
          return new app.databinding2.FragmentTripFareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trip_fare is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNSUPPORTEDLOCATION: {
        if ("layout/fragment_unsupported_location_0".equals(tag)) {
          return new app.databinding2.FragmentUnsupportedLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unsupported_location is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATE: {
        if ("layout/fragment_update_0".equals(tag)) {
          return new app.databinding2.CheckVersionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWDROPOFFLIST: {
        if ("layout/fragment_view_drop_off_list_0".equals(tag)) {
          // This is another class from the bindings package, like those built for local ids 54, 80
          // and 90.
          return new bindings.FragmentViewDropOffListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_drop_off_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYDROPOFFDETAILSITEM: {
        if ("layout/history_drop_off_details_item_0".equals(tag)) {
          return new app.databinding2.FareEstimateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for history_drop_off_details_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBODAESTIMATES: {
        if ("layout/item_boda_estimates_0".equals(tag)) {
          return new app.databinding2.ItemBodaEstimatesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_boda_estimates is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHIPRATING: {
        if ("layout/item_chip_rating_0".equals(tag)) {
          return new app.databinding2.ItemChipRatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chip_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGINGCURRENT: {
        if ("layout/item_messaging_current_0".equals(tag)) {
          // The two messaging layouts use different classes: ChatMessageBindingImpl here, and
          // ChatMessageBinding2 for item_messaging_other in the next case.
          return new app.databinding2.ChatMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_messaging_current is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGINGOTHER: {
        if ("layout/item_messaging_other_0".equals(tag)) {
          return new app.databinding2.ChatMessageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_messaging_other is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLACE: {
        if ("layout/item_place_0".equals(tag)) {
          return new app.databinding2.CardContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_place is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLACEPLACEHOLDER: {
        if ("layout/item_place_placeholder_0".equals(tag)) {
          return new app.databinding2.ShimmerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_place_placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRIPFAREPLACEHOLDER: {
        if ("layout/item_trip_fare_placeholder_0".equals(tag)) {
          return new app.databinding2.ItemTripFarePlaceholderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trip_fare_placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMITEXCEEDEDSCREEN: {
        if ("layout/limit_exceeded_screen_0".equals(tag)) {
          return new app.databinding2.LimitExceededScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for limit_exceeded_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ONGOINGSENDREQUESTSLISTITEM: {
        if ("layout/ongoing_send_requests_list_item_0".equals(tag)) {
          return new app.databinding2.OngoingSendRequestsListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ongoing_send_requests_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERPAYMENTOPTIONITEM: {
        if ("layout/order_payment_option_item_0".equals(tag)) {
          // CardDetailBinding2 is built here, while local id 83 builds CardDetailBinding, a
          // separate class.
          return new app.databinding2.CardDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for order_payment_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SAFEBODANEWBUTTON: {
        if ("layout/gartara_new_button_0".equals(tag)) {
          return new app.databinding2.GartaraNewButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gartara_new_button is invalid. Received: " + tag);
      }
      case  LAYOUT_SAFEBODANEWDIALOGINDICATOR: {
        if ("layout/gartara_new_dialog_indicator_0".equals(tag)) {
          return new app.databinding2.GartaraNewDialogIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gartara_new_dialog_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_SAFEBODANEWOUTLINEBUTTON: {
        if ("layout/gartara_new_outline_button_0".equals(tag)) {
          return new app.databinding2.ActionButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gartara_new_outline_button is invalid. Received: " + tag);
      }
      case  LAYOUT_SAFEBODANEWPAYMENTITEMCARD: {
        if ("layout/gartara_new_payment_item_card_0".equals(tag)) {
          return new app.databinding2.RideEstimateCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gartara_new_payment_item_card is invalid. Received: " + tag);
      }
      case  LAYOUT_SAFEBODANEWPROMOFREERIDE: {
        if ("layout/gartara_new_promo_free_ride_0".equals(tag)) {
          return new app.databinding2.GartaraNewPromoFreeRideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gartara_new_promo_free_ride is invalid. Received: " + tag);
      }
      case  LAYOUT_SAFEBODANEWTEXTBUTTON: {
        if ("layout/gartara_new_text_button_0".equals(tag)) {
          return new app.databinding2.ClickableButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gartara_new_text_button is invalid. Received: " + tag);
      }
      case  LAYOUT_SAFETYKITOPTIONSSCREEN: {
        if ("layout/safety_kit_options_screen_0".equals(tag)) {
          // This class is also in the bindings package.
          return new bindings.SafetyKitOptionsScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for safety_kit_options_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SBBOTTOMSHEETHEADER: {
        if ("layout/sb_bottom_sheet_header_0".equals(tag)) {
          return new app.databinding2.SbBottomSheetHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sb_bottom_sheet_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SBBUTTON: {
        if ("layout/sb_button_0".equals(tag)) {
          return new app.databinding2.SbButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sb_button is invalid. Received: " + tag);
      }
      case  LAYOUT_SENDMULTIDROPOFFITEM: {
        if ("layout/send_multi_drop_off_item_0".equals(tag)) {
          return new app.databinding2.CardDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for send_multi_drop_off_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SENDMULTIDROPOFFSCARD: {
        if ("layout/send_multi_drop_offs_card_0".equals(tag)) {
          return new app.databinding2.SendMultiDropOffsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for send_multi_drop_offs_card is invalid. Received: " + tag);
      }
      case  LAYOUT_SENDNOTENOUGHBALANCEFRAGMENT: {
        if ("layout/send_not_enough_balance_fragment_0".equals(tag)) {
          return new app.databinding2.ButtonBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for send_not_enough_balance_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SENDPRICEESTIMATEINFODIALOG: {
        if ("layout/send_price_estimate_info_dialog_0".equals(tag)) {
          return new app.databinding2.SendPriceEstimateInfoDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for send_price_estimate_info_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SENDSEARCHSTEPITEM: {
        if ("layout/send_search_step_item_0".equals(tag)) {
          return new app.databinding2.SendSearchStepItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for send_search_step_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SENDSELECTLOCATION: {
        if ("layout/send_select_location_0".equals(tag)) {
          return new app.databinding2.PlaceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for send_select_location is invalid. Received: " + tag);
      }
      case  LAYOUT_SENDSUMMARYPACKAGEDETAILSSCREEN: {
        if ("layout/send_summary_package_details_screen_0".equals(tag)) {
          return new app.databinding2.SendSummaryPackageDetailsScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for send_summary_package_details_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SENDTRIPPROGRESSHORIZONTALVIEW: {
        if ("layout/send_trip_progress_horizontal_view_0".equals(tag)) {
          // This class is in the bindings package, while the vertical variant in the next case
          // comes from app.databinding2.
          return new bindings.SendTripProgressHorizontalViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for send_trip_progress_horizontal_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SENDTRIPPROGRESSVERTICALVIEW: {
        if ("layout/send_trip_progress_vertical_view_0".equals(tag)) {
          return new app.databinding2.SendTripProgressVerticalViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for send_trip_progress_vertical_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREDLINKEXPIREDDIALOG: {
        if ("layout/shared_link_expired_dialog_0".equals(tag)) {
          return new app.databinding2.ConstraintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shared_link_expired_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_TRIPFAREDETAILS: {
        if ("layout/trip_fare_details_0".equals(tag)) {
          return new app.databinding2.TripFareDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for trip_fare_details is invalid. Received: " + tag);
      }
      case  LAYOUT_TRIPFAREPENDINGLASTBILL: {
        if ("layout/trip_fare_pending_last_bill_0".equals(tag)) {
          return new app.databinding2.TripFarePendingLastBillBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for trip_fare_pending_last_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_TRIPFAREPROMOX: {
        if ("layout/trip_fare_promo_x_0".equals(tag)) {
          return new app.databinding2.StatusCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for trip_fare_promo_x is invalid. Received: " + tag);
      }
      case  LAYOUT_TRIPFAREREPORT: {
        if ("layout/trip_fare_report_0".equals(tag)) {
          return new app.databinding2.TripFareReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for trip_fare_report is invalid. Received: " + tag);
      }
      case  LAYOUT_TRIPFAREREVIEW: {
        if ("layout/trip_fare_review_0".equals(tag)) {
          return new app.databinding2.TripFareReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for trip_fare_review is invalid. Received: " + tag);
      }
      case  LAYOUT_VALIDATEDINPUTFIELD: {
        if ("layout/validated_inputfield_0".equals(tag)) {
          return new app.databinding2.InputFieldBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for validated_inputfield is invalid. Received: " + tag);
      }
      case  LAYOUT_VALIDATEDPININPUTFIELD: {
        if ("layout/validated_pin_inputfield_0".equals(tag)) {
          return new app.databinding2.ValidatedPinInputfieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for validated_pin_inputfield is invalid. Received: " + tag);
      }
      // This is the last case of group two, local id 100, since (100 - 1) / 50 = 1.
      case  LAYOUT_VIEWDROPOFFLISTITEM: {
        if ("layout/view_drop_off_list_item_0".equals(tag)) {
          return new app.databinding2.ViewDropOffListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_drop_off_list_item is invalid. Received: " + tag);
      }
    }
    // As in group one, each id from 51 to 100 has a case, so this null is not reached from
    // getDataBinder with the current tables.
    return null;
  }

  /**
   * Handles local ids from 101 on. At present LAYOUT_VIEWFREQUENTLOCATION, LAYOUT_IMAGELIST,
   * LAYOUT_SLIDERRIPPLE, LAYOUT_ACTIVITYHISTORY, LAYOUT_VEHICLEITEM, LAYOUT_SENDTRIP and LAYOUT_VIEWSTATE fall in this range.
   */
  private final ViewDataBinding createBindingGroupThree(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Each case either returns or throws, as in the other groups, so no case falls through into
    // the next.
    switch(localizedLayoutId) {
      case  LAYOUT_VIEWFREQUENTLOCATION: {
        if ("layout/view_frequent_location_0".equals(tag)) {
          return new app.databinding2.ShimmerStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_frequent_location is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGELIST: {
        // The comparison is exact and case-sensitive. A tag that differs only in letter case
        // throws instead of binding.
        if ("layout/imagelist_0".equals(tag)) {
          return new app.databinding2.ExpandableSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for imagelist is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIDERRIPPLE: {
        if ("layout/slider_ripple_0".equals(tag)) {
          return new app.databinding2.SliderRippleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for slider_ripple is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORY: {
        if ("layout/activity_history_0".equals(tag)) {
          // activity_history roots are bound with FragmentSendSearchingBinding. This case is the
          // only link between that layout and that class.
          return new app.databinding2.FragmentSendSearchingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
      }
      case  LAYOUT_VEHICLEITEM: {
        if ("layout/vehicle_item_0".equals(tag)) {
          return new app.databinding2.VehicleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vehicle_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SENDTRIP: {
        if ("layout/send_trip_0".equals(tag)) {
          // This uses the same class as local id 41, so two layouts share SendTripBinding2.
          return new app.databinding2.SendTripBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for send_trip is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTATE: {
        if ("layout/view_state_0".equals(tag)) {
          // This uses the same class as local id 9 in group one.
          return new app.databinding2.ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_state is invalid. Received: " + tag);
      }
    }
    // Reached for any local id of 108 or more, none of which is currently assigned.
    return null;
  }

  /**
   * This variant takes the several root views of one layout. A null or empty array returns null at
   * once. For a registered layout, the first view must carry a tag, or a RuntimeException is
   * thrown. Every path that does not throw returns null, because no multi-view binding is built
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same "0 means unknown" lookup as the single-view method.
    int localizedLayoutId = layoutIds.get(layoutId);
    // A registered layout still needs a tag on its first view, even though nothing is built from
    // it here.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown layouts and for tagged registered layouts alike.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id, returning 0 when nothing matches.
   * For example, "layout/settings_0" returns R.layout.settings, which layoutIds then maps to local
   * id 17.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before the lookup, so the map is never queried with a null key and the
    // result is still 0.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutIdLookup runs its static initializer, so this table is built on
    // the first call rather than when the outer class loads.
    Integer tmpVal = LayoutIdLookup.idsByTag.get(tag);
    // The explicit null test matters. Unboxing a null Integer would throw NullPointerException, so
    // an unknown tag returns 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. SparseArray.get returns null for an id with no entry,
   * so any id outside 0 to 130 yields null. For example, id 89 returns "name" and id 131 returns
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first use initializes BrIdLookup lazily, in the same way getLayoutId does for
    // LayoutIdLookup.
    return BrIdLookup.namesById.get(localId);
  }

  /**
   * A holder class that defers building the id-to-name table until convertBrIdToString first runs.
   * The JVM initializes it once, and nothing in this class writes to the table afterwards.
   */
  private static class BrIdLookup {
    /**
     * Holds 131 entries, ids 0 through 130 with no gaps, so the capacity argument matches the
     * count. After "_all", the names are in ascending character order, with uppercase letters
     * sorting before lowercase.
     */
    static final SparseArray<String> namesById = new SparseArray<String>(131);
    static {
      // "_all" takes id 0, ahead of every variable name.
      namesById.put(0, "_all");
      namesById.put(1, "account");
      namesById.put(2, "accountSelected");
      namesById.put(3, "address");
      namesById.put(4, "addressCount");
      namesById.put(5, "amount");
      namesById.put(6, "amountData");
      namesById.put(7, "backgroundColor");
      namesById.put(8, "balance");
      namesById.put(9, "bank");
      namesById.put(10, "basicOrder");
      namesById.put(11, "bill");
      namesById.put(12, "billAmount");
      namesById.put(13, "billFee");
      namesById.put(14, "businessNotes");
      namesById.put(15, "canContinue");
      namesById.put(16, "cardIcnUrl");
      namesById.put(17, "cardLast4");
      namesById.put(18, "cashbackValue");
      namesById.put(19, "category");
      namesById.put(20, "centerTitle");
      namesById.put(21, "chatScreenState");
      namesById.put(22, "chipData");
      namesById.put(23, "content");
      namesById.put(24, "cost");
      namesById.put(25, "currency");
      namesById.put(26, "customerRefBalance");
      namesById.put(27, "dataHolder");
      namesById.put(28, "defaultCard");
      namesById.put(29, "destination");
      namesById.put(30, "direction");
      namesById.put(31, "driverID");
      namesById.put(32, "driverImg");
      namesById.put(33, "dropOffAddress");
      namesById.put(34, "dropOffIndex");
      namesById.put(35, "dropoff");
      namesById.put(36, "email");
      namesById.put(37, "errorMessage");
      namesById.put(38, "estimatesItemData");
      namesById.put(39, "failedToLoadAddress");
      namesById.put(40, "fees");
      namesById.put(41, "fromPortal");
      namesById.put(42, "hasCard");
      namesById.put(43, "hint");
      namesById.put(44, "img");
      namesById.put(45, "imgRes");
      namesById.put(46, "index");
      namesById.put(47, "inputFieldContent");
      namesById.put(48, "instruction");
      namesById.put(49, "instructions");
      namesById.put(50, "instructionsLengthLimit");
      namesById.put(51, "isActiveType");
      namesById.put(52, "isAllowedToAdd");
      namesById.put(53, "isAllowedToCreate");
      namesById.put(54, "isBalanceVisible");
      namesById.put(55, "isBlockedBalanceVisible");
      namesById.put(56, "isBusinessHour");
      namesById.put(57, "isDropOff");
      namesById.put(58, "isEditing");
      namesById.put(59, "isError");
      namesById.put(60, "isExpanded");
      namesById.put(61, "isInitiated");
      namesById.put(62, "isLoading");
      namesById.put(63, "isMeAsReceiverSelected");
      namesById.put(64, "isMeAsRecipient");
      namesById.put(65, "isMeAsSenderSelected");
      namesById.put(66, "isPickup");
      namesById.put(67, "isSameAsBasic");
      namesById.put(68, "isSelected");
      namesById.put(69, "isSender");
      namesById.put(70, "isSinglePackage");
      namesById.put(71, "isSingleTier");
      namesById.put(72, "isValid");
      namesById.put(73, "isValidPin");
      namesById.put(74, "isWithinLimits");
      namesById.put(75, "label");
      namesById.put(76, "labelColor");
      namesById.put(77, "labelText");
      namesById.put(78, "layoutData");
      namesById.put(79, "loading");
      namesById.put(80, "logo");
      namesById.put(81, "mainAddress");
      namesById.put(82, "max");
      namesById.put(83, "maxPackageDetailsLength");
      namesById.put(84, "messageClickListener");
      namesById.put(85, "messaging");
      namesById.put(86, "min");
      namesById.put(87, "minPackageLength");
      namesById.put(88, "mode");
      namesById.put(89, "name");
      namesById.put(90, "order");
      namesById.put(91, "originalMax");
      namesById.put(92, "originalMin");
      namesById.put(93, "otherReceiver");
      namesById.put(94, "otherRecipient");
      namesById.put(95, "otherSender");
      namesById.put(96, "packageDetails");
      namesById.put(97, "packageIsValid");
      namesById.put(98, "payment");
      namesById.put(99, "paymentName");
      namesById.put(100, "permissionDialog");
      namesById.put(101, "phoneNumber");
      namesById.put(102, "pickupAddress");
      namesById.put(103, "positiveBtnLabel");
      namesById.put(104, "promoXDialogDataObject");
      namesById.put(105, "providerName");
      namesById.put(106, "receiver");
      namesById.put(107, "resultData");
      namesById.put(108, "ridePairGartaRaAvailableUIState");
      namesById.put(109, "rideSummaryUIData");
      namesById.put(110, "sbButtonData");
      namesById.put(111, "sbNumber");
      namesById.put(112, "second");
      namesById.put(113, "selected");
      namesById.put(114, "send");
      namesById.put(115, "sender");
      namesById.put(116, "showDraggingGuidance");
      namesById.put(117, "showTvCheckTransaction");
      namesById.put(118, "source");
      namesById.put(119, "state");
      namesById.put(120, "status");
      namesById.put(121, "subtitle");
      namesById.put(122, "text");
      namesById.put(123, "title");
      namesById.put(124, "totalPayment");
      namesById.put(125, "tripFareState");
      namesById.put(126, "tripName");
      namesById.put(127, "url");
      namesById.put(128, "wallet");
      namesById.put(129, "walletEstimateData");
      // This is the highest id; anything above 130 returns null from convertBrIdToString.
      namesById.put(130, "walletType");
    }
  }

  /**
   * Holds the tag-to-resource table for getLayoutId and is initialized on first access, like
   * BrIdLookup. Each value is an R.layout id that layoutIds maps to a local id. So tag, resource
   * id and local id form one chain, from a root's tag to the case that builds its binding.
   */
  private static class LayoutIdLookup {
    /**
     * Holds 109 keys, one for each resource registered in layoutIds, including settings and
     * ride_flow. The 101 is only a starting capacity, and the HashMap resizes as entries are
     * added.
     */
    static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(101);
    static {
      // Each entry pairs one exact tag string with its resource id, and lookups match the whole
      // string.
      idsByTag.put("layout/activity_chat_0", R.layout.activity_chat);
      idsByTag.put("layout/activity_ride_0", R.layout.activity_ride);
      idsByTag.put("layout/activity_send_0", R.layout.activity_send);
      idsByTag.put("layout/activity_share_live_location_0", R.layout.activity_share_live_location);
      idsByTag.put("layout/airtel_payment_method_delete_card_view_0", R.layout.airtel_payment_method_delete_card_view);
      idsByTag.put("layout/airtel_price_estimate_payment_method_view_0", R.layout.airtel_price_estimate_payment_method_view);
      idsByTag.put("layout/collapsed_drop_offs_item_0", R.layout.collapsed_drop_offs_item);
      idsByTag.put("layout/dialog_get_promo_0", R.layout.dialog_get_promo);
      idsByTag.put("layout/dialog_request_permission_0", R.layout.dialog_request_permission);
      idsByTag.put("layout/dpo_card_price_estimate_payment_method_0", R.layout.dpo_card_price_estimate_payment_method);
      idsByTag.put("layout/dpo_card_price_estimate_payment_method_card_item_0", R.layout.dpo_card_price_estimate_payment_method_card_item);
      idsByTag.put("layout/dpo_pending_card_view_0", R.layout.dpo_pending_card_view);
      idsByTag.put("layout/fixed_color_rating_bar_0", R.layout.fixed_color_rating_bar);
      idsByTag.put("layout/fragment_booking_details_0", R.layout.fragment_booking_details);
      idsByTag.put("layout/fragment_business_approve_request_0", R.layout.fragment_business_approve_request);
      idsByTag.put("layout/fragment_business_request_creator_0", R.layout.fragment_business_request_creator);
      idsByTag.put("layout/fragment_business_request_details_0", R.layout.fragment_business_request_details);
      // Has its own entry even though its local id is shared, so getLayoutId returns
      // R.layout.settings itself and not the resource id of fragment_business_request_details.
      idsByTag.put("layout/settings_0", R.layout.settings);
      idsByTag.put("layout/fragment_business_request_sent_0", R.layout.fragment_business_request_sent);
      idsByTag.put("layout/fragment_contacts_summary_0", R.layout.fragment_contacts_summary);
      idsByTag.put("layout/fragment_create_card_enter_email_0", R.layout.fragment_create_card_enter_email);
      idsByTag.put("layout/fragment_create_card_verify_email_0", R.layout.fragment_create_card_verify_email);
      idsByTag.put("layout/fragment_dpo_create_result_dialog_0", R.layout.fragment_dpo_create_result_dialog);
      idsByTag.put("layout/fragment_driver_canceled_0", R.layout.fragment_driver_canceled);
      idsByTag.put("layout/fragment_drivers_busy_0", R.layout.fragment_drivers_busy);
      idsByTag.put("layout/fragment_enter_contact_details_0", R.layout.fragment_enter_contact_details);
      idsByTag.put("layout/fragment_flexipay_error_0", R.layout.fragment_flexipay_error);
      idsByTag.put("layout/fragment_home_0", R.layout.fragment_home);
      idsByTag.put("layout/fragment_new_ride_select_place_0", R.layout.fragment_new_ride_select_place);
      // Likewise, this tag resolves to R.layout.ride_flow, which layoutIds maps to the shared
      // local id 28.
      idsByTag.put("layout/ride_flow_0", R.layout.ride_flow);
      idsByTag.put("layout/fragment_ongoing_ride_requests_0", R.layout.fragment_ongoing_ride_requests);
      idsByTag.put("layout/fragment_ongoing_send_requests_0", R.layout.fragment_ongoing_send_requests);
      idsByTag.put("layout/fragment_rematching_another_driver_0", R.layout.fragment_rematching_another_driver);
      idsByTag.put("layout/fragment_ride_dpo_cards_list_0", R.layout.fragment_ride_dpo_cards_list);
      idsByTag.put("layout/fragment_ride_far_pickup_location_warning_0", R.layout.fragment_ride_far_pickup_location_warning);
      idsByTag.put("layout/fragment_ride_pair_safe_boda_available_0", R.layout.fragment_ride_pair_safe_boda_available);
      idsByTag.put("layout/fragment_ride_searching_gartara_0", R.layout.fragment_ride_searching_gartara);
      idsByTag.put("layout/fragment_ride_select_place_drag_0", R.layout.fragment_ride_select_place_drag);
      idsByTag.put("layout/fragment_ride_similar_address_warning_0", R.layout.fragment_ride_similar_address_warning);
      idsByTag.put("layout/fragment_ride_started_0", R.layout.fragment_ride_started);
      idsByTag.put("layout/fragment_ride_summary_0", R.layout.fragment_ride_summary);
      idsByTag.put("layout/fragment_ride_summary_info_0", R.layout.fragment_ride_summary_info);
      idsByTag.put("layout/fragment_send_accepted_0", R.layout.fragment_send_accepted);
      idsByTag.put("layout/fragment_send_display_locations_0", R.layout.fragment_send_display_locations);
      idsByTag.put("layout/fragment_send_multi_drop_off_summary_0", R.layout.fragment_send_multi_drop_off_summary);
      idsByTag.put("layout/fragment_send_pair_0", R.layout.fragment_send_pair);
      idsByTag.put("layout/fragment_send_pair_safe_boda_unavailable_0", R.layout.fragment_send_pair_safe_boda_unavailable);
      idsByTag.put("layout/fragment_send_searching_gartara_0", R.layout.fragment_send_searching_gartara);
      idsByTag.put("layout/fragment_send_select_indexed_order_details_0", R.layout.fragment_send_select_indexed_order_details);
      idsByTag.put("layout/fragment_send_select_location_by_dragging_0", R.layout.fragment_send_select_location_by_dragging);
      idsByTag.put("layout/fragment_send_select_payment_method_0", R.layout.fragment_send_select_payment_method);
      idsByTag.put("layout/fragment_send_select_place_0", R.layout.fragment_send_select_place);
      idsByTag.put("layout/fragment_send_summary_0", R.layout.fragment_send_summary);
      idsByTag.put("layout/fragment_send_tutorial_0", R.layout.fragment_send_tutorial);
      idsByTag.put("layout/fragment_share_live_location_trip_details_0", R.layout.fragment_share_live_location_trip_details);
      idsByTag.put("layout/fragment_share_live_location_trip_details_sender_0", R.layout.fragment_share_live_location_trip_details_sender);
      idsByTag.put("layout/fragment_share_live_location_trip_ended_0", R.layout.fragment_share_live_location_trip_ended);
      idsByTag.put("layout/fragment_sos_failed_0", R.layout.fragment_sos_failed);
      idsByTag.put("layout/fragment_sos_received_0", R.layout.fragment_sos_received);
      idsByTag.put("layout/fragment_sos_request_0", R.layout.fragment_sos_request);
      idsByTag.put("layout/fragment_trip_fare_0", R.layout.fragment_trip_fare);
      idsByTag.put("layout/fragment_unsupported_location_0", R.layout.fragment_unsupported_location);
      idsByTag.put("layout/fragment_update_0", R.layout.fragment_update);
      idsByTag.put("layout/fragment_view_drop_off_list_0", R.layout.fragment_view_drop_off_list);
      idsByTag.put("layout/history_drop_off_details_item_0", R.layout.history_drop_off_details_item);
      idsByTag.put("layout/item_boda_estimates_0", R.layout.item_boda_estimates);
      idsByTag.put("layout/item_chip_rating_0", R.layout.item_chip_rating);
      idsByTag.put("layout/item_messaging_current_0", R.layout.item_messaging_current);
      idsByTag.put("layout/item_messaging_other_0", R.layout.item_messaging_other);
      idsByTag.put("layout/item_place_0", R.layout.item_place);
      idsByTag.put("layout/item_place_placeholder_0", R.layout.item_place_placeholder);
      idsByTag.put("layout/item_trip_fare_placeholder_0", R.layout.item_trip_fare_placeholder);
      idsByTag.put("layout/limit_exceeded_screen_0", R.layout.limit_exceeded_screen);
      idsByTag.put("layout/ongoing_send_requests_list_item_0", R.layout.ongoing_send_requests_list_item);
      idsByTag.put("layout/order_payment_option_item_0", R.layout.order_payment_option_item);
      idsByTag.put("layout/gartara_new_button_0", R.layout.gartara_new_button);
      idsByTag.put("layout/gartara_new_dialog_indicator_0", R.layout.gartara_new_dialog_indicator);
      idsByTag.put("layout/gartara_new_outline_button_0", R.layout.gartara_new_outline_button);
      idsByTag.put("layout/gartara_new_payment_item_card_0", R.layout.gartara_new_payment_item_card);
      idsByTag.put("layout/gartara_new_promo_free_ride_0", R.layout.gartara_new_promo_free_ride);
      idsByTag.put("layout/gartara_new_text_button_0", R.layout.gartara_new_text_button);
      idsByTag.put("layout/safety_kit_options_screen_0", R.layout.safety_kit_options_screen);
      idsByTag.put("layout/sb_bottom_sheet_header_0", R.layout.sb_bottom_sheet_header);
      idsByTag.put("layout/sb_button_0", R.layout.sb_button);
      idsByTag.put("layout/send_multi_drop_off_item_0", R.layout.send_multi_drop_off_item);
      idsByTag.put("layout/send_multi_drop_offs_card_0", R.layout.send_multi_drop_offs_card);
      idsByTag.put("layout/send_not_enough_balance_fragment_0", R.layout.send_not_enough_balance_fragment);
      idsByTag.put("layout/send_price_estimate_info_dialog_0", R.layout.send_price_estimate_info_dialog);
      idsByTag.put("layout/send_search_step_item_0", R.layout.send_search_step_item);
      idsByTag.put("layout/send_select_location_0", R.layout.send_select_location);
      idsByTag.put("layout/send_summary_package_details_screen_0", R.layout.send_summary_package_details_screen);
      idsByTag.put("layout/send_trip_progress_horizontal_view_0", R.layout.send_trip_progress_horizontal_view);
      idsByTag.put("layout/send_trip_progress_vertical_view_0", R.layout.send_trip_progress_vertical_view);
      idsByTag.put("layout/shared_link_expired_dialog_0", R.layout.shared_link_expired_dialog);
      idsByTag.put("layout/trip_fare_details_0", R.layout.trip_fare_details);
      idsByTag.put("layout/trip_fare_pending_last_bill_0", R.layout.trip_fare_pending_last_bill);
      idsByTag.put("layout/trip_fare_promo_x_0", R.layout.trip_fare_promo_x);
      idsByTag.put("layout/trip_fare_report_0", R.layout.trip_fare_report);
      idsByTag.put("layout/trip_fare_review_0", R.layout.trip_fare_review);
      idsByTag.put("layout/validated_inputfield_0", R.layout.validated_inputfield);
      idsByTag.put("layout/validated_pin_inputfield_0", R.layout.validated_pin_inputfield);
      idsByTag.put("layout/view_drop_off_list_item_0", R.layout.view_drop_off_list_item);
      idsByTag.put("layout/view_frequent_location_0", R.layout.view_frequent_location);
      idsByTag.put("layout/imagelist_0", R.layout.imageList);
      idsByTag.put("layout/slider_ripple_0", R.layout.slider_ripple);
      idsByTag.put("layout/activity_history_0", R.layout.activity_history);
      idsByTag.put("layout/vehicle_item_0", R.layout.vehicle_item);
      idsByTag.put("layout/send_trip_0", R.layout.send_trip);
      // This is the last entry. A layout newly added to layoutIds needs its tag added here too, or
      // getLayoutId returns 0 for it.
      idsByTag.put("layout/view_state_0", R.layout.view_state);
    }
  }
}
