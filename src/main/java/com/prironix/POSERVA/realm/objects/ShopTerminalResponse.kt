/*
 * Stores one payment-terminal transaction result as a Realm row and links it to a ShopTerminal and
 * a ShopReceipt through id/cid pairs. Each row and each link carries two keys: id is the local
 * key, and cid is the number that arrives in JSON. The deserializer parses a row with Methods.gson
 * and then turns incoming numbers into cids. It looks up matching local rows to fill in the ids,
 * and allocates a new local id through incrementID when no row matches. The RealmInterface
 * overrides list the parent tables and their key columns so that cid changes can be passed along
 * between related tables.
 */
package com.prironix.POSERVA.realm.objects

import com.prironix.POSERVA.realm.utilities.DownTableIdPairInfo
import com.prironix.POSERVA.realm.utilities.IdPair
import com.prironix.POSERVA.realm.utilities.ParentTableCidInfo
import com.prironix.POSERVA.realm.utilities.ParentTableInfo
import com.prironix.POSERVA.realm.utilities.RealmInterface
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import io.realm.Realm
import io.realm.RealmObject
import io.realm.Sort
import io.realm.annotations.PrimaryKey
import java.lang.reflect.Type
import java.util.Date

/**
 * Strings default to empty rather than null, and the numbers default to 0. id is the Realm primary
 * key, so writing the same id again targets the same row.
 */
