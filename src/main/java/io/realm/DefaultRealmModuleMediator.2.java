/*
 * Builds, for a Realm module, a lookup from each persisted model class to the schema description
 * Realm should expect for it. The method creates a fresh HashMap and fills it one model at a time.
 * For each model it calls the static getExpectedObjectSchemaInfo method on that model's proxy
 * class and stores the resulting OsObjectSchemaInfo under the model's Class object. Models come
 * from the root objects package and from its discounts and vouchers subpackages, and all of them
 * share one map with no grouping. The method keeps no state between calls, so callers need no call
 * order, and each call rebuilds every entry.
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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Map;

/**
 * Marks the mediator as a Realm module, the unit Realm uses to decide which model classes belong
 * together. The class has no access modifier, so only code in the io.realm package can name it. It
 * takes the rest of its contract from RealmProxyMediator.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * Returns a new map on every call. Nothing is cached, so each invocation re-runs all proxy
     * lookups. Keys are the model classes themselves, and each value is whatever that model's
     * proxy reports as its expected object schema. If any proxy call throws, the exception leaves
     * this method and no partial map reaches the caller. The key type is Class<? extends
     * RealmModel>, so the compiler rejects a put for a class that does not implement RealmModel.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The constructor argument 118 is an initial capacity hint and equals the number of put
        // calls below. HashMap still grows on its own when more entries arrive, so adding a model
        // without touching this number stays correct and at worst costs a resize. A HashMap does
        // not keep insertion order, so the sequence of the put lines means nothing to anyone
        // iterating the result.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(118);
        // Each value comes from the proxy class whose name is the model's fully qualified name
        // with dots replaced by underscores, plus "RealmProxy". For example,
        // com.prironix.POSERVA.realm.objects.ShopReceipt maps to
        // com_prironix_POSERVA_realm_objects_ShopReceiptRealmProxy. Renaming or moving a model class
        // changes this proxy name, so the class and its proxy must change together.
        map.put(ShopReceipt.class, io.realm.com_prironix_POSERVA_realm_objects_ShopReceiptRealmProxy.getExpectedObjectSchemaInfo());
        // Each getExpectedObjectSchemaInfo call is static, so the JVM loads and initializes the
        // named proxy class first if that has not happened yet. The first call to this method
        // therefore pulls in every proxy listed here.
        map.put(ShopInventoryCategory.class, io.realm.com_prironix_POSERVA_realm_objects_ShopInventoryCategoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopMenuPreference.class, io.realm.com_prironix_POSERVA_realm_objects_ShopMenuPreferenceRealmProxy.getExpectedObjectSchemaInfo());
        // ShopMenu, ShopMenuOption, ShopMenuPreference, ShopMenuTag and ShopMenuType are separate
        // keys with separate proxies. Every proxy value has the same static type, so the compiler
        // does not catch a mixed-up pair. For example, ShopMenu.class paired with the
        // ShopMenuOption proxy still compiles but files the wrong schema under ShopMenu, so the
        // model name in the key and the proxy name must match.
        map.put(ShopMenu.class, io.realm.com_prironix_POSERVA_realm_objects_ShopMenuRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopMenuOption.class, io.realm.com_prironix_POSERVA_realm_objects_ShopMenuOptionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanyInventory.class, io.realm.com_prironix_POSERVA_realm_objects_CompanyInventoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopInventory.class, io.realm.com_prironix_POSERVA_realm_objects_ShopInventoryRealmProxy.getExpectedObjectSchemaInfo());
        // Shop is the shortest model name, so its proxy is
        // com_prironix_POSERVA_realm_objects_ShopRealmProxy. Class keys compare by identity, so
        // only Shop.class itself finds this entry, not any other Shop-prefixed class.
        map.put(Shop.class, io.realm.com_prironix_POSERVA_realm_objects_ShopRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopAd.class, io.realm.com_prironix_POSERVA_realm_objects_ShopAdRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopPaymentMethod.class, io.realm.com_prironix_POSERVA_realm_objects_ShopPaymentMethodRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopTableCallRecord.class, io.realm.com_prironix_POSERVA_realm_objects_ShopTableCallRecordRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopCashDrawerStatement.class, io.realm.com_prironix_POSERVA_realm_objects_ShopCashDrawerStatementRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopLeaveApplication.class, io.realm.com_prironix_POSERVA_realm_objects_ShopLeaveApplicationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopTipsRecord.class, io.realm.com_prironix_POSERVA_realm_objects_ShopTipsRecordRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopTerminal.class, io.realm.com_prironix_POSERVA_realm_objects_ShopTerminalRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopOrderSet.class, io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopOrder.class, io.realm.com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopReportRecording.class, io.realm.com_prironix_POSERVA_realm_objects_ShopReportRecordingRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopInventoryRecord.class, io.realm.com_prironix_POSERVA_realm_objects_ShopInventoryRecordRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopBankAccount.class, io.realm.com_prironix_POSERVA_realm_objects_ShopBankAccountRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopBackupScheduler.class, io.realm.com_prironix_POSERVA_realm_objects_ShopBackupSchedulerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopMenuTag.class, io.realm.com_prironix_POSERVA_realm_objects_ShopMenuTagRealmProxy.getExpectedObjectSchemaInfo());
        // Company-prefixed models such as CompanyStaff live in the same root objects package as
        // the Shop ones, so their proxies carry no extra package segment. CompanyStaff becomes
        // com_prironix_POSERVA_realm_objects_CompanyStaffRealmProxy.
        map.put(CompanyStaff.class, io.realm.com_prironix_POSERVA_realm_objects_CompanyStaffRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopOrderSetMenuPreference.class, io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopBooking.class, io.realm.com_prironix_POSERVA_realm_objects_ShopBookingRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AddressDelivery.class, io.realm.com_prironix_POSERVA_realm_objects_AddressDeliveryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopCashDrawer.class, io.realm.com_prironix_POSERVA_realm_objects_ShopCashDrawerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopEventHistory.class, io.realm.com_prironix_POSERVA_realm_objects_ShopEventHistoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanyStaffTransaction.class, io.realm.com_prironix_POSERVA_realm_objects_CompanyStaffTransactionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopOrderSetMenuOption.class, io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanyMembership.class, io.realm.com_prironix_POSERVA_realm_objects_CompanyMembershipRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopFeatureMenu.class, io.realm.com_prironix_POSERVA_realm_objects_ShopFeatureMenuRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanyStaffTransfer.class, io.realm.com_prironix_POSERVA_realm_objects_CompanyStaffTransferRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopTableHistory.class, io.realm.com_prironix_POSERVA_realm_objects_ShopTableHistoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopMenuType.class, io.realm.com_prironix_POSERVA_realm_objects_ShopMenuTypeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopStatement.class, io.realm.com_prironix_POSERVA_realm_objects_ShopStatementRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopTable.class, io.realm.com_prironix_POSERVA_realm_objects_ShopTableRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopUserMembershipCreditRecord.class, io.realm.com_prironix_POSERVA_realm_objects_ShopUserMembershipCreditRecordRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopQueue.class, io.realm.com_prironix_POSERVA_realm_objects_ShopQueueRealmProxy.getExpectedObjectSchemaInfo());
        // The entries from here through ShopDiscount come from the discounts subpackage, so an
        // extra package segment appears in each proxy name. For example,
        // com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC1 becomes
        // com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC1RealmProxy. Moving one of
        // these classes to the root package would drop the discounts_ segment, and the proxy
        // reference here would have to change with it.
        map.put(ShopDiscountC1.class, io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC1RealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanyDiscountC1.class, io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC1RealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanyDiscountC6.class, io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC6RealmProxy.getExpectedObjectSchemaInfo());
        // Longer names follow the same rule with nothing shortened.
        // ShopDiscountC5InvolveMembership keeps its full class name before RealmProxy, giving
        // com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5InvolveMembershipRealmProxy.
        map.put(ShopDiscountC5InvolveMembership.class, io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5InvolveMembershipRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopDiscountRecord.class, io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRecordRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopDiscountC6.class, io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC6RealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanyDiscountC5InvolveMembership.class, io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5InvolveMembershipRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopDiscountC5.class, io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5RealmProxy.getExpectedObjectSchemaInfo());
        // CompanyDiscount and each C-suffixed CompanyDiscount class are independent keys, each
        // with its own proxy. Registering the base class does not register the others, so each one
        // needs its own put line.
        map.put(CompanyDiscount.class, io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanyDiscountC4.class, io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC4RealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopDiscountC9.class, io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC9RealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanyDiscountC9.class, io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC9RealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanyDiscountC5.class, io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5RealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopDiscountC4.class, io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC4RealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopDiscountC3.class, io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC3RealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanyDiscountC2.class, io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC2RealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanyDiscountC3.class, io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC3RealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopDiscountC2.class, io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC2RealmProxy.getExpectedObjectSchemaInfo());
        // ShopDiscount closes the discounts group and is listed after its C-suffixed siblings,
        // which changes nothing in a HashMap. A second put of the same class would silently
        // replace the earlier value rather than fail, so each model must appear exactly once.
        map.put(ShopDiscount.class, io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy.getExpectedObjectSchemaInfo());
        // ShopMenuReview, ShopMenuCustomerReview and the later ShopCustomerReview differ by one
        // word each, and each has its own key and proxy. When editing these lines, check that the
        // key and the proxy name agree word for word.
        map.put(ShopMenuReview.class, io.realm.com_prironix_POSERVA_realm_objects_ShopMenuReviewRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopMenuCustomerReview.class, io.realm.com_prironix_POSERVA_realm_objects_ShopMenuCustomerReviewRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ActivityLog.class, io.realm.com_prironix_POSERVA_realm_objects_ActivityLogRealmProxy.getExpectedObjectSchemaInfo());
        // Membership-related models are spread through the list rather than grouped.
        // CompanyMembership, ShopMembership, ShopUserMembership with its credit and point records,
        // and ShopOrderMembership each have their own entry.
        map.put(ShopMembership.class, io.realm.com_prironix_POSERVA_realm_objects_ShopMembershipRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopBackupHistory.class, io.realm.com_prironix_POSERVA_realm_objects_ShopBackupHistoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopOrderMenuPreference.class, io.realm.com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopTerminalResponse.class, io.realm.com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopUserMembershipPointRecord.class, io.realm.com_prironix_POSERVA_realm_objects_ShopUserMembershipPointRecordRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopOrderSetMenuNote.class, io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopEvent.class, io.realm.com_prironix_POSERVA_realm_objects_ShopEventRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopTransfer.class, io.realm.com_prironix_POSERVA_realm_objects_ShopTransferRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopUserMembership.class, io.realm.com_prironix_POSERVA_realm_objects_ShopUserMembershipRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopCustomerReview.class, io.realm.com_prironix_POSERVA_realm_objects_ShopCustomerReviewRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopPrinter.class, io.realm.com_prironix_POSERVA_realm_objects_ShopPrinterRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopPettyCashTransaction.class, io.realm.com_prironix_POSERVA_realm_objects_ShopPettyCashTransactionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopOrderMembership.class, io.realm.com_prironix_POSERVA_realm_objects_ShopOrderMembershipRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopBookingTransaction.class, io.realm.com_prironix_POSERVA_realm_objects_ShopBookingTransactionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopOrderSetSection.class, io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetSectionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopAnnouncement.class, io.realm.com_prironix_POSERVA_realm_objects_ShopAnnouncementRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopSetMenuSection.class, io.realm.com_prironix_POSERVA_realm_objects_ShopSetMenuSectionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopShift.class, io.realm.com_prironix_POSERVA_realm_objects_ShopShiftRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopSafetyBox.class, io.realm.com_prironix_POSERVA_realm_objects_ShopSafetyBoxRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopWorkstation.class, io.realm.com_prironix_POSERVA_realm_objects_ShopWorkstationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopReceiptRefundDetail.class, io.realm.com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopSetMenuSectionItem.class, io.realm.com_prironix_POSERVA_realm_objects_ShopSetMenuSectionItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopPreference.class, io.realm.com_prironix_POSERVA_realm_objects_ShopPreferenceRealmProxy.getExpectedObjectSchemaInfo());
        // The 20 entries from here through ShopVoucherC1 come from the vouchers subpackage, so
        // their proxies carry a vouchers_ segment, for example
        // com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC2RealmProxy. They mirror the
        // discount names with Voucher in place of Discount, but they are separate classes with
        // separate entries.
        map.put(ShopVoucherC2.class, io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC2RealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanyVoucherC4.class, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC4RealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanyVoucherC9.class, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC9RealmProxy.getExpectedObjectSchemaInfo());
        // ShopVoucherCode and ShopVoucherRecord do not follow the C-suffix pattern, but they sit
        // in the same subpackage, so the vouchers_ segment applies to them too.
        map.put(ShopVoucherCode.class, io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherCodeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanyVoucherC5.class, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanyVoucherC5InvolveMembership.class, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5InvolveMembershipRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopVoucherC3.class, io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC3RealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopVoucherC4.class, io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC4RealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanyVoucherC2.class, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC2RealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanyVoucher.class, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanyVoucherC3.class, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC3RealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopVoucherC5.class, io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5RealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopVoucherRecord.class, io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRecordRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopVoucherC9.class, io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC9RealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopVoucher.class, io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopVoucherC6.class, io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC6RealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanyVoucherC1.class, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC1RealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanyVoucherC6.class, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC6RealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopVoucherC5InvolveMembership.class, io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5InvolveMembershipRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopVoucherC1.class, io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC1RealmProxy.getExpectedObjectSchemaInfo());
        // From here on the models are back in the root objects package, so the proxy names lose
        // the subpackage segment again, as in
        // com_prironix_POSERVA_realm_objects_CompanyStaffAttendanceRealmProxy.
        map.put(CompanyStaffAttendance.class, io.realm.com_prironix_POSERVA_realm_objects_CompanyStaffAttendanceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopTag.class, io.realm.com_prironix_POSERVA_realm_objects_ShopTagRealmProxy.getExpectedObjectSchemaInfo());
        // Company is a key separate from every Company-prefixed class above, and its proxy is
        // com_prironix_POSERVA_realm_objects_CompanyRealmProxy.
        map.put(Company.class, io.realm.com_prironix_POSERVA_realm_objects_CompanyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopInventoryHistory.class, io.realm.com_prironix_POSERVA_realm_objects_ShopInventoryHistoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopOption.class, io.realm.com_prironix_POSERVA_realm_objects_ShopOptionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopSection.class, io.realm.com_prironix_POSERVA_realm_objects_ShopSectionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopOrderSetMenu.class, io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopItemType.class, io.realm.com_prironix_POSERVA_realm_objects_ShopItemTypeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopOrderMenuNote.class, io.realm.com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.getExpectedObjectSchemaInfo());
        // ShopOrderMenu and its note, option and preference variants, together with the
        // ShopOrderSetMenu family above, are the most alike names in the map. A swapped key or
        // proxy is easiest to make here, and the compiler will not flag it.
        map.put(ShopOrderMenu.class, io.realm.com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopNotification.class, io.realm.com_prironix_POSERVA_realm_objects_ShopNotificationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopOrderMenuOption.class, io.realm.com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopNote.class, io.realm.com_prironix_POSERVA_realm_objects_ShopNoteRealmProxy.getExpectedObjectSchemaInfo());
        // UploadQueue is the last model registered. A new model needs an import, a put line placed
        // anywhere before the return, and a proxy class whose name follows the naming rule shown
        // above. The capacity hint can stay as it is.
        map.put(UploadQueue.class, io.realm.com_prironix_POSERVA_realm_objects_UploadQueueRealmProxy.getExpectedObjectSchemaInfo());
        // The map is handed back directly rather than wrapped as unmodifiable. It is built fresh
        // for each call, so a caller that changes it affects only that map, not the result of
        // later calls.
        return map;
    }

}
