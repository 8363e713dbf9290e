/*
 * Builds the Realm proxy object for a requested model class so that it is backed by a given
 * database row. The single method first stores the realm, row, column info, default-value flag and
 * excluded field names in the per-thread object context held by BaseRealm. It then walks an
 * if/else chain that compares the requested class with each model class in turn and constructs the
 * matching proxy. A finally block clears the context whether a proxy is returned or an exception
 * escapes, so the context holds state for only one construction at a time. A class with no entry
 * in the chain ends in an exception from an inherited mediator helper.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;

/**
 * Marked as a Realm module. The class has no access modifier, so only code in the io.realm package
 * can name it directly, and callers reach newInstance through the RealmProxyMediator type it
 * extends.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Picks one proxy type by exact equality on clazz and returns that proxy already typed as E.
     * The other five parameters never affect which branch is taken; they are only placed in the
     * object context before the proxy is built. For example, passing ShopOrder.class with some row
     * stores that row in the context, matches the ShopOrder branch and returns a new ShopOrder
     * proxy as a ShopOrder. Every path through the shown code either returns a freshly constructed
     * proxy or throws, so null is never returned.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // Fetched before the try so the finally clause can see the same reference that set writes
        // to. The value comes from BaseRealm's static objectContext, which holds one context per
        // thread. Every construction on a thread therefore shares this object, which is why it is
        // emptied after each use instead of being left holding the last row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try opens before set is called. If storing the values, the class check, a proxy
        // constructor or the cast throws, clear still runs, and no partly filled context is left
        // behind for the next construction on this thread.
        try {
            // The base realm arrives typed as Object and is cast to BaseRealm here. Any other type
            // fails with ClassCastException, and the finally block still clears the context
            // afterward. The context must be filled before any proxy is created, because the proxy
            // constructors below take no arguments. The realm, row and column info reach the new
            // object only through this context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs after the context is filled and before any comparison. Whatever it throws still
            // leaves through the finally clause, so the context is emptied. No proxy is built for
            // an argument it rejects.
            checkClass(clazz);

            // Each branch calls clazz.equals on one model class, so only an exact match counts. A
            // subclass of a listed model, or any other Class object, matches nothing and reaches
            // the final else. Each class appears once, so the order changes only how many
            // comparisons run before a hit: ShopReceipt, tested first, costs one equals call,
            // while the last entry costs 118.
            if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopReceipt.class)) {
                // clazz.cast checks at run time that the new proxy is an instance of the requested
                // class and returns it typed as E. This is how one generic method can hand back
                // many model types without an unchecked cast. Each return leaves the method at
                // once, but the finally clause still runs before the caller gets the object.
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopReceiptRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopInventoryCategory.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopInventoryCategoryRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMenuPreference.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopMenuPreferenceRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMenu.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopMenuRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMenuOption.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopMenuOptionRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.CompanyInventory.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_CompanyInventoryRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopInventory.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopInventoryRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.Shop.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopAd.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopAdRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopPaymentMethod.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopPaymentMethodRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTableCallRecord.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopTableCallRecordRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopCashDrawerStatement.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopCashDrawerStatementRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopLeaveApplication.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopLeaveApplicationRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTipsRecord.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopTipsRecordRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTerminal.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopTerminalRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderSet.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrder.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopReportRecording.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopReportRecordingRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopInventoryRecord.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopInventoryRecordRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopBankAccount.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopBankAccountRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopBackupScheduler.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopBackupSchedulerRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMenuTag.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopMenuTagRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.CompanyStaff.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_CompanyStaffRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderSetMenuPreference.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopBooking.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopBookingRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.AddressDelivery.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_AddressDeliveryRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopCashDrawer.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopCashDrawerRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopEventHistory.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopEventHistoryRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.CompanyStaffTransaction.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_CompanyStaffTransactionRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderSetMenuOption.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.CompanyMembership.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_CompanyMembershipRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopFeatureMenu.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopFeatureMenuRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.CompanyStaffTransfer.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_CompanyStaffTransferRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTableHistory.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopTableHistoryRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMenuType.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopMenuTypeRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopStatement.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopStatementRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTable.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopTableRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopUserMembershipCreditRecord.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopUserMembershipCreditRecordRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopQueue.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopQueueRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC1.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC1RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC1.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC1RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC6.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC6RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC5InvolveMembership.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5InvolveMembershipRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountRecord.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRecordRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC6.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC6RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC5InvolveMembership.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5InvolveMembershipRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC5.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscount.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC4.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC4RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC9.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC9RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC9.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC9RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC5.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC4.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC4RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC3.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC3RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC2.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC2RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC3.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC3RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC2.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC2RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscount.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMenuReview.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopMenuReviewRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMenuCustomerReview.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopMenuCustomerReviewRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ActivityLog.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ActivityLogRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMembership.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopMembershipRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopBackupHistory.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopBackupHistoryRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTerminalResponse.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopUserMembershipPointRecord.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopUserMembershipPointRecordRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderSetMenuNote.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopEvent.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopEventRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTransfer.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopTransferRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopUserMembership.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopUserMembershipRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopCustomerReview.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopCustomerReviewRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopPrinter.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopPrinterRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopPettyCashTransaction.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopPettyCashTransactionRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderMembership.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopOrderMembershipRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopBookingTransaction.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopBookingTransactionRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderSetSection.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopOrderSetSectionRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopAnnouncement.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopAnnouncementRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopSetMenuSection.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopSetMenuSectionRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopShift.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopShiftRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopSafetyBox.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopSafetyBoxRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopWorkstation.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopWorkstationRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopReceiptRefundDetail.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopSetMenuSectionItem.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopSetMenuSectionItemRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopPreference.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopPreferenceRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC2.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC2RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC4.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC4RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC9.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC9RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherCode.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherCodeRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5InvolveMembership.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5InvolveMembershipRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC3.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC3RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC4.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC4RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC2.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC2RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucher.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC3.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC3RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC5.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherRecord.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRecordRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC9.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC9RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucher.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC6.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC6RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC1.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC1RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC6.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC6RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC5InvolveMembership.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5InvolveMembershipRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC1.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC1RealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.CompanyStaffAttendance.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_CompanyStaffAttendanceRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTag.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopTagRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.Company.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_CompanyRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopInventoryHistory.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopInventoryHistoryRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOption.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopOptionRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopSection.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopSectionRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderSetMenu.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopItemType.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopItemTypeRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderMenuNote.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopNotification.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopNotificationRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderMenuOption.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopNote.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_ShopNoteRealmProxy());
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.UploadQueue.class)) {
                return clazz.cast(new com_prironix_POSERVA_realm_objects_UploadQueueRealmProxy());
            } else {
                // The inherited helper returns the exception object, and it is thrown here, so the
                // method ends without a value. The finally clause clears the context before the
                // exception reaches the caller, so a failed request leaves nothing behind on this
                // thread.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path. On a successful branch, Java evaluates the return
            // expression before the finally block. The proxy constructor and cast therefore see
            // the filled context, and clear runs only after the object exists. The caller then
            // gets the proxy while the thread's context is already empty again.
            objectContext.clear();
        }
    }

}
