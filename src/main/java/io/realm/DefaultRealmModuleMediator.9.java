/*
 * Routes an insert-or-update of one model object to the proxy class that writes that exact model
 * into a Realm. insertOrUpdate first reduces the incoming object to its model class, removing the
 * proxy layer from managed objects. It then walks a chain of exact class comparisons until one
 * matches. On a match it passes the realm, the object cast to its model type and the caller's
 * cache map to that proxy's static insertOrUpdate. The mediator keeps no state of its own: the
 * realm and the cache belong to the caller and pass through unchanged, and a class with no branch
 * ends in an exception from the base mediator.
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
import java.util.Map;

/**
 * The class is package-private, so only code in io.realm can refer to it directly. To make a model
 * writable through insertOrUpdate, add both its import and its own branch below. An import with no
 * branch compiles but leaves that model on the throwing path at the end of the chain, and a branch
 * whose class is not imported does not compile.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /*
     * Resolves the model's real class (unwrapping managed proxies) and routes
     * the call to the matching generated proxy, throwing for unknown models.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed object is an instance of a proxy class that extends the model, so getClass()
        // alone would name the proxy and match no branch; taking the superclass recovers the
        // model. For a managed ShopReceipt, getClass() is
        // com_prironix_POSERVA_realm_objects_ShopReceiptRealmProxy, its superclass is ShopReceipt,
        // and the first branch matches. An unmanaged ShopReceipt fails instanceof and is used as
        // is. A null object also fails instanceof and then throws NullPointerException at
        // getClass(), before any branch runs.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Matching uses equals on Class objects, not isAssignableFrom, so only the exact model
        // class selects a branch. Each branch names a different class, so at most one can match.
        // Branch order therefore never changes which proxy runs, only how many comparisons happen
        // first. The cast after a match cannot fail, because the object is either that class or a
        // proxy subclass of it.
        if (clazz.equals(ShopReceipt.class)) {
            // The realm and the cache map are forwarded exactly as received. This method never
            // reads the cache or adds entries to it, so the proxy sees only what the caller and
            // earlier proxy calls put there.
            com_prironix_POSERVA_realm_objects_ShopReceiptRealmProxy.insertOrUpdate(realm, (ShopReceipt) object, cache);
        } else if (clazz.equals(ShopInventoryCategory.class)) {
            com_prironix_POSERVA_realm_objects_ShopInventoryCategoryRealmProxy.insertOrUpdate(realm, (ShopInventoryCategory) object, cache);
        } else if (clazz.equals(ShopMenuPreference.class)) {
            com_prironix_POSERVA_realm_objects_ShopMenuPreferenceRealmProxy.insertOrUpdate(realm, (ShopMenuPreference) object, cache);
        } else if (clazz.equals(ShopMenu.class)) {
            com_prironix_POSERVA_realm_objects_ShopMenuRealmProxy.insertOrUpdate(realm, (ShopMenu) object, cache);
        } else if (clazz.equals(ShopMenuOption.class)) {
            com_prironix_POSERVA_realm_objects_ShopMenuOptionRealmProxy.insertOrUpdate(realm, (ShopMenuOption) object, cache);
        } else if (clazz.equals(CompanyInventory.class)) {
            com_prironix_POSERVA_realm_objects_CompanyInventoryRealmProxy.insertOrUpdate(realm, (CompanyInventory) object, cache);
        } else if (clazz.equals(ShopInventory.class)) {
            com_prironix_POSERVA_realm_objects_ShopInventoryRealmProxy.insertOrUpdate(realm, (ShopInventory) object, cache);
        } else if (clazz.equals(Shop.class)) {
            com_prironix_POSERVA_realm_objects_ShopRealmProxy.insertOrUpdate(realm, (Shop) object, cache);
        } else if (clazz.equals(ShopAd.class)) {
            com_prironix_POSERVA_realm_objects_ShopAdRealmProxy.insertOrUpdate(realm, (ShopAd) object, cache);
        } else if (clazz.equals(ShopPaymentMethod.class)) {
            com_prironix_POSERVA_realm_objects_ShopPaymentMethodRealmProxy.insertOrUpdate(realm, (ShopPaymentMethod) object, cache);
        } else if (clazz.equals(ShopTableCallRecord.class)) {
            com_prironix_POSERVA_realm_objects_ShopTableCallRecordRealmProxy.insertOrUpdate(realm, (ShopTableCallRecord) object, cache);
        } else if (clazz.equals(ShopCashDrawerStatement.class)) {
            com_prironix_POSERVA_realm_objects_ShopCashDrawerStatementRealmProxy.insertOrUpdate(realm, (ShopCashDrawerStatement) object, cache);
        } else if (clazz.equals(ShopLeaveApplication.class)) {
            com_prironix_POSERVA_realm_objects_ShopLeaveApplicationRealmProxy.insertOrUpdate(realm, (ShopLeaveApplication) object, cache);
        } else if (clazz.equals(ShopTipsRecord.class)) {
            com_prironix_POSERVA_realm_objects_ShopTipsRecordRealmProxy.insertOrUpdate(realm, (ShopTipsRecord) object, cache);
        } else if (clazz.equals(ShopTerminal.class)) {
            com_prironix_POSERVA_realm_objects_ShopTerminalRealmProxy.insertOrUpdate(realm, (ShopTerminal) object, cache);
        } else if (clazz.equals(ShopOrderSet.class)) {
            com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.insertOrUpdate(realm, (ShopOrderSet) object, cache);
        } else if (clazz.equals(ShopOrder.class)) {
            com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy.insertOrUpdate(realm, (ShopOrder) object, cache);
        } else if (clazz.equals(ShopReportRecording.class)) {
            com_prironix_POSERVA_realm_objects_ShopReportRecordingRealmProxy.insertOrUpdate(realm, (ShopReportRecording) object, cache);
        } else if (clazz.equals(ShopInventoryRecord.class)) {
            com_prironix_POSERVA_realm_objects_ShopInventoryRecordRealmProxy.insertOrUpdate(realm, (ShopInventoryRecord) object, cache);
        } else if (clazz.equals(ShopBankAccount.class)) {
            com_prironix_POSERVA_realm_objects_ShopBankAccountRealmProxy.insertOrUpdate(realm, (ShopBankAccount) object, cache);
        } else if (clazz.equals(ShopBackupScheduler.class)) {
            com_prironix_POSERVA_realm_objects_ShopBackupSchedulerRealmProxy.insertOrUpdate(realm, (ShopBackupScheduler) object, cache);
        } else if (clazz.equals(ShopMenuTag.class)) {
            com_prironix_POSERVA_realm_objects_ShopMenuTagRealmProxy.insertOrUpdate(realm, (ShopMenuTag) object, cache);
        } else if (clazz.equals(CompanyStaff.class)) {
            com_prironix_POSERVA_realm_objects_CompanyStaffRealmProxy.insertOrUpdate(realm, (CompanyStaff) object, cache);
        } else if (clazz.equals(ShopOrderSetMenuPreference.class)) {
            com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.insertOrUpdate(realm, (ShopOrderSetMenuPreference) object, cache);
        } else if (clazz.equals(ShopBooking.class)) {
            com_prironix_POSERVA_realm_objects_ShopBookingRealmProxy.insertOrUpdate(realm, (ShopBooking) object, cache);
        } else if (clazz.equals(AddressDelivery.class)) {
            com_prironix_POSERVA_realm_objects_AddressDeliveryRealmProxy.insertOrUpdate(realm, (AddressDelivery) object, cache);
        } else if (clazz.equals(ShopCashDrawer.class)) {
            com_prironix_POSERVA_realm_objects_ShopCashDrawerRealmProxy.insertOrUpdate(realm, (ShopCashDrawer) object, cache);
        } else if (clazz.equals(ShopEventHistory.class)) {
            com_prironix_POSERVA_realm_objects_ShopEventHistoryRealmProxy.insertOrUpdate(realm, (ShopEventHistory) object, cache);
        } else if (clazz.equals(CompanyStaffTransaction.class)) {
            com_prironix_POSERVA_realm_objects_CompanyStaffTransactionRealmProxy.insertOrUpdate(realm, (CompanyStaffTransaction) object, cache);
        } else if (clazz.equals(ShopOrderSetMenuOption.class)) {
            com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.insertOrUpdate(realm, (ShopOrderSetMenuOption) object, cache);
        } else if (clazz.equals(CompanyMembership.class)) {
            com_prironix_POSERVA_realm_objects_CompanyMembershipRealmProxy.insertOrUpdate(realm, (CompanyMembership) object, cache);
        } else if (clazz.equals(ShopFeatureMenu.class)) {
            com_prironix_POSERVA_realm_objects_ShopFeatureMenuRealmProxy.insertOrUpdate(realm, (ShopFeatureMenu) object, cache);
        } else if (clazz.equals(CompanyStaffTransfer.class)) {
            com_prironix_POSERVA_realm_objects_CompanyStaffTransferRealmProxy.insertOrUpdate(realm, (CompanyStaffTransfer) object, cache);
        } else if (clazz.equals(ShopTableHistory.class)) {
            com_prironix_POSERVA_realm_objects_ShopTableHistoryRealmProxy.insertOrUpdate(realm, (ShopTableHistory) object, cache);
        } else if (clazz.equals(ShopMenuType.class)) {
            com_prironix_POSERVA_realm_objects_ShopMenuTypeRealmProxy.insertOrUpdate(realm, (ShopMenuType) object, cache);
        } else if (clazz.equals(ShopStatement.class)) {
            com_prironix_POSERVA_realm_objects_ShopStatementRealmProxy.insertOrUpdate(realm, (ShopStatement) object, cache);
        } else if (clazz.equals(ShopTable.class)) {
            com_prironix_POSERVA_realm_objects_ShopTableRealmProxy.insertOrUpdate(realm, (ShopTable) object, cache);
        } else if (clazz.equals(ShopUserMembershipCreditRecord.class)) {
            com_prironix_POSERVA_realm_objects_ShopUserMembershipCreditRecordRealmProxy.insertOrUpdate(realm, (ShopUserMembershipCreditRecord) object, cache);
        } else if (clazz.equals(ShopQueue.class)) {
            com_prironix_POSERVA_realm_objects_ShopQueueRealmProxy.insertOrUpdate(realm, (ShopQueue) object, cache);
        } else if (clazz.equals(ShopDiscountC1.class)) {
            com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC1RealmProxy.insertOrUpdate(realm, (ShopDiscountC1) object, cache);
        } else if (clazz.equals(CompanyDiscountC1.class)) {
            com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC1RealmProxy.insertOrUpdate(realm, (CompanyDiscountC1) object, cache);
        } else if (clazz.equals(CompanyDiscountC6.class)) {
            com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC6RealmProxy.insertOrUpdate(realm, (CompanyDiscountC6) object, cache);
        } else if (clazz.equals(ShopDiscountC5InvolveMembership.class)) {
            com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5InvolveMembershipRealmProxy.insertOrUpdate(realm, (ShopDiscountC5InvolveMembership) object, cache);
        } else if (clazz.equals(ShopDiscountRecord.class)) {
            com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRecordRealmProxy.insertOrUpdate(realm, (ShopDiscountRecord) object, cache);
        } else if (clazz.equals(ShopDiscountC6.class)) {
            com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC6RealmProxy.insertOrUpdate(realm, (ShopDiscountC6) object, cache);
        } else if (clazz.equals(CompanyDiscountC5InvolveMembership.class)) {
            com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5InvolveMembershipRealmProxy.insertOrUpdate(realm, (CompanyDiscountC5InvolveMembership) object, cache);
        } else if (clazz.equals(ShopDiscountC5.class)) {
            com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5RealmProxy.insertOrUpdate(realm, (ShopDiscountC5) object, cache);
        } else if (clazz.equals(CompanyDiscount.class)) {
            com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountRealmProxy.insertOrUpdate(realm, (CompanyDiscount) object, cache);
        } else if (clazz.equals(CompanyDiscountC4.class)) {
            com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC4RealmProxy.insertOrUpdate(realm, (CompanyDiscountC4) object, cache);
        } else if (clazz.equals(ShopDiscountC9.class)) {
            com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC9RealmProxy.insertOrUpdate(realm, (ShopDiscountC9) object, cache);
        } else if (clazz.equals(CompanyDiscountC9.class)) {
            com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC9RealmProxy.insertOrUpdate(realm, (CompanyDiscountC9) object, cache);
        } else if (clazz.equals(CompanyDiscountC5.class)) {
            com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5RealmProxy.insertOrUpdate(realm, (CompanyDiscountC5) object, cache);
        } else if (clazz.equals(ShopDiscountC4.class)) {
            com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC4RealmProxy.insertOrUpdate(realm, (ShopDiscountC4) object, cache);
        } else if (clazz.equals(ShopDiscountC3.class)) {
            com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC3RealmProxy.insertOrUpdate(realm, (ShopDiscountC3) object, cache);
        } else if (clazz.equals(CompanyDiscountC2.class)) {
            com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC2RealmProxy.insertOrUpdate(realm, (CompanyDiscountC2) object, cache);
        } else if (clazz.equals(CompanyDiscountC3.class)) {
            com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC3RealmProxy.insertOrUpdate(realm, (CompanyDiscountC3) object, cache);
        } else if (clazz.equals(ShopDiscountC2.class)) {
            com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC2RealmProxy.insertOrUpdate(realm, (ShopDiscountC2) object, cache);
        } else if (clazz.equals(ShopDiscount.class)) {
            com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy.insertOrUpdate(realm, (ShopDiscount) object, cache);
        } else if (clazz.equals(ShopMenuReview.class)) {
            com_prironix_POSERVA_realm_objects_ShopMenuReviewRealmProxy.insertOrUpdate(realm, (ShopMenuReview) object, cache);
        } else if (clazz.equals(ShopMenuCustomerReview.class)) {
            com_prironix_POSERVA_realm_objects_ShopMenuCustomerReviewRealmProxy.insertOrUpdate(realm, (ShopMenuCustomerReview) object, cache);
        } else if (clazz.equals(ActivityLog.class)) {
            com_prironix_POSERVA_realm_objects_ActivityLogRealmProxy.insertOrUpdate(realm, (ActivityLog) object, cache);
        } else if (clazz.equals(ShopMembership.class)) {
            com_prironix_POSERVA_realm_objects_ShopMembershipRealmProxy.insertOrUpdate(realm, (ShopMembership) object, cache);
        } else if (clazz.equals(ShopBackupHistory.class)) {
            com_prironix_POSERVA_realm_objects_ShopBackupHistoryRealmProxy.insertOrUpdate(realm, (ShopBackupHistory) object, cache);
        } else if (clazz.equals(ShopOrderMenuPreference.class)) {
            com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.insertOrUpdate(realm, (ShopOrderMenuPreference) object, cache);
        } else if (clazz.equals(ShopTerminalResponse.class)) {
            com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy.insertOrUpdate(realm, (ShopTerminalResponse) object, cache);
        } else if (clazz.equals(ShopUserMembershipPointRecord.class)) {
            com_prironix_POSERVA_realm_objects_ShopUserMembershipPointRecordRealmProxy.insertOrUpdate(realm, (ShopUserMembershipPointRecord) object, cache);
        } else if (clazz.equals(ShopOrderSetMenuNote.class)) {
            com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.insertOrUpdate(realm, (ShopOrderSetMenuNote) object, cache);
        } else if (clazz.equals(ShopEvent.class)) {
            com_prironix_POSERVA_realm_objects_ShopEventRealmProxy.insertOrUpdate(realm, (ShopEvent) object, cache);
        } else if (clazz.equals(ShopTransfer.class)) {
            com_prironix_POSERVA_realm_objects_ShopTransferRealmProxy.insertOrUpdate(realm, (ShopTransfer) object, cache);
        } else if (clazz.equals(ShopUserMembership.class)) {
            com_prironix_POSERVA_realm_objects_ShopUserMembershipRealmProxy.insertOrUpdate(realm, (ShopUserMembership) object, cache);
        } else if (clazz.equals(ShopCustomerReview.class)) {
            com_prironix_POSERVA_realm_objects_ShopCustomerReviewRealmProxy.insertOrUpdate(realm, (ShopCustomerReview) object, cache);
        } else if (clazz.equals(ShopPrinter.class)) {
            com_prironix_POSERVA_realm_objects_ShopPrinterRealmProxy.insertOrUpdate(realm, (ShopPrinter) object, cache);
        } else if (clazz.equals(ShopPettyCashTransaction.class)) {
            com_prironix_POSERVA_realm_objects_ShopPettyCashTransactionRealmProxy.insertOrUpdate(realm, (ShopPettyCashTransaction) object, cache);
        } else if (clazz.equals(ShopOrderMembership.class)) {
            com_prironix_POSERVA_realm_objects_ShopOrderMembershipRealmProxy.insertOrUpdate(realm, (ShopOrderMembership) object, cache);
        } else if (clazz.equals(ShopBookingTransaction.class)) {
            com_prironix_POSERVA_realm_objects_ShopBookingTransactionRealmProxy.insertOrUpdate(realm, (ShopBookingTransaction) object, cache);
        } else if (clazz.equals(ShopOrderSetSection.class)) {
            com_prironix_POSERVA_realm_objects_ShopOrderSetSectionRealmProxy.insertOrUpdate(realm, (ShopOrderSetSection) object, cache);
        } else if (clazz.equals(ShopAnnouncement.class)) {
            com_prironix_POSERVA_realm_objects_ShopAnnouncementRealmProxy.insertOrUpdate(realm, (ShopAnnouncement) object, cache);
        } else if (clazz.equals(ShopSetMenuSection.class)) {
            com_prironix_POSERVA_realm_objects_ShopSetMenuSectionRealmProxy.insertOrUpdate(realm, (ShopSetMenuSection) object, cache);
        } else if (clazz.equals(ShopShift.class)) {
            com_prironix_POSERVA_realm_objects_ShopShiftRealmProxy.insertOrUpdate(realm, (ShopShift) object, cache);
        } else if (clazz.equals(ShopSafetyBox.class)) {
            com_prironix_POSERVA_realm_objects_ShopSafetyBoxRealmProxy.insertOrUpdate(realm, (ShopSafetyBox) object, cache);
        } else if (clazz.equals(ShopWorkstation.class)) {
            com_prironix_POSERVA_realm_objects_ShopWorkstationRealmProxy.insertOrUpdate(realm, (ShopWorkstation) object, cache);
        } else if (clazz.equals(ShopReceiptRefundDetail.class)) {
            com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy.insertOrUpdate(realm, (ShopReceiptRefundDetail) object, cache);
        } else if (clazz.equals(ShopSetMenuSectionItem.class)) {
            com_prironix_POSERVA_realm_objects_ShopSetMenuSectionItemRealmProxy.insertOrUpdate(realm, (ShopSetMenuSectionItem) object, cache);
        } else if (clazz.equals(ShopPreference.class)) {
            com_prironix_POSERVA_realm_objects_ShopPreferenceRealmProxy.insertOrUpdate(realm, (ShopPreference) object, cache);
        } else if (clazz.equals(ShopVoucherC2.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC2RealmProxy.insertOrUpdate(realm, (ShopVoucherC2) object, cache);
        } else if (clazz.equals(CompanyVoucherC4.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC4RealmProxy.insertOrUpdate(realm, (CompanyVoucherC4) object, cache);
        } else if (clazz.equals(CompanyVoucherC9.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC9RealmProxy.insertOrUpdate(realm, (CompanyVoucherC9) object, cache);
        } else if (clazz.equals(ShopVoucherCode.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherCodeRealmProxy.insertOrUpdate(realm, (ShopVoucherCode) object, cache);
        } else if (clazz.equals(CompanyVoucherC5.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy.insertOrUpdate(realm, (CompanyVoucherC5) object, cache);
        } else if (clazz.equals(CompanyVoucherC5InvolveMembership.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5InvolveMembershipRealmProxy.insertOrUpdate(realm, (CompanyVoucherC5InvolveMembership) object, cache);
        } else if (clazz.equals(ShopVoucherC3.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC3RealmProxy.insertOrUpdate(realm, (ShopVoucherC3) object, cache);
        } else if (clazz.equals(ShopVoucherC4.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC4RealmProxy.insertOrUpdate(realm, (ShopVoucherC4) object, cache);
        } else if (clazz.equals(CompanyVoucherC2.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC2RealmProxy.insertOrUpdate(realm, (CompanyVoucherC2) object, cache);
        } else if (clazz.equals(CompanyVoucher.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherRealmProxy.insertOrUpdate(realm, (CompanyVoucher) object, cache);
        } else if (clazz.equals(CompanyVoucherC3.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC3RealmProxy.insertOrUpdate(realm, (CompanyVoucherC3) object, cache);
        } else if (clazz.equals(ShopVoucherC5.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5RealmProxy.insertOrUpdate(realm, (ShopVoucherC5) object, cache);
        } else if (clazz.equals(ShopVoucherRecord.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRecordRealmProxy.insertOrUpdate(realm, (ShopVoucherRecord) object, cache);
        } else if (clazz.equals(ShopVoucherC9.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC9RealmProxy.insertOrUpdate(realm, (ShopVoucherC9) object, cache);
        } else if (clazz.equals(ShopVoucher.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRealmProxy.insertOrUpdate(realm, (ShopVoucher) object, cache);
        } else if (clazz.equals(ShopVoucherC6.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC6RealmProxy.insertOrUpdate(realm, (ShopVoucherC6) object, cache);
        } else if (clazz.equals(CompanyVoucherC1.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC1RealmProxy.insertOrUpdate(realm, (CompanyVoucherC1) object, cache);
        } else if (clazz.equals(CompanyVoucherC6.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC6RealmProxy.insertOrUpdate(realm, (CompanyVoucherC6) object, cache);
        } else if (clazz.equals(ShopVoucherC5InvolveMembership.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5InvolveMembershipRealmProxy.insertOrUpdate(realm, (ShopVoucherC5InvolveMembership) object, cache);
        } else if (clazz.equals(ShopVoucherC1.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC1RealmProxy.insertOrUpdate(realm, (ShopVoucherC1) object, cache);
        } else if (clazz.equals(CompanyStaffAttendance.class)) {
            com_prironix_POSERVA_realm_objects_CompanyStaffAttendanceRealmProxy.insertOrUpdate(realm, (CompanyStaffAttendance) object, cache);
        } else if (clazz.equals(ShopTag.class)) {
            com_prironix_POSERVA_realm_objects_ShopTagRealmProxy.insertOrUpdate(realm, (ShopTag) object, cache);
        } else if (clazz.equals(Company.class)) {
            com_prironix_POSERVA_realm_objects_CompanyRealmProxy.insertOrUpdate(realm, (Company) object, cache);
        } else if (clazz.equals(ShopInventoryHistory.class)) {
            com_prironix_POSERVA_realm_objects_ShopInventoryHistoryRealmProxy.insertOrUpdate(realm, (ShopInventoryHistory) object, cache);
        } else if (clazz.equals(ShopOption.class)) {
            com_prironix_POSERVA_realm_objects_ShopOptionRealmProxy.insertOrUpdate(realm, (ShopOption) object, cache);
        } else if (clazz.equals(ShopSection.class)) {
            com_prironix_POSERVA_realm_objects_ShopSectionRealmProxy.insertOrUpdate(realm, (ShopSection) object, cache);
        } else if (clazz.equals(ShopOrderSetMenu.class)) {
            com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy.insertOrUpdate(realm, (ShopOrderSetMenu) object, cache);
        } else if (clazz.equals(ShopItemType.class)) {
            com_prironix_POSERVA_realm_objects_ShopItemTypeRealmProxy.insertOrUpdate(realm, (ShopItemType) object, cache);
        } else if (clazz.equals(ShopOrderMenuNote.class)) {
            com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.insertOrUpdate(realm, (ShopOrderMenuNote) object, cache);
        } else if (clazz.equals(ShopOrderMenu.class)) {
            com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.insertOrUpdate(realm, (ShopOrderMenu) object, cache);
        } else if (clazz.equals(ShopNotification.class)) {
            com_prironix_POSERVA_realm_objects_ShopNotificationRealmProxy.insertOrUpdate(realm, (ShopNotification) object, cache);
        } else if (clazz.equals(ShopOrderMenuOption.class)) {
            com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.insertOrUpdate(realm, (ShopOrderMenuOption) object, cache);
        } else if (clazz.equals(ShopNote.class)) {
            com_prironix_POSERVA_realm_objects_ShopNoteRealmProxy.insertOrUpdate(realm, (ShopNote) object, cache);
        } else if (clazz.equals(UploadQueue.class)) {
            com_prironix_POSERVA_realm_objects_UploadQueueRealmProxy.insertOrUpdate(realm, (UploadQueue) object, cache);
        } else {
            // getMissingProxyClassException from RealmProxyMediator returns the exception rather
            // than throwing it, hence the explicit throw. No proxy has been called on this path,
            // so the method has written nothing to the realm or the cache before it fails.
            throw getMissingProxyClassException(clazz);
        }
    }

}
