/*
 * Routes a bulk insert-or-update of Realm model objects to the proxy class that writes their model
 * type. The single method reads the first element of the collection and, if it is a managed proxy,
 * takes its superclass to find the model class. It then runs a chain of exact class comparisons to
 * pick a proxy, and that proxy writes the first element through its single-object overload. A
 * second chain with the same tests then hands the same iterator, already past the first element,
 * to that proxy's iterator overload for the rest. One map created per call goes to every proxy
 * call, so both phases share it. Only the first element decides the target, and any other class
 * ends in the exception built by getMissingProxyClassException.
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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

// Bulk insert-or-update dispatch, which routes each model type to its generated proxy.
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Overrides the collection form of the mediator's insertOrUpdate. The realm argument is only
     * passed on to the proxy calls and is never read here. The method's whole effect is what those
     * calls do. It returns normally only when the first element's class is one of the 118 models
     * tested below. A null collection throws NullPointerException at the first line of the body,
     * and an empty one returns after creating the map without making any proxy call.
     */
    @Override
    @SuppressWarnings("cast")
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. next() below takes the first element, and this same
        // object, not a fresh objects.iterator(), is later given to the proxy. A fresh iterator
        // would start at element one again, so the first element would reach the proxy twice: once
        // through the single-object call and once through the iterator call.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The map from model object to Long is made anew on every call, so nothing carries over
        // between batches. The same instance goes to the single-object call and to the iterator
        // call, so whatever the first write records in it is visible while the rest of the batch
        // is written. objects.size() is only a capacity hint: for 100 elements HashMap rounds the
        // table up to 128 buckets and grows only after 96 entries.
        HashMap<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // Guards the empty case. With no first element there is no class to dispatch on, so
        // neither chain runs. An empty collection therefore never raises the missing-proxy
        // exception, whatever element type it was declared with.
        if (iterator.hasNext()) {
            // Only this element is inspected, and its class alone picks the proxy for the whole
            // collection. A null first element makes the instanceof test false and then throws
            // NullPointerException at getClass().
            RealmModel firstRealmObject = iterator.next();
            Class clazz;
            // Managed objects returned by Realm are instances of a proxy class that implements
            // RealmObjectProxy and extends the model class. Their runtime class therefore never
            // equals a model class literal, and they must be mapped back to the model before the
            // comparisons below can match.
            if (firstRealmObject instanceof RealmObjectProxy) {
                // getSuperclass goes up exactly one level, which is enough because the proxy
                // extends the model class directly. Worked case: a managed ShopMenu has runtime
                // class com_prironix_POSERVA_realm_objects_ShopMenuRealmProxy, and its superclass
                // is ShopMenu, which matches the fourth test.
                clazz = firstRealmObject.getClass().getSuperclass();
            } else {
                // An unmanaged object created with new is already an instance of the model class,
                // so its runtime class is compared as is. A subclass of a model that is not a
                // Realm proxy keeps its own class here and matches no branch, because every test
                // below uses equals rather than isAssignableFrom, so it ends in the exception.
                clazz = firstRealmObject.getClass();
            }
            // First chain: exact class comparisons in a fixed, unsorted order, one branch per
            // model. The order never changes which branch matches, only how many comparisons run
            // before it. ShopReceipt matches on the first test, while UploadQueue is reached only
            // after 117 failed ones. Each matching branch casts the first element to its model
            // type and calls that proxy's single-object insertOrUpdate with the shared map.
            if (clazz.equals(ShopReceipt.class)) {
                // The cast cannot fail. clazz equals ShopReceipt, so the object is either a
                // ShopReceipt or a proxy whose direct superclass is ShopReceipt, and either one is
                // an instance of ShopReceipt.
                com_prironix_POSERVA_realm_objects_ShopReceiptRealmProxy.insertOrUpdate(realm, (ShopReceipt) firstRealmObject, cache);
            } else if (clazz.equals(ShopInventoryCategory.class)) {
                // Each proxy class name is the model's fully qualified name with dots replaced by
                // underscores, followed by RealmProxy. So
                // com.prironix.POSERVA.realm.objects.ShopInventoryCategory maps to
                // com_prironix_POSERVA_realm_objects_ShopInventoryCategoryRealmProxy, and a branch
                // for any other model names its proxy the same way.
                com_prironix_POSERVA_realm_objects_ShopInventoryCategoryRealmProxy.insertOrUpdate(realm, (ShopInventoryCategory) firstRealmObject, cache);
            } else if (clazz.equals(ShopMenuPreference.class)) {
                com_prironix_POSERVA_realm_objects_ShopMenuPreferenceRealmProxy.insertOrUpdate(realm, (ShopMenuPreference) firstRealmObject, cache);
            } else if (clazz.equals(ShopMenu.class)) {
                // Worked case: saving a list of three managed ShopMenu objects gives clazz
                // ShopMenu. The run fails the ShopReceipt, ShopInventoryCategory and
                // ShopMenuPreference tests, then writes the first object here. The remaining two
                // are handed over together in the second chain's ShopMenu branch.
                com_prironix_POSERVA_realm_objects_ShopMenuRealmProxy.insertOrUpdate(realm, (ShopMenu) firstRealmObject, cache);
            } else if (clazz.equals(ShopMenuOption.class)) {
                com_prironix_POSERVA_realm_objects_ShopMenuOptionRealmProxy.insertOrUpdate(realm, (ShopMenuOption) firstRealmObject, cache);
            } else if (clazz.equals(CompanyInventory.class)) {
                com_prironix_POSERVA_realm_objects_CompanyInventoryRealmProxy.insertOrUpdate(realm, (CompanyInventory) firstRealmObject, cache);
            } else if (clazz.equals(ShopInventory.class)) {
                com_prironix_POSERVA_realm_objects_ShopInventoryRealmProxy.insertOrUpdate(realm, (ShopInventory) firstRealmObject, cache);
            } else if (clazz.equals(Shop.class)) {
                // Shop is the eighth test, so a batch of Shop objects costs seven failed
                // comparisons in each chain before its branch runs. The cost depends only on where
                // the class sits in the chain, not on how many elements there are, because all the
                // remaining elements go through one call.
                com_prironix_POSERVA_realm_objects_ShopRealmProxy.insertOrUpdate(realm, (Shop) firstRealmObject, cache);
            } else if (clazz.equals(ShopAd.class)) {
                com_prironix_POSERVA_realm_objects_ShopAdRealmProxy.insertOrUpdate(realm, (ShopAd) firstRealmObject, cache);
            } else if (clazz.equals(ShopPaymentMethod.class)) {
                com_prironix_POSERVA_realm_objects_ShopPaymentMethodRealmProxy.insertOrUpdate(realm, (ShopPaymentMethod) firstRealmObject, cache);
            } else if (clazz.equals(ShopTableCallRecord.class)) {
                com_prironix_POSERVA_realm_objects_ShopTableCallRecordRealmProxy.insertOrUpdate(realm, (ShopTableCallRecord) firstRealmObject, cache);
            } else if (clazz.equals(ShopCashDrawerStatement.class)) {
                com_prironix_POSERVA_realm_objects_ShopCashDrawerStatementRealmProxy.insertOrUpdate(realm, (ShopCashDrawerStatement) firstRealmObject, cache);
            } else if (clazz.equals(ShopLeaveApplication.class)) {
                com_prironix_POSERVA_realm_objects_ShopLeaveApplicationRealmProxy.insertOrUpdate(realm, (ShopLeaveApplication) firstRealmObject, cache);
            } else if (clazz.equals(ShopTipsRecord.class)) {
                com_prironix_POSERVA_realm_objects_ShopTipsRecordRealmProxy.insertOrUpdate(realm, (ShopTipsRecord) firstRealmObject, cache);
            } else if (clazz.equals(ShopTerminal.class)) {
                com_prironix_POSERVA_realm_objects_ShopTerminalRealmProxy.insertOrUpdate(realm, (ShopTerminal) firstRealmObject, cache);
            } else if (clazz.equals(ShopOrderSet.class)) {
                // ShopOrderSet is tested sixteenth and ShopOrder seventeenth. Because equals
                // compares Class objects exactly, the shared name prefix has no effect, and a
                // ShopOrderSet object always goes to the ShopOrderSet proxy whichever of the two
                // comes first.
                com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.insertOrUpdate(realm, (ShopOrderSet) firstRealmObject, cache);
            } else if (clazz.equals(ShopOrder.class)) {
                com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy.insertOrUpdate(realm, (ShopOrder) firstRealmObject, cache);
            } else if (clazz.equals(ShopReportRecording.class)) {
                com_prironix_POSERVA_realm_objects_ShopReportRecordingRealmProxy.insertOrUpdate(realm, (ShopReportRecording) firstRealmObject, cache);
            } else if (clazz.equals(ShopInventoryRecord.class)) {
                com_prironix_POSERVA_realm_objects_ShopInventoryRecordRealmProxy.insertOrUpdate(realm, (ShopInventoryRecord) firstRealmObject, cache);
            } else if (clazz.equals(ShopBankAccount.class)) {
                com_prironix_POSERVA_realm_objects_ShopBankAccountRealmProxy.insertOrUpdate(realm, (ShopBankAccount) firstRealmObject, cache);
            } else if (clazz.equals(ShopBackupScheduler.class)) {
                com_prironix_POSERVA_realm_objects_ShopBackupSchedulerRealmProxy.insertOrUpdate(realm, (ShopBackupScheduler) firstRealmObject, cache);
            } else if (clazz.equals(ShopMenuTag.class)) {
                com_prironix_POSERVA_realm_objects_ShopMenuTagRealmProxy.insertOrUpdate(realm, (ShopMenuTag) firstRealmObject, cache);
            } else if (clazz.equals(CompanyStaff.class)) {
                com_prironix_POSERVA_realm_objects_CompanyStaffRealmProxy.insertOrUpdate(realm, (CompanyStaff) firstRealmObject, cache);
            } else if (clazz.equals(ShopOrderSetMenuPreference.class)) {
                com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.insertOrUpdate(realm, (ShopOrderSetMenuPreference) firstRealmObject, cache);
            } else if (clazz.equals(ShopBooking.class)) {
                com_prironix_POSERVA_realm_objects_ShopBookingRealmProxy.insertOrUpdate(realm, (ShopBooking) firstRealmObject, cache);
            } else if (clazz.equals(AddressDelivery.class)) {
                com_prironix_POSERVA_realm_objects_AddressDeliveryRealmProxy.insertOrUpdate(realm, (AddressDelivery) firstRealmObject, cache);
            } else if (clazz.equals(ShopCashDrawer.class)) {
                com_prironix_POSERVA_realm_objects_ShopCashDrawerRealmProxy.insertOrUpdate(realm, (ShopCashDrawer) firstRealmObject, cache);
            } else if (clazz.equals(ShopEventHistory.class)) {
                com_prironix_POSERVA_realm_objects_ShopEventHistoryRealmProxy.insertOrUpdate(realm, (ShopEventHistory) firstRealmObject, cache);
            } else if (clazz.equals(CompanyStaffTransaction.class)) {
                com_prironix_POSERVA_realm_objects_CompanyStaffTransactionRealmProxy.insertOrUpdate(realm, (CompanyStaffTransaction) firstRealmObject, cache);
            } else if (clazz.equals(ShopOrderSetMenuOption.class)) {
                com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.insertOrUpdate(realm, (ShopOrderSetMenuOption) firstRealmObject, cache);
            } else if (clazz.equals(CompanyMembership.class)) {
                com_prironix_POSERVA_realm_objects_CompanyMembershipRealmProxy.insertOrUpdate(realm, (CompanyMembership) firstRealmObject, cache);
            } else if (clazz.equals(ShopFeatureMenu.class)) {
                com_prironix_POSERVA_realm_objects_ShopFeatureMenuRealmProxy.insertOrUpdate(realm, (ShopFeatureMenu) firstRealmObject, cache);
            } else if (clazz.equals(CompanyStaffTransfer.class)) {
                com_prironix_POSERVA_realm_objects_CompanyStaffTransferRealmProxy.insertOrUpdate(realm, (CompanyStaffTransfer) firstRealmObject, cache);
            } else if (clazz.equals(ShopTableHistory.class)) {
                com_prironix_POSERVA_realm_objects_ShopTableHistoryRealmProxy.insertOrUpdate(realm, (ShopTableHistory) firstRealmObject, cache);
            } else if (clazz.equals(ShopMenuType.class)) {
                com_prironix_POSERVA_realm_objects_ShopMenuTypeRealmProxy.insertOrUpdate(realm, (ShopMenuType) firstRealmObject, cache);
            } else if (clazz.equals(ShopStatement.class)) {
                com_prironix_POSERVA_realm_objects_ShopStatementRealmProxy.insertOrUpdate(realm, (ShopStatement) firstRealmObject, cache);
            } else if (clazz.equals(ShopTable.class)) {
                com_prironix_POSERVA_realm_objects_ShopTableRealmProxy.insertOrUpdate(realm, (ShopTable) firstRealmObject, cache);
            } else if (clazz.equals(ShopUserMembershipCreditRecord.class)) {
                com_prironix_POSERVA_realm_objects_ShopUserMembershipCreditRecordRealmProxy.insertOrUpdate(realm, (ShopUserMembershipCreditRecord) firstRealmObject, cache);
            } else if (clazz.equals(ShopQueue.class)) {
                com_prironix_POSERVA_realm_objects_ShopQueueRealmProxy.insertOrUpdate(realm, (ShopQueue) firstRealmObject, cache);
            } else if (clazz.equals(ShopDiscountC1.class)) {
                // From here to ShopDiscount, positions 40 through 58 hold the 19 discount models.
                // Their proxies carry the extra discounts package segment in their names. Shop and
                // Company variants are interleaved rather than grouped, so finding a model means
                // scanning the whole run.
                com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC1RealmProxy.insertOrUpdate(realm, (ShopDiscountC1) firstRealmObject, cache);
            } else if (clazz.equals(CompanyDiscountC1.class)) {
                com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC1RealmProxy.insertOrUpdate(realm, (CompanyDiscountC1) firstRealmObject, cache);
            } else if (clazz.equals(CompanyDiscountC6.class)) {
                com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC6RealmProxy.insertOrUpdate(realm, (CompanyDiscountC6) firstRealmObject, cache);
            } else if (clazz.equals(ShopDiscountC5InvolveMembership.class)) {
                // Long model names follow the same mechanical rule:
                // ShopDiscountC5InvolveMembership in the discounts package pairs with
                // com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5InvolveMembershipRealmProxy,
                // and the cast uses the model type itself.
                com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5InvolveMembershipRealmProxy.insertOrUpdate(realm, (ShopDiscountC5InvolveMembership) firstRealmObject, cache);
            } else if (clazz.equals(ShopDiscountRecord.class)) {
                com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRecordRealmProxy.insertOrUpdate(realm, (ShopDiscountRecord) firstRealmObject, cache);
            } else if (clazz.equals(ShopDiscountC6.class)) {
                com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC6RealmProxy.insertOrUpdate(realm, (ShopDiscountC6) firstRealmObject, cache);
            } else if (clazz.equals(CompanyDiscountC5InvolveMembership.class)) {
                com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5InvolveMembershipRealmProxy.insertOrUpdate(realm, (CompanyDiscountC5InvolveMembership) firstRealmObject, cache);
            } else if (clazz.equals(ShopDiscountC5.class)) {
                com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5RealmProxy.insertOrUpdate(realm, (ShopDiscountC5) firstRealmObject, cache);
            } else if (clazz.equals(CompanyDiscount.class)) {
                // CompanyDiscount, the 48th test, is matched as exactly as its numbered siblings.
                // A CompanyDiscountC4 object never falls into this branch, whatever their type
                // relationship, because its own branch compares for the exact Class.
                com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountRealmProxy.insertOrUpdate(realm, (CompanyDiscount) firstRealmObject, cache);
            } else if (clazz.equals(CompanyDiscountC4.class)) {
                com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC4RealmProxy.insertOrUpdate(realm, (CompanyDiscountC4) firstRealmObject, cache);
            } else if (clazz.equals(ShopDiscountC9.class)) {
                com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC9RealmProxy.insertOrUpdate(realm, (ShopDiscountC9) firstRealmObject, cache);
            } else if (clazz.equals(CompanyDiscountC9.class)) {
                com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC9RealmProxy.insertOrUpdate(realm, (CompanyDiscountC9) firstRealmObject, cache);
            } else if (clazz.equals(CompanyDiscountC5.class)) {
                com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5RealmProxy.insertOrUpdate(realm, (CompanyDiscountC5) firstRealmObject, cache);
            } else if (clazz.equals(ShopDiscountC4.class)) {
                com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC4RealmProxy.insertOrUpdate(realm, (ShopDiscountC4) firstRealmObject, cache);
            } else if (clazz.equals(ShopDiscountC3.class)) {
                com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC3RealmProxy.insertOrUpdate(realm, (ShopDiscountC3) firstRealmObject, cache);
            } else if (clazz.equals(CompanyDiscountC2.class)) {
                com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC2RealmProxy.insertOrUpdate(realm, (CompanyDiscountC2) firstRealmObject, cache);
            } else if (clazz.equals(CompanyDiscountC3.class)) {
                com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC3RealmProxy.insertOrUpdate(realm, (CompanyDiscountC3) firstRealmObject, cache);
            } else if (clazz.equals(ShopDiscountC2.class)) {
                com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC2RealmProxy.insertOrUpdate(realm, (ShopDiscountC2) firstRealmObject, cache);
            } else if (clazz.equals(ShopDiscount.class)) {
                // ShopDiscount closes the discount run as the 58th test. A batch of ShopDiscount
                // objects runs 57 failed comparisons before this call, and the same number again
                // in the second chain.
                com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy.insertOrUpdate(realm, (ShopDiscount) firstRealmObject, cache);
            } else if (clazz.equals(ShopMenuReview.class)) {
                com_prironix_POSERVA_realm_objects_ShopMenuReviewRealmProxy.insertOrUpdate(realm, (ShopMenuReview) firstRealmObject, cache);
            } else if (clazz.equals(ShopMenuCustomerReview.class)) {
                com_prironix_POSERVA_realm_objects_ShopMenuCustomerReviewRealmProxy.insertOrUpdate(realm, (ShopMenuCustomerReview) firstRealmObject, cache);
            } else if (clazz.equals(ActivityLog.class)) {
                // Back in the base objects package, so the proxy name has no extra segment.
                // ActivityLog sits 61st, between review and membership models, which shows that
                // the chain order follows no alphabetical or package grouping.
                com_prironix_POSERVA_realm_objects_ActivityLogRealmProxy.insertOrUpdate(realm, (ActivityLog) firstRealmObject, cache);
            } else if (clazz.equals(ShopMembership.class)) {
                com_prironix_POSERVA_realm_objects_ShopMembershipRealmProxy.insertOrUpdate(realm, (ShopMembership) firstRealmObject, cache);
            } else if (clazz.equals(ShopBackupHistory.class)) {
                com_prironix_POSERVA_realm_objects_ShopBackupHistoryRealmProxy.insertOrUpdate(realm, (ShopBackupHistory) firstRealmObject, cache);
            } else if (clazz.equals(ShopOrderMenuPreference.class)) {
                com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.insertOrUpdate(realm, (ShopOrderMenuPreference) firstRealmObject, cache);
            } else if (clazz.equals(ShopTerminalResponse.class)) {
                com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy.insertOrUpdate(realm, (ShopTerminalResponse) firstRealmObject, cache);
            } else if (clazz.equals(ShopUserMembershipPointRecord.class)) {
                com_prironix_POSERVA_realm_objects_ShopUserMembershipPointRecordRealmProxy.insertOrUpdate(realm, (ShopUserMembershipPointRecord) firstRealmObject, cache);
            } else if (clazz.equals(ShopOrderSetMenuNote.class)) {
                com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.insertOrUpdate(realm, (ShopOrderSetMenuNote) firstRealmObject, cache);
            } else if (clazz.equals(ShopEvent.class)) {
                com_prironix_POSERVA_realm_objects_ShopEventRealmProxy.insertOrUpdate(realm, (ShopEvent) firstRealmObject, cache);
            } else if (clazz.equals(ShopTransfer.class)) {
                com_prironix_POSERVA_realm_objects_ShopTransferRealmProxy.insertOrUpdate(realm, (ShopTransfer) firstRealmObject, cache);
            } else if (clazz.equals(ShopUserMembership.class)) {
                com_prironix_POSERVA_realm_objects_ShopUserMembershipRealmProxy.insertOrUpdate(realm, (ShopUserMembership) firstRealmObject, cache);
            } else if (clazz.equals(ShopCustomerReview.class)) {
                com_prironix_POSERVA_realm_objects_ShopCustomerReviewRealmProxy.insertOrUpdate(realm, (ShopCustomerReview) firstRealmObject, cache);
            } else if (clazz.equals(ShopPrinter.class)) {
                com_prironix_POSERVA_realm_objects_ShopPrinterRealmProxy.insertOrUpdate(realm, (ShopPrinter) firstRealmObject, cache);
            } else if (clazz.equals(ShopPettyCashTransaction.class)) {
                com_prironix_POSERVA_realm_objects_ShopPettyCashTransactionRealmProxy.insertOrUpdate(realm, (ShopPettyCashTransaction) firstRealmObject, cache);
            } else if (clazz.equals(ShopOrderMembership.class)) {
                com_prironix_POSERVA_realm_objects_ShopOrderMembershipRealmProxy.insertOrUpdate(realm, (ShopOrderMembership) firstRealmObject, cache);
            } else if (clazz.equals(ShopBookingTransaction.class)) {
                com_prironix_POSERVA_realm_objects_ShopBookingTransactionRealmProxy.insertOrUpdate(realm, (ShopBookingTransaction) firstRealmObject, cache);
            } else if (clazz.equals(ShopOrderSetSection.class)) {
                com_prironix_POSERVA_realm_objects_ShopOrderSetSectionRealmProxy.insertOrUpdate(realm, (ShopOrderSetSection) firstRealmObject, cache);
            } else if (clazz.equals(ShopAnnouncement.class)) {
                com_prironix_POSERVA_realm_objects_ShopAnnouncementRealmProxy.insertOrUpdate(realm, (ShopAnnouncement) firstRealmObject, cache);
            } else if (clazz.equals(ShopSetMenuSection.class)) {
                com_prironix_POSERVA_realm_objects_ShopSetMenuSectionRealmProxy.insertOrUpdate(realm, (ShopSetMenuSection) firstRealmObject, cache);
            } else if (clazz.equals(ShopShift.class)) {
                com_prironix_POSERVA_realm_objects_ShopShiftRealmProxy.insertOrUpdate(realm, (ShopShift) firstRealmObject, cache);
            } else if (clazz.equals(ShopSafetyBox.class)) {
                com_prironix_POSERVA_realm_objects_ShopSafetyBoxRealmProxy.insertOrUpdate(realm, (ShopSafetyBox) firstRealmObject, cache);
            } else if (clazz.equals(ShopWorkstation.class)) {
                com_prironix_POSERVA_realm_objects_ShopWorkstationRealmProxy.insertOrUpdate(realm, (ShopWorkstation) firstRealmObject, cache);
            } else if (clazz.equals(ShopReceiptRefundDetail.class)) {
                com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy.insertOrUpdate(realm, (ShopReceiptRefundDetail) firstRealmObject, cache);
            } else if (clazz.equals(ShopSetMenuSectionItem.class)) {
                com_prironix_POSERVA_realm_objects_ShopSetMenuSectionItemRealmProxy.insertOrUpdate(realm, (ShopSetMenuSectionItem) firstRealmObject, cache);
            } else if (clazz.equals(ShopPreference.class)) {
                com_prironix_POSERVA_realm_objects_ShopPreferenceRealmProxy.insertOrUpdate(realm, (ShopPreference) firstRealmObject, cache);
            } else if (clazz.equals(ShopVoucherC2.class)) {
                // ShopVoucherC2 opens the voucher run at position 85, which lasts through
                // ShopVoucherC1 at 104 and holds 20 models. Their proxies carry the vouchers
                // package segment.
                com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC2RealmProxy.insertOrUpdate(realm, (ShopVoucherC2) firstRealmObject, cache);
            } else if (clazz.equals(CompanyVoucherC4.class)) {
                com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC4RealmProxy.insertOrUpdate(realm, (CompanyVoucherC4) firstRealmObject, cache);
            } else if (clazz.equals(CompanyVoucherC9.class)) {
                com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC9RealmProxy.insertOrUpdate(realm, (CompanyVoucherC9) firstRealmObject, cache);
            } else if (clazz.equals(ShopVoucherCode.class)) {
                // ShopVoucherCode and ShopVoucherRecord sit inside the voucher run like the
                // numbered voucher models, and each still has its own exact branch and proxy.
                com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherCodeRealmProxy.insertOrUpdate(realm, (ShopVoucherCode) firstRealmObject, cache);
            } else if (clazz.equals(CompanyVoucherC5.class)) {
                com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy.insertOrUpdate(realm, (CompanyVoucherC5) firstRealmObject, cache);
            } else if (clazz.equals(CompanyVoucherC5InvolveMembership.class)) {
                com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5InvolveMembershipRealmProxy.insertOrUpdate(realm, (CompanyVoucherC5InvolveMembership) firstRealmObject, cache);
            } else if (clazz.equals(ShopVoucherC3.class)) {
                com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC3RealmProxy.insertOrUpdate(realm, (ShopVoucherC3) firstRealmObject, cache);
            } else if (clazz.equals(ShopVoucherC4.class)) {
                com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC4RealmProxy.insertOrUpdate(realm, (ShopVoucherC4) firstRealmObject, cache);
            } else if (clazz.equals(CompanyVoucherC2.class)) {
                com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC2RealmProxy.insertOrUpdate(realm, (CompanyVoucherC2) firstRealmObject, cache);
            } else if (clazz.equals(CompanyVoucher.class)) {
                com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherRealmProxy.insertOrUpdate(realm, (CompanyVoucher) firstRealmObject, cache);
            } else if (clazz.equals(CompanyVoucherC3.class)) {
                com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC3RealmProxy.insertOrUpdate(realm, (CompanyVoucherC3) firstRealmObject, cache);
            } else if (clazz.equals(ShopVoucherC5.class)) {
                com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5RealmProxy.insertOrUpdate(realm, (ShopVoucherC5) firstRealmObject, cache);
            } else if (clazz.equals(ShopVoucherRecord.class)) {
                com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRecordRealmProxy.insertOrUpdate(realm, (ShopVoucherRecord) firstRealmObject, cache);
            } else if (clazz.equals(ShopVoucherC9.class)) {
                com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC9RealmProxy.insertOrUpdate(realm, (ShopVoucherC9) firstRealmObject, cache);
            } else if (clazz.equals(ShopVoucher.class)) {
                // ShopVoucher is the 99th test. Its numbered variants appear both before and after
                // it, so no variant depends on passing this branch first.
                com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRealmProxy.insertOrUpdate(realm, (ShopVoucher) firstRealmObject, cache);
            } else if (clazz.equals(ShopVoucherC6.class)) {
                com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC6RealmProxy.insertOrUpdate(realm, (ShopVoucherC6) firstRealmObject, cache);
            } else if (clazz.equals(CompanyVoucherC1.class)) {
                com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC1RealmProxy.insertOrUpdate(realm, (CompanyVoucherC1) firstRealmObject, cache);
            } else if (clazz.equals(CompanyVoucherC6.class)) {
                com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC6RealmProxy.insertOrUpdate(realm, (CompanyVoucherC6) firstRealmObject, cache);
            } else if (clazz.equals(ShopVoucherC5InvolveMembership.class)) {
                com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5InvolveMembershipRealmProxy.insertOrUpdate(realm, (ShopVoucherC5InvolveMembership) firstRealmObject, cache);
            } else if (clazz.equals(ShopVoucherC1.class)) {
                com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC1RealmProxy.insertOrUpdate(realm, (ShopVoucherC1) firstRealmObject, cache);
            } else if (clazz.equals(CompanyStaffAttendance.class)) {
                com_prironix_POSERVA_realm_objects_CompanyStaffAttendanceRealmProxy.insertOrUpdate(realm, (CompanyStaffAttendance) firstRealmObject, cache);
            } else if (clazz.equals(ShopTag.class)) {
                com_prironix_POSERVA_realm_objects_ShopTagRealmProxy.insertOrUpdate(realm, (ShopTag) firstRealmObject, cache);
            } else if (clazz.equals(Company.class)) {
                // Company is tested 107th, well after CompanyInventory, CompanyStaff and the
                // Company discount and voucher models. Exact equality keeps each of those on its
                // own proxy whatever the order.
                com_prironix_POSERVA_realm_objects_CompanyRealmProxy.insertOrUpdate(realm, (Company) firstRealmObject, cache);
            } else if (clazz.equals(ShopInventoryHistory.class)) {
                com_prironix_POSERVA_realm_objects_ShopInventoryHistoryRealmProxy.insertOrUpdate(realm, (ShopInventoryHistory) firstRealmObject, cache);
            } else if (clazz.equals(ShopOption.class)) {
                com_prironix_POSERVA_realm_objects_ShopOptionRealmProxy.insertOrUpdate(realm, (ShopOption) firstRealmObject, cache);
            } else if (clazz.equals(ShopSection.class)) {
                com_prironix_POSERVA_realm_objects_ShopSectionRealmProxy.insertOrUpdate(realm, (ShopSection) firstRealmObject, cache);
            } else if (clazz.equals(ShopOrderSetMenu.class)) {
                com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy.insertOrUpdate(realm, (ShopOrderSetMenu) firstRealmObject, cache);
            } else if (clazz.equals(ShopItemType.class)) {
                com_prironix_POSERVA_realm_objects_ShopItemTypeRealmProxy.insertOrUpdate(realm, (ShopItemType) firstRealmObject, cache);
            } else if (clazz.equals(ShopOrderMenuNote.class)) {
                com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.insertOrUpdate(realm, (ShopOrderMenuNote) firstRealmObject, cache);
            } else if (clazz.equals(ShopOrderMenu.class)) {
                com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.insertOrUpdate(realm, (ShopOrderMenu) firstRealmObject, cache);
            } else if (clazz.equals(ShopNotification.class)) {
                com_prironix_POSERVA_realm_objects_ShopNotificationRealmProxy.insertOrUpdate(realm, (ShopNotification) firstRealmObject, cache);
            } else if (clazz.equals(ShopOrderMenuOption.class)) {
                com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.insertOrUpdate(realm, (ShopOrderMenuOption) firstRealmObject, cache);
            } else if (clazz.equals(ShopNote.class)) {
                com_prironix_POSERVA_realm_objects_ShopNoteRealmProxy.insertOrUpdate(realm, (ShopNote) firstRealmObject, cache);
            } else if (clazz.equals(UploadQueue.class)) {
                // UploadQueue is the last and 118th model in the chain. A batch of UploadQueue
                // objects runs every other comparison first, so it is the most expensive case for
                // dispatch, at 117 failed tests per chain.
                com_prironix_POSERVA_realm_objects_UploadQueueRealmProxy.insertOrUpdate(realm, (UploadQueue) firstRealmObject, cache);
            } else {
                // A class matching none of the 118 tests reaches this point before any proxy call,
                // so this method has written nothing from the collection when the exception
                // propagates. The method declares no checked exceptions, so whatever
                // getMissingProxyClassException returns must be unchecked, and it goes straight to
                // the caller.
                throw getMissingProxyClassException(clazz);
            }
            // The second phase runs only when at least two elements exist, so a one-element list
            // stops after the single-object call above. The chosen proxy is not stored; clazz is
            // dispatched again instead. This chain must therefore list exactly the classes of the
            // first. A model only in the first chain would have its first object written and then
            // throw here for any longer list. A model only here would throw above before any
            // write.
            if (iterator.hasNext()) {
                // Second chain, same 118 classes in the same order as the first. Each branch
                // passes the iterator itself, positioned after the first element, to the proxy's
                // iterator overload. The remaining elements are not examined here. In a mixed
                // list, say a ShopReceipt followed by a ShopMenu, the ShopMenu still goes to the
                // ShopReceipt proxy, and what happens next is up to that proxy.
                if (clazz.equals(ShopReceipt.class)) {
                    // No cast is needed because the iterator overload takes the Iterator as typed
                    // here. The map passed is the same instance the first element's call received,
                    // so both calls work against one shared set of entries.
                    com_prironix_POSERVA_realm_objects_ShopReceiptRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopInventoryCategory.class)) {
                    com_prironix_POSERVA_realm_objects_ShopInventoryCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopMenuPreference.class)) {
                    com_prironix_POSERVA_realm_objects_ShopMenuPreferenceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopMenu.class)) {
                    // Continuing the three-ShopMenu case: this call receives the iterator with two
                    // elements left, and that takes four more comparisons, the same count as in
                    // the first chain.
                    com_prironix_POSERVA_realm_objects_ShopMenuRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopMenuOption.class)) {
                    com_prironix_POSERVA_realm_objects_ShopMenuOptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyInventory.class)) {
                    com_prironix_POSERVA_realm_objects_CompanyInventoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopInventory.class)) {
                    com_prironix_POSERVA_realm_objects_ShopInventoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Shop.class)) {
                    // Shop is eighth here too, matching its place in the first chain. Keeping the
                    // positions aligned is not required for correctness, only that the same
                    // classes appear in both chains.
                    com_prironix_POSERVA_realm_objects_ShopRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopAd.class)) {
                    com_prironix_POSERVA_realm_objects_ShopAdRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopPaymentMethod.class)) {
                    com_prironix_POSERVA_realm_objects_ShopPaymentMethodRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopTableCallRecord.class)) {
                    com_prironix_POSERVA_realm_objects_ShopTableCallRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopCashDrawerStatement.class)) {
                    com_prironix_POSERVA_realm_objects_ShopCashDrawerStatementRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopLeaveApplication.class)) {
                    com_prironix_POSERVA_realm_objects_ShopLeaveApplicationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopTipsRecord.class)) {
                    com_prironix_POSERVA_realm_objects_ShopTipsRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopTerminal.class)) {
                    com_prironix_POSERVA_realm_objects_ShopTerminalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopOrderSet.class)) {
                    // ShopOrderSet stays sixteenth and ShopOrder seventeenth in this chain, just
                    // as in the first. Exact equality again keeps objects of the two models apart.
                    com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopOrder.class)) {
                    com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopReportRecording.class)) {
                    com_prironix_POSERVA_realm_objects_ShopReportRecordingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopInventoryRecord.class)) {
                    com_prironix_POSERVA_realm_objects_ShopInventoryRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopBankAccount.class)) {
                    com_prironix_POSERVA_realm_objects_ShopBankAccountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopBackupScheduler.class)) {
                    com_prironix_POSERVA_realm_objects_ShopBackupSchedulerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopMenuTag.class)) {
                    com_prironix_POSERVA_realm_objects_ShopMenuTagRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyStaff.class)) {
                    com_prironix_POSERVA_realm_objects_CompanyStaffRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopOrderSetMenuPreference.class)) {
                    com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopBooking.class)) {
                    com_prironix_POSERVA_realm_objects_ShopBookingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AddressDelivery.class)) {
                    com_prironix_POSERVA_realm_objects_AddressDeliveryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopCashDrawer.class)) {
                    com_prironix_POSERVA_realm_objects_ShopCashDrawerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopEventHistory.class)) {
                    com_prironix_POSERVA_realm_objects_ShopEventHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyStaffTransaction.class)) {
                    com_prironix_POSERVA_realm_objects_CompanyStaffTransactionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopOrderSetMenuOption.class)) {
                    com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyMembership.class)) {
                    com_prironix_POSERVA_realm_objects_CompanyMembershipRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopFeatureMenu.class)) {
                    com_prironix_POSERVA_realm_objects_ShopFeatureMenuRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyStaffTransfer.class)) {
                    com_prironix_POSERVA_realm_objects_CompanyStaffTransferRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopTableHistory.class)) {
                    com_prironix_POSERVA_realm_objects_ShopTableHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopMenuType.class)) {
                    com_prironix_POSERVA_realm_objects_ShopMenuTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopStatement.class)) {
                    com_prironix_POSERVA_realm_objects_ShopStatementRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopTable.class)) {
                    com_prironix_POSERVA_realm_objects_ShopTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopUserMembershipCreditRecord.class)) {
                    com_prironix_POSERVA_realm_objects_ShopUserMembershipCreditRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopQueue.class)) {
                    com_prironix_POSERVA_realm_objects_ShopQueueRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopDiscountC1.class)) {
                    // ShopDiscountC1 is again the 40th test, so a ShopDiscountC1 batch costs 39
                    // failed comparisons per chain, 78 in all, before both of its calls.
                    com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC1RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyDiscountC1.class)) {
                    com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC1RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyDiscountC6.class)) {
                    com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC6RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopDiscountC5InvolveMembership.class)) {
                    com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5InvolveMembershipRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopDiscountRecord.class)) {
                    com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopDiscountC6.class)) {
                    com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC6RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyDiscountC5InvolveMembership.class)) {
                    com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5InvolveMembershipRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopDiscountC5.class)) {
                    com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyDiscount.class)) {
                    // CompanyDiscount is the 48th test here as in the first chain. The iterator
                    // overload receives the same map the CompanyDiscount single-object call used.
                    com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyDiscountC4.class)) {
                    com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC4RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopDiscountC9.class)) {
                    com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC9RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyDiscountC9.class)) {
                    com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC9RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyDiscountC5.class)) {
                    com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopDiscountC4.class)) {
                    com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC4RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopDiscountC3.class)) {
                    com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC3RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyDiscountC2.class)) {
                    com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC2RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyDiscountC3.class)) {
                    com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC3RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopDiscountC2.class)) {
                    com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC2RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopDiscount.class)) {
                    // ShopDiscount ends the discount run here at position 58 as well, and its
                    // iterator call gets every element after the first in the order the
                    // collection's iterator yields them.
                    com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopMenuReview.class)) {
                    com_prironix_POSERVA_realm_objects_ShopMenuReviewRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopMenuCustomerReview.class)) {
                    com_prironix_POSERVA_realm_objects_ShopMenuCustomerReviewRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ActivityLog.class)) {
                    com_prironix_POSERVA_realm_objects_ActivityLogRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopMembership.class)) {
                    com_prironix_POSERVA_realm_objects_ShopMembershipRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopBackupHistory.class)) {
                    com_prironix_POSERVA_realm_objects_ShopBackupHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopOrderMenuPreference.class)) {
                    com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopTerminalResponse.class)) {
                    com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopUserMembershipPointRecord.class)) {
                    com_prironix_POSERVA_realm_objects_ShopUserMembershipPointRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopOrderSetMenuNote.class)) {
                    com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopEvent.class)) {
                    com_prironix_POSERVA_realm_objects_ShopEventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopTransfer.class)) {
                    com_prironix_POSERVA_realm_objects_ShopTransferRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopUserMembership.class)) {
                    com_prironix_POSERVA_realm_objects_ShopUserMembershipRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopCustomerReview.class)) {
                    com_prironix_POSERVA_realm_objects_ShopCustomerReviewRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopPrinter.class)) {
                    com_prironix_POSERVA_realm_objects_ShopPrinterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopPettyCashTransaction.class)) {
                    com_prironix_POSERVA_realm_objects_ShopPettyCashTransactionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopOrderMembership.class)) {
                    com_prironix_POSERVA_realm_objects_ShopOrderMembershipRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopBookingTransaction.class)) {
                    com_prironix_POSERVA_realm_objects_ShopBookingTransactionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopOrderSetSection.class)) {
                    com_prironix_POSERVA_realm_objects_ShopOrderSetSectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopAnnouncement.class)) {
                    com_prironix_POSERVA_realm_objects_ShopAnnouncementRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopSetMenuSection.class)) {
                    com_prironix_POSERVA_realm_objects_ShopSetMenuSectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopShift.class)) {
                    com_prironix_POSERVA_realm_objects_ShopShiftRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopSafetyBox.class)) {
                    com_prironix_POSERVA_realm_objects_ShopSafetyBoxRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopWorkstation.class)) {
                    com_prironix_POSERVA_realm_objects_ShopWorkstationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopReceiptRefundDetail.class)) {
                    com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopSetMenuSectionItem.class)) {
                    com_prironix_POSERVA_realm_objects_ShopSetMenuSectionItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopPreference.class)) {
                    com_prironix_POSERVA_realm_objects_ShopPreferenceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopVoucherC2.class)) {
                    // The voucher run starts again with ShopVoucherC2 at position 85. Each voucher
                    // model reaches its proxy's iterator overload through the same
                    // vouchers-segment name used in the first chain.
                    com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC2RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyVoucherC4.class)) {
                    com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC4RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyVoucherC9.class)) {
                    com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC9RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopVoucherCode.class)) {
                    com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherCodeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyVoucherC5.class)) {
                    com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyVoucherC5InvolveMembership.class)) {
                    com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5InvolveMembershipRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopVoucherC3.class)) {
                    com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC3RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopVoucherC4.class)) {
                    com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC4RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyVoucherC2.class)) {
                    com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC2RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyVoucher.class)) {
                    com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyVoucherC3.class)) {
                    com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC3RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopVoucherC5.class)) {
                    com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopVoucherRecord.class)) {
                    com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopVoucherC9.class)) {
                    com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC9RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopVoucher.class)) {
                    // ShopVoucher remains 99th, so a ShopVoucher batch runs 98 failed comparisons
                    // in each chain, 196 in all, however many vouchers the collection holds.
                    com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopVoucherC6.class)) {
                    com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC6RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyVoucherC1.class)) {
                    com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC1RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyVoucherC6.class)) {
                    com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC6RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopVoucherC5InvolveMembership.class)) {
                    com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5InvolveMembershipRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopVoucherC1.class)) {
                    com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC1RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyStaffAttendance.class)) {
                    com_prironix_POSERVA_realm_objects_CompanyStaffAttendanceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopTag.class)) {
                    com_prironix_POSERVA_realm_objects_ShopTagRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Company.class)) {
                    // Company is again 107th. The iterator it receives has already yielded the
                    // first Company, which went through the single-object overload.
                    com_prironix_POSERVA_realm_objects_CompanyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopInventoryHistory.class)) {
                    com_prironix_POSERVA_realm_objects_ShopInventoryHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopOption.class)) {
                    com_prironix_POSERVA_realm_objects_ShopOptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopSection.class)) {
                    com_prironix_POSERVA_realm_objects_ShopSectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopOrderSetMenu.class)) {
                    com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopItemType.class)) {
                    com_prironix_POSERVA_realm_objects_ShopItemTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopOrderMenuNote.class)) {
                    com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopOrderMenu.class)) {
                    com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopNotification.class)) {
                    com_prironix_POSERVA_realm_objects_ShopNotificationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopOrderMenuOption.class)) {
                    com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopNote.class)) {
                    com_prironix_POSERVA_realm_objects_ShopNoteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UploadQueue.class)) {
                    // UploadQueue is again last. The worst-case total for any batch is 117 failed
                    // comparisons in each chain plus one match in each, 236 tests in all,
                    // independent of the collection's size.
                    com_prironix_POSERVA_realm_objects_UploadQueueRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // The first chain has already thrown for any class it does not list, and this
                    // chain repeats the same 118 tests. While the two lists stay equal, control
                    // does not reach this point. If they ever diverge, it is reached only after
                    // the first element has been written, so the exception would leave a partly
                    // written batch.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
