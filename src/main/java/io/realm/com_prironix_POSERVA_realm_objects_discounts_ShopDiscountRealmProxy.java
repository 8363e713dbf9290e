/*
 * Maps the ShopDiscount model onto a Realm table of 32 columns, and lets Realm read, write, import
 * and copy those rows. The nested column-info class resolves each field to a column key once per
 * schema. The proxy's realmGet$ and realmSet$ accessors then use those keys against the row held
 * in proxyState, so a managed ShopDiscount reads and writes the database directly. Static helpers
 * load rows from JSON objects, JSON streams and unmanaged instances, keyed by the integer primary
 * key id, using either OsObjectBuilder or direct native table calls. A shared identity cache is
 * passed through the copy, insert and detach paths so that each source object maps to one row or
 * one copy per operation.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.prironix.POSERVA.realm.objects.discounts.ShopDiscount;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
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
 * A proxy holds no field values of its own; every overridden accessor goes to the row and column
 * keys captured at construction. In this class the constructor is called only after a
 * RealmObjectContext has been set, as newProxyInstance, copyOrUpdate and
 * createOrUpdateUsingJsonObject show.
 */
public class com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy extends ShopDiscount
    implements RealmObjectProxy, com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface {

    /**
     * Holds the column key for each persisted ShopDiscount field, looked up by name from the live
     * schema so that no accessor hard-codes a column position. The copy method below must move
     * every key; a field it skipped would keep the Java default of zero and point at the wrong
     * column.
     */
    static final class ShopDiscountColumnInfo extends ColumnInfo {
        /**
         * Each xxxIndex field is a column key returned by addColumnDetails, not a Java field
         * offset, and it is only meaningful for the OsSchemaInfo it was read from.
         */
        long idIndex;
        long cidIndex;
        long company_discount_idIndex;
        long company_discount_cidIndex;
        long nameIndex;
        long typeIndex;
        long amountIndex;
        long statusIndex;
        long shop_idIndex;
        long shop_cidIndex;
        long c1Index;
        long c2Index;
        long c3Index;
        long c4Index;
        long c5Index;
        long c6Index;
        long c8Index;
        long c9Index;
        long qtylm_tIndex;
        long qtylmIndex;
        long positionIndex;
        long d_typeIndex;
        long auto_applyIndex;
        long stackableIndex;
        long min_amtIndex;
        long cstIndex;
        long cetIndex;
        long estIndex;
        long eetIndex;
        long created_atIndex;
        long updated_atIndex;
        long deleted_atIndex;
        /**
         * Upper bound on column keys for this table; copy and update pass it to the
         * OsObjectBuilder constructor along with the table and import flags.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every field against the "ShopDiscount" entry of the schema. The 32 given to the
         * base class matches the 32 addColumnDetails calls below and the 32 properties in
         * createExpectedObjectSchemaInfo, so adding a field means raising all three together.
         */
        ShopDiscountColumnInfo(OsSchemaInfo schemaInfo) {
            super(32);
            // The string must match the class name used when the schema was built, which is also
            // what getSimpleClassName and ClassNameHelper return.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ShopDiscount");
            // The Java field name and the internal column name are passed as the same string. Both
            // strings must change together with the model field, or this lookup and the accessors
            // fall out of step.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.cidIndex = addColumnDetails("cid", "cid", objectSchemaInfo);
            this.company_discount_idIndex = addColumnDetails("company_discount_id", "company_discount_id", objectSchemaInfo);
            this.company_discount_cidIndex = addColumnDetails("company_discount_cid", "company_discount_cid", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.amountIndex = addColumnDetails("amount", "amount", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.shop_idIndex = addColumnDetails("shop_id", "shop_id", objectSchemaInfo);
            this.shop_cidIndex = addColumnDetails("shop_cid", "shop_cid", objectSchemaInfo);
            this.c1Index = addColumnDetails("c1", "c1", objectSchemaInfo);
            this.c2Index = addColumnDetails("c2", "c2", objectSchemaInfo);
            this.c3Index = addColumnDetails("c3", "c3", objectSchemaInfo);
            this.c4Index = addColumnDetails("c4", "c4", objectSchemaInfo);
            this.c5Index = addColumnDetails("c5", "c5", objectSchemaInfo);
            this.c6Index = addColumnDetails("c6", "c6", objectSchemaInfo);
            this.c8Index = addColumnDetails("c8", "c8", objectSchemaInfo);
            this.c9Index = addColumnDetails("c9", "c9", objectSchemaInfo);
            this.qtylm_tIndex = addColumnDetails("qtylm_t", "qtylm_t", objectSchemaInfo);
            this.qtylmIndex = addColumnDetails("qtylm", "qtylm", objectSchemaInfo);
            this.positionIndex = addColumnDetails("position", "position", objectSchemaInfo);
            this.d_typeIndex = addColumnDetails("d_type", "d_type", objectSchemaInfo);
            this.auto_applyIndex = addColumnDetails("auto_apply", "auto_apply", objectSchemaInfo);
            this.stackableIndex = addColumnDetails("stackable", "stackable", objectSchemaInfo);
            this.min_amtIndex = addColumnDetails("min_amt", "min_amt", objectSchemaInfo);
            this.cstIndex = addColumnDetails("cst", "cst", objectSchemaInfo);
            this.cetIndex = addColumnDetails("cet", "cet", objectSchemaInfo);
            this.estIndex = addColumnDetails("est", "est", objectSchemaInfo);
            this.eetIndex = addColumnDetails("eet", "eet", objectSchemaInfo);
            this.created_atIndex = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.updated_atIndex = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.deleted_atIndex = addColumnDetails("deleted_at", "deleted_at", objectSchemaInfo);
            // Read from the schema itself rather than taken as the largest of the 32 keys stored
            // above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor reached through copy(boolean). The base class takes the mutable flag,
         * then copy(src, this) fills in the 32 column keys and the bound.
         */
        ShopDiscountColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class get a typed duplicate without knowing the concrete field set; all
         * the key copying happens in copy(ColumnInfo, ColumnInfo).
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ShopDiscountColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so column info for any other model throws
         * ClassCastException here. maxColumnIndexValue is copied too, so builders made from the
         * copy see the same bound.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ShopDiscountColumnInfo src = (ShopDiscountColumnInfo) rawSrc;
            final ShopDiscountColumnInfo dst = (ShopDiscountColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.cidIndex = src.cidIndex;
            dst.company_discount_idIndex = src.company_discount_idIndex;
            dst.company_discount_cidIndex = src.company_discount_cidIndex;
            dst.nameIndex = src.nameIndex;
            dst.typeIndex = src.typeIndex;
            dst.amountIndex = src.amountIndex;
            dst.statusIndex = src.statusIndex;
            dst.shop_idIndex = src.shop_idIndex;
            dst.shop_cidIndex = src.shop_cidIndex;
            dst.c1Index = src.c1Index;
            dst.c2Index = src.c2Index;
            dst.c3Index = src.c3Index;
            dst.c4Index = src.c4Index;
            dst.c5Index = src.c5Index;
            dst.c6Index = src.c6Index;
            dst.c8Index = src.c8Index;
            dst.c9Index = src.c9Index;
            dst.qtylm_tIndex = src.qtylm_tIndex;
            dst.qtylmIndex = src.qtylmIndex;
            dst.positionIndex = src.positionIndex;
            dst.d_typeIndex = src.d_typeIndex;
            dst.auto_applyIndex = src.auto_applyIndex;
            dst.stackableIndex = src.stackableIndex;
            dst.min_amtIndex = src.min_amtIndex;
            dst.cstIndex = src.cstIndex;
            dst.cetIndex = src.cetIndex;
            dst.estIndex = src.estIndex;
            dst.eetIndex = src.eetIndex;
            dst.created_atIndex = src.created_atIndex;
            dst.updated_atIndex = src.updated_atIndex;
            dst.deleted_atIndex = src.deleted_atIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this single instance
     * as the description the ShopDiscount table should match.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys shared with the owning Realm's schema, taken from the object context when the
     * proxy is bound; every accessor reads its key from here.
     */
    private ShopDiscountColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm, row, default-value policy and excluded fields. It is null
     * until realm$injectObjectContext runs, and no other member of this class assigns it.
     */
    private ProxyState<ShopDiscount> proxyState;

    /**
     * This body calls a method on proxyState, so proxyState must already be non-null here; only
     * realm$injectObjectContext assigns it, so that binding has to happen first. Marking
     * construction finished moves every setter from its default-value branch to its normal write
     * branch.
     */
    com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info and flags from BaseRealm.objectContext into a new
     * ProxyState. The early return makes a second call do nothing, so the state captured the first
     * time is never replaced by whatever the context holds later.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context must have been filled by objectContext.set before construction. The callers
        // in this class clear it afterwards so that the next proxy does not pick up a stale row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with ShopDiscount column info; any other ColumnInfo
        // type throws ClassCastException at this point.
        this.columnInfo = (ShopDiscountColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ShopDiscount>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key column from the row on each call; nothing is cached in the proxy, so
     * every call goes back to the row.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // The owning Realm is validated before every row access, so using a closed Realm surfaces
        // as Realm's own exception instead of a read from a dead row.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long and this narrows it to int. Values inside the int range come
        // back unchanged, but a stored 4294967301 would read as 5, because only the low 32 bits
        // survive.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Changing the key of a managed object ends in a RealmException after construction, so a
     * different id needs a new object rather than a change to this one.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        // The Realm is validated before the exception is thrown, so a closed Realm is reported by
        // that check rather than as a key-change error.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$cid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) ((ProxyState<?>)proxyState).getRow$realm().getLong(columnInfo.cidIndex);
    }

    /**
     * Setter pattern shared by the non-key fields. While the proxy is under construction, the
     * write is either dropped or stored as a default value; afterwards it goes to the row once the
     * Realm has been validated.
     */
    @Override
    public void realmSet$cid(int value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            // Every objectContext.set call in this class passes acceptDefaultValue false, so for
            // proxies built here any value assigned during construction is discarded and the row
            // keeps the value it already had.
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            // Writes through the table by row index, and the trailing true marks the value as a
            // default rather than an ordinary write.
            row.getTable().setLong(columnInfo.cidIndex, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        ((ProxyState<?>)proxyState).getRow$realm().setLong(columnInfo.cidIndex, value);
    }

    /**
     * Like every getter here, this validates the Realm and reads the row afresh; a loop calling it
     * 1000 times does 1000 checks and 1000 row reads.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$company_discount_id() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (int) ((ProxyState<?>)proxyState).getRow$realm().getLong(columnInfo.company_discount_idIndex);
    }

    /**
     * No range or sign check is applied, so -1 is written as -1 and 0 as 0; any validation of this
     * integer is left to the caller.
     */
    @Override
    public void realmSet$company_discount_id(int value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            row.getTable().setLong(columnInfo.company_discount_idIndex, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        ((ProxyState<?>)proxyState).getRow$realm().setLong(columnInfo.company_discount_idIndex, value);
    }

    /**
     * Read independently of company_discount_id; nothing in this class ties the two columns
     * together, so either one can change alone.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$company_discount_cid() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (int) ((ProxyState<?>)proxyState).getRow$realm().getLong(columnInfo.company_discount_cidIndex);
    }

    /**
     * The int is widened to the long column without loss, so a -3 stored here reads back as -3
     * through the narrowing getter above.
     */
    @Override
    public void realmSet$company_discount_cid(int value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            row.getTable().setLong(columnInfo.company_discount_cidIndex, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        ((ProxyState<?>)proxyState).getRow$realm().setLong(columnInfo.company_discount_cidIndex, value);
    }

    /**
     * name is declared REQUIRED in the expected schema, and the setters below refuse null, so
     * through this proxy the column holds a string, possibly an empty one.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // Null is rejected in both branches. In the construction branch, though, the check comes
        // after the acceptDefaultValue test, so with defaults disabled even a null is dropped
        // without an exception.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        // The Realm check runs before the null check, so on a closed Realm the validity error is
        // raised instead of the IllegalArgumentException.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        ((ProxyState<?>)proxyState).getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * Returns the int exactly as stored; this class maps no number to any enum, so callers
     * interpret 0, 1 or any other value themselves.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$type() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (int) ((ProxyState<?>)proxyState).getRow$realm().getLong(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(int value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            row.getTable().setLong(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        ((ProxyState<?>)proxyState).getRow$realm().setLong(columnInfo.typeIndex, value);
    }

    /**
     * Doubles are stored and returned at full precision with no rounding, so a value computed as
     * 0.1 + 0.2 reads back as 0.30000000000000004.
     */
    @Override
    @SuppressWarnings("cast")
    public double realmGet$amount() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (double) ((ProxyState<?>)proxyState).getRow$realm().getDouble(columnInfo.amountIndex);
    }

    /**
     * Accepts any double, including negatives, NaN and infinities, because nothing between the
     * call and setDouble inspects the value.
     */
    @Override
    public void realmSet$amount(double value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            row.getTable().setDouble(columnInfo.amountIndex, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        ((ProxyState<?>)proxyState).getRow$realm().setDouble(columnInfo.amountIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$status() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (int) ((ProxyState<?>)proxyState).getRow$realm().getLong(columnInfo.statusIndex);
    }

    /**
     * Zero is an ordinary value for this column, not a clear; the schema marks it required, so
     * there is no unset state to return to.
     */
    @Override
    public void realmSet$status(int value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        ((ProxyState<?>)proxyState).getRow$realm().setLong(columnInfo.statusIndex, value);
    }

    /**
     * Stored as a plain integer column, not a Realm link, so nothing here checks that any other
     * object carries a matching value.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$shop_id() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (int) ((ProxyState<?>)proxyState).getRow$realm().getLong(columnInfo.shop_idIndex);
    }

    @Override
    public void realmSet$shop_id(int value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            row.getTable().setLong(columnInfo.shop_idIndex, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        ((ProxyState<?>)proxyState).getRow$realm().setLong(columnInfo.shop_idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$shop_cid() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (int) ((ProxyState<?>)proxyState).getRow$realm().getLong(columnInfo.shop_cidIndex);
    }

    @Override
    public void realmSet$shop_cid(int value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            row.getTable().setLong(columnInfo.shop_cidIndex, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        ((ProxyState<?>)proxyState).getRow$realm().setLong(columnInfo.shop_cidIndex, value);
    }

    /**
     * c1 through c6, c8 and c9 are eight int columns with identical accessors; this table has no
     * c7 column.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$c1() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (int) ((ProxyState<?>)proxyState).getRow$realm().getLong(columnInfo.c1Index);
    }

    @Override
    public void realmSet$c1(int value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            row.getTable().setLong(columnInfo.c1Index, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        ((ProxyState<?>)proxyState).getRow$realm().setLong(columnInfo.c1Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$c2() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (int) ((ProxyState<?>)proxyState).getRow$realm().getLong(columnInfo.c2Index);
    }

    @Override
    public void realmSet$c2(int value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            row.getTable().setLong(columnInfo.c2Index, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        ((ProxyState<?>)proxyState).getRow$realm().setLong(columnInfo.c2Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$c3() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (int) ((ProxyState<?>)proxyState).getRow$realm().getLong(columnInfo.c3Index);
    }

    @Override
    public void realmSet$c3(int value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            row.getTable().setLong(columnInfo.c3Index, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        ((ProxyState<?>)proxyState).getRow$realm().setLong(columnInfo.c3Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$c4() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (int) ((ProxyState<?>)proxyState).getRow$realm().getLong(columnInfo.c4Index);
    }

    @Override
    public void realmSet$c4(int value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            row.getTable().setLong(columnInfo.c4Index, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        ((ProxyState<?>)proxyState).getRow$realm().setLong(columnInfo.c4Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$c5() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (int) ((ProxyState<?>)proxyState).getRow$realm().getLong(columnInfo.c5Index);
    }

    @Override
    public void realmSet$c5(int value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            row.getTable().setLong(columnInfo.c5Index, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        ((ProxyState<?>)proxyState).getRow$realm().setLong(columnInfo.c5Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$c6() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (int) ((ProxyState<?>)proxyState).getRow$realm().getLong(columnInfo.c6Index);
    }

    @Override
    public void realmSet$c6(int value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            row.getTable().setLong(columnInfo.c6Index, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        ((ProxyState<?>)proxyState).getRow$realm().setLong(columnInfo.c6Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$c8() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (int) ((ProxyState<?>)proxyState).getRow$realm().getLong(columnInfo.c8Index);
    }

    @Override
    public void realmSet$c8(int value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            row.getTable().setLong(columnInfo.c8Index, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        ((ProxyState<?>)proxyState).getRow$realm().setLong(columnInfo.c8Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$c9() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (int) ((ProxyState<?>)proxyState).getRow$realm().getLong(columnInfo.c9Index);
    }

    @Override
    public void realmSet$c9(int value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            row.getTable().setLong(columnInfo.c9Index, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        ((ProxyState<?>)proxyState).getRow$realm().setLong(columnInfo.c9Index, value);
    }

    /**
     * Read the same way as qtylm beside it; each has its own column key, and neither value is
     * derived from the other in this class.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$qtylm_t() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (int) ((ProxyState<?>)proxyState).getRow$realm().getLong(columnInfo.qtylm_tIndex);
    }

    @Override
    public void realmSet$qtylm_t(int value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            row.getTable().setLong(columnInfo.qtylm_tIndex, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        ((ProxyState<?>)proxyState).getRow$realm().setLong(columnInfo.qtylm_tIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$qtylm() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (int) ((ProxyState<?>)proxyState).getRow$realm().getLong(columnInfo.qtylmIndex);
    }

    @Override
    public void realmSet$qtylm(int value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            row.getTable().setLong(columnInfo.qtylmIndex, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        ((ProxyState<?>)proxyState).getRow$realm().setLong(columnInfo.qtylmIndex, value);
    }

    /**
     * Only stored here: none of the import, insert or copy paths in this class sorts or renumbers
     * rows by this value.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$position() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (int) ((ProxyState<?>)proxyState).getRow$realm().getLong(columnInfo.positionIndex);
    }

    /**
     * Two rows may hold the same position, because the expected schema marks this column neither
     * primary key nor indexed.
     */
    @Override
    public void realmSet$position(int value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            row.getTable().setLong(columnInfo.positionIndex, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        ((ProxyState<?>)proxyState).getRow$realm().setLong(columnInfo.positionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$d_type() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (int) ((ProxyState<?>)proxyState).getRow$realm().getLong(columnInfo.d_typeIndex);
    }

    @Override
    public void realmSet$d_type(int value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            row.getTable().setLong(columnInfo.d_typeIndex, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        ((ProxyState<?>)proxyState).getRow$realm().setLong(columnInfo.d_typeIndex, value);
    }

    /**
     * Kept as an int column, not a boolean, so any int, including 2 or -1, is stored and returned
     * unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$auto_apply() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (int) ((ProxyState<?>)proxyState).getRow$realm().getLong(columnInfo.auto_applyIndex);
    }

    @Override
    public void realmSet$auto_apply(int value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            row.getTable().setLong(columnInfo.auto_applyIndex, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        ((ProxyState<?>)proxyState).getRow$realm().setLong(columnInfo.auto_applyIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$stackable() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (int) ((ProxyState<?>)proxyState).getRow$realm().getLong(columnInfo.stackableIndex);
    }

    @Override
    public void realmSet$stackable(int value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            row.getTable().setLong(columnInfo.stackableIndex, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        ((ProxyState<?>)proxyState).getRow$realm().setLong(columnInfo.stackableIndex, value);
    }

    /**
     * Stored and read independently of amount; no accessor or import path here compares the two.
     */
    @Override
    @SuppressWarnings("cast")
    public double realmGet$min_amt() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (double) ((ProxyState<?>)proxyState).getRow$realm().getDouble(columnInfo.min_amtIndex);
    }

    /**
     * Writes the value as given, so a min_amt larger than amount is accepted without complaint.
     */
    @Override
    public void realmSet$min_amt(double value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            row.getTable().setDouble(columnInfo.min_amtIndex, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        ((ProxyState<?>)proxyState).getRow$realm().setDouble(columnInfo.min_amtIndex, value);
    }

    /**
     * String column, REQUIRED like name and cet. The stored text is returned as written, with no
     * parsing into a time or a number.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$cst() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (java.lang.String) ((ProxyState<?>)proxyState).getRow$realm().getString(columnInfo.cstIndex);
    }

    /**
     * Follows the same null rule as name: a JSON null for cst reaches this setter and raises
     * IllegalArgumentException, which is how the object importer rejects it.
     */
    @Override
    public void realmSet$cst(String value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cst' to null.");
            }
            row.getTable().setString(columnInfo.cstIndex, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'cst' to null.");
        }
        ((ProxyState<?>)proxyState).getRow$realm().setString(columnInfo.cstIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$cet() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        return (java.lang.String) ((ProxyState<?>)proxyState).getRow$realm().getString(columnInfo.cetIndex);
    }

    @Override
    public void realmSet$cet(String value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cet' to null.");
            }
            row.getTable().setString(columnInfo.cetIndex, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'cet' to null.");
        }
        ((ProxyState<?>)proxyState).getRow$realm().setString(columnInfo.cetIndex, value);
    }

    /**
     * est, eet, created_at, updated_at and deleted_at are the only nullable columns in the schema,
     * so their getters test isNull first and return null instead of asking getDate to read an
     * empty cell.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$est() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        if (((ProxyState<?>)proxyState).getRow$realm().isNull(columnInfo.estIndex)) {
            return null;
        }
        return (java.util.Date) ((ProxyState<?>)proxyState).getRow$realm().getDate(columnInfo.estIndex);
    }

    /**
     * A null Date clears the column instead of being refused, unlike the string setters. In the
     * construction branch the clear is recorded with the default flag, just as a real date would
     * be.
     */
    @Override
    public void realmSet$est(java.util.Date value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.estIndex, row.getIndex(), true);
                return;
            }
            // The Date is passed unchanged, so the column keeps the instant; a Date of 1000 ms
            // reads back as that same instant, not as a local calendar day.
            row.getTable().setDate(columnInfo.estIndex, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        if (value == null) {
            ((ProxyState<?>)proxyState).getRow$realm().setNull(columnInfo.estIndex);
            return;
        }
        ((ProxyState<?>)proxyState).getRow$realm().setDate(columnInfo.estIndex, value);
    }

    /**
     * Stored independently of est, and nothing in the accessors checks their order, so an eet
     * earlier than est is kept as written.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$eet() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        if (((ProxyState<?>)proxyState).getRow$realm().isNull(columnInfo.eetIndex)) {
            return null;
        }
        return (java.util.Date) ((ProxyState<?>)proxyState).getRow$realm().getDate(columnInfo.eetIndex);
    }

    @Override
    public void realmSet$eet(java.util.Date value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eetIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.eetIndex, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        if (value == null) {
            ((ProxyState<?>)proxyState).getRow$realm().setNull(columnInfo.eetIndex);
            return;
        }
        ((ProxyState<?>)proxyState).getRow$realm().setDate(columnInfo.eetIndex, value);
    }

    /**
     * This class never stamps created_at itself; the column holds only what a setter, an import or
     * a copy wrote into it.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$created_at() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        if (((ProxyState<?>)proxyState).getRow$realm().isNull(columnInfo.created_atIndex)) {
            return null;
        }
        return (java.util.Date) ((ProxyState<?>)proxyState).getRow$realm().getDate(columnInfo.created_atIndex);
    }

    @Override
    public void realmSet$created_at(java.util.Date value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.created_atIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.created_atIndex, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        if (value == null) {
            ((ProxyState<?>)proxyState).getRow$realm().setNull(columnInfo.created_atIndex);
            return;
        }
        ((ProxyState<?>)proxyState).getRow$realm().setDate(columnInfo.created_atIndex, value);
    }

    /**
     * Writes through the other setters do not touch this column; it changes only when its own
     * setter, an import or a copy supplies a value.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$updated_at() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        if (((ProxyState<?>)proxyState).getRow$realm().isNull(columnInfo.updated_atIndex)) {
            return null;
        }
        return (java.util.Date) ((ProxyState<?>)proxyState).getRow$realm().getDate(columnInfo.updated_atIndex);
    }

    @Override
    public void realmSet$updated_at(java.util.Date value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updated_atIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.updated_atIndex, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        if (value == null) {
            ((ProxyState<?>)proxyState).getRow$realm().setNull(columnInfo.updated_atIndex);
            return;
        }
        ((ProxyState<?>)proxyState).getRow$realm().setDate(columnInfo.updated_atIndex, value);
    }

    /**
     * A null result means the column is empty, either never written or cleared through a null
     * setter call, an import or insertOrUpdate.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$deleted_at() {
        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        if (((ProxyState<?>)proxyState).getRow$realm().isNull(columnInfo.deleted_atIndex)) {
            return null;
        }
        return (java.util.Date) ((ProxyState<?>)proxyState).getRow$realm().getDate(columnInfo.deleted_atIndex);
    }

    @Override
    public void realmSet$deleted_at(java.util.Date value) {
        if (((ProxyState<?>)proxyState).isUnderConstruction()) {
            if (!((ProxyState<?>)proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState<?>)proxyState).getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deleted_atIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.deleted_atIndex, row.getIndex(), value, true);
            return;
        }

        ((ProxyState<?>)proxyState).getRealm$realm().checkIfValid();
        if (value == null) {
            ((ProxyState<?>)proxyState).getRow$realm().setNull(columnInfo.deleted_atIndex);
            return;
        }
        ((ProxyState<?>)proxyState).getRow$realm().setDate(columnInfo.deleted_atIndex, value);
    }

    /**
     * Describes the table Realm expects: the class name, 32 persisted properties and 0 computed
     * ones. The REQUIRED flags here match the null rules written into the setters and JSON
     * readers, so changing one without the others puts them out of step.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ShopDiscount", 32, 0);
        // id is the only primary key and is indexed; every import and insert path in this class
        // finds rows by this column.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("cid", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("company_discount_id", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("company_discount_cid", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("type", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("amount", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("shop_id", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("shop_cid", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("c1", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("c2", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("c3", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("c4", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("c5", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("c6", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("c8", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("c9", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("qtylm_t", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("qtylm", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("position", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("d_type", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("auto_apply", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("stackable", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("min_amt", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("cst", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("cet", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // From est onward the fifth argument is !Property.REQUIRED, so these five date columns may
        // hold null; every property before them is required.
        builder.addPersistedProperty("est", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("eet", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("created_at", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("updated_at", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("deleted_at", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, so every caller gets the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info for the schema passed in. That depends on the actual Realm file, so
     * unlike the expected schema it is not cached here.
     */
    public static ShopDiscountColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShopDiscountColumnInfo(schemaInfo);
    }

    /**
     * Imports one JSON object into a managed ShopDiscount. With update true, an existing row whose
     * id matches is reused; otherwise a new row is created for the id. Fields absent from the JSON
     * keep their values, a null for a required field throws, and date fields accept either a
     * string or a number of milliseconds.
     */
    public static ShopDiscount createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Nothing is excluded during creation, so createObjectInternal receives an empty exclusion
        // list.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy obj = null;
        if (update) {
            // The table and column info are looked up on each call, so the method works against
            // the schema of whichever realm is passed in.
            Table table = realm.getTable(ShopDiscount.class);
            ShopDiscountColumnInfo columnInfo = (ShopDiscountColumnInfo) realm.getSchema().getColumnInfo(ShopDiscount.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Stays NO_MATCH when id is null or absent, which sends control to the creation branch
            // below.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                // Finds the first row whose id equals the JSON value; if id 42 is already stored,
                // rowIndex becomes that row's index and no new row is made.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is cleared in finally, so an exception during construction does not
                // leave this row in the context for the next proxy.
                try {
                    // Passing acceptDefaultValue false keeps the existing row's values intact
                    // while the proxy is being constructed over it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ShopDiscount.class), false, Collections.<String> emptyList());
                    obj = new com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A missing id key throws here even when
        // update was requested, while an explicit null id is passed on to createObjectInternal as
        // a null key.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy) realm.createObjectInternal(ShopDiscount.class, null, true, excludeFields);
                } else {
                    // Creates the row with this id as its primary key, passing true for accepting
                    // default values and the empty exclusion list.
                    obj = (com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy) realm.createObjectInternal(ShopDiscount.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Every write after this point goes through the proxy setters, so each one validates the
        // Realm and applies the same null rules as a direct call.
        com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface objProxy = (com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) obj;
        // The has/isNull pair separates three cases: an absent key leaves the stored cid
        // untouched, an explicit null throws, and a value is read with getInt, which turns 7.9
        // into 7.
        if (json.has("cid")) {
            if (json.isNull("cid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cid' to null.");
            } else {
                objProxy.realmSet$cid((int) json.getInt("cid"));
            }
        }
        if (json.has("company_discount_id")) {
            if (json.isNull("company_discount_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'company_discount_id' to null.");
            } else {
                objProxy.realmSet$company_discount_id((int) json.getInt("company_discount_id"));
            }
        }
        if (json.has("company_discount_cid")) {
            if (json.isNull("company_discount_cid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'company_discount_cid' to null.");
            } else {
                objProxy.realmSet$company_discount_cid((int) json.getInt("company_discount_cid"));
            }
        }
        // Unlike the integer fields, a JSON null is not rejected here but passed to the setter;
        // realmSet$name then throws IllegalArgumentException, so the import fails either way.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                objProxy.realmSet$type((int) json.getInt("type"));
            }
        }
        // Read with getDouble, so an integer value such as 15 is stored as 15.0.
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
        if (json.has("shop_id")) {
            if (json.isNull("shop_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shop_id' to null.");
            } else {
                objProxy.realmSet$shop_id((int) json.getInt("shop_id"));
            }
        }
        if (json.has("shop_cid")) {
            if (json.isNull("shop_cid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shop_cid' to null.");
            } else {
                objProxy.realmSet$shop_cid((int) json.getInt("shop_cid"));
            }
        }
        // c1 and the other c columns follow the same route: absent, null or number, with null
        // rejected because each of these columns is required.
        if (json.has("c1")) {
            if (json.isNull("c1")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'c1' to null.");
            } else {
                objProxy.realmSet$c1((int) json.getInt("c1"));
            }
        }
        if (json.has("c2")) {
            if (json.isNull("c2")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'c2' to null.");
            } else {
                objProxy.realmSet$c2((int) json.getInt("c2"));
            }
        }
        if (json.has("c3")) {
            if (json.isNull("c3")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'c3' to null.");
            } else {
                objProxy.realmSet$c3((int) json.getInt("c3"));
            }
        }
        if (json.has("c4")) {
            if (json.isNull("c4")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'c4' to null.");
            } else {
                objProxy.realmSet$c4((int) json.getInt("c4"));
            }
        }
        if (json.has("c5")) {
            if (json.isNull("c5")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'c5' to null.");
            } else {
                objProxy.realmSet$c5((int) json.getInt("c5"));
            }
        }
        if (json.has("c6")) {
            if (json.isNull("c6")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'c6' to null.");
            } else {
                objProxy.realmSet$c6((int) json.getInt("c6"));
            }
        }
        if (json.has("c8")) {
            if (json.isNull("c8")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'c8' to null.");
            } else {
                objProxy.realmSet$c8((int) json.getInt("c8"));
            }
        }
        if (json.has("c9")) {
            if (json.isNull("c9")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'c9' to null.");
            } else {
                objProxy.realmSet$c9((int) json.getInt("c9"));
            }
        }
        if (json.has("qtylm_t")) {
            if (json.isNull("qtylm_t")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'qtylm_t' to null.");
            } else {
                objProxy.realmSet$qtylm_t((int) json.getInt("qtylm_t"));
            }
        }
        if (json.has("qtylm")) {
            if (json.isNull("qtylm")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'qtylm' to null.");
            } else {
                objProxy.realmSet$qtylm((int) json.getInt("qtylm"));
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'position' to null.");
            } else {
                objProxy.realmSet$position((int) json.getInt("position"));
            }
        }
        if (json.has("d_type")) {
            if (json.isNull("d_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'd_type' to null.");
            } else {
                objProxy.realmSet$d_type((int) json.getInt("d_type"));
            }
        }
        if (json.has("auto_apply")) {
            if (json.isNull("auto_apply")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'auto_apply' to null.");
            } else {
                objProxy.realmSet$auto_apply((int) json.getInt("auto_apply"));
            }
        }
        if (json.has("stackable")) {
            if (json.isNull("stackable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stackable' to null.");
            } else {
                objProxy.realmSet$stackable((int) json.getInt("stackable"));
            }
        }
        if (json.has("min_amt")) {
            if (json.isNull("min_amt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'min_amt' to null.");
            } else {
                objProxy.realmSet$min_amt((double) json.getDouble("min_amt"));
            }
        }
        // Same route as name: a null cst reaches the setter, which refuses it for this required
        // column.
        if (json.has("cst")) {
            if (json.isNull("cst")) {
                objProxy.realmSet$cst(null);
            } else {
                objProxy.realmSet$cst((String) json.getString("cst"));
            }
        }
        if (json.has("cet")) {
            if (json.isNull("cet")) {
                objProxy.realmSet$cet(null);
            } else {
                objProxy.realmSet$cet((String) json.getString("cet"));
            }
        }
        // Accepts three forms: null clears the date, a string is parsed by JsonUtils.stringToDate,
        // and anything else is read as a long count of milliseconds since the epoch, so 86400000
        // gives the instant one day after the epoch.
        if (json.has("est")) {
            if (json.isNull("est")) {
                objProxy.realmSet$est(null);
            } else {
                // The value is fetched once as an Object only to test its type; a number is then
                // read again through getLong rather than cast.
                Object timestamp = json.get("est");
                if (timestamp instanceof String) {
                    objProxy.realmSet$est(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$est(new Date(json.getLong("est")));
                }
            }
        }
        if (json.has("eet")) {
            if (json.isNull("eet")) {
                objProxy.realmSet$eet(null);
            } else {
                Object timestamp = json.get("eet");
                if (timestamp instanceof String) {
                    objProxy.realmSet$eet(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$eet(new Date(json.getLong("eet")));
                }
            }
        }
        // A JSON value for created_at replaces what the row held, even on the update path; no
        // check preserves an earlier timestamp.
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
        // Follows the same three-way rule as est, so a JSON null actively clears a value stored
        // earlier.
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
        // Returns the managed proxy, either the reused row or the newly created one, once every
        // present field has been written.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain, unmanaged ShopDiscount and then copies it
     * into the Realm. Until the last line the setters act on that unmanaged instance, not on a
     * row, so the primary key check can only happen after the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static ShopDiscount createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Set once an id token has been read. id may appear after other keys in the stream, so the
        // check waits until endObject.
        boolean jsonHasPrimaryKey = false;
        ShopDiscount obj = new ShopDiscount();
        com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface objProxy = (com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before throwing, so the reader has moved past the
                // value even though the import still aborts.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // obj is a plain ShopDiscount, not a proxy, so the proxy's override that
                    // refuses key changes does not run here and the id is kept.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("cid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cid' to null.");
                } else {
                    // nextInt throws NumberFormatException for a value it cannot represent as an
                    // int, so 7.5 aborts the stream import, whereas getInt in the object importer
                    // truncates.
                    objProxy.realmSet$cid((int) reader.nextInt());
                }
            } else if (name.equals("company_discount_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'company_discount_id' to null.");
                } else {
                    objProxy.realmSet$company_discount_id((int) reader.nextInt());
                }
            } else if (name.equals("company_discount_cid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'company_discount_cid' to null.");
                } else {
                    objProxy.realmSet$company_discount_cid((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A JSON null for name is stored on the unmanaged object without complaint;
                    // how the required column handles it is decided when copyToRealm writes the
                    // object.
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    objProxy.realmSet$type((int) reader.nextInt());
                }
            } else if (name.equals("amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
                } else {
                    // nextDouble also accepts an integer token, so "amount": 3 is read as 3.0.
                    objProxy.realmSet$amount((double) reader.nextDouble());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("shop_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shop_id' to null.");
                } else {
                    objProxy.realmSet$shop_id((int) reader.nextInt());
                }
            } else if (name.equals("shop_cid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shop_cid' to null.");
                } else {
                    objProxy.realmSet$shop_cid((int) reader.nextInt());
                }
            } else if (name.equals("c1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'c1' to null.");
                } else {
                    objProxy.realmSet$c1((int) reader.nextInt());
                }
            } else if (name.equals("c2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'c2' to null.");
                } else {
                    objProxy.realmSet$c2((int) reader.nextInt());
                }
            } else if (name.equals("c3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'c3' to null.");
                } else {
                    objProxy.realmSet$c3((int) reader.nextInt());
                }
            } else if (name.equals("c4")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'c4' to null.");
                } else {
                    objProxy.realmSet$c4((int) reader.nextInt());
                }
            } else if (name.equals("c5")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'c5' to null.");
                } else {
                    objProxy.realmSet$c5((int) reader.nextInt());
                }
            } else if (name.equals("c6")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'c6' to null.");
                } else {
                    objProxy.realmSet$c6((int) reader.nextInt());
                }
            } else if (name.equals("c8")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'c8' to null.");
                } else {
                    objProxy.realmSet$c8((int) reader.nextInt());
                }
            } else if (name.equals("c9")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'c9' to null.");
                } else {
                    objProxy.realmSet$c9((int) reader.nextInt());
                }
            } else if (name.equals("qtylm_t")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'qtylm_t' to null.");
                } else {
                    objProxy.realmSet$qtylm_t((int) reader.nextInt());
                }
            } else if (name.equals("qtylm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'qtylm' to null.");
                } else {
                    objProxy.realmSet$qtylm((int) reader.nextInt());
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'position' to null.");
                } else {
                    objProxy.realmSet$position((int) reader.nextInt());
                }
            } else if (name.equals("d_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'd_type' to null.");
                } else {
                    objProxy.realmSet$d_type((int) reader.nextInt());
                }
            } else if (name.equals("auto_apply")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'auto_apply' to null.");
                } else {
                    objProxy.realmSet$auto_apply((int) reader.nextInt());
                }
            } else if (name.equals("stackable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stackable' to null.");
                } else {
                    objProxy.realmSet$stackable((int) reader.nextInt());
                }
            } else if (name.equals("min_amt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'min_amt' to null.");
                } else {
                    objProxy.realmSet$min_amt((double) reader.nextDouble());
                }
            } else if (name.equals("cst")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cst(null);
                } else {
                    objProxy.realmSet$cst((String) reader.nextString());
                }
            } else if (name.equals("cet")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cet(null);
                } else {
                    objProxy.realmSet$cet((String) reader.nextString());
                }
            } else if (name.equals("est")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$est(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Negative numbers are consumed but ignored, so est is left unset: -1 and -5
                    // both skip the write, while 0 sets the epoch instant itself. The JSON-object
                    // importer above applies no such filter.
                    if (timestamp > -1) {
                        objProxy.realmSet$est(new Date(timestamp));
                    }
                } else {
                    // Any other token, normally a string, goes to JsonUtils.stringToDate;
                    // nextString throws if the token is neither a string nor a number, for example
                    // an object.
                    objProxy.realmSet$est(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("eet")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$eet(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$eet(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$eet(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$created_at(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$created_at(new Date(timestamp));
                    }
                } else {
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
                // Unknown keys are skipped together with their whole value, nested arrays and
                // objects included, so extra fields in the input do not stop the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so an object without an id has been read to its end before
        // the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm writes the unmanaged instance into a new row and returns the managed object;
        // the unmanaged obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy by filling the context, calling the constructor and
     * clearing the context again, in that order, because the constructor reads its binding from
     * the context.
     */
    private static com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ShopDiscount.class), false, Collections.<String> emptyList());
        com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy obj = new com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying an object into this Realm. It returns the object itself if it
     * already lives in the same Realm file, and reuses a cached copy if there is one. Otherwise it
     * updates a row with a matching id when update is true, or creates a new row. The cache maps
     * source objects to their managed copies for the whole operation.
     */
    public static ShopDiscount copyOrUpdate(Realm realm, ShopDiscountColumnInfo columnInfo, ShopDiscount object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from a Realm on another thread is refused before anything is
            // written.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same path means the same file, so the object is already managed here and no copy
            // is made. A managed object from a different file on the same thread falls through and
            // is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Checked before any lookup, so an object reached twice in one operation maps to one
        // managed copy instead of two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ShopDiscount) cachedRealmObject;
        }

        com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ShopDiscount.class);
            long pkColumnIndex = columnInfo.idIndex;
            // The source's id picks the target: if id 42 is already stored, that row is wrapped
            // and updated; if nothing matches, canUpdate becomes false and the object is copied as
            // a new row.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy();
                    // Cached before update runs, so any later lookup of this source in the same
                    // operation returns this proxy.
                    cache.put(object, realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update writes every field of the source onto the matched row; copy creates a new row and
        // still receives the caller's original update flag.
        return (canUpdate) ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row from an unmanaged or foreign object in a single builder pass, then wraps it
     * in a proxy. All 32 columns are staged, so the new row's values come entirely from the
     * source, id included.
     */
    public static ShopDiscount copy(Realm realm, ShopDiscountColumnInfo columnInfo, ShopDiscount newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ShopDiscount) cachedRealmObject;
        }

        com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface realmObjectSource = (com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) newObject;

        Table table = realm.getTable(ShopDiscount.class);
        // The caller's import flags go straight to the builder; this method does not read or
        // change them.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.idIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) realmObjectSource).realmGet$id());
        builder.addInteger(columnInfo.cidIndex, realmObjectSource.realmGet$cid());
        builder.addInteger(columnInfo.company_discount_idIndex, realmObjectSource.realmGet$company_discount_id());
        builder.addInteger(columnInfo.company_discount_cidIndex, realmObjectSource.realmGet$company_discount_cid());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addInteger(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addDouble(columnInfo.amountIndex, realmObjectSource.realmGet$amount());
        builder.addInteger(columnInfo.statusIndex, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.shop_idIndex, realmObjectSource.realmGet$shop_id());
        builder.addInteger(columnInfo.shop_cidIndex, realmObjectSource.realmGet$shop_cid());
        builder.addInteger(columnInfo.c1Index, realmObjectSource.realmGet$c1());
        builder.addInteger(columnInfo.c2Index, realmObjectSource.realmGet$c2());
        builder.addInteger(columnInfo.c3Index, realmObjectSource.realmGet$c3());
        builder.addInteger(columnInfo.c4Index, realmObjectSource.realmGet$c4());
        builder.addInteger(columnInfo.c5Index, realmObjectSource.realmGet$c5());
        builder.addInteger(columnInfo.c6Index, realmObjectSource.realmGet$c6());
        builder.addInteger(columnInfo.c8Index, realmObjectSource.realmGet$c8());
        builder.addInteger(columnInfo.c9Index, realmObjectSource.realmGet$c9());
        builder.addInteger(columnInfo.qtylm_tIndex, realmObjectSource.realmGet$qtylm_t());
        builder.addInteger(columnInfo.qtylmIndex, realmObjectSource.realmGet$qtylm());
        builder.addInteger(columnInfo.positionIndex, realmObjectSource.realmGet$position());
        builder.addInteger(columnInfo.d_typeIndex, realmObjectSource.realmGet$d_type());
        builder.addInteger(columnInfo.auto_applyIndex, realmObjectSource.realmGet$auto_apply());
        builder.addInteger(columnInfo.stackableIndex, realmObjectSource.realmGet$stackable());
        builder.addDouble(columnInfo.min_amtIndex, realmObjectSource.realmGet$min_amt());
        builder.addString(columnInfo.cstIndex, realmObjectSource.realmGet$cst());
        builder.addString(columnInfo.cetIndex, realmObjectSource.realmGet$cet());
        builder.addDate(columnInfo.estIndex, realmObjectSource.realmGet$est());
        builder.addDate(columnInfo.eetIndex, realmObjectSource.realmGet$eet());
        builder.addDate(columnInfo.created_atIndex, realmObjectSource.realmGet$created_at());
        builder.addDate(columnInfo.updated_atIndex, realmObjectSource.realmGet$updated_at());
        builder.addDate(columnInfo.deleted_atIndex, realmObjectSource.realmGet$deleted_at());

        // The row is created only here, after every value has been staged, so an exception from
        // any source getter above is thrown before a row exists.
        UncheckedRow row = builder.createNewObject();
        com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source object, so a later call in the same operation returns this proxy
        // instead of a second row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls without creating a proxy, and returns its row
     * index. An object already managed by this Realm file returns its index untouched. Otherwise a
     * new row is made for the id, and an existing row with that id raises a duplicate-key
     * exception.
     */
    public static long insert(Realm realm, ShopDiscount object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ShopDiscount.class);
        // Fetched once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        ShopDiscountColumnInfo columnInfo = (ShopDiscountColumnInfo) realm.getSchema().getColumnInfo(ShopDiscount.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        // The int id is boxed so it can be handed to throwDuplicatePrimaryKeyException in the
        // error branch.
        Object primaryKeyValue = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its key set; the remaining columns are written one by one
            // afterwards.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$id());
        } else {
            // With id 7 already present, inserting another object with id 7 raises here instead of
            // overwriting; insertOrUpdate is the variant that overwrites.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded as soon as the row exists, so the index is cached before any field writes
        // begin.
        cache.put(object, rowIndex);
        // The final false marks each value as an ordinary write, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.company_discount_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$company_discount_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.company_discount_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$company_discount_cid(), false);
        String realmGet$name = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$name();
        // A null name is skipped rather than written, so the new row keeps whatever that column
        // held when the row was created.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$type(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$amount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$shop_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$shop_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c1Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c2Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c3Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c4Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c5Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c6Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c8Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c9Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.qtylm_tIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$qtylm_t(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.qtylmIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$qtylm(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$position(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.d_typeIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$d_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.auto_applyIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$auto_apply(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stackableIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$stackable(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.min_amtIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$min_amt(), false);
        String realmGet$cst = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$cst();
        if (realmGet$cst != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cstIndex, rowIndex, realmGet$cst, false);
        }
        String realmGet$cet = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$cet();
        if (realmGet$cet != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cetIndex, rowIndex, realmGet$cet, false);
        }
        java.util.Date realmGet$est = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$est();
        if (realmGet$est != null) {
            // Dates are stored as the milliseconds from getTime, so a Date of 1500 ms keeps its
            // millisecond part.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.estIndex, rowIndex, realmGet$est.getTime(), false);
        }
        java.util.Date realmGet$eet = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$eet();
        if (realmGet$eet != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.eetIndex, rowIndex, realmGet$eet.getTime(), false);
        }
        java.util.Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
        }
        java.util.Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
        }
        java.util.Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$deleted_at();
        if (realmGet$deleted_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, column info and key column are resolved once, and then each
     * object from the iterator is handled as the single insert handles one.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ShopDiscount.class);
        long tableNativePtr = table.getNativePtr();
        ShopDiscountColumnInfo columnInfo = (ShopDiscountColumnInfo) realm.getSchema().getColumnInfo(ShopDiscount.class);
        long pkColumnIndex = columnInfo.idIndex;
        ShopDiscount object = null;
        while (objects.hasNext()) {
            object = (ShopDiscount) objects.next();
            // An object already in the cache, from an earlier call or a repeated entry in the
            // iterator, is skipped so the same instance is not inserted twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects of this Realm file are recorded under their existing index and
                // not rewritten.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$id());
            } else {
                // A duplicate id stops the bulk insert at that object; nothing in this method
                // removes the rows already written for earlier objects in the iterator.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$cid(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.company_discount_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$company_discount_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.company_discount_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$company_discount_cid(), false);
            String realmGet$name = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$type(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$amount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$status(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.shop_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$shop_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.shop_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$shop_cid(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.c1Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c1(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.c2Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c2(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.c3Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c3(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.c4Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c4(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.c5Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c5(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.c6Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c6(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.c8Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c8(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.c9Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c9(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.qtylm_tIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$qtylm_t(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.qtylmIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$qtylm(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$position(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.d_typeIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$d_type(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.auto_applyIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$auto_apply(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.stackableIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$stackable(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.min_amtIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$min_amt(), false);
            String realmGet$cst = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$cst();
            if (realmGet$cst != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cstIndex, rowIndex, realmGet$cst, false);
            }
            String realmGet$cet = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$cet();
            if (realmGet$cet != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cetIndex, rowIndex, realmGet$cet, false);
            }
            java.util.Date realmGet$est = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$est();
            if (realmGet$est != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.estIndex, rowIndex, realmGet$est.getTime(), false);
            }
            java.util.Date realmGet$eet = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$eet();
            if (realmGet$eet != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.eetIndex, rowIndex, realmGet$eet.getTime(), false);
            }
            java.util.Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$created_at();
            if (realmGet$created_at != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
            }
            java.util.Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$updated_at();
            if (realmGet$updated_at != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
            }
            java.util.Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$deleted_at();
            if (realmGet$deleted_at != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
            }
        }
    }

    /**
     * Like insert, but a matching id reuses the existing row instead of raising, and every column
     * is written, with nulls cleared explicitly. If row 7 holds a date in est, writing an object
     * with id 7 and a null est leaves est null afterwards.
     */
    public static long insertOrUpdate(Realm realm, ShopDiscount object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ShopDiscount.class);
        long tableNativePtr = table.getNativePtr();
        ShopDiscountColumnInfo columnInfo = (ShopDiscountColumnInfo) realm.getSchema().getColumnInfo(ShopDiscount.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$id());
        }
        // There is no duplicate branch here: a row that was found is kept and simply overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$id());
        }
        // Cached before the field writes, as in insert, so the iterator form skips this object if
        // it appears again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.company_discount_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$company_discount_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.company_discount_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$company_discount_cid(), false);
        String realmGet$name = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$type(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$amount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$shop_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$shop_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c1Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c2Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c3Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c4Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c5Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c6Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c8Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c9Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.qtylm_tIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$qtylm_t(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.qtylmIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$qtylm(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$position(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.d_typeIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$d_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.auto_applyIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$auto_apply(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stackableIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$stackable(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.min_amtIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$min_amt(), false);
        String realmGet$cst = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$cst();
        if (realmGet$cst != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cstIndex, rowIndex, realmGet$cst, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cstIndex, rowIndex, false);
        }
        String realmGet$cet = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$cet();
        if (realmGet$cet != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cetIndex, rowIndex, realmGet$cet, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cetIndex, rowIndex, false);
        }
        java.util.Date realmGet$est = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$est();
        if (realmGet$est != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.estIndex, rowIndex, realmGet$est.getTime(), false);
        } else {
            // Unlike insert, a null clears the column, so values from an earlier write do not
            // survive an overwrite.
            Table.nativeSetNull(tableNativePtr, columnInfo.estIndex, rowIndex, false);
        }
        java.util.Date realmGet$eet = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$eet();
        if (realmGet$eet != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.eetIndex, rowIndex, realmGet$eet.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eetIndex, rowIndex, false);
        }
        java.util.Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
        }
        java.util.Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
        }
        java.util.Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$deleted_at();
        if (realmGet$deleted_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache check and same-file skipping as the bulk
     * insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ShopDiscount.class);
        long tableNativePtr = table.getNativePtr();
        ShopDiscountColumnInfo columnInfo = (ShopDiscountColumnInfo) realm.getSchema().getColumnInfo(ShopDiscount.class);
        long pkColumnIndex = columnInfo.idIndex;
        ShopDiscount object = null;
        while (objects.hasNext()) {
            object = (ShopDiscount) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                // Created only for ids not yet present. Separate objects with the same id in the
                // iterator resolve to one row, and the one written last wins.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$cid(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.company_discount_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$company_discount_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.company_discount_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$company_discount_cid(), false);
            String realmGet$name = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$type(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$amount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$status(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.shop_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$shop_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.shop_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$shop_cid(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.c1Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c1(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.c2Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c2(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.c3Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c3(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.c4Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c4(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.c5Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c5(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.c6Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c6(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.c8Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c8(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.c9Index, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$c9(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.qtylm_tIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$qtylm_t(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.qtylmIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$qtylm(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$position(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.d_typeIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$d_type(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.auto_applyIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$auto_apply(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.stackableIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$stackable(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.min_amtIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$min_amt(), false);
            String realmGet$cst = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$cst();
            if (realmGet$cst != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cstIndex, rowIndex, realmGet$cst, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cstIndex, rowIndex, false);
            }
            String realmGet$cet = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$cet();
            if (realmGet$cet != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cetIndex, rowIndex, realmGet$cet, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cetIndex, rowIndex, false);
            }
            java.util.Date realmGet$est = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$est();
            if (realmGet$est != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.estIndex, rowIndex, realmGet$est.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.estIndex, rowIndex, false);
            }
            java.util.Date realmGet$eet = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$eet();
            if (realmGet$eet != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.eetIndex, rowIndex, realmGet$eet.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eetIndex, rowIndex, false);
            }
            java.util.Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$created_at();
            if (realmGet$created_at != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
            }
            java.util.Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$updated_at();
            if (realmGet$updated_at != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
            }
            java.util.Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) object).realmGet$deleted_at();
            if (realmGet$deleted_at != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, false);
            }
        }
    }

    /**
     * Produces an unmanaged copy of a managed ShopDiscount, reading each field through the proxy
     * getters. The depth limit and the cache come from the caller, and null is returned beyond
     * maxDepth or for a null source.
     */
    public static ShopDiscount createDetachedCopy(ShopDiscount realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, with maxDepth 0 a call at depth 0 copies the object, while a call at depth
        // 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ShopDiscount unmanagedObject;
        // A copy cached at depth 2 is returned as it is for a request at depth 2 or deeper. A
        // request at depth 1 refills the same instance and lowers minDepth to 1.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ShopDiscount)cachedObject.object;
            }
            unmanagedObject = (ShopDiscount)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new ShopDiscount();
            // Cached before the fields are copied, so a repeat request during this copy gets the
            // same instance back.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface unmanagedCopy = (com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) unmanagedObject;
        com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface realmSource = (com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) realmObject;
        // These are plain field copies onto a non-proxy instance, so the proxy's refusal to change
        // the primary key does not apply and id is assigned here.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$cid(realmSource.realmGet$cid());
        unmanagedCopy.realmSet$company_discount_id(realmSource.realmGet$company_discount_id());
        unmanagedCopy.realmSet$company_discount_cid(realmSource.realmGet$company_discount_cid());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$shop_id(realmSource.realmGet$shop_id());
        unmanagedCopy.realmSet$shop_cid(realmSource.realmGet$shop_cid());
        unmanagedCopy.realmSet$c1(realmSource.realmGet$c1());
        unmanagedCopy.realmSet$c2(realmSource.realmGet$c2());
        unmanagedCopy.realmSet$c3(realmSource.realmGet$c3());
        unmanagedCopy.realmSet$c4(realmSource.realmGet$c4());
        unmanagedCopy.realmSet$c5(realmSource.realmGet$c5());
        unmanagedCopy.realmSet$c6(realmSource.realmGet$c6());
        unmanagedCopy.realmSet$c8(realmSource.realmGet$c8());
        unmanagedCopy.realmSet$c9(realmSource.realmGet$c9());
        unmanagedCopy.realmSet$qtylm_t(realmSource.realmGet$qtylm_t());
        unmanagedCopy.realmSet$qtylm(realmSource.realmGet$qtylm());
        unmanagedCopy.realmSet$position(realmSource.realmGet$position());
        unmanagedCopy.realmSet$d_type(realmSource.realmGet$d_type());
        unmanagedCopy.realmSet$auto_apply(realmSource.realmGet$auto_apply());
        unmanagedCopy.realmSet$stackable(realmSource.realmGet$stackable());
        unmanagedCopy.realmSet$min_amt(realmSource.realmGet$min_amt());
        unmanagedCopy.realmSet$cst(realmSource.realmGet$cst());
        unmanagedCopy.realmSet$cet(realmSource.realmGet$cet());
        unmanagedCopy.realmSet$est(realmSource.realmGet$est());
        unmanagedCopy.realmSet$eet(realmSource.realmGet$eet());
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());
        unmanagedCopy.realmSet$deleted_at(realmSource.realmGet$deleted_at());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject in one builder pass, and
     * returns realmObject, the managed target, not the source.
     */
    static ShopDiscount update(Realm realm, ShopDiscountColumnInfo columnInfo, ShopDiscount realmObject, ShopDiscount newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface realmObjectTarget = (com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) realmObject;
        com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface realmObjectSource = (com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxyInterface) newObject;
        Table table = realm.getTable(ShopDiscount.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // id is staged along with the other 31 columns, so the builder receives a complete set of
        // values for the target row.
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.cidIndex, realmObjectSource.realmGet$cid());
        builder.addInteger(columnInfo.company_discount_idIndex, realmObjectSource.realmGet$company_discount_id());
        builder.addInteger(columnInfo.company_discount_cidIndex, realmObjectSource.realmGet$company_discount_cid());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addInteger(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addDouble(columnInfo.amountIndex, realmObjectSource.realmGet$amount());
        builder.addInteger(columnInfo.statusIndex, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.shop_idIndex, realmObjectSource.realmGet$shop_id());
        builder.addInteger(columnInfo.shop_cidIndex, realmObjectSource.realmGet$shop_cid());
        builder.addInteger(columnInfo.c1Index, realmObjectSource.realmGet$c1());
        builder.addInteger(columnInfo.c2Index, realmObjectSource.realmGet$c2());
        builder.addInteger(columnInfo.c3Index, realmObjectSource.realmGet$c3());
        builder.addInteger(columnInfo.c4Index, realmObjectSource.realmGet$c4());
        builder.addInteger(columnInfo.c5Index, realmObjectSource.realmGet$c5());
        builder.addInteger(columnInfo.c6Index, realmObjectSource.realmGet$c6());
        builder.addInteger(columnInfo.c8Index, realmObjectSource.realmGet$c8());
        builder.addInteger(columnInfo.c9Index, realmObjectSource.realmGet$c9());
        builder.addInteger(columnInfo.qtylm_tIndex, realmObjectSource.realmGet$qtylm_t());
        builder.addInteger(columnInfo.qtylmIndex, realmObjectSource.realmGet$qtylm());
        builder.addInteger(columnInfo.positionIndex, realmObjectSource.realmGet$position());
        builder.addInteger(columnInfo.d_typeIndex, realmObjectSource.realmGet$d_type());
        builder.addInteger(columnInfo.auto_applyIndex, realmObjectSource.realmGet$auto_apply());
        builder.addInteger(columnInfo.stackableIndex, realmObjectSource.realmGet$stackable());
        builder.addDouble(columnInfo.min_amtIndex, realmObjectSource.realmGet$min_amt());
        builder.addString(columnInfo.cstIndex, realmObjectSource.realmGet$cst());
        builder.addString(columnInfo.cetIndex, realmObjectSource.realmGet$cet());
        builder.addDate(columnInfo.estIndex, realmObjectSource.realmGet$est());
        builder.addDate(columnInfo.eetIndex, realmObjectSource.realmGet$eet());
        builder.addDate(columnInfo.created_atIndex, realmObjectSource.realmGet$created_at());
        builder.addDate(columnInfo.updated_atIndex, realmObjectSource.realmGet$updated_at());
        builder.addDate(columnInfo.deleted_atIndex, realmObjectSource.realmGet$deleted_at());
        // Applies the staged values to an existing row instead of creating one, which is what
        // separates this path from copy.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Exposes the binding to Realm internals and to the static helpers in this class, which read
     * the Realm and the row through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the row, not its field values: the Realm path, the table name and the
     * row index. Two proxies for the same row therefore hash alike even when they were created
     * separately.
     */
    @SuppressWarnings("hashcode")
    @Override
    public int hashCode() {
        String realmName = ((ProxyState<?>)com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy.this.proxyState).getRealm$realm().getPath();
        String tableName = ((ProxyState<?>)com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy.this.proxyState).getRow$realm().getTable().getName();
        long rowIndex = ((ProxyState<?>)com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy.this.proxyState).getRow$realm().getIndex();

        // Uses the usual 17 and 31 combination, and folds the row index from 64 bits to 32. Index
        // 4294967301 contributes (4294967301 ^ 1) cast to int, which is 4.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality follows hashCode: same concrete class, same Realm path, same table name and same
     * row index. Field values are not compared, so two rows holding identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass comparison, this method never reports a plain ShopDiscount as
        // equal to a proxy, even one whose row holds the same values.
        if (o == null || getClass() != o.getClass()) return false;
        com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy aShopDiscount = (com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRealmProxy)o;

        String path = ((ProxyState<?>)proxyState).getRealm$realm().getPath();
        String otherPath = ((ProxyState<?>)aShopDiscount.proxyState).getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = ((ProxyState<?>)proxyState).getRow$realm().getTable().getName();
        String otherTableName = ((ProxyState<?>)aShopDiscount.proxyState).getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared as full longs, so rows 4 and 4294967301 are unequal here even
        // though their indexes add the same amount to hashCode.
        if (((ProxyState<?>)proxyState).getRow$realm().getIndex() != ((ProxyState<?>)aShopDiscount.proxyState).getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Model name for this proxy; it matches the class name used in the expected schema and in
     * INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "ShopDiscount";
    }

    /**
     * Holds the table's class name as a compile-time constant that can be read without building
     * any schema information.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ShopDiscount";
    }
}
