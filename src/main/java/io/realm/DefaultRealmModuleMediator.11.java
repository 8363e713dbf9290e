/*
 * Routes a request to build or update one Realm model object from a JSONObject to the static
 * factory of that model's generated proxy class. The single method first passes the requested
 * class to checkClass. It then walks an if-else chain that compares the class for exact equality
 * against model types from the imported objects, discounts and vouchers packages. The matching
 * proxy receives the same realm, json and update arguments, and its result is cast back to the
 * caller's type E. A class that matches no test ends in the exception built by
 * getMissingProxyClassException, and no state is kept between calls.
 */
package io.realm;

import com.prironix.POSERVA.realm.objects.ActivityLog;
import com.prironix.POSERVA.realm.objects.AddressDelivery;
import com.prironix.POSERVA.realm.objects.Company;
import com.prironix.POSERVA.realm.objects.CompanyInventory;
import com.prironix.POSERVA.realm.objects.CompanyMembership;
import com.prironix.POSERVA.realm.objects.CompanyStaff;
import com.prironix.POSERVA.realm.objects.CompanyStaffAttendance;
import com.prironix.POSERVA.realm.objects.CompanyStaffTransaction;
import com.prironix.POSERVA.realm.objects.CompanyStaffTransfer;
import com.prironix.POSERVA.realm.objects.Shop;
import com.prironix.POSERVA.realm.objects.ShopAd;
import com.prironix.POSERVA.realm.objects.ShopAnnouncement;
import com.prironix.POSERVA.realm.objects.ShopBackupHistory;
import com.prironix.POSERVA.realm.objects.ShopBackupScheduler;
import com.prironix.POSERVA.realm.objects.ShopBankAccount;
import com.prironix.POSERVA.realm.objects.ShopBooking;
import com.prironix.POSERVA.realm.objects.ShopBookingTransaction;
import com.prironix.POSERVA.realm.objects.ShopCashDrawer;
import com.prironix.POSERVA.realm.objects.ShopCashDrawerStatement;
import com.prironix.POSERVA.realm.objects.ShopCustomerReview;
import com.prironix.POSERVA.realm.objects.ShopEvent;
import com.prironix.POSERVA.realm.objects.ShopEventHistory;
import com.prironix.POSERVA.realm.objects.ShopFeatureMenu;
import com.prironix.POSERVA.realm.objects.ShopInventory;
import com.prironix.POSERVA.realm.objects.ShopInventoryCategory;
import com.prironix.POSERVA.realm.objects.ShopInventoryHistory;
import com.prironix.POSERVA.realm.objects.ShopInventoryRecord;
import com.prironix.POSERVA.realm.objects.ShopItemType;
import com.prironix.POSERVA.realm.objects.ShopLeaveApplication;
import com.prironix.POSERVA.realm.objects.ShopMembership;
import com.prironix.POSERVA.realm.objects.ShopMenu;
import com.prironix.POSERVA.realm.objects.ShopMenuCustomerReview;
import com.prironix.POSERVA.realm.objects.ShopMenuOption;
import com.prironix.POSERVA.realm.objects.ShopMenuPreference;
import com.prironix.POSERVA.realm.objects.ShopMenuReview;
import com.prironix.POSERVA.realm.objects.ShopMenuTag;
import com.prironix.POSERVA.realm.objects.ShopMenuType;
import com.prironix.POSERVA.realm.objects.ShopNote;
import com.prironix.POSERVA.realm.objects.ShopNotification;
import com.prironix.POSERVA.realm.objects.ShopOption;
import com.prironix.POSERVA.realm.objects.ShopOrder;
import com.prironix.POSERVA.realm.objects.ShopOrderMembership;
import com.prironix.POSERVA.realm.objects.ShopOrderMenu;
import com.prironix.POSERVA.realm.objects.ShopOrderMenuNote;
import com.prironix.POSERVA.realm.objects.ShopOrderMenuOption;
import com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference;
import com.prironix.POSERVA.realm.objects.ShopOrderSet;
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenu;
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuNote;
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuOption;
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuPreference;
import com.prironix.POSERVA.realm.objects.ShopOrderSetSection;
import com.prironix.POSERVA.realm.objects.ShopPaymentMethod;
import com.prironix.POSERVA.realm.objects.ShopPettyCashTransaction;
import com.prironix.POSERVA.realm.objects.ShopPreference;
import com.prironix.POSERVA.realm.objects.ShopPrinter;
import com.prironix.POSERVA.realm.objects.ShopQueue;
import com.prironix.POSERVA.realm.objects.ShopReceipt;
import com.prironix.POSERVA.realm.objects.ShopReceiptRefundDetail;
import com.prironix.POSERVA.realm.objects.ShopReportRecording;
import com.prironix.POSERVA.realm.objects.ShopSafetyBox;
import com.prironix.POSERVA.realm.objects.ShopSection;
import com.prironix.POSERVA.realm.objects.ShopSetMenuSection;
import com.prironix.POSERVA.realm.objects.ShopSetMenuSectionItem;
import com.prironix.POSERVA.realm.objects.ShopShift;
import com.prironix.POSERVA.realm.objects.ShopStatement;
import com.prironix.POSERVA.realm.objects.ShopTable;
import com.prironix.POSERVA.realm.objects.ShopTableCallRecord;
import com.prironix.POSERVA.realm.objects.ShopTableHistory;
import com.prironix.POSERVA.realm.objects.ShopTag;
import com.prironix.POSERVA.realm.objects.ShopTerminal;
import com.prironix.POSERVA.realm.objects.ShopTerminalResponse;
import com.prironix.POSERVA.realm.objects.ShopTipsRecord;
import com.prironix.POSERVA.realm.objects.ShopTransfer;
import com.prironix.POSERVA.realm.objects.ShopUserMembership;
import com.prironix.POSERVA.realm.objects.ShopUserMembershipCreditRecord;
import com.prironix.POSERVA.realm.objects.ShopUserMembershipPointRecord;
import com.prironix.POSERVA.realm.objects.ShopWorkstation;
import com.prironix.POSERVA.realm.objects.UploadQueue;
import com.prironix.POSERVA.realm.objects.discounts.CompanyDiscount;
import com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC1;
import com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC2;
import com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC3;
import com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC4;
import com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC5;
import com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC5InvolveMembership;
import com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC6;
import com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC9;
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscount;
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC1;
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC2;
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC3;
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC4;
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC5;
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC5InvolveMembership;
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC6;
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC9;
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountRecord;
import com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucher;
import com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC1;
import com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC2;
import com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC3;
import com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC4;
import com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5;
import com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5InvolveMembership;
import com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC6;
import com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC9;
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucher;
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC1;
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC2;
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC3;
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC4;
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC5;
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC5InvolveMembership;
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC6;
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC9;
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherCode;
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherRecord;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps Realm model classes to their generated proxy classes.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds or updates one object of type clazz in realm from json by handing all three arguments
     * to the proxy for that exact class. clazz.cast already returns E, so the outer (E) adds
     * nothing the compiler needs, and this annotation silences the warning about it. JSONException
     * is declared so that a parse failure inside a proxy reaches the caller unchanged.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Runs the base class's check on clazz before anything else. Every test below calls
        // clazz.equals, so the chain can only proceed with a non-null clazz.
        checkClass(clazz);
        // Class.equals compares the Class objects themselves, so this test accepts
        // ShopReceipt.class and nothing else. Any other class, including one that extends
        // ShopReceipt, fails it and moves on to the later tests, and to the final throw if it has
        // no test of its own.
        if (clazz.equals(ShopReceipt.class)) {
            // The proxy name is the model's fully qualified name with dots turned into
            // underscores, followed by RealmProxy. For example,
            // com.prironix.POSERVA.realm.objects.ShopReceipt becomes
            // com_prironix_POSERVA_realm_objects_ShopReceiptRealmProxy, and the three arguments
            // pass through untouched.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopReceiptRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopInventoryCategory.class)) {
            // Each test is an exact match on a different class. Reordering the branches therefore
            // changes only how many comparisons run before a hit, never which proxy is chosen, so
            // ShopInventoryCategory here and ShopInventory further on never shadow each other.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopInventoryCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopMenuPreference.class)) {
            // The update flag is forwarded as given. What true or false means for an object that
            // already exists is decided inside the proxy, and this method treats both values
            // alike.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuPreferenceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopMenu.class)) {
            // Worked trace: a call with ShopMenu.class fails the ShopReceipt,
            // ShopInventoryCategory and ShopMenuPreference tests and matches here on the fourth
            // comparison. It returns the object the ShopMenu proxy builds from json, cast to E.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopMenuOption.class)) {
            // ShopMenuOption shares a name prefix with ShopMenu, but names play no part in the
            // test. A call for ShopMenu.class never gets this far, because the test just above
            // already returned.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyInventory.class)) {
            // Company-level and shop-level inventory models go to separate proxies. This method
            // cannot route a JSON object meant for one to the other; the caller picks the target
            // through clazz alone.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_CompanyInventoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopInventory.class)) {
            // Creating objects in a Realm needs an open write transaction. This method opens none,
            // so the caller must begin one before any test reaches a proxy, whichever model is
            // requested.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopInventoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Shop.class)) {
            // Shop.class matches only the Shop model itself. The Shop-prefixed models are tested
            // in their own branches, not caught here by a shared prefix.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopAd.class)) {
            // A JSONException raised while the proxy reads json is not caught here. It leaves
            // through the throws clause before any cast runs, so the caller gets no partial result
            // from this method.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopAdRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopPaymentMethod.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopPaymentMethodRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopTableCallRecord.class)) {
            // realm is passed straight to the proxy. Realm instances are bound to the thread that
            // opened them, so this call has to run on that same thread.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopTableCallRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopCashDrawerStatement.class)) {
            // ShopCashDrawerStatement and ShopCashDrawer, which is tested further down, are
            // separate classes with separate proxies. A statement request is settled here before
            // the drawer test is ever evaluated.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopCashDrawerStatementRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopLeaveApplication.class)) {
            // Each branch returns straight from the proxy call. Once a test matches, nothing after
            // it runs and the remaining comparisons are skipped.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopLeaveApplicationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopTipsRecord.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopTipsRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopTerminal.class)) {
            // ShopOrderSet is tested before ShopOrder. Exact matching keeps the two apart whatever
            // their order, so moving either test does not change dispatch.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopTerminalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopOrderSet.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopOrder.class)) {
            // The result goes through clazz.cast, which throws ClassCastException if the proxy
            // hands back something that is not a ShopOrder. A null result passes through as null.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopReportRecording.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopReportRecordingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopInventoryRecord.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopInventoryRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopBankAccount.class)) {
            // ShopBankAccount is dispatched like the others: one equals test and one proxy call.
            // Bank-account data is handled entirely by that proxy, not by this method.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopBankAccountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopBackupScheduler.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopBackupSchedulerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopMenuTag.class)) {
            // ShopMenuTag is distinct from ShopTag near the end of the chain. A request for either
            // class reaches only its own proxy.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuTagRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyStaff.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_CompanyStaffRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopOrderSetMenuPreference.class)) {
            // ShopOrderSetMenuPreference and ShopOrderMenuPreference are distinct classes with
            // distinct proxies. The set variant is handled here, and the plain one further down
            // the chain.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopBooking.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopBookingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AddressDelivery.class)) {
            // AddressDelivery sits among the shop models although its name has no Shop prefix. The
            // chain is not sorted by name or package, so find a model by searching for its class
            // name.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_AddressDeliveryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopCashDrawer.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopCashDrawerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopEventHistory.class)) {
            // ShopEventHistory is tested ahead of ShopEvent. Since each test matches one exact
            // class, a ShopEvent request passes this test untouched and matches later.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopEventHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyStaffTransaction.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_CompanyStaffTransactionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopOrderSetMenuOption.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyMembership.class)) {
            // CompanyMembership, ShopMembership, ShopUserMembership and ShopOrderMembership each
            // have their own test and proxy. Only exact equality decides which one receives the
            // call.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_CompanyMembershipRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopFeatureMenu.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopFeatureMenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyStaffTransfer.class)) {
            // CompanyStaffTransfer and ShopTransfer are unrelated as far as this method is
            // concerned. Each resolves to the proxy carrying its own package-qualified name.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_CompanyStaffTransferRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopTableHistory.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopTableHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopMenuType.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopStatement.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopStatementRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopTable.class)) {
            // ShopTable, ShopTableHistory and ShopTableCallRecord are separate models. A table
            // request never reaches the history or call-record proxy even though their names share
            // a prefix.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopTableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopUserMembershipCreditRecord.class)) {
            // ShopUserMembershipCreditRecord and ShopUserMembershipPointRecord go to different
            // proxies. Passing one class while json holds the other kind of record still lands in
            // the proxy chosen by clazz.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopUserMembershipCreditRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopQueue.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopQueueRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopDiscountC1.class)) {
            // Models from the discounts subpackage keep that segment in their proxy name. For
            // example, com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC1 maps to
            // com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC1RealmProxy.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC1RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyDiscountC1.class)) {
            // Shop and company discount classes with the same suffix, here CompanyDiscountC1
            // against ShopDiscountC1 just above, are dispatched to different proxies. clazz alone
            // decides between them.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC1RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyDiscountC6.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC6RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopDiscountC5InvolveMembership.class)) {
            // ShopDiscountC5InvolveMembership is matched on its own. The ShopDiscountC5 test a few
            // lines below never receives it, because the classes differ and a hit here returns
            // first.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5InvolveMembershipRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopDiscountRecord.class)) {
            // ShopDiscountRecord lives in the discounts subpackage, so its proxy name includes the
            // discounts segment. The voucher-side ShopVoucherRecord is a different class with its
            // own proxy.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopDiscountC6.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC6RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyDiscountC5InvolveMembership.class)) {
            // CompanyDiscountC5InvolveMembership and CompanyDiscountC5 are likewise kept apart by
            // exact matching. Each class reaches only the proxy carrying its own name.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5InvolveMembershipRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopDiscountC5.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyDiscount.class)) {
            // CompanyDiscount is tested after several CompanyDiscountC variants. With exact
            // matching, that placement has no effect on which proxy a CompanyDiscount request
            // reaches.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyDiscountC4.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC4RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopDiscountC9.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC9RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyDiscountC9.class)) {
            // CompanyDiscountC9 pairs with the ShopDiscountC9 test just above. Both are single
            // equality checks, and neither accepts the other's class.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC9RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyDiscountC5.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopDiscountC4.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC4RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopDiscountC3.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC3RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyDiscountC2.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC2RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyDiscountC3.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC3RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopDiscountC2.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC2RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopDiscount.class)) {
            // ShopDiscount closes the discount group. The branches for its C-suffixed relatives
            // are spread through the group in no particular order, so search by name before adding
            // or moving one.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopMenuReview.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuReviewRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopMenuCustomerReview.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuCustomerReviewRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ActivityLog.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ActivityLogRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopMembership.class)) {
            // ShopMembership is matched here, apart from CompanyMembership earlier. A membership
            // request must pass the class that fits the data in json, since this method never
            // inspects json.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopMembershipRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopBackupHistory.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopBackupHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopOrderMenuPreference.class)) {
            // This is the ShopOrderMenuPreference branch mentioned earlier, kept apart from the
            // set variant. It sits well away from ShopOrderMenu, which is tested near the end.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopTerminalResponse.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopUserMembershipPointRecord.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopUserMembershipPointRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopOrderSetMenuNote.class)) {
            // ShopOrderSetMenuNote is distinct from ShopOrderMenuNote, which is tested later. Note
            // data for set menus and plain order menus reaches different proxies.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopEvent.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopEventRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopTransfer.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopTransferRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopUserMembership.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopUserMembershipRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopCustomerReview.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopCustomerReviewRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopPrinter.class)) {
            // ShopPrinter follows the same pattern as every other branch. The proxy builds or
            // updates the object from json, and this method only selects it and casts the result.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopPrinterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopPettyCashTransaction.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopPettyCashTransactionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopOrderMembership.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderMembershipRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopBookingTransaction.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopBookingTransactionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopOrderSetSection.class)) {
            // ShopOrderSetSection, ShopSetMenuSection and ShopSection are separate classes. Each
            // is matched by its own test, even though all three names end in Section.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetSectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopAnnouncement.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopAnnouncementRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopSetMenuSection.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopSetMenuSectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopShift.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopShiftRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopSafetyBox.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopSafetyBoxRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopWorkstation.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopWorkstationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopReceiptRefundDetail.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopSetMenuSectionItem.class)) {
            // ShopSetMenuSectionItem is handled separately from ShopSetMenuSection just above.
            // Exact matching prevents either from being routed to the other's proxy.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopSetMenuSectionItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopPreference.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopPreferenceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopVoucherC2.class)) {
            // Voucher models keep the vouchers segment in their proxy name. For example,
            // com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC2 maps to
            // com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC2RealmProxy.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC2RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyVoucherC4.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC4RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyVoucherC9.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC9RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopVoucherCode.class)) {
            // ShopVoucherCode sits among the voucher variants but is its own class. A request for
            // it matches only here, not on any ShopVoucher test.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherCodeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyVoucherC5.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyVoucherC5InvolveMembership.class)) {
            // CompanyVoucherC5InvolveMembership is matched apart from CompanyVoucherC5 on the test
            // just above. That test already rejected this class, so the two never overlap.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5InvolveMembershipRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopVoucherC3.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC3RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopVoucherC4.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC4RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyVoucherC2.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC2RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyVoucher.class)) {
            // CompanyVoucher sits between C-suffixed variants. As with the discount group, its
            // position changes only how many comparisons precede it, not the proxy it reaches.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyVoucherC3.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC3RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopVoucherC5.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopVoucherRecord.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopVoucherC9.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC9RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopVoucher.class)) {
            // ShopVoucher is tested late in the voucher group. A ShopVoucher request first runs
            // through every earlier voucher comparison, each of which fails, before matching here.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopVoucherC6.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC6RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyVoucherC1.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC1RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyVoucherC6.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC6RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopVoucherC5InvolveMembership.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5InvolveMembershipRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopVoucherC1.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC1RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyStaffAttendance.class)) {
            // CompanyStaffAttendance follows the voucher group rather than the other CompanyStaff
            // models. A model that gets no test anywhere in the chain reaches the final throw.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_CompanyStaffAttendanceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopTag.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopTagRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Company.class)) {
            // Company matches only Company.class itself. The Company-prefixed models, such as
            // CompanyStaff and CompanyInventory, have their own tests elsewhere.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_CompanyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopInventoryHistory.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopInventoryHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopOption.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopSection.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopSectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopOrderSetMenu.class)) {
            // ShopOrderSetMenu and ShopOrderMenu, tested a little further on, are different
            // classes. Set-menu order lines and plain order lines therefore go to different
            // proxies.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopItemType.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopItemTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopOrderMenuNote.class)) {
            // ShopOrderMenuNote is tested before ShopOrderMenu. Exact matching means that order
            // carries no meaning for dispatch.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopOrderMenu.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopNotification.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopNotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopOrderMenuOption.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopNote.class)) {
            // ShopNote is distinct from ShopOrderMenuNote and ShopOrderSetMenuNote. Each note
            // model reaches only its own proxy.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopNoteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UploadQueue.class)) {
            // UploadQueue is the last test, so a request for it runs through every earlier equals
            // comparison before matching. Any test appended after this one would be reached only
            // after all of them as well.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_UploadQueueRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached only when clazz matched none of the tests above.
            // getMissingProxyClassException builds the exception and this line throws it, so no
            // proxy is called and json is never read.
            throw getMissingProxyClassException(clazz);
        }
    }
}
