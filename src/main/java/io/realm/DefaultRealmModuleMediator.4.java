/*
 * Turns a stored model class into the plain name string that identifies it, by testing the class
 * against a fixed list of model types one at a time. The single method first passes the class to
 * the inherited checkClass. It then walks an if-else chain of Class.equals tests over 118 types
 * from the objects, discounts and vouchers packages, and returns the matching literal. A class
 * that matches none of them ends in the exception from getMissingProxyClassException, so a model
 * type left out of the chain cannot be named here. No state is kept between calls, and each result
 * depends only on the argument.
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
import io.realm.internal.RealmProxyMediator;

/**
 * The annotation marks this class as a Realm module. The base class is Realm's internal proxy
 * mediator, whose getSimpleClassNameImpl hook the method below overrides.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Maps each model class to its simple name and throws for unknown classes.
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // This check is the first statement, so it applies to every argument before any comparison
        // runs. If it were moved below the chain, a listed class would return before being
        // checked.
        checkClass(clazz);

        // Matching uses Class.equals, which compares class objects, so only the exact model class
        // hits a branch. A subclass, or another class that has the same simple name, fails every
        // test and falls through to the throw at the end. ShopReceipt is tested first, so it
        // returns after a single comparison.
        if (clazz.equals(ShopReceipt.class)) {
            // Each literal is spelled exactly like the class's simple name, with no package
            // prefix. A typo here would make the returned name differ from the class it stands
            // for, and no other branch would correct it.
            return "ShopReceipt";
        } else if (clazz.equals(ShopInventoryCategory.class)) {
            return "ShopInventoryCategory";
        } else if (clazz.equals(ShopMenuPreference.class)) {
            return "ShopMenuPreference";
        } else if (clazz.equals(ShopMenu.class)) {
            // ShopMenu is tested after ShopMenuPreference. Each test compares whole classes, so
            // the longer name being checked first has no effect on which branch ShopMenu takes.
            return "ShopMenu";
        } else if (clazz.equals(ShopMenuOption.class)) {
            return "ShopMenuOption";
        } else if (clazz.equals(CompanyInventory.class)) {
            return "CompanyInventory";
        } else if (clazz.equals(ShopInventory.class)) {
            return "ShopInventory";
        } else if (clazz.equals(Shop.class)) {
            // Shop is the shortest name in the list. Because the test is exact and not a prefix
            // match, Shop.class does not catch ShopAd or any other Shop-prefixed type, and those
            // types do not catch Shop.
            return "Shop";
        } else if (clazz.equals(ShopAd.class)) {
            return "ShopAd";
        } else if (clazz.equals(ShopPaymentMethod.class)) {
            return "ShopPaymentMethod";
        } else if (clazz.equals(ShopTableCallRecord.class)) {
            return "ShopTableCallRecord";
        } else if (clazz.equals(ShopCashDrawerStatement.class)) {
            return "ShopCashDrawerStatement";
        } else if (clazz.equals(ShopLeaveApplication.class)) {
            return "ShopLeaveApplication";
        } else if (clazz.equals(ShopTipsRecord.class)) {
            return "ShopTipsRecord";
        } else if (clazz.equals(ShopTerminal.class)) {
            return "ShopTerminal";
        } else if (clazz.equals(ShopOrderSet.class)) {
            return "ShopOrderSet";
        } else if (clazz.equals(ShopOrder.class)) {
            // ShopOrderSet is tested just before ShopOrder, but the order has no effect. The same
            // is true of every pair in the chain, so a branch can be inserted or moved anywhere
            // without changing any result. Only the number of comparisons done before a match
            // changes.
            return "ShopOrder";
        } else if (clazz.equals(ShopReportRecording.class)) {
            return "ShopReportRecording";
        } else if (clazz.equals(ShopInventoryRecord.class)) {
            return "ShopInventoryRecord";
        } else if (clazz.equals(ShopBankAccount.class)) {
            return "ShopBankAccount";
        } else if (clazz.equals(ShopBackupScheduler.class)) {
            return "ShopBackupScheduler";
        } else if (clazz.equals(ShopMenuTag.class)) {
            return "ShopMenuTag";
        } else if (clazz.equals(CompanyStaff.class)) {
            // CompanyStaff comes well before its related CompanyStaffTransaction,
            // CompanyStaffTransfer and CompanyStaffAttendance branches. Grouping is not needed,
            // because each test stands on its own.
            return "CompanyStaff";
        } else if (clazz.equals(ShopOrderSetMenuPreference.class)) {
            return "ShopOrderSetMenuPreference";
        } else if (clazz.equals(ShopBooking.class)) {
            return "ShopBooking";
        } else if (clazz.equals(AddressDelivery.class)) {
            return "AddressDelivery";
        } else if (clazz.equals(ShopCashDrawer.class)) {
            return "ShopCashDrawer";
        } else if (clazz.equals(ShopEventHistory.class)) {
            return "ShopEventHistory";
        } else if (clazz.equals(CompanyStaffTransaction.class)) {
            return "CompanyStaffTransaction";
        } else if (clazz.equals(ShopOrderSetMenuOption.class)) {
            return "ShopOrderSetMenuOption";
        } else if (clazz.equals(CompanyMembership.class)) {
            return "CompanyMembership";
        } else if (clazz.equals(ShopFeatureMenu.class)) {
            return "ShopFeatureMenu";
        } else if (clazz.equals(CompanyStaffTransfer.class)) {
            return "CompanyStaffTransfer";
        } else if (clazz.equals(ShopTableHistory.class)) {
            return "ShopTableHistory";
        } else if (clazz.equals(ShopMenuType.class)) {
            return "ShopMenuType";
        } else if (clazz.equals(ShopStatement.class)) {
            return "ShopStatement";
        } else if (clazz.equals(ShopTable.class)) {
            return "ShopTable";
        } else if (clazz.equals(ShopUserMembershipCreditRecord.class)) {
            return "ShopUserMembershipCreditRecord";
        } else if (clazz.equals(ShopQueue.class)) {
            return "ShopQueue";
        } else if (clazz.equals(ShopDiscountC1.class)) {
            return "ShopDiscountC1";
        } else if (clazz.equals(CompanyDiscountC1.class)) {
            return "CompanyDiscountC1";
        } else if (clazz.equals(CompanyDiscountC6.class)) {
            return "CompanyDiscountC6";
        } else if (clazz.equals(ShopDiscountC5InvolveMembership.class)) {
            // Compound names such as ShopDiscountC5InvolveMembership are returned whole. The
            // method never builds one name from another, so ShopDiscountC5, a few branches later,
            // has its own separate literal.
            return "ShopDiscountC5InvolveMembership";
        } else if (clazz.equals(ShopDiscountRecord.class)) {
            return "ShopDiscountRecord";
        } else if (clazz.equals(ShopDiscountC6.class)) {
            return "ShopDiscountC6";
        } else if (clazz.equals(CompanyDiscountC5InvolveMembership.class)) {
            return "CompanyDiscountC5InvolveMembership";
        } else if (clazz.equals(ShopDiscountC5.class)) {
            return "ShopDiscountC5";
        } else if (clazz.equals(CompanyDiscount.class)) {
            // The returned names drop the discounts package. Two classes that shared a simple name
            // across packages would therefore map to the same string. The single-type imports
            // above cannot import two types with the same simple name, so the 118 names here are
            // all distinct.
            return "CompanyDiscount";
        } else if (clazz.equals(CompanyDiscountC4.class)) {
            return "CompanyDiscountC4";
        } else if (clazz.equals(ShopDiscountC9.class)) {
            return "ShopDiscountC9";
        } else if (clazz.equals(CompanyDiscountC9.class)) {
            return "CompanyDiscountC9";
        } else if (clazz.equals(CompanyDiscountC5.class)) {
            return "CompanyDiscountC5";
        } else if (clazz.equals(ShopDiscountC4.class)) {
            return "ShopDiscountC4";
        } else if (clazz.equals(ShopDiscountC3.class)) {
            return "ShopDiscountC3";
        } else if (clazz.equals(CompanyDiscountC2.class)) {
            return "CompanyDiscountC2";
        } else if (clazz.equals(CompanyDiscountC3.class)) {
            return "CompanyDiscountC3";
        } else if (clazz.equals(ShopDiscountC2.class)) {
            return "ShopDiscountC2";
        } else if (clazz.equals(ShopDiscount.class)) {
            // ShopDiscount is tested after several of its C-suffixed forms. Since each test is
            // exact, that is harmless: ShopDiscountC2.class never returns "ShopDiscount", and the
            // reverse is also true.
            return "ShopDiscount";
        } else if (clazz.equals(ShopMenuReview.class)) {
            return "ShopMenuReview";
        } else if (clazz.equals(ShopMenuCustomerReview.class)) {
            return "ShopMenuCustomerReview";
        } else if (clazz.equals(ActivityLog.class)) {
            // ActivityLog sits in the middle of the chain even though it has neither prefix. Its
            // position only sets the cost: reaching this branch takes 61 comparisons, counting
            // ShopReceipt as the first.
            return "ActivityLog";
        } else if (clazz.equals(ShopMembership.class)) {
            return "ShopMembership";
        } else if (clazz.equals(ShopBackupHistory.class)) {
            return "ShopBackupHistory";
        } else if (clazz.equals(ShopOrderMenuPreference.class)) {
            return "ShopOrderMenuPreference";
        } else if (clazz.equals(ShopTerminalResponse.class)) {
            return "ShopTerminalResponse";
        } else if (clazz.equals(ShopUserMembershipPointRecord.class)) {
            return "ShopUserMembershipPointRecord";
        } else if (clazz.equals(ShopOrderSetMenuNote.class)) {
            return "ShopOrderSetMenuNote";
        } else if (clazz.equals(ShopEvent.class)) {
            return "ShopEvent";
        } else if (clazz.equals(ShopTransfer.class)) {
            return "ShopTransfer";
        } else if (clazz.equals(ShopUserMembership.class)) {
            // ShopUserMembership is tested after both of its record types,
            // ShopUserMembershipCreditRecord and ShopUserMembershipPointRecord. Each of the three
            // needs its own exact branch, and none is found through another.
            return "ShopUserMembership";
        } else if (clazz.equals(ShopCustomerReview.class)) {
            return "ShopCustomerReview";
        } else if (clazz.equals(ShopPrinter.class)) {
            return "ShopPrinter";
        } else if (clazz.equals(ShopPettyCashTransaction.class)) {
            return "ShopPettyCashTransaction";
        } else if (clazz.equals(ShopOrderMembership.class)) {
            return "ShopOrderMembership";
        } else if (clazz.equals(ShopBookingTransaction.class)) {
            return "ShopBookingTransaction";
        } else if (clazz.equals(ShopOrderSetSection.class)) {
            // ShopOrderSetSection and the ShopSetMenuSection branch just below are distinct types
            // with overlapping words in their names. Each returns its own literal, and neither is
            // derived from the other.
            return "ShopOrderSetSection";
        } else if (clazz.equals(ShopAnnouncement.class)) {
            return "ShopAnnouncement";
        } else if (clazz.equals(ShopSetMenuSection.class)) {
            return "ShopSetMenuSection";
        } else if (clazz.equals(ShopShift.class)) {
            return "ShopShift";
        } else if (clazz.equals(ShopSafetyBox.class)) {
            return "ShopSafetyBox";
        } else if (clazz.equals(ShopWorkstation.class)) {
            return "ShopWorkstation";
        } else if (clazz.equals(ShopReceiptRefundDetail.class)) {
            return "ShopReceiptRefundDetail";
        } else if (clazz.equals(ShopSetMenuSectionItem.class)) {
            return "ShopSetMenuSectionItem";
        } else if (clazz.equals(ShopPreference.class)) {
            return "ShopPreference";
        } else if (clazz.equals(ShopVoucherC2.class)) {
            // Voucher types start here, again from their own package and again returned without
            // it. Shop and Company forms with the same suffix are separate branches: ShopVoucherC2
            // here, and CompanyVoucherC2 further down.
            return "ShopVoucherC2";
        } else if (clazz.equals(CompanyVoucherC4.class)) {
            return "CompanyVoucherC4";
        } else if (clazz.equals(CompanyVoucherC9.class)) {
            return "CompanyVoucherC9";
        } else if (clazz.equals(ShopVoucherCode.class)) {
            // ShopVoucherCode and ShopVoucherRecord share a prefix with ShopVoucher.
            // ShopVoucher.class still reaches only its own branch, which comes after both of them.
            return "ShopVoucherCode";
        } else if (clazz.equals(CompanyVoucherC5.class)) {
            return "CompanyVoucherC5";
        } else if (clazz.equals(CompanyVoucherC5InvolveMembership.class)) {
            return "CompanyVoucherC5InvolveMembership";
        } else if (clazz.equals(ShopVoucherC3.class)) {
            return "ShopVoucherC3";
        } else if (clazz.equals(ShopVoucherC4.class)) {
            return "ShopVoucherC4";
        } else if (clazz.equals(CompanyVoucherC2.class)) {
            return "CompanyVoucherC2";
        } else if (clazz.equals(CompanyVoucher.class)) {
            return "CompanyVoucher";
        } else if (clazz.equals(CompanyVoucherC3.class)) {
            return "CompanyVoucherC3";
        } else if (clazz.equals(ShopVoucherC5.class)) {
            return "ShopVoucherC5";
        } else if (clazz.equals(ShopVoucherRecord.class)) {
            return "ShopVoucherRecord";
        } else if (clazz.equals(ShopVoucherC9.class)) {
            return "ShopVoucherC9";
        } else if (clazz.equals(ShopVoucher.class)) {
            // ShopVoucher is matched only here, after ShopVoucherC9 and before ShopVoucherC6. The
            // suffixed voucher types are neither required nor assumed to come before or after
            // their base name.
            return "ShopVoucher";
        } else if (clazz.equals(ShopVoucherC6.class)) {
            return "ShopVoucherC6";
        } else if (clazz.equals(CompanyVoucherC1.class)) {
            return "CompanyVoucherC1";
        } else if (clazz.equals(CompanyVoucherC6.class)) {
            return "CompanyVoucherC6";
        } else if (clazz.equals(ShopVoucherC5InvolveMembership.class)) {
            return "ShopVoucherC5InvolveMembership";
        } else if (clazz.equals(ShopVoucherC1.class)) {
            return "ShopVoucherC1";
        } else if (clazz.equals(CompanyStaffAttendance.class)) {
            // CompanyStaffAttendance is far from the other CompanyStaff types tested earlier. It
            // still needs its own import and branch for the method to name it.
            return "CompanyStaffAttendance";
        } else if (clazz.equals(ShopTag.class)) {
            return "ShopTag";
        } else if (clazz.equals(Company.class)) {
            // Company is tested after CompanyInventory, the CompanyDiscount and CompanyVoucher
            // forms, and other Company-prefixed types. Exact matching keeps any of those from
            // catching Company.class, and keeps Company from catching them.
            return "Company";
        } else if (clazz.equals(ShopInventoryHistory.class)) {
            return "ShopInventoryHistory";
        } else if (clazz.equals(ShopOption.class)) {
            return "ShopOption";
        } else if (clazz.equals(ShopSection.class)) {
            return "ShopSection";
        } else if (clazz.equals(ShopOrderSetMenu.class)) {
            return "ShopOrderSetMenu";
        } else if (clazz.equals(ShopItemType.class)) {
            return "ShopItemType";
        } else if (clazz.equals(ShopOrderMenuNote.class)) {
            // ShopOrderMenuNote comes just before ShopOrderMenu, and ShopOrderMenuOption two
            // branches after. All three are exact matches, so the longer names never shadow the
            // shorter one.
            return "ShopOrderMenuNote";
        } else if (clazz.equals(ShopOrderMenu.class)) {
            return "ShopOrderMenu";
        } else if (clazz.equals(ShopNotification.class)) {
            return "ShopNotification";
        } else if (clazz.equals(ShopOrderMenuOption.class)) {
            return "ShopOrderMenuOption";
        } else if (clazz.equals(ShopNote.class)) {
            return "ShopNote";
        } else if (clazz.equals(UploadQueue.class)) {
            // UploadQueue is the last of the 118 tests, so a call with it runs every comparison
            // before returning. A class that is not listed runs the same 118 comparisons and then
            // reaches the throw. To add a model type, you need both its import and a branch like
            // these, with a literal spelled like its class name.
            return "UploadQueue";
        } else {
            // Reaching this branch means the class got past checkClass but matches none of the
            // listed types. The exception built by the inherited helper is thrown from this line.
            // Every other exit returns a non-null literal, so the method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

}
