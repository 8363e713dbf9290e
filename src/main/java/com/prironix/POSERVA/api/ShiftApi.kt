/*
 * Runs the cash-drawer side of a shop shift against the local Realm database. It looks up open or
 * ended shifts and a shift's latest statement, and it opens a shift, closes it, or moves cash into
 * or out of its drawer. Each write method takes the realm from RealmManager and works inside one
 * transaction: it loads the shift, drawer, shop and staff rows, changes their balances, and
 * inserts a drawer statement with any matching petty-cash or staff transaction and a notification.
 * It then queues every new or changed row through UploadQueueApi before it commits and closes. The
 * methods share state through AccountObject: startShiftWith sets currentShiftId, cashOutWith and
 * cashInWith find their shift by it, and endShiftWith resets it to 0, so a shift must be started
 * before cash can move through it.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.realm.objects.CompanyStaffTransaction
import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.realm.objects.ShopCashDrawer
import com.prironix.POSERVA.realm.objects.ShopCashDrawerStatement
import com.prironix.POSERVA.realm.objects.ShopPettyCashTransaction
import com.prironix.POSERVA.realm.objects.ShopShift
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.CashDrawerStatementType
import com.prironix.POSERVA.utilities.enums.PettyCashTransactionType
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.google.gson.JsonObject
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate

import io.realm.Sort

/**
 * Has no fields of its own. All state it reads or writes is in the realm or in AccountObject.
 */
object ShiftApi {

    /**
     * This returns the newest open shift (status 1, not deleted) for the current shift staff. If
     * there is none, or no realm is available, it returns a new empty ShopShift rather than null.
     * The result is an unmanaged copy taken before its realm was closed.
     */
    fun getCurrentShift(): ShopShift {
        val realm = RealmManager.realm
        realm?.let {
            val shift = it.where(ShopShift::class.java)
                .equalTo("staff_id", AccountObject.shiftStaffId)
                .equalTo("status", 1)
                .isNull("deleted_at").sort("created_at", Sort.DESCENDING).findFirst()
                ?.let { found -> it.copyFromRealm(found) }
            realm.close()
            // This is reached only when a realm was available; a null realm skips straight to the
            // empty ShopShift at the end.
            shift?.let {
                return it
            }
        }
        return ShopShift()
    }

    /**
     * Finds the newest open (status 1), undeleted shift on a given drawer, whichever staff started
     * it. It returns an unmanaged copy, or null when there is no such shift or no realm, unlike
     * getCurrentShift, which returns an empty ShopShift.
     */
    fun getCurrentShiftOfDrawer(drawerId: Int): ShopShift? {
        val realm = RealmManager.realm
        realm?.let {
            // Sorting by created_at descending and taking the first row picks the latest shift if
            // more than one open shift exists on the drawer.
            val shift = it.where(ShopShift::class.java).equalTo("status", 1)
                .equalTo("cash_drawer_id", drawerId).isNull("deleted_at")
                .sort("created_at", Sort.DESCENDING).findFirst()
            shift?.let {
                // The copy must be taken before close on the next line, because the managed row
                // from findFirst cannot be read once its realm is closed.
                val copyShift = realm.copyFromRealm(it)
                realm.close()
                return copyShift
            }
            // The realm is also closed on the no-match path, so it is released whether or not a
            // shift was found.
            realm.close()
        }
        return null
    }

    /**
     * Same lookup as getCurrentShiftOfDrawer but for status 0, the value endShiftWith writes when
     * it closes a shift. It returns the most recently created ended shift on the drawer, or null.
     */
    fun getLastShiftOfDrawer(drawerId: Int): ShopShift? {
        val realm = RealmManager.realm
        realm?.let {
            val shift = it.where(ShopShift::class.java).equalTo("status", 0)
                .equalTo("cash_drawer_id", drawerId).isNull("deleted_at")
                .sort("created_at", Sort.DESCENDING).findFirst()
            shift?.let {
                // The copy is taken before close for the same reason as in
                // getCurrentShiftOfDrawer.
                val copyShift = realm.copyFromRealm(it)
                realm.close()
                return copyShift
            }
            realm.close()
        }
        return null
    }