open class ShopTerminalResponse(
        @PrimaryKey
        @JvmField var id: Int = 0,
        @JvmField var cid: Int = 0,
        @JvmField var order_receipt_id: Int = 0,
        @JvmField var order_receipt_cid: Int = 0,
        @JvmField var shop_terminal_id: Int = 0,
        @JvmField var shop_terminal_cid: Int = 0,
        @JvmField var appId: String? = "",
        @JvmField var appType: String? = "",
        @JvmField var transType: String? = "",
        @JvmField var misId: String? = "",
        @JvmField var orderId: String? = "",
        @JvmField var platformId: String? = "",
        @JvmField var businessId: String? = "",
        @JvmField var amount:  Long? = 0,
        @JvmField var oriOrderId: String? = "",
        @JvmField var resultMsg: String? = "",
        @JvmField var resultCode: String? = "",
        @JvmField var model: String? = "",
        @JvmField var version: String? = "",
        @JvmField var transDate: String? = "",
        @JvmField var transTime: String? = "",
        @JvmField var operatorId: String? = "",
        @JvmField var terminalId: String? = "",
        @JvmField var merchantId: String? = "",
        @JvmField var merchantName: String? = "",
        @JvmField var cardNum: String? = "",
        @JvmField var cardType: String? = "",
        @JvmField var issuer: String? = "",
        @JvmField var acquirer: String? = "",
        @JvmField var accountType: String? = "",
        @JvmField var authNum: String? = "",
        @JvmField var batchNum: String? = "",
        @JvmField var voucherNum: String? = "",
        @JvmField var referenceNum: String? = "",
        @JvmField var platform: String? = "",
        @JvmField var transactionType: Int? = 0,
        @JvmField var created_at: Date? = null,
        @JvmField var updated_at: Date? = null,
        @JvmField var deleted_at: Date? = null
) : RealmObject(), RealmInterface  {

    // @JvmField stops Kotlin from generating property accessors, so these hand-written get/set
    // functions can use the plain getter and setter names without a JVM signature clash.
    fun getId() = id
    fun setId(id: Int) { this.id = id }

    fun getCid() = cid
    fun setCid(cid: Int) { this.cid = cid }

    fun getOrder_receipt_id() = order_receipt_id
    fun setOrder_receipt_id(order_receipt_id: Int) { this.order_receipt_id = order_receipt_id }

    fun getOrder_receipt_cid() = order_receipt_cid
    fun setOrder_receipt_cid(order_receipt_cid: Int) { this.order_receipt_cid = order_receipt_cid }

    fun getShop_terminal_id() = shop_terminal_id
    fun setShop_terminal_id(shop_terminal_id: Int) { this.shop_terminal_id = shop_terminal_id }

    fun getShop_terminal_cid() = shop_terminal_cid
    fun setShop_terminal_cid(shop_terminal_cid: Int) { this.shop_terminal_cid = shop_terminal_cid }

    fun getAppId() = appId
    fun setAppId(appId: String?) { this.appId = appId }

    fun getAppType() = appType
    fun setAppType(appType: String?) { this.appType = appType }

    fun getTransType() = transType
    fun setTransType(transType: String?) { this.transType = transType }

    fun getMisId() = misId
    fun setMisId(misId: String?) { this.misId = misId }

    fun getOrderId() = orderId
    fun setOrderId(orderId: String?) { this.orderId = orderId }

    fun getPlatformId() = platformId
    fun setPlatformId(platformId: String?) { this.platformId = platformId }

    fun getBusinessId() = businessId
    fun setBusinessId(businessId: String?) { this.businessId = businessId }

    fun getAmount() = amount
    fun setAmount(amount: Long?) { this.amount = amount }

    fun getOriOrderId() = oriOrderId
    fun setOriOrderId(oriOrderId: String?) { this.oriOrderId = oriOrderId }

    fun getResultMsg() = resultMsg
    fun setResultMsg(resultMsg: String?) { this.resultMsg = resultMsg }

    fun getResultCode() = resultCode
    fun setResultCode(resultCode: String?) { this.resultCode = resultCode }

    fun getModel() = model
    fun setModel(model: String?) { this.model = model }

    fun getVersion() = version
    fun setVersion(version: String?) { this.version = version }

    fun getTransDate() = transDate
    fun setTransDate(transDate: String?) { this.transDate = transDate }

    fun getTransTime() = transTime
    fun setTransTime(transTime: String?) { this.transTime = transTime }

    fun getOperatorId() = operatorId
    fun setOperatorId(operatorId: String?) { this.operatorId = operatorId }

    fun getTerminalId() = terminalId
    fun setTerminalId(terminalId: String?) { this.terminalId = terminalId }

    fun getMerchantId() = merchantId
    fun setMerchantId(merchantId: String?) { this.merchantId = merchantId }

    fun getMerchantName() = merchantName
    fun setMerchantName(merchantName: String?) { this.merchantName = merchantName }

    fun getCardNum() = cardNum
    fun setCardNum(cardNum: String?) { this.cardNum = cardNum }

    fun getCardType() = cardType
    fun setCardType(cardType: String?) { this.cardType = cardType }

    fun getIssuer() = issuer
    fun setIssuer(issuer: String?) { this.issuer = issuer }

    fun getAcquirer() = acquirer
    fun setAcquirer(acquirer: String?) { this.acquirer = acquirer }

    fun getAccountType() = accountType
    fun setAccountType(accountType: String?) { this.accountType = accountType }

    fun getAuthNum() = authNum
    fun setAuthNum(authNum: String?) { this.authNum = authNum }

    fun getBatchNum() = batchNum
    fun setBatchNum(batchNum: String?) { this.batchNum = batchNum }

    fun getVoucherNum() = voucherNum
    fun setVoucherNum(voucherNum: String?) { this.voucherNum = voucherNum }

    fun getReferenceNum() = referenceNum
    fun setReferenceNum(referenceNum: String?) { this.referenceNum = referenceNum }

    fun getPlatform() = platform
    fun setPlatform(platform: String?) { this.platform = platform }

    fun getTransactionType() = transactionType
    fun setTransactionType(transactionType: Int?) { this.transactionType = transactionType }

    fun getCreated_at() = created_at
    fun setCreated_at(created_at: Date?) { this.created_at = created_at }

    fun getUpdated_at() = updated_at
    fun setUpdated_at(updated_at: Date?) { this.updated_at = updated_at }

    fun getDeleted_at() = deleted_at
    fun setDeleted_at(deleted_at: Date?) { this.deleted_at = deleted_at }

    // Returns the local key and the incoming key together, in the order (id, cid).
    override fun getIdPair(): IdPair {
        return  IdPair(id, cid)
    }

    // Only cid changes here, and the local primary key stays as it is. Rows that point at this one
    // are updated separately through setParentCid.
    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    // Filtering on the primary key matches at most one row. setInt then writes newCid into
    // whichever column the caller names. Realm only allows this inside a write transaction on db.
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(this.javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    // The three arrays are read in parallel by index: index 0 is the ShopTerminal link and index 1
    // is the ShopReceipt link. Reordering one array without the others would pair a parent class
    // with the wrong id or column name.
    override fun getParentTable(): ParentTableInfo {
        val parentTableClasses = arrayOf(ShopTerminal::class.java,ShopReceipt::class.java)
        val parentTableIds = arrayOf(shop_terminal_id,order_receipt_id)
        val parentTableCidFieldName = arrayOf("shop_terminal_cid","order_receipt_cid")

        return ParentTableInfo(parentTableClasses,parentTableIds,parentTableCidFieldName);
    }

    // Mirrors getParentTable in the same index order, but pairs each parent's cid value with the
    // name of this row's local id column for that parent.
    override fun getParentTableCid(): ParentTableCidInfo {
        val parentTableClasses = arrayOf(ShopTerminal::class.java,ShopReceipt::class.java)
        val parentTableCids = arrayOf(shop_terminal_cid,order_receipt_cid)
        val parentTableIdFieldName = arrayOf("shop_terminal_id","order_receipt_id")

        return ParentTableCidInfo(parentTableClasses,parentTableCids,parentTableIdFieldName);
    }

    // Empty arrays report that no other table refers to this one.
    override fun getDownTable(): DownTableIdPairInfo {
        val downTableClasses = arrayOf<Class<RealmObject>>()
        val downTableIds = arrayOf<String>()
        val downTableCids = arrayOf<String>()

        return DownTableIdPairInfo(downTableClasses,downTableIds,downTableCids);
    }



    companion object {


        //auto increment
        var localId = 0
        /**
         * Synchronized on the companion object so that two concurrent callers cannot get the same
         * id. On the first call it loads the largest stored id and afterwards counts up only in
         * memory. Example: largest id 41 returns 42, then 43 on the next call. An empty table
         * returns 1.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            if(localId == 0) {
                val response = db.where(ShopTerminalResponse::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (response != null) {
                    localId = response.getId()
                }
            }
            return ++localId
        }

        /**
         * Returns the first row whose incoming key equals cid, or null when there is none.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopTerminalResponse? {
            return db.where(ShopTerminalResponse::class.java).equalTo("cid",cid).findFirst()
        }

    }






    // Gson adapter that fixes up the keys after a normal parse, so an incoming record maps onto an
    // existing local row instead of duplicating it.
    class ShopTerminalDeserializer :
            JsonDeserializer<ShopTerminalResponse> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopTerminalResponse  {

            // Methods.gson fills every field first, then the blocks below rewrite the id/cid
            // pairs. The rewrite happens only when the JSON does not already supply a cid.
            val response = Methods.gson.fromJson(json?.getAsJsonObject(), ShopTerminalResponse::class.java)

            // With no "cid" in the JSON, the incoming id is treated as the cid. Example: {"id":7}
            // gives cid 7. If a stored row has cid 7 and id 3, the id becomes 3 and saving
            // replaces that row. If no row matches, the next incrementID value is used. Without an
            // open Realm, the id stays 7.
            if(json?.asJsonObject != null && !json.asJsonObject.has("cid")){
                response.setCid(response.getId())
                val realm: Realm? = RealmManager.realm
                if (realm != null) {
                    val tempObject = getObjectWith(realm,response.getCid())
                    if (tempObject != null) {
                        response.setId(tempObject.getId())
                    } else {
                        response.setId(incrementID(realm))
                    }
                } else {
                    response.setId(response.getCid())
                }
            }

            // A receipt cid of 0 means the JSON gave only order_receipt_id, which is then taken as
            // the receipt's cid. Example: order_receipt_id 15, with a stored ShopReceipt having
            // cid 15 and id 4, ends as cid 15 and id 4. When no receipt matches, both values
            // become 15.
            if(response.getOrder_receipt_cid()==0){
                response.setOrder_receipt_cid(response.getOrder_receipt_id())
                val realm: Realm? = RealmManager.realm
                if (realm != null) {
                    val tempObject = ShopReceipt.getObjectWith(realm,response.getOrder_receipt_cid())
                    if (tempObject != null) {
                        response.setOrder_receipt_id(tempObject.id)
                    } else {
                        response.setOrder_receipt_id(response.getOrder_receipt_cid())
                    }
                } else {
                    response.setOrder_receipt_id(response.getOrder_receipt_cid())
                }
            }


            // Same translation as the receipt link, applied to the terminal link. The JSON's
            // shop_terminal_id becomes the cid and is resolved to a local ShopTerminal id, or is
            // copied unchanged when none is found.
            if(response.getShop_terminal_cid()==0){
                response.setShop_terminal_cid(response.getShop_terminal_id())
                val realm: Realm? = RealmManager.realm
                if (realm != null) {
                    val tempObject = ShopTerminal.getObjectWith(realm,response.getShop_terminal_cid())
                    if (tempObject != null) {
                        response.setShop_terminal_id(tempObject.id)
                    } else {
                        response.setShop_terminal_id(response.getShop_terminal_cid())
                    }
                } else {
                    response.setShop_terminal_id(response.getShop_terminal_cid())
                }
            }


            // The returned object is not saved to Realm; the caller decides whether to store it.
            return response
        }

    }


    // Writes every field as stored, local ids included, with no mapping back to the incoming
    // numbering.
    class ShopTerminalSerializer : JsonSerializer<ShopTerminalResponse>  {

        override fun serialize(src: ShopTerminalResponse?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }

    }


}
