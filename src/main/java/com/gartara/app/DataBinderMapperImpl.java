/*
 * Builds the app module's data binding mapper, which binds no layouts itself and instead returns
 * thirteen module mappers from collectDependencies. Both getDataBinder overloads look the layout
 * id up in an empty table, so they end at null. getLayoutId likewise answers 0 for every tag,
 * because its table is empty too. convertBrIdToString is the one lookup with data, turning
 * variable ids 0..157 into names. The two name tables sit in nested holder classes that the JVM
 * initializes only on first use, so the large table is built on the first convertBrIdToString call
 * rather than when the mapper is loaded.
 */
package com.gartara.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps framework layout ids to local ids, but it is created empty and nothing here adds to it.
   * SparseIntArray.get therefore returns its default 0 for every key, and the localizedLayoutId >
   * 0 branches below are never taken.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(0);



  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 13 matches the thirteen add calls, so the list never grows. Each call constructs
    // fresh mapper instances. The auth mapper added here lists two of these same mappers again,
    // baseAdapters and android_core_ui, among its own dependencies.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gartara.airtime.DataBinderMapperImpl());
    result.add(new com.gartara.android_core_ui.DataBinderMapperImpl());
    result.add(new com.gartara.auth.DataBinderMapperImpl());
    result.add(new com.gartara.bills_payments.DataBinderMapperImpl());
    result.add(new com.gartara.buydata.DataBinderMapperImpl());
    result.add(new com.gartara.dradavel.DataBinderMapperImpl());
    result.add(new com.gartara.kyc.DataBinderMapperImpl());
    result.add(new com.gartara.mobile_money_deposit.DataBinderMapperImpl());
    result.add(new com.gartara.presentation.DataBinderMapperImpl());
    result.add(new com.gartara.wallet_interest.DataBinderMapperImpl());
    result.add(new com.gartara.syberel.DataBinderMapperImpl());
    result.add(new com.gartara.wallet_to_mobile_money.DataBinderMapperImpl());
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // With layoutIdLookup empty this is 0 for any layoutId, so control goes straight to the return
    // null below. A null result means this mapper supplies no binding for that id.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a positive local id with a tagged view would still reach
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same answer as an unknown tag, so callers only need to test for 0.
    if (tag == null) {
      return 0;
    }
    // The holder's map is empty, so tmpVal is null for every non-null tag. The ternary then
    // returns 0 instead of unboxing null, which would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array is answered with null before view[0] is read, which would otherwise
    // throw.
    if(view == null || view.length == 0) {
      return null;
    }
    // This is the same empty-table lookup as the single-view overload: it gives 0 for any id, so
    // this overload also returns null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id with no entry, so any localId outside 0..157, such as
    // -1 or 158, gives null. Inside the range, for example, 103 gives "name".
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Id-to-name table, capacity 158 for keys 0..157. Each key and name pair equals the matching
   * constant in com.gartara.auth.BR, for example 5 is "amount" in both. Change both together or
   * names will resolve to the wrong ids.
   */
  private static class InnerBrLookup {
    /**
     * The static block below fills this once, on the first convertBrIdToString call, since that
     * method is the only code that touches this holder.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(158);

    static {
      // Id 0 is "_all", the id the data binding library uses for a change to every property. The
      // remaining names run in sorted order, so inserting a name shifts every later id.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "accountSelected");
      sKeys.put(3, "address");
      sKeys.put(4, "addressCount");
      sKeys.put(5, "amount");
      sKeys.put(6, "amountData");
      sKeys.put(7, "backgroundColor");
      sKeys.put(8, "balance");
      sKeys.put(9, "bank");
      sKeys.put(10, "basicOrder");
      sKeys.put(11, "bill");
      sKeys.put(12, "billAmount");
      sKeys.put(13, "billFee");
      sKeys.put(14, "bundle");
      sKeys.put(15, "businessNotes");
      sKeys.put(16, "canContinue");
      sKeys.put(17, "cardIcnUrl");
      sKeys.put(18, "cardLast4");
      sKeys.put(19, "cashbackAmount");
      sKeys.put(20, "cashbackPercentage");
      sKeys.put(21, "cashbackValue");
      sKeys.put(22, "category");
      sKeys.put(23, "centerTitle");
      sKeys.put(24, "chatScreenState");
      sKeys.put(25, "chipData");
      sKeys.put(26, "content");
      sKeys.put(27, "cost");
      sKeys.put(28, "currency");
      sKeys.put(29, "customerRefBalance");
      sKeys.put(30, "dataHolder");
      sKeys.put(31, "defaultCard");
      sKeys.put(32, "destination");
      sKeys.put(33, "direction");
      sKeys.put(34, "driverID");
      sKeys.put(35, "driverImg");
      sKeys.put(36, "dropOffAddress");
      sKeys.put(37, "dropOffIndex");
      sKeys.put(38, "dropoff");
      sKeys.put(39, "email");
      sKeys.put(40, "errorMessage");
      sKeys.put(41, "estimatesItemData");
      sKeys.put(42, "failedToLoadAddress");
      sKeys.put(43, "fees");
      sKeys.put(44, "fromPortal");
      sKeys.put(45, "hasCard");
      sKeys.put(46, "hasCashback");
      sKeys.put(47, "hint");
      sKeys.put(48, "imageResId");
      sKeys.put(49, "img");
      sKeys.put(50, "imgRes");
      sKeys.put(51, "index");
      sKeys.put(52, "inputFieldContent");
      sKeys.put(53, "instruction");
      sKeys.put(54, "instructions");
      sKeys.put(55, "instructionsLengthLimit");
      sKeys.put(56, "invoice");
      sKeys.put(57, "isActiveType");
      sKeys.put(58, "isAirtimeBuyLoading");
      sKeys.put(59, "isAllowedToAdd");
      sKeys.put(60, "isAllowedToCreate");
      sKeys.put(61, "isBalanceVisible");
      sKeys.put(62, "isBlockedBalanceVisible");
      sKeys.put(63, "isBusinessHour");
      sKeys.put(64, "isCapturing");
      sKeys.put(65, "isConsenting");
      sKeys.put(66, "isCountriesLoading");
      sKeys.put(67, "isDropOff");
      sKeys.put(68, "isEditing");
      sKeys.put(69, "isError");
      sKeys.put(70, "isExpanded");
      sKeys.put(71, "isInitiated");
      sKeys.put(72, "isLoading");
      sKeys.put(73, "isMeAsReceiverSelected");
      sKeys.put(74, "isMeAsRecipient");
      sKeys.put(75, "isMeAsSenderSelected");
      sKeys.put(76, "isMethodsLoading");
      sKeys.put(77, "isPickup");
      sKeys.put(78, "isSameAsBasic");
      sKeys.put(79, "isSelected");
      sKeys.put(80, "isSender");
      sKeys.put(81, "isSinglePackage");
      sKeys.put(82, "isSingleTier");
      sKeys.put(83, "isValid");
      sKeys.put(84, "isValidNumber");
      sKeys.put(85, "isValidPin");
      sKeys.put(86, "isVerifying");
      sKeys.put(87, "isWithinLimits");
      sKeys.put(88, "label");
      sKeys.put(89, "labelColor");
      sKeys.put(90, "labelText");
      sKeys.put(91, "layoutData");
      sKeys.put(92, "loading");
      sKeys.put(93, "logo");
      sKeys.put(94, "mainAddress");
      sKeys.put(95, "max");
      sKeys.put(96, "maxPackageDetailsLength");
      sKeys.put(97, "message");
      sKeys.put(98, "messageClickListener");
      sKeys.put(99, "messaging");
      sKeys.put(100, "min");
      sKeys.put(101, "minPackageLength");
      sKeys.put(102, "mode");
      sKeys.put(103, "name");
      sKeys.put(104, "order");
      sKeys.put(105, "originalMax");
      sKeys.put(106, "originalMin");
      sKeys.put(107, "otherReceiver");
      sKeys.put(108, "otherRecipient");
      sKeys.put(109, "otherSender");
      sKeys.put(110, "packageDetails");
      sKeys.put(111, "packageIsValid");
      sKeys.put(112, "payment");
      sKeys.put(113, "paymentName");
      sKeys.put(114, "permissionDialog");
      sKeys.put(115, "phoneNumber");
      sKeys.put(116, "pickupAddress");
      sKeys.put(117, "positiveBtnLabel");
      sKeys.put(118, "promoXDialogDataObject");
      sKeys.put(119, "provider");
      sKeys.put(120, "providerName");
      sKeys.put(121, "receiver");
      sKeys.put(122, "recipient");
      sKeys.put(123, "resultData");
      sKeys.put(124, "ridePairGartaRaAvailableUIState");
      sKeys.put(125, "rideSummaryUIData");
      sKeys.put(126, "sbButtonData");
      sKeys.put(127, "sbNumber");
      sKeys.put(128, "second");
      sKeys.put(129, "secondsToResend");
      sKeys.put(130, "selected");
      sKeys.put(131, "selectedProvider");
      sKeys.put(132, "send");
      sKeys.put(133, "sender");
      sKeys.put(134, "showDraggingGuidance");
      sKeys.put(135, "showShadow");
      sKeys.put(136, "showTvCheckTransaction");
      sKeys.put(137, "source");
      sKeys.put(138, "state");
      sKeys.put(139, "status");
      sKeys.put(140, "subtitle");
      sKeys.put(141, "success");
      sKeys.put(142, "text");
      sKeys.put(143, "title");
      sKeys.put(144, "torchMode");
      sKeys.put(145, "totalPayment");
      sKeys.put(146, "tripFareState");
      sKeys.put(147, "tripName");
      sKeys.put(148, "ui");
      sKeys.put(149, "uploadProgress");
      sKeys.put(150, "url");
      sKeys.put(151, "validationError");
      sKeys.put(152, "validationErrorDetails");
      sKeys.put(153, "verificationMethod");
      sKeys.put(154, "verifyByWhatsapp");
      sKeys.put(155, "wallet");
      sKeys.put(156, "walletEstimateData");
      sKeys.put(157, "walletType");
    }
  }

  /**
   * This is the tag-to-layout-id table that getLayoutId reads. It is created with capacity 0 and
   * no entries, which is why every tag resolves to 0 here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

  }
}
