/*
 * Maps this module's data-binding layouts to their binding classes. A static SparseIntArray turns
 * each app.R.layout id into a private index from 1 to 13. getDataBinder switches on that index,
 * checks the root view's tag string and constructs the matching binding, or throws when the tag
 * differs. getLayoutId goes the other way, from a tag string back to a layout id, through a map
 * held in a nested class. collectDependencies names two further mappers, and convertBrIdToString
 * turns numeric binding-variable ids into property names.
 */
package com.gartara.wallet_to_mobile_money;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.DashboardBindingImpl;
import app.binding2.InsufficientBalanceDialogBinding;
import app.binding2.ItemActionBindingImpl;
import app.binding2.OtherAmountBinding;
import app.binding2.RecipientBinding;
import app.binding2.RecipientNumberInfoBinding;
import app.binding2.ResultBinding;
import app.binding2.ResultDialogBinding;
import app.binding2.ApplicationComponent;
import app.binding2.WalletBalanceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * These indices serve only as switch labels. They start at 1 because SparseIntArray.get
     * returns 0 for an absent key, so 0 must stay free to mean a layout that is not registered
     * here. A new layout needs a fresh index, a put in the static block and a case in
     * getDataBinder.
     */
    private static final int LAYOUT_FRAGMENTWALLETTOMOBILEMONEYAMOUNT = 1;

    private static final int LAYOUT_FRAGMENTWALLETTOMOBILEMONEYCANCELLATION = 2;

    private static final int LAYOUT_FRAGMENTWALLETTOMOBILEMONEYCONFIRMATION = 3;

    private static final int LAYOUT_FRAGMENTWALLETTOMOBILEMONEYINSUFFICIENTWALLETBALANCEDIALOG = 4;

    private static final int LAYOUT_FRAGMENTWALLETTOMOBILEMONEYOTHERAMOUNT = 5;

    private static final int LAYOUT_FRAGMENTWALLETTOMOBILEMONEYRECIPIENT = 6;

    private static final int LAYOUT_FRAGMENTWALLETTOMOBILEMONEYRESULT = 7;

    private static final int LAYOUT_FRAGMENTWALLETTOMOBILEMONEYRESULTDIALOG = 8;

    private static final int LAYOUT_LAYOUTRECIPIENTNUMBERINFO = 9;

    private static final int LAYOUT_LAYOUTW2MMTOOLBAR = 10;

    private static final int LAYOUT_AMOUNTINPUT = 11;

    private static final int LAYOUT_DIALOGHEADER = 12;

    private static final int LAYOUT_ITEMFEE = 13;

    /**
     * Keyed by layout resource id, with the index above as the value; the constructor argument is
     * only an initial capacity, and the array grows to hold all thirteen entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    static {
        // Every layout handled by getDataBinder must be registered here; without its put, the
        // lookup returns 0 and getDataBinder returns null for that layout instead of a binding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.fragment_wallet_to_mobile_money_amount, LAYOUT_FRAGMENTWALLETTOMOBILEMONEYAMOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.fragment_wallet_to_mobile_money_cancellation, LAYOUT_FRAGMENTWALLETTOMOBILEMONEYCANCELLATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.fragment_wallet_to_mobile_money_confirmation, LAYOUT_FRAGMENTWALLETTOMOBILEMONEYCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.fragment_wallet_to_mobile_money_insufficient_wallet_balance_dialog, LAYOUT_FRAGMENTWALLETTOMOBILEMONEYINSUFFICIENTWALLETBALANCEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.fragment_wallet_to_mobile_money_other_amount, LAYOUT_FRAGMENTWALLETTOMOBILEMONEYOTHERAMOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.fragment_wallet_to_mobile_money_recipient, LAYOUT_FRAGMENTWALLETTOMOBILEMONEYRECIPIENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.fragment_wallet_to_mobile_money_result, LAYOUT_FRAGMENTWALLETTOMOBILEMONEYRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.fragment_wallet_to_mobile_money_result_dialog, LAYOUT_FRAGMENTWALLETTOMOBILEMONEYRESULTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.layout_recipient_number_info, LAYOUT_LAYOUTRECIPIENTNUMBERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.layout_w2mm_toolbar, LAYOUT_LAYOUTW2MMTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.amount_input, LAYOUT_AMOUNTINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.dialog_header, LAYOUT_DIALOGHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.item_fee, LAYOUT_ITEMFEE);
    }

    /**
     * Resolves a binding for a single-root layout. Example: app.R.layout.item_fee maps to index
     * 13, and a view tagged layout/item_fee_0 gets a ResultDialogBinding; the same layout id with
     * any other tag throws IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layout ids that are not registered come back as 0, which skips the switch and reaches
        // the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to be registered, so an unregistered
            // layout without a tag returns null instead of throwing.
            final Object tag = view.getTag();
            // A missing tag on a registered layout raises a RuntimeException, while an
            // unregistered layout id only yields null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTWALLETTOMOBILEMONEYAMOUNT: {
                    // The tag must match exactly, including the trailing _0. Calling equals on the
                    // literal compares a tag of any type without a cast.
                    if ("layout/fragment_wallet_to_mobile_money_amount_0".equals(tag)) {
                        return new WalletBalanceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wallet_to_mobile_money_amount is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWALLETTOMOBILEMONEYCANCELLATION: {
                    if ("layout/fragment_wallet_to_mobile_money_cancellation_0".equals(tag)) {
                        return new ItemActionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wallet_to_mobile_money_cancellation is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWALLETTOMOBILEMONEYCONFIRMATION: {
                    if ("layout/fragment_wallet_to_mobile_money_confirmation_0".equals(tag)) {
                        return new DashboardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wallet_to_mobile_money_confirmation is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWALLETTOMOBILEMONEYINSUFFICIENTWALLETBALANCEDIALOG: {
                    if ("layout/fragment_wallet_to_mobile_money_insufficient_wallet_balance_dialog_0".equals(tag)) {
                        return new InsufficientBalanceDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wallet_to_mobile_money_insufficient_wallet_balance_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWALLETTOMOBILEMONEYOTHERAMOUNT: {
                    if ("layout/fragment_wallet_to_mobile_money_other_amount_0".equals(tag)) {
                        return new OtherAmountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wallet_to_mobile_money_other_amount is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWALLETTOMOBILEMONEYRECIPIENT: {
                    if ("layout/fragment_wallet_to_mobile_money_recipient_0".equals(tag)) {
                        return new RecipientBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wallet_to_mobile_money_recipient is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWALLETTOMOBILEMONEYRESULT: {
                    if ("layout/fragment_wallet_to_mobile_money_result_0".equals(tag)) {
                        return new ResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wallet_to_mobile_money_result is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWALLETTOMOBILEMONEYRESULTDIALOG: {
                    if ("layout/fragment_wallet_to_mobile_money_result_dialog_0".equals(tag)) {
                        return new ResultDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wallet_to_mobile_money_result_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTRECIPIENTNUMBERINFO: {
                    if ("layout/layout_recipient_number_info_0".equals(tag)) {
                        return new RecipientNumberInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_recipient_number_info is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTW2MMTOOLBAR: {
                    if ("layout/layout_w2mm_toolbar_0".equals(tag)) {
                        return new ApplicationComponent(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_w2mm_toolbar is invalid. Received: " + tag);
                }
                case  LAYOUT_AMOUNTINPUT: {
                    if ("layout/amount_input_0".equals(tag)) {
                        return new OtherAmountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for amount_input is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGHEADER: {
                    if ("layout/dialog_header_0".equals(tag)) {
                        return new InsufficientBalanceDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFEE: {
                    if ("layout/item_fee_0".equals(tag)) {
                        return new ResultDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_fee is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
        // in the switch either returns or throws.
        return null;
    }

    /**
     * Multi-root variant: a null or empty array gives null, and a registered layout whose first
     * view lacks a tag throws. Every other input also returns null, because no branch here
     * constructs a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // As in the single-view overload, an unregistered layout id skips the tag check.
        if(localizedLayoutId > 0) {
            // Only the first root view's tag is checked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a tag string to its layout resource id. A null tag, or a tag not in the
     * table, gives 0: layout/dialog_header_0 gives app.R.layout.dialog_header, while
     * layout/dialog_header_1 gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check avoids unboxing a missing entry, which would throw a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }
    /**
     * Holder class whose map is built the first time sKeys is read, on the first getLayoutId call
     * with a non-null tag, and not when the outer class loads. Its keys must match the tag
     * literals in getDataBinder character for character.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);
        static {
            sKeys.put("layout/fragment_wallet_to_mobile_money_amount_0", app.R.layout.fragment_wallet_to_mobile_money_amount);
            sKeys.put("layout/fragment_wallet_to_mobile_money_cancellation_0", app.R.layout.fragment_wallet_to_mobile_money_cancellation);
            sKeys.put("layout/fragment_wallet_to_mobile_money_confirmation_0", app.R.layout.fragment_wallet_to_mobile_money_confirmation);
            sKeys.put("layout/fragment_wallet_to_mobile_money_insufficient_wallet_balance_dialog_0", app.R.layout.fragment_wallet_to_mobile_money_insufficient_wallet_balance_dialog);
            sKeys.put("layout/fragment_wallet_to_mobile_money_other_amount_0", app.R.layout.fragment_wallet_to_mobile_money_other_amount);
            sKeys.put("layout/fragment_wallet_to_mobile_money_recipient_0", app.R.layout.fragment_wallet_to_mobile_money_recipient);
            sKeys.put("layout/fragment_wallet_to_mobile_money_result_0", app.R.layout.fragment_wallet_to_mobile_money_result);
            sKeys.put("layout/fragment_wallet_to_mobile_money_result_dialog_0", app.R.layout.fragment_wallet_to_mobile_money_result_dialog);
            sKeys.put("layout/layout_recipient_number_info_0", app.R.layout.layout_recipient_number_info);
            sKeys.put("layout/layout_w2mm_toolbar_0", app.R.layout.layout_w2mm_toolbar);
            sKeys.put("layout/amount_input_0", app.R.layout.amount_input);
            sKeys.put("layout/dialog_header_0", app.R.layout.dialog_header);
            sKeys.put("layout/item_fee_0", app.R.layout.item_fee);
        }
    }

    /**
     * Returns a new list on each call, holding the base-adapters mapper from the data-binding
     * library and the core UI module's mapper, for layouts and ids that this class does not
     * handle.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.gartara.android_core_ui.DataBinderMapperImpl());
        return result;
    }

    /**
     * Converts a binding-variable id to its property name. Ids outside 0 to 22 are absent from the
     * SparseArray and give null. For example, 13 gives isLoading and 0 gives _all.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        /**
         * The ids run consecutively from 0, and after _all the names are in alphabetical order;
         * the capacity of 23 matches the number of entries.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(23);

        static {
            // Id 0, _all, is the data-binding id that signals a change to every bound property at
            // once.
            sKeys.put(0, "_all");
            sKeys.put(1, "amount");
            sKeys.put(2, "backgroundColor");
            sKeys.put(3, "canContinue");
            sKeys.put(4, "centerTitle");
            sKeys.put(5, "currency");
            sKeys.put(6, "direction");
            sKeys.put(7, "errorMessage");
            sKeys.put(8, "fees");
            sKeys.put(9, "img");
            sKeys.put(10, "isBalanceVisible");
            sKeys.put(11, "isBlockedBalanceVisible");
            sKeys.put(12, "isError");
            sKeys.put(13, "isLoading");
            sKeys.put(14, "labelColor");
            sKeys.put(15, "labelText");
            sKeys.put(16, "message");
            sKeys.put(17, "providerName");
            sKeys.put(18, "recipient");
            sKeys.put(19, "resultData");
            sKeys.put(20, "showShadow");
            sKeys.put(21, "showTvCheckTransaction");
            sKeys.put(22, "title");
        }
    }
}