    /**
     * Returns an unmanaged copy of the newest undeleted statement of type 4 for the given shift,
     * or null when none exists or no realm is available.
     */
    fun getLastStatementOfShift(shiftId: Int): ShopCashDrawerStatement? {
        val realm = RealmManager.realm
        realm?.let {
            val statement = it.where(ShopCashDrawerStatement::class.java).equalTo("shift_id", shiftId)
                .isNull("deleted_at").equalTo("type", 4)
                .sort("created_at", Sort.DESCENDING).findFirst()
            statement?.let {
                val copyStatement = realm.copyFromRealm(it)
                realm.close()
                return copyStatement
            }
            realm.close()
        }
        return null
    }

    /**
     * Closes the shift in AccountObject.currentShiftId with the counted closingCash. It records
     * the cash shortfall, writes an end-of-shift statement approved by staff wsId, moves the
     * counted cash into shop petty cash, empties and closes the drawer, and queues each change for
     * upload. The callback gets false only when the shift was started by a different staff member.
     */
    fun endShiftWith(closingCash: Double, wsId: Int, result: (Boolean, String) -> Unit) {
        val realm = RealmManager.realm
        realm?.let {
            // All reads and writes below share this one transaction, so the commit at the end
            // applies them together and cancelTransaction discards them together.
            realm.beginTransaction()
            val shift = it.where(ShopShift::class.java)
                .equalTo("id", AccountObject.currentShiftId).findFirst()
            shift?.let {
                val drawer = realm.where(ShopCashDrawer::class.java)
                    .equalTo("id", shift.cash_drawer_id).findFirst()
                val staff = realm.where(CompanyStaff::class.java)
                    .equalTo("id", shift.staff_id).findFirst()
                val shop =
                    realm.where(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
                // If the drawer, staff or shop row is missing, return@let leaves the block before
                // anything is changed and goes on to the commit below.
                if (drawer == null || staff == null || shop == null) return@let
                // Only the staff member who started the shift may end it. The transaction is
                // cancelled and the realm closed before the callback, and the early return skips
                // the commit, so nothing is written.
                if (AccountObject.shiftStaffId != shift.staff_id) {
                    realm.cancelTransaction()
                    realm.close()
                    result(false, "This shift started by " + staff.fullname)
                    return
                }
                // The shortfall is counted cash minus the drawer's expected cash balance, so a
                // negative value means cash is missing. Counting 480 against a balance of 500
                // gives -20, and counting 510 gives 10.
                val balanceShort = closingCash - drawer.cash_balance
                shift.status = 0
                shift.end_shift = DateTime.now().toDate()
                shift.end_shift_bal = closingCash
                // Card and wallet end balances are taken straight from the drawer, and their short
                // fields are set to 0.0 rather than computed.
                shift.cc_end_shift_bal = drawer.credit_balance
                shift.wallet_end_shift_bal = drawer.wallet_balance
                shift.cash_short = balanceShort
                shift.cc_short = 0.0
                shift.wallet_short = 0.0
                shift.updated_at = DateTime.now().toDate()

                // The end-of-shift statement records the whole counted amount leaving the drawer
                // as a negative amount. Its current balances are all 0.0 because the drawer is
                // emptied further down.
                val statement = ShopCashDrawerStatement()
                // The id is assigned before insertion because the petty-cash transaction's remark
                // below refers to statement.id.
                statement.id = ShopCashDrawerStatement.incrementID(realm)
                statement.shop_id = shop.id
                statement.shop_cid = shop.cid
                statement.cash_drawer_id = drawer.id
                statement.cash_drawer_cid = drawer.cid
                statement.staff_id = shift.staff_id
                statement.staff_cid = shift.staff_cid
                statement.shift_id = shift.id
                statement.shift_cid = shift.cid
                statement.amount = -closingCash
                statement.current_balance = 0.0
                statement.current_credit_balance = 0.0
                statement.current_wallet_balance = 0.0
                statement.type = CashDrawerStatementType.END_SHIFT.ordinal
                val obj = JsonObject()
                // The approver is looked up by wsId through StaffApi and is stored both in the
                // JSON remark and in approved_by and capproved_by.
                val approvedByStaff = StaffApi.getStaffWith(wsId)
                obj.addProperty("staff_name", staff.fullname)
                obj.addProperty("staff_position", staff.type_staff)
                obj.addProperty("operation", 1)
                obj.addProperty("approver_name", approvedByStaff.fullname)
                obj.addProperty("approver_position", approvedByStaff.type_staff)
                statement.approved_by = approvedByStaff.id
                statement.capproved_by = approvedByStaff.cid
                statement.remark = Methods.gson.toJson(obj)
                statement.created_at = DateTime.now().toDate()
                statement.updated_at = DateTime.now().toDate()
                // copyToRealm stores a managed copy, while the local statement stays unmanaged;
                // that local object is the one later passed to the upload queue.
                realm.copyToRealm(statement)

                // Petty cash is raised before the transaction reads it, so current_balance is the
                // balance after this deposit: petty cash 1000 plus closingCash 480 gives 1480.
                shop.petty_cash += closingCash
                val transaction = ShopPettyCashTransaction()
                transaction.id = ShopPettyCashTransaction.incrementID(realm)
                transaction.amount = closingCash
                transaction.current_balance = shop.petty_cash
                val remarkObj = JsonObject()
                // Links the petty-cash entry back to the drawer statement through its id in the
                // JSON remark.
                remarkObj.addProperty("drawer_statement_id", statement.id)
                transaction.remark = Methods.gson.toJson(remarkObj)
                transaction.type = PettyCashTransactionType.DRAWER_OPERATION.ordinal
                transaction.shop_id = shop.id
                transaction.shop_cid = shop.cid
                transaction.created_at = DateTime.now().toDate()
                transaction.updated_at = DateTime.now().toDate()
                realm.copyToRealm(transaction)

                // The notification is built before the drawer is zeroed below, so any drawer
                // values it reads are still the balances from before the close.
                val notification = NotificationApi.createCashDrawerNotification(
                    statement,
                    drawer,
                    staff,
                    shift
                )
                realm.copyToRealm(notification)

                // Marks the drawer closed with status 0 and empties all three balances.
                // startShiftWith later sets status 1 and adds the opening amount onto
                // cash_balance.
                drawer.status = 0
                drawer.cash_balance = 0.0
                drawer.credit_balance = 0.0
                drawer.wallet_balance = 0.0

                // Later cashOutWith and cashInWith calls look up their shift by this id, so after
                // this they no longer find the closed shift under it.
                AccountObject.currentShiftId = 0

                // Unmanaged snapshots of the changed managed rows are taken after every edit, so
                // the upload queue receives their final state.
                val copyShop = realm.copyFromRealm(shop)
                val copyDrawer = realm.copyFromRealm(drawer)
                val copyShift = realm.copyFromRealm(shift)
                // Each new or changed row is queued with its sync table name and id, using the
                // same realm while the transaction is still open.
                UploadQueueApi.uploadData(
                    realm,
                    Methods.getSyncTableNameFromClass(statement).name,
                    statement.id,
                    statement,
                    false
                )
                UploadQueueApi.uploadData(
                    realm,
                    Methods.getSyncTableNameFromClass(transaction).name,
                    transaction.id,
                    transaction,
                    false
                )
                UploadQueueApi.uploadData(
                    realm,
                    Methods.getSyncTableNameFromClass(copyShop).name,
                    copyShop.id,
                    copyShop,
                    false
                )
                UploadQueueApi.uploadData(
                    realm,
                    Methods.getSyncTableNameFromClass(notification).name,
                    notification.id,
                    notification,
                    false
                )
                UploadQueueApi.uploadData(
                    realm,
                    Methods.getSyncTableNameFromClass(copyDrawer).name,
                    copyDrawer.id,
                    copyDrawer,
                    false
                )
                UploadQueueApi.uploadData(
                    realm,
                    Methods.getSyncTableNameFromClass(copyShift).name,
                    copyShift.id,
                    copyShift,
                    false
                )
            }
            // The commit runs on every path that reaches it, including when the shift or a related
            // row was not found; in that case nothing was changed.
            realm.commitTransaction()
            realm.close()
        }
        result(true, "Shift Ended!")
    }

    /**
     * Opens a new shift on drawerId for AccountObject.shiftStaffId with startAmount as the opening
     * cash. The cash is drawn from shop petty cash when the staff balance is zero or negative, and
     * from the staff balance otherwise, and each source gets its own transaction row. The shift
     * becomes AccountObject.currentShiftId only when the drawer, shop and staff rows all exist.
     */
    fun startShiftWith(startAmount: Double, drawerId: Int, result: (Boolean, String) -> Unit) {
        val realm = RealmManager.realm
        realm?.let {
            realm.beginTransaction()
            val drawer =
                realm.where(ShopCashDrawer::class.java).equalTo("id", drawerId).findFirst()
            val shop =
                realm.where(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            val staff = realm.where(CompanyStaff::class.java)
                .equalTo("id", AccountObject.shiftStaffId).findFirst()
            // All three rows must exist. If any is missing, the nested lets skip every change and
            // an empty transaction is committed.
            drawer?.let {
                shop?.let {
                    staff?.let {
                        // The opening amount is added to whatever cash the drawer already holds.
                        // After endShiftWith zeroes it, 0 plus 200 gives 200, but a drawer left at
                        // 50 would open at 250.
                        drawer.cash_balance += startAmount
                        drawer.updated_at = DateTime.now().toDate()
                        drawer.status = 1

                        val shift = ShopShift()
                        // The id is assigned now, before the shift is inserted, because the
                        // statement below stores it as shift_id.
                        shift.id = ShopShift.incrementID(realm)
                        shift.cash_drawer_id = drawer.id
                        shift.cash_drawer_cid = drawer.cid
                        shift.staff_id = staff.id
                        shift.staff_cid = staff.cid
                        shift.status = 1
                        shift.start_shift = DateTime.now().toDate()
                        // Read after the increment above, so the recorded start balance includes
                        // the opening amount.
                        shift.start_shift_bal = drawer.cash_balance
                        // The shift's card and wallet start balances are set to 0.0, while the
                        // statement below copies the drawer's current card and wallet balances.
                        shift.cc_start_shift_bal = 0.0
                        shift.wallet_start_shift_bal = 0.0
                        shift.created_at = DateTime.now().toDate()
                        shift.updated_at = DateTime.now().toDate()

                        val statement = ShopCashDrawerStatement()
                        statement.id = ShopCashDrawerStatement.incrementID(realm)
                        statement.shop_id = shop.id
                        statement.shop_cid = shop.cid
                        statement.cash_drawer_id = drawer.id
                        statement.cash_drawer_cid = drawer.cid
                        statement.staff_id = staff.id
                        statement.staff_cid = staff.cid
                        statement.shift_id = shift.id
                        statement.amount = startAmount
                        // Like the shift's start balance, this is read after the opening amount
                        // was added to the drawer.
                        statement.current_balance = drawer.cash_balance
                        statement.current_credit_balance = drawer.credit_balance
                        statement.current_wallet_balance = drawer.wallet_balance
                        statement.type = CashDrawerStatementType.START_SHIFT.ordinal
                        val obj = JsonObject()
                        obj.addProperty("staff_name", staff.fullname)
                        obj.addProperty("staff_position", staff.type_staff)
                        statement.remark = Methods.gson.toJson(obj)
                        statement.created_at = DateTime.now().toDate()
                        statement.updated_at = DateTime.now().toDate()

                        // Opening cash comes from petty cash unless the staff has a positive balance
                        if (staff.staff_balance <= 0) {
                            obj.addProperty("remark", 2)

                            // Petty cash is read once and used for both the transaction and the
                            // shop. With petty cash 1000 and startAmount 200, the transaction is
                            // -200 and both its current_balance and the new petty cash are 800;
                            // nothing here stops the result going below zero.
                            val petty_cash = shop.petty_cash
                            val transaction = ShopPettyCashTransaction()
                            transaction.id = ShopPettyCashTransaction.incrementID(realm)
                            transaction.amount = -startAmount
                            transaction.current_balance = petty_cash - startAmount
                            val obj = JsonObject()
                            // Points the petty-cash entry at the statement id assigned above,
                            // before the statement itself is inserted.
                            obj.addProperty("drawer_statement_id", statement.id)
                            transaction.remark = Methods.gson.toJson(obj)
                            transaction.type = PettyCashTransactionType.NORMAL_TRANSACTION.ordinal
                            transaction.shop_id = shop.id
                            transaction.shop_cid = shop.cid
                            transaction.created_at = DateTime.now().toDate()
                            transaction.updated_at = DateTime.now().toDate()

                            shop.petty_cash = petty_cash - startAmount

                            realm.copyToRealm(transaction)
                            UploadQueueApi.uploadData(
                                Methods.getSyncTableNameFromClass(transaction).name,
                                transaction.id,
                                transaction,
                                false
                            )
                        } else {
                            obj.addProperty("remark", 4)

                            // Taken only when staff_balance is above 0. A balance of 300 and a
                            // startAmount of 200 leave 100, and a balance of 100 leaves -100,
                            // because the amount is not limited to the balance.
                            val staff_balance = staff.staff_balance
                            val transaction = CompanyStaffTransaction()
                            transaction.id = CompanyStaffTransaction.incrementID(realm)
                            transaction.amount = -startAmount
                            transaction.current_balance = staff_balance - startAmount
                            val obj = JsonObject()
                            obj.addProperty("drawer_statement_id", statement.id)
                            transaction.remark = Methods.gson.toJson(obj)
                            transaction.type = PettyCashTransactionType.DRAWER_OPERATION.ordinal
                            transaction.staff_id = staff.id
                            transaction.staff_cid = staff.cid
                            transaction.created_at = DateTime.now().toDate()
                            transaction.updated_at = DateTime.now().toDate()

                            // The staff row is managed, so this change is saved by the commit and
                            // also appears in the copyStaff snapshot queued below.
                            staff.staff_balance = staff_balance - startAmount

                            realm.copyToRealm(transaction)
                            UploadQueueApi.uploadData(
                                Methods.getSyncTableNameFromClass(transaction).name,
                                transaction.id,
                                transaction,
                                false
                            )
                        }

                        // The shift and the statement are inserted only after the branch, once
                        // every field they carry has been set.
                        realm.copyToRealm(shift)
                        realm.copyToRealm(statement)
                        // The notification gets the managed drawer and staff and the unmanaged
                        // shift and statement, all with their final values.
                        val notification = NotificationApi.createCashDrawerNotification(
                            statement,
                            drawer,
                            staff,
                            shift
                        )
                        realm.copyToRealm(notification)

                        // Snapshots are taken after the drawer, shop and staff edits above, so the
                        // uploads carry the new balances.
                        val copyShop = realm.copyFromRealm(shop)
                        val copyDrawer = realm.copyFromRealm(drawer)
                        val copyStaff = realm.copyFromRealm(staff)
                        UploadQueueApi.uploadData(
                            realm,
                            Methods.getSyncTableNameFromClass(copyShop).name,
                            copyShop.id,
                            copyShop,
                            false
                        )
                        UploadQueueApi.uploadData(
                            realm,
                            Methods.getSyncTableNameFromClass(copyStaff).name,
                            copyStaff.id,
                            copyStaff,
                            false
                        )
                        UploadQueueApi.uploadData(
                            realm,
                            Methods.getSyncTableNameFromClass(statement).name,
                            statement.id,
                            statement,
                            false
                        )
                        UploadQueueApi.uploadData(
                            realm,
                            Methods.getSyncTableNameFromClass(copyDrawer).name,
                            copyDrawer.id,
                            copyDrawer,
                            false
                        )
                        // The shift is passed directly because the local object is still the
                        // unmanaged instance given to copyToRealm.
                        UploadQueueApi.uploadData(
                            realm,
                            Methods.getSyncTableNameFromClass(shift).name,
                            shift.id,
                            shift,
                            false
                        )
                        // Set last and only inside the innermost let, so when a lookup fails the
                        // earlier currentShiftId is left unchanged.
                        AccountObject.currentShiftId = shift.id
                    }
                }
            }
            // Commits all rows inserted and changed above in one step, then releases the realm.
            realm.commitTransaction()
            realm.close()
        }
        result(true, "Shift Started!")
    }

    /**
     * Takes cashOutAmount out of the current shift's drawer, using reason as the statement type,
     * staffId as the approver and remark as the reason text in the statement's JSON. A PETTY_CASH
     * reason moves the amount into shop petty cash and a CASH_FLOAT reason into the current shift
     * staff's balance; any other reason only lowers the drawer. There is no callback, and nothing
     * changes when the shift, drawer, shop or staff row is missing.
     */
    fun cashOutWith(cashOutAmount: Double, staffId: Int, reason: Int, remark: String) {
        val realm = RealmManager.realm
        realm?.let {
            realm.beginTransaction()
            // The shift is found by AccountObject.currentShiftId, so it must have been started by
            // startShiftWith and not yet ended.
            val shift = it.where(ShopShift::class.java)
                .equalTo("id", AccountObject.currentShiftId).findFirst()
            shift?.let {
                val drawer = realm.where(ShopCashDrawer::class.java)
                    .equalTo("id", shift.cash_drawer_id).findFirst()
                val shop =
                    realm.where(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
                // The acting staff is the current shift staff, not staffId; staffId is used only
                // to look up the approver.
                val staff = realm.where(CompanyStaff::class.java)
                    .equalTo("id", AccountObject.shiftStaffId).findFirst()
                drawer?.let {
                    shop?.let {
                        staff?.let {
                            // The drawer balance drops before the statement reads it: 500 less a
                            // cash-out of 120 gives a current_balance of 380.
                            drawer.cash_balance -= cashOutAmount
                            drawer.updated_at = DateTime.now().toDate()

                            val statement = ShopCashDrawerStatement()
                            statement.id = ShopCashDrawerStatement.incrementID(realm)
                            statement.shop_id = shop.id
                            statement.shop_cid = shop.cid
                            statement.cash_drawer_id = drawer.id
                            statement.cash_drawer_cid = drawer.cid
                            statement.staff_id = staff.id
                            statement.staff_cid = staff.cid
                            statement.shift_id = shift.id
                            statement.shift_cid = shift.cid
                            statement.amount = -cashOutAmount
                            statement.current_balance = drawer.cash_balance
                            statement.current_credit_balance = drawer.credit_balance
                            statement.current_wallet_balance = drawer.wallet_balance
                            // The caller's reason is stored as the statement type as it is, so it
                            // must be a CashDrawerStatementType ordinal for the branches below to
                            // match.
                            statement.type = reason
                            val obj = JsonObject()
                            val approvedByStaff = StaffApi.getStaffWith(staffId)
                            obj.addProperty("staff_name", staff.fullname)
                            obj.addProperty("staff_position", staff.type_staff)
                            obj.addProperty("reason", remark)
                            obj.addProperty("approver_name", approvedByStaff.fullname)
                            obj.addProperty("approver_position", approvedByStaff.type_staff)
                            statement.approved_by = approvedByStaff.id
                            statement.capproved_by = approvedByStaff.cid
                            statement.remark = Methods.gson.toJson(obj)
                            statement.created_at = DateTime.now().toDate()
                            statement.updated_at = DateTime.now().toDate()

                            // Cash leaving the drawer goes into petty cash: petty cash 1000 plus
                            // 120 gives 1120, both as the new petty cash and as the transaction's
                            // current_balance.
                            if (reason == CashDrawerStatementType.PETTY_CASH.ordinal) {
                                obj.addProperty("remark", 0)

                                val petty_cash = shop.petty_cash
                                val transaction = ShopPettyCashTransaction()
                                transaction.id = ShopPettyCashTransaction.incrementID(realm)
                                transaction.amount = cashOutAmount
                                transaction.current_balance = petty_cash + cashOutAmount
                                val obj = JsonObject()
                                // The JSON remark links this petty-cash entry to the drawer
                                // statement's id.
                                obj.addProperty("drawer_statement_id", statement.id)
                                transaction.remark = Methods.gson.toJson(obj)
                                transaction.type =
                                    PettyCashTransactionType.DRAWER_OPERATION.ordinal
                                transaction.shop_id = shop.id
                                transaction.shop_cid = shop.cid
                                transaction.created_at = DateTime.now().toDate()
                                transaction.updated_at = DateTime.now().toDate()

                                shop.petty_cash = petty_cash + cashOutAmount

                                realm.copyToRealm(transaction)
                                UploadQueueApi.uploadData(
                                    realm,
                                    Methods.getSyncTableNameFromClass(transaction).name,
                                    transaction.id,
                                    transaction,
                                    false
                                )
                            }
                            // Cash leaving the drawer goes into the staff member's balance: 300
                            // plus 120 gives 420, recorded as a positive staff transaction.
                            if (reason == CashDrawerStatementType.CASH_FLOAT.ordinal) {
                                obj.addProperty("remark", 0)

                                val staff_balance = staff.staff_balance
                                val transaction = CompanyStaffTransaction()
                                transaction.id = CompanyStaffTransaction.incrementID(realm)
                                transaction.amount = cashOutAmount
                                transaction.current_balance = staff_balance + cashOutAmount
                                val obj = JsonObject()
                                obj.addProperty("drawer_statement_id", statement.id)
                                transaction.remark = Methods.gson.toJson(obj)
                                transaction.type =
                                    PettyCashTransactionType.DRAWER_OPERATION.ordinal
                                transaction.staff_id = staff.id
                                transaction.staff_cid = staff.cid
                                transaction.created_at = DateTime.now().toDate()
                                transaction.updated_at = DateTime.now().toDate()

                                // The staff row is managed, so this new balance is saved by the
                                // commit and shows in the copyStaff snapshot queued below.
                                staff.staff_balance = staff_balance + cashOutAmount

                                realm.copyToRealm(transaction)
                                UploadQueueApi.uploadData(
                                    realm,
                                    Methods.getSyncTableNameFromClass(transaction).name,
                                    transaction.id,
                                    transaction,
                                    false
                                )
                            }

                            // The statement is inserted after the branches, which only read its
                            // id.
                            realm.copyToRealm(statement)
                            val notification = NotificationApi.createCashDrawerNotification(
                                statement,
                                drawer,
                                staff,
                                shift
                            )
                            realm.copyToRealm(notification)

                            // Snapshots are taken after every balance edit, so the staff, shop and
                            // drawer uploads carry their final values whichever branch ran.
                            val copyStaff = realm.copyFromRealm(staff)
                            val copyShop = realm.copyFromRealm(shop)
                            val copyDrawer = realm.copyFromRealm(drawer)
                            UploadQueueApi.uploadData(
                                realm,
                                Methods.getSyncTableNameFromClass(copyStaff).name,
                                copyStaff.id,
                                copyStaff,
                                false
                            )
                            UploadQueueApi.uploadData(
                                realm,
                                Methods.getSyncTableNameFromClass(copyShop).name,
                                copyShop.id,
                                copyShop,
                                false
                            )
                            UploadQueueApi.uploadData(
                                realm,
                                Methods.getSyncTableNameFromClass(notification).name,
                                notification.id,
                                notification,
                                false
                            )
                            UploadQueueApi.uploadData(
                                realm,
                                Methods.getSyncTableNameFromClass(copyDrawer).name,
                                copyDrawer.id,
                                copyDrawer,
                                false
                            )
                            UploadQueueApi.uploadData(
                                realm,
                                Methods.getSyncTableNameFromClass(statement).name,
                                statement.id,
                                statement,
                                false
                            )
                        }
                    }
                }
            }
            // Commits the drawer, petty-cash or staff changes and the new rows together, then
            // releases the realm.
            realm.commitTransaction()
            realm.close()
        }
    }

    /**
     * Mirror of cashOutWith that adds cashInAmount to the current shift's drawer, with the same
     * approver and remark handling. Only a PETTY_CASH reason has a matching entry on the other
     * side, which takes the amount out of shop petty cash; every other reason, CASH_FLOAT
     * included, only raises the drawer.
     */
    fun cashInWith(cashInAmount: Double, staffId: Int, reason: Int, remark: String) {
        val realm = RealmManager.realm
        realm?.let {
            realm.beginTransaction()
            // As in cashOutWith, the shift comes from AccountObject.currentShiftId, so an ended or
            // never-started shift means nothing is written.
            val shift = it.where(ShopShift::class.java)
                .equalTo("id", AccountObject.currentShiftId).findFirst()
            shift?.let {
                val drawer = realm.where(ShopCashDrawer::class.java)
                    .equalTo("id", shift.cash_drawer_id).findFirst()
                val shop =
                    realm.where(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
                val staff = realm.where(CompanyStaff::class.java)
                    .equalTo("id", AccountObject.shiftStaffId).findFirst()
                drawer?.let {
                    shop?.let {
                        staff?.let {
                            // A drawer at 500 plus a cash-in of 150 gives a current_balance of 650
                            // on the statement.
                            drawer.cash_balance += cashInAmount
                            drawer.updated_at = DateTime.now().toDate()

                            val statement = ShopCashDrawerStatement()
                            statement.id = ShopCashDrawerStatement.incrementID(realm)
                            statement.shop_id = shop.id
                            statement.shop_cid = shop.cid
                            statement.cash_drawer_id = drawer.id
                            statement.cash_drawer_cid = drawer.cid
                            statement.staff_id = staff.id
                            statement.staff_cid = staff.cid
                            statement.shift_id = shift.id
                            statement.shift_cid = shift.cid
                            statement.amount = cashInAmount
                            statement.current_balance = drawer.cash_balance
                            statement.current_credit_balance = drawer.credit_balance
                            statement.current_wallet_balance = drawer.wallet_balance
                            // The reason is stored as the statement type as it is; only the
                            // PETTY_CASH ordinal triggers the branch below.
                            statement.type = reason
                            val obj = JsonObject()
                            val approvedByStaff = StaffApi.getStaffWith(staffId)
                            obj.addProperty("staff_name", staff.fullname)
                            obj.addProperty("staff_position", staff.type_staff)
                            obj.addProperty("reason", remark)
                            obj.addProperty("approver_name", approvedByStaff.fullname)
                            obj.addProperty("approver_position", approvedByStaff.type_staff)
                            statement.approved_by = approvedByStaff.id
                            statement.capproved_by = approvedByStaff.cid
                            statement.remark = Methods.gson.toJson(obj)
                            statement.created_at = DateTime.now().toDate()
                            statement.updated_at = DateTime.now().toDate()

                            // Petty cash funds the cash-in: 1000 less 150 leaves 850, recorded as
                            // a -150 transaction whose current_balance is 850.
                            if (reason == CashDrawerStatementType.PETTY_CASH.ordinal) {
                                obj.addProperty("remark", 0)

                                val petty_cash = shop.petty_cash
                                val transaction = ShopPettyCashTransaction()
                                transaction.id = ShopPettyCashTransaction.incrementID(realm)
                                transaction.amount = -cashInAmount
                                transaction.current_balance = petty_cash - cashInAmount
                                val obj = JsonObject()
                                obj.addProperty("drawer_statement_id", statement.id)
                                transaction.remark = Methods.gson.toJson(obj)
                                transaction.type =
                                    PettyCashTransactionType.DRAWER_OPERATION.ordinal
                                transaction.shop_id = shop.id
                                transaction.shop_cid = shop.cid
                                transaction.created_at = DateTime.now().toDate()
                                transaction.updated_at = DateTime.now().toDate()

                                shop.petty_cash = petty_cash - cashInAmount

                                realm.copyToRealm(transaction)
                                UploadQueueApi.uploadData(
                                    realm,
                                    Methods.getSyncTableNameFromClass(transaction).name,
                                    transaction.id,
                                    transaction,
                                    false
                                )
                            }

                            // The statement is inserted after the branch, which only needs its
                            // already assigned id.
                            realm.copyToRealm(statement)
                            val notification = NotificationApi.createCashDrawerNotification(
                                statement,
                                drawer,
                                staff,
                                shift
                            )
                            realm.copyToRealm(notification)

                            // Snapshots are taken after every edit, so the queued staff, shop and
                            // drawer rows match what the commit stores.
                            val copyStaff = realm.copyFromRealm(staff)
                            val copyShop = realm.copyFromRealm(shop)
                            val copyDrawer = realm.copyFromRealm(drawer)
                            UploadQueueApi.uploadData(
                                realm,
                                Methods.getSyncTableNameFromClass(copyStaff).name,
                                copyStaff.id,
                                copyStaff,
                                false
                            )
                            UploadQueueApi.uploadData(
                                realm,
                                Methods.getSyncTableNameFromClass(copyShop).name,
                                copyShop.id,
                                copyShop,
                                false
                            )
                            UploadQueueApi.uploadData(
                                realm,
                                Methods.getSyncTableNameFromClass(notification).name,
                                notification.id,
                                notification,
                                false
                            )
                            UploadQueueApi.uploadData(
                                realm,
                                Methods.getSyncTableNameFromClass(copyDrawer).name,
                                copyDrawer.id,
                                copyDrawer,
                                false
                            )
                            UploadQueueApi.uploadData(
                                realm,
                                Methods.getSyncTableNameFromClass(statement).name,
                                statement.id,
                                statement,
                                false
                            )
                        }
                    }
                }
            }
            // Commits the drawer and petty-cash changes with the new statement, transaction and
            // notification rows, then releases the realm.
            realm.commitTransaction()
            realm.close()
        }
    }
}
