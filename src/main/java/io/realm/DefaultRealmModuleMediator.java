/*
 * Builds, once when the class is initialized, a fixed read-only set of the 118 persistent model
 * classes this Realm module mediator registers. The classes come from the application's objects
 * package and its discounts and vouchers subpackages. A static initializer fills a local HashSet
 * with class literals, then publishes it through the final MODEL_CLASSES field as an unmodifiable
 * view. No outside code ever holds a mutable reference to the set. The only ordering this code
 * relies on is that the JVM runs the static block before the field is first read.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Mediator for the default Realm module.
 * Holds the static set of model classes that the module registers.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Read-only view of the registered model classes; the generic bound means every element is a
     * Class whose type is a RealmModel subtype. Because it is static final and assigned at the end
     * of the initializer below, it is fully populated before any code can read it. One copy is
     * shared by every instance of the mediator.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Local mutable set that is filled below and never exposed directly. The 118 is only the
        // initial capacity passed to HashSet and matches the number of add calls that follow. It
        // does not limit the size, so adding a class without changing the number still works. A
        // HashSet ignores repeated elements, so a class listed twice stays registered once.
        // Iteration order does not follow the order of these lines.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(118);
        // Each add takes a class literal, so the compiler checks the wildcard bound: a class that
        // is not a RealmModel subtype fails to compile instead of failing at run time. Each
        // referenced class must also be loadable when this block runs, or initializing the
        // mediator fails with an error. Removing a line drops that class from the module's set.
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopReceipt.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopInventoryCategory.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopMenuPreference.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopMenu.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopMenuOption.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.CompanyInventory.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopInventory.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.Shop.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopAd.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopPaymentMethod.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopTableCallRecord.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopCashDrawerStatement.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopLeaveApplication.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopTipsRecord.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopTerminal.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopOrderSet.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopOrder.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopReportRecording.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopInventoryRecord.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopBankAccount.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopBackupScheduler.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopMenuTag.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.CompanyStaff.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopOrderSetMenuPreference.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopBooking.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.AddressDelivery.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopCashDrawer.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopEventHistory.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.CompanyStaffTransaction.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopOrderSetMenuOption.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.CompanyMembership.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopFeatureMenu.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.CompanyStaffTransfer.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopTableHistory.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopMenuType.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopStatement.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopTable.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopUserMembershipCreditRecord.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopQueue.class);
        // Discount model classes from the discounts subpackage: 19 entries, ending with the
        // ShopDiscount line. Shop and Company variants are interleaved in no particular order,
        // which has no effect because the set is unordered.
        modelClasses.add(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC1.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC1.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC6.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC5InvolveMembership.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountRecord.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC6.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC5InvolveMembership.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC5.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscount.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC4.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC9.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC9.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC5.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC4.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC3.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC2.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC3.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC2.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.discounts.ShopDiscount.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopMenuReview.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopMenuCustomerReview.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ActivityLog.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopMembership.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopBackupHistory.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopTerminalResponse.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopUserMembershipPointRecord.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopOrderSetMenuNote.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopEvent.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopTransfer.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopUserMembership.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopCustomerReview.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopPrinter.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopPettyCashTransaction.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopOrderMembership.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopBookingTransaction.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopOrderSetSection.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopAnnouncement.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopSetMenuSection.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopShift.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopSafetyBox.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopWorkstation.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopReceiptRefundDetail.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopSetMenuSectionItem.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopPreference.class);
        // Voucher model classes from the vouchers subpackage: 20 entries, ending with
        // ShopVoucherC1. As with the discount group, each Shop or Company variant is a separate
        // class and must have its own add line to be included.
        modelClasses.add(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC2.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC4.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC9.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherCode.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5InvolveMembership.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC3.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC4.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC2.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucher.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC3.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC5.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherRecord.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC9.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucher.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC6.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC1.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC6.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC5InvolveMembership.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC1.class);
        // The remaining entries return to the top-level objects package. Together with the block
        // before the discounts, these account for 79 of the 118 classes.
        modelClasses.add(com.prironix.POSERVA.realm.objects.CompanyStaffAttendance.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopTag.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.Company.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopInventoryHistory.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopOption.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopSection.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopOrderSetMenu.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopItemType.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopOrderMenuNote.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopNotification.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopOrderMenuOption.class);
        modelClasses.add(com.prironix.POSERVA.realm.objects.ShopNote.class);
        // Last entry. A new model class needs its own add line inside this block, before the wrap
        // below. Because the set has no ordering, its position within the block does not matter.
        modelClasses.add(com.prironix.POSERVA.realm.objects.UploadQueue.class);
        // Wraps the filled set in an unmodifiable view and assigns the final field; calls such as
        // add or remove through MODEL_CLASSES throw UnsupportedOperationException. The wrapper is
        // a view rather than a copy. However, modelClasses is a local variable that goes out of
        // scope when the static block ends, so nothing else can change the contents afterward.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }
}
