/*
 * Maps ShopTerminalResponse objects onto rows of a Realm table with 39 columns, keyed by the int
 * primary key id. A nested ColumnInfo class resolves each field's column index from the schema
 * once, and every realmGet$/realmSet$ accessor reads or writes the bound Row through those indexes
 * after checking that the Realm is valid. A proxy is only built while BaseRealm.objectContext
 * holds a realm, row and column info; realm$injectObjectContext copies these into proxyState, and
 * each caller here sets that thread-local, constructs and then clears it. Static helpers load data
 * from a JSONObject or a JsonReader stream, copy or upsert unmanaged objects through
 * OsObjectBuilder, bulk-write straight into the native table, and detach managed rows into plain
 * objects.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.prironix.POSERVA.realm.objects.ShopTerminalResponse;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of ShopTerminalResponse whose accessors are overridden to go to a Realm row instead of
 * Java fields, so an instance is only meaningful once proxyState and columnInfo have been filled
 * from the thread-local context. Identity is the row, not the field values: equals and hashCode
 * both use the Realm path, table name and row index.
 */
@SuppressWarnings("all")
public class com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy extends ShopTerminalResponse
        implements RealmObjectProxy, com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface {

    /**
     * Holds the column index of each of the 39 persisted fields plus the highest column index, so
     * accessors can address columns by number instead of by name. Any field added to the model has
     * to appear in this field list, in the schema constructor and in copy(ColumnInfo, ColumnInfo);
     * a field left out of copy would keep its default 0 in a copied instance and point its
     * accessors at column 0.
     */
    static final class ShopTerminalResponseColumnInfo extends ColumnInfo {
        /**
         * Highest column index reported by the schema; copy and update pass it to each
         * OsObjectBuilder they create, so it has to be read after all columns are known, as the
         * constructor does.
         */
        long maxColumnIndexValue;
        /**
         * Column of the primary key; every lookup in this class, whether findFirstLong or
         * nativeFindFirstInt, searches only this column.
         */
        long idIndex;
        long cidIndex;
        long order_receipt_idIndex;
        long order_receipt_cidIndex;
        long shop_terminal_idIndex;
        long shop_terminal_cidIndex;
        long appIdIndex;
        long appTypeIndex;
        long transTypeIndex;
        long misIdIndex;
        long orderIdIndex;
        long platformIdIndex;
        long businessIdIndex;
        /**
         * Column for the nullable Long amount; unlike the int columns above it accepts null, which
         * matches the false required flag given for amount in createExpectedObjectSchemaInfo.
         */
        long amountIndex;
        long oriOrderIdIndex;
        long resultMsgIndex;
        long resultCodeIndex;
        long modelIndex;
        long versionIndex;
        long transDateIndex;
        long transTimeIndex;
        long operatorIdIndex;
        long terminalIdIndex;
        long merchantIdIndex;
        long merchantNameIndex;
        long cardNumIndex;
        long cardTypeIndex;
        long issuerIndex;
        long acquirerIndex;
        long accountTypeIndex;
        long authNumIndex;
        long batchNumIndex;
        long voucherNumIndex;
        long referenceNumIndex;
        long platformIndex;
        /**
         * Nullable Integer column; the value is stored as a 64-bit long and read back through a
         * narrowing int cast in realmGet$transactionType.
         */
        long transactionTypeIndex;
        /**
         * First of the three DATE columns; accessors move values through Row.getDate and setDate,
         * while the bulk insert paths write them as millisecond timestamps.
         */
        long created_atIndex;
        long updated_atIndex;
        long deleted_atIndex;

        /**
         * Resolves each field's column by looking up the same name in the ShopTerminalResponse
         * object schema. The superclass receives the field count 39, so that number has to change
         * together with any field added or removed, and the schema builder's count with it.
         */
        ShopTerminalResponseColumnInfo(OsSchemaInfo schemaInfo) {
            super(39);
            // The string ShopTerminalResponse is the same class name used by getSimpleClassName,
            // ClassNameHelper and createExpectedObjectSchemaInfo; if one of these changed alone,
            // this lookup would ask for a different class than the one the schema builder
            // describes.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ShopTerminalResponse");
            // addColumnDetails takes the Java field name and the stored column name; for every
            // field of this class the two are identical, so a rename has to change both arguments.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.cidIndex = addColumnDetails("cid", "cid", objectSchemaInfo);
            this.order_receipt_idIndex = addColumnDetails("order_receipt_id", "order_receipt_id", objectSchemaInfo);
            this.order_receipt_cidIndex = addColumnDetails("order_receipt_cid", "order_receipt_cid", objectSchemaInfo);
            this.shop_terminal_idIndex = addColumnDetails("shop_terminal_id", "shop_terminal_id", objectSchemaInfo);
            this.shop_terminal_cidIndex = addColumnDetails("shop_terminal_cid", "shop_terminal_cid", objectSchemaInfo);
            this.appIdIndex = addColumnDetails("appId", "appId", objectSchemaInfo);
            this.appTypeIndex = addColumnDetails("appType", "appType", objectSchemaInfo);
            this.transTypeIndex = addColumnDetails("transType", "transType", objectSchemaInfo);
            this.misIdIndex = addColumnDetails("misId", "misId", objectSchemaInfo);
            this.orderIdIndex = addColumnDetails("orderId", "orderId", objectSchemaInfo);
            this.platformIdIndex = addColumnDetails("platformId", "platformId", objectSchemaInfo);
            this.businessIdIndex = addColumnDetails("businessId", "businessId", objectSchemaInfo);
            this.amountIndex = addColumnDetails("amount", "amount", objectSchemaInfo);
            this.oriOrderIdIndex = addColumnDetails("oriOrderId", "oriOrderId", objectSchemaInfo);
            this.resultMsgIndex = addColumnDetails("resultMsg", "resultMsg", objectSchemaInfo);
            this.resultCodeIndex = addColumnDetails("resultCode", "resultCode", objectSchemaInfo);
            this.modelIndex = addColumnDetails("model", "model", objectSchemaInfo);
            this.versionIndex = addColumnDetails("version", "version", objectSchemaInfo);
            this.transDateIndex = addColumnDetails("transDate", "transDate", objectSchemaInfo);
            this.transTimeIndex = addColumnDetails("transTime", "transTime", objectSchemaInfo);
            this.operatorIdIndex = addColumnDetails("operatorId", "operatorId", objectSchemaInfo);
            this.terminalIdIndex = addColumnDetails("terminalId", "terminalId", objectSchemaInfo);
            this.merchantIdIndex = addColumnDetails("merchantId", "merchantId", objectSchemaInfo);
            this.merchantNameIndex = addColumnDetails("merchantName", "merchantName", objectSchemaInfo);
            this.cardNumIndex = addColumnDetails("cardNum", "cardNum", objectSchemaInfo);
            this.cardTypeIndex = addColumnDetails("cardType", "cardType", objectSchemaInfo);
            this.issuerIndex = addColumnDetails("issuer", "issuer", objectSchemaInfo);
            this.acquirerIndex = addColumnDetails("acquirer", "acquirer", objectSchemaInfo);
            this.accountTypeIndex = addColumnDetails("accountType", "accountType", objectSchemaInfo);
            this.authNumIndex = addColumnDetails("authNum", "authNum", objectSchemaInfo);
            this.batchNumIndex = addColumnDetails("batchNum", "batchNum", objectSchemaInfo);
            this.voucherNumIndex = addColumnDetails("voucherNum", "voucherNum", objectSchemaInfo);
            this.referenceNumIndex = addColumnDetails("referenceNum", "referenceNum", objectSchemaInfo);
            this.platformIndex = addColumnDetails("platform", "platform", objectSchemaInfo);
            this.transactionTypeIndex = addColumnDetails("transactionType", "transactionType", objectSchemaInfo);
            this.created_atIndex = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.updated_atIndex = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.deleted_atIndex = addColumnDetails("deleted_at", "deleted_at", objectSchemaInfo);
            // Read only after all 39 lookups, so it covers every column this instance knows about.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of src with the requested mutability; the superclass copies its own state
         * and copy(src, this) then transfers the 40 values this subclass adds, namely the 39
         * column indexes and maxColumnIndexValue.
         */
        ShopTerminalResponseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ShopTerminalResponseColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ShopTerminalResponseColumnInfo src = (ShopTerminalResponseColumnInfo) rawSrc;
            final ShopTerminalResponseColumnInfo dst = (ShopTerminalResponseColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.cidIndex = src.cidIndex;
            dst.order_receipt_idIndex = src.order_receipt_idIndex;
            dst.order_receipt_cidIndex = src.order_receipt_cidIndex;
            dst.shop_terminal_idIndex = src.shop_terminal_idIndex;
            dst.shop_terminal_cidIndex = src.shop_terminal_cidIndex;
            dst.appIdIndex = src.appIdIndex;
            dst.appTypeIndex = src.appTypeIndex;
            dst.transTypeIndex = src.transTypeIndex;
            dst.misIdIndex = src.misIdIndex;
            dst.orderIdIndex = src.orderIdIndex;
            dst.platformIdIndex = src.platformIdIndex;
            dst.businessIdIndex = src.businessIdIndex;
            dst.amountIndex = src.amountIndex;
            dst.oriOrderIdIndex = src.oriOrderIdIndex;
            dst.resultMsgIndex = src.resultMsgIndex;
            dst.resultCodeIndex = src.resultCodeIndex;
            dst.modelIndex = src.modelIndex;
            dst.versionIndex = src.versionIndex;
            dst.transDateIndex = src.transDateIndex;
            dst.transTimeIndex = src.transTimeIndex;
            dst.operatorIdIndex = src.operatorIdIndex;
            dst.terminalIdIndex = src.terminalIdIndex;
            dst.merchantIdIndex = src.merchantIdIndex;
            dst.merchantNameIndex = src.merchantNameIndex;
            dst.cardNumIndex = src.cardNumIndex;
            dst.cardTypeIndex = src.cardTypeIndex;
            dst.issuerIndex = src.issuerIndex;
            dst.acquirerIndex = src.acquirerIndex;
            dst.accountTypeIndex = src.accountTypeIndex;
            dst.authNumIndex = src.authNumIndex;
            dst.batchNumIndex = src.batchNumIndex;
            dst.voucherNumIndex = src.voucherNumIndex;
            dst.referenceNumIndex = src.referenceNumIndex;
            dst.platformIndex = src.platformIndex;
            dst.transactionTypeIndex = src.transactionTypeIndex;
            dst.created_atIndex = src.created_atIndex;
            dst.updated_atIndex = src.updated_atIndex;
            dst.deleted_atIndex = src.deleted_atIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded and then shared by every caller of
     * getExpectedObjectSchemaInfo; it describes the schema this proxy expects and does not depend
     * on any open Realm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for the Realm this proxy is bound to; assigned only in
     * realm$injectObjectContext and read by every accessor.
     */
    private ShopTerminalResponseColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this instance; it is null until
     * realm$injectObjectContext runs, and every accessor dereferences it, so a proxy that was
     * never injected throws NullPointerException on first use.
     */
    private ProxyState<ShopTerminalResponse> proxyState;

    /**
     * Package-private, so only code in io.realm can call it; the callers in this class fill
     * BaseRealm.objectContext before each new. proxyState has no initializer, so a value set by
     * realm$injectObjectContext before this body runs is kept; marking construction finished moves
     * the setters from their default-value branch to normal row writes.
     */
    com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ShopTerminalResponseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ShopTerminalResponse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$cid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cidIndex);
    }

    @Override
    public void realmSet$cid(int value) {
        if (proxyState.isUnderConstruction()) {
            // acceptDefaultValue comes from the context the caller set. newProxyInstance and the
            // update branches of copyOrUpdate and createOrUpdateUsingJsonObject pass false, so
            // setter calls made during construction are dropped for rows that already hold data;
            // createObjectInternal is called with true.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Goes through row.getTable() with the row index instead of Row.setLong, because the
            // Table call is the one that takes the default-value flag.
            row.getTable().setLong(columnInfo.cidIndex, row.getIndex(), value, true);
            return;
        }

        // After construction: validity check, then a direct write to the bound row. No range check
        // is applied, so any int is stored as given.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cidIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$order_receipt_id() {
        // Same required-int read as cid. createOrUpdateUsingJsonObject and createUsingJsonStream
        // reject a JSON null for this key with IllegalArgumentException, so a null never reaches
        // this column from JSON.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.order_receipt_idIndex);
    }

    @Override
    public void realmSet$order_receipt_id(int value) {
        // Same shape as the cid setter: dropped or written as a default while under construction,
        // a plain row write afterwards. The parameter is a primitive int, so there is no null
        // branch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.order_receipt_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.order_receipt_idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$order_receipt_cid() {
        // copy and update pass this value to builder.addInteger, and insert and insertOrUpdate to
        // nativeSetLong, so every write path stores it as a 64-bit integer that this getter
        // narrows back to int.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.order_receipt_cidIndex);
    }

    @Override
    public void realmSet$order_receipt_cid(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.order_receipt_cidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.order_receipt_cidIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$shop_terminal_id() {
        // A plain int column with no index or primary-key flag in the schema; no method in this
        // class searches by it, since all row lookups use id.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.shop_terminal_idIndex);
    }

    @Override
    public void realmSet$shop_terminal_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.shop_terminal_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.shop_terminal_idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$shop_terminal_cid() {
        // Last of the six required int columns. In createUsingJsonStream all six throw on a JSON
        // null; in createOrUpdateUsingJsonObject only the five besides id do, because a null id
        // there is handed on to createObjectInternal instead.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.shop_terminal_cidIndex);
    }

    @Override
    public void realmSet$shop_terminal_cid(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.shop_terminal_cidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.shop_terminal_cidIndex, value);
    }

    @Override
    public String realmGet$appId() {
        // Nullable String column; the getter relies on getString to give null for a null cell, so
        // unlike the boxed amount and transactionType getters it has no isNull check.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.appIdIndex);
    }

    @Override
    public void realmSet$appId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Under construction a null default is written as an explicit null through the table,
            // not skipped, so a null field default still reaches the row when acceptDefaultValue
            // is true.
            if (value == null) {
                row.getTable().setNull(columnInfo.appIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.appIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.appIdIndex, value);
        }
    }

    @Override
    public String realmGet$appType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.appTypeIndex);
    }

    @Override
    public void realmSet$appType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.appTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.appTypeIndex, value);
        }
    }

    @Override
    public String realmGet$transType() {
        // Stored as text, separate from the nullable Integer transactionType. The JSON readers
        // fill it with getString or nextString, both of which turn a JSON number into its text
        // form, so {"transType": 5} is stored as "5".
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.transTypeIndex);
    }

    @Override
    public void realmSet$transType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.transTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.transTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.transTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.transTypeIndex, value);
        }
    }

    @Override
    public String realmGet$misId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.misIdIndex);
    }

    @Override
    public void realmSet$misId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.misIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.misIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.misIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.misIdIndex, value);
        }
    }

    @Override
    public String realmGet$orderId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.orderIdIndex);
    }

    @Override
    public void realmSet$orderId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.orderIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.orderIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orderIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.orderIdIndex, value);
        }
    }

    @Override
    public String realmGet$platformId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.platformIdIndex);
    }

    @Override
    public void realmSet$platformId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.platformIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.platformIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.platformIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.platformIdIndex, value);
        }
    }

    @Override
    public String realmGet$businessId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.businessIdIndex);
    }

    @Override
    public void realmSet$businessId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.businessIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.businessIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.businessIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.businessIdIndex, value);
        }
    }

    @Override
    public Long realmGet$amount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.amountIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.amountIndex);
    }

    @Override
    public void realmSet$amount(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.amountIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.amountIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.amountIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.amountIndex, value);
        }
    }

    @Override
    public String realmGet$oriOrderId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.oriOrderIdIndex);
    }

    @Override
    public void realmSet$oriOrderId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.oriOrderIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.oriOrderIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.oriOrderIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.oriOrderIdIndex, value);
        }
    }

    @Override
    public String realmGet$resultMsg() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.resultMsgIndex);
    }

    @Override
    public void realmSet$resultMsg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resultMsgIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.resultMsgIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resultMsgIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.resultMsgIndex, value);
        }
    }

    @Override
    public String realmGet$resultCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.resultCodeIndex);
    }

    @Override
    public void realmSet$resultCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resultCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.resultCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resultCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.resultCodeIndex, value);
        }
    }

    @Override
    public String realmGet$model() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.modelIndex);
    }

    @Override
    public void realmSet$model(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.modelIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.modelIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.modelIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.modelIndex, value);
        }
    }

    @Override
    public String realmGet$version() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.versionIndex);
    }

    @Override
    public void realmSet$version(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.versionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.versionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.versionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.versionIndex, value);
        }
    }

    @Override
    public String realmGet$transDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.transDateIndex);
    }

    @Override
    public void realmSet$transDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.transDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.transDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.transDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.transDateIndex, value);
        }
    }

    @Override
    public String realmGet$transTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.transTimeIndex);
    }

    @Override
    public void realmSet$transTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.transTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.transTimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.transTimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.transTimeIndex, value);
        }
    }

    @Override
    public String realmGet$operatorId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.operatorIdIndex);
    }

    @Override
    public void realmSet$operatorId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.operatorIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.operatorIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.operatorIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.operatorIdIndex, value);
        }
    }

    @Override
    public String realmGet$terminalId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.terminalIdIndex);
    }

    @Override
    public void realmSet$terminalId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.terminalIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.terminalIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.terminalIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.terminalIdIndex, value);
        }
    }

    @Override
    public String realmGet$merchantId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.merchantIdIndex);
    }

    @Override
    public void realmSet$merchantId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.merchantIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.merchantIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.merchantIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.merchantIdIndex, value);
        }
    }

    @Override
    public String realmGet$merchantName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.merchantNameIndex);
    }

    @Override
    public void realmSet$merchantName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.merchantNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.merchantNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.merchantNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.merchantNameIndex, value);
        }
    }

    @Override
    public String realmGet$cardNum() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cardNumIndex);
    }

    @Override
    public void realmSet$cardNum(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cardNumIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cardNumIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cardNumIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cardNumIndex, value);
        }
    }

    @Override
    public String realmGet$cardType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cardTypeIndex);
    }

    @Override
    public void realmSet$cardType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cardTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cardTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cardTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cardTypeIndex, value);
        }
    }

    @Override
    public String realmGet$issuer() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.issuerIndex);
    }

    @Override
    public void realmSet$issuer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.issuerIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.issuerIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.issuerIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.issuerIndex, value);
        }
    }

    @Override
    public String realmGet$acquirer() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.acquirerIndex);
    }

    @Override
    public void realmSet$acquirer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.acquirerIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.acquirerIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.acquirerIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.acquirerIndex, value);
        }
    }

    @Override
    public String realmGet$accountType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.accountTypeIndex);
    }

    @Override
    public void realmSet$accountType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.accountTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.accountTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.accountTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.accountTypeIndex, value);
        }
    }

    @Override
    public String realmGet$authNum() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.authNumIndex);
    }

    @Override
    public void realmSet$authNum(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.authNumIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.authNumIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.authNumIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.authNumIndex, value);
        }
    }

    @Override
    public String realmGet$batchNum() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.batchNumIndex);
    }

    @Override
    public void realmSet$batchNum(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.batchNumIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.batchNumIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.batchNumIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.batchNumIndex, value);
        }
    }

    @Override
    public String realmGet$voucherNum() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.voucherNumIndex);
    }

    @Override
    public void realmSet$voucherNum(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.voucherNumIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.voucherNumIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.voucherNumIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.voucherNumIndex, value);
        }
    }

    @Override
    public String realmGet$referenceNum() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.referenceNumIndex);
    }

    @Override
    public void realmSet$referenceNum(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.referenceNumIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.referenceNumIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.referenceNumIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.referenceNumIndex, value);
        }
    }

    @Override
    public String realmGet$platform() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.platformIndex);
    }

    @Override
    public void realmSet$platform(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.platformIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.platformIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.platformIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.platformIndex, value);
        }
    }

    @Override
    public Integer realmGet$transactionType() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.transactionTypeIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.transactionTypeIndex);
    }

    @Override
    public void realmSet$transactionType(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.transactionTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.transactionTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.transactionTypeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.transactionTypeIndex, value);
        }
    }

    @Override
    public Date realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.created_atIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.created_atIndex);
    }

    @Override
    public void realmSet$created_at(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.created_atIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.created_atIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.created_atIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.created_atIndex, value);
        }
    }

    @Override
    public Date realmGet$updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updated_atIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updated_atIndex);
    }

    @Override
    public void realmSet$updated_at(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updated_atIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.updated_atIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updated_atIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.updated_atIndex, value);
        }
    }

    @Override
    public Date realmGet$deleted_at() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deleted_atIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.deleted_atIndex);
    }

    @Override
    public void realmSet$deleted_at(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deleted_atIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.deleted_atIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deleted_atIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.deleted_atIndex, value);
        }
    }

    /**
     * Describes the expected table: 39 persisted properties and no computed ones, added in the
     * same order as the column index fields. The flags after the type are primary key, indexed and
     * required; only id is primary key and indexed, and the six int fields are the only required
     * ones.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ShopTerminalResponse", 39, 0);
        // id is primary key, indexed and required, which is why the setters refuse to change it
        // and every lookup in this class searches this column.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // Required INTEGER columns hold primitive ints, so they cannot be null; the JSON readers
        // raise IllegalArgumentException instead of writing null into them.
        builder.addPersistedProperty("cid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("order_receipt_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("order_receipt_cid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shop_terminal_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shop_terminal_cid", RealmFieldType.INTEGER, false, false, true);
        // String columns are not required, so null is a valid stored value, and insertOrUpdate
        // writes it with nativeSetNull.
        builder.addPersistedProperty("appId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("appType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("transType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("misId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("orderId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("platformId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("businessId", RealmFieldType.STRING, false, false, false);
        // amount is INTEGER like cid but not required, so it holds a nullable Long.
        builder.addPersistedProperty("amount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("oriOrderId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("resultMsg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("resultCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("model", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("version", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("transDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("transTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("operatorId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("terminalId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("merchantId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("merchantName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cardNum", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cardType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("issuer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("acquirer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("accountType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("authNum", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("batchNum", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("voucherNum", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("referenceNum", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("platform", RealmFieldType.STRING, false, false, false);
        // transactionType is the other nullable INTEGER column, with Integer as its Java type.
        builder.addPersistedProperty("transactionType", RealmFieldType.INTEGER, false, false, false);
        // The three DATE columns are nullable; the JSON readers accept either a string or a number
        // for them.
        builder.addPersistedProperty("created_at", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("updated_at", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("deleted_at", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; it is not rebuilt per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new ColumnInfo against the given schema, resolving all 39 column indexes.
     */
    public static ShopTerminalResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShopTerminalResponseColumnInfo(schemaInfo);
    }

    /**
     * The same class name passed to getObjectSchemaInfo and the schema builder; all of them have
     * to agree.
     */
    public static String getSimpleClassName() {
        return "ShopTerminalResponse";
    }

    /**
     * Exposes the stored class name as a compile-time constant; it has to stay equal to the name
     * returned by getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ShopTerminalResponse";
    }

    /**
     * Creates or updates one row from a JSONObject and returns the managed proxy. With update true
     * an existing row with the same id is reused; otherwise, or when no row matches, a new row is
     * created with the id as its key. Keys absent from the JSON leave their columns untouched, so
     * a partial object changes only the fields it names.
     */
    @SuppressWarnings("cast")
    public static ShopTerminalResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty list, so createObjectInternal excludes no field from the new row.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ShopTerminalResponse.class);
            ShopTerminalResponseColumnInfo columnInfo = (ShopTerminalResponseColumnInfo) realm.getSchema().getColumnInfo(ShopTerminalResponse.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for a JSON null and for a missing key, so either case leaves
            // rowIndex at NO_MATCH and falls through to the creation branch below.
            if (!json.isNull("id")) {
                // findFirstLong gives the first row whose id equals the value, or NO_MATCH.
                // Example: update true with {"id": 7} and no row 7 leaves obj null, so row 7 is
                // created below.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // clear runs in finally so the thread-local context does not stay pointed at this
                // row if constructing the proxy throws.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ShopTerminalResponse.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no existing row matched.
        if (obj == null) {
            // A missing id throws here even in update mode, since the lookup above already treated
            // a missing key as no match.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            // A JSON null id passes null as the key value to createObjectInternal; a numeric id is
            // read with getInt, so the key used is an int.
            if (json.isNull("id")) {
                obj = (io.realm.com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy) realm.createObjectInternal(ShopTerminalResponse.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy) realm.createObjectInternal(ShopTerminalResponse.class, json.getInt("id"), true, excludeFields);
            }
        }
        // From here on each present key overwrites its column. Keys are applied in this order, so
        // if a later required key is null, the keys before it have already been written to the row
        // when the exception is thrown.
        final com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface objProxy = (com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) obj;
        // has and isNull are tested separately: a missing key leaves cid alone, while an explicit
        // null throws because the column is required.
        if (json.has("cid")) {
            if (json.isNull("cid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cid' to null.");
            } else {
                objProxy.realmSet$cid((int) json.getInt("cid"));
            }
        }
        if (json.has("order_receipt_id")) {
            if (json.isNull("order_receipt_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order_receipt_id' to null.");
            } else {
                objProxy.realmSet$order_receipt_id((int) json.getInt("order_receipt_id"));
            }
        }
        if (json.has("order_receipt_cid")) {
            if (json.isNull("order_receipt_cid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order_receipt_cid' to null.");
            } else {
                objProxy.realmSet$order_receipt_cid((int) json.getInt("order_receipt_cid"));
            }
        }
        if (json.has("shop_terminal_id")) {
            if (json.isNull("shop_terminal_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shop_terminal_id' to null.");
            } else {
                objProxy.realmSet$shop_terminal_id((int) json.getInt("shop_terminal_id"));
            }
        }
        if (json.has("shop_terminal_cid")) {
            if (json.isNull("shop_terminal_cid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shop_terminal_cid' to null.");
            } else {
                objProxy.realmSet$shop_terminal_cid((int) json.getInt("shop_terminal_cid"));
            }
        }
        // Nullable text: an explicit JSON null clears the column, and getString turns any other
        // value into text.
        if (json.has("appId")) {
            if (json.isNull("appId")) {
                objProxy.realmSet$appId(null);
            } else {
                objProxy.realmSet$appId((String) json.getString("appId"));
            }
        }
        if (json.has("appType")) {
            if (json.isNull("appType")) {
                objProxy.realmSet$appType(null);
            } else {
                objProxy.realmSet$appType((String) json.getString("appType"));
            }
        }
        if (json.has("transType")) {
            if (json.isNull("transType")) {
                objProxy.realmSet$transType(null);
            } else {
                objProxy.realmSet$transType((String) json.getString("transType"));
            }
        }
        if (json.has("misId")) {
            if (json.isNull("misId")) {
                objProxy.realmSet$misId(null);
            } else {
                objProxy.realmSet$misId((String) json.getString("misId"));
            }
        }
        if (json.has("orderId")) {
            if (json.isNull("orderId")) {
                objProxy.realmSet$orderId(null);
            } else {
                objProxy.realmSet$orderId((String) json.getString("orderId"));
            }
        }
        if (json.has("platformId")) {
            if (json.isNull("platformId")) {
                objProxy.realmSet$platformId(null);
            } else {
                objProxy.realmSet$platformId((String) json.getString("platformId"));
            }
        }
        if (json.has("businessId")) {
            if (json.isNull("businessId")) {
                objProxy.realmSet$businessId(null);
            } else {
                objProxy.realmSet$businessId((String) json.getString("businessId"));
            }
        }
        // getLong reads the full 64-bit value, so amount is not narrowed the way the int-typed
        // keys are by getInt.
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                objProxy.realmSet$amount(null);
            } else {
                objProxy.realmSet$amount((long) json.getLong("amount"));
            }
        }
        if (json.has("oriOrderId")) {
            if (json.isNull("oriOrderId")) {
                objProxy.realmSet$oriOrderId(null);
            } else {
                objProxy.realmSet$oriOrderId((String) json.getString("oriOrderId"));
            }
        }
        if (json.has("resultMsg")) {
            if (json.isNull("resultMsg")) {
                objProxy.realmSet$resultMsg(null);
            } else {
                objProxy.realmSet$resultMsg((String) json.getString("resultMsg"));
            }
        }
        if (json.has("resultCode")) {
            if (json.isNull("resultCode")) {
                objProxy.realmSet$resultCode(null);
            } else {
                objProxy.realmSet$resultCode((String) json.getString("resultCode"));
            }
        }
        if (json.has("model")) {
            if (json.isNull("model")) {
                objProxy.realmSet$model(null);
            } else {
                objProxy.realmSet$model((String) json.getString("model"));
            }
        }
        if (json.has("version")) {
            if (json.isNull("version")) {
                objProxy.realmSet$version(null);
            } else {
                objProxy.realmSet$version((String) json.getString("version"));
            }
        }
        if (json.has("transDate")) {
            if (json.isNull("transDate")) {
                objProxy.realmSet$transDate(null);
            } else {
                objProxy.realmSet$transDate((String) json.getString("transDate"));
            }
        }
        if (json.has("transTime")) {
            if (json.isNull("transTime")) {
                objProxy.realmSet$transTime(null);
            } else {
                objProxy.realmSet$transTime((String) json.getString("transTime"));
            }
        }
        if (json.has("operatorId")) {
            if (json.isNull("operatorId")) {
                objProxy.realmSet$operatorId(null);
            } else {
                objProxy.realmSet$operatorId((String) json.getString("operatorId"));
            }
        }
        if (json.has("terminalId")) {
            if (json.isNull("terminalId")) {
                objProxy.realmSet$terminalId(null);
            } else {
                objProxy.realmSet$terminalId((String) json.getString("terminalId"));
            }
        }
        if (json.has("merchantId")) {
            if (json.isNull("merchantId")) {
                objProxy.realmSet$merchantId(null);
            } else {
                objProxy.realmSet$merchantId((String) json.getString("merchantId"));
            }
        }
        if (json.has("merchantName")) {
            if (json.isNull("merchantName")) {
                objProxy.realmSet$merchantName(null);
            } else {
                objProxy.realmSet$merchantName((String) json.getString("merchantName"));
            }
        }
        if (json.has("cardNum")) {
            if (json.isNull("cardNum")) {
                objProxy.realmSet$cardNum(null);
            } else {
                objProxy.realmSet$cardNum((String) json.getString("cardNum"));
            }
        }
        if (json.has("cardType")) {
            if (json.isNull("cardType")) {
                objProxy.realmSet$cardType(null);
            } else {
                objProxy.realmSet$cardType((String) json.getString("cardType"));
            }
        }
        if (json.has("issuer")) {
            if (json.isNull("issuer")) {
                objProxy.realmSet$issuer(null);
            } else {
                objProxy.realmSet$issuer((String) json.getString("issuer"));
            }
        }
        if (json.has("acquirer")) {
            if (json.isNull("acquirer")) {
                objProxy.realmSet$acquirer(null);
            } else {
                objProxy.realmSet$acquirer((String) json.getString("acquirer"));
            }
        }
        if (json.has("accountType")) {
            if (json.isNull("accountType")) {
                objProxy.realmSet$accountType(null);
            } else {
                objProxy.realmSet$accountType((String) json.getString("accountType"));
            }
        }
        if (json.has("authNum")) {
            if (json.isNull("authNum")) {
                objProxy.realmSet$authNum(null);
            } else {
                objProxy.realmSet$authNum((String) json.getString("authNum"));
            }
        }
        if (json.has("batchNum")) {
            if (json.isNull("batchNum")) {
                objProxy.realmSet$batchNum(null);
            } else {
                objProxy.realmSet$batchNum((String) json.getString("batchNum"));
            }
        }
        if (json.has("voucherNum")) {
            if (json.isNull("voucherNum")) {
                objProxy.realmSet$voucherNum(null);
            } else {
                objProxy.realmSet$voucherNum((String) json.getString("voucherNum"));
            }
        }
        if (json.has("referenceNum")) {
            if (json.isNull("referenceNum")) {
                objProxy.realmSet$referenceNum(null);
            } else {
                objProxy.realmSet$referenceNum((String) json.getString("referenceNum"));
            }
        }
        if (json.has("platform")) {
            if (json.isNull("platform")) {
                objProxy.realmSet$platform(null);
            } else {
                objProxy.realmSet$platform((String) json.getString("platform"));
            }
        }
        // An explicit null clears this nullable column; otherwise getInt reads the value, which is
        // boxed to Integer for the setter.
        if (json.has("transactionType")) {
            if (json.isNull("transactionType")) {
                objProxy.realmSet$transactionType(null);
            } else {
                objProxy.realmSet$transactionType((int) json.getInt("transactionType"));
            }
        }
        // A date may come as a string or a number; an explicit null clears the column.
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                objProxy.realmSet$created_at(null);
            } else {
                // get returns the raw value, whose type picks the conversion: a String goes to
                // JsonUtils.stringToDate, and anything else is read again with getLong as
                // milliseconds since the epoch, so 86400000 becomes one day after the epoch.
                Object timestamp = json.get("created_at");
                if (timestamp instanceof String) {
                    objProxy.realmSet$created_at(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // There is no lower bound here, so a numeric -1 is stored as one millisecond
                    // before the epoch, unlike createUsingJsonStream, which ignores values below
                    // 0.
                    objProxy.realmSet$created_at(new java.util.Date(json.getLong("created_at")));
                }
            }
        }
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                objProxy.realmSet$updated_at(null);
            } else {
                Object timestamp = json.get("updated_at");
                if (timestamp instanceof String) {
                    objProxy.realmSet$updated_at(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$updated_at(new java.util.Date(json.getLong("updated_at")));
                }
            }
        }
        if (json.has("deleted_at")) {
            if (json.isNull("deleted_at")) {
                objProxy.realmSet$deleted_at(null);
            } else {
                Object timestamp = json.get("deleted_at");
                if (timestamp instanceof String) {
                    objProxy.realmSet$deleted_at(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$deleted_at(new java.util.Date(json.getLong("deleted_at")));
                }
            }
        }
        // obj is a managed proxy in both branches, bound either to the matched row or to the newly
        // created one.
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged ShopTerminalResponse, then copies it
     * into the Realm with copyToRealm and returns the managed result. Unlike the JSONObject
     * variant it never looks up existing rows, and it checks for the id key only after the whole
     * object has been read.
     */
    @SuppressWarnings("cast")
    public static ShopTerminalResponse createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final ShopTerminalResponse obj = new ShopTerminalResponse();
        final com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface objProxy = (com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) obj;
        // Set only after id has been read successfully; checked after endObject, so an object
        // without id is consumed fully before the exception.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        // Keys may come in any order; a repeated key calls the setter again, so the later value is
        // the one copied into the Realm.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // skipValue consumes the null before the throw, leaving the reader positioned
                // after this value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt throws NumberFormatException when the value cannot be represented
                    // exactly as an int, for example 1.5 or 3000000000.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("cid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cid' to null.");
                } else {
                    objProxy.realmSet$cid((int) reader.nextInt());
                }
            } else if (name.equals("order_receipt_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order_receipt_id' to null.");
                } else {
                    objProxy.realmSet$order_receipt_id((int) reader.nextInt());
                }
            } else if (name.equals("order_receipt_cid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order_receipt_cid' to null.");
                } else {
                    objProxy.realmSet$order_receipt_cid((int) reader.nextInt());
                }
            } else if (name.equals("shop_terminal_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shop_terminal_id' to null.");
                } else {
                    objProxy.realmSet$shop_terminal_id((int) reader.nextInt());
                }
            } else if (name.equals("shop_terminal_cid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shop_terminal_cid' to null.");
                } else {
                    objProxy.realmSet$shop_terminal_cid((int) reader.nextInt());
                }
            } else if (name.equals("appId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$appId(null);
                } else {
                    // nextString also accepts a number token and returns its text form, so
                    // {"appId": 12} stores "12".
                    objProxy.realmSet$appId((String) reader.nextString());
                }
            } else if (name.equals("appType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$appType(null);
                } else {
                    objProxy.realmSet$appType((String) reader.nextString());
                }
            } else if (name.equals("transType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$transType(null);
                } else {
                    objProxy.realmSet$transType((String) reader.nextString());
                }
            } else if (name.equals("misId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$misId(null);
                } else {
                    objProxy.realmSet$misId((String) reader.nextString());
                }
            } else if (name.equals("orderId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$orderId(null);
                } else {
                    objProxy.realmSet$orderId((String) reader.nextString());
                }
            } else if (name.equals("platformId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$platformId(null);
                } else {
                    objProxy.realmSet$platformId((String) reader.nextString());
                }
            } else if (name.equals("businessId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$businessId(null);
                } else {
                    objProxy.realmSet$businessId((String) reader.nextString());
                }
            } else if (name.equals("amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$amount(null);
                } else {
                    // nextLong reads the full 64-bit value for amount; a fractional number such as
                    // 2.5 throws NumberFormatException.
                    objProxy.realmSet$amount((long) reader.nextLong());
                }
            } else if (name.equals("oriOrderId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$oriOrderId(null);
                } else {
                    objProxy.realmSet$oriOrderId((String) reader.nextString());
                }
            } else if (name.equals("resultMsg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$resultMsg(null);
                } else {
                    objProxy.realmSet$resultMsg((String) reader.nextString());
                }
            } else if (name.equals("resultCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$resultCode(null);
                } else {
                    objProxy.realmSet$resultCode((String) reader.nextString());
                }
            } else if (name.equals("model")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$model(null);
                } else {
                    objProxy.realmSet$model((String) reader.nextString());
                }
            } else if (name.equals("version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$version(null);
                } else {
                    objProxy.realmSet$version((String) reader.nextString());
                }
            } else if (name.equals("transDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$transDate(null);
                } else {
                    objProxy.realmSet$transDate((String) reader.nextString());
                }
            } else if (name.equals("transTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$transTime(null);
                } else {
                    objProxy.realmSet$transTime((String) reader.nextString());
                }
            } else if (name.equals("operatorId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$operatorId(null);
                } else {
                    objProxy.realmSet$operatorId((String) reader.nextString());
                }
            } else if (name.equals("terminalId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$terminalId(null);
                } else {
                    objProxy.realmSet$terminalId((String) reader.nextString());
                }
            } else if (name.equals("merchantId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$merchantId(null);
                } else {
                    objProxy.realmSet$merchantId((String) reader.nextString());
                }
            } else if (name.equals("merchantName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$merchantName(null);
                } else {
                    objProxy.realmSet$merchantName((String) reader.nextString());
                }
            } else if (name.equals("cardNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cardNum(null);
                } else {
                    objProxy.realmSet$cardNum((String) reader.nextString());
                }
            } else if (name.equals("cardType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cardType(null);
                } else {
                    objProxy.realmSet$cardType((String) reader.nextString());
                }
            } else if (name.equals("issuer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$issuer(null);
                } else {
                    objProxy.realmSet$issuer((String) reader.nextString());
                }
            } else if (name.equals("acquirer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$acquirer(null);
                } else {
                    objProxy.realmSet$acquirer((String) reader.nextString());
                }
            } else if (name.equals("accountType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$accountType(null);
                } else {
                    objProxy.realmSet$accountType((String) reader.nextString());
                }
            } else if (name.equals("authNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$authNum(null);
                } else {
                    objProxy.realmSet$authNum((String) reader.nextString());
                }
            } else if (name.equals("batchNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$batchNum(null);
                } else {
                    objProxy.realmSet$batchNum((String) reader.nextString());
                }
            } else if (name.equals("voucherNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$voucherNum(null);
                } else {
                    objProxy.realmSet$voucherNum((String) reader.nextString());
                }
            } else if (name.equals("referenceNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$referenceNum(null);
                } else {
                    objProxy.realmSet$referenceNum((String) reader.nextString());
                }
            } else if (name.equals("platform")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$platform(null);
                } else {
                    objProxy.realmSet$platform((String) reader.nextString());
                }
            } else if (name.equals("transactionType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$transactionType(null);
                } else {
                    // nextInt gives a primitive int that is boxed to Integer for the nullable
                    // setter.
                    objProxy.realmSet$transactionType((int) reader.nextInt());
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$created_at(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$created_at(new java.util.Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and converted by JsonUtils.stringToDate.
                    objProxy.realmSet$created_at(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("updated_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updated_at(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$updated_at(new java.util.Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$updated_at(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("deleted_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deleted_at(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$deleted_at(new java.util.Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$deleted_at(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included, so extra fields in the JSON are ignored.
                reader.skipValue();
            }
        }
        // endObject has to come before the primary-key check so the reader is left after this
        // object even when the check throws.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm returns a managed copy; obj itself stays unmanaged and is not returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row of otherRealm in a new proxy, using that Realm's column info.
     * acceptDefaultValue is false, so setter calls made while the proxy is under construction do
     * not overwrite the row.
     */
    private static com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        // The proxy constructor picks up its realm, row and column info from the thread-local context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(ShopTerminalResponse.class), false, Collections.<String> emptyList());
        com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy obj = new com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy();
        // Cleared right after construction so the next proxy built on this thread does not pick up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed ShopTerminalResponse for object: the object itself if it already lives in
     * this Realm, a cached result if the same source was handled earlier in this operation, an
     * updated existing row when update is true and a row with the same id exists, and otherwise a
     * fresh copy.
     */
    public static ShopTerminalResponse copyOrUpdate(Realm realm, ShopTerminalResponseColumnInfo columnInfo, ShopTerminalResponse object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // Only a proxy with a Realm attached is checked here; an unmanaged object, or a proxy
            // without a Realm, goes on to the cache and copy logic.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = (BaseRealm) cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Objects held by a Realm on another thread are rejected before any lookup or
                // write.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already belongs to this Realm, so it is returned
                // unchanged; a managed object from another file on the same thread is copied like
                // an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to results for the whole operation, so a source seen twice
        // yields one row, not two.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (ShopTerminalResponse) cachedProxy;
        }
        ShopTerminalResponse realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ShopTerminalResponse.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Looks up by the source object's id; when nothing matches, canUpdate falls back to
            // false and the object is copied as a new row.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy();
                    // The cache entry is recorded before update runs, so later encounters of the
                    // same source in this operation return this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update overwrites the matched row; copy creates a new one. The original update flag is
        // passed on to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all 39 values of newObject and returns a proxy bound to it. If
     * newObject is already in the cache, the earlier result is returned and no row is created.
     */
    public static ShopTerminalResponse copy(Realm realm, ShopTerminalResponseColumnInfo columnInfo, ShopTerminalResponse newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedProxy = cache.get(newObject);
        if (cachedProxy != null) {
            return (ShopTerminalResponse) cachedProxy;
        }
        final com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface unmanagedSource = (com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) newObject;
        Table table = realm.getTable(ShopTerminalResponse.class);
        // The builder collects every column value first; the flags passed in are handed to it
        // unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // id is added like any other integer, so the new row takes the source's id as its key;
        // nullable fields whose getter returns null are handed to the builder as null.
        builder.addInteger(columnInfo.idIndex, unmanagedSource.realmGet$id());
        builder.addInteger(columnInfo.cidIndex, unmanagedSource.realmGet$cid());
        builder.addInteger(columnInfo.order_receipt_idIndex, unmanagedSource.realmGet$order_receipt_id());
        builder.addInteger(columnInfo.order_receipt_cidIndex, unmanagedSource.realmGet$order_receipt_cid());
        builder.addInteger(columnInfo.shop_terminal_idIndex, unmanagedSource.realmGet$shop_terminal_id());
        builder.addInteger(columnInfo.shop_terminal_cidIndex, unmanagedSource.realmGet$shop_terminal_cid());
        builder.addString(columnInfo.appIdIndex, unmanagedSource.realmGet$appId());
        builder.addString(columnInfo.appTypeIndex, unmanagedSource.realmGet$appType());
        builder.addString(columnInfo.transTypeIndex, unmanagedSource.realmGet$transType());
        builder.addString(columnInfo.misIdIndex, unmanagedSource.realmGet$misId());
        builder.addString(columnInfo.orderIdIndex, unmanagedSource.realmGet$orderId());
        builder.addString(columnInfo.platformIdIndex, unmanagedSource.realmGet$platformId());
        builder.addString(columnInfo.businessIdIndex, unmanagedSource.realmGet$businessId());
        builder.addInteger(columnInfo.amountIndex, unmanagedSource.realmGet$amount());
        builder.addString(columnInfo.oriOrderIdIndex, unmanagedSource.realmGet$oriOrderId());
        builder.addString(columnInfo.resultMsgIndex, unmanagedSource.realmGet$resultMsg());
        builder.addString(columnInfo.resultCodeIndex, unmanagedSource.realmGet$resultCode());
        builder.addString(columnInfo.modelIndex, unmanagedSource.realmGet$model());
        builder.addString(columnInfo.versionIndex, unmanagedSource.realmGet$version());
        builder.addString(columnInfo.transDateIndex, unmanagedSource.realmGet$transDate());
        builder.addString(columnInfo.transTimeIndex, unmanagedSource.realmGet$transTime());
        builder.addString(columnInfo.operatorIdIndex, unmanagedSource.realmGet$operatorId());
        builder.addString(columnInfo.terminalIdIndex, unmanagedSource.realmGet$terminalId());
        builder.addString(columnInfo.merchantIdIndex, unmanagedSource.realmGet$merchantId());
        builder.addString(columnInfo.merchantNameIndex, unmanagedSource.realmGet$merchantName());
        builder.addString(columnInfo.cardNumIndex, unmanagedSource.realmGet$cardNum());
        builder.addString(columnInfo.cardTypeIndex, unmanagedSource.realmGet$cardType());
        builder.addString(columnInfo.issuerIndex, unmanagedSource.realmGet$issuer());
        builder.addString(columnInfo.acquirerIndex, unmanagedSource.realmGet$acquirer());
        builder.addString(columnInfo.accountTypeIndex, unmanagedSource.realmGet$accountType());
        builder.addString(columnInfo.authNumIndex, unmanagedSource.realmGet$authNum());
        builder.addString(columnInfo.batchNumIndex, unmanagedSource.realmGet$batchNum());
        builder.addString(columnInfo.voucherNumIndex, unmanagedSource.realmGet$voucherNum());
        builder.addString(columnInfo.referenceNumIndex, unmanagedSource.realmGet$referenceNum());
        builder.addString(columnInfo.platformIndex, unmanagedSource.realmGet$platform());
        builder.addInteger(columnInfo.transactionTypeIndex, unmanagedSource.realmGet$transactionType());
        builder.addDate(columnInfo.created_atIndex, unmanagedSource.realmGet$created_at());
        builder.addDate(columnInfo.updated_atIndex, unmanagedSource.realmGet$updated_at());
        builder.addDate(columnInfo.deleted_atIndex, unmanagedSource.realmGet$deleted_at());

        // createNewObject writes the collected values as one new row, and newProxyInstance binds a
        // proxy to it with this Realm's column info.
        com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        // Cached under the source object so repeated encounters in the same operation reuse this
        // proxy.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Writes one unmanaged object straight into the native table and returns its row index. A row
     * with the same id already present raises a duplicate primary key error instead of being
     * overwritten.
     */
    public static long insert(Realm realm, ShopTerminalResponse object, Map<RealmModel,Long> cache) {
        // A proxy already in this Realm is not written again; its current row index is returned as
        // is.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ShopTerminalResponse.class);
        long tableNativePtr = table.getNativePtr();
        ShopTerminalResponseColumnInfo columnInfo = (ShopTerminalResponseColumnInfo) realm.getSchema().getColumnInfo(ShopTerminalResponse.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        // The int id is boxed here, so primaryKeyValue is never null and the lookup below always
        // runs.
        Object primaryKeyValue = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$id());
        }
        // No match creates the row with its key; a match calls throwDuplicatePrimaryKeyException
        // with the id.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the column writes, so the cache already maps this object
        // when the writes below run.
        cache.put(object, rowIndex);
        // The five required int columns are always written; the final false is the default-value
        // flag, so these count as ordinary writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$order_receipt_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$order_receipt_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_terminal_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$shop_terminal_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_terminal_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$shop_terminal_cid(), false);
        // Nullable values are written only when non-null; on a freshly created row a null simply
        // leaves the column at its initial value, so no setNull is needed.
        String realmGet$appId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$appId();
        if (realmGet$appId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appIdIndex, rowIndex, realmGet$appId, false);
        }
        String realmGet$appType = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$appType();
        if (realmGet$appType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appTypeIndex, rowIndex, realmGet$appType, false);
        }
        String realmGet$transType = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$transType();
        if (realmGet$transType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transTypeIndex, rowIndex, realmGet$transType, false);
        }
        String realmGet$misId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$misId();
        if (realmGet$misId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.misIdIndex, rowIndex, realmGet$misId, false);
        }
        String realmGet$orderId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$orderId();
        if (realmGet$orderId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderIdIndex, rowIndex, realmGet$orderId, false);
        }
        String realmGet$platformId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$platformId();
        if (realmGet$platformId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.platformIdIndex, rowIndex, realmGet$platformId, false);
        }
        String realmGet$businessId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$businessId();
        if (realmGet$businessId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.businessIdIndex, rowIndex, realmGet$businessId, false);
        }
        Long realmGet$amount = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$amount();
        if (realmGet$amount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.amountIndex, rowIndex, realmGet$amount, false);
        }
        String realmGet$oriOrderId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$oriOrderId();
        if (realmGet$oriOrderId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.oriOrderIdIndex, rowIndex, realmGet$oriOrderId, false);
        }
        String realmGet$resultMsg = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$resultMsg();
        if (realmGet$resultMsg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resultMsgIndex, rowIndex, realmGet$resultMsg, false);
        }
        String realmGet$resultCode = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$resultCode();
        if (realmGet$resultCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resultCodeIndex, rowIndex, realmGet$resultCode, false);
        }
        String realmGet$model = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$model();
        if (realmGet$model != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modelIndex, rowIndex, realmGet$model, false);
        }
        String realmGet$version = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
        }
        String realmGet$transDate = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$transDate();
        if (realmGet$transDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transDateIndex, rowIndex, realmGet$transDate, false);
        }
        String realmGet$transTime = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$transTime();
        if (realmGet$transTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transTimeIndex, rowIndex, realmGet$transTime, false);
        }
        String realmGet$operatorId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$operatorId();
        if (realmGet$operatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.operatorIdIndex, rowIndex, realmGet$operatorId, false);
        }
        String realmGet$terminalId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$terminalId();
        if (realmGet$terminalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.terminalIdIndex, rowIndex, realmGet$terminalId, false);
        }
        String realmGet$merchantId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$merchantId();
        if (realmGet$merchantId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, realmGet$merchantId, false);
        }
        String realmGet$merchantName = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$merchantName();
        if (realmGet$merchantName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, realmGet$merchantName, false);
        }
        String realmGet$cardNum = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$cardNum();
        if (realmGet$cardNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardNumIndex, rowIndex, realmGet$cardNum, false);
        }
        String realmGet$cardType = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$cardType();
        if (realmGet$cardType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardTypeIndex, rowIndex, realmGet$cardType, false);
        }
        String realmGet$issuer = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$issuer();
        if (realmGet$issuer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.issuerIndex, rowIndex, realmGet$issuer, false);
        }
        String realmGet$acquirer = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$acquirer();
        if (realmGet$acquirer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.acquirerIndex, rowIndex, realmGet$acquirer, false);
        }
        String realmGet$accountType = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$accountType();
        if (realmGet$accountType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountTypeIndex, rowIndex, realmGet$accountType, false);
        }
        String realmGet$authNum = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$authNum();
        if (realmGet$authNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authNumIndex, rowIndex, realmGet$authNum, false);
        }
        String realmGet$batchNum = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$batchNum();
        if (realmGet$batchNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.batchNumIndex, rowIndex, realmGet$batchNum, false);
        }
        String realmGet$voucherNum = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$voucherNum();
        if (realmGet$voucherNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.voucherNumIndex, rowIndex, realmGet$voucherNum, false);
        }
        String realmGet$referenceNum = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$referenceNum();
        if (realmGet$referenceNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceNumIndex, rowIndex, realmGet$referenceNum, false);
        }
        String realmGet$platform = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$platform();
        if (realmGet$platform != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.platformIndex, rowIndex, realmGet$platform, false);
        }
        Integer realmGet$transactionType = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$transactionType();
        if (realmGet$transactionType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.transactionTypeIndex, rowIndex, realmGet$transactionType, false);
        }
        java.util.Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            // Dates are stored as getTime(), milliseconds since the epoch, through
            // nativeSetTimestamp.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
        }
        java.util.Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
        }
        java.util.Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$deleted_at();
        if (realmGet$deleted_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
        }
        // The index of the row just created, the same value recorded in the cache.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, its native pointer and the column info are resolved once for
     * the whole batch, and each object not already in the cache is written the same way as in the
     * single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ShopTerminalResponse.class);
        long tableNativePtr = table.getNativePtr();
        ShopTerminalResponseColumnInfo columnInfo = (ShopTerminalResponseColumnInfo) realm.getSchema().getColumnInfo(ShopTerminalResponse.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            ShopTerminalResponse object = (ShopTerminalResponse) objects.next();
            // An object already in the cache is skipped entirely, so passing the same object twice
            // writes it only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A proxy already in this Realm only records its row index and goes on to the
                    // next object.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$id());
                } else {
                    // Two different unmanaged objects with the same id in one batch: the first
                    // creates the row and the second raises the duplicate primary key error.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$order_receipt_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$order_receipt_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_terminal_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$shop_terminal_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_terminal_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$shop_terminal_cid(), false);
                String realmGet$appId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$appId();
                if (realmGet$appId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appIdIndex, rowIndex, realmGet$appId, false);
                }
                String realmGet$appType = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$appType();
                if (realmGet$appType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appTypeIndex, rowIndex, realmGet$appType, false);
                }
                String realmGet$transType = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$transType();
                if (realmGet$transType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transTypeIndex, rowIndex, realmGet$transType, false);
                }
                String realmGet$misId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$misId();
                if (realmGet$misId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.misIdIndex, rowIndex, realmGet$misId, false);
                }
                String realmGet$orderId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$orderId();
                if (realmGet$orderId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderIdIndex, rowIndex, realmGet$orderId, false);
                }
                String realmGet$platformId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$platformId();
                if (realmGet$platformId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.platformIdIndex, rowIndex, realmGet$platformId, false);
                }
                String realmGet$businessId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$businessId();
                if (realmGet$businessId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.businessIdIndex, rowIndex, realmGet$businessId, false);
                }
                Long realmGet$amount = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$amount();
                if (realmGet$amount != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.amountIndex, rowIndex, realmGet$amount, false);
                }
                String realmGet$oriOrderId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$oriOrderId();
                if (realmGet$oriOrderId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.oriOrderIdIndex, rowIndex, realmGet$oriOrderId, false);
                }
                String realmGet$resultMsg = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$resultMsg();
                if (realmGet$resultMsg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resultMsgIndex, rowIndex, realmGet$resultMsg, false);
                }
                String realmGet$resultCode = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$resultCode();
                if (realmGet$resultCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resultCodeIndex, rowIndex, realmGet$resultCode, false);
                }
                String realmGet$model = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$model();
                if (realmGet$model != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modelIndex, rowIndex, realmGet$model, false);
                }
                String realmGet$version = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$version();
                if (realmGet$version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
                }
                String realmGet$transDate = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$transDate();
                if (realmGet$transDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transDateIndex, rowIndex, realmGet$transDate, false);
                }
                String realmGet$transTime = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$transTime();
                if (realmGet$transTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transTimeIndex, rowIndex, realmGet$transTime, false);
                }
                String realmGet$operatorId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$operatorId();
                if (realmGet$operatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.operatorIdIndex, rowIndex, realmGet$operatorId, false);
                }
                String realmGet$terminalId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$terminalId();
                if (realmGet$terminalId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.terminalIdIndex, rowIndex, realmGet$terminalId, false);
                }
                String realmGet$merchantId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$merchantId();
                if (realmGet$merchantId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, realmGet$merchantId, false);
                }
                String realmGet$merchantName = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$merchantName();
                if (realmGet$merchantName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, realmGet$merchantName, false);
                }
                String realmGet$cardNum = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$cardNum();
                if (realmGet$cardNum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardNumIndex, rowIndex, realmGet$cardNum, false);
                }
                String realmGet$cardType = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$cardType();
                if (realmGet$cardType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardTypeIndex, rowIndex, realmGet$cardType, false);
                }
                String realmGet$issuer = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$issuer();
                if (realmGet$issuer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.issuerIndex, rowIndex, realmGet$issuer, false);
                }
                String realmGet$acquirer = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$acquirer();
                if (realmGet$acquirer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.acquirerIndex, rowIndex, realmGet$acquirer, false);
                }
                String realmGet$accountType = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$accountType();
                if (realmGet$accountType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accountTypeIndex, rowIndex, realmGet$accountType, false);
                }
                String realmGet$authNum = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$authNum();
                if (realmGet$authNum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.authNumIndex, rowIndex, realmGet$authNum, false);
                }
                String realmGet$batchNum = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$batchNum();
                if (realmGet$batchNum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.batchNumIndex, rowIndex, realmGet$batchNum, false);
                }
                String realmGet$voucherNum = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$voucherNum();
                if (realmGet$voucherNum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.voucherNumIndex, rowIndex, realmGet$voucherNum, false);
                }
                String realmGet$referenceNum = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$referenceNum();
                if (realmGet$referenceNum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.referenceNumIndex, rowIndex, realmGet$referenceNum, false);
                }
                String realmGet$platform = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$platform();
                if (realmGet$platform != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.platformIndex, rowIndex, realmGet$platform, false);
                }
                Integer realmGet$transactionType = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$transactionType();
                if (realmGet$transactionType != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.transactionTypeIndex, rowIndex, realmGet$transactionType, false);
                }
                java.util.Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
                }
                java.util.Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
                }
                java.util.Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$deleted_at();
                if (realmGet$deleted_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
                }
            }
        }
    }

    /**
     * Upsert form of insert: a row with the same id is reused and every column rewritten;
     * otherwise a new row is created. Returns the row index.
     */
    public static long insertOrUpdate(Realm realm, ShopTerminalResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ShopTerminalResponse.class);
        long tableNativePtr = table.getNativePtr();
        ShopTerminalResponseColumnInfo columnInfo = (ShopTerminalResponseColumnInfo) realm.getSchema().getColumnInfo(ShopTerminalResponse.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$id());
        }
        // No match creates a row; a match is simply reused, with no duplicate error as insert has.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$order_receipt_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$order_receipt_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_terminal_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$shop_terminal_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_terminal_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$shop_terminal_cid(), false);
        String realmGet$appId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$appId();
        if (realmGet$appId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appIdIndex, rowIndex, realmGet$appId, false);
        } else {
            // Null is written explicitly because a reused row may still hold an earlier value;
            // skipping it, as insert does, would keep that value.
            Table.nativeSetNull(tableNativePtr, columnInfo.appIdIndex, rowIndex, false);
        }
        String realmGet$appType = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$appType();
        if (realmGet$appType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appTypeIndex, rowIndex, realmGet$appType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appTypeIndex, rowIndex, false);
        }
        String realmGet$transType = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$transType();
        if (realmGet$transType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transTypeIndex, rowIndex, realmGet$transType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transTypeIndex, rowIndex, false);
        }
        String realmGet$misId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$misId();
        if (realmGet$misId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.misIdIndex, rowIndex, realmGet$misId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.misIdIndex, rowIndex, false);
        }
        String realmGet$orderId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$orderId();
        if (realmGet$orderId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderIdIndex, rowIndex, realmGet$orderId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderIdIndex, rowIndex, false);
        }
        String realmGet$platformId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$platformId();
        if (realmGet$platformId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.platformIdIndex, rowIndex, realmGet$platformId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.platformIdIndex, rowIndex, false);
        }
        String realmGet$businessId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$businessId();
        if (realmGet$businessId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.businessIdIndex, rowIndex, realmGet$businessId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.businessIdIndex, rowIndex, false);
        }
        Long realmGet$amount = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$amount();
        if (realmGet$amount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.amountIndex, rowIndex, realmGet$amount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.amountIndex, rowIndex, false);
        }
        String realmGet$oriOrderId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$oriOrderId();
        if (realmGet$oriOrderId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.oriOrderIdIndex, rowIndex, realmGet$oriOrderId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.oriOrderIdIndex, rowIndex, false);
        }
        String realmGet$resultMsg = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$resultMsg();
        if (realmGet$resultMsg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resultMsgIndex, rowIndex, realmGet$resultMsg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resultMsgIndex, rowIndex, false);
        }
        String realmGet$resultCode = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$resultCode();
        if (realmGet$resultCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resultCodeIndex, rowIndex, realmGet$resultCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resultCodeIndex, rowIndex, false);
        }
        String realmGet$model = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$model();
        if (realmGet$model != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modelIndex, rowIndex, realmGet$model, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modelIndex, rowIndex, false);
        }
        String realmGet$version = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versionIndex, rowIndex, false);
        }
        String realmGet$transDate = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$transDate();
        if (realmGet$transDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transDateIndex, rowIndex, realmGet$transDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transDateIndex, rowIndex, false);
        }
        String realmGet$transTime = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$transTime();
        if (realmGet$transTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transTimeIndex, rowIndex, realmGet$transTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transTimeIndex, rowIndex, false);
        }
        String realmGet$operatorId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$operatorId();
        if (realmGet$operatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.operatorIdIndex, rowIndex, realmGet$operatorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.operatorIdIndex, rowIndex, false);
        }
        String realmGet$terminalId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$terminalId();
        if (realmGet$terminalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.terminalIdIndex, rowIndex, realmGet$terminalId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.terminalIdIndex, rowIndex, false);
        }
        String realmGet$merchantId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$merchantId();
        if (realmGet$merchantId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, realmGet$merchantId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, false);
        }
        String realmGet$merchantName = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$merchantName();
        if (realmGet$merchantName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, realmGet$merchantName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, false);
        }
        String realmGet$cardNum = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$cardNum();
        if (realmGet$cardNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardNumIndex, rowIndex, realmGet$cardNum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardNumIndex, rowIndex, false);
        }
        String realmGet$cardType = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$cardType();
        if (realmGet$cardType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardTypeIndex, rowIndex, realmGet$cardType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardTypeIndex, rowIndex, false);
        }
        String realmGet$issuer = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$issuer();
        if (realmGet$issuer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.issuerIndex, rowIndex, realmGet$issuer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.issuerIndex, rowIndex, false);
        }
        String realmGet$acquirer = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$acquirer();
        if (realmGet$acquirer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.acquirerIndex, rowIndex, realmGet$acquirer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.acquirerIndex, rowIndex, false);
        }
        String realmGet$accountType = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$accountType();
        if (realmGet$accountType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountTypeIndex, rowIndex, realmGet$accountType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accountTypeIndex, rowIndex, false);
        }
        String realmGet$authNum = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$authNum();
        if (realmGet$authNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authNumIndex, rowIndex, realmGet$authNum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authNumIndex, rowIndex, false);
        }
        String realmGet$batchNum = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$batchNum();
        if (realmGet$batchNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.batchNumIndex, rowIndex, realmGet$batchNum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.batchNumIndex, rowIndex, false);
        }
        String realmGet$voucherNum = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$voucherNum();
        if (realmGet$voucherNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.voucherNumIndex, rowIndex, realmGet$voucherNum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.voucherNumIndex, rowIndex, false);
        }
        String realmGet$referenceNum = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$referenceNum();
        if (realmGet$referenceNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceNumIndex, rowIndex, realmGet$referenceNum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referenceNumIndex, rowIndex, false);
        }
        String realmGet$platform = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$platform();
        if (realmGet$platform != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.platformIndex, rowIndex, realmGet$platform, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.platformIndex, rowIndex, false);
        }
        Integer realmGet$transactionType = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$transactionType();
        if (realmGet$transactionType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.transactionTypeIndex, rowIndex, realmGet$transactionType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transactionTypeIndex, rowIndex, false);
        }
        java.util.Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
        }
        java.util.Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
        }
        java.util.Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$deleted_at();
        if (realmGet$deleted_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, false);
        }
        // The index of either the reused or the newly created row.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate over an iterator, resolving the table and column info once;
     * cache and managed-object handling are the same as in the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ShopTerminalResponse.class);
        long tableNativePtr = table.getNativePtr();
        ShopTerminalResponseColumnInfo columnInfo = (ShopTerminalResponseColumnInfo) realm.getSchema().getColumnInfo(ShopTerminalResponse.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            ShopTerminalResponse object = (ShopTerminalResponse) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Rows are created only when the id is missing; an object whose id matches an
                    // earlier one in the same batch overwrites that row, so the later object's
                    // values win.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$order_receipt_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$order_receipt_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_terminal_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$shop_terminal_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_terminal_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$shop_terminal_cid(), false);
                String realmGet$appId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$appId();
                if (realmGet$appId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appIdIndex, rowIndex, realmGet$appId, false);
                } else {
                    // Like the single-object upsert, nulls are written explicitly so earlier
                    // values in a reused row are cleared.
                    Table.nativeSetNull(tableNativePtr, columnInfo.appIdIndex, rowIndex, false);
                }
                String realmGet$appType = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$appType();
                if (realmGet$appType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appTypeIndex, rowIndex, realmGet$appType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appTypeIndex, rowIndex, false);
                }
                String realmGet$transType = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$transType();
                if (realmGet$transType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transTypeIndex, rowIndex, realmGet$transType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.transTypeIndex, rowIndex, false);
                }
                String realmGet$misId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$misId();
                if (realmGet$misId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.misIdIndex, rowIndex, realmGet$misId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.misIdIndex, rowIndex, false);
                }
                String realmGet$orderId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$orderId();
                if (realmGet$orderId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderIdIndex, rowIndex, realmGet$orderId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderIdIndex, rowIndex, false);
                }
                String realmGet$platformId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$platformId();
                if (realmGet$platformId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.platformIdIndex, rowIndex, realmGet$platformId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.platformIdIndex, rowIndex, false);
                }
                String realmGet$businessId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$businessId();
                if (realmGet$businessId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.businessIdIndex, rowIndex, realmGet$businessId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.businessIdIndex, rowIndex, false);
                }
                Long realmGet$amount = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$amount();
                if (realmGet$amount != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.amountIndex, rowIndex, realmGet$amount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.amountIndex, rowIndex, false);
                }
                String realmGet$oriOrderId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$oriOrderId();
                if (realmGet$oriOrderId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.oriOrderIdIndex, rowIndex, realmGet$oriOrderId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.oriOrderIdIndex, rowIndex, false);
                }
                String realmGet$resultMsg = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$resultMsg();
                if (realmGet$resultMsg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resultMsgIndex, rowIndex, realmGet$resultMsg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.resultMsgIndex, rowIndex, false);
                }
                String realmGet$resultCode = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$resultCode();
                if (realmGet$resultCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resultCodeIndex, rowIndex, realmGet$resultCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.resultCodeIndex, rowIndex, false);
                }
                String realmGet$model = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$model();
                if (realmGet$model != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modelIndex, rowIndex, realmGet$model, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modelIndex, rowIndex, false);
                }
                String realmGet$version = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$version();
                if (realmGet$version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.versionIndex, rowIndex, false);
                }
                String realmGet$transDate = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$transDate();
                if (realmGet$transDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transDateIndex, rowIndex, realmGet$transDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.transDateIndex, rowIndex, false);
                }
                String realmGet$transTime = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$transTime();
                if (realmGet$transTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transTimeIndex, rowIndex, realmGet$transTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.transTimeIndex, rowIndex, false);
                }
                String realmGet$operatorId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$operatorId();
                if (realmGet$operatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.operatorIdIndex, rowIndex, realmGet$operatorId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.operatorIdIndex, rowIndex, false);
                }
                String realmGet$terminalId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$terminalId();
                if (realmGet$terminalId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.terminalIdIndex, rowIndex, realmGet$terminalId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.terminalIdIndex, rowIndex, false);
                }
                String realmGet$merchantId = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$merchantId();
                if (realmGet$merchantId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, realmGet$merchantId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, false);
                }
                String realmGet$merchantName = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$merchantName();
                if (realmGet$merchantName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, realmGet$merchantName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, false);
                }
                String realmGet$cardNum = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$cardNum();
                if (realmGet$cardNum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardNumIndex, rowIndex, realmGet$cardNum, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cardNumIndex, rowIndex, false);
                }
                String realmGet$cardType = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$cardType();
                if (realmGet$cardType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardTypeIndex, rowIndex, realmGet$cardType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cardTypeIndex, rowIndex, false);
                }
                String realmGet$issuer = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$issuer();
                if (realmGet$issuer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.issuerIndex, rowIndex, realmGet$issuer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.issuerIndex, rowIndex, false);
                }
                String realmGet$acquirer = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$acquirer();
                if (realmGet$acquirer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.acquirerIndex, rowIndex, realmGet$acquirer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.acquirerIndex, rowIndex, false);
                }
                String realmGet$accountType = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$accountType();
                if (realmGet$accountType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accountTypeIndex, rowIndex, realmGet$accountType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.accountTypeIndex, rowIndex, false);
                }
                String realmGet$authNum = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$authNum();
                if (realmGet$authNum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.authNumIndex, rowIndex, realmGet$authNum, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.authNumIndex, rowIndex, false);
                }
                String realmGet$batchNum = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$batchNum();
                if (realmGet$batchNum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.batchNumIndex, rowIndex, realmGet$batchNum, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.batchNumIndex, rowIndex, false);
                }
                String realmGet$voucherNum = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$voucherNum();
                if (realmGet$voucherNum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.voucherNumIndex, rowIndex, realmGet$voucherNum, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.voucherNumIndex, rowIndex, false);
                }
                String realmGet$referenceNum = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$referenceNum();
                if (realmGet$referenceNum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.referenceNumIndex, rowIndex, realmGet$referenceNum, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.referenceNumIndex, rowIndex, false);
                }
                String realmGet$platform = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$platform();
                if (realmGet$platform != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.platformIndex, rowIndex, realmGet$platform, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.platformIndex, rowIndex, false);
                }
                Integer realmGet$transactionType = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$transactionType();
                if (realmGet$transactionType != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.transactionTypeIndex, rowIndex, realmGet$transactionType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.transactionTypeIndex, rowIndex, false);
                }
                java.util.Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
                }
                java.util.Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
                }
                java.util.Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) object).realmGet$deleted_at();
                if (realmGet$deleted_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged ShopTerminalResponse with the field values of realmObject. currentDepth
     * and maxDepth limit how deep a copy may go, and the cache makes a source seen twice map to
     * one unmanaged instance. Returns null for a null source or when currentDepth is past
     * maxDepth.
     */
    public static ShopTerminalResponse createDetachedCopy(ShopTerminalResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: maxDepth 0 with currentDepth 0 copies the object; currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ShopTerminalResponse unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ShopTerminalResponse();
            // The new copy is cached with the depth it was first reached at, before any field is
            // copied.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at minDepth 1 and reached again at depth 2, the cached copy is
                // returned as is; reached at depth 0, the same instance is kept, minDepth drops to
                // 0 and the fields are copied again.
                return (ShopTerminalResponse)cachedObject.object;
            }
            unmanagedObject = (ShopTerminalResponse)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // When realmObject is a proxy of this class, each getter checks the Realm's validity, so
        // detaching from an invalid Realm fails on the first field read.
        com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface unmanagedCopy = (com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) unmanagedObject;
        com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface realmSource = (com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$cid(realmSource.realmGet$cid());
        unmanagedCopy.realmSet$order_receipt_id(realmSource.realmGet$order_receipt_id());
        unmanagedCopy.realmSet$order_receipt_cid(realmSource.realmGet$order_receipt_cid());
        unmanagedCopy.realmSet$shop_terminal_id(realmSource.realmGet$shop_terminal_id());
        unmanagedCopy.realmSet$shop_terminal_cid(realmSource.realmGet$shop_terminal_cid());
        unmanagedCopy.realmSet$appId(realmSource.realmGet$appId());
        unmanagedCopy.realmSet$appType(realmSource.realmGet$appType());
        unmanagedCopy.realmSet$transType(realmSource.realmGet$transType());
        unmanagedCopy.realmSet$misId(realmSource.realmGet$misId());
        unmanagedCopy.realmSet$orderId(realmSource.realmGet$orderId());
        unmanagedCopy.realmSet$platformId(realmSource.realmGet$platformId());
        unmanagedCopy.realmSet$businessId(realmSource.realmGet$businessId());
        unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());
        unmanagedCopy.realmSet$oriOrderId(realmSource.realmGet$oriOrderId());
        unmanagedCopy.realmSet$resultMsg(realmSource.realmGet$resultMsg());
        unmanagedCopy.realmSet$resultCode(realmSource.realmGet$resultCode());
        unmanagedCopy.realmSet$model(realmSource.realmGet$model());
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());
        unmanagedCopy.realmSet$transDate(realmSource.realmGet$transDate());
        unmanagedCopy.realmSet$transTime(realmSource.realmGet$transTime());
        unmanagedCopy.realmSet$operatorId(realmSource.realmGet$operatorId());
        unmanagedCopy.realmSet$terminalId(realmSource.realmGet$terminalId());
        unmanagedCopy.realmSet$merchantId(realmSource.realmGet$merchantId());
        unmanagedCopy.realmSet$merchantName(realmSource.realmGet$merchantName());
        unmanagedCopy.realmSet$cardNum(realmSource.realmGet$cardNum());
        unmanagedCopy.realmSet$cardType(realmSource.realmGet$cardType());
        unmanagedCopy.realmSet$issuer(realmSource.realmGet$issuer());
        unmanagedCopy.realmSet$acquirer(realmSource.realmGet$acquirer());
        unmanagedCopy.realmSet$accountType(realmSource.realmGet$accountType());
        unmanagedCopy.realmSet$authNum(realmSource.realmGet$authNum());
        unmanagedCopy.realmSet$batchNum(realmSource.realmGet$batchNum());
        unmanagedCopy.realmSet$voucherNum(realmSource.realmGet$voucherNum());
        unmanagedCopy.realmSet$referenceNum(realmSource.realmGet$referenceNum());
        unmanagedCopy.realmSet$platform(realmSource.realmGet$platform());
        unmanagedCopy.realmSet$transactionType(realmSource.realmGet$transactionType());
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());
        unmanagedCopy.realmSet$deleted_at(realmSource.realmGet$deleted_at());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value from newObject and returns
     * realmObject, the proxy that copyOrUpdate bound to that row.
     */
    static ShopTerminalResponse update(Realm realm, ShopTerminalResponseColumnInfo columnInfo, ShopTerminalResponse realmObject, ShopTerminalResponse newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface realmObjectTarget = (com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) realmObject;
        com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface realmObjectSource = (com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface) newObject;
        Table table = realm.getTable(ShopTerminalResponse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // All 39 values are added, id included, and nullable fields that are null in newObject are
        // passed as null, so the update replaces every column instead of merging.
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.cidIndex, realmObjectSource.realmGet$cid());
        builder.addInteger(columnInfo.order_receipt_idIndex, realmObjectSource.realmGet$order_receipt_id());
        builder.addInteger(columnInfo.order_receipt_cidIndex, realmObjectSource.realmGet$order_receipt_cid());
        builder.addInteger(columnInfo.shop_terminal_idIndex, realmObjectSource.realmGet$shop_terminal_id());
        builder.addInteger(columnInfo.shop_terminal_cidIndex, realmObjectSource.realmGet$shop_terminal_cid());
        builder.addString(columnInfo.appIdIndex, realmObjectSource.realmGet$appId());
        builder.addString(columnInfo.appTypeIndex, realmObjectSource.realmGet$appType());
        builder.addString(columnInfo.transTypeIndex, realmObjectSource.realmGet$transType());
        builder.addString(columnInfo.misIdIndex, realmObjectSource.realmGet$misId());
        builder.addString(columnInfo.orderIdIndex, realmObjectSource.realmGet$orderId());
        builder.addString(columnInfo.platformIdIndex, realmObjectSource.realmGet$platformId());
        builder.addString(columnInfo.businessIdIndex, realmObjectSource.realmGet$businessId());
        builder.addInteger(columnInfo.amountIndex, realmObjectSource.realmGet$amount());
        builder.addString(columnInfo.oriOrderIdIndex, realmObjectSource.realmGet$oriOrderId());
        builder.addString(columnInfo.resultMsgIndex, realmObjectSource.realmGet$resultMsg());
        builder.addString(columnInfo.resultCodeIndex, realmObjectSource.realmGet$resultCode());
        builder.addString(columnInfo.modelIndex, realmObjectSource.realmGet$model());
        builder.addString(columnInfo.versionIndex, realmObjectSource.realmGet$version());
        builder.addString(columnInfo.transDateIndex, realmObjectSource.realmGet$transDate());
        builder.addString(columnInfo.transTimeIndex, realmObjectSource.realmGet$transTime());
        builder.addString(columnInfo.operatorIdIndex, realmObjectSource.realmGet$operatorId());
        builder.addString(columnInfo.terminalIdIndex, realmObjectSource.realmGet$terminalId());
        builder.addString(columnInfo.merchantIdIndex, realmObjectSource.realmGet$merchantId());
        builder.addString(columnInfo.merchantNameIndex, realmObjectSource.realmGet$merchantName());
        builder.addString(columnInfo.cardNumIndex, realmObjectSource.realmGet$cardNum());
        builder.addString(columnInfo.cardTypeIndex, realmObjectSource.realmGet$cardType());
        builder.addString(columnInfo.issuerIndex, realmObjectSource.realmGet$issuer());
        builder.addString(columnInfo.acquirerIndex, realmObjectSource.realmGet$acquirer());
        builder.addString(columnInfo.accountTypeIndex, realmObjectSource.realmGet$accountType());
        builder.addString(columnInfo.authNumIndex, realmObjectSource.realmGet$authNum());
        builder.addString(columnInfo.batchNumIndex, realmObjectSource.realmGet$batchNum());
        builder.addString(columnInfo.voucherNumIndex, realmObjectSource.realmGet$voucherNum());
        builder.addString(columnInfo.referenceNumIndex, realmObjectSource.realmGet$referenceNum());
        builder.addString(columnInfo.platformIndex, realmObjectSource.realmGet$platform());
        builder.addInteger(columnInfo.transactionTypeIndex, realmObjectSource.realmGet$transactionType());
        builder.addDate(columnInfo.created_atIndex, realmObjectSource.realmGet$created_at());
        builder.addDate(columnInfo.updated_atIndex, realmObjectSource.realmGet$updated_at());
        builder.addDate(columnInfo.deleted_atIndex, realmObjectSource.realmGet$deleted_at());

        // The builder writes the collected values into the existing row; the returned proxy
        // already points at that row and now reads the new values.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first because every getter below runs checkIfValid; without this, an invalid
        // proxy would fail inside toString instead of printing a message.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ShopTerminalResponse = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        // Primitive int fields are appended directly and can never print null.
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cid:");
        stringBuilder.append(realmGet$cid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_receipt_id:");
        stringBuilder.append(realmGet$order_receipt_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_receipt_cid:");
        stringBuilder.append(realmGet$order_receipt_cid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shop_terminal_id:");
        stringBuilder.append(realmGet$shop_terminal_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shop_terminal_cid:");
        stringBuilder.append(realmGet$shop_terminal_cid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appId:");
        // Nullable fields call their getter twice, once for the test and once for the value, and
        // print the text null for a null cell.
        stringBuilder.append(realmGet$appId() != null ? realmGet$appId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appType:");
        stringBuilder.append(realmGet$appType() != null ? realmGet$appType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transType:");
        stringBuilder.append(realmGet$transType() != null ? realmGet$transType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{misId:");
        stringBuilder.append(realmGet$misId() != null ? realmGet$misId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderId:");
        stringBuilder.append(realmGet$orderId() != null ? realmGet$orderId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{platformId:");
        stringBuilder.append(realmGet$platformId() != null ? realmGet$platformId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessId:");
        stringBuilder.append(realmGet$businessId() != null ? realmGet$businessId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount() != null ? realmGet$amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oriOrderId:");
        stringBuilder.append(realmGet$oriOrderId() != null ? realmGet$oriOrderId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resultMsg:");
        stringBuilder.append(realmGet$resultMsg() != null ? realmGet$resultMsg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resultCode:");
        stringBuilder.append(realmGet$resultCode() != null ? realmGet$resultCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{model:");
        stringBuilder.append(realmGet$model() != null ? realmGet$model() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transDate:");
        stringBuilder.append(realmGet$transDate() != null ? realmGet$transDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transTime:");
        stringBuilder.append(realmGet$transTime() != null ? realmGet$transTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operatorId:");
        stringBuilder.append(realmGet$operatorId() != null ? realmGet$operatorId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{terminalId:");
        stringBuilder.append(realmGet$terminalId() != null ? realmGet$terminalId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{merchantId:");
        stringBuilder.append(realmGet$merchantId() != null ? realmGet$merchantId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{merchantName:");
        stringBuilder.append(realmGet$merchantName() != null ? realmGet$merchantName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardNum:");
        stringBuilder.append(realmGet$cardNum() != null ? realmGet$cardNum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardType:");
        stringBuilder.append(realmGet$cardType() != null ? realmGet$cardType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{issuer:");
        stringBuilder.append(realmGet$issuer() != null ? realmGet$issuer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{acquirer:");
        stringBuilder.append(realmGet$acquirer() != null ? realmGet$acquirer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountType:");
        stringBuilder.append(realmGet$accountType() != null ? realmGet$accountType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authNum:");
        stringBuilder.append(realmGet$authNum() != null ? realmGet$authNum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchNum:");
        stringBuilder.append(realmGet$batchNum() != null ? realmGet$batchNum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voucherNum:");
        stringBuilder.append(realmGet$voucherNum() != null ? realmGet$voucherNum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referenceNum:");
        stringBuilder.append(realmGet$referenceNum() != null ? realmGet$referenceNum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{platform:");
        stringBuilder.append(realmGet$platform() != null ? realmGet$platform() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transactionType:");
        stringBuilder.append(realmGet$transactionType() != null ? realmGet$transactionType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        // A Date is appended through its own toString, so the printed form depends on the default
        // time zone.
        stringBuilder.append(realmGet$created_at() != null ? realmGet$created_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updated_at:");
        stringBuilder.append(realmGet$updated_at() != null ? realmGet$updated_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleted_at:");
        stringBuilder.append(realmGet$deleted_at() != null ? realmGet$deleted_at() : "null");
        stringBuilder.append("}");
        // The closing bracket follows the last group with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other code access to the realm, row and flags held for this proxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: for index 4294967297, index >>> 32 is 1, the XOR
        // gives 4294967296, and the int cast gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so an unmanaged ShopTerminalResponse is never equal to a
        // proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy aShopTerminalResponse = (com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aShopTerminalResponse.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, and a null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aShopTerminalResponse.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: row index; only when path, table and index all match does equals return
        // true.
        if (proxyState.getRow$realm().getIndex() != aShopTerminalResponse.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
