/*
 * Declares get and set pairs for a company inventory item. They cover ids and the owning company's
 * id and cid, status, name and barcode, whole-number stock counts, a double cost, and four Date
 * timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_CompanyInventoryRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$company_id();
    public void realmSet$company_id(int value);
    public int realmGet$company_cid();
    public void realmSet$company_cid(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * The barcode is a String, so a code such as "0012" keeps its leading zeros; as an int it
     * would read back as 12.
     */
    public String realmGet$barcode();
    public void realmSet$barcode(String value);
    /**
     * The quantity and threshold pairs are both int, so the two values compare directly with no
     * conversion.
     */
    public int realmGet$quantity();
    public void realmSet$quantity(int value);
    public int realmGet$threshold();
    public void realmSet$threshold(int value);
    public double realmGet$cost();
    public void realmSet$cost(double value);
    /**
     * last_update has its own pair apart from updated_at, so this interface reads and writes the
     * two timestamps separately.
     */
    public java.util.Date realmGet$last_update();
    public void realmSet$last_update(java.util.Date value);
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public java.util.Date realmGet$deleted_at();
    public void realmSet$deleted_at(java.util.Date value);
}
