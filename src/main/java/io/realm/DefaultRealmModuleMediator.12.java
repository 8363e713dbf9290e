/*
 * Builds one typed model object from a JSON stream. It matches the requested class against a chain
 * of exact class comparisons and hands the Realm and the reader to the proxy that belongs to that
 * class. The single method first runs checkClass, then walks the if/else chain from top to bottom.
 * It returns the first matching proxy's result cast to the requested type, and throws the
 * exception from getMissingProxyClassException when nothing matches. The mediator keeps no fields
 * here, so each call depends only on its arguments and on what the chosen proxy does with them.
 */
package io.realm;

import android.util.JsonReader;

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

import java.io.IOException;

/**
 * Routes each call for a model class to that class's generated proxy. Every model class in the
 * module needs three things: an import above, its own branch in the dispatch chain, and a proxy
 * class whose name is built from the package path with dots replaced by underscores, followed by
 * RealmProxy. For example, ShopReceipt in com.prironix.POSERVA.realm.objects maps to
 * com_prironix_POSERVA_realm_objects_ShopReceiptRealmProxy. A model class with no branch here
 * reaches the missing-proxy exception, even if the class itself compiles.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The caller fixes E through clazz, so passing ShopReceipt.class makes the return type
     * ShopReceipt with no cast at the call site. Each call does one of three things: it returns
     * the chosen proxy's result, it lets the proxy's IOException propagate, or it throws the
     * missing-proxy exception. It never hands back a value for a class it cannot route.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, android.util.JsonReader reader)
        throws IOException {
        // The class check runs before any comparison, so the argument is checked once, up front.
        // Without this step a null clazz would first fail inside clazz.equals with a bare
        // NullPointerException. Nothing has been read from the reader at this point, so a rejected
        // class leaves the stream exactly where the caller put it.
        checkClass(clazz);

        // Class.equals compares identity, so only the exact ShopReceipt class matches. A subclass
        // of ShopReceipt does not enter here and ends at the missing-proxy exception. ShopReceipt
        // sits first, so it costs one comparison; UploadQueue is checked only after every branch
        // above it has failed.
        if (clazz.equals(ShopReceipt.class)) {
            // clazz.cast checks at run time that the proxy's result is an instance of the
            // requested type, and returns it typed as E. If this line called another class's
            // proxy, the mismatch would still compile, but for unrelated model types it would
            // throw ClassCastException here.
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopReceiptRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopInventoryCategory.class)) {
            // Branch order does not change results, because no two branches test the same class.
            // Moving this branch only changes how many comparisons the classes below it pay before
            // they reach their own match.
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopInventoryCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopMenuPreference.class)) {
            // ShopMenuPreference, ShopOrderMenuPreference and ShopOrderSetMenuPreference share a
            // name suffix but are distinct classes, each with its own branch and proxy. Matching
            // is by class object, never by name, so none of them can catch another's request.
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuPreferenceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopMenu.class)) {
            // ShopMenu is tested after ShopMenuPreference, yet a ShopMenu request cannot be taken
            // by that earlier branch. Equality on Class objects is exact, and shared name prefixes
            // play no part.
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopMenuOption.class)) {
            // The proxy receives the same Realm and reader the caller passed. This method reads
            // nothing itself, so the stream position on entry is where the proxy begins reading.
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuOptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyInventory.class)) {
            // CompanyInventory and ShopInventory, on the next branch, resolve to different
            // proxies. If this branch pointed at the ShopInventory proxy, it would compile, but
            // clazz.cast would fail when the returned ShopInventory was cast to CompanyInventory,
            // provided the two types are unrelated.
            return clazz.cast(com_prironix_POSERVA_realm_objects_CompanyInventoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopInventory.class)) {
            // Exceptions from the proxy, including IOException from a malformed or truncated
            // stream, are not caught here. They leave the method before clazz.cast runs, so the
            // caller sees the proxy's exception rather than a returned value.
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopInventoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Shop.class)) {
            // A request for Shop reaches this comparison after seven failed ones, ShopReceipt
            // through ShopInventory. Each is a cheap identity check, so a branch's position
            // affects only cost, never which proxy a class reaches.
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopAd.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopAdRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopPaymentMethod.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopPaymentMethodRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopTableCallRecord.class)) {
            // ShopTableCallRecord is matched well before ShopTable and ShopTableHistory further
            // down. Each keeps its own proxy, so renaming one model class means updating only its
            // own condition, its proxy call and its import.
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopTableCallRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopCashDrawerStatement.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopCashDrawerStatementRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopLeaveApplication.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopLeaveApplicationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopTipsRecord.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopTipsRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopTerminal.class)) {
            // Every branch returns at once, so at most one proxy runs per call. If the chosen
            // proxy throws, the reader is never offered to a second proxy.
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopTerminalRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopOrderSet.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopOrder.class)) {
            // Classes whose names start with ShopOrder are spread through the chain, for example
            // ShopOrderMenu, ShopOrderSetMenu, and their note, option and preference types.
            // Grouping them is not required, but each one must keep its own branch for its JSON to
            // be parsed.
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopReportRecording.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopReportRecordingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopInventoryRecord.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopInventoryRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopBankAccount.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopBankAccountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopBackupScheduler.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopBackupSchedulerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopMenuTag.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuTagRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyStaff.class)) {
            // CompanyStaff, CompanyStaffTransaction, CompanyStaffTransfer and
            // CompanyStaffAttendance are scattered through the chain. CompanyStaffAttendance sits
            // near the end, after the voucher branches, which only costs that class extra
            // comparisons.
            return clazz.cast(com_prironix_POSERVA_realm_objects_CompanyStaffRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopOrderSetMenuPreference.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopBooking.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopBookingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AddressDelivery.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_AddressDeliveryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopCashDrawer.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopCashDrawerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopEventHistory.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopEventHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyStaffTransaction.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_CompanyStaffTransactionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopOrderSetMenuOption.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyMembership.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_CompanyMembershipRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopFeatureMenu.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopFeatureMenuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyStaffTransfer.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_CompanyStaffTransferRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopTableHistory.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopTableHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopMenuType.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopStatement.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopStatementRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopTable.class)) {
            // ShopUserMembershipCreditRecord is matched before ShopUserMembership, which appears
            // later. The chain imposes no ordering between related classes, since each call builds
            // only the one class requested.
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopTableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopUserMembershipCreditRecord.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopUserMembershipCreditRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopQueue.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopQueueRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopDiscountC1.class)) {
            // The discounts subpackage begins here, so these proxy names carry a discounts_
            // segment after objects_. ShopDiscountC1, for example, maps to a proxy whose name ends
            // in discounts_ShopDiscountC1RealmProxy.
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC1RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyDiscountC1.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC1RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyDiscountC6.class)) {
            // Discount branches are in no numeric order: C1, C6 and the C5 membership variant come
            // first, while C2 and C3 come near the end of the group. This ordering has no effect
            // on which proxy a class reaches.
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC6RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopDiscountC5InvolveMembership.class)) {
            // ShopDiscountC5InvolveMembership is tested before ShopDiscountC5. Even if the two
            // were swapped, a ShopDiscountC5 request could not land here, because class equality
            // ignores the fact that one name extends the other.
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5InvolveMembershipRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopDiscountRecord.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopDiscountC6.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC6RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyDiscountC5InvolveMembership.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5InvolveMembershipRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopDiscountC5.class)) {
            // The same C-number appears in both the ShopDiscount and CompanyDiscount families, for
            // example ShopDiscountC5 here and CompanyDiscountC5 a few branches up. The family
            // prefix selects the proxy, so mixing the two up would surface as a ClassCastException
            // in clazz.cast for unrelated types.
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyDiscount.class)) {
            // The plain CompanyDiscount type is matched after several of its numbered variants. If
            // any variant extends it, that variant's Class still differs from
            // CompanyDiscount.class, so the variant keeps needing its own branch.
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyDiscountC4.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC4RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopDiscountC9.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC9RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyDiscountC9.class)) {
            // In both discount families the imported numbers run C1 to C6 and then C9. The chain
            // mirrors exactly those imports, so a class with a new number needs both its own
            // import and its own branch.
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC9RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyDiscountC5.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopDiscountC4.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC4RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopDiscountC3.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC3RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyDiscountC2.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC2RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyDiscountC3.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC3RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopDiscountC2.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC2RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopDiscount.class)) {
            // This is the last branch of the discount group. The classes that follow are back in
            // the base objects package, so their proxy names drop the discounts_ segment.
            return clazz.cast(com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopMenuReview.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuReviewRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopMenuCustomerReview.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopMenuCustomerReviewRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ActivityLog.class)) {
            // Each branch is one condition and one return. Adding a model class means adding such
            // a pair, plus its import, anywhere before the final else.
            return clazz.cast(com_prironix_POSERVA_realm_objects_ActivityLogRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopMembership.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopMembershipRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopBackupHistory.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopBackupHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopOrderMenuPreference.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopTerminalResponse.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopUserMembershipPointRecord.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopUserMembershipPointRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopOrderSetMenuNote.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopEvent.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopEventRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopTransfer.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopTransferRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopUserMembership.class)) {
            // ShopUserMembership is distinct from ShopMembership, matched a few branches up, and
            // from ShopOrderMembership just below. All three parse through separate proxies.
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopUserMembershipRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopCustomerReview.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopCustomerReviewRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopPrinter.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopPrinterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopPettyCashTransaction.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopPettyCashTransactionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopOrderMembership.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderMembershipRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopBookingTransaction.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopBookingTransactionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopOrderSetSection.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetSectionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopAnnouncement.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopAnnouncementRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopSetMenuSection.class)) {
            // ShopSetMenuSection, ShopOrderSetSection above and ShopSection near the end are three
            // separate models. Removing any one of their branches sends only that class to the
            // missing-proxy exception, while the other two still parse.
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopSetMenuSectionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopShift.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopShiftRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopSafetyBox.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopSafetyBoxRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopWorkstation.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopWorkstationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopReceiptRefundDetail.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopSetMenuSectionItem.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopSetMenuSectionItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopPreference.class)) {
            // Base-package classes do not all come first: after the voucher group, the chain
            // returns to base-package classes such as CompanyStaffAttendance and Company. A search
            // for a class's branch by package therefore has to cover the whole chain.
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopPreferenceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopVoucherC2.class)) {
            // Voucher classes live in the vouchers subpackage, so their proxy names include
            // vouchers_. ShopVoucherC2, for example, maps to
            // com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC2RealmProxy.
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC2RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyVoucherC4.class)) {
            // Voucher branches mix the ShopVoucher and CompanyVoucher families in no fixed order.
            // To find a class's branch, search for its exact .class condition rather than relying
            // on grouping by family or number.
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC4RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyVoucherC9.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC9RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopVoucherCode.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherCodeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyVoucherC5.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyVoucherC5InvolveMembership.class)) {
            // As in the discount group, this InvolveMembership variant is a separate class from
            // CompanyVoucherC5 on the branch above, with its own proxy. Exact equality keeps each
            // request on its own branch.
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5InvolveMembershipRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopVoucherC3.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC3RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopVoucherC4.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC4RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyVoucherC2.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC2RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyVoucher.class)) {
            // The unnumbered CompanyVoucher routes to its own proxy, not to any numbered variant.
            // A request for CompanyVoucher.class goes only through this line.
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyVoucherC3.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC3RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopVoucherC5.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopVoucherRecord.class)) {
            // ShopVoucherRecord has a branch of its own, like ShopDiscountRecord in the discount
            // group. Names ending in Record get no special handling in the chain.
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopVoucherC9.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC9RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopVoucher.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopVoucherC6.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC6RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyVoucherC1.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC1RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyVoucherC6.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC6RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopVoucherC5InvolveMembership.class)) {
            // This is the last InvolveMembership variant in the chain. Its counterpart,
            // ShopVoucherC5, is several branches above, and either branch can be moved without
            // affecting the other.
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5InvolveMembershipRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopVoucherC1.class)) {
            // This is the final voucher branch. CompanyStaffAttendance, on the next branch, is in
            // the base package again, so its proxy name has no vouchers_ segment.
            return clazz.cast(com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC1RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyStaffAttendance.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_CompanyStaffAttendanceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopTag.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopTagRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Company.class)) {
            // Company is tested long after CompanyInventory, CompanyStaff and the other
            // Company-named classes near the top. The late position adds comparisons for a Company
            // request but changes nothing else.
            return clazz.cast(com_prironix_POSERVA_realm_objects_CompanyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopInventoryHistory.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopInventoryHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopOption.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopSection.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopSectionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopOrderSetMenu.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopItemType.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopItemTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopOrderMenuNote.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopOrderMenu.class)) {
            // ShopOrderMenu sits after ShopOrderMenuNote and before ShopOrderMenuOption, while
            // ShopOrderMenuPreference is far above. None of these branches depends on another's
            // position.
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopNotification.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopNotificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopOrderMenuOption.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopNote.class)) {
            return clazz.cast(com_prironix_POSERVA_realm_objects_ShopNoteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UploadQueue.class)) {
            // UploadQueue is the last class tested, so a request for it is compared against every
            // earlier branch before this proxy is reached. A newly added class also has to go
            // above the final else, or it can never be matched.
            return clazz.cast(com_prironix_POSERVA_realm_objects_UploadQueueRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // This line is reached for any class without a branch: a model class outside this
            // chain, a subclass of a listed model, or a class whose branch was removed. The
            // exception comes from getMissingProxyClassException and is thrown here, so on this
            // path the method returns nothing and never touches the reader.
            throw getMissingProxyClassException(clazz);
        }
    }
}
