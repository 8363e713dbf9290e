/*
 * Writes one model object into a Realm by handing it to the static insert routine of the proxy
 * class that matches its exact model type. The method first works out the model class, stepping
 * from a proxy instance up to its superclass, and then walks a single if-else chain of exact
 * Class.equals tests. The branch that matches casts the object and forwards the same Realm and the
 * caller's cache map unchanged, so every per-type writer reached in one insert run sees the same
 * map. A type with no branch ends in the exception supplied by RealmProxyMediator, and nothing is
 * written for it.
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

// Sends each model to the proxy class that writes it.
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {


    /**
     * Works in two steps: choose the class to dispatch on, then find the branch whose model class
     * equals it and delegate. The method writes nothing itself and returns nothing. Whatever gets
     * stored, and any reading or filling of cache, happens inside the proxy's insert. The realm
     * and cache arguments are passed on exactly as received, with no checks here, so their
     * preconditions are those of the proxy methods.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Raw Class because it has to hold any of the model types tested below. Both paths of the
        // if assign it before the chain reads it.
        Class clazz;
        // A RealmObjectProxy instance belongs to a proxy subclass rather than to the model class
        // itself. Its own class would equal none of the tests below and would fall through to the
        // exception.
        if (object instanceof RealmObjectProxy) {
            // The proxy class extends the model class, so one step up yields the model type. For
            // example, a ShopOrder held by its proxy has getClass() of
            // com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy and getSuperclass() of
            // ShopOrder, and that matches the ShopOrder branch. Only one level is climbed.
            clazz = object.getClass().getSuperclass();
        } else {
            // A plain, non-proxy instance already has the model class. A null object fails the
            // instanceof test and arrives here, where getClass() throws NullPointerException
            // before any branch runs.
            clazz = object.getClass();
        }
        // Each test is exact Class equality, not instanceof. A subclass of a listed model that is
        // not a proxy therefore matches no branch and ends at the exception. Tests run top to
        // bottom and the first equal one wins. The order only changes how many comparisons a type
        // costs: ShopReceipt needs one, while UploadQueue needs every test above it.
        if (clazz.equals(ShopReceipt.class)) {
            // The cast holds because either the object's own class is ShopReceipt or its direct
            // superclass is, so the object is a ShopReceipt in both cases. Every branch below
            // repeats this pattern of casting and forwarding. The proxy name is always
            // com_prironix_ plus the model's package and class name with dots turned into
            // underscores, plus RealmProxy.
            com_prironix_POSERVA_realm_objects_ShopReceiptRealmProxy.insert(realm, (ShopReceipt) object, cache);
        } else if (clazz.equals(ShopInventoryCategory.class)) {
            com_prironix_POSERVA_realm_objects_ShopInventoryCategoryRealmProxy.insert(realm, (ShopInventoryCategory) object, cache);
        } else if (clazz.equals(ShopMenuPreference.class)) {
            com_prironix_POSERVA_realm_objects_ShopMenuPreferenceRealmProxy.insert(realm, (ShopMenuPreference) object, cache);
        } else if (clazz.equals(ShopMenu.class)) {
            com_prironix_POSERVA_realm_objects_ShopMenuRealmProxy.insert(realm, (ShopMenu) object, cache);
        } else if (clazz.equals(ShopMenuOption.class)) {
            com_prironix_POSERVA_realm_objects_ShopMenuOptionRealmProxy.insert(realm, (ShopMenuOption) object, cache);
        } else if (clazz.equals(CompanyInventory.class)) {
            com_prironix_POSERVA_realm_objects_CompanyInventoryRealmProxy.insert(realm, (CompanyInventory) object, cache);
        } else if (clazz.equals(ShopInventory.class)) {
            com_prironix_POSERVA_realm_objects_ShopInventoryRealmProxy.insert(realm, (ShopInventory) object, cache);
        } else if (clazz.equals(Shop.class)) {
            // The Shop test matches only the Shop class itself. Because equality is used, none of
            // the many Shop-prefixed types can land here, and each has its own branch further on.
            com_prironix_POSERVA_realm_objects_ShopRealmProxy.insert(realm, (Shop) object, cache);
        } else if (clazz.equals(ShopAd.class)) {
            com_prironix_POSERVA_realm_objects_ShopAdRealmProxy.insert(realm, (ShopAd) object, cache);
        } else if (clazz.equals(ShopPaymentMethod.class)) {
            com_prironix_POSERVA_realm_objects_ShopPaymentMethodRealmProxy.insert(realm, (ShopPaymentMethod) object, cache);
        } else if (clazz.equals(ShopTableCallRecord.class)) {
            com_prironix_POSERVA_realm_objects_ShopTableCallRecordRealmProxy.insert(realm, (ShopTableCallRecord) object, cache);
        } else if (clazz.equals(ShopCashDrawerStatement.class)) {
            com_prironix_POSERVA_realm_objects_ShopCashDrawerStatementRealmProxy.insert(realm, (ShopCashDrawerStatement) object, cache);
        } else if (clazz.equals(ShopLeaveApplication.class)) {
            com_prironix_POSERVA_realm_objects_ShopLeaveApplicationRealmProxy.insert(realm, (ShopLeaveApplication) object, cache);
        } else if (clazz.equals(ShopTipsRecord.class)) {
            com_prironix_POSERVA_realm_objects_ShopTipsRecordRealmProxy.insert(realm, (ShopTipsRecord) object, cache);
        } else if (clazz.equals(ShopTerminal.class)) {
            com_prironix_POSERVA_realm_objects_ShopTerminalRealmProxy.insert(realm, (ShopTerminal) object, cache);
        } else if (clazz.equals(ShopOrderSet.class)) {
            // ShopOrderSet is tested before ShopOrder, but with equality matching neither branch
            // can take the other's objects. Swapping these two tests would not change where either
            // type goes.
            com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.insert(realm, (ShopOrderSet) object, cache);
        } else if (clazz.equals(ShopOrder.class)) {
            com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy.insert(realm, (ShopOrder) object, cache);
        } else if (clazz.equals(ShopReportRecording.class)) {
            com_prironix_POSERVA_realm_objects_ShopReportRecordingRealmProxy.insert(realm, (ShopReportRecording) object, cache);
        } else if (clazz.equals(ShopInventoryRecord.class)) {
            com_prironix_POSERVA_realm_objects_ShopInventoryRecordRealmProxy.insert(realm, (ShopInventoryRecord) object, cache);
        } else if (clazz.equals(ShopBankAccount.class)) {
            com_prironix_POSERVA_realm_objects_ShopBankAccountRealmProxy.insert(realm, (ShopBankAccount) object, cache);
        } else if (clazz.equals(ShopBackupScheduler.class)) {
            com_prironix_POSERVA_realm_objects_ShopBackupSchedulerRealmProxy.insert(realm, (ShopBackupScheduler) object, cache);
        } else if (clazz.equals(ShopMenuTag.class)) {
            com_prironix_POSERVA_realm_objects_ShopMenuTagRealmProxy.insert(realm, (ShopMenuTag) object, cache);
        } else if (clazz.equals(CompanyStaff.class)) {
            com_prironix_POSERVA_realm_objects_CompanyStaffRealmProxy.insert(realm, (CompanyStaff) object, cache);
        } else if (clazz.equals(ShopOrderSetMenuPreference.class)) {
            com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.insert(realm, (ShopOrderSetMenuPreference) object, cache);
        } else if (clazz.equals(ShopBooking.class)) {
            com_prironix_POSERVA_realm_objects_ShopBookingRealmProxy.insert(realm, (ShopBooking) object, cache);
        } else if (clazz.equals(AddressDelivery.class)) {
            com_prironix_POSERVA_realm_objects_AddressDeliveryRealmProxy.insert(realm, (AddressDelivery) object, cache);
        } else if (clazz.equals(ShopCashDrawer.class)) {
            com_prironix_POSERVA_realm_objects_ShopCashDrawerRealmProxy.insert(realm, (ShopCashDrawer) object, cache);
        } else if (clazz.equals(ShopEventHistory.class)) {
            com_prironix_POSERVA_realm_objects_ShopEventHistoryRealmProxy.insert(realm, (ShopEventHistory) object, cache);
        } else if (clazz.equals(CompanyStaffTransaction.class)) {
            com_prironix_POSERVA_realm_objects_CompanyStaffTransactionRealmProxy.insert(realm, (CompanyStaffTransaction) object, cache);
        } else if (clazz.equals(ShopOrderSetMenuOption.class)) {
            com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.insert(realm, (ShopOrderSetMenuOption) object, cache);
        } else if (clazz.equals(CompanyMembership.class)) {
            com_prironix_POSERVA_realm_objects_CompanyMembershipRealmProxy.insert(realm, (CompanyMembership) object, cache);
        } else if (clazz.equals(ShopFeatureMenu.class)) {
            com_prironix_POSERVA_realm_objects_ShopFeatureMenuRealmProxy.insert(realm, (ShopFeatureMenu) object, cache);
        } else if (clazz.equals(CompanyStaffTransfer.class)) {
            com_prironix_POSERVA_realm_objects_CompanyStaffTransferRealmProxy.insert(realm, (CompanyStaffTransfer) object, cache);
        } else if (clazz.equals(ShopTableHistory.class)) {
            com_prironix_POSERVA_realm_objects_ShopTableHistoryRealmProxy.insert(realm, (ShopTableHistory) object, cache);
        } else if (clazz.equals(ShopMenuType.class)) {
            com_prironix_POSERVA_realm_objects_ShopMenuTypeRealmProxy.insert(realm, (ShopMenuType) object, cache);
        } else if (clazz.equals(ShopStatement.class)) {
            com_prironix_POSERVA_realm_objects_ShopStatementRealmProxy.insert(realm, (ShopStatement) object, cache);
        } else if (clazz.equals(ShopTable.class)) {
            com_prironix_POSERVA_realm_objects_ShopTableRealmProxy.insert(realm, (ShopTable) object, cache);
        } else if (clazz.equals(ShopUserMembershipCreditRecord.class)) {
            com_prironix_POSERVA_realm_objects_ShopUserMembershipCreditRecordRealmProxy.insert(realm, (ShopUserMembershipCreditRecord) object, cache);
        } else if (clazz.equals(ShopQueue.class)) {
            com_prironix_POSERVA_realm_objects_ShopQueueRealmProxy.insert(realm, (ShopQueue) object, cache);
        } else if (clazz.equals(ShopDiscountC1.class)) {
            com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC1RealmProxy.insert(realm, (ShopDiscountC1) object, cache);
        } else if (clazz.equals(CompanyDiscountC1.class)) {
            com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC1RealmProxy.insert(realm, (CompanyDiscountC1) object, cache);
        } else if (clazz.equals(CompanyDiscountC6.class)) {
            com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC6RealmProxy.insert(realm, (CompanyDiscountC6) object, cache);
        } else if (clazz.equals(ShopDiscountC5InvolveMembership.class)) {
            com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5InvolveMembershipRealmProxy.insert(realm, (ShopDiscountC5InvolveMembership) object, cache);
        } else if (clazz.equals(ShopDiscountRecord.class)) {
            com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRecordRealmProxy.insert(realm, (ShopDiscountRecord) object, cache);
        } else if (clazz.equals(ShopDiscountC6.class)) {
            com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC6RealmProxy.insert(realm, (ShopDiscountC6) object, cache);
        } else if (clazz.equals(CompanyDiscountC5InvolveMembership.class)) {
            com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5InvolveMembershipRealmProxy.insert(realm, (CompanyDiscountC5InvolveMembership) object, cache);
        } else if (clazz.equals(ShopDiscountC5.class)) {
            com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5RealmProxy.insert(realm, (ShopDiscountC5) object, cache);
        } else if (clazz.equals(CompanyDiscount.class)) {
            com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountRealmProxy.insert(realm, (CompanyDiscount) object, cache);
        } else if (clazz.equals(CompanyDiscountC4.class)) {
            com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC4RealmProxy.insert(realm, (CompanyDiscountC4) object, cache);
        } else if (clazz.equals(ShopDiscountC9.class)) {
            com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC9RealmProxy.insert(realm, (ShopDiscountC9) object, cache);
        } else if (clazz.equals(CompanyDiscountC9.class)) {
            com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC9RealmProxy.insert(realm, (CompanyDiscountC9) object, cache);
        } else if (clazz.equals(CompanyDiscountC5.class)) {
            com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5RealmProxy.insert(realm, (CompanyDiscountC5) object, cache);
        } else if (clazz.equals(ShopDiscountC4.class)) {
            com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC4RealmProxy.insert(realm, (ShopDiscountC4) object, cache);
        } else if (clazz.equals(ShopDiscountC3.class)) {
            com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC3RealmProxy.insert(realm, (ShopDiscountC3) object, cache);
        } else if (clazz.equals(CompanyDiscountC2.class)) {
            com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC2RealmProxy.insert(realm, (CompanyDiscountC2) object, cache);
        } else if (clazz.equals(CompanyDiscountC3.class)) {
            com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC3RealmProxy.insert(realm, (CompanyDiscountC3) object, cache);
        } else if (clazz.equals(ShopDiscountC2.class)) {
            com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC2RealmProxy.insert(realm, (ShopDiscountC2) object, cache);
        } else if (clazz.equals(ShopDiscount.class)) {
            com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy.insert(realm, (ShopDiscount) object, cache);
        } else if (clazz.equals(ShopMenuReview.class)) {
            com_prironix_POSERVA_realm_objects_ShopMenuReviewRealmProxy.insert(realm, (ShopMenuReview) object, cache);
        } else if (clazz.equals(ShopMenuCustomerReview.class)) {
            com_prironix_POSERVA_realm_objects_ShopMenuCustomerReviewRealmProxy.insert(realm, (ShopMenuCustomerReview) object, cache);
        } else if (clazz.equals(ActivityLog.class)) {
            com_prironix_POSERVA_realm_objects_ActivityLogRealmProxy.insert(realm, (ActivityLog) object, cache);
        } else if (clazz.equals(ShopMembership.class)) {
            com_prironix_POSERVA_realm_objects_ShopMembershipRealmProxy.insert(realm, (ShopMembership) object, cache);
        } else if (clazz.equals(ShopBackupHistory.class)) {
            com_prironix_POSERVA_realm_objects_ShopBackupHistoryRealmProxy.insert(realm, (ShopBackupHistory) object, cache);
        } else if (clazz.equals(ShopOrderMenuPreference.class)) {
            com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.insert(realm, (ShopOrderMenuPreference) object, cache);
        } else if (clazz.equals(ShopTerminalResponse.class)) {
            com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy.insert(realm, (ShopTerminalResponse) object, cache);
        } else if (clazz.equals(ShopUserMembershipPointRecord.class)) {
            com_prironix_POSERVA_realm_objects_ShopUserMembershipPointRecordRealmProxy.insert(realm, (ShopUserMembershipPointRecord) object, cache);
        } else if (clazz.equals(ShopOrderSetMenuNote.class)) {
            com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.insert(realm, (ShopOrderSetMenuNote) object, cache);
        } else if (clazz.equals(ShopEvent.class)) {
            com_prironix_POSERVA_realm_objects_ShopEventRealmProxy.insert(realm, (ShopEvent) object, cache);
        } else if (clazz.equals(ShopTransfer.class)) {
            com_prironix_POSERVA_realm_objects_ShopTransferRealmProxy.insert(realm, (ShopTransfer) object, cache);
        } else if (clazz.equals(ShopUserMembership.class)) {
            com_prironix_POSERVA_realm_objects_ShopUserMembershipRealmProxy.insert(realm, (ShopUserMembership) object, cache);
        } else if (clazz.equals(ShopCustomerReview.class)) {
            com_prironix_POSERVA_realm_objects_ShopCustomerReviewRealmProxy.insert(realm, (ShopCustomerReview) object, cache);
        } else if (clazz.equals(ShopPrinter.class)) {
            com_prironix_POSERVA_realm_objects_ShopPrinterRealmProxy.insert(realm, (ShopPrinter) object, cache);
        } else if (clazz.equals(ShopPettyCashTransaction.class)) {
            com_prironix_POSERVA_realm_objects_ShopPettyCashTransactionRealmProxy.insert(realm, (ShopPettyCashTransaction) object, cache);
        } else if (clazz.equals(ShopOrderMembership.class)) {
            com_prironix_POSERVA_realm_objects_ShopOrderMembershipRealmProxy.insert(realm, (ShopOrderMembership) object, cache);
        } else if (clazz.equals(ShopBookingTransaction.class)) {
            com_prironix_POSERVA_realm_objects_ShopBookingTransactionRealmProxy.insert(realm, (ShopBookingTransaction) object, cache);
        } else if (clazz.equals(ShopOrderSetSection.class)) {
            com_prironix_POSERVA_realm_objects_ShopOrderSetSectionRealmProxy.insert(realm, (ShopOrderSetSection) object, cache);
        } else if (clazz.equals(ShopAnnouncement.class)) {
            com_prironix_POSERVA_realm_objects_ShopAnnouncementRealmProxy.insert(realm, (ShopAnnouncement) object, cache);
        } else if (clazz.equals(ShopSetMenuSection.class)) {
            com_prironix_POSERVA_realm_objects_ShopSetMenuSectionRealmProxy.insert(realm, (ShopSetMenuSection) object, cache);
        } else if (clazz.equals(ShopShift.class)) {
            com_prironix_POSERVA_realm_objects_ShopShiftRealmProxy.insert(realm, (ShopShift) object, cache);
        } else if (clazz.equals(ShopSafetyBox.class)) {
            com_prironix_POSERVA_realm_objects_ShopSafetyBoxRealmProxy.insert(realm, (ShopSafetyBox) object, cache);
        } else if (clazz.equals(ShopWorkstation.class)) {
            com_prironix_POSERVA_realm_objects_ShopWorkstationRealmProxy.insert(realm, (ShopWorkstation) object, cache);
        } else if (clazz.equals(ShopReceiptRefundDetail.class)) {
            com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy.insert(realm, (ShopReceiptRefundDetail) object, cache);
        } else if (clazz.equals(ShopSetMenuSectionItem.class)) {
            com_prironix_POSERVA_realm_objects_ShopSetMenuSectionItemRealmProxy.insert(realm, (ShopSetMenuSectionItem) object, cache);
        } else if (clazz.equals(ShopPreference.class)) {
            com_prironix_POSERVA_realm_objects_ShopPreferenceRealmProxy.insert(realm, (ShopPreference) object, cache);
        } else if (clazz.equals(ShopVoucherC2.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC2RealmProxy.insert(realm, (ShopVoucherC2) object, cache);
        } else if (clazz.equals(CompanyVoucherC4.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC4RealmProxy.insert(realm, (CompanyVoucherC4) object, cache);
        } else if (clazz.equals(CompanyVoucherC9.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC9RealmProxy.insert(realm, (CompanyVoucherC9) object, cache);
        } else if (clazz.equals(ShopVoucherCode.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherCodeRealmProxy.insert(realm, (ShopVoucherCode) object, cache);
        } else if (clazz.equals(CompanyVoucherC5.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy.insert(realm, (CompanyVoucherC5) object, cache);
        } else if (clazz.equals(CompanyVoucherC5InvolveMembership.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5InvolveMembershipRealmProxy.insert(realm, (CompanyVoucherC5InvolveMembership) object, cache);
        } else if (clazz.equals(ShopVoucherC3.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC3RealmProxy.insert(realm, (ShopVoucherC3) object, cache);
        } else if (clazz.equals(ShopVoucherC4.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC4RealmProxy.insert(realm, (ShopVoucherC4) object, cache);
        } else if (clazz.equals(CompanyVoucherC2.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC2RealmProxy.insert(realm, (CompanyVoucherC2) object, cache);
        } else if (clazz.equals(CompanyVoucher.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherRealmProxy.insert(realm, (CompanyVoucher) object, cache);
        } else if (clazz.equals(CompanyVoucherC3.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC3RealmProxy.insert(realm, (CompanyVoucherC3) object, cache);
        } else if (clazz.equals(ShopVoucherC5.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5RealmProxy.insert(realm, (ShopVoucherC5) object, cache);
        } else if (clazz.equals(ShopVoucherRecord.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRecordRealmProxy.insert(realm, (ShopVoucherRecord) object, cache);
        } else if (clazz.equals(ShopVoucherC9.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC9RealmProxy.insert(realm, (ShopVoucherC9) object, cache);
        } else if (clazz.equals(ShopVoucher.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRealmProxy.insert(realm, (ShopVoucher) object, cache);
        } else if (clazz.equals(ShopVoucherC6.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC6RealmProxy.insert(realm, (ShopVoucherC6) object, cache);
        } else if (clazz.equals(CompanyVoucherC1.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC1RealmProxy.insert(realm, (CompanyVoucherC1) object, cache);
        } else if (clazz.equals(CompanyVoucherC6.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC6RealmProxy.insert(realm, (CompanyVoucherC6) object, cache);
        } else if (clazz.equals(ShopVoucherC5InvolveMembership.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5InvolveMembershipRealmProxy.insert(realm, (ShopVoucherC5InvolveMembership) object, cache);
        } else if (clazz.equals(ShopVoucherC1.class)) {
            com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC1RealmProxy.insert(realm, (ShopVoucherC1) object, cache);
        } else if (clazz.equals(CompanyStaffAttendance.class)) {
            com_prironix_POSERVA_realm_objects_CompanyStaffAttendanceRealmProxy.insert(realm, (CompanyStaffAttendance) object, cache);
        } else if (clazz.equals(ShopTag.class)) {
            com_prironix_POSERVA_realm_objects_ShopTagRealmProxy.insert(realm, (ShopTag) object, cache);
        } else if (clazz.equals(Company.class)) {
            com_prironix_POSERVA_realm_objects_CompanyRealmProxy.insert(realm, (Company) object, cache);
        } else if (clazz.equals(ShopInventoryHistory.class)) {
            com_prironix_POSERVA_realm_objects_ShopInventoryHistoryRealmProxy.insert(realm, (ShopInventoryHistory) object, cache);
        } else if (clazz.equals(ShopOption.class)) {
            com_prironix_POSERVA_realm_objects_ShopOptionRealmProxy.insert(realm, (ShopOption) object, cache);
        } else if (clazz.equals(ShopSection.class)) {
            com_prironix_POSERVA_realm_objects_ShopSectionRealmProxy.insert(realm, (ShopSection) object, cache);
        } else if (clazz.equals(ShopOrderSetMenu.class)) {
            com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy.insert(realm, (ShopOrderSetMenu) object, cache);
        } else if (clazz.equals(ShopItemType.class)) {
            com_prironix_POSERVA_realm_objects_ShopItemTypeRealmProxy.insert(realm, (ShopItemType) object, cache);
        } else if (clazz.equals(ShopOrderMenuNote.class)) {
            com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.insert(realm, (ShopOrderMenuNote) object, cache);
        } else if (clazz.equals(ShopOrderMenu.class)) {
            com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.insert(realm, (ShopOrderMenu) object, cache);
        } else if (clazz.equals(ShopNotification.class)) {
            com_prironix_POSERVA_realm_objects_ShopNotificationRealmProxy.insert(realm, (ShopNotification) object, cache);
        } else if (clazz.equals(ShopOrderMenuOption.class)) {
            com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.insert(realm, (ShopOrderMenuOption) object, cache);
        } else if (clazz.equals(ShopNote.class)) {
            com_prironix_POSERVA_realm_objects_ShopNoteRealmProxy.insert(realm, (ShopNote) object, cache);
        } else if (clazz.equals(UploadQueue.class)) {
            com_prironix_POSERVA_realm_objects_UploadQueueRealmProxy.insert(realm, (UploadQueue) object, cache);
        } else {
            // getMissingProxyClassException builds the exception from the unmatched class, and
            // this line throws it, so the caller gets an error instead of a silent skip. No proxy
            // was called, so nothing was written and this method left the cache map untouched.
            throw getMissingProxyClassException(clazz);
        }
    }

}
