/*
 * Binds the ShopOrder model to a Realm table. A managed instance of this subclass reads and writes
 * each field straight through a Row, using column indexes cached in ShopOrderColumnInfo, instead
 * of through Java fields. Static helpers move data in and out of that table: JSON objects and
 * streams are parsed into rows, unmanaged objects are copied or merged by their integer primary
 * key id, the insert family writes raw cells through native table calls, and createDetachedCopy
 * turns a managed graph back into plain objects down to a chosen depth. Each import or copy path
 * threads one cache map through its recursion, so an order, menu or set reached twice is written
 * or copied once. Proxies are only built while the thread-local object context holds a realm, a
 * row and column info, because realm$injectObjectContext reads that context during construction.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of ShopOrder. It keeps the model's shape but overrides every realmGet$ and
 * realmSet$ accessor, so values live in the row held by proxyState and not in the superclass
 * fields. Instances are never created with plain new by outside code; newProxyInstance,
 * copyOrUpdate and createOrUpdateUsingJsonObject set the object context first. Two proxies are
 * equal when they point at the same row of the same table in the same Realm file.
 */
@SuppressWarnings("all")
public class com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy extends com.prironix.POSERVA.realm.objects.ShopOrder
    implements RealmObjectProxy, com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface {

    /**
     * Holds the column index of each of the 34 persisted ShopOrder properties, looked up once from
     * the schema, so accessors can address cells by number instead of by name. The two copy
     * overrides let the Realm make separate instances with the same indexes. A new property
     * therefore needs a field here, a line in the schema constructor and a line in
     * copy(ColumnInfo, ColumnInfo), or copies would carry a stale or zero index.
     */
    static final class ShopOrderColumnInfo extends ColumnInfo {
        /**
         * Largest column index of the stored ShopOrder table. copy and update pass it to
         * OsObjectBuilder as the size of the builder, so every index listed below must be no
         * larger than it.
         */
        long maxColumnIndexValue;
        /**
         * Column of the link list to ShopOrderMenu rows. Every other field ending in Index names
         * the column of the property written before that suffix, as resolved from the schema in
         * the constructor below.
         */
        long menusIndex;
        long setsIndex;
        long idIndex;
        long cidIndex;
        long generated_idIndex;
        long generated_cidIndex;
        long typeIndex;
        long user_idIndex;
        long user_cidIndex;
        long shop_idIndex;
        long shop_cidIndex;
        long shop_table_idIndex;
        long shop_table_cidIndex;
        long pax_countIndex;
        long split_noIndex;
        long paid_statusIndex;
        long delivery_statusIndex;
        long respond_timeIndex;
        long final_timeIndex;
        long serve_finished_timeIndex;
        long finished_timeIndex;
        long order_receipt_idIndex;
        long order_receipt_cidIndex;
        long is_split_billIndex;
        long pick_up_noIndex;
        long staff_nameIndex;
        long voided_atIndex;
        long addressIndex;
        long need_printIndex;
        long created_atIndex;
        long updated_atIndex;
        long deleted_atIndex;
        long group_noIndex;
        long order_fromIndex;

        /**
         * Resolves each property by name in the "ShopOrder" object schema of the Realm being
         * opened, so the indexes reflect the stored file rather than the declaration order in
         * createExpectedObjectSchemaInfo. The Java field name and the stored column name are the
         * same string for all 34 columns, and super(34) sizes the base class for exactly that many
         * entries.
         */
        ShopOrderColumnInfo(OsSchemaInfo schemaInfo) {
            super(34);
            // getObjectSchemaInfo looks the class up by its internal name, the same string
            // returned by getSimpleClassName and held in ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ShopOrder");
            this.menusIndex = addColumnDetails("menus", "menus", objectSchemaInfo);
            this.setsIndex = addColumnDetails("sets", "sets", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.cidIndex = addColumnDetails("cid", "cid", objectSchemaInfo);
            this.generated_idIndex = addColumnDetails("generated_id", "generated_id", objectSchemaInfo);
            this.generated_cidIndex = addColumnDetails("generated_cid", "generated_cid", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.user_idIndex = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.user_cidIndex = addColumnDetails("user_cid", "user_cid", objectSchemaInfo);
            this.shop_idIndex = addColumnDetails("shop_id", "shop_id", objectSchemaInfo);
            this.shop_cidIndex = addColumnDetails("shop_cid", "shop_cid", objectSchemaInfo);
            this.shop_table_idIndex = addColumnDetails("shop_table_id", "shop_table_id", objectSchemaInfo);
            this.shop_table_cidIndex = addColumnDetails("shop_table_cid", "shop_table_cid", objectSchemaInfo);
            this.pax_countIndex = addColumnDetails("pax_count", "pax_count", objectSchemaInfo);
            this.split_noIndex = addColumnDetails("split_no", "split_no", objectSchemaInfo);
            this.paid_statusIndex = addColumnDetails("paid_status", "paid_status", objectSchemaInfo);
            this.delivery_statusIndex = addColumnDetails("delivery_status", "delivery_status", objectSchemaInfo);
            this.respond_timeIndex = addColumnDetails("respond_time", "respond_time", objectSchemaInfo);
            this.final_timeIndex = addColumnDetails("final_time", "final_time", objectSchemaInfo);
            this.serve_finished_timeIndex = addColumnDetails("serve_finished_time", "serve_finished_time", objectSchemaInfo);
            this.finished_timeIndex = addColumnDetails("finished_time", "finished_time", objectSchemaInfo);
            this.order_receipt_idIndex = addColumnDetails("order_receipt_id", "order_receipt_id", objectSchemaInfo);
            this.order_receipt_cidIndex = addColumnDetails("order_receipt_cid", "order_receipt_cid", objectSchemaInfo);
            this.is_split_billIndex = addColumnDetails("is_split_bill", "is_split_bill", objectSchemaInfo);
            this.pick_up_noIndex = addColumnDetails("pick_up_no", "pick_up_no", objectSchemaInfo);
            this.staff_nameIndex = addColumnDetails("staff_name", "staff_name", objectSchemaInfo);
            this.voided_atIndex = addColumnDetails("voided_at", "voided_at", objectSchemaInfo);
            this.addressIndex = addColumnDetails("address", "address", objectSchemaInfo);
            this.need_printIndex = addColumnDetails("need_print", "need_print", objectSchemaInfo);
            this.created_atIndex = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.updated_atIndex = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.deleted_atIndex = addColumnDetails("deleted_at", "deleted_at", objectSchemaInfo);
            this.group_noIndex = addColumnDetails("group_no", "group_no", objectSchemaInfo);
            this.order_fromIndex = addColumnDetails("order_from", "order_from", objectSchemaInfo);
            // Read once all columns are registered; copy and update later size their
            // OsObjectBuilder with this value.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a separate instance from src with the requested mutability. The base constructor
         * copies the shared name-to-details data, then copy(src, this) fills every index field
         * from src.
         */
        ShopOrderColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Called by the base ColumnInfo when the Realm needs another instance of this column info;
         * it delegates to the copy constructor so the result carries the same indexes and the
         * requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ShopOrderColumnInfo(this, mutable);
        }

        /**
         * Overwrites every index in dst with the one in src, maxColumnIndexValue included. Both
         * casts throw ClassCastException if either argument is column info of another model, so
         * callers must pass two ShopOrderColumnInfo objects.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ShopOrderColumnInfo src = (ShopOrderColumnInfo) rawSrc;
            final ShopOrderColumnInfo dst = (ShopOrderColumnInfo) rawDst;
            dst.menusIndex = src.menusIndex;
            dst.setsIndex = src.setsIndex;
            dst.idIndex = src.idIndex;
            dst.cidIndex = src.cidIndex;
            dst.generated_idIndex = src.generated_idIndex;
            dst.generated_cidIndex = src.generated_cidIndex;
            dst.typeIndex = src.typeIndex;
            dst.user_idIndex = src.user_idIndex;
            dst.user_cidIndex = src.user_cidIndex;
            dst.shop_idIndex = src.shop_idIndex;
            dst.shop_cidIndex = src.shop_cidIndex;
            dst.shop_table_idIndex = src.shop_table_idIndex;
            dst.shop_table_cidIndex = src.shop_table_cidIndex;
            dst.pax_countIndex = src.pax_countIndex;
            dst.split_noIndex = src.split_noIndex;
            dst.paid_statusIndex = src.paid_statusIndex;
            dst.delivery_statusIndex = src.delivery_statusIndex;
            dst.respond_timeIndex = src.respond_timeIndex;
            dst.final_timeIndex = src.final_timeIndex;
            dst.serve_finished_timeIndex = src.serve_finished_timeIndex;
            dst.finished_timeIndex = src.finished_timeIndex;
            dst.order_receipt_idIndex = src.order_receipt_idIndex;
            dst.order_receipt_cidIndex = src.order_receipt_cidIndex;
            dst.is_split_billIndex = src.is_split_billIndex;
            dst.pick_up_noIndex = src.pick_up_noIndex;
            dst.staff_nameIndex = src.staff_nameIndex;
            dst.voided_atIndex = src.voided_atIndex;
            dst.addressIndex = src.addressIndex;
            dst.need_printIndex = src.need_printIndex;
            dst.created_atIndex = src.created_atIndex;
            dst.updated_atIndex = src.updated_atIndex;
            dst.deleted_atIndex = src.deleted_atIndex;
            dst.group_noIndex = src.group_noIndex;
            dst.order_fromIndex = src.order_fromIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded and never rebuilt; getExpectedObjectSchemaInfo hands out
     * this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes of the Realm this proxy belongs to. It is assigned only in
     * realm$injectObjectContext, and every accessor reads its indexes from here.
     */
    private ShopOrderColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. Afterwards it holds the Realm, the Row, whether
     * default values are accepted, the excluded field names and the construction flag that every
     * setter consults.
     */
    private ProxyState<com.prironix.POSERVA.realm.objects.ShopOrder> proxyState;
    /**
     * Wrapper around the menus link column, created on the first realmGet$menus call and returned
     * unchanged afterwards, so callers share one live list over the row's links.
     */
    private RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenu> menusRealmList;
    /**
     * Same lazily created wrapper, for the sets link column.
     */
    private RealmList<com.prironix.POSERVA.realm.objects.ShopOrderSet> setsRealmList;

    /**
     * proxyState is dereferenced here, so realm$injectObjectContext must already have assigned it
     * before this body runs; no other member of this class assigns it. Marking construction
     * finished switches every setter from the default-value path to normal writes that check the
     * Realm first.
     */
    com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills the proxy from the thread-local object context prepared by newProxyInstance,
     * copyOrUpdate or createOrUpdateUsingJsonObject. The early return keeps a second call from
     * replacing state that is already set, so the row a proxy was built over never changes.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context must have been set on this thread just before construction; each caller in
        // this class clears it as soon as the constructor returns.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast fails if the context was prepared with another model's column info.
        this.columnInfo = (ShopOrderColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.prironix.POSERVA.realm.objects.ShopOrder>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether writes made while the proxy is still under
        // construction reach the row, and the exclude list names list fields such a write must
        // leave untouched because the caller fills them itself.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns a live RealmList over the menus link column. The Realm is validated on every call,
     * even when the cached list is returned.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenu> realmGet$menus() {
        // Throws if the Realm is closed or used from a thread other than the one that opened it,
        // before any native access happens.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (menusRealmList != null) {
            return menusRealmList;
        } else {
            // getModelList returns the native list bound to this row's menus column; the RealmList
            // built from it reads and writes through it and is typed to ShopOrderMenu.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.menusIndex);
            menusRealmList = new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenu>(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class, osList, proxyState.getRealm$realm());
            return menusRealmList;
        }
    }

    /**
     * Replaces the links in the menus column with the given items, keeping their order; a null
     * value empties the list. While the proxy is under construction the call counts as a
     * default-value write: it is dropped when defaults are not accepted or when menus is in the
     * exclude list, so callers that fill the list themselves are not overwritten.
     */
    @Override
    public void realmSet$menus(RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenu> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("menus")) {
                return;
            }
            // Only an unmanaged list needs rebuilding; a managed list already holds managed items.
            // Null items and already managed items are kept as they are, and each other item is
            // replaced by the managed copy returned by copyToRealm, so the loop further down only
            // sees items with a row.
            if (value != null && !value.isManaged()) {
                // The cast requires the proxy to belong to a Realm instance, since copyToRealm is
                // called on it.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenu> original = value;
                value = new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenu>();
                for (com.prironix.POSERVA.realm.objects.ShopOrderMenu item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.menusIndex);
        // Example: the row links 3 menus and value holds 3, so positions 0 to 2 are overwritten in
        // place; if value held 2, the list would be emptied and 2 links appended.
        if (value != null && value.size() == links.size()) {
            // Lists of equal length are updated element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderMenu linkedObject = value.get(i);
                // Rejects an item that is not a valid object managed by this same Realm, so only
                // row indexes from this Realm reach setRow or addRow.
                proxyState.checkValidObject(linkedObject);
                // The link stores the row index of the item's own proxy, read from its proxy
                // state.
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Reached when the sizes differ or value is null. Removing all links first means a
            // null value leaves the column empty, and a non-null one is rebuilt from scratch in
            // its own order.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderMenu linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same caching scheme as realmGet$menus, for the sets link column holding ShopOrderSet rows;
     * the list is only built on first use and shared by later calls.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<com.prironix.POSERVA.realm.objects.ShopOrderSet> realmGet$sets() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (setsRealmList != null) {
            return setsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.setsIndex);
            setsRealmList = new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderSet>(com.prironix.POSERVA.realm.objects.ShopOrderSet.class, osList, proxyState.getRealm$realm());
            return setsRealmList;
        }
    }

    /**
     * Follows the same rules as realmSet$menus for the sets column: construction-time writes obey
     * acceptDefaultValue and the exclude list, unmanaged items are copied into the Realm first,
     * equal lengths are overwritten in place and other lengths or null rebuild the list.
     */
    @Override
    public void realmSet$sets(RealmList<com.prironix.POSERVA.realm.objects.ShopOrderSet> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sets")) {
                return;
            }
            // An unmanaged ShopOrderSet item is copied with copyToRealm before linking, because
            // only managed items have a row index to store.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.prironix.POSERVA.realm.objects.ShopOrderSet> original = value;
                value = new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderSet>();
                for (com.prironix.POSERVA.realm.objects.ShopOrderSet item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.setsIndex);
        // Example: sets currently holds 0 links and value holds 2, so the sizes differ and the
        // else branch appends 2 links after an empty removeAll.
        if (value != null && value.size() == links.size()) {
            // Lists of equal length are updated element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderSet linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderSet linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads the primary key column, which the schema declares required, indexed and primary; the
     * stored long is narrowed to int.
     */
    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key cannot change once the row exists. During construction the value is ignored,
     * because the row already carries its key from createObjectInternal, OsObjectBuilder or the
     * existing row being wrapped. After construction every call throws RealmException, once
     * checkIfValid has confirmed the Realm.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads cid as a required integer column, so no null check is needed; the stored long is
     * narrowed to int.
     */
    @Override
    public int realmGet$cid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cidIndex);
    }

    /**
     * Two write paths, shared by the scalar setters below. Under construction, the value is
     * written only if defaults are accepted, through the table with the trailing true that marks a
     * default-value write. After construction, the Realm is validated and the row cell set
     * directly.
     */
    @Override
    public void realmSet$cid(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The table-level call is used here because the row is being filled as part of object
            // creation, with the default flag set.
            row.getTable().setLong(columnInfo.cidIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.cidIndex, value);
        }
    }

    /**
     * Returns the stored string of generated_id; the schema declares this string column required.
     */
    @Override
    public String realmGet$generated_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.generated_idIndex);
    }

    /**
     * Null is rejected with IllegalArgumentException in both paths, matching the required column.
     * In the construction path the check runs after the acceptDefaultValue test, so a null default
     * is simply dropped when defaults are not accepted and only throws when they are.
     */
    @Override
    public void realmSet$generated_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'generated_id' to null.");
            }
            row.getTable().setString(columnInfo.generated_idIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'generated_id' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.generated_idIndex, value);
        }
    }

    /**
     * Required string, read as it is stored in the generated_cid column.
     */
    @Override
    public String realmGet$generated_cid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.generated_cidIndex);
    }

    /**
     * Same rules as realmSet$generated_id: null throws in either path, and construction-time
     * writes happen only when defaults are accepted.
     */
    @Override
    public void realmSet$generated_cid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'generated_cid' to null.");
            }
            row.getTable().setString(columnInfo.generated_cidIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'generated_cid' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.generated_cidIndex, value);
        }
    }

    /**
     * Required integer column type, narrowed from long to int on read. Example of that narrowing:
     * a stored 4294967297 would come back as 1, the low 32 bits.
     */
    @Override
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeIndex);
    }

    /**
     * Written like cid: a default-value write during construction if accepted, a checked row write
     * afterwards.
     */
    @Override
    public void realmSet$type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.typeIndex, value);
        }
    }

    /**
     * Required integer user_id, read from its column and narrowed to int.
     */
    @Override
    public int realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.user_idIndex);
    }

    /**
     * Same two-path write as cid, targeting user_idIndex.
     */
    @Override
    public void realmSet$user_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.user_idIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.user_idIndex, value);
        }
    }

    /**
     * Required integer user_cid, read from user_cidIndex.
     */
    @Override
    public int realmGet$user_cid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.user_cidIndex);
    }

    /**
     * Writes user_cid; construction-time writes are skipped unless default values are accepted for
     * this proxy.
     */
    @Override
    public void realmSet$user_cid(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.user_cidIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.user_cidIndex, value);
        }
    }

    /**
     * Required integer shop_id, read from shop_idIndex.
     */
    @Override
    public int realmGet$shop_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.shop_idIndex);
    }

    /**
     * Writes shop_id through the table during construction, or through the row after checkIfValid.
     */
    @Override
    public void realmSet$shop_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.shop_idIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.shop_idIndex, value);
        }
    }

    /**
     * Required integer shop_cid, read from shop_cidIndex.
     */
    @Override
    public int realmGet$shop_cid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.shop_cidIndex);
    }

    /**
     * Writes shop_cid with the same construction and normal paths as the other integer setters.
     */
    @Override
    public void realmSet$shop_cid(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.shop_cidIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.shop_cidIndex, value);
        }
    }

    /**
     * Required integer shop_table_id, read from shop_table_idIndex.
     */
    @Override
    public int realmGet$shop_table_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.shop_table_idIndex);
    }

    /**
     * Writes shop_table_id; after construction the value is stored as a long in the row.
     */
    @Override
    public void realmSet$shop_table_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.shop_table_idIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.shop_table_idIndex, value);
        }
    }

    /**
     * Required integer shop_table_cid, read from shop_table_cidIndex.
     */
    @Override
    public int realmGet$shop_table_cid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.shop_table_cidIndex);
    }

    /**
     * Writes shop_table_cid; a proxy built with acceptDefaultValue false ignores calls made during
     * its construction.
     */
    @Override
    public void realmSet$shop_table_cid(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.shop_table_cidIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.shop_table_cidIndex, value);
        }
    }

    /**
     * Required integer pax_count. Example: storing 4 through realmSet$pax_count and reading it
     * back here returns 4, since values that fit in int survive the long round trip unchanged.
     */
    @Override
    public int realmGet$pax_count() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pax_countIndex);
    }

    /**
     * Writes pax_count with the shared two-path pattern.
     */
    @Override
    public void realmSet$pax_count(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pax_countIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.pax_countIndex, value);
        }
    }

    /**
     * Required integer split_no, read from split_noIndex.
     */
    @Override
    public int realmGet$split_no() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.split_noIndex);
    }

    /**
     * Writes split_no; outside construction checkIfValid runs first, so a closed Realm fails
     * before the write.
     */
    @Override
    public void realmSet$split_no(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.split_noIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.split_noIndex, value);
        }
    }

    /**
     * Required integer paid_status, read from paid_statusIndex.
     */
    @Override
    public int realmGet$paid_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.paid_statusIndex);
    }

    /**
     * Writes paid_status with the shared two-path pattern.
     */
    @Override
    public void realmSet$paid_status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.paid_statusIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.paid_statusIndex, value);
        }
    }

    /**
     * Required integer delivery_status, read from delivery_statusIndex.
     */
    @Override
    public int realmGet$delivery_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.delivery_statusIndex);
    }

    /**
     * Writes delivery_status with the shared two-path pattern.
     */
    @Override
    public void realmSet$delivery_status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.delivery_statusIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.delivery_statusIndex, value);
        }
    }

    /**
     * Optional date. isNull is checked first, so an empty cell comes back as null and getDate is
     * only called on a set cell.
     */
    @Override
    public java.util.Date realmGet$respond_time() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.respond_timeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.respond_timeIndex);
    }

    /**
     * Null clears the cell with setNull in both paths instead of being rejected, because the
     * schema declares the date columns optional. Non-null values go through setDate.
     */
    @Override
    public void realmSet$respond_time(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.respond_timeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.respond_timeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.respond_timeIndex);
                return;
            }
            proxyState.getRow$realm().setDate(columnInfo.respond_timeIndex, value);
        }
    }

    /**
     * Optional date final_time; an empty cell yields null.
     */
    @Override
    public java.util.Date realmGet$final_time() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.final_timeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.final_timeIndex);
    }

    /**
     * Same null-clearing write as respond_time, on final_timeIndex.
     */
    @Override
    public void realmSet$final_time(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.final_timeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.final_timeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.final_timeIndex);
                return;
            }
            proxyState.getRow$realm().setDate(columnInfo.final_timeIndex, value);
        }
    }

    /**
     * Optional date serve_finished_time; an empty cell yields null.
     */
    @Override
    public java.util.Date realmGet$serve_finished_time() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.serve_finished_timeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.serve_finished_timeIndex);
    }

    /**
     * Writes or clears serve_finished_time; during construction the clear, like the write, is a
     * default-value operation.
     */
    @Override
    public void realmSet$serve_finished_time(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serve_finished_timeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.serve_finished_timeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.serve_finished_timeIndex);
                return;
            }
            proxyState.getRow$realm().setDate(columnInfo.serve_finished_timeIndex, value);
        }
    }

    /**
     * Optional date finished_time; an empty cell yields null.
     */
    @Override
    public java.util.Date realmGet$finished_time() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.finished_timeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.finished_timeIndex);
    }

    /**
     * Writes or clears finished_time with the same rules as the other date setters.
     */
    @Override
    public void realmSet$finished_time(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.finished_timeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.finished_timeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.finished_timeIndex);
                return;
            }
            proxyState.getRow$realm().setDate(columnInfo.finished_timeIndex, value);
        }
    }

    /**
     * Required integer order_receipt_id, read from order_receipt_idIndex.
     */
    @Override
    public int realmGet$order_receipt_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.order_receipt_idIndex);
    }

    /**
     * Writes order_receipt_id with the shared two-path pattern.
     */
    @Override
    public void realmSet$order_receipt_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.order_receipt_idIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.order_receipt_idIndex, value);
        }
    }

    /**
     * Required integer order_receipt_cid, read from order_receipt_cidIndex.
     */
    @Override
    public int realmGet$order_receipt_cid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.order_receipt_cidIndex);
    }

    /**
     * Writes order_receipt_cid with the shared two-path pattern.
     */
    @Override
    public void realmSet$order_receipt_cid(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.order_receipt_cidIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.order_receipt_cidIndex, value);
        }
    }

    /**
     * is_split_bill is stored in an integer column, not a boolean one, so any int value can be
     * held and read back.
     */
    @Override
    public int realmGet$is_split_bill() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_split_billIndex);
    }

    /**
     * Writes is_split_bill as a long; no range check limits it to particular values.
     */
    @Override
    public void realmSet$is_split_bill(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_split_billIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.is_split_billIndex, value);
        }
    }

    /**
     * Required string pick_up_no, read from pick_up_noIndex.
     */
    @Override
    public String realmGet$pick_up_no() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pick_up_noIndex);
    }

    /**
     * Null is refused with IllegalArgumentException, as for the other required strings; the JSON
     * importers pass an explicit JSON null straight to this setter, so such input ends in this
     * exception.
     */
    @Override
    public void realmSet$pick_up_no(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pick_up_no' to null.");
            }
            row.getTable().setString(columnInfo.pick_up_noIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pick_up_no' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.pick_up_noIndex, value);
        }
    }

    /**
     * Required string staff_name, read from staff_nameIndex.
     */
    @Override
    public String realmGet$staff_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.staff_nameIndex);
    }

    /**
     * Writes staff_name; null throws in both paths.
     */
    @Override
    public void realmSet$staff_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'staff_name' to null.");
            }
            row.getTable().setString(columnInfo.staff_nameIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'staff_name' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.staff_nameIndex, value);
        }
    }

    /**
     * Optional date voided_at; an empty cell yields null.
     */
    @Override
    public java.util.Date realmGet$voided_at() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.voided_atIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.voided_atIndex);
    }

    /**
     * Writes voided_at, or clears it when value is null.
     */
    @Override
    public void realmSet$voided_at(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.voided_atIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.voided_atIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.voided_atIndex);
                return;
            }
            proxyState.getRow$realm().setDate(columnInfo.voided_atIndex, value);
        }
    }

    /**
     * Required string address, read from addressIndex.
     */
    @Override
    public String realmGet$address() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.addressIndex);
    }

    /**
     * Writes address; null throws in both paths.
     */
    @Override
    public void realmSet$address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'address' to null.");
            }
            row.getTable().setString(columnInfo.addressIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'address' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.addressIndex, value);
        }
    }

    /**
     * Required integer need_print, read from need_printIndex and narrowed to int.
     */
    @Override
    public int realmGet$need_print() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.need_printIndex);
    }

    /**
     * Writes need_print with the shared two-path pattern.
     */
    @Override
    public void realmSet$need_print(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.need_printIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.need_printIndex, value);
        }
    }

    /**
     * Optional date created_at; an empty cell yields null.
     */
    @Override
    public java.util.Date realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.created_atIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.created_atIndex);
    }

    /**
     * Writes or clears created_at; nothing here fills it automatically, so it holds whatever the
     * caller sets.
     */
    @Override
    public void realmSet$created_at(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.created_atIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.created_atIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.created_atIndex);
                return;
            }
            proxyState.getRow$realm().setDate(columnInfo.created_atIndex, value);
        }
    }

    /**
     * Optional date updated_at; an empty cell yields null.
     */
    @Override
    public java.util.Date realmGet$updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updated_atIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updated_atIndex);
    }

    /**
     * Writes or clears updated_at; like created_at it is only changed by explicit calls.
     */
    @Override
    public void realmSet$updated_at(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updated_atIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.updated_atIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.updated_atIndex);
                return;
            }
            proxyState.getRow$realm().setDate(columnInfo.updated_atIndex, value);
        }
    }

    /**
     * Optional date deleted_at; an empty cell yields null.
     */
    @Override
    public java.util.Date realmGet$deleted_at() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deleted_atIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.deleted_atIndex);
    }

    /**
     * Writes or clears deleted_at; setting it only stores the date and does not remove the row.
     */
    @Override
    public void realmSet$deleted_at(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deleted_atIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.deleted_atIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.deleted_atIndex);
                return;
            }
            proxyState.getRow$realm().setDate(columnInfo.deleted_atIndex, value);
        }
    }

    /**
     * Required integer group_no, read from group_noIndex.
     */
    @Override
    public int realmGet$group_no() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.group_noIndex);
    }

    /**
     * Writes group_no with the shared two-path pattern.
     */
    @Override
    public void realmSet$group_no(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.group_noIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.group_noIndex, value);
        }
    }

    /**
     * Required string order_from, read from order_fromIndex.
     */
    @Override
    public String realmGet$order_from() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.order_fromIndex);
    }

    /**
     * Writes order_from; null throws in both paths.
     */
    @Override
    public void realmSet$order_from(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order_from' to null.");
            }
            row.getTable().setString(columnInfo.order_fromIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order_from' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.order_fromIndex, value);
        }
    }

    /**
     * Declares the "ShopOrder" table with 34 persisted and 0 computed properties, in the same
     * order as the column info. The three booleans of addPersistedProperty are primary key,
     * indexed and required: only id has all three, the integer and string columns are required,
     * and the eight date columns are optional, which is why the date setters accept null while the
     * string setters do not.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ShopOrder", 34, 0);
        // Link lists to the ShopOrderMenu and ShopOrderSet tables; the target names must match the
        // internal names of those models.
        builder.addPersistedLinkProperty("menus", RealmFieldType.LIST, "ShopOrderMenu");
        builder.addPersistedLinkProperty("sets", RealmFieldType.LIST, "ShopOrderSet");
        // id is the only primary key. The JSON importers, copyOrUpdate, insert and insertOrUpdate
        // all rely on it to find an existing row.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("cid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("generated_id", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("generated_cid", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("user_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("user_cid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shop_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shop_cid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shop_table_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shop_table_cid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("pax_count", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("split_no", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("paid_status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("delivery_status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("respond_time", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("final_time", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("serve_finished_time", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("finished_time", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("order_receipt_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("order_receipt_cid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("is_split_bill", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("pick_up_no", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("staff_name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("voided_at", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("address", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("need_print", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("created_at", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("updated_at", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("deleted_at", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("group_no", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("order_from", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built at class load, the same instance on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info from the Realm's actual schema; each call creates a new instance.
     */
    public static ShopOrderColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShopOrderColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ShopOrder";
    }

    /**
     * Holds the internal table name as a constant, the same string getSimpleClassName returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ShopOrder";
    }

    /**
     * Creates or updates one ShopOrder from a JSONObject and returns the managed object. With
     * update true an existing row whose id equals the JSON id is reused; otherwise a new row is
     * created with that id. Only keys present in the JSON are written, so absent fields keep their
     * stored or default values. Example: with update true, {"id":5,"pax_count":4} and a stored
     * order 5, only pax_count changes.
     */
    @SuppressWarnings("cast")
    public static com.prironix.POSERVA.realm.objects.ShopOrder createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 2 fits the only names ever added, menus and sets.
        final List<String> excludeFields = new ArrayList<String>(2);
        com.prironix.POSERVA.realm.objects.ShopOrder obj = null;
        if (update) {
            Table table = realm.getTable(com.prironix.POSERVA.realm.objects.ShopOrder.class);
            ShopOrderColumnInfo columnInfo = (ShopOrderColumnInfo) realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrder.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the lookup, leaving rowIndex at NO_MATCH, so the code goes on
            // to object creation.
            if (!json.isNull("id")) {
                // findFirstLong searches the indexed primary key column for the JSON id read as a
                // long.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue false: wrapping an existing row must not let writes made
                    // during construction overwrite its stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrder.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy();
                } finally {
                    // Cleared in finally so a failed construction does not leave a stale context
                    // for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the id.
        if (obj == null) {
            // A list supplied by the JSON is excluded from default values, so realmSet$menus
            // during construction leaves the column alone and the JSON contents below are the only
            // items written.
            if (json.has("menus")) {
                excludeFields.add("menus");
            }
            if (json.has("sets")) {
                excludeFields.add("sets");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy) realm.createObjectInternal(com.prironix.POSERVA.realm.objects.ShopOrder.class, null, true, excludeFields);
                } else {
                    // createObjectInternal inserts a row with this id and lets construction-time
                    // writes apply defaults, except for the excluded list fields.
                    obj = (io.realm.com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy) realm.createObjectInternal(com.prironix.POSERVA.realm.objects.ShopOrder.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // The id key is mandatory when a new row has to be created; with update true and a
                // matching row this check is never reached.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Both branches leave a managed proxy in obj; the interface cast gives access to its
        // realmGet$ and realmSet$ accessors.
        final com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface objProxy = (com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) obj;
        if (json.has("menus")) {
            if (json.isNull("menus")) {
                // An explicit JSON null removes every menu link of the order.
                objProxy.realmSet$menus(null);
            } else {
                // Existing links are dropped first, then each array element is created or updated
                // by the ShopOrderMenu importer with the same update flag and appended, keeping
                // array order. Example: an array of 2 menus replaces a stored list of 5 with
                // exactly those 2.
                objProxy.realmGet$menus().clear();
                JSONArray array = json.getJSONArray("menus");
                for (int i = 0; i < array.length(); i++) {
                    com.prironix.POSERVA.realm.objects.ShopOrderMenu item = com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$menus().add(item);
                }
            }
        }
        if (json.has("sets")) {
            if (json.isNull("sets")) {
                // An explicit JSON null removes every set link of the order.
                objProxy.realmSet$sets(null);
            } else {
                // Cleared and refilled from the array through the ShopOrderSet importer, in array
                // order, with the same update flag as this call.
                objProxy.realmGet$sets().clear();
                JSONArray array = json.getJSONArray("sets");
                for (int i = 0; i < array.length(); i++) {
                    com.prironix.POSERVA.realm.objects.ShopOrderSet item = com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$sets().add(item);
                }
            }
        }
        if (json.has("cid")) {
            if (json.isNull("cid")) {
                // Integer columns are required, so an explicit JSON null is an error rather than a
                // reset. getInt raises JSONException when the value cannot be read as an int.
                throw new IllegalArgumentException("Trying to set non-nullable field 'cid' to null.");
            } else {
                objProxy.realmSet$cid((int) json.getInt("cid"));
            }
        }
        if (json.has("generated_id")) {
            if (json.isNull("generated_id")) {
                // Passing null on reaches realmSet$generated_id, which throws
                // IllegalArgumentException for this required column.
                objProxy.realmSet$generated_id(null);
            } else {
                // getString returns the value as a string, so a JSON number here is stored as its
                // text.
                objProxy.realmSet$generated_id((String) json.getString("generated_id"));
            }
        }
        if (json.has("generated_cid")) {
            if (json.isNull("generated_cid")) {
                objProxy.realmSet$generated_cid(null);
            } else {
                objProxy.realmSet$generated_cid((String) json.getString("generated_cid"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                // Explicit null for type is refused like every other integer column.
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                objProxy.realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
            } else {
                objProxy.realmSet$user_id((int) json.getInt("user_id"));
            }
        }
        if (json.has("user_cid")) {
            if (json.isNull("user_cid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_cid' to null.");
            } else {
                objProxy.realmSet$user_cid((int) json.getInt("user_cid"));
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
        if (json.has("shop_table_id")) {
            if (json.isNull("shop_table_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shop_table_id' to null.");
            } else {
                objProxy.realmSet$shop_table_id((int) json.getInt("shop_table_id"));
            }
        }
        if (json.has("shop_table_cid")) {
            if (json.isNull("shop_table_cid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shop_table_cid' to null.");
            } else {
                objProxy.realmSet$shop_table_cid((int) json.getInt("shop_table_cid"));
            }
        }
        if (json.has("pax_count")) {
            if (json.isNull("pax_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pax_count' to null.");
            } else {
                objProxy.realmSet$pax_count((int) json.getInt("pax_count"));
            }
        }
        if (json.has("split_no")) {
            if (json.isNull("split_no")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'split_no' to null.");
            } else {
                objProxy.realmSet$split_no((int) json.getInt("split_no"));
            }
        }
        if (json.has("paid_status")) {
            if (json.isNull("paid_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'paid_status' to null.");
            } else {
                objProxy.realmSet$paid_status((int) json.getInt("paid_status"));
            }
        }
        if (json.has("delivery_status")) {
            if (json.isNull("delivery_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'delivery_status' to null.");
            } else {
                objProxy.realmSet$delivery_status((int) json.getInt("delivery_status"));
            }
        }
        if (json.has("respond_time")) {
            if (json.isNull("respond_time")) {
                objProxy.realmSet$respond_time(null);
            } else {
                // Dates accept two encodings: a string parsed by JsonUtils.stringToDate, or any
                // other value read with getLong as milliseconds since the epoch. Example: 0 gives
                // the epoch, and "2" as a string goes to the parser, not to getLong.
                Object timestamp = json.get("respond_time");
                if (timestamp instanceof String) {
                    objProxy.realmSet$respond_time(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // getLong raises JSONException when the value is neither a number nor a
                    // numeric string.
                    objProxy.realmSet$respond_time(new Date(json.getLong("respond_time")));
                }
            }
        }
        if (json.has("final_time")) {
            if (json.isNull("final_time")) {
                // JSON null clears final_time, which the schema allows.
                objProxy.realmSet$final_time(null);
            } else {
                Object timestamp = json.get("final_time");
                if (timestamp instanceof String) {
                    objProxy.realmSet$final_time(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$final_time(new Date(json.getLong("final_time")));
                }
            }
        }
        if (json.has("serve_finished_time")) {
            if (json.isNull("serve_finished_time")) {
                objProxy.realmSet$serve_finished_time(null);
            } else {
                Object timestamp = json.get("serve_finished_time");
                if (timestamp instanceof String) {
                    objProxy.realmSet$serve_finished_time(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$serve_finished_time(new Date(json.getLong("serve_finished_time")));
                }
            }
        }
        if (json.has("finished_time")) {
            if (json.isNull("finished_time")) {
                objProxy.realmSet$finished_time(null);
            } else {
                Object timestamp = json.get("finished_time");
                if (timestamp instanceof String) {
                    objProxy.realmSet$finished_time(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$finished_time(new Date(json.getLong("finished_time")));
                }
            }
        }
        if (json.has("order_receipt_id")) {
            if (json.isNull("order_receipt_id")) {
                // Explicit null is refused for order_receipt_id, a required integer.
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
        if (json.has("is_split_bill")) {
            if (json.isNull("is_split_bill")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_split_bill' to null.");
            } else {
                objProxy.realmSet$is_split_bill((int) json.getInt("is_split_bill"));
            }
        }
        if (json.has("pick_up_no")) {
            if (json.isNull("pick_up_no")) {
                // Null here ends in IllegalArgumentException from realmSet$pick_up_no.
                objProxy.realmSet$pick_up_no(null);
            } else {
                objProxy.realmSet$pick_up_no((String) json.getString("pick_up_no"));
            }
        }
        if (json.has("staff_name")) {
            if (json.isNull("staff_name")) {
                objProxy.realmSet$staff_name(null);
            } else {
                objProxy.realmSet$staff_name((String) json.getString("staff_name"));
            }
        }
        if (json.has("voided_at")) {
            if (json.isNull("voided_at")) {
                // JSON null clears voided_at.
                objProxy.realmSet$voided_at(null);
            } else {
                Object timestamp = json.get("voided_at");
                if (timestamp instanceof String) {
                    objProxy.realmSet$voided_at(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$voided_at(new Date(json.getLong("voided_at")));
                }
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                // Null here ends in IllegalArgumentException from realmSet$address.
                objProxy.realmSet$address(null);
            } else {
                objProxy.realmSet$address((String) json.getString("address"));
            }
        }
        if (json.has("need_print")) {
            if (json.isNull("need_print")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'need_print' to null.");
            } else {
                objProxy.realmSet$need_print((int) json.getInt("need_print"));
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                // JSON null clears created_at; a string or number is converted as for
                // respond_time.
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
        if (json.has("group_no")) {
            if (json.isNull("group_no")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'group_no' to null.");
            } else {
                objProxy.realmSet$group_no((int) json.getInt("group_no"));
            }
        }
        if (json.has("order_from")) {
            if (json.isNull("order_from")) {
                // Null here ends in IllegalArgumentException from realmSet$order_from.
                objProxy.realmSet$order_from(null);
            } else {
                objProxy.realmSet$order_from((String) json.getString("order_from"));
            }
        }
        // obj is the managed proxy, whether an existing row was wrapped or a new row was created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a fresh unmanaged ShopOrder, then copies it into
     * the Realm with copyToRealm and returns the managed result. Unlike the JSONObject path it has
     * no update mode, and it checks for the id key only after the whole object has been consumed.
     */
    @SuppressWarnings("cast")
    public static com.prironix.POSERVA.realm.objects.ShopOrder createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The object is a plain ShopOrder, not a proxy, so the setters called below store into its
        // own fields; nothing touches the Realm until the final copy.
        final com.prironix.POSERVA.realm.objects.ShopOrder obj = new com.prironix.POSERVA.realm.objects.ShopOrder();
        final com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface objProxy = (com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject fails otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("menus")) {
                // skipValue consumes the null token so the reader stays in step with the next
                // name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$menus(null);
                } else {
                    // A fresh list is attached before reading so items can be appended one by one
                    // as the nested importer consumes each array element.
                    objProxy.realmSet$menus(new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenu>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.prironix.POSERVA.realm.objects.ShopOrderMenu item = com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$menus().add(item);
                    }
                    // endArray must follow the last element; the nested importer is expected to
                    // consume each element object completely.
                    reader.endArray();
                }
            } else if (name.equals("sets")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sets(null);
                } else {
                    objProxy.realmSet$sets(new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderSet>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.prironix.POSERVA.realm.objects.ShopOrderSet item = com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$sets().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // An explicit null id is rejected at once, while a missing id is only detected
                    // after endObject.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                // Set after the id value is read, so the check after endObject can tell that the
                // key was present.
                jsonHasPrimaryKey = true;
            } else if (name.equals("cid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Explicit null for cid is refused, as for every integer field in this stream.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cid' to null.");
                } else {
                    objProxy.realmSet$cid((int) reader.nextInt());
                }
            } else if (name.equals("generated_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Stored as null on the unmanaged object; the final copy then carries that
                    // null into a required column.
                    objProxy.realmSet$generated_id(null);
                } else {
                    objProxy.realmSet$generated_id((String) reader.nextString());
                }
            } else if (name.equals("generated_cid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$generated_cid(null);
                } else {
                    objProxy.realmSet$generated_cid((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    objProxy.realmSet$type((int) reader.nextInt());
                }
            } else if (name.equals("user_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
                } else {
                    objProxy.realmSet$user_id((int) reader.nextInt());
                }
            } else if (name.equals("user_cid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'user_cid' to null.");
                } else {
                    objProxy.realmSet$user_cid((int) reader.nextInt());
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
            } else if (name.equals("shop_table_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shop_table_id' to null.");
                } else {
                    objProxy.realmSet$shop_table_id((int) reader.nextInt());
                }
            } else if (name.equals("shop_table_cid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shop_table_cid' to null.");
                } else {
                    objProxy.realmSet$shop_table_cid((int) reader.nextInt());
                }
            } else if (name.equals("pax_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pax_count' to null.");
                } else {
                    objProxy.realmSet$pax_count((int) reader.nextInt());
                }
            } else if (name.equals("split_no")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'split_no' to null.");
                } else {
                    objProxy.realmSet$split_no((int) reader.nextInt());
                }
            } else if (name.equals("paid_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'paid_status' to null.");
                } else {
                    objProxy.realmSet$paid_status((int) reader.nextInt());
                }
            } else if (name.equals("delivery_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'delivery_status' to null.");
                } else {
                    objProxy.realmSet$delivery_status((int) reader.nextInt());
                }
            } else if (name.equals("respond_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$respond_time(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Numeric timestamps are milliseconds since the epoch. A negative number is
                    // read and discarded, so this key then sets nothing. Example: -1 is skipped, 0
                    // becomes the epoch, and a string token goes to JsonUtils.stringToDate
                    // instead.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$respond_time(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$respond_time(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("final_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$final_time(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule as respond_time: only values greater than -1 become a Date.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$final_time(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$final_time(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("serve_finished_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$serve_finished_time(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$serve_finished_time(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$serve_finished_time(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("finished_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$finished_time(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$finished_time(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$finished_time(JsonUtils.stringToDate(reader.nextString()));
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
            } else if (name.equals("is_split_bill")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_split_bill' to null.");
                } else {
                    objProxy.realmSet$is_split_bill((int) reader.nextInt());
                }
            } else if (name.equals("pick_up_no")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pick_up_no(null);
                } else {
                    objProxy.realmSet$pick_up_no((String) reader.nextString());
                }
            } else if (name.equals("staff_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$staff_name(null);
                } else {
                    objProxy.realmSet$staff_name((String) reader.nextString());
                }
            } else if (name.equals("voided_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$voided_at(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Negative numbers are dropped for voided_at too.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$voided_at(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$voided_at(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$address(null);
                } else {
                    objProxy.realmSet$address((String) reader.nextString());
                }
            } else if (name.equals("need_print")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'need_print' to null.");
                } else {
                    objProxy.realmSet$need_print((int) reader.nextInt());
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$created_at(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Negative numbers are dropped for created_at too.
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
            } else if (name.equals("group_no")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'group_no' to null.");
                } else {
                    objProxy.realmSet$group_no((int) reader.nextInt());
                }
            } else if (name.equals("order_from")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$order_from(null);
                } else {
                    objProxy.realmSet$order_from((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped, value and all, so extra keys in the input do not
                // break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader can go on to whatever follows this object.
        reader.endObject();
        // A stream object without an id key fails here, after it has been read in full.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm copies the order and the menus and sets attached to it into the Realm, and
        // returns the managed order.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a managed proxy over row for copy(). The context set here is read while the proxy is
     * constructed and cleared right after, so later constructions on this thread do not reuse it.
     */
    private static com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrder.class), false, Collections.<String>emptyList());
        io.realm.com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy obj = new io.realm.com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed ShopOrder for object in realm. An object already managed by a Realm at
     * the same path comes back unchanged, an object already handled in this operation comes back
     * from cache, and otherwise the object is either merged into the row with the same id (update
     * true and a match) or copied into a new row.
     */
    public static com.prironix.POSERVA.realm.objects.ShopOrder copyOrUpdate(Realm realm, ShopOrderColumnInfo columnInfo, com.prironix.POSERVA.realm.objects.ShopOrder object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy whose state has no Realm is treated like an unmanaged object and copied.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A managed object from another thread's Realm is refused before anything is read
                // from it.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so it is returned
                // as it is.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the managed copies made in this call tree, which keeps
        // shared or cyclic references from producing duplicate rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.prironix.POSERVA.realm.objects.ShopOrder) cachedRealmObject;
        }

        com.prironix.POSERVA.realm.objects.ShopOrder realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.prironix.POSERVA.realm.objects.ShopOrder.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Looks the source's id up in the primary key column. Example: with update true and id
            // 12 stored, the proxy over that row is cached and update() overwrites its fields;
            // with id 12 absent, canUpdate turns false and copy() creates the row.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy();
                    // Cached before update() runs, so links reaching back to this order during the
                    // merge resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy receives the caller's update flag, not canUpdate, so nested menus and sets can
        // still be merged by their own keys even when this order is new.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values and returns its proxy. All scalars, the id
     * included, go into one OsObjectBuilder, the row is created in one call, and the menu and set
     * links are added afterwards through the new proxy.
     */
    public static com.prironix.POSERVA.realm.objects.ShopOrder copy(Realm realm, ShopOrderColumnInfo columnInfo, com.prironix.POSERVA.realm.objects.ShopOrder newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Another branch of the same operation may already have copied this object; in that case
        // the earlier copy is returned.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.prironix.POSERVA.realm.objects.ShopOrder) cachedRealmObject;
        }

        com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface realmObjectSource = (com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) newObject;
        Table table = realm.getTable(com.prironix.POSERVA.realm.objects.ShopOrder.class);
        // The import flags from the caller are passed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.cidIndex, realmObjectSource.realmGet$cid());
        builder.addString(columnInfo.generated_idIndex, realmObjectSource.realmGet$generated_id());
        builder.addString(columnInfo.generated_cidIndex, realmObjectSource.realmGet$generated_cid());
        builder.addInteger(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addInteger(columnInfo.user_idIndex, realmObjectSource.realmGet$user_id());
        builder.addInteger(columnInfo.user_cidIndex, realmObjectSource.realmGet$user_cid());
        builder.addInteger(columnInfo.shop_idIndex, realmObjectSource.realmGet$shop_id());
        builder.addInteger(columnInfo.shop_cidIndex, realmObjectSource.realmGet$shop_cid());
        builder.addInteger(columnInfo.shop_table_idIndex, realmObjectSource.realmGet$shop_table_id());
        builder.addInteger(columnInfo.shop_table_cidIndex, realmObjectSource.realmGet$shop_table_cid());
        builder.addInteger(columnInfo.pax_countIndex, realmObjectSource.realmGet$pax_count());
        builder.addInteger(columnInfo.split_noIndex, realmObjectSource.realmGet$split_no());
        builder.addInteger(columnInfo.paid_statusIndex, realmObjectSource.realmGet$paid_status());
        builder.addInteger(columnInfo.delivery_statusIndex, realmObjectSource.realmGet$delivery_status());
        builder.addDate(columnInfo.respond_timeIndex, realmObjectSource.realmGet$respond_time());
        builder.addDate(columnInfo.final_timeIndex, realmObjectSource.realmGet$final_time());
        builder.addDate(columnInfo.serve_finished_timeIndex, realmObjectSource.realmGet$serve_finished_time());
        builder.addDate(columnInfo.finished_timeIndex, realmObjectSource.realmGet$finished_time());
        builder.addInteger(columnInfo.order_receipt_idIndex, realmObjectSource.realmGet$order_receipt_id());
        builder.addInteger(columnInfo.order_receipt_cidIndex, realmObjectSource.realmGet$order_receipt_cid());
        builder.addInteger(columnInfo.is_split_billIndex, realmObjectSource.realmGet$is_split_bill());
        builder.addString(columnInfo.pick_up_noIndex, realmObjectSource.realmGet$pick_up_no());
        builder.addString(columnInfo.staff_nameIndex, realmObjectSource.realmGet$staff_name());
        builder.addDate(columnInfo.voided_atIndex, realmObjectSource.realmGet$voided_at());
        builder.addString(columnInfo.addressIndex, realmObjectSource.realmGet$address());
        builder.addInteger(columnInfo.need_printIndex, realmObjectSource.realmGet$need_print());
        builder.addDate(columnInfo.created_atIndex, realmObjectSource.realmGet$created_at());
        builder.addDate(columnInfo.updated_atIndex, realmObjectSource.realmGet$updated_at());
        builder.addDate(columnInfo.deleted_atIndex, realmObjectSource.realmGet$deleted_at());
        builder.addInteger(columnInfo.group_noIndex, realmObjectSource.realmGet$group_no());
        builder.addString(columnInfo.order_fromIndex, realmObjectSource.realmGet$order_from());

        // Creates the row with every scalar in one step.
        Row row = builder.createNewObject();
        io.realm.com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached before the lists are copied, so a menu or set that leads back to this order gets
        // this copy instead of a second one.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenu> menusList = realmObjectSource.realmGet$menus();
        // A null source list leaves the new row's list empty. Otherwise each item is taken from
        // cache or passed to the ShopOrderMenu copyOrUpdate with the same update flag, and
        // appended in source order.
        if (menusList != null) {
            RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenu> menusRealmList = realmObjectCopy.realmGet$menus();
            // Clearing first means the list ends up holding exactly the source's items, in source
            // order.
            menusRealmList.clear();
            for (int i = 0; i < menusList.size(); i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderMenu menusItem = menusList.get(i);
                com.prironix.POSERVA.realm.objects.ShopOrderMenu cachemenus = (com.prironix.POSERVA.realm.objects.ShopOrderMenu) cache.get(menusItem);
                if (cachemenus != null) {
                    menusRealmList.add(cachemenus);
                } else {
                    menusRealmList.add(com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.ShopOrderMenuColumnInfo) realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class), menusItem, update, cache, flags));
                }
            }
        }

        // Copied the same way as menus, through ShopOrderSet's copyOrUpdate.
        RealmList<com.prironix.POSERVA.realm.objects.ShopOrderSet> setsList = realmObjectSource.realmGet$sets();
        if (setsList != null) {
            RealmList<com.prironix.POSERVA.realm.objects.ShopOrderSet> setsRealmList = realmObjectCopy.realmGet$sets();
            setsRealmList.clear();
            for (int i = 0; i < setsList.size(); i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderSet setsItem = setsList.get(i);
                com.prironix.POSERVA.realm.objects.ShopOrderSet cachesets = (com.prironix.POSERVA.realm.objects.ShopOrderSet) cache.get(setsItem);
                if (cachesets != null) {
                    setsRealmList.add(cachesets);
                } else {
                    setsRealmList.add(com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.ShopOrderSetColumnInfo) realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrderSet.class), setsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object and its menus and sets as new rows without creating proxies, and returns the
     * order's row index. cache maps each written object to its row index so shared items are
     * inserted once. An object already managed by this Realm returns its own row index without
     * writing, and an id that already exists raises the duplicate primary key exception.
     */
    public static long insert(Realm realm, com.prironix.POSERVA.realm.objects.ShopOrder object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.prironix.POSERVA.realm.objects.ShopOrder.class);
        // The native pointer lets the scalar writes below go straight to the table.
        long tableNativePtr = table.getNativePtr();
        ShopOrderColumnInfo columnInfo = (ShopOrderColumnInfo) realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrder.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$id());
        }
        // Only an unused id gets a new row; a match means the object is a duplicate.
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with its id already set, so the id is never
            // written again below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists, so an item that leads back to this order finds its row index
        // in cache.
        cache.put(object, rowIndex);
        RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenu> menusList = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$menus();
        if (menusList != null) {
            // Wraps the new row's menus column. Each item comes from cache or is inserted
            // recursively, and its row index is appended in source order.
            OsList menusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.menusIndex);
            for (com.prironix.POSERVA.realm.objects.ShopOrderMenu menusItem : menusList) {
                Long cacheItemIndexmenus = cache.get(menusItem);
                if (cacheItemIndexmenus == null) {
                    cacheItemIndexmenus = com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.insert(realm, menusItem, cache);
                }
                menusOsList.addRow(cacheItemIndexmenus);
            }
        }

        RealmList<com.prironix.POSERVA.realm.objects.ShopOrderSet> setsList = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$sets();
        if (setsList != null) {
            // Same handling for sets, through ShopOrderSet's insert.
            OsList setsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.setsIndex);
            for (com.prironix.POSERVA.realm.objects.ShopOrderSet setsItem : setsList) {
                Long cacheItemIndexsets = cache.get(setsItem);
                if (cacheItemIndexsets == null) {
                    cacheItemIndexsets = com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.insert(realm, setsItem, cache);
                }
                setsOsList.addRow(cacheItemIndexsets);
            }
        }

        // Scalars are written with the default flag false. Strings and dates that are null are
        // skipped below, so their cells are not written by this call.
        Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$cid(), false);
        String realmGet$generated_id = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$generated_id();
        if (realmGet$generated_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.generated_idIndex, rowIndex, realmGet$generated_id, false);
        }
        String realmGet$generated_cid = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$generated_cid();
        if (realmGet$generated_cid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.generated_cidIndex, rowIndex, realmGet$generated_cid, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$user_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.user_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$user_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$shop_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$shop_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_table_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$shop_table_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_table_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$shop_table_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pax_countIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$pax_count(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.split_noIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$split_no(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.paid_statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$paid_status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.delivery_statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$delivery_status(), false);
        java.util.Date realmGet$respond_time = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$respond_time();
        if (realmGet$respond_time != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.respond_timeIndex, rowIndex, realmGet$respond_time.getTime(), false);
        }
        java.util.Date realmGet$final_time = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$final_time();
        if (realmGet$final_time != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.final_timeIndex, rowIndex, realmGet$final_time.getTime(), false);
        }
        java.util.Date realmGet$serve_finished_time = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$serve_finished_time();
        if (realmGet$serve_finished_time != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.serve_finished_timeIndex, rowIndex, realmGet$serve_finished_time.getTime(), false);
        }
        java.util.Date realmGet$finished_time = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$finished_time();
        if (realmGet$finished_time != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.finished_timeIndex, rowIndex, realmGet$finished_time.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$order_receipt_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$order_receipt_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_split_billIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$is_split_bill(), false);
        String realmGet$pick_up_no = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$pick_up_no();
        if (realmGet$pick_up_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pick_up_noIndex, rowIndex, realmGet$pick_up_no, false);
        }
        String realmGet$staff_name = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$staff_name();
        if (realmGet$staff_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.staff_nameIndex, rowIndex, realmGet$staff_name, false);
        }
        java.util.Date realmGet$voided_at = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$voided_at();
        if (realmGet$voided_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.voided_atIndex, rowIndex, realmGet$voided_at.getTime(), false);
        }
        String realmGet$address = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.need_printIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$need_print(), false);
        java.util.Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
        }
        java.util.Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
        }
        java.util.Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$deleted_at();
        if (realmGet$deleted_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.group_noIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$group_no(), false);
        String realmGet$order_from = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$order_from();
        if (realmGet$order_from != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_fromIndex, rowIndex, realmGet$order_from, false);
        }
        // The row index is also what this method stored in cache for object.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, its pointer and the column info are fetched once and reused
     * for every object. Objects already present in cache are skipped, objects managed by this
     * Realm are only recorded with their own row index, and every other object follows the same
     * steps as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.prironix.POSERVA.realm.objects.ShopOrder.class);
        long tableNativePtr = table.getNativePtr();
        ShopOrderColumnInfo columnInfo = (ShopOrderColumnInfo) realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrder.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.prironix.POSERVA.realm.objects.ShopOrder object = null;
        while (objects.hasNext()) {
            object = (com.prironix.POSERVA.realm.objects.ShopOrder) objects.next();
            // An object inserted earlier in this call, or by a nested insert, is not written
            // twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
                        // continue moves on to the next object without writing anything for a
                        // managed one.
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$id());
                } else {
                    // An id already in the table stops the bulk insert with the duplicate primary
                    // key exception; rows written for earlier objects stay written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before the lists, as in the single-object form.
                cache.put(object, rowIndex);
                RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenu> menusList = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$menus();
                if (menusList != null) {
                    OsList menusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.menusIndex);
                    for (com.prironix.POSERVA.realm.objects.ShopOrderMenu menusItem : menusList) {
                        Long cacheItemIndexmenus = cache.get(menusItem);
                        if (cacheItemIndexmenus == null) {
                            cacheItemIndexmenus = com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.insert(realm, menusItem, cache);
                        }
                        menusOsList.addRow(cacheItemIndexmenus);
                    }
                }

                RealmList<com.prironix.POSERVA.realm.objects.ShopOrderSet> setsList = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$sets();
                if (setsList != null) {
                    OsList setsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.setsIndex);
                    for (com.prironix.POSERVA.realm.objects.ShopOrderSet setsItem : setsList) {
                        Long cacheItemIndexsets = cache.get(setsItem);
                        if (cacheItemIndexsets == null) {
                            cacheItemIndexsets = com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.insert(realm, setsItem, cache);
                        }
                        setsOsList.addRow(cacheItemIndexsets);
                    }
                }

                // Scalars follow the same rules as in the single-object insert, null strings and
                // dates included.
                Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$cid(), false);
                String realmGet$generated_id = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$generated_id();
                if (realmGet$generated_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.generated_idIndex, rowIndex, realmGet$generated_id, false);
                }
                String realmGet$generated_cid = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$generated_cid();
                if (realmGet$generated_cid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.generated_cidIndex, rowIndex, realmGet$generated_cid, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$user_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.user_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$user_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$shop_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$shop_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_table_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$shop_table_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_table_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$shop_table_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pax_countIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$pax_count(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.split_noIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$split_no(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.paid_statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$paid_status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.delivery_statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$delivery_status(), false);
                java.util.Date realmGet$respond_time = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$respond_time();
                if (realmGet$respond_time != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.respond_timeIndex, rowIndex, realmGet$respond_time.getTime(), false);
                }
                java.util.Date realmGet$final_time = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$final_time();
                if (realmGet$final_time != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.final_timeIndex, rowIndex, realmGet$final_time.getTime(), false);
                }
                java.util.Date realmGet$serve_finished_time = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$serve_finished_time();
                if (realmGet$serve_finished_time != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.serve_finished_timeIndex, rowIndex, realmGet$serve_finished_time.getTime(), false);
                }
                java.util.Date realmGet$finished_time = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$finished_time();
                if (realmGet$finished_time != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.finished_timeIndex, rowIndex, realmGet$finished_time.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$order_receipt_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$order_receipt_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_split_billIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$is_split_bill(), false);
                String realmGet$pick_up_no = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$pick_up_no();
                if (realmGet$pick_up_no != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pick_up_noIndex, rowIndex, realmGet$pick_up_no, false);
                }
                String realmGet$staff_name = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$staff_name();
                if (realmGet$staff_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.staff_nameIndex, rowIndex, realmGet$staff_name, false);
                }
                java.util.Date realmGet$voided_at = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$voided_at();
                if (realmGet$voided_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.voided_atIndex, rowIndex, realmGet$voided_at.getTime(), false);
                }
                String realmGet$address = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.need_printIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$need_print(), false);
                java.util.Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
                }
                java.util.Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
                }
                java.util.Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$deleted_at();
                if (realmGet$deleted_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.group_noIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$group_no(), false);
                String realmGet$order_from = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$order_from();
                if (realmGet$order_from != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.order_fromIndex, rowIndex, realmGet$order_from, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * raising a duplicate error, and null strings and dates are written as null so old values are
     * cleared. Menu and set items are written with their own insertOrUpdate, recursively.
     */
    public static long insertOrUpdate(Realm realm, com.prironix.POSERVA.realm.objects.ShopOrder object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // A managed object of this Realm already lives in its row, so its index is returned
            // without writing.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.prironix.POSERVA.realm.objects.ShopOrder.class);
        long tableNativePtr = table.getNativePtr();
        ShopOrderColumnInfo columnInfo = (ShopOrderColumnInfo) realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrder.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$id());
        }
        // No existing row with this id, so one is created with the key set.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$id());
        }
        // Recorded before the lists, so cyclic links back to this order find its row index.
        cache.put(object, rowIndex);
        // Example: the row already links 3 menus and the object has 3, so each position is
        // rewritten with setRow; with 4 items or a null list the column is emptied first and the
        // items, if any, appended.
        OsList menusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.menusIndex);
        RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenu> menusList = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$menus();
        if (menusList != null && menusList.size() == menusOsList.size()) {
            // Lists of equal length are updated element by element
            int objectCount = menusList.size();
            for (int i = 0; i < objectCount; i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderMenu menusItem = menusList.get(i);
                Long cacheItemIndexmenus = cache.get(menusItem);
                if (cacheItemIndexmenus == null) {
                    cacheItemIndexmenus = com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.insertOrUpdate(realm, menusItem, cache);
                }
                menusOsList.setRow(i, cacheItemIndexmenus);
            }
        } else {
            // A null menus list leaves the column empty after removeAll.
            menusOsList.removeAll();
            if (menusList != null) {
                for (com.prironix.POSERVA.realm.objects.ShopOrderMenu menusItem : menusList) {
                    Long cacheItemIndexmenus = cache.get(menusItem);
                    if (cacheItemIndexmenus == null) {
                        cacheItemIndexmenus = com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.insertOrUpdate(realm, menusItem, cache);
                    }
                    menusOsList.addRow(cacheItemIndexmenus);
                }
            }
        }

        // Sets are reconciled the same way, through ShopOrderSet's insertOrUpdate.
        OsList setsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.setsIndex);
        RealmList<com.prironix.POSERVA.realm.objects.ShopOrderSet> setsList = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$sets();
        if (setsList != null && setsList.size() == setsOsList.size()) {
            // Lists of equal length are updated element by element
            int objectCount = setsList.size();
            for (int i = 0; i < objectCount; i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderSet setsItem = setsList.get(i);
                Long cacheItemIndexsets = cache.get(setsItem);
                if (cacheItemIndexsets == null) {
                    cacheItemIndexsets = com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.insertOrUpdate(realm, setsItem, cache);
                }
                setsOsList.setRow(i, cacheItemIndexsets);
            }
        } else {
            // A null sets list leaves the column empty after removeAll.
            setsOsList.removeAll();
            if (setsList != null) {
                for (com.prironix.POSERVA.realm.objects.ShopOrderSet setsItem : setsList) {
                    Long cacheItemIndexsets = cache.get(setsItem);
                    if (cacheItemIndexsets == null) {
                        cacheItemIndexsets = com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.insertOrUpdate(realm, setsItem, cache);
                    }
                    setsOsList.addRow(cacheItemIndexsets);
                }
            }
        }

        // Every scalar column is rewritten, so fields the object leaves at their Java defaults
        // overwrite stored values too.
        Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$cid(), false);
        String realmGet$generated_id = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$generated_id();
        if (realmGet$generated_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.generated_idIndex, rowIndex, realmGet$generated_id, false);
        } else {
            // nativeSetNull replaces a value left by an earlier write, where insert would skip the
            // null field.
            Table.nativeSetNull(tableNativePtr, columnInfo.generated_idIndex, rowIndex, false);
        }
        String realmGet$generated_cid = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$generated_cid();
        if (realmGet$generated_cid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.generated_cidIndex, rowIndex, realmGet$generated_cid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.generated_cidIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$user_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.user_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$user_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$shop_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$shop_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_table_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$shop_table_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_table_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$shop_table_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pax_countIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$pax_count(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.split_noIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$split_no(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.paid_statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$paid_status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.delivery_statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$delivery_status(), false);
        java.util.Date realmGet$respond_time = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$respond_time();
        if (realmGet$respond_time != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.respond_timeIndex, rowIndex, realmGet$respond_time.getTime(), false);
        } else {
            // A null respond_time clears the stored date on an existing row.
            Table.nativeSetNull(tableNativePtr, columnInfo.respond_timeIndex, rowIndex, false);
        }
        java.util.Date realmGet$final_time = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$final_time();
        if (realmGet$final_time != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.final_timeIndex, rowIndex, realmGet$final_time.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.final_timeIndex, rowIndex, false);
        }
        java.util.Date realmGet$serve_finished_time = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$serve_finished_time();
        if (realmGet$serve_finished_time != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.serve_finished_timeIndex, rowIndex, realmGet$serve_finished_time.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serve_finished_timeIndex, rowIndex, false);
        }
        java.util.Date realmGet$finished_time = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$finished_time();
        if (realmGet$finished_time != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.finished_timeIndex, rowIndex, realmGet$finished_time.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.finished_timeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$order_receipt_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$order_receipt_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_split_billIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$is_split_bill(), false);
        String realmGet$pick_up_no = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$pick_up_no();
        if (realmGet$pick_up_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pick_up_noIndex, rowIndex, realmGet$pick_up_no, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pick_up_noIndex, rowIndex, false);
        }
        String realmGet$staff_name = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$staff_name();
        if (realmGet$staff_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.staff_nameIndex, rowIndex, realmGet$staff_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.staff_nameIndex, rowIndex, false);
        }
        java.util.Date realmGet$voided_at = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$voided_at();
        if (realmGet$voided_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.voided_atIndex, rowIndex, realmGet$voided_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.voided_atIndex, rowIndex, false);
        }
        String realmGet$address = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.need_printIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$need_print(), false);
        java.util.Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
        }
        java.util.Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
        }
        java.util.Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$deleted_at();
        if (realmGet$deleted_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.group_noIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$group_no(), false);
        String realmGet$order_from = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$order_from();
        if (realmGet$order_from != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_fromIndex, rowIndex, realmGet$order_from, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.order_fromIndex, rowIndex, false);
        }
        // Same index as the one stored in cache for object.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate sharing one table lookup across all objects. It skips objects
     * already in cache, records same-Realm managed objects without writing them, and otherwise
     * creates or reuses the row with the object's id and rewrites its lists and scalars.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.prironix.POSERVA.realm.objects.ShopOrder.class);
        long tableNativePtr = table.getNativePtr();
        ShopOrderColumnInfo columnInfo = (ShopOrderColumnInfo) realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrder.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.prironix.POSERVA.realm.objects.ShopOrder object = null;
        while (objects.hasNext()) {
            object = (com.prironix.POSERVA.realm.objects.ShopOrder) objects.next();
            // Objects handled earlier in this call, or by nested calls, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$id());
                }
                // An existing row is reused, so no duplicate error is raised here.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                OsList menusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.menusIndex);
                RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenu> menusList = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$menus();
                // Equal lengths are overwritten position by position; any other case, null
                // included, rebuilds the column.
                if (menusList != null && menusList.size() == menusOsList.size()) {
                    // Lists of equal length are updated element by element
                    int objectCount = menusList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.prironix.POSERVA.realm.objects.ShopOrderMenu menusItem = menusList.get(i);
                        Long cacheItemIndexmenus = cache.get(menusItem);
                        if (cacheItemIndexmenus == null) {
                            cacheItemIndexmenus = com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.insertOrUpdate(realm, menusItem, cache);
                        }
                        menusOsList.setRow(i, cacheItemIndexmenus);
                    }
                } else {
                    menusOsList.removeAll();
                    if (menusList != null) {
                        for (com.prironix.POSERVA.realm.objects.ShopOrderMenu menusItem : menusList) {
                            Long cacheItemIndexmenus = cache.get(menusItem);
                            if (cacheItemIndexmenus == null) {
                                cacheItemIndexmenus = com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.insertOrUpdate(realm, menusItem, cache);
                            }
                            menusOsList.addRow(cacheItemIndexmenus);
                        }
                    }
                }

                OsList setsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.setsIndex);
                RealmList<com.prironix.POSERVA.realm.objects.ShopOrderSet> setsList = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$sets();
                if (setsList != null && setsList.size() == setsOsList.size()) {
                    // Lists of equal length are updated element by element
                    int objectCount = setsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.prironix.POSERVA.realm.objects.ShopOrderSet setsItem = setsList.get(i);
                        Long cacheItemIndexsets = cache.get(setsItem);
                        if (cacheItemIndexsets == null) {
                            cacheItemIndexsets = com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.insertOrUpdate(realm, setsItem, cache);
                        }
                        setsOsList.setRow(i, cacheItemIndexsets);
                    }
                } else {
                    setsOsList.removeAll();
                    if (setsList != null) {
                        for (com.prironix.POSERVA.realm.objects.ShopOrderSet setsItem : setsList) {
                            Long cacheItemIndexsets = cache.get(setsItem);
                            if (cacheItemIndexsets == null) {
                                cacheItemIndexsets = com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.insertOrUpdate(realm, setsItem, cache);
                            }
                            setsOsList.addRow(cacheItemIndexsets);
                        }
                    }
                }

                // Scalars are rewritten in full, with nulls written explicitly, as in the
                // single-object form.
                Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$cid(), false);
                String realmGet$generated_id = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$generated_id();
                if (realmGet$generated_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.generated_idIndex, rowIndex, realmGet$generated_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.generated_idIndex, rowIndex, false);
                }
                String realmGet$generated_cid = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$generated_cid();
                if (realmGet$generated_cid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.generated_cidIndex, rowIndex, realmGet$generated_cid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.generated_cidIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$user_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.user_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$user_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$shop_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$shop_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_table_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$shop_table_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_table_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$shop_table_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pax_countIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$pax_count(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.split_noIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$split_no(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.paid_statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$paid_status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.delivery_statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$delivery_status(), false);
                java.util.Date realmGet$respond_time = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$respond_time();
                if (realmGet$respond_time != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.respond_timeIndex, rowIndex, realmGet$respond_time.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.respond_timeIndex, rowIndex, false);
                }
                java.util.Date realmGet$final_time = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$final_time();
                if (realmGet$final_time != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.final_timeIndex, rowIndex, realmGet$final_time.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.final_timeIndex, rowIndex, false);
                }
                java.util.Date realmGet$serve_finished_time = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$serve_finished_time();
                if (realmGet$serve_finished_time != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.serve_finished_timeIndex, rowIndex, realmGet$serve_finished_time.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serve_finished_timeIndex, rowIndex, false);
                }
                java.util.Date realmGet$finished_time = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$finished_time();
                if (realmGet$finished_time != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.finished_timeIndex, rowIndex, realmGet$finished_time.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.finished_timeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$order_receipt_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.order_receipt_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$order_receipt_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_split_billIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$is_split_bill(), false);
                String realmGet$pick_up_no = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$pick_up_no();
                if (realmGet$pick_up_no != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pick_up_noIndex, rowIndex, realmGet$pick_up_no, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pick_up_noIndex, rowIndex, false);
                }
                String realmGet$staff_name = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$staff_name();
                if (realmGet$staff_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.staff_nameIndex, rowIndex, realmGet$staff_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.staff_nameIndex, rowIndex, false);
                }
                java.util.Date realmGet$voided_at = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$voided_at();
                if (realmGet$voided_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.voided_atIndex, rowIndex, realmGet$voided_at.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.voided_atIndex, rowIndex, false);
                }
                String realmGet$address = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.need_printIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$need_print(), false);
                java.util.Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
                }
                java.util.Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
                }
                java.util.Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$deleted_at();
                if (realmGet$deleted_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.group_noIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$group_no(), false);
                String realmGet$order_from = ((com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) object).realmGet$order_from();
                if (realmGet$order_from != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.order_fromIndex, rowIndex, realmGet$order_from, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.order_fromIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed ShopOrder, following menus and sets down to maxDepth.
     * currentDepth starts at the caller's level and grows by one per link hop; beyond maxDepth, or
     * for a null object, null is returned.
     */
    public static com.prironix.POSERVA.realm.objects.ShopOrder createDetachedCopy(com.prironix.POSERVA.realm.objects.ShopOrder realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache maps each managed object to its unmanaged copy and the smallest depth it was
        // copied at.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.prironix.POSERVA.realm.objects.ShopOrder unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.prironix.POSERVA.realm.objects.ShopOrder();
            // Cached before the lists are followed, so cycles back to this order reuse this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so the earlier copy already
                // holds at least as many levels.
                return (com.prironix.POSERVA.realm.objects.ShopOrder)cachedObject.object;
            }
            // Reached at a shallower depth than before, so the same unmanaged object is filled
            // again and its links can go deeper. Example: first copied at depth 2 with maxDepth 2,
            // its lists were null; reached again at depth 1, minDepth becomes 1 and the lists are
            // filled with items at depth 2.
            unmanagedObject = (com.prironix.POSERVA.realm.objects.ShopOrder)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface unmanagedCopy = (com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) unmanagedObject;
        com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface realmSource = (com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) realmObject;
        // At the depth limit the lists are set to null rather than empty, which marks links that
        // were not followed.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$menus(null);
        } else {
            RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenu> managedmenusList = realmSource.realmGet$menus();
            RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenu> unmanagedmenusList = new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenu>();
            unmanagedCopy.realmSet$menus(unmanagedmenusList);
            // Example: maxDepth 1 and currentDepth 0, so each menu is copied at depth 1, where its
            // own links are cut off.
            int nextDepth = currentDepth + 1;
            int size = managedmenusList.size();
            for (int i = 0; i < size; i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderMenu item = com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.createDetachedCopy(managedmenusList.get(i), nextDepth, maxDepth, cache);
                unmanagedmenusList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$sets(null);
        } else {
            RealmList<com.prironix.POSERVA.realm.objects.ShopOrderSet> managedsetsList = realmSource.realmGet$sets();
            RealmList<com.prironix.POSERVA.realm.objects.ShopOrderSet> unmanagedsetsList = new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderSet>();
            // Same depth rule for sets, through ShopOrderSet's createDetachedCopy.
            unmanagedCopy.realmSet$sets(unmanagedsetsList);
            int nextDepth = currentDepth + 1;
            int size = managedsetsList.size();
            for (int i = 0; i < size; i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderSet item = com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.createDetachedCopy(managedsetsList.get(i), nextDepth, maxDepth, cache);
                unmanagedsetsList.add(item);
            }
        }
        // Scalars are copied through the unmanaged object's own setters, so setting id here does
        // not hit the proxy's primary key check.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$cid(realmSource.realmGet$cid());
        unmanagedCopy.realmSet$generated_id(realmSource.realmGet$generated_id());
        unmanagedCopy.realmSet$generated_cid(realmSource.realmGet$generated_cid());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());
        unmanagedCopy.realmSet$user_cid(realmSource.realmGet$user_cid());
        unmanagedCopy.realmSet$shop_id(realmSource.realmGet$shop_id());
        unmanagedCopy.realmSet$shop_cid(realmSource.realmGet$shop_cid());
        unmanagedCopy.realmSet$shop_table_id(realmSource.realmGet$shop_table_id());
        unmanagedCopy.realmSet$shop_table_cid(realmSource.realmGet$shop_table_cid());
        unmanagedCopy.realmSet$pax_count(realmSource.realmGet$pax_count());
        unmanagedCopy.realmSet$split_no(realmSource.realmGet$split_no());
        unmanagedCopy.realmSet$paid_status(realmSource.realmGet$paid_status());
        unmanagedCopy.realmSet$delivery_status(realmSource.realmGet$delivery_status());
        unmanagedCopy.realmSet$respond_time(realmSource.realmGet$respond_time());
        unmanagedCopy.realmSet$final_time(realmSource.realmGet$final_time());
        unmanagedCopy.realmSet$serve_finished_time(realmSource.realmGet$serve_finished_time());
        unmanagedCopy.realmSet$finished_time(realmSource.realmGet$finished_time());
        unmanagedCopy.realmSet$order_receipt_id(realmSource.realmGet$order_receipt_id());
        unmanagedCopy.realmSet$order_receipt_cid(realmSource.realmGet$order_receipt_cid());
        unmanagedCopy.realmSet$is_split_bill(realmSource.realmGet$is_split_bill());
        unmanagedCopy.realmSet$pick_up_no(realmSource.realmGet$pick_up_no());
        unmanagedCopy.realmSet$staff_name(realmSource.realmGet$staff_name());
        unmanagedCopy.realmSet$voided_at(realmSource.realmGet$voided_at());
        unmanagedCopy.realmSet$address(realmSource.realmGet$address());
        unmanagedCopy.realmSet$need_print(realmSource.realmGet$need_print());
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());
        unmanagedCopy.realmSet$deleted_at(realmSource.realmGet$deleted_at());
        unmanagedCopy.realmSet$group_no(realmSource.realmGet$group_no());
        unmanagedCopy.realmSet$order_from(realmSource.realmGet$order_from());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject and returns
     * realmObject. List items come from cache or from copyOrUpdate with update true, and a null
     * source list is written as an empty list, which removes all links.
     */
    static com.prironix.POSERVA.realm.objects.ShopOrder update(Realm realm, ShopOrderColumnInfo columnInfo, com.prironix.POSERVA.realm.objects.ShopOrder realmObject, com.prironix.POSERVA.realm.objects.ShopOrder newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface realmObjectTarget = (com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) realmObject;
        com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface realmObjectSource = (com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface) newObject;
        Table table = realm.getTable(com.prironix.POSERVA.realm.objects.ShopOrder.class);
        // The builder collects every value first and writes them together at updateExistingObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenu> menusList = realmObjectSource.realmGet$menus();
        if (menusList != null) {
            RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenu> menusManagedCopy = new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenu>();
            for (int i = 0; i < menusList.size(); i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderMenu menusItem = menusList.get(i);
                @SuppressWarnings("unused")
                com.prironix.POSERVA.realm.objects.ShopOrderMenu cachemenus = (com.prironix.POSERVA.realm.objects.ShopOrderMenu) cache.get(menusItem);
                if (cachemenus != null) {
                    menusManagedCopy.add(cachemenus);
                } else {
                    // update true is passed on, so nested menus with an existing key are merged
                    // instead of duplicated.
                    menusManagedCopy.add(com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy.ShopOrderMenuColumnInfo) realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class), menusItem, true, cache, flags));
                }
            }
            // addObjectList stores the links in the builder; they are written together with the
            // scalars.
            builder.addObjectList(columnInfo.menusIndex, menusManagedCopy);
        } else {
            // A null source list is written as an empty list, so the row loses all its menu links.
            builder.addObjectList(columnInfo.menusIndex, new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenu>());
        }

        RealmList<com.prironix.POSERVA.realm.objects.ShopOrderSet> setsList = realmObjectSource.realmGet$sets();
        if (setsList != null) {
            RealmList<com.prironix.POSERVA.realm.objects.ShopOrderSet> setsManagedCopy = new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderSet>();
            for (int i = 0; i < setsList.size(); i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderSet setsItem = setsList.get(i);
                @SuppressWarnings("unused")
                com.prironix.POSERVA.realm.objects.ShopOrderSet cachesets = (com.prironix.POSERVA.realm.objects.ShopOrderSet) cache.get(setsItem);
                if (cachesets != null) {
                    setsManagedCopy.add(cachesets);
                } else {
                    setsManagedCopy.add(com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.ShopOrderSetColumnInfo) realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrderSet.class), setsItem, true, cache, flags));
                }
            }
            // Same list handling for sets.
            builder.addObjectList(columnInfo.setsIndex, setsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.setsIndex, new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderSet>());
        }

        // The id written here is the key copyOrUpdate used to find this row, so the key itself
        // does not change.
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.cidIndex, realmObjectSource.realmGet$cid());
        builder.addString(columnInfo.generated_idIndex, realmObjectSource.realmGet$generated_id());
        builder.addString(columnInfo.generated_cidIndex, realmObjectSource.realmGet$generated_cid());
        builder.addInteger(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addInteger(columnInfo.user_idIndex, realmObjectSource.realmGet$user_id());
        builder.addInteger(columnInfo.user_cidIndex, realmObjectSource.realmGet$user_cid());
        builder.addInteger(columnInfo.shop_idIndex, realmObjectSource.realmGet$shop_id());
        builder.addInteger(columnInfo.shop_cidIndex, realmObjectSource.realmGet$shop_cid());
        builder.addInteger(columnInfo.shop_table_idIndex, realmObjectSource.realmGet$shop_table_id());
        builder.addInteger(columnInfo.shop_table_cidIndex, realmObjectSource.realmGet$shop_table_cid());
        builder.addInteger(columnInfo.pax_countIndex, realmObjectSource.realmGet$pax_count());
        builder.addInteger(columnInfo.split_noIndex, realmObjectSource.realmGet$split_no());
        builder.addInteger(columnInfo.paid_statusIndex, realmObjectSource.realmGet$paid_status());
        builder.addInteger(columnInfo.delivery_statusIndex, realmObjectSource.realmGet$delivery_status());
        builder.addDate(columnInfo.respond_timeIndex, realmObjectSource.realmGet$respond_time());
        builder.addDate(columnInfo.final_timeIndex, realmObjectSource.realmGet$final_time());
        builder.addDate(columnInfo.serve_finished_timeIndex, realmObjectSource.realmGet$serve_finished_time());
        builder.addDate(columnInfo.finished_timeIndex, realmObjectSource.realmGet$finished_time());
        builder.addInteger(columnInfo.order_receipt_idIndex, realmObjectSource.realmGet$order_receipt_id());
        builder.addInteger(columnInfo.order_receipt_cidIndex, realmObjectSource.realmGet$order_receipt_cid());
        builder.addInteger(columnInfo.is_split_billIndex, realmObjectSource.realmGet$is_split_bill());
        builder.addString(columnInfo.pick_up_noIndex, realmObjectSource.realmGet$pick_up_no());
        builder.addString(columnInfo.staff_nameIndex, realmObjectSource.realmGet$staff_name());
        builder.addDate(columnInfo.voided_atIndex, realmObjectSource.realmGet$voided_at());
        builder.addString(columnInfo.addressIndex, realmObjectSource.realmGet$address());
        builder.addInteger(columnInfo.need_printIndex, realmObjectSource.realmGet$need_print());
        builder.addDate(columnInfo.created_atIndex, realmObjectSource.realmGet$created_at());
        builder.addDate(columnInfo.updated_atIndex, realmObjectSource.realmGet$updated_at());
        builder.addDate(columnInfo.deleted_atIndex, realmObjectSource.realmGet$deleted_at());
        builder.addInteger(columnInfo.group_noIndex, realmObjectSource.realmGet$group_no());
        builder.addString(columnInfo.order_fromIndex, realmObjectSource.realmGet$order_from());

        // Writes all collected values to the row in one call.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Gives other Realm code this proxy's Realm and row; copyOrUpdate and the insert methods read
     * it from the objects passed to them.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash of the Realm path, table name and row index, so proxies over the same row hash alike
     * and agree with equals. The long row index is folded to int by xoring its high and low
     * halves; example: index 5 gives 5, index 4294967296 gives 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two objects are equal only if both are this proxy class and refer to the same row index in
     * the same table of the same Realm file; separate proxy instances over one row compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison rules out unmanaged ShopOrder objects and any subclass.
        if (o == null || getClass() != o.getClass()) return false;

        com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy aShopOrder = (com_prironix_POSERVA_realm_objects_ShopOrderRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aShopOrder.proxyState.getRealm$realm().getPath();
        // Null paths compare equal only to each other.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aShopOrder.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, after path and table have matched.
        if (proxyState.getRow$realm().getIndex() != aShopOrder.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
