/*
 * Maps a Realm model class to the column metadata its generated proxy builds from the opened
 * schema. The single method first rejects a null class, then compares the class against one model
 * type after another with exact equality. On the first match it hands the same OsSchemaInfo to
 * that model's proxy class and returns that proxy's ColumnInfo unchanged. A class that matches no
 * branch reaches the final throw, so a caller gets either a ColumnInfo or an exception, never
 * null. Branch order carries no meaning, because no two branches can match the same class.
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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * The RealmModule annotation marks this class as a Realm module. The dispatch below is how the
 * module turns a model class into its column metadata, so a model class with no branch here is
 * rejected rather than silently skipped.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Overrides the RealmProxyMediator hook for column metadata. The result depends only on the
     * class that is passed and the schema snapshot, and nothing is stored on the mediator, so
     * repeated calls share no state through this object.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // This check has to come before the first clazz.equals call. A null class is rejected with
        // the library's own exception here, instead of failing as a bare dereference inside the
        // first comparison.
        checkClass(clazz);

        // Each branch uses Class.equals, which matches only the exact class object. Neither a
        // subclass of a model nor a generated proxy subclass matches, so callers must pass the
        // model class itself. Anything else falls through every branch to the final throw.
        if (clazz.equals(ShopReceipt.class)) {
            // Each proxy name is the model's package with dots replaced by underscores, then the
            // simple name, then RealmProxy. For example, com.prironix.POSERVA.realm.objects plus
            // ShopReceipt gives com_prironix_POSERVA_realm_objects_ShopReceiptRealmProxy. Renaming
            // or moving a model class changes the proxy name that this line must use.
            return com_prironix_POSERVA_realm_objects_ShopReceiptRealmProxy.createColumnInfo(schemaInfo);
        }
        // ShopInventoryCategory is tested before ShopInventory, but the comparison is exact rather
        // than a prefix or hierarchy test. The shorter ShopInventory name is therefore never
        // caught here and still reaches its own branch further down.
        if (clazz.equals(ShopInventoryCategory.class)) {
            return com_prironix_POSERVA_realm_objects_ShopInventoryCategoryRealmProxy.createColumnInfo(schemaInfo);
        }
        // ShopMenuPreference comes ahead of ShopMenu in the chain. Exact equality means this order
        // is harmless, and swapping the two branches would not change which proxy either class
        // reaches.
        if (clazz.equals(ShopMenuPreference.class)) {
            return com_prironix_POSERVA_realm_objects_ShopMenuPreferenceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopMenu.class)) {
            return com_prironix_POSERVA_realm_objects_ShopMenuRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopMenuOption.class)) {
            return com_prironix_POSERVA_realm_objects_ShopMenuOptionRealmProxy.createColumnInfo(schemaInfo);
        }
        // CompanyInventory and ShopInventory are distinct classes, each with its own proxy and its
        // own branch. The two therefore get separate ColumnInfo objects even where their fields
        // look alike.
        if (clazz.equals(CompanyInventory.class)) {
            return com_prironix_POSERVA_realm_objects_CompanyInventoryRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopInventory.class)) {
            return com_prironix_POSERVA_realm_objects_ShopInventoryRealmProxy.createColumnInfo(schemaInfo);
        }
        // Shop.class matches only Shop itself. It sits before ShopAd and many other classes whose
        // names begin with Shop, and none of them stops here, because the comparison is identity
        // of Class objects and not a test on the name.
        if (clazz.equals(Shop.class)) {
            return com_prironix_POSERVA_realm_objects_ShopRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopAd.class)) {
            return com_prironix_POSERVA_realm_objects_ShopAdRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopPaymentMethod.class)) {
            return com_prironix_POSERVA_realm_objects_ShopPaymentMethodRealmProxy.createColumnInfo(schemaInfo);
        }
        // ShopTableCallRecord is tested long before ShopTable and ShopTableHistory further down.
        // As with every branch, its position only affects how many comparisons a lookup costs, not
        // which proxy it reaches.
        if (clazz.equals(ShopTableCallRecord.class)) {
            return com_prironix_POSERVA_realm_objects_ShopTableCallRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopCashDrawerStatement.class)) {
            return com_prironix_POSERVA_realm_objects_ShopCashDrawerStatementRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopLeaveApplication.class)) {
            return com_prironix_POSERVA_realm_objects_ShopLeaveApplicationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopTipsRecord.class)) {
            return com_prironix_POSERVA_realm_objects_ShopTipsRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopTerminal.class)) {
            return com_prironix_POSERVA_realm_objects_ShopTerminalRealmProxy.createColumnInfo(schemaInfo);
        }
        // ShopOrderSet is tested just before ShopOrder. A ShopOrder argument fails this comparison
        // and matches on the next branch, so the two never share column metadata.
        if (clazz.equals(ShopOrderSet.class)) {
            return com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopOrder.class)) {
            return com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopReportRecording.class)) {
            return com_prironix_POSERVA_realm_objects_ShopReportRecordingRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopInventoryRecord.class)) {
            return com_prironix_POSERVA_realm_objects_ShopInventoryRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopBankAccount.class)) {
            return com_prironix_POSERVA_realm_objects_ShopBankAccountRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopBackupScheduler.class)) {
            return com_prironix_POSERVA_realm_objects_ShopBackupSchedulerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopMenuTag.class)) {
            return com_prironix_POSERVA_realm_objects_ShopMenuTagRealmProxy.createColumnInfo(schemaInfo);
        }
        // CompanyStaff has its own branch, separate from CompanyStaffTransaction,
        // CompanyStaffTransfer and CompanyStaffAttendance below. The shared name prefix links
        // nothing, and each of these classes resolves only through its own equals check.
        if (clazz.equals(CompanyStaff.class)) {
            return com_prironix_POSERVA_realm_objects_CompanyStaffRealmProxy.createColumnInfo(schemaInfo);
        }
        // ShopOrderSetMenuPreference is one of several order-level classes whose names mirror
        // menu-level ones, such as ShopMenuPreference. These are separate model classes and
        // separate proxies, so a change to one table's fields is picked up only by its own proxy's
        // ColumnInfo.
        if (clazz.equals(ShopOrderSetMenuPreference.class)) {
            return com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopBooking.class)) {
            return com_prironix_POSERVA_realm_objects_ShopBookingRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AddressDelivery.class)) {
            return com_prironix_POSERVA_realm_objects_AddressDeliveryRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopCashDrawer.class)) {
            return com_prironix_POSERVA_realm_objects_ShopCashDrawerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopEventHistory.class)) {
            return com_prironix_POSERVA_realm_objects_ShopEventHistoryRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CompanyStaffTransaction.class)) {
            return com_prironix_POSERVA_realm_objects_CompanyStaffTransactionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopOrderSetMenuOption.class)) {
            return com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CompanyMembership.class)) {
            return com_prironix_POSERVA_realm_objects_CompanyMembershipRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopFeatureMenu.class)) {
            return com_prironix_POSERVA_realm_objects_ShopFeatureMenuRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CompanyStaffTransfer.class)) {
            return com_prironix_POSERVA_realm_objects_CompanyStaffTransferRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopTableHistory.class)) {
            return com_prironix_POSERVA_realm_objects_ShopTableHistoryRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopMenuType.class)) {
            return com_prironix_POSERVA_realm_objects_ShopMenuTypeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopStatement.class)) {
            return com_prironix_POSERVA_realm_objects_ShopStatementRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopTable.class)) {
            return com_prironix_POSERVA_realm_objects_ShopTableRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopUserMembershipCreditRecord.class)) {
            return com_prironix_POSERVA_realm_objects_ShopUserMembershipCreditRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopQueue.class)) {
            return com_prironix_POSERVA_realm_objects_ShopQueueRealmProxy.createColumnInfo(schemaInfo);
        }
        // This starts the classes from the discounts subpackage. Their proxy names carry an extra
        // _discounts_ segment: ShopDiscountC1 in com.prironix.POSERVA.realm.objects.discounts maps
        // to com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC1RealmProxy.
        if (clazz.equals(ShopDiscountC1.class)) {
            return com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC1RealmProxy.createColumnInfo(schemaInfo);
        }
        // Shop-level and company-level discount variants with the same suffix, such as
        // ShopDiscountC1 and CompanyDiscountC1, are unrelated Class objects here. Each needs its
        // own branch and resolves to its own proxy.
        if (clazz.equals(CompanyDiscountC1.class)) {
            return com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC1RealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CompanyDiscountC6.class)) {
            return com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC6RealmProxy.createColumnInfo(schemaInfo);
        }
        // ShopDiscountC5InvolveMembership is matched separately from ShopDiscountC5 further on.
        // Because equality is exact, the longer name is not treated as a variant of C5, and the
        // relative order of the two branches does not matter.
        if (clazz.equals(ShopDiscountC5InvolveMembership.class)) {
            return com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5InvolveMembershipRealmProxy.createColumnInfo(schemaInfo);
        }
        // ShopDiscountRecord is the only class in the discounts block without a C suffix besides
        // the two base discount classes. It is dispatched exactly like the rest.
        if (clazz.equals(ShopDiscountRecord.class)) {
            return com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopDiscountC6.class)) {
            return com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC6RealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CompanyDiscountC5InvolveMembership.class)) {
            return com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5InvolveMembershipRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopDiscountC5.class)) {
            return com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5RealmProxy.createColumnInfo(schemaInfo);
        }
        // CompanyDiscount is tested after several of its C-suffixed companions. With exact
        // equality, even a class that extended CompanyDiscount would not match this branch; it
        // would need a branch of its own.
        if (clazz.equals(CompanyDiscount.class)) {
            return com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CompanyDiscountC4.class)) {
            return com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC4RealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopDiscountC9.class)) {
            return com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC9RealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CompanyDiscountC9.class)) {
            return com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC9RealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CompanyDiscountC5.class)) {
            return com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5RealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopDiscountC4.class)) {
            return com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC4RealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopDiscountC3.class)) {
            return com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC3RealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CompanyDiscountC2.class)) {
            return com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC2RealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CompanyDiscountC3.class)) {
            return com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC3RealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopDiscountC2.class)) {
            return com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC2RealmProxy.createColumnInfo(schemaInfo);
        }
        // ShopDiscount is the last discounts-package branch. The chain then returns to classes in
        // the objects package, so the package segment in the proxy names switches back.
        if (clazz.equals(ShopDiscount.class)) {
            return com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy.createColumnInfo(schemaInfo);
        }
        // ShopMenuReview and ShopMenuCustomerReview sit next to each other but are different
        // models with different proxies. The same holds for ShopCustomerReview further down, which
        // has no Menu segment in its name.
        if (clazz.equals(ShopMenuReview.class)) {
            return com_prironix_POSERVA_realm_objects_ShopMenuReviewRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopMenuCustomerReview.class)) {
            return com_prironix_POSERVA_realm_objects_ShopMenuCustomerReviewRealmProxy.createColumnInfo(schemaInfo);
        }
        // ActivityLog sits in the middle of the chain even though it sorts first by name. Branches
        // follow no alphabetical or package order, so the position of a new branch makes no
        // difference as long as it comes before the final throw.
        if (clazz.equals(ActivityLog.class)) {
            return com_prironix_POSERVA_realm_objects_ActivityLogRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopMembership.class)) {
            return com_prironix_POSERVA_realm_objects_ShopMembershipRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopBackupHistory.class)) {
            return com_prironix_POSERVA_realm_objects_ShopBackupHistoryRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopOrderMenuPreference.class)) {
            return com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopTerminalResponse.class)) {
            return com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopUserMembershipPointRecord.class)) {
            return com_prironix_POSERVA_realm_objects_ShopUserMembershipPointRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopOrderSetMenuNote.class)) {
            return com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopEvent.class)) {
            return com_prironix_POSERVA_realm_objects_ShopEventRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopTransfer.class)) {
            return com_prironix_POSERVA_realm_objects_ShopTransferRealmProxy.createColumnInfo(schemaInfo);
        }
        // ShopUserMembership resolves here, while its credit and point record classes have their
        // own branches elsewhere in the chain. Looking up one of them never yields the ColumnInfo
        // of another.
        if (clazz.equals(ShopUserMembership.class)) {
            return com_prironix_POSERVA_realm_objects_ShopUserMembershipRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopCustomerReview.class)) {
            return com_prironix_POSERVA_realm_objects_ShopCustomerReviewRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopPrinter.class)) {
            return com_prironix_POSERVA_realm_objects_ShopPrinterRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopPettyCashTransaction.class)) {
            return com_prironix_POSERVA_realm_objects_ShopPettyCashTransactionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopOrderMembership.class)) {
            return com_prironix_POSERVA_realm_objects_ShopOrderMembershipRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopBookingTransaction.class)) {
            return com_prironix_POSERVA_realm_objects_ShopBookingTransactionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopOrderSetSection.class)) {
            return com_prironix_POSERVA_realm_objects_ShopOrderSetSectionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopAnnouncement.class)) {
            return com_prironix_POSERVA_realm_objects_ShopAnnouncementRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopSetMenuSection.class)) {
            return com_prironix_POSERVA_realm_objects_ShopSetMenuSectionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopShift.class)) {
            return com_prironix_POSERVA_realm_objects_ShopShiftRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopSafetyBox.class)) {
            return com_prironix_POSERVA_realm_objects_ShopSafetyBoxRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopWorkstation.class)) {
            return com_prironix_POSERVA_realm_objects_ShopWorkstationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopReceiptRefundDetail.class)) {
            return com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopSetMenuSectionItem.class)) {
            return com_prironix_POSERVA_realm_objects_ShopSetMenuSectionItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopPreference.class)) {
            return com_prironix_POSERVA_realm_objects_ShopPreferenceRealmProxy.createColumnInfo(schemaInfo);
        }
        // This starts the classes from the vouchers subpackage, whose proxy names carry a
        // _vouchers_ segment. For example, ShopVoucherC2 maps to
        // com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC2RealmProxy.
        if (clazz.equals(ShopVoucherC2.class)) {
            return com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC2RealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CompanyVoucherC4.class)) {
            return com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC4RealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CompanyVoucherC9.class)) {
            return com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC9RealmProxy.createColumnInfo(schemaInfo);
        }
        // ShopVoucherCode and, further down, ShopVoucherRecord are voucher-package classes without
        // a C suffix. They follow the same naming rule as the numbered variants, so only the
        // package segment and simple name change.
        if (clazz.equals(ShopVoucherCode.class)) {
            return com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherCodeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CompanyVoucherC5.class)) {
            return com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CompanyVoucherC5InvolveMembership.class)) {
            return com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5InvolveMembershipRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopVoucherC3.class)) {
            return com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC3RealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopVoucherC4.class)) {
            return com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC4RealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CompanyVoucherC2.class)) {
            return com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC2RealmProxy.createColumnInfo(schemaInfo);
        }
        // CompanyVoucher, the class without a suffix, is matched by identity just like its C1 to
        // C9 companions around it. None of those classes falls back to this branch.
        if (clazz.equals(CompanyVoucher.class)) {
            return com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CompanyVoucherC3.class)) {
            return com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC3RealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopVoucherC5.class)) {
            return com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5RealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopVoucherRecord.class)) {
            return com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopVoucherC9.class)) {
            return com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC9RealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopVoucher.class)) {
            return com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopVoucherC6.class)) {
            return com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC6RealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CompanyVoucherC1.class)) {
            return com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC1RealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CompanyVoucherC6.class)) {
            return com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC6RealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopVoucherC5InvolveMembership.class)) {
            return com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5InvolveMembershipRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopVoucherC1.class)) {
            return com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC1RealmProxy.createColumnInfo(schemaInfo);
        }
        // CompanyStaffAttendance is checked after the whole voucher block, apart from the other
        // CompanyStaff classes. This again shows that grouping in the chain has no effect on the
        // result.
        if (clazz.equals(CompanyStaffAttendance.class)) {
            return com_prironix_POSERVA_realm_objects_CompanyStaffAttendanceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopTag.class)) {
            return com_prironix_POSERVA_realm_objects_ShopTagRealmProxy.createColumnInfo(schemaInfo);
        }
        // Company matches only the class named exactly Company. The many Company-prefixed classes
        // elsewhere in the chain never reach this return.
        if (clazz.equals(Company.class)) {
            return com_prironix_POSERVA_realm_objects_CompanyRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopInventoryHistory.class)) {
            return com_prironix_POSERVA_realm_objects_ShopInventoryHistoryRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopOption.class)) {
            return com_prironix_POSERVA_realm_objects_ShopOptionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopSection.class)) {
            return com_prironix_POSERVA_realm_objects_ShopSectionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopOrderSetMenu.class)) {
            return com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopItemType.class)) {
            return com_prironix_POSERVA_realm_objects_ShopItemTypeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopOrderMenuNote.class)) {
            return com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.createColumnInfo(schemaInfo);
        }
        // ShopOrderMenu is tested after ShopOrderMenuNote and before ShopOrderMenuOption. Each of
        // the three is an exact match, so none of them hides another.
        if (clazz.equals(ShopOrderMenu.class)) {
            return com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopNotification.class)) {
            return com_prironix_POSERVA_realm_objects_ShopNotificationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopOrderMenuOption.class)) {
            return com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShopNote.class)) {
            return com_prironix_POSERVA_realm_objects_ShopNoteRealmProxy.createColumnInfo(schemaInfo);
        }
        // UploadQueue is the last branch, so its lookup runs every earlier comparison before it
        // matches. The same is true of any class added just above the throw. Lookup cost grows
        // with the position of a class in this chain.
        if (clazz.equals(UploadQueue.class)) {
            return com_prironix_POSERVA_realm_objects_UploadQueueRealmProxy.createColumnInfo(schemaInfo);
        }
        // This is reached only by a non-null class that equals none of the model classes above. It
        // throws the exception that getMissingProxyClassException builds for that class, so an
        // unsupported class never receives a null or default ColumnInfo. To add a model, it must
        // have a generated proxy and a branch above this line.
        throw getMissingProxyClassException(clazz);
    }

}
