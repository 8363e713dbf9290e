/*
 * Routes Realm copy-or-update requests for the application's model types to the proxy class
 * generated for each type. The mediator exposes one shared set of model classes, and copyOrUpdate
 * reduces the incoming object to its model class, then walks a chain of exact class comparisons
 * until one matches. The matching branch looks up that type's column info in the realm's schema
 * and casts it to the proxy's nested column info type. It then hands that column info, the object,
 * the update switch, the cache and the import flags to the proxy's static copyOrUpdate. A class
 * with no branch ends in the exception built by the inherited getMissingProxyClassException.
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
import java.util.Set;

/**
 * Mediator that the annotation marks as a Realm module; it extends RealmProxyMediator so callers
 * holding the base type can ask it for the model set and for per-type copy work. Its only field is
 * static, and copyOrUpdate takes everything else from its arguments, so nothing in an instance
 * ties it to one realm. Each model type handled here needs an import and its own branch in
 * copyOrUpdate. The proxy name is built from the fully qualified class name with dots turned into
 * underscores plus RealmProxy, as in com_prironix_POSERVA_realm_objects_ShopMenuRealmProxy for
 * com.prironix.POSERVA.realm.objects.ShopMenu.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Set of model classes handed out by getModelClasses. Being static and final, every mediator
     * instance shares this one reference and it cannot be reassigned once the class is
     * initialized. Callers take its contents as the types this module covers, so a class listed in
     * it but lacking a branch in copyOrUpdate still reaches the exception at the end of that
     * method.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Returns the shared MODEL_CLASSES reference itself on every call rather than building a new
     * set. Two calls therefore yield the same object, and if the set accepts changes, a caller
     * that changes it changes it for every user of the mediator.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies or updates obj in realm by delegating to the proxy class generated for its model
     * type, and returns what that proxy returns, cast to E. The model class comes first: a
     * RealmObjectProxy instance is replaced by its direct superclass, and any other object keeps
     * its own class. A proxy instance for ShopMenu and a plain new ShopMenu therefore both resolve
     * to ShopMenu and take the same branch. Only one level is climbed, and a null obj throws
     * NullPointerException from getClass before any branch runs.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Branches are tried top to bottom with Class.equals, which for Class objects is identity,
        // so matching is exact. A subclass of a listed model class does not match its parent's
        // branch and falls through to the throw. Order never changes which branch wins, only how
        // many comparisons run: ShopReceipt, first here, costs one test, while UploadQueue, last
        // of the 118, costs 118.
        if (clazz.equals(ShopReceipt.class)) {
            // Each branch follows the same steps. It fetches the column info for the literal model
            // class from realm.getSchema() and downcasts it to the proxy's nested column info
            // type. It passes that, obj cast to the model type, and update, cache and flags
            // unchanged to the proxy's static copyOrUpdate. The outer clazz.cast then checks the
            // result is a ShopReceipt, throwing ClassCastException otherwise; a null result passes
            // through as null.
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopReceiptRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopReceiptRealmProxy.ShopReceiptColumnInfo) realm.getSchema().getColumnInfo(ShopReceipt.class), (ShopReceipt) obj, update, cache, flags));
        } else if (clazz.equals(ShopInventoryCategory.class)) {
            // The downcast to ShopInventoryCategoryColumnInfo throws ClassCastException if the
            // schema returns column info built for another type. The class literal passed to
            // getColumnInfo must therefore stay in step with the condition above and with the
            // proxy named in the call.
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopInventoryCategoryRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopInventoryCategoryRealmProxy.ShopInventoryCategoryColumnInfo) realm.getSchema().getColumnInfo(ShopInventoryCategory.class), (ShopInventoryCategory) obj, update, cache, flags));
        } else if (clazz.equals(ShopMenuPreference.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuPreferenceRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopMenuPreferenceRealmProxy.ShopMenuPreferenceColumnInfo) realm.getSchema().getColumnInfo(ShopMenuPreference.class), (ShopMenuPreference) obj, update, cache, flags));
        } else if (clazz.equals(ShopMenu.class)) {
            // Both a managed ShopMenu proxy and an unmanaged ShopMenu reach this call, since the
            // superclass step in the method maps the proxy back to ShopMenu. The (ShopMenu) obj
            // cast accepts either.
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopMenuRealmProxy.ShopMenuColumnInfo) realm.getSchema().getColumnInfo(ShopMenu.class), (ShopMenu) obj, update, cache, flags));
        } else if (clazz.equals(ShopMenuOption.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuOptionRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopMenuOptionRealmProxy.ShopMenuOptionColumnInfo) realm.getSchema().getColumnInfo(ShopMenuOption.class), (ShopMenuOption) obj, update, cache, flags));
        } else if (clazz.equals(CompanyInventory.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_CompanyInventoryRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_CompanyInventoryRealmProxy.CompanyInventoryColumnInfo) realm.getSchema().getColumnInfo(CompanyInventory.class), (CompanyInventory) obj, update, cache, flags));
        } else if (clazz.equals(ShopInventory.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopInventoryRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopInventoryRealmProxy.ShopInventoryColumnInfo) realm.getSchema().getColumnInfo(ShopInventory.class), (ShopInventory) obj, update, cache, flags));
        } else if (clazz.equals(Shop.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopRealmProxy.ShopColumnInfo) realm.getSchema().getColumnInfo(Shop.class), (Shop) obj, update, cache, flags));
        } else if (clazz.equals(ShopAd.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopAdRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopAdRealmProxy.ShopAdColumnInfo) realm.getSchema().getColumnInfo(ShopAd.class), (ShopAd) obj, update, cache, flags));
        } else if (clazz.equals(ShopPaymentMethod.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopPaymentMethodRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopPaymentMethodRealmProxy.ShopPaymentMethodColumnInfo) realm.getSchema().getColumnInfo(ShopPaymentMethod.class), (ShopPaymentMethod) obj, update, cache, flags));
        } else if (clazz.equals(ShopTableCallRecord.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopTableCallRecordRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopTableCallRecordRealmProxy.ShopTableCallRecordColumnInfo) realm.getSchema().getColumnInfo(ShopTableCallRecord.class), (ShopTableCallRecord) obj, update, cache, flags));
        } else if (clazz.equals(ShopCashDrawerStatement.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopCashDrawerStatementRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopCashDrawerStatementRealmProxy.ShopCashDrawerStatementColumnInfo) realm.getSchema().getColumnInfo(ShopCashDrawerStatement.class), (ShopCashDrawerStatement) obj, update, cache, flags));
        } else if (clazz.equals(ShopLeaveApplication.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopLeaveApplicationRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopLeaveApplicationRealmProxy.ShopLeaveApplicationColumnInfo) realm.getSchema().getColumnInfo(ShopLeaveApplication.class), (ShopLeaveApplication) obj, update, cache, flags));
        } else if (clazz.equals(ShopTipsRecord.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopTipsRecordRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopTipsRecordRealmProxy.ShopTipsRecordColumnInfo) realm.getSchema().getColumnInfo(ShopTipsRecord.class), (ShopTipsRecord) obj, update, cache, flags));
        } else if (clazz.equals(ShopTerminal.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopTerminalRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopTerminalRealmProxy.ShopTerminalColumnInfo) realm.getSchema().getColumnInfo(ShopTerminal.class), (ShopTerminal) obj, update, cache, flags));
        } else if (clazz.equals(ShopOrderSet.class)) {
            // The ShopOrderSet proxy receives the same cache map the caller passed in. The
            // mediator neither reads nor replaces it, so any state the proxies keep there lasts
            // across whatever calls share that map.
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.ShopOrderSetColumnInfo) realm.getSchema().getColumnInfo(ShopOrderSet.class), (ShopOrderSet) obj, update, cache, flags));
        } else if (clazz.equals(ShopOrder.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy.ShopOrderColumnInfo) realm.getSchema().getColumnInfo(ShopOrder.class), (ShopOrder) obj, update, cache, flags));
        } else if (clazz.equals(ShopReportRecording.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopReportRecordingRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopReportRecordingRealmProxy.ShopReportRecordingColumnInfo) realm.getSchema().getColumnInfo(ShopReportRecording.class), (ShopReportRecording) obj, update, cache, flags));
        } else if (clazz.equals(ShopInventoryRecord.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopInventoryRecordRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopInventoryRecordRealmProxy.ShopInventoryRecordColumnInfo) realm.getSchema().getColumnInfo(ShopInventoryRecord.class), (ShopInventoryRecord) obj, update, cache, flags));
        } else if (clazz.equals(ShopBankAccount.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopBankAccountRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopBankAccountRealmProxy.ShopBankAccountColumnInfo) realm.getSchema().getColumnInfo(ShopBankAccount.class), (ShopBankAccount) obj, update, cache, flags));
        } else if (clazz.equals(ShopBackupScheduler.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopBackupSchedulerRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopBackupSchedulerRealmProxy.ShopBackupSchedulerColumnInfo) realm.getSchema().getColumnInfo(ShopBackupScheduler.class), (ShopBackupScheduler) obj, update, cache, flags));
        } else if (clazz.equals(ShopMenuTag.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuTagRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopMenuTagRealmProxy.ShopMenuTagColumnInfo) realm.getSchema().getColumnInfo(ShopMenuTag.class), (ShopMenuTag) obj, update, cache, flags));
        } else if (clazz.equals(CompanyStaff.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_CompanyStaffRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_CompanyStaffRealmProxy.CompanyStaffColumnInfo) realm.getSchema().getColumnInfo(CompanyStaff.class), (CompanyStaff) obj, update, cache, flags));
        } else if (clazz.equals(ShopOrderSetMenuPreference.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.ShopOrderSetMenuPreferenceColumnInfo) realm.getSchema().getColumnInfo(ShopOrderSetMenuPreference.class), (ShopOrderSetMenuPreference) obj, update, cache, flags));
        } else if (clazz.equals(ShopBooking.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopBookingRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopBookingRealmProxy.ShopBookingColumnInfo) realm.getSchema().getColumnInfo(ShopBooking.class), (ShopBooking) obj, update, cache, flags));
        } else if (clazz.equals(AddressDelivery.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_AddressDeliveryRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_AddressDeliveryRealmProxy.AddressDeliveryColumnInfo) realm.getSchema().getColumnInfo(AddressDelivery.class), (AddressDelivery) obj, update, cache, flags));
        } else if (clazz.equals(ShopCashDrawer.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopCashDrawerRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopCashDrawerRealmProxy.ShopCashDrawerColumnInfo) realm.getSchema().getColumnInfo(ShopCashDrawer.class), (ShopCashDrawer) obj, update, cache, flags));
        } else if (clazz.equals(ShopEventHistory.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopEventHistoryRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopEventHistoryRealmProxy.ShopEventHistoryColumnInfo) realm.getSchema().getColumnInfo(ShopEventHistory.class), (ShopEventHistory) obj, update, cache, flags));
        } else if (clazz.equals(CompanyStaffTransaction.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_CompanyStaffTransactionRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_CompanyStaffTransactionRealmProxy.CompanyStaffTransactionColumnInfo) realm.getSchema().getColumnInfo(CompanyStaffTransaction.class), (CompanyStaffTransaction) obj, update, cache, flags));
        } else if (clazz.equals(ShopOrderSetMenuOption.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.ShopOrderSetMenuOptionColumnInfo) realm.getSchema().getColumnInfo(ShopOrderSetMenuOption.class), (ShopOrderSetMenuOption) obj, update, cache, flags));
        } else if (clazz.equals(CompanyMembership.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_CompanyMembershipRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_CompanyMembershipRealmProxy.CompanyMembershipColumnInfo) realm.getSchema().getColumnInfo(CompanyMembership.class), (CompanyMembership) obj, update, cache, flags));
        } else if (clazz.equals(ShopFeatureMenu.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopFeatureMenuRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopFeatureMenuRealmProxy.ShopFeatureMenuColumnInfo) realm.getSchema().getColumnInfo(ShopFeatureMenu.class), (ShopFeatureMenu) obj, update, cache, flags));
        } else if (clazz.equals(CompanyStaffTransfer.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_CompanyStaffTransferRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_CompanyStaffTransferRealmProxy.CompanyStaffTransferColumnInfo) realm.getSchema().getColumnInfo(CompanyStaffTransfer.class), (CompanyStaffTransfer) obj, update, cache, flags));
        } else if (clazz.equals(ShopTableHistory.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopTableHistoryRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopTableHistoryRealmProxy.ShopTableHistoryColumnInfo) realm.getSchema().getColumnInfo(ShopTableHistory.class), (ShopTableHistory) obj, update, cache, flags));
        } else if (clazz.equals(ShopMenuType.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuTypeRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopMenuTypeRealmProxy.ShopMenuTypeColumnInfo) realm.getSchema().getColumnInfo(ShopMenuType.class), (ShopMenuType) obj, update, cache, flags));
        } else if (clazz.equals(ShopStatement.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopStatementRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopStatementRealmProxy.ShopStatementColumnInfo) realm.getSchema().getColumnInfo(ShopStatement.class), (ShopStatement) obj, update, cache, flags));
        } else if (clazz.equals(ShopTable.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopTableRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopTableRealmProxy.ShopTableColumnInfo) realm.getSchema().getColumnInfo(ShopTable.class), (ShopTable) obj, update, cache, flags));
        } else if (clazz.equals(ShopUserMembershipCreditRecord.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopUserMembershipCreditRecordRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopUserMembershipCreditRecordRealmProxy.ShopUserMembershipCreditRecordColumnInfo) realm.getSchema().getColumnInfo(ShopUserMembershipCreditRecord.class), (ShopUserMembershipCreditRecord) obj, update, cache, flags));
        } else if (clazz.equals(ShopQueue.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopQueueRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopQueueRealmProxy.ShopQueueColumnInfo) realm.getSchema().getColumnInfo(ShopQueue.class), (ShopQueue) obj, update, cache, flags));
        } else if (clazz.equals(ShopDiscountC1.class)) {
            // The nested column info class keeps only the simple name: ShopDiscountC1ColumnInfo,
            // without the discounts segment used in the enclosing proxy name.
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC1RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC1RealmProxy.ShopDiscountC1ColumnInfo) realm.getSchema().getColumnInfo(ShopDiscountC1.class), (ShopDiscountC1) obj, update, cache, flags));
        } else if (clazz.equals(CompanyDiscountC1.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC1RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC1RealmProxy.CompanyDiscountC1ColumnInfo) realm.getSchema().getColumnInfo(CompanyDiscountC1.class), (CompanyDiscountC1) obj, update, cache, flags));
        } else if (clazz.equals(CompanyDiscountC6.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC6RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC6RealmProxy.CompanyDiscountC6ColumnInfo) realm.getSchema().getColumnInfo(CompanyDiscountC6.class), (CompanyDiscountC6) obj, update, cache, flags));
        } else if (clazz.equals(ShopDiscountC5InvolveMembership.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5InvolveMembershipRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5InvolveMembershipRealmProxy.ShopDiscountC5InvolveMembershipColumnInfo) realm.getSchema().getColumnInfo(ShopDiscountC5InvolveMembership.class), (ShopDiscountC5InvolveMembership) obj, update, cache, flags));
        } else if (clazz.equals(ShopDiscountRecord.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRecordRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRecordRealmProxy.ShopDiscountRecordColumnInfo) realm.getSchema().getColumnInfo(ShopDiscountRecord.class), (ShopDiscountRecord) obj, update, cache, flags));
        } else if (clazz.equals(ShopDiscountC6.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC6RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC6RealmProxy.ShopDiscountC6ColumnInfo) realm.getSchema().getColumnInfo(ShopDiscountC6.class), (ShopDiscountC6) obj, update, cache, flags));
        } else if (clazz.equals(CompanyDiscountC5InvolveMembership.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5InvolveMembershipRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5InvolveMembershipRealmProxy.CompanyDiscountC5InvolveMembershipColumnInfo) realm.getSchema().getColumnInfo(CompanyDiscountC5InvolveMembership.class), (CompanyDiscountC5InvolveMembership) obj, update, cache, flags));
        } else if (clazz.equals(ShopDiscountC5.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5RealmProxy.ShopDiscountC5ColumnInfo) realm.getSchema().getColumnInfo(ShopDiscountC5.class), (ShopDiscountC5) obj, update, cache, flags));
        } else if (clazz.equals(CompanyDiscount.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountRealmProxy.CompanyDiscountColumnInfo) realm.getSchema().getColumnInfo(CompanyDiscount.class), (CompanyDiscount) obj, update, cache, flags));
        } else if (clazz.equals(CompanyDiscountC4.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC4RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC4RealmProxy.CompanyDiscountC4ColumnInfo) realm.getSchema().getColumnInfo(CompanyDiscountC4.class), (CompanyDiscountC4) obj, update, cache, flags));
        } else if (clazz.equals(ShopDiscountC9.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC9RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC9RealmProxy.ShopDiscountC9ColumnInfo) realm.getSchema().getColumnInfo(ShopDiscountC9.class), (ShopDiscountC9) obj, update, cache, flags));
        } else if (clazz.equals(CompanyDiscountC9.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC9RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC9RealmProxy.CompanyDiscountC9ColumnInfo) realm.getSchema().getColumnInfo(CompanyDiscountC9.class), (CompanyDiscountC9) obj, update, cache, flags));
        } else if (clazz.equals(CompanyDiscountC5.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5RealmProxy.CompanyDiscountC5ColumnInfo) realm.getSchema().getColumnInfo(CompanyDiscountC5.class), (CompanyDiscountC5) obj, update, cache, flags));
        } else if (clazz.equals(ShopDiscountC4.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC4RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC4RealmProxy.ShopDiscountC4ColumnInfo) realm.getSchema().getColumnInfo(ShopDiscountC4.class), (ShopDiscountC4) obj, update, cache, flags));
        } else if (clazz.equals(ShopDiscountC3.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC3RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC3RealmProxy.ShopDiscountC3ColumnInfo) realm.getSchema().getColumnInfo(ShopDiscountC3.class), (ShopDiscountC3) obj, update, cache, flags));
        } else if (clazz.equals(CompanyDiscountC2.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC2RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC2RealmProxy.CompanyDiscountC2ColumnInfo) realm.getSchema().getColumnInfo(CompanyDiscountC2.class), (CompanyDiscountC2) obj, update, cache, flags));
        } else if (clazz.equals(CompanyDiscountC3.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC3RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC3RealmProxy.CompanyDiscountC3ColumnInfo) realm.getSchema().getColumnInfo(CompanyDiscountC3.class), (CompanyDiscountC3) obj, update, cache, flags));
        } else if (clazz.equals(ShopDiscountC2.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC2RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC2RealmProxy.ShopDiscountC2ColumnInfo) realm.getSchema().getColumnInfo(ShopDiscountC2.class), (ShopDiscountC2) obj, update, cache, flags));
        } else if (clazz.equals(ShopDiscount.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy.ShopDiscountColumnInfo) realm.getSchema().getColumnInfo(ShopDiscount.class), (ShopDiscount) obj, update, cache, flags));
        } else if (clazz.equals(ShopMenuReview.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuReviewRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopMenuReviewRealmProxy.ShopMenuReviewColumnInfo) realm.getSchema().getColumnInfo(ShopMenuReview.class), (ShopMenuReview) obj, update, cache, flags));
        } else if (clazz.equals(ShopMenuCustomerReview.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuCustomerReviewRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopMenuCustomerReviewRealmProxy.ShopMenuCustomerReviewColumnInfo) realm.getSchema().getColumnInfo(ShopMenuCustomerReview.class), (ShopMenuCustomerReview) obj, update, cache, flags));
        } else if (clazz.equals(ActivityLog.class)) {
            // The flags set is forwarded unchanged, so each proxy, including ActivityLog's,
            // receives the caller's import flags exactly as given.
            return clazz.cast(com_prironix_POSERVA_realm_objects_ActivityLogRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ActivityLogRealmProxy.ActivityLogColumnInfo) realm.getSchema().getColumnInfo(ActivityLog.class), (ActivityLog) obj, update, cache, flags));
        } else if (clazz.equals(ShopMembership.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopMembershipRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopMembershipRealmProxy.ShopMembershipColumnInfo) realm.getSchema().getColumnInfo(ShopMembership.class), (ShopMembership) obj, update, cache, flags));
        } else if (clazz.equals(ShopBackupHistory.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopBackupHistoryRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopBackupHistoryRealmProxy.ShopBackupHistoryColumnInfo) realm.getSchema().getColumnInfo(ShopBackupHistory.class), (ShopBackupHistory) obj, update, cache, flags));
        } else if (clazz.equals(ShopOrderMenuPreference.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.ShopOrderMenuPreferenceColumnInfo) realm.getSchema().getColumnInfo(ShopOrderMenuPreference.class), (ShopOrderMenuPreference) obj, update, cache, flags));
        } else if (clazz.equals(ShopTerminalResponse.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy.ShopTerminalResponseColumnInfo) realm.getSchema().getColumnInfo(ShopTerminalResponse.class), (ShopTerminalResponse) obj, update, cache, flags));
        } else if (clazz.equals(ShopUserMembershipPointRecord.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopUserMembershipPointRecordRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopUserMembershipPointRecordRealmProxy.ShopUserMembershipPointRecordColumnInfo) realm.getSchema().getColumnInfo(ShopUserMembershipPointRecord.class), (ShopUserMembershipPointRecord) obj, update, cache, flags));
        } else if (clazz.equals(ShopOrderSetMenuNote.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.ShopOrderSetMenuNoteColumnInfo) realm.getSchema().getColumnInfo(ShopOrderSetMenuNote.class), (ShopOrderSetMenuNote) obj, update, cache, flags));
        } else if (clazz.equals(ShopEvent.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopEventRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopEventRealmProxy.ShopEventColumnInfo) realm.getSchema().getColumnInfo(ShopEvent.class), (ShopEvent) obj, update, cache, flags));
        } else if (clazz.equals(ShopTransfer.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopTransferRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopTransferRealmProxy.ShopTransferColumnInfo) realm.getSchema().getColumnInfo(ShopTransfer.class), (ShopTransfer) obj, update, cache, flags));
        } else if (clazz.equals(ShopUserMembership.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopUserMembershipRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopUserMembershipRealmProxy.ShopUserMembershipColumnInfo) realm.getSchema().getColumnInfo(ShopUserMembership.class), (ShopUserMembership) obj, update, cache, flags));
        } else if (clazz.equals(ShopCustomerReview.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopCustomerReviewRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopCustomerReviewRealmProxy.ShopCustomerReviewColumnInfo) realm.getSchema().getColumnInfo(ShopCustomerReview.class), (ShopCustomerReview) obj, update, cache, flags));
        } else if (clazz.equals(ShopPrinter.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopPrinterRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopPrinterRealmProxy.ShopPrinterColumnInfo) realm.getSchema().getColumnInfo(ShopPrinter.class), (ShopPrinter) obj, update, cache, flags));
        } else if (clazz.equals(ShopPettyCashTransaction.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopPettyCashTransactionRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopPettyCashTransactionRealmProxy.ShopPettyCashTransactionColumnInfo) realm.getSchema().getColumnInfo(ShopPettyCashTransaction.class), (ShopPettyCashTransaction) obj, update, cache, flags));
        } else if (clazz.equals(ShopOrderMembership.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderMembershipRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderMembershipRealmProxy.ShopOrderMembershipColumnInfo) realm.getSchema().getColumnInfo(ShopOrderMembership.class), (ShopOrderMembership) obj, update, cache, flags));
        } else if (clazz.equals(ShopBookingTransaction.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopBookingTransactionRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopBookingTransactionRealmProxy.ShopBookingTransactionColumnInfo) realm.getSchema().getColumnInfo(ShopBookingTransaction.class), (ShopBookingTransaction) obj, update, cache, flags));
        } else if (clazz.equals(ShopOrderSetSection.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetSectionRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderSetSectionRealmProxy.ShopOrderSetSectionColumnInfo) realm.getSchema().getColumnInfo(ShopOrderSetSection.class), (ShopOrderSetSection) obj, update, cache, flags));
        } else if (clazz.equals(ShopAnnouncement.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopAnnouncementRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopAnnouncementRealmProxy.ShopAnnouncementColumnInfo) realm.getSchema().getColumnInfo(ShopAnnouncement.class), (ShopAnnouncement) obj, update, cache, flags));
        } else if (clazz.equals(ShopSetMenuSection.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopSetMenuSectionRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopSetMenuSectionRealmProxy.ShopSetMenuSectionColumnInfo) realm.getSchema().getColumnInfo(ShopSetMenuSection.class), (ShopSetMenuSection) obj, update, cache, flags));
        } else if (clazz.equals(ShopShift.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopShiftRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopShiftRealmProxy.ShopShiftColumnInfo) realm.getSchema().getColumnInfo(ShopShift.class), (ShopShift) obj, update, cache, flags));
        } else if (clazz.equals(ShopSafetyBox.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopSafetyBoxRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopSafetyBoxRealmProxy.ShopSafetyBoxColumnInfo) realm.getSchema().getColumnInfo(ShopSafetyBox.class), (ShopSafetyBox) obj, update, cache, flags));
        } else if (clazz.equals(ShopWorkstation.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopWorkstationRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopWorkstationRealmProxy.ShopWorkstationColumnInfo) realm.getSchema().getColumnInfo(ShopWorkstation.class), (ShopWorkstation) obj, update, cache, flags));
        } else if (clazz.equals(ShopReceiptRefundDetail.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy.ShopReceiptRefundDetailColumnInfo) realm.getSchema().getColumnInfo(ShopReceiptRefundDetail.class), (ShopReceiptRefundDetail) obj, update, cache, flags));
        } else if (clazz.equals(ShopSetMenuSectionItem.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopSetMenuSectionItemRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopSetMenuSectionItemRealmProxy.ShopSetMenuSectionItemColumnInfo) realm.getSchema().getColumnInfo(ShopSetMenuSectionItem.class), (ShopSetMenuSectionItem) obj, update, cache, flags));
        } else if (clazz.equals(ShopPreference.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopPreferenceRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopPreferenceRealmProxy.ShopPreferenceColumnInfo) realm.getSchema().getColumnInfo(ShopPreference.class), (ShopPreference) obj, update, cache, flags));
        } else if (clazz.equals(ShopVoucherC2.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC2RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC2RealmProxy.ShopVoucherC2ColumnInfo) realm.getSchema().getColumnInfo(ShopVoucherC2.class), (ShopVoucherC2) obj, update, cache, flags));
        } else if (clazz.equals(CompanyVoucherC4.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC4RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC4RealmProxy.CompanyVoucherC4ColumnInfo) realm.getSchema().getColumnInfo(CompanyVoucherC4.class), (CompanyVoucherC4) obj, update, cache, flags));
        } else if (clazz.equals(CompanyVoucherC9.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC9RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC9RealmProxy.CompanyVoucherC9ColumnInfo) realm.getSchema().getColumnInfo(CompanyVoucherC9.class), (CompanyVoucherC9) obj, update, cache, flags));
        } else if (clazz.equals(ShopVoucherCode.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherCodeRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherCodeRealmProxy.ShopVoucherCodeColumnInfo) realm.getSchema().getColumnInfo(ShopVoucherCode.class), (ShopVoucherCode) obj, update, cache, flags));
        } else if (clazz.equals(CompanyVoucherC5.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy.CompanyVoucherC5ColumnInfo) realm.getSchema().getColumnInfo(CompanyVoucherC5.class), (CompanyVoucherC5) obj, update, cache, flags));
        } else if (clazz.equals(CompanyVoucherC5InvolveMembership.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5InvolveMembershipRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5InvolveMembershipRealmProxy.CompanyVoucherC5InvolveMembershipColumnInfo) realm.getSchema().getColumnInfo(CompanyVoucherC5InvolveMembership.class), (CompanyVoucherC5InvolveMembership) obj, update, cache, flags));
        } else if (clazz.equals(ShopVoucherC3.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC3RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC3RealmProxy.ShopVoucherC3ColumnInfo) realm.getSchema().getColumnInfo(ShopVoucherC3.class), (ShopVoucherC3) obj, update, cache, flags));
        } else if (clazz.equals(ShopVoucherC4.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC4RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC4RealmProxy.ShopVoucherC4ColumnInfo) realm.getSchema().getColumnInfo(ShopVoucherC4.class), (ShopVoucherC4) obj, update, cache, flags));
        } else if (clazz.equals(CompanyVoucherC2.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC2RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC2RealmProxy.CompanyVoucherC2ColumnInfo) realm.getSchema().getColumnInfo(CompanyVoucherC2.class), (CompanyVoucherC2) obj, update, cache, flags));
        } else if (clazz.equals(CompanyVoucher.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherRealmProxy.CompanyVoucherColumnInfo) realm.getSchema().getColumnInfo(CompanyVoucher.class), (CompanyVoucher) obj, update, cache, flags));
        } else if (clazz.equals(CompanyVoucherC3.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC3RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC3RealmProxy.CompanyVoucherC3ColumnInfo) realm.getSchema().getColumnInfo(CompanyVoucherC3.class), (CompanyVoucherC3) obj, update, cache, flags));
        } else if (clazz.equals(ShopVoucherC5.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5RealmProxy.ShopVoucherC5ColumnInfo) realm.getSchema().getColumnInfo(ShopVoucherC5.class), (ShopVoucherC5) obj, update, cache, flags));
        } else if (clazz.equals(ShopVoucherRecord.class)) {
            // The result of the ShopVoucherRecord proxy passes through clazz.cast. Because clazz
            // is ShopVoucherRecord.class in this branch, an object of any other type coming back
            // would throw ClassCastException here.
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRecordRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRecordRealmProxy.ShopVoucherRecordColumnInfo) realm.getSchema().getColumnInfo(ShopVoucherRecord.class), (ShopVoucherRecord) obj, update, cache, flags));
        } else if (clazz.equals(ShopVoucherC9.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC9RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC9RealmProxy.ShopVoucherC9ColumnInfo) realm.getSchema().getColumnInfo(ShopVoucherC9.class), (ShopVoucherC9) obj, update, cache, flags));
        } else if (clazz.equals(ShopVoucher.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRealmProxy.ShopVoucherColumnInfo) realm.getSchema().getColumnInfo(ShopVoucher.class), (ShopVoucher) obj, update, cache, flags));
        } else if (clazz.equals(ShopVoucherC6.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC6RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC6RealmProxy.ShopVoucherC6ColumnInfo) realm.getSchema().getColumnInfo(ShopVoucherC6.class), (ShopVoucherC6) obj, update, cache, flags));
        } else if (clazz.equals(CompanyVoucherC1.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC1RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC1RealmProxy.CompanyVoucherC1ColumnInfo) realm.getSchema().getColumnInfo(CompanyVoucherC1.class), (CompanyVoucherC1) obj, update, cache, flags));
        } else if (clazz.equals(CompanyVoucherC6.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC6RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC6RealmProxy.CompanyVoucherC6ColumnInfo) realm.getSchema().getColumnInfo(CompanyVoucherC6.class), (CompanyVoucherC6) obj, update, cache, flags));
        } else if (clazz.equals(ShopVoucherC5InvolveMembership.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5InvolveMembershipRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5InvolveMembershipRealmProxy.ShopVoucherC5InvolveMembershipColumnInfo) realm.getSchema().getColumnInfo(ShopVoucherC5InvolveMembership.class), (ShopVoucherC5InvolveMembership) obj, update, cache, flags));
        } else if (clazz.equals(ShopVoucherC1.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC1RealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC1RealmProxy.ShopVoucherC1ColumnInfo) realm.getSchema().getColumnInfo(ShopVoucherC1.class), (ShopVoucherC1) obj, update, cache, flags));
        } else if (clazz.equals(CompanyStaffAttendance.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_CompanyStaffAttendanceRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_CompanyStaffAttendanceRealmProxy.CompanyStaffAttendanceColumnInfo) realm.getSchema().getColumnInfo(CompanyStaffAttendance.class), (CompanyStaffAttendance) obj, update, cache, flags));
        } else if (clazz.equals(ShopTag.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopTagRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopTagRealmProxy.ShopTagColumnInfo) realm.getSchema().getColumnInfo(ShopTag.class), (ShopTag) obj, update, cache, flags));
        } else if (clazz.equals(Company.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_CompanyRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_CompanyRealmProxy.CompanyColumnInfo) realm.getSchema().getColumnInfo(Company.class), (Company) obj, update, cache, flags));
        } else if (clazz.equals(ShopInventoryHistory.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopInventoryHistoryRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopInventoryHistoryRealmProxy.ShopInventoryHistoryColumnInfo) realm.getSchema().getColumnInfo(ShopInventoryHistory.class), (ShopInventoryHistory) obj, update, cache, flags));
        } else if (clazz.equals(ShopOption.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOptionRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOptionRealmProxy.ShopOptionColumnInfo) realm.getSchema().getColumnInfo(ShopOption.class), (ShopOption) obj, update, cache, flags));
        } else if (clazz.equals(ShopSection.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopSectionRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopSectionRealmProxy.ShopSectionColumnInfo) realm.getSchema().getColumnInfo(ShopSection.class), (ShopSection) obj, update, cache, flags));
        } else if (clazz.equals(ShopOrderSetMenu.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy.ShopOrderSetMenuColumnInfo) realm.getSchema().getColumnInfo(ShopOrderSetMenu.class), (ShopOrderSetMenu) obj, update, cache, flags));
        } else if (clazz.equals(ShopItemType.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopItemTypeRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopItemTypeRealmProxy.ShopItemTypeColumnInfo) realm.getSchema().getColumnInfo(ShopItemType.class), (ShopItemType) obj, update, cache, flags));
        } else if (clazz.equals(ShopOrderMenuNote.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.ShopOrderMenuNoteColumnInfo) realm.getSchema().getColumnInfo(ShopOrderMenuNote.class), (ShopOrderMenuNote) obj, update, cache, flags));
        } else if (clazz.equals(ShopOrderMenu.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.ShopOrderMenuColumnInfo) realm.getSchema().getColumnInfo(ShopOrderMenu.class), (ShopOrderMenu) obj, update, cache, flags));
        } else if (clazz.equals(ShopNotification.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopNotificationRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopNotificationRealmProxy.ShopNotificationColumnInfo) realm.getSchema().getColumnInfo(ShopNotification.class), (ShopNotification) obj, update, cache, flags));
        } else if (clazz.equals(ShopOrderMenuOption.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.ShopOrderMenuOptionColumnInfo) realm.getSchema().getColumnInfo(ShopOrderMenuOption.class), (ShopOrderMenuOption) obj, update, cache, flags));
        } else if (clazz.equals(ShopNote.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopNoteRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopNoteRealmProxy.ShopNoteColumnInfo) realm.getSchema().getColumnInfo(ShopNote.class), (ShopNote) obj, update, cache, flags));
        } else if (clazz.equals(UploadQueue.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_UploadQueueRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_UploadQueueRealmProxy.UploadQueueColumnInfo) realm.getSchema().getColumnInfo(UploadQueue.class), (UploadQueue) obj, update, cache, flags));
        } else {
            // getMissingProxyClassException comes from RealmProxyMediator; its result is thrown,
            // so copyOrUpdate never returns normally for an unmatched class. Nothing is written to
            // realm, because no proxy was called.
            throw getMissingProxyClassException(clazz);
        }
    }

}
