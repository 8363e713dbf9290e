/*
 * Backs the ShopOrderMenu model with one row of a Realm table: each realmGet$/realmSet$ accessor
 * reads or writes one column through the row held in proxyState, using column indices resolved
 * once by name into ShopOrderMenuColumnInfo. Static helpers move whole objects between Java and
 * storage: two JSON readers parse input into rows, copyOrUpdate picks copy for a new row or update
 * for a row with the same id, insert and insertOrUpdate write directly through native table
 * pointers, and createDetachedCopy builds unmanaged copies down to a chosen depth. The option link
 * and the preferences and notes lists are handled by calling the matching static methods of the
 * related proxy classes. The same cache map is threaded through all those calls, so an object
 * reached twice resolves to one row. A proxy is only constructed after a thread-local object
 * context is set, and each site that builds one sets that context, constructs the proxy and clears
 * the context again.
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
 * Subclasses the model so a managed instance can be passed wherever a ShopOrderMenu is expected,
 * while every accessor is overridden to use the stored row instead of Java fields. columnInfo and
 * proxyState belong to one proxy and are filled by realm$injectObjectContext. preferencesRealmList
 * and notesRealmList cache list wrappers, so repeated getter calls return the same RealmList
 * object.
 */
@SuppressWarnings("all")
public class com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy extends com.prironix.POSERVA.realm.objects.ShopOrderMenu
    implements RealmObjectProxy, com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface {

    /**
     * Maps each of the 25 persisted properties to its native column index, found by name in the
     * schema, plus the highest column index of the table. The static helpers fetch it with
     * realm.getSchema().getColumnInfo and cast it, so it must stay the ColumnInfo type registered
     * for ShopOrderMenu.
     */
    static final class ShopOrderMenuColumnInfo extends ColumnInfo {
        /**
         * Each ...Index field holds the column index for the property of the same name; because
         * the indices are looked up by name, accessors never depend on the declaration order of
         * the columns in storage.
         */
        long optionIndex;
        long preferencesIndex;
        long notesIndex;
        long idIndex;
        long cidIndex;
        long generated_idIndex;
        long generated_cidIndex;
        long shop_menu_idIndex;
        long shop_menu_cidIndex;
        long shop_order_idIndex;
        long shop_order_cidIndex;
        long statusIndex;
        long menu_nameIndex;
        long menu_priceIndex;
        long price_excludedIndex;
        long quantityIndex;
        long deleted_flagIndex;
        long menu_category_idIndex;
        long menu_category_cidIndex;
        long menu_category_type_idIndex;
        long menu_category_type_cidIndex;
        long voided_atIndex;
        long created_atIndex;
        long updated_atIndex;
        long deleted_atIndex;
        /**
         * Not a property column: it is the table's highest column index, taken after all columns
         * are registered and handed to OsObjectBuilder in copy and update.
         */
        long maxColumnIndexValue;

        /**
         * super(25) tells the base class to expect exactly the 25 addColumnDetails calls below, so
         * adding a property means raising this count and adding a matching call. Each call passes
         * the same name twice, as Java field name and as column name in the schema, because no
         * property is stored under another name.
         */
        ShopOrderMenuColumnInfo(OsSchemaInfo schemaInfo) {
            super(25);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ShopOrderMenu");
            this.optionIndex = addColumnDetails("option", "option", objectSchemaInfo);
            this.preferencesIndex = addColumnDetails("preferences", "preferences", objectSchemaInfo);
            this.notesIndex = addColumnDetails("notes", "notes", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.cidIndex = addColumnDetails("cid", "cid", objectSchemaInfo);
            this.generated_idIndex = addColumnDetails("generated_id", "generated_id", objectSchemaInfo);
            this.generated_cidIndex = addColumnDetails("generated_cid", "generated_cid", objectSchemaInfo);
            this.shop_menu_idIndex = addColumnDetails("shop_menu_id", "shop_menu_id", objectSchemaInfo);
            this.shop_menu_cidIndex = addColumnDetails("shop_menu_cid", "shop_menu_cid", objectSchemaInfo);
            this.shop_order_idIndex = addColumnDetails("shop_order_id", "shop_order_id", objectSchemaInfo);
            this.shop_order_cidIndex = addColumnDetails("shop_order_cid", "shop_order_cid", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.menu_nameIndex = addColumnDetails("menu_name", "menu_name", objectSchemaInfo);
            this.menu_priceIndex = addColumnDetails("menu_price", "menu_price", objectSchemaInfo);
            this.price_excludedIndex = addColumnDetails("price_excluded", "price_excluded", objectSchemaInfo);
            this.quantityIndex = addColumnDetails("quantity", "quantity", objectSchemaInfo);
            this.deleted_flagIndex = addColumnDetails("deleted_flag", "deleted_flag", objectSchemaInfo);
            this.menu_category_idIndex = addColumnDetails("menu_category_id", "menu_category_id", objectSchemaInfo);
            this.menu_category_cidIndex = addColumnDetails("menu_category_cid", "menu_category_cid", objectSchemaInfo);
            this.menu_category_type_idIndex = addColumnDetails("menu_category_type_id", "menu_category_type_id", objectSchemaInfo);
            this.menu_category_type_cidIndex = addColumnDetails("menu_category_type_cid", "menu_category_type_cid", objectSchemaInfo);
            this.voided_atIndex = addColumnDetails("voided_at", "voided_at", objectSchemaInfo);
            this.created_atIndex = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.updated_atIndex = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.deleted_atIndex = addColumnDetails("deleted_at", "deleted_at", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of an existing column map; mutable is passed to the base class to say
         * whether the copy may be changed later. copy(src, this) then takes every index, so the
         * new map carries its own values and no longer reads from src.
         */
        ShopOrderMenuColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutableColumnInfo) {
            return new ShopOrderMenuColumnInfo(this, mutableColumnInfo);
        }

        /**
         * Copies every index field and maxColumnIndexValue from src to dst. Both casts throw
         * ClassCastException for any other ColumnInfo subclass, so this only pairs
         * ShopOrderMenuColumnInfo instances. A field added to the class must also be copied here,
         * or copies would hold 0 for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ShopOrderMenuColumnInfo src = (ShopOrderMenuColumnInfo) rawSrc;
            final ShopOrderMenuColumnInfo dst = (ShopOrderMenuColumnInfo) rawDst;
            dst.optionIndex = src.optionIndex;
            dst.preferencesIndex = src.preferencesIndex;
            dst.notesIndex = src.notesIndex;
            dst.idIndex = src.idIndex;
            dst.cidIndex = src.cidIndex;
            dst.generated_idIndex = src.generated_idIndex;
            dst.generated_cidIndex = src.generated_cidIndex;
            dst.shop_menu_idIndex = src.shop_menu_idIndex;
            dst.shop_menu_cidIndex = src.shop_menu_cidIndex;
            dst.shop_order_idIndex = src.shop_order_idIndex;
            dst.shop_order_cidIndex = src.shop_order_cidIndex;
            dst.statusIndex = src.statusIndex;
            dst.menu_nameIndex = src.menu_nameIndex;
            dst.menu_priceIndex = src.menu_priceIndex;
            dst.price_excludedIndex = src.price_excludedIndex;
            dst.quantityIndex = src.quantityIndex;
            dst.deleted_flagIndex = src.deleted_flagIndex;
            dst.menu_category_idIndex = src.menu_category_idIndex;
            dst.menu_category_cidIndex = src.menu_category_cidIndex;
            dst.menu_category_type_idIndex = src.menu_category_type_idIndex;
            dst.menu_category_type_cidIndex = src.menu_category_type_cidIndex;
            dst.voided_atIndex = src.voided_atIndex;
            dst.created_atIndex = src.created_atIndex;
            dst.updated_atIndex = src.updated_atIndex;
            dst.deleted_atIndex = src.deleted_atIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once, when the class is initialised, and returned as the same instance by
     * getExpectedObjectSchemaInfo on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until realm$injectObjectContext runs; every accessor dereferences them
     * without a null check, so a proxy is usable only after injection.
     */
    private ShopOrderMenuColumnInfo columnInfo;
    private ProxyState<com.prironix.POSERVA.realm.objects.ShopOrderMenu> proxyState;
    /**
     * Lazily created wrappers over this row's two list columns; once a getter builds one it is
     * kept for the life of the proxy.
     */
    private RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference> preferencesRealmList;
    private RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuNote> notesRealmList;

    /**
     * Calls setConstructionFinished on proxyState, so proxyState must already have been filled by
     * realm$injectObjectContext from a prepared thread-local context before this body runs;
     * without that context it would be null here. Until this call, isUnderConstruction is true and
     * the setters treat writes as default values.
     */
    com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, the row, the column map, the accept-default flag and the excluded field
     * names from the thread-local context that the caller prepared. The early return makes
     * injection happen once per proxy, so a later call cannot rebind an existing proxy to another
     * row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ShopOrderMenuColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.prironix.POSERVA.realm.objects.ShopOrderMenu>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null when the link column is empty; otherwise asks the Realm for a
     * ShopOrderMenuOption on the linked row index, with default values off and no excluded fields.
     * Each call builds a new object for the option instead of reusing a cached one.
     */
    @SuppressWarnings("cast")
    public com.prironix.POSERVA.realm.objects.ShopOrderMenuOption realmGet$option() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.optionIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.prironix.POSERVA.realm.objects.ShopOrderMenuOption.class, proxyState.getRow$realm().getLink(columnInfo.optionIndex), false, Collections.<String>emptyList());
    }

    /**
     * Has two paths. While the proxy is under construction, the write counts as a default value:
     * it may be skipped, and an unmanaged option is first copied into the Realm so a row index
     * exists to link to. After construction no copy is made, so the value must already be a valid
     * managed object.
     */
    public void realmSet$option(com.prironix.POSERVA.realm.objects.ShopOrderMenuOption value) {
        if (proxyState.isUnderConstruction()) {
            // Defaults are dropped when the context says not to accept them, or when "option" is
            // among the excluded field names taken from the object context.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("option")) {
                return;
            }
            // copyToRealm gives an unmanaged option its own row; the cast assumes this proxy's
            // BaseRealm is a Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.optionIndex);
            } else {
                proxyState.checkValidObject(value);
                // Written through the table with the trailing flag set to true, which marks the
                // link as a default value written during construction.
                row.getTable().setLink(columnInfo.optionIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // On a finished proxy the Realm is checked first, then checkValidObject validates the
        // target before its row index is read and linked; null simply unlinks.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.optionIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.optionIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Builds a managed RealmList over the row's preferences column on first use and stores it in
     * preferencesRealmList; later calls return that same wrapper, which reads the stored list and
     * not a snapshot.
     */
    public RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference> realmGet$preferences() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (preferencesRealmList != null) {
            return preferencesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.preferencesIndex);
            preferencesRealmList = new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference>(com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference.class, osList, proxyState.getRealm$realm());
            return preferencesRealmList;
        }
    }

    /**
     * Replaces the stored preference links with the elements of value. Under construction an
     * unmanaged list is rebuilt so each unmanaged element is copied into the Realm first, while
     * nulls and managed elements are kept as they are. Unlike realmSet$option, this branch does
     * not return, so the rebuilt list then goes through the same write path as a normal call.
     */
    public void realmSet$preferences(RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("preferences")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference> original = value;
                value = new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference>();
                for (com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference item : original) {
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
        // Example: with 3 stored entries and a value of 3, setRow overwrites positions 0 to 2
        // without resizing; with a value of 2 or 4 entries, or null, the list is emptied with
        // removeAll and each element is appended, so null leaves it empty.
        if (value != null && value.size() == osList.size()) {
            // Same size: replace the elements in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference linkedObject = value.get(i);
                // checkValidObject runs on every element before its row index is read, so each
                // element must be a managed object this Realm accepts.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Uses the same caching scheme as realmGet$preferences, over the notes column: the first call
     * builds the managed RealmList and keeps it in notesRealmList.
     */
    public RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuNote> realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (notesRealmList != null) {
            return notesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.notesIndex);
            notesRealmList = new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuNote>(com.prironix.POSERVA.realm.objects.ShopOrderMenuNote.class, osList, proxyState.getRealm$realm());
            return notesRealmList;
        }
    }

    /**
     * Mirrors realmSet$preferences for ShopOrderMenuNote. Under construction the call is skipped
     * when defaults are refused or "notes" is excluded, and an unmanaged list is rebuilt with its
     * unmanaged items copied via copyToRealm. The write then overwrites positions in place when
     * the sizes match, or clears and appends otherwise.
     */
    public void realmSet$notes(RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuNote> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("notes")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuNote> original = value;
                value = new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuNote>();
                for (com.prironix.POSERVA.realm.objects.ShopOrderMenuNote item : original) {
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
        if (value != null && value.size() == osList.size()) {
            // Same size: replace the elements in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderMenuNote linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // removeAll runs before the null check, so passing null clears the stored notes
            // instead of leaving them as they were.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderMenuNote linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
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
            // default value of the primary key field.
            return;
        }

        // This is the real setter that throws exception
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
    public String realmGet$generated_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.generated_idIndex);
    }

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

            // The trailing true marks this as a default-value write made during construction; the
            // post-construction path below uses the plain row setter.
            row.getTable().setString(columnInfo.generated_idIndex, row.getIndex(), value, true);

            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'generated_id' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.generated_idIndex, value);
    }

    @Override
    public String realmGet$generated_cid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.generated_cidIndex);
    }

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

            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'generated_cid' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.generated_cidIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$shop_menu_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.shop_menu_idIndex);
    }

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
    @SuppressWarnings("cast")
    public int realmGet$shop_menu_cid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.shop_menu_cidIndex);
    }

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
    @SuppressWarnings("cast")
    public int realmGet$shop_order_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.shop_order_idIndex);
    }

    @Override
    public void realmSet$shop_order_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();

            row.getTable().setLong(columnInfo.shop_order_idIndex, row.getIndex(), value, true);

            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.shop_order_idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$shop_order_cid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.shop_order_cidIndex);
    }

    @Override
    public void realmSet$shop_order_cid(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();

            row.getTable().setLong(columnInfo.shop_order_cidIndex, row.getIndex(), value, true);

            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.shop_order_cidIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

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
        return proxyState.getRow$realm().getString(columnInfo.menu_nameIndex);
    }

    @Override
    public void realmSet$menu_name(String value) {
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
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'menu_name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.menu_nameIndex, value);
    }

    @Override
    public double realmGet$menu_price() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.menu_priceIndex);
    }

    @Override
    public void realmSet$menu_price(double value) {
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
    public double realmGet$price_excluded() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.price_excludedIndex);
    }

    @Override
    public void realmSet$price_excluded(double value) {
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
    @SuppressWarnings("cast")
    public int realmGet$quantity() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.quantityIndex);
    }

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
    @SuppressWarnings("cast")
    public int realmGet$deleted_flag() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.deleted_flagIndex);
    }

    @Override
    public void realmSet$deleted_flag(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();

            row.getTable().setLong(columnInfo.deleted_flagIndex, row.getIndex(), value, true);

            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.deleted_flagIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$menu_category_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.menu_category_idIndex);
    }

    @Override
    public void realmSet$menu_category_id(int value) {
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
    @SuppressWarnings("cast")
    public int realmGet$menu_category_cid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.menu_category_cidIndex);
    }

    @Override
    public void realmSet$menu_category_cid(int value) {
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
    @SuppressWarnings("cast")
    public int realmGet$menu_category_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.menu_category_type_idIndex);
    }

    @Override
    public void realmSet$menu_category_type_id(int value) {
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
    @SuppressWarnings("cast")
    public int realmGet$menu_category_type_cid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.menu_category_type_cidIndex);
    }

    @Override
    public void realmSet$menu_category_type_cid(int value) {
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
    public Date realmGet$voided_at() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.voided_atIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.voided_atIndex);
    }

    @Override
    public void realmSet$voided_at(Date value) {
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
     * Declares the table layout this class expects: 25 persisted properties and no computed ones.
     * The three flags of addPersistedProperty are primary key, indexed and required. id has all
     * three, every other integer, double and string column is required, and the four Date columns
     * are the only nullable ones. Link properties name their target class, and the order matches
     * the addColumnDetails calls in ShopOrderMenuColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ShopOrderMenu", 25, 0);
        builder.addPersistedLinkProperty("option", RealmFieldType.OBJECT, "ShopOrderMenuOption");
        builder.addPersistedLinkProperty("preferences", RealmFieldType.LIST, "ShopOrderMenuPreference");
        builder.addPersistedLinkProperty("notes", RealmFieldType.LIST, "ShopOrderMenuNote");
        // As primary key, id is the column searched by findFirstLong and nativeFindFirstInt in the
        // create and update paths.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("cid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("generated_id", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("generated_cid", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("shop_menu_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shop_menu_cid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shop_order_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shop_order_cid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("menu_name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("menu_price", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("price_excluded", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("quantity", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("deleted_flag", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("menu_category_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("menu_category_cid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("menu_category_type_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("menu_category_type_cid", RealmFieldType.INTEGER, false, false, true);
        // Not required, which is why the Date setters accept null and the insert paths may leave
        // these columns unset.
        builder.addPersistedProperty("voided_at", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("created_at", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("updated_at", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("deleted_at", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation; nothing rebuilds it, so callers
     * all see the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against the schema of an opened Realm; the helpers below later read
     * this map back by casting realm.getSchema().getColumnInfo.
     */
    public static ShopOrderMenuColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShopOrderMenuColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name used for the table in the schema builder and in
     * ShopOrderMenuColumnInfo.
     */
    public static String getSimpleClassName() {
        return "ShopOrderMenu";
    }

    /**
     * Holds the table name as a compile-time constant, equal to the name used in the schema
     * builder and in getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ShopOrderMenu";
    }

    /**
     * Creates or updates a managed ShopOrderMenu from a JSONObject. When update is true and a
     * non-null id matches a row, that row is reused; otherwise a new row is created with the id
     * from the JSON, and a missing id key throws. Each key that is present is then applied through
     * the setters, so absent keys leave stored values alone, nulls clear the nullable fields and
     * nulls throw for required ones.
     */
    @SuppressWarnings("cast")
    public static com.prironix.POSERVA.realm.objects.ShopOrderMenu createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class);
            ShopOrderMenuColumnInfo columnInfo = (ShopOrderMenuColumnInfo) realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the lookup, so rowIndex stays NO_MATCH and the object is
            // created further down.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefault false makes the new proxy ignore default-value writes while it
                    // is built, so the existing row is not reset; the finally block clears the
                    // thread-local context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class), false, Collections.emptyList());
                    obj = new io.realm.com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, when the id is null, or when no row has this id.
        if (obj == null) {
            // Collects the link and list keys that appear in the JSON and passes them to
            // createObjectInternal with the id; the link and list setters skip default writes for
            // names found among the context's excluded fields.
            List<String> fields = new ArrayList<String>(3);
            if (json.has("option")) {
                fields.add("option");
            }
            if (json.has("preferences")) {
                fields.add("preferences");
            }
            if (json.has("notes")) {
                fields.add("notes");
            }
            // The key must be present even when its value is null; a null id reaches
            // createObjectInternal as a null primary key.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy) realm.createObjectInternal(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class, null, true, fields);
            } else {
                obj = (com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy) realm.createObjectInternal(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class, json.getInt("id"), true, fields);
            }
        }

        // A non-null option is created or updated recursively by the option proxy with the same
        // update flag and then linked; a JSON null unlinks it.
        if (json.has("option")) {
            if (json.isNull("option")) {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$option(null);
            } else {
                com.prironix.POSERVA.realm.objects.ShopOrderMenuOption optionObj = com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("option"), update);
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$option(optionObj);
            }
        }
        // Example: with update true and an existing row that links 4 preferences, an array of 2
        // clears the links, then each element is created or updated through the preference proxy
        // and appended, leaving exactly 2 links.
        if (json.has("preferences")) {
            if (json.isNull("preferences")) {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$preferences(null);
            } else {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmGet$preferences().clear();
                JSONArray array = json.getJSONArray("preferences");
                for (int i = 0; i < array.length(); i++) {
                    com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference item = com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmGet$preferences().add(item);
                }
            }
        }
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$notes(null);
            } else {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmGet$notes().clear();
                JSONArray array = json.getJSONArray("notes");
                for (int i = 0; i < array.length(); i++) {
                    com.prironix.POSERVA.realm.objects.ShopOrderMenuNote item = com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmGet$notes().add(item);
                }
            }
        }
        // The int and double fields accept no JSON null and each throws IllegalArgumentException
        // naming the field. A null for generated_id, generated_cid or menu_name is passed on
        // instead and rejected by its setter.
        if (json.has("cid")) {
            if (json.isNull("cid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cid' to null.");
            } else {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$cid((int) json.getInt("cid"));
            }
        }
        if (json.has("generated_id")) {
            if (json.isNull("generated_id")) {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$generated_id(null);
            } else {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$generated_id((String) json.getString("generated_id"));
            }
        }
        if (json.has("generated_cid")) {
            if (json.isNull("generated_cid")) {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$generated_cid(null);
            } else {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$generated_cid((String) json.getString("generated_cid"));
            }
        }
        if (json.has("shop_menu_id")) {
            if (json.isNull("shop_menu_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shop_menu_id' to null.");
            } else {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$shop_menu_id((int) json.getInt("shop_menu_id"));
            }
        }
        if (json.has("shop_menu_cid")) {
            if (json.isNull("shop_menu_cid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shop_menu_cid' to null.");
            } else {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$shop_menu_cid((int) json.getInt("shop_menu_cid"));
            }
        }
        if (json.has("shop_order_id")) {
            if (json.isNull("shop_order_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shop_order_id' to null.");
            } else {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$shop_order_id((int) json.getInt("shop_order_id"));
            }
        }
        if (json.has("shop_order_cid")) {
            if (json.isNull("shop_order_cid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shop_order_cid' to null.");
            } else {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$shop_order_cid((int) json.getInt("shop_order_cid"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("menu_name")) {
            if (json.isNull("menu_name")) {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$menu_name(null);
            } else {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$menu_name((String) json.getString("menu_name"));
            }
        }
        if (json.has("menu_price")) {
            if (json.isNull("menu_price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'menu_price' to null.");
            } else {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$menu_price((double) json.getDouble("menu_price"));
            }
        }
        if (json.has("price_excluded")) {
            if (json.isNull("price_excluded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'price_excluded' to null.");
            } else {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$price_excluded((double) json.getDouble("price_excluded"));
            }
        }
        if (json.has("quantity")) {
            if (json.isNull("quantity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'quantity' to null.");
            } else {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$quantity((int) json.getInt("quantity"));
            }
        }
        if (json.has("deleted_flag")) {
            if (json.isNull("deleted_flag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deleted_flag' to null.");
            } else {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$deleted_flag((int) json.getInt("deleted_flag"));
            }
        }
        if (json.has("menu_category_id")) {
            if (json.isNull("menu_category_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'menu_category_id' to null.");
            } else {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$menu_category_id((int) json.getInt("menu_category_id"));
            }
        }
        if (json.has("menu_category_cid")) {
            if (json.isNull("menu_category_cid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'menu_category_cid' to null.");
            } else {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$menu_category_cid((int) json.getInt("menu_category_cid"));
            }
        }
        if (json.has("menu_category_type_id")) {
            if (json.isNull("menu_category_type_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'menu_category_type_id' to null.");
            } else {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$menu_category_type_id((int) json.getInt("menu_category_type_id"));
            }
        }
        if (json.has("menu_category_type_cid")) {
            if (json.isNull("menu_category_type_cid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'menu_category_type_cid' to null.");
            } else {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$menu_category_type_cid((int) json.getInt("menu_category_type_cid"));
            }
        }
        // A timestamp given as a JSON string is parsed with JsonUtils.stringToDate; any other
        // non-null value is read with getLong as milliseconds since the epoch, so 1500 becomes a
        // Date 1.5 seconds after the epoch.
        if (json.has("voided_at")) {
            if (json.isNull("voided_at")) {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$voided_at(null);
            } else {
                Object timestamp = json.get("voided_at");
                if (timestamp instanceof String) {
                    ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$voided_at(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$voided_at(new Date(json.getLong("voided_at")));
                }
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$created_at(null);
            } else {
                Object timestamp = json.get("created_at");
                if (timestamp instanceof String) {
                    ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$created_at(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$created_at(new Date(json.getLong("created_at")));
                }
            }
        }
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$updated_at(null);
            } else {
                Object timestamp = json.get("updated_at");
                if (timestamp instanceof String) {
                    ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$updated_at(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$updated_at(new Date(json.getLong("updated_at")));
                }
            }
        }
        if (json.has("deleted_at")) {
            if (json.isNull("deleted_at")) {
                ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$deleted_at(null);
            } else {
                Object timestamp = json.get("deleted_at");
                if (timestamp instanceof String) {
                    ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$deleted_at(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj).realmSet$deleted_at(new Date(json.getLong("deleted_at")));
                }
            }
        }
        // Returns the managed proxy whether it was found or created; every write above went to its
        // row.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged ShopOrderMenu, then copies it into
     * the Realm with copyToRealm and returns the managed result. Unlike
     * createOrUpdateUsingJsonObject it never updates an existing row. The id must appear with a
     * non-null value, and its absence is only detected after the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static com.prironix.POSERVA.realm.objects.ShopOrderMenu createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain model instance and not this proxy class, so none of the proxy setters'
        // Realm checks apply until copyToRealm runs at the end.
        com.prironix.POSERVA.realm.objects.ShopOrderMenu obj = new com.prironix.POSERVA.realm.objects.ShopOrderMenu();
        final com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface objProxy = (com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) obj;
        boolean hasFoundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("option")) {
                // A null token is consumed with skipValue before acting, so the reader moves past
                // the value even when the branch then throws.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$option(null);
                } else {
                    com.prironix.POSERVA.realm.objects.ShopOrderMenuOption optionObj = com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$option(optionObj);
                }
            } else if (name.equals("preferences")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$preferences(null);
                } else {
                    // A fresh RealmList is set first and then filled through the getter, so items
                    // are added to the list object just stored on obj.
                    objProxy.realmSet$preferences(new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference item = com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$preferences().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("notes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$notes(null);
                } else {
                    objProxy.realmSet$notes(new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuNote>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.prironix.POSERVA.realm.objects.ShopOrderMenuNote item = com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$notes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("id")) {
                // A null id consumes the token and throws at once; hasFoundPrimaryKey is set only
                // after a value has actually been read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // Sets the key on the unmanaged object; the throwing realmSet$id of the proxy
                    // is not involved, because obj is not a proxy.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                hasFoundPrimaryKey = true;
            } else if (name.equals("cid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cid' to null.");
                } else {
                    objProxy.realmSet$cid((int) reader.nextInt());
                }
            } else if (name.equals("generated_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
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
            } else if (name.equals("shop_order_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shop_order_id' to null.");
                } else {
                    objProxy.realmSet$shop_order_id((int) reader.nextInt());
                }
            } else if (name.equals("shop_order_cid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shop_order_cid' to null.");
                } else {
                    objProxy.realmSet$shop_order_cid((int) reader.nextInt());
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
                    objProxy.realmSet$menu_name((String) reader.nextString());
                }
            } else if (name.equals("menu_price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'menu_price' to null.");
                } else {
                    objProxy.realmSet$menu_price((double) reader.nextDouble());
                }
            } else if (name.equals("price_excluded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'price_excluded' to null.");
                } else {
                    objProxy.realmSet$price_excluded((double) reader.nextDouble());
                }
            } else if (name.equals("quantity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'quantity' to null.");
                } else {
                    objProxy.realmSet$quantity((int) reader.nextInt());
                }
            } else if (name.equals("deleted_flag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deleted_flag' to null.");
                } else {
                    objProxy.realmSet$deleted_flag((int) reader.nextInt());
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
            } else if (name.equals("voided_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$voided_at(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$voided_at(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$voided_at((Date) JsonUtils.stringToDate(reader.nextString()));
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
                    objProxy.realmSet$created_at((Date) JsonUtils.stringToDate(reader.nextString()));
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
                    objProxy.realmSet$updated_at((Date) JsonUtils.stringToDate(reader.nextString()));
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
                    objProxy.realmSet$deleted_at((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown keys are skipped whole, including nested objects and arrays, so extra
                // fields in the input do no harm.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the whole object is consumed first; an object with no id
        // fails here even though its other fields were read.
        if (!hasFoundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm turns the unmanaged object, with the option and list items attached to it,
        // into managed rows; it fails if a row with this id already exists.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy: it prepares the thread-local context, constructs the
     * proxy, which reads that context, and clears the context again. With acceptDefault false and
     * no excluded fields, any default-value writes made during construction are dropped, so the
     * row keeps the values the builder wrote.
     */
    private static com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class), false, Collections.<String>emptyList());
        com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy obj = new com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed ShopOrderMenu for object. A proxy already in this Realm file is returned
     * as is, and one from a Realm on another thread is rejected. Otherwise the cache is checked,
     * and with update true the id is looked up. A matching row yields a proxy that update()
     * overwrites, and no match falls back to copy(), which creates a new row.
     */
    public static com.prironix.POSERVA.realm.objects.ShopOrderMenu copyOrUpdate(Realm realm, ShopOrderMenuColumnInfo columnInfo, com.prironix.POSERVA.realm.objects.ShopOrderMenu object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // but held by another thread's Realm instance throws instead of being returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the proxies already made for them in this operation; a hit
        // means the object was reached earlier through another reference.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.prironix.POSERVA.realm.objects.ShopOrderMenu) cachedRealmObject;
        }

        com.prironix.POSERVA.realm.objects.ShopOrderMenu realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // The id is read through the proxy interface, which works for both an unmanaged model
            // and a proxy from another Realm file.
            rowIndex = table.findFirstLong(pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy();
                    // Caching the proxy before update() runs lets a cycle that leads back to
                    // object resolve to this same row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. All scalar columns go into an OsObjectBuilder, the row is
     * created, and a proxy for it is cached. Only then are the option link and the two lists
     * filled, each by recursing into the related proxy's copyOrUpdate with the same update flag
     * and cache.
     */
    public static com.prironix.POSERVA.realm.objects.ShopOrderMenu copy(Realm realm, ShopOrderMenuColumnInfo columnInfo, com.prironix.POSERVA.realm.objects.ShopOrderMenu newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.prironix.POSERVA.realm.objects.ShopOrderMenu) cachedRealmObject;
        }

        com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface realmObjectSource = (com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) newObject;

        Table table = realm.getTable(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.cidIndex, realmObjectSource.realmGet$cid());
        builder.addString(columnInfo.generated_idIndex, realmObjectSource.realmGet$generated_id());
        builder.addString(columnInfo.generated_cidIndex, realmObjectSource.realmGet$generated_cid());
        builder.addInteger(columnInfo.shop_menu_idIndex, realmObjectSource.realmGet$shop_menu_id());
        builder.addInteger(columnInfo.shop_menu_cidIndex, realmObjectSource.realmGet$shop_menu_cid());
        builder.addInteger(columnInfo.shop_order_idIndex, realmObjectSource.realmGet$shop_order_id());
        builder.addInteger(columnInfo.shop_order_cidIndex, realmObjectSource.realmGet$shop_order_cid());
        builder.addInteger(columnInfo.statusIndex, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.menu_nameIndex, realmObjectSource.realmGet$menu_name());
        builder.addDouble(columnInfo.menu_priceIndex, realmObjectSource.realmGet$menu_price());
        builder.addDouble(columnInfo.price_excludedIndex, realmObjectSource.realmGet$price_excluded());
        builder.addInteger(columnInfo.quantityIndex, realmObjectSource.realmGet$quantity());
        builder.addInteger(columnInfo.deleted_flagIndex, realmObjectSource.realmGet$deleted_flag());
        builder.addInteger(columnInfo.menu_category_idIndex, realmObjectSource.realmGet$menu_category_id());
        builder.addInteger(columnInfo.menu_category_cidIndex, realmObjectSource.realmGet$menu_category_cid());
        builder.addInteger(columnInfo.menu_category_type_idIndex, realmObjectSource.realmGet$menu_category_type_id());
        builder.addInteger(columnInfo.menu_category_type_cidIndex, realmObjectSource.realmGet$menu_category_type_cid());
        builder.addDate(columnInfo.voided_atIndex, realmObjectSource.realmGet$voided_at());
        builder.addDate(columnInfo.created_atIndex, realmObjectSource.realmGet$created_at());
        builder.addDate(columnInfo.updated_atIndex, realmObjectSource.realmGet$updated_at());
        builder.addDate(columnInfo.deleted_atIndex, realmObjectSource.realmGet$deleted_at());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        com.prironix.POSERVA.realm.objects.ShopOrderMenuOption optionObj = realmObjectSource.realmGet$option();
        // A null source option is written explicitly as an empty link.
        if (optionObj == null) {
            realmObjectCopy.realmSet$option(null);
        } else {
            com.prironix.POSERVA.realm.objects.ShopOrderMenuOption cachedoption = (com.prironix.POSERVA.realm.objects.ShopOrderMenuOption) cache.get(optionObj);
            if (cachedoption != null) {
                realmObjectCopy.realmSet$option(cachedoption);
            } else {
                realmObjectCopy.realmSet$option(com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.ShopOrderMenuOptionColumnInfo) realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrderMenuOption.class), optionObj, update, cache, flags));
            }
        }

        // Example: for source preferences [p1, p2] where p1 was copied earlier in this operation,
        // p1's cached managed object is appended and p2 is copied or updated through the
        // preference proxy. A null source list leaves the new row's list as it was created.
        RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference> preferencesList = realmObjectSource.realmGet$preferences();
        if (preferencesList != null) {
            RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference> preferencesRealmList = realmObjectCopy.realmGet$preferences();
            // clear() makes the new list hold exactly the source elements, in order, whatever the
            // new row started with.
            preferencesRealmList.clear();
            for (int i = 0; i < preferencesList.size(); i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference preferencesItem = preferencesList.get(i);
                com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference cachepreferences = (com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference) cache.get(preferencesItem);
                if (cachepreferences != null) {
                    preferencesRealmList.add(cachepreferences);
                } else {
                    preferencesRealmList.add(com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.ShopOrderMenuPreferenceColumnInfo) realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference.class), preferencesItem, update, cache, flags));
                }
            }
        }

        RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuNote> notesList = realmObjectSource.realmGet$notes();
        if (notesList != null) {
            RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuNote> notesRealmList = realmObjectCopy.realmGet$notes();
            notesRealmList.clear();
            for (int i = 0; i < notesList.size(); i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderMenuNote notesItem = notesList.get(i);
                com.prironix.POSERVA.realm.objects.ShopOrderMenuNote cachenotes = (com.prironix.POSERVA.realm.objects.ShopOrderMenuNote) cache.get(notesItem);
                if (cachenotes != null) {
                    notesRealmList.add(cachenotes);
                } else {
                    notesRealmList.add(com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.ShopOrderMenuNoteColumnInfo) realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrderMenuNote.class), notesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row through native table calls and returns its row index without
     * building a proxy. An object already managed by this Realm file just returns its own row
     * index. Otherwise a row is created with the object's id, and an existing row with that id
     * makes Table.throwDuplicatePrimaryKeyException fail the call. The option and list items are
     * inserted recursively, reusing row indices already in cache.
     */
    public static long insert(Realm realm, com.prironix.POSERVA.realm.objects.ShopOrderMenu object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class);
        long tableNativePtr = table.getNativePtr();
        ShopOrderMenuColumnInfo columnInfo = (ShopOrderMenuColumnInfo) realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class);
        long pkColumnIndex = columnInfo.idIndex;
        Integer primaryKeyValue = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is recorded in cache before the links are written, so a reference cycle back to
        // this object resolves to rowIndex instead of inserting it twice.
        cache.put(object, rowIndex);

        com.prironix.POSERVA.realm.objects.ShopOrderMenuOption optionObj = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$option();
        if (optionObj != null) {
            Long cacheoption = cache.get(optionObj);
            if (cacheoption == null) {
                cacheoption = com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.insert(realm, optionObj, cache);
            }
            // The option link is written only when an option is present; with no option the new
            // row's link column stays as it was created.
            Table.nativeSetLink(tableNativePtr, columnInfo.optionIndex, rowIndex, cacheoption, false);
        }

        RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference> preferencesList = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$preferences();
        if (preferencesList != null) {
            // The OsList wraps this row's preferences column; each element's row index, from cache
            // or a recursive insert, is appended in source order.
            OsList preferencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preferencesIndex);
            for (com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference preferencesItem : preferencesList) {
                Long cachepreferences = cache.get(preferencesItem);
                if (cachepreferences == null) {
                    cachepreferences = com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.insert(realm, preferencesItem, cache);
                }
                preferencesOsList.addRow(cachepreferences);
            }
        }

        RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuNote> notesList = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$notes();
        if (notesList != null) {
            OsList notesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notesIndex);
            for (com.prironix.POSERVA.realm.objects.ShopOrderMenuNote notesItem : notesList) {
                Long cachenotes = cache.get(notesItem);
                if (cachenotes == null) {
                    cachenotes = com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.insert(realm, notesItem, cache);
                }
                notesOsList.addRow(cachenotes);
            }
        }

        // Scalars are written after the links. A null string or Date is skipped instead of written
        // as null, so that column keeps whatever the new row was created with.
        Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$cid(), false);
        String realmGet$generated_id = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$generated_id();
        if (realmGet$generated_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.generated_idIndex, rowIndex, realmGet$generated_id, false);
        }
        String realmGet$generated_cid = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$generated_cid();
        if (realmGet$generated_cid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.generated_cidIndex, rowIndex, realmGet$generated_cid, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_menu_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$shop_menu_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_menu_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$shop_menu_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$shop_order_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$shop_order_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$status(), false);
        String realmGet$menu_name = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_name();
        if (realmGet$menu_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.menu_nameIndex, rowIndex, realmGet$menu_name, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.menu_priceIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_price(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.price_excludedIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$price_excluded(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.quantityIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$quantity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deleted_flagIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$deleted_flag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_category_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_category_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_type_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_category_type_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_type_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_category_type_cid(), false);
        Date realmGet$voided_at = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$voided_at();
        if (realmGet$voided_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.voided_atIndex, rowIndex, realmGet$voided_at.getTime(), false);
        }
        Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
        }
        Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
        }
        Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$deleted_at();
        if (realmGet$deleted_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, its native pointer and the column map are fetched once for
     * the whole batch. Objects already in cache are skipped, objects managed by this Realm file
     * only have their row index cached, and each other object gets a new row, failing on a
     * duplicate id just as the single-object insert does.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class);
        long tableNativePtr = table.getNativePtr();
        ShopOrderMenuColumnInfo columnInfo = (ShopOrderMenuColumnInfo) realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.prironix.POSERVA.realm.objects.ShopOrderMenu object = null;
        while (objects.hasNext()) {
            object = (com.prironix.POSERVA.realm.objects.ShopOrderMenu) objects.next();
            // The cache check also turns an object that repeats in the iterator into a no-op after
            // its first insertion.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                com.prironix.POSERVA.realm.objects.ShopOrderMenuOption optionObj = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$option();
                if (optionObj != null) {
                    Long cacheoption = cache.get(optionObj);
                    if (cacheoption == null) {
                        cacheoption = com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.insert(realm, optionObj, cache);
                    }
                    // Links the option row through the Table wrapper with the default flag false;
                    // as in the single insert, a missing option leaves the link unset.
                    table.setLink(columnInfo.optionIndex, rowIndex, cacheoption, false);
                }

                RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference> preferencesList = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$preferences();
                if (preferencesList != null) {
                    OsList preferencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preferencesIndex);
                    for (com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference preferencesItem : preferencesList) {
                        Long cachepreferences = cache.get(preferencesItem);
                        if (cachepreferences == null) {
                            cachepreferences = com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.insert(realm, preferencesItem, cache);
                        }
                        preferencesOsList.addRow(cachepreferences);
                    }
                }

                RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuNote> notesList = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$notes();
                if (notesList != null) {
                    OsList notesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notesIndex);
                    for (com.prironix.POSERVA.realm.objects.ShopOrderMenuNote notesItem : notesList) {
                        Long cachenotes = cache.get(notesItem);
                        if (cachenotes == null) {
                            cachenotes = com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.insert(realm, notesItem, cache);
                        }
                        notesOsList.addRow(cachenotes);
                    }
                }

                // As in the single insert, a null string or Date is not written, so that column
                // keeps the new row's initial value.
                Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$cid(), false);
                String realmGet$generated_id = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$generated_id();
                if (realmGet$generated_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.generated_idIndex, rowIndex, realmGet$generated_id, false);
                }
                String realmGet$generated_cid = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$generated_cid();
                if (realmGet$generated_cid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.generated_cidIndex, rowIndex, realmGet$generated_cid, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_menu_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$shop_menu_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_menu_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$shop_menu_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$shop_order_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$shop_order_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$status(), false);
                String realmGet$menu_name = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_name();
                if (realmGet$menu_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.menu_nameIndex, rowIndex, realmGet$menu_name, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.menu_priceIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_price(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.price_excludedIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$price_excluded(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.quantityIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$quantity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.deleted_flagIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$deleted_flag(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_category_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_category_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_type_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_category_type_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_type_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_category_type_cid(), false);
                Date realmGet$voided_at = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$voided_at();
                if (realmGet$voided_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.voided_atIndex, rowIndex, realmGet$voided_at.getTime(), false);
                }
                Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
                }
                Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
                }
                Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$deleted_at();
                if (realmGet$deleted_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same id is overwritten instead of raising an error, and
     * every column is written explicitly: a null option unlinks, null strings and dates are set to
     * null, and both lists are made to match the source. Returns the row index, which is also
     * stored in cache.
     */
    public static long insertOrUpdate(Realm realm, com.prironix.POSERVA.realm.objects.ShopOrderMenu object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class);
        long tableNativePtr = table.getNativePtr();
        ShopOrderMenuColumnInfo columnInfo = (ShopOrderMenuColumnInfo) realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        com.prironix.POSERVA.realm.objects.ShopOrderMenuOption optionObj = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$option();
        if (optionObj != null) {
            Long cacheoption = cache.get(optionObj);
            if (cacheoption == null) {
                cacheoption = com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.insertOrUpdate(realm, optionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.optionIndex, rowIndex, cacheoption, false);
        } else {
            // Unlinking is needed because the row may already exist with an old option link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.optionIndex, rowIndex);
        }

        OsList preferencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preferencesIndex);
        RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference> preferencesList = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) object).realmGet$preferences();
        // Example: with 3 stored preferences and 3 in the source, setRow overwrites positions 0 to
        // 2; with 5 in the source, or null, removeAll runs first and each source element is
        // appended, nothing at all for null.
        if (preferencesList != null && preferencesList.size() == preferencesOsList.size()) {
            // Same size: replace the elements in place
            int objects = preferencesList.size();
            for (int i = 0; i < objects; i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference preferencesItem = preferencesList.get(i);
                Long cachepreferences = cache.get(preferencesItem);
                if (cachepreferences == null) {
                    cachepreferences = com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.insertOrUpdate(realm, preferencesItem, cache);
                }
                preferencesOsList.setRow(i, cachepreferences);
            }
        } else {
            preferencesOsList.removeAll();
            if (preferencesList != null) {
                for (com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference preferencesItem : preferencesList) {
                    Long cachepreferences = cache.get(preferencesItem);
                    if (cachepreferences == null) {
                        cachepreferences = com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.insertOrUpdate(realm, preferencesItem, cache);
                    }
                    preferencesOsList.addRow(cachepreferences);
                }
            }
        }

        // The notes column is reconciled the same way as preferences, with item row indices taken
        // from cache or from the note proxy's insertOrUpdate.
        OsList notesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notesIndex);
        RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuNote> notesList = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) object).realmGet$notes();
        if (notesList != null && notesList.size() == notesOsList.size()) {
            // Same size: replace the elements in place
            int objects = notesList.size();
            for (int i = 0; i < objects; i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderMenuNote notesItem = notesList.get(i);
                Long cachenotes = cache.get(notesItem);
                if (cachenotes == null) {
                    cachenotes = com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.insertOrUpdate(realm, notesItem, cache);
                }
                notesOsList.setRow(i, cachenotes);
            }
        } else {
            notesOsList.removeAll();
            if (notesList != null) {
                for (com.prironix.POSERVA.realm.objects.ShopOrderMenuNote notesItem : notesList) {
                    Long cachenotes = cache.get(notesItem);
                    if (cachenotes == null) {
                        cachenotes = com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.insertOrUpdate(realm, notesItem, cache);
                    }
                    notesOsList.addRow(cachenotes);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$cid(), false);
        String realmGet$generated_id = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$generated_id();
        if (realmGet$generated_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.generated_idIndex, rowIndex, realmGet$generated_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.generated_idIndex, rowIndex, false);
        }
        String realmGet$generated_cid = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$generated_cid();
        if (realmGet$generated_cid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.generated_cidIndex, rowIndex, realmGet$generated_cid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.generated_cidIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_menu_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$shop_menu_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_menu_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$shop_menu_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$shop_order_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$shop_order_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$status(), false);
        String realmGet$menu_name = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_name();
        if (realmGet$menu_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.menu_nameIndex, rowIndex, realmGet$menu_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.menu_nameIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.menu_priceIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_price(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.price_excludedIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$price_excluded(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.quantityIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$quantity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deleted_flagIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$deleted_flag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_category_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_category_cid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_type_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_category_type_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_type_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_category_type_cid(), false);
        Date realmGet$voided_at = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$voided_at();
        if (realmGet$voided_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.voided_atIndex, rowIndex, realmGet$voided_at.getTime(), false);
        } else {
            // Dates are nullable, so a null source date clears the stored timestamp on an existing
            // row instead of leaving the old one.
            Table.nativeSetNull(tableNativePtr, columnInfo.voided_atIndex, rowIndex, false);
        }
        Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
        }
        Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
        }
        Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$deleted_at();
        if (realmGet$deleted_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the table, pointer and column map fetched once. Each
     * object not yet in cache is matched by id, and a new row is created only when no row has that
     * id; all columns, links and lists are then written as in the single-object version.
     * objectsSize is used in the list loops because objects names the iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class);
        long tableNativePtr = table.getNativePtr();
        ShopOrderMenuColumnInfo columnInfo = (ShopOrderMenuColumnInfo) realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.prironix.POSERVA.realm.objects.ShopOrderMenu object = null;
        while (objects.hasNext()) {
            object = (com.prironix.POSERVA.realm.objects.ShopOrderMenu) objects.next();
            // Objects already in cache were written earlier in this batch or reached through a
            // link, and are not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                com.prironix.POSERVA.realm.objects.ShopOrderMenuOption optionObj = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$option();
                if (optionObj != null) {
                    Long cacheoption = cache.get(optionObj);
                    if (cacheoption == null) {
                        cacheoption = com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.insertOrUpdate(realm, optionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.optionIndex, rowIndex, cacheoption, false);
                } else {
                    // As in the single version, a missing option unlinks any link an existing row
                    // had.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.optionIndex, rowIndex);
                }

                OsList preferencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preferencesIndex);
                RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference> preferencesList = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) object).realmGet$preferences();
                // Lists with equal sizes are overwritten position by position; any other size, or
                // a null source, clears the stored list and appends the source elements.
                if (preferencesList != null && preferencesList.size() == preferencesOsList.size()) {
                    // Same size: replace the elements in place
                    int objectsSize = preferencesList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference preferencesItem = preferencesList.get(i);
                        Long cachepreferences = cache.get(preferencesItem);
                        if (cachepreferences == null) {
                            cachepreferences = com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.insertOrUpdate(realm, preferencesItem, cache);
                        }
                        preferencesOsList.setRow(i, cachepreferences);
                    }
                } else {
                    preferencesOsList.removeAll();
                    if (preferencesList != null) {
                        for (com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference preferencesItem : preferencesList) {
                            Long cachepreferences = cache.get(preferencesItem);
                            if (cachepreferences == null) {
                                cachepreferences = com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.insertOrUpdate(realm, preferencesItem, cache);
                            }
                            preferencesOsList.addRow(cachepreferences);
                        }
                    }
                }

                OsList notesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notesIndex);
                RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuNote> notesList = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) object).realmGet$notes();
                if (notesList != null && notesList.size() == notesOsList.size()) {
                    // Same size: replace the elements in place
                    int objectsSize = notesList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        com.prironix.POSERVA.realm.objects.ShopOrderMenuNote notesItem = notesList.get(i);
                        Long cachenotes = cache.get(notesItem);
                        if (cachenotes == null) {
                            cachenotes = com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.insertOrUpdate(realm, notesItem, cache);
                        }
                        notesOsList.setRow(i, cachenotes);
                    }
                } else {
                    notesOsList.removeAll();
                    if (notesList != null) {
                        for (com.prironix.POSERVA.realm.objects.ShopOrderMenuNote notesItem : notesList) {
                            Long cachenotes = cache.get(notesItem);
                            if (cachenotes == null) {
                                cachenotes = com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.insertOrUpdate(realm, notesItem, cache);
                            }
                            notesOsList.addRow(cachenotes);
                        }
                    }
                }

                // Scalars come after the links, and a null string or Date is written as null, so
                // an existing row loses values the source no longer has.
                Table.nativeSetLong(tableNativePtr, columnInfo.cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$cid(), false);
                String realmGet$generated_id = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$generated_id();
                if (realmGet$generated_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.generated_idIndex, rowIndex, realmGet$generated_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.generated_idIndex, rowIndex, false);
                }
                String realmGet$generated_cid = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$generated_cid();
                if (realmGet$generated_cid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.generated_cidIndex, rowIndex, realmGet$generated_cid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.generated_cidIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_menu_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$shop_menu_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_menu_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$shop_menu_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$shop_order_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shop_order_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$shop_order_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$status(), false);
                String realmGet$menu_name = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_name();
                if (realmGet$menu_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.menu_nameIndex, rowIndex, realmGet$menu_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.menu_nameIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.menu_priceIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_price(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.price_excludedIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$price_excluded(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.quantityIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$quantity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.deleted_flagIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$deleted_flag(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_category_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_category_cid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_type_idIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_category_type_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.menu_category_type_cidIndex, rowIndex, ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$menu_category_type_cid(), false);
                Date realmGet$voided_at = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$voided_at();
                if (realmGet$voided_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.voided_atIndex, rowIndex, realmGet$voided_at.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.voided_atIndex, rowIndex, false);
                }
                Date realmGet$created_at = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
                }
                Date realmGet$updated_at = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
                }
                Date realmGet$deleted_at = ((com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface)object).realmGet$deleted_at();
                if (realmGet$deleted_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following links down to maxDepth, with the depth
     * rising by one per link from currentDepth. Returns null beyond maxDepth or for a null input.
     * cache maps each source object to one unmanaged copy together with the shallowest depth it
     * was copied at.
     */
    public static com.prironix.POSERVA.realm.objects.ShopOrderMenu createDetachedCopy(com.prironix.POSERVA.realm.objects.ShopOrderMenu realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.prironix.POSERVA.realm.objects.ShopOrderMenu unmanagedObject;
        // Example with maxDepth 2: an object first reached at depth 2 gets its lists set to null.
        // If it is met again at depth 1, the same copy is refilled with lists copied one level
        // deeper; met again at depth 2, the existing copy is returned unchanged.
        if (cachedObject == null) {
            unmanagedObject = new com.prironix.POSERVA.realm.objects.ShopOrderMenu();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.prironix.POSERVA.realm.objects.ShopOrderMenu)cachedObject.object;
            }
            unmanagedObject = (com.prironix.POSERVA.realm.objects.ShopOrderMenu)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface unmanagedCopy = (com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) unmanagedObject;
        com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface realmSource = (com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) realmObject;


        // Deep copy of option
        unmanagedCopy.realmSet$option(com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.createDetachedCopy(realmSource.realmGet$option(), currentDepth + 1, maxDepth, cache));

        // Deep copy of preferences
        if (currentDepth == maxDepth) {
            // At maxDepth the list is set to null instead of an empty list, because no further
            // level may be copied.
            unmanagedCopy.realmSet$preferences(null);
        } else {
            RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference> managedpreferencesList = realmSource.realmGet$preferences();
            RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference> unmanagedpreferencesList = new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference>();
            unmanagedCopy.realmSet$preferences(unmanagedpreferencesList);
            // List items are copied one level deeper, and items already in cache are reused, so
            // shared items stay shared in the detached graph.
            int nextDepth = currentDepth + 1;
            int size = managedpreferencesList.size();
            for (int i = 0; i < size; i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference item = com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.createDetachedCopy(managedpreferencesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpreferencesList.add(item);
            }
        }

        // Deep copy of notes
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$notes(null);
        } else {
            RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuNote> managednotesList = realmSource.realmGet$notes();
            RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuNote> unmanagednotesList = new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuNote>();
            unmanagedCopy.realmSet$notes(unmanagednotesList);
            int nextDepth = currentDepth + 1;
            int size = managednotesList.size();
            for (int i = 0; i < size; i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderMenuNote item = com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.createDetachedCopy(managednotesList.get(i), nextDepth, maxDepth, cache);
                unmanagednotesList.add(item);
            }
        }

        // Primitive fields
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$cid(realmSource.realmGet$cid());
        unmanagedCopy.realmSet$generated_id(realmSource.realmGet$generated_id());
        unmanagedCopy.realmSet$generated_cid(realmSource.realmGet$generated_cid());
        unmanagedCopy.realmSet$shop_menu_id(realmSource.realmGet$shop_menu_id());
        unmanagedCopy.realmSet$shop_menu_cid(realmSource.realmGet$shop_menu_cid());
        unmanagedCopy.realmSet$shop_order_id(realmSource.realmGet$shop_order_id());
        unmanagedCopy.realmSet$shop_order_cid(realmSource.realmGet$shop_order_cid());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$menu_name(realmSource.realmGet$menu_name());
        unmanagedCopy.realmSet$menu_price(realmSource.realmGet$menu_price());
        unmanagedCopy.realmSet$price_excluded(realmSource.realmGet$price_excluded());
        unmanagedCopy.realmSet$quantity(realmSource.realmGet$quantity());
        unmanagedCopy.realmSet$deleted_flag(realmSource.realmGet$deleted_flag());
        unmanagedCopy.realmSet$menu_category_id(realmSource.realmGet$menu_category_id());
        unmanagedCopy.realmSet$menu_category_cid(realmSource.realmGet$menu_category_cid());
        unmanagedCopy.realmSet$menu_category_type_id(realmSource.realmGet$menu_category_type_id());
        unmanagedCopy.realmSet$menu_category_type_cid(realmSource.realmGet$menu_category_type_cid());
        unmanagedCopy.realmSet$voided_at(realmSource.realmGet$voided_at());
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());
        unmanagedCopy.realmSet$deleted_at(realmSource.realmGet$deleted_at());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value from newObject. The option
     * and both lists are resolved to managed objects through the cache or the related proxies'
     * copyOrUpdate, with update forced to true. Then all fields, id included, go into an
     * OsObjectBuilder, and updateExistingObject writes them. A null source list is written as an
     * empty list, and a null option as an empty link.
     */
    static com.prironix.POSERVA.realm.objects.ShopOrderMenu update(Realm realm, ShopOrderMenuColumnInfo columnInfo, com.prironix.POSERVA.realm.objects.ShopOrderMenu realmObject, com.prironix.POSERVA.realm.objects.ShopOrderMenu newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface realmObjectTarget = (com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) realmObject;
        com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface realmObjectSource = (com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface) newObject;
        Table table = realm.getTable(com.prironix.POSERVA.realm.objects.ShopOrderMenu.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        com.prironix.POSERVA.realm.objects.ShopOrderMenuOption optionObj = realmObjectSource.realmGet$option();
        if (optionObj == null) {
            builder.addNull(columnInfo.optionIndex);
        } else {
            com.prironix.POSERVA.realm.objects.ShopOrderMenuOption cacheoption = (com.prironix.POSERVA.realm.objects.ShopOrderMenuOption) cache.get(optionObj);
            if (cacheoption != null) {
                builder.addObject(columnInfo.optionIndex, cacheoption);
            } else {
                builder.addObject(columnInfo.optionIndex, com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxy.ShopOrderMenuOptionColumnInfo) realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrderMenuOption.class), optionObj, true, cache, flags));
            }
        }

        RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference> preferencesList = realmObjectSource.realmGet$preferences();
        if (preferencesList != null) {
            RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference> preferencesManagedCopy = new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference>();
            for (int i = 0; i < preferencesList.size(); i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference preferencesItem = preferencesList.get(i);
                com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference cachepreferences = (com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference) cache.get(preferencesItem);
                if (cachepreferences != null) {
                    preferencesManagedCopy.add(cachepreferences);
                } else {
                    preferencesManagedCopy.add(com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxy.ShopOrderMenuPreferenceColumnInfo) realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference.class), preferencesItem, true, cache, flags));
                }
            }
            // The builder gets a new RealmList of managed items, so the stored list is replaced by
            // it and not merged with the old entries.
            builder.addObjectList(columnInfo.preferencesIndex, preferencesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.preferencesIndex, new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference>());
        }

        RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuNote> notesList = realmObjectSource.realmGet$notes();
        if (notesList != null) {
            RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuNote> notesManagedCopy = new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuNote>();
            for (int i = 0; i < notesList.size(); i++) {
                com.prironix.POSERVA.realm.objects.ShopOrderMenuNote notesItem = notesList.get(i);
                com.prironix.POSERVA.realm.objects.ShopOrderMenuNote cachenotes = (com.prironix.POSERVA.realm.objects.ShopOrderMenuNote) cache.get(notesItem);
                if (cachenotes != null) {
                    notesManagedCopy.add(cachenotes);
                } else {
                    notesManagedCopy.add(com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.copyOrUpdate(realm, (com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxy.ShopOrderMenuNoteColumnInfo) realm.getSchema().getColumnInfo(com.prironix.POSERVA.realm.objects.ShopOrderMenuNote.class), notesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.notesIndex, notesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.notesIndex, new RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuNote>());
        }

        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.cidIndex, realmObjectSource.realmGet$cid());
        builder.addString(columnInfo.generated_idIndex, realmObjectSource.realmGet$generated_id());
        builder.addString(columnInfo.generated_cidIndex, realmObjectSource.realmGet$generated_cid());
        builder.addInteger(columnInfo.shop_menu_idIndex, realmObjectSource.realmGet$shop_menu_id());
        builder.addInteger(columnInfo.shop_menu_cidIndex, realmObjectSource.realmGet$shop_menu_cid());
        builder.addInteger(columnInfo.shop_order_idIndex, realmObjectSource.realmGet$shop_order_id());
        builder.addInteger(columnInfo.shop_order_cidIndex, realmObjectSource.realmGet$shop_order_cid());
        builder.addInteger(columnInfo.statusIndex, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.menu_nameIndex, realmObjectSource.realmGet$menu_name());
        builder.addDouble(columnInfo.menu_priceIndex, realmObjectSource.realmGet$menu_price());
        builder.addDouble(columnInfo.price_excludedIndex, realmObjectSource.realmGet$price_excluded());
        builder.addInteger(columnInfo.quantityIndex, realmObjectSource.realmGet$quantity());
        builder.addInteger(columnInfo.deleted_flagIndex, realmObjectSource.realmGet$deleted_flag());
        builder.addInteger(columnInfo.menu_category_idIndex, realmObjectSource.realmGet$menu_category_id());
        builder.addInteger(columnInfo.menu_category_cidIndex, realmObjectSource.realmGet$menu_category_cid());
        builder.addInteger(columnInfo.menu_category_type_idIndex, realmObjectSource.realmGet$menu_category_type_id());
        builder.addInteger(columnInfo.menu_category_type_cidIndex, realmObjectSource.realmGet$menu_category_type_cid());
        builder.addDate(columnInfo.voided_atIndex, realmObjectSource.realmGet$voided_at());
        builder.addDate(columnInfo.created_atIndex, realmObjectSource.realmGet$created_at());
        builder.addDate(columnInfo.updated_atIndex, realmObjectSource.realmGet$updated_at());
        builder.addDate(columnInfo.deleted_atIndex, realmObjectSource.realmGet$deleted_at());

        // The builder writes nothing to storage before this call; realmObject is returned as it
        // is, since its proxy already points at the updated row.
        builder.updateExistingObject();
        return realmObject;
    }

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
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy aShopOrderMenu = (com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aShopOrderMenu.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aShopOrderMenu.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aShopOrderMenu.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
