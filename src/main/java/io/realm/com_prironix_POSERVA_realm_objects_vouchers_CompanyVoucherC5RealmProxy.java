/*
 * Maps one Realm table onto the plain model class it extends. The table has ten columns: an
 * integer primary key named id, six required integer columns and three nullable date columns.
 * Instances are managed views: each getter and setter goes straight to the row held in proxyState,
 * using column positions cached in the nested column-info class. The static methods fill rows from
 * a JSON object, from a streaming reader or from unmanaged model objects, and createDetachedCopy
 * goes the other way. A proxy for an existing row is made in three steps: fill the thread's shared
 * object context, call the constructor, then clear the context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5;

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
 * Subclass of the model that swaps its field storage for row access. The static helpers cast both
 * plain model objects and proxies to the implemented interface, so one set of realmGet$ and
 * realmSet$ calls reads and writes either kind.
 */
public class com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy extends CompanyVoucherC5 implements RealmObjectProxy, com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface {
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column positions for this table in the Realm that owns the row. It stays null until
     * realm$injectObjectContext runs, and every accessor reads it.
     */
    private CompanyVoucherC5ColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the row and the construction flags. A null value means the context
     * has not been injected yet, and realm$injectObjectContext uses that as its run-once guard.
     */
    private ProxyState<CompanyVoucherC5> proxyState;

