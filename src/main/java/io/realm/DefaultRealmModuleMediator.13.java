/*
 * Makes a standalone copy of a managed Realm object by working out which model class it belongs to
 * and handing it to that class's generated proxy. The copy method reads the model class from the
 * object's superclass and tests it against each model class in turn, using exact equality. On the
 * first match it casts the object to that model type and calls the matching proxy's static copier.
 * It passes a starting depth of 0, plus the caller's depth limit and cache unchanged. A class that
 * no branch names ends in the exception built by the inherited helper, and a second method reports
 * a fixed true to the Realm runtime.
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

/*
 * Mediator that maps the app's Realm model classes to their generated proxies.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    

    /**
     * Returns an unmanaged copy of a managed object that follows linked objects down to at most
     * maxDepth levels. The result keeps the caller's generic type, so a ShopOrder argument comes
     * back typed as ShopOrder. The cache map belongs to the caller: this method neither reads,
     * fills nor clears it, but passes it straight to the chosen proxy. A null realmObject fails at
     * once with a NullPointerException from getClass, before any branch is tried.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Managed objects are proxy subclasses, so the model class is the superclass
        Class<?> clazz = realmObject.getClass().getSuperclass();

        // Each branch is chosen by equals on the class, not by isAssignableFrom, so the order of
        // the tests cannot change which proxy is picked. For example, a ShopReceipt proxy's
        // superclass is ShopReceipt, so it matches here on the very first comparison and no other
        // test runs.
        if (clazz.equals(ShopReceipt.class)) {
            // The (ShopReceipt) cast succeeds because a managed object is an instance of its
            // model's proxy subclass. The literal 0 is the depth of this root object, and the
            // proxy measures nesting against maxDepth from there. With maxDepth 0, only the root
            // is copied and its links are left null. clazz.cast returns a value typed only by the
            // wildcard Class, so the (E) cast restores the caller's type.
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopReceiptRealmProxy.createDetachedCopy((ShopReceipt) realmObject, 0, maxDepth, cache));
        }
        // This is the second comparison. Because it needs an exact class match, a ShopInventory
        // proxy skips this ShopInventoryCategory test and goes on to its own branch a few tests
        // later.
        if (clazz.equals(ShopInventoryCategory.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopInventoryCategoryRealmProxy.createDetachedCopy((ShopInventoryCategory) realmObject, 0, maxDepth, cache));
        }
        // A ShopMenuPreference proxy stops here on the third comparison. This method only chooses
        // the copier; the copy itself is built entirely by that proxy's static method.
        if (clazz.equals(ShopMenuPreference.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuPreferenceRealmProxy.createDetachedCopy((ShopMenuPreference) realmObject, 0, maxDepth, cache));
        }
        // Names that start the same way, such as ShopMenuOption, ShopMenuTag or ShopMenuType,
        // never stop at this ShopMenu test. Only a proxy whose superclass is exactly ShopMenu
        // matches, on the fourth comparison.
        if (clazz.equals(ShopMenu.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuRealmProxy.createDetachedCopy((ShopMenu) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopMenuOption.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuOptionRealmProxy.createDetachedCopy((ShopMenuOption) realmObject, 0, maxDepth, cache));
        }
        // Company-prefixed and Shop-prefixed models are mixed together in no fixed order.
        // CompanyInventory is the sixth test, and its own proxy, not the ShopInventory one, makes
        // the copy.
        if (clazz.equals(CompanyInventory.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_CompanyInventoryRealmProxy.createDetachedCopy((CompanyInventory) realmObject, 0, maxDepth, cache));
        }
        // A ShopInventory proxy fails the ShopInventoryCategory and CompanyInventory tests above
        // and matches here on the seventh comparison.
        if (clazz.equals(ShopInventory.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopInventoryRealmProxy.createDetachedCopy((ShopInventory) realmObject, 0, maxDepth, cache));
        }
        // Shop is the eighth test. Even though many later class names begin with Shop, a ShopMenu,
        // ShopOrder or ShopTable proxy never stops here, because equals compares whole classes,
        // not name prefixes.
        if (clazz.equals(Shop.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopRealmProxy.createDetachedCopy((Shop) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopAd.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopAdRealmProxy.createDetachedCopy((ShopAd) realmObject, 0, maxDepth, cache));
        }
        // Each branch pairs three things: the class in the test, the type in the cast and the
        // proxy whose copier is called. If one of the three changed without the others, the cast
        // would throw a ClassCastException or the object would go to a proxy meant for another
        // class.
        if (clazz.equals(ShopPaymentMethod.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopPaymentMethodRealmProxy.createDetachedCopy((ShopPaymentMethod) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopTableCallRecord.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopTableCallRecordRealmProxy.createDetachedCopy((ShopTableCallRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopCashDrawerStatement.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopCashDrawerStatementRealmProxy.createDetachedCopy((ShopCashDrawerStatement) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopLeaveApplication.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopLeaveApplicationRealmProxy.createDetachedCopy((ShopLeaveApplication) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopTipsRecord.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopTipsRecordRealmProxy.createDetachedCopy((ShopTipsRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopTerminal.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopTerminalRealmProxy.createDetachedCopy((ShopTerminal) realmObject, 0, maxDepth, cache));
        }
        // ShopOrderSet, the sixteenth test, is checked just before ShopOrder. Neither test can
        // match the other's class, so swapping the two branches would change nothing.
        if (clazz.equals(ShopOrderSet.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.createDetachedCopy((ShopOrderSet) realmObject, 0, maxDepth, cache));
        }
        // A ShopOrder proxy reaches this branch after sixteen failed comparisons, including the
        // ShopOrderSet test directly above.
        if (clazz.equals(ShopOrder.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy.createDetachedCopy((ShopOrder) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopReportRecording.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopReportRecordingRealmProxy.createDetachedCopy((ShopReportRecording) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopInventoryRecord.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopInventoryRecordRealmProxy.createDetachedCopy((ShopInventoryRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopBankAccount.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopBankAccountRealmProxy.createDetachedCopy((ShopBankAccount) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopBackupScheduler.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopBackupSchedulerRealmProxy.createDetachedCopy((ShopBackupScheduler) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopMenuTag.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuTagRealmProxy.createDetachedCopy((ShopMenuTag) realmObject, 0, maxDepth, cache));
        }
        // Only the base staff class matches here, on the 23rd comparison. CompanyStaffTransaction,
        // CompanyStaffTransfer and CompanyStaffAttendance each have their own branch further down,
        // the last of them near the end of the chain.
        if (clazz.equals(CompanyStaff.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_CompanyStaffRealmProxy.createDetachedCopy((CompanyStaff) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopOrderSetMenuPreference.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.createDetachedCopy((ShopOrderSetMenuPreference) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopBooking.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopBookingRealmProxy.createDetachedCopy((ShopBooking) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AddressDelivery.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_AddressDeliveryRealmProxy.createDetachedCopy((AddressDelivery) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopCashDrawer.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopCashDrawerRealmProxy.createDetachedCopy((ShopCashDrawer) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopEventHistory.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopEventHistoryRealmProxy.createDetachedCopy((ShopEventHistory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CompanyStaffTransaction.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_CompanyStaffTransactionRealmProxy.createDetachedCopy((CompanyStaffTransaction) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopOrderSetMenuOption.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.createDetachedCopy((ShopOrderSetMenuOption) realmObject, 0, maxDepth, cache));
        }
        // CompanyMembership, ShopMembership, ShopUserMembership and ShopOrderMembership are four
        // separate classes, matched in four separate branches. This one is the 31st comparison.
        if (clazz.equals(CompanyMembership.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_CompanyMembershipRealmProxy.createDetachedCopy((CompanyMembership) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopFeatureMenu.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopFeatureMenuRealmProxy.createDetachedCopy((ShopFeatureMenu) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CompanyStaffTransfer.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_CompanyStaffTransferRealmProxy.createDetachedCopy((CompanyStaffTransfer) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopTableHistory.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopTableHistoryRealmProxy.createDetachedCopy((ShopTableHistory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopMenuType.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuTypeRealmProxy.createDetachedCopy((ShopMenuType) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopStatement.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopStatementRealmProxy.createDetachedCopy((ShopStatement) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopTable.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopTableRealmProxy.createDetachedCopy((ShopTable) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopUserMembershipCreditRecord.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopUserMembershipCreditRecordRealmProxy.createDetachedCopy((ShopUserMembershipCreditRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopQueue.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopQueueRealmProxy.createDetachedCopy((ShopQueue) realmObject, 0, maxDepth, cache));
        }
        // The discount models live in their own subpackage, and the proxy name shows it. The name
        // is the model's full package path with underscores in place of dots, including the
        // discounts segment, followed by the simple class name and RealmProxy.
        if (clazz.equals(ShopDiscountC1.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC1RealmProxy.createDetachedCopy((ShopDiscountC1) realmObject, 0, maxDepth, cache));
        }
        // ShopDiscountC1 and CompanyDiscountC1 share a suffix but are distinct classes with
        // distinct proxies. Each has its own branch, and neither falls back to the other.
        if (clazz.equals(CompanyDiscountC1.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC1RealmProxy.createDetachedCopy((CompanyDiscountC1) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CompanyDiscountC6.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC6RealmProxy.createDetachedCopy((CompanyDiscountC6) realmObject, 0, maxDepth, cache));
        }
        // ShopDiscountC5InvolveMembership is tested here, well before ShopDiscountC5. Because
        // matching is exact, a ShopDiscountC5 proxy passes this test untouched.
        if (clazz.equals(ShopDiscountC5InvolveMembership.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5InvolveMembershipRealmProxy.createDetachedCopy((ShopDiscountC5InvolveMembership) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopDiscountRecord.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRecordRealmProxy.createDetachedCopy((ShopDiscountRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopDiscountC6.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC6RealmProxy.createDetachedCopy((ShopDiscountC6) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CompanyDiscountC5InvolveMembership.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5InvolveMembershipRealmProxy.createDetachedCopy((CompanyDiscountC5InvolveMembership) realmObject, 0, maxDepth, cache));
        }
        // A ShopDiscountC5 proxy stops here on the 47th comparison, having already failed the
        // InvolveMembership variant's test above.
        if (clazz.equals(ShopDiscountC5.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5RealmProxy.createDetachedCopy((ShopDiscountC5) realmObject, 0, maxDepth, cache));
        }
        // CompanyDiscount is the 48th test and comes after several of the numbered
        // CompanyDiscountC classes. Those earlier branches cannot capture a CompanyDiscount
        // object, since each compares for an exact class.
        if (clazz.equals(CompanyDiscount.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountRealmProxy.createDetachedCopy((CompanyDiscount) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CompanyDiscountC4.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC4RealmProxy.createDetachedCopy((CompanyDiscountC4) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopDiscountC9.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC9RealmProxy.createDetachedCopy((ShopDiscountC9) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CompanyDiscountC9.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC9RealmProxy.createDetachedCopy((CompanyDiscountC9) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CompanyDiscountC5.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5RealmProxy.createDetachedCopy((CompanyDiscountC5) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopDiscountC4.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC4RealmProxy.createDetachedCopy((ShopDiscountC4) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopDiscountC3.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC3RealmProxy.createDetachedCopy((ShopDiscountC3) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CompanyDiscountC2.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC2RealmProxy.createDetachedCopy((CompanyDiscountC2) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CompanyDiscountC3.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC3RealmProxy.createDetachedCopy((CompanyDiscountC3) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopDiscountC2.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC2RealmProxy.createDetachedCopy((ShopDiscountC2) realmObject, 0, maxDepth, cache));
        }
        // Only a proxy of exactly ShopDiscount reaches a match here, the 58th test. Objects of the
        // numbered ShopDiscountC classes have already returned from their own branches, whatever
        // their type relationship to this class.
        if (clazz.equals(ShopDiscount.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy.createDetachedCopy((ShopDiscount) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopMenuReview.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuReviewRealmProxy.createDetachedCopy((ShopMenuReview) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopMenuCustomerReview.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuCustomerReviewRealmProxy.createDetachedCopy((ShopMenuCustomerReview) realmObject, 0, maxDepth, cache));
        }
        // After the discount block, the chain returns to models in the main objects package. So
        // the ActivityLog proxy name has no subpackage segment, unlike the discount and voucher
        // proxies around it.
        if (clazz.equals(ActivityLog.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ActivityLogRealmProxy.createDetachedCopy((ActivityLog) realmObject, 0, maxDepth, cache));
        }
        // ShopMembership matches on the 62nd comparison. The earlier CompanyMembership branch
        // cannot take it, because the two classes are not equal.
        if (clazz.equals(ShopMembership.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopMembershipRealmProxy.createDetachedCopy((ShopMembership) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopBackupHistory.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopBackupHistoryRealmProxy.createDetachedCopy((ShopBackupHistory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopOrderMenuPreference.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.createDetachedCopy((ShopOrderMenuPreference) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopTerminalResponse.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy.createDetachedCopy((ShopTerminalResponse) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopUserMembershipPointRecord.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopUserMembershipPointRecordRealmProxy.createDetachedCopy((ShopUserMembershipPointRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopOrderSetMenuNote.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.createDetachedCopy((ShopOrderSetMenuNote) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopEvent.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopEventRealmProxy.createDetachedCopy((ShopEvent) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopTransfer.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopTransferRealmProxy.createDetachedCopy((ShopTransfer) realmObject, 0, maxDepth, cache));
        }
        // ShopUserMembership is the 70th test. Its credit and point record classes are different
        // models, each with its own branch elsewhere in the chain.
        if (clazz.equals(ShopUserMembership.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopUserMembershipRealmProxy.createDetachedCopy((ShopUserMembership) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopCustomerReview.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopCustomerReviewRealmProxy.createDetachedCopy((ShopCustomerReview) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopPrinter.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopPrinterRealmProxy.createDetachedCopy((ShopPrinter) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopPettyCashTransaction.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopPettyCashTransactionRealmProxy.createDetachedCopy((ShopPettyCashTransaction) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopOrderMembership.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderMembershipRealmProxy.createDetachedCopy((ShopOrderMembership) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopBookingTransaction.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopBookingTransactionRealmProxy.createDetachedCopy((ShopBookingTransaction) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopOrderSetSection.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetSectionRealmProxy.createDetachedCopy((ShopOrderSetSection) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopAnnouncement.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopAnnouncementRealmProxy.createDetachedCopy((ShopAnnouncement) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopSetMenuSection.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopSetMenuSectionRealmProxy.createDetachedCopy((ShopSetMenuSection) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopShift.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopShiftRealmProxy.createDetachedCopy((ShopShift) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopSafetyBox.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopSafetyBoxRealmProxy.createDetachedCopy((ShopSafetyBox) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopWorkstation.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopWorkstationRealmProxy.createDetachedCopy((ShopWorkstation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopReceiptRefundDetail.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy.createDetachedCopy((ShopReceiptRefundDetail) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopSetMenuSectionItem.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopSetMenuSectionItemRealmProxy.createDetachedCopy((ShopSetMenuSectionItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopPreference.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopPreferenceRealmProxy.createDetachedCopy((ShopPreference) realmObject, 0, maxDepth, cache));
        }
        // Voucher models start here and follow the same naming rule as the discounts, with a
        // vouchers segment in the proxy name. A ShopVoucherC2 proxy is found on the 85th
        // comparison.
        if (clazz.equals(ShopVoucherC2.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC2RealmProxy.createDetachedCopy((ShopVoucherC2) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CompanyVoucherC4.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC4RealmProxy.createDetachedCopy((CompanyVoucherC4) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CompanyVoucherC9.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC9RealmProxy.createDetachedCopy((CompanyVoucherC9) realmObject, 0, maxDepth, cache));
        }
        // ShopVoucherCode sits in the voucher package but is not one of the numbered variants. It
        // is still matched exactly like every other model, on the 88th comparison.
        if (clazz.equals(ShopVoucherCode.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherCodeRealmProxy.createDetachedCopy((ShopVoucherCode) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CompanyVoucherC5.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy.createDetachedCopy((CompanyVoucherC5) realmObject, 0, maxDepth, cache));
        }
        // In the voucher block, CompanyVoucherC5 is tested before
        // CompanyVoucherC5InvolveMembership, the reverse of the discount block. This is harmless,
        // because neither test can match the other's class.
        if (clazz.equals(CompanyVoucherC5InvolveMembership.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5InvolveMembershipRealmProxy.createDetachedCopy((CompanyVoucherC5InvolveMembership) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopVoucherC3.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC3RealmProxy.createDetachedCopy((ShopVoucherC3) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopVoucherC4.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC4RealmProxy.createDetachedCopy((ShopVoucherC4) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CompanyVoucherC2.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC2RealmProxy.createDetachedCopy((CompanyVoucherC2) realmObject, 0, maxDepth, cache));
        }
        // CompanyVoucher is the 94th test. An object of any numbered CompanyVoucherC class never
        // stops here, and a CompanyVoucher object never stops at theirs.
        if (clazz.equals(CompanyVoucher.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherRealmProxy.createDetachedCopy((CompanyVoucher) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CompanyVoucherC3.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC3RealmProxy.createDetachedCopy((CompanyVoucherC3) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopVoucherC5.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5RealmProxy.createDetachedCopy((ShopVoucherC5) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopVoucherRecord.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRecordRealmProxy.createDetachedCopy((ShopVoucherRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopVoucherC9.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC9RealmProxy.createDetachedCopy((ShopVoucherC9) realmObject, 0, maxDepth, cache));
        }
        // A ShopVoucher proxy passes 98 failed comparisons before this branch copies it. That is
        // the cost of a linear chain, with no effect on the result.
        if (clazz.equals(ShopVoucher.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRealmProxy.createDetachedCopy((ShopVoucher) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopVoucherC6.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC6RealmProxy.createDetachedCopy((ShopVoucherC6) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CompanyVoucherC1.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC1RealmProxy.createDetachedCopy((CompanyVoucherC1) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CompanyVoucherC6.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC6RealmProxy.createDetachedCopy((CompanyVoucherC6) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopVoucherC5InvolveMembership.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5InvolveMembershipRealmProxy.createDetachedCopy((ShopVoucherC5InvolveMembership) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopVoucherC1.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC1RealmProxy.createDetachedCopy((ShopVoucherC1) realmObject, 0, maxDepth, cache));
        }
        // CompanyStaffAttendance is the 105th test, far from CompanyStaff. Since only exact
        // equality decides, a branch for a new model can go anywhere before the throw, as long as
        // its class appears in the chain only once.
        if (clazz.equals(CompanyStaffAttendance.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_CompanyStaffAttendanceRealmProxy.createDetachedCopy((CompanyStaffAttendance) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopTag.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopTagRealmProxy.createDetachedCopy((ShopTag) realmObject, 0, maxDepth, cache));
        }
        // Company comes after every other Company-prefixed class. A CompanyStaff or CompanyVoucher
        // proxy has already returned by now, and only an exact Company proxy matches, at the 107th
        // test.
        if (clazz.equals(Company.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_CompanyRealmProxy.createDetachedCopy((Company) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopInventoryHistory.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopInventoryHistoryRealmProxy.createDetachedCopy((ShopInventoryHistory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopOption.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOptionRealmProxy.createDetachedCopy((ShopOption) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopSection.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopSectionRealmProxy.createDetachedCopy((ShopSection) realmObject, 0, maxDepth, cache));
        }
        // ShopOrderSetMenu is tested long after the related ShopOrderSetMenuPreference,
        // ShopOrderSetMenuOption and ShopOrderSetMenuNote branches. Position in the chain carries
        // no meaning here.
        if (clazz.equals(ShopOrderSetMenu.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy.createDetachedCopy((ShopOrderSetMenu) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopItemType.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopItemTypeRealmProxy.createDetachedCopy((ShopItemType) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopOrderMenuNote.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.createDetachedCopy((ShopOrderMenuNote) realmObject, 0, maxDepth, cache));
        }
        // ShopOrderMenu comes right after ShopOrderMenuNote and before ShopOrderMenuOption. Each
        // is a separate class matched on its own, this one at the 114th test.
        if (clazz.equals(ShopOrderMenu.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.createDetachedCopy((ShopOrderMenu) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopNotification.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopNotificationRealmProxy.createDetachedCopy((ShopNotification) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopOrderMenuOption.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.createDetachedCopy((ShopOrderMenuOption) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopNote.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_ShopNoteRealmProxy.createDetachedCopy((ShopNote) realmObject, 0, maxDepth, cache));
        }
        // This UploadQueue branch is the last of 118, so an UploadQueue proxy costs 118 equals
        // calls before its copy begins. Every other model costs fewer, depending on how early its
        // branch sits.
        if (clazz.equals(UploadQueue.class)) {
            return (E) clazz.cast(com_prironix_POSERVA_realm_objects_UploadQueueRealmProxy.createDetachedCopy((UploadQueue) realmObject, 0, maxDepth, cache));
        }
        // This line is reached when clazz names no model listed above. One case is a plain
        // unmanaged model instance: its superclass is its declared parent, not a model class, so
        // nothing matches. The inherited helper builds the exception and this line throws it, so
        // an unknown class never gets a returned value.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Tells the Realm runtime whether the model classes were processed by Realm's bytecode
     * transformer; here the answer is fixed.
     */
    @Override
    public boolean transformerApplied() {
        // The value is a constant, with no state or argument consulted, so every call returns the
        // same answer for every Realm using this mediator.
        return true;
    }
}
