package models;

/** One row of the Room table "paymentMode" (filled from GetPaymentMode): ID and NAME of a top-up payment mode. */
public class PaymentMode {
    public Integer pID;
    public String id;
    public String name;
}
