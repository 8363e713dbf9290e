/*
 * Maps the ShopReceiptRefundDetail model onto a Realm table. An instance of the proxy class stands
 * for one stored row, and each realmGet$/realmSet$ override reads or writes one column of that row
 * using the column keys held in ShopReceiptRefundDetailColumnInfo. The static methods move data
 * into the table from JSON objects, JSON streams and unmanaged instances (copy, copyOrUpdate,
 * update, insert, insertOrUpdate), and createDetachedCopy moves it back out as unmanaged copies.
 * The proxy constructor takes no arguments, so every construction site first sets the thread-local
 * BaseRealm.objectContext with the realm, row and column info, and clears it right after;
 * realm$injectObjectContext reads that context. The id column is the integer primary key, so every
 * write path first looks up id to decide whether to create a row, reuse one or reject a duplicate.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.prironix.POSERVA.realm.objects.ShopReceiptRefundDetail;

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
 * Managed view of one ShopReceiptRefundDetail row. It subclasses the model so callers can keep
 * using the model type, and overrides the realmGet$/realmSet$ accessors so they read and write the
 * bound row through proxyState. Equality and hashing depend on realm path, table name and row
 * index, never on column values.
 */
public class com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy extends ShopReceiptRefundDetail
    implements RealmObjectProxy, com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface {

    /**
     * Holds the column key of each of the 23 properties for one open schema, so accessors can
     * address a column by a long instead of by its name on every call. An instance is built either
     * from the live OsSchemaInfo or copied from another instance through the copy methods. Every
     * accessor and static method in the outer class reads it.
     */
    static final class ShopReceiptRefundDetailColumnInfo extends ColumnInfo {
        /**
         * Largest column index reported by the object schema. copy and update pass it to the
         * OsObjectBuilder constructor together with the table, so it has to be carried along with
         * the index fields whenever they are copied.
         */
        long maxColumnIndexValue;
        /**
         * Each *Index field below holds the column key that addColumnDetails returned for the
         * property of the same name. The keys come from the schema at run time, so no code should
         * assume they follow declaration order.
         */
        long idIndex;
        long cidIndex;
        long order_receipt_idIndex;
        long order_receipt_cidIndex;
        long amountIndex;
        long statusIndex;
        long shift_idIndex;
        long shift_cidIndex;
        long cc_approval_noIndex;
        long credit_card_noIndex;
        long payment_methodIndex;
        long tdcIndex;
        long tdnIndex;
        long rb_nameIndex;
        long rb_noIndex;
        long payment_typeIndex;
        long payment_nameIndex;
        long tmidIndex;
        long ttidIndex;
        long wallet_uidIndex;
        long created_atIndex;
        long updated_atIndex;
        long deleted_atIndex;

        /**
         * Looks up the ShopReceiptRefundDetail object schema and records the key of every column
         * in it, in the same order in which createExpectedObjectSchemaInfo declares the
         * properties.
         */
        ShopReceiptRefundDetailColumnInfo(OsSchemaInfo schemaInfo) {
            // 23 is the number of columns registered below. It has to change together with the
            // addColumnDetails calls and with the count given to OsObjectSchemaInfo.Builder.
            super(23);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ShopReceiptRefundDetail");
            // The Java field name and the internal column name are passed separately. Here both
            // are the same string for every property, so no property is stored under a different
            // name.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.cidIndex = addColumnDetails("cid", "cid", objectSchemaInfo);
            this.order_receipt_idIndex = addColumnDetails("order_receipt_id", "order_receipt_id", objectSchemaInfo);
            this.order_receipt_cidIndex = addColumnDetails("order_receipt_cid", "order_receipt_cid", objectSchemaInfo);
            this.amountIndex = addColumnDetails("amount", "amount", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.shift_idIndex = addColumnDetails("shift_id", "shift_id", objectSchemaInfo);
            this.shift_cidIndex = addColumnDetails("shift_cid", "shift_cid", objectSchemaInfo);
            this.cc_approval_noIndex = addColumnDetails("cc_approval_no", "cc_approval_no", objectSchemaInfo);
            this.credit_card_noIndex = addColumnDetails("credit_card_no", "credit_card_no", objectSchemaInfo);
            this.payment_methodIndex = addColumnDetails("payment_method", "payment_method", objectSchemaInfo);
            this.tdcIndex = addColumnDetails("tdc", "tdc", objectSchemaInfo);
            this.tdnIndex = addColumnDetails("tdn", "tdn", objectSchemaInfo);
            this.rb_nameIndex = addColumnDetails("rb_name", "rb_name", objectSchemaInfo);
            this.rb_noIndex = addColumnDetails("rb_no", "rb_no", objectSchemaInfo);
            this.payment_typeIndex = addColumnDetails("payment_type", "payment_type", objectSchemaInfo);
            this.payment_nameIndex = addColumnDetails("payment_name", "payment_name", objectSchemaInfo);
            this.tmidIndex = addColumnDetails("tmid", "tmid", objectSchemaInfo);
            this.ttidIndex = addColumnDetails("ttid", "ttid", objectSchemaInfo);
            this.wallet_uidIndex = addColumnDetails("wallet_uid", "wallet_uid", objectSchemaInfo);
            this.created_atIndex = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.updated_atIndex = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.deleted_atIndex = addColumnDetails("deleted_at", "deleted_at", objectSchemaInfo);
            // Read only after all columns are registered. copy(ColumnInfo, ColumnInfo) carries it
            // over to copies.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The superclass constructor receives src and the
         * requested mutability, then copy(src, this) fills the subclass index fields, which the
         * superclass has no access to.
         */
        ShopReceiptRefundDetailColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new column-info object with the same keys, mutable or not as requested, so a
         * caller can hold a snapshot without sharing this instance.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ShopReceiptRefundDetailColumnInfo(this, mutable);
        }

        /**
         * Overwrites every index in dst with the one from src. Both arguments have to be
         * ShopReceiptRefundDetailColumnInfo instances; anything else makes the casts throw
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ShopReceiptRefundDetailColumnInfo src = (ShopReceiptRefundDetailColumnInfo) rawSrc;
            final ShopReceiptRefundDetailColumnInfo dst = (ShopReceiptRefundDetailColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.cidIndex = src.cidIndex;
            dst.order_receipt_idIndex = src.order_receipt_idIndex;
            dst.order_receipt_cidIndex = src.order_receipt_cidIndex;
            dst.amountIndex = src.amountIndex;
            dst.statusIndex = src.statusIndex;
            dst.shift_idIndex = src.shift_idIndex;
            dst.shift_cidIndex = src.shift_cidIndex;
            dst.cc_approval_noIndex = src.cc_approval_noIndex;
            dst.credit_card_noIndex = src.credit_card_noIndex;
            dst.payment_methodIndex = src.payment_methodIndex;
            dst.tdcIndex = src.tdcIndex;
            dst.tdnIndex = src.tdnIndex;
            dst.rb_nameIndex = src.rb_nameIndex;
            dst.rb_noIndex = src.rb_noIndex;
            dst.payment_typeIndex = src.payment_typeIndex;
            dst.payment_nameIndex = src.payment_nameIndex;
            dst.tmidIndex = src.tmidIndex;
            dst.ttidIndex = src.ttidIndex;
            dst.wallet_uidIndex = src.wallet_uidIndex;
            dst.created_atIndex = src.created_atIndex;
            dst.updated_atIndex = src.updated_atIndex;
            dst.deleted_atIndex = src.deleted_atIndex;
            // maxColumnIndexValue is copied as well, so a copy can size an OsObjectBuilder exactly
            // as its source would.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised and returned by getExpectedObjectSchemaInfo, so
     * every caller gets the same schema description object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys used by this proxy's accessors. It is set only in realm$injectObjectContext from
     * the thread-local context, so it stays null until that method has run.
     */
    private ShopReceiptRefundDetailColumnInfo columnInfo;
    /**
     * Holds the realm, row, accept-default flag and excluded fields for this proxy. Every accessor
     * dereferences it, so an accessor called before realm$injectObjectContext throws
     * NullPointerException.
     */
    private ProxyState<ShopReceiptRefundDetail> proxyState;

    /**
     * By the time this body runs, proxyState must already exist, which means
     * realm$injectObjectContext has read a context set by the caller. Marking construction
     * finished moves the setters from their default-value branch to the normal checked-write
     * branch.
     */
    com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to whatever BaseRealm.objectContext holds on the current thread: column
     * info, realm, row, whether defaults are accepted, and the excluded field list.
     */
    @Override
    public void realm$injectObjectContext() {
        // Any call after the first returns at once, so a proxy is bound only once and a later
        // context can never rebind it to another row.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local. Callers set it immediately before creating a proxy and
        // clear it afterwards, so what is read here is exactly that caller's realm, row and column
        // info.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ShopReceiptRefundDetailColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ShopReceiptRefundDetail>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copied into proxyState so that, while construction is unfinished, the setters can tell
        // whether a value should be written as a default or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key column. checkIfValid runs first, so an unusable Realm, for example a
     * closed one, fails before the row is touched.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // Integer columns are read as long and narrowed with a cast. A stored value outside the
        // int range keeps only its low 32 bits: 4294967301 would come back as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Writes made while the proxy is under construction are dropped. After that, every call throws
     * RealmException, even when value equals the current id, so the key of a managed row cannot be
     * rewritten through its proxy.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field is ignored.
            return;
        }

        // This is a primary key field. The only possible value we accept for a primary key field is the one used in the constructor for a new object.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public int realmGet$cid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cidIndex);
    }

    /**
     * Setter pattern shared by the non-key columns. While the proxy is under construction, the
     * value is either dropped or written as a default, depending on the accept-default flag. Once
     * construction is finished, the value is written through the row after a validity check.
     */
    public void realmSet$cid(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the table rather than the row and passes true as the isDefault flag,
            // so the value is recorded as a default rather than as an explicit change.
            row.getTable().setLong(columnInfo.cidIndex, row.getIndex(), value, true);
            return;
        }
        // Validity is checked before writing, so an unusable Realm reports that condition instead
        // of the write going to a stale row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cidIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$order_receipt_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.order_receipt_idIndex);
    }

    public void realmSet$order_receipt_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.order_receipt_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.order_receipt_idIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$order_receipt_cid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.order_receipt_cidIndex);
    }

    public void realmSet$order_receipt_cid(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.order_receipt_cidIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.order_receipt_cidIndex, value);
    }

    public double realmGet$amount() {
        proxyState.getRealm$realm().checkIfValid();
        // amount is the only double column. The cast to double leaves the value unchanged.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.amountIndex);
    }

    /**
     * Same construction-aware pattern as the integer setters, but through setDouble, so a value
     * such as 12.75 is stored exactly as the double holds it.
     */
    public void realmSet$amount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.amountIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.amountIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$shift_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.shift_idIndex);
    }

    public void realmSet$shift_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.shift_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.shift_idIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$shift_cid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.shift_cidIndex);
    }

    public void realmSet$shift_cid(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.shift_cidIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.shift_cidIndex, value);
    }

    /**
     * String columns are declared required in createExpectedObjectSchemaInfo, so a stored value is
     * a string and not null. The cast to String does not change it.
     */
    public String realmGet$cc_approval_no() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cc_approval_noIndex);
    }

    /**
     * Required string column. null is refused with IllegalArgumentException in both branches, so
     * neither a default write nor an explicit write can leave the column null.
     */
    public void realmSet$cc_approval_no(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The null check comes after the accept-default test. A null default is therefore
            // dropped silently when defaults are not accepted, and is rejected only when it would
            // really be written.
            if (value == null) {
              throw new IllegalArgumentException("Trying to set non-nullable field 'cc_approval_no' to null.");
            }
            row.getTable().setString(columnInfo.cc_approval_noIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Checked after checkIfValid, so on an unusable Realm the validity error is raised before
        // the null error.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'cc_approval_no' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.cc_approval_noIndex, value);
    }

    public String realmGet$credit_card_no() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.credit_card_noIndex);
    }

    public void realmSet$credit_card_no(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
              throw new IllegalArgumentException("Trying to set non-nullable field 'credit_card_no' to null.");
            }
            row.getTable().setString(columnInfo.credit_card_noIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'credit_card_no' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.credit_card_noIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$payment_method() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.payment_methodIndex);
    }

    public void realmSet$payment_method(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.payment_methodIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.payment_methodIndex, value);
    }

    public String realmGet$tdc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tdcIndex);
    }

    public void realmSet$tdc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
              throw new IllegalArgumentException("Trying to set non-nullable field 'tdc' to null.");
            }
            row.getTable().setString(columnInfo.tdcIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'tdc' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.tdcIndex, value);
    }

    public String realmGet$tdn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tdnIndex);
    }

    public void realmSet$tdn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
              throw new IllegalArgumentException("Trying to set non-nullable field 'tdn' to null.");
            }
            row.getTable().setString(columnInfo.tdnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'tdn' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.tdnIndex, value);
    }

    public String realmGet$rb_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rb_nameIndex);
    }

    public void realmSet$rb_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
              throw new IllegalArgumentException("Trying to set non-nullable field 'rb_name' to null.");
            }
            row.getTable().setString(columnInfo.rb_nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'rb_name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.rb_nameIndex, value);
    }

    public String realmGet$rb_no() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rb_noIndex);
    }

    public void realmSet$rb_no(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
              throw new IllegalArgumentException("Trying to set non-nullable field 'rb_no' to null.");
            }
            row.getTable().setString(columnInfo.rb_noIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'rb_no' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.rb_noIndex, value);
    }

    public String realmGet$payment_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.payment_typeIndex);
    }

    public void realmSet$payment_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
              throw new IllegalArgumentException("Trying to set non-nullable field 'payment_type' to null.");
            }
            row.getTable().setString(columnInfo.payment_typeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'payment_type' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.payment_typeIndex, value);
    }

    public String realmGet$payment_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.payment_nameIndex);
    }

    public void realmSet$payment_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
              throw new IllegalArgumentException("Trying to set non-nullable field 'payment_name' to null.");
            }
            row.getTable().setString(columnInfo.payment_nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'payment_name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.payment_nameIndex, value);
    }

    public String realmGet$tmid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tmidIndex);
    }

    public void realmSet$tmid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
              throw new IllegalArgumentException("Trying to set non-nullable field 'tmid' to null.");
            }
            row.getTable().setString(columnInfo.tmidIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'tmid' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.tmidIndex, value);
    }

    public String realmGet$ttid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ttidIndex);
    }

    public void realmSet$ttid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
              throw new IllegalArgumentException("Trying to set non-nullable field 'ttid' to null.");
            }
            row.getTable().setString(columnInfo.ttidIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'ttid' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.ttidIndex, value);
    }

    public String realmGet$wallet_uid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.wallet_uidIndex);
    }

    public void realmSet$wallet_uid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
              throw new IllegalArgumentException("Trying to set non-nullable field 'wallet_uid' to null.");
            }
            row.getTable().setString(columnInfo.wallet_uidIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'wallet_uid' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.wallet_uidIndex, value);
    }

    /**
     * The date columns are the only nullable ones. isNull is tested first, so a cleared column
     * returns null instead of being read as a date.
     */
    public Date realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.created_atIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.created_atIndex);
    }

    /**
     * Unlike the string setters, this accepts null and turns it into setNull, both for defaults
     * during construction and for normal writes.
     */
    public void realmSet$created_at(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.created_atIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.created_atIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.created_atIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.created_atIndex, value);
    }

    /**
     * Same null-aware read as realmGet$created_at, applied to the updated_at column.
     */
    public Date realmGet$updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updated_atIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updated_atIndex);
    }

    public void realmSet$updated_at(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updated_atIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.updated_atIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updated_atIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.updated_atIndex, value);
    }

    public Date realmGet$deleted_at() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deleted_atIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.deleted_atIndex);
    }

    /**
     * Same null-accepting pattern as realmSet$created_at. Passing null clears deleted_at in both
     * the construction branch and the normal branch.
     */
    public void realmSet$deleted_at(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deleted_atIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.deleted_atIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deleted_atIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.deleted_atIndex, value);
    }

    /**
     * Describes the table this proxy expects: one persisted property per column, in the same order
     * in which the column-info constructor registers them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 23 has to equal the number of addPersistedProperty calls below. The 0 is the count of
        // computed properties, and there are none.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ShopReceiptRefundDetail", 23, 0);
        // The flags after the type are primary key, indexed and required. id is the only property
        // marked as primary key and indexed, and it is also required.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("cid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("order_receipt_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("order_receipt_cid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("amount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shift_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shift_cid", RealmFieldType.INTEGER, false, false, true);
        // String properties have the required flag set to true, which is why their setters throw
        // on null instead of clearing the column.
        builder.addPersistedProperty("cc_approval_no", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("credit_card_no", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("payment_method", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("tdc", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("tdn", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("rb_name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("rb_no", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("payment_type", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("payment_name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("tmid", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("ttid", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("wallet_uid", RealmFieldType.STRING, false, false, true);
        // The three date properties are the only ones with required set to false, so they alone
        // may hold null.
        builder.addPersistedProperty("created_at", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("updated_at", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("deleted_at", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared description built at class initialisation. Nothing rebuilds it
     * afterwards.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info from a live schema. The result reflects that schema's actual column keys,
     * not the expected description.
     */
    public static ShopReceiptRefundDetailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShopReceiptRefundDetailColumnInfo(schemaInfo);
    }

    /**
     * Class name as registered in the schema. It matches the string given to
     * OsObjectSchemaInfo.Builder and to getObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "ShopReceiptRefundDetail";
    }

    /**
     * Exposes the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ShopReceiptRefundDetail";
    }

    /**
     * Imports one JSON object. With update true, an existing row whose id equals the JSON id is
     * bound to a proxy, and only the keys present in the JSON are written; otherwise a new row is
     * created with the JSON id. Example: {"id":7,"amount":12.5} with update true and row 7 present
     * changes only amount on row 7. Without row 7, a new row 7 is created, and every column other
     * than id and amount keeps what createObjectInternal gave it.
     */
    public static ShopReceiptRefundDetail createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when new rows are created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        ShopReceiptRefundDetail obj = null;
        if (update) {
            Table table = realm.getTable(ShopReceiptRefundDetail.class);
            ShopReceiptRefundDetailColumnInfo columnInfo = (ShopReceiptRefundDetailColumnInfo) realm.getSchema().getColumnInfo(ShopReceiptRefundDetail.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull returns true both for a missing key and for an explicit null.
            // Either case leaves rowIndex at NO_MATCH and falls through to the creation path
            // below.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the found row for the proxy constructor to pick up. The finally block
                    // clears the thread-local context even if construction throws, so no later
                    // proxy on this thread inherits this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ShopReceiptRefundDetail.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A missing id key is an error, but an
        // explicit null id is passed on to createObjectInternal as a null primary key.
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (io.realm.com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy) realm.createObjectInternal(ShopReceiptRefundDetail.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy) realm.createObjectInternal(ShopReceiptRefundDetail.class, json.getInt("id"), true, excludeFields);
            }
        }
        // All later writes go through the interface. On the managed proxy, each one lands on the
        // row and goes through that setter's null and validity checks.
        final com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface objProxy = (com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) obj;
        // Numeric keys: an absent key leaves the column untouched, an explicit null throws
        // IllegalArgumentException, and any other value goes through org.json's getInt, which
        // throws JSONException when the value cannot be converted to a number.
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
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
            } else {
                objProxy.realmSet$amount((double) json.getDouble("amount"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("shift_id")) {
            if (json.isNull("shift_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shift_id' to null.");
            } else {
                objProxy.realmSet$shift_id((int) json.getInt("shift_id"));
            }
        }
        if (json.has("shift_cid")) {
            if (json.isNull("shift_cid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shift_cid' to null.");
            } else {
                objProxy.realmSet$shift_cid((int) json.getInt("shift_cid"));
            }
        }
        // For string keys, a JSON null is passed on as null. The managed setter then rejects it,
        // because the column is required.
        if (json.has("cc_approval_no")) {
            if (json.isNull("cc_approval_no")) {
                objProxy.realmSet$cc_approval_no(null);
            } else {
                objProxy.realmSet$cc_approval_no((java.lang.String) json.getString("cc_approval_no"));
            }
        }
        if (json.has("credit_card_no")) {
            if (json.isNull("credit_card_no")) {
                objProxy.realmSet$credit_card_no(null);
            } else {
                objProxy.realmSet$credit_card_no((java.lang.String) json.getString("credit_card_no"));
            }
        }
        if (json.has("payment_method")) {
            if (json.isNull("payment_method")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'payment_method' to null.");
            } else {
                objProxy.realmSet$payment_method((int) json.getInt("payment_method"));
            }
        }
        if (json.has("tdc")) {
            if (json.isNull("tdc")) {
                objProxy.realmSet$tdc(null);
            } else {
                objProxy.realmSet$tdc((java.lang.String) json.getString("tdc"));
            }
        }
        if (json.has("tdn")) {
            if (json.isNull("tdn")) {
                objProxy.realmSet$tdn(null);
            } else {
                objProxy.realmSet$tdn((java.lang.String) json.getString("tdn"));
            }
        }
        if (json.has("rb_name")) {
            if (json.isNull("rb_name")) {
                objProxy.realmSet$rb_name(null);
            } else {
                objProxy.realmSet$rb_name((java.lang.String) json.getString("rb_name"));
            }
        }
        if (json.has("rb_no")) {
            if (json.isNull("rb_no")) {
                objProxy.realmSet$rb_no(null);
            } else {
                objProxy.realmSet$rb_no((java.lang.String) json.getString("rb_no"));
            }
        }
        if (json.has("payment_type")) {
            if (json.isNull("payment_type")) {
                objProxy.realmSet$payment_type(null);
            } else {
                objProxy.realmSet$payment_type((java.lang.String) json.getString("payment_type"));
            }
        }
        if (json.has("payment_name")) {
            if (json.isNull("payment_name")) {
                objProxy.realmSet$payment_name(null);
            } else {
                objProxy.realmSet$payment_name((java.lang.String) json.getString("payment_name"));
            }
        }
        if (json.has("tmid")) {
            if (json.isNull("tmid")) {
                objProxy.realmSet$tmid(null);
            } else {
                objProxy.realmSet$tmid((java.lang.String) json.getString("tmid"));
            }
        }
        if (json.has("ttid")) {
            if (json.isNull("ttid")) {
                objProxy.realmSet$ttid(null);
            } else {
                objProxy.realmSet$ttid((java.lang.String) json.getString("ttid"));
            }
        }
        if (json.has("wallet_uid")) {
            if (json.isNull("wallet_uid")) {
                objProxy.realmSet$wallet_uid(null);
            } else {
                objProxy.realmSet$wallet_uid((java.lang.String) json.getString("wallet_uid"));
            }
        }
        // Date keys accept either a string, parsed by JsonUtils.stringToDate, or a number read
        // with getLong and taken as milliseconds since the epoch: 0 becomes 1970-01-01T00:00:00Z.
        // A JSON null clears the column.
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                objProxy.realmSet$created_at(null);
            } else {
                Object timestamp = json.get("created_at");
                if (timestamp instanceof String) {
                    objProxy.realmSet$created_at(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$created_at(new Date(json.getLong("created_at")));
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
                    objProxy.realmSet$updated_at(new Date(json.getLong("updated_at")));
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
                    objProxy.realmSet$deleted_at(new Date(json.getLong("deleted_at")));
                }
            }
        }
        // Returns the managed proxy, whether it was found by id or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged ShopReceiptRefundDetail, then copies it into
     * the Realm with copyToRealm, so no row is created until the whole object has been read. Keys
     * may come in any order, unknown keys are skipped, and the primary key has to appear somewhere
     * in the object.
     */
    @SuppressWarnings("cast")
    public static ShopReceiptRefundDetail createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The instance is unmanaged, so the setters called below are the model class's own
        // implementations, not the row-writing overrides in this class. Nothing touches the Realm
        // until copyToRealm.
        final ShopReceiptRefundDetail obj = new ShopReceiptRefundDetail();
        final com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface objProxy = (com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        // Each key is applied as soon as it is read, in document order.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null id is consumed with skipValue before the exception is thrown, so the
                // reader has already moved past that value when the exception surfaces.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                // Set only after id has been read successfully. The check after endObject uses it
                // to reject objects that have no id.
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
            } else if (name.equals("amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
                } else {
                    objProxy.realmSet$amount((double) reader.nextDouble());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("shift_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shift_id' to null.");
                } else {
                    objProxy.realmSet$shift_id((int) reader.nextInt());
                }
            } else if (name.equals("shift_cid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shift_cid' to null.");
                } else {
                    objProxy.realmSet$shift_cid((int) reader.nextInt());
                }
            } else if (name.equals("cc_approval_no")) {
                // Unlike the numeric keys, a null string is passed on to the setter here instead
                // of throwing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cc_approval_no(null);
                } else {
                    objProxy.realmSet$cc_approval_no((java.lang.String) reader.nextString());
                }
            } else if (name.equals("credit_card_no")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$credit_card_no(null);
                } else {
                    objProxy.realmSet$credit_card_no((java.lang.String) reader.nextString());
                }
            } else if (name.equals("payment_method")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'payment_method' to null.");
                } else {
                    objProxy.realmSet$payment_method((int) reader.nextInt());
                }
            } else if (name.equals("tdc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tdc(null);
                } else {
                    objProxy.realmSet$tdc((java.lang.String) reader.nextString());
                }
            } else if (name.equals("tdn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tdn(null);
                } else {
                    objProxy.realmSet$tdn((java.lang.String) reader.nextString());
                }
            } else if (name.equals("rb_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rb_name(null);
                } else {
                    objProxy.realmSet$rb_name((java.lang.String) reader.nextString());
                }
            } else if (name.equals("rb_no")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rb_no(null);
                } else {
                    objProxy.realmSet$rb_no((java.lang.String) reader.nextString());
                }
            } else if (name.equals("payment_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$payment_type(null);
                } else {
                    objProxy.realmSet$payment_type((java.lang.String) reader.nextString());
                }
            } else if (name.equals("payment_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$payment_name(null);
                } else {
                    objProxy.realmSet$payment_name((java.lang.String) reader.nextString());
                }
            } else if (name.equals("tmid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tmid(null);
                } else {
                    objProxy.realmSet$tmid((java.lang.String) reader.nextString());
                }
            } else if (name.equals("ttid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ttid(null);
                } else {
                    objProxy.realmSet$ttid((java.lang.String) reader.nextString());
                }
            } else if (name.equals("wallet_uid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$wallet_uid(null);
                } else {
                    objProxy.realmSet$wallet_uid((java.lang.String) reader.nextString());
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$created_at(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only values of 0 or more are stored. A negative number such as -1 is
                    // consumed from the stream, but the field keeps whatever value it had.
                    if (timestamp > -1) {
                        objProxy.realmSet$created_at(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate. A
                    // token that is neither a string nor a number, such as an object or a boolean,
                    // makes nextString throw IllegalStateException.
                    objProxy.realmSet$created_at(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("updated_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updated_at(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$updated_at(new Date(timestamp));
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
                        objProxy.realmSet$deleted_at(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$deleted_at(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // A key with no matching property is skipped together with its whole value,
                // including any nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so an object without id is fully consumed
        // before the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm creates the managed row from the unmanaged object and returns the managed
        // instance, which is what the caller receives. The unmanaged obj is not returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set with an empty exclude list and with
     * defaults not accepted, then cleared straight after construction, so the next proxy made on
     * this thread does not pick up this row.
     */
    private static com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The proxy constructor picks up its realm, row and column info from the thread-local context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ShopReceiptRefundDetail.class), false, Collections.<String> emptyList());
        io.realm.com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy obj = new io.realm.com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Brings one object into this Realm. Managed objects of the same Realm file are returned as
     * they are, and a source already handled in this operation returns its cached proxy. With
     * update true, an existing row with the same id is updated; in every other case a new row is
     * created via copy.
     */
    public static ShopReceiptRefundDetail copyOrUpdate(Realm realm, ShopReceiptRefundDetailColumnInfo columnInfo, ShopReceiptRefundDetail object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object needs no copy when it belongs to a Realm file at the same path. One
        // bound to a Realm instance on another thread is rejected, because Realm objects are
        // confined to the thread of their instance.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)cachedRealmObject).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object on the same thread but with a different path falls through and is
                // copied like an unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy made for it during this operation, so a
        // source reached twice yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ShopReceiptRefundDetail) cachedRealmObject;
        }
        ShopReceiptRefundDetail realmObject = null;
        boolean canUpdate = update;
        // With update, the row is located by the source's id. If no row has that id, canUpdate
        // becomes false and the object is created as new instead.
        if (canUpdate) {
            Table table = realm.getTable(ShopReceiptRefundDetail.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy();
                    // Cached before update runs, so any later reference to the same source in this
                    // operation resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Example: a source with id 7, update true and row 7 present goes to update, which
        // overwrites every column of row 7. With no row 7, or with update false, the call goes to
        // copy.
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged source. It collects all 23 values in an OsObjectBuilder,
     * creates the object in one step, and then wraps the row in a proxy.
     */
    public static ShopReceiptRefundDetail copy(Realm realm, ShopReceiptRefundDetailColumnInfo columnInfo, ShopReceiptRefundDetail newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns the proxy made the first time.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ShopReceiptRefundDetail) cachedRealmObject;
        }

        com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface unmanagedSource = (com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) newObject;

        Table table = realm.getTable(ShopReceiptRefundDetail.class);
        // The builder takes values by column key, so values have to be added with the keys from
        // columnInfo, never with positions counted from the declaration order.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, unmanagedSource.realmGet$id());
        builder.addInteger(columnInfo.cidIndex, unmanagedSource.realmGet$cid());
        builder.addInteger(columnInfo.order_receipt_idIndex, unmanagedSource.realmGet$order_receipt_id());
        builder.addInteger(columnInfo.order_receipt_cidIndex, unmanagedSource.realmGet$order_receipt_cid());
        // amount is the only double column, so it goes through addDouble. The int values for the
        // integer columns are widened when they are passed to addInteger.
        builder.addDouble(columnInfo.amountIndex, unmanagedSource.realmGet$amount());
        builder.addInteger(columnInfo.statusIndex, unmanagedSource.realmGet$status());
        builder.addInteger(columnInfo.shift_idIndex, unmanagedSource.realmGet$shift_id());
        builder.addInteger(columnInfo.shift_cidIndex, unmanagedSource.realmGet$shift_cid());
        builder.addString(columnInfo.cc_approval_noIndex, unmanagedSource.realmGet$cc_approval_no());
        builder.addString(columnInfo.credit_card_noIndex, unmanagedSource.realmGet$credit_card_no());
        builder.addInteger(columnInfo.payment_methodIndex, unmanagedSource.realmGet$payment_method());
        builder.addString(columnInfo.tdcIndex, unmanagedSource.realmGet$tdc());
        builder.addString(columnInfo.tdnIndex, unmanagedSource.realmGet$tdn());
        builder.addString(columnInfo.rb_nameIndex, unmanagedSource.realmGet$rb_name());
        builder.addString(columnInfo.rb_noIndex, unmanagedSource.realmGet$rb_no());
        builder.addString(columnInfo.payment_typeIndex, unmanagedSource.realmGet$payment_type());
        builder.addString(columnInfo.payment_nameIndex, unmanagedSource.realmGet$payment_name());
        builder.addString(columnInfo.tmidIndex, unmanagedSource.realmGet$tmid());
        builder.addString(columnInfo.ttidIndex, unmanagedSource.realmGet$ttid());
        builder.addString(columnInfo.wallet_uidIndex, unmanagedSource.realmGet$wallet_uid());
        builder.addDate(columnInfo.created_atIndex, unmanagedSource.realmGet$created_at());
        builder.addDate(columnInfo.updated_atIndex, unmanagedSource.realmGet$updated_at());
        builder.addDate(columnInfo.deleted_atIndex, unmanagedSource.realmGet$deleted_at());

        // The row, including its primary key taken from idIndex, is created only here. Before this
        // call nothing has been written to the table.
        Row row = builder.createNewObject();
        io.realm.com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached so that a later request for the same source in this operation returns this proxy
        // instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object without creating a proxy. It writes the columns directly through the
     * native table pointer and returns the new row index. If the id already exists,
     * throwDuplicatePrimaryKeyException raises an exception, so insert never overwrites a row.
     */
    public static long insert(Realm realm, ShopReceiptRefundDetail object, Map<RealmModel,Long> cache) {
        // A managed object from the same Realm file is already stored. Its current row index is
        // returned and nothing is written.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ShopReceiptRefundDetail.class);
        long tableNativePtr = table.getNativePtr();
        ShopReceiptRefundDetailColumnInfo columnInfo = (ShopReceiptRefundDetailColumnInfo) realm.getSchema().getColumnInfo(ShopReceiptRefundDetail.class);
        long pkColumnIndex = columnInfo.idIndex;
        // The int id is boxed here, and that boxed value is what the duplicate-key exception below
        // reports.
        Integer primaryKeyValue = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$id());
        }
        // NO_MATCH means no row has this id yet, so a row is created with the id as its primary
        // key. This is the only place the id column is written.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is recorded in the cache under the source object before any other column
        // is filled.
        cache.put(object, rowIndex);
        // The final false marks each write as an explicit value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$order_receipt_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$order_receipt_cid(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$amount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shift_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$shift_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shift_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$shift_cid(), false);
        String realmGet$cc_approval_no = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$cc_approval_no();
        // Null strings and dates are skipped rather than written, so those columns keep the value
        // the new row was created with.
        if (realmGet$cc_approval_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cc_approval_noIndex, rowIndex, realmGet$cc_approval_no, false);
        }
        String realmGet$credit_card_no = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$credit_card_no();
        if (realmGet$credit_card_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.credit_card_noIndex, rowIndex, realmGet$credit_card_no, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.payment_methodIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$payment_method(), false);
        String realmGet$tdc = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$tdc();
        if (realmGet$tdc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tdcIndex, rowIndex, realmGet$tdc, false);
        }
        String realmGet$tdn = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$tdn();
        if (realmGet$tdn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tdnIndex, rowIndex, realmGet$tdn, false);
        }
        String realmGet$rb_name = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$rb_name();
        if (realmGet$rb_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rb_nameIndex, rowIndex, realmGet$rb_name, false);
        }
        String realmGet$rb_no = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$rb_no();
        if (realmGet$rb_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rb_noIndex, rowIndex, realmGet$rb_no, false);
        }
        String realmGet$payment_type = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$payment_type();
        if (realmGet$payment_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payment_typeIndex, rowIndex, realmGet$payment_type, false);
        }
        String realmGet$payment_name = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$payment_name();
        if (realmGet$payment_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payment_nameIndex, rowIndex, realmGet$payment_name, false);
        }
        String realmGet$tmid = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$tmid();
        if (realmGet$tmid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tmidIndex, rowIndex, realmGet$tmid, false);
        }
        String realmGet$ttid = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$ttid();
        if (realmGet$ttid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ttidIndex, rowIndex, realmGet$ttid, false);
        }
        String realmGet$wallet_uid = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$wallet_uid();
        if (realmGet$wallet_uid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wallet_uidIndex, rowIndex, realmGet$wallet_uid, false);
        }
        java.util.Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            // Dates are stored as timestamps from Date.getTime, in milliseconds since the epoch. A
            // Date holding 1000 ms is written as 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
        }
        java.util.Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
        }
        java.util.Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$deleted_at();
        if (realmGet$deleted_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are looked up once, then
     * each object is written the same way as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ShopReceiptRefundDetail.class);
        long tableNativePtr = table.getNativePtr();
        ShopReceiptRefundDetailColumnInfo columnInfo = (ShopReceiptRefundDetailColumnInfo) realm.getSchema().getColumnInfo(ShopReceiptRefundDetail.class);
        long pkColumnIndex = columnInfo.idIndex;
        ShopReceiptRefundDetail object = null;
        while (objects.hasNext()) {
            object = (ShopReceiptRefundDetail) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator is inserted only once and does not reach the duplicate-key check.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm is only recorded with its existing row index,
                    // and continue skips all writes for it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Integer primaryKeyValue = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$id());
                } else {
                    // A different object whose id is already in the table, including an id
                    // inserted earlier in this same batch, stops the loop with a duplicate-key
                    // exception. Objects after it are not processed.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$order_receipt_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$order_receipt_cid(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$amount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shift_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$shift_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shift_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$shift_cid(), false);
                String realmGet$cc_approval_no = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$cc_approval_no();
                if (realmGet$cc_approval_no != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cc_approval_noIndex, rowIndex, realmGet$cc_approval_no, false);
                }
                String realmGet$credit_card_no = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$credit_card_no();
                if (realmGet$credit_card_no != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.credit_card_noIndex, rowIndex, realmGet$credit_card_no, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.payment_methodIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$payment_method(), false);
                String realmGet$tdc = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$tdc();
                if (realmGet$tdc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tdcIndex, rowIndex, realmGet$tdc, false);
                }
                String realmGet$tdn = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$tdn();
                if (realmGet$tdn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tdnIndex, rowIndex, realmGet$tdn, false);
                }
                String realmGet$rb_name = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$rb_name();
                if (realmGet$rb_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rb_nameIndex, rowIndex, realmGet$rb_name, false);
                }
                String realmGet$rb_no = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$rb_no();
                if (realmGet$rb_no != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rb_noIndex, rowIndex, realmGet$rb_no, false);
                }
                String realmGet$payment_type = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$payment_type();
                if (realmGet$payment_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.payment_typeIndex, rowIndex, realmGet$payment_type, false);
                }
                String realmGet$payment_name = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$payment_name();
                if (realmGet$payment_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.payment_nameIndex, rowIndex, realmGet$payment_name, false);
                }
                String realmGet$tmid = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$tmid();
                if (realmGet$tmid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tmidIndex, rowIndex, realmGet$tmid, false);
                }
                String realmGet$ttid = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$ttid();
                if (realmGet$ttid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ttidIndex, rowIndex, realmGet$ttid, false);
                }
                String realmGet$wallet_uid = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$wallet_uid();
                if (realmGet$wallet_uid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.wallet_uidIndex, rowIndex, realmGet$wallet_uid, false);
                }
                java.util.Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
                }
                java.util.Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
                }
                java.util.Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$deleted_at();
                if (realmGet$deleted_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and every column is overwritten
     * instead of an exception being thrown. Returns the row index. Example: if row 7 has a
     * deleted_at date and the object has id 7 and a null deleted_at, row 7's deleted_at is
     * cleared.
     */
    public static long insertOrUpdate(Realm realm, ShopReceiptRefundDetail object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ShopReceiptRefundDetail.class);
        long tableNativePtr = table.getNativePtr();
        ShopReceiptRefundDetailColumnInfo columnInfo = (ShopReceiptRefundDetailColumnInfo) realm.getSchema().getColumnInfo(ShopReceiptRefundDetail.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        if (Integer.valueOf(((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$id()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$id());
        }
        // A row is created only when no id match was found. Otherwise, the matching row is written
        // in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$id());
        }
        // Cached before the columns are written, as in insert, so the batch form can recognise
        // this object if it appears again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$order_receipt_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$order_receipt_cid(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$amount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shift_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$shift_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shift_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$shift_cid(), false);
        String realmGet$cc_approval_no = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$cc_approval_no();
        if (realmGet$cc_approval_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cc_approval_noIndex, rowIndex, realmGet$cc_approval_no, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cc_approval_noIndex, rowIndex, false);
        }
        String realmGet$credit_card_no = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$credit_card_no();
        if (realmGet$credit_card_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.credit_card_noIndex, rowIndex, realmGet$credit_card_no, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.credit_card_noIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.payment_methodIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$payment_method(), false);
        String realmGet$tdc = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$tdc();
        if (realmGet$tdc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tdcIndex, rowIndex, realmGet$tdc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tdcIndex, rowIndex, false);
        }
        String realmGet$tdn = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$tdn();
        if (realmGet$tdn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tdnIndex, rowIndex, realmGet$tdn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tdnIndex, rowIndex, false);
        }
        String realmGet$rb_name = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$rb_name();
        if (realmGet$rb_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rb_nameIndex, rowIndex, realmGet$rb_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rb_nameIndex, rowIndex, false);
        }
        String realmGet$rb_no = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$rb_no();
        if (realmGet$rb_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rb_noIndex, rowIndex, realmGet$rb_no, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rb_noIndex, rowIndex, false);
        }
        String realmGet$payment_type = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$payment_type();
        if (realmGet$payment_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payment_typeIndex, rowIndex, realmGet$payment_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payment_typeIndex, rowIndex, false);
        }
        String realmGet$payment_name = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$payment_name();
        if (realmGet$payment_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payment_nameIndex, rowIndex, realmGet$payment_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payment_nameIndex, rowIndex, false);
        }
        String realmGet$tmid = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$tmid();
        if (realmGet$tmid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tmidIndex, rowIndex, realmGet$tmid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tmidIndex, rowIndex, false);
        }
        String realmGet$ttid = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$ttid();
        if (realmGet$ttid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ttidIndex, rowIndex, realmGet$ttid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ttidIndex, rowIndex, false);
        }
        String realmGet$wallet_uid = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$wallet_uid();
        if (realmGet$wallet_uid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wallet_uidIndex, rowIndex, realmGet$wallet_uid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.wallet_uidIndex, rowIndex, false);
        }
        java.util.Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
        } else {
            // Null dates are written as explicit nulls, so an update clears a date the row held
            // before. insert, by contrast, would leave that date untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
        }
        java.util.Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
        }
        java.util.Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$deleted_at();
        if (realmGet$deleted_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Because of the cache check, each distinct object is written
     * once even if the iterator repeats it, and a later object with the same id as an earlier one
     * overwrites that row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ShopReceiptRefundDetail.class);
        long tableNativePtr = table.getNativePtr();
        ShopReceiptRefundDetailColumnInfo columnInfo = (ShopReceiptRefundDetailColumnInfo) realm.getSchema().getColumnInfo(ShopReceiptRefundDetail.class);
        long pkColumnIndex = columnInfo.idIndex;
        ShopReceiptRefundDetail object = null;
        while (objects.hasNext()) {
            object = (ShopReceiptRefundDetail) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                if (Integer.valueOf(((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$id()) != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$order_receipt_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$order_receipt_cid(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$amount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shift_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$shift_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shift_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$shift_cid(), false);
                String realmGet$cc_approval_no = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$cc_approval_no();
                if (realmGet$cc_approval_no != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cc_approval_noIndex, rowIndex, realmGet$cc_approval_no, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cc_approval_noIndex, rowIndex, false);
                }
                String realmGet$credit_card_no = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$credit_card_no();
                if (realmGet$credit_card_no != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.credit_card_noIndex, rowIndex, realmGet$credit_card_no, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.credit_card_noIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.payment_methodIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$payment_method(), false);
                String realmGet$tdc = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$tdc();
                if (realmGet$tdc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tdcIndex, rowIndex, realmGet$tdc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tdcIndex, rowIndex, false);
                }
                String realmGet$tdn = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$tdn();
                if (realmGet$tdn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tdnIndex, rowIndex, realmGet$tdn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tdnIndex, rowIndex, false);
                }
                String realmGet$rb_name = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$rb_name();
                if (realmGet$rb_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rb_nameIndex, rowIndex, realmGet$rb_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rb_nameIndex, rowIndex, false);
                }
                String realmGet$rb_no = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$rb_no();
                if (realmGet$rb_no != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rb_noIndex, rowIndex, realmGet$rb_no, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rb_noIndex, rowIndex, false);
                }
                String realmGet$payment_type = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$payment_type();
                if (realmGet$payment_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.payment_typeIndex, rowIndex, realmGet$payment_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.payment_typeIndex, rowIndex, false);
                }
                String realmGet$payment_name = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$payment_name();
                if (realmGet$payment_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.payment_nameIndex, rowIndex, realmGet$payment_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.payment_nameIndex, rowIndex, false);
                }
                String realmGet$tmid = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$tmid();
                if (realmGet$tmid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tmidIndex, rowIndex, realmGet$tmid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tmidIndex, rowIndex, false);
                }
                String realmGet$ttid = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$ttid();
                if (realmGet$ttid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ttidIndex, rowIndex, realmGet$ttid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ttidIndex, rowIndex, false);
                }
                String realmGet$wallet_uid = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$wallet_uid();
                if (realmGet$wallet_uid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.wallet_uidIndex, rowIndex, realmGet$wallet_uid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.wallet_uidIndex, rowIndex, false);
                }
                java.util.Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
                }
                java.util.Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
                }
                java.util.Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) object).realmGet$deleted_at();
                if (realmGet$deleted_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, copying all 23 columns. The cache maps each
     * source to its copy together with the smallest depth at which the source was reached. The
     * method returns null for a null source or when currentDepth exceeds maxDepth.
     */
    public static ShopReceiptRefundDetail createDetachedCopy(ShopReceiptRefundDetail realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, the object passed at depth 0 is copied, while a call with
        // currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<ShopReceiptRefundDetail> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        ShopReceiptRefundDetail unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ShopReceiptRefundDetail();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a smaller depth is already as complete as this call would
            // make it, so it is returned unchanged. Example: cached at depth 1 and requested again
            // at depth 2, the cached copy is returned.
            if (currentDepth >= cachedObject.minDepth) {
                return (ShopReceiptRefundDetail) cachedObject.object;
            }
            // Reached when the source is found at a smaller depth than before. The existing copy
            // is refilled and minDepth is lowered, so later calls compare against the new depth.
            // Example: first reached at depth 3, now at 1, minDepth becomes 1.
            unmanagedObject = (ShopReceiptRefundDetail) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface unmanagedCopy = (com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) unmanagedObject;
        com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface realmSource = (com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) realmObject;
        // Each value is read through the managed getters, so an unusable source Realm makes the
        // getter's validity check fail here, before the copy is complete.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$cid(realmSource.realmGet$cid());
        unmanagedCopy.realmSet$order_receipt_id(realmSource.realmGet$order_receipt_id());
        unmanagedCopy.realmSet$order_receipt_cid(realmSource.realmGet$order_receipt_cid());
        unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$shift_id(realmSource.realmGet$shift_id());
        unmanagedCopy.realmSet$shift_cid(realmSource.realmGet$shift_cid());
        unmanagedCopy.realmSet$cc_approval_no(realmSource.realmGet$cc_approval_no());
        unmanagedCopy.realmSet$credit_card_no(realmSource.realmGet$credit_card_no());
        unmanagedCopy.realmSet$payment_method(realmSource.realmGet$payment_method());
        unmanagedCopy.realmSet$tdc(realmSource.realmGet$tdc());
        unmanagedCopy.realmSet$tdn(realmSource.realmGet$tdn());
        unmanagedCopy.realmSet$rb_name(realmSource.realmGet$rb_name());
        unmanagedCopy.realmSet$rb_no(realmSource.realmGet$rb_no());
        unmanagedCopy.realmSet$payment_type(realmSource.realmGet$payment_type());
        unmanagedCopy.realmSet$payment_name(realmSource.realmGet$payment_name());
        unmanagedCopy.realmSet$tmid(realmSource.realmGet$tmid());
        unmanagedCopy.realmSet$ttid(realmSource.realmGet$ttid());
        unmanagedCopy.realmSet$wallet_uid(realmSource.realmGet$wallet_uid());
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());
        unmanagedCopy.realmSet$deleted_at(realmSource.realmGet$deleted_at());

        // Returns the same instance that was placed in the cache, so every path to this source
        // within one detach shares it.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every value of newObject through an OsObjectBuilder,
     * including id, which equals the row's id because copyOrUpdate found the row by that id.
     * Returns realmObject, the managed proxy, not the source.
     */
    static ShopReceiptRefundDetail update(Realm realm, ShopReceiptRefundDetailColumnInfo columnInfo, ShopReceiptRefundDetail realmObject, ShopReceiptRefundDetail newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface realmObjectTarget = (com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) realmObject;
        com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface realmObjectSource = (com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface) newObject;
        Table table = realm.getTable(ShopReceiptRefundDetail.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.cidIndex, realmObjectSource.realmGet$cid());
        builder.addInteger(columnInfo.order_receipt_idIndex, realmObjectSource.realmGet$order_receipt_id());
        builder.addInteger(columnInfo.order_receipt_cidIndex, realmObjectSource.realmGet$order_receipt_cid());
        builder.addDouble(columnInfo.amountIndex, realmObjectSource.realmGet$amount());
        builder.addInteger(columnInfo.statusIndex, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.shift_idIndex, realmObjectSource.realmGet$shift_id());
        builder.addInteger(columnInfo.shift_cidIndex, realmObjectSource.realmGet$shift_cid());
        builder.addString(columnInfo.cc_approval_noIndex, realmObjectSource.realmGet$cc_approval_no());
        builder.addString(columnInfo.credit_card_noIndex, realmObjectSource.realmGet$credit_card_no());
        builder.addInteger(columnInfo.payment_methodIndex, realmObjectSource.realmGet$payment_method());
        builder.addString(columnInfo.tdcIndex, realmObjectSource.realmGet$tdc());
        builder.addString(columnInfo.tdnIndex, realmObjectSource.realmGet$tdn());
        builder.addString(columnInfo.rb_nameIndex, realmObjectSource.realmGet$rb_name());
        builder.addString(columnInfo.rb_noIndex, realmObjectSource.realmGet$rb_no());
        builder.addString(columnInfo.payment_typeIndex, realmObjectSource.realmGet$payment_type());
        builder.addString(columnInfo.payment_nameIndex, realmObjectSource.realmGet$payment_name());
        builder.addString(columnInfo.tmidIndex, realmObjectSource.realmGet$tmid());
        builder.addString(columnInfo.ttidIndex, realmObjectSource.realmGet$ttid());
        builder.addString(columnInfo.wallet_uidIndex, realmObjectSource.realmGet$wallet_uid());
        builder.addDate(columnInfo.created_atIndex, realmObjectSource.realmGet$created_at());
        builder.addDate(columnInfo.updated_atIndex, realmObjectSource.realmGet$updated_at());
        builder.addDate(columnInfo.deleted_atIndex, realmObjectSource.realmGet$deleted_at());
        // All collected values are written in this single call; nothing reaches the row before it.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Lists every column as a {name:value} pair inside "ShopReceiptRefundDetail = proxy[...]". For
     * example, a row with id 7 and cid 0 starts "ShopReceiptRefundDetail = proxy[{id:7},{cid:0},".
     * An invalid object, such as one whose row was deleted or whose Realm was closed, gives
     * "Invalid object" without reading any column.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ShopReceiptRefundDetail = proxy[");
        stringBuilder.append("{id:");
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
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shift_id:");
        stringBuilder.append(realmGet$shift_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shift_cid:");
        stringBuilder.append(realmGet$shift_cid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cc_approval_no:");
        stringBuilder.append(realmGet$cc_approval_no());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{credit_card_no:");
        stringBuilder.append(realmGet$credit_card_no());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payment_method:");
        stringBuilder.append(realmGet$payment_method());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tdc:");
        stringBuilder.append(realmGet$tdc());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tdn:");
        stringBuilder.append(realmGet$tdn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rb_name:");
        stringBuilder.append(realmGet$rb_name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rb_no:");
        stringBuilder.append(realmGet$rb_no());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payment_type:");
        stringBuilder.append(realmGet$payment_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payment_name:");
        stringBuilder.append(realmGet$payment_name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tmid:");
        stringBuilder.append(realmGet$tmid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ttid:");
        stringBuilder.append(realmGet$ttid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wallet_uid:");
        stringBuilder.append(realmGet$wallet_uid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        // A null date prints as the text null. A non-null date uses Date.toString.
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
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState through RealmObjectProxy. The static methods in this class use it to tell
     * managed objects from unmanaged ones and to find their realm and row.
     */
    @Override
    @SuppressWarnings("unchecked")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, the same three values that equals compares,
     * so two proxies for the same row always produce the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 accumulation. A null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high half into its low half. Index
        // 5 contributes 5, while 4294967297 becomes 4294967296 after the XOR, and the low 32 bits
        // of that are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point at the same row index of the
     * same table in the same Realm file. Column values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so a plain unmanaged ShopReceiptRefundDetail is never
        // equal to a proxy, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy aShopReceiptRefundDetail = (com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aShopReceiptRefundDetail.proxyState.getRealm$realm().getPath();
        // Paths are compared in a null-safe way: two null paths count as equal, but a null path
        // and a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aShopReceiptRefundDetail.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table, so rows with the same index in
        // different files or tables are not equal.
        if (proxyState.getRow$realm().getIndex() != aShopReceiptRefundDetail.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
