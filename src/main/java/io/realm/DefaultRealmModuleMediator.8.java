/*
 * Sends a bulk insert of Realm model objects to the generated proxy class that matches their model
 * class. The one method takes the first object from the collection and works out its model class,
 * going from a managed proxy instance up to its superclass. It then hands that object to the
 * matching proxy's single-object insert. If more objects remain, the same iterator and the same
 * cache map go to that proxy's iterator-based insert, which carries on from the second element.
 * Two parallel if-else chains, one per step, list the same model classes in the same order, and a
 * class that is not listed ends in the exception from getMissingProxyClassException.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.Iterator;

// Maps realm model classes to their generated proxy classes.
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Overrides the mediator's bulk insert. The first element alone decides the class for the
     * whole batch; every later element goes to that class's proxy, and this method does not look
     * at their classes itself. An empty collection returns at once, with nothing written and no
     * exception. A one-element collection makes only the single-object call. Nothing is returned,
     * and whatever the proxies record goes into the local cache map, which is dropped when the
     * method ends.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps. The next() call below consumes the first element, and
        // the bulk calls further down receive this same iterator, already positioned at the second
        // element. Opening a fresh iterator for the bulk step would hand the first object over a
        // second time.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The map is sized from the collection so it need not grow while it fills. HashMap rounds
        // up to a power of two, so a size of 10 gives a table of 16 slots with a resize threshold
        // of 12 at the default load factor of 0.75. A size of 0 is accepted, and the table then
        // grows on first use. The single-object call and the iterator call both receive this one
        // map, so entries made for the first object are still there while the rest are inserted.
        java.util.Map<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        // These stay null for an empty collection. Both are read only inside the hasNext guard
        // below, where they have already been assigned.
        RealmModel object = null;
        Class<? extends RealmModel> clazz = null;
        // An empty collection skips everything, so no proxy is called and no missing-proxy
        // exception can be raised for it.
        if (iterator.hasNext()) {
            // Insert the first object to learn its class; the proxy of that class then inserts the rest.
            object = iterator.next();
            // A managed object is an instance of a generated subclass that implements
            // RealmObjectProxy, so its superclass is the model class that the branches compare
            // against. An unmanaged object already has the model class itself. Only one level is
            // climbed, so an unmanaged instance of a hand-written subclass of a model class keeps
            // its own class here, matches no branch and reaches the exception. The cast to
            // Class<RealmModel> is unchecked and only settles the generic type of the ternary.
            clazz = (object instanceof RealmObjectProxy)
                ? (Class<RealmModel>) object.getClass().getSuperclass()
                : object.getClass();
            // Matching uses Class.equals, so only the exact model class selects a branch; a class
            // related by inheritance to a listed one does not match it. Branches are tested from
            // the top down, so a class's position sets how many comparisons run before a hit.
            // ShopReceipt needs one, while UploadQueue, the last of 118, needs all 118.
            if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopReceipt.class)) {
                // The cast matches because the check above has just established ShopReceipt, and a
                // managed proxy instance is a subclass of it. This call inserts only the first
                // object; any remaining objects go through the second chain below.
                io.realm.com_prironix_POSERVA_realm_objects_ShopReceiptRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopReceipt) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopInventoryCategory.class)) {
                // Each proxy in both chains is named from the model's full name, with dots turned
                // into underscores and RealmProxy appended. For example,
                // com.prironix.POSERVA.realm.objects.ShopInventoryCategory maps to
                // io.realm.com_prironix_POSERVA_realm_objects_ShopInventoryCategoryRealmProxy. A
                // renamed or moved model class therefore needs both its class literal and its
                // proxy name changed in both chains.
                io.realm.com_prironix_POSERVA_realm_objects_ShopInventoryCategoryRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopInventoryCategory) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMenuPreference.class)) {
                // ShopMenuPreference is third in the chain, so a batch of it costs three equals
                // calls here before its proxy is reached. The cost is paid once per batch, not
                // once per object.
                io.realm.com_prironix_POSERVA_realm_objects_ShopMenuPreferenceRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopMenuPreference) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMenu.class)) {
                // ShopMenu and the longer ShopMenu-prefixed names around it are unrelated as far
                // as this dispatch is concerned. Exact class equality means the order of these
                // branches does not change which one is taken.
                io.realm.com_prironix_POSERVA_realm_objects_ShopMenuRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopMenu) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMenuOption.class)) {
                // The argument is cast to the branch's own model type because each proxy's
                // single-object insert is declared for that type; the shared RealmModel variable
                // cannot be passed as it is.
                io.realm.com_prironix_POSERVA_realm_objects_ShopMenuOptionRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopMenuOption) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.CompanyInventory.class)) {
                // CompanyInventory and ShopInventory, in the next branch, are separate model
                // classes with separate proxies, so each needs its own branch; neither can stand
                // in for the other.
                io.realm.com_prironix_POSERVA_realm_objects_CompanyInventoryRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.CompanyInventory) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopInventory.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopInventoryRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopInventory) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.Shop.class)) {
                // Shop is tested eighth, after seven other equals calls have failed. A batch of
                // Shop objects pays those seven comparisons once in this chain and once more in
                // the second, however many objects it holds.
                io.realm.com_prironix_POSERVA_realm_objects_ShopRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.Shop) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopAd.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopAdRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopAd) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopPaymentMethod.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopPaymentMethodRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopPaymentMethod) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTableCallRecord.class)) {
                // ShopTableCallRecord is eleventh here. ShopTable and ShopTableHistory, further
                // down, share its prefix but get their own branches because matching compares
                // whole classes, not names.
                io.realm.com_prironix_POSERVA_realm_objects_ShopTableCallRecordRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopTableCallRecord) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopCashDrawerStatement.class)) {
                // ShopCashDrawerStatement comes before ShopCashDrawer in this chain. Since equals
                // is exact, listing the longer name first has no effect on which branch a
                // ShopCashDrawer object takes.
                io.realm.com_prironix_POSERVA_realm_objects_ShopCashDrawerStatementRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopCashDrawerStatement) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopLeaveApplication.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopLeaveApplicationRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopLeaveApplication) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTipsRecord.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopTipsRecordRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopTipsRecord) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTerminal.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopTerminalRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopTerminal) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderSet.class)) {
                // ShopOrderSet is sixteenth and ShopOrder, in the next branch, is seventeenth. The
                // chain is not ordered by any relation between the models, only by the fixed
                // sequence in which the classes are listed.
                io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopOrderSet) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrder.class)) {
                // The object passed here is the first element only. Later ShopOrder objects reach
                // the ShopOrder proxy through its iterator-based overload in the second chain.
                io.realm.com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopOrder) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopReportRecording.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopReportRecordingRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopReportRecording) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopInventoryRecord.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopInventoryRecordRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopInventoryRecord) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopBankAccount.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopBankAccountRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopBankAccount) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopBackupScheduler.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopBackupSchedulerRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopBackupScheduler) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMenuTag.class)) {
                // ShopMenuTag sits at position 22. Moving a branch up or down changes only the
                // number of comparisons made before it, never the result, as long as both chains
                // keep the same set of classes.
                io.realm.com_prironix_POSERVA_realm_objects_ShopMenuTagRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopMenuTag) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.CompanyStaff.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_CompanyStaffRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.CompanyStaff) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderSetMenuPreference.class)) {
                // ShopOrderSetMenuPreference has its own proxy even though other
                // ShopOrderSetMenu-prefixed classes are listed. Each of them must appear in both
                // chains, or a batch of that class fails at the corresponding exception.
                io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopOrderSetMenuPreference) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopBooking.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopBookingRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopBooking) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.AddressDelivery.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_AddressDeliveryRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.AddressDelivery) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopCashDrawer.class)) {
                // ShopCashDrawer is matched twenty-seventh. That is fifteen comparisons after
                // ShopCashDrawerStatement, whose branch it does not share.
                io.realm.com_prironix_POSERVA_realm_objects_ShopCashDrawerRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopCashDrawer) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopEventHistory.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopEventHistoryRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopEventHistory) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.CompanyStaffTransaction.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_CompanyStaffTransactionRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.CompanyStaffTransaction) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderSetMenuOption.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopOrderSetMenuOption) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.CompanyMembership.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_CompanyMembershipRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.CompanyMembership) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopFeatureMenu.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopFeatureMenuRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopFeatureMenu) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.CompanyStaffTransfer.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_CompanyStaffTransferRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.CompanyStaffTransfer) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTableHistory.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopTableHistoryRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopTableHistory) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMenuType.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopMenuTypeRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopMenuType) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopStatement.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopStatementRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopStatement) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTable.class)) {
                // ShopTable is at position 37. Its bulk counterpart in the second chain is also at
                // position 37, because both chains keep the same order.
                io.realm.com_prironix_POSERVA_realm_objects_ShopTableRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopTable) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopUserMembershipCreditRecord.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopUserMembershipCreditRecordRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopUserMembershipCreditRecord) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopQueue.class)) {
                // ShopQueue, at position 39, is the last class in this first run taken directly
                // from the objects package. The branches that follow come from its discounts
                // sub-package.
                io.realm.com_prironix_POSERVA_realm_objects_ShopQueueRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopQueue) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC1.class)) {
                // The nineteen branches from here to ShopDiscount cover the discounts sub-package,
                // positions 40 to 58. Their proxy names carry the extra discounts segment, for
                // example
                // io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC1RealmProxy.
                io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC1RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC1) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC1.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC1RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC1) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC6.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC6RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC6) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC5InvolveMembership.class)) {
                // ShopDiscountC5InvolveMembership and ShopDiscountC5, further down, are distinct
                // classes. With exact matching, an object of either class takes only its own
                // branch, whichever of the two is listed first.
                io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5InvolveMembershipRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC5InvolveMembership) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountRecord.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRecordRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.discounts.ShopDiscountRecord) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC6.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC6RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC6) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC5InvolveMembership.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5InvolveMembershipRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC5InvolveMembership) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC5.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC5) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscount.class)) {
                // CompanyDiscount, the plain-named class, is listed after several of its
                // C-numbered variants. Order does not affect matching, so this placement only
                // means more comparisons before it is reached.
                io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.discounts.CompanyDiscount) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC4.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC4RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC4) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC9.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC9RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC9) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC9.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC9RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC9) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC5.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC5) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC4.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC4RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC4) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC3.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC3RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC3) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC2.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC2RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC2) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC3.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC3RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC3) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC2.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC2RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC2) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscount.class)) {
                // ShopDiscount closes the discounts run at position 58. The branch that follows
                // returns to classes in the objects package itself.
                io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.discounts.ShopDiscount) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMenuReview.class)) {
                // ShopMenuReview and ShopMenuCustomerReview, in the next branch, are separate
                // classes with separate proxies. They do not share a branch with
                // ShopCustomerReview further down either.
                io.realm.com_prironix_POSERVA_realm_objects_ShopMenuReviewRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopMenuReview) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMenuCustomerReview.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopMenuCustomerReviewRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopMenuCustomerReview) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ActivityLog.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ActivityLogRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ActivityLog) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMembership.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopMembershipRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopMembership) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopBackupHistory.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopBackupHistoryRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopBackupHistory) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference.class)) {
                // ShopOrderMenuPreference is at position 64, well after ShopOrderSetMenuPreference
                // at 24. The two are matched independently.
                io.realm.com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTerminalResponse.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopTerminalResponse) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopUserMembershipPointRecord.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopUserMembershipPointRecordRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopUserMembershipPointRecord) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderSetMenuNote.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopOrderSetMenuNote) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopEvent.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopEventRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopEvent) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTransfer.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopTransferRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopTransfer) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopUserMembership.class)) {
                // ShopUserMembership is at position 70. The related classes
                // ShopUserMembershipCreditRecord and ShopUserMembershipPointRecord, listed
                // elsewhere in the chain, each keep their own branch.
                io.realm.com_prironix_POSERVA_realm_objects_ShopUserMembershipRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopUserMembership) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopCustomerReview.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopCustomerReviewRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopCustomerReview) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopPrinter.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopPrinterRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopPrinter) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopPettyCashTransaction.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopPettyCashTransactionRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopPettyCashTransaction) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderMembership.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopOrderMembershipRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopOrderMembership) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopBookingTransaction.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopBookingTransactionRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopBookingTransaction) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderSetSection.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetSectionRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopOrderSetSection) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopAnnouncement.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopAnnouncementRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopAnnouncement) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopSetMenuSection.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopSetMenuSectionRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopSetMenuSection) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopShift.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopShiftRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopShift) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopSafetyBox.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopSafetyBoxRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopSafetyBox) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopWorkstation.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopWorkstationRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopWorkstation) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopReceiptRefundDetail.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopReceiptRefundDetail) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopSetMenuSectionItem.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopSetMenuSectionItemRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopSetMenuSectionItem) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopPreference.class)) {
                // ShopPreference, at position 84, is the last object-package class before the
                // vouchers sub-package begins.
                io.realm.com_prironix_POSERVA_realm_objects_ShopPreferenceRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopPreference) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC2.class)) {
                // The twenty branches from here to ShopVoucherC1 cover the vouchers sub-package,
                // positions 85 to 104. Their proxy names carry a vouchers segment in the same way
                // that the discount proxies carry a discounts segment.
                io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC2RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC2) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC4.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC4RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC4) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC9.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC9RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC9) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherCode.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherCodeRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherCode) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5InvolveMembership.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5InvolveMembershipRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5InvolveMembership) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC3.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC3RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC3) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC4.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC4RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC4) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC2.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC2RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC2) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucher.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucher) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC3.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC3RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC3) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC5.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC5) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherRecord.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRecordRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherRecord) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC9.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC9RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC9) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucher.class)) {
                // ShopVoucher, the plain-named class, is matched at position 99, after many of its
                // numbered variants. Exact matching keeps it apart from all of them.
                io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.vouchers.ShopVoucher) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC6.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC6RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC6) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC1.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC1RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC1) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC6.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC6RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC6) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC5InvolveMembership.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5InvolveMembershipRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC5InvolveMembership) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC1.class)) {
                // ShopVoucherC1 closes the vouchers run at position 104. The remaining fourteen
                // branches return to the objects package.
                io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC1RealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC1) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.CompanyStaffAttendance.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_CompanyStaffAttendanceRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.CompanyStaffAttendance) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTag.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopTagRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopTag) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.Company.class)) {
                // Company is tested at position 107. A batch of Company objects therefore costs
                // 106 failed comparisons in each chain before its proxy is reached.
                io.realm.com_prironix_POSERVA_realm_objects_CompanyRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.Company) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopInventoryHistory.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopInventoryHistoryRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopInventoryHistory) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOption.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopOptionRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopOption) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopSection.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopSectionRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopSection) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderSetMenu.class)) {
                // ShopOrderSetMenu, at position 111, is matched separately from its Preference,
                // Option and Note classes listed earlier. Each of those routes to its own proxy.
                io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopOrderSetMenu) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopItemType.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopItemTypeRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopItemType) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderMenuNote.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopOrderMenuNote) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class)) {
                // ShopOrderMenu is at position 114. ShopOrderMenuNote and ShopOrderMenuOption, the
                // branches around it, are separate classes with separate proxies.
                io.realm.com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopOrderMenu) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopNotification.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopNotificationRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopNotification) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderMenuOption.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopOrderMenuOption) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopNote.class)) {
                io.realm.com_prironix_POSERVA_realm_objects_ShopNoteRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.ShopNote) object, cache);
            } else if (clazz.equals(com.prironix.POSERVA.realm.objects.UploadQueue.class)) {
                // UploadQueue is the 118th and last listed class. A batch of it makes 118 equals
                // calls here and 118 more in the second chain, 236 in all, for one object or for
                // thousands.
                io.realm.com_prironix_POSERVA_realm_objects_UploadQueueRealmProxy.insert(realm, (com.prironix.POSERVA.realm.objects.UploadQueue) object, cache);
            } else {
                // Reached when the first object's class equals none of the listed classes. The
                // exception is thrown before any proxy insert has run, so a rejected batch writes
                // nothing through this method. getMissingProxyClassException is inherited from
                // RealmProxyMediator and supplies the exception for the given class.
                throw getMissingProxyClassException(clazz);
            }
            // With exactly one object the method ends after the call above. The iterator-based
            // overloads run only when at least a second element exists.
            if (iterator.hasNext()) {
                // clazz is still the first object's class, so the whole remainder goes to that one
                // proxy. This chain must list the same classes as the first one. A class added
                // only to the first chain would have its first object inserted and then reach the
                // exception at the end of this chain, with the rest unwritten.
                if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopReceipt.class)) {
                    // The iterator-based overload carries on from the second element and receives
                    // the same cache map. Entries made while the first object was inserted
                    // therefore remain available while the others are inserted.
                    io.realm.com_prironix_POSERVA_realm_objects_ShopReceiptRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopInventoryCategory.class)) {
                    // Unlike the first chain, no cast is needed here: each proxy's overload takes
                    // the shared iterator of RealmModel elements directly.
                    io.realm.com_prironix_POSERVA_realm_objects_ShopInventoryCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMenuPreference.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopMenuPreferenceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMenu.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopMenuRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMenuOption.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopMenuOptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.CompanyInventory.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_CompanyInventoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopInventory.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopInventoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.Shop.class)) {
                    // Shop is again eighth here, so its batch makes its second set of seven failed
                    // comparisons before reaching the bulk proxy call.
                    io.realm.com_prironix_POSERVA_realm_objects_ShopRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopAd.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopAdRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopPaymentMethod.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopPaymentMethodRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTableCallRecord.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopTableCallRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopCashDrawerStatement.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopCashDrawerStatementRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopLeaveApplication.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopLeaveApplicationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTipsRecord.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopTipsRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTerminal.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopTerminalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderSet.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrder.class)) {
                    // ShopOrder's remaining elements all go to this one call. The per-element work
                    // happens inside the proxy's overload rather than in this method.
                    io.realm.com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopReportRecording.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopReportRecordingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopInventoryRecord.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopInventoryRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopBankAccount.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopBankAccountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopBackupScheduler.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopBackupSchedulerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMenuTag.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopMenuTagRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.CompanyStaff.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_CompanyStaffRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderSetMenuPreference.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopBooking.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopBookingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.AddressDelivery.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_AddressDeliveryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopCashDrawer.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopCashDrawerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopEventHistory.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopEventHistoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.CompanyStaffTransaction.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_CompanyStaffTransactionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderSetMenuOption.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.CompanyMembership.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_CompanyMembershipRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopFeatureMenu.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopFeatureMenuRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.CompanyStaffTransfer.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_CompanyStaffTransferRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTableHistory.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopTableHistoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMenuType.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopMenuTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopStatement.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopStatementRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTable.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopTableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopUserMembershipCreditRecord.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopUserMembershipCreditRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopQueue.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopQueueRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC1.class)) {
                    // The discounts run repeats here at the same positions, 40 to 58, that it
                    // holds in the first chain, with the same discounts-segment proxy names.
                    io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC1RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC1.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC1RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC6.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC6RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC5InvolveMembership.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5InvolveMembershipRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountRecord.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC6.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC6RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC5InvolveMembership.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5InvolveMembershipRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC5.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscount.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC4.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC4RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC9.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC9RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC9.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC9RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC5.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC5RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC4.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC4RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC3.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC3RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC2.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC2RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC3.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC3RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC2.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC2RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.discounts.ShopDiscount.class)) {
                    // ShopDiscount closes the discounts run in this chain as well. Keeping the two
                    // chains aligned class for class makes a missing branch easy to spot.
                    io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMenuReview.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopMenuReviewRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMenuCustomerReview.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopMenuCustomerReviewRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ActivityLog.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ActivityLogRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopMembership.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopMembershipRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopBackupHistory.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopBackupHistoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTerminalResponse.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopUserMembershipPointRecord.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopUserMembershipPointRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderSetMenuNote.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopEvent.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopEventRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTransfer.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopTransferRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopUserMembership.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopUserMembershipRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopCustomerReview.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopCustomerReviewRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopPrinter.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopPrinterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopPettyCashTransaction.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopPettyCashTransactionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderMembership.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopOrderMembershipRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopBookingTransaction.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopBookingTransactionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderSetSection.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetSectionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopAnnouncement.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopAnnouncementRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopSetMenuSection.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopSetMenuSectionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopShift.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopShiftRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopSafetyBox.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopSafetyBoxRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopWorkstation.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopWorkstationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopReceiptRefundDetail.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopSetMenuSectionItem.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopSetMenuSectionItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopPreference.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopPreferenceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC2.class)) {
                    // The vouchers run starts here at position 85, matching the first chain. Each
                    // voucher class again has its own iterator-based proxy insert.
                    io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC2RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC4.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC4RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC9.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC9RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherCode.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherCodeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5InvolveMembership.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5InvolveMembershipRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC3.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC3RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC4.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC4RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC2.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC2RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucher.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC3.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC3RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC5.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherRecord.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC9.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC9RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucher.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC6.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC6RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC1.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC1RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC6.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC6RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC5InvolveMembership.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC5InvolveMembershipRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC1.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC1RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.CompanyStaffAttendance.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_CompanyStaffAttendanceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopTag.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopTagRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.Company.class)) {
                    // Company's bulk insert is reached after 106 failed comparisons, the same
                    // count as in the first chain.
                    io.realm.com_prironix_POSERVA_realm_objects_CompanyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopInventoryHistory.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopInventoryHistoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOption.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopOptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopSection.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopSectionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderSetMenu.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopItemType.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopItemTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderMenuNote.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopNotification.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopNotificationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopOrderMenuOption.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.ShopNote.class)) {
                    io.realm.com_prironix_POSERVA_realm_objects_ShopNoteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.prironix.POSERVA.realm.objects.UploadQueue.class)) {
                    // UploadQueue is last here too, at position 118. The same iterator and cache
                    // continue to the end of the collection inside this call.
                    io.realm.com_prironix_POSERVA_realm_objects_UploadQueueRealmProxy.insert(realm, iterator, cache);
                } else {
                    // If reached, the first object has already been passed to its proxy's
                    // single-object insert by the first chain. Unlike the exception in the first
                    // chain, this one is thrown after a write has begun.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