    /**
     * Assumes proxyState is already set from the thread's object context; otherwise this line
     * throws a NullPointerException. The factories in this class fill that context before calling
     * the constructor and clear it afterwards. Marking construction finished switches the setters
     * from the default-value path to direct row writes, and from then on realmSet$id throws.
     */
    com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Copies five things out of the thread-local object context into this proxy: the Realm, the
     * row, the column info, the default-value flag and the excluded fields. A second call returns
     * at once because proxyState is then non-null, so the context captured first stays in force.
     */
    @Override // io.realm.internal.RealmObjectProxy
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        this.columnInfo = (CompanyVoucherC5ColumnInfo) realmObjectContext.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        this.proxyState.setRealm$realm(realmObjectContext.getRealm());
        this.proxyState.setRow$realm(realmObjectContext.getRow());
        this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
    }

    /**
     * Reads the primary key from the row and narrows the stored long to int, matching the int
     * values every write path here stores. The Realm check comes first so its state is verified
     * before the row is touched.
     */
    @Override // com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface
    public int realmGet$id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.idIndex);
    }

    /**
     * The primary key is fixed once the row exists: after construction this checks the Realm and
     * then always throws. During construction it does nothing, because the key is supplied when
     * the row is made, through createObjectInternal, OsObjectBuilder or createRowWithPrimaryKey
     * below.
     */
    @Override // com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface
    public void realmSet$id(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override // com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface
    public int realmGet$cid() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.cidIndex);
    }

    /**
     * Follows the same pattern as the other integer setters. After construction the value is
     * written to the row at once. During construction it is written only if the context accepts
     * default values; otherwise the call is dropped without any effect on the row.
     */
    @Override // com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface
    public void realmSet$cid(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.cidIndex, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.cidIndex, row.getIndex(), value, true);
        }
    }

    @Override // com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface
    public int realmGet$company_voucher_id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.company_voucher_idIndex);
    }

    @Override // com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface
    public void realmSet$company_voucher_id(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.company_voucher_idIndex, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.company_voucher_idIndex, row.getIndex(), value, true);
        }
    }

    @Override // com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface
    public int realmGet$company_voucher_cid() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.company_voucher_cidIndex);
    }

    @Override // com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface
    public void realmSet$company_voucher_cid(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.company_voucher_cidIndex, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.company_voucher_cidIndex, row.getIndex(), value, true);
        }
    }

    @Override // com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface
    public int realmGet$membership_type() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.membership_typeIndex);
    }

    @Override // com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface
    public void realmSet$membership_type(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.membership_typeIndex, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.membership_typeIndex, row.getIndex(), value, true);
        }
    }

    @Override // com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface
    public int realmGet$user_count() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.user_countIndex);
    }

    @Override // com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface
    public void realmSet$user_count(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.user_countIndex, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.user_countIndex, row.getIndex(), value, true);
        }
    }

    @Override // com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface
    public int realmGet$status() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.statusIndex);
    }

    @Override // com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface
    public void realmSet$status(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.statusIndex, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.statusIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Date columns are nullable, so the null check must come before getDate; a stored null comes
     * back as Java null.
     */
    @Override // com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface
    public Date realmGet$created_at() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.created_atIndex)) {
            return null;
        }
        return this.proxyState.getRow$realm().getDate(this.columnInfo.created_atIndex);
    }

    /**
     * Works like the integer setters but supports null. After construction, null clears the column
     * with setNull and any other value is stored with setDate. Both branches return, so a finished
     * object never reaches the default-value path below.
     */
    @Override // com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface
    public void realmSet$created_at(Date date) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (date == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.created_atIndex);
                return;
            } else {
                this.proxyState.getRow$realm().setDate(this.columnInfo.created_atIndex, date);
                return;
            }
        }
        // During construction, when default values are accepted, the same null-or-date choice is
        // made through the table with the default flag set. Without that flag nothing is written.
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (date == null) {
                row.getTable().setNull(this.columnInfo.created_atIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(this.columnInfo.created_atIndex, row.getIndex(), date, true);
            }
        }
    }

    @Override // com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface
    public Date realmGet$updated_at() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.updated_atIndex)) {
            return null;
        }
        return this.proxyState.getRow$realm().getDate(this.columnInfo.updated_atIndex);
    }

    @Override // com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface
    public void realmSet$updated_at(Date date) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (date == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.updated_atIndex);
                return;
            } else {
                this.proxyState.getRow$realm().setDate(this.columnInfo.updated_atIndex, date);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (date == null) {
                row.getTable().setNull(this.columnInfo.updated_atIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(this.columnInfo.updated_atIndex, row.getIndex(), date, true);
            }
        }
    }

    @Override // com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface
    public Date realmGet$deleted_at() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.deleted_atIndex)) {
            return null;
        }
        return this.proxyState.getRow$realm().getDate(this.columnInfo.deleted_atIndex);
    }

    @Override // com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5, io.realm.com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface
    public void realmSet$deleted_at(Date date) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (date == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.deleted_atIndex);
                return;
            } else {
                this.proxyState.getRow$realm().setDate(this.columnInfo.deleted_atIndex, date);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (date == null) {
                row.getTable().setNull(this.columnInfo.deleted_atIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(this.columnInfo.deleted_atIndex, row.getIndex(), date, true);
            }
        }
    }

    /**
     * Describes the table as Realm should find or create it: the class name, room for ten
     * persisted properties and none computed. The three booleans after each type are primary key,
     * indexed and required. So id is the only primary and indexed column, the six other integers
     * are required, and the three dates may hold null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CompanyVoucherC5", 10, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("cid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("company_voucher_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("company_voucher_cid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("membership_type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("user_count", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("created_at", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("updated_at", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("deleted_at", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load, so every caller gets the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column positions against the given schema by name; see
     * CompanyVoucherC5ColumnInfo.
     */
    public static CompanyVoucherC5ColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new CompanyVoucherC5ColumnInfo(osSchemaInfo);
    }

    /**
     * Applies a JSON object to a managed row and returns its proxy. With update true and a
     * non-null id that matches a row, the existing row is wrapped and only the keys present in the
     * JSON are overwritten. Otherwise a new row is created with the id, which must be present as a
     * key. Example: with update true, {"id":7,"status":2} and row 7 present, only status changes;
     * with no row 7, row 7 is created.
     */
    public static CompanyVoucherC5 createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject, boolean update) throws JSONException {
        com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy proxy = null;
        // An empty exclusion list, passed when a new row is created so no field is left out of
        // default-value handling.
        List emptyList = Collections.emptyList();
        if (update) {
            Table table = realm.getTable(CompanyVoucherC5.class);
            long primaryKeyColumnIndex = ((CompanyVoucherC5ColumnInfo) realm.getSchema().getColumnInfo(CompanyVoucherC5.class)).idIndex;
            long findFirstLong;
            // A JSON null id skips the lookup by using -1, the same value the code treats as not
            // found, so control falls through to row creation.
            if (jSONObject.isNull("id")) {
                findFirstLong = -1L;
            } else {
                findFirstLong = table.findFirstLong(primaryKeyColumnIndex, jSONObject.getLong("id"));
            }
            if (findFirstLong != -1) {
                // The constructor reads the thread-local object context, so the context is filled
                // with this row and column info first. It is cleared in finally even if
                // construction throws, so no stale row is left for the next object built on this
                // thread.
                BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
                try {
                    realmObjectContext.set(realm, table.getUncheckedRow(findFirstLong), realm.getSchema().getColumnInfo(CompanyVoucherC5.class), false, Collections.emptyList());
                    proxy = new com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy();
                } finally {
                    realmObjectContext.clear();
                }
            }
        }
        if (proxy == null) {
            // Reached when update is false or no row matched. A missing id key is rejected before
            // anything is created, while an explicit JSON null id becomes a null primary key. The
            // true argument lets createObjectInternal accept default values while it builds the
            // row.
            if (!jSONObject.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (jSONObject.isNull("id")) {
                proxy = (com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy) realm.createObjectInternal(CompanyVoucherC5.class, null, true, emptyList);
            } else {
                proxy = (com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy) realm.createObjectInternal(CompanyVoucherC5.class, Integer.valueOf(jSONObject.getInt("id")), true, emptyList);
            }
        }
        // Each integer key is optional, but if present it must not be null, because the column is
        // required. When this throws, the row has already been created or found and fields handled
        // before it have already been written.
        if (jSONObject.has("cid")) {
            if (jSONObject.isNull("cid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cid' to null.");
            }
            // The proxy has finished construction by now, so this setter writes to the row
            // immediately.
            proxy.realmSet$cid(jSONObject.getInt("cid"));
        }
        if (jSONObject.has("company_voucher_id")) {
            if (jSONObject.isNull("company_voucher_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'company_voucher_id' to null.");
            }
            proxy.realmSet$company_voucher_id(jSONObject.getInt("company_voucher_id"));
        }
        if (jSONObject.has("company_voucher_cid")) {
            if (jSONObject.isNull("company_voucher_cid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'company_voucher_cid' to null.");
            }
            proxy.realmSet$company_voucher_cid(jSONObject.getInt("company_voucher_cid"));
        }
        if (jSONObject.has("membership_type")) {
            if (jSONObject.isNull("membership_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'membership_type' to null.");
            }
            proxy.realmSet$membership_type(jSONObject.getInt("membership_type"));
        }
        if (jSONObject.has("user_count")) {
            if (jSONObject.isNull("user_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_count' to null.");
            }
            proxy.realmSet$user_count(jSONObject.getInt("user_count"));
        }
        if (jSONObject.has("status")) {
            if (jSONObject.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            }
            proxy.realmSet$status(jSONObject.getInt("status"));
        }
        if (jSONObject.has("created_at")) {
            if (jSONObject.isNull("created_at")) {
                proxy.realmSet$created_at(null);
            } else {
                // Dates accept either a string, parsed by JsonUtils.stringToDate, or a non-string
                // value read with getLong as milliseconds since the epoch; for example 1500 gives
                // a Date 1.5 seconds after the epoch. An explicit null clears the column.
                Object createdAt = jSONObject.get("created_at");
                if (createdAt instanceof String) {
                    proxy.realmSet$created_at(JsonUtils.stringToDate((String) createdAt));
                } else {
                    proxy.realmSet$created_at(new Date(jSONObject.getLong("created_at")));
                }
            }
        }
        if (jSONObject.has("updated_at")) {
            if (jSONObject.isNull("updated_at")) {
                proxy.realmSet$updated_at(null);
            } else {
                Object updatedAt = jSONObject.get("updated_at");
                if (updatedAt instanceof String) {
                    proxy.realmSet$updated_at(JsonUtils.stringToDate((String) updatedAt));
                } else {
                    proxy.realmSet$updated_at(new Date(jSONObject.getLong("updated_at")));
                }
            }
        }
        if (jSONObject.has("deleted_at")) {
            if (jSONObject.isNull("deleted_at")) {
                proxy.realmSet$deleted_at(null);
            } else {
                Object deletedAt = jSONObject.get("deleted_at");
                if (deletedAt instanceof String) {
                    proxy.realmSet$deleted_at(JsonUtils.stringToDate((String) deletedAt));
                } else {
                    proxy.realmSet$deleted_at(new Date(jSONObject.getLong("deleted_at")));
                }
            }
        }
        return proxy;
    }

    /**
     * Reads one JSON object from a stream into a fresh unmanaged model object, then copies it into
     * the Realm with copyToRealm and returns the managed result. Unknown keys are skipped, a null
     * in any integer field throws, and a missing id throws once the whole object has been read.
     * This method writes nothing to the Realm before the final copy.
     */
    public static CompanyVoucherC5 createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        // A plain model object, not a proxy; it is filled through the interface and only becomes
        // managed at the end.
        CompanyVoucherC5 companyVoucherC5 = new CompanyVoucherC5();
        com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface proxyInterface = (com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface) companyVoucherC5;
        jsonReader.beginObject();
        boolean hasPrimaryKey = false;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("id")) {
                // The null token is consumed first, then the call throws.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                }
                proxyInterface.realmSet$id(jsonReader.nextInt());
                // The check after endObject relies on this flag and not on the id value: an int
                // field starts at 0, so an id of 0 would look the same as no id at all.
                hasPrimaryKey = true;
            } else if (nextName.equals("cid")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cid' to null.");
                }
                proxyInterface.realmSet$cid(jsonReader.nextInt());
            } else if (nextName.equals("company_voucher_id")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'company_voucher_id' to null.");
                }
                proxyInterface.realmSet$company_voucher_id(jsonReader.nextInt());
            } else if (nextName.equals("company_voucher_cid")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'company_voucher_cid' to null.");
                }
                proxyInterface.realmSet$company_voucher_cid(jsonReader.nextInt());
            } else if (nextName.equals("membership_type")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'membership_type' to null.");
                }
                proxyInterface.realmSet$membership_type(jsonReader.nextInt());
            } else if (nextName.equals("user_count")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'user_count' to null.");
                }
                proxyInterface.realmSet$user_count(jsonReader.nextInt());
            } else if (nextName.equals("status")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                }
                proxyInterface.realmSet$status(jsonReader.nextInt());
            } else if (nextName.equals("created_at")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    proxyInterface.realmSet$created_at(null);
                } else if (jsonReader.peek() == JsonToken.NUMBER) {
                    long nextLong = jsonReader.nextLong();
                    if (nextLong > -1) {
                        proxyInterface.realmSet$created_at(new Date(nextLong));
                    }
                } else {
                    // Any token other than null or a number is read as a string and parsed by
                    // JsonUtils.stringToDate.
                    proxyInterface.realmSet$created_at(JsonUtils.stringToDate(jsonReader.nextString()));
                }
            } else if (nextName.equals("updated_at")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    proxyInterface.realmSet$updated_at(null);
                } else if (jsonReader.peek() == JsonToken.NUMBER) {
                    long nextLong = jsonReader.nextLong();
                    if (nextLong > -1) {
                        proxyInterface.realmSet$updated_at(new Date(nextLong));
                    }
                } else {
                    proxyInterface.realmSet$updated_at(JsonUtils.stringToDate(jsonReader.nextString()));
                }
            } else if (nextName.equals("deleted_at")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    proxyInterface.realmSet$deleted_at(null);
                } else if (jsonReader.peek() == JsonToken.NUMBER) {
                    long nextLong = jsonReader.nextLong();
                    if (nextLong > -1) {
                        proxyInterface.realmSet$deleted_at(new Date(nextLong));
                    }
                } else {
                    proxyInterface.realmSet$deleted_at(JsonUtils.stringToDate(jsonReader.nextString()));
                }
            } else {
                // An unknown key is skipped together with its whole value, so a nested object or
                // array under it does not upset the loop.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Checked only after endObject, so a missing id is reported once the whole object has been
        // consumed.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm makes a managed row from the unmanaged object and returns its proxy; the
        // local object itself stays unmanaged.
        return realm.copyToRealm(companyVoucherC5);
    }

    /**
     * Wraps an existing row in a new proxy by passing it through the thread-local context the
     * constructor reads. Default values are not accepted and no fields are excluded.
     */
    private static com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy newProxyInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        realmObjectContext.set(baseRealm, row, baseRealm.getSchema().getColumnInfo(CompanyVoucherC5.class), false, Collections.emptyList());
        com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy proxy = new com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy();
        realmObjectContext.clear();
        return proxy;
    }

    /**
     * Returns a managed object for the given model by reusing, updating or copying. A proxy
     * already bound to this Realm's file on the same thread is returned as is. One from another
     * thread throws, and one from a different file is copied like an unmanaged object. With update
     * true, a row with the same id is overwritten through update; otherwise, or when no row has
     * that id, copy creates a new row.
     */
    public static CompanyVoucherC5 copyOrUpdate(Realm realm, CompanyVoucherC5ColumnInfo companyVoucherC5ColumnInfo, CompanyVoucherC5 companyVoucherC5, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if (companyVoucherC5 instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) companyVoucherC5;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so an object from another thread is
                // refused even when both Realms use the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return companyVoucherC5;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // A model already handled in this operation gets back the same managed proxy instead of a
        // second row.
        RealmObjectProxy cachedProxy = map.get(companyVoucherC5);
        if (cachedProxy != null) {
            return (CompanyVoucherC5) cachedProxy;
        }
        com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy proxy = null;
        boolean updateExisting = update;
        if (update) {
            Table table = realm.getTable(CompanyVoucherC5.class);
            // The id is read through the interface, which works for both unmanaged models and
            // proxies bound to another file.
            long findFirstLong = table.findFirstLong(companyVoucherC5ColumnInfo.idIndex, ((com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface) companyVoucherC5).realmGet$id());
            if (findFirstLong != -1) {
                try {
                    realmObjectContext.set(realm, table.getUncheckedRow(findFirstLong), companyVoucherC5ColumnInfo, false, Collections.emptyList());
                    proxy = new com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy();
                    // Recorded before update runs, so any later reference to the same source
                    // object in this operation resolves to this row.
                    map.put(companyVoucherC5, proxy);
                } finally {
                    realmObjectContext.clear();
                }
            } else {
                // No row has this id, so control falls back to copy, still passing update along.
                updateExisting = false;
            }
        }
        return updateExisting ? update(realm, companyVoucherC5ColumnInfo, proxy, companyVoucherC5, map, set) : copy(realm, companyVoucherC5ColumnInfo, companyVoucherC5, update, map, set);
    }

    /**
     * Creates a new row from every field of the model and returns a proxy for it; a source already
     * in the map returns the existing proxy instead. The id goes in with the other columns, so the
     * primary key is fixed when the row is created and realmSet$id is never needed.
     */
    public static CompanyVoucherC5 copy(Realm realm, CompanyVoucherC5ColumnInfo companyVoucherC5ColumnInfo, CompanyVoucherC5 companyVoucherC5, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy realmObjectProxy = map.get(companyVoucherC5);
        if (realmObjectProxy != null) {
            return (CompanyVoucherC5) realmObjectProxy;
        }
        com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface proxyInterface = (com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface) companyVoucherC5;
        // Values added to the builder are only collected here; the row itself is created by
        // createNewObject below. Null dates are passed on unchanged.
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(realm.getTable(CompanyVoucherC5.class), companyVoucherC5ColumnInfo.maxColumnIndexValue, set);
        osObjectBuilder.addInteger(companyVoucherC5ColumnInfo.idIndex, Integer.valueOf(proxyInterface.realmGet$id()));
        osObjectBuilder.addInteger(companyVoucherC5ColumnInfo.cidIndex, Integer.valueOf(proxyInterface.realmGet$cid()));
        osObjectBuilder.addInteger(companyVoucherC5ColumnInfo.company_voucher_idIndex, Integer.valueOf(proxyInterface.realmGet$company_voucher_id()));
        osObjectBuilder.addInteger(companyVoucherC5ColumnInfo.company_voucher_cidIndex, Integer.valueOf(proxyInterface.realmGet$company_voucher_cid()));
        osObjectBuilder.addInteger(companyVoucherC5ColumnInfo.membership_typeIndex, Integer.valueOf(proxyInterface.realmGet$membership_type()));
        osObjectBuilder.addInteger(companyVoucherC5ColumnInfo.user_countIndex, Integer.valueOf(proxyInterface.realmGet$user_count()));
        osObjectBuilder.addInteger(companyVoucherC5ColumnInfo.statusIndex, Integer.valueOf(proxyInterface.realmGet$status()));
        osObjectBuilder.addDate(companyVoucherC5ColumnInfo.created_atIndex, proxyInterface.realmGet$created_at());
        osObjectBuilder.addDate(companyVoucherC5ColumnInfo.updated_atIndex, proxyInterface.realmGet$updated_at());
        osObjectBuilder.addDate(companyVoucherC5ColumnInfo.deleted_atIndex, proxyInterface.realmGet$deleted_at());
        // The new row is wrapped through newProxyInstance, which uses the thread-local context.
        com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy newProxyInstance = newProxyInstance(realm, osObjectBuilder.createNewObject());
        // Storing the pair lets later references to the same source object in this operation reuse
        // this row.
        map.put(companyVoucherC5, newProxyInstance);
        return newProxyInstance;
    }

    /**
     * Inserts one model as a new row without creating a proxy and returns the row index. An object
     * already managed by this Realm's file is not inserted again; its current index is returned.
     * If a row already has the same id, throwDuplicatePrimaryKeyException is called instead of
     * overwriting it.
     */
    public static long insert(Realm realm, CompanyVoucherC5 companyVoucherC5, Map<RealmModel, Long> map) {
        long rowIndex;
        if ((companyVoucherC5 instanceof RealmObjectProxy) && ((RealmObjectProxy) companyVoucherC5).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) companyVoucherC5).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) companyVoucherC5).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CompanyVoucherC5.class);
        // The native table pointer lets the column writes below go straight to the static native
        // setters.
        long nativePtr = table.getNativePtr();
        CompanyVoucherC5ColumnInfo companyVoucherC5ColumnInfo = (CompanyVoucherC5ColumnInfo) realm.getSchema().getColumnInfo(CompanyVoucherC5.class);
        long primaryKeyColumnIndex = companyVoucherC5ColumnInfo.idIndex;
        com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface proxyInterface = (com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface) companyVoucherC5;
        Integer primaryKey = Integer.valueOf(proxyInterface.realmGet$id());
        if (primaryKey != null) {
            rowIndex = Table.nativeFindFirstInt(nativePtr, primaryKeyColumnIndex, proxyInterface.realmGet$id());
        } else {
            rowIndex = -1;
        }
        if (rowIndex == -1) {
            // createRowWithPrimaryKey makes the row with the id already set and returns its index,
            // which every later setter uses.
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, Integer.valueOf(proxyInterface.realmGet$id()));
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKey);
        }
        // Records the row index of the source object so the caller can see which row it became.
        map.put(companyVoucherC5, Long.valueOf(rowIndex));
        // The trailing false on each native setter marks these as ordinary writes, not default
        // values.
        Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.cidIndex, rowIndex, proxyInterface.realmGet$cid(), false);
        Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.company_voucher_idIndex, rowIndex, proxyInterface.realmGet$company_voucher_id(), false);
        Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.company_voucher_cidIndex, rowIndex, proxyInterface.realmGet$company_voucher_cid(), false);
        Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.membership_typeIndex, rowIndex, proxyInterface.realmGet$membership_type(), false);
        Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.user_countIndex, rowIndex, proxyInterface.realmGet$user_count(), false);
        Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.statusIndex, rowIndex, proxyInterface.realmGet$status(), false);
        // A null date is skipped rather than written, leaving whatever the fresh row holds for
        // that column.
        Date realmGet$created_at = proxyInterface.realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetTimestamp(nativePtr, companyVoucherC5ColumnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
        }
        Date realmGet$updated_at = proxyInterface.realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetTimestamp(nativePtr, companyVoucherC5ColumnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
        }
        Date realmGet$deleted_at = proxyInterface.realmGet$deleted_at();
        if (realmGet$deleted_at != null) {
            Table.nativeSetTimestamp(nativePtr, companyVoucherC5ColumnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that shares one table pointer and one column info across all objects.
     * An object already in the map is skipped, so a repeated object is handled once. An object
     * managed by this Realm's file is only recorded with its row index. Every other object goes
     * through the same steps as the single insert, including the duplicate-id check.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        long rowIndex;
        Table table = realm.getTable(CompanyVoucherC5.class);
        long nativePtr = table.getNativePtr();
        CompanyVoucherC5ColumnInfo companyVoucherC5ColumnInfo = (CompanyVoucherC5ColumnInfo) realm.getSchema().getColumnInfo(CompanyVoucherC5.class);
        long primaryKeyColumnIndex = companyVoucherC5ColumnInfo.idIndex;
        long notFound = -1;
        while (it.hasNext()) {
            CompanyVoucherC5 companyVoucherC5 = (CompanyVoucherC5) it.next();
            if (!map.containsKey(companyVoucherC5)) {
                // Managed by the same file: the existing row index is recorded instead of
                // inserting.
                if ((companyVoucherC5 instanceof RealmObjectProxy) && ((RealmObjectProxy) companyVoucherC5).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) companyVoucherC5).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    map.put(companyVoucherC5, Long.valueOf(((RealmObjectProxy) companyVoucherC5).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface proxyInterface = (com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface) companyVoucherC5;
                    Integer primaryKey = Integer.valueOf(proxyInterface.realmGet$id());
                    if (primaryKey != null) {
                        rowIndex = Table.nativeFindFirstInt(nativePtr, primaryKeyColumnIndex, proxyInterface.realmGet$id());
                    } else {
                        rowIndex = notFound;
                    }
                    if (rowIndex == notFound) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, Integer.valueOf(proxyInterface.realmGet$id()));
                    } else {
                        Table.throwDuplicatePrimaryKeyException(primaryKey);
                    }
                    map.put(companyVoucherC5, Long.valueOf(rowIndex));
                    Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.cidIndex, rowIndex, proxyInterface.realmGet$cid(), false);
                    Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.company_voucher_idIndex, rowIndex, proxyInterface.realmGet$company_voucher_id(), false);
                    Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.company_voucher_cidIndex, rowIndex, proxyInterface.realmGet$company_voucher_cid(), false);
                    Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.membership_typeIndex, rowIndex, proxyInterface.realmGet$membership_type(), false);
                    Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.user_countIndex, rowIndex, proxyInterface.realmGet$user_count(), false);
                    Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.statusIndex, rowIndex, proxyInterface.realmGet$status(), false);
                    Date realmGet$created_at = proxyInterface.realmGet$created_at();
                    if (realmGet$created_at != null) {
                        Table.nativeSetTimestamp(nativePtr, companyVoucherC5ColumnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
                    }
                    Date realmGet$updated_at = proxyInterface.realmGet$updated_at();
                    if (realmGet$updated_at != null) {
                        Table.nativeSetTimestamp(nativePtr, companyVoucherC5ColumnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
                    }
                    Date realmGet$deleted_at = proxyInterface.realmGet$deleted_at();
                    if (realmGet$deleted_at != null) {
                        Table.nativeSetTimestamp(nativePtr, companyVoucherC5ColumnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
                    }
                    notFound = -1;
                }
            }
        }
    }

    /**
     * Works like insert, but a row that already has the same id is reused and overwritten instead
     * of raising a duplicate error. Example: with row 7 holding status 1 and a model with id 7 and
     * status 3, the same row index ends up with status 3.
     */
    public static long insertOrUpdate(Realm realm, CompanyVoucherC5 companyVoucherC5, Map<RealmModel, Long> map) {
        long rowIndex;
        if ((companyVoucherC5 instanceof RealmObjectProxy) && ((RealmObjectProxy) companyVoucherC5).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) companyVoucherC5).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) companyVoucherC5).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CompanyVoucherC5.class);
        long nativePtr = table.getNativePtr();
        CompanyVoucherC5ColumnInfo companyVoucherC5ColumnInfo = (CompanyVoucherC5ColumnInfo) realm.getSchema().getColumnInfo(CompanyVoucherC5.class);
        long primaryKeyColumnIndex = companyVoucherC5ColumnInfo.idIndex;
        com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface proxyInterface = (com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface) companyVoucherC5;
        if (Integer.valueOf(proxyInterface.realmGet$id()) != null) {
            rowIndex = Table.nativeFindFirstInt(nativePtr, primaryKeyColumnIndex, proxyInterface.realmGet$id());
        } else {
            rowIndex = -1;
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, Integer.valueOf(proxyInterface.realmGet$id()));
        }
        map.put(companyVoucherC5, Long.valueOf(rowIndex));
        Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.cidIndex, rowIndex, proxyInterface.realmGet$cid(), false);
        Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.company_voucher_idIndex, rowIndex, proxyInterface.realmGet$company_voucher_id(), false);
        Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.company_voucher_cidIndex, rowIndex, proxyInterface.realmGet$company_voucher_cid(), false);
        Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.membership_typeIndex, rowIndex, proxyInterface.realmGet$membership_type(), false);
        Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.user_countIndex, rowIndex, proxyInterface.realmGet$user_count(), false);
        Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.statusIndex, rowIndex, proxyInterface.realmGet$status(), false);
        // Unlike insert, a null date is written as an explicit null, because the row may be an
        // existing one whose old date has to be cleared.
        Date realmGet$created_at = proxyInterface.realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetTimestamp(nativePtr, companyVoucherC5ColumnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
        } else {
            Table.nativeSetNull(nativePtr, companyVoucherC5ColumnInfo.created_atIndex, rowIndex, false);
        }
        Date realmGet$updated_at = proxyInterface.realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetTimestamp(nativePtr, companyVoucherC5ColumnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
        } else {
            Table.nativeSetNull(nativePtr, companyVoucherC5ColumnInfo.updated_atIndex, rowIndex, false);
        }
        Date realmGet$deleted_at = proxyInterface.realmGet$deleted_at();
        if (realmGet$deleted_at != null) {
            Table.nativeSetTimestamp(nativePtr, companyVoucherC5ColumnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
        } else {
            Table.nativeSetNull(nativePtr, companyVoucherC5ColumnInfo.deleted_atIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It follows the same skip rules as the batch insert, and each
     * remaining object creates or overwrites the row with its id.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        long rowIndex;
        Table table = realm.getTable(CompanyVoucherC5.class);
        long nativePtr = table.getNativePtr();
        CompanyVoucherC5ColumnInfo companyVoucherC5ColumnInfo = (CompanyVoucherC5ColumnInfo) realm.getSchema().getColumnInfo(CompanyVoucherC5.class);
        long primaryKeyColumnIndex = companyVoucherC5ColumnInfo.idIndex;
        while (it.hasNext()) {
            CompanyVoucherC5 companyVoucherC5 = (CompanyVoucherC5) it.next();
            // Skipped when the iterator has already produced this same object earlier in the loop.
            if (!map.containsKey(companyVoucherC5)) {
                if ((companyVoucherC5 instanceof RealmObjectProxy) && ((RealmObjectProxy) companyVoucherC5).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) companyVoucherC5).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    map.put(companyVoucherC5, Long.valueOf(((RealmObjectProxy) companyVoucherC5).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface proxyInterface = (com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface) companyVoucherC5;
                    if (Integer.valueOf(proxyInterface.realmGet$id()) != null) {
                        rowIndex = Table.nativeFindFirstInt(nativePtr, primaryKeyColumnIndex, proxyInterface.realmGet$id());
                    } else {
                        rowIndex = -1;
                    }
                    if (rowIndex == -1) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, Integer.valueOf(proxyInterface.realmGet$id()));
                    }
                    map.put(companyVoucherC5, Long.valueOf(rowIndex));
                    Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.cidIndex, rowIndex, proxyInterface.realmGet$cid(), false);
                    Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.company_voucher_idIndex, rowIndex, proxyInterface.realmGet$company_voucher_id(), false);
                    Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.company_voucher_cidIndex, rowIndex, proxyInterface.realmGet$company_voucher_cid(), false);
                    Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.membership_typeIndex, rowIndex, proxyInterface.realmGet$membership_type(), false);
                    Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.user_countIndex, rowIndex, proxyInterface.realmGet$user_count(), false);
                    Table.nativeSetLong(nativePtr, companyVoucherC5ColumnInfo.statusIndex, rowIndex, proxyInterface.realmGet$status(), false);
                    Date realmGet$created_at = proxyInterface.realmGet$created_at();
                    if (realmGet$created_at != null) {
                        Table.nativeSetTimestamp(nativePtr, companyVoucherC5ColumnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
                    } else {
                        Table.nativeSetNull(nativePtr, companyVoucherC5ColumnInfo.created_atIndex, rowIndex, false);
                    }
                    Date realmGet$updated_at = proxyInterface.realmGet$updated_at();
                    if (realmGet$updated_at != null) {
                        Table.nativeSetTimestamp(nativePtr, companyVoucherC5ColumnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
                    } else {
                        Table.nativeSetNull(nativePtr, companyVoucherC5ColumnInfo.updated_atIndex, rowIndex, false);
                    }
                    Date realmGet$deleted_at = proxyInterface.realmGet$deleted_at();
                    if (realmGet$deleted_at != null) {
                        Table.nativeSetTimestamp(nativePtr, companyVoucherC5ColumnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
                    } else {
                        Table.nativeSetNull(nativePtr, companyVoucherC5ColumnInfo.deleted_atIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, stopping past maxDepth. For each source object
     * the map holds the copy already made and the smallest depth it was reached at. Example: with
     * maxDepth 1, a call at depth 2 returns null. A copy cached at depth 1 is returned as is when
     * asked again at depth 1. When asked at depth 0, its minDepth drops to 0 and its fields are
     * filled again.
     */
    public static CompanyVoucherC5 createDetachedCopy(CompanyVoucherC5 companyVoucherC5, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        CompanyVoucherC5 unmanagedObject;
        // Null input or a depth past the limit yields null.
        if (currentDepth > maxDepth || companyVoucherC5 == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(companyVoucherC5);
        if (cacheData == null) {
            unmanagedObject = new CompanyVoucherC5();
            // The new copy is cached before its fields are set, so any path that reaches this
            // source again gets this same object.
            map.put(companyVoucherC5, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cacheData.minDepth) {
            return (CompanyVoucherC5) cacheData.object;
        } else {
            // Reached at a shallower depth than before: the same object is reused, refilled and
            // given the lower minDepth.
            CompanyVoucherC5 cachedObject = (CompanyVoucherC5) cacheData.object;
            cacheData.minDepth = currentDepth;
            unmanagedObject = cachedObject;
        }
        com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface targetInterface = (com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface) unmanagedObject;
        com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface sourceInterface = (com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface) companyVoucherC5;
        targetInterface.realmSet$id(sourceInterface.realmGet$id());
        targetInterface.realmSet$cid(sourceInterface.realmGet$cid());
        targetInterface.realmSet$company_voucher_id(sourceInterface.realmGet$company_voucher_id());
        targetInterface.realmSet$company_voucher_cid(sourceInterface.realmGet$company_voucher_cid());
        targetInterface.realmSet$membership_type(sourceInterface.realmGet$membership_type());
        targetInterface.realmSet$user_count(sourceInterface.realmGet$user_count());
        targetInterface.realmSet$status(sourceInterface.realmGet$status());
        targetInterface.realmSet$created_at(sourceInterface.realmGet$created_at());
        targetInterface.realmSet$updated_at(sourceInterface.realmGet$updated_at());
        targetInterface.realmSet$deleted_at(sourceInterface.realmGet$deleted_at());
        return unmanagedObject;
    }

    /**
     * Overwrites every column of an existing managed row with the values of newObject and returns
     * the managed object passed first. All fields go to the builder, including null dates, so a
     * null date in newObject clears the stored one. The id is written again from newObject;
     * copyOrUpdate found the row by that same id.
     */
    static CompanyVoucherC5 update(Realm realm, CompanyVoucherC5ColumnInfo companyVoucherC5ColumnInfo, CompanyVoucherC5 companyVoucherC5, CompanyVoucherC5 newObject, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface realmObjectInterface = (com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface) companyVoucherC5;
        com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface newObjectInterface = (com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface) newObject;
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(realm.getTable(CompanyVoucherC5.class), companyVoucherC5ColumnInfo.maxColumnIndexValue, set);
        osObjectBuilder.addInteger(companyVoucherC5ColumnInfo.idIndex, Integer.valueOf(newObjectInterface.realmGet$id()));
        osObjectBuilder.addInteger(companyVoucherC5ColumnInfo.cidIndex, Integer.valueOf(newObjectInterface.realmGet$cid()));
        osObjectBuilder.addInteger(companyVoucherC5ColumnInfo.company_voucher_idIndex, Integer.valueOf(newObjectInterface.realmGet$company_voucher_id()));
        osObjectBuilder.addInteger(companyVoucherC5ColumnInfo.company_voucher_cidIndex, Integer.valueOf(newObjectInterface.realmGet$company_voucher_cid()));
        osObjectBuilder.addInteger(companyVoucherC5ColumnInfo.membership_typeIndex, Integer.valueOf(newObjectInterface.realmGet$membership_type()));
        osObjectBuilder.addInteger(companyVoucherC5ColumnInfo.user_countIndex, Integer.valueOf(newObjectInterface.realmGet$user_count()));
        osObjectBuilder.addInteger(companyVoucherC5ColumnInfo.statusIndex, Integer.valueOf(newObjectInterface.realmGet$status()));
        osObjectBuilder.addDate(companyVoucherC5ColumnInfo.created_atIndex, newObjectInterface.realmGet$created_at());
        osObjectBuilder.addDate(companyVoucherC5ColumnInfo.updated_atIndex, newObjectInterface.realmGet$updated_at());
        osObjectBuilder.addDate(companyVoucherC5ColumnInfo.deleted_atIndex, newObjectInterface.realmGet$deleted_at());
        // Writes the collected values to the existing row instead of creating a new one.
        osObjectBuilder.updateExistingObject();
        return companyVoucherC5;
    }

    /**
     * Exposes this proxy's state to the static helpers, which read the owning Realm and row from
     * it.
     */
    @Override // io.realm.internal.RealmObjectProxy
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Renders all ten fields in column order as {name:value} pairs inside proxy[...]. An object
     * that fails the validity check returns fixed text instead of reading its row.
     */
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("CompanyVoucherC5 = proxy[");
        sb.append("{id:");
        sb.append(realmGet$id());
        sb.append("}");
        sb.append(",");
        sb.append("{cid:");
        sb.append(realmGet$cid());
        sb.append("}");
        sb.append(",");
        sb.append("{company_voucher_id:");
        sb.append(realmGet$company_voucher_id());
        sb.append("}");
        sb.append(",");
        sb.append("{company_voucher_cid:");
        sb.append(realmGet$company_voucher_cid());
        sb.append("}");
        sb.append(",");
        sb.append("{membership_type:");
        sb.append(realmGet$membership_type());
        sb.append("}");
        sb.append(",");
        sb.append("{user_count:");
        sb.append(realmGet$user_count());
        sb.append("}");
        sb.append(",");
        sb.append("{status:");
        sb.append(realmGet$status());
        sb.append("}");
        sb.append(",");
        sb.append("{created_at:");
        // A null date prints as the text null. The getter is called twice, once for the check and
        // once for the value.
        sb.append(realmGet$created_at() != null ? realmGet$created_at() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{updated_at:");
        sb.append(realmGet$updated_at() != null ? realmGet$updated_at() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{deleted_at:");
        sb.append(realmGet$deleted_at() != null ? realmGet$deleted_at() : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    /**
     * Hashes the same three things equals compares: file path, table name and row index, so two
     * proxies for one row share a hash. The start value 527 is 17 times 31. Example: with path
     * hash P, name hash N and row index 5, the result is ((527 + P) * 31 + N) * 31 + 5, with int
     * overflow simply wrapping.
     */
    public int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String name = this.proxyState.getRow$realm().getTable().getName();
        long index = this.proxyState.getRow$realm().getIndex();
        int hash = 527 + (path != null ? path.hashCode() : 0);
        // index ^ (index >>> 32) folds the high half of the long into the low half before the int
        // cast; for any index below 2^32 it leaves the value unchanged.
        return (((hash * 31) + (name != null ? name.hashCode() : 0)) * 31) + ((int) (index ^ (index >>> 32)));
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * file, even if they are different Java objects. Only objects of this exact class can be
     * equal, so a plain unmanaged model never equals a proxy.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy other = (com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxy) obj;
        // Paths, and then table names, are compared with null handling; two nulls count as equal.
        String path = this.proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        if (path != null) {
            if (!path.equals(otherPath)) {
                return false;
            }
        } else if (otherPath != null) {
            return false;
        }
        String name = this.proxyState.getRow$realm().getTable().getName();
        String otherName = other.proxyState.getRow$realm().getTable().getName();
        if (name != null) {
            if (!name.equals(otherName)) {
                return false;
            }
        } else if (otherName != null) {
            return false;
        }
        // The row index is compared last, only after the file and the table match.
        return this.proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

    /**
     * The name registered for the table in createExpectedObjectSchemaInfo and looked up by the
     * column info.
     */
    public static String getSimpleClassName() {
        return "CompanyVoucherC5";
    }

    /**
     * The same table name held as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CompanyVoucherC5";
    }

    /**
     * Holds the column position of each field, looked up by name in an open Realm's schema rather
     * than taken from declaration order. The proxies and static helpers read these positions for
     * every row access. maxColumnIndexValue is passed to every OsObjectBuilder made in this class.
     */
    static final class CompanyVoucherC5ColumnInfo extends ColumnInfo {
        long cidIndex;
        long company_voucher_cidIndex;
        long company_voucher_idIndex;
        long created_atIndex;
        long deleted_atIndex;
        long idIndex;
        long maxColumnIndexValue;
        long membership_typeIndex;
        long statusIndex;
        long updated_atIndex;
        long user_countIndex;

        /**
         * Returns a new info holding the same positions, with the requested mutability.
         */
        @Override // io.realm.internal.ColumnInfo
        protected final ColumnInfo copy(boolean mutable) {
            return new CompanyVoucherC5ColumnInfo(this, mutable);
        }

        /**
         * Copies every position, including maxColumnIndexValue, from source into destination. Any
         * field left out here would keep its old value, or zero in a newly built instance.
         */
        @Override // io.realm.internal.ColumnInfo
        protected final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            CompanyVoucherC5ColumnInfo source = (CompanyVoucherC5ColumnInfo) columnInfo;
            CompanyVoucherC5ColumnInfo destination = (CompanyVoucherC5ColumnInfo) columnInfo2;
            destination.idIndex = source.idIndex;
            destination.cidIndex = source.cidIndex;
            destination.company_voucher_idIndex = source.company_voucher_idIndex;
            destination.company_voucher_cidIndex = source.company_voucher_cidIndex;
            destination.membership_typeIndex = source.membership_typeIndex;
            destination.user_countIndex = source.user_countIndex;
            destination.statusIndex = source.statusIndex;
            destination.created_atIndex = source.created_atIndex;
            destination.updated_atIndex = source.updated_atIndex;
            destination.deleted_atIndex = source.deleted_atIndex;
            destination.maxColumnIndexValue = source.maxColumnIndexValue;
        }

        /**
         * Each addColumnDetails call pairs a Java field name with its column name, here always the
         * same, and returns the position found in the stored schema. The 10 passed to super
         * matches the ten columns registered below.
         */
        CompanyVoucherC5ColumnInfo(OsSchemaInfo osSchemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("CompanyVoucherC5");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.cidIndex = addColumnDetails("cid", "cid", objectSchemaInfo);
            this.company_voucher_idIndex = addColumnDetails("company_voucher_id", "company_voucher_id", objectSchemaInfo);
            this.company_voucher_cidIndex = addColumnDetails("company_voucher_cid", "company_voucher_cid", objectSchemaInfo);
            this.membership_typeIndex = addColumnDetails("membership_type", "membership_type", objectSchemaInfo);
            this.user_countIndex = addColumnDetails("user_count", "user_count", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.created_atIndex = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.updated_atIndex = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.deleted_atIndex = addColumnDetails("deleted_at", "deleted_at", objectSchemaInfo);
            // Taken from the stored schema after all columns are registered, for use by
            // OsObjectBuilder.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor: the superclass takes the mutability, then copy fills every position
         * from columnInfo.
         */
        CompanyVoucherC5ColumnInfo(ColumnInfo columnInfo, boolean mutable) {
            super(columnInfo, mutable);
            copy(columnInfo, this);
        }
    }
}
