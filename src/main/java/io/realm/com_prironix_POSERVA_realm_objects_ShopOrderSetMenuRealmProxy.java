/*
 * Maps the ShopOrderSetMenu model onto a Realm table row so that reads and writes on a managed
 * instance go straight to that row. The nested column-info class finds the column index of each of
 * the 26 persisted fields in the live schema, and every realmGet$/realmSet$ override reads or
 * writes through proxyState and those indices. Static methods bring data in from JSON objects,
 * JSON streams or Java objects (copyOrUpdate, copy, update, insert, insertOrUpdate). Each of them
 * recurses into the option, preference and note proxies and shares one identity cache, so a
 * repeated or cyclic reference maps to one row. createDetachedCopy goes the other way and builds
 * plain objects down to a chosen depth.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.prironix.POSERVA.realm.objects.ShopOrderSetMenu;
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuNote;
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuOption;
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuPreference;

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
 * Extends the model so a managed instance can be used wherever ShopOrderSetMenu is expected, while
 * every accessor override talks to the row held in proxyState instead of Java fields. Within this
 * class every construction site first fills the thread-local BaseRealm.objectContext, because the
 * constructor body needs proxyState to exist already.
 */
public class com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy extends ShopOrderSetMenu
        implements RealmObjectProxy, com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface {

    /**
     * Holds the column index of each persisted field. Each index is looked up by name in the live
     * schema rather than assumed from declaration order, so accessors still hit the right column
     * if the table lays its columns out differently. Each index field must appear both in the
     * schema constructor and in copy(ColumnInfo, ColumnInfo); a field missing from copy would keep
     * its default of 0 in every copy and read the wrong column.
     */
    static final class ShopOrderSetMenuColumnInfo extends ColumnInfo {
        long optionIndex;
        long preferencesIndex;
        long notesIndex;
        long idIndex;
        long cidIndex;
        long shop_order_set_section_idIndex;
        long shop_order_set_section_cidIndex;
        long shop_order_set_idIndex;
        long shop_order_set_cidIndex;
        long shop_menu_idIndex;
        long shop_menu_cidIndex;
        long statusIndex;
        long menu_nameIndex;
        long quantityIndex;
        long menu_priceIndex;
        long menu_category_idIndex;
        long menu_category_cidIndex;
        long menu_category_type_idIndex;
        long menu_category_type_cidIndex;
        long price_excludedIndex;
        long already_print_kitchenIndex;
        long need_printIndex;
        long voided_atIndex;
        long created_atIndex;
        long updated_atIndex;
        long deleted_atIndex;
        /**
         * Highest column index reported by the schema, read once. copy and update pass it to
         * OsObjectBuilder so the builder has room for every column index this class sets.
         */
        long maxColumnIndexValue;

        ShopOrderSetMenuColumnInfo(OsSchemaInfo schemaInfo) {
            // 26 is the number of columns registered below: 3 link fields plus 23 value fields. It
            // matches the 26 properties declared in createExpectedObjectSchemaInfo, so adding or
            // removing a field means changing this count, the index fields, both copy paths and
            // the schema declaration together.
            super(26);
            // Looks up the object schema by the same internal name that getSimpleClassName and
            // ClassNameHelper return. Each addColumnDetails call then maps a Java field name to
            // the schema column of the same name and returns that column's index.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ShopOrderSetMenu");
            this.optionIndex = addColumnDetails("option", "option", objectSchemaInfo);
            this.preferencesIndex = addColumnDetails("preferences", "preferences", objectSchemaInfo);
            this.notesIndex = addColumnDetails("notes", "notes", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.cidIndex = addColumnDetails("cid", "cid", objectSchemaInfo);
            this.shop_order_set_section_idIndex = addColumnDetails("shop_order_set_section_id", "shop_order_set_section_id", objectSchemaInfo);
            this.shop_order_set_section_cidIndex = addColumnDetails("shop_order_set_section_cid", "shop_order_set_section_cid", objectSchemaInfo);
            this.shop_order_set_idIndex = addColumnDetails("shop_order_set_id", "shop_order_set_id", objectSchemaInfo);
            this.shop_order_set_cidIndex = addColumnDetails("shop_order_set_cid", "shop_order_set_cid", objectSchemaInfo);
            this.shop_menu_idIndex = addColumnDetails("shop_menu_id", "shop_menu_id", objectSchemaInfo);
            this.shop_menu_cidIndex = addColumnDetails("shop_menu_cid", "shop_menu_cid", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.menu_nameIndex = addColumnDetails("menu_name", "menu_name", objectSchemaInfo);
            this.quantityIndex = addColumnDetails("quantity", "quantity", objectSchemaInfo);
            this.menu_priceIndex = addColumnDetails("menu_price", "menu_price", objectSchemaInfo);
            this.menu_category_idIndex = addColumnDetails("menu_category_id", "menu_category_id", objectSchemaInfo);
            this.menu_category_cidIndex = addColumnDetails("menu_category_cid", "menu_category_cid", objectSchemaInfo);
            this.menu_category_type_idIndex = addColumnDetails("menu_category_type_id", "menu_category_type_id", objectSchemaInfo);
            this.menu_category_type_cidIndex = addColumnDetails("menu_category_type_cid", "menu_category_type_cid", objectSchemaInfo);
            this.price_excludedIndex = addColumnDetails("price_excluded", "price_excluded", objectSchemaInfo);
            this.already_print_kitchenIndex = addColumnDetails("already_print_kitchen", "already_print_kitchen", objectSchemaInfo);
            this.need_printIndex = addColumnDetails("need_print", "need_print", objectSchemaInfo);
            this.voided_atIndex = addColumnDetails("voided_at", "voided_at", objectSchemaInfo);
            this.created_atIndex = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.updated_atIndex = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.deleted_atIndex = addColumnDetails("deleted_at", "deleted_at", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a duplicate with the requested mutability: super copies the base state, then
         * copy(src, this) transfers all 26 field indices plus maxColumnIndexValue.
         */
        ShopOrderSetMenuColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Called through the base class when a mutable or immutable duplicate of this column
            // map is needed; it goes through the copying constructor above.
            return new ShopOrderSetMenuColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the arguments belong to this model; column info of another model
            // class fails here with ClassCastException instead of copying mismatched indices.
            ShopOrderSetMenuColumnInfo src = (ShopOrderSetMenuColumnInfo) rawSrc;
            ShopOrderSetMenuColumnInfo dst = (ShopOrderSetMenuColumnInfo) rawDst;
            dst.optionIndex = src.optionIndex;
            dst.preferencesIndex = src.preferencesIndex;
            dst.notesIndex = src.notesIndex;
            dst.idIndex = src.idIndex;
            dst.cidIndex = src.cidIndex;
            dst.shop_order_set_section_idIndex = src.shop_order_set_section_idIndex;
            dst.shop_order_set_section_cidIndex = src.shop_order_set_section_cidIndex;
            dst.shop_order_set_idIndex = src.shop_order_set_idIndex;
            dst.shop_order_set_cidIndex = src.shop_order_set_cidIndex;
            dst.shop_menu_idIndex = src.shop_menu_idIndex;
            dst.shop_menu_cidIndex = src.shop_menu_cidIndex;
            dst.statusIndex = src.statusIndex;
            dst.menu_nameIndex = src.menu_nameIndex;
            dst.quantityIndex = src.quantityIndex;
            dst.menu_priceIndex = src.menu_priceIndex;
            dst.menu_category_idIndex = src.menu_category_idIndex;
            dst.menu_category_cidIndex = src.menu_category_cidIndex;
            dst.menu_category_type_idIndex = src.menu_category_type_idIndex;
            dst.menu_category_type_cidIndex = src.menu_category_type_cidIndex;
            dst.price_excludedIndex = src.price_excludedIndex;
            dst.already_print_kitchenIndex = src.already_print_kitchenIndex;
            dst.need_printIndex = src.need_printIndex;
            dst.voided_atIndex = src.voided_atIndex;
            dst.created_atIndex = src.created_atIndex;
            dst.updated_atIndex = src.updated_atIndex;
            dst.deleted_atIndex = src.deleted_atIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised, so getExpectedObjectSchemaInfo hands out the same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Cache for realmGet$notes. The first call wraps the row's native link list, and later calls
     * return that same wrapper, so every caller of one proxy shares one live RealmList.
     */
    private RealmList<ShopOrderSetMenuNote> notesRealmList;
    /**
     * Cache for realmGet$preferences, filled on first access in the same way as notesRealmList and
     * never reset afterwards.
     */
    private RealmList<ShopOrderSetMenuPreference> preferencesRealmList;
    /**
     * Taken from the thread's object context in realm$injectObjectContext; every accessor reads
     * its column index through this object rather than through constants.
     */
    private ShopOrderSetMenuColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. Once it is set, a repeated inject call
     * returns early, so a proxy that is already bound to a row keeps that binding.
     */
    private ProxyState<ShopOrderSetMenu> proxyState;

    com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy() {
        // Marks construction as finished, which switches every realmSet$ method from its
        // default-value branch to the branch that checks the realm and writes to the row directly.
        // This line dereferences proxyState, so realm$injectObjectContext must already have built
        // it from the thread's object context.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, the row, the default-value policy and the excluded field names from
     * BaseRealm.objectContext into a new ProxyState. The caller must fill that context beforehand,
     * as newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject do around their
     * constructor calls; with an empty context the proxy would bind to whatever the context holds.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ShopOrderSetMenuColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ShopOrderSetMenu>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm is still usable, then follows the link column. A null link returns
     * null. Otherwise realm.get wraps the linked row as a ShopOrderSetMenuOption with default
     * values off and no excluded fields. Unlike the two list getters, the result is not cached, so
     * each call builds a new wrapper for the same row.
     */
    @Override
    @SuppressWarnings("cast")
    public ShopOrderSetMenuOption realmGet$option() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.optionIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ShopOrderSetMenuOption.class, proxyState.getRow$realm().getLink(columnInfo.optionIndex), false, Collections.<String>emptyList());
    }

    /**
     * Has two branches. While the proxy is under construction, the method follows the
     * default-value policy and the excluded field list, copies an unmanaged option into the realm
     * first, and writes the link with the table's default flag. After construction it checks the
     * realm, clears the link for null, and otherwise stores the row index of the managed value.
     */
    @Override
    public void realmSet$option(ShopOrderSetMenuOption value) {
        if (proxyState.isUnderConstruction()) {
            // When the context was set with default values off, as for proxies that wrap rows
            // which already exist, any value assigned during construction is dropped so it cannot
            // overwrite stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts 'option' on this list when the JSON has that key,
            // so a value assigned during construction is not written before the imported value
            // replaces it.
            if (proxyState.getExcludeFields$realm().contains("option")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // An unmanaged option has no row index to link to, so it is copied into this realm
                // first. The cast to Realm assumes the proxy belongs to a Realm rather than to
                // another BaseRealm kind.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.optionIndex);
            } else {
                proxyState.checkValidObject(value);
                // The final true flags the link write as a default value on the table, like the
                // construction branch of every other setter in this class.
                row.getTable().setLink(columnInfo.optionIndex, row.getIndex(),
                        ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.optionIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Stores the linked object's own row index, so the option must already be managed in this
        // realm. checkValidObject runs first; no copy is made on this branch, unlike the
        // construction branch.
        proxyState.getRow$realm().setLink(columnInfo.optionIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns a RealmList bound to the row's native link list. It is created on the first call and
     * kept in preferencesRealmList, so any reference returned earlier shows later changes made
     * through this proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<ShopOrderSetMenuPreference> realmGet$preferences() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (preferencesRealmList != null) {
            return preferencesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.preferencesIndex);
            preferencesRealmList = new RealmList<ShopOrderSetMenuPreference>(ShopOrderSetMenuPreference.class, osList, proxyState.getRealm$realm());
            return preferencesRealmList;
        }
    }

    /**
     * Replaces the row's preference links with the given list. During construction the method
     * first applies the default-value policy and excluded fields. It then swaps an unmanaged list
     * for a new list in which each unmanaged item has been copied into the realm; null and managed
     * items are kept as they are. After that the row is synced by overwriting in place or by
     * clearing and appending.
     */
    @Override
    public void realmSet$preferences(RealmList<ShopOrderSetMenuPreference> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("preferences")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ShopOrderSetMenuPreference> original = value;
                // A new list is built instead of editing the caller's list, so the caller keeps
                // its unmanaged objects while the row links to their managed copies.
                value = new RealmList<ShopOrderSetMenuPreference>();
                for (ShopOrderSetMenuPreference item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.preferencesIndex);
        // In-place overwrite is chosen only when the lengths match. Example: the row holds 3 links
        // and value has 3 items, so slots 0, 1 and 2 are each replaced with setRow. If value had 2
        // items, or the row held 4, the list is emptied and the items appended in order. A null
        // value empties the list and returns.
        int objects = (value == null) ? 0 : value.size();
        if (value != null && objects == osList.size()) {
            // Lists of equal length: set each element in place
            int i = 0;
            for (ShopOrderSetMenuPreference linkedObject : value) {
                // Each item is checked before its row index is read through the RealmObjectProxy
                // cast, so by this point every item has to be a managed object.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                i++;
            }
        } else {
            // Emptying first means no stale entries stay behind when the new list is shorter. A
            // null value therefore leaves an empty list, since the list column itself is never set
            // to null here.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (ShopOrderSetMenuPreference linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily wraps the native notes list and caches the wrapper in notesRealmList. Edits through
     * the returned list, such as the clear and add calls in the JSON import, write to the row at
     * once.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<ShopOrderSetMenuNote> realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (notesRealmList != null) {
            return notesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.notesIndex);
            notesRealmList = new RealmList<ShopOrderSetMenuNote>(ShopOrderSetMenuNote.class, osList, proxyState.getRealm$realm());
            return notesRealmList;
        }
    }

    /**
     * Mirrors realmSet$preferences for notes: it applies the same construction-time policy and
     * excluded-field check, copies unmanaged items in through a new list, and uses the same
     * length-based choice between setRow and removeAll plus addRow.
     */
    @Override
    public void realmSet$notes(RealmList<ShopOrderSetMenuNote> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("notes")) {
                return;
            }
            // Only an unmanaged list is rebuilt. A managed list is used as it is, so its items
            // must already be valid in this realm when checkValidObject runs below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ShopOrderSetMenuNote> original = value;
                value = new RealmList<ShopOrderSetMenuNote>();
                for (ShopOrderSetMenuNote item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.notesIndex);
        int objects = (value == null) ? 0 : value.size();
        // Example: the row holds 2 notes and value has 2, so both slots are overwritten in place.
        // If value had 5, the 2 stored links are removed and all 5 are appended in iteration
        // order.
        if (value != null && objects == osList.size()) {
            // Lists of equal length: set each element in place
            int i = 0;
            for (ShopOrderSetMenuNote linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                i++;
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (ShopOrderSetMenuNote linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads the primary key as a long and narrows it to int. Every path in this class writes the
     * key from an int (model field, getInt or nextInt), so values written here fit in an int.
     */
    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        // Any value is ignored while the object is under construction, because the key is fixed
        // when the row is created, through createObjectInternal, createRowWithPrimaryKey or
        // OsObjectBuilder, not through this setter.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction, any call throws once the realm check passes, whatever the value,
        // including the value already stored.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$cid() {
        proxyState.getRealm$realm().checkIfValid();
        // The cast keeps only the low 32 bits of the stored long. A stored 4294967297 would read
        // as 1; values written through this class's int setters always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.cidIndex);
    }

    @Override
    public void realmSet$cid(int value) {
        // The pattern of every value setter below: during construction the value is written only
        // if default values are accepted, with the table's default flag set; after construction
        // the realm is checked and the row is written directly. An int argument is widened to the
        // long that setLong takes.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cidIndex, value);
    }

    @Override
    public int realmGet$shop_order_set_section_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Required INTEGER column with no index in the declared schema. A query on this column
        // therefore has no index behind it, unlike a query on id.
        return (int) proxyState.getRow$realm().getLong(columnInfo.shop_order_set_section_idIndex);
    }

    /**
     * An explicit JSON null for this field throws in both JSON readers before this setter is
     * reached, so the setter only ever receives a real int from them.
     */
    @Override
    public void realmSet$shop_order_set_section_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.shop_order_set_section_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.shop_order_set_section_idIndex, value);
    }

    @Override
    public int realmGet$shop_order_set_section_cid() {
        proxyState.getRealm$realm().checkIfValid();
        // A negative value such as -5 is widened to the long -5 and reads back as -5 through the
        // int cast.
        return (int) proxyState.getRow$realm().getLong(columnInfo.shop_order_set_section_cidIndex);
    }

    /**
     * Unlike realmSet$option, no excluded-field check is made during construction for value
     * fields; only the default-value policy can skip the write.
     */
    @Override
    public void realmSet$shop_order_set_section_cid(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.shop_order_set_section_cidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.shop_order_set_section_cidIndex, value);
    }

    @Override
    public int realmGet$shop_order_set_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored as a plain number. Nothing in this class checks that a row with a matching
        // identifier exists elsewhere.
        return (int) proxyState.getRow$realm().getLong(columnInfo.shop_order_set_idIndex);
    }

    /**
     * During construction the value goes through row.getTable() with the row's index and the
     * default flag, instead of through the row directly.
     */
    @Override
    public void realmSet$shop_order_set_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.shop_order_set_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.shop_order_set_idIndex, value);
    }

    @Override
    public int realmGet$shop_order_set_cid() {
        proxyState.getRealm$realm().checkIfValid();
        // Same narrowing read as the other integer getters; it first checks the realm, which fails
        // if the realm is closed or used on the wrong thread.
        return (int) proxyState.getRow$realm().getLong(columnInfo.shop_order_set_cidIndex);
    }

    /**
     * Written by copy, update, insert and insertOrUpdate straight from the model's int; this
     * setter is reached from the JSON readers and from direct assignment on a managed object.
     */
    @Override
    public void realmSet$shop_order_set_cid(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.shop_order_set_cidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.shop_order_set_cidIndex, value);
    }

    @Override
    public int realmGet$shop_menu_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Required integer; a row created through insert without JSON keeps whatever int the
        // source object held, 0 included.
        return (int) proxyState.getRow$realm().getLong(columnInfo.shop_menu_idIndex);
    }

    /**
     * Shares the two-branch write path; after construction the write goes through Row.setLong and
     * needs the realm to be valid.
     */
    @Override
    public void realmSet$shop_menu_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.shop_menu_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.shop_menu_idIndex, value);
    }

    @Override
    public int realmGet$shop_menu_cid() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowing read like every integer getter here; the cast is applied to the stored long on
        // each call, so nothing is cached.
        return (int) proxyState.getRow$realm().getLong(columnInfo.shop_menu_cidIndex);
    }

    /**
     * Same write path as the other integer setters; the default flag applies only inside the
     * construction branch.
     */
    @Override
    public void realmSet$shop_menu_cid(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.shop_menu_cidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.shop_menu_cidIndex, value);
    }

    @Override
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the raw stored int. No set of allowed values is enforced in this class, so any
        // int written earlier comes back unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    /**
     * Accepts any int, with no range or enum check before the write.
     */
    @Override
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
    }

    @Override
    public String realmGet$menu_name() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored string. The column is declared required, so a row written through
        // these setters never holds null here.
        return proxyState.getRow$realm().getString(columnInfo.menu_nameIndex);
    }

    @Override
    public void realmSet$menu_name(String value) {
        // menu_name is a required STRING column, so null is rejected on both branches. During
        // construction, however, the null check comes after the default-value test, so with
        // default values off a null is silently dropped rather than rejected.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'menu_name' to null.");
            }
            row.getTable().setString(columnInfo.menu_nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The JSON object import passes a JSON null straight to this setter, so such input ends in
        // this IllegalArgumentException instead of the null check the numeric fields do
        // themselves.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'menu_name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.menu_nameIndex, value);
    }

    @Override
    public int realmGet$quantity() {
        proxyState.getRealm$realm().checkIfValid();
        // Required integer. Zero and negative quantities are stored as given, since no check
        // exists in this class.
        return (int) proxyState.getRow$realm().getLong(columnInfo.quantityIndex);
    }

    /**
     * Same write path as the other integer setters; a value from JSON is read with getInt or
     * nextInt before it arrives here.
     */
    @Override
    public void realmSet$quantity(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.quantityIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.quantityIndex, value);
    }

    @Override
    public double realmGet$menu_price() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the stored double unchanged, with no rounding, so a value such as 0.1 comes back
        // as the same double that was written.
        return proxyState.getRow$realm().getDouble(columnInfo.menu_priceIndex);
    }

    @Override
    public void realmSet$menu_price(double value) {
        // Written with setDouble on both branches; NaN and infinities are not filtered here.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.menu_priceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.menu_priceIndex, value);
    }

    @Override
    public int realmGet$menu_category_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Required integer, narrowed from the stored long on each read.
        return (int) proxyState.getRow$realm().getLong(columnInfo.menu_category_idIndex);
    }

    @Override
    public void realmSet$menu_category_id(int value) {
        // Same two-branch write as the other integer fields; only the column index differs.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.menu_category_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.menu_category_idIndex, value);
    }

    @Override
    public int realmGet$menu_category_cid() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowing read of another required integer column.
        return (int) proxyState.getRow$realm().getLong(columnInfo.menu_category_cidIndex);
    }

    @Override
    public void realmSet$menu_category_cid(int value) {
        // Uses the shared construction and post-construction branches.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.menu_category_cidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.menu_category_cidIndex, value);
    }

    @Override
    public int realmGet$menu_category_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowing read; like all getters it fails fast on an invalid realm before touching the
        // row.
        return (int) proxyState.getRow$realm().getLong(columnInfo.menu_category_type_idIndex);
    }

    @Override
    public void realmSet$menu_category_type_id(int value) {
        // Same integer write path; the table default flag is set only while under construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.menu_category_type_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.menu_category_type_idIndex, value);
    }

    @Override
    public int realmGet$menu_category_type_cid() {
        proxyState.getRealm$realm().checkIfValid();
        // Last of the category identifiers; read with the same long-to-int cast.
        return (int) proxyState.getRow$realm().getLong(columnInfo.menu_category_type_cidIndex);
    }

    @Override
    public void realmSet$menu_category_type_cid(int value) {
        // Identical branch structure to the other integer setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.menu_category_type_cidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.menu_category_type_cidIndex, value);
    }

    @Override
    public double realmGet$price_excluded() {
        proxyState.getRealm$realm().checkIfValid();
        // Second double column. Like menu_price it is required and read without conversion.
        return proxyState.getRow$realm().getDouble(columnInfo.price_excludedIndex);
    }

    @Override
    public void realmSet$price_excluded(double value) {
        // Written with setDouble; the construction branch flags the write as a default value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.price_excludedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.price_excludedIndex, value);
    }

    @Override
    public int realmGet$already_print_kitchen() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored as an int column, not a boolean, so any int value is kept as written; nothing
        // here limits it to 0 or 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.already_print_kitchenIndex);
    }

    @Override
    public void realmSet$already_print_kitchen(int value) {
        // Same write path as the integer setters above.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.already_print_kitchenIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.already_print_kitchenIndex, value);
    }

    @Override
    public int realmGet$need_print() {
        proxyState.getRealm$realm().checkIfValid();
        // Also an int column; values other than 0 and 1 are stored and returned unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.need_printIndex);
    }

    @Override
    public void realmSet$need_print(int value) {
        // Same integer write path; construction writes depend only on the default-value policy.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.need_printIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.need_printIndex, value);
    }

    @Override
    public Date realmGet$voided_at() {
        proxyState.getRealm$realm().checkIfValid();
        // voided_at is one of four nullable DATE columns. A null cell is reported as null before
        // getDate is called, so callers get null rather than a date.
        if (proxyState.getRow$realm().isNull(columnInfo.voided_atIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.voided_atIndex);
    }

    @Override
    public void realmSet$voided_at(Date value) {
        // Nullable date: null becomes setNull and any other value setDate, on both branches.
        // Unlike menu_name, null is a legal value here.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.voided_atIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.voided_atIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.voided_atIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.voided_atIndex, value);
    }

    @Override
    public Date realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null-first read as voided_at; an imported row without this key keeps its stored
        // value, which may be null.
        if (proxyState.getRow$realm().isNull(columnInfo.created_atIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.created_atIndex);
    }

    @Override
    public void realmSet$created_at(Date value) {
        // Two-branch date write; during construction both the null and the date write carry the
        // default flag.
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
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.created_atIndex, value);
    }

    @Override
    public Date realmGet$updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        // Null-aware date read shared by all four timestamp columns.
        if (proxyState.getRow$realm().isNull(columnInfo.updated_atIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updated_atIndex);
    }

    @Override
    public void realmSet$updated_at(Date value) {
        // Null clears the stored timestamp. insertOrUpdate clears it the same way when the source
        // value is null, while insert leaves the column untouched.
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
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.updated_atIndex, value);
    }

    @Override
    public Date realmGet$deleted_at() {
        proxyState.getRealm$realm().checkIfValid();
        // Null-aware read. A non-null value here is simply a stored timestamp; this class does not
        // remove or filter rows based on it.
        if (proxyState.getRow$realm().isNull(columnInfo.deleted_atIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.deleted_atIndex);
    }

    @Override
    public void realmSet$deleted_at(Date value) {
        // Same nullable date write as the other three timestamps.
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
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.deleted_atIndex, value);
    }

    /**
     * Declares the table layout this proxy expects: 26 persisted properties and 0 computed ones.
     * The three links come first, then id as the only primary-key and indexed column, then 18
     * required values, then 4 nullable dates. The comment on arguments refers to the three
     * booleans of addPersistedProperty.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ShopOrderSetMenu", 26, 0);
        builder.addPersistedLinkProperty("option", RealmFieldType.OBJECT, "ShopOrderSetMenuOption");
        builder.addPersistedLinkProperty("preferences", RealmFieldType.LIST, "ShopOrderSetMenuPreference");
        builder.addPersistedLinkProperty("notes", RealmFieldType.LIST, "ShopOrderSetMenuNote");
        // arguments: primary key, indexed, required
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("cid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shop_order_set_section_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shop_order_set_section_cid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shop_order_set_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shop_order_set_cid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shop_menu_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shop_menu_cid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("menu_name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("quantity", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("menu_price", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("menu_category_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("menu_category_cid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("menu_category_type_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("menu_category_type_cid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("price_excluded", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("already_print_kitchen", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("need_print", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("voided_at", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("created_at", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("updated_at", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("deleted_at", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    /**
     * Returns the layout built at class initialisation; the same object is returned on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column map for the given schema by looking up all 26 columns by name.
     */
    public static ShopOrderSetMenuColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShopOrderSetMenuColumnInfo(schemaInfo);
    }

    /**
     * Returns the same internal table name used to look up the object schema.
     */
    public static String getSimpleClassName() {
        return "ShopOrderSetMenu";
    }

    /**
     * Exposes the internal class name as a compile-time constant; it has to stay equal to the name
     * passed to getObjectSchemaInfo and to the schema builder.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ShopOrderSetMenu";
    }

    /**
     * Imports one JSON object. With update true and a non-null id that already exists, the
     * existing row is wrapped with default values off. Otherwise a new object is created with the
     * JSON id, and the link fields named in the JSON are marked as excluded so construction does
     * not fill them. Each key present is then applied through the setters; absent keys leave
     * stored values unchanged, and nested objects are imported recursively with the same update
     * flag.
     */
    @SuppressWarnings("cast")
    public static ShopOrderSetMenu createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // A capacity of 3 matches the three link fields, which are the only names ever added to
        // this list.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ShopOrderSetMenu.class);
            final ShopOrderSetMenuColumnInfo columnInfo = (ShopOrderSetMenuColumnInfo) realm.getSchema().getColumnInfo(ShopOrderSetMenu.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing key, so in
            // either case rowIndex stays NO_MATCH and the code falls through to creation. A
            // missing id then throws below.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values off and an empty exclude list: the wrapped row keeps its
                    // current contents until the keys below overwrite them. The finally block
                    // clears the context even if construction throws, so a later proxy on this
                    // thread cannot pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ShopOrderSetMenu.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("option")) {
                excludeFields.add("option");
            }
            if (json.has("preferences")) {
                excludeFields.add("preferences");
            }
            if (json.has("notes")) {
                excludeFields.add("notes");
            }
            // The id decides the primary key of the new row. A JSON null is passed to
            // createObjectInternal as a null key, a number is read with getInt, and a missing key
            // aborts with IllegalArgumentException before any row is created.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy) realm.createObjectInternal(ShopOrderSetMenu.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy) realm.createObjectInternal(ShopOrderSetMenu.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here the same setters serve a new or an existing object. Construction is finished
        // in both cases, so each call writes straight to the row.
        final com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface objProxy = (com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) obj;
        if (json.has("option")) {
            if (json.isNull("option")) {
                objProxy.realmSet$option(null);
            } else {
                // The nested option is imported first through the option proxy, which returns a
                // managed object that can then be linked by row index.
                ShopOrderSetMenuOption optionObj = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("option"), update);
                objProxy.realmSet$option(optionObj);
            }
        }
        if (json.has("preferences")) {
            if (json.isNull("preferences")) {
                objProxy.realmSet$preferences(null);
            } else {
                // The list is cleared before appending, so the JSON array replaces the stored list
                // rather than extending it. For an array of two objects the list ends with exactly
                // those two, in array order. getJSONObject means each element must be a JSON
                // object.
                objProxy.realmGet$preferences().clear();
                JSONArray array = json.getJSONArray("preferences");
                for (int i = 0; i < array.length(); i++) {
                    ShopOrderSetMenuPreference item = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$preferences().add(item);
                }
            }
        }
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                objProxy.realmSet$notes(null);
            } else {
                // Same replace-then-append handling for notes; each element is created or updated
                // through the note proxy with the caller's update flag.
                objProxy.realmGet$notes().clear();
                JSONArray array = json.getJSONArray("notes");
                for (int i = 0; i < array.length(); i++) {
                    ShopOrderSetMenuNote item = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$notes().add(item);
                }
            }
        }
        // The required numbers share one pattern: an explicit JSON null throws, and a present
        // value is read and set. getInt accepts numbers and numeric strings and truncates
        // fractions, so 2.9 would be stored as 2. An absent key is skipped, so a new object keeps
        // the value assigned during construction.
        if (json.has("cid")) {
            if (json.isNull("cid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cid' to null.");
            } else {
                objProxy.realmSet$cid((int) json.getInt("cid"));
            }
        }
        if (json.has("shop_order_set_section_id")) {
            if (json.isNull("shop_order_set_section_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shop_order_set_section_id' to null.");
            } else {
                objProxy.realmSet$shop_order_set_section_id((int) json.getInt("shop_order_set_section_id"));
            }
        }
        if (json.has("shop_order_set_section_cid")) {
            if (json.isNull("shop_order_set_section_cid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shop_order_set_section_cid' to null.");
            } else {
                objProxy.realmSet$shop_order_set_section_cid((int) json.getInt("shop_order_set_section_cid"));
            }
        }
        if (json.has("shop_order_set_id")) {
            if (json.isNull("shop_order_set_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shop_order_set_id' to null.");
            } else {
                objProxy.realmSet$shop_order_set_id((int) json.getInt("shop_order_set_id"));
            }
        }
        if (json.has("shop_order_set_cid")) {
            if (json.isNull("shop_order_set_cid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shop_order_set_cid' to null.");
            } else {
                objProxy.realmSet$shop_order_set_cid((int) json.getInt("shop_order_set_cid"));
            }
        }
        if (json.has("shop_menu_id")) {
            if (json.isNull("shop_menu_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shop_menu_id' to null.");
            } else {
                objProxy.realmSet$shop_menu_id((int) json.getInt("shop_menu_id"));
            }
        }
        if (json.has("shop_menu_cid")) {
            if (json.isNull("shop_menu_cid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shop_menu_cid' to null.");
            } else {
                objProxy.realmSet$shop_menu_cid((int) json.getInt("shop_menu_cid"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("menu_name")) {
            if (json.isNull("menu_name")) {
                // menu_name differs from the numeric fields: a JSON null is passed on to the
                // setter, which then throws because the column is required.
                objProxy.realmSet$menu_name(null);
            } else {
                objProxy.realmSet$menu_name((String) json.getString("menu_name"));
            }
        }
        if (json.has("quantity")) {
            if (json.isNull("quantity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'quantity' to null.");
            } else {
                objProxy.realmSet$quantity((int) json.getInt("quantity"));
            }
        }
        if (json.has("menu_price")) {
            if (json.isNull("menu_price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'menu_price' to null.");
            } else {
                // getDouble reads numbers and numeric strings; the explicit double cast does not
                // change the value.
                objProxy.realmSet$menu_price((double) json.getDouble("menu_price"));
            }
        }
        if (json.has("menu_category_id")) {
            if (json.isNull("menu_category_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'menu_category_id' to null.");
            } else {
                objProxy.realmSet$menu_category_id((int) json.getInt("menu_category_id"));
            }
        }
        if (json.has("menu_category_cid")) {
            if (json.isNull("menu_category_cid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'menu_category_cid' to null.");
            } else {
                objProxy.realmSet$menu_category_cid((int) json.getInt("menu_category_cid"));
            }
        }
        if (json.has("menu_category_type_id")) {
            if (json.isNull("menu_category_type_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'menu_category_type_id' to null.");
            } else {
                objProxy.realmSet$menu_category_type_id((int) json.getInt("menu_category_type_id"));
            }
        }
        if (json.has("menu_category_type_cid")) {
            if (json.isNull("menu_category_type_cid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'menu_category_type_cid' to null.");
            } else {
                objProxy.realmSet$menu_category_type_cid((int) json.getInt("menu_category_type_cid"));
            }
        }
        if (json.has("price_excluded")) {
            if (json.isNull("price_excluded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'price_excluded' to null.");
            } else {
                objProxy.realmSet$price_excluded((double) json.getDouble("price_excluded"));
            }
        }
        if (json.has("already_print_kitchen")) {
            if (json.isNull("already_print_kitchen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'already_print_kitchen' to null.");
            } else {
                objProxy.realmSet$already_print_kitchen((int) json.getInt("already_print_kitchen"));
            }
        }
        if (json.has("need_print")) {
            if (json.isNull("need_print")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'need_print' to null.");
            } else {
                objProxy.realmSet$need_print((int) json.getInt("need_print"));
            }
        }
        if (json.has("voided_at")) {
            if (json.isNull("voided_at")) {
                objProxy.realmSet$voided_at(null);
            } else {
                // Dates accept a string, parsed by JsonUtils.stringToDate, or a number read as
                // milliseconds since the epoch. For example 0 gives the epoch instant and 86400000
                // one day later. An explicit null clears the field.
                Object timestamp = json.get("voided_at");
                if (timestamp instanceof String) {
                    objProxy.realmSet$voided_at(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$voided_at(new Date(json.getLong("voided_at")));
                }
            }
        }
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
        // The returned object is managed, either the wrapped existing row or the newly created
        // one.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a plain ShopOrderSetMenu, then copies it into the
     * realm with copyToRealm once the object has been fully read. Names may come in any order,
     * unknown names are skipped, and a null or missing id throws. Nested options, preferences and
     * notes are created through their proxies' stream readers as their tokens arrive.
     */
    @SuppressWarnings("cast")
    public static ShopOrderSetMenu createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // obj stays a plain model instance until the copyToRealm call at the end, so the setters
        // here fill an object that has no row yet.
        ShopOrderSetMenu obj = new ShopOrderSetMenu();
        final com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface objProxy = (com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("option")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The JSON null is consumed with skipValue before the link is cleared, so the
                    // reader is positioned on the next name.
                    reader.skipValue();
                    objProxy.realmSet$option(null);
                } else {
                    ShopOrderSetMenuOption optionObj = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$option(optionObj);
                }
            } else if (name.equals("preferences")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$preferences(null);
                } else {
                        // A fresh list is assigned and each array element appended as it is read.
                        // A second 'preferences' key in the same object would replace the first
                        // list, since a new list is assigned each time.
                        objProxy.realmSet$preferences(new RealmList<ShopOrderSetMenuPreference>());
                        reader.beginArray();
                        while (reader.hasNext()) {
                            ShopOrderSetMenuPreference item = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.createUsingJsonStream(realm, reader);
                            objProxy.realmGet$preferences().add(item);
                        }
                        reader.endArray();
                    }
            } else if (name.equals("notes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$notes(null);
                } else {
                        // Same fresh-list handling for notes; the array is closed with endArray
                        // once hasNext reports no more elements.
                        objProxy.realmSet$notes(new RealmList<ShopOrderSetMenuNote>());
                        reader.beginArray();
                        while (reader.hasNext()) {
                            ShopOrderSetMenuNote item = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.createUsingJsonStream(realm, reader);
                            objProxy.realmGet$notes().add(item);
                        }
                        reader.endArray();
                    }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing. A valid id sets
                    // jsonHasPrimaryKey, which is checked only after the whole object has been
                    // read, so the id may appear at any position.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("cid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cid' to null.");
                } else {
                    objProxy.realmSet$cid((int) reader.nextInt());
                }
            } else if (name.equals("shop_order_set_section_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shop_order_set_section_id' to null.");
                } else {
                    objProxy.realmSet$shop_order_set_section_id((int) reader.nextInt());
                }
            } else if (name.equals("shop_order_set_section_cid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shop_order_set_section_cid' to null.");
                } else {
                    objProxy.realmSet$shop_order_set_section_cid((int) reader.nextInt());
                }
            } else if (name.equals("shop_order_set_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shop_order_set_id' to null.");
                } else {
                    objProxy.realmSet$shop_order_set_id((int) reader.nextInt());
                }
            } else if (name.equals("shop_order_set_cid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shop_order_set_cid' to null.");
                } else {
                    objProxy.realmSet$shop_order_set_cid((int) reader.nextInt());
                }
            } else if (name.equals("shop_menu_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shop_menu_id' to null.");
                } else {
                    objProxy.realmSet$shop_menu_id((int) reader.nextInt());
                }
            } else if (name.equals("shop_menu_cid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shop_menu_cid' to null.");
                } else {
                    objProxy.realmSet$shop_menu_cid((int) reader.nextInt());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("menu_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$menu_name(null);
                } else {
                    // A JSON null goes to the setter, which on a plain model instance just stores
                    // null; the required-string check applies only when copyToRealm writes the
                    // row.
                    objProxy.realmSet$menu_name((String) reader.nextString());
                }
            } else if (name.equals("quantity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'quantity' to null.");
                } else {
                    objProxy.realmSet$quantity((int) reader.nextInt());
                }
            } else if (name.equals("menu_price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'menu_price' to null.");
                } else {
                    objProxy.realmSet$menu_price((double) reader.nextDouble());
                }
            } else if (name.equals("menu_category_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'menu_category_id' to null.");
                } else {
                    objProxy.realmSet$menu_category_id((int) reader.nextInt());
                }
            } else if (name.equals("menu_category_cid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'menu_category_cid' to null.");
                } else {
                    objProxy.realmSet$menu_category_cid((int) reader.nextInt());
                }
            } else if (name.equals("menu_category_type_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'menu_category_type_id' to null.");
                } else {
                    objProxy.realmSet$menu_category_type_id((int) reader.nextInt());
                }
            } else if (name.equals("menu_category_type_cid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'menu_category_type_cid' to null.");
                } else {
                    objProxy.realmSet$menu_category_type_cid((int) reader.nextInt());
                }
            } else if (name.equals("price_excluded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'price_excluded' to null.");
                } else {
                    objProxy.realmSet$price_excluded((double) reader.nextDouble());
                }
            } else if (name.equals("already_print_kitchen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'already_print_kitchen' to null.");
                } else {
                    objProxy.realmSet$already_print_kitchen((int) reader.nextInt());
                }
            } else if (name.equals("need_print")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'need_print' to null.");
                } else {
                    objProxy.realmSet$need_print((int) reader.nextInt());
                }
            } else if (name.equals("voided_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$voided_at(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Numeric timestamps are milliseconds. Only values of 0 or more are stored, so
                    // -1 or any other negative number leaves the field as it was. A string token
                    // is handed to JsonUtils.stringToDate.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$voided_at(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$voided_at(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$created_at(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same numeric-or-string handling; for example 1000 gives one second after the
                    // epoch, while -1 is not written.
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
                    // updated_at follows the same rule: a negative number is read from the stream
                    // but not assigned.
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
                    // deleted_at uses the same three cases: null clears it, a number of 0 or more
                    // becomes a Date, and a string is parsed.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$deleted_at(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$deleted_at(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown names are skipped with their whole value, nested objects and arrays
                // included, so extra JSON keys are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The id check runs only after endObject, so a missing id is found only once the whole
        // object has been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The plain object and its unmanaged nested values are copied in one call; the managed
        // copy is returned, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. The context is filled with default values off, the
     * constructor picks it up through realm$injectObjectContext, and the context is cleared
     * straight after, so the next proxy built on this thread does not inherit this row.
     */
    private static com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ShopOrderSetMenu.class), false, Collections.<String>emptyList());
        io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy obj = new io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Turns any ShopOrderSetMenu into a managed one in this realm. A proxy already in a realm with
     * the same path is returned as it is, and a proxy from another thread is rejected. An object
     * already in the cache returns its copy. With update true, an existing row with the same id is
     * wrapped and overwritten through update; otherwise copy creates a new row.
     */
    public static ShopOrderSetMenu copyOrUpdate(Realm realm, ShopOrderSetMenuColumnInfo columnInfo, ShopOrderSetMenu object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Managed objects cannot cross threads, so a proxy whose realm has another thread
                // id throws before anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm file, so no copy is made
                // and the instance itself is returned.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results for this whole operation, so an
        // object reached twice, through a list and a link for instance, produces one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ShopOrderSetMenu) cachedRealmObject;
        }

        io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ShopOrderSetMenu.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Looks up the row by the source's int id. NO_MATCH turns canUpdate off, so a missing
            // row leads to creation, not to an error.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy();
                    // The wrapper is cached before update runs, so a nested object that links back
                    // to this source gets this proxy from the cache instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true and id 7 present gives update; update true and id 7 absent, or
        // update false, gives copy. copy still receives the caller's update flag for its nested
        // objects.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ShopOrderSetMenu copy(Realm realm, ShopOrderSetMenuColumnInfo columnInfo, ShopOrderSetMenu newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit means this source was already copied earlier in the same operation, so that
        // copy is returned and no second row is made.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ShopOrderSetMenu) cachedRealmObject;
        }

        com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface realmObjectSource = (com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) newObject;

        Table table = realm.getTable(ShopOrderSetMenu.class);
        // All value columns are gathered in the builder and written in one createNewObject call.
        // Links are set afterwards, because they need the new row to exist.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.cidIndex, realmObjectSource.realmGet$cid());
        builder.addInteger(columnInfo.shop_order_set_section_idIndex, realmObjectSource.realmGet$shop_order_set_section_id());
        builder.addInteger(columnInfo.shop_order_set_section_cidIndex, realmObjectSource.realmGet$shop_order_set_section_cid());
        builder.addInteger(columnInfo.shop_order_set_idIndex, realmObjectSource.realmGet$shop_order_set_id());
        builder.addInteger(columnInfo.shop_order_set_cidIndex, realmObjectSource.realmGet$shop_order_set_cid());
        builder.addInteger(columnInfo.shop_menu_idIndex, realmObjectSource.realmGet$shop_menu_id());
        builder.addInteger(columnInfo.shop_menu_cidIndex, realmObjectSource.realmGet$shop_menu_cid());
        builder.addInteger(columnInfo.statusIndex, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.menu_nameIndex, realmObjectSource.realmGet$menu_name());
        builder.addInteger(columnInfo.quantityIndex, realmObjectSource.realmGet$quantity());
        builder.addDouble(columnInfo.menu_priceIndex, realmObjectSource.realmGet$menu_price());
        builder.addInteger(columnInfo.menu_category_idIndex, realmObjectSource.realmGet$menu_category_id());
        builder.addInteger(columnInfo.menu_category_cidIndex, realmObjectSource.realmGet$menu_category_cid());
        builder.addInteger(columnInfo.menu_category_type_idIndex, realmObjectSource.realmGet$menu_category_type_id());
        builder.addInteger(columnInfo.menu_category_type_cidIndex, realmObjectSource.realmGet$menu_category_type_cid());
        builder.addDouble(columnInfo.price_excludedIndex, realmObjectSource.realmGet$price_excluded());
        builder.addInteger(columnInfo.already_print_kitchenIndex, realmObjectSource.realmGet$already_print_kitchen());
        builder.addInteger(columnInfo.need_printIndex, realmObjectSource.realmGet$need_print());
        builder.addDate(columnInfo.voided_atIndex, realmObjectSource.realmGet$voided_at());
        builder.addDate(columnInfo.created_atIndex, realmObjectSource.realmGet$created_at());
        builder.addDate(columnInfo.updated_atIndex, realmObjectSource.realmGet$updated_at());
        builder.addDate(columnInfo.deleted_atIndex, realmObjectSource.realmGet$deleted_at());

        // Create the underlying object and cache it before setting any object/objectlist references
        com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        ShopOrderSetMenuOption optionObj = realmObjectSource.realmGet$option();
        if (optionObj == null) {
            realmObjectCopy.realmSet$option(null);
        } else {
            // A cached option is linked directly; otherwise the option proxy's copyOrUpdate
            // creates or updates it with the same update flag and shared cache.
            ShopOrderSetMenuOption cachedoptionObj = (ShopOrderSetMenuOption) cache.get(optionObj);
            if (cachedoptionObj != null) {
                realmObjectCopy.realmSet$option(cachedoptionObj);
            } else {
                realmObjectCopy.realmSet$option(com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.ShopOrderSetMenuOptionColumnInfo) realm.getSchema().getColumnInfo(ShopOrderSetMenuOption.class), optionObj, update, cache, flags));
            }
        }

        RealmList<ShopOrderSetMenuPreference> preferencesList = realmObjectSource.realmGet$preferences();
        if (preferencesList != null) {
            // The new row's list starts from clear, then each source item is added in order: taken
            // from the cache if already handled, or passed through the preference proxy's
            // copyOrUpdate otherwise.
            RealmList<ShopOrderSetMenuPreference> preferencesRealmList = realmObjectCopy.realmGet$preferences();
            preferencesRealmList.clear();
            for (int i = 0; i < preferencesList.size(); i++) {
                ShopOrderSetMenuPreference preferencesItem = preferencesList.get(i);
                ShopOrderSetMenuPreference cachepreferences = (ShopOrderSetMenuPreference) cache.get(preferencesItem);
                if (cachepreferences != null) {
                    preferencesRealmList.add(cachepreferences);
                } else {
                    preferencesRealmList.add(com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.ShopOrderSetMenuPreferenceColumnInfo) realm.getSchema().getColumnInfo(ShopOrderSetMenuPreference.class), preferencesItem, update, cache, flags));
                }
            }
        }

        RealmList<ShopOrderSetMenuNote> notesList = realmObjectSource.realmGet$notes();
        if (notesList != null) {
            // Notes are copied the same way: cache first, then the note proxy's copyOrUpdate,
            // keeping the source order.
            RealmList<ShopOrderSetMenuNote> notesRealmList = realmObjectCopy.realmGet$notes();
            notesRealmList.clear();
            for (int i = 0; i < notesList.size(); i++) {
                ShopOrderSetMenuNote notesItem = notesList.get(i);
                ShopOrderSetMenuNote cachenotes = (ShopOrderSetMenuNote) cache.get(notesItem);
                if (cachenotes != null) {
                    notesRealmList.add(cachenotes);
                } else {
                    notesRealmList.add(com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.ShopOrderSetMenuNoteColumnInfo) realm.getSchema().getColumnInfo(ShopOrderSetMenuNote.class), notesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object and its links straight to the table through native calls and returns the
     * row index. An object already in this realm path just returns its own row index. Otherwise a
     * new row is created with the object's id, and an id that is already present throws. The cache
     * maps each written object to its row index, so nested objects shared across the graph are
     * inserted once.
     */
    public static long insert(Realm realm, ShopOrderSetMenu object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null &&
                    objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ShopOrderSetMenu.class);
        long tableNativePtr = table.getNativePtr();
        ShopOrderSetMenuColumnInfo columnInfo = (ShopOrderSetMenuColumnInfo) realm.getSchema().getColumnInfo(ShopOrderSetMenu.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$id();
        // primaryKeyValue is a boxed int here, so the lookup by id always runs.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$id());
        } else {
            // insert never overwrites: for example, inserting id 5 when a row with id 5 exists
            // throws here, and insertOrUpdate is the variant that reuses the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before links are followed, so a nested object that refers back
        // here reuses this row instead of inserting it again.
        cache.put(object, rowIndex);
        ShopOrderSetMenuOption optionObj = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$option();
        if (optionObj != null) {
            Long cacheoption = cache.get(optionObj);
            if (cacheoption == null) {
                cacheoption = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.insert(realm, optionObj, cache);
            }
            // A null option is skipped rather than nullified, which suffices because the row was
            // just created. The link stores the option's row index, found in the cache or returned
            // by the option proxy's insert.
            Table.nativeSetLink(tableNativePtr, columnInfo.optionIndex, rowIndex, cacheoption, false);
        }

        RealmList<ShopOrderSetMenuPreference> preferencesList = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$preferences();
        if (preferencesList != null) {
            // The row is new, so its link list starts empty and each item is simply appended;
            // cached items reuse their rows, and the rest are inserted through the preference
            // proxy.
            OsList preferencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preferencesIndex);
            for (ShopOrderSetMenuPreference preferencesItem : preferencesList) {
                Long cachepreferences = cache.get(preferencesItem);
                if (cachepreferences == null) {
                    cachepreferences = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.insert(realm, preferencesItem, cache);
                }
                preferencesOsList.addRow(cachepreferences);
            }
        }

        RealmList<ShopOrderSetMenuNote> notesList = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$notes();
        if (notesList != null) {
            // Same append-only handling for notes on the new row.
            OsList notesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notesIndex);
            for (ShopOrderSetMenuNote notesItem : notesList) {
                Long cachenotes = cache.get(notesItem);
                if (cachenotes == null) {
                    cachenotes = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.insert(realm, notesItem, cache);
                }
                notesOsList.addRow(cachenotes);
            }
        }

        // Value columns are written after the links with the default flag off; every int is
        // widened to a long for nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_set_section_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_order_set_section_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_set_section_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_order_set_section_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_set_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_order_set_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_set_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_order_set_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_menu_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_menu_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_menu_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_menu_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$status(), false);
        String realmGet$menu_name = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_name();
        // A null menu_name is skipped, leaving the column with whatever the new row was given on
        // creation.
        if (realmGet$menu_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.menu_nameIndex, rowIndex, realmGet$menu_name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.quantityIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$quantity(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.menu_priceIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_price(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_category_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_category_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_type_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_category_type_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_type_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_category_type_cid(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.price_excludedIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$price_excluded(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.already_print_kitchenIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$already_print_kitchen(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.need_printIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$need_print(), false);
        java.util.Date realmGet$voided_at = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$voided_at();
        // Dates are stored as milliseconds from getTime; a null date is skipped, so the new row
        // keeps its initial value.
        if (realmGet$voided_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.voided_atIndex, rowIndex, realmGet$voided_at.getTime(), false);
        }
        java.util.Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
        }
        java.util.Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
        }
        java.util.Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$deleted_at();
        if (realmGet$deleted_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Bulk variant of insert that shares one table, pointer and column map across the iterator.
     * Objects already in the cache are skipped entirely, managed objects of this realm only record
     * their row index, and every other object goes through the same create-or-throw and link steps
     * as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ShopOrderSetMenu.class);
        long tableNativePtr = table.getNativePtr();
        ShopOrderSetMenuColumnInfo columnInfo = (ShopOrderSetMenuColumnInfo) realm.getSchema().getColumnInfo(ShopOrderSetMenu.class);
        long pkColumnIndex = columnInfo.idIndex;
        ShopOrderSetMenu object = null;
        while (objects.hasNext()) {
            object = (ShopOrderSetMenu) objects.next();
            // Without this check an object appearing twice in the iterator would hit the
            // duplicate-key branch on its second pass.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null &&
                            objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object of this realm path is only recorded and skipped, so
                        // later links to it reuse its row.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                ShopOrderSetMenuOption optionObj = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$option();
                if (optionObj != null) {
                    Long cacheoption = cache.get(optionObj);
                    if (cacheoption == null) {
                        cacheoption = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.insert(realm, optionObj, cache);
                    }
                    // Uses Table.setLink on the table object instead of the static native call
                    // used by the single-object insert; the default flag is false in both.
                    table.setLink(columnInfo.optionIndex, rowIndex, cacheoption, false);
                }

                RealmList<ShopOrderSetMenuPreference> preferencesList = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$preferences();
                if (preferencesList != null) {
                    OsList preferencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preferencesIndex);
                    for (ShopOrderSetMenuPreference preferencesItem : preferencesList) {
                        Long cachepreferences = cache.get(preferencesItem);
                        if (cachepreferences == null) {
                            cachepreferences = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.insert(realm, preferencesItem, cache);
                        }
                        preferencesOsList.addRow(cachepreferences);
                    }
                }

                RealmList<ShopOrderSetMenuNote> notesList = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$notes();
                if (notesList != null) {
                    OsList notesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notesIndex);
                    for (ShopOrderSetMenuNote notesItem : notesList) {
                        Long cachenotes = cache.get(notesItem);
                        if (cachenotes == null) {
                            cachenotes = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.insert(realm, notesItem, cache);
                        }
                        notesOsList.addRow(cachenotes);
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_set_section_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_order_set_section_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_set_section_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_order_set_section_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_set_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_order_set_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_set_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_order_set_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_menu_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_menu_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_menu_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_menu_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$status(), false);
                String realmGet$menu_name = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_name();
                if (realmGet$menu_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.menu_nameIndex, rowIndex, realmGet$menu_name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.quantityIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$quantity(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.menu_priceIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_price(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_category_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_category_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_type_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_category_type_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_type_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_category_type_cid(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.price_excludedIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$price_excluded(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.already_print_kitchenIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$already_print_kitchen(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.need_printIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$need_print(), false);
                java.util.Date realmGet$voided_at = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$voided_at();
                if (realmGet$voided_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.voided_atIndex, rowIndex, realmGet$voided_at.getTime(), false);
                }
                java.util.Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
                }
                java.util.Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
                }
                java.util.Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$deleted_at();
                if (realmGet$deleted_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and fully overwritten instead of
     * causing an error. Because the row may hold old data, every field is written: a null option
     * clears the link, lists are synced, and null strings and dates are written as null. Returns
     * the row index and records it in the cache.
     */
    public static long insertOrUpdate(Realm realm, ShopOrderSetMenu object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null &&
                    objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ShopOrderSetMenu.class);
        long tableNativePtr = table.getNativePtr();
        ShopOrderSetMenuColumnInfo columnInfo = (ShopOrderSetMenuColumnInfo) realm.getSchema().getColumnInfo(ShopOrderSetMenu.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$id());
        }
        // Only a missing id creates a row; a match keeps rowIndex, so the fields below overwrite
        // the existing row in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        ShopOrderSetMenuOption optionObj = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$option();
        if (optionObj != null) {
            Long cacheoption = cache.get(optionObj);
            if (cacheoption == null) {
                cacheoption = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.insertOrUpdate(realm, optionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.optionIndex, rowIndex, cacheoption, false);
        }  else {
            // The row may be reused, so a null option must clear any link left from before, which
            // insert never needs to do.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.optionIndex, rowIndex);
        }

        OsList preferencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preferencesIndex);
        RealmList<ShopOrderSetMenuPreference> preferencesList = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$preferences();
        // Example: the stored list has 3 entries and the source has 3, so slots 0 to 2 are
        // replaced with setRow. If the sizes differ, or the source list is null, the stored list
        // is emptied and the source items, if any, appended.
        if (preferencesList != null && preferencesList.size() == preferencesOsList.size()) {
            int objects = preferencesList.size();
            for (int i = 0; i < objects; i++) {
                ShopOrderSetMenuPreference preferencesItem = preferencesList.get(i);
                Long cachepreferences = cache.get(preferencesItem);
                if (cachepreferences == null) {
                    cachepreferences = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.insertOrUpdate(realm, preferencesItem, cache);
                }
                // Each item goes through insertOrUpdate of the preference proxy, so a nested row
                // with a matching key is updated rather than duplicated.
                preferencesOsList.setRow(i, cachepreferences);
            }
        } else {
            preferencesOsList.removeAll();
            if (preferencesList != null) {
                for (ShopOrderSetMenuPreference preferencesItem : preferencesList) {
                    Long cachepreferences = cache.get(preferencesItem);
                    if (cachepreferences == null) {
                        cachepreferences = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.insertOrUpdate(realm, preferencesItem, cache);
                    }
                    preferencesOsList.addRow(cachepreferences);
                }
            }
        }

        OsList notesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notesIndex);
        RealmList<ShopOrderSetMenuNote> notesList = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$notes();
        // Notes use the same length-based choice; the row indices of new or updated notes come
        // from the cache or from the note proxy.
        if (notesList != null && notesList.size() == notesOsList.size()) {
            int objects = notesList.size();
            for (int i = 0; i < objects; i++) {
                ShopOrderSetMenuNote notesItem = notesList.get(i);
                Long cachenotes = cache.get(notesItem);
                if (cachenotes == null) {
                    cachenotes = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.insertOrUpdate(realm, notesItem, cache);
                }
                notesOsList.setRow(i, cachenotes);
            }
        } else {
            notesOsList.removeAll();
            if (notesList != null) {
                for (ShopOrderSetMenuNote notesItem : notesList) {
                    Long cachenotes = cache.get(notesItem);
                    if (cachenotes == null) {
                        cachenotes = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.insertOrUpdate(realm, notesItem, cache);
                    }
                    notesOsList.addRow(cachenotes);
                }
            }
        }

        // Value columns overwrite whatever the reused row held, and the default flag is false on
        // every write.
        Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_set_section_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_order_set_section_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_set_section_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_order_set_section_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_set_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_order_set_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_set_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_order_set_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_menu_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_menu_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_menu_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_menu_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$status(), false);
        String realmGet$menu_name = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_name();
        if (realmGet$menu_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.menu_nameIndex, rowIndex, realmGet$menu_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.menu_nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.quantityIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$quantity(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.menu_priceIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_price(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_category_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_category_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_type_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_category_type_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_type_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_category_type_cid(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.price_excludedIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$price_excluded(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.already_print_kitchenIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$already_print_kitchen(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.need_printIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$need_print(), false);
        java.util.Date realmGet$voided_at = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$voided_at();
        if (realmGet$voided_at != null) {
            // A non-null date is written as milliseconds; a null writes a null cell, so an update
            // can clear a timestamp that was set before.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.voided_atIndex, rowIndex, realmGet$voided_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.voided_atIndex, rowIndex, false);
        }
        java.util.Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
        }
        java.util.Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
        }
        java.util.Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$deleted_at();
        if (realmGet$deleted_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk variant of insertOrUpdate over an iterator. It skips objects already in the cache,
     * records managed objects of this realm without writing them, and reuses or creates rows by
     * id. For each remaining object it applies the same link clearing, list syncing and null
     * writing as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ShopOrderSetMenu.class);
        long tableNativePtr = table.getNativePtr();
        ShopOrderSetMenuColumnInfo columnInfo = (ShopOrderSetMenuColumnInfo) realm.getSchema().getColumnInfo(ShopOrderSetMenu.class);
        long pkColumnIndex = columnInfo.idIndex;
        ShopOrderSetMenu object = null;
        while (objects.hasNext()) {
            object = (ShopOrderSetMenu) objects.next();
            // The cache check keeps an object that appears twice in the iterator, or was already
            // reached as a nested value, from being written a second time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null &&
                            objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                ShopOrderSetMenuOption optionObj = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$option();
                if (optionObj != null) {
                    Long cacheoption = cache.get(optionObj);
                    if (cacheoption == null) {
                        cacheoption = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.insertOrUpdate(realm, optionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.optionIndex, rowIndex, cacheoption, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.optionIndex, rowIndex);
                }

                OsList preferencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preferencesIndex);
                RealmList<ShopOrderSetMenuPreference> preferencesList = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$preferences();
                // objectsCount is a local name that keeps it apart from the iterator parameter
                // called objects; the comparison itself matches the single-object version.
                if (preferencesList != null && preferencesList.size() == preferencesOsList.size()) {
                    int objectsCount = preferencesList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        ShopOrderSetMenuPreference preferencesItem = preferencesList.get(i);
                        Long cachepreferences = cache.get(preferencesItem);
                        if (cachepreferences == null) {
                            cachepreferences = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.insertOrUpdate(realm, preferencesItem, cache);
                        }
                        preferencesOsList.setRow(i, cachepreferences);
                    }
                } else {
                    preferencesOsList.removeAll();
                    if (preferencesList != null) {
                        for (ShopOrderSetMenuPreference preferencesItem : preferencesList) {
                            Long cachepreferences = cache.get(preferencesItem);
                            if (cachepreferences == null) {
                                cachepreferences = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.insertOrUpdate(realm, preferencesItem, cache);
                            }
                            preferencesOsList.addRow(cachepreferences);
                        }
                    }
                }

                OsList notesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notesIndex);
                RealmList<ShopOrderSetMenuNote> notesList = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$notes();
                if (notesList != null && notesList.size() == notesOsList.size()) {
                    int objectsCount = notesList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        ShopOrderSetMenuNote notesItem = notesList.get(i);
                        Long cachenotes = cache.get(notesItem);
                        if (cachenotes == null) {
                            cachenotes = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.insertOrUpdate(realm, notesItem, cache);
                        }
                        notesOsList.setRow(i, cachenotes);
                    }
                } else {
                    notesOsList.removeAll();
                    if (notesList != null) {
                        for (ShopOrderSetMenuNote notesItem : notesList) {
                            Long cachenotes = cache.get(notesItem);
                            if (cachenotes == null) {
                                cachenotes = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.insertOrUpdate(realm, notesItem, cache);
                            }
                            notesOsList.addRow(cachenotes);
                        }
                    }
                }

                // Every value column is overwritten for each object, so a reused row ends with
                // exactly the source object's values.
                Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_set_section_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_order_set_section_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_set_section_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_order_set_section_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_set_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_order_set_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_set_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_order_set_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_menu_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_menu_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_menu_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$shop_menu_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$status(), false);
                String realmGet$menu_name = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_name();
                if (realmGet$menu_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.menu_nameIndex, rowIndex, realmGet$menu_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.menu_nameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.quantityIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$quantity(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.menu_priceIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_price(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_category_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_category_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_type_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_category_type_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_type_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$menu_category_type_cid(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.price_excludedIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$price_excluded(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.already_print_kitchenIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$already_print_kitchen(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.need_printIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$need_print(), false);
                java.util.Date realmGet$voided_at = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$voided_at();
                if (realmGet$voided_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.voided_atIndex, rowIndex, realmGet$voided_at.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.voided_atIndex, rowIndex, false);
                }
                java.util.Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
                }
                java.util.Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
                }
                java.util.Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) object).realmGet$deleted_at();
                if (realmGet$deleted_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy that descends at most maxDepth levels below the starting object.
     * Past that depth it returns null. The cache maps each source to its copy and the shallowest
     * depth at which it was built, so shared or cyclic references return one copy, and a copy
     * first reached deep down is refilled when it is met again closer to the root.
     */
    public static ShopOrderSetMenu createDetachedCopy(ShopOrderSetMenu realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ShopOrderSetMenu unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ShopOrderSetMenu();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: an object first copied at depth 2 and met again at depth 1 is refilled with
            // minDepth set to 1, so one more level of its links is copied. Met again at depth 2 or
            // deeper, the cached copy is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (ShopOrderSetMenu)cachedObject.object;
            }
            unmanagedObject = (ShopOrderSetMenu)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface unmanagedCopy = (com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) unmanagedObject;
        com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface realmSource = (com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) realmObject;

        // Deep copy of option
        unmanagedCopy.realmSet$option(com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.createDetachedCopy(realmSource.realmGet$option(), currentDepth + 1, maxDepth, cache));

        // Deep copy of preferences
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$preferences(null);
        } else {
            RealmList<ShopOrderSetMenuPreference> managedpreferencesList = realmSource.realmGet$preferences();
            RealmList<ShopOrderSetMenuPreference> unmanagedpreferencesList = new RealmList<ShopOrderSetMenuPreference>();
            // The new list is attached before it is filled, and each item is copied at depth + 1
            // with the shared cache.
            unmanagedCopy.realmSet$preferences(unmanagedpreferencesList);
            int nextDepth = currentDepth + 1;
            int size = managedpreferencesList.size();
            for (int i = 0; i < size; i++) {
                ShopOrderSetMenuPreference item = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.createDetachedCopy(managedpreferencesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpreferencesList.add(item);
            }
        }

        // Deep copy of notes
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$notes(null);
        } else {
            RealmList<ShopOrderSetMenuNote> managednotesList = realmSource.realmGet$notes();
            RealmList<ShopOrderSetMenuNote> unmanagednotesList = new RealmList<ShopOrderSetMenuNote>();
            // Same depth handling for notes: each item is copied one level deeper, and an item
            // beyond maxDepth is added as null by the note proxy.
            unmanagedCopy.realmSet$notes(unmanagednotesList);
            int nextDepth = currentDepth + 1;
            int size = managednotesList.size();
            for (int i = 0; i < size; i++) {
                ShopOrderSetMenuNote item = com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.createDetachedCopy(managednotesList.get(i), nextDepth, maxDepth, cache);
                unmanagednotesList.add(item);
            }
        }
        // Value fields are copied at every depth, id included; the target is a plain model
        // instance, so its setters store the values directly.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$cid(realmSource.realmGet$cid());
        unmanagedCopy.realmSet$shop_order_set_section_id(realmSource.realmGet$shop_order_set_section_id());
        unmanagedCopy.realmSet$shop_order_set_section_cid(realmSource.realmGet$shop_order_set_section_cid());
        unmanagedCopy.realmSet$shop_order_set_id(realmSource.realmGet$shop_order_set_id());
        unmanagedCopy.realmSet$shop_order_set_cid(realmSource.realmGet$shop_order_set_cid());
        unmanagedCopy.realmSet$shop_menu_id(realmSource.realmGet$shop_menu_id());
        unmanagedCopy.realmSet$shop_menu_cid(realmSource.realmGet$shop_menu_cid());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$menu_name(realmSource.realmGet$menu_name());
        unmanagedCopy.realmSet$quantity(realmSource.realmGet$quantity());
        unmanagedCopy.realmSet$menu_price(realmSource.realmGet$menu_price());
        unmanagedCopy.realmSet$menu_category_id(realmSource.realmGet$menu_category_id());
        unmanagedCopy.realmSet$menu_category_cid(realmSource.realmGet$menu_category_cid());
        unmanagedCopy.realmSet$menu_category_type_id(realmSource.realmGet$menu_category_type_id());
        unmanagedCopy.realmSet$menu_category_type_cid(realmSource.realmGet$menu_category_type_cid());
        unmanagedCopy.realmSet$price_excluded(realmSource.realmGet$price_excluded());
        unmanagedCopy.realmSet$already_print_kitchen(realmSource.realmGet$already_print_kitchen());
        unmanagedCopy.realmSet$need_print(realmSource.realmGet$need_print());
        unmanagedCopy.realmSet$voided_at(realmSource.realmGet$voided_at());
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());
        unmanagedCopy.realmSet$deleted_at(realmSource.realmGet$deleted_at());

        return unmanagedObject;
    }

    /**
     * Overwrites the managed row behind realmObject with every field of newObject and returns
     * realmObject. Links and lists are resolved to managed objects first, through the cache or
     * through the nested proxies' copyOrUpdate with update true. All columns, id included, are
     * then written in a single updateExistingObject call.
     */
    static ShopOrderSetMenu update(Realm realm, ShopOrderSetMenuColumnInfo columnInfo, ShopOrderSetMenu realmObject, ShopOrderSetMenu newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface realmObjectTarget = (com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) realmObject;
        com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface realmObjectSource = (com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface) newObject;
        Table table = realm.getTable(ShopOrderSetMenu.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        ShopOrderSetMenuOption optionObj = realmObjectSource.realmGet$option();
        if (optionObj == null) {
            // A null option is written as an explicit null, so an update clears a stored link
            // instead of keeping it.
            builder.addNull(columnInfo.optionIndex);
        } else {
            ShopOrderSetMenuOption cacheoption = (ShopOrderSetMenuOption) cache.get(optionObj);
            if (cacheoption != null) {
                builder.addObject(columnInfo.optionIndex, cacheoption);
            } else {
                builder.addObject(columnInfo.optionIndex, com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.ShopOrderSetMenuOptionColumnInfo) realm.getSchema().getColumnInfo(ShopOrderSetMenuOption.class), optionObj, true, cache, flags));
            }
        }

        RealmList<ShopOrderSetMenuPreference> preferencesList = realmObjectSource.realmGet$preferences();
        if (preferencesList != null) {
            RealmList<ShopOrderSetMenuPreference> preferencesManagedList = new RealmList<ShopOrderSetMenuPreference>();
            // Each item is resolved to a managed object before the list is handed to the builder.
            // Items already in the cache are reused, which also ends cycles through this object.
            for (int i = 0; i < preferencesList.size(); i++) {
                ShopOrderSetMenuPreference preferencesItem = preferencesList.get(i);
                ShopOrderSetMenuPreference cachepreferences = (ShopOrderSetMenuPreference) cache.get(preferencesItem);
                if (cachepreferences != null) {
                    preferencesManagedList.add(cachepreferences);
                } else {
                    preferencesManagedList.add(com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.ShopOrderSetMenuPreferenceColumnInfo) realm.getSchema().getColumnInfo(ShopOrderSetMenuPreference.class), preferencesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.preferencesIndex, preferencesManagedList);
        } else {
            // A null source list is written as an empty list, so the stored preferences are
            // cleared rather than kept.
            builder.addObjectList(columnInfo.preferencesIndex, new RealmList<ShopOrderSetMenuPreference>());
        }

        RealmList<ShopOrderSetMenuNote> notesList = realmObjectSource.realmGet$notes();
        if (notesList != null) {
            RealmList<ShopOrderSetMenuNote> notesManagedList = new RealmList<ShopOrderSetMenuNote>();
            for (int i = 0; i < notesList.size(); i++) {
                ShopOrderSetMenuNote notesItem = notesList.get(i);
                ShopOrderSetMenuNote cachenotes = (ShopOrderSetMenuNote) cache.get(notesItem);
                if (cachenotes != null) {
                    notesManagedList.add(cachenotes);
                } else {
                    notesManagedList.add(com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxy.ShopOrderSetMenuNoteColumnInfo) realm.getSchema().getColumnInfo(ShopOrderSetMenuNote.class), notesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.notesIndex, notesManagedList);
        } else {
            // Notes behave the same: null in the source empties the stored list.
            builder.addObjectList(columnInfo.notesIndex, new RealmList<ShopOrderSetMenuNote>());
        }

        // The id is written as well; it matches the row found by the id lookup in copyOrUpdate.
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.cidIndex, realmObjectSource.realmGet$cid());
        builder.addInteger(columnInfo.shop_order_set_section_idIndex, realmObjectSource.realmGet$shop_order_set_section_id());
        builder.addInteger(columnInfo.shop_order_set_section_cidIndex, realmObjectSource.realmGet$shop_order_set_section_cid());
        builder.addInteger(columnInfo.shop_order_set_idIndex, realmObjectSource.realmGet$shop_order_set_id());
        builder.addInteger(columnInfo.shop_order_set_cidIndex, realmObjectSource.realmGet$shop_order_set_cid());
        builder.addInteger(columnInfo.shop_menu_idIndex, realmObjectSource.realmGet$shop_menu_id());
        builder.addInteger(columnInfo.shop_menu_cidIndex, realmObjectSource.realmGet$shop_menu_cid());
        builder.addInteger(columnInfo.statusIndex, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.menu_nameIndex, realmObjectSource.realmGet$menu_name());
        builder.addInteger(columnInfo.quantityIndex, realmObjectSource.realmGet$quantity());
        builder.addDouble(columnInfo.menu_priceIndex, realmObjectSource.realmGet$menu_price());
        builder.addInteger(columnInfo.menu_category_idIndex, realmObjectSource.realmGet$menu_category_id());
        builder.addInteger(columnInfo.menu_category_cidIndex, realmObjectSource.realmGet$menu_category_cid());
        builder.addInteger(columnInfo.menu_category_type_idIndex, realmObjectSource.realmGet$menu_category_type_id());
        builder.addInteger(columnInfo.menu_category_type_cidIndex, realmObjectSource.realmGet$menu_category_type_cid());
        builder.addDouble(columnInfo.price_excludedIndex, realmObjectSource.realmGet$price_excluded());
        builder.addInteger(columnInfo.already_print_kitchenIndex, realmObjectSource.realmGet$already_print_kitchen());
        builder.addInteger(columnInfo.need_printIndex, realmObjectSource.realmGet$need_print());
        builder.addDate(columnInfo.voided_atIndex, realmObjectSource.realmGet$voided_at());
        builder.addDate(columnInfo.created_atIndex, realmObjectSource.realmGet$created_at());
        builder.addDate(columnInfo.updated_atIndex, realmObjectSource.realmGet$updated_at());
        builder.addDate(columnInfo.deleted_atIndex, realmObjectSource.realmGet$deleted_at());

        // Applies every collected value to the row whose id matches, in one step; until this call
        // the row still holds its old contents.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives library code access to the realm and row behind this proxy; every static helper in
        // this class reads it to detect objects that are already managed.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Identity is the realm path, table name and row index, not field values, so two proxies
        // of the same row hash alike. Example: with rowIndex 5 the last term adds 5. With rowIndex
        // 4294967299, shifting by 32 gives 1, the XOR gives 4294967298, and the int cast keeps 2.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal; a plain ShopOrderSetMenu with the same
        // values is never equal to a managed one.
        if (o == null || getClass() != o.getClass()) return false;

        com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy aShopOrderSetMenu = (com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aShopOrderSetMenu.proxyState.getRealm$realm().getPath();
        // Paths, then table names, then row indices are compared, so two proxies are equal exactly
        // when they point at the same row of the same table in the same realm file.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aShopOrderSetMenu.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aShopOrderSetMenu.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
