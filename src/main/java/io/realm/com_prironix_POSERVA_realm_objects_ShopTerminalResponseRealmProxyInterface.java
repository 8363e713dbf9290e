/*
 * Declares accessor pairs for a shop terminal response record, tied by id plus cid pairs to an
 * order receipt and to a shop terminal. Most response fields are Strings: transaction type text,
 * merchant and terminal ids, date and time, card number, reference, auth, batch and voucher
 * numbers, issuer and acquirer, result code and message, order ids, and app and platform details.
 * Only transactionType and amount are boxed numbers, and the record keeps the usual created,
 * updated and deleted stamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopTerminalResponseRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$order_receipt_id();
    public void realmSet$order_receipt_id(int value);
    public int realmGet$order_receipt_cid();
    public void realmSet$order_receipt_cid(int value);
    /**
     * transactionType is a boxed Integer, unlike the primitive ints around it, so it can be null.
     * Unboxing a null value into an int throws NullPointerException.
     */
    public Integer realmGet$transactionType();
    public void realmSet$transactionType(Integer value);
    /**
     * transType is a separate String beside the numeric transactionType, and no accessor here
     * keeps the two consistent.
     */
    public String realmGet$transType();
    public void realmSet$transType(String value);
    public String realmGet$merchantId();
    public void realmSet$merchantId(String value);
    public String realmGet$terminalId();
    public void realmSet$terminalId(String value);
    /**
     * transDate and transTime are Strings, not Dates, so comparing or ordering them as moments in
     * time needs the caller to parse them first.
     */
    public String realmGet$transDate();
    public void realmSet$transDate(String value);
    public String realmGet$transTime();
    public void realmSet$transTime(String value);
    public String realmGet$merchantName();
    public void realmSet$merchantName(String value);
    /**
     * amount is a nullable Long, so it holds whole numbers only. A decimal figure such as 12.50
     * has to be written as an integer, for example 1250 at a scale of 100, and unboxing a null
     * amount into a long throws NullPointerException.
     */
    public Long realmGet$amount();
    public void realmSet$amount(Long value);
    public String realmGet$cardNum();
    public void realmSet$cardNum(String value);
    public String realmGet$referenceNum();
    public void realmSet$referenceNum(String value);
    public String realmGet$authNum();
    public void realmSet$authNum(String value);
    public String realmGet$acquirer();
    public void realmSet$acquirer(String value);
    public String realmGet$issuer();
    public void realmSet$issuer(String value);
    public String realmGet$batchNum();
    public void realmSet$batchNum(String value);
    public String realmGet$voucherNum();
    public void realmSet$voucherNum(String value);
    public String realmGet$operatorId();
    public void realmSet$operatorId(String value);
    public String realmGet$businessId();
    public void realmSet$businessId(String value);
    public String realmGet$resultCode();
    public void realmSet$resultCode(String value);
    public String realmGet$resultMsg();
    public void realmSet$resultMsg(String value);
    public String realmGet$version();
    public void realmSet$version(String value);
    public String realmGet$cardType();
    public void realmSet$cardType(String value);
    public String realmGet$orderId();
    public void realmSet$orderId(String value);
    public String realmGet$oriOrderId();
    public void realmSet$oriOrderId(String value);
    public String realmGet$accountType();
    public void realmSet$accountType(String value);
    public String realmGet$misId();
    public void realmSet$misId(String value);
    public String realmGet$platform();
    public void realmSet$platform(String value);
    public String realmGet$appId();
    public void realmSet$appId(String value);
    public String realmGet$model();
    public void realmSet$model(String value);
    public String realmGet$appType();
    public void realmSet$appType(String value);
    public String realmGet$platformId();
    public void realmSet$platformId(String value);
    /**
     * The terminal link comes after the response fields but, like the receipt link, it is an id
     * plus cid pair of primitive ints, so neither link can be null.
     */
    public int realmGet$shop_terminal_id();
    public void realmSet$shop_terminal_id(int value);
    public int realmGet$shop_terminal_cid();
    public void realmSet$shop_terminal_cid(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
}
